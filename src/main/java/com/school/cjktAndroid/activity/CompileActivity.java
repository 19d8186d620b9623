/*
 * Edits one profile record made of name, sex, school, email and phone. onCreate must get the
 * ACache first, then call initData to copy the cached DetailsBean list into the cached* fields,
 * and only then call initView to build and prefill the form. save checks the fields in a fixed
 * order and shows one toast for the first failure. On success it overwrites the "detailsTxt" entry
 * with a one-element list, opens PersonalDetailsActivity and finishes this screen. The sex field
 * is shared by initData, the radio listener and save.
 */
package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.bean.DetailsBean;
import com.school.cjktAndroid.util.ACache;
import com.school.cjktAndroid.util.NetworkUtil;

import java.util.ArrayList;

public class CompileActivity extends BaseActivity implements OnClickListener{

	private static final String TAG = "CompileActivity";
	
	/**
	 * Set in onCreate before initData reads from it. It is only used under the "detailsTxt" key.
	 */
	public ACache cache;
	
	private TextView title;
	private TextView details_save;
	
	private EditText cjkt_details_txt1;
	private RadioGroup cjlt_details_sex;
	private RadioButton male;
	private RadioButton female;
	private EditText cjkt_details_txt3;
	private EditText cjkt_details_txt4;
	private EditText cjkt_details_txt5;
	
	private String cachedName;
	private String cachedSex;
	private String cachedSchool;
	private String cachedMailBox;
	private String cachedPhone;
	
	/**
	 * Defaults to "男". If nothing is cached and no radio button is touched, save records that
	 * value.
	 */
	private String sex = "男";//radiobutton判断
	
	/**
	 * initData replaces this with whatever getAsObject returns, which can be null.
	 */
	private ArrayList<DetailsBean> detailsTxt = new ArrayList<DetailsBean>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjkt_details_compile);
		cache=ACache.get(CompileActivity.this);
		initData();
		initView();
	}
	
	//返回键
	public void doBack(View view) {
		super.doBack(view);
	}
	
	public void initData(){
		// The unchecked cast depends on the entry having been stored as an ArrayList<DetailsBean>,
		// which is the shape save writes.
		detailsTxt = (ArrayList<DetailsBean>) cache.getAsObject("detailsTxt");
		if(detailsTxt != null && detailsTxt.size() > 0){
			// Each pass overwrites the cached fields, so with several entries the last one wins.
			// save always writes exactly one.
			for(int i =0; i<detailsTxt.size(); i++){
				DetailsBean details =detailsTxt.get(i);
				cachedName = details.getName();
				cachedSex = details.getSex();
				cachedSchool = details.getSchool();
				cachedMailBox = details.getMailBox();
				cachedPhone = details.getPhone();
				
				// Keeping sex in step with cachedSex lets a re-save without touching the
				// radio group keep that value.
				sex = cachedSex;
			}
		}
	}
	
	public void initView(){
		title = (TextView) findViewById(R.id.title);
		title.setText("资料编辑");
		
		details_save = (TextView) findViewById(R.id.details_compile_save);
		details_save.setText("保存");
		details_save.setOnClickListener(this);
		
		cjkt_details_txt1 = (EditText) findViewById(R.id.cjkt_details_txt1);
		
		cjlt_details_sex = (RadioGroup) super.findViewById(R.id.cjlt_details_sex);
		male = (RadioButton) super.findViewById(R.id.male);
		female = (RadioButton) super.findViewById(R.id.female);

		cjkt_details_txt3 = (EditText) findViewById(R.id.cjkt_details_txt3);
        cjkt_details_txt4 = (EditText) findViewById(R.id.cjkt_details_txt4);
        cjkt_details_txt5 = (EditText) findViewById(R.id.cjkt_details_txt5);
        
        // The form is prefilled only when name, school, mailbox and phone are all non-empty. If
        // any one of them is missing, every field stays blank and neither radio button is checked.
        if(cachedName == null || cachedName.equals("") || cachedSchool == null || cachedSchool.equals("") || cachedMailBox == null || cachedMailBox.equals("") || cachedPhone == null || cachedPhone.equals("")){
        	
        }else{
        	cjkt_details_txt1.setText(cachedName);
        	
        	cjkt_details_txt3.setText(cachedSchool);
        	cjkt_details_txt4.setText(cachedMailBox);
        	cjkt_details_txt5.setText(cachedPhone);
        	// A cached sex other than "男" or "女" leaves both buttons unchecked, while sex still
        	// holds that cached string.
        	if(cachedSex.equals("男")){
            	cjlt_details_sex.check(male.getId());
            }else if(cachedSex.equals("女")){
            	cjlt_details_sex.check(female.getId());
            }
        }	
        // Attached after the prefill check() calls, so those calls do not reach it; sex already
        // holds the cached value by then.
        cjlt_details_sex.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(male.getId() == checkedId){
					sex = "男";
				}else if(female.getId() == checkedId){
					sex = "女";
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.details_compile_save:
			save();
			break;
		}
	}
	
	//保存
	public void save(){
		// Every field is trimmed, so input made only of whitespace counts as empty.
		String name = cjkt_details_txt1.getText().toString().trim();
		String school = cjkt_details_txt3.getText().toString().trim();
		String mailBox = cjkt_details_txt4.getText().toString().trim();
		String phone = cjkt_details_txt5.getText().toString().trim();
		
		// Both format checks run even on empty fields. Their results are consulted only after the
		// emptiness tests.
		boolean isEmail = NetworkUtil.isEmail(mailBox);
		boolean isMobileNO = NetworkUtil.isMobileNO(phone);
		// Checks run in the order name, school, email, phone, and only the first failure is
		// reported. For example, an empty name together with a bad phone shows only the name
		// toast.
		if(name.equals("")){
			Toast.makeText(getApplicationContext(), "姓名不能为空", Toast.LENGTH_LONG).show();
		}else if(school.equals("")){
			Toast.makeText(getApplicationContext(), "学校不能为空", Toast.LENGTH_LONG).show();
		}else if(mailBox.equals("") || !isEmail){
			Toast.makeText(getApplicationContext(), "邮箱不正确", Toast.LENGTH_LONG).show();
    	}else if(phone.equals("") || !isMobileNO){
    		Toast.makeText(getApplicationContext(), "联系方式错误", Toast.LENGTH_LONG).show();
    	}else{
    		// A fresh list replaces the cached one entirely, keeping the single-entry shape that
    		// initData reads.
    		ArrayList<DetailsBean> detailsList = new ArrayList<DetailsBean>(); 
    		DetailsBean details = new DetailsBean();
    		
    		details.setName(name);
    		details.setSex(sex);
    		details.setSchool(school);
    		details.setMailBox(mailBox);
    		details.setPhone(phone);
    		detailsList.add(details);
    		Log.i(TAG,name+","+sex+","+school+","+mailBox+","+phone);
    		
    		cache.put("detailsTxt",detailsList);
    		
    		Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_LONG).show();
    		
    		Intent intent =new Intent();
    		intent.setClass(getApplicationContext(), PersonalDetailsActivity.class);
            startActivity(intent);
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    		// Finishing after starting the details screen removes this editor, so going back from
    		// that screen does not return to the form.
    		finish();
    	
    	}	
	}
}
