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

/**
 * Edits the single profile record kept in ACache under "detailsTxt" as a list of DetailsBean.
 * Saving replaces that list and returns to PersonalDetailsActivity.
 */
public class CompileActivity extends BaseActivity implements OnClickListener{

	private static final String TAG = "CompileActivity";
	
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
	
	private String txt_1;
	private String txt_2;
	private String txt_3;
	private String txt_4;
	private String txt_5;
	
	/**
	 * Defaults to 男, so saving without touching the radio group stores 男. It is overwritten by the
	 * cached sex in initData and by the change listener.
	 */
	private String txt2 = "男";//radiobutton判断
	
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
		// Null when nothing is cached yet. Each loop pass overwrites the fields, so only the last
		// entry's values survive; save() always writes a one-element list.
		detailsTxt = (ArrayList<DetailsBean>) cache.getAsObject("detailsTxt");
		if(detailsTxt != null && detailsTxt.size() > 0){
			for(int i =0; i<detailsTxt.size(); i++){
				DetailsBean details =detailsTxt.get(i);
				txt_1 = details.getName();
				txt_2 = details.getSex();
				txt_3 = details.getSchool();
				txt_4 = details.getMailBox();
				txt_5 = details.getPhone();
				
				// Keeping txt2 in step with the cached sex lets a re-save without touching the
				// radio group keep that value.
				txt2 = txt_2;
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
        
        // The form is prefilled only when name, school, mailbox and phone are all non-empty; a
        // record missing any of them leaves every field blank.
        if(txt_1 == null || txt_1.equals("") || txt_3 == null || txt_3.equals("") || txt_4 == null || txt_4.equals("") || txt_5 == null || txt_5.equals("")){
        	
        }else{
        	cjkt_details_txt1.setText(txt_1);
        	
        	cjkt_details_txt3.setText(txt_3);
        	cjkt_details_txt4.setText(txt_4);
        	cjkt_details_txt5.setText(txt_5);
        	if(txt_2.equals("男")){
            	cjlt_details_sex.check(male.getId());
            }else if(txt_2.equals("女")){
            	cjlt_details_sex.check(female.getId());
            }
        }	
        // Attached after the prefill check() calls, so those calls do not reach it; txt2 already
        // holds the cached value by then.
        cjlt_details_sex.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(male.getId() == checkedId){
					txt2 = "男";
				}else if(female.getId() == checkedId){
					txt2 = "女";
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
		// Fields are checked in order name, school, mailbox, phone. The first failure shows its
		// toast and nothing is written.
		String txt1 = cjkt_details_txt1.getText().toString().trim();
		String txt3 = cjkt_details_txt3.getText().toString().trim();
		String txt4 = cjkt_details_txt4.getText().toString().trim();
		String txt5 = cjkt_details_txt5.getText().toString().trim();
		
		boolean isEmail = NetworkUtil.isEmail(txt4);
		boolean isMobileNO = NetworkUtil.isMobileNO(txt5);
		if(txt1.equals("")){
			Toast.makeText(getApplicationContext(), "姓名不能为空", Toast.LENGTH_LONG).show();
		}else if(txt3.equals("")){
			Toast.makeText(getApplicationContext(), "学校不能为空", Toast.LENGTH_LONG).show();
		}else if(txt4.equals("") || !isEmail){
			Toast.makeText(getApplicationContext(), "邮箱不正确", Toast.LENGTH_LONG).show();
    	}else if(txt5.equals("") || !isMobileNO){
    		Toast.makeText(getApplicationContext(), "联系方式错误", Toast.LENGTH_LONG).show();
    	}else{
    		ArrayList<DetailsBean> detailsList = new ArrayList<DetailsBean>(); 
    		DetailsBean details = new DetailsBean();
    		
    		details.setName(txt1);
    		details.setSex(txt2);
    		details.setSchool(txt3);
    		details.setMailBox(txt4);
    		details.setPhone(txt5);
    		detailsList.add(details);
    		Log.i(TAG,txt1+","+txt2+","+txt3+","+txt4+","+txt5);
    		
    		// Replaces the whole cached list with the one new entry.
    		cache.put("detailsTxt",detailsList);
    		
    		Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_LONG).show();
    		
    		// Finishing after opening the details screen keeps this editor off the back stack.
    		Intent intent =new Intent();
    		intent.setClass(getApplicationContext(), PersonalDetailsActivity.class);
            startActivity(intent);
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    		finish();
    	
    	}	
	}
}
