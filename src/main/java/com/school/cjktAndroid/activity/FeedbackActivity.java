/*
 * Collects feedback text and a phone number. A tap on feedback_sf runs isFeedback, which requires
 * both fields to be non-empty. getPackaging then rereads the fields and checks the phone with
 * NetworkUtil.isMobileNO. If the phone passes, it wraps both values in a one-element list of maps,
 * serializes that to pretty-printed JSON with fastjson, writes it to the log, shows a success
 * toast and clears both fields.
 */
package com.school.cjktAndroid.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements OnClickListener{

	private static final String TAG ="FeedbackActivity";
	
	private TextView title;
	private EditText feedback_txt;
	private EditText feedback_phone_txt;
	private TextView feedback_sf;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjkt_feedback);
		initData();
	}
	
	public void initData(){
		
		title = (TextView) findViewById(R.id.title);
		title.setText("意见反馈");
		
		feedback_txt = (EditText) findViewById(R.id.feedback_txt);
		
		feedback_phone_txt = (EditText) findViewById(R.id.feedback_phone_txt);
		
		feedback_sf = (TextView) findViewById(R.id.feedback_sf);
		feedback_sf.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_sf:
			isFeedback();
			break;
		}
	}
	
	public void isFeedback(){
		String content = feedback_txt.getText().toString().trim();
		String content_phone = feedback_phone_txt.getText().toString().trim();
		// getText().toString() does not return null, so the empty check decides. Content is tested
		// first, so with both fields empty only the content toast appears.
		if(content != null && !content.equals("")){
			if(content_phone != null && !content_phone.equals("")){
				getPackaging();
			}else{
				Toast.makeText(getApplicationContext(), "联系方式不能为空", Toast.LENGTH_LONG).show();
			}
		}else{
			Toast.makeText(getApplicationContext(), "意见内容不能为空", Toast.LENGTH_LONG).show();
		}
	}
	
	public void getPackaging(){
		// Reads the fields again instead of taking them from isFeedback, so it applies its own
		// trim.
		String content = feedback_txt.getText().toString().trim();
		String content_phone = feedback_phone_txt.getText().toString().trim();
		
		boolean isMobileNO = NetworkUtil.isMobileNO(content_phone);
		 // Only the phone format is checked here; content already passed the emptiness test in
		 // isFeedback.
		 if(isMobileNO){
			 ArrayList<Map<String, Object>> feedbackList = new ArrayList<Map<String, Object>>();
			 Map<String, Object> map =new HashMap<String,Object>();
			 map.put("content", content);
			 map.put("content_phone", content_phone);
			 
			 feedbackList.add(map);
			 // The true argument turns on pretty formatting.
			 String jsonText =JSON.toJSONString(feedbackList, true);
			 Log.i(TAG, "jsonText:"+jsonText);
			 
			 Toast.makeText(getApplicationContext(), "发送成功", Toast.LENGTH_LONG).show();
			 
			 // Fields are cleared only on success. After a bad number the typed input stays for
			 // correction.
			 feedback_txt.setText("");
			 feedback_phone_txt.setText("");
	     }else{
	    	 Toast.makeText(getApplicationContext(), "手机号码错误", Toast.LENGTH_LONG).show();
	     }
	}

	
	
	
}
