/*
 * Runs the level's flow once per update: the back button, restart requests, goal contact and hero
 * death. After the goal is reached, it only waits for the music player's track to stop, then opens
 * the slideshow after the last level or level select otherwise. goalReached and exit are never
 * cleared, so once either is set the in-level checks stop for good. Calling update after nullify
 * fails because gameScreen is null.
 */
package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class GameScreenSetter {
	
	private GameScreen gameScreen;
	private boolean goalReached;
	private boolean beatLastLevel = false;
	private boolean exit;

	public GameScreenSetter(GameScreen gameScreen){
		this.gameScreen = gameScreen;
		goalReached = false;	
		exit = false;
	}

	public void update(){
		// After the goal, the screen stays until track is no longer playing, then it switches.
		if(goalReached){
			// The switch is delayed while the track still plays, so the win sound started in
			// checkGoal can finish first.
			if(!gameScreen.musicPlayer.track.isPlaying()){
				if(!beatLastLevel){
				    backToLevelSelect();
				}
				if(beatLastLevel){
					beginSlideShow();
				}
			}
		}else{
			if(gameScreen.master.backButton){
				gameScreen.musicPlayer.stopMusic();
				// The object lists are cleared before the screen is replaced.
				killAll();
                ((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreenTech(gameScreen.bb, new MenuAudio()));
                // Keeps the restart, goal and death checks from running in this call or any later
                // one.
                exit = true;
			}
			if(!exit){
				if(gameScreen.master.restartLevel){
					restartLevel();
				}	
				checkGoal();
				if(!goalReached && !exit){
					// Death is not checked in the frame the goal is reached, so a hero with no
					// health who touches the goal still wins.
					checkDeath();
				}
			}
		}
	}

	public void checkGoal(){
		//check if hero has touched the goal
		if(gameScreen.master.hero.bounds.overlaps(gameScreen.master.goal.bounds)){
			killAll();
			goalReached = true;
			//stop the level music and play the winning sound
			gameScreen.musicPlayer.stopMusic();
			gameScreen.musicPlayer.playWin();
			gameScreen.master.hudType = gameScreen.master.WMESSAGE;
			adjustPreferences();
		}
	}
	
	public void checkDeath(){
		//check if hero has died
		if(gameScreen.master.hero.health <= 0){
			// heroDead runs on every update while health is 0 or less, and the level restarts only
			// once dieTime goes above 3.
			gameScreen.master.heroHitManager.heroDead(); //player dies
			if(gameScreen.master.hero.dieTime > 3){
				restartLevel();
			}
		}		
	}
	
	public void restartLevel(){//restart the level
		// Clearing first means loadObjects and loadEnemies start from empty lists instead of
		// adding to what is left. It also resets the gun to NORMAL.
		killAll();
		gameScreen.master.hudType = gameScreen.master.BUTTONS; //remove restart level warning
		gameScreen.master.restartLevel = false;        //remove restart level command
		loadAll();                         //restart all stats for the new level
	}
	
	public void killAll(){
		gameScreen.master.enemies.clear();
		gameScreen.master.bombs.clear();
		gameScreen.master.pickups.clear();
		gameScreen.master.projectiles.clear();
		gameScreen.master.platforms.clear(); 
		gameScreen.master.gun.type = gameScreen.master.gun.NORMAL;
	}
	
	public void loadAll(){
		gameScreen.master.loadObjects();
		gameScreen.master.loadEnemies();
		gameScreen.master.tileSwapperManager.rebuildTiles();
		// The hero's position is copied from the spawn point, then setDefaultValues resets the
		// hero's other stats.
		gameScreen.master.hero.position.set(gameScreen.master.spawnPoint.position);
		gameScreen.master.hero.setDefaultValues();
	}
	
	public void adjustPreferences(){//unlock next level
		// worldType below 20 unlocks tech levels, 21 to 29 unlocks jungle levels and 31 to 39
		// unlocks mag levels. Exactly 20, 30, or 40 and above unlock nothing. A level is unlocked
		// only when levelID equals the stored count, so with a count of 3, beating level 3 writes
		// 4, while replaying level 2 changes nothing.
		if(gameScreen.worldType < 20){
			if(gameScreen.levelID == gameScreen.bb.pr.getTechLevels()){
				gameScreen.bb.pr.writeTechLevels(gameScreen.bb.pr.getTechLevels()+1);
			}
		}else if(gameScreen.worldType < 30 && gameScreen.worldType > 20){
			if(gameScreen.levelID == gameScreen.bb.pr.getJungLevels()){
				gameScreen.bb.pr.writeJungLevels(gameScreen.bb.pr.getJungLevels()+1);
			}
		}else if(gameScreen.worldType < 40 && gameScreen.worldType > 30){
			if(gameScreen.levelID == gameScreen.bb.pr.getMagLevels()){
				gameScreen.bb.pr.writeMagLevels(gameScreen.bb.pr.getMagLevels()+1);
			}
		}
		// Only the last level leads to the slideshow instead of level select.
		if(gameScreen.worldType == gameScreen.LASTLEVEL){
			// This is read by update once the win track stops.
			beatLastLevel = true;
		}
	}
	
	public void beginSlideShow(){
		((Game)Gdx.app.getApplicationListener()).setScreen(new SlideShow(gameScreen.bb,new MenuAudio()));
	}
	
	public void backToLevelSelect(){
		// Every matching range opens LevelScreenTech with a new MenuAudio.
		if(gameScreen.worldType < 20){
	        ((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreenTech(gameScreen.bb, new MenuAudio()));
		}else if(gameScreen.worldType < 30 && gameScreen.worldType > 20){
	        ((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreenTech(gameScreen.bb, new MenuAudio()));
		}else if(gameScreen.worldType < 40 && gameScreen.worldType > 30){
	        ((Game)Gdx.app.getApplicationListener()).setScreen(new LevelScreenTech(gameScreen.bb, new MenuAudio()));
		}
	}
	
	public void nullify(){
		gameScreen.master = null;
		gameScreen = null;
	}
}
