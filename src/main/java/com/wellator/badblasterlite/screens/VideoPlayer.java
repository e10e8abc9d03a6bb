/*
 * Stores the game object passed to its constructor, next to Android MediaPlayer, VideoView and
 * Context fields that the constructor leaves unset.
 */
package com.wellator.badblasterlite.screens;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.wellator.badblasterlite.BadBlaster;

public class VideoPlayer {
	
	public MediaPlayer mp;
	
	public VideoView vv; 
	
	public Context context;
	
	public BadBlaster bb;
	
	public VideoPlayer(BadBlaster badblaster){
		this.bb = badblaster;
	}

	public String getPackageName() {
		String p = null;
		
		System.out.println(p);
		return p;
	}
	
}
