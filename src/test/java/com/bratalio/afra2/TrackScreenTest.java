/*
 * Runs the same tests against MainActivity and every track screen, each built fresh with a fake
 * 5000 ms track. The tests read each screen's private soundPlayer and soundThread by reflection,
 * so every screen must keep those field names and the mainButton1 to mainButton3 and mainSeekBar1
 * ids. The seek bar thread runs on real time while the shadow player's position follows
 * Robolectric's clock, so tests advance the clock and then poll.
 */
package com.bratalio.afra2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PREPARED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STOPPED;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** Play, pause, reset, the seek bar and back on each track screen, through its own listeners. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TrackScreenTest {
	/**
	 * Shared by the media info provider, the expected seek bar maximum and the clock jump that
	 * plays a track to its end.
	 */
	private static final int DURATION = 5000;

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Arrays.asList(new Object[][] {{MainActivity.class}, {VideoActivity.class},
				{VideoActivity2.class}, {VideoActivity3.class}, {VideoActivity9.class},
				{VideoActivity10.class}, {VideoActivity11.class}, {VideoActivity12.class},
				{VideoActivity13.class}, {VideoActivity14.class}});
	}

	private final Class<? extends Activity> screen;
	private ActivityController<? extends Activity> controller;
	private Activity activity;

	public TrackScreenTest(Class<? extends Activity> screen) {
		this.screen = screen;
	}

	@Before
	public void setUp() {
		// Must be set before the screen is built, because building it already creates the player
		// for this fake source.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
		controller = Robolectric.buildActivity(screen).setup();
		activity = controller.get();
	}

	private MediaPlayer player() {
		// Read afresh on every call because Reset swaps in a new player, as playPauseReset shows.
		return ReflectionHelpers.getField(activity, "soundPlayer");
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/** Waits, in real time, for the screen's seek bar thread to end. */
	private boolean threadEnds() throws InterruptedException {
		Thread thread = ReflectionHelpers.getField(activity, "soundThread");
		// Gives up after two seconds; a thread still alive then makes the caller's assertion fail.
		thread.join(2000);
		return !thread.isAlive();
	}

	@Test
	public void playPauseReset() {
		click(R.id.mainButton1);
		assertEquals(STARTED, shadowOf(player()).getState());
		click(R.id.mainButton2);
		assertEquals(PAUSED, shadowOf(player()).getState());
		MediaPlayer old = player();
		// Reset releases the old player, which is why it is kept in old, and prepares a new one at
		// position 0.
		click(R.id.mainButton3);
		assertEquals(END, shadowOf(old).getState());
		assertEquals(PREPARED, shadowOf(player()).getState());
		assertEquals(0, player().getCurrentPosition());
		click(R.id.mainButton1);
		assertEquals(STARTED, shadowOf(player()).getState());
	}

	@Test
	public void seekBarFollowsPlaybackAndOnlyUserDragsSeek() throws InterruptedException {
		SeekBar bar = activity.findViewById(R.id.mainSeekBar1);
		click(R.id.mainButton1);
		// The shadow player's position moves only with this clock, so after 1000 ms the thread's
		// next poll should report 1000.
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		// The screen's thread polls every 300 ms of real time.
		for (int i = 0; i < 100 && bar.getProgress() < 1000; i++) {
			Thread.sleep(50);
		}
		assertEquals(DURATION, bar.getMax());
		assertTrue(bar.getProgress() >= 1000);
		SeekBar.OnSeekBarChangeListener listener =
				ReflectionHelpers.getField(bar, "mOnSeekBarChangeListener");
		// fromUser true stands for a drag, which must seek the player; idling the main looper runs
		// any work the listener posted.
		listener.onProgressChanged(bar, 2500, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2500, player().getCurrentPosition());
		// A programmatic setProgress reports fromUser false, so the position must stay at 2500.
		bar.setProgress(4000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2500, player().getCurrentPosition());
		// Played to the end, the thread stops; Reset and Play must set the bar following again.
		ShadowSystemClock.advanceBy(Duration.ofMillis(DURATION));
		assertTrue(threadEnds());
		click(R.id.mainButton3);
		click(R.id.mainButton1);
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		// The new player starts at 0, so the bar must land on exactly 1000, not a leftover value.
		for (int i = 0; i < 100 && bar.getProgress() != 1000; i++) {
			Thread.sleep(50);
		}
		assertEquals(1000, bar.getProgress());
	}

	@Test
	public void backStopsPlaybackAndOpensList() throws InterruptedException {
		// Back alone must stop playback and start List, before the lifecycle moves on.
		activity.onBackPressed();
		assertEquals(STOPPED, shadowOf(player()).getState());
		assertEquals(List.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Left mid-track, the finished screen frees its player and its seek bar thread.
		controller.pause().stop().destroy();
		assertEquals(END, shadowOf(player()).getState());
		assertTrue(threadEnds());
	}
}
