/*
 * Row click handler for RefundReasonAdapter: it stores its row position as the shared selection,
 * then refreshes the list so only that row shows as selected.
 */
package com.dalberex.ssds.ui.great.ui.util;

import android.view.View;

final class ReasonClickListener implements View.OnClickListener {
    private final RefundReasonAdapter adapter;
    private final int position;

    ReasonClickListener(RefundReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selected[0] = position;
        adapter.notifyDataSetChanged();
    }
}
