/*
 * Checks the featured teacher list and a teacher's conference list, waiting on laid-out child
 * counts because rows appear only after setup. Each conference row's action button reflects the
 * conference state. 直播 starts the player with a stream url, 预约 books and counts up, 已满 is
 * disabled, and 辅导 opens the tutoring app. Booking without a login shows a toast and starts the
 * login screen.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.school.cjktAndroid.activity.LoginActivity;
import com.school.cjktAndroid.activity.NewTeacherDetailActivity;
import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.activity.TeacherItemActivity;
import com.school.cjktAndroid.activity.VlcVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Featured teachers and a teacher's conferences with their booking buttons. */
public class TeacherConferenceTest extends AppTestBase {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** A teacher's conference list, as the featured list opens it, once its rows are shown. */
	private static ListView conferences(int teacher, int rows) {
		Intent intent = new Intent(app(), TeacherItemActivity.class).putExtra("id", teacher);
		ListView list = Robolectric.buildActivity(TeacherItemActivity.class, intent).setup().get().findViewById(R.id.list);
		// Counting laid-out children rather than adapter items waits until the rows are actually
		// on screen to click.
		waitFor(() -> list.getChildCount() == rows);
		return list;
	}

	@Test
	public void featuredTeachersOpenTheirConferences() {
		Intent intent = new Intent(app(), NewTeacherDetailActivity.class).putExtra("idname", 0);
		NewTeacherDetailActivity screen = Robolectric.buildActivity(NewTeacherDetailActivity.class, intent).setup().get();
		ListView list = screen.findViewById(R.id.list);
		waitFor(() -> list.getChildCount() == 4);
		assertEquals("王老师", text(list.getChildAt(0), R.id.teacher_txt1));
		assertEquals("市级物理骨干教师，善于用实验讲解力学。", text(list.getChildAt(2), R.id.teacher_txt2));
		// The third row's teacher id, 103, is what the conference screen must be opened with.
		shadowOf(list).performItemClick(2);
		Intent next = nextStarted();
		assertEquals(TeacherItemActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(103, next.getIntExtra("id", -1));
	}

	@Test
	public void withoutIdnameNothingLoads() {
		NewTeacherDetailActivity screen = Robolectric.buildActivity(NewTeacherDetailActivity.class).setup().get();
		// Without the idname extra the screen only toasts a network message and never sets an
		// adapter.
		assertEquals("请检查网络状态", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) screen.findViewById(R.id.list)).getAdapter());
	}

	@Test
	public void bookConferenceOnceThenAlreadyBooked() throws Exception {
		logInAsNewUser();
		// 王老师: his running public class, a VIP one to book, a full public one
		ListView list = conferences(101, 3);
		assertEquals("初二数学公开课", text(list.getChildAt(0), R.id.id));
		assertEquals("公开课", text(list.getChildAt(0), R.id.type_txt));
		assertEquals("VIP", text(list.getChildAt(1), R.id.type_txt));
		assertTrue(text(list.getChildAt(1), R.id.starttime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d------\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		String label = text(list.getChildAt(1), R.id.appf_txt);
		// The count is parsed out of the label, so the test holds whatever bookings earlier runs
		// left.
		int booked = Integer.parseInt(label.replaceAll("\\D", ""));
		assertEquals("预约(" + booked + ")", label);

		list.getChildAt(1).findViewById(R.id.appf_txt).performClick();
		waitForToast("预约成功");
		// After a successful booking the row is refreshed with the count one higher.
		waitFor(() -> text(list.getChildAt(1), R.id.appf_txt).equals("预约(" + (booked + 1) + ")"));
		list.getChildAt(1).findViewById(R.id.appf_txt).performClick();
		// A second tap by the same user is refused.
		waitForToast("已经预约");
	}

	@Test
	public void fullStartedAndLoggedOutButtons() {
		ListView list = conferences(101, 3);
		View full = list.getChildAt(2).findViewById(R.id.appf_txt);
		assertEquals("已满(8)", ((TextView) full).getText().toString());
		assertFalse(full.isEnabled());
		// the full row's view, recycled for the open VIP class, can book again
		View recycled = list.getAdapter().getView(1, list.getChildAt(2), list).findViewById(R.id.appf_txt);
		// getView handed back the same recycled view, so the disabled state of the full row must
		// be reset for an open one.
		assertEquals(full, recycled);
		assertTrue(recycled.isEnabled());

		View live = list.getChildAt(0).findViewById(R.id.appf_txt);
		assertEquals("直播", ((TextView) live).getText().toString());
		live.performClick();
		Intent player = nextStarted();
		assertEquals(VlcVideoActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("rtmp://203.0.113.10/oflaDemo/livestream", player.getStringExtra("url"));

		// This test never logs in, so tapping the VIP row's button asks for a login first.
		list.getChildAt(1).findViewById(R.id.appf_txt).performClick();
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// 李老师's VIP class has begun: 辅导 opens the tutoring app
		View tutoring = conferences(102, 2).getChildAt(0).findViewById(R.id.appf_txt);
		assertEquals("辅导", ((TextView) tutoring).getText().toString());
		ComponentName tutor = installTutoringApp();
		tutoring.performClick();
		assertEquals(tutor, nextStarted().getComponent());
	}
}
