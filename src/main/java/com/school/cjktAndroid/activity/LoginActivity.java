/*
 * Signs a user in against the server and stores the returned account fields for the rest of the
 * app. onCreate binds the views and, only when NetworkUtil reports a connection, wires the buttons
 * and prefills saved credentials. The login button leads through onClick to login(), whose
 * callback parses the reply and either shows an error or saves the account and moves to
 * IndexActivity. The guest entry skips the server and only marks islogin before opening
 * IndexActivity. The remlogin key written after a successful login decides whether the next
 * onCreate prefills the fields.
 */
package com.school.cjktAndroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.school.cjktAndroid.base.BaseActivity;
import com.school.cjktAndroid.base.MyApplication;
import com.school.cjktAndroid.util.JsonObjectLister;
import com.school.cjktAndroid.util.NetworkUtil;
import com.school.cjktAndroid.util.PostService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("ShowToast")
public class LoginActivity extends BaseActivity implements View.OnClickListener{

	private EditText userName;
	private EditText password;
	private TextView cjkt_login;
	private TextView cjkt_register;
	private ImageView img_right;
	private TextView youkev;
	private CheckBox check_rem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		MyApplication.getInstance().addActivity(this);
		userName = (EditText) findViewById(R.id.cjkt_userName);
		password = (EditText) findViewById(R.id.cjkt_password);
		cjkt_login = (TextView) findViewById(R.id.cjkt_login);
		cjkt_register = (TextView) findViewById(R.id.cjkt_register);
		img_right = (ImageView) findViewById(R.id.img_right);
		youkev = (TextView) findViewById(R.id.youke);
		check_rem=(CheckBox) findViewById(R.id.check_rem);
		boolean networkState = NetworkUtil.detect(this);
		// Without a connection no listener is attached, so every button stays inert until the
		// activity is created again; only a toast explains why.
		if (networkState) {
			img_right.setOnClickListener(this);
			cjkt_register.setOnClickListener(this);
			cjkt_login.setOnClickListener(this);
			// Prefill uses the username and password keys that login() writes, so the fields show
			// the values the server returned, not necessarily what was typed.
			if (sp.getBoolean("remlogin", false)) {
				userName.setText(sp.getString("username", ""));
				password.setText(sp.getString("password", ""));
			}
			youkev.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					editor.putString("islogin", "true");
					editor.commit();
					startActivity(new Intent(getApplicationContext(),
							IndexActivity.class));
				}
			});

		} else {
			Toast.makeText(getApplicationContext(), "请检查网络状态", Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public void doBack(View view) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The right-hand image and the register text both open RegisterActivity.
		case R.id.img_right:
			startActivity(new Intent(getApplicationContext(),
					RegisterActivity.class));
			break;
		case R.id.cjkt_register:
			startActivity(new Intent(getApplicationContext(),
					RegisterActivity.class));
			break;
		case R.id.cjkt_login:
			// Both fields must be non-empty; otherwise the error toast shows and no request is
			// sent.
			if ((!userName.getText().toString().equals(""))
					&& (!password.getText().toString().equals(""))) {
				login();
			} else {
				Toast.makeText(getApplicationContext(), "用户名或密码错误", 3000)
						.show();
			}
			break;
		}
	}

	/**
	 * Sends the typed username and password to PostService.loginURL through getJsonArray; only the
	 * Stringlist callback does any work.
	 */
	private void login() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userName.getText().toString());
		params.put("password", password.getText().toString());
		getJsonArray(new JsonObjectLister() {

			@Override
			public void jsonArray(JSONArray response) {
			}

			// 重写StringList回调方法
			@Override
			public void Stringlist(String response) {

				JSONArray json;
				try {
					// Only the first element of the reply array is read; a userid of 0 means
					// rejection, and any other value is treated as a logged-in account.
					json = new JSONArray(response);
					if (json.getJSONObject(0).getInt("userid") == 0) {// 错误返回：用户名或密码不对
						Toast.makeText(getApplicationContext(), "登陆失败", 3000)
								.show();
					} else {
						editor.putString("username",
								json.getJSONObject(0).getString("username"));
						editor.putString("password",
								json.getJSONObject(0).getString("password"));
						// veripassword keeps the text the user typed, separate from the password
						// value the server returned.
						editor.putString("veripassword", password.getText().toString());
						editor.putInt("userid",
								json.getJSONObject(0).getInt("userid"));
						editor.putInt(
								"usergroupid",
								json.getJSONObject(0).getInt("usergroupid"));
						editor.putString("nickname",
								json.getJSONObject(0).getString("nickname"));
						editor.putString("email", json.getJSONObject(0)
								.getString("email"));
						editor.putString("logintrue", "true");
						editor.putString("islogin", "true");
						// The checkbox decides whether the next launch prefills the fields.
						if(check_rem.isChecked()){
							editor.putBoolean("remlogin", true);
						} else {
							editor.putBoolean("remlogin", false);
						}
						// Commit happens before IndexActivity starts so the next screen reads the
						// new account values.
						editor.commit();
						// Failures while starting IndexActivity or showing the toast are ignored,
						// so finish() still removes the login screen from the back stack.
						try {
							startActivity(new Intent(getApplicationContext(),
									IndexActivity.class));
							Toast.makeText(getApplicationContext(), "登陆成功", 3000)
									.show();
						} catch (Exception e) {

						}
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// 不是JSON数组：服务器答"false"为登陆失败，其余按网络连接失败
					if (response.equals("false")) {
						Toast.makeText(getApplicationContext(), "登陆失败", 3000)
								.show();
					} else {
						Toast.makeText(getApplicationContext(), "网络连接失败",
								3000).show();
					}
				}
			}
		}, PostService.loginURL, params, 2);
	}
}
