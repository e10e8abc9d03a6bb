/*
 * Level-select screen for the five tech levels: it draws a back button and a row of five level
 * buttons from one sprite sheet, polls touches each frame, and hands off to either the home menu
 * or a game screen. The constructor loads audio and art, reads the unlocked count from the shared
 * preference object, then builds and places the buttons, in that order because placement needs the
 * texture and picks images by the unlocked count. render draws, then calls update, which sets
 * levelSelected or backSelected, and render acts on those flags.
 */
package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.wellator.badblasterlite.BadBlaster;

public class LevelScreenTech extends InputAdapter implements Screen {
	
	public Texture texture;
	/**
	 * Number of playable buttons; indices 0 to levelsUnlocked-1 take touches and show their own
	 * art, the rest show the locked cell.
	 */
	public int levelsUnlocked = 1;
	public int levelNumber;
	public String levelName;
	public String songName;
	public int worldType;
	public boolean levelSelected = false;
	public final int DISPLAY = 0;
	public final int TRANSITION = 1;
	
	/**
	 * Level button size (lbw, lbh) and back button size (bbw, bbh) in the 480x320 space; back is
	 * built from bbw and bbh during field setup, which works because these are declared above it.
	 */
	public float lbw = 64;
	public float lbh = 64;
	public float bbw = 128;
	public float bbh = 64;
	/**
	 * top and left anchor the level row in placeLevels.
	 */
	public float top = 224;
	public float bottom = 80;
	public float left = 48;
	public float right = 416;
	
	/**
	 * Touchable area with the image drawn over it; bounds starts at the origin, so x and y must be
	 * set before drawing or hit tests.
	 */
	private class Button
	{
		public Rectangle bounds;
		public TextureRegion image;
		public boolean touched;
		public boolean active;
		
		public Button(float w, float h)
		{
			bounds = new Rectangle();
			bounds.width = w;
			bounds.height = h;
			touched = false;
			active = false;
		}
	}

	public Array<Button> levels = new Array<Button>();
	public Button level;
	/**
	 * One flag per level button, cleared and rewritten every frame by update.
	 */
	public boolean[] input = new boolean[5];
	public Button back = new Button(bbw, bbh);
	public boolean backSelected = false;
	
	public SpriteBatch batch = new SpriteBatch();
	
	public OrthographicCamera camera = new OrthographicCamera();
	public float s = 3;
	public float buttonSpread = 16;
	
	public boolean down = false;
	/**
	 * Stays false until a frame arrives with no level or back button held, so a touch carried over
	 * from the previous screen cannot select anything.
	 */
	public boolean runComplete = false;
	public BadBlaster bb;
	public MenuAudio ma;
	public int mode;
	public ShapeRenderer debugRenderer;
	
	public LevelScreenTech(BadBlaster b, MenuAudio menuAudio) {
		bb = b;
		ma = menuAudio;
		
		if(!ma.audioLoaded) {
			ma.loadAudio();
		}
		
		mode = DISPLAY;
		
		debugRenderer = new ShapeRenderer();
		
		Gdx.input.setInputProcessor(this);
		loadArt();
		levelsUnlocked = bb.pr.techLevels;
		initializeLevels();
		initializeInputs();
		// The batch draws in a fixed 480x320 space whatever the window size; update scales touches
		// into the same space.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 320);
		
		backSelected = false;
	}
	
	/**
	 * Makes sure the key exists, then reads it as a string; an empty value falls back to the
	 * external levels folder, otherwise the value is used as an absolute path.
	 */
	public static FileHandle preferenceFile()
	{
		
		if(!Gdx.app.getPreferences("BadBlasterLite").contains("techlevels"))
		{
			Gdx.app.getPreferences("BadBlasterLite").putInteger("techlevels", 1);
		}
		String prefsDir = Gdx.app.getPreferences("BadBlasterLite").getString("techlevels").trim();
		if(prefsDir == null || prefsDir.equals(""))//if we havent picked, fallback
		{
			return Gdx.files.absolute(Gdx.files.external("BadBlasterLite/levels").path());
		}
		else
		{
			return Gdx.files.absolute(prefsDir);
		}
	}
	
