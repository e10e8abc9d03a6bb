/*
 * Holds the menu music track and the positive sound shared between menu screens. loadAudio starts
 * the looping menu theme and sets audioLoaded, which screens check before loading again;
 * loadEndMusic and reloadMusic swap the track in place, stopping and releasing the old one first.
 */
package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MenuAudio {
		
		public Music music;
		public Sound negative;
		public Sound positive;
		public boolean audioLoaded = false;
		
		public void loadAudio() {
			loadMusic();
			loadSounds();
			audioLoaded = true;
		}
		
		public void loadMusic() {
			music = Gdx.audio.newMusic(Gdx.files.internal("music/bbbegin.mp3"));
			music.setLooping(true);
			music.play();
			
		}
		
		public void loadSounds() {
			positive = Gdx.audio.newSound(Gdx.files.internal("sounds/pickup.mp3"));
		}
		
		/**
		 * Old music and sound are freed only when loaded, then loaded fresh; the end track is not
		 * set to loop.
		 */
		public void loadEndMusic() {
			if(audioLoaded) {
				music.stop();
				music.dispose();
				positive.dispose();
			} 
			loadSounds();
			audioLoaded = true;
			music = Gdx.audio.newMusic(Gdx.files.internal("music/bbend.mp3"));
			music.play();
			

		}
		public void reloadMusic() {
			music.stop();
			music.dispose();
			music = Gdx.audio.newMusic(Gdx.files.internal("music/bbbegin.mp3"));
			music.setLooping(true);
			music.play();
			
		}
		
		public void dispose() {
			disposeMusic();
			disposeSounds();
		}
		
		public void disposeMusic() {
			
			music.dispose();
			positive.dispose();
		}
		
		public void disposeSounds() {
			
		}

}
