// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.entity;

public interface IEntity {
	void onUpdate(float pSecondsElapsed);

	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);

	void setRotation(float pRotation);

	void setScale(float pScale);
}
