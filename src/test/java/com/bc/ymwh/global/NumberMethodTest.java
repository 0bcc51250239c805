/*
 * Pins the output of the number and string helpers: counts in tens of thousands, prices,
 * millisecond and second conversion, cut text and masked names.
 */
package com.bc.ymwh.global;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The count, price, time and name helpers that the lists, the live room and the mall show. */
@RunWith(RobolectricTestRunner.class)
public class NumberMethodTest {

    @Test
    public void countsFromTenThousandShowInTenThousandsFlooredToOneDecimal() {
        // 12345 is 1.2345 tens of thousands, floored to 1.2; 19999 is 1.9999, which floors to 1.9
        // and is not rounded up to 2.0.
        assertEquals("1.2w", NumberMethodKt.toSimpleString(12345.0));
        assertEquals("1.9w", NumberMethodKt.toSimpleString(19999));
        // Below 10000 the value is printed as it is, so the double overload keeps its ".0" and the
        // int overload does not.
        assertEquals("9999.0", NumberMethodKt.toSimpleString(9999.0));
        assertEquals("9999", NumberMethodKt.toSimpleString(9999));
        // toTwoSimpleString keeps every digit of the quotient; twoDigits cuts 1.239 to 1.23 rather
        // than rounding it to 1.24.
        assertEquals("1.2345万", NumberMethodKt.toTwoSimpleString(12345));
        assertEquals("1.23", NumberMethodKt.twoDigits(1.239f));
    }

    @Test
    public void roundCountsAreNotFlooredBelowTheirValue() {
        // 13000 is exactly 1.3 tens of thousands, and flooring must not turn it into 1.2 through
        // floating-point error, for int and double input alike.
        assertEquals("1.3w", NumberMethodKt.toSimpleString(13000));
        assertEquals("1.3w", NumberMethodKt.toSimpleString(13000.0));
        assertEquals("1.29w", NumberMethodKt.toBothThemSimpleString(12900));
        assertEquals("1.29w", NumberMethodKt.toBothThemSimpleString(12900.0));
        assertEquals("1.3万", NumberMethodKt.toTwoSimpleString(13000.0));
    }

    @Test
    public void freeItemsShowAWordAndPricesShowTheYuanSign() {
        // A zero price shows the word instead of ¥0, and 12.50 drops its trailing zero.
        assertEquals("免费", NumberMethodKt.showPrice(0.0, 12, 16).toString());
        assertEquals("¥12.5", NumberMethodKt.showPrice(12.50, 12, 16).toString());
    }

    @Test
    public void millisecondsRoundUpToWholeSeconds() {
        // Any leftover millisecond counts as a whole second, so 1001 gives 2, while 0 stays 0.
        assertEquals(2, NumberMethodKt.millisecondtoSecond(1001));
        assertEquals(0, NumberMethodKt.millisecondtoSecond(0));
        assertEquals(15000, NumberMethodKt.toMillisecond(15));
    }

    @Test
    public void longTextIsCutAndNamesAreMasked() {
        // Only text longer than the limit gets cut and "..." added; text exactly at the limit is
        // left as it is.
        assertEquals("abc...", StringMethodsKt.subStringWithEllipsis("abcdef", 3));
        assertEquals("abc", StringMethodsKt.subStringWithEllipsis("abc", 3));
        // The first and last characters are kept and the middle becomes one star ("abcd" gives
        // "a*d"); a two-character name keeps its first character, and an empty name stays empty.
        assertEquals("a*d", StringMethodsKt.toSimpleName("abcd"));
        assertEquals("a*", StringMethodsKt.toSimpleName("ab"));
        assertEquals("", StringMethodsKt.toSimpleName(""));
    }
}
