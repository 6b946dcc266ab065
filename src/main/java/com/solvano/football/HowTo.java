/*
 * Displays the how_to layout; no handlers or other logic are defined here.
 */
package com.solvano.football;

import android.app.Activity;
import android.os.Bundle;

public class HowTo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to);
	}
	
}
