/*
 * Serializable entry with category, code, name and raw value string, plus a nested EntryValueVo;
 * that nested class is non-static, so each instance belongs to a YiUtil, and the field shares the
 * type's name.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class YiUtil implements Serializable {

    public String category;
    public String entryCode;
    public String entryName;
    public String entryValue;

    public EntryValueVo EntryValueVo;
    public int status;

    public class EntryValueVo implements Serializable{
        public String name;
        public String code;
        public String url;
        public String icon;
    }
}
