/*
 * Static helpers for connectivity, the installed version name, and phone and email format checks.
 */
package com.school.cjktAndroid.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态、版本号和输入格式检查。
 */
public class NetworkUtil {

	// 当前有已连接的网络时返回true
	public static boolean detect(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			// A missing connectivity service counts as offline.
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A network can be known without being connected, so both checks are needed.
		return info != null && info.isConnected();
	}

	// 已安装版本的versionName，取不到时返回""
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	// 11位手机号，以1开头
	public static boolean isMobileNO(String mobiles) {
		// For example "13012345678" matches, while 12 digits or a leading 2 do not.
		return mobiles != null && mobiles.matches("1\\d{10}");
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
