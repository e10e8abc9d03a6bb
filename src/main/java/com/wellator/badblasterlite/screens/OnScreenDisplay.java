/*
 * Draws the in-game HUD on its own batch in a 480x320 space, choosing what to show each frame from
 * the game screen's hudType. In button mode it shows the movement, attack, jump and pause controls
 * plus the hero's health; in pause, restart, menu or win mode it draws a centred panel with a
 * message and choice buttons. All art comes from one sheet, split in loadAssets.
 */
package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class OnScreenDisplay {
	
	SpriteBatch batch;
	TextureRegion left, right, jump, pause, restart, health1, health2, health3, backToGame, menu;
	TextureRegion pauseMessage, restartMessage, menuMessage, winMessage, yes, no, attack, background;
	public float width,height, x, y;
	GameScreen gameScreen;
	/**
	 * These match the hudType values read from gameScreen.master.
	 */
	private final int PAUSE = 0;
	private final int RESTART = 2;
	private final int MENU = 3;
	private final int BUTTONS = 1;
	private final int WIN = 4;
	/**
	 * 96 while loadAssets splits the sheet, so cells are 192 square, strips 768x192 and the
	 * background 768x576; render later sets it to 32 for screen layout.
	 */
	private float units=96;
	private int mode;
	Texture texture;
	
	public OnScreenDisplay(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
		loadAssets();
		mode = PAUSE;
	}
	
	private void loadAssets() {
		texture = new Texture(Gdx.files.internal("img/bbhud3.png"));
		TextureRegion cells[][] = TextureRegion.split(texture,(int)units*2 ,(int)units*2);
		
		// Row 2 of the 192-pixel grid holds the control buttons assigned below.
		TextureRegion[] buttons = cells[2];
		TextureRegion[][] strips = TextureRegion.split(texture,(int)units*8 ,(int)units*2);
		background = TextureRegion.split(texture,(int)units*8 ,(int)units*6)[1][0];
		pauseMessage = strips[0][1];
		restartMessage = strips[0][0];
		menuMessage = TextureRegion.split(texture,(int)units*8 ,(int)units*2)[1][0];
		cells = TextureRegion.split(texture,(int)units*2 ,(int)units*2);
		yes = cells[1][4];
		no = cells[1][6];
		winMessage = TextureRegion.split(texture, (int)units*8, (int)units*4)[2][1];
		
		left = buttons[1];
		right = buttons[2];
		jump = buttons[0];
		pause = buttons[7];
		attack = buttons[3];
		restart = buttons[4];
		menu = buttons[5];
		backToGame = buttons[6];
		health1 = TextureRegion.split(texture,(int)units*2 ,(int)units*2)[3][4];
		
		batch = new SpriteBatch();
		
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 320);
	}
	
	public void render() {
		mode = gameScreen.master.hudType;
		width = 480;
		height = 320;
		x = 0;
		y = 0;
		
		batch.begin();
		// Control layout: left at x 0, right at 70, attack at 480 - 151 = 329, jump at 416 raised
		// by 16, pause in the top-left corner at y 256.
		if(gameScreen.master.hudType == BUTTONS) {
			batch.draw(left, x, y,64,64);
			batch.draw(right, x + 70, y,64,64);
			batch.draw(pause, x, y + height - 64,64,64);
			batch.draw(attack, x + width - (64+87), y,64,64);
			batch.draw(jump, x + width - 64, y+16,64,64);
			renderHealth(0,0);
		}
		else if(mode == PAUSE || mode == RESTART || mode == MENU|| mode == WIN) {
		TextureRegion message = null;
		boolean question = false;
		
		switch(mode) {
			
		case PAUSE:
			message = pauseMessage;
			break;
			
		case RESTART: question = true; message = restartMessage;
		break;
		
		case MENU:question = true; message = menuMessage;
		break;
		
		case WIN:question = true; message = winMessage;
		break;}
		Rectangle mm = new Rectangle();
		mm.x = 15*units - 8* units;
		mm.y = 10*units-6*units;
		// From here units is 32, so the panel is 256x192 at ((480-256)/2, (320-192)/2) = (112,
		// 64).
		units = 32;
		batch.draw(background, x + ((15*units) - (8 * units))/2, y + ((10*units)-(6 * units))/2, 8 *units, 6 * units);
		// Messages start at x 3.5*32 = 112, the panel's left edge; ordinary ones are 256x64 at y
		// 192, the win message 256x128 at y 96.
		if(mode!= WIN) {
		batch.draw(message, 3.5f * units, 2*units + 4*units, 8 * units, 2 * units);
		}
		else {
			batch.draw(message, 3.5f * units, 2*units + 1*units, 8 * units, 4 * units);
		}
		// Question dialogs offer yes at (152, 80) and no at (264, 80); pause offers restart and
		// menu in the same spots; both put backToGame at (312, 200); win shows no buttons.
		if(question&&mode!=WIN) {
			batch.draw(yes, 3.5f * units +units*1.25f, 2*units + 0.5f * units, 64, 64);
			batch.draw(no, 3.5f * units + 7* units - 0.25f * units - 2 * units  , 2*units + 0.5f * units, 64, 64);
			batch.draw(backToGame, 3.5f * units + 7* units +1.25f*units - 2 * units  , 2*units + 4.25f * units, 64, 64);

		}
		else if(!question&&mode!=WIN) {
			batch.draw(restart, 3.5f * units + units*1.25f, 2*units + 0.5f * units, 64, 64);
			batch.draw(menu, 3.5f * units + 7* units - 0.25f * units-2 * units  , 2*units + 0.5f * units, 64, 64);
			batch.draw(backToGame, 3.5f * units + 7* units +1.25f*units -2 * units  , 2*units + 4.25f * units, 64, 64);

		}
	}
		batch.end();
		
	}
	
	public void dispose() {
		texture.dispose();
		batch.dispose();
	}
	/**
	 * Stacks one heart per health point down the left side, 30 pixels apart from y 162; health 2
	 * draws at y 162 and 132, and only the first three points are drawn.
	 */
	public void renderHealth(float x, float y) {
		int life = gameScreen.master.hero.health;
		x+=16;
		y+=162;
		for(int i = 0; i < life; i++) {
			if(i == 0) {
				batch.draw(health1,x, y - (i * 30), 32, 64);
			}
			if(i == 1) {
				batch.draw(health1,x, y - (i * 30), 32, 64);
			}
			if(i == 2) {
				batch.draw(health1,x, y - (i * 30), 32, 64);
			}
		}
	}
}
