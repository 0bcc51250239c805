/*
 * Click listener that opens GoodArticleActivity from the controller's fragment, building the
 * intent with the fragment's host activity as its context.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.view.View;

import com.bc.ymwh.main.ui.home.goodarticle.GoodArticleActivity;

public class GoodArticleOpener implements View.OnClickListener {

    private EmptyListUiController controller;

    public GoodArticleOpener(EmptyListUiController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.fragment.startActivity(GoodArticleActivity.Companion.actionView(controller.fragment.getHostActivity()));
    }
}
