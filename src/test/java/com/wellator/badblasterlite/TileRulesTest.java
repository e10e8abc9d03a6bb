/*
 * Checks tile rules on the small rules map, with a fresh Master from Harness.ready before each
 * case. T is the tile size, so column c spans c*48 to (c+1)*48 and floor height 2*T is 96. The
 * hero cases step the whole Master with keys held. The enemy cases run only
 * collisionManager.testCollision in a loop, so that tiles alone move the enemy. The bomb cases
 * change cells in collisionLayer, and these are read back by tile id.
 */
package com.wellator.badblasterlite;

import static com.wellator.badblasterlite.Harness.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;
import com.wellator.badblasterlite.entities.Bomb;
import com.wellator.badblasterlite.entities.Enemy;
import com.wellator.badblasterlite.logic.Master;

/** CollisionManager's tile properties and the tile swapper, on the small map rules.tmx. */
public class TileRulesTest {

	static final int T = 48;
	Master m;

	@Before
	public void load() {
		m = ready("rules");
	}

	/** Stands the hero's box on column col, 20 units in. */
	void standOn(int col) {
		// For column 23 this sets position.x to 23*48 - 10 = 1094 and y to 96, then takes two
		// steps to settle.
		m.hero.position.set(col * T + 20 - 30, 2 * T);
		m.hero.velocity.set(0, 0);
		step(m, 2);
	}

	@Test
	public void wallsBlockTheHeroButFencesDoNot() {
		standOn(23);
		keys.add(RIGHT);
		step(m, 120);
		// He walks past the fence at column 25 and stops at the wall, with his right edge at 28*48
		// - 1 = 1343 and no sideways speed.
		assertEquals(28 * T - 1, m.hero.bounds.x + m.hero.bounds.width, 1); // past the fence at 25
		assertEquals(0, m.hero.velocity.x, 0);
	}

	@Test
	public void fencesBlockEnemies() {
		Enemy e = new Enemy(25 * T - 80, 2 * T, 0);
		m.enemies.add(e);
		e.velocity.x = 200;
		// The enemy starts 80 units left of the fence and is pushed right at 200 for 30 steps of
		// 1/60 s.
		for (int i = 0; i < 30; i++) m.collisionManager.testCollision(e.position, e.velocity, e.bounds, false, 0, 1 / 60f);
		// Its right edge must stop at or before 25*48 = 1200, where the fence begins.
		assertTrue(e.bounds.x + e.bounds.width <= 25 * T);
		assertEquals(0, e.velocity.x, 0);
	}

	@Test
	public void stickyFloorSlowsTheHeroAndTakesTheJump() {
		// Six steps on plain floor at column 2 give the baseline distance. The same run with JUMP
		// held on the sticky floor at column 4 must cover less ground and never rise.
		standOn(2);
		float x = m.hero.position.x;
		keys.add(RIGHT);
		step(m, 6);
		float plain = m.hero.position.x - x;
		keys.clear();
		standOn(4);
		x = m.hero.position.x;
		keys.add(RIGHT);
		keys.add(JUMP);
		step(m, 6);
		assertFalse(m.hero.canJump);
		assertTrue(m.hero.velocity.y <= 0);
		assertTrue(m.hero.position.x - x < plain);
	}

	@Test
	public void acidHurtsTheHeroOncePerImmunityPeriod() {
		standOn(8);
		// The first acid hit comes within 5 steps. Then 150 more steps bring no harm, and by 60
		// steps after that the second point is gone.
		step(m, 5);
		assertEquals(2, m.hero.health);
		step(m, 150);
		assertEquals(2, m.hero.health);
		step(m, 60);
		assertEquals(1, m.hero.health);
	}

	@Test
	public void anEnemyInAcidDoesNotHurtTheHero() {
		// At y 48 the enemy stands one tile lower, inside the pool.
		Enemy e = new Enemy(8 * T - 10, T, 0); // down in the acid pool
		m.enemies.add(e);
		e.velocity.x = 200;
		for (int i = 0; i < 30; i++) m.collisionManager.testCollision(e.position, e.velocity, e.bounds, false, 0, 1 / 60f);
		assertEquals(0, e.velocity.x, 0); // it walked through the acid to the pool's side
		assertEquals(3, m.hero.health);
		assertTrue(m.hero.vulnerable);
	}

