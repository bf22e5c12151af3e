/*
 * Runs one round of a tilt-controlled ball game on a chosen map. Each drawGame call paints the
 * background; while gameState is 1 it also moves the ball from accelerometer and arrow-key input,
 * tests its corners against a collision image, and ends the round by setting
 * DataStore.currentstate. startTimer should run before play, since it captures the accelerometer
 * baseline that tilt is measured against and starts the ctime clock. The static ctime and clouds
 * are shared by every instance.
 */
package com.lannozo.Transporter;

import GameObjects.Cloud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Calendar;
import java.util.Vector;

public class GameObject {
	private int gameState = 0;
	private int map = 0;
	private float width = 0;
	private float height = 0;
	private float speed = 0;
	private int ballw = 30;
	private int ballh = 30;
	private float ballx = 50;
	public static long ctime = 0;
	private float bally = 50;

	Texture ball;
	Texture back;
	Texture bombs;
	int		gamelife=20;
	Animation<TextureRegion> bomblist;
	TextureRegion[] bombFrames;
	TextureRegion region;
	float stateTime;
	long stime=0;
	boolean start=true;
	// game sound
	Sound bomb;
	Sprite sp;

	AssetManager manager = new AssetManager();

	Pixmap collisionMap;
	Score score;
	BitmapFont font;
	String	text="";
	
	public GameObject(int map, float w, float h, int v, Score score) {
		this.score = score;
		this.map = map;
		this.width = w;
		this.height = h;

		// The ball is square, with both sides one thirtieth of the screen width.
		this.ballw = (int) (w / 30);
		this.ballh = (int) (w / 30);

		ballx = MyTools.getRateX(DataStore.ballSpos[map][0]);
		bally = MyTools.getRateY(DataStore.ballSpos[map][1]);

		// Overrides the field's initial 20: the round ends on the sixth frame that touches a wall.
		gamelife = 5;
		speed = 0.5f;
		loadImages();
		clouds=new Vector<Cloud>();
		clouds.add(new Cloud());
		clouds.add(new Cloud());
		clouds.add(new Cloud());
		clouds.add(new Cloud());
		clouds.add(new Cloud());
		clouds.add(new Cloud());
		font=new BitmapFont();
		font.setColor(Color.RED);
		
		start=true;
	}
	
