/*
 * Handles a tap on a row's delete area by showing a cancel/confirm dialog whose confirm path is
 * DeleteConfirmListener. It keeps the adapter, order, position and view holder captured at bind
 * time, and DeleteConfirmListener reads these package-visible final fields directly.
 */
package com.dalberex.ssds.ui.user.ui.order;

import android.content.Context;
import android.view.View;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.ui.user.R;

public class DeleteOrderClickListener implements View.OnClickListener {
    final OrderAdapter orderAdapter;
    final Order order;
    /**
     * The index at bind time; it is the row removed on confirmation.
     */
    final int position;
    final OrderAdapter.OrderViewHolder holder;

    public DeleteOrderClickListener(OrderAdapter orderAdapter, Order order, int position, OrderAdapter.OrderViewHolder holder) {
        this.orderAdapter = orderAdapter;
        this.order = order;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Context context = orderAdapter.context;
        CommonDialogUtils.showCommonDialog(
                context,
                context.getResources().getString(R.string.sure_to_delete_order),
                "",
                orderAdapter.context.getResources().getString(R.string.cancel),
                orderAdapter.context.getResources().getString(R.string.confirm),
                new DeleteConfirmListener(this));
    }
}
