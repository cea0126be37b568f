// Stand-in for AndEngine's Debug: error logging under the tag "AndEngine".
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(final Throwable pThrowable) { Log.e("AndEngine", String.valueOf(pThrowable.getMessage()), pThrowable); }
	public static void e(final String pMessage, final Throwable pThrowable) { Log.e("AndEngine", pMessage, pThrowable); }
}
