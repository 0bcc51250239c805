/*
 * A NestedScrollView that, during nested scrolling with a positive dy, scrolls itself first until
 * its own offset reaches maxScrollY, and only then lets the child scroll. It accepts every nested
 * scroll start and forwards each of its own scroll changes to an optional listener.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.widget.NestedScrollView;

/**
 * description: 向上嵌套滚动时，先由自身滚动到maxScrollY，再交给子view
 */
public class CustomScrollView extends NestedScrollView implements NestedScrollingParent2 {


    /**
     * 自身优先消费嵌套滚动的最大滚动距离
     */
    private int maxScrollY = 0;

    private OnCustomScrollChangeListener listener;

    public CustomScrollView(@NonNull Context context) {
        super(context);
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // The parent implementation runs first and may already fill consumed; the branch below
        // then overwrites consumed[1].
        super.onNestedPreScroll(target, dx, dy, consumed);

        // Example with maxScrollY 300: at scrollY 250, a dy of 40 scrolls this view and is
        // reported as fully consumed, so the child does not move. Once scrollY reaches 300, dy
        // passes to the child. With the default of 0, this branch never runs.
        if (dy > 0 && getScrollY() < maxScrollY) {
            scrollBy(0, dy);

            consumed[1] = dy;
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Accepting all axes and types means this view receives pre-scroll calls from any nested
        // scrolling child.
        return true;
    }

    public void setMaxScrollY(int maxScrollY) {
        this.maxScrollY = maxScrollY;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnCustomScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.listener = listener;
    }
}
