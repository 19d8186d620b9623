/*
 * Resolves the launcher activity the way the system would, from the package manager's launch
 * intent. It checks that this is LoginActivity with both login fields, then renders the window
 * under native graphics to a PNG.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.school.cjktAndroid.activity.LoginActivity;
import com.school.cjktAndroid.activity.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the manifest's launcher as Android would, with the app pointed at the stand-in
 * server, and writes a picture of the screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTestBase {

	@Test
	public void launcherShowsLoginFields() throws Exception {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(LoginActivity.class, launcher);
		// Building with the launch intent itself gives the activity the same action and category
		// that a home-screen start would.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		assertTrue(activity.findViewById(R.id.cjkt_userName) instanceof EditText);
		assertTrue(activity.findViewById(R.id.cjkt_password) instanceof EditText);

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, which setup has produced; ARGB_8888
		// uses four bytes per pixel.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, so target must already exist or
		// FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
