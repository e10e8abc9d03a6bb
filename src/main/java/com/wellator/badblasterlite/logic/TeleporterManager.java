/*
 * Moves teleporters, keeps each pair's twin coordinates current, and moves the hero between paired
 * teleporters that share an id. initializeTwins links the pairs; update then animates each
 * teleporter and calls teleport when the hero touches an active one. Arrival deactivates both
 * ends, and a teleporter re-arms only once the hero no longer overlaps it, so he is not sent
 * straight back.
 */
package com.wellator.badblasterlite.logic;

public class TeleporterManager {

	private Master master;
	public float s = 3f; // amplitude scale of the sine movement
	
	public TeleporterManager(Master master) {
		this.master = master;
	}
	
	public void update(float delta) {
		
		for(int i = 0; i < master.tp.size; i++){

			master.tp.get(i).animTime += delta;

			if(master.tp.get(i).movement != 's')
				move(i, delta);
			
			if(!master.tp.get(i).active){
				
				if(master.hero.bounds.overlaps(master.tp.get(i).bounds))
					master.tp.get(i).active = false;
				else
					master.tp.get(i).active = true;
				
			}
			else if(master.tp.get(i).active && master.hero.bounds.overlaps(master.tp.get(i).bounds))
				teleport(i);

		}
	}

	public void move(int i, float delta){
		
		master.tp.get(i).stateTime += delta;
		
		if(master.tp.get(i).movement == 'h'){
			// x swings 150 pixels either side of startingX with a period of pi seconds; at
			// stateTime pi/4 it reaches startingX - 150.
			master.tp.get(i).position.x = (float) (master.tp.get(i).startingX - ((s * 50f) * Math.sin(master.tp.get(i).stateTime * 2f))); // sine function
			master.tp.get(i).bounds.x = master.tp.get(i).position.x;
		}
		else if(master.tp.get(i).movement == 'v'){
			master.tp.get(i).position.y = (float) (master.tp.get(i).startingY - ((s * 50f) * Math.sin(master.tp.get(i).stateTime * 2f))); // sine function
			master.tp.get(i).bounds.y = master.tp.get(i).position.y;
		}
		
		// twin holds copied coordinates, so both ends of a pair are refreshed whenever one moves.
		for(int j = 0; j < master.tp.size; j++){
			
			if(master.tp.get(i).id == master.tp.get(j).id && i != j){
				master.tp.get(i).twin.set(master.tp.get(j).position); // move twin as teleporter is moving
				master.tp.get(j).twin.set(master.tp.get(i).position);
			}
		}
		
	}
	
	public void teleport(int i){
		
		for(int j = 0; j < master.tp.size; j++){
			
			if(master.tp.get(j).active)
				if(master.tp.get(i).id == master.tp.get(j).id){
					master.tp.get(i).active = false;
					master.tp.get(j).active = false;
				}

		}
		
		// Type 99 only relocates the hero; type 102 also reverses vertical velocity and disables
		// jump cancel; other types deactivate the pair without moving him.
		switch(master.tp.get(i).type){
		
		case 99:
			
			master.hero.position.set(master.tp.get(i).twin);
			master.hero.bounds.x = master.hero.position.x;
			master.hero.bounds.y = master.hero.position.y;
			
			break;
			
		case 102:
			
			
			master.hero.position.set(master.tp.get(i).twin);
			master.hero.bounds.x = master.hero.position.x;
			master.hero.bounds.y = master.hero.position.y;
			
			master.hero.velocity.y *= -1f;
			master.hero.jumpCancelEnabled = false;
			
			break;
		}

	}
	
	public void initializeTwins(){
		
		for(int i = 0; i < master.tp.size; i++){ // for each teleporter
			
			int id1 = master.tp.get(i).id;
			boolean hasTwin1 = master.tp.get(i).hasTwin;
			
			if(!hasTwin1) // if no already has a twin variable
				for(int j = 0; j < master.tp.size; j++){ // for every teleporter
					
					int id2 = master.tp.get(j).id;
					
					// j also visits i itself, so a teleporter first gets its own position; for a
					// pair at indices 0 and 3, j = 3 then overwrites it and marks index 3 so it is
					// skipped later.
					if(id1 == id2)
						if(id1 == id2){
							master.tp.get(i).twin.set(master.tp.get(j).position); // give position of that teleporter
							
							master.tp.get(i).hasTwin = true; // prevent further assignment of a twin
							
							master.tp.get(j).twin.set(master.tp.get(i).position);
							master.tp.get(j).hasTwin = true; // prevent further assignment of a twin
						}
				}

		}
		
	}
	
}
