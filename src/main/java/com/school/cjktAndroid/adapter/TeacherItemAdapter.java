/*
 * Lists TeacherConference sessions, each with its time range, name, type and one action button,
 * and forwards button clicks to an OnAppointMentListener. getView picks the button label by
 * comparing the current clock with the start time, and the booking count with the limit. The click
 * handler branches on that same label text: the two live labels call startIntent, and any other
 * label calls getAppointMent with the session id.
 */
package com.school.cjktAndroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.bean.TeacherConference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TeacherItemAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TeacherConference> conferlist;
	/**
	 * A single holder field that each getView call reassigns, so it only ever refers to the row
	 * being bound.
	 */
	private Viewholder viewholder;
	/**
	 * Must be set through setOnAppointMentListener before any button is clicked, because onClick
	 * calls it with no null check.
	 */
	public OnAppointMentListener appointMentListener;
	
	/**
	 * Callbacks for the row button: startIntent receives the live label text, and getAppointMent
	 * receives the id of the conference to book.
	 */
	public static interface OnAppointMentListener {
		public void getAppointMent(int conferenceid);
		public void startIntent(String label);
	}
	
	public void setOnAppointMentListener(OnAppointMentListener appointMentListener) {
		this.appointMentListener = appointMentListener;
	}
	
	
	public TeacherItemAdapter(Context context,ArrayList<TeacherConference> conferlist){
		this.context = context;
		this.conferlist = conferlist;
	}

	@Override
	public int getCount() {
		return conferlist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the TeacherConference; callers read conferlist for the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewholder	= new Viewholder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemadapter, null);
			viewholder.starttime = (TextView)convertView.findViewById(R.id.starttime);
			viewholder.id	= (TextView)convertView.findViewById(R.id.id);
			viewholder.type_txt = (TextView)convertView.findViewById(R.id.type_txt);
			viewholder.appf_txt = (Button)convertView.findViewById(R.id.appf_txt);
			
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}
		
		// Shows start and end at minute precision with a run of dashes between them. The end time
		// goes to format without a Date wrapper, which works because Format accepts a Date or a
		// Number of milliseconds.
		viewholder.starttime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(conferlist.get(position).getStarttime()))+"------"
									+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(conferlist.get(position).getEndtime()));
		viewholder.id.setText(conferlist.get(position).getConferencename());
		// Type 0 gets the public class label; every other value shows VIP.
		viewholder.type_txt.setText(conferlist.get(position).getType()==0?"公开课":"VIP");
		long starttime = conferlist.get(position).getStarttime();
		// Both values are in milliseconds. Because the comparison below is strict, a session whose
		// start equals now still counts as upcoming.
		long nowtime = new Date().getTime();
		// Once the start time has passed, the button becomes live for type 0 and tutoring
		// otherwise; before that it shows the booking count. A recycled row's button may have
		// been disabled for a full conference, so it is enabled again first.
		viewholder.appf_txt.setEnabled(true);
		if (nowtime>starttime) {
			System.out.println("nowtime====="+nowtime);
			System.out.println("starttime====="+starttime);
			viewholder.appf_txt.setText(conferlist.get(position).getType()==0?"直播":"辅导");
		}else {
			viewholder.appf_txt.setText("预约("+conferlist.get(position).getCurrentuser()+")");
			// Only exact equality marks a session full, for example 30 of 30; the button is then
			// disabled so it cannot book.
			if (conferlist.get(position).getCurrentuser()==conferlist.get(position).getMaxuser()) {
				viewholder.appf_txt.setText("已满("+conferlist.get(position).getCurrentuser()+")");
				viewholder.appf_txt.setEnabled(false);
			}
		}
		// A new listener replaces the previous one on every bind, so a reused view always acts on
		// the position captured for its current row.
		viewholder.appf_txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    Log.e("%%%%%%", ((TextView)v).getText().toString());
			    // Branches on the label that getView set, so these strings must match the ones
			    // chosen above. The full label never reaches here because that button is disabled.
			    if (((TextView)v).getText().toString().equals("直播")) {
			    	appointMentListener.startIntent("直播");
				}else if (((TextView)v).getText().toString().equals("辅导")) {
			    	Log.e("%%%%%%", "辅导");
			    	appointMentListener.startIntent("辅导");
				}
					else {
						// Reached for the booking label; the id comes from the position captured
						// when the row was bound.
						appointMentListener.getAppointMent(conferlist.get(position).getId());
					}
				
			}
		});

		return convertView;
	}
	
	class Viewholder {
		TextView starttime;
		TextView id;
		TextView type_txt;
		Button appf_txt;
	}
}