	public void startTimer(){
	stime=Calendar.getInstance().getTimeInMillis();
		// Only the first call resets ctime; later calls keep the elapsed time and just restart the
		// interval from now.
		if(start){
			ctime=0;
			start=false;
		}
		setDefaultPosition();	
		
	}
	private void loadImages() {
		bomb = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/bomb.mp3"));		
		collisionMap = new Pixmap(Gdx.files.internal(DataStore.img_game[map][0]));
		ball = new Texture(collisionMap);
		back = new Texture(Gdx.files.internal(DataStore.img_game[map][1]));
		bombs = new Texture(Gdx.files.internal(DataStore.img_game[map][2]));

		// Cuts the strip into eight equal columns in one row; with a frame time of 3, stateTime
		// must grow by 3 to advance one frame.
		TextureRegion[][] tmp = TextureRegion.split(bombs, bombs.getWidth() / 8,
				bombs.getHeight());
		bombFrames = new TextureRegion[8];
		int index = 0;
		for (int i = 0; i < 1; i++) {
			for (int j = 0; j < 8; j++) {
				bombFrames[index++] = tmp[i][j];
			}
		}
		region = bombFrames[0];
		bomblist = new Animation<TextureRegion>(3f, bombFrames);

		stateTime = 0f;
	}
	float	inx, iny;
	float	inxd = 0, inyd = 0;
	public void drawGame(SpriteBatch batch) {
		batch.draw(back, 0, 0, width, height);		
		if (getGameState() == 1) {
			detectInputs(batch);		
			// Elapsed time counts only while gameState is 1, adding the milliseconds since the
			// last frame.
			long tm=Calendar.getInstance().getTimeInMillis();
			ctime+=tm-stime;
			stime=tm;
		}
		
		batch.draw(region, ballx, bally, ballw,ballh);
		score.draw(batch,text);	
		
		for (Cloud a :clouds) {
			// Clouds are offset opposite to the tilt, by ten units per unit of inx or iny.
			a.setAngx(inx*-10);
			a.setAngy(iny*-10);
			a.drawGame(batch);	
			
		}
	}
	/**
	 * Releases what this round loaded, the shared clouds' textures included.
	 */
	public void dispose() {
		bomb.dispose();
		collisionMap.dispose();
		ball.dispose();
		back.dispose();
		bombs.dispose();
		font.dispose();
		for (Cloud a : clouds) {
			a.getTexture().dispose();
		}
	}
	public void setDefaultPosition(){

		inyd = Gdx.input.getAccelerometerY();
		inxd = Gdx.input.getAccelerometerX();
	}
	float	accX=0,accY=0;
	private void detectInputs(SpriteBatch batch) {
		// The axes are swapped: accelerometer Y drives horizontal motion and X drives vertical,
		// each measured from the baseline and scaled by speed.
		inx = (Gdx.input.getAccelerometerY() - inyd) * speed;
		iny = (Gdx.input.getAccelerometerX() - inxd) * speed;

		float mlt = 0.03f;
		// accX and accY persist between frames, so holding a key adds 0.03 per frame and the ball
		// keeps speeding up.
		if (Gdx.input.isKeyPressed(Input.Keys.UP)) {
			accY += mlt;
		}
		if (Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
			accY -= mlt;
		}
		if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
			accX -= mlt;
		}
		if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
			accX += mlt;
		}

		if(Math.abs(inx+iny)>.2){
			// The vibration length is the truncated sum; for example, 3.4 gives 3 milliseconds.
			Gdx.input.vibrate((int)Math.abs(inx+iny));			
		}
			

		float dif = Math.abs(inx) + Math.abs(iny);
		// The bomb animation runs faster the more the device is tilted, looping over its eight
		// frames.
		stateTime += dif;
		region = bomblist.getKeyFrame(stateTime, true);
		
		
		
		
		ballx += inx;
		bally -= iny;

		
		ballx += accX;
		bally += accY;

		// Only the tilt step is undone when the ball leaves the screen; the key-driven step stays.
		if (ballx < 0 || ballx > width)
			ballx -= inx;
		if (bally < 0 || bally > height)
			bally += iny;
		
		// Collision tests work in image pixels; height-bally turns the drawing's upward y into a
		// downward row, so Rbally is the ball's bottom edge.
		float	Rballx=MyTools.getRateNX(ballx);
		float	Rbally=MyTools.getRateNY(height-bally);
		
		float	Rballw=MyTools.getRateNX(ballw);
		float	Rballh=MyTools.getRateNY(ballh);
		
		
		this.clear=true;
		boolean clear=true;
		
		
		
		// Bright pixels in the collision map (red, the top byte of RGBA8888, above 200) mean the
		// ball touched a wall
		if((collisionMap.getPixel((int)Rballx, (int)Rbally)>>>24)>200){
			clear=false;
		}
		// The second and third probes check the bottom-right and top-left corners.
		if((collisionMap.getPixel((int)(Rballx+Rballw), (int)(Rbally))>>>24)>200){
			clear=false;
		}
		if((collisionMap.getPixel((int)(Rballx), (int)((int)Rbally-Rballh))>>>24)>200){
			clear=false;
		}
		// Reward is 75 plus a time bonus: 350 up to 60000 ms, 250 up to 120000 ms, and 150 up to
		// 150000 ms; for example, a ctime of 90000 gives 325.
		int	reward=75;
		
		if(ctime<=1000*60){
			reward+=350;
			 text="Target 01.30 for 350 Coins";
		}else if(ctime<=1000*60*2){
			 text="Target 02.00 for 250 Coins";
			reward+=250;
		}else if(ctime<=1000*2.5*60){
			 text="Target 02.30 for 150 Coins";
			reward+=150;
			
		}else{
			text="";
		}
		
		// On map 0 the reward drops to 0 once maxscore is at least 350.
		if(map==0)
			if(this.score.getMaxscore()>=350)
				reward=0;
		
		// Only the two bottom corners are tested against the target.
		if(MyTools.isInArea(DataStore.ballEndRec[map],(int)Rballx, (int)Rbally)|| MyTools.isInArea(DataStore.ballEndRec[map], (int)((int)Rballx+Rballw), (int)Rbally) ){
				this.score.setScore(reward);
				this.score.setCurrentCoins(reward);
				this.score.setMaxscore(this.score.getMaxscore()+reward);
				Gdx.input.vibrate(600);
				DataStore.currentstate=DataStore.game_state_score_win;		
				
			}
		// This runs after the win check, so a frame that both reaches the target and hits a wall
		// ends in game_state_score; a wall hit costs a life but does not move the ball back.
		if (!clear ){
			gamelife--;
			if(gamelife<0){
				bomb.play();
				Gdx.input.vibrate(600);
				DataStore.currentstate=DataStore.game_state_score;
			}
		}
	}
/**
 * Each constructor replaces this, so all instances draw and dispose the clouds of the newest one.
 */
static Vector<Cloud> clouds;
	public int getGameState() {
		return gameState;
	}

	public void setGameState(int gameState) {
		this.gameState = gameState;
	}

	public int getMap() {
		return map;
	}

	public void setMap(int map) {
		this.map = map;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getBallw() {
		return ballw;
	}

	public void setBallw(int ballw) {
		this.ballw = ballw;
	}

	public int getBallh() {
		return ballh;
	}

	public void setBallh(int ballh) {
		this.ballh = ballh;
	}

	boolean clear = true;

}
