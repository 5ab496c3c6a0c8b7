/*
 * Launches the track list under Robolectric, clicks each button in turn and checks the class named
 * by the Intent it started.
 */
package com.bratalio.afra2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each button of the track list opens its track screen. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
	@Test
	public void eachButtonOpensItsScreen() {
		List list = Robolectric.buildActivity(List.class).setup().get();
		// The two arrays are parallel: the button at index i must open the screen at index i, so a
		// new button needs an entry in both.
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button9, R.id.button10,
				R.id.button11, R.id.button12, R.id.button13, R.id.button14};
		Class<?>[] screens = {VideoActivity.class, VideoActivity2.class, VideoActivity3.class,
				VideoActivity9.class, VideoActivity10.class, VideoActivity11.class,
				VideoActivity12.class, VideoActivity13.class, VideoActivity14.class};
		for (int i = 0; i < buttons.length; i++) {
			list.findViewById(buttons[i]).performClick();
			// Each read takes that Intent off the queue, so every pass sees only its own click's
			// Intent.
			assertEquals(screens[i].getName(),
					shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
