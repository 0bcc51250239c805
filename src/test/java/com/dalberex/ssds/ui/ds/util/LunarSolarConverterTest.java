package com.dalberex.ssds.ui.ds.util;

import static org.junit.Assert.assertEquals;

import com.dalberex.ssds.ui.ds.data.model.Lunar;
import com.dalberex.ssds.ui.ds.data.model.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lunar birthday that the order form turns into a Gregorian date. */
@RunWith(RobolectricTestRunner.class)
public class LunarSolarConverterTest {

    private static String solar(boolean leap, int day, int month, int year) {
        Solar s = LunarSolarConverter.LunarToSolar(new Lunar(leap, day, month, year));
        return s.solarYear + "-" + s.solarMonth + "-" + s.solarDay;
    }

    @Test
    public void lunarNewYearFallsOnItsGregorianDay() {
        assertEquals("2020-1-25", solar(false, 1, 1, 2020));
        assertEquals("1990-1-27", solar(false, 1, 1, 1990));
    }

    @Test
    public void lastLunarMonthBelongsToTheLunarYearBeforeTheGregorianOne() {
        // lunar 2019, month 12, day 30 is New Year's Eve, the day before lunar 2020-01-01
        assertEquals("2020-1-24", solar(false, 30, 12, 2019));
    }

    @Test
    public void leapMonthFollowsTheMonthOfTheSameNumber() {
        // 2020 has a leap fourth month
        assertEquals("2020-4-23", solar(false, 1, 4, 2020));
        assertEquals("2020-5-23", solar(true, 1, 4, 2020));
    }
}
