/*
 * Plays a bundled audio track with play, pause and reset buttons and a seek bar, and loads an ad
 * banner above them. onCreate creates the MediaPlayer and starts a background thread whose run
 * loop polls the playback position and moves the seek bar. The listener classes act on the same
 * shared player field. Dragging the bar seeks the player, Play starts a new polling thread once
 * the old one has ended, and onDestroy interrupts the thread before releasing the player.
 */
package com.bratalio.afra2;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VideoActivity9 extends Activity implements Runnable {

    private Button mainbutton1;
    private Button mainbutton2;
    private Button mainbutton3;
    private SeekBar mainSeekBar1;
    private MediaPlayer soundPlayer;
    private Thread soundThread;
    class PlayClickListener implements View.OnClickListener
    {
        private final VideoActivity9 activity;
        
        public void onClick(View view)
        {
            soundPlayer.start();
            // The seek bar thread ends with the track, so playing again starts a new one.
            if(!soundThread.isAlive())
            {
                soundThread = new Thread(VideoActivity9.this);
                soundThread.start();
            }
        }
        
        PlayClickListener()
        {
            activity = VideoActivity9.this;
        
        }
    }

    class PauseClickListener implements View.OnClickListener
    {
        private final VideoActivity9 activity;
        
        public void onClick(View view)
        {
            soundPlayer.pause();
        }
        
        PauseClickListener()
        {
            activity = VideoActivity9.this;
        
        }
    }

    class ResetClickListener implements View.OnClickListener
    {
        private final VideoActivity9 activity;
        
        public void onClick(View view)
        {
            // Stop and release free the old player. The new one made from the same resource is not
            // started, so the next Play begins from the start of the track.
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = MediaPlayer.create(getBaseContext(), R.raw.a9);
        }
        
        ResetClickListener()
        {
            activity = VideoActivity9.this;
        }
    }

    class SeekChangeListener implements SeekBar.OnSeekBarChangeListener
    {
        private final VideoActivity9 activity;
        
        public void onProgressChanged(SeekBar seekbar, int progress, boolean fromuser)
        {
            // Only user drags seek the player. The polling thread's own setProgress calls also
            // fire this callback with fromuser false, and seeking on them would pull playback back
            // to an older position.
            if(fromuser)
            {
                soundPlayer .seekTo(progress);
            }
        }
        
        public void onStartTrackingTouch(SeekBar seekbar)
        {
        }
        
        public void onStopTrackingTouch(SeekBar seekbar)
        {
        }
        
        SeekChangeListener()
        {
            activity = VideoActivity9.this;
        
        }
    }


    protected void onCreate(Bundle bundle)
    {
        adrt.ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(bundle);
        setContentView(R.layout.main);
AdView mAdView = (AdView) findViewById(R.id.adView);
AdRequest adRequest = new AdRequest.Builder().build();
mAdView.loadAd(adRequest);
        mainbutton1 = (Button)findViewById(R.id.mainButton1);
        mainbutton2 = (Button)findViewById(R.id.mainButton2);
        mainbutton3 = (Button)findViewById(R.id.mainButton3);
        mainSeekBar1 =  (SeekBar)findViewById(R.id.mainSeekBar1);
        // Must exist before setupListeners and the thread start, because both read this field.
        soundPlayer = MediaPlayer.create(getBaseContext(), R.raw.a9);
        setupListeners();
        soundThread = new Thread(this);
        soundThread.start();
    }

    private void setupListeners()
    {
        mainbutton1 .setOnClickListener(new PlayClickListener());
        mainbutton2 .setOnClickListener(new PauseClickListener());
        mainbutton3 .setOnClickListener(new ResetClickListener());
        mainSeekBar1 .setOnSeekBarChangeListener(new SeekChangeListener());
    }

    public void onBackPressed()
    {
        super.onBackPressed();
                    // Stops playback, then opens the List activity.
                    soundPlayer.stop();
        Intent intent = new Intent(getApplicationContext(), List.class);
        startActivity(intent);
    }
    protected void onDestroy()
    {
        super.onDestroy();
        // Interrupting wakes the sleep in run, whose InterruptedException handler returns, and
        // only then is the player released.
        soundThread.interrupt();
        soundPlayer.release();
    }

    // Keeps the seek bar in step with the playback position until the end of the track
    public void run()
    {
 int currentPosition;
        int total = soundPlayer.getDuration();
        // The maximum is the duration in milliseconds, so progress equals position: for a 180000
        // ms track, a position of 90000 puts the thumb halfway.
        mainSeekBar1.setMax(total);
        currentPosition = 0;
        
        do
        {
            // The loop ends once the position reaches the duration read at the start, or when the
            // player field is null.
            if(soundPlayer == null || currentPosition >= total)
            {
                return;
            }
            try
            {
                // Polls about three times a second.
                Thread.sleep(300L);
                currentPosition = soundPlayer.getCurrentPosition();
            }
            catch(InterruptedException e)
            {
                return;
            }
            
 
            catch(Exception e)
            {
                // Any other exception from the player also ends the thread, and the seek bar stops
                // moving until Play starts a new one.
                return;
            }

            mainSeekBar1 .setProgress(currentPosition);
        }
       while(true);

        
    }





}
