/*
 * Exercises booking from the front page to a teacher's detail. The booking type sets a class
 * index, the date and subject screen adds a subject index and the picked day as milliseconds, and
 * the teacher list filters on all three. Helpers open the list or the date and subject screen with
 * given extras and read the names the list shows. They also read the three wheels of the date
 * picker dialog. Grid items are reached by visible child position, which equals the item index
 * only while the grid is unscrolled.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.school.cjktAndroid.activity.ForumActivity;
import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.activity.SettingActivity;
import com.school.cjktAndroid.activity.ShouyeActivity;
import com.school.cjktAndroid.activity.SubjectActivity;
import com.school.cjktAndroid.activity.TeacherActivity;
import com.school.cjktAndroid.activity.TeacherCategoryActivity;
import com.school.cjktAndroid.activity.TeacherDetailActivity;
import com.school.cjktAndroid.activity.TeacherListviewActivity;
import com.school.cjktAndroid.activity.VlcVideoActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Front page, booking type, date and subject, teacher list, teacher detail. */
public class TeacherBookingTest extends LocalTestBase {

	private static TeacherListviewActivity openList(Intent intent) {
		return Robolectric.buildActivity(TeacherListviewActivity.class, intent).setup().get();
	}

	/**
	 * classTxt supplies the screen's label; classIndex is what the screen forwards to the list.
	 */
	private static TeacherActivity teacher(int classIndex) {
		return Robolectric.buildActivity(TeacherActivity.class,
				new Intent().putExtra("classIndex", classIndex).putExtra("classTxt", "VIP辅导")).setup().get();
	}

