/*
 * Spends or earns coins for hints on the current picture, which is identified by level_selected
 * and pic_index in the shared progress preferences. A letter hint costs 200 and an answer reveal
 * costs 500. Both record their outcome in preferences and then close this screen, so the guess
 * screen reads those keys. more_games grants 50 coins up to 20 times a day. It uses the same day,
 * month and click counter scheme as GridViewMenu, under its own "2" keys.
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
import android.widget.Toast;

import java.util.Calendar;
import java.util.Random;

public class Help extends Activity {
	
	int level, pic_index;
	int day,month,coins,day_last_posted, month_last_posted, click_count;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		
		level = progress.getInt("level_selected", 1);
		pic_index = progress.getInt("pic_index", 0);
		
		//Let's get the current date and time
		Calendar c = Calendar.getInstance(); 
		day = c.get(Calendar.DATE);
		month = c.get(Calendar.MONTH);
		
		get_old_date_time();
		
	}
	
	public void back(View views){
		finish();
	}
	
	public void reveal_letter(View v){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		
		// This read defaults to 0, unlike the 100 default used elsewhere, so a player with no
		// saved total cannot afford the hint.
		int coins = progress.getInt("current_coins", 0);
		
		if(coins < 200){
			Toast.makeText(getApplicationContext(), "Sorry not enough earned points.", Toast.LENGTH_LONG).show();
		}
		else{
			
			// Each picture allows one letter reveal, tracked by a flag keyed on the level and
			// picture digits.
			boolean used = progress.getBoolean("reveal_letter_used" + Integer.toString(level) + Integer.toString(pic_index), false);
			
			if(used != true){
				Toast.makeText(getApplicationContext(), "Hooray! A letter has been revealed for 200 points.", Toast.LENGTH_LONG).show();
				Random ran = new Random();
				
				String ans = progress.getString("current_answer", "aaaa");
				// The position is random over the stored answer; an empty current_answer would
				// make nextInt throw IllegalArgumentException.
				int index = ran.nextInt(ans.length());
				
				// The letter is saved followed by a NUL character.
				String character = Character.toString(ans.charAt(index)) + "\0";
				
				//OK so we can now display the letter revealed
				progress_editor.putInt("charIndex" + Integer.toString(level) + Integer.toString(pic_index), index);
				progress_editor.putString("character" + Integer.toString(level) + Integer.toString(pic_index), character);
				// update_coins commits through its own editor; progress_editor never sets
				// current_coins, so its commit just after does not undo the deduction.
				update_coins(-200);
				progress_editor.putBoolean("reveal_letter_used" + Integer.toString(level) + Integer.toString(pic_index), true);
				progress_editor.commit();
				finish();
			}
			else{
				Toast.makeText(getApplicationContext(), "Already used.", Toast.LENGTH_LONG).show();
			}
		}
		progress_editor.commit();
	}

	public void reveal_answer(View v){
		
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		
		// Defaults to 100 here, so with no saved total this still fails the 500 check.
		int coins = progress.getInt("current_coins", 100);
		
		if(coins < 500){
			Toast.makeText(getApplicationContext(), "Sorry not enough earned points.", Toast.LENGTH_LONG).show();
		}
		else{
			// No per-picture limit applies here: each tap with at least 500 coins sets the flag
			// and deducts 500 again.
			progress_editor.putBoolean("reveal_answer", true);
			progress_editor.commit();
			
			update_coins(-500);
			
			finish();
			
		}
		
	}
	
/**
 * Adds change to current_coins (default 100), commits at once, and also stores the result in the
 * coins field.
 */
public void update_coins(int change){
		
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		
		coins = progress.getInt("current_coins", 100);
		coins = coins + change;
		
		progress_editor.putInt("current_coins", coins);
		progress_editor.commit();	
		
		
	}
	
	public void ask_others(View v){
		Intent share = new Intent(Intent.ACTION_SEND);
		
		share.setType("image/jpeg");
		
		// Shares the screenshot that GuessScreen's take_screenshot saved before this screen opened.
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(GuessScreen.screenshot_file()));
		
		startActivity(Intent.createChooser(share, "Ask Friends via"));
	}
	
	public void facebook_share(View v){
		startActivity(new Intent("com.solvano.football.FACEBOOKSHARE"));
	}
	
	public void rate_app(View v){
		startActivity(new Intent("com.solvano.football.RATEAPP"));
	}
	
	/**
	 * The click is counted whether or not the bonus is paid. Example: the 20th click of a day
	 * starts with a count of 19, pays 50 and saves 20. The 21st click sees 20 and shows the limit
	 * message. The first click the next day resets the count to 0, pays, and saves 1.
	 */
	public void more_games(View view){
		if(conditions()){
			update_coins(50);
        }
        else{
        	Toast.makeText(this, "Sorry you have reached your daily limit for today. Check back here for more BONUS POINTS tomorrow.", Toast.LENGTH_LONG).show();
        }
        
        // Must follow conditions, which reloads click_count from preferences and may reset it to
        // 0.
        click_count++;
        insert_day_month_count();
	}
	
	public void get_old_date_time(){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		day_last_posted = progress.getInt("dayposted2", 0);
		month_last_posted = progress.getInt("monthposted2", 0);
		click_count = progress.getInt("clicked2count", 0);
		
	}
	
	public void insert_day_month_count(){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		progress_editor.putInt("dayposted2", day);
		progress_editor.putInt("monthposted2", month);		
		progress_editor.putInt("clicked2count", click_count);
		progress_editor.commit();
	}
	
	/**
	 * Same logic as GridViewMenu.conditions but on the "2" keys: false only when the stored day
	 * and month are today's and there are 20 or more clicks, while a different day resets the
	 * count to 0. Only the day of month and the month are compared.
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
				progress_editor.putInt("clicked2count",click_count);
				progress_editor.commit();
			}
		}
		return perform;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.help, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle presses on the action bar items
	    switch (item.getItemId()) {
	        case R.id.back_help:
	            finish();
	            return true;
	        default:
	            return false;
	    }
	}

}
