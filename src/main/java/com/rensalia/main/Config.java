/*
 * Holds the preference keys for size and speed, the screen size and width scale that MainActivity
 * overwrites from the display when resources load, and a random-range helper; sizes derived from
 * SCALEW are right only after that overwrite.
 */
package com.rensalia.main;

import java.util.Random;

public class Config {
	/** Preference keys of the object size and the speed; a stored 10 means 1.0. */
	public static final String KEY_SIZE = "size";
	public static final String KEY_SPEED = "speed";

	/** The camera's size in pixels, set from the display at start. */
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 800;

	/** The screen's width over the design width of 480 pixels. */
	public static float SCALEW = 1;

	private static final Random RANDOM = new Random();

	/** A random whole number from min up to max, max excluded; min when the range is empty. */
	public static int getRandomIndex(int min, int max) {
		// For example (5, 2) gives 5, and (-2, 2) gives one of -2, -1, 0 or 1.
		return max <= min ? min : min + RANDOM.nextInt(max - min);
	}
}
