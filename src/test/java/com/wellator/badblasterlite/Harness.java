package com.wellator.badblasterlite;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.wellator.badblasterlite.logic.Master;
import com.wellator.badblasterlite.screens.GameScreen;

/**
 * Runs the game on libGDX's headless pieces: a mocked GL20, a 1280x720 graphics, a scripted
 * input, audio that checks each file exists, and preferences in a temporary folder.
 */
public class Harness {

	public static final int WIDTH = 1280, HEIGHT = 720;
	public static BadBlaster game;
	public static Application app;
	public static File prefsDir;
	public static final Set<Integer> keys = new HashSet<Integer>();
	public static boolean touched;
	public static float touchX, touchY;
	public static Music lastMusic;

	/** Music that knows whether it plays, so the win screen can wait for it. */
	public static class TrackedMusic extends MockMusic {
		public final String path;
		public boolean playing;
		TrackedMusic(String path) { this.path = path; }
		@Override public void play() { playing = true; }
		@Override public void stop() { playing = false; }
		@Override public boolean isPlaying() { return playing; }
	}

	static {
		GdxNativesLoader.load();
		ShaderProgram.pedantic = false;
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio() {
			@Override public Sound newSound(FileHandle file) {
				if (!file.exists()) throw new IllegalStateException("missing " + file.path());
				return super.newSound(file);
			}
			@Override public Music newMusic(FileHandle file) {
				if (!file.exists()) throw new IllegalStateException("missing " + file.path());
				return lastMusic = new TrackedMusic(file.path());
			}
		};
		GL20 gl = mock(GL20.class, inv -> {
			String name = inv.getMethod().getName();
			if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.equals("glGenTexture")) return 1;
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((Integer) inv.getArgument(1) == GL20.GL_COMPILE_STATUS || (Integer) inv.getArgument(1) == GL20.GL_LINK_STATUS))
				((IntBuffer) inv.getArgument(2)).put(0, 1);
			return org.mockito.Answers.RETURNS_DEFAULTS.answer(inv);
		});
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(WIDTH);
		when(graphics.getHeight()).thenReturn(HEIGHT);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Gdx.input = new MockInput() {
			@Override public boolean isKeyPressed(int key) { return keys.contains(key); }
			@Override public boolean isTouched(int pointer) { return pointer == 0 && touched; }
			@Override public boolean isTouched() { return touched; }
			@Override public int getX(int pointer) { return pointer == 0 ? (int) touchX : 0; }
			@Override public int getY(int pointer) { return pointer == 0 ? (int) touchY : 0; }
		};
		app = mock(Application.class);
		when(app.getApplicationListener()).thenAnswer(inv -> game);
		when(app.getType()).thenReturn(Application.ApplicationType.Desktop);
		when(app.getPreferences(anyString())).thenAnswer(inv ->
				new HeadlessPreferences(Gdx.files.absolute(new File(prefsDir, (String) inv.getArgument(0)).getPath())));
		Gdx.app = app;
	}

	/**
	 * A level's Master on its own, advanced by step, once the hero has landed and the spawn's
	 * immunity is over.
	 */
	public static Master ready(String map) {
		letGo();
		Master m = new Master(WIDTH, HEIGHT, map, "bbstart.mp3", 11);
		step(m, 200);
		return m;
	}

	public static void step(Master m, int n) {
		for (int i = 0; i < n; i++) m.update(m.hero.position.x, m.hero.position.y, 1 / 60f);
	}

	/** A new run on fresh preferences: the game makes its preferences and opens the home menu. */
	public static BadBlaster start() {
		try {
			prefsDir = Files.createTempDirectory("prefs").toFile();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return restart();
	}

	/** A new run that keeps the stored preferences. */
	public static BadBlaster restart() {
		letGo();
		org.mockito.Mockito.clearInvocations(app);
		game = new BadBlaster();
		game.create();
		return game;
	}

	public static Screen screen() {
		return game.getScreen();
	}

	public static GameScreen level() {
		return (GameScreen) game.getScreen();
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) game.render();
	}

	/** Presses at (x, y) of the 480x320 space, y counted from the bottom, for one frame or more. */
	public static void touch(float x, float y) {
		touched = true;
		touchX = x * WIDTH / 480f;
		touchY = (320 - y) * HEIGHT / 320f;
	}

	public static void tap(float x, float y) {
		touch(x, y);
		frames(1);
		release();
		frames(1);
	}

	public static void release() {
		touched = false;
	}

	/** Releases every press and key, so nothing carries over from an earlier case. */
	static void letGo() {
		release();
		keys.clear();
	}

	public static void hold(int key, int n) {
		keys.add(key);
		frames(n);
		keys.remove(key);
	}

	/** The level select's button of level n (1 to 5), in the 480x320 space. */
	public static void tapLevel(int n) {
		tap(48 + (n - 1) * 80 + 32, 176);
	}

	public static final int RIGHT = Keys.D, LEFT = Keys.A, JUMP = Keys.W, FIRE = Keys.J, CYCLE = Keys.I;
}
