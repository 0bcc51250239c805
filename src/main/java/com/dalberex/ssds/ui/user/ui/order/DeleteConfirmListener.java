/*
 * Carries out a confirmed row delete. Orders whose freezeFlag is 0 while orderStatus is above 0
 * are refused with a toast; otherwise the row is removed locally, the server delete is sent by
 * orderId, and the holder's scroll view returns to its start.
 */
package com.dalberex.ssds.ui.user.ui.order;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.ui.user.R;

public class DeleteConfirmListener implements CommonDialogUtils.OnDialogListener {
    private final DeleteOrderClickListener listener;

    public DeleteConfirmListener(DeleteOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void clickPositive() {
        final Order order = listener.order;
        // For example freezeFlag 0 with status 1 is blocked, while status 0 or freezeFlag 2
        // passes.
        if (order.freezeFlag == 0 && order.orderStatus > 0) {
            Toasts.show(listener.orderAdapter.context, listener.orderAdapter.context.getResources().getString(R.string.cant_delete_ing));
            return;
        }

        listener.orderAdapter.adapter.remove(listener.position);
        listener.orderAdapter.requestDelete(order.orderId);
        OrderAdapter.OrderViewHolder.getScrollView(listener.holder).scrollTo(0, 0);
    }

    @Override
    public void clickNegative() {

    }
}
