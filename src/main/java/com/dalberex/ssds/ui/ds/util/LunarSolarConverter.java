/*
 * Converts a lunar (Chinese calendar) date into the Gregorian date, with the ICU Chinese calendar
 * that Android carries. Lunar year Y is the one that begins in Gregorian year Y, so lunar
 * 2020-01-01 gives 2020-01-25.
 */
package com.dalberex.ssds.ui.ds.util;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

import com.dalberex.ssds.ui.ds.data.model.Lunar;
import com.dalberex.ssds.ui.ds.data.model.Solar;

public class LunarSolarConverter {
    /** ICU counts Chinese extended years from 2637 BCE. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    public static Solar LunarToSolar(Lunar lunar) {
        TimeZone zone = TimeZone.getTimeZone("GMT+8");
        ChineseCalendar chinese = new ChineseCalendar(zone);
        chinese.clear();
        chinese.set(ChineseCalendar.EXTENDED_YEAR, lunar.lunarYear + EXTENDED_YEAR_OFFSET);
        chinese.set(ChineseCalendar.MONTH, lunar.lunarMonth - 1);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, lunar.isLeap ? 1 : 0);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, lunar.lunarDay);
        GregorianCalendar gregorian = new GregorianCalendar(zone);
        gregorian.setTimeInMillis(chinese.getTimeInMillis());
        return new Solar(gregorian.get(GregorianCalendar.DAY_OF_MONTH),
                gregorian.get(GregorianCalendar.MONTH) + 1, gregorian.get(GregorianCalendar.YEAR));
    }
}
