/*
 * Gives LoadMoreView the nim_simple_load_more layout plus the ids of the loading, load-failed and
 * load-ended views inside it; the same ids are shared with MsgListFetchLoadMoreView.
 */
package com.dalberex.ssds.common.recyclerview.loadmore;

import com.dalberex.ssds.common.R;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.nim_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
