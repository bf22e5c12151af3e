/*
 * Keeps the current run's score, speed and coin count, along with the best coin count, which is
 * saved as plain text in the local file score.txt. The constructor reads that file, and each
 * setMaxscore call writes it back. draw paints the scoreboard using the elapsed game time from
 * GameObject.ctime and a line of text supplied by the caller.
 */
package com.lannozo.Transporter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.concurrent.TimeUnit;

public class Score {
	
	private Preferences preferences;
	private int maxscore = 0;
	private int score = 0;
	private int unitscore = 250;
	private int speed = 1;
	private int currentCoins = 0;
	BitmapFont font1;
	BitmapFont font2;
	BitmapFont font3;
	Texture board;
	
	Score()
	{
		readScore();
		
		font1 = new BitmapFont();
		font1.getData().setScale(1);
		font1.setColor(Color.ORANGE);
		
		font2 = new BitmapFont();
		font2.getData().setScale(4);
		font2.setColor(Color.WHITE);
		
		font3 = new BitmapFont();
		font3.getData().setScale(1);
		font3.setColor(Color.ORANGE);
		
		board = new Texture(Gdx.files.internal("data/scboard.png"));
		
	}

	
	public int getCurrentCoins() {
		return currentCoins;
	}
	public void setCurrentCoins(int currentCoins) {
		this.currentCoins = currentCoins;
	}


	/**
	 * If the write fails, the in-memory maxscore is kept, so the maps it opens stay open for the
	 * session.
	 */
	public void writeScore()
	{
		
		FileHandle file = Gdx.files.local("score.txt");
		try {
			file.writeString(getMaxscore()+"", false); // false to overwrite, true to append
		} catch (Exception e) {
			e.printStackTrace();
			System.out.print(e);
		}
	}
	
 
	
	public void readScore()
	{
		FileHandle file = Gdx.files.local("score.txt");
		try {
			// A missing file or non-numeric text leaves maxscore at 0, so only map 0, which needs
			// 0 coins, starts unlocked.
			maxscore = Integer.parseInt(file.readString());
		} catch (Exception e) {
			// no saved score yet, keep the default
		}
	}

	/**
	 * The preferences store is opened on the first call and reused after that.
	 */
	protected Preferences getPrefs() {
		if (preferences == null) {
			preferences = Gdx.app.getPreferences("BTGame");
		}
		return preferences;
	}
	
	
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getSpeed() {
		return speed;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	public int getMaxscore() {
		return maxscore;
	}
	public void setMaxscore(int maxscore) {
		this.maxscore = maxscore;
		// Each call writes the file, even when the value has not changed.
		writeScore();
	}
	public int getUnitscore() {
		return unitscore;
	}
	public void setUnitscore(int unitscore) {
		this.unitscore = unitscore;
	}


	/**
	 * Draws the board from design point (1012,588) with the time and the text above it; seconds
	 * are not zero-padded, so a ctime of 65000 ms shows as 1:5.
	 */
	public void draw(SpriteBatch batch, String text) {
		
		// elapsed game time as minutes:seconds
		String timeText = String.format("%d:%d",
	    TimeUnit.MILLISECONDS.toMinutes(GameObject.ctime),
	    TimeUnit.MILLISECONDS.toSeconds(GameObject.ctime) - 
	    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(GameObject.ctime)));
		batch.draw(board, MyTools.getRateX(1012) , MyTools.getRateY(588) , MyTools.getRateX(265), MyTools.getRateY(129));
		font2.draw(batch, timeText, MyTools.getRateX(1040), MyTools.getRateY(690));
		
		font1.draw(batch, text, MyTools.getRateX(1020), MyTools.getRateY(620));
		
	}

}
