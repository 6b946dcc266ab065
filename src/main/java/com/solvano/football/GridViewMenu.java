/*
 * Lists the pictures of the selected level in a grid and hands the tapped position to the guess
 * screen. The level comes from level_selected in the shared progress preferences and picks both
 * the title image and the NewImageAdapter contents. A separate daily counter is kept under the
 * dayposted1, monthposted1 and clicked1count keys. get_old_date_time reads it, conditions checks
 * it and insert_day_month_count saves it. Leaving starts the levels menu explicitly, since
 * LevelsMenu finishes itself when it opens this screen.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Calendar;

public class GridViewMenu extends Activity {

	GridView gridviewplayer;
	int level;
	int day,month,coins,day_last_posted, month_last_posted, click_count;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_view);
		
		gridviewplayer = (GridView) findViewById(R.id.gridviewplayer);
		
		final SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);	
		level = progress.getInt("level_selected", 1);
		
		ImageView title = (ImageView) findViewById(R.id.title);
		
		if(level == 1){
			title.setImageResource(R.drawable.level1);
		}
		else if(level == 2){
			title.setImageResource(R.drawable.level2);
		}
		else if(level == 3){
			title.setImageResource(R.drawable.level3);
		}
		else if(level == 4){
			title.setImageResource(R.drawable.level4);
		}

		
        // The tapped position is stored as pic_index and committed before the guess screen starts,
        // so that screen reads the right picture; this screen then finishes.
        gridviewplayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id){
            	SharedPreferences.Editor progress_editor = progress.edit();
           	 			
    			progress_editor.putInt("pic_index", position);
    			
    			Intent start_guess = new Intent("com.solvano.football.GUESSSCREEN");
            	progress_editor.commit();
            	startActivity(start_guess);
                finish();
            }
        });
        
        //Let's get the current date and time
		Calendar c = Calendar.getInstance(); 
		// Calendar.MONTH is zero-based; it is stored and compared in that form by
		// insert_day_month_count and conditions.
		day = c.get(Calendar.DATE);
		month = c.get(Calendar.MONTH);
		
		get_old_date_time();
		
	}
	
	protected void onResume() {
	    super.onResume();
	    // The adapter is rebuilt on every resume rather than once in onCreate, so the grid
	    // reflects progress that changed while this screen was in the background.
	    gridviewplayer.setAdapter(new NewImageAdapter(this,level));
	}

	public void back(View v){
		startActivity(new Intent("com.solvano.football.LEVELSMENU"));
		finish();
	}
	
	/**
	 * Starts the levels menu itself because LevelsMenu finished when it opened this screen.
	 */
	public void onBackPressed(){
		super.onBackPressed();
		startActivity(new Intent("com.solvano.football.LEVELSMENU"));
		finish();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.grid_view, menu);
		return true;
	}
	
	public void games_list(View v){
		Toast.makeText(this, "Coming soon", Toast.LENGTH_SHORT).show();
	}
	
	public void get_old_date_time(){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		day_last_posted = progress.getInt("dayposted1", 0);
		month_last_posted = progress.getInt("monthposted1", 0);
		click_count = progress.getInt("clicked1count", 0);
		
	}
	
	/**
	 * Saves today as the last posted day along with the current click_count; the caller must
	 * update click_count first.
	 */
	public void insert_day_month_count(){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		progress_editor.putInt("dayposted1", day);
		progress_editor.putInt("monthposted1", month);		
		progress_editor.putInt("clicked1count", click_count);
		progress_editor.commit();
	}
	
	/**
	 * Returns false only when the stored date is today and 20 or more clicks were already counted.
	 * Example: stored day 5, month 2, count 20, and today is the same date, so it returns false.
	 * If today is day 6, the count is reset to 0 and saved, and it returns true. On first run the
	 * stored day defaults to 0, which no Calendar.DATE equals, so it takes the reset path.
	 */
	public boolean conditions(){
		boolean perform = true;
		
		get_old_date_time();
		
		if(day_last_posted != day || month_last_posted != month || click_count >= 20){
			if(day_last_posted == day && month_last_posted == month){
				perform = false;
			}
			else{
				//A new day: reset the daily click count
				SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
				SharedPreferences.Editor progress_editor = progress.edit();
				click_count = 0;
				progress_editor.putInt("clicked1count",click_count);
				progress_editor.commit();
			}
		}
		return perform;
	}
	
	/**
	 * Same read-modify-write of current_coins as the other screens, with a default of 100; the
	 * result is also left in the coins field.
	 */
	public void coins_update(int change){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		coins = progress.getInt("current_coins", 100);
		coins = coins + change;
		progress_editor.putInt("current_coins", coins);
		progress_editor.commit();	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle presses on the action bar items
	    switch (item.getItemId()) {
	        case R.id.back_grid:
	            startActivity(new Intent("com.solvano.football.LEVELSMENU"));
				finish();
	            return true;
	        default:
	            return false;
	    }
	}
	
	public void download_pro(View view){
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solvano.footballpaid"));
		startActivity(i);
	}

}
