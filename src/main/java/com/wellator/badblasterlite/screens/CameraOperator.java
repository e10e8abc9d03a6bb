/*
 * Moves an orthographic camera by a tilt code, with each step scaled by the frame time given to
 * operate. Codes 0 to 3 move one way, codes 4 to 7 combine one horizontal and one vertical move,
 * and any other value leaves the camera still. The direction methods read the delta stored by the
 * last operate call, so calling them directly reuses that older delta.
 */
package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;

//Camera Control in this class
public class CameraOperator {
	public OrthographicCamera camera;
	public float delta;
	
	public CameraOperator(OrthographicCamera camera) {
		this.camera = camera;
	}
	
	public void operate(int tiltState, float pDelta){
		// Stored so the direction methods can scale their step without taking a parameter.
		this.delta = pDelta;
		
		switch (tiltState){
		case 0:
			left();//left = 0
			break;
		case 1:
			right();//right = 1
			break;
		case 2:
			up();//up = 2
			break;
		case 3:
			down();//down = 3
			break;
			
			
		case 4:
			left();up();//left = 0 + up = 2
			break;
		case 5:
			left();down();//left = 0 + down = 3
			break;
		case 6:
			right();up();//right = 1 + up = 2
			break;
		case 7:
			right();down();//right = 1 + down = 3
			break;
			default:
				break;
		}
	}
	
	public void left(){
		// The horizontal speed is 12.8 units per second and the vertical speed is 7.2. For
		// example, a delta of 0.5 moves x by 6.4.
		camera.position.x -= delta * 12.8f;
	}
	
	public void right(){
		camera.position.x += delta * 12.8f;
	}
	
	public void up(){
		camera.position.y += delta * 7.2f;
	}
	
	public void down(){
		camera.position.y -= delta * 7.2f;
	}
	
	public void center(){
		// This places the viewport's lower-left corner at the world origin.
		camera.position.x = camera.viewportWidth / 2;
		camera.position.y = camera.viewportHeight / 2;
	}
}
