/*
 * Counts each start of this screen in the private progress store. On every tenth start, until the
 * user agrees to rate, it asks whether to rate the app; otherwise the screen closes at once.
 * Agreeing records the rating flag and opens the rating screen through an action intent, so later
 * starts never prompt again.
 */
package com.solvano.football;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class RateAppReminder extends Activity{
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
SharedPreferences.Editor progress_editor = progress.edit();

int reminder_count = progress.getInt("reminder_count", 0);

// Shows the dialog only for a stored count of 10, 20, 30 and so on; a count of 0 is excluded so
// the very first start never prompts.
if (!progress.getBoolean("app_rated", false) && reminder_count % 10 == 0 && reminder_count != 0) //only show a reminder every 10 entries
		rate_app_reminder();
	
	else
	finish();

        // The count is saved on every start, whether or not the dialog appears: a stored 10
        // prompts and is then saved as 11.
        reminder_count++;
        progress_editor.putInt("reminder_count", reminder_count);
        progress_editor.commit();
	}


public void rate_app_reminder() {

        DialogInterface.OnClickListener dialogClickListener = 
        	new DialogInterface.OnClickListener() {
        			        public void onClick(DialogInterface dialog, int which) {
        			        	switch (which){
        				        	case DialogInterface.BUTTON_POSITIVE:
        				        	SharedPreferences progress = getSharedPreferences("appomaniafootballer_progress", MODE_PRIVATE);
        				    	    SharedPreferences.Editor progress_editor = progress.edit();		
        				    	    progress_editor.putBoolean("app_rated", true);
        				    	    progress_editor.commit();
        				    		finish();
        				    		Intent i = new Intent("com.solvano.football.RATEAPP");
        				    	    startActivity(i);
        				    	    finish();
        				            break;

        				        // Remind me Later just closes the screen; the count keeps rising,
        				        // so the next prompt comes ten starts later.
        				        case DialogInterface.BUTTON_NEGATIVE:
        				            finish();
        				            break;
        				        }
        			        }
        			    };
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage("We think you really like 'Football Player Quiz', Would you like to rate it ?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("Remind me Later", dialogClickListener).show();

        }

@Override
public void onBackPressed() {
super.onBackPressed();
finish();
}
}
