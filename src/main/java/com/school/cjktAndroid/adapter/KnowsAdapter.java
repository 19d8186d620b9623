/*
 * Lists KnowsBean entries as text rows, one of which can be highlighted. A caller picks the
 * highlighted index with setSelection, and getView compares each row's position against it to
 * choose colours. Because setSelection does not refresh the list, the caller must make the list
 * redraw, for example with notifyDataSetChanged, before the new highlight appears.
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
import com.school.cjktAndroid.bean.KnowsBean;

import java.util.ArrayList;

/**
 * 知识点列表
 */
@SuppressLint("InflateParams")
public class KnowsAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<KnowsBean> knowsList;

	/**
	 * -1 matches no position, so no row is highlighted until setSelection is called.
	 */
	private int selectedPosition = -1;

	public KnowsAdapter(Context context, ArrayList<KnowsBean> knowsList) {
		this.mContext = context;
		this.knowsList = knowsList;

	}

	@Override
	public int getCount() {
		// Reads the size without a null check, so a null list fails here.
		return knowsList.size();
	}

	@Override
	public KnowsBean getItem(int position) {
		// Guards only the empty and null cases; a position past the end still throws from
		// ArrayList.get.
		if(knowsList == null || knowsList.size() == 0)
			return null;
		return knowsList.get(position);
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

		KnowsBean knowsBean = getItem(position);
		mHolder.subject_grid_txt.setText(knowsBean.getKnows());

		// Both branches set the background and the text colour so a recycled view never keeps
		// another row's highlight.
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

	/**
	 * Only stores the index. Rows already on screen keep their old colours until getView binds
	 * them again.
	 */
	public void setSelection(int position) {
		selectedPosition = position;
	}

	static class ViewHolder {
		TextView subject_grid_txt;
	}

}
