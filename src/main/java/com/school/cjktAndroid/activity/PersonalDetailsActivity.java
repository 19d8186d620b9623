/*
 * Shows the user's stored profile read-only. initData reads a list of DetailsBean from ACache
 * under the key "detailsTxt" and copies it into five string fields. initView then writes those
 * fields into five text views. The title bar's edit button switches to CompileActivity and closes
 * this screen.
 */
package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.bean.DetailsBean;
import com.school.cjktAndroid.util.ACache;

import java.util.ArrayList;

public class PersonalDetailsActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * This initial list is replaced in initData by whatever the cache returns, which may be null.
	 */
	private ArrayList<DetailsBean> detailsTxt = new ArrayList<DetailsBean>() ;
	
	private String name,sex,school,mailBox,phone;
	private TextView title,cjkt_details_txt1,cjkt_details_txt2,cjkt_details_txt3,cjkt_details_txt4,cjkt_details_txt5,details_compile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjkt_personal_details);
		// initData must run first, because initView copies name..phone into the text views.
		initData();
		initView();
	}
	@Override
	public void doBack(View view) {
		super.doBack(view);
	}
	
	public void initData(){
		// The cast assumes the cached object was stored as an ArrayList of DetailsBean.
		detailsTxt = (ArrayList<DetailsBean>) ACache.get(this).getAsObject("detailsTxt");
			if (detailsTxt != null  && detailsTxt.size()>0) {
				// Every entry overwrites the same five fields, so only the last bean in the list
				// is shown. A list of three beans displays the third.
				for (int j = 0; j < detailsTxt.size(); j++) {
					DetailsBean details = detailsTxt.get(j);
					name =	details.getName();
					sex =	 details.getSex();
					school =	 details.getSchool();
					mailBox = details.getMailBox();
					phone =	 details.getPhone();
				}
			}else{
					// Empty strings rather than null keep the text views blank when the cache is
					// missing or empty.
					name = "";
					sex =	 "";
					school =	 "";
					mailBox = "";
					phone =	 "";
			}

	}

	public void initView() {
		title = (TextView) findViewById(R.id.title);
		title.setText("个人资料");
		details_compile = (TextView) findViewById(R.id.details_compile_save);
		details_compile.setText("编辑");
		details_compile.setOnClickListener(this);
		cjkt_details_txt1 = (TextView) findViewById(R.id.cjkt_details_txt1);
		cjkt_details_txt2 = (TextView) findViewById(R.id.cjkt_details_txt2);
		cjkt_details_txt3 = (TextView) findViewById(R.id.cjkt_details_txt3);
		cjkt_details_txt4 = (TextView) findViewById(R.id.cjkt_details_txt4);
		cjkt_details_txt5 = (TextView) findViewById(R.id.cjkt_details_txt5);
		cjkt_details_txt1.setText(name);
		cjkt_details_txt2.setText(sex);
		cjkt_details_txt3.setText(school);
		cjkt_details_txt4.setText(mailBox);
		cjkt_details_txt5.setText(phone);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.details_compile_save:
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), CompileActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			// finish takes this screen off the back stack, so going back from CompileActivity does
			// not return here. The slide animation set just before applies to this switch.
			finish();
			break;
		default:
			break;
		}
		
	}
}
