package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;

public class HelpTest extends ScreenTest {

	/** ASK ME on the guess screen saves the screenshot and opens help. */
	Help ask_me() throws Exception {
		GuessScreen guess = open("GUESSSCREEN");
		click(guess, R.id.askme);
		return next(guess);
	}

	static File shared(Intent share) {
		return new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void facebook_share_sends_the_screenshot_to_the_facebook_app() throws Exception {
		Help help = ask_me();
		click(help, R.id.facebook_share);
		FacebookShare facebook = next(help);
		Intent share = shadowOf(facebook).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals("com.facebook.katana", share.getPackage());
		assertTrue(shared(share).isFile());
		assertTrue(facebook.isFinishing());
	}

	@Test
	public void ask_friends_shares_the_saved_screenshot_through_a_chooser() throws Exception {
		Help help = ask_me();
		click(help, R.id.ask_others);
		Intent chooser = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(shared((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).isFile());
	}
}
