/*
 * Click handler for the empty collected-Great list that opens FindGreatActivity. It reaches the
 * fragment through its controller and uses the fragment's stored activity.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.view.View;

import com.dalberex.ssds.ui.ds.ui.home.FindGreatActivity;

public class GoToFindGreatListener implements View.OnClickListener {

  public final CollectedGreatUiController controller;

  public GoToFindGreatListener(CollectedGreatUiController controller) {
    this.controller = controller;
  }

  @Override public void onClick(View v) {
    // Skips the click when the stored activity is null, because that activity is what gets passed
    // to FindGreatActivity.actionView as its context.
    if (CollectedGreatFragment.getHostActivity(controller.fragment) != null) {
      CollectedGreatFragment fragment = controller.fragment;
      fragment.startActivity(FindGreatActivity.actionView(CollectedGreatFragment.getHostActivity(fragment)));
    }
  }
}
