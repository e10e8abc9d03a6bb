/*
 * Each frame, keyboard keys and up to two touch pointers are turned either into hero movement,
 * jumps, shots and weapon cycling, or into pause-menu navigation, all by writing flags on the
 * shared Master, its hero and its gun. Touches are mapped onto a 480×320 virtual screen with y
 * counted from the bottom, and each on-screen button is a rectangle tested against both pointers.
 * Master.hudType selects the handling: BUTTONS for play, and PLAYOPTIONS, RMESSAGE, MMESSAGE and
 * DEADOPTIONS for menus and prompts. The constructor registers the instance as the input
 * processor, and update is meant to run once per frame.
 */
package com.wellator.badblasterlite.logic;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

public class InputManager extends InputAdapter {

	
	private Master master;

	public final int CONTROLS = 0;
	public final int GAMEOPTIONS = 1;
	
	/**
	 * True only on a frame where left or right movement was applied; update resets it first.
	 */
	public boolean move = false;

	/**
	 * Scales speeds: 3×60×20 = 3600 for horizontal acceleration and 3×60×0.8 = 144 as the
	 * jump-cancel speed cap.
	 */
	public float s = 3f;
	/**
	 * Raises the jump button's top edge to 80 and shifts the fire button left to x 329–393.
	 */
	public float buttonSpread = 16f;
	
	public int mode;

	/**
	 * Latches a menu press so that one held touch triggers one menu action; it clears on a frame
	 * where none of the three menu buttons is touched.
	 */
	public boolean down = false;

	/**
	 * Keeps the pause sound from repeating while the pause zone stays touched; it clears on return
	 * to play.
	 */
	public boolean pauseSoundPlayed = false;
	
	public InputManager(Master master){
		this.master = master;
		mode = CONTROLS;
		Gdx.input.setInputProcessor(this);
	}

