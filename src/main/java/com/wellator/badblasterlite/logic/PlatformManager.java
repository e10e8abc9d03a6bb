/*
 * Steps every platform in the master's list forward by the frame delta through each platform's own
 * update.
 */
package com.wellator.badblasterlite.logic;

public class PlatformManager {

private Master master;
	
	public PlatformManager(Master master){
		this.master = master;
	}
	
	public void update(float delta){
		
		for(int i = 0; i < master.platforms.size; i++)
			master.platforms.get(i).update(delta);
	}
	
}
