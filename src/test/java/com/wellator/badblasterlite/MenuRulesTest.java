/*
 * Tests the on-screen buttons, the unlock rule and the guard against a held press. Here presses
 * are held across frames with touch and release instead of single taps. Every case starts a new
 * run on fresh preferences. win replays a level on the stored preferences and returns to the level
 * select.
 */
package com.wellator.badblasterlite;

import static com.wellator.badblasterlite.Harness.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.wellator.badblasterlite.logic.Master;
import com.wellator.badblasterlite.screens.GameScreen;
import com.wellator.badblasterlite.screens.HomeMenu;
import com.wellator.badblasterlite.screens.LevelScreenTech;

/** The on-screen buttons and their latch, the unlock rules, and the menus' held-press guard. */
public class MenuRulesTest {

	@Before
	public void run() {
		start();
		frames(2);
	}

	@Test
	public void onScreenButtonsMoveJumpAndFire() {
		JobsTest.openLevel(1);
		Master m = level().master;
		float x = m.hero.position.x;
		// touch without release keeps the button held for every following frame.
		touch(100, 20); // RIGHT
		frames(30);
		assertTrue(m.hero.position.x > x + 50);
		assertEquals(1, m.hero.direction);
		touch(448, 40); // JUMP
		frames(3);
		assertTrue(m.hero.velocity.y > 0);
		release();
		// Ninety frames pass with nothing pressed before FIRE is tried.
		frames(90);
		touch(361, 30); // FIRE
		frames(5);
		assertTrue(m.projectiles.select(p -> p.friendly).iterator().hasNext());
		release();
	}

	@Test
	public void aHeldPressActsOnceInThePauseMenus() {
		JobsTest.openLevel(1);
		Master m = level().master;
		tap(32, 288); // PAUSE
		// Held for 10 frames, RESTART opens the confirm box once. It does not go on to act as YES
		// at the same spot, so no restart is requested.
		touch(184, 96); // RESTART, held
		frames(10);
		assertEquals(2, m.hudType);
		assertFalse(m.restartLevel);
		release();
		frames(1);
		// NO and MENU share this spot. A held NO returns to the pause menu and goes no further.
		touch(296, 96); // NO, held: back to the pause menu, not on to MENU
		frames(10);
		assertEquals(0, m.hudType);
		release();
		frames(1);
	}

	@Test
	public void onlyBeatingTheNewestLevelUnlocksAndFiveIsTheLast() {
		// Winning unlocks only when the level won is the newest unlocked one. With 3 unlocked,
		// winning level 1 leaves 3, winning level 3 stores 4, and with 5 unlocked, winning level 5
		// stays at 5.
		game.pr.writeTechLevels(3);
		win(1);
		assertEquals(3, game.pr.techLevels);
		win(3);
		assertEquals(4, app.getPreferences("BadBlasterLite").getInteger("techlevels"));
		game.pr.writeTechLevels(5);
		win(5);
		assertEquals(5, game.pr.techLevels);
	}

	/**
	 * Plays on the stored preferences, so the level given must already be unlocked.
	 */
	static void win(int level) {
		restart();
		frames(1);
		JobsTest.openLevel(level);
		GameScreen g = level();
		g.master.hero.position.set(g.master.goal.bounds.x, g.master.goal.bounds.y);
		frames(1);
		g.musicPlayer.track.stop();
		frames(1);
		assertTrue(screen() instanceof LevelScreenTech);
	}

	@Test
	public void aPressHeldFromTheLevelActsOnTheLevelSelectOnlyAfterRelease() {
		JobsTest.openLevel(1);
		GameScreen g = level();
		g.master.hero.position.set(g.master.goal.bounds.x, g.master.goal.bounds.y);
		// FIRE on the level lies where BACK sits on the level select. Holding it through the
		// change of screen must not go back; only a tap after release does.
		touch(361, 30); // FIRE, held through the win and onto BACK
		frames(1);
		g.musicPlayer.track.stop();
		frames(10);
		assertTrue(screen() instanceof LevelScreenTech);
		release();
		frames(1);
		tap(361, 30);
		assertTrue(screen() instanceof HomeMenu);
	}

	@Test
	public void aPressHeldFromBackDoesNotQuitFromTheHomeMenu() {
		tap(394, 125); // PLAY
		frames(1);
		// Held for 10 frames, BACK returns to the home menu. The press then lies on EXIT, but it
		// must not quit either while held or after release.
		touch(420, 56); // the top right of BACK, under EXIT on the home menu
		frames(10);
		assertTrue(screen() instanceof HomeMenu);
		verify(app, never()).exit();
		release();
		frames(10);
		assertTrue(screen() instanceof HomeMenu);
		verify(app, never()).exit();
	}
}
