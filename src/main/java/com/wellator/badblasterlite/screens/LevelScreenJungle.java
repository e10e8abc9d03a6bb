/*
 * Shows a level-select screen for fifteen levels in three rows of five, plus a back button, all
 * laid out in a fixed 480x320 coordinate space. The constructor loads menu audio if needed, makes
 * this screen the input processor, loads the button texture, reads the unlocked count and then
 * builds and places the buttons. Each render draws the buttons and then calls update, which
 * hit-tests touch pointers 0 and 1 against the unlocked buttons and the back button. render then
 * switches to WorldScreen, or to GameScreen after nameLevel has filled in the level name, song and
 * world type.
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

public class LevelScreenJungle extends InputAdapter implements Screen {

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
	
	/** UI OBJECTS **/
	public Array<Button> levels = new Array<Button>();
	/**
	 * One slot per level button; update only ever sets the slots below levelsUnlocked to true.
	 */
	public boolean[] input = new boolean[15];
	/**
	 * Field initializers run in order, so bbw and bbh are already 128 and 64 here.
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
	public boolean down = true;
	public boolean runComplete = false;

	public BadBlaster bb;
	public MenuAudio ma;
	public int mode;
	
	// debug renderer
	public ShapeRenderer debugRenderer;
	
	public int levelsUnlocked;
	
	public LevelScreenJungle (BadBlaster bb, MenuAudio ma) {
		this.bb = bb;
		this.ma = ma;
		
		if (!ma.audioLoaded) {
			ma.loadAudio();
		}
		
		mode = DISPLAY;
		
		debugRenderer = new ShapeRenderer();
		
		Gdx.input.setInputProcessor(this);
		
		loadArt();
		levelsUnlocked = bb.pr.jungLevels;
		initializeLevels();
		initializeInputs();
		// Drawing uses a 480x320 space whatever the window size; update scales touches into the
		// same space.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 320);
	}
	
	public void update(float delta) {
		backSelected = false;
		initializeInputs();

		// Pointer coordinates are scaled to 480x320, and y is flipped because touch y runs
		// downward. For example, in a 960x640 window a touch at (480, 160) maps to (240, 240).
		float touchx = ((float)Gdx.input.getX(0) / Gdx.graphics.getWidth()) * 480;
		float touchx2 = ((float)Gdx.input.getX(1) / Gdx.graphics.getWidth()) * 480;
		float touchy = 320 - (((float)Gdx.input.getY(0) / Gdx.graphics.getHeight()) * 320);
		float touchy2 = 320 - (((float)Gdx.input.getY(1) / Gdx.graphics.getHeight()) * 320);

		for (int j = 0; j < input.length; j++) {
			// Locked buttons are skipped, so their input slots stay false. If levelsUnlocked is 0,
			// no level can be chosen.
			if (j <= levelsUnlocked - 1) {
				float x = levels.get(j).bounds.x;
				float y = levels.get(j).bounds.y;
				float w = levels.get(j).bounds.width;
				float h = levels.get(j).bounds.height;

				// The strict comparisons mean a touch exactly on a button edge does not count.
				// Pointer 1 lets a second finger select as well.
				input[j] = ((Gdx.input.isTouched(0) && touchx < x + w && touchx > x && touchy < y + h && touchy > y) 
							||  (Gdx.input.isTouched(1) && touchx2 < x + w && touchx2 > x && touchy2 < y + h && touchy2 > y));

				// levelNumber is one-based. If several unlocked buttons are touched in one frame,
				// the highest index wins.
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

		// This gate keeps a touch still held on arrival from choosing a level or going back.
		// runComplete is set on the first frame in which no unlocked level button and not the back
		// button is touched.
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
		// 15 levels
		for (int j = 0; j < 15; j++) {
			levels.add(new Button(lbw, lbh));
		}

		back.image = new TextureRegion(texture, 960, 192, 384, 192);
		// Puts the 128-wide button 42 units in from the right edge, so x = 480 - 128 - 42 = 310,
		// on the bottom edge.
		back.bounds.x = 480 - back.bounds.width - 42;
		back.bounds.y = 0;
	}
	public void placeLevels() {

		float x = 80;
		float y = 80;

		// Cuts the texture into 192x192 tiles, which drawLevels scales down to the 64x64 button
		// size.
		TextureRegion[][] r = new TextureRegion(texture).split(192, 192);

		int k = 0;

		for (int j = 0; j < 3; j++) {
			for (int l = 0; l < 5; l++) {
				// Rows go downward from top and columns go right from left. For example, k = 7
				// gives j = 1 and l = 2, so px = 48 + 160 = 208 and py = 224 - 80 = 144.
				float px = left + l * x;
				float py = top - j * y;
				levels.get(k).bounds.x = px;
				levels.get(k).bounds.y = py;
				if (k < levelsUnlocked) {
					levels.get(k).image = r[j][l];
				} else {
					// All locked buttons share the tile at row 2, column 5.
					levels.get(k).image = r[2][5];
				}
				k++;
			}
		}
	}
	public void loadArt() {
		texture = new Texture(Gdx.files.internal("img/menuButtons2.png"));
	}
	public void drawLevels() {
		for (int j = 0; j < 15; j++) {
			level = levels.get(j);
			batch.draw(level.image, level.bounds.x, level.bounds.y, level.bounds.width, level.bounds.height);
		}
	}
	public void drawBack() {
		batch.draw(back.image, back.bounds.x, back.bounds.y, back.bounds.width, back.bounds.height);
	}

	// Level names
	public void nameLevel() {
		// Jungle 1
		if (levelNumber == 1) {
			levelName = "jng1-1";
		} else if (levelNumber == 2) {
			levelName = "jng1-2";
		} else if (levelNumber == 3) {
			levelName = "jng1-3";
		} else if (levelNumber == 4) {
			levelName = "jng1-4";
		} else if (levelNumber == 5) {
			levelName = "jng1-5";
		}
		// Jungle 2
		else if (levelNumber == 6) {
			levelName = "jng2-1";
		} else if (levelNumber == 7) {
			levelName = "jng2-2";
		} else if (levelNumber == 8) {
			levelName = "jng2-3";
		} else if (levelNumber == 9) {
			levelName = "jng2-4";
		} else if (levelNumber == 10) {
			levelName = "jng2-5";
		}
		// Jungle 3
		else if (levelNumber == 11) {
			levelName = "jng3-1";
		} else if (levelNumber == 12) {
			levelName = "jng3-2";
		} else if (levelNumber == 13) {
			levelName = "jng3-3";
		} else if (levelNumber == 14) {
			levelName = "jng3-4";
		} else if (levelNumber == 15) {
			levelName = "jng3-5";
		}
		
		// World type and song are chosen per block of five levels: 1–5 give 21, 6–10 give 22 and
		// 11–15 give 23.
		if (levelNumber < 6) {
			worldType = 21;
			songName = "bbjungle.mp3";
		}
		if (levelNumber > 5 && levelNumber < 11) {
			worldType = 22;
			songName = "bbrout.mp3";
		}
		if (levelNumber > 10 && levelNumber < 16) {
			worldType = 23;
			songName = "bbtemple.mp3";
		}
	}

	/**
	 * Drawing happens before update, so the frame that triggers a screen change still shows this
	 * screen.
	 */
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
		
		update(delta);
		
		if (backSelected) {
			// Game.setScreen calls hide on this screen, which disposes its batch and texture. The
			// sound still plays because the menu audio is only disposed when a level was chosen.
			Game game = (Game) Gdx.app.getApplicationListener();
			game.setScreen(new WorldScreen(bb, ma));
			ma.positive.play();
		} 
		if (levelSelected) {
			// Menu music is stopped before handing over to GameScreen, which receives its own song
			// name.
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
		// Resources are released as soon as Game.setScreen moves away from this screen.
		dispose();
	}

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	@Override
	public void dispose() {
		// The menu audio is passed on to WorldScreen when going back, so it is released only when
		// leaving for a level.
		if (levelSelected) {
			ma.dispose();
		}
		texture.dispose();
		batch.dispose();
		debugRenderer.dispose();
	}

	/**
	 * A screen-space rectangle plus the tile drawn stretched to fill it.
	 */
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
