/*
 * Click handler for the empty commodity list that opens the market home screen, started from the
 * controller's fragment using that fragment's context.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.view.View;

import com.dalberex.ssds.skeleton.Skeleton;

public class GoToMarketListener implements View.OnClickListener {

  public final CollectedCommodityUiController controller;

  public GoToMarketListener(CollectedCommodityUiController controller) {
    this.controller = controller;
  }

  @Override public void onClick(View v) {
    controller.fragment.startActivity(Skeleton.component().dsNavigator().gotoMarketHome(controller.fragment.getContext()));
  }
}
