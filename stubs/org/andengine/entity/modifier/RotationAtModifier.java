// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity.modifier;

/** The rotation centre only matters to drawing, so it is not kept. */
public class RotationAtModifier extends RotationModifier {
	public RotationAtModifier(float pDuration, float pFromRotation, float pToRotation,
			float pRotationCenterX, float pRotationCenterY) {
		super(pDuration, pFromRotation, pToRotation);
	}
}
