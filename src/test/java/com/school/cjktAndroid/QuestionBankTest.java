/*
 * Walks from the subject grid or list to a subject's sections and points, then into
 * QuestionBankActivity's pager of questions. Data arrives asynchronously, so each step waits with
 * waitFor on the view or adapter it expects. The ViewPager helpers find the visible page by its
 * layout position and swipe with raw touch events. The paging test changes
 * PostService.questionURL, a static field, to force one failed load.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.school.cjktAndroid.activity.NewTeacherCategoryActivity;
import com.school.cjktAndroid.activity.QuestionBankActivity;
import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.activity.SubjectActivity;
import com.school.cjktAndroid.activity.SubjectCategoryActivity;
import com.school.cjktAndroid.activity.VlcVideoActivity;
import com.school.cjktAndroid.util.PostService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Subjects grid, subject list, sections and points, the question bank. */
public class QuestionBankTest extends AppTestBase {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Makes the same check as LocalTestBase.started; it is repeated here because this class
	 * extends AppTestBase directly.
	 */
	private static Intent started(Class<?> screen) {
		Intent next = nextStarted();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void subjectGridThreeARowOpensSubject() {
		NewTeacherCategoryActivity screen = Robolectric.buildActivity(NewTeacherCategoryActivity.class).setup().get();
		ListView grid = screen.findViewById(R.id.layoutgrid);
		// One ListView row holds three cells, so three subjects make exactly one row.
		waitFor(() -> grid.getChildCount() == 1); // three subjects fill one row, with no empty row after
		View row = grid.getChildAt(0);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("数学", text(row, R.id.botomtxt));
		assertEquals("英语", text(row, R.id.botomtxt1));
		assertEquals("物理", text(row, R.id.botomtxt2));

		// lin2 is the third cell of the row, and the subject index it passes counts from 1, so the
		// third subject gives 3.
		row.findViewById(R.id.lin2).performClick();
		Intent subject = started(SubjectActivity.class);
		assertEquals(3, subject.getIntExtra("subjectIndex", -1));
		assertEquals("物理", subject.getStringExtra("subjectTxt"));
	}

	@Test
	public void subjectListOpensSubject() {
		SubjectCategoryActivity screen = Robolectric.buildActivity(SubjectCategoryActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.subject_listview);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// Position 1 gives subjectIndex 2, because the list also numbers subjects from 1.
		shadowOf(list).performItemClick(1);
		Intent subject = started(SubjectActivity.class);
		assertEquals(2, subject.getIntExtra("subjectIndex", -1));
		assertEquals("英语", subject.getStringExtra("subjectTxt"));
	}

	@Test
	public void sectionThenPointOpensQuestionBank() {
		Intent intent = new Intent(app(), SubjectActivity.class).putExtra("subjectIndex", 1);
		SubjectActivity screen = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
		ListView sections = screen.findViewById(R.id.sections_grid), points = screen.findViewById(R.id.knows_grid);
		waitFor(() -> sections.getChildCount() == 2);
		assertEquals("第一章 有理数", text(sections.getChildAt(0), R.id.subject_grid_txt));

		// Section 1 of subject 1 has one point.
		shadowOf(sections).performItemClick(1);
		waitFor(() -> points.getChildCount() == 1);
		assertEquals("单项式", text(points.getChildAt(0), R.id.subject_grid_txt));
		screen.findViewById(R.id.xt_tiku_btn).performClick();
		// With no point chosen, the bank button only shows a toast and starts nothing.
		assertEquals("请选择知识点！", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());

		// two quick taps: the points of the section tapped last show, alone, and stay
		shadowOf(sections).performItemClick(1);
		shadowOf(sections).performItemClick(0);
		waitFor(() -> points.getChildCount() == 2);
		// After the two points show, half a second of wall time passes so that any late answer for
		// section 1 would have landed. The count must still be 2 afterwards.
		long settled = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > settled);
		assertEquals(2, points.getAdapter().getCount());
		assertEquals("正数和负数", text(points.getChildAt(0), R.id.subject_grid_txt));
		assertEquals("数轴", text(points.getChildAt(1), R.id.subject_grid_txt));
		// Choosing point 0 and then letting the looper run records the choice before the bank
		// button reads it.
		shadowOf(points).performItemClick(0);
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.xt_tiku_btn).performClick();
		Intent bank = started(QuestionBankActivity.class);
		// The bank is opened with the chosen point, section and subject indexes as extras.
		assertEquals(111, bank.getIntExtra("knowsIndex", -1));
		assertEquals(11, bank.getIntExtra("sectionsIndex", -1));
		assertEquals(1, bank.getIntExtra("subjectIndex", -1));
	}

	// crilsharpgreen (chosen) and crile_sharp
	private static final int GREEN = 0xFF43A047, WHITE = 0xFFFFFFFF;

	/**
	 * Reads the solid colour the choice's GradientDrawable was filled with, taken from its
	 * ColorStateList's default.
	 */
	private static int fill(View page, int choice) {
		return ((GradientDrawable) page.findViewById(choice).getBackground()).getColor().getDefaultColor();
	}

	/** The page of the pager's current item, once laid out (pages sit side by side). */
	private static View current(ViewPager pager) {
		// Idles first so the pager has laid out its pages. The page on screen is the child whose
		// left edge equals the current item times the pager width; with a 480 px pager, item 2
		// sits at left 960.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page in view");
	}

	private static void swipeLeft(ViewPager pager) {
		// A 100 px leftward drag in 10 ms with no move events, sent straight to the pager.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300, 100, 0));
	}

	@Test
	public void questionsPageByPage() {
		Intent intent = new Intent(app(), QuestionBankActivity.class).putExtra("knowsIndex", 111)
				.putExtra("sectionsIndex", 11).putExtra("subjectIndex", 1);
		QuestionBankActivity screen = Robolectric.buildActivity(QuestionBankActivity.class, intent).setup().get();
		ViewPager pager = screen.findViewById(R.id.question_view_pager);
		waitFor(() -> pager.getAdapter() != null);
		// The first load brings five questions.
		assertEquals(5, pager.getAdapter().getCount());

		View page = current(pager);
		// Tapping B and then C leaves only C green and turns B back to white, so one answer is
		// chosen per page.
		page.findViewById(R.id.txtB).performClick();
		assertEquals(GREEN, fill(page, R.id.txtB));
		page.findViewById(R.id.txtC).performClick();
		assertEquals(GREEN, fill(page, R.id.txtC));
		assertEquals(WHITE, fill(page, R.id.txtB));

		page.findViewById(R.id.deliite).performClick();
		Intent player = started(VlcVideoActivity.class);
		// The relative link from the response reaches the player unchanged, and the question text
		// is passed as webview.
		assertEquals("video/q1.mp4", player.getStringExtra("url"));
		assertTrue(player.getStringExtra("webview").contains("下列各数中，是负数的是"));

		// nextite moves to the next item, and fristite on item 1 goes back to item 0.
		page.findViewById(R.id.nextite).performClick();
		assertEquals(1, pager.getCurrentItem());
		current(pager).findViewById(R.id.fristite).performClick();
		assertEquals(0, pager.getCurrentItem());

		// a left swipe on the last loaded question loads the next page and shows its first one
		for (int i = 0; i < 4; i++) {
			current(pager).findViewById(R.id.nextite).performClick();
		}
		// Item 4 is the last of the five loaded questions.
		assertEquals(4, pager.getCurrentItem());
		// a failed load says so, and the next swipe asks for the same page again
		String url = PostService.questionURL;
		try {
			// Appending to the URL makes the load fail. The finally block puts the URL back,
			// because the field is static and later tests read it too.
			PostService.questionURL = url + "Missing";
			swipeLeft(pager);
			waitForToast("网络连接失败");
		} finally {
			PostService.questionURL = url;
		}
		// A failed load adds no questions.
		assertEquals(5, pager.getAdapter().getCount());
		swipeLeft(pager);
		// The retry loads two more questions, making seven, and the pager moves to item 5, the
		// first new question.
		waitFor(() -> pager.getAdapter().getCount() == 7);
		assertEquals(5, pager.getCurrentItem());
		current(pager).findViewById(R.id.nextite).performClick();
		current(pager).findViewById(R.id.deliite).performClick();
		// Item 6 is the seventh question.
		assertEquals("video/q7.mp4", started(VlcVideoActivity.class).getStringExtra("url"));
		swipeLeft(pager);
		// A further swipe finds nothing more and keeps the count at seven.
		waitForToast("没有更多数据");
		assertEquals(7, pager.getAdapter().getCount());
	}

	@Test
	public void videoLinkKeepsItsHost() {
		Intent intent = new Intent(app(), QuestionBankActivity.class).putExtra("knowsIndex", 112)
				.putExtra("sectionsIndex", 11).putExtra("subjectIndex", 1);
		ViewPager pager = Robolectric.buildActivity(QuestionBankActivity.class, intent).setup().get()
				.findViewById(R.id.question_view_pager);
		waitFor(() -> pager.getAdapter() != null);
		current(pager).findViewById(R.id.deliite).performClick();
		// An absolute link reaches the player as it stands, host included.
		assertEquals("http://video.example.com/q14.mp4", started(VlcVideoActivity.class).getStringExtra("url"));
	}
}
