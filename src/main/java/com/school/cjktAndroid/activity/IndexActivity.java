/*
 * Start screen with three handlers: mingshi, luntan and tiku. Each writes a different "tab" value
 * through sp, opens MainActivity and finishes this activity.
 */
package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.school.cjktAndroid.base.BaseActivity;

public class IndexActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_activity);
	}
	public void mingshi(View v){
		Intent intent =new Intent();
        intent.setClass(getApplicationContext(), MainActivity.class);
        sp.edit().putString("tab", "名师有约").commit();
        startActivity(intent);
        // Finishing right after the start means going back from MainActivity does not return to
        // this screen.
        finish();
	}
	public void luntan(View v){
		Intent intent =new Intent();
		sp.edit().putString("tab", "家长论坛").commit();
        intent.setClass(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
	}
	public void tiku(View v){
		Intent intent =new Intent();
		sp.edit().putString("tab", "试题讲解").commit();
        intent.setClass(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
	}
}
