/*
 * Turns the vertical offsets an AppBarLayout reports into three states, and calls onStateChanged
 * only when the state differs from the last one seen. Subclasses therefore get one callback per
 * transition rather than one per scroll frame.
 */
package com.dalberex.ssds.common.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 滚动状态监听类
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * 折叠状态枚举类
     */
    public enum State {
        /**
         * 展开
         */
        EXPANDED,

        /**
         * 折叠
         */
        COLLAPSED,

        /**
         * 中间
         */
        IDLE
    }

    /**
     * Starts at IDLE, so a first offset in the middle range fires no callback.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
