/*
 * Shows three booking-mode labels and opens TeacherActivity for the one tapped, passing its index
 * (0, 1 or 2) as classIndex and its trimmed label as classTxt. initView wires all three labels,
 * then checks connectivity once and shows one of two layouts, with a toast when offline.
 * classIndex and classTxt are scratch fields set just before each intent is built.
 */
package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.util.NetworkUtil;

public class TeacherCategoryActivity extends BaseActivity implements View.OnClickListener {

private static final String TAG = "TeacherCategoryActivity";
	
	private TextView title;
	private LinearLayout cjkt_subject_ll;
	private LinearLayout cjkt_subject_ll0;
	/**
	 * The index in this array matches the classIndex sent for that label.
	 */
	private TextView[] textView = new TextView[3];
	private String classTxt;
	private int classIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_category);
		
		this.initView();
	}
	
	/**
	 * 初始化布局View
	 */
	public void initView(){
		title = (TextView) findViewById(R.id.title);
		title.setText("预约方式");
		cjkt_subject_ll = (LinearLayout) findViewById(R.id.cjkt_subject_ll);
		cjkt_subject_ll0 = (LinearLayout) findViewById(R.id.cjkt_subject_ll0);
		
		textView[0] = (TextView) findViewById(R.id.teacher_category_txt1);
		textView[0].setOnClickListener(this);
		textView[1] = (TextView) findViewById(R.id.teacher_category_txt2);
		textView[1].setOnClickListener(this);
		textView[2] = (TextView) findViewById(R.id.teacher_category_txt3);
		textView[2].setOnClickListener(this);
		
		// Checked only in onCreate; returning to this screen from another activity does not run
		// the check again.
		boolean networkState = NetworkUtil.detect(this);//判断网络状态
		if(networkState){
			cjkt_subject_ll.setVisibility(View.VISIBLE);
			cjkt_subject_ll0.setVisibility(View.GONE);
		}else{
			// Offline, the main layout is hidden and the alternative shown, but the three labels
			// keep their listeners.
			cjkt_subject_ll.setVisibility(View.GONE);
			cjkt_subject_ll0.setVisibility(View.VISIBLE);
        	Toast.makeText(getApplicationContext(), "请检查网络状态",
        			Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.teacher_category_txt1:
			classIndex = 0;
			// The trimmed label becomes TeacherActivity's title.
			classTxt = textView[0].getText().toString().trim();
			Intent intent1 = new Intent();
    		intent1.setClass(getApplicationContext(),TeacherActivity.class);
    		intent1.putExtra("classIndex", classIndex);
    		intent1.putExtra("classTxt", classTxt);
    		startActivity(intent1);
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case R.id.teacher_category_txt2:
			// Same steps as the first case, with index 1 and the second label; the third case uses
			// index 2 and the third label.
			classIndex = 1;
			classTxt = textView[1].getText().toString().trim();
			Intent intent2 = new Intent();
    		intent2.setClass(getApplicationContext(),TeacherActivity.class);
    		intent2.putExtra("classIndex", classIndex);
    		intent2.putExtra("classTxt", classTxt);
    		startActivity(intent2);
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            break;
		case R.id.teacher_category_txt3:
			classIndex = 2;
			classTxt = textView[2].getText().toString().trim();
			Intent intent3 = new Intent();
    		intent3.setClass(getApplicationContext(),TeacherActivity.class);
    		intent3.putExtra("classIndex", classIndex);
    		intent3.putExtra("classTxt", classTxt);
    		startActivity(intent3);
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            break;
		}
	}

}
