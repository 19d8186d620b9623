package com.widget.time;

import android.app.Activity;

/**
 * Stand-in for the date-wheel library's ScreenInfo, which can't be had: the screen height the app
 * hands to WheelMain.
 */
public class ScreenInfo {
	private final Activity activity;

	public ScreenInfo(Activity activity) {
		this.activity = activity;
	}

	// display height in pixels
	public int getHeight() {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
