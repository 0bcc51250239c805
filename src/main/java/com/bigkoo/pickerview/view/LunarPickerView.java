/*
 * The project's date picker with a solar/lunar switch (built by LunarPickerBuilder). Wheels for
 * year, month, day and hour (and minute and second, as the type array says) show either the
 * Gregorian date or the Chinese lunar date, leap months included; either way the picked moment is
 * kept as one Gregorian time inside the start/end range. Confirming reports that Date with its
 * text, e.g. "公历 1990年5月12日 8时" or "农历 1990年四月十八 8时".
 */
package com.bigkoo.pickerview.view;

import android.icu.util.ChineseCalendar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.HourWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The wheels never hold the date themselves: current is the one picked moment. Every change
 * (setDate, a tab click or a wheel turn) ends in fill(), which clamps current to start..end and
 * rebuilds all six wheel adapters from it, so the wheel positions always describe current in the
 * calendar that lunar selects.
 */
public class LunarPickerView extends BasePickerView {
    /** ICU counts Chinese extended years from 2637 BCE; lunar year Y begins in Gregorian year Y. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;
    /**
     * Indexed by month number minus one, so a leap month -4 reads MONTHS[3], and monthName adds
     * the leap prefix.
     */
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月",
            "九月", "十月", "冬月", "腊月"};
    /**
     * Indexed by day / 10, so days 1-9 take the first entry and 21-29 the third.
     */
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    /**
     * Indexed by day % 10; dayName returns early for 10, 20 and 30, the only days up to 30 where
     * this index is 0.
     */
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Order is year, month, day, hour, minute, second; fill() and onWheelTurned() address the
     * wheels by these indices, and all six exist even when hidden.
     */
    private final WheelView[] wheels = new WheelView[6];
    /**
     * Copies of the range, so later changes to the options' calendars do not move it; without
     * options the range runs from 1 January 1901 to 31 December 2099.
     */
    private final Calendar start;
    private final Calendar end;
    /**
     * Always a Gregorian time; the lunar fields are derived from it through ChineseCalendar each
     * time they are needed.
     */
    private final Calendar current = Calendar.getInstance();
    private final TextView solarTab;
    private final TextView lunarTab;
    private boolean lunar;
    /** Lunar months of the shown lunar year: month number (1-12), negative for a leap month. */
    private final List<Integer> lunarMonths = new ArrayList<>();
    /**
     * Values behind the year wheel, either Gregorian or lunar years depending on lunar;
     * onWheelTurned maps the wheel index back through this list, so the list must match the
     * adapter set by the last fill().
     */
    private final List<Integer> years = new ArrayList<>();

    /**
     * Order matters here: initViews must create contentContainer before the tabs are added. start,
     * end, the tabs, the wheels and lunar must all be set before setDate, because fill() clamps to
     * the range, recolors the tabs and fills every wheel.
     */
    public LunarPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        start = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : at(1901, 0, 1);
        end = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : at(2099, 11, 31);

        LinearLayout tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER);
        solarTab = tab("公历", false);
        lunarTab = tab("农历", true);
        tabs.addView(solarTab);
        tabs.addView(lunarTab);
        // Index 1 places the tab row right after the container's first child.
        contentContainer.addView(tabs, 1);

        String[] labels = {pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds};
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setLabel(labels[i]);
            // A wheel shows only when type has an entry at its index and that entry is true; a
            // shorter type array hides every wheel past its end.
            wheels[i].setVisibility(pickerOptions.type.length > i && pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelTurned());
        }
        lunar = pickerOptions.isLunarCalendar;
        setDate(pickerOptions.date);
    }

    private TextView tab(String text, final boolean lunarTab) {
        TextView view = new TextView(context);
        view.setText(text);
        // 8 dp converted to pixels; with density 2, pad is 16, giving 48 px left and right and 16
        // px above and below.
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(3 * pad, pad, 3 * pad, pad);
        view.setOnClickListener(v -> setLunarCalendar(lunarTab));
        return view;
    }

    /**
     * clear() resets the time fields, so the result is midnight; month is zero-based, as in
     * Calendar.
     */
    private static Calendar at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /** Shows the given moment (now when null), moved inside the range. */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        fill();
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    /** Switches the wheels between solar and lunar; the picked moment stays the same. */
    public void setLunarCalendar(boolean lunar) {
        this.lunar = lunar;
        fill();
    }

    private static ChineseCalendar chinese(long millis) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * E.g. an extended year of 4627 gives lunar year 1990.
     */
    private static int lunarYear(ChineseCalendar calendar) {
        return calendar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET;
    }

    /** Start of lunar year/month/day (leap when month is negative) as a Gregorian time. */
    private static long lunarToMillis(int year, int month, int day) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        calendar.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        calendar.set(ChineseCalendar.MONTH, Math.abs(month) - 1);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, month < 0 ? 1 : 0);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    /**
     * Walks month by month from day 1 of month 1 until the lunar year changes, so a leap month
     * lands right after its regular month: a leap year gives 13 entries, e.g. [1, 2, 3, 4, -4, 5,
     * ...], and a plain year gives 12.
     */
    private void loadLunarMonths(int year) {
        lunarMonths.clear();
        ChineseCalendar calendar = chinese(lunarToMillis(year, 1, 1));
        while (lunarYear(calendar) == year) {
            int month = calendar.get(ChineseCalendar.MONTH) + 1;
            lunarMonths.add(calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? -month : month);
            calendar.add(ChineseCalendar.MONTH, 1);
        }
    }

    /**
     * Reads every wheel back into current, then lets fill() rebuild the lists, because a new year
     * or month can change how many months or days exist.
     */
    private void onWheelTurned() {
        int hour = wheels[3].getCurrentItem();
        int minute = wheels[4].getCurrentItem();
        int second = wheels[5].getCurrentItem();
        // Math.min keeps the index inside the list if the wheel sits past the last item.
        int year = years.get(Math.min(wheels[0].getCurrentItem(), years.size() - 1));
        if (lunar) {
            // The month list is reloaded for the chosen year, which may differ from the year the
            // list was built for; a wheel left on the 13th month of a leap year is clamped to the
            // last of 12.
            loadLunarMonths(year);
            int month = lunarMonths.get(Math.min(wheels[1].getCurrentItem(), lunarMonths.size() - 1));
            int maxDay = chinese(lunarToMillis(year, month, 1)).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
            // The day is capped at the month's length: day 30 moved into a 29-day month becomes
            // 29.
            current.setTimeInMillis(lunarToMillis(year, month, Math.min(wheels[2].getCurrentItem() + 1, maxDay)));
        } else {
            int month = wheels[1].getCurrentItem();
            int maxDay = at(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            // Clearing drops the old minutes, seconds and milliseconds; e.g. 31 January, then
            // month index 1 (February) of 2021, gives min(31, 28) = 28.
            current.clear();
            current.set(year, month, Math.min(wheels[2].getCurrentItem() + 1, maxDay));
        }
        // The time fields are applied after the date in either calendar, because the date step
        // always leaves current at midnight.
        current.set(Calendar.HOUR_OF_DAY, hour);
        current.set(Calendar.MINUTE, minute);
        current.set(Calendar.SECOND, second);
        fill();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void fill() {
        // Clamping runs first, so every index computed below refers to a moment inside the range.
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        // The tab of the active calendar gets the confirm color and the other tab the out color.
        solarTab.setTextColor(lunar ? mPickerOptions.textColorOut : mPickerOptions.textColorConfirm);
        lunarTab.setTextColor(lunar ? mPickerOptions.textColorConfirm : mPickerOptions.textColorOut);
        years.clear();
        List<String> monthItems = new ArrayList<>();
        List<String> dayItems = new ArrayList<>();
        int yearIndex;
        int monthIndex;
        int dayIndex;
        if (lunar) {
            ChineseCalendar now = chinese(current.getTimeInMillis());
            int year = lunarYear(now);
            // The year list runs over lunar years, so a range starting 1 January 1901 begins with
            // lunar year 1900, since that day falls before the lunar new year.
            for (int y = lunarYear(chinese(start.getTimeInMillis())); y <= lunarYear(chinese(end.getTimeInMillis())); y++) {
                years.add(y);
            }
            loadLunarMonths(year);
            for (int month : lunarMonths) monthItems.add(monthName(month));
            // Length of the current lunar month, 29 or 30 days.
            int days = now.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) dayItems.add(dayName(d));
            int month = now.get(ChineseCalendar.MONTH) + 1;
            yearIndex = years.indexOf(year);
            // Looks up the signed month, so a leap month matches its own entry and not the regular
            // month.
            monthIndex = lunarMonths.indexOf(now.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? -month : month);
            dayIndex = now.get(ChineseCalendar.DAY_OF_MONTH) - 1;
        } else {
            for (int y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) years.add(y);
            // Month labels are 1-12, while monthIndex stays the zero-based Calendar.MONTH.
            for (int m = 1; m <= 12; m++) monthItems.add(String.valueOf(m));
            int days = current.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) dayItems.add(String.valueOf(d));
            yearIndex = years.indexOf(current.get(Calendar.YEAR));
            monthIndex = current.get(Calendar.MONTH);
            dayIndex = current.get(Calendar.DAY_OF_MONTH) - 1;
        }
        set(0, new ItemsAdapter(years), yearIndex);
        set(1, new ItemsAdapter(monthItems), monthIndex);
        set(2, new ItemsAdapter(dayItems), dayIndex);
        set(3, new HourWheelAdapter(0, 23), current.get(Calendar.HOUR_OF_DAY));
        set(4, new ItemsAdapter(numbers(60)), current.get(Calendar.MINUTE));
        set(5, new ItemsAdapter(numbers(60)), current.get(Calendar.SECOND));
    }

    /**
     * The adapter is set before setCurrentItem, so the index refers to the new items.
     */
    private void set(int wheel, WheelAdapter adapter, int index) {
        wheels[wheel].setAdapter(adapter);
        wheels[wheel].setCyclic(mPickerOptions.cyclic);
        wheels[wheel].setCurrentItem(index);
    }

    /**
     * Values 0 to count - 1, so the index of a minute or second wheel equals its value.
     */
    private static List<Integer> numbers(int count) {
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add(i);
        return items;
    }

    private static String monthName(int month) {
        return (month < 0 ? "闰" : "") + MONTHS[Math.abs(month) - 1];
    }

    private static String dayName(int day) {
        // Days 10, 20 and 30 have whole-word names; the rest combine a tens prefix with a digit,
        // e.g. 5 is 初五 and 21 is 廿一.
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return DAY_TENS[day / 10] + DIGITS[day % 10];
    }

    /** The text reported with the date: calendar, date and (with the hour wheel on) the hour. */
    private String timeText() {
        StringBuilder text = new StringBuilder();
        if (lunar) {
            ChineseCalendar now = chinese(current.getTimeInMillis());
            int month = now.get(ChineseCalendar.MONTH) + 1;
            text.append("农历 ").append(lunarYear(now)).append("年")
                    .append(monthName(now.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? -month : month))
                    .append(dayName(now.get(ChineseCalendar.DAY_OF_MONTH)));
        } else {
            text.append("公历 ").append(current.get(Calendar.YEAR)).append("年")
                    .append(current.get(Calendar.MONTH) + 1).append("月")
                    .append(current.get(Calendar.DAY_OF_MONTH)).append("日");
        }
        // The same test the constructor uses for the hour wheel's visibility; minutes and seconds
        // never appear in the text.
        if (mPickerOptions.type.length > 3 && mPickerOptions.type[3]) {
            text.append(' ').append(current.get(Calendar.HOUR_OF_DAY)).append("时");
        }
        return text.toString();
    }

    /**
     * Both listeners receive the same moment from current; the lunar listener also gets
     * timeText(), built in whichever calendar is showing.
     */
    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.lunarSelectListener != null) {
            mPickerOptions.lunarSelectListener.OnLunarSelect(current.getTime(), v, timeText());
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
