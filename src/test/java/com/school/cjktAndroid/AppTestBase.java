package com.school.cjktAndroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import postmethodserver.PostMethodServer;

/**
 * Runs the app under Robolectric against the stand-in server of stubs/ on 127.0.0.1, which the
 * cjkt.server setting points PostService at before it is first read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static {
		System.setProperty("cjkt.server", PostMethodServer.start());
	}

	/** Idles the main looper until the condition holds, so loader threads and Volley can answer. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for a toast with this text (a newer toast than any shown before). */
	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	protected static SharedPreferences prefs() {
		return app().getSharedPreferences("cjkt", Context.MODE_PRIVATE);
	}

	/** The next activity the app started, from any of its screens. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
