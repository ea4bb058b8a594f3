/*
 * Robolectric tests that start MainActivity through its full lifecycle, sometimes after storing a
 * size or speed preference, and then advance the main looper so the stub's 16 ms frames move the
 * sprites. They check sprite sizes, motion, touch handling, cleanup and the random helper. Scene
 * children are read by index as their type, because the items are made in type order. Extra
 * sprites from newSprite go into a throwaway scene, built from a 200x300 region.
 */
package com.rensalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.rensalia.bean.Item;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Item type numbers, used both as Item's type argument and as scene indices.
	 */
	private static final int OBJECT1 = 0, OBJECT4 = 3, OBJECT5 = 4;

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void store(String key, int value) {
		// commit() writes at once, so the value is in place before start() creates the activity
		// and its items read it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt(key, value).commit();
	}

	private static void run(long millis) {
		// Moves the paused main looper's clock forward, running every frame posted in that span,
		// so sprites advance by simulated time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static Sprite sprite(MainActivity activity, int type) {
		return (Sprite) activity.mScene.getChildByIndex(type);
	}

	/** A sprite of the given type from a 200x300 region. */
	private static Sprite newSprite(MainActivity activity, int type) {
		// The fresh Scene keeps the activity's scene at six children, and the 200x300 region gives
		// the 2:3 shape that the height checks rely on.
		return new Item(activity, new TextureRegion(200, 300), new Scene(), type).getmSprite();
	}

	private static void touch(MainActivity activity, float x, float y) {
		// dispatchTouchEvent reaches MainActivity.onTouchEvent, which passes the point to every
		// item.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void launcherStartsSixItemsThatAllMove() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.rensalia.main");
		// Checks that the manifest makes MainActivity the launcher entry of the package.
		assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
		MainActivity activity = start();
		assertSame(activity, MainActivity.mMainActivity);
		assertEquals(6, activity.mScene.getChildCount());
		// The first second lets the moves start before positions are sampled; after two more
		// seconds each sprite must have changed x or y.
		run(1000);
		float[] x = new float[6], y = new float[6];
		for (int type = 0; type < 6; type++) {
			x[type] = sprite(activity, type).getX();
			y[type] = sprite(activity, type).getY();
		}
		run(2000);
		for (int type = 0; type < 6; type++) {
			assertTrue("type " + type, x[type] != sprite(activity, type).getX()
					|| y[type] != sprite(activity, type).getY());
		}
	}

	@Test
	public void storedSizeScalesTheBaseWidthAndKeepsTheAspectRatio() {
		store(Config.KEY_SIZE, 15);
		MainActivity activity = start();
		// A stored 15 means 1.5, so a base of 100 expects 150 wide; the 2:3 region then gives
		// about 225 high, with 2 pixels allowed for rounding.
		float width = Constants.sizeObject() * 1.5f;
		Sprite object1 = newSprite(activity, OBJECT1);
		assertEquals(width, object1.getWidth(), 0.01f);
		assertEquals(width * 1.5f, object1.getHeight(), 2);
		// The same stored size gives other widths per type: object 5 nine times this width, object
		// 4 a third of it.
		assertEquals(9 * width, newSprite(activity, OBJECT5).getWidth(), 0.01f);
		assertEquals(width / 3, newSprite(activity, OBJECT4).getWidth(), 0.01f);
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "large-land")
	public void largeLandscapeScreenGivesObject5ItsFixedSize() {
		Sprite object5 = newSprite(start(), OBJECT5);
		assertEquals(500, object5.getWidth(), 0);
		assertEquals(500, object5.getHeight(), 0);
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "xlarge-port")
	public void xlargeScreenFixesObject5AndShrinksTheOthers() {
		MainActivity activity = start();
		float width = Constants.sizeObject();
		Sprite object5 = newSprite(activity, OBJECT5);
		assertEquals(1100, object5.getWidth(), 0);
		assertEquals(600, object5.getHeight(), 0);
		assertEquals(width / 4, newSprite(activity, OBJECT4).getWidth(), 0.01f);
		assertEquals(width / 2, newSprite(activity, OBJECT1).getWidth(), 0.01f);
	}

	@Test
	public void storedSpeedSetsTheTripAndObject5AlternatesDirection() {
		// A stored 1 means 0.1, a tenth of the normal speed.
		store(Config.KEY_SPEED, 1);
		Sprite object5 = sprite(start(), OBJECT5);
		run(1000);
		float x = object5.getX();
		run(1000);
		// During the first trip object 5 moves toward smaller x.
		assertTrue(object5.getX() < x);
		// The first trip lasts 80 s times 0.1; by 10 s the second one crosses the other way.
		run(8000);
		x = object5.getX();
		run(1000);
		// By now the second trip runs the other way, so x grows.
		assertTrue(object5.getX() > x);
	}

	@Test
	public void touchMovesAnIdleSpriteNearItOnly() {
		MainActivity activity = start();
		Sprite object1 = sprite(activity, OBJECT1);
		// With its modifiers cleared the sprite stays put, so only a touch can move it.
		object1.clearEntityModifiers();
		object1.setPosition(100, 100);
		// (300, 400) is far from the sprite at (100, 100), so nothing starts.
		touch(activity, 300, 400);
		run(500);
		assertEquals(0, object1.getEntityModifierCount());
		assertEquals(100, object1.getX(), 0);
		// Two touches close to the sprite; half a second later it must rest at (10, 20) with its
		// moves finished.
		touch(activity, 130, 140);
		touch(activity, 110, 110);
		run(500);
		assertEquals(10, object1.getX(), 0.01f);
		assertEquals(20, object1.getY(), 0.01f);
		assertEquals(0, object1.getEntityModifierCount());
	}

	@Test
	public void touchPullsAMovingSpriteNearIt() {
		MainActivity activity = start();
		Sprite object1 = sprite(activity, OBJECT1);
		// After 100 ms the sprite is moving; a touch 10 pixels down and right of its position must
		// pull it more than 30 pixels up and left within 150 ms.
		run(100);
		float x = object1.getX(), y = object1.getY();
		touch(activity, x + 10, y + 10);
		run(150);
		assertTrue(object1.getX() < x - 30 && object1.getY() < y - 30);
		// A pass that ends during a touch move clears it; the next touch still works.
		Item item = new Item(activity, new TextureRegion(200, 300), new Scene(), OBJECT1);
		item.onTouchEvent(0, 0);
		// reset(0) is called directly while the first touch's move runs; the second touch must
		// still leave two modifiers registered.
		item.reset(0);
		item.onTouchEvent(0, 0);
		assertEquals(2, item.getmSprite().getEntityModifierCount());
	}

	@Test
	public void destroyTakesEverySpriteOutOfTheScene() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// destroy() runs MainActivity.onDestroy, after which no sprite may stay in the scene.
		controller.destroy();
		assertEquals(0, controller.get().mScene.getChildCount());
	}

	@Test
	public void randomIndexStaysInItsRangeAndTakesAReversedOne() {
		// A reversed range returns min; the loop then checks that 100 draws stay from -2 up to 2,
		// with 2 excluded.
		assertEquals(5, Config.getRandomIndex(5, 2));
		for (int i = 0; i < 100; i++) {
			int index = Config.getRandomIndex(-2, 2);
			assertTrue(index >= -2 && index < 2);
		}
	}
}
