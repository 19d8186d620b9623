/*
 * Shows the stored account's email, nickname and user id above a fixed three-entry list, and
 * offers an exit that wipes the stored values and then calls MyApplication's exit.
 */
package com.school.cjktAndroid.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MySpaceActivity extends BaseActivity {

	private ListView list;

	private TextView email;
	private TextView name;
	private TextView userid;

	private List<String> mylist = new ArrayList<String>(Arrays.asList("名师有约VIP",
			"好奇实验室", "趣味游戏"));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityspace);
		MyApplication.getInstance().addActivity(this);
		list = (ListView) findViewById(R.id.list);

		email = (TextView) findViewById(R.id.myemail);
		name = (TextView) findViewById(R.id.name);
		userid = (TextView) findViewById(R.id.userid);
		// Each field falls back to the guest label when its key is absent.
		try{
			email.setText("邮箱:" + sp.getString("email", "游客"));
			name.setText(sp.getString("nickname", "游客"));
			// userid is an int, so contains() decides between the number and the guest label
			// instead of relying on a default value.
			userid.setText(sp.contains("userid") ? String.valueOf(sp.getInt("userid", 0)) : "游客");
		}catch (Exception e) {}

		BaseAdapter base = new BaseAdapter() {

			@Override
			public View getView(int arg0, View arg1, ViewGroup arg2) {
				// A new row is inflated on every call, and its text comes from mylist at the same
				// position.
				View view = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.sections_listview_item, null);
				TextView v = (TextView) view.findViewById(R.id.subject_grid_txt);
				v.setText(mylist.get(arg0));
				return view;
			}

			@Override
			public long getItemId(int arg0) {

				return arg0;
			}

			@Override
			public Object getItem(int arg0) {

				return arg0;
			}

			@Override
			public int getCount() {

				return mylist.size();
			}
		};
		list.setAdapter(base);
	}

	public void exit(View v) {
		 // Stored values are cleared and committed before MyApplication's exit runs.
		 editor.clear().commit();
		 overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		 MyApplication.getInstance().exit();
	}
}
