/*
 * Drives RegisterActivity from the login screen's register link. One test registers an unused
 * phone-number name and returns to login; the other walks through the form's checks and then a
 * name already taken. fill sets all five fields and presses the register button, so each call is
 * one submit.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.school.cjktAndroid.activity.LoginActivity;
import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register, opened from the login screen's register link. */
public class RegisterTest extends AppTestBase {

	private static RegisterActivity open() {
		// Opened through the link, so the test also checks that LoginActivity starts
		// RegisterActivity.
		Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.cjkt_register).performClick();
		Intent intent = nextStarted();
		assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
	}

	private static void fill(Activity a, String name, String email, String nickname, String password, String again) {
		((EditText) a.findViewById(R.id.cjkt_userName_register)).setText(name);
		((EditText) a.findViewById(R.id.editemail)).setText(email);
		((EditText) a.findViewById(R.id.nickname)).setText(nickname);
		((EditText) a.findViewById(R.id.cjkt_password_register)).setText(password);
		((EditText) a.findViewById(R.id.cjkt_password_affirm)).setText(again);
		// Every fill ends in a submit, so each call below triggers the form's checks.
		a.findViewById(R.id.cjkt_register_btn).performClick();
	}

	@Test
	public void registerKeepsNewUserAndReturnsToLogin() {
		RegisterActivity register = open();
		// With nanoTime % 1_000_000_000 equal to 123456789, the name is 13123456789, so each run
		// gets a fresh phone-number-like name.
		String name = String.valueOf(13_000_000_000L + System.nanoTime() % 1_000_000_000L);
		fill(register, name, "new@example.com", "新同学", "secret", "secret");

		waitForToast("注册成功");
		assertEquals(name, prefs().getString("username", ""));
		// The new id is only checked to be at least 105, so any id the server hands out above that
		// passes.
		assertTrue(prefs().getInt("userid", 0) >= 105);
		assertEquals("新同学", prefs().getString("nickname", ""));
		assertEquals("new@example.com", prefs().getString("email", ""));
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// Success starts LoginActivity and finishes the register screen.
		assertTrue(register.isFinishing());
	}

	@Test
	public void formChecksAndTakenName() {
		RegisterActivity register = open();
		fill(register, "13912345678", "not-an-email", "昵称", "pw", "pw");
		// Local checks show their toasts at once, before any request is sent. Each bad field is
		// tried while the other fields are valid.
		assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
		fill(register, "13912345678", "a@example.com", "", "pw", "pw");
		// An empty nickname field yields 请输入用户名.
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		fill(register, "1391234567", "a@example.com", "昵称", "pw", "pw"); // ten digits
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		fill(register, "13912345678", "a@example.com", "昵称", "pw", "other");
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

		fill(register, "13800138000", "a@example.com", "昵称", "pw", "pw"); // a seeded user's
		// The server refuses the taken name, so no userid is stored, nothing starts and the screen
		// stays open.
		waitForToast("注册失败");
		assertFalse(prefs().contains("userid"));
		assertNull(nextStarted());
		assertFalse(register.isFinishing());
	}
}
