/*
 * Hosts the four main screens as tabs and lets the user switch between them by radio buttons, by a
 * horizontal swipe anywhere on screen, or by a tag passed in from elsewhere. onCreate builds the
 * tabs through setupIntent before anything else touches mTabHost, then installs a gesture detector
 * that dispatchTouchEvent feeds with every touch. The radioButton array is filled in the same
 * order as the tabs are added, so a tab index from a swipe can check the matching button directly.
 * A starting tab may come from the launching intent's tab extra or, on each resume, from a
 * one-shot tab value in the cjkt preferences.
 */
package com.school.cjktAndroid.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.school.cjktAndroid.base.MyApplication;

/**
 * 主框架
 * 
 */
@SuppressWarnings("deprecation")
public class MainActivity extends TabActivity implements
	CompoundButton.OnCheckedChangeListener {
    /**
     * Minimum horizontal travel between the first and last fling events before a swipe changes
     * tab.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    //设置手指在屏幕上的最小滑动速度
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    //设置手指在屏幕上的最大垂直偏移距离
    private static final int SWIPE_MAX_OFF_PATH = 250;
    /**
     * Tab index shared with the gesture handler; it is reloaded from the TabHost at the start of
     * every fling.
     */
    int currentView = 0;
	private static int maxTabIndex = 3; //设置可以滑动到最大的Tab数目索引
	private GestureDetector gestureDetector;
	 View.OnTouchListener gestureListener;
	private static final int SCANNING_REQUEST_CODE = 1;
	private TabHost mTabHost;

	/**
	 * Index 0 to 3 matches the tab order in setupIntent, which onFling relies on when it checks
	 * radioButton[currentView].
	 */
	private RadioButton[] radioButton = new RadioButton[4];
	
	private Intent mAIntent;
	private Intent mBIntent;
	private Intent mDIntent;
	private Intent mEIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_activity);
		MyApplication.getInstance().addActivity(this);
		// 初始化intent
		mAIntent = new Intent(this, NewActivity.class);
		mBIntent = new Intent(this, GradeActivity.class);
		mDIntent = new Intent(this, ForumActivity.class);
		mEIntent = new Intent(this, NewTeacherCategoryActivity.class);

		// 初始化控件
		radioButton[0] = (RadioButton) findViewById(R.id.radio_button0);
		radioButton[0].setOnCheckedChangeListener(this);
		radioButton[1] = (RadioButton) findViewById(R.id.radio_button1);
		radioButton[1].setOnCheckedChangeListener(this);
		radioButton[2] = (RadioButton) findViewById(R.id.radio_button3);
		radioButton[2].setOnCheckedChangeListener(this);
		radioButton[3] = (RadioButton) findViewById(R.id.radio_button4);
		radioButton[3].setOnCheckedChangeListener(this);

		// setupIntent assigns mTabHost, so it must run before the tag lookup below.
		setupIntent();
		initData();
		//初始化手势检测器
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					return gestureDetector.onTouchEvent(event);
				}
		};
		// Any exception from the tab extra lookup is ignored and the current tab stays as it is.
		try{
			mTabHost.setCurrentTabByTag(getIntent().getStringExtra("tab"));
		}
		catch(Exception e){}
	}

	public void initData(){}

	// 把触摸事件交给手势检测器，左右滑动切换Tab
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch reaches the gesture detector first; its result is discarded and normal
		// dispatch still runs, so child views keep receiving the same events.
		gestureListener.onTouch(mTabHost, ev);
		return super.dispatchTouchEvent(ev);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 处理扫描结果
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNING_REQUEST_CODE:
			// Only a successful result for the scanning request code is handled; its result string
			// becomes the url extra for VlcVideoActivity.
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				Intent intent2 = new Intent();
				intent2.setClass(MainActivity.this, VlcVideoActivity.class);
				intent2.putExtra("url", bundle.getString("result"));
				startActivity(intent2);
			}
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 监听RadioButton
		if (isChecked) {
			switch (buttonView.getId()) {

			case R.id.radio_button3:
				mTabHost.setCurrentTabByTag("家长论坛");
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
				break;
			case R.id.radio_button1:
				mTabHost.setCurrentTabByTag("名师有约");
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
				break;
			case R.id.radio_button4:
				mTabHost.setCurrentTabByTag("试题讲解");
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * The tags given here are the names that onCheckedChanged, teacher and the tab extras select
	 * by.
	 */
	private void setupIntent() {
		// 初始化Tab
		this.mTabHost = getTabHost();
		this.mTabHost.addTab(buildTabSpec("主页", R.string.main_home,
				R.drawable.icon_1_n, this.mAIntent));
		this.mTabHost.addTab(buildTabSpec("名师有约", R.string.main_news,
				R.drawable.icon_2_n, this.mBIntent));
		this.mTabHost.addTab(buildTabSpec("家长论坛", R.string.main_friends,
				R.drawable.icon_4_n, this.mDIntent));
		this.mTabHost.addTab(buildTabSpec("试题讲解", R.string.more,
				R.drawable.icon_5_n, this.mEIntent));

	}

	private TabHost.TabSpec buildTabSpec(String tag, int resLabel, int resIcon,
			final Intent content) {
		return this.mTabHost
				.newTabSpec(tag)
				.setIndicator(getString(resLabel),
						getResources().getDrawable(resIcon))
				.setContent(content);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try{

			// The stored tab is read and then removed, so a value written elsewhere switches tabs
			// only on the next resume.
			mTabHost.setCurrentTabByTag(getSharedPreferences("cjkt",
					Context.MODE_PRIVATE).getString("tab", ""));
			getSharedPreferences("cjkt", Context.MODE_PRIVATE).edit()
			.remove("tab").commit();
		}catch (Exception e) {
			
		}
	}
	/**
	 * Opens IndexActivity and finishes this host so it leaves the back stack.
	 */
	public void shouye(View v){
		Intent intent =new Intent(getApplicationContext(),IndexActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void teacher(View v){
		mTabHost.setCurrentTabByTag("名师有约");
	}
	
	// 管理手势的内部类
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		
        @Override

        public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX,float velocityY) {
        	TabHost tabHost = getTabHost();
        	currentView = tabHost.getCurrentTab();
        	try {
        		// A swipe that drifts more than 250 vertically is not treated as horizontal.
        		if (Math.abs(e1.getY()-e2.getY()) > SWIPE_MAX_OFF_PATH)
        			return false;
        		//向右滑动
        		if(e1.getX()-e2.getX()>SWIPE_MIN_DISTANCE&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
        			Log.i("test ", "right");
        			if( currentView != maxTabIndex)
        				currentView++;
        			
        			tabHost.setCurrentTab(currentView);
        			radioButton[currentView].setChecked(true);
        			
        		//向左滑动
        		}else if(e2.getX()-e1.getX()>SWIPE_MIN_DISTANCE&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){
        			Log.i("test ", "left");
        			if( currentView != 0)
        				currentView--;
        		
        			tabHost.setCurrentTab(currentView);
        			radioButton[currentView].setChecked(true);
        		}
        	}catch (Exception e) {}
        	// Returning false leaves the fling unconsumed.
        	return false;
        
        }
    }
}
