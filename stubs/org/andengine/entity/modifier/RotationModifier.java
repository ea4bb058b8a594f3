// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SpanEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, new float[] { pFromRotation }, new float[] { pToRotation }, null);
	}

	@Override
	protected void apply(IEntity pItem, float[] pValues) {
		pItem.setRotation(pValues[0]);
	}
}
