package com.capricorn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ArcMenu library, which can't be had: the items sit in a row instead of fanning
 * out in an arc; each one calls its own listener when tapped.
 */
public class ArcMenu extends LinearLayout {
	public ArcMenu(Context context) {
		super(context);
	}

	public ArcMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// adds the item at the end of the row and wires its click
	public void addItem(View item, OnClickListener listener) {
		item.setOnClickListener(listener);
		addView(item);
	}
}