	/**
	 * Creates the key with 1 when absent, flushes so it persists, then loads it into
	 * levelsUnlocked.
	 */
	public void loadUnlockedTechLevels()
	{
		if(!Gdx.app.getPreferences("BadBlasterLite").contains("techlevels"))
		{
			Gdx.app.getPreferences("BadBlasterLite").putInteger("techlevels", 1);
		}
		Gdx.app.getPreferences("BadBlasterLite").flush();
		levelsUnlocked = Gdx.app.getPreferences("BadBlasterLite").getInteger("techlevels");
	}
	
	public void update(float delta)
	{
		
		backSelected = false;
		initializeInputs();
		// Touches for pointers 0 and 1 mapped into 480x320, with y flipped because touch y grows
		// downward; on a 960x640 window a touch at (480, 160) becomes (240, 240).
		float one = (480.0f * Gdx.input.getX(0) / Gdx.graphics.getWidth());
		float two = (480.0f * Gdx.input.getX(1) / Gdx.graphics.getWidth());
		float y = (320.0f - ((320.0f * Gdx.input.getY(0) / Gdx.graphics.getHeight())));
		float y2 = (320.0f - ((320.0f * Gdx.input.getY(1) / Gdx.graphics.getHeight())));
		
		for(int i = 0; i <  input.length; i++)
		{
			// Only unlocked buttons are tested, so locked buttons keep input false.
			if(i <= levelsUnlocked-1)
			{
				float x = levels.get(i).bounds.x;
				float yy = levels.get(i).bounds.y;
				float width = levels.get(i).bounds.width;
				float height = levels.get(i).bounds.height;
				
				// Strict comparisons, so a touch exactly on an edge misses.
				input[i] = (Gdx.input.isTouched(0) && one < x + width && one > x && y < yy + height && y > yy ||
						Gdx.input.isTouched(1) && two < x + width && two > x && y2 < yy + height && y2 > yy);
				// A press counts only after the release wait has finished.
				if(input[i] && runComplete)
				{
					levelSelected = true;
					levelNumber = i+1;
				}
			}
		}
		float x = back.bounds.x;
		float yy = back.bounds.y;
		float width = back.bounds.width;
		float height = back.bounds.height;
		
		
		backSelected = (Gdx.input.isTouched(0) && one < x + width && one > x && y < yy + height && y > yy 
				|| Gdx.input.isTouched(1) && two < x + width && two > x && y2 < yy + height && y2 > yy);
		
		// wait until every touch from the previous screen has been released
		if(!runComplete)
		{
			down = false;
			for(int i = 0; i < input.length; i++)
			{
				if(!down && (input[i] || backSelected))
				{
					down= true;
				}
			}
			if(!down)
			{
				runComplete = true;
			}
			// Clearing backSelected here keeps render from leaving the screen during the wait
			// frames.
			backSelected = false;
			return;
		}
	}
	
	public void initializeLevels()
	{
		makeLevels();
		placeLevels();
	}
	
	public void initializeInputs()
	{
		for(int i = 0; i < input.length; i++)
		{
			input[i] = false;
		}
	}
	
	/**
	 * The back button sits at the bottom right: x = 480 - 128 - 42 = 310, y = 0.
	 */
	public void makeLevels()
	{
		for(int i = 0; i < 5; i++)
		{
			levels.add(new Button(lbw, lbh));
		}
		back.image = new TextureRegion(texture, 960, 192, 384, 192);
		back.bounds.x = 480-back.bounds.width-42;
		back.bounds.y = 0;
	}
	
	public void placeLevels()
	{
		float width = 80;
		float height = 80;
		
		// Sheet cut into 192x192 cells; unlocked button b uses cells[0][b], locked ones share
		// cells[2][5].
		TextureRegion[][] cells = new TextureRegion(texture).split(192, 192);
		
		int k = 0;
		int i = 0;
		// The inner loops fill exactly five buttons, so the while body runs once and k and i stay
		// equal.
		while(k < 5)
		{
			for(int a = 0; a < 3; a+=1)
			{
				for(int b = 0; b < 5; b++)
				{
					if(a == 0 || a == 2)
					{
						// only the middle row holds level buttons
					}
					else
					{
						// With a == 1 every button gets y = 224 - 80 = 144 and x = 48 + b*80,
						// giving 48, 128, 208, 288, 368; the 80 step leaves 16 between 64-wide
						// buttons.
						float x = left + (b * width);
						float y = top - (a * height);
						levels.get(k).bounds.x = x;
						levels.get(k).bounds.y = y;
						
						if(i < levelsUnlocked)
						levels.get(k).image = cells[0][b];
						else if(i >= levelsUnlocked)
						{
							levels.get(k).image = cells[2][5];
						}
						k++;
						i++;
					}
				}
			}
		}
	}
	
