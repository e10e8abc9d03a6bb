/*
 * Temporarily swaps collision-layer tiles under a bomb and restores them later. createStickyTiles
 * and destroyTiles remove the bomb, replace up to three cells in the bomb's bottom row and record
 * each original tile id in a CellTimer. update restores sticky cells after more than 3 seconds,
 * while cells from destroyTiles stay changed until rebuildTiles restores every recorded cell at
 * once.
 */
package com.wellator.badblasterlite.logic;

import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class TileSwapperManager {
	
	private Array<CellTimer> timers = new Array<CellTimer>();
	private Master master;

	public TileSwapperManager(Master master) {
		this.master = master;
	}
	
	public void update(float delta){
		
		for(int i = 0; i < timers.size; i++){
			
			// Only sticky timers advance, so cells changed by destroyTiles never time out here.
			if(timers.get(i).sticky)
				timers.get(i).stateTime += delta;
			
			if(timers.get(i).stateTime > 3f){
				
				TiledMapTile tile = master.map.getTileSets().getTile(timers.get(i).id);
				
				master.collisionManager.collisionLayer.getCell((int)timers.get(i).cell.x, (int)timers.get(i).cell.y).setTile(tile);
				
				// Post-decrement keeps i on the entry that shifts into the removed slot.
				timers.removeIndex(i--);
			}
		}
		
	}
	
	public void createStickyTiles(int i){
		
		float px = master.bombs.get(i).bounds.x;
		float py = master.bombs.get(i).bounds.y;
		float pw = master.bombs.get(i).bounds.width;
		
		float tw = master.collisionManager.collisionLayer.getTileWidth();
		float th = master.collisionManager.collisionLayer.getTileHeight();
		
		// The bomb is removed before the swap, so callers iterating bombs must allow for the
		// shifted indices.
		master.bombs.removeIndex(i);
		
		// Cells come from the bottom-left, bottom-middle and bottom-right of the bomb; with
		// 32-pixel tiles, a bomb at (70,40) of width 20 gives row 1 and columns 2, 2 and 2, and
		// the second and third visits skip the already swapped cell, leaving one timer.
		int y = (int) (py / th);
		int x0 = (int) (px / tw);
		int x1 = (int) ((px + pw / 2f) / tw);
		int x2 = (int) ((px + pw)/ tw);
		TiledMapTile tile = null;
		
		for(int t = 0; t < 3; t++){
			
			int x = 0;
			
			switch(t){
			case 0:
				x = x0;
				break;
			case 1:
				x = x1;
				break;
			default:
				x = x2;
				break;
			}
			
				tile = master.map.getTileSets().getTile(31);
				
				// Empty cells are skipped, and a cell already showing tile 31 is not recorded
				// again, so its saved original id is kept.
				if(master.collisionManager.collisionLayer.getCell(x, y) != null && master.collisionManager.collisionLayer.getCell(x, y).getTile().getId() != 31){ // if not already tile 31, sticky it
					
					int id = master.collisionManager.collisionLayer.getCell(x, y).getTile().getId();
					
					master.collisionManager.collisionLayer.getCell(x, y).setTile(tile); // swap in tile 31
					
					timers.add(new CellTimer(x, y, id, true));
					
				}
				
		}
		
	}
	
	public void destroyTiles(int i){
		
		float px = master.bombs.get(i).bounds.x;
		float py = master.bombs.get(i).bounds.y;
		float pw = master.bombs.get(i).bounds.width;
		
		float tw = master.collisionManager.collisionLayer.getTileWidth();
		float th = master.collisionManager.collisionLayer.getTileHeight();
		
		master.bombs.removeIndex(i);
		
		int y = (int) (py / th);
		int x0 = (int) (px / tw);
		int x1 = (int) ((px + pw / 2f) / tw);
		int x2 = (int) ((px + pw)/ tw);
		TiledMapTile tile = null;
		
		for(int t = 0; t < 3; t++){
			
			int x = 0;
			
			switch(t){
			case 0:
				x = x0;
				break;
			case 1:
				x = x1;
				break;
			case 2:
				x = x2;
				break;
			}

				if(master.collisionManager.collisionLayer.getCell(x, y) != null && master.collisionManager.collisionLayer.getCell(x, y).getTile().getId() != 7){ // if not already tile 7, replace it
					
					int id = master.collisionManager.collisionLayer.getCell(x, y).getTile().getId();
					
					tile = master.map.getTileSets().getTile(7);
					
					timers.add(new CellTimer(x, y, id, false));
					
					master.collisionManager.collisionLayer.getCell(x, (int) (py / th)).setTile(tile);
				}
	}

	}
	
	public void rebuildTiles(){
		
		for(int i = 0; i < timers.size; i++){
			TiledMapTile tile = master.map.getTileSets().getTile(timers.get(i).id);
			master.collisionManager.collisionLayer.getCell((int)timers.get(i).cell.x, (int)timers.get(i).cell.y).setTile(tile);
		}
		
		timers.clear();
		
	}
	
	private class CellTimer{
		
		public float stateTime;
		public Vector2 cell;
		public int id;
		public boolean sticky;
		
		public CellTimer(float x, float y, int id, boolean sticky){
			stateTime = 0f;
			cell = new Vector2();
			cell.set(x, y);
			this.id = id;
			this.sticky = sticky;
		}
	}
}
