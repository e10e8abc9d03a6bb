/*
 * Clamps the game camera after it moves so the view never leaves the tile map. The map's size is
 * the collision layer's tile count times its tile size. moveRibbon is true only when the view is
 * clear of both horizontal map edges.
 */
package com.wellator.badblasterlite.screens;

public class GameScreenCameraControler {

	private GameScreen gameScreen;
    public boolean moveRibbon = false;
	
	public GameScreenCameraControler(GameScreen gameScreen){
		this.gameScreen = gameScreen;
	}
	
	public void update(){
		// The int casts cut off the fractional part, so the camera snaps to whole units on every
		// update.
		int xA = (int)gameScreen.camera.position.x;
		int yA = (int)gameScreen.camera.position.y;
		int w = (int)gameScreen.camera.viewportWidth;
		int h = (int)gameScreen.camera.viewportHeight;

		int mapWidth = (int)(gameScreen.master.collisionManager.collisionLayer.getWidth()*(gameScreen.master.collisionManager.collisionLayer.getTileWidth()));
		int mapHeight = (int)(gameScreen.master.collisionManager.collisionLayer.getHeight()*(gameScreen.master.collisionManager.collisionLayer.getTileHeight()));

		//x-axis
		//horizontal movement
		if(xA-(w/2) < 0){           //left edge of map
			// Example: with xA 100 and w 480, diff is 140 and xA becomes 240, so the left edge
			// sits at 0. If the map is narrower than the view, this branch wins and aligns the
			// left edge.
			int diff = -(xA-(w/2));
			xA+= diff;
			moveRibbon = false;
		}else if(xA+(w/2) > mapWidth){   //right edge of map
			int diff = (xA+w/2) - mapWidth;
			xA -= diff;
			moveRibbon = false;
		}else{
			moveRibbon = true;
		}
		gameScreen.camera.position.x = xA;

		//y-axis
		//vertical movement
		if(yA-h/2 < 0){           //bottom edge of map
			// The vertical clamp mirrors the horizontal one but does not touch moveRibbon.
			int diff = -(yA-(h/2));
			yA+= diff;
		}else if(yA+h/2 > mapHeight){   //top edge of map
			int diff = (yA+h/2) - mapHeight;
			yA -= diff;
		}
		gameScreen.camera.position.y = yA;
		
	}
	
}
