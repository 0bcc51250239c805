// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): wheels for year,
// month, day, hour, minute and second (those switched on by the type array), kept inside the
// start/end range; confirming reports the chosen date, and each turn reports the date so far.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        start = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : at(1900, 0, 1, 0, 0, 0);
        end = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : at(2100, 11, 31, 23, 59, 59);
        // x_offset_* and isLunarCalendar are never read here, so wheel text is never shifted and
        // dates are always Gregorian, while the library offsets each wheel's text by those values
        // and shows lunar dates when isLunarCalendar is set.
        String[] labels = {pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds};
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setLabel(labels[i]);
            wheels[i].setVisibility(pickerOptions.type.length > i && pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelTurned());
        }
        setDate(pickerOptions.date);
    }

    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    /** Shows the given date (now when null), moved inside the range. */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        clampAndFill();
    }

    private void onWheelTurned() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = value(i);
        }
        int maxDay = at(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
        current.clear();
        current.set(values[0], values[1], Math.min(values[2], maxDay), values[3], values[4], values[5]);
        clampAndFill();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /** The value the wheel shows: the calendar field, with months counted from 0. */
    private int value(int wheel) {
        Object item = wheels[wheel].getAdapter().getItem(wheels[wheel].getCurrentItem());
        int shown = item instanceof Integer ? (Integer) item : current.get(FIELDS[wheel]);
        return wheel == 1 ? shown - 1 : shown;
    }

    private void clampAndFill() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int low = atStart ? start.get(field) : current.getActualMinimum(field);
            int high = atEnd ? end.get(field) : current.getActualMaximum(field);
            int offset = i == 1 ? 1 : 0;
            List<Integer> items = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                items.add(v + offset);
            }
            wheels[i].setAdapter(new ItemsAdapter(items));
            wheels[i].setCyclic(mPickerOptions.cyclic);
            wheels[i].setCurrentItem(current.get(field) - low);
            atStart &= current.get(field) == start.get(field);
            atEnd &= current.get(field) == end.get(field);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
