/*
 * Carries a bottom-tab position, an optional tab type and a fromMain flag; the constants number
 * five tabs from 0 to 4. The one-argument constructor leaves tabType at 0 and fromMain at false,
 * and both can be changed later through the setters.
 */
package com.dalberex.ssds.skeleton.event;

/**
 * 主页面 底部 tab 位置
 */
public class MainYMWHTab {
    public static final int HOME = 0;
    public static final int COURSE = 1;
    public static final int VIDEO = 2;
    public static final int LEARNING = 3;
    public static final int MINE = 4;

    /**
     * Equals the number of position constants above, HOME through MINE, which run from 0 to 4.
     */
    public static final int TAB_COUNT = 5;
    private int position;
    /**
     * Written only through setFromMain; this class has no getter for it.
     */
    private boolean fromMain;
    private int tabType;

    public MainYMWHTab(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getTabType() {
        return tabType;
    }

    public MainYMWHTab(int position, int tabType) {
        this.position = position;
        this.tabType = tabType;
    }

    public void setFromMain(boolean fromMain) {
        this.fromMain = fromMain;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
