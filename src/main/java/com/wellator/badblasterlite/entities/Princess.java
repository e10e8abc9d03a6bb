/*
 * Holds nothing but a position, set once by the constructor.
 */
package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Vector2;

public class Princess {
    
    public Vector2 position = new Vector2();
    
    public Princess(float x, float y) {
        position.x = x;
        position.y = y;
    }
}
