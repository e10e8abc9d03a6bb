/*
 * Advances every bomb in master.bombs once per frame: a bomb explodes when its bounds meet a
 * blocking map cell, hurts the hero on overlap, and once flagged as exploding triggers a tile
 * change picked by its type.
 */
package com.wellator.badblasterlite.logic;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class BombManager {

	private Master master;

	public float hd = 3;

	Vector2 tempVector1 = new Vector2();
	Vector2 tempVector2 = new Vector2();

	public BombManager(Master master) {
		this.master = master;
	}

	public void update(float delta) {
		updateBombs(delta);
	}

	public void updateBombs(float delta) {
		for(int i = 0; i < master.bombs.size; i++) {
			master.bombs.get(i).update(delta);

			if(master.collisionManager.testBombCollision(
					master.bombs.get(i).bounds)) {
				master.bombs.get(i).explode();
			}

			checkHeroContact(master.hero.bounds, master.bombs.get(i).bounds);

			if(master.bombs.get(i).explode) {
				explodeEvent(i);
			}
		}
	}

	public void checkHeroContact(Rectangle heroBounds, Rectangle bombBounds) {
		if(heroBounds.overlaps(bombBounds)) {
			master.heroHitManager.heroHit();
		}
	}

	/**
	 * Type 1 makes sticky tiles and type 2 destroys tiles, both keyed by the bomb's list index;
	 * other types do nothing.
	 */
	public void explodeEvent(int i) {
		int event = master.bombs.get(i).type;
		switch(event) {
			case 1:
				master.tileSwapperManager.createStickyTiles(i);
				break;
			case 2:
				master.tileSwapperManager.destroyTiles(i);
				break;
		}
	}

}
