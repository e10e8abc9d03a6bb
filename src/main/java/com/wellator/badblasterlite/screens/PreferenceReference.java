/*
 * Caches the player's progress, unlocked counts for the tech, jungle and mag level sets and the
 * number of worlds, backed by the libGDX preferences store named BadBlasterLite. The constructor
 * creates each key with 1 if absent and loads it; each write method clamps its value, persists it
 * with flush and updates the cached field, which other screens read directly.
 */
package com.wellator.badblasterlite.screens;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferenceReference {

	public Context context;
	public boolean r;
	public String lan;
	public Preferences prefs;
	
	public int techLevels = 1;
	public int jungLevels = 1;
	public int magLevels = 1;
	
	public int worlds = 1;
	
	public String string = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
	
	public int points;
	
	public PreferenceReference() {
		
		prefs = Gdx.app.getPreferences("BadBlasterLite");
		initializePreferences();
		
	}
	
	public void initializePreferences() {

		if(!prefs.contains("techlevels")) {
			
			prefs.putInteger("techlevels", 1);
			
		}
		
		prefs.flush();
		
		techLevels = prefs.getInteger("techlevels");
	
		if(!prefs.contains("junglevels")) {
			
			prefs.putInteger("junglevels", 1);
			
		}
		
		prefs.flush();
		
		jungLevels = prefs.getInteger("junglevels");
		
		if(!prefs.contains("maglevels")) {
			
			prefs.putInteger("maglevels", 1);
			
		}
		
		prefs.flush();
		
		magLevels = prefs.getInteger("maglevels");
		

		if(!prefs.contains("worlds")) {
			
			prefs.putInteger("worlds", 1);
			
		}
		
		prefs.flush();
		
		worlds = prefs.getInteger("worlds");
		
		prefs.flush();
		
		
	}
	
	/**
	 * Uses Android SharedPreferences and needs context set first; it writes 1 to every count
	 * before reading, so the fields end at 1.
	 */
	public void androidInit() {
		
		SharedPreferences pref = context.getSharedPreferences("BadBlasterLite", 0);
		SharedPreferences.Editor editor = pref.edit();
		editor.commit();
		
		editor.putInt("techlevels", 1);
		editor.putInt("junglevels", 1);
		editor.putInt("maglevels", 1);
		
		editor.putInt("worlds",1);
		
		editor.commit();
		
		techLevels = pref.getInt("techlevels", 1);
		jungLevels = pref.getInt("junglevels", 1);
		magLevels = pref.getInt("maglevels", 1);
		
		worlds = pref.getInt("worlds", 1);
	}
	
	public int getTechLevels() {
		return techLevels;
	}
	
	public int getJungLevels() {
		return jungLevels;
	}
	
	public int getMagLevels() {
		return magLevels;
	}

	public int getWorlds() {
		return worlds;
	}	
	
	/**
	 * Capped at 5, the number of tech level buttons.
	 */
	public void writeTechLevels(int levels) {
		if(levels > 5)
			levels = 5;
		prefs.putInteger("techlevels", levels);
		prefs.flush();
		techLevels = levels;
	}
	
	public void writeJungLevels(int levels) {
		// Going past 15 also adds a world, capped at 3 by writeWorlds; writeJungLevels(16) stores
		// 15 and raises worlds from 1 to 2.
		if(levels > 15) {
			levels = 15;
			writeWorlds(worlds + 1);
		}
		prefs.putInteger("junglevels", levels);
		prefs.flush();
		jungLevels = levels;
	}
	
	public void writeMagLevels(int levels) {
		if(levels> 15)
			levels = 15;
		prefs.putInteger("maglevels", levels);
		prefs.flush();
		magLevels = levels;
	}
	
	public void writeWorlds(int levels) {
		if(levels > 3)
			levels = 3;
		prefs.putInteger("worlds", levels);
		prefs.flush();
		worlds = levels;
	}
	
/**
 * Walks lan one character at a time, so lan must be set before the call.
 */
public void readString() {
		
		for(int i = 0; i < lan.length(); i++) {
			
			char tempChar = lan.charAt(i);
				
			
			switch(tempChar) {
			
			case 'a':
				break;
		}
			
		}
	
}

}
