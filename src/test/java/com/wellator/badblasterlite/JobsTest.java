/*
 * Covers each job of the game from the player's side. Every case starts a new run on fresh
 * preferences through the @Before method, then acts only by taps, holds and frames. Touches use
 * the 480x320 space that Harness scales to the 1280x720 window. Results are read through screen(),
 * level(), the mocked app and the last music made. openLevel is also used by the other test
 * classes.
 */
package com.wellator.badblasterlite;

import static com.wellator.badblasterlite.Harness.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.wellator.badblasterlite.logic.Master;
import com.wellator.badblasterlite.screens.GameScreen;
import com.wellator.badblasterlite.screens.HomeMenu;
import com.wellator.badblasterlite.screens.LevelScreenTech;

/** One test for each job of the program, started as the desktop launcher starts it. */
public class JobsTest {

	@Before
	public void run() {
		// start makes a new temporary preferences folder, so unlock progress from an earlier case
		// never carries over.
		start();
		frames(2);
	}

	/**
	 * This expects the home menu to be showing. It taps PLAY, gives the level select one frame,
	 * then taps level n, which must already be unlocked.
	 */
	static void openLevel(int n) {
		tap(394, 125); // PLAY
		frames(1);
		tapLevel(n);
		frames(70); // the hero lands and the spawn ends
	}

	@Test
	public void startMakesPreferencesAndShowsHomeMenuWithMusic() {
		assertTrue(screen() instanceof HomeMenu);
		// On a fresh run each of the four counters is stored as 1.
		for (String key : new String[] {"techlevels", "junglevels", "maglevels", "worlds"})
			assertEquals(1, app.getPreferences("BadBlasterLite").getInteger(key));
		assertEquals("music/bbbegin.mp3", ((TrackedMusic) lastMusic).path);
		assertTrue(lastMusic.isPlaying());
	}

	@Test
	public void homeMenuPlayOpensLevelSelectOptionsDoesNothingExitQuits() {
		// The y is written as 320 minus the distance from the top, which turns it into Harness's
		// bottom-based coordinates.
		tap(360, 320 - 218); // OPTIONS
		assertTrue(screen() instanceof HomeMenu);
		tap(402, 320 - 264); // EXIT
		verify(app, atLeastOnce()).exit();
		// restart clears the recorded calls on the app mock, so the never() check below only
		// covers the new run.
		start();
		frames(1);
		tap(394, 125); // PLAY
		assertTrue(screen() instanceof LevelScreenTech);
		verify(app, never()).exit();
	}

	@Test
	public void levelSelectStartsUnlockedLevelsOnlyAndGoesBack() {
		tap(394, 125);
		frames(1);
		// Only level 1 is unlocked on fresh preferences, so tapping level 2 leaves the level
		// select in place.
		tapLevel(2); // locked
		assertTrue(screen() instanceof LevelScreenTech);
		tap(374, 32); // BACK
		assertTrue(screen() instanceof HomeMenu);
		frames(1);
		tap(394, 125);
		frames(1);
		tapLevel(1);
		assertTrue(screen() instanceof GameScreen);
		assertEquals("music/bbstart.mp3", ((TrackedMusic) level().musicPlayer.track).path);
		assertEquals("tch1-1", level().master.mapName);
	}

	@Test
	public void playingALevelRunsJumpsFiresAndCyclesGuns() {
		openLevel(1);
		Master m = level().master;
		float x = m.hero.position.x;
		hold(RIGHT, 30);
		assertTrue(m.hero.position.x > x + 50);
		hold(JUMP, 5);
		assertTrue(m.hero.velocity.y > 0);
		keys.add(FIRE);
		frames(1);
		keys.remove(FIRE);
		assertTrue(m.projectiles.select(p -> p.friendly).iterator().hasNext());
		hold(CYCLE, 1);
		assertEquals(1, m.gun.type);
	}

	@Test
	public void pauseMenuResumesRestartsAndLeaves() {
		// The texture count is taken before the level opens. Getting the same count after leaving
		// shows that the level disposed of its textures.
		int textures = Texture.getNumManagedTextures();
		openLevel(1);
		Master m = level().master;
		tap(32, 288); // PAUSE
		// hudType values as used here: 1 is playing, 0 is the pause menu, 2 asks to confirm a
		// restart, 3 asks to confirm leaving, and 4 is the win.
		assertEquals(0, m.hudType);
		tap(344, 232); // BACK
		assertEquals(1, m.hudType);
		// The hero is moved 500 units away so that the restart's return to the spawn point can be
		// seen.
		m.hero.position.x += 500;
		tap(32, 288);
		tap(184, 96); // RESTART
		assertEquals(2, m.hudType);
		tap(296, 96); // NO
		assertEquals(0, m.hudType);
		// The same spot is RESTART in the pause menu and YES in the confirm box, so two taps there
		// confirm.
		tap(184, 96);
		tap(184, 96); // YES
		assertEquals(1, m.hudType);
		assertEquals(m.spawnPoint.position.x, m.hero.position.x, 1);
		tap(32, 288);
		tap(296, 96); // MENU
		assertEquals(3, m.hudType);
		tap(184, 96); // YES
		assertTrue(screen() instanceof LevelScreenTech);
		assertEquals(textures, Texture.getNumManagedTextures()); // the level let go of its images
	}

	@Test
	public void deathRestartsTheLevelAfterThreeSeconds() {
		openLevel(1);
		Master m = level().master;
		// At most 60 frames are allowed for the fall to kill him.
		m.hero.position.set(650, 200); // above the deadly pit
		int n = 0;
		while (m.hero.state != m.hero.DEAD && n++ < 60) frames(1);
		assertEquals(0, m.hero.health);
		// The hero is still dead after 170 frames and has restarted at 185, which is about 3
		// seconds at 1/60 s per frame.
		frames(170);
		assertEquals(m.hero.DEAD, m.hero.state);
		frames(15);
		assertEquals(3, m.hero.health);
		assertEquals(m.spawnPoint.position.x, m.hero.position.x, 1);
	}

	@Test
	public void winningUnlocksTheNextLevelAndReturnsToLevelSelect() {
		openLevel(1);
		GameScreen g = level();
		// Putting the hero on the goal's corner wins within one frame. The win screen, the win
		// music and the unlocked level 2 all show at once.
		g.master.hero.position.set(g.master.goal.bounds.x, g.master.goal.bounds.y);
		frames(1);
		assertEquals(4, g.master.hudType);
		assertEquals("music/bbwin.mp3", ((TrackedMusic) g.musicPlayer.track).path);
		assertEquals(2, game.pr.techLevels);
		frames(5);
		assertSame(g, screen()); // the win tune still plays
		// TrackedMusic.stop clears its playing flag, which lets the screen move on one frame
		// later.
		g.musicPlayer.track.stop();
		frames(1);
		assertEquals(2, ((LevelScreenTech) screen()).levelsUnlocked);
	}

	@Test
	public void progressLastsIntoANewRun() {
		// The value is written to the stored preferences. restart keeps the same folder, so the
		// new run reads 3.
		game.pr.writeTechLevels(3);
		restart();
		frames(1);
		tap(394, 125);
		assertEquals(3, ((LevelScreenTech) screen()).levelsUnlocked);
		frames(1);
		tapLevel(3);
		assertEquals("tch1-3", level().master.mapName);
	}
}
