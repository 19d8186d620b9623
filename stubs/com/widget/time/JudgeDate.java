package com.widget.time;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * Stand-in for the date-wheel library's JudgeDate, which can't be had: tells whether a text is a
 * date in the given pattern.
 */
public class JudgeDate {
	// strict parse: no lenient roll-over, the whole text must be used
	public static boolean isDate(String text, String pattern) {
		if (text == null || pattern == null) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		return format.parse(text, pos) != null && pos.getIndex() == text.length();
	}
}
