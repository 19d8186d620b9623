/*
 * Lets the user pick a subject and a class date for the class chosen on the previous screen, then
 * opens the teacher list filtered by them. onCreate reads classIndex and classTxt from the
 * launching intent. initData loads the subject list and sets up the date field and its
 * wheel-picker dialog. initView shows classTxt as the title and binds the subject grid. The
 * booking button packs classIndex, subjectIndex and the parsed date into the next intent.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.school.cjktAndroid.adapter.SubjectAdapter;
import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;
import com.school.cjktAndroid.bean.SubjectBean;
import com.school.cjktAndroid.bean.TestData;
import com.school.cjktAndroid.util.DateTools;
import com.widget.time.JudgeDate;
import com.widget.time.ScreenInfo;
import com.widget.time.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint({ "ShowToast", "SimpleDateFormat", "InflateParams" })
public class TeacherActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "TeacherActivity";
	private TextView title;
	private Button cjkt_msyy_btn;
    // Filled by initData from TestData and handed to SubjectAdapter in initView; the empty list
    // from this initializer is replaced before it is ever shown.
    private ArrayList<SubjectBean> subjectList = new ArrayList<SubjectBean>();
    SubjectAdapter gAdapter;
    private GridView subjects_grid;
    // classIndex comes from the intent and defaults to 0; subjectIndex stays 0, the first grid
    // cell, until the user taps a cell.
    private int classIndex = 0,subjectIndex = 0;
    
    EditText inputDatetime;
    WheelMain wheelMain;
    // Parses the field's text back into a Calendar when the picker opens; the pattern has the same
    // year, month and day markers that initData writes.
    DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private String classTxt;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_activity);
		
		MyApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		classIndex = intent.getIntExtra("classIndex", 0);
		classTxt = intent.getStringExtra("classTxt");
		
    	// initData must run before initView, because initView builds the grid adapter from the
    	// subjectList that initData fills.
    	initData();
        initView();
    }
	
	@Override
	public void doBack(View view) {
		super.doBack(view);
	}
	
    /**
     * 初始化数据
     */
    public void initData() {
    	subjectList = (ArrayList<SubjectBean>) TestData.getSubjectList1();
    	
    	inputDatetime = (EditText) findViewById(R.id.inputDatetime);
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from zero, so it is shifted by one for display: MONTH 2 shows as
		// 3月. Neither month nor day is zero-padded.
		inputDatetime.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月"
				+ calendar.get(Calendar.DAY_OF_MONTH) + "日");

		Button btnselecttime = (Button) findViewById(R.id.button1);
		btnselecttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Inflated fresh on each tap, so every dialog gets its own WheelMain bound to a
				// new view.
				final View timepickerview = LayoutInflater.from(TeacherActivity.this).inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(TeacherActivity.this);
				wheelMain = new WheelMain(timepickerview);
				wheelMain.screenheight = screenInfo.getHeight();
				String time = inputDatetime.getText().toString();
				Calendar calendar = Calendar.getInstance();
				// If the field's text is not a date in this pattern, the calendar keeps the
				// current time and the wheels start from today.
				if (JudgeDate.isDate(time, "yyyy年MM月dd日")) {
					try {
						calendar.setTime(dateFormat.parse(time));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DATE);

				// The month passed here is the zero-based Calendar value, not the displayed one.
				wheelMain.initDateTimePicker(year, month, day);
				new AlertDialog.Builder(TeacherActivity.this)
				.setTitle("选择时间")
				.setView(timepickerview)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// Only the confirm button writes back; cancel leaves the field as it was.
						inputDatetime.setText(wheelMain.getTime());
					}
				})
				.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
					}
				}).show();

			}
		});
    }

    /**
     * 初始化布局View
     */
    public void initView() {
    	title = (TextView) findViewById(R.id.title);
    	title.setText(classTxt);
    	
        cjkt_msyy_btn = (Button) findViewById(R.id.cjkt_msyy_btn);
        cjkt_msyy_btn.setOnClickListener(this);
 
        subjects_grid = (GridView) findViewById(R.id.subjects_grid);
        gAdapter = new SubjectAdapter(TeacherActivity.this,subjectList);
        subjects_grid.setAdapter(gAdapter);
        subjects_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Marks only the tapped cell as selected and records its position as the subject
				// sent onward. Only the cells on screen are children, the first of them at
				// getFirstVisiblePosition().
				for (int i = 0; i < parent.getChildCount(); i++) {  
			        View v = parent.getChildAt(i);  
			        // Example: with first visible position 4, a tap on position 6 selects child 2
			        // and sets subjectIndex to 6.
			        if (i + parent.getFirstVisiblePosition() == position) {  
			        	v.setSelected(true);  
			        	subjectIndex = position;
			        } else {  
			            v.setSelected(false);  
			        } 
			    }
			}
		});
    }

    
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.cjkt_msyy_btn://名师预约
        	String date = inputDatetime.getText().toString();
        	// Converts the displayed date text to a Long; TeacherListviewActivity reads it under
        	// the key "index" and compares it with each teacher's class date.
        	Long classDate = DateTools.getTime(date);
        	Log.i(TAG, "index:" + classDate);
        	
        	Intent intent = new Intent();
    		intent.setClass(getApplicationContext(),TeacherListviewActivity.class);
    		intent.putExtra("classIndex", classIndex);
    		intent.putExtra("subjectIndex", subjectIndex);
    		intent.putExtra("index", classDate);
    		startActivity(intent);
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    		
            break;
        }
    }

}
