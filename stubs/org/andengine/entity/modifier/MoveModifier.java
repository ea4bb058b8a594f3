// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends SpanEntityModifier {
	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
			IEntityModifierListener pListener) {
		super(pDuration, new float[] { pFromX, pFromY }, new float[] { pToX, pToY }, pListener);
	}

	@Override
	protected void apply(IEntity pItem, float[] pValues) {
		pItem.setPosition(pValues[0], pValues[1]);
	}
}
