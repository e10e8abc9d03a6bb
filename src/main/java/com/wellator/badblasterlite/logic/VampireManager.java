/*
 * Clears the hero's curse once the enemy whose hashCode equals vampireName has health at or below
 * zero.
 */
package com.wellator.badblasterlite.logic;

public class VampireManager {

	private Master master;
	public int vampireName;

	public VampireManager(Master master) {
		this.master = master;
	}
	
	public void vampireDamage(){
		
		for(int i = 0; i < master.enemies.size; i++){
			
			if(vampireName == master.enemies.get(i).hashCode()){
				if(master.enemies.get(i).health <= 0){
					master.hero.cursed = false;
				}
			}
			
		}
		
	}
	
}
