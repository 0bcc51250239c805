/*
 * Day, month and year triple; the no-arg constructor leaves all three at zero, and the other takes
 * them in day, month, year order.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class Solar {
    public int solarDay;
    public int solarMonth;
    public int solarYear;

    public Solar() {
    }

    public Solar(int solarDay, int solarMonth, int solarYear) {
        this.solarDay = solarDay;
        this.solarMonth = solarMonth;
        this.solarYear = solarYear;
    }
}
