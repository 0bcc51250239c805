/*
 * After the base class has shown a load result, asks the owning PartnerOtherMemberActivity to show
 * its sized empty view whenever the result has no loaded resources, either null or an empty
 * collection.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class PartnerOtherMemberUiController extends AbsDataSetListActivity.UiController {

    public final PartnerOtherMemberActivity owner;

    public PartnerOtherMemberUiController(PartnerOtherMemberActivity owner, View root) {
        // UiController is an inner class of the base activity, so the qualified super call ties
        // this controller to the owner instance.
        owner.super(root);
        this.owner = owner;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet result) {
        super.showLoadResult(action, result);
        // Null and empty are treated the same way; any non-empty result leaves the list as the
        // base class drew it.
        if (result.loadedResources() == null || result.loadedResources().isEmpty()) {
            PartnerOtherMemberActivity.invokeSetView(owner);
        }

    }
}
