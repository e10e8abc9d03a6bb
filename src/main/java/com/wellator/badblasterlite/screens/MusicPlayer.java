package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * Loads the named track from music/ on construction. Playback starts only in initializeMusic.
 */
public class MusicPlayer {
	
	private GameScreen gameScreen;
	private String music;
	
	public Music testMusic;
	
	public MusicPlayer(GameScreen gameScreen, String music) {
		
		this.gameScreen = gameScreen;
		this.music = music;
		testMusic = Gdx.audio.newMusic(Gdx.files.internal("music/" +  this.music));
		
		
	}
	
	public void initializeMusic() {
		
		testMusic.setLooping(true);
		testMusic.play();
		
		gameScreen.musicPlaying = true;
	}
	
	public void stopMusic() {
		testMusic.stop();
		testMusic.dispose();
	}
	
	/**
	 * Replaces testMusic without releasing the old track. Call stopMusic first.
	 */
	public void playWin() {
		testMusic = Gdx.audio.newMusic(Gdx.files.internal("music/bbwin.mp3"));
		testMusic.setLooping(false);
		testMusic.play();
	}

}
