/*
 * Adapts a list of Teacher beans to rows that show each teacher's name and resume in two
 * TextViews. getView inflates a row only when no recycled view is passed and keeps the row's text
 * views in a ViewHolder tag, so a recycled row is only refilled.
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
import com.school.cjktAndroid.bean.Teacher;

import java.util.ArrayList;

/**
 * 名师榜列表：每行显示姓名和简介
 */
@SuppressLint("InflateParams")
public class NewTeacherAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<Teacher> teacherList;

	public NewTeacherAdapter(Context context, ArrayList<Teacher> teacherList) {
		this.mContext = context;
		this.teacherList = teacherList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return teacherList == null ? 0 : teacherList.size();
	}

	@Override
	public Teacher getItem(int position) {
		// Unlike getCount this has no null guard; getView calls it only for positions the list
		// asks for.
		return teacherList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			// With a null parent the row's layout params are left to the list, and the
			// SuppressLint above silences the lint warning about that.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.activity_teacheritem, null);
			mHolder.teacher_txt1 = (TextView) convertView.findViewById(R.id.teacher_txt1);
			mHolder.teacher_txt2 = (TextView) convertView.findViewById(R.id.teacher_txt2);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		Teacher teacher = getItem(position);
		// Both texts are set on every call so a recycled row never keeps the previous teacher's
		// name or resume.
		mHolder.teacher_txt1.setText(teacher.getUsertruename());
		mHolder.teacher_txt2.setText(teacher.getTeacher_resume());
		return convertView;
	}

	static class ViewHolder {
		TextView teacher_txt1;
		TextView teacher_txt2;
	}
}
