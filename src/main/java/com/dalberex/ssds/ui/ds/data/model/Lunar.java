/*
 * A lunar date: leap-month flag, day, month (1-12) and the year, numbered as the Gregorian year in
 * which that lunar year begins.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class Lunar {
    public boolean isLeap;
    public int lunarDay;
    public int lunarMonth;
    public int lunarYear;

    public Lunar(boolean isLeap, int lunarDay, int lunarMonth, int lunarYear) {
        this.isLeap = isLeap;
        this.lunarDay = lunarDay;
        this.lunarMonth = lunarMonth;
        this.lunarYear = lunarYear;
    }
}
