/*
 * Shows a level-select screen for ten levels in two rows of five, plus a back button, drawn in a
 * fixed 480x320 space. The constructor loads menu audio if needed, takes over input, loads the
 * button texture, reads the unlocked count and lays out the buttons. Each render draws the buttons
 * and then runs update, which maps touch pointers 0 and 1 into screen space and tests them against
 * the unlocked buttons and the back button. render then opens WorldScreen or, after nameLevel has
 * filled in the name, song and world type, GameScreen.
 */
package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.wellator.badblasterlite.BadBlaster;

public class LevelScreenMagic extends InputAdapter implements Screen {

	public boolean levelSelected = false;
	public final int DISPLAY  = 0;
	public final int TRANSITION = 1;

	public float lbw = 64;
	public float lbh = 64;
	public float bbw = 128;
	public float bbh = 64;
	public float top = 224;
	public float bottom = 80;
	public float left = 48;
	public float right = 416;

	public String levelName, songName;
	public int levelNumber;
	public int worldType;
	public VideoPlayer vp;
	
	/** UI OBJECTS **/
	public Array<Button> levels = new Array<Button>();
	/**
	 * Sized to the ten buttons; only the slots below levelsUnlocked are ever set true.
	 */
	public boolean[] input = new boolean[10];
	/**
	 * bbw and bbh are initialized above, so the back button is 128x64.
	 */
	public Button back = new Button(bbw, bbh);
	public boolean backSelected = false;

	/** RENDERING **/
	public SpriteBatch batch = new SpriteBatch();
	public OrthographicCamera camera = new OrthographicCamera();
	public Texture texture;
	public Button level;
	public float s = 3;
	public float buttonSpread = 16;
	public boolean down = false;
	public boolean runComplete = false;
	public boolean stopEverything = false;

	public BadBlaster bb;
	public MenuAudio ma;
	public int mode;
	
	// debug renderer
	public ShapeRenderer debugRenderer;
	
	public int levelsUnlocked;
	
	public LevelScreenMagic (BadBlaster bb, MenuAudio ma) {
		this.bb = bb;
		this.ma = ma;
		
		if (!ma.audioLoaded) {
			ma.loadAudio();
		}
		
		mode = DISPLAY;
		
		debugRenderer = new ShapeRenderer();
		
		Gdx.input.setInputProcessor(this);
		
		loadArt();
		levelsUnlocked = bb.pr.magLevels;
		initializeLevels();
		initializeInputs();
		// Keeps drawing in 480x320 coordinates; touch input is scaled to match.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 320);
	}
	
	public void update(float delta) {
		backSelected = false;
		initializeInputs();

		float touchx = ((float)Gdx.input.getX(0) / Gdx.graphics.getWidth()) * 480;
		float touchx2 = ((float)Gdx.input.getX(1) / Gdx.graphics.getWidth()) * 480;
		// y is flipped since touch y grows downward. For example, in a 960x640 window a touch at y
		// = 160 gives 320 - 80 = 240.
		float touchy = 320 - (((float)Gdx.input.getY(0) / Gdx.graphics.getHeight()) * 320);
		float touchy2 = 320 - (((float)Gdx.input.getY(1) / Gdx.graphics.getHeight()) * 320);

		for (int j = 0; j < input.length; j++) {
			// Only unlocked buttons are tested. With levelsUnlocked at 0, no level can be chosen.
			if (j <= levelsUnlocked - 1) {
				float x = levels.get(j).bounds.x;
				float y = levels.get(j).bounds.y;
				float w = levels.get(j).bounds.width;
				float h = levels.get(j).bounds.height;

				// The edge comparisons are strict, and either of the first two pointers can hit
				// the button.
				input[j] = ((Gdx.input.isTouched(0) && touchx < x + w && touchx > x && touchy < y + h && touchy > y) 
							||  (Gdx.input.isTouched(1) && touchx2 < x + w && touchx2 > x && touchy2 < y + h && touchy2 > y));

				// The one-based number of the highest touched button is kept.
				if (input[j] && runComplete) {
					levelSelected = true;
					levelNumber = j + 1;
				}
			}
		}

		// back button
		float x = back.bounds.x;
		float y = back.bounds.y;
		float w = back.bounds.width;
		float h = back.bounds.height;

		backSelected = ((Gdx.input.isTouched(0) && touchx < x + w && touchx > x && touchy < y + h && touchy > y) 
				||  (Gdx.input.isTouched(1) && touchx2 < x + w && touchx2 > x && touchy2 < y + h && touchy2 > y));

		// A touch held over an unlocked level or the back button when this screen opens must not
		// select it. runComplete is set only on a frame in which down is false.
		if (runComplete == false) {
			down = false;
			for (int j = 0; j < input.length; j++) {
				if (down != true && (input[j] == true || backSelected == true)) {
					down = true;
				}
			}
			if (down == false) {
				runComplete = true;
			}
			backSelected = false;
			// return if not complete
			return;
		}
	}
	public void initializeLevels() {
		makeLevels();
		placeLevels();
	}
	public void initializeInputs() {
		for (int j = 0; j < input.length; j++) {
			input[j] = false;
		}
	}
	public void makeLevels() {
		// 10 levels
		for (int j = 0; j < 10; j++) {
			levels.add(new Button(lbw, lbh));
		}

		back.image = new TextureRegion(texture, 960, 192, 384, 192);
		// x = 480 - 128 - 42 = 310, on the bottom row of the screen.
		back.bounds.x = 480 - back.bounds.width - 42;
		back.bounds.y = 0;
	}
	public void placeLevels() {

		float x = 80;
		float y = 80;

		// The 192x192 tiles are drawn at the 64x64 button size.
		TextureRegion[][] r = new TextureRegion(texture).split(192, 192);

		int k = 0;

		for (int j = 0; j < 2; j++) {
			for (int l = 0; l < 5; l++) {
				float px = left + l * x;
				// For example, k = 6 gives j = 1 and l = 1, so px = 48 + 80 = 128 and py = 224 -
				// 80 = 144.
				float py = top - j * y;
				levels.get(k).bounds.x = px;
				levels.get(k).bounds.y = py;
				if (k < levelsUnlocked) {
					levels.get(k).image = r[j][l];
				} else {
					// Every locked button uses the tile at row 2, column 5.
					levels.get(k).image = r[2][5];
				}
				k++;
			}
		}
	}
	public void loadArt() {
		texture = new Texture(Gdx.files.internal("img/menuButtons3.png"));
	}
	public void drawLevels() {
		for (int j = 0; j < 10; j++) {
			level = levels.get(j);
			batch.draw(level.image, level.bounds.x, level.bounds.y, level.bounds.width, level.bounds.height);
		}
	}
	public void drawBack() {
		batch.draw(back.image, back.bounds.x, back.bounds.y, back.bounds.width, back.bounds.height);
	}

