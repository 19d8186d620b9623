/*
 * Covers the settings screen, the profile view and edit screens, feedback, about and the user's
 * space. Small helpers read and type TextView text and read the newest toast. loggedInScreens
 * writes a logged-in user into the shared preferences and opens two more screens, so logout can be
 * checked to empty the preferences and finish every open screen, not only the one that logged out.
 * Profile data travels through the ACache entry detailsTxt: values saved there are what the
 * details screen shows again, and a failed validation leaves it absent.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.school.cjktAndroid.activity.AboutAuActivity;
import com.school.cjktAndroid.activity.CompileActivity;
import com.school.cjktAndroid.activity.FeedbackActivity;
import com.school.cjktAndroid.activity.MainActivity;
import com.school.cjktAndroid.activity.MySpaceActivity;
import com.school.cjktAndroid.activity.PersonalDetailsActivity;
import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.activity.SettingActivity;
import com.school.cjktAndroid.activity.ShouyeActivity;
import com.school.cjktAndroid.util.ACache;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Settings, profile, feedback, about, my space. */
public class SettingsTest extends LocalTestBase {

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Clicks save and returns the toast it raised, so each validation step is identified by its
	 * message.
	 */
	private static String save(CompileActivity edit) {
		edit.findViewById(R.id.details_compile_save).performClick();
		return toast();
	}

	private static Activity[] loggedInScreens() {
		// commit writes synchronously, so screens built right afterwards already see the logged-in
		// user.
		prefs().edit().putString("logintrue", "1").putInt("userid", 7).putString("nickname", "小明")
				.putString("email", "xm@example.com").commit();
		return new Activity[] { Robolectric.buildActivity(MainActivity.class).setup().get(),
				Robolectric.buildActivity(ShouyeActivity.class).setup().get() };
	}

	private static void assertLoggedOut(Activity... screens) {
		// Logout must empty the preferences entirely, not only remove the login flag.
		assertTrue(prefs().getAll().isEmpty());
		for (Activity screen : screens) {
			// The class name labels which screen stayed open when the check fails.
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}

	@Test
	public void settingsRowsOpenTheirScreens() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("系统设置", text(settings, R.id.title));
		settings.findViewById(R.id.cjkt_personal_details).performClick();
		started(PersonalDetailsActivity.class);
		settings.findViewById(R.id.cjkt_yijianfankui).performClick();
		started(FeedbackActivity.class);
		settings.findViewById(R.id.cjkt_guanyuwomen).performClick();
		started(AboutAuActivity.class);
	}

