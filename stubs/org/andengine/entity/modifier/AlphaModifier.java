// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SpanEntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, new float[] { pFromAlpha }, new float[] { pToAlpha }, null);
	}

	@Override
	protected void apply(IEntity pItem, float[] pValues) {
		pItem.setAlpha(pValues[0]);
	}
}
