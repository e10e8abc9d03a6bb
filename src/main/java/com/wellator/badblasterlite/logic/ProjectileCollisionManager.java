/*
 * Resolves projectile hits each frame: update runs testHero and then testEnemy, both reading and
 * removing entries from the master's shared projectile list. Enemy projectiles that touch a
 * vulnerable hero trigger a hero hit and are removed. Friendly projectiles damage enemies near the
 * hero and queue hit sounds. All of them except boomerangs are removed on contact, while a
 * boomerang stays alive and uses the pairs list so each enemy and direction combination deals
 * damage only once.
 */
package com.wellator.badblasterlite.logic;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class ProjectileCollisionManager {
	
	private Master master;
	private Array<Pair> pairs = new Array<Pair>(); // the pairs used for boomerang logic
	/**
	 * Scales the horizontal range for enemy checks: with 3, only enemies within 600 pixels of the
	 * hero on the x axis are tested.
	 */
	private float key = 3f;
	
	public ProjectileCollisionManager(Master master){
		this.master = master;
	}
	
	public void update() {
		testHero();
		testEnemy();
	}

	private int damage = 1;
	
	/**
	 * While the hero is not vulnerable, every projectile is left untouched; otherwise each hostile
	 * projectile overlapping him costs one heroHit call.
	 */
	public void testHero(){
		
		for(int h = 0; h < master.projectiles.size; h++){
			
			if(master.hero.vulnerable){ // only while the hero can be hit
				
				if(!master.projectiles.get(h).friendly){
					
					if(master.hero.bounds.overlaps(master.projectiles.get(h).bounds)){
						
						if(!master.hero.cursed || master.hero.cursed){ // hit even if cursed
							master.heroHitManager.heroHit();
						}
						
						master.projectiles.removeIndex(h);
					}
				}
			}
			
		}
		
	}
	
	public void testEnemy(){
		
		for(int i = 0; i < master.enemies.size; i++){
			
			// Dying enemies take no projectile hits.
			if(master.enemies.get(i).state != master.enemies.get(i).DYING){
				
				if(Math.abs(master.enemies.get(i).position.x - master.hero.position.x) < key * 200){ // only enemies within key * 200 pixels of the hero
					
					if(master.enemies.get(i).immune == false){
						for(int j = 0; j < master.projectiles.size; j++){
							
							if(master.projectiles.get(j).friendly){
								
								// A wizard gets an evasion area 2.5 times as wide and twice as
								// tall, shifted back by half its new size; a 20x20 enemy at
								// (100,100) gets 50x40 at (75,80).
								if(master.enemies.get(i).type == master.enemies.get(i).WIZARD){
									
									Rectangle evasionArea = new Rectangle(master.enemies.get(i).bounds);
									evasionArea.setSize(evasionArea.width * 2.5f, evasionArea.height * 2f);
									evasionArea.setPosition(evasionArea.x - evasionArea.width/2f, evasionArea.y - evasionArea.height/2f);
									
									if(evasionArea.overlaps(master.projectiles.get(j).bounds)){
										master.enemies.get(i).evade = true;
									}
								}
								
								if(master.enemies.get(i).bounds.overlaps(master.projectiles.get(j).bounds)){
									
									// remove marks projectiles consumed on contact; match stays
									// true unless boomerang reports a new pairing, so a boomerang
									// on timeout does no damage.
									boolean remove = false;
									boolean match = true;
									
									// boomerangs pass through and are handled by boomerang()
									if(master.projectiles.get(j).type != master.projectiles.get(j).BOOMERANG){
										master.gun.lowerCount();
										remove = true;
									}
									
									if(master.projectiles.get(j).type == master.projectiles.get(j).BOOMERANG && !master.projectiles.get(j).onTimeOut)
										match = boomerang(i, j, master.projectiles.get(j).velocity.x > 0 ? 1 : -1);
									
									if(remove){
										
										// Target enemies hurt the hero instead of losing health
										// when struck.
										if(master.enemies.get(i).target)
											master.heroHitManager.heroHit();
										
										if(!master.enemies.get(i).target){
											
											// Arc shots deal 2 damage, all others 1.
											damage = master.projectiles.get(j).type == master.projectiles.get(j).ARC ? 2 : 1;
											
											// Shields lose no health and queue the spread
											// sound instead.
											if(master.enemies.get(i).type != master.enemies.get(i).MARKER_SHIELD && master.enemies.get(i).type != master.enemies.get(i).SHIELD){
												master.soundManager.enemyHitOnQueue = true;
												master.enemies.get(i).health -= damage;
											}
											else
												master.soundManager.spreadOnQueue = true;
										}
									}
									
									// A boomerang's first contact with this enemy in its current
									// direction costs one health, shields excepted.
									if(match == false){
										if(master.enemies.get(i).type != master.enemies.get(i).MARKER_SHIELD && master.enemies.get(i).type != master.enemies.get(i).SHIELD){
											master.soundManager.enemyHitOnQueue = true;
											master.enemies.get(i).health--;
										}
										else
											master.soundManager.spreadOnQueue = true;
									}
									
									// Decrementing j after removal makes the loop revisit the
									// projectile that shifted into this slot.
									if(remove)
										master.projectiles.removeIndex(j--);
									
								}
							}
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Records one enemy hash code together with a projectile hash code signed by travel direction.
	 */
	private class Pair {

		public int enemyName;
		public int projectileName;

		public Pair(int enemyName, int projectileName){
			this.enemyName = enemyName;
			this.projectileName = projectileName;
		}

		public boolean match(int enemyInQuestion, int projectileInQuestion) {

			if(enemyInQuestion == enemyName){
				if(projectileInQuestion == projectileName){
					return true;
				}
			}

			return false;
		}
	}
	
	/**
	 * Returns true when this enemy and direction-signed projectile key were already recorded;
	 * otherwise it records them and returns false. A projectile with hashCode 7 keys as 7 moving
	 * right and -7 moving left, so a boomerang flying back can hit the same enemy once more. The
	 * first pair is checked before the full scan.
	 */
	public boolean boomerang(int i, int j, int direction){

		boolean match = false;
		
		if(pairs.size != 0)
			match = pairs.get(0).match(master.enemies.get(i).hashCode(), master.projectiles.get(j).hashCode() * direction);
		
		if(match == false){

			for(int p = 0; p < pairs.size; p++){

				if(match == false)
					match = pairs.get(p).match(master.enemies.get(i).hashCode(), master.projectiles.get(j).hashCode() * direction);
				else
					break;
			}
		}
		else
			return match;

		if(match == false)
			pairs.add(new Pair(master.enemies.get(i).hashCode(), master.projectiles.get(j).hashCode() * direction));

		return match;
	}


}