	@Test
	public void clearCacheEmptiesTheCacheOnlyWhenConfirmed() {
		// Any stored value makes the key non-null, so an empty list is enough to tell a cleared
		// cache from an untouched one.
		ACache.get(app()).put("detailsTxt", new ArrayList<String>());
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.cjkt_qinglihuancun).performClick();
		// Cancelling must leave the cache as it was; only the positive button clears it.
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertNotNull(ACache.get(app()).getAsObject("detailsTxt"));
		settings.findViewById(R.id.cjkt_qinglihuancun).performClick();
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertNull(ACache.get(app()).getAsObject("detailsTxt"));
		assertEquals("清理缓存成功", toast());
	}

	@Test
	public void logoutClearsPrefsAndClosesEveryScreen() {
		Activity[] screens = loggedInScreens();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.cjkt_logout).performClick();
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertLoggedOut(screens[0], screens[1], settings);
	}

	@Test
	public void profileEditedIsSavedAndShownAgain() {
		PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
		assertEquals("", text(details, R.id.cjkt_details_txt1));
		// On the details screen this button opens the editor and finishes the details screen.
		details.findViewById(R.id.details_compile_save).performClick();
		assertTrue(details.isFinishing());
		CompileActivity edit = follow(CompileActivity.class);
		type(edit, R.id.cjkt_details_txt1, "小明");
		edit.findViewById(R.id.female).performClick();
		type(edit, R.id.cjkt_details_txt3, "二中");
		type(edit, R.id.cjkt_details_txt4, "xm@example.com");
		type(edit, R.id.cjkt_details_txt5, "13800138000");
		assertEquals("保存成功", save(edit));
		assertTrue(edit.isFinishing());

		// Saving finished the editor and reopened details, which now reads back every saved value.
		details = follow(PersonalDetailsActivity.class);
		assertEquals("小明", text(details, R.id.cjkt_details_txt1));
		// The female radio choice is stored and shown as the text 女.
		assertEquals("女", text(details, R.id.cjkt_details_txt2));
		assertEquals("二中", text(details, R.id.cjkt_details_txt3));
		assertEquals("xm@example.com", text(details, R.id.cjkt_details_txt4));
		assertEquals("13800138000", text(details, R.id.cjkt_details_txt5));
		details.findViewById(R.id.details_compile_save).performClick();
		edit = follow(CompileActivity.class);
		assertEquals("二中", text(edit, R.id.cjkt_details_txt3));
		// The editor also loads the stored profile, radio choice included.
		assertTrue(((RadioButton) edit.findViewById(R.id.female)).isChecked());
	}

	@Test
	public void profileChecksNameSchoolEmailAndMobile() {
		CompileActivity edit = Robolectric.buildActivity(CompileActivity.class).setup().get();
		// Checks run in field order, name, school, email, mobile, and the first failure stops the
		// save with its own toast.
		assertEquals("姓名不能为空", save(edit));
		type(edit, R.id.cjkt_details_txt1, "小明");
		assertEquals("学校不能为空", save(edit));
		type(edit, R.id.cjkt_details_txt3, "二中");
		assertEquals("邮箱不正确", save(edit));
		// An address without a dot in the domain is still refused.
		type(edit, R.id.cjkt_details_txt4, "xm@example");
		assertEquals("邮箱不正确", save(edit));
		type(edit, R.id.cjkt_details_txt4, "xm@example.com");
		assertEquals("联系方式错误", save(edit));
		// Ten digits, one short of a mobile number, is refused.
		type(edit, R.id.cjkt_details_txt5, "1380013800");
		assertEquals("联系方式错误", save(edit));
		// No failed check wrote the profile or started another screen.
		assertNull(ACache.get(app()).getAsObject("detailsTxt"));
		assertNull(nextStarted());
	}

	@Test
	public void feedbackIsSentAndFieldsCleared() {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		type(feedback, R.id.feedback_txt, "题目太少");
		type(feedback, R.id.feedback_phone_txt, "13800138000");
		feedback.findViewById(R.id.feedback_sf).performClick();
		assertEquals("发送成功", toast());
		assertEquals("", text(feedback, R.id.feedback_txt));
		assertEquals("", text(feedback, R.id.feedback_phone_txt));
	}

	@Test
	public void feedbackChecksContentPhoneAndMobileNumber() {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		feedback.findViewById(R.id.feedback_sf).performClick();
		assertEquals("意见内容不能为空", toast());
		type(feedback, R.id.feedback_txt, "题目太少");
		feedback.findViewById(R.id.feedback_sf).performClick();
		assertEquals("联系方式不能为空", toast());
		// Eleven digits pass the empty check but fail the mobile format because the number starts
		// with 2.
		type(feedback, R.id.feedback_phone_txt, "23800138000");
		feedback.findViewById(R.id.feedback_sf).performClick();
		assertEquals("手机号码错误", toast());
		// A refused send keeps the content the user typed.
		assertEquals("题目太少", text(feedback, R.id.feedback_txt));
	}

	@Test
	public void aboutShowsVersionAndOpensTheSite() {
		AboutAuActivity about = Robolectric.buildActivity(AboutAuActivity.class).setup().get();
		assertEquals("Version1.0", text(about, R.id.about_version_txt));
		about.findViewById(R.id.cjkt_guanfangwangzhi).performClick();
		Intent site = nextStarted();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		// The site row opens a VIEW intent whose data is the configured address.
		assertEquals("http://localhost", site.getDataString());
	}

	@Test
	public void mySpaceShowsTheUserAndExitLogsOut() {
		// Without a login both the name and the id fields show the guest label.
		MySpaceActivity guest = Robolectric.buildActivity(MySpaceActivity.class).setup().get();
		assertEquals("游客", text(guest, R.id.name));
		assertEquals("游客", text(guest, R.id.userid));
		Activity[] screens = loggedInScreens();
		MySpaceActivity space = Robolectric.buildActivity(MySpaceActivity.class).setup().get();
		assertEquals("邮箱:xm@example.com", text(space, R.id.myemail));
		assertEquals("小明", text(space, R.id.name));
		assertEquals("7", text(space, R.id.userid));
		// The logged-in space lists three rows.
		assertEquals(3, ((ListView) space.findViewById(R.id.list)).getAdapter().getCount());
		// Exit on the space screen logs out in the same way as the settings dialog.
		click(space, "退出登录");
		assertLoggedOut(screens[0], screens[1], space);
	}
}
