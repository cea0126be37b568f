// Stand-in for AndEngine's EngineOptions: what the activity and the engine apply at start.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public static class AudioOptions {
		private boolean mNeedsSound;

		public void setNeedsSound(final boolean pNeedsSound) { mNeedsSound = pNeedsSound; }
		public boolean needsSound() { return mNeedsSound; }
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private WakeLockOptions mWakeLockOptions;

	/**
	 * The resolution policy is dropped here, unlike AndEngine, whose EngineOptions keeps it for
	 * getResolutionPolicy.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public boolean isFullscreen() { return mFullscreen; }
	public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }
	public WakeLockOptions getWakeLockOptions() { return mWakeLockOptions; }
	public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) { mWakeLockOptions = pWakeLockOptions; }
}
