/*
 * Loads the booking sessions of one teacher and lets a logged-in user book one. initData fetches
 * the reply for the intent's "id" extra on a worker thread, turns each entry of its "arrayList"
 * array into a TeacherConference, and posts the list to handler on the main thread. handler builds
 * TeacherItemAdapter and wires its booking and start callbacks. A booking runs
 * PostService.getAppointMent on another thread and posts the reply string to appointmentHandler,
 * which maps it to a toast and reloads the list on success; without the login flag the user is
 * sent to LoginActivity instead.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.school.cjktAndroid.adapter.TeacherItemAdapter;
import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.bean.TeacherConference;
import com.school.cjktAndroid.util.NetworkUtil;
import com.school.cjktAndroid.util.PostService;

import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public class TeacherItemActivity extends BaseActivity {

	/**
	 * Message codes: CONFERENCE_LIST is handled by handler, APPMENT_LIST by appointmentHandler.
	 */
	private static final int CONFERENCE_LIST = 0x00;
	private static final int APPMENT_LIST = 0x01;

	/**
	 * Written by the loading thread and sent as msg.obj; each successful parse replaces it with a
	 * new list.
	 */
	ArrayList<TeacherConference> conferences;

	TeacherItemAdapter adapter;

	ArrayNode mentarray = null;
	ListView list;
	private TextView title;
	Handler appointmentHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_itemteacher);
		list = (ListView) findViewById(R.id.list);

		title = (TextView) findViewById(R.id.title);
		title.setText("预约列表");
		// If offline at creation, nothing is loaded and the list stays empty.
		boolean networkState = NetworkUtil.detect(this);// 判断网络状态
		if (networkState) {
			initData();
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络状态",
					Toast.LENGTH_LONG).show();
		}
	}

	@SuppressLint("HandlerLeak")
	private void initData() {
		new Thread(new Runnable() {
			@SuppressLint("SimpleDateFormat")
			public void run() {
				ObjectNode reply = null;
				try {
					reply = PostService
							.getTeacherDetail(getIntent().getIntExtra("id", -1));
					if (reply != null  && !reply.equals("")) {
						ArrayNode array = (ArrayNode) reply
								.get("arrayList");
						conferences = new ArrayList<TeacherConference>();
						for (int i = 0; i < array.size(); i++) {
							JsonNode json = array.get(i);
							// path() does not return null: an absent field yields a missing node,
							// so asInt and asLong give 0 and asText gives the empty string.
							int id = json.path("id").asInt();
							int teacherid = json.path("teacherid").asInt();
							int type = json.path("type").asInt();
							int currentuser = json.path("currentuser").asInt();
							int maxuser = json.path("maxuser").asInt();
							Long starttime = json.path("starttime").asLong();
							Long endtime = json.path("endtime").asLong();
							String conferencename = json.path("conferencename")
									.asText();
							System.out.println(starttime);
							System.out.println("type======" + type);
							TeacherConference teacherConference = new TeacherConference();
							teacherConference.setId(id);
							teacherConference.setTeacherid(teacherid);
							teacherConference.setCurrentuser(currentuser);
							teacherConference.setMaxuser(maxuser);
							teacherConference
									.setConferencename(conferencename);
							teacherConference.setType(type);
							teacherConference.setStarttime(starttime);
							teacherConference.setEndtime(endtime);
							conferences.add(teacherConference);
						}
					} else
						conferences = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Posted whether or not parsing threw; the handler shows the list only when it is
				// non-null and non-empty, and a no-data toast otherwise.
				Message msg = new Message();
				msg.what = CONFERENCE_LIST;
				msg.obj = conferences;
				handler.sendMessage(msg);
			}

		}).start();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CONFERENCE_LIST:
				@SuppressWarnings("unchecked")
				ArrayList<TeacherConference> teacherconferenceList = (ArrayList<TeacherConference>) msg.obj;
				if (teacherconferenceList != null
						&& teacherconferenceList.size() > 0) {
					// A new adapter and listener are built on every load, including the reload
					// after a successful booking.
					adapter = new TeacherItemAdapter(getApplicationContext(),
							teacherconferenceList);
					list.setAdapter(adapter);

					adapter.setOnAppointMentListener(new TeacherItemAdapter.OnAppointMentListener() {

						public void getAppointMent(int id) {
							// Login is judged only by the stored "logintrue" string being exactly
							// "true"; a missing key reads as empty and counts as logged out.
							if (sp.getString("logintrue", "").equals("true")) {
								// The reply handler is made before the booking thread starts.
								Thread booking = new Thread(new Runnable() {
									public void run() {
										String result = "";
										try {
											// A missing "userid" is sent as 0.
											result = PostService
													.getAppointMent(id, sp.getInt("userid", 0));
											// A null or empty reply shows a failure toast and
											// returns without posting to appointmentHandler.
											if (result == null
													|| result.equals("")) {
												// 提示须在主线程显示
												runOnUiThread(new Runnable() {
													public void run() {
														Toast.makeText(
																getApplicationContext(),
																"预约失败", Toast.LENGTH_LONG).show();
													}
												});
												return;
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										// Also reached after a caught exception; result is then
										// still the empty string, which appointmentHandler reports
										// in its last branch.
										Message msg = new Message();
										msg.what = APPMENT_LIST;
										msg.obj = result;
										appointmentHandler.sendMessage(msg);
									}
								});
								appointmentHandler = new Handler() {
									public void handleMessage(Message msg) {
										switch (msg.what) {
										case APPMENT_LIST:
											String returnobj = (String) msg.obj;
											System.out.println(returnobj);
											// returnobj is never null here, because a null reply
											// returns before posting and an exception leaves the
											// empty string. Only the three known replies get their
											// own toast, and anything else shows the
											// network-failure message.
											if (returnobj.equals("success")) {
												Toast.makeText(
														getApplicationContext(),
														"预约成功",
														Toast.LENGTH_LONG).show();
												// Runs the whole load again so the list is fetched
												// anew after the booking.
												initData();
											} else if (returnobj
													.equals("false")) {
												Toast.makeText(
														getApplicationContext(),
														"预约失败",
														Toast.LENGTH_LONG).show();
											} else if (returnobj
													.equals("false2")) {
												Toast.makeText(
														getApplicationContext(),
														"已经预约",
														Toast.LENGTH_LONG).show();
											} else {
												Toast.makeText(
														getApplicationContext(),
														"网络连接失败",
														Toast.LENGTH_LONG)
														.show();
											}

											break;

										default:
											break;
										}
										super.handleMessage(msg);
									}
								};
								booking.start();
							} else {
								Toast.makeText(
										getApplicationContext(),
										"请先登陆",
										Toast.LENGTH_LONG)
										.show();
								Intent intent = new Intent();
								// Passes "logintrue" as "false" to LoginActivity.
								intent.putExtra("logintrue", "false");
								intent.setClass(getApplicationContext(),
										LoginActivity.class);
								// onActivityResult only calls super, so nothing
								// reloads after returning from login.
								startActivityForResult(intent, PostService.REQUEST_CODE);
							}
						}

						public void startIntent(String text) {
							// Dispatches on the adapter's label text; labels other than these two
							// do nothing.
							if (text.equals("直播")) {
								Intent intent = new Intent();
								intent.setClass(TeacherItemActivity.this,
										VlcVideoActivity.class);
								intent.putExtra("url",
										"rtmp://203.0.113.10/oflaDemo/livestream");
								startActivity(intent);
							} else if (text.equals("辅导")) {
								Intent teach = getPackageManager()
										.getLaunchIntentForPackage(
												"com.bairuitech.callcenter");
								// 未安装辅导应用时没有启动意图
								if (teach != null) {
									startActivity(teach);
								}
							}
						}
					});
				} else {
					Toast.makeText(getApplicationContext(), "暂无数据",
							Toast.LENGTH_LONG).show();
				}

				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
