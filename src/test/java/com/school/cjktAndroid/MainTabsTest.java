/*
 * Exercises MainActivity's TabHost from three sides: home screen entries that open it on a named
 * tab, the radio buttons, and horizontal flings. It also covers the grade choice inside the 名师有约
 * tab. assertTab checks both the TabHost tag and the class of the activity hosted in that tab.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.school.cjktAndroid.activity.ForumActivity;
import com.school.cjktAndroid.activity.GradeActivity;
import com.school.cjktAndroid.activity.IndexActivity;
import com.school.cjktAndroid.activity.MainActivity;
import com.school.cjktAndroid.activity.NewActivity;
import com.school.cjktAndroid.activity.NewTeacherCategoryActivity;
import com.school.cjktAndroid.activity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Home, main tabs (radio buttons and the horizontal fling), choose grade. */
public class MainTabsTest extends LocalTestBase {

	private static MainActivity main(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private static void assertTab(MainActivity main, String tag, Class<? extends Activity> child) {
		assertEquals(tag, main.getTabHost().getCurrentTabTag());
		assertEquals(child, main.getCurrentActivity().getClass());
	}

	@Test
	public void homeEntriesOpenMainOnTheirTab() {
		// Each row pairs a home screen label with the child activity of the tab of the same name.
		Object[][] entries = { { "名师有约", GradeActivity.class }, { "家长论坛", ForumActivity.class },
				{ "试题讲解", NewTeacherCategoryActivity.class } };
		for (Object[] entry : entries) {
			// A fresh home screen is built each round, since the click finishes it.
			IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
			click(index, (String) entry[0]);
			assertTrue(index.isFinishing());
			MainActivity main = follow(MainActivity.class);
			assertTab(main, (String) entry[0], (Class<? extends Activity>) entry[1]);
			// The requested tab must be cleared once MainActivity has read it, so a later plain
			// start does not reopen that tab.
			assertNull("the pref is used once", prefs().getString("tab", null));
		}
	}

	@Test
	public void radioButtonsSwitchTabsAndHomeLeaves() {
		// An intent with no extras opens the 主页 tab with NewActivity.
		MainActivity main = main(new Intent());
		assertTab(main, "主页", NewActivity.class);
		main.findViewById(R.id.radio_button1).performClick();
		assertTab(main, "名师有约", GradeActivity.class);
		main.findViewById(R.id.radio_button3).performClick();
		assertTab(main, "家长论坛", ForumActivity.class);
		main.findViewById(R.id.radio_button4).performClick();
		assertTab(main, "试题讲解", NewTeacherCategoryActivity.class);
		// radio_button2 and radio_button1 both lead to 名师有约.
		main.findViewById(R.id.radio_button2).performClick(); // teacher
		assertTab(main, "名师有约", GradeActivity.class);

		// The home button leaves the tabs: IndexActivity is started and MainActivity finishes.
		main.findViewById(R.id.radio_button0).performClick(); // shouye
		started(IndexActivity.class);
		assertTrue(main.isFinishing());
	}

	@Test
	public void horizontalFlingSwitchesTabs() {
		MainActivity main = main(new Intent());
		// The tab order for flings is 主页, 名师有约, 家长论坛, 试题讲解. A left swipe moves one step forward,
		// and the matching radio button is checked along with it.
		swipe(main, -300, 0, 60); // finger to the left: next tab
		assertTab(main, "名师有约", GradeActivity.class);
		assertTrue(((RadioButton) main.findViewById(R.id.radio_button1)).isChecked());
		swipe(main, -300, 0, 60);
		assertTab(main, "家长论坛", ForumActivity.class);
		assertTrue(((RadioButton) main.findViewById(R.id.radio_button3)).isChecked());
		swipe(main, 300, 0, 60); // to the right: previous tab
		assertTab(main, "名师有约", GradeActivity.class);
		assertTrue(((RadioButton) main.findViewById(R.id.radio_button1)).isChecked());
		assertFalse(((RadioButton) main.findViewById(R.id.radio_button3)).isChecked());

		// Each of these swipes fails one check: 100 px is too short, 300 px across with 300 px
		// down is too steep, and 3000 ms is too slow. The tab therefore stays where it was.
		swipe(main, -100, 0, 60); // too short
		swipe(main, -300, 300, 60); // too slanted
		swipe(main, -300, 0, 3000); // too slow
		assertTab(main, "名师有约", GradeActivity.class);

		// the fling steps from the tab showing, however it was reached
		main.findViewById(R.id.radio_button3).performClick();
		swipe(main, -300, 0, 60);
		assertTab(main, "试题讲解", NewTeacherCategoryActivity.class);
		// A MainActivity opened from the home screen on 试题讲解 must also fling from that tab, back
		// to 家长论坛.
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		click(index, "试题讲解");
		main = follow(MainActivity.class);
		swipe(main, 300, 0, 60);
		assertTab(main, "家长论坛", ForumActivity.class);
	}

	@Test
	public void gradeChoiceSetsCategoryAndReturnsToHomeTab() {
		int[] grades = { R.id.grade1, R.id.grade2 };
		// grade1 stores "1" and grade2 stores "0" as teacher_category1.
		String[] categories = { "1", "0" };
		for (int i = 0; i < 2; i++) {
			MainActivity main = main(new Intent().putExtra("tab", "名师有约"));
			// The grade buttons live in the tab's child activity, not in MainActivity's own
			// layout.
			main.getCurrentActivity().findViewById(grades[i]).performClick();
			assertEquals(categories[i], prefs().getString("teacher_category1", null));
			// The choice starts a new MainActivity, which opens on the home tab.
			MainActivity next = follow(MainActivity.class);
			assertTab(next, "主页", NewActivity.class);
		}
	}
}
