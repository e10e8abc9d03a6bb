/*
 * Loads the game's sounds and plays collision-triggered effects in batches: other managers raise
 * the OnQueue flags during a frame, and update plays each raised sound once and clears every flag.
 * loadSounds must run before update or dispose, since the Sound fields stay null until it does.
 */
package com.wellator.badblasterlite.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {
	
	public int maxSounds;
	public int numSoundsOnQueue;
	private Master master;
	
	public Sound jump;
	
	public Sound normal;
	public Sound fast;
	public Sound wave;
	public Sound arc;
	public Sound spread;
	
	public Sound enemyHit;
	public Sound enemyDead;
	public Sound heroDead;
	public Sound heroHit1;
	public Sound heroHit2;
	public Sound enemyFire;
	public Sound vampireFire;
	
	public Sound pickup;
	
	public Sound selectup;
	public Sound selectdown;
	
	/**
	 * These flags act as a one-frame queue; raising one many times in a frame still yields a
	 * single playback.
	 */
	public boolean spreadOnQueue;
	public boolean enemyHitOnQueue;
	public boolean enemyDeadOnQueue;
	public boolean enemyFireOnQueue;
	
	public SoundManager(Master master){
		this.master = master;
		
		maxSounds = 4;
		numSoundsOnQueue = 0;
		
		spreadOnQueue = false;
		enemyHitOnQueue = false;
		enemyDeadOnQueue = false;
		enemyFireOnQueue = false;
	}
	
	public void update(){
		
		if(spreadOnQueue)
			spread.play();
		
		if(enemyHitOnQueue)
			enemyHit.play();
		
		if(enemyDeadOnQueue)
			enemyDead.play();
		
		// The enemy fire effect plays at half volume.
		if(enemyFireOnQueue)
			enemyFire.play(0.5f);

		// Clearing after playback means a flag raised later is played on the next update.
		numSoundsOnQueue = 0;
		
		spreadOnQueue = false;
		enemyHitOnQueue = false;
		enemyDeadOnQueue = false;
		enemyFireOnQueue = false;
	}
	
	public void loadSounds(){
		
		jump = Gdx.audio.newSound(Gdx.files.internal("sounds/jump.mp3"));
		
		normal = Gdx.audio.newSound(Gdx.files.internal("sounds/normal.mp3")); // Normal Projectile
		// fast, wave and arc load the same file as jump, yet each newSound call creates its own
		// Sound that must be disposed separately.
		fast = Gdx.audio.newSound(Gdx.files.internal("sounds/jump.mp3")); // Fast Projectile
		spread = Gdx.audio.newSound(Gdx.files.internal("sounds/spread.mp3")); // Spread Projectile
		wave = Gdx.audio.newSound(Gdx.files.internal("sounds/jump.mp3")); // Wave Projectile
		arc = Gdx.audio.newSound(Gdx.files.internal("sounds/jump.mp3")); // Arc Projectile
		
		enemyHit = Gdx.audio.newSound(Gdx.files.internal("sounds/enemyHit.mp3")); //Enemy Hit
		enemyDead = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion.mp3")); //Death
		heroDead = Gdx.audio.newSound(Gdx.files.internal("sounds/dead.mp3")); //Hero Dead
		
		heroHit1 = Gdx.audio.newSound(Gdx.files.internal("sounds/heroHit.mp3")); //Hero Hit
		heroHit2 = Gdx.audio.newSound(Gdx.files.internal("sounds/heroHit2.mp3")); //Hero Hit
		enemyFire = Gdx.audio.newSound(Gdx.files.internal("sounds/normal2.mp3")); // Enemy Fire
		vampireFire = Gdx.audio.newSound(Gdx.files.internal("sounds/vampireFire.mp3")); // Vampire Fire
		
		pickup = Gdx.audio.newSound(Gdx.files.internal("sounds/pickup.mp3"));
		
		selectup = Gdx.audio.newSound(Gdx.files.internal("sounds/selectup.mp3"));
		selectdown = Gdx.audio.newSound(Gdx.files.internal("sounds/selectdown.mp3"));
		
	}
	
	/**
	 * Releases every Sound created by loadSounds; none of them can be played afterwards.
	 */
	public void dispose(){
		jump.dispose();
		normal.dispose();
		fast.dispose();
		spread.dispose();
		wave.dispose();
		arc.dispose();
		enemyHit.dispose();
		enemyDead.dispose();
		heroDead.dispose();
		heroHit1.dispose();
		heroHit2.dispose();
		enemyFire.dispose();
		vampireFire.dispose();
		pickup.dispose();
		selectup.dispose();
		selectdown.dispose();
	}
}