	public void update(float delta) {
		
		//ontouch stuff
		move = false;
		if (master.hero.controllable == true){
		// no input while the hero is in the hurt state
		if (master.hero.state == master.hero.HIT){
			master.hero.accel.x = 0;
			return;
		}
		// Example: on a 960×640 screen, a touch at (100, 600) maps to x 50 and y 320 − 300 = 20,
		// which falls in the left strip near the bottom.
		float touch0X = (((float)Gdx.input.getX(0))/Gdx.graphics.getWidth()) * 480;
		float touch1X = (((float)Gdx.input.getX(1))/Gdx.graphics.getWidth()) * 480;
		float touch0Y = 320 - (((float)Gdx.input.getY(0))/Gdx.graphics.getHeight()) * 320;
		float touch1Y = 320 - (((float)Gdx.input.getY(1))/Gdx.graphics.getHeight()) * 320;
		boolean left = false, right = false, action = false, fire = false, restart = false, gameOptionsLoaded = false, backToGame = false, exitToMenu = false;
		// Both bounds are strict, so x exactly 70 counts as neither left nor right.
		if (((Gdx.input.isTouched(0)) && (touch0X < 70)) || ((Gdx.input.isTouched(1)) && (touch1X < 70))){
			left = true;
		}
		if (((Gdx.input.isTouched(0)) && (touch0X > 70 && touch0X < 180)) || ((Gdx.input.isTouched(1)) && (touch1X > 70 && touch1X < 180))){
			right = true;
		}
		if (((Gdx.input.isTouched(0)) && (touch0X > 416 && touch0X < 480) && (touch0Y < 64 + buttonSpread)) 
			|| ((Gdx.input.isTouched(1)) && (touch1X > 416 && touch1X < 480) && (touch1Y < 64 + buttonSpread))){
			action = true;
		}
		if (((Gdx.input.isTouched(0)) && (touch0X > 345 - buttonSpread && touch0X < 409 - buttonSpread) && (touch0Y < 64)) 
			|| ((Gdx.input.isTouched(1)) && (touch1X > 345 - buttonSpread && touch1X < 409 - buttonSpread) && (touch1Y < 64))){
			fire = true;
		}
		// This zone lies inside the left-move strip. Setting PLAYOPTIONS before the in-game check
		// keeps a pause tap from also moving the hero.
		if ((((Gdx.input.isTouched(0)) && (touch0X > 0 && touch0X < 70) && (touch0Y > 256 && touch0Y < 320)) 
			|| ((Gdx.input.isTouched(1)) && (touch1X > 0 && touch1X < 70) && (touch1Y > 256 && touch1Y < 320)))){
			gameOptionsLoaded = true;
		}
		if (((Gdx.input.isTouched(0)) && (touch0X > 152 && touch0X < 216) && (touch0Y > 80 && touch0Y < 112)) 
			|| ((Gdx.input.isTouched(1)) && (touch1X > 152 && touch1X < 216) && (touch1Y > 80 && touch1Y < 112))){
			restart = true;
		}
		if (((Gdx.input.isTouched(0)) && (touch0X > 312 && touch0X < 376) && (touch0Y > 200 && touch0Y < 264)) 
				|| ((Gdx.input.isTouched(1)) && (touch1X > 312 && touch1X < 376) && (touch1Y > 200 && touch1Y < 264))){
				backToGame = true;
			}
		if (((Gdx.input.isTouched(0)) && (touch0X > 264 && touch0X < 328) && (touch0Y > 80 && touch0Y < 112)) 
				|| ((Gdx.input.isTouched(1)) && (touch1X > 264 && touch1X < 328) && (touch1Y > 80 && touch1Y < 112))){
				exitToMenu = true;
			}
		// The sound plays only on the first frame of a pause tap.
		if ((gameOptionsLoaded == true) && (pauseSoundPlayed == false)){
			master.soundManager.selectup.play();
		}
		if (gameOptionsLoaded == true){
			pauseSoundPlayed = true;
			// pause menu
			master.hudType = master.PLAYOPTIONS;
		}
		// in game
		if (master.hudType == master.BUTTONS){


		// The sign flip makes the jump push away from reversed gravity; clearing canJump stops a
		// held key from jumping again.
		if ((Gdx.input.isKeyPressed(Keys.W) || (action == true)) && (master.hero.canJump == true)){
			master.hero.velocity.y = master.hero.maxSpeedY * (master.hero.gravityReversed ? -1 : 1);
			master.hero.canJump = false;
			master.soundManager.jump.play();
		}
		// Releasing the jump input (W on desktop, the touch button on Android) caps rising speed
		// at 144, or −144 with reversed gravity, so a short press gives a lower jump. This is
		// skipped during a vertical gravity shift, a gravity fall, or when jump cancel is
		// disabled.
		if (Gdx.app.getType() != Application.ApplicationType.Android){
			if (!Gdx.input.isKeyPressed(Keys.W) && (master.hero.vertGravityShift == false) && (master.hero.canJump == false)){
				if ((!master.hero.gravityReversed) && (master.hero.gravityFall == false) && (master.hero.jumpCancelEnabled == true)){
					if (master.hero.velocity.y > s * 60 * .8f){
						master.hero.velocity.y = s * 60 * .8f;
					}}
				else if (master.hero.gravityReversed && master.hero.gravityFall == false && master.hero.jumpCancelEnabled == true){
					if (master.hero.velocity.y < -s * 60 * .8f){
						master.hero.velocity.y = -s * 60 * .8f;
					}
				}
			}
		}
		else if (Gdx.app.getType() == Application.ApplicationType.Android){
			if (action == false && (master.hero.vertGravityShift == false) && (master.hero.canJump == false)){
				if ((!master.hero.gravityReversed) && (master.hero.gravityFall == false) && (master.hero.jumpCancelEnabled == true)){
					if (master.hero.velocity.y > s * 60 * .8f){
						master.hero.velocity.y = s * 60 * .8f;
					}}
				else if (master.hero.gravityReversed && master.hero.gravityFall == false && master.hero.jumpCancelEnabled == true){
					if (master.hero.velocity.y < -s * 60 * .8f){
						master.hero.velocity.y = -s * 60 * .8f;
					}
				}
			}
		}
		// direction -1 is left, 1 is right
		if (master.hero.state != master.hero.DEAD && (Gdx.input.isKeyPressed(Keys.A) || left == true)){
			master.hero.accel.x = -1 * s * 60 * 20;
			master.hero.direction = -1;
			move = true;
		}
		else if (master.hero.state != master.hero.DEAD && (Gdx.input.isKeyPressed(Keys.D) || right == true)){
			master.hero.accel.x = 1 * s * 60 * 20;
			master.hero.direction = 1;
			move = true;
		}
		else{
			master.hero.accel.x = 0;
		}
		// Fire is edge-triggered: canShoot stays false until J or the fire button is released, so
		// holding fires once. attackPressed must also be false, and this method never clears it.
		if ((Gdx.input.isKeyPressed(Keys.J) || fire == true) && (master.gun.attackPressed == false) && (master.gun.canShoot == true)){
			master.gun.attackPressed = true;
			master.gun.canShoot = false;
		}
		if (Gdx.app.getType() != Application.ApplicationType.Android){
			if (!Gdx.input.isKeyPressed(Keys.J) && (master.gun.canShoot == false)){
				master.gun.canShoot = true;
			}}
			else if (Gdx.app.getType() == Application.ApplicationType.Android){
				if (fire == false && (master.gun.canShoot == false)){
					master.gun.canShoot = true;
			}
		}
		// Weapon cycling uses the same release latch and is bound only to the keyboard.
		if (Gdx.input.isKeyPressed(Keys.I) && (master.gun.cyclePressed == false) && (master.gun.canCycle == true)){
			master.gun.cycle();
			master.gun.cyclePressed = true;
			master.gun.canCycle = false;
			
		}
		if (!Gdx.input.isKeyPressed(Keys.I) && (master.gun.canCycle == false)){
			master.gun.canCycle = true;
			master.gun.cyclePressed = false;
		}
		
		}
		// While latched, all menu handling is skipped until every menu button is released.
		if (down){
			if ((!backToGame && !restart && !exitToMenu)){
				down = false;
			}
			return;
		}
		// pause menu
		if (master.hudType == master.PLAYOPTIONS){
			// Returning to play re-arms the pause sound; the other two buttons open the exit or
			// restart confirmation prompt.
			if ((backToGame == true) && (down == false)){
				master.soundManager.selectdown.play();
				pauseSoundPlayed = false;
				master.hudType = master.BUTTONS;
			}
			else if ((exitToMenu == true) && (down == false)){
				master.soundManager.selectup.play();
				master.hudType = master.MMESSAGE;
			}
			else if ((restart == true) && (down == false)){
				master.soundManager.selectup.play();
				master.hudType = master.RMESSAGE;
			}
			if (backToGame || exitToMenu || restart){
				down = true;
			}
		}
		else if (master.hudType == master.DEADOPTIONS){
			// This state neither reads nor sets the latch, so the flags are set again on every
			// frame the button is held.
			if (exitToMenu){
				master.backButton = true;
			}
			else if (restart){
				master.restartLevel = true;
			}
		}
		// restart prompt
		else if (master.hudType == master.RMESSAGE){
			// In this prompt the restart zone confirms the restart and the exit zone goes back to
			// the pause menu.
			if ((backToGame == true) && (down == false)){
				master.soundManager.selectdown.play();
				pauseSoundPlayed = false;
				master.hudType = master.BUTTONS;
			}
			else if ((restart == true) && (down == false)){
				master.soundManager.selectup.play();
				pauseSoundPlayed = false;
				master.restartLevel = true;
			}
			else if ((exitToMenu == true)){
				master.soundManager.selectdown.play();
				master.hudType = master.PLAYOPTIONS;
			}
			if (backToGame || exitToMenu || restart){
				down = true;
			}
		}
		// exit prompt
		else if (master.hudType == master.MMESSAGE){
			// Here the restart-position button confirms leaving through backButton, and the exit
			// zone goes back to the pause menu.
			if ((backToGame == true) && (down == false)){
				master.soundManager.selectdown.play();
				pauseSoundPlayed = false;
				master.hudType = master.BUTTONS;
			}
			else if ((restart == true) && (down == false)){
				master.soundManager.selectup.play();
				master.backButton = true;
			}
			else if ((exitToMenu == true)){
				master.soundManager.selectdown.play();
				master.hudType = master.PLAYOPTIONS;
			}
			if (backToGame || exitToMenu || restart){
				down = true;
			}
		}
		}
		else {
			// Without control, horizontal acceleration is cleared so the hero does not keep
			// sliding.
			master.hero.accel.x = 0;
		}
		
	}

	
}
