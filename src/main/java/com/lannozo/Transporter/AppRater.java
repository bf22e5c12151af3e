package com.lannozo.Transporter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {
	static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.lannozo.Transporter";

	/**
	 * Asks the player to rate the game. Rating opens the store page; declining is recorded
	 * through the editor when one is handed in.
	 */
	public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
		new AlertDialog.Builder(context)
				.setTitle("Rate Transporter")
				.setMessage("If you enjoy Transporter, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL)));
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (editor != null) {
							editor.putBoolean("dontshowagain", true);
							editor.commit();
						}
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Starts the intent that shows the Facebook page of that name, and returns it.
	 */
	public static Intent getOpenFacebookIntent(Context context, String name) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + name));
		context.startActivity(intent);
		return intent;
	}
}
