/*
 * Runs the game's screens as a state machine driven by the shared DataStore.currentstate. Each
 * render pass first records touch input and shows a two-second splash. It then draws the menu,
 * about, map-select, pause, play or result screen that matches the current state. Each screen
 * handler hit-tests the last tap against MainWindow rectangles scaled by MyTools and changes
 * currentstate, so the next frame draws the new screen. Map select builds the GameObject that the
 * pause, play and result states draw beneath their overlays. The shared Score supplies the best
 * coin count that unlocks maps, and create must run before render because it sets the MyTools
 * screen size and loads the textures.
 */
package com.lannozo.Transporter;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.Calendar;

public class MainGame implements ApplicationListener {
	Score score;
	/**
	 * Set to 1 when a screen returns to the main menu, 2 on the rate button or on leaving the
	 * about screen, and -1 after exit; it is public, and nothing in this class reads it.
	 */
	public int mainacstatus = 0;
	public String mainurl = "examplestudio";
	private Texture start_up, main_back, main_about, map_select, game_pause, game_score, game_scorewin;
	private SpriteBatch batch;
	BitmapFont debugfont, font, font2, font4;
	float width, height;
	TextureRegion[][] mapTiles;
	GameObject Gobject;
	Sound theme, click;
	/**
	 * Index of the chosen map; it stays -1 until a map tile is tapped, and drawScoreWin uses it as
	 * the index into DataStore.map_share.
	 */
	int map = -1;

	public MainGame(int currentstate) {
		// DataStore.currentstate is static, so the starting screen passed in here is shared with
		// every class that reads that field.
		DataStore.currentstate = currentstate;
	}

	@Override
	public void create() {

		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		// MyTools needs the screen size before any scaling call, because getRateX and getRateY
		// return 0 while its width and height are still 0.
		MyTools.width = width;
		MyTools.height = height;
		// The Score constructor reads the saved best score through Gdx.files, which is available
		// once create runs.
		score = new Score();
		debugfont = new BitmapFont();
		debugfont.setColor(Color.RED);
		font = new BitmapFont();
		font.getData().setScale(3);
		font.setColor(Color.BLACK);

		font2 = new BitmapFont();
		font2.getData().setScale(3);
		font2.setColor(Color.WHITE);

		font4 = new BitmapFont();
		font4.getData().setScale(5);
		font4.setColor(Color.WHITE);

		click = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/click.mp3"));

		batch = new SpriteBatch();
		loadImages();
	}

	private void loadImages() {

		start_up = new Texture(Gdx.files.internal(DataStore.img_start_up));
		main_back = new Texture(Gdx.files.internal(DataStore.img_main_window));
		main_about = new Texture(Gdx.files.internal(DataStore.img_main_about));
		map_select = new Texture(Gdx.files.internal(DataStore.img_mapselect));
		game_pause = new Texture(Gdx.files.internal(DataStore.img_game_pause));
		game_score = new Texture(Gdx.files.internal(DataStore.img_game_score));
		game_scorewin = new Texture(Gdx.files.internal(DataStore.img_game_scorewin));

		Texture maps = new Texture(Gdx.files.internal(DataStore.img_game_maps));
		// The atlas is cut into a grid of 2 rows and 10 columns, indexed mapTiles[row][column]; a
		// 2000x400 image gives 200x200 tiles.
		mapTiles = TextureRegion.split(maps, maps.getWidth() / 10,
				maps.getHeight() / 2);

	}

	@Override
	public void dispose() {

	}

	/**
	 * touch stays true from the first touched frame through the release frame, and action is true
	 * on every frame without a touch.
	 */
	boolean touch = false;
	boolean action = false;
	/**
	 * Last touched position in raw screen pixels, with y counted down from the top edge.
	 */
	int x = 0;
	int y = 0;
	/**
	 * Wall-clock time of the first render, used to time the splash; 0 means it has not been set
	 * yet.
	 */
	long splashStart = 0;

