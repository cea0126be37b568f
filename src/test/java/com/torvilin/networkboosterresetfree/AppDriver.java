package com.torvilin.networkboosterresetfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Drives MainActivity under Robolectric as a user would: the engine's clock (the main looper's),
 * taps on the render surface at screen pixels, the back key. A call to System.exit is trapped.
 */
final class AppDriver {
	/** Where the controls sit on the default 320x470 screen. */
	static final float[] START = {160, 319}, MENU = {34, 34}, GET_PRO = {270, 25}, INFO_BACK = {34, 34};

	/** The centre of menu item n (1 Facebook, 2 YouTube, 3 web site, 4 rate us, 5 e-mail us, 6 info). */
	static float[] menuItem(final int n) { return new float[] {34, 34 + 48 * n}; }

	final MainActivity activity;

	AppDriver(final Intent pIntent) {
		// setup() takes the activity through create, start and resume, so the engine and its
		// scenes exist when the constructor returns.
		activity = Robolectric.buildActivity(MainActivity.class, pIntent).setup().get();
	}

	static AppDriver started() {
		final AppDriver app = new AppDriver(new Intent());
		// The app scene replaces the info scene between 0.9 and 1.1 s of the engine's clock, so
		// started() returns on the app scene.
		app.waitSeconds(1.1);
		return app;
	}

	void waitSeconds(final double pSeconds) {
		// Runs whatever falls due on the main looper in that span, rounded to whole milliseconds:
		// 1.05 s gives 1050 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	void tap(final float[] pPoint) {
		final View surface = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
		final long now = SystemClock.uptimeMillis();
		// Down and up at the same point and time, so the app sees a tap without movement.
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pPoint[0], pPoint[1], 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, pPoint[0], pPoint[1], 0));
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The last string a Text was given: what the status bar shows. */
	static String status() {
		final List<ShadowLog.LogItem> texts = ShadowLog.getLogsForTag("Text");
		// Null until some Text has logged.
		return texts.isEmpty() ? null : texts.get(texts.size() - 1).msg;
	}

	/** Runs pStep and tells whether the app called System.exit in it. */
	static boolean exits(final Runnable pStep) {
		final SecurityManager previous = System.getSecurityManager();
		// Every other permission check passes, so only exit is refused while pStep runs.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(final int pStatus) { throw new ExitTrapped(); }

			@Override
			public void checkPermission(final Permission pPermission) { }

			@Override
			public void checkPermission(final Permission pPermission, final Object pContext) { }
		});
		try {
			pStep.run();
			return false;
		} catch (final ExitTrapped e) {
			return true;
		} finally {
			// Restored even when pStep throws something else, which then reaches the caller.
			System.setSecurityManager(previous);
		}
	}

	/**
	 * A type of its own, so a SecurityException raised elsewhere is not taken for an exit.
	 */
	private static final class ExitTrapped extends SecurityException {
		private static final long serialVersionUID = 1L;
	}
}
