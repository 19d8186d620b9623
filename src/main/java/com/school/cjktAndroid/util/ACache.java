/*
 * Stores Serializable values as files under the app cache's ACache directory, one per key. get
 * builds a fresh handle over that directory, put writes a value, getAsObject reads it back or
 * returns null, and clear deletes the files.
 */
package com.school.cjktAndroid.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地缓存：每个键一个文件，放在应用缓存目录的ACache子目录下，值用Java序列化保存。
 */
public class ACache {
	private static final String TAG = "ACache";
	private final File cacheDir;

	private ACache(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	public static ACache get(Context context) {
		// Each call makes a new object over the same directory, so instances share data only
		// through the files.
		return new ACache(new File(context.getCacheDir(), "ACache"));
	}

	private File file(String key) {
		// The key's String.hashCode names the file, and that hash is fixed by the language, so the
		// same key reaches the same file across runs.
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}

	public void put(String key, Serializable value) {
		// Creates the directory on the first put and does nothing once it exists.
		cacheDir.mkdirs();
		// try-with-resources closes the stream even when writing fails; failures are only logged,
		// so the caller gets no sign that nothing was stored.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
			out.writeObject(value);
		} catch (Exception e) {
			Log.e(TAG, "put " + key, e);
		}
	}

	// 没有缓存或读取失败时返回null
	public Object getAsObject(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			return in.readObject();
		} catch (Exception e) {
			Log.e(TAG, "get " + key, e);
			return null;
		}
	}

	// 清空全部缓存
	public void clear() {
		// listFiles gives null when the directory was never created, which the check treats as
		// nothing to clear.
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
