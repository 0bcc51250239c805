/*
 * Presenter for the mini video view, adding nothing beyond BasePresenter's behavior.
 */
package com.bc.ymwh.main.ui.mine.contract

import com.bc.ymwh.app.BasePresenter

class MineMiniVideoPresenter : BasePresenter<MineMiniVideoContract.View>()
