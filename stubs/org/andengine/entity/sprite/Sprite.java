// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.sprite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite implements IEntity {
	private static int sCameraWidth;
	private final List<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();
	/**
	 * Colour, alpha, visibility and flips are only kept here; AndEngine's Sprite draws with them.
	 */
	private final float[] mColor = { 1, 1, 1 };
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mScale = 1;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mFlippedHorizontal;
	private boolean mFlippedVertical;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		mX = pX;
		mY = pY;
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public static void setCAMERA_WIDTH(int pCameraWidth) {
		sCameraWidth = pCameraWidth;
	}

	/** Runs every modifier; one that has ended leaves the sprite. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mModifiers.remove(modifier);
			}
		}
	}

	public void registerEntityModifier(IEntityModifier pModifier) {
		mModifiers.add(pModifier);
	}

	public void clearEntityModifiers() {
		mModifiers.clear();
	}

	public int getEntityModifierCount() {
		return mModifiers.size();
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mColor[0] = pRed;
		mColor[1] = pGreen;
		mColor[2] = pBlue;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	@Override
	public void setScale(float pScale) {
		mScale = pScale;
	}

	public float getScaleX() {
		return mScale;
	}

	public float getWidthScaled() {
		return mWidth * mScale;
	}

	public float getHeightScaled() {
		return mHeight * mScale;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	public void setFlippedVertical(boolean pFlippedVertical) {
		mFlippedVertical = pFlippedVertical;
	}
}
