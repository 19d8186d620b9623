/*
 * Shows the top-teacher list and opens a teacher's detail screen when a row is tapped. onCreate
 * checks the idname extra and the network, then calls initData. initData creates a main-thread
 * Handler and starts a worker thread, which fetches the list through PostService.getTeacher,
 * builds Teacher objects and posts them as one TEACHER_LIST message. The handler fills the
 * ListView from that message. If the message carries null or an empty list, it shows a
 * server-failure toast instead.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.school.cjktAndroid.adapter.NewTeacherAdapter;
import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.bean.Teacher;
import com.school.cjktAndroid.util.NetworkUtil;
import com.school.cjktAndroid.util.PostService;

import java.util.ArrayList;
import java.util.List;

public class NewTeacherDetailActivity extends BaseActivity {

	NewTeacherAdapter adapter;
	ListView list;
	TextView title;
	private String idname;
	List<Teacher> teachers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newteacher);
		list = (ListView) findViewById(R.id.list);
		title = (TextView) findViewById(R.id.title);
		title.setText("名师榜");
		// Extra values 0 to 2 are kept as strings. -1, the default when the extra is absent, shows
		// the toast and returns before any load. Any other value leaves idname null, and loading
		// still goes ahead.
		switch (getIntent().getIntExtra("idname", -1)) {
		case 0:
			idname = "0";
			break;
		case 1:
			idname = "1";
			break;
		case 2:
			idname = "2";
			break;
		case -1:
			Toast.makeText(getApplicationContext(), "请检查网络状态",
					Toast.LENGTH_LONG).show();
			return;
		default:
			break;

		}
		boolean networkState = NetworkUtil.detect(this);
		if (networkState) {
			initData();
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络状态",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void doBack(View view) {
		super.doBack(view);
	}

	Handler handler;
	/**
	 * 教师列表消息的what值
	 */
	private static final int TEACHER_LIST = 0;

	@SuppressLint("HandlerLeak")
	private void initData() {
		// Created on the main thread from onCreate, so handleMessage runs there and may touch
		// views. It is assigned before the thread starts because run() posts to it.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case TEACHER_LIST:
					ArrayList<Teacher> teacherList = (ArrayList<Teacher>) msg.obj;
					// 对list做判断.当集合为空的时候给出提示.
					if (teacherList != null && teacherList.size() > 0) {
						adapter = new NewTeacherAdapter(getApplicationContext(),
								teacherList);
						list.setAdapter(adapter);
						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent();
								// The tapped row's userid is passed to TeacherItemActivity as the
								// "id" extra.
								intent.putExtra("id", teacherList.get(position)
										.getUserid());
								Log.e("$$$$$$$$$$$$",
										teacherList.get(position).getUserid()
												+ "");
								intent.setClass(getApplicationContext(),
										TeacherItemActivity.class);
								startActivity(intent);
							}
						});
					} else {
						Toast.makeText(getApplicationContext(), "链接服务器失败",
								Toast.LENGTH_LONG).show();
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 将下载的内容通过消息机制发到主线程绘制
				try {
					ObjectNode reply = PostService.getTeacher();
					if (reply != null && !reply.equals("")) {
						// Each element of the "arrayList" array becomes a Teacher. Because path()
						// is used, a missing field reads as 0 for userid and as an empty string
						// for the text fields instead of throwing.
						ArrayNode array = (ArrayNode) reply
								.get("arrayList");// 获取json中的Array
						teachers = new ArrayList<Teacher>();
						Teacher teacherBean = null;
						for (int i = 0; i < array.size(); i++) {// 获取Array中的jsonObject
							JsonNode json = array.get(i);
							int id = json.path("userid").asInt();
							String name = json.path("usertruename").asText();
							String content = json.path("teacher_resume")
									.asText();
							teacherBean = new Teacher();
							teacherBean.setUserid(id);
							teacherBean.setUsertruename(name);
							teacherBean.setTeacher_resume(content);
							teachers.add(teacherBean);
						}
					} else {
						teachers = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Sent from the worker thread; the handler turns it into UI work on the main
				// thread.
				Message msg = new Message();// 创建一个消息
				msg.what = TEACHER_LIST;// 消息的what值
				msg.obj = teachers;// 消息的object
				handler.sendMessage(msg);// 发送消息
			}
		}).start();// 开启一个线程
	}
}
