package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's AdView, which is not on Maven Central: a plain view that shows a
 * placeholder where the ad would be. It fetches and shows no ad.
 */
public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
	}
}
