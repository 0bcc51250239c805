/*
 * Event carrying a first-visible list position, posted through postToUi.
 */
package com.dalberex.ssds.ui.ds.ui.course;

/**
 * 判断是否可上拉滑动update
 */

public class CanScrollUpdate {
    public int item;

    public CanScrollUpdate(int item) {
        this.item = item;
    }
}
