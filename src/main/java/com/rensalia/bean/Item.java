/*
 * Drives one animated sprite that drifts across an AndEngine scene, with its size, path, timing
 * and fade pattern chosen by an integer type from 0 to 5. The constructor builds the sprite and
 * sizes it from a stored size preference, the screen-layout size and the orientation, then calls
 * reset and attaches the sprite to the scene. reset picks fresh random endpoints and builds a
 * parallel group of move, fade, rotation or scale modifiers, then registers that group inside an
 * endless loop. Each move's finish listener hides the sprite and calls reset again, so every pass
 * gets a new path. onTouchEvent can pull the sprite briefly toward a touch, guarded by a flag that
 * reset clears.
 */
package com.rensalia.bean;

import android.content.res.Configuration;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;
import com.rensalia.main.MySharedPreferences;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

public class Item  {
	/**
	 * Size bits of the screen layout, set in the constructor and read again by reset to keep
	 * object5 level on large and extra-large screens.
	 */
	int screenSize;
	private int type = 0;
	/**
	 * The constructor's type argument is compared with these values; a type outside 0 to 5 gets no
	 * scale in reset and takes the default drifting path.
	 */
	private final int type_object1 = 0;
	private final int type_object2 = 1;
	private final int type_object3 = 2;
	private final int type_object4 = 3;
	private final int type_object5 = 4;
	private final int type_object1a = 5;
	/**
	 * Tilt used only on the default path in reset, which always sets it to 10 first.
	 */
	float rotation = 0;

