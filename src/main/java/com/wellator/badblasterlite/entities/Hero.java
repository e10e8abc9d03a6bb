/*
 * Holds a player character's physics and state. update() applies gravity (its sign flipped by
 * gravityReversed), horizontal acceleration, damping and speed caps to velocity. It also runs the
 * spawn and post-hit immunity timers, then picks RUN, IDLE or JUMP from the motion. update() never
 * changes position or bounds. setDefaultValues() restores health, velocity, timers and gravity and
 * puts the hero back in SPAWN.
 */
package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Hero {
    
    public final int HIT = -3;
    public final int DEAD = -2;
    public final int SPAWN = -1;
    public final int IDLE = 0;
    public final int RUN = 1;
    public final int JUMP = 2;
    public final int FALL = 3;
    public final int GOAL = 4;
    
    public final int RIGHT = +1;
    public final int LEFT = -1;
    
    public float platform;
    
    /**
     * Scale factor behind every size and speed below; bounds, maxSpeedX, maxSpeedY and gravity all
     * grow in proportion to it.
     */
    public float hd = 3f;
    
    public final float DAMP = 0.2f;
    
    public boolean vulnerable = true;
    public boolean controllable = true;
    
    public int direction = RIGHT;
    public int health = 3;
    public int maxHealth = 3;
    public boolean canJump = true;
    public boolean gravityReversed = false;
    public boolean gravityFall = false;
    public boolean cursed = false;
    public boolean onPlatform = false;
    public boolean vertGravityShift = false;
    public boolean jumpCancelEnabled = true;
    
    public Vector2 velocity = new Vector2();
    public Vector2 accel = new Vector2();
    
    public Vector2 position = new Vector2();
    public Rectangle bounds = new Rectangle();
    
    int d = 1;
    float s = 1.2f;
    
    public float stateTime = 0;
    public float immuneTime = 0;
    public float dieTime = 0;
    public float spawnTime = 0.3f;
    public float testTime = 0;
    
    /**
     * With hd 3, s 1.2 and d 1, maxSpeedX is 3*1.2*60 = 216, maxSpeedY 648 and gravity 1080 per
     * second; these initializers read hd, s and d, so those fields must stay declared above them.
     */
    public float maxSpeedX = hd * s * d * 60 * 1;
    public float maxSpeedY = hd * s * d * 60 * 3;
    public float gravity = hd * s * d * 60 * 5;
    public int look;
    
    
    public Hero(float x, float y) {
        position.x = x;
        position.y = y;
        // With hd 3 the box is 39 wide and 78 tall, and its left edge sits 30 to the right of
        // position.x.
        bounds.width = d * 13 * hd;
        bounds.height = d * 26 * hd;
        bounds.x = position.x + d * 10 * hd;
        bounds.y = position.y;
        stateTime = 0;
        state = SPAWN;
    }
    
    public int state;
    
    public void update(float delta) {
        // While DEAD only dieTime advances; velocity, timers and state are left frozen.
        if (state == DEAD) {
            dieTime += delta;
        } else {
            if (state == SPAWN) {
                vulnerable = false;
                controllable = false;
                if (stateTime > spawnTime) {
                    vulnerable = true;
                    controllable = true;
                    state = IDLE;
                }
            }
        // The cap below limits only downward speed, so this line alone bounds nothing when
        // gravityReversed pushes velocity upward.
        velocity.y -= (gravityReversed ? -1 : 1)* gravity * delta;
        velocity.x += accel.x * delta;
        
        // Without acceleration and off a platform each frame keeps 20% of horizontal speed, e.g.
        // 216 becomes 43.2, then 8.64.
        if (accel.x == 0 && !onPlatform) {
            velocity.x *= DAMP;
        }

        if (velocity.x > maxSpeedX) {
            velocity.x = maxSpeedX;
        }
        else if (velocity.x < -maxSpeedX) {
            velocity.x = -maxSpeedX;
        }

        if (velocity.y < -maxSpeedY) {
            velocity.y = -maxSpeedY;
        }                
        
        if (vulnerable || state == SPAWN) {
            controllable = true;
        } else {
            controllable = false;
        }
        
        // immuneTime runs only while invulnerable: past 1 second control and IDLE return, past 3
        // seconds vulnerability returns and the timer restarts from 0.
        if (!vulnerable) {
            immuneTime += delta;
        } else {
            immuneTime = 0;
        }
        
        if (immuneTime > 1) {
            controllable = true;
            state = IDLE;
        }
        
        if (immuneTime > 3) {
            immuneTime = 0;
            vulnerable = true;
        }
        
        testTime += delta;
        
        stateTime += delta;
        // Later lines override earlier ones, so JUMP beats IDLE and IDLE beats RUN. Only HIT and
        // SPAWN are kept.
        if(velocity.x != 0 &&state != JUMP && state != HIT && state != SPAWN) state = RUN;
        if(accel.x == 0 && state != HIT && state != SPAWN) state = IDLE;
        if(!canJump && state != HIT && state != SPAWN) state = JUMP;
        // Cleared at the end of every non-dead update, so gravityFall only holds a value set
        // between updates.
        gravityFall = false;
        }
    }
    
    /**
     * Puts bounds at position with no x offset, unlike the constructor, and returns state to SPAWN
     * so update() reruns the 0.3 second spawn period.
     */
    public void setDefaultValues() {
        bounds.x = position.x;
        bounds.y = position.y;
        health = maxHealth;
        velocity.x = 0f;
        velocity.y = 0f;
        state = SPAWN;
        stateTime = 0;
        dieTime = 0;
        gravityReversed = false;
    }
}
