/*
 * Tracks the selected bullet type and how many shots are in use. fire() raises fireTimes and
 * clears shootReady once it would pass maxFires. lowerCount() lowers it and sets shootReady again
 * below the cap. startCount() arms the reset timer only when the count sits exactly at the cap.
 * cycle() steps type through 0 to 7 and wraps.
 */
package com.wellator.badblasterlite.entities;

public class Gun {
    
    //BULLET TYPE NAMES
    public final int NORMAL = 0;
    public final int FAST = 1;
    public final int ARC = 2;
    public final int WAVE = 3;
    public final int WAVE_COMPLIMENT = 100;
    public final int SPREAD = 4;
    public final int SPREAD_COMPLIMENT_A = 200;
    public final int SPREAD_COMPLIMENT_B = 300;
    public final int SPREAD_COMPLIMENT_C = 201;
    public final int SPREAD_COMPLIMENT_D = 301;
    public final int BOOMERANG = 5;
    public final int RIPPER = 6;
    public final int GLOB = 7;
    public final int GLOB_COMPLIMENT = 400;
    
    //PLAYER GUN
    public int type = 0;
    
    public boolean attackPressed = false;
    public boolean canShoot = true;
    public boolean shootReady = true;
    public boolean cyclePressed = false;
    public boolean canCycle = true;
    
    public int fireTimes = 0;
    public int maxFires = 3;
    public float resetTime = 0;
    public boolean trackTime = false;
    
    public Gun() {
        
    }
    
    public void update(float delta) {
        
    }
    
    public void fire() {
        fireTimes ++;
        // With maxFires 3, the fourth call pushes fireTimes to 4, so it is clamped back to 3 and
        // shootReady drops; the first three calls leave shootReady untouched.
        if (fireTimes > maxFires) {
            fireTimes = maxFires;
            shootReady = false;
        }
    }
    
    public void lowerCount() {
        fireTimes --;
        if (fireTimes < 0) {
            fireTimes = 0;
        }
        if (fireTimes < maxFires) {
            shootReady = true;
        }
    }
    
    public void startCount() {
        if (fireTimes == maxFires) {
            trackTime = true;
            resetTime = 0;
        }
    }
    public void cycle() {
        type ++;
        // Wrapping at 8 keeps type within the codes 0 to 7 (NORMAL through GLOB), so cycling never
        // lands on the larger complement codes.
        if (type >= 8) {
            type = 0;
        }
    }
}
