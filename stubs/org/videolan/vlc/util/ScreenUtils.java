package org.videolan.vlc.util;

import android.content.Context;

/**
 * Stand-in for VLC's ScreenUtils, which can't be had: only the screen width the app asks for.
 */
public class ScreenUtils {
	// display width in pixels
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
