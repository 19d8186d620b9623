/*
 * Home screen with four image buttons, each opening one of the subject, teacher, forum and
 * settings screens with the same slide-in animation. Unlike the settings and registration screens,
 * it makes no network check, so the buttons are wired as soon as the layout is set.
 */
package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;

/*
 * 首页界面
 */
public class ShouyeActivity extends BaseActivity implements View.OnClickListener {
	private ImageView shouye_imgbtn_01; // 学科直播
	private ImageView shouye_imgbtn_02; // 名师课堂
	private ImageView shouye_imgbtn_03; // 谷壳校园
	private ImageView shouye_imgbtn_04; // 设置

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouye);
		MyApplication.getInstance().addActivity(this);
		initView();
	}

	/**
	 * All four buttons share this activity as their listener, and onClick tells them apart by view
	 * id.
	 */
	public void initView() {
		shouye_imgbtn_01 = (ImageView) findViewById(R.id.shouye_imgbtn_01); // 学科直播
		shouye_imgbtn_02 = (ImageView) findViewById(R.id.shouye_imgbtn_02); // 名师课堂
		shouye_imgbtn_03 = (ImageView) findViewById(R.id.shouye_imgbtn_03); // 谷壳校园
		shouye_imgbtn_04 = (ImageView) findViewById(R.id.shouye_imgbtn_04); // 设置

		shouye_imgbtn_01.setOnClickListener(this);
		shouye_imgbtn_02.setOnClickListener(this);
		shouye_imgbtn_03.setOnClickListener(this);
		shouye_imgbtn_04.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each case builds a fresh explicit Intent and overrides the transition right after
		// startActivity. The new screen slides in from the right while this one slides out to the
		// left.
		switch (v.getId()) {
		case R.id.shouye_imgbtn_01:
			intent = new Intent();
			intent.setClass(getApplicationContext(), SubjectActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case R.id.shouye_imgbtn_02:
			intent = new Intent();
			intent.setClass(getApplicationContext(), TeacherActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case R.id.shouye_imgbtn_03:
			intent = new Intent();
			intent.setClass(getApplicationContext(), ForumActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case R.id.shouye_imgbtn_04:
			intent = new Intent();
			intent.setClass(getApplicationContext(), SettingActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		default:
			break;
		}

	}
}
