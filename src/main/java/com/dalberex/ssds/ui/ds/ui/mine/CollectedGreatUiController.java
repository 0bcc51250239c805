/*
 * Adds one rule to the shared list controller for the collected-Great page: whenever a load comes
 * back null or empty, the fragment's empty view is reset to its no-items state with a
 * GoToFindGreatListener.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class CollectedGreatUiController extends AbsDataSetListFragment.UiController {

  public final CollectedGreatFragment fragment;

  public CollectedGreatUiController(CollectedGreatFragment fragment, View contentView) {
    // Qualified super call: the fragment becomes the enclosing instance that the inner
    // UiController class requires.
    fragment.super(contentView);
    this.fragment = fragment;
  }

  @Override public void showLoadResult(DataSetLoadAction action, @NonNull DataSet data) {
    super.showLoadResult(action, data);
    // Runs after the base result handling, so an empty result also overrides any retry state that
    // showError left on the empty view.
    if (data.loadedResources() == null || data.loadedResources().isEmpty()) {
      CollectedGreatFragment.getEmptyView(fragment).setView(7);
      CollectedGreatFragment.getEmptyView(fragment).setToDoListener(new GoToFindGreatListener(this));
    }
  }
}
