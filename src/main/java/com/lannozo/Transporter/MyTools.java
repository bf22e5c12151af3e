/*
 * Converts between a 1280x720 design space and the real screen size held in the static width and
 * height. getRateX and getRateY scale design values up to pixels, and the other getRate helpers
 * scale pixels back to design units.
 */
package com.lannozo.Transporter;

import com.badlogic.gdx.math.Rectangle;

public class MyTools {
	public static float width = 0;
	public static float height = 0;

	/**
	 * On a 1920-pixel-wide screen, getRateX(640) gives 960 and getRateEX(960) gives 640 back;
	 * before width is set, getRateX returns 0 and the inverse helpers return Infinity or NaN.
	 */
	public static float getRateX(float val) {
		return (val / 1280) * width;
	}
	public static float getRateY(float val) {
		return (val / 720) * height;
	}
	public static float getRateEX(float val) {
		return (val / width) * 1280 ;
	}
	public static float getRateEY(float val) {
		return (val / height) * 720 ;
	}
	public static float getRateRX(float val) {
		return (val / width) * 1280 ;
	}
	public static float getRateRY(float val) {
		return (val / height) * 720 ;
	}
	public static float getRateSX(float val) {
		return (1280/ width) *  val;
	}
	public static float getRateSY(float val) {
		return (720/ height) *  val;
	}
	public static float getRateNX(float val) {
		return (1280* val) / width ;
	}
	public static float getRateNY(float val) {
		return (720* val) / height ;
	}
	public static Rectangle getRec(Rectangle rec) {
		return new Rectangle(getRateX(rec.getX()), getRateY(rec.getY()), getRateX(rec.getWidth()),
				getRateY(rec.getHeight()));
	}

	public static boolean isInArea(Rectangle rec, int x, int y) {
		if (rec == null) {
			return false;
		} else if (rec.getX() <= x && rec.getX() + rec.getWidth() >= x && rec.getY() <= y
				&& rec.getY() + rec.getHeight() >= y) {
			return true;
		}
		return false;
	}
}
