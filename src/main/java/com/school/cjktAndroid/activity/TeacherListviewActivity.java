/*
 * Lists the teachers that match the class, subject and date chosen on TeacherActivity. initData
 * reads the three intent extras, and initView binds the views and calls getRequest. getRequest
 * filters TestData's teacher list on a worker thread and posts the matches to a main-thread
 * handler. The handler either fills the ListView and makes each row open TeacherDetailActivity, or
 * shows the empty-state text.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.school.cjktAndroid.adapter.TeacherAdapter;
import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.bean.TeacherBean;
import com.school.cjktAndroid.bean.TestData;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class TeacherListviewActivity extends BaseActivity{
	
	protected static final String TAG = "TeacherListviewActivity";
	public static final int SET_TEACHERLIST = 0;//设置授课列表

	Handler handler;
	
	private TextView title,teacher_listview_txt;
	private ListView teacher_listview;
	private TeacherAdapter tAdapter;
	/**
	 * Filter keys; both default to 0 when their extras are missing.
	 */
	private int classIndex,subjectIndex;
    private Long classDate;

    private ArrayList<TeacherBean> teacherList = new ArrayList<TeacherBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_listview);
		
		this.initData();
		this.initView();
	}
	
	@Override
	public void doBack(View view) {
		super.doBack(view);
	}
	
	public void initData() {
		Intent intent = getIntent();
		classIndex = intent.getIntExtra("classIndex", 0);
		subjectIndex = intent.getIntExtra("subjectIndex", 0);
		// Key "index" carries the date TeacherActivity parsed; a missing extra yields 0.
		classDate = intent.getLongExtra("index", 0);
	}
	
	/**
	 * 初始化布局View
	 */
	public void initView(){
		title = (TextView) findViewById(R.id.title);
		title.setText("名师列表");
		teacher_listview_txt = (TextView) findViewById(R.id.teacher_listview_txt);
		// Stays hidden until a load finds no matching teacher.
		teacher_listview_txt.setVisibility(View.GONE);
		teacher_listview = (ListView) findViewById(R.id.teacher_listview);
		
		this.getRequest();
	}
	
	/**
	 * 读取名师数据，按班级、科目和日期筛选
	 */
	public void getRequest() {
    	Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
            	// Replaces the field's initial empty list with the full data set on the worker
            	// thread, before filtering.
            	teacherList = TestData.getTeacherList();
            	
            	ArrayList<TeacherBean> tList = new ArrayList<TeacherBean>();
            	for(int i=0; i<teacherList.size(); i++){
            		TeacherBean teacher = teacherList.get(i);
            		Log.i(TAG, teacher.getClassDate()+"");
            		// A teacher is kept only if all three keys match: with classIndex 1 and
            		// subjectIndex 2, a teacher in class 1 with subject 3 is skipped whatever its
            		// date.
            		if(teacher.getClassId()==classIndex&&
            				teacher.getSubjectId()==subjectIndex&&
            				teacher.getClassDate()==classDate){
            			tList.add(teacher);
            		}
            	}
            	
                // Message.obtain takes a message from the shared pool rather than allocating one.
                Message msg = Message.obtain();
                msg.what = SET_TEACHERLIST;
                msg.obj = tList;
                handler.sendMessage(msg);
            }
        });
    	
    	// handler is assigned before loader.start(), so the worker thread never posts to a null
    	// field.
    	handler = new Handler(){
			@SuppressLint("NewApi")
			@Override
    		public void handleMessage(Message msg) {
    			switch (msg.what) {
                case SET_TEACHERLIST:
                	@SuppressWarnings("unchecked")
					ArrayList<TeacherBean> tList = (ArrayList<TeacherBean>)msg.obj;
                	// An empty result leaves the list without an adapter and shows
                	// teacher_listview_txt.
                	if(tList!=null&&tList.size()>0){
	                	tAdapter = new TeacherAdapter(getApplicationContext(),tList);
	            		teacher_listview.setAdapter(tAdapter);
	                	
	            		teacher_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								// Opens the detail screen without extras; TeacherDetailActivity
								// reads none.
								Intent intent = new Intent();
								intent.setClass(getApplicationContext(), TeacherDetailActivity.class);
								TeacherListviewActivity.this.startActivity(intent);
							}
						});
                	}else{
                		teacher_listview_txt.setVisibility(View.VISIBLE);
                	}
                    break;
                }
    			super.handleMessage(msg);
    		}
    	};
    	loader.start();
    }

}
