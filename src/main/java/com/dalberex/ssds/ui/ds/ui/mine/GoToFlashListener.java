/*
 * Click handler for the empty collected-question list. It starts FlashActivity from the fragment's
 * stored host activity rather than from the fragment itself, and unlike the handler set in
 * onCreateView, it leaves that activity open.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.view.View;

import com.dalberex.ssds.ui.ds.ui.flash.FlashActivity;

public class GoToFlashListener implements View.OnClickListener {

  public final CollectedQuesUiController controller;

  public GoToFlashListener(CollectedQuesUiController controller) {
    this.controller = controller;
  }

  @Override public void onClick(View v) {
    CollectedQuesFragment.getHostActivity(controller.fragment)
        .startActivity(FlashActivity.actionView(CollectedQuesFragment.getHostActivity(controller.fragment)));
  }
}
