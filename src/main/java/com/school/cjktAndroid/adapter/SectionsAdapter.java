/*
 * Lists SectionsBean entries as text rows showing each section name, one of which can be
 * highlighted. setSelection stores an index, and getView compares each position against it. The
 * matching row gets a highlight background with white text; every other row gets a plain
 * background with grey text. A new index shows only when rows are drawn again.
 */
package com.school.cjktAndroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.bean.SectionsBean;

import java.util.ArrayList;

/**
 * 小节列表
 */
@SuppressLint({"InflateParams", "ResourceAsColor"})
public class SectionsAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<SectionsBean> sectionsList;

	// -1 matches no row, so nothing is highlighted at first.
	private int selectedPosition = -1;

	public SectionsAdapter(Context context, ArrayList<SectionsBean> sectionsList) {
		this.mContext = context;
		this.sectionsList = sectionsList;

	}

	@Override
	public int getCount() {
		// Has no null check, unlike getItem, so the list must be non-null.
		return sectionsList.size();
	}

	@Override
	public SectionsBean getItem(int position) {
		if(sectionsList == null || sectionsList.size() == 0)
			return null;
		return sectionsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.sections_listview_item, null);
			mHolder.subject_grid_txt = (TextView) convertView
					.findViewById(R.id.subject_grid_txt);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		SectionsBean subjectBean = getItem(position);
		mHolder.subject_grid_txt.setText(subjectBean.getSection());

		// Each branch sets both the background and the text colour, so a reused row never keeps
		// the highlight of the row it showed before.
		if (selectedPosition == position) {
			mHolder.subject_grid_txt
					.setBackgroundResource(R.color.bgtitlecolor);
			mHolder.subject_grid_txt.setTextColor(Color.WHITE);
		} else {
			mHolder.subject_grid_txt.setBackgroundResource(R.color.btn_class);
			mHolder.subject_grid_txt.setTextColor(Color.GRAY);
		}

		return convertView;
	}

	// Stores the index without redrawing; the caller must refresh the list for the change to
	// appear.
	public void setSelection(int position) {
		selectedPosition = position;
	}

	static class ViewHolder {
		TextView subject_grid_txt;
	}

}
