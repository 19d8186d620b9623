/*
 * Registration screen. When the device reports a network connection, the register button is wired
 * so that each tap reads five input fields and validates them in a fixed order. If all pass, they
 * are posted as a form map to the registration URL. The reply arrives in a listener callback. When
 * the first returned object's username equals the typed one, the returned profile is written
 * through the inherited editor and the user is sent to the login screen. The input fields are
 * looked up only inside CheckRegister, so register depends on it having run first.
 */
package com.school.cjktAndroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;
import com.school.cjktAndroid.util.JsonObjectLister;
import com.school.cjktAndroid.util.NetworkUtil;
import com.school.cjktAndroid.util.PostService;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/*
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {
	/**
	 * These five input fields stay null until CheckRegister looks them up, which it does again on
	 * every tap.
	 */
	private EditText cjkt_userName_register; // 用户名
	private EditText cjkt_password_register; // 密码
	private EditText cjkt_password_affirm; // 确认密码
	private EditText editemail; // 邮箱
	private EditText nickname; // 昵称
	private TextView cjkt_register_btn; // 注册按钮
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		// Without a connection initData is skipped, so the button never gets a listener and the
		// screen only shows the toast.
		boolean networkState = NetworkUtil.detect(RegisterActivity.this);
		MyApplication.getInstance().addActivity(this);
		if (networkState) {
			initData();
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络状态", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void doBack(View view) {
		super.doBack(view);
	}

	public void initData() {
		title = (TextView) findViewById(R.id.title);
		title.setText("注册");
		cjkt_register_btn = (TextView) findViewById(R.id.cjkt_register_btn);
		cjkt_register_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CheckRegister();
			}

		});

	}

	// 提交注册
	private void register() {
		// The raw, untrimmed field texts are sent, exactly as they passed CheckRegister.
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", cjkt_userName_register.getText().toString());
		param.put("password", cjkt_password_register.getText().toString());
		param.put("email", editemail.getText().toString());
		param.put("nickname", nickname.getText().toString());
		getJsonArray(new JsonObjectLister() {

			@Override
			public void Stringlist(String stringlist) {

			}

			@Override
			public void jsonArray(JSONArray jsonarray) {
				try {
					Log.e("***********", jsonarray.getJSONObject(0).getString("username"));
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				try {
					// The first object of the reply decides the outcome. An empty username means
					// failure, and a username equal to the untrimmed typed text means success.
					// Anything else is reported as a connection failure. An empty array or a
					// missing key throws and ends in the catch below.
					if (jsonarray.getJSONObject(0).getString("username").equals("")) {
						Toast.makeText(getApplicationContext(), "注册失败", 3000).show();

					} else if (jsonarray.getJSONObject(0).getString("username")
							.equals(cjkt_userName_register.getText().toString())) {
						// The stored username and veripassword are trimmed typed values, while
						// password comes from the reply. The ids are read as ints, so a
						// non-numeric value throws before commit is reached.
						editor.putString("username", cjkt_userName_register.getText().toString().trim());
						editor.putString("veripassword", cjkt_password_register.getText().toString().trim());
						editor.putString("password", jsonarray.getJSONObject(0).getString("password"));
						editor.putString("teacher_category1", jsonarray.getJSONObject(0).getString("teacher_category1"));
						editor.putString("teacher_category2", jsonarray.getJSONObject(0).getString("teacher_category2"));
						editor.putInt("usergroupid", jsonarray.getJSONObject(0).getInt("usergroupid"));
						editor.putInt("userid", jsonarray.getJSONObject(0).getInt("userid"));
						editor.putString("nickname", jsonarray.getJSONObject(0).getString("nickname"));
						editor.putString("email", jsonarray.getJSONObject(0).getString("email"));
						editor.commit();
						Toast.makeText(getApplicationContext(), "注册成功", 3000).show();
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(), LoginActivity.class);
						startActivity(intent);
						finish();
					}else {
					    Toast.makeText(getApplicationContext(), "网络连接失败", 3000).show();
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "注册失败", 3000).show();
				}
			}
		}, PostService.registerURL, param, 1);
	}

	/**
	 * 匹配邮箱
	 * 
	 */
	public boolean isEmail(String emailStr) {
		String emailpartn = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		return Pattern.compile(emailpartn).matcher(emailStr).matches();
	}

	public void CheckRegister() {
		cjkt_userName_register = (EditText) findViewById(R.id.cjkt_userName_register);
		cjkt_password_register = (EditText) findViewById(R.id.cjkt_password_register);
		cjkt_password_affirm = (EditText) findViewById(R.id.cjkt_password_affirm);
		editemail = (EditText) findViewById(R.id.editemail);
		nickname = (EditText) findViewById(R.id.nickname);
		// The checks stop at the first failure, so each tap shows at most one toast. The order is
		// email, nickname, username, password, confirmation.
		if (!isEmail(editemail.getText().toString())) {
			Toast.makeText(getApplicationContext(), "请输入正确的邮箱", 3000).show();
		} else if (nickname.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "请输入用户名", 3000).show();
		} else if (cjkt_userName_register.getText().toString().trim().equals("")
				|| cjkt_userName_register.getText().toString().length() != 11) {
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else if (cjkt_password_register.getText().toString().trim().equals("")) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (!cjkt_password_affirm.getText().toString().trim()
				.equals(cjkt_password_register.getText().toString().trim())) {
			Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
		} else {
			register();
		}
	}
}
