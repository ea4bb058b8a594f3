// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/**
	 * AndEngine's returns the seconds it used.
	 */
	void onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
