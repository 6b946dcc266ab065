package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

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

	static final String ACTION = "com.solvano.football.";

	Application app() {
		return RuntimeEnvironment.getApplication();
	}

	SharedPreferences progress() {
		return app().getSharedPreferences("appomaniafootballer_progress", 0);
	}

	@SuppressWarnings("unchecked")
	<T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
		ResolveInfo screen = app().getPackageManager().resolveActivity(intent, 0);
		return Robolectric.buildActivity((Class<T>) Class.forName(screen.activityInfo.name), intent).setup();
	}

	<T extends Activity> T open(String name) throws Exception {
		return this.<T>start(new Intent(ACTION + name)).get();
	}

	/** Starts the screen that the given one started last. */
	<T extends Activity> T next(Activity from) throws Exception {
		return this.<T>start(shadowOf(from).getNextStartedActivity()).get();
	}

	/** The given screen started the screen of this name, and no other. */
	void opened(Activity from, String name) {
		assertEquals(ACTION + name, shadowOf(from).getNextStartedActivity().getAction());
		assertEquals(null, shadowOf(from).getNextStartedActivity());
	}

	void viewed(Activity from, String link) {
		Intent view = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());
	}

	void click(Activity on, int id) {
		on.findViewById(id).performClick();
	}
}