	@Test
	public void gravityTilesFlipAndRestoreGravity() {
		standOn(18);
		keys.add(RIGHT);
		int n = 0;
		while (!m.hero.gravityReversed && n++ < 60) step(m, 1);
		assertTrue(m.hero.gravityReversed); // the up tiles at column 20
		float y = m.hero.position.y;
		step(m, 5);
		assertTrue(m.hero.position.y > y);
		while (m.hero.gravityReversed && n++ < 120) step(m, 1);
		assertFalse(m.hero.gravityReversed); // the down tiles at column 22
		// By the time gravity is normal again he has passed 21*48 = 1008.
		assertTrue(m.hero.bounds.x > 21 * T);

		keys.clear();
		standOn(12); // vertUp tiles in the floor, vertDown tiles in the ceiling above
		n = 0;
		while (!m.hero.gravityReversed && n++ < 60) step(m, 1);
		assertTrue(m.hero.gravityReversed && m.hero.vertGravityShift);
		while (m.hero.gravityReversed && n++ < 180) step(m, 1);
		assertFalse(m.hero.gravityReversed);
		// He turned back at the ceiling, above 6*48 = 288.
		assertTrue(m.hero.position.y > 6 * T); // it turned at the ceiling
	}

	@Test
	public void bombsPassSturdyTilesAndStopOnBlockedOnes() {
		// The 30x30 boxes are at column 2 row 6, at column 6 row 1, and at column 6 with its
		// bottom at 4*T. Only the one at row 1 counts as blocked.
		assertFalse(m.collisionManager.testBombCollision(new Rectangle(2 * T + 4, 6 * T + 4, 30, 30)));
		assertTrue(m.collisionManager.testBombCollision(new Rectangle(6 * T + 4, T + 4, 30, 30)));
		assertFalse(m.collisionManager.testBombCollision(new Rectangle(6 * T + 4, 4 * T, 30, 30)));
	}

	@Test
	public void gooSticksTilesForThreeSecondsAndRocksBreakThemUntilRestart() {
		// The original id is kept so the restored tile can be compared with it later.
		int cellId = m.collisionManager.collisionLayer.getCell(6, 1).getTile().getId();
		// Bomb type 1 is goo. It turns the cell into tile 31, and 190 steps (more than 3 seconds)
		// later the cell is back.
		m.bombs.add(new Bomb(6 * T + 4, T + 20, 1));
		step(m, 1);
		assertEquals(0, m.bombs.size);
		assertEquals(31, m.collisionManager.collisionLayer.getCell(6, 1).getTile().getId());
		step(m, 190);
		assertEquals(cellId, m.collisionManager.collisionLayer.getCell(6, 1).getTile().getId());

		// Bomb type 2 is a rock. It leaves tile 7, which survives 400 steps and is undone only by
		// rebuildTiles. Comparing against cellId assumes cell (10, 1) starts with the same tile as
		// (6, 1).
		m.bombs.add(new Bomb(10 * T + 4, T + 20, 2));
		step(m, 1);
		assertEquals(7, m.collisionManager.collisionLayer.getCell(10, 1).getTile().getId());
		step(m, 400);
		assertEquals(7, m.collisionManager.collisionLayer.getCell(10, 1).getTile().getId());
		m.tileSwapperManager.rebuildTiles();
		assertEquals(cellId, m.collisionManager.collisionLayer.getCell(10, 1).getTile().getId());

		// This bomb is thrown from (14*T+4, 8*T) toward (14*T+20, 2*T). Within 60 steps it has
		// landed, been removed, and broken cell (14, 1).
		m.bombs.add(new Bomb(14 * T + 4, 8 * T, 14 * T + 20, 2 * T, 1, 2)); // thrown at a close target far below
		step(m, 60);
		assertEquals(0, m.bombs.size);
		assertEquals(7, m.collisionManager.collisionLayer.getCell(14, 1).getTile().getId());
	}
}
