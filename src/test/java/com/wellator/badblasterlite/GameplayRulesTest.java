/*
 * Checks the game's rules against the Master that runs a level. Most cases build it with
 * Harness.ready for a map and advance it with step, pressing keys through the static keys set that
 * ready clears first. The hit and camera cases instead run the whole game with start, open level 1
 * through JobsTest.openLevel, and advance it with frames, because they depend on the screen around
 * the Master. Assertions read the Master's lists and entity fields directly.
 */
package com.wellator.badblasterlite;

import static com.wellator.badblasterlite.Harness.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.wellator.badblasterlite.entities.Enemy;
import com.wellator.badblasterlite.entities.Pickup;
import com.wellator.badblasterlite.entities.Platform;
import com.wellator.badblasterlite.entities.Teleporter;
import com.wellator.badblasterlite.logic.Master;
import com.wellator.badblasterlite.screens.GameScreen;

/** Pickups and the gun, enemies, hits, teleporters, platforms and the camera. */
public class GameplayRulesTest {

	@Test
	public void pickupsHealOnlyBelowTheMaximumAndSetTheirGun() {
		Master m = ready("rules");
		// Indexed by pickup type; slot 0 holds -1 because type 0 heals and is checked below. For
		// example, a type 1 pickup should leave gun.type at 2, and a type 6 pickup should leave it
		// at 7.
		int[] gunFor = {-1, 2, 3, 1, 4, 5, 7};
		for (int type = 1; type <= 6; type++) {
			// The pickup sits on the hero's own position, so a single step is enough to collect
			// it.
			m.pickups.add(new Pickup(m.hero.position.x, m.hero.position.y, type));
			step(m, 1);
			assertEquals(0, m.pickups.size);
			assertEquals(gunFor[type], m.gun.type);
		}
		// At full health a type 0 pickup is still used up, but health stays at 3.
		m.pickups.add(new Pickup(m.hero.position.x, m.hero.position.y, 0));
		step(m, 1);
		assertEquals(3, m.hero.health);
		assertEquals(0, m.pickups.size);
		// From 1 health a single pickup gives 2, so it heals one point at a time.
		m.hero.health = 1;
		m.pickups.add(new Pickup(m.hero.position.x, m.hero.position.y, 0));
		step(m, 1);
		assertEquals(2, m.hero.health);
	}

	@Test
	public void eachGunFiresItsShotsAndCyclingWrapsAfterGlob() {
		Master m = ready("rules");
		// Each pair is a gun type and the number of projectiles one trigger of it leaves. For
		// example, gun 3 gives 2 and gun 4 gives 5.
		int[][] shots = {{0, 1}, {3, 2}, {4, 5}, {7, 2}};
		for (int[] s : shots) {
			// Clearing first means the count covers only this gun's trigger and not earlier shots.
			m.projectiles.clear();
			m.gun.type = s[0];
			// FIRE is held for one step and released before counting.
			keys.add(FIRE);
			step(m, 1);
			keys.remove(FIRE);
			step(m, 1);
			assertEquals("gun " + s[0], s[1], m.projectiles.size);
		}
		// 7 is the last gun type here, and cycling from it comes back to 0.
		m.gun.type = 7;
		m.gun.cycle();
		assertEquals(0, m.gun.type);
	}

	@Test
	public void shotsKillAnEnemyThatDropsOnRemoval() {
		Master m = ready("rules");
		// The spy wraps the manager and goes back into the same field, so the drop made when the
		// enemy is removed can be verified at the end.
		m.pickupManager = spy(m.pickupManager);
		// The enemy is placed 250 units to the right of the hero at floor height 96, in his line
		// of fire.
		Enemy zombie = new Enemy(m.hero.position.x + 250, 96, 0);
		m.enemies.add(zombie);
		int health = zombie.health;
		int n = 0;
		// FIRE is pressed on odd steps and released on even ones. The counters cap the first hit
		// at 60 steps and the kill at 600, so a miss fails an assertion instead of looping
		// forever.
		while (zombie.health == health && n++ < 60) {
			if (n % 2 == 1) keys.add(FIRE); else keys.remove(FIRE);
			step(m, 1);
		}
		assertTrue(zombie.health < health);
		while (zombie.state != zombie.DYING && n++ < 600) {
			if (n % 2 == 1) keys.add(FIRE); else keys.remove(FIRE);
			step(m, 1);
		}
		assertEquals(zombie.DYING, zombie.look);
		// Thirty more steps let the dying enemy finish and be removed from the list.
		step(m, 30);
		assertFalse(m.enemies.contains(zombie, true));
		verify(m.pickupManager).dropEvent(anyFloat(), anyFloat());
	}

