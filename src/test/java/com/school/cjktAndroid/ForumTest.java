/*
 * Checks which pictures ForumActivity's gallery shows after each category tap, and that each forum
 * home entry opens ForumActivity. shown builds every adapter item and reads back, through its
 * Robolectric shadow, the drawable resource the item was made from. The tests therefore compare
 * resource ids rather than bitmaps.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Gallery;
import android.widget.ImageView;

import com.school.cjktAndroid.activity.ForumActivity;
import com.school.cjktAndroid.activity.ForumHomeActivity;
import com.school.cjktAndroid.activity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Forum pictures, forum home. */
public class ForumTest extends LocalTestBase {

	/** The pictures Gallery01 shows, as drawable ids. */
	private static int[] shown(ForumActivity forum) {
		Gallery gallery = (Gallery) forum.findViewById(R.id.Gallery01);
		int[] pictures = new int[gallery.getAdapter().getCount()];
		for (int i = 0; i < pictures.length; i++) {
			ImageView image = (ImageView) gallery.getAdapter().getView(i, null, gallery)
					.findViewById(R.id.id_index_gallery_item_image);
			pictures[i] = shadowOf(image.getDrawable()).getCreatedFromResId();
		}
		return pictures;
	}

	@Test
	public void categoryTapsShowTheirPictures() {
		ForumActivity forum = Robolectric.buildActivity(ForumActivity.class).setup().get();
		int[] experts = { R.drawable.zj1, R.drawable.zj2, R.drawable.zj3 };
		assertArrayEquals(experts, shown(forum));
		forum.findViewById(R.id.img1).performClick();
		assertArrayEquals(new int[] { R.drawable.jz1, R.drawable.jz2, R.drawable.jz3 }, shown(forum));
		forum.findViewById(R.id.img2).performClick();
		assertArrayEquals(new int[] { R.drawable.xs1, R.drawable.xs2, R.drawable.xs3 }, shown(forum));
		// img3 brings back the set shown at start, so the first set is both the default and img3's
		// set.
		forum.findViewById(R.id.img3).performClick();
		assertArrayEquals(experts, shown(forum));
	}

	@Test
	public void forumHomeEntriesOpenTheForum() {
		ForumHomeActivity home = Robolectric.buildActivity(ForumHomeActivity.class).setup().get();
		for (int entry : new int[] { R.id.forum_txt1, R.id.forum_txt2, R.id.forum_txt3 }) {
			home.findViewById(entry).performClick();
			ForumActivity forum = follow(ForumActivity.class);
			// Every entry leads to a gallery of three pictures, whichever entry was tapped.
			assertEquals(3, shown(forum).length);
		}
	}
}
