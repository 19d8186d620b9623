/*
 * Loads the subject list from the server once in onCreate and shows it in a ListView through a
 * TeaGridAdapter. Without network it only shows a toast, and the list stays empty.
 */
package com.school.cjktAndroid.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;
import com.school.cjktAndroid.util.JsonObjectLister;
import com.school.cjktAndroid.util.NetworkUtil;
import com.school.cjktAndroid.util.PostService;

import org.json.JSONArray;

public class NewTeacherCategoryActivity extends BaseActivity implements
		View.OnClickListener {
	private TeaGridAdapter adapter;
	private ListView layoutgrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitynewtech);
		MyApplication.getInstance().addActivity(this);
		layoutgrid = (ListView) findViewById(R.id.layoutgrid);
		boolean networkState = NetworkUtil.detect(this);
		if (networkState) {
			// No parameters are sent. Only jsonArray acts on the reply, and the adapter is built
			// from the array as received.
			getJsonArray(new JsonObjectLister() {

				public void jsonArray(JSONArray response) {
					adapter = new TeaGridAdapter(getApplicationContext(),
							response);
					layoutgrid.setAdapter(adapter);
				}

				public void Stringlist(String str) {

				}
			}, PostService.subjectURL, null, 1);
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络状态",
					Toast.LENGTH_LONG).show();
		}

	}

	public void onClick(View v) {
	}
}
