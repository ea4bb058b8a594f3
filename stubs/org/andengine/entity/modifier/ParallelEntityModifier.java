// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its parts together; it ends when all of them have ended. */
public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		for (IEntityModifier modifier : mModifiers) {
			modifier.onUpdate(pSecondsElapsed, pItem);
		}
	}

	@Override
	public boolean isFinished() {
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
