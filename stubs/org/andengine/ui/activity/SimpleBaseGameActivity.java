// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Makes the subclass's resources and scene, then updates the scene once a frame. */
public abstract class SimpleBaseGameActivity extends Activity {
	private static final long FRAME_MILLIS = 16;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastFrame;
	/**
	 * Here frames come from the main looper every 16 ms; AndEngine's engine runs updates and
	 * drawing itself, off the main thread.
	 */
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			mScene.onUpdate((now - mLastFrame) / 1000f);
			mLastFrame = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		onCreateResources();
		mScene = onCreateScene();
		mLastFrame = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mFrame);
		super.onDestroy();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
