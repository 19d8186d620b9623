/*
 * Shows a swipeable gallery of teachers fetched from the server and lets a logged-in user like a
 * teacher, add popularity to a teacher, or book the selected teacher. On each onResume with
 * network, it shows the loading dialog and calls initData. The response rebuilds the gallery
 * adapter and installs a selection listener, which copies the selected record into the text views
 * and sets teacherId and selectedPosition. zan, rid and the booking branch of onClick all send the
 * teacherId from the last selection. A successful vote calls initData again, so the counts refresh
 * while the same gallery position stays selected.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.capricorn.ArcMenu;
import com.school.cjktAndroid.adapter.GalleryAdapter;
import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;
import com.school.cjktAndroid.util.JsonObjectLister;
import com.school.cjktAndroid.util.NetworkUtil;
import com.school.cjktAndroid.util.PostService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ShowToast")
public class NewActivity extends BaseActivity implements View.OnClickListener {
	Gallery gallery;
	private GalleryAdapter adapter;
	private TextView likeText;
	private TextView badText;
	/**
	 * Index of the last selected gallery item, starting at 0. Each reload passes it to
	 * setSelection, so refreshing the counts keeps the same teacher in view instead of returning
	 * to the first one.
	 */
	private int selectedPosition;
	/**
	 * Sent as evaluatetype: 1 for a like from zan, 0 for a popularity vote from rid.
	 */
	private final int LIKE_TYPE = 1;
	private final int BAD_TYPE = 0;
	private TextView resumeText;
	Map<String, String> params;
	private TextView taughtText;
	private TextView introText;
	private TextView timeText;
	/**
	 * The original colours of timeText, captured in onCreate before any selection can turn it red,
	 * so the not-live branch can restore them.
	 */
	private ColorStateList timeColors;
	/**
	 * Conference teacher id of the current selection. It is sent as teacherid for votes and as
	 * confid for booking, and stays 0 until the first item is selected.
	 */
	private int teacherId;
	private TextView btn_yuyue;
	FilperDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activtiynew);
		MyApplication.getInstance().addActivity(this);
		gallery = (Gallery) findViewById(R.id.Gallery01);

		resumeText = (TextView) findViewById(R.id.detiltxt);
		btn_yuyue = (TextView) findViewById(R.id.btn_yuyue);
		likeText = (TextView) findViewById(R.id.zambia);
		taughtText = (TextView) findViewById(R.id.teaching);
		badText = (TextView) findViewById(R.id.ridicule);
		introText = (TextView) findViewById(R.id.detxt);
		timeText = (TextView) findViewById(R.id.detxt1);
		timeColors = timeText.getTextColors();
		badText.setOnClickListener(this);
		taughtText.setOnClickListener(this);
		likeText.setOnClickListener(this);
		// Created once here, shown in every onResume that has network, and dismissed when the
		// teacher list arrives.
		dialog = new FilperDialog(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Data is reloaded on every resume, including the return from LoginActivity, so counts are
		// current. Without network the gallery keeps its previous contents, and this pass does not
		// attach the booking listener.
		boolean networkState = NetworkUtil.detect(this);
		if (networkState) {
			// Shown before the request is made, so that the response callback can dismiss it.
			dialog.show();
			initData();
			btn_yuyue.setOnClickListener(this);
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络状态",
					Toast.LENGTH_LONG).show();
		}
	}

	public void initData() {
		// Sends the stored teacher_category1 filter, which defaults to "0" when none is stored.
		HashMap<String, String> par = new HashMap<String, String>();
		par.put("teacher_category1",
				sp.getString("teacher_category1", String.valueOf(0)));
		getJsonArray(new JsonObjectLister() {

			public void jsonArray(final JSONArray response) {
				if (dialog != null) {
					dialog.dismiss();
				}
				// Each record gets a "test" entry of "8" before the adapter receives the array.
				for (int i = 0; i < response.length(); i++) {
					JSONObject jb = response.optJSONObject(i);
					try {
						jb.put("test", "8");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// A new adapter and selection listener replace the old ones on every reload, and
				// setSelection returns to the previously viewed teacher.
				adapter = new GalleryAdapter(getApplicationContext(), response);
				gallery.setAdapter(adapter);
				gallery.setSelection(selectedPosition);
				gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@SuppressLint({ "SimpleDateFormat", "ResourceAsColor" })
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Fields are read in this order. A missing key throws JSONException, which
						// is only printed, so views set before the failing read show the new
						// teacher while later views keep the previous teacher's values.
						try {
							selectedPosition = position;
							teacherId = response.getJSONObject(position)
									.getJSONObject("teacherConference")
									.getInt("teacherid");
							resumeText.setText(response.getJSONObject(position)
									.getString("teacher_resume"));
							// Counts are shown as a number over a label; for example, good = 12
							// gives "12\n点赞".
							likeText.setText(response.getJSONObject(position)
									.getInt("good") + "\n点赞");
							badText.setText(response.getJSONObject(position)
									.getInt("bad") + "\n人气");
							taughtText
									.setText(response.getJSONObject(position)
											.getJSONObject("teacherConference")
											.getInt("currentuser")
											+ "\n已授课");
							// starttime and endtime are read as epoch milliseconds and formatted
							// in the device's default time zone.
							long l = response.getJSONObject(position)
									.getJSONObject("teacherConference")
									.getLong("starttime");
							String startTime = new SimpleDateFormat(
									"yyyy-MM-dd HH:mm:ss").format(new Date(l));
							l = response.getJSONObject(position)
									.getJSONObject("teacherConference")
									.getLong("endtime");
							String endtime = new SimpleDateFormat(
									"yyyy-MM-dd HH:mm:ss").format(new Date(l));
							timeText.setText(response
									.getJSONObject(position)
									.getJSONObject("teacherConference")
									.getString("conferencename")
									+ ":"
									+ startTime + "---" + endtime);

							// Now is formatted with the same pattern so that compareDate parses
							// both sides alike, to whole seconds.
							SimpleDateFormat format = new SimpleDateFormat(
									"yyyy-MM-dd HH:mm:ss");
							String mytime = format.format(new Date());
							// The item is live only when start is strictly before now and end is
							// strictly after it. With start 10:00:00, now 10:30:00 and end
							// 11:00:00, the calls return -1 and 1, so the text turns red and
							// clickable. At exactly 10:00:00 compareDate returns 0, so the item
							// counts as not live. A parse failure also returns 0, so it never
							// counts as live.
							if (compareDate(startTime, mytime) == -1
									&& compareDate(endtime, mytime) == 1) {
								// Replaces the conference name and times that were set just above.
								timeText.setText("直播已开始，请点击进入...");
								timeText.setTextColor(getResources().getColor(
										R.color.red));
								timeText.setOnClickListener(new View.OnClickListener() {
									public void onClick(View view) {
										Intent intent = new Intent();
										intent.setClass(NewActivity.this, VlcVideoActivity.class);
										// The stream URL is fixed and does not depend on the
										// selected teacher.
										intent.putExtra("url",
												"rtmp://203.0.113.10/oflaDemo/livestream");
										startActivity(intent);
									}
								});
							} else {
								// 不在直播：恢复原来的颜色，点击不再进入直播
								timeText.setTextColor(timeColors);
								// timeText is shared by all gallery items, so clearing the
								// listener stops a teacher selected after a live one from opening
								// the stream.
								timeText.setOnClickListener(null);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

			}

			// Only jsonArray acts on the reply to this request.
			public void Stringlist(String str) {

			}
		}, PostService.teacherURL, par, 1);

	}

	/**
	 * 比较两个日期的大小,日期格式为yyyy-MM-dd HH:mm:ss
	 * 
	 * @param date1
	 *            第一个时间
	 * @param date2
	 *            第二个时间
	 * @return 1 dt1在dt2后;0 dt1=dt2或解析失败;-1 dt1在dt2前
	 */
	public int compareDate(String date1, String date2) {
		// Both strings must match this pattern. The comparison uses the parsed millisecond values,
		// so 09:59:59 against 10:00:00 on the same day returns -1.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dt1 = df.parse(date1);
			Date dt2 = df.parse(date2);
			if (dt1.getTime() > dt2.getTime()) {
				System.out.println("dt2比1早");
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt1比dt2迟");
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}

	/**
	 * 得到当前时间
	 * 
	 * @return
	 */
	public String getNowDateTime() {
		Date currentTime = new Date();// 得到当前的系统时间
		// Uses the same pattern compareDate expects, so the result can be passed to it directly.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// 定义个时间格式
		String dateString = formatter.format(currentTime);
		return dateString;

	}

	/**
	 * 点赞
	 */
	public void zan() {
		// Voting requires the stored logintrue flag to equal "true". Otherwise LoginActivity is
		// started for a result, with logintrue set to "false".
		if (sp.getString("logintrue", "").equals("true")) {
			params = new HashMap<String, String>();
			params.put("teacherid", String.valueOf(teacherId));
			// If no userid is stored, -1 is sent.
			params.put("userid", String.valueOf(sp.getInt("userid", -1)));
			params.put("evaluatetype", String.valueOf(LIKE_TYPE));
			// Unlike the call in initData, only Stringlist acts on this reply.
			getJsonArray(new JsonObjectLister() {
				@Override
				public void jsonArray(JSONArray response) {
				}

				@Override
				public void Stringlist(String str) {
					// On "success" the list is reloaded so the new count shows. "repeat" means
					// this user has already liked. Any other reply shows the busy message.
					if (str.equals("success")) {
						Toast.makeText(getApplicationContext(), "成功", 3000)
								.show();
						initData();
					} else if (str.equals("repeat")) {
						Toast.makeText(getApplicationContext(), "已点赞", 3000)
								.show();
					} else {
						Toast.makeText(getApplicationContext(), "服务繁忙", 3000)
								.show();
					}
				}
			}, PostService.shareURL, params, 2);
		} else {
			Toast.makeText(getApplicationContext(), "请先登陆", 3000).show();
			Intent intent = new Intent();
			intent.putExtra("logintrue", "false");
			intent.setClass(getApplicationContext(), LoginActivity.class);
			startActivityForResult(intent, PostService.REQUEST_CODE);
		}
	}

	/**
	 * 人气
	 */
	public void rid() {
		// Follows the same flow as zan but sends BAD_TYPE, which is shown on screen as popularity;
		// "repeat" means this user has already added popularity.
		if (sp.getString("logintrue", "").equals("true")) {
			params = new HashMap<String, String>();
			params.put("teacherid", String.valueOf(teacherId));
			params.put("userid", String.valueOf(sp.getInt("userid", -1)));
			params.put("evaluatetype", String.valueOf(BAD_TYPE));
			getJsonArray(new JsonObjectLister() {
				@Override
				public void jsonArray(JSONArray response) {
				}

				@Override
				public void Stringlist(String str) {
					if (str.equals("success")) {
						Toast.makeText(getApplicationContext(), "成功", 3000)
								.show();
						initData();
					} else if (str.equals("repeat")) {
						Toast.makeText(getApplicationContext(), "已加过人气", 3000)
								.show();
					} else {
						Toast.makeText(getApplicationContext(), "服务繁忙", 3000)
								.show();
					}
				}
			}, PostService.shareURL, params, 2);
		} else {
			Toast.makeText(getApplicationContext(), "请先登陆", 3000).show();
			Intent intent = new Intent();
			intent.putExtra("logintrue", "false");
			intent.setClass(getApplicationContext(), LoginActivity.class);
			startActivityForResult(intent, PostService.REQUEST_CODE);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yuyue:
			// "yuyue" + teacherId is kept per teacher, so a success refuses later bookings of that
			// teacher only.
			if (sp.getString("yuyue" + teacherId, "").equals("true")) {
				Toast.makeText(getApplicationContext(), "已预约", 3000).show();
			} else {
				// Booking sends teacherId as confid. Unlike the vote methods, this branch starts
				// the login screen without asking for a result.
				if (sp.getString("logintrue", "").equals("true")) {
					params = new HashMap<String, String>();
					params.put("confid", String.valueOf(teacherId));
					params.put("userid", String.valueOf(sp.getInt("userid", -1)));
					getJsonArray(new JsonObjectLister() {
						@Override
						public void jsonArray(JSONArray response) {
						}

						@Override
						public void Stringlist(String str) {
							// Only "success" stores the per-teacher booked flag. "false2" means
							// the server already holds a booking, but the flag is not stored, so
							// the next tap asks the server again.
							if (str.equals("success")) {
								Toast.makeText(getApplicationContext(), "预约成功",
										3000).show();
								editor.putString("yuyue" + teacherId, "true");
								editor.commit();
							} else if (str.equals("false")) {
								Toast.makeText(getApplicationContext(), "预约失败",
										3000).show();
							} else if (str.equals("false2")) {
								Toast.makeText(getApplicationContext(), "已经预约",
										3000).show();
							} else {
								Toast.makeText(getApplicationContext(), "网络连接失败",
										3000).show();
							}
						}
					}, PostService.dateconferenURL, params, 2);
				} else {
					Toast.makeText(getApplicationContext(), "请先登陆", 3000)
							.show();
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), LoginActivity.class);
					startActivity(intent);
				}
			}

			break;
		// The like and popularity labels are the click targets for voting. taughtText also has
		// this listener but no case here, so taps on it do nothing.
		case R.id.zambia:
			zan();
			break;
		case R.id.ridicule:
			rid();
			break;
		default:
			break;
		}
	}

	/**
	 * Adds one ImageView per drawable to the arc menu. Each click shows a toast with its
	 * zero-based index, which the copy into position keeps for the inner class.
	 */
	private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
		final int itemCount = itemDrawables.length;
		for (int i = 0; i < itemCount; i++) {
			ImageView item = new ImageView(this);
			item.setImageResource(itemDrawables[i]);

			final int position = i;
			menu.addItem(item, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Toast.makeText(NewActivity.this, "position:" + position, Toast.LENGTH_SHORT)
							.show();
				}
			});
		}
	}

}
