/*
 * Holds the tap areas for each menu and game button as rectangles in a 1280x720 design space,
 * together with the coin thresholds that unlock maps. MainGame scales each rectangle with
 * MyTools.getRec and compares it with raw touch coordinates, in which y runs down from the top
 * edge. The fields are public and static, and none of them are final.
 */
package com.lannozo.Transporter;

import com.badlogic.gdx.math.Rectangle;

public class MainWindow {
	
	public static Rectangle rec_facebook = new Rectangle(1000, 235, 85, 85);
	public static Rectangle rec_facebook2 = new Rectangle(825, 444, 334, 60);
	public static Rectangle rec_twit = new Rectangle(1110, 235, 85, 85);
	public static Rectangle rec_like = new Rectangle(480, 150, 200, 85);
	public static Rectangle rec_like2 = new Rectangle(870, 640, 125, 85);
	public static Rectangle rec_share = new Rectangle(1000, 640, 260, 85);
	public static Rectangle rec_rate = new Rectangle(1000, 540, 260, 85);

	public static Rectangle rec_play_game = new Rectangle(655, 61, 600, 80);
	public static Rectangle rec_about = new Rectangle(786, 161, 494, 90);
	public static Rectangle rec_exit = new Rectangle(975, 250, 306, 80);
	public static Rectangle rec_about_back = new Rectangle(975, 585, 360, 86);
	/**
	 * Ten map tiles, each 198x180, in two rows: six at y 261 and four at y 442, each starting
	 * where the previous one ends. Index i pairs with map_score[i], so a best count of 800 coins
	 * unlocks maps 0 to 3.
	 */
	public static Rectangle[] rec_map = {
			new Rectangle(56, 261, 198, 180), new Rectangle(254, 261, 198, 180),
			new Rectangle(452,261, 198, 180),
			new Rectangle(650, 261, 198, 180), new Rectangle(848, 261, 198, 180),
			new Rectangle(1046, 261, 198, 180), new Rectangle(56, 442, 198, 180),
			new Rectangle(254, 442, 198, 180), new Rectangle(452, 442, 198, 180),
			new Rectangle(650, 442, 198, 180) };
	
	// coins needed to unlock each map
	public static int[] map_score = { 0, 350, 500, 800, 1100, 1500, 2000, 2600, 3000, 4000, 5000 };
	

	// pause and score screen buttons
	public static Rectangle rec_pau_play = new Rectangle(509, 178, 265, 224);
	public static Rectangle rec_pau_play2 = new Rectangle(509, 100, 200, 80);
	public static Rectangle rec_pau_new = new Rectangle(990, 185, 289, 99);
	public static Rectangle rec_share_map = new Rectangle(520,416,320,100);
	public static Rectangle rec_pau_new2 = new Rectangle(750, 185, 489, 99);
	public static Rectangle rec_pau_main = new Rectangle(970, 330, 309, 96);
	
	//Game pause Action
	public static Rectangle rec_game_pause = new Rectangle(1180,10,150,70);

}
