// Stand-in for AndEngine's LayoutGameActivity (the engine is served by no registry here): runs the
// game's create chain in onCreate and the engine from onResume to onPause. Nothing is rendered.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends Activity {
	public interface OnCreateResourcesCallback { void onCreateResourcesFinished(); }
	public interface OnCreateSceneCallback { void onCreateSceneFinished(Scene pScene); }
	public interface OnPopulateSceneCallback { void onPopulateSceneFinished(); }

	private interface GameStep { void run() throws Exception; }

	protected Engine mEngine;

	protected abstract int getLayoutID();
	protected abstract int getRenderSurfaceViewID();
	public abstract EngineOptions onCreateEngineOptions();
	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;
	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;
	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = new Engine(engineOptions);
		if (engineOptions.isFullscreen()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(engineOptions.getScreenOrientation().getActivityInfoOrientation());
		setContentView(getLayoutID());
		((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setEngine(mEngine);

		// Runs the chain in onCreate here; AndEngine starts it on the GL thread once the surface
		// exists.
		step(() -> onCreateResources(() -> step(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			// The final callback does nothing here; AndEngine marks the game created and then
			// resumes it.
			step(() -> onPopulateScene(pScene, () -> { }));
		}))));
	}

	/**
	 * Failures here crash the activity; AndEngine logs a failed create step with Debug.e instead.
	 */
	private static void step(final GameStep pStep) {
		try {
			pStep.run();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}

	public Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
	public void runOnUpdateThread(final Runnable pRunnable) { mEngine.runOnUpdateThread(pRunnable); }
}
