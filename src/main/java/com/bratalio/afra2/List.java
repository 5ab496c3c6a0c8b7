/*
 * Shows the track list layout and wires each of its nine buttons to one track screen. onCreate
 * sets the layout, then hands each button id and target class to setupListener, which attaches a
 * click listener that starts that class.
 */
package com.bratalio.afra2;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The track list that back leads to from every track screen: a button for each screen.
 */
public class List extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		// The layout has to be in place before setupListener runs, because findViewById only finds
		// buttons inside it; an id it lacks gives null and the listener call throws.
		setContentView(R.layout.list);
		setupListener(R.id.button1, VideoActivity.class);
		setupListener(R.id.button2, VideoActivity2.class);
		setupListener(R.id.button3, VideoActivity3.class);
		setupListener(R.id.button9, VideoActivity9.class);
		setupListener(R.id.button10, VideoActivity10.class);
		setupListener(R.id.button11, VideoActivity11.class);
		setupListener(R.id.button12, VideoActivity12.class);
		setupListener(R.id.button13, VideoActivity13.class);
		setupListener(R.id.button14, VideoActivity14.class);
	}

	private void setupListener(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), screen));
			}
		});
	}
}
