// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

public class Scene {
	private final List<IEntity> mChildren = new ArrayList<IEntity>();

	public void attachChild(IEntity pEntity) {
		mChildren.add(pEntity);
	}

	public boolean detachChild(IEntity pEntity) {
		return mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	/** Passes the time since the last frame to every child. */
	public void onUpdate(float pSecondsElapsed) {
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
