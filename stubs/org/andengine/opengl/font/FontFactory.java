// Stand-in for AndEngine's FontFactory: only its asset base path is set by the app.
package org.andengine.opengl.font;

public class FontFactory {
	private static String sAssetBasePath = "";

	/**
	 * Any path is taken here, while AndEngine throws unless it is empty or ends with '/'.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }
}
