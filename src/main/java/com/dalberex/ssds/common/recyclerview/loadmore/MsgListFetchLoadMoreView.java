/*
 * Supplies to LoadMoreView the message-list fetch footer layout and the ids of its loading,
 * load-failed and load-ended child views; the ids are the same as in SimpleLoadMoreView, and only
 * the layout differs.
 */
package com.dalberex.ssds.common.recyclerview.loadmore;

import com.dalberex.ssds.common.R;

public final class MsgListFetchLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.nim_msg_list_fetch_load_more;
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
