/*
 * Plays one bundled audio track with play, pause and stop buttons and a seek bar, under a banner
 * ad, using the same layout as the main screen. onCreate builds the player and starts a background
 * poller, run, that moves the seek bar to the playback position every 300 ms. User drags on the
 * bar seek the player in the other direction. Nothing plays until the play button is pressed,
 * though the poller starts at once. Back stops the track and opens the List screen, and onDestroy
 * interrupts the poller before releasing the player.
 */
package com.bratalio.afra2;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VideoActivity extends Activity implements Runnable {
	private MediaPlayer soundPlayer;
	private Thread soundThread;
	private Button mainbutton1,mainbutton2,mainbutton3;
	private SeekBar mainSeekBar1;
  @Override
	protected void onCreate(Bundle savedInstanceState) {
   ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.main);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		mainbutton1 = (Button)findViewById(R.id.mainButton1);
		mainbutton2 = (Button)findViewById(R.id.mainButton2);
		mainbutton3 = (Button)findViewById(R.id.mainButton3);
		mainSeekBar1=(SeekBar)findViewById(R.id.mainSeekBar1);
		// MediaPlayer.create hands back a prepared player, so the play button can call start on it
		// directly.
		soundPlayer=MediaPlayer.create(getBaseContext(), R.raw.a1);
		setupListeners();
		// Started only after the seek bar and player exist, since run reads both as soon as it
		// begins.
		soundThread =new Thread(this);
		soundThread.start();
	}

  
	private void setupListeners() {
		mainbutton1.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v) {
		  soundPlayer.start();
		  // The seek bar thread ends with the track, so playing again starts a new one.
		  if(!soundThread.isAlive()) {
		    soundThread =new Thread(VideoActivity.this);
		    soundThread.start();
		  }
		}
	 });
		mainbutton2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
		     soundPlayer.pause();
	    }
    });
    mainbutton3.setOnClickListener(new View.OnClickListener(){
		  public void onClick(View v) {
		    // A stopped player must be prepared again before it can play, so it is released and
		    // replaced by a new prepared one at position zero. Run rereads the field each pass and
		    // tracks the replacement.
		    soundPlayer.stop();
		    soundPlayer.release();
        // Reset
        soundPlayer=MediaPlayer.create(getBaseContext(), R.raw.a1);
      }
    });
    mainSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		   // Updates from run come with fromUser false, so only drags move the player and the
		   // poller cannot feed back into it.
		   if(fromUser) soundPlayer.seekTo(progress);
			
			}
		});
		
	}
	
	public void onBackPressed() {
    super.onBackPressed();
    soundPlayer.stop();
    Intent it= new Intent(getApplicationContext(),
    com.bratalio.afra2.List.class);
    startActivity(it);
  }

  protected void onDestroy() {
    super.onDestroy();
    // The interrupt makes the sleep in run throw, ending the poller before the player is released.
    soundThread.interrupt();
    soundPlayer.release();
  }
   public void run() {
 			int currentPosition= 0;
			// Read once, in milliseconds, as the bar's maximum. A 240000 ms track at 300 ms per
			// pass means about 800 passes.
			int total = soundPlayer.getDuration();
			mainSeekBar1.setMax(total);
    	while (soundPlayer!=null && currentPosition<total) {
 				try {
					Thread.sleep(300);
 					currentPosition= soundPlayer.getCurrentPosition();
				} catch (InterruptedException e) {
					return;
        } catch (Exception e) {
					return;
				}
				mainSeekBar1.setProgress(currentPosition);
      }
    }
}
