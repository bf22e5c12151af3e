package com.lannozo.Transporter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdView;

/**
 * Shown when the player goes back to the menu: the ad fills the screen, and after two seconds,
 * as long as the game's own splash, the player is given back to the game.
 */
public class AddSplash extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new AdView(this));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 2000);
	}
}