	@Override
	public void render() {
		// a tap is handled once, on the frame the finger is lifted
		if (Gdx.input.isTouched()) {
			touch = true;
			action = false;
			x = Gdx.input.getX();
			y = Gdx.input.getY();
		} else {
			action = true;
		}
		if (splashStart == 0) {
			splashStart = Calendar.getInstance().getTimeInMillis();
		}

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();

		// splash screen for the first two seconds
		if (Calendar.getInstance().getTimeInMillis() - splashStart < 2000) {
			batch.draw(start_up, 0, 0, width, height);
		} else {
			if (DataStore.currentstate == DataStore.main_window) {
				drawMainMenu();
			} else if (DataStore.currentstate == DataStore.main_about) {
				drawMainAbout();

			} else if (DataStore.currentstate == DataStore.game_state_select_map) {
				drawMapSelect();
			} else if (DataStore.currentstate == DataStore.game_state_pause) {
				// The paused and result screens freeze the game with state 0 but still draw it, so
				// their overlay sits over the last game frame.
				Gobject.setGameState(0);
				Gobject.drawGame(batch);

				drawGamePause();

			} else if (DataStore.currentstate == DataStore.game_state_play) {
				Gobject.setGameState(1);
				Gobject.drawGame(batch);
				chkGameAction();
			} else if (DataStore.currentstate == DataStore.game_state_score) {
				Gobject.setGameState(0);
				Gobject.drawGame(batch);
				drawScore();

			} else if (DataStore.currentstate == DataStore.game_state_score_win) {
				Gobject.setGameState(0);
				Gobject.drawGame(batch);
				drawScoreWin();
			}
		}
		// Clearing touch only after the screen handler has run makes each tap act once; while a
		// finger is held, action stays false and nothing fires.
		if (action) {
			touch = false;
		}

		batch.end();

	}

