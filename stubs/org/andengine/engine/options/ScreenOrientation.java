// Stand-in for AndEngine's ScreenOrientation.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	/**
	 * AndEngine also has fixed and landscape orientations.
	 */
	PORTRAIT_SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

	private final int mActivityInfoOrientation;

	ScreenOrientation(final int pActivityInfoOrientation) { mActivityInfoOrientation = pActivityInfoOrientation; }

	public int getActivityInfoOrientation() { return mActivityInfoOrientation; }
}