	/** Names of the teachers listed, or null when the empty text shows. */
	private static List<String> listed(TeacherListviewActivity screen) {
		ListView list = (ListView) screen.findViewById(R.id.teacher_listview);
		View empty = screen.findViewById(R.id.teacher_listview_txt);
		// Neither state need be ready right after setup, so the check waits for one of them.
		waitFor(() -> list.getAdapter() != null || empty.getVisibility() == View.VISIBLE);
		// A null adapter after the wait means the empty text is showing; null rather than an empty
		// list lets callers compare with null.
		if (list.getAdapter() == null) {
			return null;
		}
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built through the adapter with no recycled view, so names are read
			// without laying the list out.
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.teacher_txt1)).getText().toString());
		}
		return names;
	}

	private static NumberPicker[] openPicker(TeacherActivity screen) {
		screen.findViewById(R.id.button1).performClick();
		// The picker dialog's custom view holds year, month and day wheels, returned in that
		// order.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		return new NumberPicker[] { dialog.findViewById(R.id.year), dialog.findViewById(R.id.month),
				dialog.findViewById(R.id.day) };
	}

	private static void assertPicker(NumberPicker[] wheels, int year, int month, int day) {
		assertEquals(year, wheels[0].getValue());
		assertEquals(month, wheels[1].getValue());
		assertEquals(day, wheels[2].getValue());
	}

	@Test
	public void frontPageButtonsOpenTheirScreens() {
		ShouyeActivity front = Robolectric.buildActivity(ShouyeActivity.class).setup().get();
		front.findViewById(R.id.shouye_imgbtn_01).performClick();
		started(SubjectActivity.class);
		front.findViewById(R.id.shouye_imgbtn_02).performClick();
		started(TeacherActivity.class);
		front.findViewById(R.id.shouye_imgbtn_03).performClick();
		started(ForumActivity.class);
		front.findViewById(R.id.shouye_imgbtn_04).performClick();
		started(SettingActivity.class);
	}

	@Test
	public void bookingTypeOpensDateAndSubjectWithItsClass() {
		TeacherCategoryActivity types = Robolectric.buildActivity(TeacherCategoryActivity.class).setup().get();
		int[] rows = { R.id.teacher_category_txt1, R.id.teacher_category_txt2, R.id.teacher_category_txt3 };
		String[] labels = { "VIP辅导", "公开课", "线下课" };
		for (int i = 0; i < 3; i++) {
			types.findViewById(rows[i]).performClick();
			TeacherActivity next = follow(TeacherActivity.class);
			// Rows pass their 0-based position as classIndex: the first row gives 0, the third 2.
			assertEquals(i, next.getIntent().getIntExtra("classIndex", -1));
			assertEquals(labels[i], ((TextView) next.findViewById(R.id.title)).getText().toString());
		}
	}

	@Test
	public void pickedDateAndSubjectGoToTheList() {
		TeacherActivity screen = teacher(2);
		NumberPicker[] wheels = openPicker(screen);
		wheels[0].setValue(2026);
		// The month wheel is 1-based: wheel value 1 becomes Calendar month 0 in the extra checked
		// below.
		wheels[1].setValue(1);
		wheels[2].setValue(5);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("2026年1月5日", ((TextView) screen.findViewById(R.id.inputDatetime)).getText().toString());
		GridView subjects = (GridView) screen.findViewById(R.id.subjects_grid);
		// Position 4 is the fifth subject, and child 4 is that item only because nothing has
		// scrolled.
		subjects.performItemClick(subjects.getChildAt(4), 4, 4);
		View picked = subjects.getChildAt(4), other = subjects.getChildAt(0);
		assertTrue(picked.isSelected() && !other.isSelected());
		// Selection also changes the item's background colour, read from the current state
		// drawable.
		assertNotEquals(((ColorDrawable) other.getBackground().getCurrent()).getColor(),
				((ColorDrawable) picked.getBackground().getCurrent()).getColor());
		screen.findViewById(R.id.cjkt_msyy_btn).performClick();
		Intent list = started(TeacherListviewActivity.class);
		assertEquals(2, list.getIntExtra("classIndex", -1));
		assertEquals(4, list.getIntExtra("subjectIndex", -1));
		// index carries the picked day at local midnight, built with Calendar's 0-based month.
		assertEquals(new GregorianCalendar(2026, 0, 5).getTimeInMillis(), list.getLongExtra("index", 0));
	}

	/**
	 * A screen 260dp high cannot fit all nine subjects, so picking the last one needs a scrolled
	 * grid.
	 */
	@Test
	@Config(qualifiers = "w320dp-h260dp")
	public void subjectPickedOnAShortScrolledGrid() {
		TeacherActivity screen = teacher(0);
		GridView subjects = (GridView) screen.findViewById(R.id.subjects_grid);
		// Selecting the ninth item scrolls the grid; idle lets the layout pass run before children
		// are read.
		subjects.setSelection(8);
		idle();
		int first = subjects.getFirstVisiblePosition();
		assertTrue("scrolled, not every subject on screen", first > 0 && subjects.getChildCount() < 9);
		// Children are offset by the first visible position: with first equal to 3, item 8 is
		// child 5.
		View last = subjects.getChildAt(8 - first);
		subjects.performItemClick(last, 8, 8);
		// Child 0 now holds some later item, which must stay unselected.
		assertTrue(last.isSelected() && !subjects.getChildAt(0).isSelected());
		screen.findViewById(R.id.cjkt_msyy_btn).performClick();
		assertEquals(8, started(TeacherListviewActivity.class).getIntExtra("subjectIndex", -1));
	}

	@Test
	public void datePickerStartsFromTheFieldOrToday() {
		TeacherActivity screen = teacher(0);
		TextView field = (TextView) screen.findViewById(R.id.inputDatetime);
		Calendar now = Calendar.getInstance();
		// Calendar months are 0-based while the field and the wheels are 1-based, hence the plus
		// one.
		int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, day = now.get(Calendar.DAY_OF_MONTH);
		assertEquals(year + "年" + month + "月" + day + "日", field.getText().toString());
		assertPicker(openPicker(screen), year, month, day);

		field.setText("2024年2月29日"); // as the picker writes it, parsed back
		assertPicker(openPicker(screen), 2024, 2, 29);
		field.setText("2024年02月30日"); // no such day: today
		assertPicker(openPicker(screen), year, month, day);
	}

	@Test
	public void todaysTeachersOfClassAndSubjectAreListed() {
		TeacherActivity screen = teacher(0);
		GridView subjects = (GridView) screen.findViewById(R.id.subjects_grid);
		subjects.performItemClick(subjects.getChildAt(1), 1, 1); // 数学
		screen.findViewById(R.id.cjkt_msyy_btn).performClick();
		TeacherListviewActivity list = openList(started(TeacherListviewActivity.class));
		assertEquals(List.of("刘老师", "李老师"), listed(list));
		ListView rows = (ListView) list.findViewById(R.id.teacher_listview);
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		started(TeacherDetailActivity.class);
	}

	@Test
	public void listFiltersByClassSubjectAndDate() {
		// Midnight today in local time, the same value the date screen sends for today.
		long today = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
				Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
		// Each case is class, subject, day and expected names; changing one of them from the first
		// case empties the list, the day by going back 86400000 ms, one day.
		Object[][] cases = { { 1, 4, today, List.of("王老师") }, { 2, 4, today, null }, { 1, 5, today, null },
				{ 1, 4, today - 86400000L, null } };
		for (Object[] c : cases) {
			Intent intent = new Intent().putExtra("classIndex", (int) c[0]).putExtra("subjectIndex", (int) c[1])
					.putExtra("index", (long) c[2]);
			assertEquals(c[3], listed(openList(intent)));
		}
	}

	@Test
	public void detailBooksTutorsAndPlays() {
		TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class).setup().get();
		Button book = (Button) detail.findViewById(R.id.teacher_button);
		book.performClick();
		// The booking button swaps its label on each click.
		assertEquals("取消预约", book.getText().toString());
		book.performClick();
		assertEquals("预约", book.getText().toString());

		detail.findViewById(R.id.teacherplay_button).performClick();
		assertTrue(started(VlcVideoActivity.class).getStringExtra("url").startsWith("rtmp://"));

		detail.findViewById(R.id.teacherchat_button).performClick();
		assertNull("no tutoring app: nothing starts", nextStarted());
		// Once a tutoring app is installed, the same button starts that app's component.
		ComponentName tutor = installTutoringApp();
		detail.findViewById(R.id.teacherchat_button).performClick();
		assertEquals(tutor, nextStarted().getComponent());
	}
}
