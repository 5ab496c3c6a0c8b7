/*
 * Builds MainActivity through onCreate, onStart and onResume, then checks that launching alone
 * shows the toast and leaves its player playing.
 */
package com.bratalio.afra2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The launcher starts as the host starts it. The README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void setUp() {
		// The host's part: Robolectric plays no media, so it is told each track's length.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
	}

	@Test
	public void startShowsToastAndPlays() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Hausa Music Fans", ShadowToast.getTextOfLatestToast());
		// The player is read from the private field soundPlayer by name, so renaming that field
		// breaks this test.
		MediaPlayer player = ReflectionHelpers.getField(activity, "soundPlayer");
		assertTrue(player.isPlaying());
	}
}
