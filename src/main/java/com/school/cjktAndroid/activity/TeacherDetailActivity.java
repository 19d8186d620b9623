/*
 * Teacher detail screen with three buttons: a booking toggle, a launcher for a separate tutoring
 * app, and a live-stream player. Each click is routed through onClick by button id, and none of
 * the actions reads intent extras.
 */
package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.school.cjktAndroid.base.BaseActivity;

public class TeacherDetailActivity extends BaseActivity implements View.OnClickListener {

	private Button teacher_button,teacherchat_button,teacherplay_button;
	private boolean isOrder = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_detail);
		
		initView();
	}

	@Override
	public void doBack(View view) {
		super.doBack(view);
	}
	
	/**
	 * 初始化布局View
	 */
	public void initView(){
		
    	teacher_button = (Button) findViewById(R.id.teacher_button);
    	teacher_button.setOnClickListener(this);
    	teacherchat_button = (Button) findViewById(R.id.teacherchat_button);
    	teacherchat_button.setOnClickListener(this);
    	teacherplay_button = (Button) findViewById(R.id.teacherplay_button);
    	teacherplay_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.teacher_button://预约
			// Toggles the label by comparing its current text; the change lives only in this view
			// and is not sent anywhere.
			if(teacher_button.getText().equals("预约")){
				teacher_button.setText("取消预约");
			}else{
				teacher_button.setText("预约");
			}
			break;
		case R.id.teacherchat_button://辅导
			// Looks up the launch intent of another installed package by its package name.
			Intent teach = getPackageManager().getLaunchIntentForPackage("com.bairuitech.callcenter");
			// 未安装辅导应用时没有启动意图
			if (teach != null) {
				startActivity(teach);
			}
			break;
		case R.id.teacherplay_button://直播
			Intent intent = new Intent();
    		// VlcVideoActivity receives the stream address under the "url" key.
    		intent.setClass(this,VlcVideoActivity.class);
    		intent.putExtra("url", "rtmp://203.0.113.10/oflaDemo/livestream");
    		startActivity(intent);
			break;
		}
	}
}
