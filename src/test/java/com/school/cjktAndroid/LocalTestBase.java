package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Finding views by their label and touching the screen, for the local jobs' tests. */
public abstract class LocalTestBase extends AppTestBase {

	/** The next activity the app started, checked to be of this class. */
	protected static Intent started(Class<? extends Activity> screen) {
		Intent intent = nextStarted();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the screen the app just started, with the app's own intent. */
	protected static <T extends Activity> T follow(Class<T> screen) {
		return Robolectric.buildActivity(screen, started(screen)).setup().get();
	}

	/** The first view under root (depth first) showing this text. */
	protected static View byText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = byText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected static void click(Activity activity, String text) {
		byText(activity.getWindow().getDecorView(), text).performClick();
		idle();
	}

	/** Clicks a button of the dialog shown last; its handler runs once the looper idles. */
	protected static void clickDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger moved dx, dy px in ms milliseconds, dispatched to the activity as the screen does. */
	protected static void swipe(Activity activity, float dx, float dy, long ms) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
		for (int i = 1; i <= 4; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + ms * i / 5, MotionEvent.ACTION_MOVE,
					400 + dx * i / 5, 300 + dy * i / 5, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 400 + dx, 300 + dy, 0));
		idle();
	}
}
