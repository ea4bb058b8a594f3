// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves its values linearly from their start to their end over its duration. */
public abstract class SpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float[] mFrom;
	private final float[] mTo;
	private final IEntityModifierListener mListener;
	private float mElapsed;
	private boolean mFinished;

	SpanEntityModifier(float pDuration, float[] pFrom, float[] pTo, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
		mListener = pListener;
	}

	protected abstract void apply(IEntity pItem, float[] pValues);

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return;
		}
		if (mElapsed == 0 && mListener != null) {
			mListener.onModifierStarted(this, pItem);
		}
		mElapsed = Math.min(mDuration, mElapsed + pSecondsElapsed);
		float percent = mDuration > 0 ? mElapsed / mDuration : 1;
		float[] values = new float[mFrom.length];
		for (int i = 0; i < values.length; i++) {
			// Always linear here; AndEngine shapes this with an ease function.
			values[i] = mFrom[i] + (mTo[i] - mFrom[i]) * percent;
		}
		apply(pItem, values);
		if (mElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	protected void onModifierFinished(IEntity pItem) {
		if (mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mFinished = false;
	}
}
