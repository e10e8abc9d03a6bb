package com.wellator.badblasterlite.logic;

/**
 * Projectile hits are resolved in ProjectileCollisionManager, not here.
 */
public class ProjectileManager {

	private Master master;
	
	public ProjectileManager(Master master) {
		this.master = master;
	}

	public void update(float delta){
		
	}
	
	public void createHeroProjectile(float x, float y, int direction, int type, boolean friendly){
		
	}
}
