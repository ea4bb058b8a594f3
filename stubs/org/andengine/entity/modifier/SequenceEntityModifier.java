// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its parts one after another. */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!isFinished()) {
			// Time left over when a part ends is dropped here; AndEngine passes it on to the next
			// part.
			mModifiers[mCurrent].onUpdate(pSecondsElapsed, pItem);
			if (mModifiers[mCurrent].isFinished()) {
				mCurrent++;
			}
		}
	}

	@Override
	public boolean isFinished() {
		return mCurrent == mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrent = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
