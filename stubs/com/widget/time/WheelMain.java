package com.widget.time;

import android.view.View;
import android.widget.NumberPicker;

import com.school.cjktAndroid.activity.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for the date-wheel library's WheelMain, which can't be had: the three wheels are the
 * framework NumberPickers year, month and day of the timepicker view.
 */
public class WheelMain {
	public int screenheight;
	private final NumberPicker year;
	private final NumberPicker month;
	private final NumberPicker day;

	public WheelMain(View timepicker) {
		year = (NumberPicker) timepicker.findViewById(R.id.year);
		month = (NumberPicker) timepicker.findViewById(R.id.month);
		day = (NumberPicker) timepicker.findViewById(R.id.day);
	}

	// month is zero-based as Calendar gives it; the wheel shows 1..12
	public void initDateTimePicker(int y, int m, int d) {
		year.setMinValue(Math.min(1970, y));
		year.setMaxValue(Math.max(2100, y));
		year.setValue(y);
		month.setMinValue(1);
		month.setMaxValue(12);
		month.setValue(m + 1);
		day.setMinValue(1);
		fitDays();
		day.setValue(d);
		NumberPicker.OnValueChangeListener refit = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fitDays();
			}
		};
		year.setOnValueChangedListener(refit);
		month.setOnValueChangedListener(refit);
	}

	// the day wheel ends at the chosen month's last day
	private void fitDays() {
		int last = new GregorianCalendar(year.getValue(), month.getValue() - 1, 1)
				.getActualMaximum(Calendar.DAY_OF_MONTH);
		day.setMaxValue(last);
	}

	// TeacherActivity's own format, e.g. 2026年1月5日
	public String getTime() {
		return year.getValue() + "年" + month.getValue() + "月" + day.getValue() + "日";
	}
}
