/*
 * Shows a world-selection menu in a fixed 480x320 view. The constructor loads menu audio if needed
 * and registers this screen as the input processor. It then cuts button images from one texture,
 * stacks three world buttons in a column beside a back button, and reads the unlocked world count
 * from bb.pr.worlds. Each render draws the back button and the unlocked world buttons, then update
 * polls up to two touch pointers against the button rectangles. Selections only count after a
 * frame in which nothing is held, so a finger still down from the previous screen is ignored.
 * World 1, 2 or 3 opens the Tech, Jungle or Magic level screen, and back returns to HomeMenu.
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

public class WorldScreen extends InputAdapter implements Screen {
	
	public boolean worldSelected = false;
	public String worldName;
	public int worldType;
	public String songName;
	public int worldNumber;
	public final int DISPLAY = 0;
	public final int TRANSITION = 1;
	public int mode;
	/**
	 * World buttons are 256x64 and the back button is 128x64, in 480x320 view units.
	 */
	public float lbw = 256;
	public float lbh = 64;
	public float bbw = 128;
	public float bbh = 64;
	
	public float top = 224;
	public float bottom = 80;
	public float left = 112;
	public float right = 416;
	
	public Array<Button> worlds = new Array<Button>();
	public int worldsUnlocked;
	/**
	 * One flag per world button, where index i maps to worldNumber i+1; cleared at the start of
	 * every update.
	 */
	public boolean[] input = new boolean[3];
	public boolean backSelected = false;
	
	public BadBlaster bb;
	public MenuAudio ma;
	
	public SpriteBatch batch = new SpriteBatch();
	public Texture texture;
	
	private class Button{	
		public TextureRegion image;
		public Rectangle bounds = new Rectangle();
		public boolean touched, active;
		public Button(float width, float height){
			
			bounds.width = width;
			bounds.height = height;
			
			touched = false;
			active = false;
		}
	}
	
	public OrthographicCamera camera = new OrthographicCamera();
	public float s = 3f;
	public Button world;
	public Button back;
	public float buttonSpread = 16;
	
	
	public ShapeRenderer debugRenderer;
	
	public boolean down = false;
	
	/**
	 * Becomes true only in an update where no world or back button is touched; until then, touches
	 * select nothing.
	 */
	public boolean runComplete = false;
	
	public WorldScreen(final BadBlaster badBlaster, final MenuAudio menuAudio){
		
		this.bb = badBlaster;
		this.ma = menuAudio;
		// Loads only when the audio is not already loaded, so returning from another screen reuses
		// it.
		if(menuAudio.audioLoaded == false)
			menuAudio.loadAudio();
		
		this.mode = DISPLAY;
		debugRenderer = new ShapeRenderer();
		Gdx.input.setInputProcessor(this);
		// The texture must be loaded, and back created, before makeworlds cuts the back image and
		// positions it.
		loadArt();
		back = new Button(bbw, bbh);
		initializeworlds();
		initializeInputs();
		
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 320);
		
		// Limits which world buttons are tested in update and drawn in drawworlds, always taking
		// the first ones.
		worldsUnlocked = badBlaster.pr.worlds;
	}
	
	public void update(float delta){
		
		initializeInputs();
		backSelected = false;
		
		// touch positions mapped into the 480x320 view
		float x0 = (float)Gdx.input.getX(0)/ Gdx.graphics.getWidth() * 480;
		float x1 = (float)Gdx.input.getX(1)/ Gdx.graphics.getWidth() * 480;
		float y0 = 320-(((float)Gdx.input.getY(0) / Gdx.graphics.getHeight()) * 320);
		float y1 = 320-(((float)Gdx.input.getY(1) / Gdx.graphics.getHeight()) * 320);
		int i;

		for(i = 0; i < input.length; i++){
			// With worldsUnlocked = 1, only button 0 is tested and the other flags stay false.
			if(i <= worldsUnlocked - 1){
				float bx = worlds.get(i).bounds.x;
				float by = worlds.get(i).bounds.y;
				float bw = worlds.get(i).bounds.width;
				float bh = worlds.get(i).bounds.height;
				
				// The strict comparisons mean a touch exactly on an edge misses; either of the two
				// pointers can hit.
				input[i] = (Gdx.input.isTouched(0) && (x0 < bx + bw && 
						x0 > bx && y0 < by + bh && y0 > by)) || 
						Gdx.input.isTouched(1) && (x1 < bx + bw && 
						x1 > bx && y1 < by + bh && y1 > by);
				if(input[i] == true && runComplete){
					worldSelected = true;
					worldNumber = i+1;
				}
				
			}
		}
		
		float bx = back.bounds.x;
		float by = back.bounds.y;
		float bw = back.bounds.width;
		float bh = back.bounds.height;
		
		backSelected = (Gdx.input.isTouched(0) && (x0 < bx + bw && x0 > bx && y0 < by + bh && y0 > by)) || (Gdx.input.isTouched(1) && (x1 < bx + bw && x1 > bx	 && y1 < by + bh && y1 > by));
		
		// Waits until every button is released before arming selection, and discards a back press
		// seen while waiting.
		if(runComplete == false){
			
			down=false;
		for(i = 0; i<input.length; i++)
			if(down==false)
				if(input[i] == true || backSelected == true)
					down= true;
		
		if(down== false)
			runComplete = true;
		backSelected = false;
		}
	}
	
	public void initializeworlds(){
		makeworlds();
		placeworlds();
	}
	
	public void initializeInputs(){
		for(int i = 0; i < input.length; i++)
			input[i] = false;
	}
	
	public void makeworlds(){
		for(int i = 0; i < 3; i++)
			worlds.add(new Button(lbw, lbh));
		
		// A 384x192 region drawn at 128x64, keeping the same 2:1 shape.
		back.image = new TextureRegion(texture, 960, 192, 384, 192);
		// Puts the back button at x = 480 - 128 - 16 = 336, near the bottom right.
		back.bounds.x = 480- back.bounds.width - 16f;
		back.bounds.y = 10;
	}
	
	public void placeworlds(){
		float x;
		float y;
		float xWidth = 0;
		float yHeight = 80;
		// The texture is cut into 960x192 cells; rows 3 to 5 of column 0 hold the three world
		// images.
		TextureRegion[][] split = new TextureRegion(texture).split(960, 192);
			
		// the inner loop advances b, so the outer loop runs only once
		int b=0;
		while(b < 3){
			for(int w = 0; w < 3; w++){
				 // xWidth stays 0, so every button sits at x = 112, and y goes 224, 144, 64 for w
				 // = 0, 1, 2, leaving a 16 unit gap between 64-high buttons.
				 x = left + xWidth;
				 y = top - w*yHeight;
				 worlds.get(b).bounds.x = x;
				 worlds.get(b).bounds.y = y;
				 worlds.get(b).image = split[w+3][0];
				 b++;
			}
		}
		
	}
	
	public void loadArt(){
		texture = new Texture(Gdx.files.internal("img/menuButtons.png"));
	}
	
	public void drawworlds(){
		for(int i = 0; i < worldsUnlocked; i++){
			world = worlds.get(i);
			batch.draw(world.image, world.bounds.x, world.bounds.y, world.bounds.width, world.bounds.height);
		}
	}
	
	public void drawBack(){
			
			batch.draw(back.image, back.bounds.x, back.bounds.y, back.bounds.width, back.bounds.height);
	}
	
	public void nameworld(){
		
		if(worldNumber == 1){
			
		}
		 if(worldNumber == 2){
			
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(.2f, .2f, .2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Drawing happens before update, so a frame shows the state from before its touches are
		// processed.
		batch.begin();
		drawBack();
		drawworlds();

		batch.end();
		
		update(delta);
		
		
		if(worldSelected){
			
			if(worldNumber == 1)
				((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreenTech(bb, ma));
			else if(worldNumber == 2)
				((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreenJungle(bb, ma));
			else if(worldNumber == 3)
				((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreenMagic(bb, ma));
			ma.positive.play();
		}
		
		if(backSelected){
			((Game)Gdx.app.getApplicationListener()).setScreen(new HomeMenu(bb, ma, true));
			ma.positive.play();
		}
	}

	@Override
	public void resize(int width, int height) {
		// The projection is always 480x320 whatever the window size, which matches the
		// proportional touch mapping in update.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 320);
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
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
		texture.dispose();
		batch.dispose();
		debugRenderer.dispose();
	}

}
