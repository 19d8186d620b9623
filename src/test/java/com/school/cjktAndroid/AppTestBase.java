package com.school.cjktAndroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import com.school.cjktAndroid.util.PostService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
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

	/** Installs a launcher of the tutoring app that 辅导 opens, as its package would. */
	protected static ComponentName installTutoringApp() {
		ComponentName tutor = new ComponentName("com.bairuitech.callcenter", "com.bairuitech.callcenter.Main");
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(tutor);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(tutor, launcher);
		return tutor;
	}

	/**
	 * Registers a user no other test knows on the server and keeps it in prefs as a login does, so
	 * likes and bookings start afresh.
	 */
	protected static void logInAsNewUser() throws IOException, JSONException {
		HttpURLConnection c = (HttpURLConnection) new URL(PostService.registerURL).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("username=u" + System.nanoTime() + "&password=pw").getBytes("UTF-8"));
		}
		try (InputStream in = c.getInputStream()) {
			int id = new JSONArray(new String(in.readAllBytes(), "UTF-8")).getJSONObject(0).getInt("userid");
			prefs().edit().putString("logintrue", "true").putInt("userid", id).commit();
		}
	}
}
