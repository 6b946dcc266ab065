/*
 * Sends the file that GuessScreen.screenshot_file() names as an image/jpeg ACTION_SEND stream to
 * the com.facebook.katana package, then finishes at once, so this screen never shows anything of
 * its own.
 */
package com.solvano.football;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Shares the screenshot that GuessScreen's take_screenshot saved to the Facebook app, then closes.
 */
public class FacebookShare extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(GuessScreen.screenshot_file()));
		share.setPackage("com.facebook.katana");
		startActivity(share);
		finish();
	}
}
