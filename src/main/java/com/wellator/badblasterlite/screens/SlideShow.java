/*
 * Plays a timed ending slideshow. The constructor starts the end music, cuts sixteen regions out
 * of one slide texture, and queues them as an opening title slide, fourteen picture slides and a
 * closing title slide. Each frame, render adds the frame time to a timer. When the timer passes
 * the current slide's duration, it moves to the next slide and recentres the camera, while
 * calcFade derives a brightness tint that fades each slide in and out. After the last slide it
 * reloads the menu music and switches to HomeMenu. The camera and its CameraOperator are created
 * in show(), so render relies on show having run first.
 */
package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.wellator.badblasterlite.BadBlaster;

public class SlideShow implements Screen {
	
	public BadBlaster bb;
	
	public boolean loadSlide = true;
	/**
	 * Set once the slide index runs past the last slide; render then switches screens instead of
	 * drawing.
	 */
	public boolean endOfShow = false;
	
	/**
	 * Brightness from 0 to 1, applied to all three colour channels when drawing; computed by
	 * calcFade.
	 */
	public float rgb = 1;
	public boolean cameraNeedsToBeCentered = true;
	public OrthographicCamera camera;
	public CameraOperator cameraOperator;
	
	public MenuAudio ma;
	public Texture texture;
	public SpriteBatch batch = new SpriteBatch();
	/**
	 * Seconds spent on the current slide, reset to 0 at each slide change.
	 */
	public float time = 0;

	public TextureRegion[] split;
	public TextureRegion s0;
	public TextureRegion s15;
	public TextureRegion s1;
	public TextureRegion s2;
	public TextureRegion s3;
	public TextureRegion s4;
	public TextureRegion s5;
	public TextureRegion s6;
	public TextureRegion s7;
	public TextureRegion s8;
	public TextureRegion s9;
	public TextureRegion s10;
	public TextureRegion s11;
	public TextureRegion s12;
	public TextureRegion s13;
	public TextureRegion s14;
	
	/**
	 * Index into slideShow; it reaches slideShow.size at the end, which is why render checks
	 * endOfShow before indexing again.
	 */
	public int slide = 0;
	public int nextSlide = 0;
	public Array<Texture> images = new Array<Texture>();
	
	public boolean fade;
	
	public Array<Slide> slideShow = new Array<Slide>();
	
	/**
	 * Pairs a region with how long it stays up (4.2 s for a picture, 9 s otherwise) and how the
	 * camera pans over it.
	 */
	private class Slide{
		public final int TITLE = 1;
		public final int PIC = 0;
		
		/**
		 * 0 to 7 for picture slides and -1 for titles; render passes it to CameraOperator.operate.
		 */
		public int panType;	//randomly selected pan type for the slide
		public boolean zoom;
		public int type;	//title or normal PIC
		public float duration;	
		public TextureRegion texture;
		
		public Slide(int t, TextureRegion txt){
			type = t;
			texture = txt;
			
			if(type == PIC)
				duration = 4.2f;
			else
				duration = 9;
			
			// Any type other than 1 gets a random pan, while any type other than 0 gets the 9
			// second duration.
			if(type!=TITLE)
				initializePanType();
			else
				panType = -1;
		}
		
		private void initializePanType(){
			// Math.random() lies in [0, 1), so scaling by 8 and truncating gives 0 to 7.
			int type = (int)(Math.random() * 8);
			panType = type;
		}
		
	}
	
	/**
	 * loadArt must run before prepareSlides, because the slides capture the s0 to s15 regions,
	 * which are null until loadArt assigns them.
	 */
	public SlideShow(BadBlaster badBlaster, MenuAudio menuAudio){
		this.bb = badBlaster;
		this.ma = menuAudio;
		beginMusic();
		loadArt();	
		
		prepareSlides();
	}

	public void beginMusic(){
		ma.loadEndMusic();
	}
	
	public void loadArt(){
		
		float scale = .5f;
		texture = new Texture(Gdx.files.internal("slides/bbslides2.png"));
		
		// title slides are cut from a 640x360 grid
		split = new TextureRegion(texture).split((int)(1280*scale),(int)(720*scale))[0];
		s0 = split[2];
		split = new TextureRegion(texture).split((int)(1280*scale),(int)(720*scale))[1];
		s15 = split[2];
		
		// picture slides are cut from a 320x180 grid
		split = new TextureRegion(texture).split((int)(scale*640),(int)(scale*360))[0];
		s7 = split[2];
		s9 = split[3];
		
		split = new TextureRegion(texture).split((int)(scale*640),(int)(scale*360))[1];
		s12 = split[2];
		s5 = split[3];
		
		split = new TextureRegion(texture).split((int)(scale*640),(int)(scale*360))[2];
		s10 = split[0];
		s11 = split[1];
		s8 = split[2];
		s4 = split[3];
		
		split = new TextureRegion(texture).split((int)(scale*640),(int)(scale*360))[3];
		s13 = split[0];
		s1 = split[1];
		s14 = split[3];
		
		// These regions use explicit pixel rectangles instead of grid cells; s3 and s6 share the
		// same 198x149 size, with origins 199 pixels apart horizontally.
		s2 = new TextureRegion(texture, 320, 144, 72, 36);
		s3 = new TextureRegion(texture, 121, 180, 198, 149);
		s6 = new TextureRegion(texture, 320, 180, 198,149);
		
	}
	
