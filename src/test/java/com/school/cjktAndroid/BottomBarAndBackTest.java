/*
 * Drives IndexActivity's bottom bar, the class picker it opens, and the back paths of
 * SettingActivity and TeacherDetailActivity under Robolectric. Each click that starts a screen is
 * checked through started or follow, which take the next started intent. The loops therefore use
 * up one intent per click before making the next click.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.android.volley.NetworkDispatcher;
import android.widget.TextView;

import com.school.cjktAndroid.activity.DialogClass;
import com.school.cjktAndroid.activity.GradeActivity;
import com.school.cjktAndroid.activity.IndexActivity;
import com.school.cjktAndroid.activity.MainActivity;
import com.school.cjktAndroid.activity.MySpaceActivity;
import com.school.cjktAndroid.activity.NewActivity;
import com.school.cjktAndroid.activity.NewTeacherCategoryActivity;
import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.activity.SettingActivity;
import com.school.cjktAndroid.activity.TeacherDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Bottom bar, back button and back swipe; the class picker the bar opens. */
public class BottomBarAndBackTest extends LocalTestBase {

	@Test
	public void bottomBarOpensMainTabsAndMySpace() {
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		// The three arrays are read by the same index: buttons[i] must open MainActivity on tag
		// tags[i], with children[i] as the activity inside that tab.
		int[] buttons = { R.id.radio_button0, R.id.radio_button1, R.id.radio_button4 };
		String[] tags = { "主页", "名师有约", "试题讲解" };
		Class<?>[] children = { NewActivity.class, GradeActivity.class, NewTeacherCategoryActivity.class };
		for (int i = 0; i < 3; i++) {
			index.findViewById(buttons[i]).performClick();
			MainActivity main = follow(MainActivity.class);
			assertEquals(tags[i], main.getTabHost().getCurrentTabTag());
			assertEquals(children[i], main.getCurrentActivity().getClass());
		}
		// Unlike the other buttons, this one starts nothing; only the latest toast changes.
		index.findViewById(R.id.radio_button3).performClick();
		assertEquals("即将开放", ShadowToast.getTextOfLatestToast());
		index.findViewById(R.id.headview).performClick();
		started(MySpaceActivity.class);
		// Opening MySpaceActivity does not finish the home screen.
		assertFalse(index.isFinishing());
	}

	@Test
	public void classPickerHighlightsOneChoiceARowAndCloses() {
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		index.findViewById(R.id.btm).performClick();
		DialogClass picker = follow(DialogClass.class);
		int[] rows = { R.id.classname, R.id.classname1, R.id.classname2, R.id.classname3 };
		// The number of choices in each picker row, in the same order as rows.
		int[] sizes = { 3, 4, 3, 4 };
		for (int i = 0; i < 4; i++) {
			assertEquals(sizes[i], ((LinearLayout) picker.findViewById(rows[i])).getChildCount());
		}
		LinearLayout grades = (LinearLayout) picker.findViewById(R.id.classname);
		LinearLayout subjects = (LinearLayout) picker.findViewById(R.id.classname1);
		int black = picker.getResources().getColor(R.color.black);
		int picked = picker.getResources().getColor(R.color.bgtitlecolor);
		// Tapping choice 0 and then choice 2 of one row must leave only choice 2 coloured, so a
		// later tap clears the earlier one. The tap in the subjects row must not touch the grades
		// row.
		grades.getChildAt(0).performClick();
		grades.getChildAt(2).performClick();
		subjects.getChildAt(3).performClick();
		int[][] expected = { { black, black, picked }, { black, black, black, picked } };
		LinearLayout[] tapped = { grades, subjects };
		for (int r = 0; r < 2; r++) {
			for (int j = 0; j < expected[r].length; j++) {
				assertEquals("row " + r + " choice " + j, expected[r][j], ((TextView) tapped[r].getChildAt(j)).getCurrentTextColor());
			}
		}
		picker.findViewById(R.id.botmop).performClick();
		assertTrue(picker.isFinishing());
	}

	private static long volleyThreads() {
		// Counts the live threads that are Volley NetworkDispatcher instances, which are the
		// worker threads a RequestQueue starts.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}

	@Test
	public void backButtonClosesAndTheScreenStopsItsRequestThreads() {
		// Counted before the screen opens, so threads left by earlier tests do not count against
		// this one.
		long before = volleyThreads();
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
		SettingActivity settings = controller.get();
		click(settings, "返回");
		assertTrue(settings.isFinishing());
		// The click only marks the activity as finishing. The lifecycle is driven to destroy here
		// so the screen's teardown runs and its dispatchers can stop, which waitFor then polls
		// for.
		controller.pause().stop().destroy();
		waitFor(() -> volleyThreads() <= before);
	}

	@Test
	public void rightwardSwipeGoesBackWhenEnabled() {
		TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class).setup().get();
		// Through swipe this is 300 px right in 60 ms: down at (400, 300), four moves at each
		// fifth of the way, then up at (700, 300).
		swipe(detail, 300, 0, 60);
		assertFalse("gesture off by default", detail.isFinishing());
		detail.setNeedBackGesture(true);
		swipe(detail, -300, 0, 60); // leftward
		swipe(detail, 300, 200, 60); // mostly downward
		swipe(detail, 80, 0, 20); // too short
		// With the gesture on, none of the three swipes finishes the screen, because direction,
		// slant and length are each checked.
		assertFalse(detail.isFinishing());
		// A swipe 300 px right with 40 px down passes, so some vertical drift is allowed.
		swipe(detail, 300, 40, 60);
		assertTrue(detail.isFinishing());
	}
}
