package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.util.NetworkUtil;

public class AboutAuActivity extends BaseActivity implements OnClickListener{
	
	private TextView title;
	private TextView about_us_txt1;
	private TextView about_version_txt;
	private RelativeLayout cjkt_guanfangwangzhi;
	
	private String officialUrl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_activity);
		initView();
	}
	
	//返回键
	public void doBack(View view) {
		super.doBack(view);
	}
	
	public void initView(){
		title = (TextView) findViewById(R.id.title);
		title.setText("关于我们");
		// No separator is inserted, so a version name of 1.2 shows as "Version1.2".
		String version ="Version"+NetworkUtil.getAppVersionName(getApplicationContext());
		
		about_version_txt = (TextView) findViewById(R.id.about_version_txt);
		about_version_txt.setText(version);
		
		cjkt_guanfangwangzhi = (RelativeLayout) findViewById(R.id.cjkt_guanfangwangzhi);
		cjkt_guanfangwangzhi.setOnClickListener(this);
		
		about_us_txt1 = (TextView) findViewById(R.id.about_us_txt1);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cjkt_guanfangwangzhi:
			// The address comes from the displayed text, not a constant, so changing that text in
			// the layout changes where the row leads. trim() drops surrounding whitespace before
			// the prefix is added.
			officialUrl = "http://"+about_us_txt1.getText().toString().trim();
			Intent intent=new Intent();  
		    intent.setAction(Intent.ACTION_VIEW);    
		    Uri content_url = Uri.parse(officialUrl);   
		    intent.setData(content_url);  
		    startActivity(intent);
			break;
		}
		
	}
}
