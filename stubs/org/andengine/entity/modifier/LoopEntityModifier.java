// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Restarts its part whenever it ends, forever. */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		mModifier = pModifier;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		mModifier.onUpdate(pSecondsElapsed, pItem);
		if (mModifier.isFinished()) {
			mModifier.reset();
		}
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mModifier.reset();
	}
}
