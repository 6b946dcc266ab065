/*
 * Gives each test the app's own way between screens. start resolves an intent through the manifest
 * to an activity class and builds it with Robolectric up to resumed. next, opened and viewed each
 * take the next intent that the given screen started, so repeated calls check successive intents.
 * idle moves the paused main looper's clock so delayed steps run.
 */
package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Joins the screens as the app does: each started intent is resolved through the manifest, and
 * all state lives in the "appomaniafootballer_progress" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	/**
	 * Prefix of every screen action, as in com.solvano.football.GUESSSCREEN.
	 */
	static final String ACTION = "com.solvano.football.";

	Application app() {
		return RuntimeEnvironment.getApplication();
	}

	SharedPreferences progress() {
		// Mode 0 is MODE_PRIVATE; the file name must match the app's so seeded values reach the
		// screens.
		return app().getSharedPreferences("appomaniafootballer_progress", 0);
	}

	@SuppressWarnings("unchecked")
	<T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
		// resolveActivity gives null when no manifest entry matches, which fails the test on the
		// next line.
		ResolveInfo screen = app().getPackageManager().resolveActivity(intent, 0);
		// setup() takes the activity through create, start and resume and makes it visible.
		return Robolectric.buildActivity((Class<T>) Class.forName(screen.activityInfo.name), intent).setup();
	}

	<T extends Activity> T open(String name) throws Exception {
		return this.<T>start(new Intent(ACTION + name)).get();
	}

	/** Starts the screen that the given one started last. */
	<T extends Activity> T next(Activity from) throws Exception {
		return this.<T>start(shadowOf(from).getNextStartedActivity()).get();
	}

	/** The given screen started the one that the manifest gives for this class. */
	void opened(Activity from, Class<? extends Activity> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Compares resolved class names, so intents built by action or by class both match.
		assertEquals(screen.getName(), app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
	}

	void viewed(Activity from, String link) {
		Intent view = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());
	}

	void click(Activity on, int id) {
		on.findViewById(id).performClick();
	}

	String text(Activity on, int id) {
		return ((TextView) on.findViewById(id)).getText().toString();
	}

	/** The drawable resource that an image view shows. */
	static int drawn(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	int coins() {
		// 100 is the coin count the screens show before anything is stored.
		return progress().getInt("current_coins", 100);
	}

	static void idle(long millis) {
		// Runs tasks due within millis and moves the clock; 0 runs only those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
