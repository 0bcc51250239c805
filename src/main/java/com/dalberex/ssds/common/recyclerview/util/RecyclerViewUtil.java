/*
 * Turns the change animations of a RecyclerView on or off through its item animator.
 */
package com.dalberex.ssds.common.recyclerview.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * RecyclerView工具，用于改变ItemAnimation
 *
 */
public class RecyclerViewUtil {


    /**
     * 改变Item 动画
     *
     * @param enable true 开启change动画 false 关闭change动画
     */
    public static void changeItemAnimation(RecyclerView recyclerView, boolean enable) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Only SimpleItemAnimator has the change-animation switch, so a null animator or any other
        // animator type is left untouched and the call does nothing.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(enable);
        }
    }
}
