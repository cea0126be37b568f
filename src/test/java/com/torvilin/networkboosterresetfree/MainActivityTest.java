/*
 * Checks MainActivity end to end through AppDriver: the switch from splash to app, screen sizing,
 * the reset timeline with the airplane-mode setting and its broadcasts, exits by back key and by
 * tap, the menu fan's links, the info screen and ad timing. Time moves only through waitSeconds,
 * which idles the main looper so the engine's ticks and timers fire. Results are read from
 * activity fields, AppVariables statics, the last Text and Ads log lines, the shadow's
 * started-activity queue and the SoundPool shadow.
 */
package com.torvilin.networkboosterresetfree;

import static com.torvilin.networkboosterresetfree.AppDriver.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static void assertStarted(final AppDriver app) {
		assertSame(app.activity.mSceneAppScreen.getScene(), app.activity.getEngine().getScene());
		assertSame(app.activity.mSceneAppScreen.getHUD(), app.activity.mCamera.getHUD());
		assertEquals("Click Start To Reset...", status());
		assertEquals(2, AppVariables.mCurrentState);
		assertNotNull(app.activity.mResourceManager.soundButtonClick);
		// Scans every log kept in this test, so a warning or failed load during start-up fails
		// here, with the offending message as the assertion message.
		for (final ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals(AppVariables.sTAG) || item.tag.equals("AndEngine")) {
				assertTrue(item.msg, item.type < Log.WARN && !item.msg.contains("error") && !item.msg.startsWith("Load"));
			}
		}
	}

	@Test
	public void startsOnTheDefaultSmallScreen() {
		// Built without waiting, the activity shows the info scene first. The switch to the app
		// scene falls between 0.9 and 1.1 seconds of engine time, which is why AppDriver.started
		// waits 1.1.
		final AppDriver app = new AppDriver(new Intent());
		assertSame(app.activity.mSceneInfoScreen.getScene(), app.activity.getEngine().getScene());
		app.waitSeconds(0.9);
		assertEquals(MainActivity.SceneType.INFO, app.activity.mCurrentSceneType);
		app.waitSeconds(0.2);
		assertTrue(AppVariables.mIsSmall);
		assertEquals(MainActivity.SceneType.APP, app.activity.mCurrentSceneType);
		assertStarted(app);

		// A load that throws with no message is logged, not thrown again from the catch.
		app.activity.mResourceManager = new ResourceManager() {
			@Override
			public void LoadFontResources() { throw new IllegalStateException(); }
		};
		app.activity.loadResources();
		// The thrown exception has no message, so the logged text ends in null.
		assertEquals("loadResources: error null", lastLog(AppVariables.sTAG));
	}

	@Test
	@Config(qualifiers = "w600dp-h1000dp")
	public void startsOnALargeScreen() {
		final AppDriver app = AppDriver.started();
		// On a 600dp-wide screen the camera width becomes 600 and mIsSmall turns false, unlike on
		// the default screen.
		assertFalse(AppVariables.mIsSmall);
		assertEquals(600, AppVariables.CAMERA_WIDTH);
		assertStarted(app);
	}

	private static List<Boolean> airplaneBroadcasts() {
		// Keeps the state extra of each airplane-mode broadcast in the order sent, taking false
		// where the extra is missing.
		final List<Boolean> states = new ArrayList<Boolean>();
		for (final Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (intent.getAction().equals("android.intent.action.AIRPLANE_MODE")) states.add(intent.getBooleanExtra("state", false));
		}
		return states;
	}

	private static int airplaneMode() {
		// Gives -1 while the setting was never written, so the tests can tell untouched (-1) from
		// off (0) and on (1).
		return Settings.Global.getInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, -1);
	}

	private static int clicks(final AppDriver app) {
		// Reads the SoundPool shadow's private playedSounds list by reflection, one entry per
		// play.
		final List<?> played = ReflectionHelpers.getField(shadowOf(app.activity.getEngine().getSoundManager().getSoundPool()), "playedSounds");
		return played.size();
	}

	@Test
	public void resetTurnsAirplaneModeOnAtThreeSecondsAndOffFromFive() {
		final AppDriver app = AppDriver.started();
		// With the START tap at t=0: state 1 at once, the first gear alone at 1.05 s, then state 3
		// with airplane mode on and one true broadcast by 3.05 s. Calibrating shows by 4.05 s, a
		// droid body by 11.05 s, and completion in state 4 with the setting back at 0 by 14.05 s.
		app.tap(AppDriver.START);
		assertEquals(1, clicks(app));
		assertEquals("Preparing Device...", status());
		assertEquals(1, AppVariables.mCurrentState);
		app.waitSeconds(1.05);
		assertTrue(app.activity.m_Gears.get(0).isVisible());
		assertFalse(app.activity.m_Gears.get(1).isVisible());
		app.waitSeconds(2);
		assertEquals(3, AppVariables.mCurrentState);
		assertEquals("Resetting Connection...", status());
		assertEquals(1, airplaneMode());
		assertEquals(List.of(true), airplaneBroadcasts());

		app.tap(AppDriver.START);
		assertEquals("the button is locked", 3, AppVariables.mCurrentState);
		app.waitSeconds(1);
		assertEquals("Calibrating...", status());
		app.waitSeconds(7);
		assertTrue(app.activity.m_DroidBody.get(0).isVisible());
		app.waitSeconds(3);
		assertEquals("Reset Completed!", status());
		assertEquals(4, AppVariables.mCurrentState);
		assertEquals(0, airplaneMode());
		// A single true broadcast, then ten false ones, all sent by the 14.05 s mark.
		assertEquals(List.of(true, false, false, false, false, false, false, false, false, false, false), airplaneBroadcasts());
		for (final Gears gear : app.activity.m_Gears) assertFalse(gear.isVisible());
		assertTrue(AppDriver.exits(() -> app.tap(AppDriver.START)));
	}

	@Test
	public void tapWhilePreparingCancelsTheResetAndAsksForAnInterstitial() {
		final AppDriver app = AppDriver.started();
		app.tap(AppDriver.START);
		app.waitSeconds(2.5);
		// This second tap comes at 2.5 s, before the 3 s switch to state 3. The reset ends as
		// cancelled with no broadcast and the setting unwritten, then the interstitial loads
		// within 1 s and shows within 4 s more.
		app.tap(AppDriver.START);
		assertEquals("Reset Cancelled!", status());
		assertEquals(4, AppVariables.mCurrentState);
		app.waitSeconds(1);
		assertEquals(List.of(), airplaneBroadcasts());
		assertEquals(-1, airplaneMode());
		assertEquals("InterstitialAd ca-app-pub-0000000000000000/0000000000: loaded", lastLog("Ads"));
		app.waitSeconds(4);
		assertEquals("InterstitialAd ca-app-pub-0000000000000000/0000000000: shown", lastLog("Ads"));
	}

	@Test
	public void closeTileEndsTheApp() {
		final AppDriver app = AppDriver.started();
		app.tap(AppDriver.START);
		// The second tap, still in state 1, cancels to state 4, and the third exits. A count of 3
		// shows that the exiting tap still played its click before System.exit.
		app.tap(AppDriver.START);
		assertEquals(4, AppVariables.mCurrentState);
		assertTrue(AppDriver.exits(() -> app.tap(AppDriver.START)));
		assertEquals(3, clicks(app));
	}

	@Test
	public void backKeyEndsTheAppOnlyWhileNoResetRuns() {
		final AppDriver app = AppDriver.started();
		app.tap(AppDriver.START);
		// Back in state 1 neither exits nor stops the reset, which still reaches state 3 by 3.1 s.
		// Back in state 3 leaves both the state and the activity untouched.
		assertFalse(AppDriver.exits(app::back));
		app.waitSeconds(3.1);
		assertEquals(3, AppVariables.mCurrentState);
		assertFalse(AppDriver.exits(app::back));
		assertEquals(3, AppVariables.mCurrentState);
		assertFalse(app.activity.isFinishing());
		app.waitSeconds(11);
		// By 14.1 s after START the reset is over and back exits. A fresh app in state 2 exits on
		// back at once.
		assertTrue(AppDriver.exits(app::back));

		final AppDriver fresh = AppDriver.started();
		assertTrue(AppDriver.exits(fresh::back));
	}

	/**
	 * Opens the fan, waits 1 s, taps item pItem, waits 1 s more, and returns the next started
	 * intent, or null if none.
	 */
	private static Intent startedAfterMenuItem(final AppDriver app, final int pItem) {
		app.tap(AppDriver.MENU);
		app.waitSeconds(1);
		app.tap(AppDriver.menuItem(pItem));
		app.waitSeconds(1);
		return shadowOf(app.activity).getNextStartedActivity();
	}

	@Test
	public void menuItemLaunchesItsPageOnceTheFanHasClosed() {
		final AppDriver app = AppDriver.started();
		app.tap(AppDriver.MENU);
		app.waitSeconds(0.3);
		// The menu is tapped at t=0 and item 1 at 0.3 s, while the fan still moves. Item 3, tapped
		// at 1.3 s, opens its page between 0.5 and 1 s later, once the fan has closed.
		app.tap(AppDriver.menuItem(1));
		app.waitSeconds(1);
		assertNull("taps while the fan moves are ignored", shadowOf(app.activity).getNextStartedActivity());
		app.tap(AppDriver.menuItem(3));
		app.waitSeconds(0.5);
		assertNull(shadowOf(app.activity).getNextStartedActivity());
		app.waitSeconds(0.5);
		assertEquals("http://www.studio.example", shadowOf(app.activity).getNextStartedActivity().getDataString());

		// Without the Facebook or YouTube apps installed, items 1 and 2 open web addresses.
		assertEquals("http://www.facebook.com/pages/Sample-Studio/FACEBOOK_PAGE_ID", startedAfterMenuItem(app, 1).getDataString());
		assertEquals("http://www.youtube.com/watch?v=YOUTUBE_VIDEO_ID", startedAfterMenuItem(app, 2).getDataString());
		assertEquals("market://details?id=com.torvilin.networkboosterresetfree", startedAfterMenuItem(app, 4).getDataString());
		// The e-mail item starts a chooser that holds the send intent under EXTRA_INTENT.
		final Intent mail = startedAfterMenuItem(app, 5).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(app.activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void facebookAndYoutubeOpenInTheirAppsWhenInstalled() {
		for (final String name : new String[] {"com.facebook.katana", "com.google.android.youtube"}) {
			final PackageInfo info = new PackageInfo();
			info.packageName = name;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		final AppDriver app = AppDriver.started();
		assertEquals("fb://profile/FACEBOOK_PAGE_ID", startedAfterMenuItem(app, 1).getDataString());
		assertEquals("vnd.youtube:YOUTUBE_VIDEO_ID", startedAfterMenuItem(app, 2).getDataString());
	}

	@Test
	public void infoScreenGoesBackAndBothGetProButtonsOpenTheStore() {
		final AppDriver app = AppDriver.started();
		app.tap(AppDriver.GET_PRO);
		assertEquals("market://details?id=com.torvilin.networkboosterreset", shadowOf(app.activity).getNextStartedActivity().getDataString());
		// Item 6 starts nothing; it swaps in the info scene and clears the camera's HUD.
		assertNull(startedAfterMenuItem(app, 6));
		assertSame(app.activity.mSceneInfoScreen.getScene(), app.activity.getEngine().getScene());
		assertNull(app.activity.mCamera.getHUD());
		app.tap(AppDriver.GET_PRO);
		assertEquals("market://details?id=com.torvilin.networkboosterreset", shadowOf(app.activity).getNextStartedActivity().getDataString());
		// INFO_BACK shares the MENU point (34, 34); on the info scene it goes back and restores
		// the app HUD.
		app.tap(AppDriver.INFO_BACK);
		assertSame(app.activity.mSceneAppScreen.getScene(), app.activity.getEngine().getScene());
		assertSame(app.activity.mSceneAppScreen.getHUD(), app.activity.mCamera.getHUD());
	}

	private static String lastLog(final String pTag) {
		final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(pTag);
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void bannerShowsAndTheInterstitialFollowsTwentySecondsAfterStart() {
		final AppDriver app = AppDriver.started();
		assertEquals(View.VISIBLE, app.activity.findViewById(R.id.adView).getVisibility());
		assertEquals("AdView: banner request loaded", lastLog("Ads"));
		// Engine time since creation is 19.9 s after this wait, with only the banner logged. It is
		// 20.1 s after the next wait, with the interstitial loaded, and the interstitial is shown
		// within 5 s more.
		app.waitSeconds(18.8);
		assertEquals("AdView: banner request loaded", lastLog("Ads"));
		app.waitSeconds(0.2);
		assertEquals("InterstitialAd ca-app-pub-0000000000000000/0000000000: loaded", lastLog("Ads"));
		app.waitSeconds(5);
		assertEquals("InterstitialAd ca-app-pub-0000000000000000/0000000000: shown", lastLog("Ads"));
	}
}
