/*
 * Shows a video player with a navigation bar around it. onCreate embeds a VlcVideoActivity,
 * started through the group's local activity manager, inside bodyView. The public methods that
 * take a View each start one action. The QR method starts CaptureActivity for a result, and
 * onActivityResult opens a separate VlcVideoActivity with the scanned text as its "url" extra.
 * Three methods relaunch MainActivity with a "tab" title extra. The rest open the personal space
 * or a dialog screen, or show a toast.
 */
package com.school.cjktAndroid.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zxing.activity.CaptureActivity;

public class NewVideoActivity extends ActivityGroup {
	private LinearLayout bodyView;
    public static final int SCANNING_REQUEST_CODE = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoactivity);
		bodyView = (LinearLayout)findViewById(R.id.bodyView);
		// The container is emptied first, so the embedded player's decor view is the only child.
		// Its activity is registered under the id "play".
		bodyView.removeAllViews();
		//  直接启动VlcVideoActivity播放视频
		bodyView.addView(getLocalActivityManager().startActivity("play", 
						new Intent(NewVideoActivity.this, VlcVideoActivity.class)).getDecorView());
	}
	   /**
     * 点击二维码
     *
     * @param v
     */
    public void qrcode(View v) {
    	Intent intent = new Intent();
		intent.setClass(getApplicationContext(), CaptureActivity.class);
		// Reuses an existing CaptureActivity instead of stacking another. Its result comes back
		// here under SCANNING_REQUEST_CODE.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 设置不创建多个实例
		startActivityForResult(intent, SCANNING_REQUEST_CODE);
		
    }
	/**
     * 点击我的空间
     *
     * @param v
     */
    public void myspace(View v) {
    	Intent intent = new Intent();
		intent.setClass(getApplicationContext(), MySpaceActivity.class);
		startActivity(intent);    	
    }
	 /**
     * 二维码扫描结果
     */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNING_REQUEST_CODE:
			if (resultCode == Activity.RESULT_OK) {
				// On RESULT_OK the returned intent must carry extras holding a "result" string.
				// That string goes on unchanged as the player's "url".
				Bundle bundle = data.getExtras();
				String msg =  bundle.getString("result");
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), VlcVideoActivity.class);
				intent.putExtra("url",msg);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	/**
     * 首页
     *
     * @param v
     */
    public void radio_button0(View v) {
        Intent intent = new Intent();
		// The three tab handlers differ only in this "tab" string, which is the title of the tab
		// to open.
		intent.putExtra("tab","主页");
		intent.setClass(getApplicationContext(), MainActivity.class);
		startActivity(intent);
    }
	/**
     * 名师有约
     *
     * @param v
     */
    public void radio_button1(View v) {
        Intent intent = new Intent();
		intent.putExtra("tab","名师有约");
		intent.setClass(getApplicationContext(), MainActivity.class);
		startActivity(intent);    	
    }
    /**
     * 即将开放
     *
     * @param v
     */
    public void radio_button3(View v) {
    	Toast.makeText(getApplicationContext(), "即将开放", 3000).show();	
    }
	/**
     * 试题讲解
     *
     * @param v
     */
    public void radio_button4(View v) {
        Intent intent = new Intent();
		intent.putExtra("tab","试题讲解");
		intent.setClass(getApplicationContext(), MainActivity.class);
		startActivity(intent);    	
    }
    /**
     * Starts DialogClass as an ordinary activity, not for a result.
     */
    public void dialog(View v){
    	Intent intent = new Intent();
		intent.setClass(getApplicationContext(), DialogClass.class);
		startActivity(intent); 
    }
}
