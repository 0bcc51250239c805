/*
 * Format checks of what users type: phone numbers, passwords, SMS codes, Chinese names and ID or
 * passport numbers.
 */
package com.dalberex.ssds.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileCheckUtil {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean matchesPhone(String text) {
        return matches("^1\\d{10}$", text);
    }

    /**
     * The mainland mobile numbers (11 digits starting with 1, not part of a longer digit run) found
     * in a text, in order; chat comments mask each of them before they are sent.
     */
    public static List<String> matchesPhoneNumbers(String text) {
        List<String> found = new ArrayList<>();
        if (text == null) {
            return found;
        }
        Matcher matcher = Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)").matcher(text);
        while (matcher.find()) {
            found.add(matcher.group());
        }
        return found;
    }

    /** Chinese characters only (a middle dot is allowed between name parts). */
    public static boolean matchesChinese(String text) {
        return matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$", text);
    }

    /** 6 to 16 letters or digits. */
    public static boolean matchesPwd(String text) {
        return matches("^[A-Za-z0-9]{6,16}$", text);
    }

    /** An SMS code: 4 to 6 digits. */
    public static boolean matchesGetCaptcha(String text) {
        return matches("^\\d{4,6}$", text);
    }

    /**
     * The runs of five or more digits in a text (phone, QQ or WeChat numbers), in order; free
     * text that must carry no contact numbers is refused when the list is not empty.
     */
    public static List<String> matchesNumbers(String text) {
        List<String> found = new ArrayList<>();
        if (text == null) {
            return found;
        }
        Matcher matcher = Pattern.compile("\\d{5,}").matcher(text);
        while (matcher.find()) {
            found.add(matcher.group());
        }
        return found;
    }

    /** A mainland ID card number: 15 digits, or 17 digits and a digit or X. */
    public static boolean matchesIdCardNumber(String text) {
        return matches("^(\\d{15}|\\d{17}[\\dXx])$", text);
    }

    /** A passport number: 5 to 17 letters or digits. */
    public static boolean matchesPassCardNumber(String text) {
        return matches("^[A-Za-z0-9]{5,17}$", text);
    }

    /** A mainland ID card number (the same check as matchesIdCardNumber). */
    public static boolean matchesIdCard(String text) {
        return matchesIdCardNumber(text);
    }

    /** A phone number of exactly 11 digits. */
    public static boolean matchesIsPhone(String text) {
        return matches("^\\d{11}$", text);
    }

    private static boolean matches(String regex, String text) {
        return text != null && Pattern.matches(regex, text);
    }
}
