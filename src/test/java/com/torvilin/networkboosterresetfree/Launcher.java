/*
 * Resolves the launcher activity through the package manager, hands that intent to AppDriver, then
 * replays the scripted steps one by one. Each step runs inside AppDriver.exits, so an app call to
 * System.exit is trapped. After each step the queued started-activity intents are drained and
 * printed, and a scene change is reported. The run stops after the step that exited.
 */
package com.torvilin.networkboosterresetfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches the app as a phone's launcher would, prints its log and each
 * activity it starts, and takes the steps in -Dsteps, separated by ';': "wait S" (S seconds of the
 * engine's clock), "tap X Y" (screen pixels), "back".
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void run() {
		// Streams every Log call to standard output as it is made, so the app's own log
		// interleaves with the launcher lines.
		ShadowLog.stream = System.out;
		final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final ResolveInfo launcherActivity = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		System.out.println("launcher: starting " + launcherActivity.activityInfo.name);
		final AppDriver app = new AppDriver(launch.setClassName(launcherActivity.activityInfo.packageName, launcherActivity.activityInfo.name));
		MainActivity.SceneType shown = app.activity.mCurrentSceneType;
		System.out.println("launcher: the screen shows the " + shown + " scene");
		// Example: -Dsteps="tap 160 319; wait 4" gives two steps, since trim strips the spaces
		// around each ';'. An empty or unknown first word throws IllegalArgumentException and
		// fails the run.
		for (final String step : System.getProperty("steps", "wait 2").split(";")) {
			final String[] words = step.trim().split("\\s+");
			System.out.println("launcher: " + step.trim());
			final boolean exited = AppDriver.exits(() -> {
				if (words[0].equals("wait")) app.waitSeconds(Double.parseDouble(words[1]));
				else if (words[0].equals("tap")) app.tap(new float[] {Float.parseFloat(words[1]), Float.parseFloat(words[2])});
				else if (words[0].equals("back")) app.back();
				else throw new IllegalArgumentException("unknown step: " + step);
			});
			for (Intent started; (started = shadowOf(app.activity).getNextStartedActivity()) != null; ) {
				final Intent chosen = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
				System.out.println("launcher: the app started " + started.getAction() + " " + started.getDataString()
						+ (chosen != null ? " for " + chosen.getAction() + " " + chosen.getExtras() : ""));
			}
			if (app.activity.mCurrentSceneType != shown) {
				shown = app.activity.mCurrentSceneType;
				System.out.println("launcher: the screen shows the " + shown + " scene");
			}
			// Checked only after the intents are printed, so a page opened in the same step as the
			// exit still shows.
			if (exited) {
				System.out.println("launcher: the app called System.exit and ended");
				return;
			}
		}
	}
}