	public void loadArt()
	{
		
		texture = new Texture(Gdx.files.internal("img/menuButtons.png"));
		
	}
	
	public void drawLevels()
	{
		
		// All five are drawn. Locked ones show cells[2][5] but ignore touches.
		for(int i = 0; i < 5; i++)
		{
			level = levels.get(i);
			batch.draw(level.image, level.bounds.x, level.bounds.y, level.bounds.width, level.bounds.height);
		}
		
	}
	
	public void drawBack()
	{
		batch.draw(back.image, back.bounds.x, back.bounds.y, back.bounds.width, back.bounds.height);
	}
	public void nameLevel()
	{
		
		// Buttons on this screen give levelNumber 1 to 5, so from here only the tch1 names and
		// world 11 with bbstart.mp3 are reached; the other branches cover numbers 6 to 15.
		if(levelNumber == 1)
			levelName = "tch1-1";
		else if(levelNumber == 2)
			levelName = "tch1-2";
		else if(levelNumber == 3)
			levelName = "tch1-3";
		else if(levelNumber == 4)
			levelName = "tch1-4";
		else if(levelNumber == 5)
			levelName = "tch1-5";
		else if(levelNumber == 6)
			levelName = "tch2-1";
		else if(levelNumber == 7)
			levelName = "tch2-2";
		else if(levelNumber == 8)
			levelName = "tch2-3";
		else if(levelNumber == 9)
			levelName = "tch2-4";
		else if(levelNumber == 10)
			levelName = "tch2-5";
		else if(levelNumber == 11)
			levelName = "tch3-1";
		else if(levelNumber == 12)
			levelName = "tch3-2";
		else if(levelNumber == 13)
			levelName = "tch3-3";
		else if(levelNumber == 14)
			levelName = "tch3-4";
		else if(levelNumber == 15)
			levelName = "tch3-5";
		if(levelNumber < 6)
		{
			worldType = 11;
			songName = "bbstart.mp3";
		}
		if(levelNumber > 5 && levelNumber < 11)
		{
			worldType = 12;
			songName = "bluepianoversion.mp3";
		}
		if(levelNumber > 10 && levelNumber < 16)
		{
			worldType = 13;
			songName = "bbfire.mp3";
		}
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		drawBack();
		drawLevels();
		batch.end();
		// update runs after drawing, so the frame that picks a button still draws this screen.
		update(delta);
		
		if(backSelected) {
			((Game)Gdx.app.getApplicationListener()).setScreen(new HomeMenu(bb,ma, false));
			ma.positive.play();
		}
		
		// Menu music is stopped before the game screen takes over.
		if(levelSelected) {
			ma.music.stop();
			nameLevel();
			ma.positive.play();
			
			((Game)Gdx.app.getApplicationListener()).setScreen(new GameScreen(bb,levelName,songName,worldType, levelNumber));
		}
		
	}

	@Override
	public void resize(int width, int height) {
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 320);
		
	}

	@Override
	public void show() {
		
	}
	
	@Override
	public void hide() {
		// Game.setScreen calls hide on the outgoing screen, so switching away releases this
		// screen's resources.
		dispose();
		
	}
	
	@Override
	public void pause() {
		
	}
	
	@Override
	public void resume() {
		
	}
	
	@Override
	public void dispose() {
		// MenuAudio is released only when leaving for a level; the back path hands this same
		// MenuAudio to HomeMenu, which keeps using it.
		if(levelSelected) {
			ma.dispose();
		}
		texture.dispose();
		batch.dispose();
		debugRenderer.dispose();
		
	}

}
