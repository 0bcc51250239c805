/*
 * Serializable birthday record with date, solar flag and time, plus day, month, year, hour and
 * fortune tables, each a list of string lists, and an icon.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Birthday implements Serializable {
    public String birthday;
    public String isSolar;
    public String time;

    /**
     * The annotation repeats the field name; it pins the Gson key, so renaming a field leaves the
     * JSON mapping unchanged.
     */
    @SerializedName("day")
    public List<List<String>> day;
    @SerializedName("month")
    public List<List<String>> month;
    @SerializedName("year")
    public List<List<String>> year;
    @SerializedName("hour")
    public List<List<String>> hour;
    @SerializedName("fortune")
    public List<List<String>> fortune;

    @SerializedName("icon")
    public String icon;
}
