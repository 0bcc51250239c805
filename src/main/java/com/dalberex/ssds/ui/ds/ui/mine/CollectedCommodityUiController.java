/*
 * Extends the list fragment's UI controller so that an empty collection result re-arms the
 * fragment's empty view with a shortcut to the market.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class CollectedCommodityUiController extends AbsDataSetListFragment.UiController {

  public final CollectedCommodityFragment fragment;

  public CollectedCommodityUiController(CollectedCommodityFragment fragment, View contentView) {
    // UiController is an inner class of AbsDataSetListFragment, so this qualified super call makes
    // the given fragment its enclosing instance.
    fragment.super(contentView);
    this.fragment = fragment;
  }

  @Override public void showLoadResult(DataSetLoadAction action, @NonNull DataSet data) {
    super.showLoadResult(action, data);
    // After the base class shows the result, a null or empty resource list resets the empty view
    // state. It also replaces the click handler with GoToMarketListener, which, unlike the handler
    // set in onCreateView, does not finish the activity.
    if (data.loadedResources() == null || data.loadedResources().isEmpty()) {
      CollectedCommodityFragment.getEmptyView(fragment).setView(19);
      CollectedCommodityFragment.getEmptyView(fragment).setToDoListener(new GoToMarketListener(this));
    }
  }
}
