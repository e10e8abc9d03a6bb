/*
 * Holds one enemy type and one projectile type; match returns true only when both given values
 * equal the stored pair.
 */
package com.wellator.badblasterlite.logic;

public class PairManager{
    public int enemyName, projectileName;
    public PairManager(int enemyName, int projectileName){
        this.enemyName=enemyName;
        this.projectileName=projectileName;
    }
    public boolean match(int enemyInQuestion, int projectileInQuestion){
        if(enemyInQuestion==enemyName&&projectileInQuestion==projectileName)
            return true;
        else
            return false;
    }
}
