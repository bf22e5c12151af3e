package com.lannozo.Transporter;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start: libGDX's desktop backend stands in for the phone's screen, touch and tilt;
 * the arrow keys move the ball.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Transporter");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new MainGame(DataStore.main_window), config);
	}
}
