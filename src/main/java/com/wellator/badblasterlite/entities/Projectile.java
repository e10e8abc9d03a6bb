/*
 * Models one shot fired by the player (friendly) or an enemy, with its movement pattern chosen by
 * an integer type code. A constructor places the shot relative to the shooter and sets per-type
 * speed, starting velocity and lifeDistance. Each frame update(dt) advances stateTime, moves the
 * shot along the pattern for its type, and copies the new position into bounds. A separate
 * onTimeOut flag, once raised, is cleared by update after timeOut seconds.
 */
package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Projectile {
	public Vector2 velocity = new Vector2();
	public Vector2 position = new Vector2();
	public Rectangle bounds = new Rectangle();
	/**
	 * When raised, update counts timer up and lowers this again once timer passes timeOut (0.3 s),
	 * resetting timer to 0.
	 */
	public boolean onTimeOut = false,
			friendly;
	public float stateTime,
		startX,
		startY;
	public float timer;
	public int direction,
		type;
	public final int
	//TYPES
	NORMAL = 0,
	FAST = 1,
	ARC = 2,
	WAVE = 3,
	WAVE_COMPLIMENT = 100,
	SPREAD = 4,
	SPREAD_COMPLIMENT_A = 200,
	SPREAD_COMPLIMENT_B = 300,
	SPREAD_COMPLIMENT_C = 201,
	SPREAD_COMPLIMENT_D = 301,
	BOOMERANG = 5,
	RIPPER = 6,
	GLOB = 7,
	GLOB_COMPLIMENT = 400,
	
	//ENEMY SHOT TYPES
	ENEMY_STANDARD = -1,
	
	SPRAY_LEFT = -2,
	SPRAY_LEFT_UP = -3,
	SPRAY_UP = -4,
	SPRAY_RIGHT_UP = -5,
	SPRAY_RIGHT = -6,
	SPRAY_RIGHT_DOWN = -7,
	SPRAY_DOWN = -8,
	SPRAY_LEFT_DOWN = -9,
	
	FAST_DOWN = -10,
	GRAVITY = -11,
	
	
	/////FASTER VERSIONS (TYPE -1*10)
	FSPRAY_LEFT = -20,
	FSPRAY_LEFT_UP = -30,
	FSPRAY_UP = -40,
	FSPRAY_RIGHT_UP = -50,
	FSPRAY_RIGHT = -60,
	FSPRAY_RIGHT_DOWN = -70,
	FSPRAY_DOWN = -80,
	FSPRAY_LEFT_DOWN = -90;
	
	/**
	 * Applied once in the constructor to FAST shots; update then scales them by a further 1.5.
	 */
	private float fastFactor = 1.2f;
	public float hd = 3;
	/**
	 * Base speed of 360 with hd = 3; per-type velocities below are fractions or multiples of it.
	 */
	public float standard = hd*120 ;
	/**
	 * Default range of 360, replaced in the constructor for several types.
	 */
	public float lifeDistance = hd*120;
	public float timeOut 	 = 0.3f;
	public float gy;
	public float gx;

	public Projectile(float x, float y, float tx, float ty, int dir, int type, boolean isFriendly) {
		// Right-facing shots start 32 units further right; every shot starts 18 units up, with a
		// fixed 10x10 box.
		position.x = x + (dir > 0 ? 32:0);
		position.y = y + 18;
		direction = dir;
		this.type = type;
		friendly = isFriendly;
		bounds.x = position.x;
		bounds.y = position.y ;
		bounds.height = 10;
		bounds.width = 10;
		startY = y;
		startX = x;
	}
		
	public Projectile(float x, float y, int dir, int type, boolean isFriendly) {
		position.x = x ;
		position.y = y ;
		direction = dir;
		this.type = type;
		friendly = isFriendly;
		// Enemy shots are offset from the shooter by hd multiples: dir 0 adds 48 to both axes, dir
		// > 0 adds 96 to x, and any non-zero dir adds 30 to y.
		if (!isFriendly) {
			if (dir == 0) {
				position.y += 16*hd ;
				position.x += 16  * hd;
			}
			else if (dir > 0) position.x += 32 *hd;
			if (dir != 0) position.y += 10 *hd;
		}
		bounds.x = position.x;
		bounds.y = position.y ;
		bounds.height = hd*7;
		bounds.width =  hd*7;
		
		startY = y;
		// For non-positive dir, startX is the far edge of the 21-wide box (x + 21).
		startX = (dir > 0?x:x+bounds.width) ;
		// Example: ARC starts with vy = 1080, BOOMERANG with vx = 720*dir and range 720, FAST has
		// standard 432 and range 720.
		if (type == ARC) velocity.y = standard*3;
		else if (type == GRAVITY) velocity.y = standard*1.5f;
		else if (type ==BOOMERANG) {velocity.x = standard*direction*2; this.lifeDistance=240*hd;}
		else if (type == GLOB || type == GLOB_COMPLIMENT) {this.velocity.x = this.direction*standard; lifeDistance = 140*hd; if (type == GLOB_COMPLIMENT) position.x -= bounds.width;}
		else if (type == WAVE || type == WAVE_COMPLIMENT) this.lifeDistance = hd*80;
		else if (type == FAST) {standard*=fastFactor;this.lifeDistance = 240 * hd;}
		else if (type == SPREAD||type == SPREAD_COMPLIMENT_A ||type == SPREAD_COMPLIMENT_B||type == SPREAD_COMPLIMENT_C || type == SPREAD_COMPLIMENT_D) {this.lifeDistance = 65 * hd;}
		else if (this.type == FSPRAY_LEFT || this.type == FSPRAY_LEFT_UP || this.type == FSPRAY_UP || this.type == FSPRAY_RIGHT_UP || this.type == FSPRAY_RIGHT || this.type == FSPRAY_RIGHT_DOWN || this.type == FSPRAY_DOWN || this.type == FSPRAY_LEFT_DOWN){
			// Maps each fast spray code to its base spray code, e.g. -20 / 10 = -2 (SPRAY_LEFT),
			// while standard rises to 540 so that shot moves at 135 instead of 90.
			this.type /= 10; //normalize types
			standard *= 1.5f;
		}
	}
	
	public void update(float dt) {
		stateTime += dt;
		// Each type branch sets velocity and advances position by velocity*dt, apart from the
		// types whose y is set directly from a sine of stateTime.
		if (type == NORMAL) 
		{
			velocity.x = direction * standard;
			this.position.x += velocity.x*dt; 
		}
		
		if (type == FAST) 
		{
			// With the constructor's 1.2 factor, a FAST shot moves at 360*1.2*1.5 = 648 per
			// second.
			velocity.x = direction * standard*1.5f;
			this.position.x += velocity.x*dt; 
		}
		
		if (type == ARC) 
		{
			velocity.x = direction * standard/1.5f; 
			this.position.x += velocity.x * dt;
			// Constant downward pull of 3600 per second squared, so an ARC shot starting at vy
			// 1080 peaks after 0.3 s.
			velocity.y -= standard*10 * dt;
			this.position.y += velocity.y*dt;
		}
		
		if (type == WAVE) 
		{
			velocity.x = direction * standard; 
			this.position.x += velocity.x *dt;
			// y swings up to 105 above and below startY at 10 radians per second; WAVE_COMPLIMENT
			// uses the opposite sign so the pair mirror each other.
			this.position.y = (float) (startY + 35*hd * Math.sin(stateTime * 10));
		}
		if (type == WAVE_COMPLIMENT) 
		{
			velocity.x = direction * standard; 
			this.position.x += velocity.x *dt;
			this.position.y = (float) (startY - 35*hd * Math.sin(stateTime * 10));
		}
		
		if (type == SPREAD)
		{
			velocity.x = direction * standard;
			this.position.x += velocity.x *dt;
		}
		if (type == SPREAD_COMPLIMENT_A)
		{
			velocity.x = direction * standard;
			this.position.x += velocity.x *dt;
			// Vertical drift of 108 per second against 360 horizontal; the C and D variants drift
			// at 54, so the five spread shots fan out.
			velocity.y = standard*3 / 10;
			this.position.y += velocity.y * dt;
		}
		if (type == SPREAD_COMPLIMENT_B)
		{
			velocity.x = direction * standard;
			this.position.x += velocity.x *dt;
			velocity.y = -standard*3 / 10;
			this.position.y += velocity.y * dt;
		}
		if (type == SPREAD_COMPLIMENT_C)
		{
			velocity.x = direction * standard;
			this.position.x += velocity.x *dt;
			velocity.y = standard*1.5f / 10;
			this.position.y += velocity.y * dt;
		}
		if (type == SPREAD_COMPLIMENT_D)
		{
			velocity.x = direction * standard;
			this.position.x += velocity.x *dt;
			velocity.y = -standard*1.5f / 10;
			this.position.y += velocity.y * dt;
		}
		if (type == ENEMY_STANDARD)
		{
			velocity.x = direction * standard/2; velocity.y = 0;
			this.position.x += velocity.x *dt;
			this.position.y += velocity.y *dt;
		}
		if (type == SPRAY_LEFT)
		{
			velocity.x = -standard/4; velocity.y = 0;
			this.position.x += velocity.x *dt;
			this.position.y += velocity.y *dt;
		}
		if (type == SPRAY_LEFT_UP)
		{
			// Diagonal spray components are 7/40 of standard each (63 with standard 360), close to
			// the 90 of the straight sprays scaled by 1/sqrt(2).
			velocity.x = -standard*7/40; velocity.y = standard*7/40;
			this.position.x += velocity.x *dt;
			this.position.y += velocity.y *dt;
		}
		if (type == SPRAY_UP)
		{
			velocity.x = 0; velocity.y = standard/4;
			this.position.x += velocity.x * dt;
			this.position.y += velocity.y * dt;
		}
		if (type == SPRAY_RIGHT_UP)
		{
			velocity.x = standard*7/40; velocity.y = standard*7/40;
			this.position.x += velocity.x * dt;
			this.position.y += velocity.y * dt;
		}
		if (type == SPRAY_RIGHT)
		{
			velocity.x = standard/4; velocity.y = 0;
			this.position.x += velocity.x * dt;
			this.position.y += velocity.y * dt;
		}
		if (type == SPRAY_RIGHT_DOWN)
		{
			velocity.x = standard*7/40; velocity.y = -standard*7/40;
			this.position.x += velocity.x * dt;
			this.position.y += velocity.y * dt;
		}
		if (type == SPRAY_DOWN || type == FSPRAY_DOWN)
		{
			velocity.x = 0; velocity.y = -standard/4;
			this.position.x += velocity.x * dt;
			this.position.y += velocity.y * dt;
		}
		if (type == SPRAY_LEFT_DOWN)
		{
			velocity.x = -standard*7/40; velocity.y = -standard*7/40;
			this.position.x += velocity.x * dt;
			this.position.y += velocity.y * dt;
		}
		if (type == FAST_DOWN)
		{
			velocity.x = 0; velocity.y = -standard;
			this.position.x += velocity.x *dt;
			this.position.y += velocity.y *dt;
		}
		if (type == GLOB )
		{
			if (direction > 0) {
				globRight(dt);
			}
			else {globLeft(dt);
			}
		}
		if (type == GLOB_COMPLIMENT )
		{
			if (direction > 0) {
				globRight(dt);
			}
			else {globLeft(dt);
			}
		}
		if (type == GRAVITY )
		{
			velocity.x = 0; 
			this.position.x+=velocity.x*dt; 
			velocity.y -= standard*10 *dt;
			this.position.y += velocity.y*dt;
		}
		if (type ==BOOMERANG) 
		{
			// Velocity is reduced by 1080*dir per second, so a BOOMERANG launched at 720 reverses
			// after about 0.67 s; y sways 15 units on a slow sine.
			velocity.x -= direction * standard*3 * dt; 
			this.position.x+=velocity.x*dt; 
			this.position.y = (float) (startY - 15 * Math.sin(stateTime));
		}
		// Bounds follow position only here, so a collision check after update sees the new place.
		bounds.x = this.position.x;
		bounds.y = this.position.y;
		if (onTimeOut) {
			timer+=dt;
			if (timer > timeOut){
				onTimeOut = false;
				timer = 0;
			}
		}
	}
	/**
	 * Sets range to 100 and derives gx (also copied to gy) from standard and the horizontal gap
	 * only, e.g. gap 100 gives 0.7092199 * sqrt(36000), about 134.6.
	 */
	public float initializeGlob(float ox, float oy, float tx, float ty, int dir) {
		lifeDistance = 100;
		float xDis = Math.abs(tx-ox);
		gx = 0.7092199f * (float) Math.sqrt(standard*xDis);
		gy = gx;
		return gy;
	}
	
	/**
	 * Adds a sine offset of up to 3 units to x on every call, on top of velocity, while y swings
	 * 30 around startY; GLOB and its compliment move with opposite signs.
	 */
	public void globRight(float dt) {
		if (type == GLOB) {
			position.x = (float) (position.x-hd*Math.sin(stateTime*10));this.position.x+=velocity.x*dt;
			this.position.y = (float) (startY - 10*hd * Math.sin(stateTime*10));
		}
		else{position.x = (float) (position.x+hd*Math.sin(stateTime*10));this.position.x+=velocity.x*dt;
		this.position.y = (float) (startY + 10*hd * Math.sin(stateTime*10));}
	}
	
	/**
	 * Mirror of globRight for left-facing shots: the x wobble keeps the same sign, and only the y
	 * swing is reversed.
	 */
	public void globLeft(float dt) {
		if (type == GLOB) {
			position.x = (float) (position.x-hd*Math.sin(stateTime*10));this.position.x+=velocity.x*dt;
			this.position.y = (float) (startY + 10*hd * Math.sin(stateTime*10));
		}
		else {position.x = (float) (position.x+hd*Math.sin(stateTime*10));this.position.x+=velocity.x*dt;
			this.position.y = (float) (startY - 10*hd * Math.sin(stateTime*10));}
	}
}
