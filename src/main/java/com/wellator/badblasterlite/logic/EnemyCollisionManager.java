package com.wellator.badblasterlite.logic;

public class EnemyCollisionManager {

	private Master master;
	public float s = 3;
	public boolean rhinoIsPushingHeroIntoAWallAndTheShieldIsAboutToPushHimThroughTheWall = false;

	public EnemyCollisionManager(Master master) {
		this.master = master;
	}

	/**
	 * Dying or invisible enemies are skipped. A crawler also hurts through its melee box while
	 * alt is set.
	 */
	public void update() {
		for(int i = 0; i < master.enemies.size; i++) {
			if(master.enemies.get(i).state != master.enemies.get(i).DYING
					&& !master.enemies.get(i).invisible) {
				if(master.enemies.get(i).type == master.enemies.get(i).CRAWLER) {
					if(master.enemies.get(i).alt
							&& master.hero.bounds.overlaps(
							master.enemies.get(i).melee)) {
						master.heroHitManager.heroHit();
					}
				}

				// Contact is only tested within s * 50 = 150 units horizontally.
				if(Math.abs(master.hero.position.x -
						master.enemies.get(i).position.x) >
						s * 50) {
				} else {
					if(master.hero.bounds.overlaps(
							master.enemies.get(i).bounds)) {
						// A mushroom never hurts on touch. A rhino's shield also pushes the hero out to
						// the side given by its direction.
						if(master.enemies.get(i).type != master.enemies.get(i).MUSHROOM) {
							master.heroHitManager.heroHit();
							if(master.enemies.get(i).type == master.enemies.get(i).SWARM) {
								master.enemies.get(i).health = 0;
							}
							if(master.enemies.get(i).type == master.enemies.get(i).SHIELD) {
								if(master.enemies.get(i).direction == -1) {
									master.hero.position.x =
											master.enemies.get(i).position.x
													- master.hero.bounds.width;
								} else {
									master.hero.position.x =
											master.enemies.get(i).position.x
													+ master.enemies.get(i).
													bounds.width;
								}
							}
						}
					}
				}
			}
		}
	}

}
