/*
 * Shows the home menu on a fixed 480 by 320 drawing space and reads up to two touch pointers by
 * polling each frame. The touches are scaled into that space and tested against the play and exit
 * buttons. A selection plays a sound, then either opens the level screen or exits the app. Unless
 * the menu came from the splash screen, touches count only after a frame in which no button is
 * held, so a press carried over from the previous screen cannot select anything. colorEvent fades
 * the batch tint toward one of two colors chosen by alternate.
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
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.wellator.badblasterlite.BadBlaster;

/**
 * Input is polled through Gdx.input in update rather than through InputAdapter callbacks, because
 * none are overridden here.
 */
public class HomeMenu extends InputAdapter implements Screen{
	public SpriteBatch batch = new SpriteBatch();
	public OrthographicCamera camera = new OrthographicCamera();
	
	public BadBlaster bb;
	public float rgb,r,g,b,
				  rTarget,gTarget,bTarget,
				  rRate,gRate,bRate;
	
	public int worldType;
	public Texture texture;
	public TextureRegion region;
    public float s = 3.0f;
    public String songName;
    public String levelName;
    public MenuAudio ma;
    
	//display states
	public final int DISPLAY = 0;
	public final int TRANSITION = 1;
	
	/**
	 * These rectangles use the 480 by 320 space. Touch y is compared without flipping, so the y
	 * values count down from the top of the screen.
	 */
	public float px = 348.0f;
	public float py = 185.14285f;
	public float pw = 92.0f;
	public float ph = 20.571428f;
	
	/**
	 * The options and exit x positions are set relative to play's x of 348: 68 to the left and 16
	 * to the right.
	 */
	public float ox = 348-68;
	public float oy = 208.0f;
	public float ow = 160.0f;
	public float oh = 20.571428f;
	
	public float ex = 348+16;
	public float ey = 253.71428f;
	public float ew = 76.0f;
	public float eh = 20.571428f;
	
	private class Button {
		public Rectangle bounds = new Rectangle();
		
		//types
		public char play = 'p';
		public char options = 'o';
		public char exit = 'e';
		
		public char type;
		
		public boolean touched;
		public boolean active;
		
		public Button(float x, float y, float w, float h, char typeIn){
			bounds.x = x;
			bounds.y = y;
			bounds.width = w;
			bounds.height = h;
			type = typeIn;
			touched = false;
			active = false;
		}
	}
	
	//buttons
	public Array<Button> buttons = new Array<Button>();
	
	//inputs
	public boolean selectionMade = false;
    public int selectionNumber;
	/**
	 * Indexed like buttons: 0 is play, 1 is options and 2 is exit.
	 */
	public boolean[] input = new boolean[3];
	
	public float buttonSpread = 16.0f;
	
	//state changes
	public int mode;
	
	public boolean down = true;
	
	/**
	 * Once true, touches can set selectionMade. It never goes back to false.
	 */
	public boolean runComplete = false;
	public float direction = 1.0f;
	
	public boolean alternate = true;
	
	public boolean fromSplash;
	
	public HomeMenu(BadBlaster badBlaster, MenuAudio ma, boolean fromSplash){
		bb = badBlaster;
		this.fromSplash = fromSplash;
		runComplete = fromSplash;
		
		//audio
		this.ma = ma;
		if(!ma.audioLoaded){
			ma.loadAudio();
		}
		
		//state mode
		mode = DISPLAY;
		
		//constructor
		Gdx.input.setInputProcessor(this);
		loadArt();
		initializeButtons();
		initializeInputs();
		
        // The batch always draws in 480 by 320 units whatever the window size, and resize sets the
        // same projection again.
        batch.getProjectionMatrix().setToOrtho2D(0,0,480,320);	
	}
	
	public void update(float delta){
		initializeInputs();
			
		//check if any buttons have been hit
	    float touchX1 = Gdx.input.getX(0);
	    // Scales pixels to menu units. For example, x 480 in a 960-wide window becomes 240.
	    touchX1 /= Gdx.graphics.getWidth();
	    touchX1 *= 480;
		
	    float touchX2 = Gdx.input.getX(1);
	    touchX2 /= Gdx.graphics.getWidth();
	    touchX2 *= 480;
	    
	    //calculate touch point y
	    float touchY = Gdx.input.getY(0);
	    touchY /= Gdx.graphics.getHeight();
	    touchY *= 320;	    
	    
	    float touchY2 = Gdx.input.getY(1);
	    touchY2 /= Gdx.graphics.getHeight();
	    touchY2 *= 320;
	    
	    
		
		for(int a = 0; a < input.length; a++){
			//the options button (index 1) is not checked for touches
			if(a!=1){
		    	float bX = buttons.get(a).bounds.x;
		    	float bY = buttons.get(a).bounds.y;
		    	float bW = buttons.get(a).bounds.width;
		    	float bH = buttons.get(a).bounds.height;
				
				// The inequalities are strict, so a touch exactly on an edge misses. Either
				// pointer can hit the button.
				if((Gdx.input.isTouched(0)   && touchX1 < bX + bW && touchX1 > bX && touchY < bY + bH && touchY > bY)
				  ||(Gdx.input.isTouched(1) && touchX2 < bX + bW && touchX2 > bX && touchY2 < bY + bH && touchY2 > bY)){
					input[a] = true;
					// The last button hit in index order wins selectionNumber.
					if(runComplete){
						selectionMade = true;
						selectionNumber = a;
					}
				}else{
					input[a] = false;
				}
			}
		}

		//check if button has been touched
		if(runComplete == false){
			// down ends true only if some button is held. The first frame with none held sets
			// runComplete.
			down = false;
			for(int a = 0; a < input.length; a++){
				if(down == false && input[a] == true){
					down = true;
				}
			}
			if(down == false){
				runComplete = true;
			}
		}
	}
	
