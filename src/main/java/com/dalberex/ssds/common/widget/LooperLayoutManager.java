/*
 * Linear layout manager for endless carousels: the adapter reports a very large count and wraps
 * positions, so this one only starts the list in the middle.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LooperLayoutManager extends LinearLayoutManager {

    public LooperLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
