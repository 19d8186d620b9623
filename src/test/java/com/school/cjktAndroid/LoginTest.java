/*
 * Covers LoginActivity's login with remember-me, its rejections, and guest entry. Results are
 * checked through the shared preferences the screen writes and the next intent it starts. Server
 * answers arrive later, so those toasts are awaited with waitForToast, while local checks are read
 * at once.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.school.cjktAndroid.activity.IndexActivity;
import com.school.cjktAndroid.activity.LoginActivity;
import com.school.cjktAndroid.activity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Login and guest, from the launcher screen. */
public class LoginTest extends AppTestBase {

	private static LoginActivity open() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private static void fill(LoginActivity a, String name, String password) {
		((EditText) a.findViewById(R.id.cjkt_userName)).setText(name);
		((EditText) a.findViewById(R.id.cjkt_password)).setText(password);
	}

	@Test
	public void loginKeepsProfileAndRemembersIt() {
		LoginActivity login = open();
		fill(login, "student1", "123456");
		((CheckBox) login.findViewById(R.id.check_rem)).setChecked(true);
		login.findViewById(R.id.cjkt_login).performClick();

		waitForToast("登陆成功");
		assertEquals("true", prefs().getString("logintrue", ""));
		assertEquals(1, prefs().getInt("userid", 0));
		assertEquals("小明", prefs().getString("nickname", ""));
		assertEquals("student1@example.com", prefs().getString("email", ""));
		// A successful login goes on to IndexActivity and finishes the login screen.
		assertEquals(IndexActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(login.isFinishing());

		// A fresh LoginActivity fills both fields from what the remember box stored.
		LoginActivity again = open();
		assertEquals("student1", ((EditText) again.findViewById(R.id.cjkt_userName)).getText().toString());
		assertEquals("123456", ((EditText) again.findViewById(R.id.cjkt_password)).getText().toString());
	}

	@Test
	public void emptyFieldOrWrongPasswordKeepsNobody() {
		LoginActivity login = open();
		fill(login, "student1", "");
		login.findViewById(R.id.cjkt_login).performClick();
		// Read straight away, because an empty field is rejected before any request is sent.
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());

		fill(login, "student1", "wrong");
		login.findViewById(R.id.cjkt_login).performClick();
		// the server answers a wrong pair with userid 0; the screen stays for another try
		waitForToast("登陆失败");
		// After the server's rejection, no login flag is written and nothing is started.
		assertFalse(prefs().contains("logintrue"));
		assertNull(nextStarted());
		assertFalse(login.isFinishing());
	}

	@Test
	public void guestEntersHome() {
		open().findViewById(R.id.youke).performClick();
		Intent next = nextStarted();
		assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
		// Guest entry sets islogin but not logintrue, so the two flags tell guests apart from
		// logged-in users.
		assertEquals("true", prefs().getString("islogin", ""));
		assertFalse(prefs().contains("logintrue"));
	}
}
