/*
 * Plays the intro video and then moves to the main menu. The menu is reached when the video ends,
 * when it is touched, or through skip. Each path starts the main-menu action intent and finishes
 * this activity, so back does not return to the splash.
 */
package com.solvano.football;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

public class Splash extends Activity implements MediaPlayer.OnCompletionListener, View.OnTouchListener
{
    VideoView video;

    @Override
    public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.splash_layout);
            video=(VideoView) findViewById(R.id.videoView);
            // The android.resource URI names the raw intro file by its resource id within this
            // package.
            video.setVideoPath("android.resource://com.solvano.football/raw/" + R.raw.intro);
            video.start();
            video.setOnCompletionListener(this);
            video.setOnTouchListener(this);
            
            
        }

    @Override
    public void onCompletion(MediaPlayer mp)
        {
            Intent intent = new Intent("com.solvano.football.MAINMENU");
          	startActivity(intent);
            finish();
        }

    @Override
    public boolean onTouch(View v, MotionEvent event) 
        {
    		video.stopPlayback();
    		
    		Intent intent = new Intent("com.solvano.football.MAINMENU");
          	startActivity(intent);
            finish();
            
        	// Returning false leaves the touch unconsumed.
        	return false;
        }
    
    public void skip(View v)
    {
    	video.stopPlayback();
        Intent intent = new Intent("com.solvano.football.MAINMENU");
      	startActivity(intent);
        finish();
        
    }
}
