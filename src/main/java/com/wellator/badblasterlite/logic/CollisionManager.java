/*
 * Resolves movement against the tiles of one Tiled layer, moving the hero, walking enemies and
 * bombs one axis at a time. A cell only counts when its tile carries the special key; further keys
 * then decide blocking, death, damage, gravity flips, sticky ground and vertical gravity shifts.
 * update sends the hero through newTestCollision and each non-flying enemy through testCollision,
 * and skips both while the hero is dead. Positions, velocities and bounds passed in are changed in
 * place, and the hero's canJump, state and gravity flags are written as side effects.
 */
package com.wellator.badblasterlite.logic;

import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class CollisionManager {

	private Master master;

	public TiledMapTileLayer collisionLayer;

	/**
	 * Set by newTestCollision when the hero lands this frame; testHeroCollision copies it to the
	 * hero only when true.
	 */
	private boolean canJump;

	/**
	 * Column and row index of one layer cell to probe, in tile units.
	 */
	private class CellPosition {
		public int x;
		public int y;
		public CellPosition(int x, int y) {
			this.x = x;
			this.y = y;
		}
	}
	/**
	 * Reused by newTestCollision for each axis and cleared before refilling, so probes from the x
	 * pass never carry into the y pass.
	 */
	private Array<CellPosition> collidableCells = new Array<CellPosition>();

	/**
	 * Tile property keys; only whether a key is present matters, never its value.
	 */
	private String sticky = "sticky";
	private String special = "special";
	private String blocked = "blocked";
	private String deadly = "deadly";
	private String up = "up";
	private String down = "down";
	private String acid = "acid";
	private String vertUp = "vertUp";
	private String vertDown = "vertDown";

	/**
	 * Scales the 10-unit offset between position and bounds in newTestCollision to 30;
	 * testCollision uses the unscaled 10.
	 */
	private float boundsScale = 3;

	public CollisionManager(Master master, TiledMapTileLayer collisionLayer) {
		this.master = master;
		this.collisionLayer = collisionLayer;
	}

	/**
	 * A dead hero freezes tile collision for enemies as well as for the hero.
	 */
	public void update(float delta) {
		boolean dead = false;
		if(master.hero.state == master.hero.DEAD) dead = true;
		if(!dead) {
			testHeroCollision(master.hero.position,
					master.hero.velocity, master.hero.bounds, delta);

			testEnemyCollision(delta);
		}
	}

	/**
	 * Repeats the dead check so a direct call also does nothing for a dead hero; stateTime only
	 * advances while alive.
	 */
	public void testHeroCollision(Vector2 position,
			Vector2 velocity, Rectangle bounds, float delta) {
		boolean dead = false;
		if(master.hero.state == master.hero.DEAD) dead = true;
		if(!dead) {
			newTestCollision(
					position, velocity, bounds, true, delta
			);
			// The field only ever raises the hero's flag here; clearing it is done by the
			// resolvers writing master.hero.canJump directly.
			if(canJump) master.hero.canJump = true;
			master.hero.stateTime += delta;
		}
	}

	/**
	 * Flying enemies skip tile collision entirely; the enemy index is passed so enemy-specific
	 * reactions can look the enemy up.
	 */
	public void testEnemyCollision(float delta) {
		for(int i = 0; i < master.enemies.size; i++) {
			if(!master.enemies.get(i).flying) {
				testCollision(master.enemies.get(i).position,
						master.enemies.get(i).velocity,
						master.enemies.get(i).bounds, false, i, delta);
			}
		}
	}

	/**
	 * Moves along x first, undoing the step on a blocked cell, then along y, snapping to the cell
	 * edge. Each axis probes three cells on its leading side, and zero velocity on an axis skips
	 * that axis's probes.
	 */
	public void testCollision(Vector2 position,
			Vector2 velocity, Rectangle bounds,
			boolean hero, int i, float delta) {
		float oldX = position.x;
		float oldY = position.y;
		float tileWidth = collisionLayer.getTileWidth();
		float tileHeight = collisionLayer.getTileHeight();
		boolean collisionX = false, collisionY = false;

		//test for collisions on the x axis
		position.x += velocity.x * delta;
		bounds.x = position.x + 10;

		// Despite the names, the X trio are the left, middle and right columns of the bounds, and
		// the Y trio the lowest, middle and highest rows; e.g. bounds.x 20, width 30, 32-unit
		// tiles give columns 0, 1, 1.
		int topLeftX = (int)(bounds.x / tileWidth);
		int centerLeftX = (int)((bounds.x + bounds.width / 2) / tileWidth);
		int bottomLeftX = (int)((bounds.x + bounds.width) / tileWidth);

		int topLeftY = (int)((position.y) / tileHeight);
		int centerLeftY = (int)((position.y + bounds.height / 2) / tileHeight);
		int bottomLeftY = (int)((position.y + bounds.height) / tileHeight);

		int featureX;
		int featureY;

		// j picks the row to probe: lowest, middle, highest; once a blocked cell is found the
		// remaining rows are skipped, so their hazards are not applied this frame.
		for(int j = 0; j < 3; j++) {
			if(!collisionX) {
				// Moving left tests the left column, moving right the right column; zero x
				// velocity continues past all three probes.
				if(velocity.x < 0) {
					featureX = topLeftX;
				} else if(velocity.x > 0) {
					featureX = bottomLeftX;
				} else continue;

				// Determine the feature we are testing for on the y axis
				// such as a solid platform or water - top, center, or bottom
				if(j == 0) featureY = topLeftY;
				else if (j == 1) featureY = centerLeftY;
				else featureY = bottomLeftY;

				if(collisionLayer.getCell(featureX, featureY) != null &&
					collisionLayer.getCell(featureX, featureY).getTile()
					.getProperties().containsKey(special)) {
					TiledMapTile tile = collisionLayer.getCell(featureX,
							featureY).getTile();
					if(tile.getProperties().containsKey(blocked)) {
						collisionX = true;
					}
					if(tile.getProperties().containsKey(deadly) && hero) {
						master.heroHitManager.heroDead();
					}
					if(tile.getProperties().containsKey(up) && hero) {
						master.hero.gravityReversed = true;
					}
					if(tile.getProperties().containsKey(down) && hero) {
						master.hero.gravityReversed = false;
					}
					if(tile.getProperties().containsKey(acid) && hero) {
						master.heroHitManager.heroHit();
					}
					if(tile.getProperties().containsKey(sticky) && hero) {
						master.hero.canJump = false;
					}
					// Fence cells block only enemies, and only on this axis.
					if(tile.getProperties().containsKey("fence") && !hero) {
						collisionX = true;
					}
				}
			}
		}
		// A blocked x step is undone to the old position rather than snapped to the wall, and x
		// velocity is cleared.
		if(collisionX) {
			position.x = oldX;
			bounds.x = oldX + 10;
			velocity.x = 0;
			// A creepy doll flips its alt flag on each wall hit.
			if(master.enemies.get(i).type == master.enemies.get(i).CREEPY_DOLL) {
				master.enemies.get(i).alt = !master.enemies.get(i).alt;
			}
		}

		// Columns are recomputed from the settled x so the y pass probes where the body now is.
		topLeftX = (int)(bounds.x / tileWidth);
		centerLeftX = (int)((bounds.x + bounds.width / 2) / tileWidth);
		bottomLeftX = (int)((bounds.x + bounds.width) / tileWidth);

		//test for collisions on the y axis
		position.y += velocity.y * delta;
		bounds.y = position.y;

		topLeftY = (int)((position.y) / tileHeight);
		centerLeftY = (int)((position.y + bounds.height / 2) / tileHeight);
		bottomLeftY = (int)((position.y + bounds.height) / tileHeight);

		// This local shadows the sticky key field, which is why the key is read through
		// this.sticky below.
		boolean sticky = false;

		for(int j = 0; j < 3; j++) {
			if(!collisionY) {
				if(velocity.y < 0) {
					featureY = topLeftY;
				} else if (velocity.y > 0) {
					featureY = bottomLeftY;
				} else continue;

				// Determine the feature we are testing for on the x axis
				// such as a solid platform or water - left, center, or right
				if(j == 0) featureX = topLeftX;
				else if (j == 1) featureX = centerLeftX;
				else featureX = bottomLeftX;

				if(collisionLayer.getCell(featureX, featureY) != null &&
						collisionLayer.getCell(featureX, featureY).getTile()
							.getProperties().containsKey(special)) {
					TiledMapTile tile = collisionLayer.getCell(featureX,
							featureY).getTile();
					if(tile.getProperties().containsKey(blocked)) {
						collisionY = true;
					}
					if(tile.getProperties().containsKey(up) && hero) {
						master.hero.gravityReversed = true;
					}
					if(tile.getProperties().containsKey(down) && hero) {
						master.hero.gravityReversed = false;
					}
					if(tile.getProperties().containsKey(deadly) && hero) {
						master.heroHitManager.heroDead();
					}
					if(tile.getProperties().containsKey(this.sticky)) {
						if(hero) sticky = true;
						if(hero) master.hero.canJump = false;
					}
				}
			}
		}

		if(collisionY) {
			if(velocity.y < 0) {
				featureY = topLeftY;
			} else {
				featureY = bottomLeftY;
			}

			// Falling onto row 2 with 32-unit tiles sets y to 2*32+32 = 96, on top of the cell;
			// rising into row 5 with height 40 sets y to 160-40-0.05 = 119.95, just under it.
			position.y = (velocity.y < 0) ? featureY * tileHeight
					+ tileHeight
					: featureY * tileHeight - bounds.height - 0.05f;
			bounds.y = position.y;

			// Landing, or meeting a ceiling while gravity is reversed, restores the jump unless
			// the cell was sticky.
			if((velocity.y < 0 || master.hero.gravityReversed) &&
					hero && !sticky) {
				master.hero.canJump = true;
			}

			// Chargers and frogs stop jumping once they land.
			if(velocity.y < 0 && !hero) {
				if(master.enemies.get(i).type == master.enemies.get(i).CHARGER) {
					master.enemies.get(i).jumping = false;
				} else if(master.enemies.get(i).type == master.enemies.get(i).FROG) {
					master.enemies.get(i).jumping = false;
				}
			}

			// Resting on a sticky cell halves the hero's x speed every frame it stays there.
			if(sticky && hero) {
				master.hero.canJump = false;
				master.hero.velocity.x *= 0.5f;
			}

			if(hero && (velocity.y < 0 || master.hero.gravityReversed)) {
				master.hero.state = master.hero.accel.x == 0 ? master.hero.IDLE : master.hero.RUN;
			}
			velocity.y = 0;
		}
		// Falling with no ground contact removes the jump, so walking off a ledge does not keep
		// it.
		if(!collisionY && hero && master.hero.velocity.y < 0) {
			master.hero.canJump = false;
		}
	}

	/**
	 * Probes only the row holding the bomb's lowest edge, at its left, middle and right columns,
	 * and stops at the first blocked cell that is not a fence. A sturdy cell sets ice, which then
	 * stays true, so no later probed cell can report a hit.
	 */
	public boolean testBombCollision(Rectangle bounds) {
		boolean collision = false;
		boolean ice = false;
		float tileWidth = collisionLayer.getTileWidth();
		float tileHeight = collisionLayer.getTileHeight();
		int topLeftX = (int)(bounds.x / tileWidth);
		int centerLeftX = (int)((bounds.x + bounds.width / 2) / tileWidth);
		int bottomLeftX = (int)((bounds.x + bounds.width) / tileWidth);

		int topLeftY = (int)((bounds.y) / tileHeight);

		int featureX;

		for(int j = 0; j < 3; j++) {
			if(!collision) {
				switch(j) {
					case 0:
						featureX = topLeftX;
						break;
					case 1:
						featureX = centerLeftX;
						break;
					default:
						featureX = bottomLeftX;
						break;
				}

				if(collisionLayer.getCell(featureX, topLeftY) != null) {
					ice = collisionLayer.getCell(featureX, topLeftY)
							.getTile().getProperties().containsKey("sturdy")
							|| ice;
					collision = collisionLayer.getCell(featureX, topLeftY)
							.getTile().getProperties()
							.containsKey("blocked") && !ice
							&& !collisionLayer.getCell(featureX, topLeftY)
							.getTile().getProperties().containsKey("fence");
				}
			}
		}

		return collision;
	}

	/**
	 * Works like testCollision but probes every cell the bounds span along the leading edge, snaps
	 * to the tile edge on both axes and rounds positions to whole units. Tile flags are first
	 * gathered into a boolean array indexed by the constants below, and the reactions run after
	 * all probes are read.
	 */
	public void newTestCollision(Vector2 position, Vector2 velocity,
			Rectangle bounds, boolean hero, float delta) {
		// Reset on every call so a landing is reported for this frame only.
		canJump = false;

		// On a platform with no move input, horizontal acceleration is dropped and x velocity
		// becomes 0.75 times master.hero.platform.
		if(hero && master.hero.onPlatform && !master.inputManager.move) {
			master.hero.accel.x = 0;
			master.hero.velocity.x = master.hero.platform * 0.75f;
		}

		//test for collisions on the x axis
		position.x += velocity.x * delta;
		// Whole-unit positions keep the tile-index divisions below stable from frame to frame.
		position.x = (float)Math.round(position.x);
		bounds.x = position.x + (10 * boundsScale);

		float boundsX = bounds.x;
		float boundsY = bounds.y;
		float width = bounds.width;
		float height = bounds.height;
		float rightX = boundsX + width;
		float topY = boundsY + height;

		float tileWidth = collisionLayer.getTileWidth();
		float tileHeight = collisionLayer.getTileHeight();

		int leftX = (int) (boundsX / tileWidth);
		int bottomY = (int) (boundsY / tileHeight);

		int rightTileX = (int) (rightX / tileWidth);
		int topTileY = (int) (topY / tileHeight);

		// One more than the tiles the size covers, so a body straddling a tile boundary still gets
		// a probe for each cell it touches.
		int numberOfTilesThatCanFitHorizontally =
				(int) Math.ceil(width / tileWidth) + 1;
		int numberOfTilesThatCanFitVertically =
				(int) Math.ceil(height / tileWidth) + 1;

		int[] xPositions = new int[numberOfTilesThatCanFitHorizontally];
		int[] yPositions = new int[numberOfTilesThatCanFitVertically];

		// Rows climb from the bottom row, with the last slot forced to the top row; e.g. bounds.y
		// 100, height 40, 32-unit tiles give bottomY 3, topTileY 4 and slots 3, 4, 4.
		for(int i = 0; i < yPositions.length; i++) {
			yPositions[i] = i * 1 + bottomY;
			if(i == yPositions.length - 1) {
				yPositions[i] = topTileY;
			}
		}

		collidableCells.clear();
		// A body at rest probes its left column.
		boolean right = velocity.x > 0;
		if(velocity.x == 0) {
			right = false;
		}

		for(int i = 0; i < yPositions.length; i++) {
			collidableCells.add(
					new CellPosition(
							right ? rightTileX : leftX,
							yPositions[i])
			);
		}

		// Flag slots indexed by the constants below, reset to false before each axis pass.
		boolean[] properties = new boolean[9];
		for(int i = 0; i < properties.length; i++) {
			properties[i] = false;
		}

		int specialTile = 0;
		int blockedTile = 1;
		int stickyTile = 2;
		int acidTile = 3;
		int upTile = 4;
		int downTile = 5;
		int deadlyTile = 6;
		int vertUpTile = 7;
		int vertDownTile = 8;

		// Once a blocked cell is found later cells are skipped; until then each special cell
		// overwrites every flag but blocked, so those flags describe the last special cell read,
		// while blocked only turns on.
		for(CellPosition cell : collidableCells) {
			if(!properties[blockedTile] &&
					collisionLayer.getCell(cell.x, cell.y) != null &&
					collisionLayer.getCell(cell.x, cell.y).getTile()
							.getProperties().containsKey(special)) {

				TiledMapTile tile = collisionLayer.getCell(
							cell.x, cell.y).getTile();

				if(!properties[blockedTile]) {
					properties[blockedTile] = tile.getProperties()
							.containsKey(blocked);
				}

				properties[stickyTile] = tile.getProperties()
						.containsKey(sticky);

				properties[acidTile] = tile.getProperties()
						.containsKey(acid);

				properties[upTile] = tile.getProperties()
						.containsKey(up);

				properties[downTile] = tile.getProperties()
						.containsKey(down);

				properties[deadlyTile] = tile.getProperties()
						.containsKey(deadly);

				properties[specialTile] = tile.getProperties()
						.containsKey(special);
			}
		}

		if(properties[specialTile]) {
			if(properties[blockedTile]) {
				// Moving right with rightTileX 5, width 20 and 32-unit tiles gives 160-20-1 = 139,
				// leaving a one-unit gap; moving left with leftX 2 gives 64+32 = 96, flush with
				// the cell's right side.
				boundsX = right ?
						(tileWidth * rightTileX) - bounds.width - 1 :
						(tileWidth * leftX) + tileWidth;

				bounds.x = boundsX;
				position.x = bounds.x - (10 * boundsScale);
				velocity.x = 0;
			}
			// Sticky cells clear the jump and halve the hero's horizontal speed.
			if(properties[stickyTile]) {
				if(hero) {
					master.hero.canJump = false;
				}
				canJump = false;
				master.hero.velocity.x *= 0.5f;
			}
			if(properties[acidTile]) {
				master.heroHitManager.acid();
			}
			if(properties[upTile] && hero) {
				master.hero.gravityReversed = true;
			}
			if(properties[downTile] && hero) {
				master.hero.gravityReversed = false;
			}
			if(properties[deadlyTile] && hero) {
				master.heroHitManager.heroDead();
			}
		}

		//test for collisions on the y axis
		position.x = (float)Math.round(position.x);
		// Bounds are re-derived from the rounded x before moving on y, so the y probes use the
		// settled column span.
		bounds.x = position.x + (10 * boundsScale);
		position.y += velocity.y * delta;
		bounds.y = position.y;

		boundsX = bounds.x;
		boundsY = bounds.y;
		width = bounds.width;
		height = bounds.height;
		rightX = boundsX + width;
		topY = boundsY + height;

		tileWidth = collisionLayer.getTileWidth();
		tileHeight = collisionLayer.getTileHeight();

		leftX = (int) (boundsX / tileWidth);
		bottomY = (int) (boundsY / tileHeight);

		rightTileX = (int) (rightX / tileWidth);
		topTileY = (int) (topY / tileHeight);

		numberOfTilesThatCanFitHorizontally =
				(int) Math.ceil(width / tileWidth) + 1;
		numberOfTilesThatCanFitVertically =
				(int) Math.ceil(height / tileWidth);

		xPositions = new int[numberOfTilesThatCanFitHorizontally];
		yPositions = new int[numberOfTilesThatCanFitVertically];

		// Columns run from leftX, with the last slot forced to rightTileX; e.g. bounds.x 40, width
		// 20, 32-unit tiles give two slots, both column 1.
		for(int i = 0; i < xPositions.length; i++) {
			xPositions[i] = i * 1 + leftX;
			if(i == xPositions.length - 1) {
				xPositions[i] = rightTileX;
			}
		}

		collidableCells.clear();

		// Rising probes the top row; falling or a zero vertical speed probes the bottom row.
		boolean up = velocity.y > 0;
		if(velocity.y == 0 && !master.hero.gravityReversed) {
			up = false;
		}

		for(int i = 0; i < xPositions.length; i++) {
			collidableCells.add(
					new CellPosition(
							xPositions[i],
							up ? topTileY : bottomY)
			);
		}

		for(int i = 0; i < properties.length; i++) {
			properties[i] = false;
		}

		// Records whether any probed cell was sticky, while the stickyTile slot holds only the
		// last special cell's value.
		boolean sticky = false;

		// Unlike the x pass, every cell is read even after a block, so hazard flags describe the
		// last special cell in the row while blocked stays on once set.
		for(CellPosition cell : collidableCells) {
			if(collisionLayer.getCell(cell.x, cell.y) != null &&
					collisionLayer.getCell(cell.x, cell.y).getTile()
							.getProperties().containsKey(special)) {

				TiledMapTile tile = collisionLayer.getCell(
						cell.x, cell.y).getTile();

				if(!properties[blockedTile]) {
					properties[blockedTile] = tile.getProperties()
							.containsKey(blocked);
				}

				properties[stickyTile] = tile.getProperties()
						.containsKey(this.sticky);
				if(properties[stickyTile]) {
					sticky = true;
				}

				properties[acidTile] = tile.getProperties()
						.containsKey(acid);

				properties[upTile] = tile.getProperties()
						.containsKey(this.up);

				properties[downTile] = tile.getProperties()
						.containsKey(down);

				properties[deadlyTile] = tile.getProperties()
						.containsKey(deadly);

				properties[specialTile] = tile.getProperties()
						.containsKey(special);

				properties[vertUpTile] = tile.getProperties()
						.containsKey(vertUp);

				properties[vertDownTile] = tile.getProperties()
						.containsKey(vertDown);
			}
		}

		if(properties[specialTile]) {
			if(properties[blockedTile]) {
				// Rising leaves a gap of 1 under the cell, or 0.05 when gravity is reversed;
				// falling puts the body on the cell's top, e.g. bottomY 3 with 32-unit tiles gives
				// 128.
				boundsY = up ? master.hero.gravityReversed ?
						(tileHeight * topTileY) - bounds.height - 0.05f :
						(tileHeight * topTileY) - bounds.height - 1 :
						(tileHeight * bottomY) + tileHeight;
				bounds.y = boundsY;
				position.y = bounds.y;

				// Contact counts as landing when it is below under normal gravity or above under
				// reversed gravity; the jump is withheld when the last special cell read was
				// sticky.
				if(((!up && !master.hero.gravityReversed) ||
						(master.hero.gravityReversed && up)) && hero) {
					if(!properties[stickyTile] || !sticky) {
						canJump = true;
						master.hero.vertGravityShift = false;
						master.hero.jumpCancelEnabled = true;
					}
				}


				// If the hero is not jumping
				// and the hero has finished falling, unless he is hurt or still spawning
				if((!up || master.hero.gravityReversed) && hero &&
						master.hero.state != master.hero.HIT && master.hero.state != master.hero.SPAWN) {
					master.hero.state = master.hero.accel.x == 0 ? master.hero.IDLE : master.hero.RUN;
				}
				velocity.y = 0;
			}

			// Runs after the landing check, so a sticky cell cancels a jump granted just above.
			if(properties[stickyTile]) {
				if(hero) {
					canJump = false;
				}
				master.hero.canJump = false;
				master.hero.velocity.x *= 0.5f;
			}

			if(properties[acidTile]) {
				master.heroHitManager.acid();
			}

			if(properties[upTile] && hero) {
			}
			if(properties[downTile] && hero) {
			}
			if(properties[deadlyTile] && hero) {
				master.heroHitManager.heroDead();
			}
			// Vertical-shift tiles flip gravity and start a gravity fall; an existing downward
			// speed becomes the full -maxSpeedY, and the vertDown case mirrors this upward.
			if(properties[vertUpTile] && hero) {
				master.hero.vertGravityShift = true;
				master.hero.gravityReversed = true;
				master.hero.gravityFall = true;
				if(master.hero.velocity.y < 0) {
					master.hero.velocity.y = -master.hero.maxSpeedY;
				}
			}
			if(properties[vertDownTile] && hero) {
				master.hero.vertGravityShift = true;
				master.hero.gravityReversed = false;
				master.hero.gravityFall = true;
				if(master.hero.velocity.y > 0) {
					master.hero.velocity.y = master.hero.maxSpeedY;
				}
			}
		}

		// With no landing this frame, the jump is cleared while the hero moves in the direction of
		// its gravity, over open air or vertical-shift tiles.
		if(!properties[specialTile] || // No special tile was hit
				properties[vertDownTile] || // The cell was a vertDownTile
				properties[vertUpTile]) { // The cell was a vertUpTile
			if(hero && (
					(!master.hero.gravityReversed &&
							master.hero.velocity.y < 0) ||
							(master.hero.gravityReversed &&
									master.hero.velocity.y > 0))) {
				if(!canJump)
					master.hero.canJump = false;
			}
		}

		// The y position is rounded last, after any snap, so both axes end each call on whole
		// units.
		position.y = (float)Math.round(position.y);
	}
}
