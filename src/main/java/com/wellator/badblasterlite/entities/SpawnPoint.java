/*
 * Stores a fixed map coordinate as a vector, with no further behaviour.
 */
package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Vector2;

public class SpawnPoint {
	public Vector2 position = new Vector2();
	public SpawnPoint(float x, float y){
		position.x = x;
		position.y = y;	
	}
}
