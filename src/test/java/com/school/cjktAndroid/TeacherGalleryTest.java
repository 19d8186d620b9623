/*
 * Tests the teacher gallery: the teachers of the category stored in preferences, the selected
 * teacher's details and counters, booking, liking and popularity. open builds the screen and waits
 * for both the adapter and the detail text, since data arrives after setup. The screen and gallery
 * fields are reassigned on each open and read by every helper. Counter labels hold the number on
 * their first line, which count parses, so tests can expect the previous value plus one after a
 * vote.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.school.cjktAndroid.activity.LoginActivity;
import com.school.cjktAndroid.activity.NewActivity;
import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.activity.VlcVideoActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Teachers gallery, like and popularity, booking from the gallery (NewActivity, tab 主页). */
public class TeacherGalleryTest extends AppTestBase {

	private NewActivity screen;
	private Gallery gallery;

	/** Opens the gallery and waits until the teachers are in and the first one is shown. */
	private void open() {
		screen = Robolectric.buildActivity(NewActivity.class).setup().get();
		gallery = screen.findViewById(R.id.Gallery01);
		// Waiting on the detail text as well ensures the first teacher's data is bound, not only
		// the list.
		waitFor(() -> gallery.getAdapter() != null && !text(R.id.detiltxt).isEmpty());
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private String selectedName() {
		return ((TextView) gallery.getSelectedView().findViewById(R.id.lefttext)).getText().toString();
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
	}

	private static int count(String label) {
		// A label of 20 then a newline then 点赞 gives 20.
		return Integer.parseInt(label.split("\n")[0]);
	}

	@Test
	public void galleryShowsTeachersOfCategory() throws Exception {
		// Category 1 selects a different set of teachers from the default category 0 used by the
		// other tests.
		prefs().edit().putString("teacher_category1", "1").commit();
		open();
		assertEquals(2, gallery.getAdapter().getCount());
		assertEquals("张老师", selectedName());
		assertEquals("市级物理骨干教师，善于用实验讲解力学。", text(R.id.detiltxt));
		assertEquals("20\n点赞", text(R.id.zambia));
		assertEquals("45\n人气", text(R.id.ridicule));
		assertEquals("5\n已授课", text(R.id.teaching));
		// "name:start---end", the seed's hour-long conference starting in a day
		String[] times = text(R.id.detxt1).split(":", 2)[1].split("---");
		assertEquals("物理力学VIP冲刺", text(R.id.detxt1).split(":")[0]);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long start = format.parse(times[0]).getTime();
		// End minus start must be exactly one hour, 3600000 ms.
		assertEquals(3600_000, format.parse(times[1]).getTime() - start);
		// Start lies within ten minutes of one day from now, allowing for time spent before and
		// during the test.
		assertTrue(Math.abs(start - System.currentTimeMillis() - 86400_000) < 600_000);
		// the photo the server serves (96 px) replaces the 48 px placeholder
		ImageView photo = gallery.getSelectedView().findViewById(R.id.glimg);
		// The photo replaces the placeholder only later, so each try advances the main looper
		// before checking the bitmap width.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // Volley's image batching delay
			return photo.getDrawable() instanceof BitmapDrawable
					&& ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 96;
		});

		// Selecting another item rebinds every detail field to that teacher.
		gallery.setSelection(1);
		waitFor(() -> selectedName().equals("陈老师"));
		assertEquals("语文特级教师，主讲阅读理解与作文。", text(R.id.detiltxt));
		assertEquals("5\n点赞", text(R.id.zambia));
		assertEquals("9\n人气", text(R.id.ridicule));
		assertEquals("0\n已授课", text(R.id.teaching));
		assertTrue(text(R.id.detxt1).startsWith("语文阅读公开课:"));
	}

	@Test
	public void runningConferenceOpensPlayer() {
		open(); // category 0: 王老师 first, his conference began half an hour ago
		assertEquals("王老师", selectedName());
		assertEquals("直播已开始，请点击进入...", text(R.id.detxt1));
		click(R.id.detxt1);
		Intent player = nextStarted();
		assertEquals(VlcVideoActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("rtmp://203.0.113.10/oflaDemo/livestream", player.getStringExtra("url"));

		gallery.setSelection(1); // 李老师's class starts in two hours: no longer red, nothing to open
		waitFor(() -> selectedName().equals("李老师"));
		assertTrue(text(R.id.detxt1).startsWith("英语语法VIP辅导:"));
		// A class not yet running keeps a colour other than red, and tapping it opens nothing.
		assertNotEquals(Color.RED, ((TextView) screen.findViewById(R.id.detxt1)).getCurrentTextColor());
		click(R.id.detxt1);
		assertNull(nextStarted());
	}

	@Test
	public void likeAndPopularityOncePerUser() throws Exception {
		logInAsNewUser();
		open();
		gallery.setSelection(1); // votes go to the teacher picked, who stays picked after the reload
		waitFor(() -> selectedName().equals("李老师"));
		// Counts are read first because earlier votes may already have raised them.
		int good = count(text(R.id.zambia)), bad = count(text(R.id.ridicule));

		click(R.id.zambia);
		waitForToast("成功");
		waitFor(() -> text(R.id.zambia).equals(good + 1 + "\n点赞"));
		click(R.id.zambia);
		waitForToast("已点赞");

		click(R.id.ridicule);
		waitForToast("成功");
		waitFor(() -> text(R.id.ridicule).equals(bad + 1 + "\n人气"));
		click(R.id.ridicule);
		waitForToast("已加过人气");
		// The refused second votes leave both counts unchanged and the same teacher selected.
		assertEquals(good + 1 + "\n点赞", text(R.id.zambia));
		assertEquals(bad + 1 + "\n人气", text(R.id.ridicule));
		assertEquals("李老师", selectedName());
	}

	@Test
	public void bookFromGalleryOnce() throws Exception {
		logInAsNewUser();
		open();
		click(R.id.btn_yuyue);
		waitForToast("预约成功");
		click(R.id.btn_yuyue);
		waitForToast("已预约");
		// another teacher's class is still open to book
		gallery.setSelection(1);
		waitFor(() -> selectedName().equals("李老师"));
		click(R.id.btn_yuyue);
		waitForToast("预约成功");
		// the server too refuses a second booking of the same conference
		prefs().edit().remove("yuyue102").commit();
		click(R.id.btn_yuyue);
		waitForToast("已经预约");
	}

	@Test
	public void likeAndBookingAskForLogin() {
		open();
		// Nothing here logs in, so each of the three actions opens the login screen.
		click(R.id.zambia);
		waitForToast("请先登陆");
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		click(R.id.ridicule);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		click(R.id.btn_yuyue);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
