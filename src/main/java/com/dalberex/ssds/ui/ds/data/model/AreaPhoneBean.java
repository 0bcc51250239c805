/*
 * Serializable country entry with locale, English name, dialing area code and pinyin fields; the
 * nested comparator orders entries by name_py.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.Comparator;

public class AreaPhoneBean implements Serializable {

    public String country;
    public String locale;
    public String en_name;
    public String areaCode;
    public String name_py;
    public String fisrtSpell;

    public static class ComparatorPY implements Comparator<AreaPhoneBean> {

        @Override
        public int compare(AreaPhoneBean p1, AreaPhoneBean p2) {
            // Case is ignored, so "beijing" and "Beijing" compare as 0 and "aomen" sorts before
            // "Beijing"; both name_py values must be non-null, because the comparator throws
            // NullPointerException on null.
            return String.CASE_INSENSITIVE_ORDER.compare(p1.name_py, p2.name_py);
        }

    }
}
