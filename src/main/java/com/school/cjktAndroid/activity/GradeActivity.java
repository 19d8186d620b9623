/*
 * Grade picker with two images: tapping grade1 calls chuzhong and tapping grade2 calls xiaoxue.
 * Both write teacher_category1 ("1" from chuzhong, "0" from xiaoxue) and tab "主页" through sp, then
 * open MainActivity. Neither method finishes this screen, so it stays behind MainActivity.
 */
package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.school.cjktAndroid.base.BaseActivity;

/**
 * 选择年级
 */
public class GradeActivity extends BaseActivity{
	
	private boolean iv1Transparent = false;
	private boolean iv2Transparent = false;
	
	private ImageView iv1;
	private ImageView iv2;
	private Bitmap bitmap1;
	private Bitmap bitmap2;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grade_activity);
		iv1=(ImageView)findViewById(R.id.grade1);
		iv2=(ImageView)findViewById(R.id.grade2);
		iv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chuzhong(v);
			}
		});
		iv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				xiaoxue(v);
			}
		});
	}
	public void xiaoxue(View v){
		Intent intent =new Intent();
        intent.setClass(getApplicationContext(), MainActivity.class);
        // Each value is committed separately, and both commits happen before startActivity is
        // called.
        sp.edit().putString("teacher_category1", "0").commit();
        sp.edit().putString("tab", "主页").commit();
        startActivity(intent);
	}
	public void chuzhong(View v){
		Intent intent =new Intent();
        intent.setClass(getApplicationContext(), MainActivity.class);
        sp.edit().putString("teacher_category1", "1").commit();
        sp.edit().putString("tab", "主页").commit();
        startActivity(intent);
	}
}
