/*
 * Checks the Android host under Robolectric: MainActivity sizes the layout, hands the shared
 * MainGame to libGDX and keeps a thread polling game.mainacstatus, turning each request number
 * into work posted to the UI thread. A test sets a number through request, drains the main looper,
 * then reads the started intents, the latest dialog or the finishing state. MainActivity.game is
 * static and outlives each test, so a test that leaves a request set must clear it itself.
 */
package com.lannozo.Transporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		// setup() runs the whole create-start-resume sequence, so the polling thread is already
		// running when a test begins.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Sets a request for the poller and runs what it posts to the UI thread. */
	private void request(int status) throws InterruptedException {
		MainActivity.game.mainacstatus = status;
		// The poller runs on its own thread, so this waits at most 100 × 20 ms = 2 s, stopping
		// early once the poller clears the status or posts work, which makes the main looper
		// non-idle.
		for (int i = 0; i < 100 && MainActivity.game.mainacstatus == status
				&& shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(20);
		}
		Thread.sleep(50);
		// Posted work runs only when the test thread drains the main looper; the 50 ms before it
		// lets the poller finish posting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent started() {
		// Each call consumes one started intent, so consecutive calls see consecutive starts.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	@Test
	public void startSizesTheLayoutAndHandsTheGameToLibgdx() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, MyTools.width, 0);
		assertEquals(metrics.heightPixels, MyTools.height, 0);
		// The activity's libGDX listener must be the static game, not a copy.
		assertSame(MainActivity.game, activity.getApplicationListener());
		assertTrue(MainActivity.thread.isAlive());
		MainGame game = MainActivity.game;
		Robolectric.buildActivity(MainActivity.class).setup();
		// A second activity reuses the existing game instead of building a new one.
		assertSame(game, MainActivity.game);
	}

	@Test
	public void requestOneStartsTheAdSplash() throws InterruptedException {
		request(1);
		Intent intent = started();
		assertEquals("com.lannozo.Transporter", intent.getComponent().getPackageName());
		assertEquals(AddSplash.class.getName(), intent.getComponent().getClassName());
		// The poller resets the request to 0 once served, so it acts only once.
		assertEquals(0, MainActivity.game.mainacstatus);
	}

	@Test
	public void adSplashShowsTheAdAndClosesAfterTwoSeconds() {
		Activity splash = Robolectric.buildActivity(AddSplash.class).setup().get();
		assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0) instanceof AdView);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertFalse(splash.isFinishing());
		// 1900 ms and then 100 ms more bracket the 2000 ms delay before finish().
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void requestTwoShowsTheRateDialogWhoseRateOpensTheStore() throws InterruptedException {
		request(2);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AppRater.STORE_URL, started().getDataString());
	}

	@Test
	public void decliningTheRateDialogRecordsItThroughTheEditor() {
		// Mode 0 is private mode; reading back from the same preferences shows the commit landed.
		SharedPreferences prefs = activity.getPreferences(0);
		AppRater.showRateDialog(activity, prefs.edit());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void requestThreeOpensTheFacebookPage() throws InterruptedException {
		request(3);
		assertEquals("https://www.facebook.com/examplestudio", started().getDataString());
	}

	@Test
	public void requestMinusOneFinishesAndExits() {
		MainGameTest.forbidExit();
		try {
			// The exit runs inside the posted work, so the SecurityException from forbidExit
			// escapes from idle() within request.
			assertThrows(SecurityException.class, () -> request(-1));
			assertTrue(activity.isFinishing());
		} finally {
			// The game is shared, so -1 must not stay set for later tests.
			MainActivity.game.mainacstatus = 0;
		}
	}
}
