/*
 * Shows SubjectBean entries in a grid, one text cell per subject holding its subject name, and
 * reuses cells through a ViewHolder kept in each view's tag.
 */
package com.school.cjktAndroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.bean.SubjectBean;

import java.util.ArrayList;

/**
 * 选择课程
 */
@SuppressLint("InflateParams")
public class GridAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<SubjectBean> subjectList;
	
	@SuppressWarnings("unused")
	private static final String TAG = "GridAdapter";

	public GridAdapter(Context context, ArrayList<SubjectBean> subjectList) {
		this.mContext = context;
		this.subjectList = subjectList;
	}

	@Override
	public int getCount() {
		// Unlike getItem, this has no null check, so the list must be non-null before the grid
		// asks for its count.
		return subjectList.size();
	}

	@Override
	public SubjectBean getItem(int position) {
		// An empty list gives null here, but getView is then never asked for a cell, because
		// getCount is zero.
		if(subjectList == null || subjectList.size() == 0)
			return null;
		return subjectList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		// Inflates and looks up the text view only for a fresh cell; a reused cell takes the
		// holder from its tag.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.grid_list_item, null);
			mHolder.subject_grid_txt = (TextView) convertView
					.findViewById(R.id.subject_grid_txt);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		SubjectBean subjectBean = getItem(position);
		mHolder.subject_grid_txt.setText(subjectBean.getSubject());
		
		return convertView;
	}

	static class ViewHolder {
		TextView subject_grid_txt;
	}

}
