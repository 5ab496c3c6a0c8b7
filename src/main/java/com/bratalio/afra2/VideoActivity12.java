/*
 * Plays one bundled audio track with play, pause and reset buttons and a seek bar. onCreate builds
 * the player, then starts run() on a background thread. That thread polls the position every 300
 * ms and moves the bar until the track ends. Play restarts the thread once it has ended, reset
 * swaps in a fresh player, dragging the bar seeks, and onDestroy ends the thread and releases the
 * player.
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

public class VideoActivity12 extends Activity implements Runnable {
	/**
	 * Shared by the listeners and the polling thread; ResetListener replaces it.
	 */
	private MediaPlayer soundPlayer;
	private Button mainbutton1;
	private Button mainbutton2;
	private Button mainbutton3;
	private SeekBar mainSeekBar1;
	private Thread soundThread;

	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(
				VideoActivity12.this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mainbutton1 = (Button) findViewById(R.id.mainButton1);
		mainbutton2 = (Button) findViewById(R.id.mainButton2);
		mainbutton3 = (Button) findViewById(R.id.mainButton3);
		mainSeekBar1 = (SeekBar) findViewById(R.id.mainSeekBar1);
		// Must exist before the thread starts, since run() reads its duration at once.
		soundPlayer = MediaPlayer.create(VideoActivity12.this.getBaseContext(),
				R.raw.a12); // assign sound
		setupListeners();
		soundThread = new Thread(this);
		soundThread.start();
	}

	private void setupListeners() {
		mainbutton1.setOnClickListener(new PlayListener());
		mainbutton2.setOnClickListener(new PauseListener());
		mainbutton3.setOnClickListener(new ResetListener());
		mainSeekBar1.setOnSeekBarChangeListener(new SeekListener());
	}

	class PlayListener implements View.OnClickListener {
		private final VideoActivity12 activity;

		public PlayListener() {
			super();
			activity = VideoActivity12.this;
		}

		@Override
		public void onClick(View v) {
			activity.soundPlayer.start();
			// The seek bar thread ends with the track, so playing again starts a new one.
			if (!activity.soundThread.isAlive()) {
				activity.soundThread = new Thread(activity);
				activity.soundThread.start();
			}
		}
	}

	class PauseListener implements View.OnClickListener {
		private final VideoActivity12 activity;

		public PauseListener() {
			super();
			activity = VideoActivity12.this;
		}

		@Override
		public void onClick(View v) {
			activity.soundPlayer.pause();
		}
	}

	class ResetListener implements View.OnClickListener {
		private final VideoActivity12 activity;

		public ResetListener() {
			super();
			activity = VideoActivity12.this;
		}

		@Override
		public void onClick(View v) {
			// The old player is freed and a new prepared one is created, so the next play begins
			// at the start of the track.
			activity.soundPlayer.stop();
			activity.soundPlayer.release();
			activity.soundPlayer = MediaPlayer.create(
					activity.getBaseContext(), R.raw.a12);
		}
	}

	class SeekListener implements SeekBar.OnSeekBarChangeListener {
		private final VideoActivity12 activity;

		public SeekListener() {
			super();
			activity = VideoActivity12.this;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only user drags seek; the thread's own setProgress calls also arrive here, with
			// fromUser false.
			if (fromUser) {
				activity.soundPlayer.seekTo(progress);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	@Override
	public void onBackPressed() {
		// The activity finishes first, then playback stops and the List screen is opened.
		super.onBackPressed();
		soundPlayer.stop();
		Intent intent = new Intent(getApplicationContext(), List.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting wakes run() from its sleep, and its InterruptedException handler returns;
		// the player is released only after that.
		soundThread.interrupt();
		soundPlayer.release();
	}

	@Override
	public void run() {
		int currentPosition = 0;
		// The duration in milliseconds becomes the bar's max, so progress values feed seekTo
		// directly; a 90000 ms track gives max 90000.
		int total = soundPlayer.getDuration();
		mainSeekBar1.setMax(total);
		// While paused, the position stays below total, so the thread keeps polling until the
		// track reaches its end.
		while (soundPlayer != null && currentPosition < total) {
			try {
				Thread.sleep(300);
				currentPosition = soundPlayer.getCurrentPosition();
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				// Any other exception from the player also ends the thread; play can start a new
				// one.
				return;
			}
			mainSeekBar1.setProgress(currentPosition);
		}
	}

}