	// Level names
	public void nameLevel() {
		// Magic 1
		if (levelNumber == 1) {
			levelName = "mgc1-1";
		} else if (levelNumber == 2) {
			levelName = "mgc1-2";
		} else if (levelNumber == 3) {
			levelName = "mgc1-3";
		} else if (levelNumber == 4) {
			levelName = "mgc1-4";
		} else if (levelNumber == 5) {
			levelName = "mgc1-5";
		}
		// Magic 2
		else if (levelNumber == 6) {
			levelName = "mgc2-1";
		} else if (levelNumber == 7) {
			levelName = "mgc2-2";
		} else if (levelNumber == 8) {
			levelName = "mgc2-3";
		} else if (levelNumber == 9) {
			levelName = "mgc2-4";
		} else if (levelNumber == 10) {
			levelName = "mgc2-5";
		}
		
		
		// Levels 1–5 give world 31 with one song; levels 6–9 give world 32, and level 10 gives
		// world 33 with the same song as 6–9.
		if (levelNumber < 6) {
			worldType = 31;
			songName = "bbmagic.mp3";
		}
		if (levelNumber > 5 && levelNumber < 11) {
			worldType = 32;
			songName = "bbembarkingame.mp3";
			
			if (levelNumber == 10) {
				worldType = 33;
			}
		}
	}

	@Override
	public void render(float delta) {
		
		// Clear screen
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// START RENDERING
		batch.begin();
		drawBack();
		drawLevels();
		batch.end();
		
		// update runs after drawing, so a selection shows on the next screen only.
		update(delta);
		
		if (backSelected) {
			Game game = (Game) Gdx.app.getApplicationListener();
			// Switching screens calls hide here, which disposes this screen's resources.
			game.setScreen(new WorldScreen(bb, ma));
			ma.positive.play();
		} 
		if (levelSelected) {
			ma.music.stop();
			nameLevel();
			ma.positive.play();
			Game game = (Game) Gdx.app.getApplicationListener();
			game.setScreen(new GameScreen(bb, levelName, songName, worldType, levelNumber));
		}
	}

	@Override
	public void resize(int windowwidth, int windowheight) {
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 320);
	}

	@Override
	public void show() { }

	@Override
	public void hide() {
		// Game.setScreen invokes this, so each screen change releases the texture and batch.
		dispose();
	}

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	@Override
	public void dispose() {
		// When going back, the menu audio is handed to WorldScreen, so it is disposed only when a
		// level starts.
		if (levelSelected) {
			ma.dispose();
		}
		texture.dispose();
		batch.dispose();
		debugRenderer.dispose();
	}

	private class Button {
		public Rectangle bounds = new Rectangle();
		public TextureRegion image;
		public boolean touched;
		public boolean active;

		public Button (float width, float height) {
			bounds.width = width;
			bounds.height = height;
			touched = false;
			active = false;
		}
	}
}
