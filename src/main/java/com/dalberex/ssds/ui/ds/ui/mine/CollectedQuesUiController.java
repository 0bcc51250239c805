/*
 * Adapts the shared list controller for collected questions, so that a null or empty load result
 * puts the fragment's empty view back into its no-items state, wired to GoToFlashListener.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class CollectedQuesUiController extends AbsDataSetListFragment.UiController {

  public final CollectedQuesFragment fragment;

  public CollectedQuesUiController(CollectedQuesFragment fragment, View contentView) {
    // The fragment supplies the enclosing instance that the inner UiController class requires.
    fragment.super(contentView);
    this.fragment = fragment;
  }

  @Override public void showLoadResult(DataSetLoadAction action, @NonNull DataSet data) {
    super.showLoadResult(action, data);
    // Runs after the base class has shown the data, so it overrides any retry state left by
    // showError.
    if (data.loadedResources() == null || data.loadedResources().isEmpty()) {
      CollectedQuesFragment.getEmptyView(fragment).setView(8);
      CollectedQuesFragment.getEmptyView(fragment).setToDoListener(new GoToFlashListener(this));
    }
  }
}
