/*
 * Game activity that copies the display size into Config and derives the width scale when
 * resources load, then builds a scene with one Item for each type 0 to 5, all sharing one 64x64
 * region. Every touch goes to every item with its coordinates. On destroy each item gets the scene
 * to clean up before the superclass stops the frames.
 */
package com.rensalia.main;

import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.rensalia.bean.Item;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity {
	private static final int TYPE_COUNT = 6;
	public static MainActivity mMainActivity;
	private final List<Item> mItems = new ArrayList<Item>();
	private TextureRegion mTextureRegion;
	Scene mScene;

	@Override
	protected void onCreateResources() {
		mMainActivity = this;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Config.CAMERA_WIDTH = metrics.widthPixels;
		Config.CAMERA_HEIGHT = metrics.heightPixels;
		// A display 1080 pixels wide gives 2.25, so Constants.sizeObject() then returns 225; this
		// runs before onCreateScene makes the items.
		Config.SCALEW = Config.CAMERA_WIDTH / 480f;
		mTextureRegion = new TextureRegion(64, 64);
	}

	@Override
	protected Scene onCreateScene() {
		mScene = new Scene();
		for (int type = 0; type < TYPE_COUNT; type++) {
			mItems.add(new Item(this, mTextureRegion, mScene, type));
		}
		return mScene;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (Item item : mItems) {
			item.onTouchEvent(event.getX(), event.getY());
		}
		// True marks every touch as handled, whether or not an item reacted.
		return true;
	}

	public void remove(Sprite sprite) {
		mScene.detachChild(sprite);
	}

	@Override
	protected void onDestroy() {
		for (Item item : mItems) {
			item.onDestroy(mScene);
		}
		super.onDestroy();
	}
}
