/*
 * Owns the music track for one game level, loaded from the music folder by file name.
 * initializeMusic starts it looping and sets the game screen's musicPlaying flag; stopMusic stops
 * and releases it, after which playWin swaps in the win track, played once.
 */
package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class MusicPlayer {
	
	private GameScreen gameScreen;
	private String music;
	
	public Music track;
	
	public MusicPlayer(GameScreen gameScreen, String music) {
		
		this.gameScreen = gameScreen;
		this.music = music;
		track = Gdx.audio.newMusic(Gdx.files.internal("music/" +  this.music));
		
		
	}
	
	public void initializeMusic() {
		
		track.setLooping(true);
		track.play();
		
		gameScreen.musicPlaying = true;
	}
	
	public void stopMusic() {
		track.stop();
		track.dispose();
	}
	
	/**
	 * Replaces track without releasing the old track. Call stopMusic first.
	 */
	public void playWin() {
		track = Gdx.audio.newMusic(Gdx.files.internal("music/bbwin.mp3"));
		track.setLooping(false);
		track.play();
	}

}
