/*
 * Plays one bundled audio track with play, pause and stop buttons and a seek bar, under a banner
 * ad. onCreate builds the player and starts a background poller, run, which copies the playback
 * position to the seek bar every 300 ms, while user drags on the bar seek the player. The player
 * field and the seek bar are shared by the UI thread and the poller. Playback starts as soon as
 * the screen opens. Back stops the track and opens the List screen, and onDestroy interrupts the
 * poller before releasing the player.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity implements Runnable {
	private MediaPlayer soundPlayer;
	private Thread soundThread;
	private Button mainbutton1, mainbutton2, mainbutton3;
	private SeekBar mainSeekBar1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.main);
		
		
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		mainbutton1 = (Button) findViewById(R.id.mainButton1);
		mainbutton2 = (Button) findViewById(R.id.mainButton2);
		mainbutton3 = (Button) findViewById(R.id.mainButton3);
		mainSeekBar1 = (SeekBar) findViewById(R.id.mainSeekBar1);
		// MediaPlayer.create returns a player that is already prepared, so start can be called on
		// it with no further setup.
		soundPlayer = MediaPlayer.create(getBaseContext(), R.raw.a1);
		setupListeners();
		// The poller has to start after the seek bar and player are assigned, because run reads
		// both straight away.
		soundThread = new Thread(this);
		soundThread.start();
		Toast.makeText(this, "Hausa Music Fans", Toast.LENGTH_LONG).show();
		soundPlayer.start();
	}

	private void setupListeners() {
		mainbutton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPlayer.start();
				// The seek bar thread ends with the track, so playing again starts a new one.
				if (!soundThread.isAlive()) {
					soundThread = new Thread(MainActivity.this);
					soundThread.start();
				}
			}
		});
		mainbutton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPlayer.pause();
			}
		});
		mainbutton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A stopped player cannot start again until it is prepared, so stop discards it
				// and builds a fresh, prepared one at position zero. Run reads the field on each
				// pass, so it follows the new player.
				soundPlayer.stop();
				soundPlayer.release();
				soundPlayer = MediaPlayer.create(getBaseContext(), R.raw.a1);
			}
		});
		mainSeekBar1
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Progress set by run arrives with fromUser false, so only drags seek, and
						// the poller's own updates never loop back into the player.
						if (fromUser)
							soundPlayer.seekTo(progress);

					}
				});

	}

	public void onBackPressed() {
		super.onBackPressed();
		soundPlayer.stop();
		Intent intent = new Intent(getApplicationContext(), List.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting wakes the pending sleep with an exception, so run returns before the player
		// below is released.
		soundThread.interrupt();
		soundPlayer.release();
	}

	public void run() {
		int currentPosition = 0;
		// The duration in milliseconds is read once and becomes the bar's maximum. At 300 ms per
		// pass, a 180000 ms track takes about 600 passes to play through.
		int total = soundPlayer.getDuration();
		mainSeekBar1.setMax(total);
		while (soundPlayer != null && currentPosition < total) {
			try {
				Thread.sleep(300);
				currentPosition = soundPlayer.getCurrentPosition();
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				return;
			}
			mainSeekBar1.setProgress(currentPosition);
		}
	}

}
