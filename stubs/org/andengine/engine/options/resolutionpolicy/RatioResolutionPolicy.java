// Stand-in for AndEngine's RatioResolutionPolicy. With no renderer, the surface keeps its layout
// size and touches are scaled from it to the camera.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * Both sizes are ignored; AndEngine's policy sizes the surface to this ratio.
	 */
	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
