/*
 * Drives MainGame's create() and render() frame by frame, acting as the player through a mocked
 * Input and reading results from DataStore.currentstate, game fields, the mocked browser and
 * score.txt. The Gdx globals, DataStore.currentstate, GameObject.ctime and the score file are
 * static or on disk and shared by all tests, so host() resets them before each one. Taps are in
 * 1280×720 screen pixels, the size the mocked graphics reports, and each tap costs two frames.
 * Helpers build up a route: start, then openMap, then the Play tap, then hold or winMapZero.
 */
package com.lannozo.Transporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import GameObjects.Cloud;

import org.junit.Before;
import org.junit.Test;

import java.nio.IntBuffer;
import java.security.Permission;

/**
 * Runs the game's own create() and render() with the host stood in: real files, pixmaps and
 * sprite batch, a mocked GL, screen, input and browser.
 */
public class MainGameTest {
	/**
	 * Rebuilt by start in each test.
	 */
	private MainGame game;
	/**
	 * The same mock that sits in Gdx.input, kept so tests can restub keys, touch and tilt between
	 * frames.
	 */
	private Input input;

	/**
	 * Turns the game's System.exit(1) into a SecurityException, so a test sees the exit and goes
	 * on; the test runner's own exit still ends the JVM.
	 */
	static void forbidExit() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				// Only status 1 is refused, which is the status the game's quit path uses.
				if (status == 1)
					throw new SecurityException("exit " + status);
			}

			// Left empty so installing this manager denies no other permission, such as file
			// access, that the tests need.
			@Override
			public void checkPermission(Permission perm) {
			}
		});
	}

	@Before
	public void host() {
		// Pixmaps and the sprite batch need libGDX's native libraries loaded.
		GdxNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio();
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(1280);
		// The game lays itself out from this size, so tap coordinates are in 1280×720 space.
		when(Gdx.graphics.getHeight()).thenReturn(720);
		Gdx.input = input = mock(Input.class);
		Gdx.net = mock(Net.class);
		Gdx.app = mock(Application.class);
		// Shader and program creation return id 1, and compile or link status queries write 1 into
		// the result buffer, so the sprite batch's shader counts as built; every other GL call
		// gets Mockito's default answer.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			String name = invocation.getMethod().getName();
			if (name.equals("glCreateShader") || name.equals("glCreateProgram")) {
				return 1;
			}
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((int) invocation.getArgument(1) == GL20.GL_COMPILE_STATUS
							|| (int) invocation.getArgument(1) == GL20.GL_LINK_STATUS)) {
				((IntBuffer) invocation.getArgument(2)).put(0, 1);
			}
			return RETURNS_DEFAULTS.answer(invocation);
		});
		// Without a saved file the coin total starts at 0, so only map 0 is open unless a test
		// writes the file.
		Gdx.files.local("score.txt").delete();
		GameObject.ctime = 0;
	}

	/** Starts the game as the host does; past the splash unless asked to stay in it. */
	private void start(boolean splash) {
		game = new MainGame(DataStore.main_window);
		game.create();
		if (!splash) {
			// splashStart is a millisecond start time; 1 puts it long in the past, so the
			// two-second splash hold has already run out.
			game.splashStart = 1;
		}
	}

	private void tap(int x, int y) {
		when(input.isTouched()).thenReturn(true);
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		// One frame pressed and one released, so the next tap starts from an untouched state.
		game.render();
		when(input.isTouched()).thenReturn(false);
		game.render();
	}

	private void openMap(int tileX, int tileY) {
		// (955, 101) is the menu's map-select button.
		tap(955, 101);
		tap(tileX, tileY);
	}

	/** Holds a key until the round ends, at most 2000 frames. */
	private void hold(int key) {
		when(input.isKeyPressed(key)).thenReturn(true);
		// Stops once the round leaves play; the 2000-frame cap ends the loop if it never does.
		for (int i = 0; i < 2000 && DataStore.currentstate == DataStore.game_state_play; i++) {
			game.render();
		}
		when(input.isKeyPressed(key)).thenReturn(false);
	}

	/** Map 0 from the menu, Play, then RIGHT to its goal with the clock at ctime. */
	private void winMapZero(long ctime) {
		openMap(155, 351);
		tap(640, 290);
		// Set after Play, because Play moves the clock, as pauseButtons shows.
		GameObject.ctime = ctime;
		hold(Input.Keys.RIGHT);
		assertEquals(DataStore.game_state_score_win, DataStore.currentstate);
	}

	@Test
	public void splashHoldsTheMenuForTwoSeconds() {
		start(true);
		tap(955, 101);
		assertEquals(DataStore.main_window, DataStore.currentstate);
		// Moving the start 2000 ms back is the same as waiting the two seconds.
		game.splashStart -= 2000;
		tap(955, 101);
		assertEquals(DataStore.game_state_select_map, DataStore.currentstate);
	}

	@Test
	public void mainMenuButtons() {
		start(false);
		tap(1100, 580);
		// The rate button only sets request 2 for the Android host to act on.
		assertEquals(2, game.mainacstatus);
		tap(930, 680);
		verify(Gdx.net).openURI("https://social.example/examplegame");
		tap(1100, 680);
		verify(Gdx.net).openURI(
				"https://www.facebook.com/sharer/sharer.php?u=https://social.example/examplegame/photos/1");
		tap(1000, 200);
		assertEquals(DataStore.main_about, DataStore.currentstate);
		DataStore.currentstate = DataStore.main_window;
		tap(955, 101);
		assertEquals(DataStore.game_state_select_map, DataStore.currentstate);
		DataStore.currentstate = DataStore.main_window;
		forbidExit();
		// (1100, 290) is quit, which calls System.exit(1).
		assertThrows(SecurityException.class, () -> tap(1100, 290));
	}

	@Test
	public void aboutButtons() {
		start(false);
		tap(1000, 200);
		tap(1040, 280);
		tap(1150, 280);
		tap(990, 470);
		tap(580, 190);
		verify(Gdx.net, atLeastOnce()).openURI("https://social.example/examplestudio");
		verify(Gdx.net).openURI("https://microblog.example/exampledev");
		verify(Gdx.net).openURI("https://social.example/examplegame");
		assertEquals(DataStore.main_about, DataStore.currentstate);
		tap(1100, 630);
		assertEquals(DataStore.main_window, DataStore.currentstate);
		// Leaving About also leaves request 2 set.
		assertEquals(2, game.mainacstatus);
	}

	@Test
	public void mapSelectOpensOnlyUnlockedMaps() {
		start(false);
		openMap(350, 351);
		// Map 1 at (350, 351) stays locked with 0 coins, so the tap changes nothing.
		assertEquals(DataStore.game_state_select_map, DataStore.currentstate);
		tap(1100, 630);
		assertEquals(DataStore.main_window, DataStore.currentstate);
		// Back from map select asks the host for request 1, the ad splash.
		assertEquals(1, game.mainacstatus);
		openMap(155, 351);
		assertEquals(DataStore.game_state_pause, DataStore.currentstate);
		assertEquals(0, game.map);
		assertEquals(0, game.Gobject.getGameState());
	}

	@Test
	public void pauseButtons() {
		start(false);
		openMap(155, 351);
		tap(600, 140);
		verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.lannozo.Transporter");
		tap(1130, 234);
		assertEquals(DataStore.game_state_select_map, DataStore.currentstate);
		tap(155, 351);
		tap(1120, 378);
		assertEquals(DataStore.main_window, DataStore.currentstate);
		assertEquals(1, game.mainacstatus);
		openMap(155, 351);
		GameObject.ctime = 5000;
		tap(640, 290);
		assertEquals(DataStore.game_state_play, DataStore.currentstate);
		// Play rebases the clock, so the 5000 set before it drops.
		assertTrue(GameObject.ctime < 5000);
	}

	@Test
	public void playTiltsTheBallAndCloudsAndPausesTheClock() throws InterruptedException {
		start(false);
		openMap(155, 351);
		tap(640, 290);
		when(input.getAccelerometerY()).thenReturn(2f);
		// The 20 ms sleep makes the next frame's delta, and so stateTime, nonzero.
		Thread.sleep(20);
		game.render();
		assertTrue(game.Gobject.stateTime > 0);
		for (Cloud cloud : GameObject.clouds) {
			// A tilt of 2 on Y sets every cloud's x angle to -10.
			assertEquals(-10, cloud.getAngx(), 0);
		}
		verify(input, atLeastOnce()).vibrate(anyInt());
		assertEquals("Target 01.30 for 350 Coins", game.Gobject.text);
		assertTrue(GameObject.ctime > 0);
		tap(1200, 40);
		assertEquals(DataStore.game_state_pause, DataStore.currentstate);
		long paused = GameObject.ctime;
		Thread.sleep(20);
		game.render();
		// While paused, render leaves the clock alone even as real time passes.
		assertEquals(paused, GameObject.ctime);
	}

	@Test
	public void winPaysByTheClockAndSavesTheTotal() {
		start(false);
		winMapZero(0);
		// A win with the clock at 0 pays 425, becomes the total and is written to score.txt.
		assertEquals(425, game.score.getScore());
		assertEquals(425, game.score.getMaxscore());
		assertEquals("425", Gdx.files.local("score.txt").readString());
		tap(680, 466);
		verify(Gdx.net).openURI("https://www.facebook.com/sharer/sharer.php?u=" + DataStore.map_share[0]);
		tap(1000, 234);
		assertEquals(DataStore.game_state_select_map, DataStore.currentstate);
		DataStore.currentstate = DataStore.main_window;
		Gdx.files.local("score.txt").delete();
		// With score.txt turned into a directory, the next win pays 0 and the total in memory
		// stays 425.
		Gdx.files.local("score.txt").mkdirs();
		winMapZero(0);
		assertEquals(0, game.score.getScore());
		assertEquals(425, game.score.getMaxscore());
		Gdx.files.local("score.txt").delete();
		tap(1120, 378);
		assertEquals(DataStore.main_window, DataStore.currentstate);
		assertEquals(1, game.mainacstatus);
	}

	@Test
	public void rewardTiersByTheClock() {
		start(false);
		// Pay falls as the clock grows: 0 pays 425, 90000 pays 325, 140000 pays 225 and 200000
		// pays 75; resetting the total each round reads each win alone.
		long[][] tiers = { { 90000, 325 }, { 140000, 225 }, { 200000, 75 } };
		for (long[] tier : tiers) {
			game.score.setMaxscore(0);
			DataStore.currentstate = DataStore.main_window;
			winMapZero(tier[0]);
			assertEquals(tier[1], game.score.getScore());
		}
	}

	@Test
	public void wallContactSpendsTheLivesThenLoses() {
		start(false);
		openMap(155, 351);
		tap(640, 290);
		for (int i = 0; i < 10; i++) {
			game.render();
		}
		assertEquals(DataStore.game_state_play, DataStore.currentstate);
		// Ten idle frames keep play going; holding UP drives the ball into a wall until the lives
		// run out and the round ends on the losing score screen.
		hold(Input.Keys.UP);
		assertEquals(DataStore.game_state_score, DataStore.currentstate);
		tap(1130, 234);
		assertEquals(DataStore.game_state_select_map, DataStore.currentstate);
		// Put back on the score screen to try its menu button.
		DataStore.currentstate = DataStore.game_state_score;
		tap(1120, 378);
		assertEquals(DataStore.main_window, DataStore.currentstate);
		assertEquals(1, game.mainacstatus);
	}

	@Test
	public void savedCoinsOpenMaps() {
		Gdx.files.local("score.txt").writeString("500", false);
		start(false);
		assertEquals(500, game.score.getMaxscore());
		openMap(750, 351);
		assertEquals(DataStore.game_state_select_map, DataStore.currentstate);
		tap(550, 351);
		assertEquals(DataStore.game_state_pause, DataStore.currentstate);
		// With 500 coins map 2 at (550, 351) opens, but the tile at (750, 351) stays locked.
		assertEquals(2, game.map);
	}

	@Test
	public void unreadableScoreFileStartsAtZero() {
		Gdx.files.local("score.txt").writeString("lots", false);
		start(false);
		// A non-numeric saved total is read as 0.
		assertEquals(0, game.score.getMaxscore());
	}

	@Test
	public void resizeScalesTheLayout() {
		start(false);
		when(Gdx.graphics.getWidth()).thenReturn(640);
		when(Gdx.graphics.getHeight()).thenReturn(360);
		game.resize(640, 360);
		tap(1100, 60);
		assertEquals(DataStore.main_window, DataStore.currentstate);
		tap(477, 50);
		// After halving the screen the layout scales: (1100, 60) hits nothing, while (477, 50),
		// about half of (955, 101), opens map select.
		assertEquals(DataStore.game_state_select_map, DataStore.currentstate);
	}
}
