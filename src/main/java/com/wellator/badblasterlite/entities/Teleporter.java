/*
 * Holds one square teleport pad 60 units wide (s*20) at its creation point, with char codes for
 * its type and movement, an id, and a twin location. twin starts at the origin with hasTwin false
 * until a caller assigns them; the constants list the accepted codes.
 */
package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Teleporter {
	public Vector2 position = new Vector2();
	public Vector2 twin = new Vector2();
	public Rectangle bounds = new Rectangle();
	public final char 
	
	CONTINUOUS = 'c'
	,
	FLIP = 'f',
	VERT = 'v',
	HOR = 'h',
	STILL = 's';
	
	public boolean hasTwin = false,
			active = true;
	public char id,
		type, movement;
	/**
	 * startingX and startingY keep the creation point, and stateTime and animTime start at 0 for
	 * later timing.
	 */
	public float startingY,
		startingX, 
		stateTime, animTime,
		s = 3;
	
	public Teleporter(float x, float y, char movement, char type, char id) {
		this.id = id;
		this.type = type;
		this.movement= movement;
		startingX = x;
		startingY = y;
		stateTime = 0; 
		animTime = 0;
		
		this.position.x = x;
		this.position.y = y;
		
		bounds.x = this.position.x;
		bounds.y = this.position.y;
		bounds.width = s*20;
		bounds.height = s*20;
		
	}
	
}
