/*
 * Feeds a Gallery from a JSONArray of teacher records. Each entry becomes a tile half the screen
 * wide, with two text fields and a photo fetched over the network. The constructor connects a
 * Volley ImageLoader to a request queue held in a static field and to the LruImageCache instance.
 * getView then hands each row's photo URL to that loader. Row views are reused through a holder
 * kept in each view's tag.
 */
package com.school.cjktAndroid.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.util.LruImageCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.videolan.vlc.util.ScreenUtils;

public class GalleryAdapter extends BaseAdapter {
	private Context mContext;
	JSONArray teacherList;
	/**
	 * Static, so one queue outlives each adapter and is shared by all of them.
	 */
	private static RequestQueue queue;
	/**
	 * Points at whichever row getView last bound and is reassigned on every call, so it carries
	 * nothing from one row to the next.
	 */
	private Viewholder viewholder;
	LruImageCache lruImageCache;
	private ImageLoader imageLoader;

	/**
	 * 构造函数。
	 */
	public GalleryAdapter(Context context, JSONArray teacherList) {
		this.mContext = context;
		this.teacherList = teacherList;
		// Every instance shares one Volley request queue, made once from the application context,
		// and the single LruImageCache.
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
		lruImageCache = LruImageCache.instance();
		imageLoader = new ImageLoader(queue, lruImageCache);
		TypedArray a = context.obtainStyledAttributes(R.styleable.HelloGallery);
		a.recycle();
	}

	@Override
	public int getCount() {
		return teacherList.length();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the JSON entry; a caller who needs the record must read
		// teacherList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewholder = new Viewholder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.gallayout, null);
			viewholder.glimg = (NetworkImageView) convertView
					.findViewById(R.id.glimg);
			viewholder.top = (LinearLayout) convertView.findViewById(R.id.top);
			viewholder.lefttext = (TextView) convertView
					.findViewById(R.id.lefttext);
			viewholder.righttext = (TextView) convertView
					.findViewById(R.id.righttext);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}
		// The reads use the keys usertruename, test and photo in that order. If one is missing,
		// the JSONException skips the remaining setters, and those fields keep what the reused
		// view last showed.
		try {
			viewholder.lefttext.setText(teacherList.getJSONObject(position)
					.getString("usertruename"));
			viewholder.righttext.setText(teacherList.getJSONObject(position)
					.getString("test"));
			// The avatar drawable shows while the photo loads and again if loading fails.
			viewholder.glimg.setDefaultImageResId(R.drawable.avatar);
			viewholder.glimg.setErrorImageResId(R.drawable.avatar);
			viewholder.glimg.setImageUrl(teacherList.getJSONObject(position)
					.getString("photo"), imageLoader);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/**
		 * 调用ScreenUtils工具类来获取手机屏幕的宽度。
		 */
		Gallery.LayoutParams lay = new Gallery.LayoutParams(
				ScreenUtils.getScreenWidth(mContext) / 2, Gallery.LayoutParams.MATCH_PARENT);
		// Tile width is half the screen, for example 360 px on a 720 px screen, so two tiles fill
		// one screen width. The height matches the gallery.
		viewholder.top.setLayoutParams(lay);
		return convertView;
	}

	class Viewholder {
		NetworkImageView glimg;
		LinearLayout top;
		TextView lefttext;
		TextView righttext;
	}
}
