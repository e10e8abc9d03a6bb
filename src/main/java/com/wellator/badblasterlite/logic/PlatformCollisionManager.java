package com.wellator.badblasterlite.logic;

import com.badlogic.gdx.math.Rectangle;

public class PlatformCollisionManager {

	private Master master;

	private Rectangle feet;
	private boolean collision;
	
	public PlatformCollisionManager(Master master){
		this.master = master;
		
		// The feet are a copy of the hero bounds cut to one fifth of the height, so only the
		// bottom strip can land; a 40-pixel-tall hero gets 8-pixel feet.
		feet = new Rectangle(master.hero.bounds);
		feet.setHeight(feet.height / 5f);
	}
	
	public void update(float delta) {
		
		collision = false;
		int id = 0;
		
		// Skipped while the hero moves up, so a jump can pass up through a platform without
		// snapping onto it.
		if(!(master.hero.velocity.y > 0)) {
			feet.setPosition(master.hero.bounds.x, master.hero.bounds.y);
			
			for(int i = 0; i < master.platforms.size; i++) { // for each platform
				
				// Platforms of zero width are ignored.
				if(master.platforms.get(i).bounds.width != 0) {
					
					if(feet.overlaps(master.platforms.get(i).bounds)) { // hero feet collision
						
						// if direction is negative then switch horizontal direction of hero
						int direction = master.platforms.get(i).direction;
						
						master.hero.canJump = true;
						
						// Run Animation when moving on platform
						master.hero.state = master.hero.accel.x == 0 ? master.hero.IDLE : master.hero.RUN;
						
						// Mushroom platforms still hold the hero up but never set onPlatform or
						// carry him sideways; they are flagged returning below instead.
						if(master.platforms.get(i).type != master.platforms.get(i).MUSHROOM){
							id = i;
							collision = true;
						}
						
						master.hero.velocity.y = 0f; // Stop any downward velocity falling
						
						// move hero by height of platform so it will be on the platform's top
						master.hero.position.y = master.platforms.get(i).position.y + master.platforms.get(i).bounds.height - 1f;
						
						// if the platform's velocity is going down, accelerate hero down with platform
						if(master.platforms.get(i).velocity.y * direction < 0)
							master.hero.velocity.y += master.platforms.get(i).velocity.y * direction;
						
						if(master.platforms.get(i).type == master.platforms.get(i).MUSHROOM){
							master.platforms.get(i).returning = true;
						}
						
					}
					
					// collision is only ever set true within a call, so onPlatform ends true if
					// any non-mushroom platform was touched, and platform takes the signed x speed of
					// the last one.
					if(!collision){
						master.hero.onPlatform = false;
					}
					else if(collision){
						master.hero.onPlatform = true;
						master.hero.platform = master.platforms.get(id).velocity.x * master.platforms.get(id).direction;
					}
					
				}
			}
		}
	}
}