	public Item(MainActivity activity, TextureRegion mTTR_Snow,
			final Scene pScene, int type) {
		this.type = type;
		
		mSprite = new Sprite(0, 0, mTTR_Snow.deepCopy(),
				activity.getVertexBufferObjectManager());
		mSprite.setColor(1, 1, 1);

		Sprite.setCAMERA_WIDTH(Config.CAMERA_WIDTH);
		// The stored size preference is divided by ten, so the default 10 gives a factor of 1.0
		// and 15 gives 1.5.
		float sizeChange = new MySharedPreferences(activity).getInt(
				Config.KEY_SIZE, 10) / 10f;
		speedChange = new MySharedPreferences(activity).getInt(
				Config.KEY_SPEED, 10);
		// speedChange is a float, so this division keeps fractions: 10 gives 1.0 and 20 gives 2.0,
		// which doubles every duration in reset.
		speedChange = speedChange / 10;
		int w = Constants.sizeObject();
		// Height keeps the texture's aspect ratio at width w; a 64 by 32 sprite with w 100 gives h
		// 50, truncated to an int.
		int h = (int) (mSprite.getHeight() * (w / mSprite.getWidth()));
		float w2 = w * sizeChange;
		float h2 = h * sizeChange;
		
		int orientation = Configuration.ORIENTATION_PORTRAIT;
		try {
			// If the lookup throws, orientation stays portrait. Only landscape picks the landscape sizes
			// below.
			orientation = activity.getResources().getConfiguration().orientation;
		} catch (Exception e) {
		}
		// Base sizing makes object5 nine times the scaled base, object4 a third of it, and every
		// other type the base size.
		if (type == type_object5) {
			mSprite.setWidth(9 * w2);
			mSprite.setHeight(9 * h2);
		} else if (type == type_object4) {
			mSprite.setWidth(w2 / 3f);
			mSprite.setHeight(h2 / 3f);
		} else {
			mSprite.setWidth(w2);
			mSprite.setHeight(h2);
		}
		
		Configuration config = activity.getResources().getConfiguration();
		screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		// On large screens only object5 changes, to fixed pixel sizes chosen by orientation; the
		// other branches repeat the base sizing.
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			if(type == type_object5) {
				if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
					mSprite.setWidth(500);
					mSprite.setHeight(500);
				} else {
					mSprite.setWidth(850);
					mSprite.setHeight(500);
				}
			} else if (type == type_object4) {
				mSprite.setWidth(w2 / 3f);
				mSprite.setHeight(h2 / 3f);
			} else {
				mSprite.setWidth(w2);
				mSprite.setHeight(h2);
			}
			}
		// Extra-large screens also shrink the other types, object4 to a quarter and the rest to
		// half of the scaled base size.
		if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			if(type == type_object5) {
				if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
					mSprite.setWidth(950);
					mSprite.setHeight(800);
				} else {
					mSprite.setWidth(1100);
					mSprite.setHeight(600);
				}
			} else if (type == type_object4) {
				mSprite.setWidth(w2 / 4f);
			mSprite.setHeight(h2 / 4f);
			} else {
				mSprite.setWidth(w2 / 2f);
				mSprite.setHeight(h2 / 2f);
			}
			}
		// The first animation pass starts before the sprite joins the scene.
		reset(-1);

		pScene.attachChild(mSprite);

	}

	public void move(int direction) {
	}

	/**
	 * Duration multiplier; the constructor replaces this default with the speed preference divided
	 * by ten.
	 */
	float speedChange = 10;
	/**
	 * reset flips this on every object5 pass, so successive crossings alternate right-to-left and
	 * left-to-right.
	 */
	boolean fromRight = false;
	Sprite mSprite;

	/** Set while a touch-triggered move is running. */
	boolean touchMoveRunning = false;

	/**
	 * Sets the scale by type (object2 and object3 a tenth of Constants.getScale(), object1 a
	 * fifth, object1a a tenth, object4 an eighth; object5 is scaled later). It then computes
	 * default random endpoints and a duration and overrides them per type.
	 */
	public void reset(int flag) {

		if (type == type_object2 || type == type_object3) {
			mSprite.setScale(Constants.getScale() / 10f);
		} else if (type == type_object1) {
			mSprite.setScale(Constants.getScale() / 5f);
		} else if (type == type_object1a) {
				mSprite.setScale(Constants.getScale() / 2f / 5f);
		} else if(type == type_object4) {
			mSprite.setScale(Constants.getScale() / 2f / 4f);
		}

		// Default path: start within one sprite width of x 0 in the upper third, then drift right
		// by two to four widths and down by a ninth of the camera height.
		rotation = 10;
		float timeRun = 1;
		float fromx = Config.getRandomIndex((int) -mSprite.getWidthScaled(),
				(int) mSprite.getWidthScaled());
		float fromy = Config.getRandomIndex((int) (mSprite.getHeightScaled()),
				Config.CAMERA_HEIGHT / 3);
		float tox = fromx + mSprite.getWidthScaled()
				* Config.getRandomIndex(2, 4);
		float toy = fromy + Config.CAMERA_HEIGHT / 9;

		AlphaModifier mFadeInModifier;
		AlphaModifier mDimModifier;
		AlphaModifier mBrightenModifier;
		AlphaModifier mFadeOutModifier;
		timeRun = Config.getRandomIndex(2, 4);
		
		ParallelEntityModifier mParallelEntityModifier = null;
		SequenceEntityModifier mSequenceEntityModifier;
		RotationModifier mRotationModifier;
		ScaleModifier scaleModifier;
		MoveModifier mMoveModifier;
		
		// A random duration of 3 becomes 6 at speed 2.0.
		timeRun *= speedChange;
		// object5 crosses the whole screen near a third of the height in 80 seconds times the
		// speed factor, for example 120 s at speed 1.5.
		if (type == type_object5) {
			timeRun = 80;
			timeRun *= speedChange;
			// Right-to-left pass: the scale comes from getRandomIndex(11, 14)/11, the tilt swings
			// from -20 to 20 degrees, and the sprite grows from four fifths of its scale back to
			// full over the first third.
			if (fromRight == false) {
				mSprite.setScale(Config.getRandomIndex(11, 14) / 11.0f);
				fromx = Config.CAMERA_WIDTH;
				fromy = Config.CAMERA_HEIGHT / 3;
				tox = -mSprite.getWidthScaled();
				toy = Config.CAMERA_HEIGHT / 3;
				fromRight = true;
				mRotationModifier = new RotationModifier(timeRun, -20, 20);
				scaleModifier = new ScaleModifier(timeRun / 3,
						mSprite.getScaleX() - mSprite.getScaleX() / 5,
						mSprite.getScaleX());
			} else {
				// Left-to-right pass: narrower scale range, a rise from a third to a fifth of the
				// height, a tilt of 20 to 40 degrees, and a shrink to four fifths over the first
				// half.
				mSprite.setScale(Config.getRandomIndex(11, 12) / 11.0f);
				fromx = -mSprite.getWidthScaled();
				fromy = Config.CAMERA_HEIGHT / 3;
				tox = Config.CAMERA_WIDTH + mSprite.getWidthScaled();
				toy = Config.CAMERA_HEIGHT / 5;
				fromRight = false;
				mRotationModifier = new RotationModifier(timeRun, 20, 40);
				scaleModifier = new ScaleModifier(timeRun / 2,
						mSprite.getScaleX(), mSprite.getScaleX() * 4 / 5);
			}
			// No child outlasts the move, so its finish ends the pass; the listener hides the
			// sprite and reset(0) builds the next one.
			mMoveModifier = new MoveModifier(timeRun, fromx, tox, fromy, toy,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							reset(0);
						}
					});
			mFadeInModifier = new AlphaModifier(0.3f, 0, 1);
			if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				mRotationModifier = new RotationModifier(timeRun,0,0);
			}
			mParallelEntityModifier = new ParallelEntityModifier(scaleModifier,
					mFadeInModifier, mRotationModifier, mMoveModifier);
			
		}else if (type == type_object4) {
			// Start and end x stay between 0 and the screen width minus the sprite width, so the
			// whole sprite stays horizontally on screen. It starts in the upper half and ends in
			// the upper three quarters.
			timeRun = Config.getRandomIndex(6, 9) * speedChange;
			fromx = Config.getRandomIndex(0, Config.CAMERA_WIDTH
					- (int) mSprite.getWidthScaled());
			fromy = Config.getRandomIndex(0, Config.CAMERA_HEIGHT / 2);
			tox = Config.getRandomIndex(0, Config.CAMERA_WIDTH
					- (int) mSprite.getWidthScaled());
			toy = Config.getRandomIndex(0, Config.CAMERA_HEIGHT * 3 / 4);
			// The move lasts four times timeRun while each fade lasts timeRun, so the blink loop
			// runs twice per move; timeRun 6 gives a 24 s move and two 12 s blinks.
			mMoveModifier = new MoveModifier(4*timeRun, fromx, tox, fromy, toy,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							reset(0);
						}
					});
			mFadeInModifier = new AlphaModifier(timeRun, 0, 1);
			mFadeOutModifier = new AlphaModifier(timeRun, 1, 0);
			mSequenceEntityModifier = new SequenceEntityModifier(
					mFadeInModifier, mFadeOutModifier);
			LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(
					mSequenceEntityModifier);
			mParallelEntityModifier = new ParallelEntityModifier(
					mLoopEntityModifier1, mMoveModifier);
		} else if (type == type_object2 || type == type_object3) {
			// object2 and object3 cross the full width in getRandomIndex(10, 25) seconds times the
			// speed factor, entering and leaving just off screen at random heights.
			timeRun = Config.getRandomIndex(10, 25);
			timeRun *= speedChange;
			// nextInt(2) returns only 0 (left to right) or 1 (right to left).
			int cas = new Random().nextInt(2);
			switch (cas) {
			case 0:
				fromx = -(int) mSprite.getWidthScaled();
				fromy = Config.getRandomIndex(
						-(int) mSprite.getHeightScaled(), Config.CAMERA_HEIGHT);
				tox = Config.CAMERA_WIDTH + (int) mSprite.getWidthScaled();
				toy = Config.getRandomIndex(-(int) mSprite.getHeightScaled(),
						Config.CAMERA_HEIGHT);
				break;
			case 1:
				fromx = Config.CAMERA_WIDTH + (int) mSprite.getWidthScaled();
				fromy = Config.getRandomIndex(
						-(int) mSprite.getHeightScaled(), Config.CAMERA_HEIGHT);
				tox = -(int) mSprite.getWidthScaled();
				toy = Config.getRandomIndex(-(int) mSprite.getHeightScaled(),
						Config.CAMERA_HEIGHT);
				break;

			}

			mMoveModifier = new MoveModifier(timeRun, fromx, tox, fromy, toy,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							reset(0);
						}
					});
			// One full turn per crossing, about the rotation center (0.3, 0.3); flip(4) then picks
			// a random mirroring for the pass.
			mRotationModifier = new RotationAtModifier(timeRun, 0, 360, 0.3f, 0.3f);
			mParallelEntityModifier = new ParallelEntityModifier(
					mRotationModifier, mMoveModifier);
			flip(4);
		} else {
			// Used by object1, object1a and any unknown type; object1a only moves its start down
			// to between a third and half of the height.
			if (type == type_object1a) {
				fromx = Config.getRandomIndex(
						(int) -mSprite.getWidthScaled(),
						(int) (mSprite.getWidthScaled()));
				fromy = Config.getRandomIndex(Config.CAMERA_HEIGHT / 3,
						Config.CAMERA_HEIGHT / 2);
				tox = fromx + mSprite.getWidthScaled()
						* Config.getRandomIndex(2, 4);
				toy = fromy + Config.CAMERA_HEIGHT / 9;

			}
			mSprite.setRotation(rotation);
			mMoveModifier = new MoveModifier(timeRun, fromx, tox, fromy, toy,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							reset(0);
						}
					});

			// Four equal steps fill one timeRun, matching the move: fade in, dim to 0.8, brighten,
			// then fade out. With timeRun 2, each step lasts 0.5 s.
			mFadeInModifier = new AlphaModifier(timeRun / 4, 0, 1);
			mDimModifier = new AlphaModifier(timeRun / 4, 1, 0.8f);
			mBrightenModifier = new AlphaModifier(timeRun / 4, 0.8f, 1);
			mFadeOutModifier = new AlphaModifier(timeRun / 4, 1, 0);
			mSequenceEntityModifier = new SequenceEntityModifier(
					mFadeInModifier, mDimModifier, mBrightenModifier,
					mFadeOutModifier);
			LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(
					mSequenceEntityModifier);
			mParallelEntityModifier = new ParallelEntityModifier(
					mLoopEntityModifier1, mMoveModifier);

		}
		// The old modifiers must go first, or the previous loop would keep moving the sprite
		// alongside the new one. Clearing also leaves the new loop as the only modifier, which
		// onTouchEvent's count check relies on.
		mSprite.clearEntityModifiers();
		// A touch move cleared here never finishes, so its flag is dropped with it.
		touchMoveRunning = false;

		// Undoes the hide done by the finish listener.
		mSprite.setVisible(true);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mParallelEntityModifier);
		mSprite.registerEntityModifier(mLoopEntityModifier);

	}

	/**
	 * Applies one of four random mirror changes, and num must be positive for nextInt. Each case
	 * sets only some flags: a vertical flip from case 2 stays until case 3 clears it, and a
	 * horizontal flip carries through case 2.
	 */
	private void flip(int num) {
		switch (new Random().nextInt(num)) {
		case 0:
			mSprite.setFlippedHorizontal(true);
			break;

		case 1:
			mSprite.setFlippedHorizontal(false);
			break;
		case 2:
			mSprite.setFlippedVertical(true);
			break;
		case 3:
			mSprite.setFlippedVertical(false);
			mSprite.setFlippedHorizontal(true);
			break;

		}
	}

	public void onTouchEvent(float x, float y) {
		// This acts only when no modifier but the animation loop runs and no touch-move is in progress.
		if (mSprite.getEntityModifierCount() <= 1 && touchMoveRunning == false) {
			// Touch radius scaled by Config.SCALEW. With SCALEW 1.0, a touch at (300, 400) reaches
			// a sprite at (250, 450) but not one at (380, 400), since the bounds are strict.
			int MINDISTANCE = (int) (80*Config.SCALEW);
			if (mSprite.getX() > (x - MINDISTANCE)
					&& mSprite.getX() < (x + MINDISTANCE)
					&& mSprite.getY() > (y - MINDISTANCE)
					&& mSprite.getY() < (y + MINDISTANCE)) {
				// Pulls the sprite over 0.3 s to 120 pixels up and left of the touch; the override
				// clears the flag when the move ends.
				MoveModifier moveModifier = new MoveModifier(0.3f,
						mSprite.getX(), x - 120, mSprite.getY(), y - 120) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						touchMoveRunning = false;
					}
				};
				// The flag is set before registering, so further touches are ignored while this
				// move runs.
				touchMoveRunning = true;
				mSprite.registerEntityModifier(moveModifier);
			}
		}
	}
	
	public void onDestroy(Scene pScene )  {
		// The sprite goes to MainActivity.remove only when both it and the static activity
		// reference exist.
		if(mSprite != null && MainActivity.mMainActivity!=null) {
			MainActivity.mMainActivity.remove(mSprite);
		}
	}

	public Sprite getmSprite() {
		return mSprite;
	}

	/**
	 * Finish listeners and reset read this field, so the next pass acts on the new sprite while
	 * modifiers already registered stay on the old one.
	 */
	public void setmSprite(Sprite mSprite) {
		this.mSprite = mSprite;
	}

}
