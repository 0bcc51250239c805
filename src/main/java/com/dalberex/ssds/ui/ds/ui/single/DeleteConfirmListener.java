/*
 * Handles the delete dialog's answer: confirm removes the row from the list right away and then
 * asks the server to delete the order by aiCalId, while cancel does nothing.
 */
package com.dalberex.ssds.ui.ds.ui.single;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;

public class DeleteConfirmListener implements CommonDialogUtils.OnDialogListener {
    public final DeleteOrderClickListener listener;

    public DeleteConfirmListener(DeleteOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void clickPositive() {
        listener.adapter.adapter.remove(listener.position);
        listener.adapter.requestDelete(String.valueOf(listener.calculate.aiCalId));
    }

    @Override
    public void clickNegative() {
    }
}
