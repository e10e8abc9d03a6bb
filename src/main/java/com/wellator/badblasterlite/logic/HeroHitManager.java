/*
 * Applies damage to the hero through the shared Master. While the hero is vulnerable, a hit clears
 * that flag, costs one health point, cancels the perfect bonus and knocks the hero back against
 * its facing direction. The boolean overload hands the hit to the vampire manager instead when the
 * hero is cursed. heroDead forces zero health and the dead state, and acid counts as a plain hit.
 */
package com.wellator.badblasterlite.logic;

public class HeroHitManager {
	
	private Master master;

	public HeroHitManager(Master master){
		this.master = master;
	}
	
	public void heroHit(){
		// The flag is cleared on the first hit, so further calls do nothing until other code makes
		// the hero vulnerable again.
		if (master.hero.vulnerable == true){
			master.hero.vulnerable = false;
			master.hero.health --;
			master.perfectBonus = false;
			// The HIT state and sounds apply only while health remains; for example, at 1 health
			// the decrement gives 0 and the hero still gets knockback but no HIT state.
			if (master.hero.health >= 1){
				master.hero.state = master.hero.HIT;
				master.soundManager.heroHit1.play();
				master.soundManager.heroHit2.play();
			}
			master.hero.velocity.x = 0;
			master.hero.accel.x = 0;
			master.hero.velocity.y = 0;
			// knock back away from the facing direction (1 = right, -1 = left)
			if (master.hero.direction == 1){
				master.hero.velocity.x = -100;
			}
			else if (master.hero.direction == -1){
				master.hero.velocity.x = 100;
			}
		}
	}
	
	public void heroHit(boolean vampire){
		if (master.hero.vulnerable == true){
			// The cursed flag chooses the branch. Unlike heroHit(), the uncursed path keeps
			// vertical velocity, always plays the hit sounds and never sets the HIT state.
			if (master.hero.cursed){
				vampireHit();
				}
			else {
			master.hero.vulnerable = false;
			master.soundManager.heroHit1.play();
			master.soundManager.heroHit2.play();
			master.hero.health --;
			master.perfectBonus = false;
			master.hero.velocity.x = 0;
			master.hero.accel.x = 0;
			if (master.hero.direction == 1){
				master.hero.velocity.x = -100;
			}
			else if (master.hero.direction == -1){
				master.hero.velocity.x = 100;
			}
		}}
	}
	
	public void heroDead(){
		// The check stops the death sound from replaying when this is called on later frames.
		if (master.hero.state != master.hero.DEAD){
			master.soundManager.heroDead.play();
		}
		master.hero.health = 0;
		master.hero.state = master.hero.DEAD;
	}
	
	public void acid(){
		heroHit();
	}

	public void vampireHit() {
		master.vampireManager.vampireDamage();
	}

}
