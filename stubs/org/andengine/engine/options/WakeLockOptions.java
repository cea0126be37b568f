// Stand-in for AndEngine's WakeLockOptions: SCREEN_ON keeps the screen on while the activity shows.
package org.andengine.engine.options;

public enum WakeLockOptions {
	/**
	 * Only SCREEN_ON; AndEngine has further wake lock levels.
	 */
	SCREEN_ON
}