	@Test
	public void hitsHurtOncePerImmunityAndTheLastOneKills() {
		start();
		frames(2);
		JobsTest.openLevel(1);
		Master m = level().master;
		frames(30); // the spawn lasts a moment, with no immunity after it
		assertTrue(m.hero.vulnerable);
		// Health falls from 3 to 2. A second hit straight after does nothing, because the hero is
		// not vulnerable again until about 3 seconds (185 frames at 1/60 s) have passed.
		m.heroHitManager.heroHit();
		assertEquals(2, m.hero.health);
		assertEquals(m.hero.HIT, m.hero.state);
		assertTrue(m.hero.velocity.x < 0); // knocked back, away from where he faces
		m.heroHitManager.heroHit();
		assertEquals(2, m.hero.health);
		frames(185);
		assertTrue(m.hero.vulnerable);
		// Health falls from 2 to 1, and after another 185 frames the next hit takes the last
		// point.
		m.heroHitManager.heroHit();
		frames(185);
		m.heroHitManager.heroHit();
		frames(1);
		assertEquals(m.hero.DEAD, m.hero.state);
		// After 185 frames the level has started over with full health.
		frames(185);
		assertEquals(3, m.hero.health);
		assertNotEquals(m.hero.DEAD, m.hero.state);
	}

	@Test
	public void thePrincessStandsAtHerMarkerWhateverFollowsIt() {
		// In the rules map the princess's marker is at (240, 96).
		assertEquals(new Vector2(240, 96), ready("rules").princess.position);
	}

	@Test
	public void teleportersPairUpAndMoveTheHero() {
		Master m = ready("tch1-3");
		// tch1-3 holds four teleporters. Two share id 'a', and f is the 'b' whose movement is 's'.
		assertEquals(4, m.tp.size);
		Teleporter a = null, a2 = null, f = null;
		for (Teleporter t : m.tp) {
			if (t.id == 'a') { if (a == null) a = t; else a2 = t; }
			if (t.id == 'b' && t.movement == 's') f = t;
		}
		assertEquals('c', a.type);
		assertEquals(a2.position, a.twin);
		assertEquals(a.position, a2.twin);
		// The hero starts 30 units left of a. One step should put him within 5 units of a2's x.
		m.hero.position.set(a.position.x - 30, a.position.y);
		step(m, 1);
		assertEquals(a2.position.x, m.hero.position.x, 5);
		step(m, 30); // standing on the far end does not send him back
		assertEquals(a2.position.x, m.hero.position.x, 5);

		assertEquals('f', f.type);
		// The hero starts 30 units left of f and 20 above it, falling at -200.
		m.hero.position.set(f.position.x - 30, f.position.y + 20);
		m.hero.velocity.y = -200;
		step(m, 1);
		assertTrue(m.hero.velocity.y > 0); // type f flips his vertical speed
		// He also ends more than 100 units away from f sideways.
		assertTrue(Math.abs(m.hero.position.x - f.position.x) > 100);
	}

	@Test
	public void movingPlatformsCarryTheHero() {
		Master m = ready("tch1-1");
		Platform p = m.platforms.get(0);
		// The hero starts 20 units left of the platform and 2 above its top, and has 15 steps to
		// land on it.
		m.hero.position.set(p.position.x - 20, p.position.y + p.bounds.height + 2);
		step(m, 15);
		assertTrue(m.hero.onPlatform);
		float px = p.position.x, hx = m.hero.position.x;
		step(m, 20);
		float moved = p.position.x - px;
		assertTrue(Math.abs(moved) > 10);
		// Over the next 20 steps the hero moves the same way as the platform, and by more than 0.3
		// of its distance.
		assertTrue((m.hero.position.x - hx) / moved > 0.3f); // he rides along, a little slower
		assertTrue(m.hero.onPlatform);
	}

	@Test
	public void theCameraFollowsTheHeroWithinTheMap() {
		start();
		frames(2);
		JobsTest.openLevel(1);
		GameScreen g = level();
		// At x 1400 the camera centres on the hero's x plus 16, within 4 units.
		g.master.hero.position.set(1400, 96);
		frames(1);
		assertEquals(g.master.hero.position.x + 16, g.camera.position.x, 4);
		// Near the map's left edge the camera stops at half the screen width, 640, instead of
		// following him.
		g.master.hero.position.set(100, 96);
		frames(1);
		assertEquals(WIDTH / 2f, g.camera.position.x, 1);
	}
}
