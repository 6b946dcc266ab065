/*
 * Shown after a correct guess, this screen displays the stored coin total and lets the player go
 * back to the grid, jump to the next unsolved picture, or earn coins from an interstitial ad.
 * Every step reads and writes the shared "appomaniafootballer_progress" preferences. Results reach
 * the next screen through the backtogrid, load_next_player and index_change keys. next_player
 * drives load_next through the shared x field. The ad reward is flagged in a listener but paid
 * only in onResume.
 */
package com.solvano.football;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CorrectAnswer extends Activity {
	
	
	SharedPreferences progress;
	int level, pic_index;

	/**
	 * Loop counter shared by next_player and load_next; either one sets it to 100 to stop the
	 * search early.
	 */
	int x =1;
	boolean reward_user;
	/**
	 * max is the last picture index of the level, set in next_player; found_count counts solved
	 * pictures passed over and is reset only in onCreate.
	 */
	int max,found_count;
	private static final String VIDEO_AD_UNIT_ID = "ca-app-pub-0000000000000000/2222222222";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.correct_answer);
		
		progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		level = progress.getInt("level_selected", 1);
		pic_index = progress.getInt("pic_index", 0);
		reward_user = false;
		
		
		Button nextplayer = (Button) findViewById(R.id.nextplayer);
		TextView score = (TextView) findViewById(R.id.score);
		int coins = progress.getInt("current_coins", 100);
		score.setText(Integer.toString(coins));
		
		found_count = 0;		
		
		
		// The last picture is index 24 on the 25-picture levels and 49 on level 2, so there is no
		// next player to offer there.
		if(level == 1){
			if(pic_index == 24){
				nextplayer.setVisibility(Button.INVISIBLE);
			}
		}
		else if(level == 2){
			if(pic_index == 49){
				nextplayer.setVisibility(Button.INVISIBLE);
			}
		}
		else if(level == 3){
			if(pic_index == 24){
				nextplayer.setVisibility(Button.INVISIBLE);
			}
		}
		else if(level == 4){
			if(pic_index == 24){
				nextplayer.setVisibility(Button.INVISIBLE);
			}
		}
	}

	public void back_to_grid(View v){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		progress_editor.putBoolean("backtogrid", true);
		progress_editor.commit();
		finish();
	}

	protected void onResume() {
		super.onResume();
		// Paying here rather than in the listener adds the coins when this screen returns to the
		// foreground; clearing the flag stops a later resume from paying again.
		if(reward_user){
			coins_update(150);
			reward_user = false;
		}
	}

	/**
	 * Read-modify-write of current_coins with a default of 100, committed synchronously; a
	 * negative change deducts.
	 */
	public void coins_update(int change){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		int coins = progress.getInt("current_coins", 100);
		coins = coins + change;
		progress_editor.putInt("current_coins", coins);
		progress_editor.commit();	
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		progress_editor.putBoolean("backtogrid", true);
		progress_editor.commit();
		finish();
	}

	public void next_player(View view){

		if(level == 1){
			max = 24;
		}
		else if(level == 2){
			max = 49;
		}
		else if(level == 3){
			max = 24;
		}
		else if(level == 4){
			max = 24;
		}

		// Checks the pictures after pic_index one by one. Example: on level 1 with pic_index 20,
		// if 21 and 22 are solved and 23 is not, found_count becomes 2 and load_next(3) records
		// index_change 3. If 21 to 24 are all solved, found_count reaches 4, and 4 + 20 equals 24,
		// so the screen returns to the grid. For a level outside 1 to 4, max stays 0 and the loop
		// does not run.
		for(x=1;x<=max;x++){
			load_next(x);
			if(found_count + pic_index == max){
				back_grid();
				x = 100;
			}
		}
	}


	public void back_grid(){

		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		progress_editor.putBoolean("backtogrid", true);
		progress_editor.commit();
		finish();
	}



	public void load_next(int offset){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);			
		// Solved flags are keyed by the level digits followed by the index digits, so level 1
		// picture 23 is "123".
		boolean player_found = progress.getBoolean(Integer.toString(level) + Integer.toString(pic_index+offset), false);

		if(!player_found){
			SharedPreferences.Editor progress_editor = progress.edit();
			progress_editor.putBoolean("load_next_player", true);
			progress_editor.putInt("index_change", offset);
			progress_editor.commit();
			//Ends the search loop in next_player
			x = 100;
			// finish only schedules the close; the loop itself ends through x.
			finish();
		}
		else{
			found_count++;
		}
	}

	public void download_kids(View view){
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solvano.kidsplayandlearn"));
		startActivity(i);
	}

	public void video_bonus(View view){
		final InterstitialAd video_ad = new InterstitialAd(this);
		video_ad.setAdUnitId(VIDEO_AD_UNIT_ID);
		video_ad.loadAd(new AdRequest.Builder().build());
		// A new ad is built and loaded on each tap; nothing is shown until onAdLoaded fires.
		video_ad.setAdListener(new AdListener() {
			public void onAdLoaded() {
				video_ad.show();
				// Paid in onResume when the screen comes back after the ad.
				reward_user = true;
			}
		});
	}


}
