package com.wellator.badblasterlite.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.wellator.badblasterlite.BadBlaster;

/**
 * Starts the game in a desktop window, standing in for the phone's launcher.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("BadBlasterLite");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new BadBlaster(), config);
	}
}
