/*
 * Runs a platform that slides back and forth, or a mushroom that appears and vanishes. The
 * constructor picks an initializer by type: 1 and 10 take the vertical stats from
 * PlatformStatBook, 2 and 20 the horizontal ones, and 28 builds a mushroom. update() moves sliding
 * kinds along velocity and reverses them every resetTime seconds. A mushroom has full bounds while
 * direction is 1 and zero bounds while it is -1. Its cycle runs only while returning is true,
 * which its initializer leaves false.
 */
package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Platform {
    
    public Vector2 position = new Vector2();
    public Vector2 velocity = new Vector2();
    
    public float hd = 3.0f;
    
    public final int VERTICAL = 1;
    public final int HORIZONTAL = 2;
    public final int CLOCKWISE = 3;
    public final int COUNTERCLOCKWISE = 4;
    public final int MUSHROOM = 28;
    
    public float resetTime;
    public float stateTime;
    public int type;
    public int direction;
    public boolean returning = false;

    
    public Rectangle bounds = new Rectangle();

    public Platform(float x, float y, int type) {
        this.type = type;
        position.x = x;
        position.y = y;
        bounds.x = position.x;
        bounds.y = position.y;
        
        // A type with no matching case keeps zero-sized bounds and zero velocity.
        switch (type) {
            case VERTICAL:
                initializeVertical();
                break;
            case HORIZONTAL:
                initializeHorizontal();
                break;
            case CLOCKWISE:
                initializeClockwise();
                break;
            case COUNTERCLOCKWISE:
                initializeCounterclockwise();
                break;
            case 10:
                initializeVertical();
                break;
            case 20:
                initializeHorizontal();
                break;
            case MUSHROOM:
                initializeMushroom();
                break;
        }
    }

    public void update(float delta) {
        if (type == MUSHROOM) {
            mushroomUpdate(delta);
        } else {
            // direction is rebuilt from returning every frame, so a value set elsewhere is
            // overwritten for sliding platforms.
            if (returning) {
                direction = -1;
            } else {
                direction = 1;
            }
            this.position.x += this.direction * this.velocity.x * delta;
            this.position.y += this.direction * this.velocity.y * delta;
            this.bounds.x = this.position.x;
            this.bounds.y = this.position.y;
            this.stateTime += delta;
            
            // Example: vertical speed 40*3 = 120 per second over RESET_TIME 2.5 seconds covers 300
            // before reversing, then the same 300 back.
            if (stateTime > resetTime) {
                stateTime = 0;
                this.returning = !this.returning;
            }
        }
    }
    
    public void mushroomUpdate(float delta) {
        // Bounds follow direction before the timers run, so a change of direction shows in bounds
        // only on the next update.
        if (direction == 1) {
            bounds.width = hd * 30/2;
            bounds.height = hd * 10;
        } else if (direction == -1) {
            bounds.width = 0;
            bounds.height = 0;
        }
        if (returning) {
            stateTime += delta;
            // With RESET_TIME 2.5 the mushroom stays out 0.5 seconds, then stays hidden 2.5
            // seconds before returning clears; the reset stateTime of 0 keeps the second check
            // from firing in the same call.
            if (stateTime > resetTime *1/5 && direction == 1) {
                direction = -1;
                stateTime = 0;
            }
            if (direction == -1 && stateTime > resetTime) {
                direction = 1;
                stateTime = 0;
                returning = false;
            }
        }
       
    }
    
    public void initializeVertical() {
        velocity.x = hd * PlatformStatBook.VERTICAL_SPEED_X;
        velocity.y = hd * PlatformStatBook.VERTICAL_SPEED_Y;
        bounds.width = hd * PlatformStatBook.VERTICAL_WIDTH;
        bounds.height = hd * PlatformStatBook.VERTICAL_HEIGHT;
        resetTime = PlatformStatBook.RESET_TIME;
        // Types 10 and 20 share the plain setup but start in the returning phase, moving with
        // direction -1 first.
        if (type == 10) {
            returning = true;
        }
    }


    public void initializeHorizontal() {
        velocity.x = hd * PlatformStatBook.HORIZONTAL_SPEED_X;
        velocity.y = hd * PlatformStatBook.HORIZONTAL_SPEED_Y;
        bounds.width = hd * PlatformStatBook.HORIZONTAL_WIDTH;
        bounds.height = hd * PlatformStatBook.HORIZONTAL_HEIGHT;
        resetTime = PlatformStatBook.RESET_TIME;
        if (type == 20) {
            returning = true;
        }
    }

    public void initializeClockwise() {
    }

    public void initializeCounterclockwise() {

    }
    
    /**
     * With hd 3 the box is 45 by 30, and direction 1 makes the mushroom start with full bounds.
     */
    public void initializeMushroom() {
        bounds.width = 30 * hd / 2;
        bounds.height = 10 * hd;
        velocity.x = 0;
        velocity.y = 0;
        direction = 1;
        resetTime = PlatformStatBook.RESET_TIME;
    }
}
