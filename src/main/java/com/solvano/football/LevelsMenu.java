/*
 * Level select screen that shows per-level progress bars and unlocks levels 2 to 4 as the total
 * number of correct answers grows. Views are looked up once in onCreate. onResume rereads the
 * shared progress preferences each time the screen returns, so results from play show up without
 * recreating it. Choosing a level stores level_selected, opens the grid screen and finishes this
 * one. That is why GridViewMenu starts the levels menu again when leaving.
 */
package com.solvano.football;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LevelsMenu extends Activity{
	
	ProgressBar level1progress, level2progress, level3progress, level4progress;
	TextView level1progress_text, level2progress_text, level3progress_text, level4progress_text;
	FrameLayout level1, level2, level3, level4;
	LinearLayout level2_layer1, level3_layer1, level4_layer1,level2_lock_layer, level3_lock_layer, level4_lock_layer;
	TextView level2_lock_text, level3_lock_text, level4_lock_text;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levels_menu);
		
		//Setting the progress bars;
		level1progress = (ProgressBar) findViewById(R.id.level1_progress);
		level2progress = (ProgressBar) findViewById(R.id.level2_progress);
		level3progress = (ProgressBar) findViewById(R.id.level3_progress);
		level4progress = (ProgressBar) findViewById(R.id.level4_progress);
		
		//Setting the progress texts;
		level1progress_text = (TextView) findViewById(R.id.level1_progress_text);
		level2progress_text = (TextView) findViewById(R.id.level2_progress_text);
		level3progress_text = (TextView) findViewById(R.id.level3_progress_text);
		level4progress_text = (TextView) findViewById(R.id.level4_progress_text);	
		
		//Setting the level progress max;
		level1progress.setMax(25);
		level2progress.setMax(50);
		level3progress.setMax(25);
		level4progress.setMax(25);		
		
		//Setting the level buttons;
		level1 = (FrameLayout) findViewById(R.id.level1);
		level2 = (FrameLayout) findViewById(R.id.level2);
		level3 = (FrameLayout) findViewById(R.id.level3);
		level4 = (FrameLayout) findViewById(R.id.level4);
		
		//Setting the level top layer;
		level2_layer1 = (LinearLayout) findViewById(R.id.level2_layer1);
		level3_layer1 = (LinearLayout) findViewById(R.id.level3_layer1);
		level4_layer1 = (LinearLayout) findViewById(R.id.level4_layer1);
		
		//Setting the level lock layer;
		level2_lock_layer = (LinearLayout) findViewById(R.id.level2_lock_layer);
		level3_lock_layer = (LinearLayout) findViewById(R.id.level3_lock_layer);
		level4_lock_layer = (LinearLayout) findViewById(R.id.level4_lock_layer);
		
		//Setting the level lock text;
		level2_lock_text = (TextView) findViewById(R.id.level2_lock_text);
		level3_lock_text = (TextView) findViewById(R.id.level3_lock_text);
		level4_lock_text = (TextView) findViewById(R.id.level4_lock_text);
		
		//Let's make the levels not clickable.
		level2.setClickable(false);
		level3.setClickable(false);
		level4.setClickable(false);
	}
	
	protected void onResume() {
	    super.onResume();
	    //We need to load the level progress;
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		
		// Per-level solved counts, each defaulting to 0 for a level that has not been played.
		int l1 = progress.getInt("1progress", 0);
		int l2 = progress.getInt("2progress", 0);
		int l3 = progress.getInt("3progress", 0);
		int l4 = progress.getInt("4progress", 0);
		
		level1progress.setProgress(l1);
		level2progress.setProgress(l2);
		level3progress.setProgress(l3);
		level4progress.setProgress(l4);
		
		level1progress_text.setText(Integer.toString(l1)+"/25");
		level2progress_text.setText(Integer.toString(l2)+"/50");
		level3progress_text.setText(Integer.toString(l3)+"/25");
		level4progress_text.setText(Integer.toString(l4)+"/25");
		
		//Let's make the levels clickable;
		int correct_count = progress.getInt("total_correct", 0);
		
		// The thresholds count correct answers across all levels: 15 for level 2, 50 for level 3
		// and 70 for level 4. These checks only unlock; nothing here locks a level again.
		if(correct_count >= 15){
			//we have to make the level 2 layer 1 visible;
			level2.setClickable(true);
			level2_lock_layer.setVisibility(LinearLayout.INVISIBLE);
			level2_layer1.setVisibility(LinearLayout.VISIBLE);
		}
		
		if(correct_count >= 50){
			//we have to make the level 3 layer 1 visible;
			level3.setClickable(true);
			level3_lock_layer.setVisibility(LinearLayout.INVISIBLE);
			level3_layer1.setVisibility(LinearLayout.VISIBLE);
		}
		
		if(correct_count >= 70){
			//we have to make the level 4 layer 1 visible;
			level4.setClickable(true);
			level4_lock_layer.setVisibility(LinearLayout.INVISIBLE);
			level4_layer1.setVisibility(LinearLayout.VISIBLE);
		}
		
		//edit the lock texts
		level2_lock_text.setText("Answer " + Integer.toString(15-correct_count) + " more player to Unlock");
		level3_lock_text.setText("Answer " + Integer.toString(50-correct_count) + " more player to Unlock");
		level4_lock_text.setText("Answer " + Integer.toString(70-correct_count) + " more player to Unlock");
	}

	public void level1(View v){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		// Committed synchronously before the grid starts, so GridViewMenu reads this level in
		// onCreate.
		progress_editor.putInt("level_selected", 1);
		progress_editor.commit();
		Intent start_grid = new Intent("com.solvano.football.GRIDVIEW");
		startActivity(start_grid);
		finish();
	}

	public void level2(View v){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		progress_editor.putInt("level_selected", 2);
		progress_editor.commit();
		Intent start_grid = new Intent("com.solvano.football.GRIDVIEW");
		startActivity(start_grid);
		finish();
	}

	public void level3(View v){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		progress_editor.putInt("level_selected", 3);
		progress_editor.commit();
		Intent start_grid = new Intent("com.solvano.football.GRIDVIEW");
		startActivity(start_grid);
		finish();
	}

	public void level4(View v){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		progress_editor.putInt("level_selected", 4);
		progress_editor.commit();
		Intent start_grid = new Intent("com.solvano.football.GRIDVIEW");
		startActivity(start_grid);
		finish();
	}

	/**
	 * When opened from MainMenu, finishing returns there, since play leaves MainMenu running.
	 */
	public void back(View v){
		finish();
	}

	public void onBackPressed(){
		super.onBackPressed();
		finish();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.levels_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle presses on the action bar items
	    switch (item.getItemId()) {
	        case R.id.back_level:
	            finish();
	            return true;
	        default:
	            return false;
	    }
	}
	
	public void download_kids(View view){
		startActivity(new Intent("com.solvano.football.SELFAD"));
	}
}
