/*
 * Drives the LunarPickerView that LunarPickerBuilder builds inside a plain activity. A test sets
 * the date, may switch to lunar or turn the month wheel, then clicks the title bar's confirm text
 * and reads what the select listener stored in two one-slot arrays. The time zone is fixed to
 * Asia/Shanghai first, so the Calendar moments built by at() and the dates the picker converts
 * fall on the same wall-clock day.
 */
package com.bigkoo.pickerview.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.HourWheelAdapter;
import com.bigkoo.pickerview.builder.LunarPickerBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The birth-date picker of the bazi, character and birthday forms: the picked moment is reported
 * with its solar or lunar text (leap months included), and never later than the range's end.
 */
@RunWith(RobolectricTestRunner.class)
public class LunarPickerViewTest {
    private Activity activity;
    /**
     * One-slot holders that the builder's lambda overwrites on each confirm, so a test sees only
     * the latest confirm's values.
     */
    private final Date[] picked = new Date[1];
    private final String[] text = new String[1];

    @Before
    public void setUp() {
        // Set before any Calendar is made so that at() and the picker agree on local time;
        // TimeZone.setDefault stays in force for the rest of the JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private LunarPickerBuilder builder() {
        // setType shows the year, month, day and hour wheels and hides minutes and seconds;
        // isDialog(false) keeps the picker in the activity rather than a dialog.
        return new LunarPickerBuilder(activity, (date, v, info) -> {
            picked[0] = date;
            text[0] = info;
        }).setType(new boolean[]{true, true, true, true, false, false}).isDialog(false);
    }

    /**
     * Months are 1-based here and shifted to Calendar's 0-based month; clear() zeroes seconds and
     * milliseconds, so equal arguments give equal Dates. For example, at(2020, 1, 25, 8) is 25
     * January 2020 at 08:00 local time.
     */
    private static Calendar at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        return calendar;
    }

    /**
     * The first child of the dialog container layout is taken as the title bar, and its child
     * whose text is the confirm word is clicked; the cast assumes every child of that bar is a
     * TextView.
     */
    private static void confirm(LunarPickerView picker) {
        picker.show();
        ViewGroup bar = (ViewGroup) picker.getDialogContainerLayout().getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if ("确定".contentEquals(((TextView) child).getText())) child.performClick();
        }
    }

    @Test
    public void reportsTheLunarDateOfTheSameMoment() {
        LunarPickerView picker = builder().build();
        picker.setDate(at(2020, 1, 25, 8));
        confirm(picker);
        assertEquals("公历 2020年1月25日 8时", text[0]);

        picker.setLunarCalendar(true);
        confirm(picker);
        assertEquals("农历 2020年正月初一 8时", text[0]);
        assertEquals(at(2020, 1, 25, 8).getTime(), picked[0]);
    }

    @Test
    public void leapMonthFollowsItsMonthOnTheWheel() {
        LunarPickerView picker = builder().setLunarCalendar(true).build();
        picker.setDate(at(2020, 5, 10, 12)); // lunar 2020 fourth month, 18th day
        NumberPicker monthWheel = (NumberPicker) picker.wheelsLayout.getChildAt(1);
        // One step past the fourth month lands on its leap month, which follows it on the wheel.
        // NumberPicker.setValue fires no listener, so the change listener is called by hand with
        // old value 3 and new value 4.
        monthWheel.setValue(monthWheel.getValue() + 1);
        Shadows.shadowOf(monthWheel).getOnValueChangeListener().onValueChange(monthWheel, 3, 4);
        confirm(picker);
        assertEquals("农历 2020年闰四月十八 12时", text[0]);
        // Day 18 of the 2020 leap fourth month is 9 June 2020; the hour of 12 is kept.
        assertEquals(at(2020, 6, 9, 12).getTime(), picked[0]);
    }

    @Test
    public void aDateAfterTheRangeIsMovedBackToItsEnd() {
        Calendar end = at(2020, 3, 1, 9);
        LunarPickerView picker = builder().setRangDate(null, end).build();
        // 2024 is after the end given to setRangDate (the start is passed as null), so confirming
        // reports the end itself, 1 March 2020 at 09:00.
        picker.setDate(at(2024, 7, 7, 7));
        confirm(picker);
        assertEquals(end.getTime(), picked[0]);
    }

    @Test
    public void hourWheelLabelsTheHoursOfItsRange() {
        // The adapter covers 8 to 10 inclusive, which is three items; indexOf maps an hour back to
        // its position, so 9 maps to 1.
        HourWheelAdapter hours = new HourWheelAdapter(8, 10);
        assertEquals(Arrays.asList("8:00", "9:00", "10:00"), Arrays.asList(hours.getItem(0), hours.getItem(1), hours.getItem(2)));
        assertEquals("9:00", hours.getItem(hours.indexOf(9)));
    }
}
