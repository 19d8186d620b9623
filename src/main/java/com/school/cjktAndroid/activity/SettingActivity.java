/*
 * Settings screen that routes taps from seven views through a single onClick switch on view id.
 * Three rows open other screens with a slide-in animation. The cache row and the logout button
 * each ask for confirmation first, and the update row hands off to UpdateManager. Logout clears
 * every value held through the inherited editor and then calls MyApplication.exit. Listeners are
 * attached only when the network check in onCreate passes.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;
import com.school.cjktAndroid.update.UpdateManager;
import com.school.cjktAndroid.util.ACache;
import com.school.cjktAndroid.util.NetworkUtil;

/*
 * 设置界面
 */
@SuppressLint("ShowToast")
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView cjkt_logout; // 退出登录
	private RelativeLayout cjkt_personal_details; // 个人信息
	private RelativeLayout cjkt_tongzhi; // 通知
	private RelativeLayout cjkt_yijianfankui; // 意见反馈
	private RelativeLayout cjkt_qinglihuancun; // 清理缓存
	private RelativeLayout cjkt_check_update; // 检查更新
	private RelativeLayout cjkt_guanyuwomen; // 关于我们
	private TextView title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		MyApplication.getInstance().addActivity(this);
		// If the device is offline, initView is skipped and none of the rows respond to taps; only
		// the toast appears.
		boolean networkState = NetworkUtil.detect(SettingActivity.this);
		if (networkState) {
			initView();
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络状态", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void doBack(View view) {
		super.doBack(view);
	}

	/**
	 * Every view registers this activity as its listener, so the action for each one is chosen by
	 * id in onClick.
	 */
	public void initView() {
		title = (TextView) findViewById(R.id.title);
		title.setText("系统设置");
		cjkt_logout = (TextView) findViewById(R.id.cjkt_logout); // 退出登录
		cjkt_logout.setOnClickListener(this);

		cjkt_personal_details = (RelativeLayout) findViewById(R.id.cjkt_personal_details); // 个人信息
		cjkt_personal_details.setOnClickListener(this);

		cjkt_tongzhi = (RelativeLayout) findViewById(R.id.cjkt_tongzhi); // 通知
		cjkt_tongzhi.setOnClickListener(this);

		cjkt_yijianfankui = (RelativeLayout) findViewById(R.id.cjkt_yijianfankui); // 意见反馈
		cjkt_yijianfankui.setOnClickListener(this);

		cjkt_qinglihuancun = (RelativeLayout) findViewById(R.id.cjkt_qinglihuancun); // 清理缓存
		cjkt_qinglihuancun.setOnClickListener(this);

		cjkt_check_update = (RelativeLayout) findViewById(R.id.cjkt_check_update); // 检查更新
		cjkt_check_update.setOnClickListener(this);

		cjkt_guanyuwomen = (RelativeLayout) findViewById(R.id.cjkt_guanyuwomen); // 关于我们
		cjkt_guanyuwomen.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.cjkt_personal_details: // 个人信息
			intent = new Intent();
			intent.setClass(getApplicationContext(), PersonalDetailsActivity.class);
			startActivity(intent);
			// The transition is overridden right after startActivity, so the new screen slides in
			// from the right while this one slides out left.
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;

		case R.id.cjkt_yijianfankui: // 意见反馈
			intent = new Intent();
			intent.setClass(getApplicationContext(), FeedbackActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;

		case R.id.cjkt_qinglihuancun: // 清理缓存
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			// setCancelable(false) makes the dialog close only through its two buttons. Confirming
			// clears the whole ACache obtained for this activity, then shows a toast.
			builder1.setMessage("确认清除缓存吗？").setCancelable(false)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							ACache.get(SettingActivity.this).clear();
							Toast.makeText(getApplicationContext(), "清理缓存成功", Toast.LENGTH_LONG).show();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alert1 = builder1.create();
			alert1.show();
			break;

		case R.id.cjkt_check_update: // 检查更新
			// A new UpdateManager is built with this activity on each tap, and checkUpdate carries
			// out the check.
			UpdateManager manager = new UpdateManager(this);
			manager.checkUpdate();
			break;

		case R.id.cjkt_guanyuwomen: // 关于我们
			intent = new Intent();
			intent.setClass(getApplicationContext(), AboutAuActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;

		case R.id.cjkt_logout:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// This dialog is also closable only through its buttons. Confirming clears all values
			// written through the inherited editor, including the login data saved at
			// registration, and then calls MyApplication.exit. Cancelling leaves everything
			// untouched.
			builder.setMessage("你确定退出吗？").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					editor.clear().commit();
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					MyApplication.getInstance().exit();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		default:
			break;
		}
	}
}
