/*
 * Lists TeacherBean entries. Each row gets a picture from a drawable resource id held in the bean,
 * plus four text fields: name, school, class mode and a class time formatted through DateTools.
 * Rows are reused through a ViewHolder kept in the view tag. getCount and getItem both treat a
 * null list as empty.
 */
package com.school.cjktAndroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.bean.TeacherBean;
import com.school.cjktAndroid.util.DateTools;

import java.util.ArrayList;

/**
 * 教师列表
 */
@SuppressLint("InflateParams")
public class TeacherAdapter  extends BaseAdapter {
	private Context mContext;
	private ArrayList<TeacherBean> teacherList;

	public TeacherAdapter(Context context,
			ArrayList<TeacherBean> teacherList) {
		super();
		this.mContext = context;
		this.teacherList = teacherList;
	}
	
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list draws nothing instead of throwing.
		if (teacherList == null)
			return 0;
		return teacherList.size();
	}

	@Override
	public TeacherBean getItem(int position) {
		if(teacherList == null || teacherList.size() == 0)
			return null;
		return teacherList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		// Only a fresh row inflates the layout and performs the five lookups; later binds reuse
		// the holder from the tag.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.teacher_listview_item, null);
			
			mHolder.teacher_img = (ImageView) convertView.findViewById(R.id.teacher_img);
			mHolder.teacher_txt1 = (TextView) convertView.findViewById(R.id.teacher_txt1);
			mHolder.teacher_txt2 = (TextView) convertView.findViewById(R.id.teacher_txt2);
			mHolder.teacher_txt3 = (TextView) convertView.findViewById(R.id.teacher_txt3);
			mHolder.teacher_txt5 = (TextView) convertView.findViewById(R.id.teacher_txt5);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		TeacherBean teacher = getItem(position);
		
		// getTeacherPic is passed as a resource id, so the bean holds a drawable id rather than a
		// URL or bitmap.
		mHolder.teacher_img.setImageResource(teacher.getTeacherPic());
		mHolder.teacher_txt1.setText(teacher.getTeacherName());
		mHolder.teacher_txt2.setText(teacher.getTeacherSchool());
		mHolder.teacher_txt3.setText(teacher.getClassMode());
		// The class time is converted to its string form before DateTools formats it, so DateTools
		// receives the raw value as text.
		mHolder.teacher_txt5.setText(DateTools.getClassStrTime(String.valueOf(teacher.getClassTime())));
		
		return convertView;
	}

	/**
	 * Caches the row's five views so that findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder {
		ImageView teacher_img;
		TextView teacher_txt1;
		TextView teacher_txt2;
		TextView teacher_txt3;
		TextView teacher_txt5;
	}

}
