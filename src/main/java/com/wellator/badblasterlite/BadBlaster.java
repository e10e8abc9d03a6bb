package com.wellator.badblasterlite;

import com.badlogic.gdx.Game;
import com.wellator.badblasterlite.screens.HomeMenu;
import com.wellator.badblasterlite.screens.MenuAudio;
import com.wellator.badblasterlite.screens.PreferenceReference;

/**
 * The game: holds the unlock progress that every screen reads and opens on the home menu.
 */
public class BadBlaster extends Game {

	public PreferenceReference pr;

	@Override
	public void create() {
		pr = new PreferenceReference();
		setScreen(new HomeMenu(this, new MenuAudio(), true));
	}
}
