/*
 * A lazily created singleton that caches Volley bitmaps by URL in an LruCache measured in bytes.
 */
package com.school.cjktAndroid.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Volley图片的内存缓存（单例），最多占最大内存的1/8，按字节计算。
 */
public class LruImageCache implements ImageCache {
	private static LruImageCache lruImageCache;
	private final LruCache<String, Bitmap> mMemoryCache;

	private LruImageCache() {
		// For example a 256 MB heap gives a 32 MB cache; the min keeps the value within int, which
		// LruCache takes.
		int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
		mMemoryCache = new LruCache<String, Bitmap>(maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Row bytes times height is the bitmap's pixel memory, matching maxSize's byte
				// unit; LruCache's default size of 1 per entry would count entries instead.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	/**
	 * synchronized so threads calling at once all get the same instance.
	 */
	public static synchronized LruImageCache instance() {
		if (lruImageCache == null) {
			lruImageCache = new LruImageCache();
		}
		return lruImageCache;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return mMemoryCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		mMemoryCache.put(url, bitmap);
	}
}
