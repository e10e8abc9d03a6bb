/*
 * Handles weapon and health pickups. update checks each pickup against the hero's bounds and
 * applies it, and dropEvent may place a random pickup at a given enemy position. It reads and
 * changes the hero, the gun and the pickups array held by the shared Master. Type numbers 0 to 6
 * match the ones loadObjects gives to map pickups.
 */
package com.wellator.badblasterlite.logic;

import com.wellator.badblasterlite.entities.Pickup;

public class PickupManager{
    private Master master;
    private int normalProbability,waveProbability,arcProbability,spreadProbability,healthProbability;
    public PickupManager(Master master){
        this.master=master;
    }
    /**
     * A collected pickup plays the pickup sound and is removed; a type outside 0 to 6 plays the
     * sound but stays.
     */
    public void update(){
        for(int i=0;i<master.pickups.size;i++){
            if(master.hero.bounds.overlaps(master.pickups.get(i).bounds)){
                master.soundManager.pickup.play();
                switch(master.pickups.get(i).type){
                    case 0:
                        // Health never goes above maxHealth, but the pickup is used up even at
                        // full health.
                        if(master.hero.health!=master.hero.maxHealth)
                            master.hero.health++;
                        master.pickups.removeIndex(i);
                        break;
                    case 1://arc, set gun to follow up
                        master.gun.type=master.gun.ARC;
                        master.pickups.removeIndex(i);
                        break;
                    case 2://wave, set gun to follow up
                        master.gun.type=master.gun.WAVE;
                        master.pickups.removeIndex(i);
                        break;
                    case 3://fast, set gun to follow up
                        master.gun.type=master.gun.FAST;
                        master.pickups.removeIndex(i);
                        break;
                    case 4://spread, set gun to follow up
                        master.gun.type=master.gun.SPREAD;
                        master.pickups.removeIndex(i);
                        break;
                    case 5://boom, set gun to follow up
                        master.gun.type=master.gun.BOOMERANG;
                        master.pickups.removeIndex(i);
                        break;
                    case 6://glob, set gun to follow up
                        master.gun.type=master.gun.GLOB;
                        master.pickups.removeIndex(i);
                        break;
                    default:
                        break;
                }


            }
        }
    }
    /**
     * About 31% of calls (a random value above 0.689) drop a pickup at the given point. The type
     * is drawn evenly from 0 to 6, and in the magGrav world a drawn arc (1) is skipped, so nothing
     * drops that time.
     */
    public void dropEvent(float enemyX, float enemyY){
        boolean pickupDrop=false;
        int pickupType=0;
        if(Math.random()>.689){
            pickupDrop=true;
        }else{//if does not drop, update health probability
            healthProbability=getProbabilityHealth();
        }
        arcProbability=getProbabilityArc();
        normalProbability=getProbabilityNormal();

        waveProbability=getProbabilityWave();
        spreadProbability=getProbabilitySpread();
        if(pickupDrop){
            pickupType=(int)(Math.random()*7.0);
            if(!(master.worldType==master.magGrav&&pickupType==1))//no arc pickup in the magGrav world
                master.pickups.add(new Pickup(enemyX,enemyY,pickupType));
        }
    }
    /**
     * Starts at 2, adds one when health is below 2 and subtracts one when it is above 3: health 1
     * gives 3, 2 or 3 give 2, and 5 gives 1.
     */
    public int getProbabilityHealth(){
        int healthProbability=2;
        if(master.hero.health<2){
            healthProbability++;
        }
        if(master.hero.health>3){
            healthProbability--;
        }
        return healthProbability;
    }
    /**
     * Starts at 3. An ARC gun resets it to 0, and any type other than NORMAL subtracts one more,
     * so a gun that is neither ARC nor NORMAL gives 2.
     */
    public int getProbabilityArc(){
        int arcProbability=3;
        if(master.gun.type==master.gun.ARC)
            arcProbability=0;
        if(master.gun.type!=master.gun.NORMAL)
            arcProbability--;
        return arcProbability;
    }
    public int getProbabilityNormal(){
        return 0;
    }
    public int getProbabilityWave(){
        return 0;
    }
    public int getProbabilitySpread(){
        return 0;
    }
}
