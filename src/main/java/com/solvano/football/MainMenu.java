/*
 * Entry menu that opens the levels menu or the how-to screen, links to a public page, and offers
 * app rating. Leaving through back or the exit item can show a rate reminder screen. Back checks
 * app_rated in the shared progress preferences first, while exit always shows the reminder.
 */
package com.solvano.football;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainMenu extends Activity {

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		
	}

	

	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * This menu is not finished, so it stays beneath the levels menu and back there returns here.
	 */
	public void play(View v){
		startActivity(new Intent("com.solvano.football.LEVELSMENU"));

	}

	public void info(View v){
		startActivity(new Intent("com.solvano.football.HOWTO"));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle presses on the action bar items
	    switch (item.getItemId()) {
	        case R.id.rateapp_main:
	            startActivity(new Intent("com.solvano.football.RATEAPP"));
	            return true;
	        case R.id.exit:
	        	startActivity(new Intent("com.solvano.football.RATEAPPREMINDER"));
	        	finish();
	        	return true;
	        default:
	            return false;
	    }
	}
	
	public void onBackPressed(){
		super.onBackPressed();
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		boolean app_rated = progress.getBoolean("app_rated", false);
		
		// The reminder is skipped once app_rated is true in preferences.
		if(!app_rated){
			startActivity(new Intent("com.solvano.football.RATEAPPREMINDER"));
		}
		finish();
	}

	
	public void facebook_page(View view){
		String u = "https://www.facebook.com/examplegamespage"; 
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(u));
		startActivity(i);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	
	
}
