/*
 * Gives the base object width from Config.SCALEW (200 on a 960-pixel-wide screen) and Item's fixed
 * scale base.
 */
package com.rensalia.main;

public class Constants {
	/** An object's base width in pixels: 100 design pixels, scaled to this screen's width. */
	public static int sizeObject() {
		return (int) (100 * Config.SCALEW);
	}

	/** The base that Item's scales divide. */
	public static int getScale() {
		return 10;
	}
}
