/*
 * Forum landing screen. initView titles it "家长论坛" and registers three text items with onClick.
 * Each item starts ForumActivity with a right-to-left slide. All three branches build the same
 * intent with no extras, so which item was tapped is not passed on.
 */
package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.school.cjktAndroid.base.BaseActivity;

//家长论坛首页
public class ForumHomeActivity extends BaseActivity implements OnClickListener{
	
	private TextView title;
	/**
	 * Sized 3 to hold forum_txt1, forum_txt2 and forum_txt3, which initView stores at indexes 0 to
	 * 2.
	 */
	private TextView[] textView = new TextView[3];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_home);
		initView();
	}
	
	public void initView(){
		title = (TextView) findViewById(R.id.title);
		title.setText("家长论坛");
		
		textView[0] = (TextView) findViewById(R.id.forum_txt1);
		textView[0].setOnClickListener(this);
		
		textView[1] = (TextView) findViewById(R.id.forum_txt2);
		textView[1].setOnClickListener(this);
		
		textView[2] = (TextView) findViewById(R.id.forum_txt3);
		textView[2].setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forum_txt1:
			Intent intent1 =new Intent();
    		intent1.setClass(getApplicationContext(), ForumActivity.class);
            startActivity(intent1);
    		// overridePendingTransition is called right after startActivity so the slide applies
    		// to that transition.
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case R.id.forum_txt2:
			Intent intent2 =new Intent();
    		intent2.setClass(getApplicationContext(), ForumActivity.class);
            startActivity(intent2);
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case R.id.forum_txt3:
			Intent intent3 =new Intent();
    		intent3.setClass(getApplicationContext(), ForumActivity.class);
            startActivity(intent3);
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		}
		
	}

}
