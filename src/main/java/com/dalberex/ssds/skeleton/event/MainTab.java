/*
 * Carries a bottom-tab position; the constants number the positions 0 to 4 for home, test, course,
 * market and mine.
 */
package com.dalberex.ssds.skeleton.event;

/**
 * 主页面 底部 tab 位置
 */
public class MainTab {
    public static final int HOME = 0;
    public static final int TEST = 1;
    public static final int COURSE = 2;
    public static final int MARKET = 3;
    public static final int MINE = 4;

    public int position;

    public MainTab(int position) {
        this.position = position;
    }
}
