/*
 * Holds the base numbers that Platform multiplies by its hd scale: speeds per second, sizes, and
 * the 2.5 second period after which a sliding platform reverses. The private constructor keeps it
 * from being instantiated.
 */
package com.wellator.badblasterlite.entities;

public class PlatformStatBook {
    
    /**
     * These codes match Platform's VERTICAL through COUNTERCLOCKWISE type values.
     */
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    public static final int CLOCKWISE = 3;
    public static final int COUNTERCLOCKWISE = 4;
    
    public static final int VERTICAL_SPEED_X = 0;
    public static final int VERTICAL_SPEED_Y = 40;
    public static final int VERTICAL_WIDTH = 30;
    public static final int VERTICAL_HEIGHT = 10;
    
    public static final int HORIZONTAL_SPEED_X = 40;
    public static final int HORIZONTAL_SPEED_Y = 0;
    public static final int HORIZONTAL_WIDTH = 30;
    public static final int HORIZONTAL_HEIGHT = 10;
    
    public static final float RESET_TIME = 2.5f;
    
    private PlatformStatBook() {
        
    }
}
