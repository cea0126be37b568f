// Stand-in for AndEngine's EaseLinear: progress in proportion to the elapsed time.
package org.andengine.util.modifier.ease;

public class EaseLinear {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() { return INSTANCE; }

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// A zero duration gives 1 here, while AndEngine simply divides by it.
		return pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
	}
}
