/*
 * Shows the self_ad layout and stays open. download_kids takes a View so a layout click can call
 * it, and it views the com.solvano.kidsplayandlearn store page without finishing, so back returns
 * here.
 */
package com.solvano.football;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the kids app, with a button to its store page.
 */
public class SelfAd extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_ad);
	}

	public void download_kids(View view){
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solvano.kidsplayandlearn"));
		startActivity(i);
	}
}
