/*
 * Sends one view intent for a market details URI naming this package, then finishes without
 * setting any layout.
 */
package com.solvano.football;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens this app's store page, then closes.
 */
public class RateApp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solvano.football"));
		startActivity(i);
		// Finishing here keeps this screen off the back stack.
		finish();
	}
}
