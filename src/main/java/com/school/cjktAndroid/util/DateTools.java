/*
 * Formats and parses dates with a new SimpleDateFormat per call in the device's default time zone,
 * and turns millisecond strings into a date-time text.
 */
package com.school.cjktAndroid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具。日期文字的格式是"yyyy年MM月dd日"，解析时月、日不补零（"2026年1月5日"）也可以。
 */
public class DateTools {
	private static final String DATE_PATTERN = "yyyy年MM月dd日";

	// 今天，如"2026年01月05日"
	public static String getCurrentDateTime() {
		// A new formatter per call means no SimpleDateFormat instance is shared between threads.
		return new SimpleDateFormat(DATE_PATTERN).format(new Date());
	}

	// 该日零点的毫秒数；为空或无法解析时返回null
	public static Long getTime(String date) {
		if (date == null) {
			return null;
		}
		try {
			// Parsing uses the default time zone, so the midnight returned depends on the device's
			// zone.
			return new SimpleDateFormat(DATE_PATTERN).parse(date).getTime();
		} catch (ParseException e) {
			return null;
		}
	}

	// 当前时间的毫秒数
	public static long getTime() {
		return System.currentTimeMillis();
	}

	// 毫秒数转成"yyyy-MM-dd HH:mm"，不是数字时返回""
	public static String getClassStrTime(String time) {
		try {
			// Long.parseLong throws NumberFormatException for both "abc" and null, so both give
			// "".
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
		} catch (NumberFormatException e) {
			return "";
		}
	}
}
