/*
 * Holds the game's shared constants, plus the one mutable screen-state field, as static fields.
 * Image paths name files under data/. The per-map tables are indexed by map number: ballSpos,
 * ballEndRec and img_game each have eleven rows, so map numbers run from 0 to 10.
 */
package com.lannozo.Transporter;

import com.badlogic.gdx.math.Rectangle;

public class DataStore {

	/**
	 * Other classes write this to switch screens, and it holds one of the state codes below; for
	 * example, GameObject sets game_state_score_win or game_state_score when a round ends.
	 */
	public static int currentstate = 0;
	public static int main_window = 0;
	public static int main_about = 1;

	public static int game_state_select_map = 2;
	public static int game_state_pause = 3;
	public static int game_state_play = 4;
	public static int game_state_score = 5;

	public static int game_state_score_win = 6;
	public static String img_start_up = "data/stp.png";
	public static String img_main_window = "data/MainBack.jpg";

	public static String img_main_about = "data/MainAbout.jpg";

	public static String img_mapselect = "data/MapSelect.jpg";
	public static String img_game_pause = "data/Instruction.png";
	public static String img_game_score = "data/score.png";
	public static String img_game_scorewin = "data/scorewin.png";
	public static String img_game_back_code1 = "data/bcode.png";
	public static String img_game_back1 = "data/colordMap.jpg";
	public static String img_game_bomb1 = "data/bomblist.png";
	public static String img_game_maps = "data/maplist.png";
	/**
	 * Cloud chooses among these with nextInt(3), so the array needs at least three entries.
	 */
	public static String[] img_cloud = { "data/cloud1.png", "data/cloud2.png",
			"data/cloud3.png" };

	public static String[] map_share = {
			"https://www.facebook.com/examplepage/photos/1000000000000001",
			"https://www.facebook.com/examplepage/photos/1000000000000002",
			"https://www.facebook.com/examplepage/photos/1000000000000003",
			"https://www.facebook.com/examplepage/photos/1000000000000004",
			"https://www.facebook.com/examplepage/photos/1000000000000005",
			"https://www.facebook.com/examplepage/photos/1000000000000006",
			"https://www.facebook.com/examplepage/photos/1000000000000007",
			"https://www.facebook.com/examplepage/photos/1000000000000008",
			"https://www.facebook.com/examplepage/photos/1000000000000009",
			"https://www.facebook.com/examplepage/photos/1000000000000010" };

	/**
	 * Ball start point for each map, in base coordinates; GameObject scales element 0 with
	 * MyTools.getRateX and element 1 with getRateY.
	 */
	public static int[][] ballSpos = { { 120, 600 }, { 75, 620 }, { 80, 630 },
			{ 120, 140 }, { 650, 270 }, { 100, 575 }, { 280, 200 },
			{ 120, 80 }, { 80, 640 }, { 90, 630 }, { 140, 120 } };

	/**
	 * Target area for each map; GameObject wins the round when a probed ball corner, converted
	 * with getRateNX and getRateNY, lies inside it.
	 */
	public static Rectangle[] ballEndRec = {
			new Rectangle(1160, 120, 70, 70),
			new Rectangle(1110, 200, 70, 70),
			new Rectangle(920, 500, 70, 70),
			new Rectangle(425, 480, 70, 70),
			new Rectangle(1020, 596, 70, 70),
			new Rectangle(930, 525, 70, 70),
			new Rectangle(1112, 280, 70, 70),
			new Rectangle(900, 30, 70, 70),
			new Rectangle(680, 625, 70, 70),
			new Rectangle(800, 370, 70, 70),
			new Rectangle(850, 100, 70, 70) };

	/**
	 * For each map: the collision image, which is loaded as a Pixmap and also turned into the ball
	 * texture, then the background image, then an eight-frame bomb strip.
	 */
	public static String[][] img_game = { 
		{"data/map0.png", "data/map0.jpg", "data/bomblist.png"},
		{"data/map1.png", "data/map1.jpg", "data/bomblist.png" }, 
		{"data/map2.png", "data/map2.jpg", "data/bomblist.png" },
		{"data/map3.png", "data/map3.jpg", "data/bomblist.png" },
		{"data/map4.png", "data/map4.jpg", "data/bomblist.png" },
		{"data/map5.png", "data/map5.jpg", "data/bomblist.png"}, 
		{"data/map6.png", "data/map6.jpg", "data/bomblist.png"}, 
		{"data/map7.png", "data/map7.jpg", "data/bomblist.png"}, 
		{"data/map8.png", "data/map8.jpg", "data/bomblist.png"}, 
		{"data/map9.png","data/map9.jpg","data/bomblist.png"},
		{"data/map10.png","data/map10.jpg","data/bomblist.png"} };
}
