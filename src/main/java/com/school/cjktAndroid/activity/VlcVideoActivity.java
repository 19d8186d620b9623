/*
 * Plays the "url" extra in a VideoView and renders the "webview" extra as HTML below it, hiding
 * the WebView when that extra is absent; onDestroy stops playback.
 */
package com.school.cjktAndroid.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.school.cjktAndroid.base.BaseActivity;

/**
 * 视频界面：播放extra "url"给出的视频，并显示extra "webview"给出的HTML。
 * 原来的VLC播放器没有重建（没有它的渲染器），由系统的VideoView代替。
 */
public class VlcVideoActivity extends BaseActivity {
	private VideoView videoView;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_vlc);
		videoView = (VideoView) findViewById(R.id.video);
		webView = (WebView) findViewById(R.id.webView1);

		// 没有地址（如嵌在NewVideoActivity里）时不播放
		String url = getIntent().getStringExtra("url");
		if (url != null && url.length() > 0) {
			videoView.setVideoURI(Uri.parse(url));
			videoView.start();
		}

		String html = getIntent().getStringExtra("webview");
		// A missing extra hides the WebView entirely instead of showing an empty page.
		if (html != null) {
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		} else {
			webView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// Runs whether or not a video was started, so it must not depend on a URL having been
		// given.
		videoView.stopPlayback();
		super.onDestroy();
	}
}
