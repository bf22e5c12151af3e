/*
 * Draws a background cloud that drifts right and wraps back to the left once it passes the screen
 * width. The constructor picks a texture, scales its size and places the cloud at a random point
 * on screen. drawGame then moves the cloud through setX, which either stores the new x or respawns
 * it. The angx and angy offsets shift only the drawn picture, not the stored position.
 */
package GameObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lannozo.Transporter.DataStore;
import com.lannozo.Transporter.MyTools;

import java.util.Random;

public class Cloud {
	float	x;
	float	y;
	float	angx=0f;
	float	angy=0f;
	/**
	 * Shared by all clouds and created by the first constructor call.
	 */
	static	Random	r;
	Texture texture;
	float	w,h;
	public float getX() {
		return x;
	}
	public void setX(Float x) {
		if(x>MyTools.width)
		{
			respawn();
		}else
			this.x = x;
	}
	
	public float getAngx() {
		return angx;
	}
	public void setAngx(float angx) {
		this.angx = angx;
	}
	public float getAngy() {
		return angy;
	}
	public void setAngy(float angy) {
		this.angy = angy;
	}
	public static Random getR() {
		return r;
	}
	public static void setR(Random r) {
		Cloud.r = r;
	}
	public void setY(float y) {
		this.y = y;
	}
	public void setW(float w) {
		this.w = w;
	}
	public void setH(float h) {
		this.h = h;
	}
	public Cloud(){
		if(r==null)
			r=new Random();
		// Picks one of the three cloud images at random.
		texture = new Texture(Gdx.files.internal(DataStore.img_cloud[r.nextInt(3)]));
		w=	(int) MyTools.getRateX(texture.getWidth());
		h=(int) MyTools.getRateY(texture.getHeight());
		placeOnScreen();
	}
	public void	drawGame(SpriteBatch batch){	
	
			setX(x+0.2f);
			
			batch.draw(texture,(int)	x+angx,(int) y+angy,(int) w,(int) h);			
			
			
		}		
		
	// Respawns the cloud off-screen to the left once it has drifted past the right edge
	private void respawn(){
		// Negating a value in [0, width-w) starts the cloud left of the screen, so it drifts back
		// in; y may land up to h beyond the height.
		x=	r.nextInt((int) (MyTools.width-w));
		x*=-1;
		y=	r.nextInt((int) (MyTools.height+h));
		
	}
	private void placeOnScreen(){
		x=	r.nextInt((int) (MyTools.width));
		y=	r.nextInt((int) (MyTools.height));
		
	}
	public float getY() {
		return y;
	}
	public void setY(Float y) {
		this.y = y;
	}
	public Texture getTexture() {
		return texture;
	}
	public void setTexture(Texture texture) {
		this.texture = texture;
	}
	public float getW() {
		return w;
	}
	public void setW(int w) {
		this.w = w;
	}
	public float getH() {
		return h;
	}
	public void setH(int h) {
		this.h = h;
	}
}
