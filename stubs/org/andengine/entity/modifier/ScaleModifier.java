// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SpanEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, new float[] { pFromScale }, new float[] { pToScale }, null);
	}

	@Override
	protected void apply(IEntity pItem, float[] pValues) {
		pItem.setScale(pValues[0]);
	}
}
