/*
 * Year, month and day pickers side by side that pick a date in the Gregorian or the lunar
 * calendar. Switching the mode keeps the date and shows it in the other calendar. In lunar mode
 * the month picker lists the year's months in order, a leap month right after its namesake, and
 * pickedMonthSway is the 1-based place in that list. The Calendar of the picked date also answers
 * the lunar year, month (negative for a leap month) and day under the fields 801, 802 and 803.
 */
package com.dalberex.ssds.ui.ds.calendarutils;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dalberex.ssds.ui.ds.databinding.ViewGregorianLunarCalendarBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The pickers hold 1-based values: the year, the month sway and the day. Every change of date or
 * mode goes through show and fillMonthsAndDays, which rebuild the month and day lists for the
 * current mode.
 */
public class GregorianLunarCalendarView extends LinearLayout {
    /**
     * These field numbers lie beyond java.util.Calendar's own fields. LunarDateCalendar.get
     * answers them before super.get, which would not accept them.
     */
    public static final int CHINESE_YEAR = 801;
    public static final int CHINESE_MONTH = 802;
    public static final int CHINESE_DATE = 803;
    /**
     * Picked years are clamped into this range in fillMonthsAndDays.
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    /** ICU counts Chinese extended years from 2637 BCE. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    /**
     * A day label is DAY_TENS[(i-1)/10] + DAY_UNITS[i%10]; for example, day 15 gives "十" + "五".
     * Days 20 and 30 would come out wrong with this rule, so fillMonthsAndDays overwrites them.
     */
    private static final String[] DAY_TENS = {"初", "十", "廿"};
    private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private final NumberPickerView yearPicker;
    private final NumberPickerView monthPicker;
    private final NumberPickerView dayPicker;
    /**
     * Read by fillMonthsAndDays to pick labels and month lengths, so show sets it before filling.
     */
    private boolean gregorian = true;

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        ViewGregorianLunarCalendarBinding binding =
                ViewGregorianLunarCalendarBinding.inflate(LayoutInflater.from(context), this);
        yearPicker = binding.pickerYear;
        monthPicker = binding.pickerMonth;
        dayPicker = binding.pickerDay;
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        // A year or month change rebuilds both lists and keeps the current values clamped. In
        // lunar mode the sway is kept, not the month: sway 5 is the leap fourth month in a year
        // with a leap fourth month, but the fifth month in a year with no leap month.
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillMonthsAndDays(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            }
        };
        yearPicker.setOnValueChangedListener(refresh);
        monthPicker.setOnValueChangedListener(refresh);
        Calendar today = Calendar.getInstance();
        init(today, true);
    }

    /** Shows the date of calendar in the Gregorian (true) or the lunar calendar. */
    public void init(Calendar calendar, boolean isGregorian) {
        // Calendar.MONTH is 0-based, so 1 is added. The fields are read in the Calendar's own time
        // zone.
        show(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), isGregorian);
    }

    public void toGregorianMode() {
        switchMode(true);
    }

    public void toLunarMode() {
        switchMode(false);
    }

    public CalendarData getCalendarData() {
        return new CalendarData(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(), gregorian);
    }

    private void switchMode(boolean toGregorian) {
        // A switch to the mode already shown changes nothing.
        if (toGregorian == gregorian) {
            return;
        }
        // The date goes through the Gregorian calendar, so a lunar pick keeps its day when shown
        // in the other calendar.
        int[] date = getCalendarData().gregorianDate();
        show(date[0], date[1], date[2], toGregorian);
    }

    private void show(int year, int month, int day, boolean isGregorian) {
        gregorian = isGregorian;
        if (isGregorian) {
            fillMonthsAndDays(year, month, day);
        } else {
            int[] lunar = toLunar(year, month, day);
            // toLunar gives {year, month, leap flag, day}; swayOf turns the month and leap flag
            // into the 1-based place in that year's month list.
            fillMonthsAndDays(lunar[0], swayOf(lunar[0], lunar[1], lunar[2] == 1), lunar[3]);
        }
    }

    private void fillMonthsAndDays(int year, int monthSway, int day) {
        // A date outside 1901-2099 changes its year here. For example, 1 January 1901 lies in the
        // lunar year numbered 1900, so lunar mode shows it under 1901.
        year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
        yearPicker.setValue(year);
        String[] months;
        if (gregorian) {
            months = new String[12];
            for (int i = 0; i < 12; i++) {
                months[i] = (i + 1) + "月";
            }
        } else {
            List<int[]> list = lunarMonths(year);
            months = new String[list.size()];
            for (int i = 0; i < months.length; i++) {
                int[] m = list.get(i);
                months[i] = (m[1] == 1 ? "闰" : "") + LUNAR_MONTHS[m[0] - 1];
            }
        }
        // fill clamps the sway and returns it. Going from a 13-month year at sway 13 to a 12-month
        // year gives 12, and the day count below uses the clamped value.
        monthSway = fill(monthPicker, months, monthSway);
        int dayCount = gregorian ? gregorianDays(year, monthSway) : lunarDays(year, monthSway);
        String[] days = new String[dayCount];
        for (int i = 1; i <= dayCount; i++) {
            days[i - 1] = gregorian ? i + "日" : DAY_TENS[(i - 1) / 10] + DAY_UNITS[i % 10];
        }
        if (!gregorian) {
            // A lunar month has 29 or 30 days, so index 19 always exists; only index 29 needs the
            // check.
            days[9] = "初十";
            days[19] = "二十";
            if (dayCount == 30) {
                days[29] = "三十";
            }
        }
        // A day past the new month's end is clamped; for example, 31 January moved to February
        // 2023 becomes 28.
        fill(dayPicker, days, day);
    }

    private static int fill(NumberPickerView picker, String[] labels, int value) {
        // Clears the old labels before the range changes, so the new range is never paired with
        // the previous label array, whose length can differ (12 against 13 months, 28 to 31 days).
        picker.setDisplayedValues(null);
        picker.setMinValue(1);
        picker.setMaxValue(labels.length);
        picker.setDisplayedValues(labels);
        int picked = Math.max(1, Math.min(labels.length, value));
        picker.setValue(picked);
        return picked;
    }

    private static int gregorianDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so getActualMaximum reads the asked month alone; for
        // example, (2024, 2) gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static ChineseCalendar lunarCalendar(int year, int month, boolean leap, int day) {
        // Every conversion in this class uses GMT+8, so a lunar and Gregorian round trip lands on
        // the same day.
        ChineseCalendar chinese = new ChineseCalendar(TimeZone.getTimeZone("GMT+8"));
        chinese.clear();
        chinese.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        chinese.set(ChineseCalendar.MONTH, month - 1);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, day);
        return chinese;
    }

    /** The months of lunar year as {month 1-12, 1 if leap}, in order. */
    private static List<int[]> lunarMonths(int year) {
        List<int[]> months = new ArrayList<>();
        ChineseCalendar chinese = lunarCalendar(year, 1, false, 1);
        // Starts on the first day of month 1 and adds one month until the extended year changes,
        // so it collects 12 or 13 entries. A leap month keeps its month number, with IS_LEAP_MONTH
        // set to 1.
        while (chinese.get(ChineseCalendar.EXTENDED_YEAR) == year + EXTENDED_YEAR_OFFSET) {
            months.add(new int[]{chinese.get(ChineseCalendar.MONTH) + 1, chinese.get(ChineseCalendar.IS_LEAP_MONTH)});
            chinese.add(ChineseCalendar.MONTH, 1);
        }
        return months;
    }

    private static int swayOf(int year, int month, boolean leap) {
        List<int[]> months = lunarMonths(year);
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i)[0] == month && (months.get(i)[1] == 1) == leap) {
                return i + 1;
            }
        }
        // When the year has no such month (for example, a leap month asked for in another year),
        // the plain month number is used as the sway.
        return month;
    }

    private static int[] monthOfSway(int year, int monthSway) {
        List<int[]> months = lunarMonths(year);
        // An out-of-range sway is clamped to the first or last month of the year.
        return months.get(Math.max(0, Math.min(months.size() - 1, monthSway - 1)));
    }

    private static int lunarDays(int year, int monthSway) {
        int[] month = monthOfSway(year, monthSway);
        // The actual maximum of a lunar month is 29 or 30.
        return lunarCalendar(year, month[0], month[1] == 1, 1).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** {lunar year, month 1-12, 1 if leap, day} of a Gregorian date. */
    private static int[] toLunar(int year, int month, int day) {
        GregorianCalendar solar = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        solar.clear();
        // The Gregorian date at midnight GMT+8 is read back by a ChineseCalendar in the same zone.
        solar.set(year, month - 1, day);
        ChineseCalendar chinese = new ChineseCalendar(TimeZone.getTimeZone("GMT+8"));
        chinese.setTimeInMillis(solar.getTimeInMillis());
        // Turns the ICU year back into the Gregorian-numbered year; for example, 4661 gives 2024.
        return new int[]{chinese.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET,
                chinese.get(ChineseCalendar.MONTH) + 1, chinese.get(ChineseCalendar.IS_LEAP_MONTH),
                chinese.get(ChineseCalendar.DAY_OF_MONTH)};
    }

    /**
     * A snapshot of the three picker values and the mode at the moment getCalendarData is called.
     */
    public static class CalendarData {
        public final boolean isGregorian;
        public final int pickedYear;
        public final int pickedMonthSway;
        public final int pickedDay;

        public CalendarData(int pickedYear, int pickedMonthSway, int pickedDay, boolean isGregorian) {
            this.pickedYear = pickedYear;
            this.pickedMonthSway = pickedMonthSway;
            this.pickedDay = pickedDay;
            this.isGregorian = isGregorian;
        }

        /** {year, month 1-12, day} of the picked date in the Gregorian calendar. */
        int[] gregorianDate() {
            if (isGregorian) {
                return new int[]{pickedYear, pickedMonthSway, pickedDay};
            }
            // The sway is first mapped back to the month and leap flag, then the lunar date is
            // converted at GMT+8.
            int[] month = monthOfSway(pickedYear, pickedMonthSway);
            ChineseCalendar chinese = lunarCalendar(pickedYear, month[0], month[1] == 1, pickedDay);
            GregorianCalendar solar = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
            solar.setTimeInMillis(chinese.getTimeInMillis());
            return new int[]{solar.get(GregorianCalendar.YEAR), solar.get(GregorianCalendar.MONTH) + 1,
                    solar.get(GregorianCalendar.DAY_OF_MONTH)};
        }

        /** The picked date at local midnight; fields 801-803 give its lunar year, month and day. */
        public Calendar getCalendar() {
            int[] date = gregorianDate();
            int[] lunar = toLunar(date[0], date[1], date[2]);
            // A leap month is stored negated; for example, day 5 of a leap fourth month answers -4
            // under field 802.
            LunarDateCalendar calendar = new LunarDateCalendar(lunar[0],
                    lunar[2] == 1 ? -lunar[1] : lunar[1], lunar[3]);
            // clear() resets only the Calendar fields, not the lunar ones held by the subclass.
            // The date is then set at local midnight in the default time zone.
            calendar.clear();
            calendar.set(date[0], date[1] - 1, date[2]);
            return calendar;
        }
    }

    /**
     * A java.util.GregorianCalendar in the default time zone whose get also answers the three
     * lunar fields held in its final fields.
     */
    private static final class LunarDateCalendar extends java.util.GregorianCalendar {
        private final int lunarYear;
        private final int lunarMonth;
        private final int lunarDay;

        LunarDateCalendar(int lunarYear, int lunarMonth, int lunarDay) {
            this.lunarYear = lunarYear;
            this.lunarMonth = lunarMonth;
            this.lunarDay = lunarDay;
        }

        @Override
        public int get(int field) {
            switch (field) {
                case CHINESE_YEAR:
                    return lunarYear;
                case CHINESE_MONTH:
                    return lunarMonth;
                case CHINESE_DATE:
                    return lunarDay;
                default:
                    // Any other field is answered by the plain Gregorian calendar.
                    return super.get(field);
            }
        }
    }
}
