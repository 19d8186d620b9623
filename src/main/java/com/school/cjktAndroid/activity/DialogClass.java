/*
 * Builds a selection panel of four horizontal rows of tappable labels at runtime. onCreate
 * stretches hitlin to the screen width. setlinAdapter then creates one TextView per string and
 * records each row's views in txtlist, and after that a click listener is attached to every label.
 * Clicking a label turns its row back to black, highlights the clicked one, and appends its text,
 * with commas removed, to strlist. Tapping botmop closes the activity.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.school.cjktAndroid.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.videolan.vlc.util.ScreenUtils;

public class DialogClass extends BaseActivity implements OnClickListener {
	private View botmop;
	private LinearLayout classname, classname1, classname2, classname3;
	/**
	 * Holds one array per row, in linList order, filled by setlinAdapter. The click listeners
	 * index it by row, so it must be filled before they are attached.
	 */
	private List<TextView[]> txtlist = new ArrayList<TextView[]>();
	/**
	 * Grows by one on every click and is never trimmed here. Clicking two labels in the same row
	 * adds both.
	 */
	private List<String> strlist = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogactivity);
		LinearLayout hitlin =(LinearLayout) findViewById(R.id.hitlin);
		classname = (LinearLayout) findViewById(R.id.classname);
		classname1 = (LinearLayout) findViewById(R.id.classname1);
		classname2 = (LinearLayout) findViewById(R.id.classname2);
		classname3 = (LinearLayout) findViewById(R.id.classname3);
		botmop =  findViewById(R.id.botmop);
		botmop.setOnClickListener(this);
		// Width comes from ScreenUtils; height wraps the content.
		LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getApplicationContext()), LinearLayout.LayoutParams.WRAP_CONTENT);
		hitlin.setLayoutParams(lp);
		List<LinearLayout> linList =new ArrayList<LinearLayout>(Arrays.asList(classname,classname1,classname2,classname3));
		for (int i = 0; i < linList.size(); i++) {
			linList.get(i).setGravity(Gravity.CENTER_VERTICAL);
			linList.get(i).setOrientation(LinearLayout.HORIZONTAL);
		}
        // The trailing comma is part of each label's displayed text. The last item of each list
        // has none, so commas appear only between labels.
        ArrayList<String> namelist = new ArrayList<String>(Arrays.asList("九年级,","八年级,","七年级"));  
        ArrayList<String> namelist1 = new ArrayList<String>(Arrays.asList("语文,","物理,","化学,","数学"));  
        ArrayList<String> namelist2 = new ArrayList<String>(Arrays.asList("九年级,","八年级,","七年级"));  
        ArrayList<String> namelist3 = new ArrayList<String>(Arrays.asList("语文,","物理,","化学,","数学"));  
        // List i fills row i, so this order must match linList. setlinAdapter indexes these lists
        // by row, and fewer lists than rows throws.
        ArrayList<ArrayList<String>> morelist =new ArrayList<ArrayList<String>>(Arrays.asList(namelist,namelist1,namelist2,namelist3));
        setlinAdapter(morelist, linList);
        for (int i = 0; i < txtlist.size(); i++) {
			// k copies i because the anonymous listener can only capture a final or effectively
			// final value.
			final int k = i;
			for (int j = 0; j < txtlist.get(i).length; j++) {
				txtlist.get(k)[j].setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Resetting every label in the clicked row first leaves at most one
						// highlighted label per row. Other rows are untouched.
						for (int j = 0; j < txtlist.get(k).length; j++) {
							txtlist.get(k)[j].setTextColor(getResources().getColor(R.color.black));
						}
						((TextView)arg0).setTextColor(getResources().getColor(R.color.bgtitlecolor));
						// The comma is stripped before storing, so the label "九年级," is stored as
						// "九年级".
						strlist.add(((TextView)arg0).getText().toString().replace(",", ""));//将选中项添加到List
						// Logs the whole accumulated list on every click, not just the new entry.
						for (int i = 0; i < strlist.size(); i++) {
							Log.e("######", strlist.get(i));
						}
					}
				});
			}
		}
	}

	@SuppressLint("ResourceAsColor") 
	private void setlinAdapter(ArrayList<ArrayList<String>> list,List<LinearLayout> lin) {
		for (int i = 0; i < lin.size(); i++) {
			// Each array is sized to its row's list: 3 for the grade lists and 4 for the subject
			// lists.
			TextView[] txtarr = new TextView[list.get(i).size()];
			for (int j = 0; j < list.get(i).size(); j++) {
				TextView btn = new TextView(this);
				btn.setText(list.get(i).get(j));
				btn.setGravity(Gravity.CENTER_VERTICAL);
				btn.setPadding(10, 0, 0, 0);
				btn.setTextColor(getResources().getColor(R.color.black));
				lin.get(i).addView(btn);
				txtarr[j] = btn;
			}
			txtlist.add(txtarr);
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.botmop:
			finish();
			break;
		}
	}
}