	private void drawScoreWin() {
		batch.draw(game_scorewin, 0, 0, width, height);
		// The score is placed in design units, so on a 1920-pixel-wide screen getRateX(560) puts
		// it at x 840.
		font4.draw(batch, score.getScore() + "", MyTools.getRateX(560), MyTools.getRateY(410));
		if (touch && action) {
			if (isInArea(MyTools.getRec(MainWindow.rec_pau_main), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.main_window;
				mainacstatus = 1;
			} else if (isInArea(MyTools.getRec(MainWindow.rec_pau_new2), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.game_state_select_map;
			}
			// This is a separate if and not an else, so the share area is still tested after one
			// of the buttons above has matched.
			if (isInArea(MyTools.getRec(MainWindow.rec_share_map), x, y)) {
				click.play();
				Gdx.net.openURI("https://www.facebook.com/sharer/sharer.php?u=" + DataStore.map_share[map]);
			}
		}

	}

	private void chkGameAction() {

		if (touch && action) {

			if (isInArea(MyTools.getRec(MainWindow.rec_game_pause), x, y)) {
				click.play();
				// Once the state switches to pause, the next render draws the pause overlay over
				// the frozen game.
				Gobject.setGameState(0);
				DataStore.currentstate = DataStore.game_state_pause;
			}
		}

	}

	private void drawScore() {
		batch.draw(game_score, 0, 0, width, height);
		if (touch && action) {
			if (isInArea(MyTools.getRec(MainWindow.rec_pau_main), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.main_window;
				mainacstatus = 1;
			} else if (isInArea(MyTools.getRec(MainWindow.rec_pau_new), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.game_state_select_map;
			}
		}

	}

	private void drawMainMenu() {
		batch.draw(main_back, 0, 0, width, height);

		if (touch && action) {
			if (isInArea(MyTools.getRec(MainWindow.rec_play_game), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.game_state_select_map;
			} else if (isInArea(MyTools.getRec(MainWindow.rec_about), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.main_about;

			} else if (isInArea(MyTools.getRec(MainWindow.rec_exit), x, y)) {
				click.play();
				System.exit(1);
				Gdx.app.exit();
				mainacstatus = -1;
			} else if (isInArea(MyTools.getRec(MainWindow.rec_like2), x, y)) {
				click.play();
				Gdx.net.openURI("https://social.example/examplegame");
			} else if (isInArea(MyTools.getRec(MainWindow.rec_share), x, y)) {
				click.play();
				Gdx.net.openURI(
						"https://www.facebook.com/sharer/sharer.php?u=https://social.example/examplegame/photos/1");
			} else if (isInArea(MyTools.getRec(MainWindow.rec_rate), x, y)) {
				click.play();
				mainacstatus = 2;
			}
		}
		// The coin count is drawn after the background, so it appears on top of the menu image.
		font.draw(batch, score.getMaxscore() + " Coins", MyTools.getRateX(250), MyTools.getRateY(120));

	}

	private void drawMainAbout() {
		batch.draw(main_about, 0, 0, width, height);
		if (touch && action) {
			if (isInArea(MyTools.getRec(MainWindow.rec_about_back), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.main_window;

				click.play();
				mainacstatus = 2;
			} else if (isInArea(MyTools.getRec(MainWindow.rec_facebook), x, y)) {
				click.play();
				Gdx.net.openURI("https://social.example/examplestudio");
			} else if (isInArea(MyTools.getRec(MainWindow.rec_twit), x, y)) {
				click.play();
				Gdx.net.openURI("https://microblog.example/exampledev");
			} else if (isInArea(MyTools.getRec(MainWindow.rec_facebook2), x, y)) {
				click.play();
				Gdx.net.openURI("https://social.example/examplestudio");
			} else if (isInArea(MyTools.getRec(MainWindow.rec_like), x, y)) {
				click.play();
				Gdx.net.openURI("https://social.example/examplegame");
			}
		}

	}

	/**
	 * Like the other screens, this acts once, on the frame the finger is lifted. The local x and y
	 * shadow the tap fields and read the last position from Gdx.input.
	 */
	private void drawGamePause() {
		batch.draw(game_pause, 0, 0, width, height);
		if (touch && action) {
			int x, y;
			x = Gdx.input.getX();
			y = Gdx.input.getY();
			// This debug text is drawn only on the release frame, so it shows for a single frame.
			debugfont.draw(batch, x + "-" + y, 70, 50);

			if (isInArea(MyTools.getRec(MainWindow.rec_pau_main), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.main_window;
				mainacstatus = 1;
			} else if (isInArea(MyTools.getRec(MainWindow.rec_pau_new), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.game_state_select_map;
			} else if (isInArea(MyTools.getRec(MainWindow.rec_pau_play), x, y)) {
				click.play();
				// Resuming from pause is the only call to startTimer in this class, and it runs
				// before the state switches back to play.
				Gobject.startTimer();
				DataStore.currentstate = DataStore.game_state_play;
			} else if (isInArea(MyTools.getRec(MainWindow.rec_pau_play2), x, y)) {
				click.play();

				Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.lannozo.Transporter");
			}
		}
	}

	private void drawMapSelect() {
		batch.draw(map_select, 0, 0, width, height);
		int i;
		if (touch && action) {
			if (isInArea(MyTools.getRec(MainWindow.rec_about_back), x, y)) {
				click.play();
				DataStore.currentstate = DataStore.main_window;
				mainacstatus = 1;
			} else {
				// The loop does not stop at a hit, and a locked map is skipped before its area is
				// tested.
				for (i = 0; i < MainWindow.rec_map.length; i++) {
					Rectangle rec = MainWindow.rec_map[i];

					// only maps unlocked by the best coin count can be picked
					if (MainWindow.map_score[i] <= score.getMaxscore()) {
						if (isInArea(MyTools.getRec(rec), x, y)) {
							click.play();
							map = i;
							debugfont.draw(batch, "" + map, 70, 70);
							// Any earlier GameObject is disposed before it is replaced.
							if (Gobject != null)
								Gobject.dispose();
							Gobject = new GameObject(map, width, height, 1, score);
							// A new game opens in the pause state, so the player starts it with
							// the pause screen's play button.
							DataStore.currentstate = DataStore.game_state_pause;
						}
					}
				}
			}
		}

		// row 0 of mapTiles is the unlocked tile, row 1 the locked one
		for (i = 0; i < 6; i++) {
			int sc = 1;
			// Tiles 0 to 5 are drawn at their hit rectangle's scaled position and size.
			Rectangle rect = MyTools.getRec(MainWindow.rec_map[i]);
			if (MainWindow.map_score[i] <= score.getMaxscore()) {
				sc = 0;
			}
			batch.draw(mapTiles[sc][i], rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
		}
		for (i = 6; i < 10; i++) {
			// Hit rectangles are compared with touch coordinates, where y grows downward, while
			// the batch draws with y growing upward; so tiles 6 to 9 keep their rectangle's x and
			// size but are drawn at a fixed design y of 80 instead of their rectangle's 442.
			Rectangle rect = MyTools.getRec(MainWindow.rec_map[i]);
			int sc = 1;
			if (MainWindow.map_score[i] <= score.getMaxscore()) {
				sc = 0;
			}
			batch.draw(mapTiles[sc][i], rect.getX(), MyTools.getRateY(80), rect.getWidth(), rect.getHeight());
		}

		font2.draw(batch, "My Coins : " + score.getMaxscore(), MyTools.getRateX(310), MyTools.getRateY(495));

	}

	/**
	 * Edges count as inside and a null rectangle never matches; for a rectangle at (100,50) sized
	 * 20x10, the point (120,60) is inside and (121,60) is not.
	 */
	public boolean isInArea(Rectangle rec, int x, int y) {
		if (rec == null) {
			return false;
		} else if (rec.getX() <= x && rec.getX() + rec.getWidth() >= x && rec.getY() <= y
				&& rec.getY() + rec.getHeight() >= y) {
			return true;
		}
		return false;
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void resize(int width, int height) {
		// The drawing size comes from Gdx.graphics while MyTools takes the parameters;
		// setToOrtho2D makes one batch unit one pixel, with the origin at the bottom left of the
		// new size.
		this.width = Gdx.graphics.getWidth();
		this.height = Gdx.graphics.getHeight();
		MyTools.width = width;
		MyTools.height = height;
		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
		// Gobject is null until a map has been picked.
		if (Gobject != null) {
			Gobject.setWidth(width);
			Gobject.setHeight(height);
		}

	}

}
