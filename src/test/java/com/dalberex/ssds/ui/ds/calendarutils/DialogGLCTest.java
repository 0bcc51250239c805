package com.dalberex.ssds.ui.ds.calendarutils;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The birthday dialog keeps the picked day when switching calendars; in lunar mode a leap month
 * has its own place in the month list and comes back negative in field 802.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogGLCTest {

    @Test
    public void leapMonthDaySurvivesModeSwitches() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogGLC dialog = new DialogGLC(activity, null);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2020, Calendar.MAY, 23); // lunar 2020, leap fourth month, day 1
        dialog.initCalendar(day.getTimeInMillis(), 0);

        dialog.toLunarMode();
        GregorianLunarCalendarView.CalendarData lunar = dialog.mGLCView.getCalendarData();
        assertEquals(2020, lunar.pickedYear);
        assertEquals(5, lunar.pickedMonthSway); // 1, 2, 3, 4, leap 4
        assertEquals(1, lunar.pickedDay);
        assertEquals(-4, lunar.getCalendar().get(802));
        assertEquals(day.getTimeInMillis(), lunar.getCalendar().getTimeInMillis());

        dialog.toGregorianMode();
        GregorianLunarCalendarView.CalendarData solar = dialog.mGLCView.getCalendarData();
        assertEquals(2020, solar.pickedYear);
        assertEquals(5, solar.pickedMonthSway);
        assertEquals(23, solar.pickedDay);
    }
}
