/*
 * Shows three image buttons above a Gallery of three drawables, and a click on a button swaps the
 * drawable list and rebuilds the gallery's adapter. onCreate finds the views and fills mDatas
 * before it calls showGallery, which reads both gallery and mDatas. mDatas is the state that
 * onClick and showGallery share.
 */
package com.school.cjktAndroid.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.bean.SubjectBean;
import com.school.cjktAndroid.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Three image buttons each choose one set of three drawables. The starting set is the same as
 * img3's.
 */
public class ForumActivity extends BaseActivity implements
		View.OnClickListener {
	Gallery gallery;
	private ImageView img1, img2, img3;
	private TextView txt1, txt2, txt3;
	/**
	 * Drawable resource IDs for the current set, read in order by showGallery, so the list order
	 * is the display order.
	 */
	private List<Integer> mDatas;
	private String subjectTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newforum_home);

		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);

		gallery = (Gallery) findViewById(R.id.Gallery01);
		mDatas = new ArrayList<Integer>(Arrays.asList(R.drawable.zj1,
				R.drawable.zj2, R.drawable.zj3));

		// The network is checked only once. The warning does not stop the screen from loading.
		boolean networkState = NetworkUtil.detect(this);
		if (!networkState)
			Toast.makeText(getApplicationContext(), "请检查网络状态",
					Toast.LENGTH_LONG).show();
		// Runs only after gallery and mDatas are assigned, since showGallery dereferences both.
		showGallery();
	}

	// 在Gallery01中显示当前选中的三张图片
	private void showGallery() {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		// Each resource ID becomes a one-entry map under "img", the key that SimpleAdapter binds
		// to the item's image view, so three IDs give three rows.
		for (Integer res : mDatas)
			items.add(Collections.<String, Object> singletonMap("img", res));
		// A new adapter is set on every call, so the gallery redraws from whatever list mDatas
		// holds now.
		gallery.setAdapter(new SimpleAdapter(this, items, R.layout.activity_index_gallery_item,
				new String[] { "img" }, new int[] { R.id.id_index_gallery_item_image }));
	}

	@Override
	public void onClick(View v) {
		// Each click replaces mDatas with a fresh list instead of changing the current one.
		switch (v.getId()) {
		case R.id.img1:
			mDatas = new ArrayList<Integer>(Arrays.asList(R.drawable.jz1,
					R.drawable.jz2, R.drawable.jz3));
			break;
		case R.id.img2:
			mDatas = new ArrayList<Integer>(Arrays.asList(R.drawable.xs1,
					R.drawable.xs2, R.drawable.xs3));
			break;
		case R.id.img3:
			mDatas = new ArrayList<Integer>(Arrays.asList(R.drawable.zj1,
					R.drawable.zj2, R.drawable.zj3));
			break;
		// An unknown view ID leaves mDatas unchanged, and the showGallery call below redraws the
		// same set.
		default:
			break;
		}
		showGallery();
	}

	private ArrayList<SubjectBean> subjectList;
	private static final int SUBJECT_LIST = 0;
	/**
	 * 科目index
	 */
	private int subjectIndex = -1;

	Handler handler;
}