	public void prepareSlides(){
		
		// 1 = title slide, 0 = picture slide
		slideShow.add(new Slide(1, s0));

		slideShow.add(new Slide(0, s1));
		slideShow.add(new Slide(0, s2));
		slideShow.add(new Slide(0, s3));
		slideShow.add(new Slide(0, s4));
		slideShow.add(new Slide(0, s5));
		slideShow.add(new Slide(0, s6));
		slideShow.add(new Slide(0, s7));
		slideShow.add(new Slide(0, s8));
		slideShow.add(new Slide(0, s9));
		slideShow.add(new Slide(0, s10));
		slideShow.add(new Slide(0, s11));
		slideShow.add(new Slide(0, s12));
		slideShow.add(new Slide(0, s13));
		slideShow.add(new Slide(0, s14));
		
		slideShow.add(new Slide(1, s15));
		
	}

	@Override
	public void render(float delta) {
		// Clearing to black each frame means a faded slide fades into black.
		Gdx.gl.glClearColor(0,0,0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		if(endOfShow){
			ma.reloadMusic();
			((Game)Gdx.app.getApplicationListener()).setScreen(new HomeMenu(bb, ma, true));	
		}
		
		else{
		
		// Deferred to the first frame because the camera only exists once show() has run.
		if(cameraNeedsToBeCentered){
			cameraOperator.center();
			cameraNeedsToBeCentered = false;
		}
		
		time+=delta;
		// Example: a picture slide lasts 4.2 s, so the first frame with time above 4.2 resets time
		// and moves on; with 16 slides, reaching index 16 ends the show.
		if(time > slideShow.get(slide).duration){
			time = 0;
			slide++;
			loadSlide = true;
			if(slide > slideShow.size -1)
				endOfShow = true;
			
			// Recentring here starts each slide's pan from the same place.
			cameraOperator.center();
		}

		if(endOfShow == false){
			
			batch.setProjectionMatrix(camera.combined);
			cameraOperator.operate(slideShow.get(slide).panType, delta);
			camera.update();
			
			calcFade(delta);
			
			batch.begin();
			batch.setColor(rgb, rgb, rgb, 1);
			// Every region is stretched to 1280x720, so the 640x360 cells, the 320x180 cells and
			// the small explicit rectangles all fill the view.
			batch.draw(showSlide(slide), 0,0, 1280, 720);
			// Restoring white keeps the fade tint from affecting later draws with this batch.
			batch.setColor(1,1,1,1);
			batch.end();
		}
		}
	}
	
	/**
	 * Example for a 4.2 s slide: endFade is 3.7, time 0.25 gives rgb 0.5, the tint stays at 1
	 * until 3.7, and then it drops 2 per second, so it reaches 0 over the last 0.5 s. At exactly
	 * 0.5 or endFade no branch matches and rgb keeps its previous value.
	 */
	public void calcFade(float delta){

		float endFade = slideShow.get(slide).duration - .5f;
		
		if(time < .5f){
			rgb = time * 2;
			if(rgb > 1)
				rgb = 1;
		}
		
		if(time > .5f && time < endFade){
			rgb = 1;
		}
		
		if(time > endFade){
			rgb-=2*delta;
			if(rgb < 0)
				rgb = 0;
		}
	}
	
	public TextureRegion showSlide(int s){
		return slideShow.get(s).texture;
	}

	@Override
	public void resize(int width, int height) {	
		// The viewport stays 1280x720 whatever the window size, matching the size each slide is
		// drawn at.
		camera.viewportWidth = 1280;
		camera.viewportHeight = 720;
		batch.setProjectionMatrix(camera.combined);
	}

	@Override
	public void show() {
		camera = new OrthographicCamera();
		cameraOperator = new CameraOperator(camera);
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
		// All sixteen regions share this texture, so none of them can be drawn after it is
		// disposed.
		texture.dispose();
		batch.dispose();
	}
}
