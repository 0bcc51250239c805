package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalberex.ssds.common.util.EasyPickerView;
import com.dalberex.ssds.ui.ds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The date wheel of the chart and almanac screens answers the picked year, month and day as the
 * start of that day; a day the new month lacks falls back to the 1st.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiPanTimeActivityTest {

    private static long day(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    private static long confirm(PaiPanTimeActivity activity) {
        activity.findViewById(R.id.btSure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getLongExtra("SELECT_DATE", 0);
    }

    @Test
    public void answersThePickedDayAndClampsTheDayToTheMonth() {
        long start = day(2024, 3, 7) + 10 * 3600_000L;
        PaiPanTimeActivity activity = Robolectric.buildActivity(PaiPanTimeActivity.class,
                PaiPanTimeActivity.actionView(RuntimeEnvironment.getApplication(), start)).setup().get();
        assertEquals(day(2024, 3, 7), confirm(activity));

        EasyPickerView years = activity.findViewById(R.id.cpvYear);
        EasyPickerView months = activity.findViewById(R.id.cpvMonth);
        EasyPickerView days = activity.findViewById(R.id.cpvDay);
        days.moveTo(30);           // the 31st of March
        months.moveTo(3);          // April has no 31st
        assertEquals(day(2024, 4, 1), confirm(activity));

        months.moveTo(0);
        days.moveTo(29);           // the 30th of January
        years.moveTo(2023 - 2015);
        months.moveTo(1);          // February 2023 has no 30th
        assertEquals(day(2023, 2, 1), confirm(activity));
        days.moveTo(26);
        months.moveTo(11);
        assertEquals(day(2023, 12, 27), confirm(activity));
    }

    @Test
    public void theLastDayIsKeptWhereTheMonthHasIt() {
        PaiPanTimeActivity activity = Robolectric.buildActivity(PaiPanTimeActivity.class,
                PaiPanTimeActivity.actionView(RuntimeEnvironment.getApplication(), day(2024, 1, 10))).setup().get();
        EasyPickerView months = activity.findViewById(R.id.cpvMonth);
        EasyPickerView days = activity.findViewById(R.id.cpvDay);
        days.moveTo(30);           // the 31st of January
        months.moveTo(2);          // March has a 31st too
        assertEquals(day(2024, 3, 31), confirm(activity));
        months.moveTo(1);          // February of a leap year
        days.moveTo(28);
        assertEquals(day(2024, 2, 29), confirm(activity));
    }
}
