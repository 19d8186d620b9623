/*
 * Drives the QR scan flow, the video player and the video screen under Robolectric. The scan
 * helper clicks a screen's scan button and builds the scanner from the intent that click launched.
 * It then types a code into the first child of the scanner's first content child and, when asked,
 * confirms. The scanner's result code and intent are fed back to the calling screen as Android
 * would deliver them. Tests expect a confirmed scan to start the player with the code as its url,
 * and an unconfirmed one to start nothing.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.VideoView;

import com.school.cjktAndroid.activity.DialogClass;
import com.school.cjktAndroid.activity.IndexActivity;
import com.school.cjktAndroid.activity.MainActivity;
import com.school.cjktAndroid.activity.MySpaceActivity;
import com.school.cjktAndroid.activity.NewVideoActivity;
import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.activity.VlcVideoActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Scan, player, video screen. */
public class ScanAndVideoTest extends LocalTestBase {

	/** Taps the screen's 扫一扫, reads the code in the scanner and hands its result back. */
	private static void scan(Activity screen, String code, boolean confirmed) {
		screen.findViewById(R.id.qrcode).performClick();
		Intent request = started(CaptureActivity.class);
		// Building the scanner from the same request intent ties its result to the request the
		// calling screen receives back.
		CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
		((EditText) ((ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).setText(code);
		if (confirmed) {
			click(scanner, "确定");
		}
		// Without the confirm click, the result read here is whatever the scanner was left with,
		// which must lead to no player start.
		ShadowActivity result = shadowOf(scanner);
		shadowOf(screen).receiveResult(request, result.getResultCode(), result.getResultIntent());
	}

	private static VideoView video(Activity player) {
		return (VideoView) player.findViewById(R.id.video);
	}

	@Test
	public void scanResultIsPlayed() {
		String code = "http://127.0.0.1/lesson.mp4";
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		scan(index, code, true);
		assertEquals(code, started(VlcVideoActivity.class).getStringExtra("url"));
		scan(index, code, false); // scanner left with back
		assertNull(nextStarted());

		NewVideoActivity videos = Robolectric.buildActivity(NewVideoActivity.class).setup().get();
		scan(videos, code, true);
		assertEquals(code, started(VlcVideoActivity.class).getStringExtra("url"));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// no view of MainActivity itself starts the scanner: its result is handed in as Android would
		((ShadowActivity) Shadow.extract(main)).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", code));
		assertEquals(code, started(VlcVideoActivity.class).getStringExtra("url"));
	}

	@Test
	public void playerPlaysUrlAndShowsHtml() {
		Intent intent = new Intent().putExtra("url", "http://127.0.0.1/lesson.mp4").putExtra("webview", "<p>1+1=2</p>");
		VlcVideoActivity player = Robolectric.buildActivity(VlcVideoActivity.class, intent).setup().get();
		assertEquals("http://127.0.0.1/lesson.mp4", shadowOf(video(player)).getVideoURIString());
		// The player begins playback as part of setup whenever a url extra is given.
		assertEquals(ShadowVideoView.START, shadowOf(video(player)).getCurrentVideoState());
		WebView page = (WebView) player.findViewById(R.id.webView1);
		assertEquals(View.VISIBLE, page.getVisibility());
		// The webview extra is loaded as HTML data, and the page is visible only when that extra
		// exists; the empty case below checks GONE.
		assertEquals("<p>1+1=2</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

		VlcVideoActivity empty = Robolectric.buildActivity(VlcVideoActivity.class).setup().get();
		assertNull(shadowOf(video(empty)).getVideoURIString());
		assertEquals(View.GONE, empty.findViewById(R.id.webView1).getVisibility());
	}

	@Test
	public void videoScreenHostsThePlayerAndItsBar() {
		NewVideoActivity videos = Robolectric.buildActivity(NewVideoActivity.class).setup().get();
		// The video screen hosts the player as a local activity under the id play, and the
		// player's decor view is the body's first child.
		Activity player = videos.getLocalActivityManager().getActivity("play");
		assertTrue(player instanceof VlcVideoActivity);
		assertSame(player.getWindow().getDecorView(), ((ViewGroup) videos.findViewById(R.id.bodyView)).getChildAt(0));

		// Index i of tabs pairs with index i of tags: each of these bar buttons starts
		// MainActivity with that tab name.
		int[] tabs = { R.id.radio_button0, R.id.radio_button1, R.id.radio_button4 };
		String[] tags = { "主页", "名师有约", "试题讲解" };
		for (int i = 0; i < 3; i++) {
			videos.findViewById(tabs[i]).performClick();
			assertEquals(tags[i], started(MainActivity.class).getStringExtra("tab"));
		}
		// The remaining bar button opens nothing and only shows a not-yet-open toast.
		videos.findViewById(R.id.radio_button3).performClick();
		assertEquals("即将开放", ShadowToast.getTextOfLatestToast());
		videos.findViewById(R.id.headview).performClick();
		started(MySpaceActivity.class);
		videos.findViewById(R.id.btm).performClick();
		started(DialogClass.class);
	}
}
