/*
 * Opens a confirmation dialog when a row's delete area is tapped, and passes itself, carrying the
 * row's position and order, to DeleteConfirmListener.
 */
package com.dalberex.ssds.ui.ds.ui.single;

import android.view.View;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Calculate;

public class DeleteOrderClickListener implements View.OnClickListener {
    /**
     * Fixed when the row was bound; a confirmed delete removes this position from the adapter.
     */
    public final int position;
    public final Calculate calculate;
    public final SingleOrderAdapter adapter;

    public DeleteOrderClickListener(SingleOrderAdapter adapter, int position, Calculate calculate) {
        this.adapter = adapter;
        this.position = position;
        this.calculate = calculate;
    }

    @Override
    public void onClick(View view) {
        // Shows the sure_to_delete_order text with an empty second text and cancel and confirm
        // buttons; nothing is removed unless the confirm button is pressed.
        CommonDialogUtils.showCommonDialog(adapter.context,
                adapter.context.getResources().getString(R.string.sure_to_delete_order),
                "",
                adapter.context.getResources().getString(R.string.cancel),
                adapter.context.getResources().getString(R.string.confirm),
                new DeleteConfirmListener(this));
    }
}
