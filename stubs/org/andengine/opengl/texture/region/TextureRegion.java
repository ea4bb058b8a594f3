// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.opengl.texture.region;

/** With nothing drawn, a region carries only its size. */
public class TextureRegion {
	private final float mWidth;
	private final float mHeight;

	/**
	 * AndEngine's constructor also takes a texture and a position in it.
	 */
	public TextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public TextureRegion deepCopy() {
		return new TextureRegion(mWidth, mHeight);
	}
}
