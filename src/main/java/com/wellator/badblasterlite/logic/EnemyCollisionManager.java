package com.wellator.badblasterlite.logic;

public class EnemyCollisionManager {

	private Master master;
	public float s = 3;
	public boolean rhinoIsPushingHeroIntoAWallAndTheShieldIsAboutToPushHimThroughTheWall = false;

	public EnemyCollisionManager(Master master) {
		this.master = master;
	}

	/**
	 * Enemies in state -4 or invisible are skipped. Type 4 also hurts through its melee box while
	 * alt is set.
	 */
	public void update() {
		for(int i = 0; i < master.enemies.size; i++) {
			if(master.enemies.get(i).state != -4
					&& !master.enemies.get(i).invisible) {
				if(master.enemies.get(i).type == 4) {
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
						// Type 28 never hurts on touch. Type -1 also pushes the hero out to the
						// side given by its direction.
						if(master.enemies.get(i).type != 28) {
							master.heroHitManager.heroHit();
							if(master.enemies.get(i).type == 26) {
								master.enemies.get(i).health = 0;
							}
							if(master.enemies.get(i).type == -1) {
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
