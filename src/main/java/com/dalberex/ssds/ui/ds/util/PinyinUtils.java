/*
 * Pinyin of Chinese text for sorting and indexing lists by letter, through ICU's Han-Latin
 * transliteration that Android carries. Other characters pass unchanged.
 */
package com.dalberex.ssds.ui.ds.util;

import android.icu.text.Transliterator;

import java.util.Locale;

public class PinyinUtils {
    private static Transliterator transliterator;

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    /** "中国" gives "zhongguo". */
    public static String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String syllable : transliterator().transliterate(text).split("\\s+")) {
            out.append(syllable);
        }
        return out.toString().toLowerCase(Locale.ROOT);
    }

    /** The first letter of each character's pinyin: "中国银行" gives "zgyh". */
    public static String getFirstSpell(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String pinyin = getPinYin(text.substring(i, i + 1));
            if (!pinyin.isEmpty()) {
                out.append(pinyin.charAt(0));
            }
        }
        return out.toString();
    }
}
