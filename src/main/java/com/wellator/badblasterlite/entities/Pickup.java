/*
 * Describes a collectible at a fixed spot whose type is one of the codes HEALTH through GLOB; its
 * square bounds start at position and measure 24*hd, 72 with hd 3.
 */
package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Pickup {
    
    /**
     * Numbered differently from Gun's bullet codes, e.g. ARC is 1 here and 2 in Gun.
     */
    public final int HEALTH = 0;
    public final int ARC = 1;
    public final int WAVE = 2;
    public final int NORMAL = 3;
    public final int SPREAD = 4;
    public final int BOOMERANG = 5;
    public final int GLOB = 6;
    
    public int type;
    
    public float hd = 3.0f;
    
    public Vector2 position = new Vector2();
    public Rectangle bounds = new Rectangle();
    
    public Pickup(float x, float y, int type) {
        this.type = type;
        position.x = x;
        position.y = y;
        bounds.x = position.x;
        bounds.y = position.y;
        bounds.width = 24 * hd;
        bounds.height = 24 * hd;
    }
}