	public void initializeButtons(){
		buttons.add( new Button(px, py, pw, ph, 'p'));//play button
		buttons.add( new Button(ox, oy, ow, oh, 'o'));//options button
		buttons.add( new Button(ex, ey, ew, eh, 'e'));//exit button
	}
	
	public void initializeInputs(){
		for(int a = 0; a < input.length; a++){
			input[a] = false;
		}
	}
	
	public void loadArt(){
		texture = new Texture(Gdx.files.internal("img/bbmenuhomelite.png"));
        // Takes a 1200 by 700 area from the texture's origin, which render stretches to 480 by
        // 320.
        region = new TextureRegion(texture, 1200, 700);
	}

	public void colorEvent(float delta){
		float dt = delta;
		//select color if not selected
		if(alternate){		
			rTarget = 0.7411765f;
			gTarget = 0.9882353f;
			bTarget = 0.7882353f;

			// Each channel's step is its distance to the target times delta, with a minimum size
			// of 0.01 that keeps its sign. For example, a gap of 0.1 with delta 0.016 gives
			// 0.0016, which is raised to 0.01.
			rRate = (rTarget - r) * dt;
			if(Math.abs(rRate) < 0.01){
				rRate = rRate * 0.01f / Math.abs(rRate);
			}
			gRate = (gTarget - g) * dt;
			if(Math.abs(gRate) < 0.01){
				gRate = gRate * 0.01f / Math.abs(gRate);
			}
			bRate = (bTarget - b) * dt;
			if(Math.abs(bRate) < 0.01){
				bRate = bRate * 0.01f / Math.abs(bRate);
			}
		}else{
			rTarget = 1.0f;
			gTarget = 0.68235294f;
			bTarget = 0.49019608f;


			rRate = (rTarget - r) * dt;
			if(Math.abs(rRate) < 0.01){
				rRate = rRate * 0.01f / Math.abs(rRate);
			}
			gRate = (gTarget - g) * dt;
			if(Math.abs(gRate) < 0.01){
				gRate = gRate * 0.01f / Math.abs(gRate);
			}
			bRate = (bTarget - b) * dt;
			if(Math.abs(bRate) < 0.01){
				bRate = bRate * 0.01f / Math.abs(bRate);
			}
		}
		
		//set color 
		if(r != rTarget){
			// Adding the step can overshoot, so the value is clamped to the target in the step's
			// direction.
			r += rRate;
			if(rRate > 0.0f && r > rTarget){
				r = rTarget;
			}
			if(rRate < 0.0f && r < rTarget){
				r = rTarget;
			}
			if(rRate == 0.0f){
				r = rTarget;
			}
		}
		if(g != gTarget){
			g += gRate;
			if(gRate > 0.0f && g > gTarget){
				g = gTarget;
			}
			if(gRate < 0.0f && g < gTarget){
				g = gTarget;
			}
			if(gRate == 0.0f){
				g = gTarget;
			}
		}
		if(b != bTarget){
			b += bRate;
			if(bRate > 0.0f && b > bTarget){
				b = bTarget;
			}
			if(bRate < 0.0f && b < bTarget){
				b = bTarget;
			}
			if(bRate == 0.0f){
				b = bTarget;
			}
		}
		batch.setColor(r, g, b, 1.0f);
	}
	
	@Override
	public void render(float delta){
		rgb = 0.1f;
		Gdx.gl.glClearColor(rgb,rgb,rgb,1); // set screen to a dark grey
		// The background is drawn before update runs, so a selection made this frame is acted on
		// after this frame is drawn.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // effectively wipes the screen
		
        //keep in mind the height is 320 and width is 480, as thats what we've initialized the batch with
    	//screen updates
    	batch.begin();
    	batch.draw(region, 0, 0, 480, 320);
    	batch.end();
        
    	update(delta);
    	
    	//move to levelScreen or exit
    	if(selectionMade){
    		// Selection numbers 0 and 1 both open LevelScreenTech with the same MenuAudio, while 2
    		// exits the app.
    		ma.positive.play();
    		if(selectionNumber == 0){
    			((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreenTech(bb,ma));
    		}else
    		if(selectionNumber == 1){
    			((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreenTech(bb,ma));
    		}else
    		if(selectionNumber == 2){
    			Gdx.app.exit();
    		}
    	}
	}

	@Override
	public void resize(int width, int height) {
        batch.getProjectionMatrix().setToOrtho2D(0,0,480,320);
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		// Hiding disposes the texture and batch, so this screen cannot be shown again once it has
		// been replaced.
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
	}
}
