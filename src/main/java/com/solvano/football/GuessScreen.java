/*
 * Runs one round of a picture-guessing game: it shows the image for the saved level and index,
 * sizes the answer boxes to the answer, fills twelve letter tiles with the answer's letters plus
 * random filler, and checks the entry once every visible box is filled. Level, index, coins,
 * solved flags and hint flags all live in one SharedPreferences file that other screens also read
 * and write. onResume acts on flags set elsewhere (reveal a letter, reveal the answer, go back,
 * advance to the next picture). load_image must run before the box and tile methods, because they
 * size themselves from current_answer.
 */
package com.solvano.football;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class GuessScreen extends Activity
{
	ImageView player;
	TextView coins_view;
	Button askme;
	/**
	 * The ten answer boxes; only the first current_answer.length() are visible, and a blank box
	 * holds the single-space text " ".
	 */
	TextView ab[]= new TextView[10];
	/**
	 * The twelve letter tiles; a tile used in a box is made INVISIBLE, which is how delete_answer
	 * finds it again.
	 */
	TextView gb[]= new TextView[12];
	String current_answer;
	/**
	 * ab_filled counts filled boxes: gb_clicked raises it, delete_answer lowers it, and clear_abs
	 * resets it; reaching current_answer.length() triggers compare_answers.
	 */
	int coins, level, ab_filled=0, pic_index,day_last_posted,month_last_posted,day,month;
	/**
	 * onResume grants 150 coins once when reward_user is true and non_incentivised is false, then
	 * clears both.
	 */
	boolean  ad_switch, reward_user,non_incentivised;
	/**
	 * Counts wrong full entries for the current picture; initialization resets it, and from the
	 * second one on the ASK ME hint appears.
	 */
	int wrong_answer_count,click_count;
	LinearLayout  askme_layout;
	private AdView adView;
	 private InterstitialAd interstitial;
	/**
	 * True only while the current picture is unsolved; the ask-me menu item checks it before
	 * opening help.
	 */
	boolean  ask_me_enabled;
	MenuItem ask_me_menu;
	private static final String FULLSCREEN_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";




	/**
	 * Finds the views, attaches a smart banner to the ad_banner container and loads it, and
	 * prepares the interstitial with only its unit id set. reset() runs last because it uses
	 * coins_view, player and askme found here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guess_screen);
		
	    
		ad_switch=false;

		reward_user= false;






		player = (ImageView) findViewById(R.id.player_image);
		coins_view = (TextView) findViewById(R.id.coinsview);
		askme = (Button) findViewById(R.id.askme);
		ask_me_menu = (MenuItem) findViewById(R.id.ask_me_menu);
		askme_layout= (LinearLayout) findViewById(R.id.askme_layout);
		wrong_answer_count=0;

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT_ID);



		LinearLayout layout = (LinearLayout)findViewById(R.id.ad_banner);
		layout.addView(adView);
		
		//LOAD THE BANNER AD
		
		AdRequest adRequest = new AdRequest.Builder().build();
		// Initiate a generic request to load it with an ad
		adView.loadAd(adRequest);

	    // The interstitial is only requested in onResume, when advancing on a multiple of four
	    // correct answers.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(FULLSCREEN_AD_UNIT_ID);






		reset();
	}
	
	/**
	 * The solved flag key is the level digits followed by the index digits, so level 2 index 13
	 * reads key "213".
	 */
	public void reset(){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		
		initialization();	
		load_image();
		
		
		// Sets white first so a previous red or green colouring does not carry over;
		// display_answer_abs recolours green for a solved picture.
		decolor_ABs();
		if(progress.getBoolean(Integer.toString(level)+Integer.toString(pic_index), false))
		{
			// Solved: tiles are hidden, and the answer is shown in locked green boxes.
			hide_gbs();
			display_answer_abs();
			// Solved players get no ASK ME button.
			askme.setVisibility(View.INVISIBLE);
			ask_me_enabled=false;
			
		}
		else
		{
			// Unsolved: fresh shuffled tiles and empty boxes.
			ask_me_enabled=true;
			randomize_gbs();
			clear_abs();
		}
	}
	
	/**
	 * Whitens all ten boxes, visible or not; called on reset and after each delete, which clears a
	 * red wrong-answer colour.
	 */
	public void decolor_ABs(){
		int abIDs[] = {R.id.ab0,R.id.ab1,R.id.ab2,R.id.ab3,R.id.ab4,R.id.ab5,R.id.ab6,R.id.ab7,R.id.ab8,R.id.ab9};
		for(int i =0; i<=9;i++)
		{
			TextView temp= (TextView)findViewById(abIDs[i]);
			temp.setTextColor(Color.rgb(255, 255, 255));
		}
	}
	
	public void display_answer_abs(){
		int abIDs[] = {R.id.ab0,R.id.ab1,R.id.ab2,R.id.ab3,R.id.ab4,R.id.ab5,R.id.ab6,R.id.ab7,R.id.ab8,R.id.ab9};
		int visible_boxes=0;
		//HIDE ALL SPARE AB'S AND SHOW THE CORRECT NUMBER OF ABS
		for(int x=0;x<=9;x++){
			ab[x] = (TextView)findViewById(abIDs[x]);
			ab[x].setVisibility(View.GONE);
			ab[x].setText(" ");
			// visible_boxes equals x on every pass, so box x shows letter x only while x < length;
			// a 4-letter answer shows boxes 0 to 3 and leaves 4 to 9 GONE.
			if(visible_boxes<=current_answer.length()-1){
				ab[x].setVisibility(View.VISIBLE);
				// The letter is followed by a "\0" character; compare_answers reads only
				// charAt(0), so the extra character never matters.
				ab[x].setText(""+current_answer.charAt(x)+"\0");
				
				ab[x].setTextColor( Color.rgb(0,255, 0));
				//prevent the user from deleting the answer;
				ab[x].setClickable(false);
			}
			
			visible_boxes++;
		}
	}
	
	public void hide_gbs(){
		int IDs[] = {R.id.gb0,R.id.gb1,R.id.gb2,R.id.gb3,R.id.gb4,R.id.gb5,R.id.gb6,R.id.gb7,R.id.gb8,R.id.gb9,R.id.gb10,R.id.gb11};
		for(int n = 0;n<=11;n++)
		{
			// Also refills gb[] from the layout, so later code can use it.
			gb[n]=(TextView)findViewById(IDs[n]);
			gb[n].setVisibility(View.INVISIBLE);
		}
		}
	
	
	/**
	 * Reads level (default 1), pic_index (default 0) and coins (default 100) from preferences and
	 * shows the coins at once; per-picture counters start at zero.
	 */
	public void initialization(){
		wrong_answer_count=0;
		ab_filled=0;


		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		
		level = progress.getInt("level_selected", 1);
		pic_index= progress.getInt("pic_index", 0);
		

		
		coins=progress.getInt("current_coins", 100);
		coins_view.setText(Integer.toString(coins));

progress_editor.commit();
		
		
		
	}
	
	/**
	 * Tile text comes from the answer plus enough random capitals to make twelve letters, mapped
	 * onto the tiles in shuffled order.
	 */
	public void randomize_gbs(){
		int IDs[] = {R.id.gb0,R.id.gb1,R.id.gb2,R.id.gb3,R.id.gb4,R.id.gb5,R.id.gb6,R.id.gb7,R.id.gb8,R.id.gb9,R.id.gb10,R.id.gb11};
		
		final String ALPHA_NUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		int N = ALPHA_NUM.length();


	    Random r = new Random();
	    
	    char [] randomized=new char[12];
	   
	    for(int j=0;j<=11-current_answer.length();j++){
	    	randomized[j] = ALPHA_NUM.charAt(r.nextInt(N));
	    }
	    
	    // For a 7-letter answer this string is 19 characters long, but only indices 0 to 11 are
	    // read below: the 7 answer letters followed by the 5 fillers.
	    String randomized_final= current_answer+new String(randomized);
	    
	    
		//shuffle the array
	    ArrayList<Integer> list = new ArrayList<Integer>();
	    
	  //populate the list
	    for(int i=0;i<=11;i++){
	    	list.add(i);
	    }
	    
	    //shuffle the list
	    Collections.shuffle(list);
	    
	    //display the gb's
	    for(int n = 0;n<=11;n++)
		{
			// The list holds 0 to 11 in shuffled order, so each of the first twelve characters
			// lands on exactly one tile.
			gb[n]=(TextView)findViewById(IDs[n]);
			
			gb[n].setText(""+randomized_final.charAt(list.get(n))+"\0");
			gb[n].setVisibility(View.VISIBLE);
		}
	
	}
	
	/**
	 * Unlike display_answer_abs, this leaves the visible boxes blank and clickable so
	 * delete_answer can act on them.
	 */
	public void clear_abs(){
		int abIDs[] = {R.id.ab0,R.id.ab1,R.id.ab2,R.id.ab3,R.id.ab4,R.id.ab5,R.id.ab6,R.id.ab7,R.id.ab8,R.id.ab9};
		int visible_boxes=0;
		//HIDE ALL SPARE AB'S AND SHOW THE CORRECT NUMBER OF ABS
		for(int x=0;x<=9;x++){
			ab[x] = (TextView)findViewById(abIDs[x]);
			ab[x].setVisibility(View.GONE);
			ab[x].setText(" ");
			ab[x].setClickable(true);
			if(visible_boxes<=current_answer.length()-1){
				ab[x].setVisibility(View.VISIBLE);
			}
			
			visible_boxes++;
		}

		ab_filled=0;
	}
	
	
	/**
	 * Each level has an answer array and an image array matched by position, so pic_index selects
	 * both and the two must stay in the same order. The sizes are 25, 50, 25 and 25, and no answer
	 * is longer than the ten boxes. pic_index must lie within the level's array. A level outside 1
	 * to 4 leaves current_answer unchanged.
	 */
	public void load_image(){
		
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		
		final String[] ONEAnswers={"BALLACK","BECKHAM","BENZEMA","DAVIDVILLA","DROGBA","FABREGAS","GERRARD","HENRY","IBRA","JOHNTERRY",
			"KAKA","LAMPARD","MESSI","MOURINHO","PIRLO","RIBERY","RONALDINHO","RONALDO","ROONEY","RYANGIGGS","SAMUELETO",
			"SNEIJDER","TORRES","VANPERSIE","XAVI"};
		final String[] TWOAnswers={"AGUERO","ALEXSONG","ARTETA","ASHLEYCOLE","CANNAVARO","CAZORLA","DAVIDSILVA",

			"DAVIDVILLA","DEFOE","DELPIERO","DIMARIA","EVRA","FABIANO","FALCAO","FELIPEMELO","FERGUSON","FIGO","GERVINHO",
			"HERNANDEZ","HONDA","INZAGHI","JESUSNAVAS","JUANMATA","KLOPP","LAHM","MALDINI","MANCINI","MARIOGOMEZ","MULLER","NAKAMURA",
			"NEUER","NEYMAR","NISTELROOY","OZIL","PARKJISUNG","PELE","PIQUE","PODOLSKI","RAFAEL","RAMSEY","ROBBEN","ROBINHO","RONALDO",
			"ROONEY","ROSICKY","SUAREZ","VALDES","WILSHERE","YAYATOURE","ZIDANE"};
		final String[] THREEAnswers={"BAGGIO","BALE","BALOTELLI","BUFFON","CAFU","CAVANI","COLLINA","DAVIDDEGEA",

			"DAVIDS","DELPIERO","DEROSSI","EDENHAZARD","KAGAWA","KLOSE","LAVEZZI","OLIVERKAHN","RAUL","REUS",
			"SNEIJDER","TOTTI","VANPERSIE","VERON","VIEIRA","ZANETTI","ZOLA"};

		final String[] FOURAnswers={"BECKHAM","BERGKAMP","BEST","BOBWILSON","BREITNER","CANTONA","COLINBELL","CRUYFF",
			
			"DUNGA","FERGUSON","GERDMULLER","HAGI","HENRY","IANWRIGHT","JAAPSTAM","MARADONA","PELE","PIRLO","RIJKAARD",

			"RONALDO","RUUDGULLIT","RYANGIGGS","SCHOLES","SHEARER","SOCRATES"};
		
		final int[] One={R.drawable.l1f1,R.drawable.l1f2,R.drawable.l1f3,R.drawable.l1f4,R.drawable.l1f5,R.drawable.l1f6
				,R.drawable.l1f7,R.drawable.l1f8,R.drawable.l1f9,R.drawable.l1f10,R.drawable.l1f11,R.drawable.l1f12,R.drawable.l1f13,
				R.drawable.l1f14,R.drawable.l1f15,R.drawable.l1f16,R.drawable.l1f17,R.drawable.l1f18,R.drawable.l1f19,
				R.drawable.l1f20,R.drawable.l1f21,R.drawable.l1f22, R.drawable.l1f23,
				R.drawable.l1f24,R.drawable.l1f25};
		
		final int[] Two={R.drawable.l2f1,R.drawable.l2f2,R.drawable.l2f3,R.drawable.l2f4,R.drawable.l2f5,R.drawable.l2f6,R.drawable.l2f7,R.drawable.l2f8,R.drawable.l2f9,
				R.drawable.l2f10,R.drawable.l2f11,R.drawable.l2f12,R.drawable.l2f13,R.drawable.l2f14,R.drawable.l2f15,R.drawable.l2f16,R.drawable.l2f17,R.drawable.l2f18
				,R.drawable.l2f19,R.drawable.l2f20,R.drawable.l2f21,R.drawable.l2f22,R.drawable.l2f23,R.drawable.l2f24,R.drawable.l2f25,R.drawable.l2f26,R.drawable.l2f27,
				R.drawable.l2f28,R.drawable.l2f29, R.drawable.l2f30,R.drawable.l2f31,R.drawable.l2f32,R.drawable.l2f33,R.drawable.l2f34,R.drawable.l2f35,R.drawable.l2f36,
				R.drawable.l2f37, R.drawable.l2f38,R.drawable.l2f39, R.drawable.l2f40,R.drawable.l2f41,R.drawable.l2f42,R.drawable.l2f43,R.drawable.l2f44,R.drawable.l2f45,
				R.drawable.l2f46,R.drawable.l2f47,R.drawable.l2f48,R.drawable.l2f49,R.drawable.l2f50};
		
		final int[] Three={R.drawable.l3f1,R.drawable.l3f2,R.drawable.l3f3,
				R.drawable.l3f4,R.drawable.l3f5,R.drawable.l3f6,R.drawable.l3f7,R.drawable.l3f8,R.drawable.l3f9,R.drawable.l3f10,R.drawable.l3f11,
				R.drawable.l3f12,R.drawable.l3f13,R.drawable.l3f14,R.drawable.l3f15,R.drawable.l3f16,R.drawable.l3f17,R.drawable.l3f18,
				R.drawable.l3f19,R.drawable.l3f20,R.drawable.l3f21,R.drawable.l3f22,R.drawable.l3f23,R.drawable.l3f24,R.drawable.l3f25};
		
		final int[] Four={R.drawable.l4f1,R.drawable.l4f2,R.drawable.l4f3,R.drawable.l4f4,
				R.drawable.l4f5,R.drawable.l4f6,R.drawable.l4f7,R.drawable.l4f8,R.drawable.l4f9,R.drawable.l4f10,R.drawable.l4f11,R.drawable.l4f12,R.drawable.l4f13,R.drawable.l4f14
				,R.drawable.l4f15,R.drawable.l4f16,R.drawable.l4f17,R.drawable.l4f18,R.drawable.l4f19,R.drawable.l4f20,R.drawable.l4f21,R.drawable.l4f22,R.drawable.l4f23,
				R.drawable.l4f24,R.drawable.l4f25};
		
		
			if(level==1){
				player.setImageResource(One[pic_index]);
				
				current_answer=ONEAnswers[pic_index];
			}
			if(level==2){
				player.setImageResource(Two[pic_index]);
				
				current_answer=TWOAnswers[pic_index];
			}
			if(level==3){
				player.setImageResource(Three[pic_index]);
				
				current_answer=THREEAnswers[pic_index];
			}
			if(level==4){
				player.setImageResource(Four[pic_index]);
				
				current_answer=FOURAnswers[pic_index];
			}
			
			// Written each time a picture loads, solved or not.
			progress_editor.putString("current_answer", current_answer);
			progress_editor.commit();
	}
	
	/**
	 * Tile click handler: copies the tile's text into the first blank box, hides the tile, and
	 * checks the entry once the last box is filled. The ab_filled guard means a full set of boxes
	 * ignores further clicks.
	 */
	public void gb_clicked(View v){
		TextView temp = (TextView)findViewById(v.getId());
		if(ab_filled<current_answer.length()){
		
		
		
			
			
			
			for(int i=0;i<=current_answer.length();i++){
				if(ab[i].getText()==" "){
					ab[i].setText(temp.getText());
					
					
					//hide the selected gb
					v.setVisibility(View.INVISIBLE);
					
					// Setting i to 15 ends the loop, so one click fills exactly one box.
					ab_filled++;
					//break out of loop
					i=15;
				}
			}
			
			if(ab_filled==current_answer.length()){
				compare_answers();
				}
		}
	}
	
	/**
	 * Joins the first character of each visible box into a string. Because it has the same length
	 * as current_answer, contains() is true only when the two are equal.
	 */
	public void compare_answers(){
		char[] entered_answer = new char[current_answer.length()];
		//copy the entered answer into an a char[] and check
		
		for(int x =0;x<=current_answer.length()-1;x++){
			entered_answer[x]=ab[x].getText().charAt(0);
			}
		
		CharSequence entered_answer_CA = new String(entered_answer);
		
		if(current_answer.contains(entered_answer_CA)){
			
			// Adds 100 coins, turns the boxes green and locks them, then opens the result screen
			// after 1.5 s so the green can be seen.
			coins_update(100);
			color_abs_green();
			Handler myHandler = new Handler(); 
		    myHandler.postDelayed(delay_correct, 1500);	
			
			}
		else{wrong_answer();}
		}
	
	/**
	 * Starts from the stored count rather than the field, so changes made on other screens are
	 * included; a negative change deducts coins.
	 */
	public void coins_update(int change){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		coins = progress.getInt("current_coins", 100);
		coins = coins + change;
		progress_editor.putInt("current_coins", coins);
		coins_view.setText(Integer.toString(coins));
	progress_editor.commit();
	}
	
	public void color_abs_green(){
		int abIDs[] = {R.id.ab0,R.id.ab1,R.id.ab2,R.id.ab3,R.id.ab4,R.id.ab5,R.id.ab6,R.id.ab7,R.id.ab8,R.id.ab9};
		for(int i =0; i<=9;i++)
		{
			TextView temp= (TextView)findViewById(abIDs[i]);
			temp.setTextColor(Color.rgb(0, 255, 0));
			// A right answer can't be deleted and typed again before the result screen opens.
			temp.setClickable(false);
		}
	}
	
	/**
	 * Shared by compare_answers, with a 1500 ms delay, and by the reveal-answer hint, with 500 ms.
	 */
	private Runnable delay_correct = new Runnable() {
		   public void run() {
		       correct_answer();
		   }
		};
		
		
	/**
	 * Marks the picture solved, clears its reveal_letter_used flag so update_answer_view stops
	 * redrawing the hint, and increments both the "<level>progress" count and total_correct. When
	 * total_correct reaches 15, 50 or 70 it shows an unlock toast.
	 */
	public void correct_answer(){
		
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		SharedPreferences.Editor progress_editor = progress.edit();
		progress_editor.putBoolean(Integer.toString(level)+Integer.toString(pic_index), true);
		progress_editor.putBoolean("reveal_letter_used"+Integer.toString(level)+Integer.toString(pic_index), false);
		int levelprogress = progress.getInt(Integer.toString(level)+"progress", 0);
		levelprogress++;
		progress_editor.putInt(Integer.toString(level)+"progress",levelprogress);
		
		int correct_count =progress.getInt("total_correct",0);
		correct_count++;
		progress_editor.putInt("total_correct",correct_count);
		
		if(correct_count==15){
			Toast.makeText(getApplicationContext(), "LEVEL 2 UNLOCKED!",Toast.LENGTH_LONG).show();
		}
		if(correct_count==50){
			Toast.makeText(getApplicationContext(), "LEVEL 3 UNLOCKED!",Toast.LENGTH_LONG).show();
		}
		if(correct_count==70){
			Toast.makeText(getApplicationContext(), "LEVEL 4 UNLOCKED!",Toast.LENGTH_LONG).show();
		}

progress_editor.commit();
// Opened by action string, so an activity must declare this action in the manifest or
// startActivity throws.
Intent start_correct = new Intent("com.solvano.football.CORRECTANSWER");
startActivity(start_correct);
		
	}
	
	
	public void update_coins_view(){
		SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
		
		int current_coins = progress.getInt("current_coins", 100);
		
		coins_view.setText(Integer.toString(current_coins));
	}
	
	/**
	 * The red colour stays until delete_answer or reset calls decolor_ABs.
	 */
	public void wrong_answer(){
		//COLOR THE ABS RED
		int abIDs[] = {R.id.ab0,R.id.ab1,R.id.ab2,R.id.ab3,R.id.ab4,R.id.ab5,R.id.ab6,R.id.ab7,R.id.ab8,R.id.ab9};
		for(int i =0; i<=9;i++)
		{
			TextView temp= (TextView)findViewById(abIDs[i]);
			temp.setTextColor(Color.rgb(255, 0, 0));
		}
		wrong_answer_count++;
		
		// Fires on the second wrong entry and every one after it for this picture.
		if(wrong_answer_count>=2){Toast.makeText(getApplicationContext(), "Need Help? Press the ASK ME Button on the top corner for more options",Toast.LENGTH_LONG).show();
		askme_animate();}
	}
	
	
	
	/**
	 * Shows the arrow background for 2 s; askme_hidearrow then swaps it to the dummy drawable.
	 */
	public void askme_animate(){
		askme_layout.setBackgroundResource(R.drawable.forward_arrow);
		
		Handler myHandler = new Handler(); 
	    myHandler.postDelayed(askme_hidearrow, 2000);
	}
	
	private Runnable askme_hidearrow = new Runnable() {
		   public void run() {		      
		       askme_layout.setBackgroundResource(R.drawable.dummy);
		   }
		};
		
		/**
		 * Box click handler: on a filled box it restores one hidden tile with the same letter and
		 * blanks the box; on a blank box it only recolours.
		 */
		public void delete_answer(View v){
			TextView tempAB = (TextView)findViewById(v.getId());
			int IDs[] = {R.id.gb0,R.id.gb1,R.id.gb2,R.id.gb3,R.id.gb4,R.id.gb5,R.id.gb6,R.id.gb7,R.id.gb8,R.id.gb9,R.id.gb10,R.id.gb11};
			
			//if user clicks on an empty AB nothing happens, otherwise
			if(tempAB.getText()!=" "){
				//show the hidden gb holding the same char again
				for(int i=0;i<=11;i++){
				TextView tempGB = (TextView)findViewById(IDs[i]);
				// Requiring INVISIBLE skips visible tiles with the same letter, and i=12 stops at
				// the first match, so a repeated letter restores only one tile.
				if(tempGB.getText().charAt(0)==tempAB.getText().charAt(0)&&tempGB.getVisibility()==View.INVISIBLE){
					tempGB.setVisibility(View.VISIBLE);
					i=12;
				}
				}
				tempAB.setText(" ");
				// The emptied box becomes the first blank if it is the leftmost one, so the next
				// tile click fills it.
				ab_filled--;
			}
			
			
			
			decolor_ABs();
		}
		
/**
 * Used before placing a revealed letter, so that no tile stays hidden from earlier guesses.
 */
public void unhide_gbs(){
	int IDs[] = {R.id.gb0,R.id.gb1,R.id.gb2,R.id.gb3,R.id.gb4,R.id.gb5,R.id.gb6,R.id.gb7,R.id.gb8,R.id.gb9,R.id.gb10,R.id.gb11};
	//make all the gb's visible
		for(int i=0;i<=11;i++){
			TextView tempGB = (TextView)findViewById(IDs[i]);
			tempGB.setVisibility(View.VISIBLE);
		}
}
	
/**
 * The screenshot is taken before help opens, so it captures this screen and not the next one.
 */
public void help(View v){
	//get a bitmap of the current screen
	take_screenshot();
	
	
	Intent start_help= new Intent("com.solvano.football.HELP");
	startActivity(start_help);
}
		
		@Override
		//DEFINE WHAT HAPPENS WHEN THE OPTIONS MENU BUTTONS ARE SELECTED
		public boolean onOptionsItemSelected(MenuItem item) {
			
			
			switch (item.getItemId()) {
			case R.id.ask_me_menu:
// Solved pictures have no help; the toast explains why instead.
if(ask_me_enabled == true){
	take_screenshot();
	
	Intent start_help= new Intent("com.solvano.football.HELP");
	startActivity(start_help);
}
else{
	Toast.makeText(getApplicationContext(), "Not applicable as you have already guessed this player correctly.", Toast.LENGTH_LONG).show();
}
				return true;
				
			case R.id.how_to:
				 startActivity(new Intent("com.solvano.football.HOWTO"));
				return true;
				
			case R.id.back_menu:
				startActivity(new Intent("com.solvano.football.GRIDVIEW"));
				// finish() closes this screen so it does not stay under the grid.
				finish();
				return true;
			default:
				return false;
			}
		}

		
		/**
		 * Draws the screen view into its drawing cache, copies that into a bitmap, and writes it
		 * as a JPEG at quality 80 to the shared screenshot path. It creates the folder on external
		 * storage if needed.
		 */
		public void take_screenshot() {
		    
		        View content = findViewById(R.id.screen);
		        content.buildDrawingCache();
		        content.setDrawingCacheEnabled(true);
		        Bitmap bitmap = Bitmap.createBitmap(content.getDrawingCache());
		        File folder = new File(Environment.getExternalStorageDirectory()+"/appomania_football");
		        if(!folder.exists()){
		        	folder.mkdir();
		        }
		        File file = screenshot_file();
		        // An existing file is deleted and recreated, so each capture starts from an empty
		        // file; a failure is only printed.
		        if (!file.exists()) {
			        try {
			           file.createNewFile();
			        } catch (IOException e) {
			           e.printStackTrace();
			        }
		        }else{file.delete();
		        try {
			           file.createNewFile();
			        } catch (IOException e) {
			           e.printStackTrace();
			        }
		        }
		        
		        FileOutputStream ostream = null;
		        try {
		            ostream = new FileOutputStream(file);
		        } catch (FileNotFoundException e1) {
		            e1.printStackTrace();
		        }
		      
		        // With no stream (e.g. no storage permission) there is nothing to save; help still opens.
		        if(ostream != null){
		        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, ostream);
		        try {
		            ostream.close();
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
		        }
		        // The drawing cache is released after the write, whether or not the file could be
		        // opened.
		        content.invalidate();
		        content.destroyDrawingCache();
		    }
		
		/**
		 * Where take_screenshot saves the screen; Help and FacebookShare share it from here.
		 */
		static File screenshot_file() {
			// take_screenshot creates the parent folder before writing here.
			return new File(Environment.getExternalStorageDirectory()+"/appomania_football/appomania_football.jpg");
		}
		
		/**
		 * Always returns to the grid screen and closes this one.
		 */
		@Override
	    public void onBackPressed() {
	        super.onBackPressed();
	        	startActivity(new Intent("com.solvano.football.GRIDVIEW"));
				finish();
	    }
		
		public void back(){
			startActivity(new Intent("com.solvano.football.GRIDVIEW"));
			finish();
		}
		
		



		/**
		 * Runs on first display and on each return from help or result screens. It grants any
		 * reward, refreshes the coins, applies hint flags, then either leaves for the grid or
		 * advances to the next picture.
		 */
		@Override
		protected void onResume() {
			super.onResume();
			if (adView != null) {
				adView.resume();
			}
			
			if(reward_user&&!non_incentivised){
				coins_update(150);
				reward_user=false;
				non_incentivised=false;};
			update_coins_view();	
			update_answer_view();
			
			SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
			SharedPreferences.Editor progress_editor = progress.edit();
			
			// The flag is cleared before leaving, so it triggers only once.
			if(progress.getBoolean("backtogrid", false)){
				progress_editor.putBoolean("backtogrid", false);
				progress_editor.commit();
				back();
			}
			
			
			
			else if(progress.getBoolean("load_next_player", false)){
				
				int correct_count=progress.getInt("total_correct", 0);
			
				// Matches totals of 4, 8, 12 and so on, and also 0; the ad is shown as soon as it
				// loads.
				if(correct_count%4==0){
					
				
				AdRequest adRequest = new AdRequest.Builder().build();
				// Initiate a generic request to load it with an ad
				interstitial.loadAd(adRequest);
				
				interstitial.setAdListener(new AdListener() {
				    public void onAdLoaded() {
				    	interstitial.show();
				    }
				});
				}
				
				// Next index = pic_index + index_change (default 1), for example 3 + 1 = 4; it
				// must stay within the level's array, because reset() indexes it directly.
				int temp = progress.getInt("pic_index", 0);
				temp=temp+progress.getInt("index_change",1);
				progress_editor.putInt("pic_index", temp);
				progress_editor.putBoolean("load_next_player", false);
				progress_editor.commit();
				
				reset();}
			
			
		}
		
		/**
		 * Applies two per-picture hints. The reveal-letter keys end with level and index digits:
		 * charIndex (default 0) gives the box, and character (default " ") gives the letter.
		 */
		public void update_answer_view(){
			SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
			//display letter revealed
			
			
			int index_temp;
			String temp;
			// The flag stays set until correct_answer clears it, so every resume reapplies the
			// letter and wipes other entries in the boxes.
			if(progress.getBoolean("reveal_letter_used"+Integer.toString(level)+Integer.toString(pic_index), false)){
			index_temp = progress.getInt("charIndex"+Integer.toString(level)+Integer.toString(pic_index), 0);
			temp = progress.getString("character"+Integer.toString(level)+Integer.toString(pic_index), " ");
			
			//clear existing guesses
			clear_abs();
			//unhide all gbs
			unhide_gbs();
			//change the abs back to white
			decolor_ABs();
			
			
			
			// Counts the revealed box as filled, so the check triggers after the remaining length
			// - 1 letters.
			ab_filled=1;
			
						//DISPLAY ANSWER AND HIDE THAT LETTER IN THE GB'S
						ab[index_temp].setText(temp);
						ab[index_temp].setTextColor(Color.rgb(0, 255, 0));
						
						int IDs[] = {R.id.gb0,R.id.gb1,R.id.gb2,R.id.gb3,R.id.gb4,R.id.gb5,R.id.gb6,R.id.gb7,R.id.gb8,R.id.gb9,R.id.gb10,R.id.gb11};
						for(int i=0;i<=11;i++){
							TextView tempGB = (TextView)findViewById(IDs[i]);
							if(tempGB.getText().charAt(0)==temp.charAt(0)){
								// Hides only the first tile carrying that letter, so any duplicate
								// tiles stay usable.
								tempGB.setVisibility(View.INVISIBLE);
								i=12;
							}
						}
			}
			
			
			SharedPreferences.Editor progress_editor = progress.edit();
			// Fills every box with the answer, clears the flag, turns the boxes green and locks
			// them, then marks the picture solved after 500 ms.
			if(progress.getBoolean("reveal_answer", false)){
				
				for (int x=0; x<=current_answer.length()-1; x++){
					ab[x].setText(""+current_answer.charAt(x)+"\0");
					progress_editor.putBoolean("reveal_answer", false);
					progress_editor.commit();
				}
				
				
				color_abs_green();
				Handler myHandler = new Handler(); 
				myHandler.postDelayed(delay_correct, 500);
	
			}
			
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.guess_screen, menu);
			return true;
		}
		
		/**
		 * Pauses the banner before the activity itself pauses.
		 */
		@Override
		protected void onPause() {
			if (adView != null) {
				adView.pause();
			}
			super.onPause();
		}
		
		@Override
		protected void onDestroy() {
			// Destroys the banner before the activity is torn down.
			if (adView != null) {
				adView.destroy();
			}
			super.onDestroy();
		}
	}
