/*
 * Launches Splash through the package's launcher intent and checks that it plays the raw intro
 * video, then on completion or on skip finishes and starts MainMenu.
 */
package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import org.junit.Test;

public class StartTest extends ScreenTest {

	@Test
	public void splash_plays_the_intro_then_opens_the_main_menu() throws Exception {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage("com.solvano.football");
		Splash splash = this.<Splash>start(launch).get();

		String video = shadowOf((VideoView) splash.findViewById(R.id.videoView)).getVideoPath();
		assertEquals("android.resource://com.solvano.football/raw/" + R.raw.intro, video);
		// The path's last segment is the raw resource id in decimal.
		int raw = Integer.parseInt(Uri.parse(video).getLastPathSegment());
		assertEquals("com.solvano.football:raw/intro", app().getResources().getResourceName(raw));
		// read() >= 0 shows the intro resource is not empty.
		assertTrue(app().getResources().openRawResource(raw).read() >= 0);

		// Nothing plays under Robolectric, so the test calls the completion listener itself.
		shadowOf((VideoView) splash.findViewById(R.id.videoView)).getOnCompletionListener().onCompletion(null);
		assertTrue(splash.isFinishing());
		MainMenu menu = next(splash);
		assertEquals(MainMenu.class, menu.getClass());

		splash = this.<Splash>start(launch).get();
		click(splash, R.id.skip);
		assertTrue(splash.isFinishing());
		opened(splash, MainMenu.class);
	}
}
