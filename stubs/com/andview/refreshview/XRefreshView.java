// Stand-in for XRefreshView (huxq17, com.huxq17.xrefreshview:xrefreshview 3.6.x): a pull-down
// refresh container (on AndroidX SwipeRefreshLayout) whose listener hears refreshes, and
// load-more requests made through notifyLoadMore while pull-load is on and loading is not complete.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XRefreshView extends SwipeRefreshLayout {
    private XRefreshViewListener listener;
    private boolean pullLoadEnable;
    private boolean loadComplete;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (listener != null) listener.onRefresh(true);
        });
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    // No load-more footer is drawn here, so there is nothing to stop.
    public void stopLoadMore() {
    }

    public void notifyLoadMore() {
        if (pullLoadEnable && !loadComplete && listener != null) listener.onLoadMore(false);
    }

    public void setLoadComplete(boolean hasComplete) {
        loadComplete = hasComplete;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void setPinnedTime(int pinnedTime) {
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
    }

    public void enableReleaseToLoadMore(boolean enable) {
    }

    public void enableRecyclerViewPullUp(boolean enable) {
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
