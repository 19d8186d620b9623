/*
 * Drives the settings screen's update check end to end under Robolectric. checkForUpdate builds
 * SettingActivity and clicks its check-update view, and each test then polls with waitFor until
 * the asynchronous result appears. The first test follows the prompt dialog, then the download
 * dialog, then the install intent, and opens the file that intent points at as a zip to read its
 * version. The second test raises the installed version so the check finds nothing newer.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ProgressBar;

import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.activity.SettingActivity;

import java.io.File;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Check for updates from the settings screen. */
public class UpdateTest extends AppTestBase {

	private static void checkForUpdate() {
		Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.cjkt_check_update).performClick();
	}

	@Test
	public void newerVersionIsDownloadedAndHandedToInstaller() throws Exception {
		checkForUpdate();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app().getString(R.string.soft_update_title), shadowOf(notice).getTitle().toString());
		assertEquals(app().getString(R.string.soft_update_info), shadowOf(notice).getMessage().toString());
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The wait is for a latest dialog different from the notice, so the download dialog is not
		// mistaken for the prompt it replaces.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != notice);

		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app().getString(R.string.soft_updating), shadowOf(download).getTitle().toString());
		ProgressBar progress = download.findViewById(R.id.update_progress);
		Intent[] install = new Intent[1];
		// The one-element array carries the polled intent out of the lambda, so the intent that
		// ended the wait is the one checked below.
		waitFor(() -> (install[0] = nextStarted()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals(100, progress.getProgress());
		assertFalse(download.isShowing());
		File apk = new File(install[0].getData().getPath());
		assertEquals(app().getFilesDir(), apk.getParentFile());
		try (ZipFile zip = new ZipFile(apk)) {
			assertTrue(new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes()).contains("versionCode=2"));
		}
	}

	@Test
	public void nothingNewerToInstall() throws Exception {
		// Setting the installed versionCode to 2 makes the check find nothing newer, since 2 is
		// the value the first test reads from the downloaded archive.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
		checkForUpdate();
		waitForToast(app().getString(R.string.soft_update_no));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(nextStarted());
	}
}
