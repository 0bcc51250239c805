// Stand-in for PullRefreshLayout (baoyz, com.baoyz.pullrefreshlayout:library 1.2.0): a pull-down
// refresh container. AndroidX SwipeRefreshLayout already has the same members the callers use
// (OnRefreshListener, setOnRefreshListener, setRefreshing, setColorSchemeColors).
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullRefreshLayout extends SwipeRefreshLayout {

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
