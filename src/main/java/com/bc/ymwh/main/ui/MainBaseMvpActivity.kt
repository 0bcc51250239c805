/*
 * Base MVP activity for the main module that answers any incoming IM message by starting the
 * message screen intent from the Skeleton navigator.
 */
package com.bc.ymwh.main.ui

import com.bc.ymwh.app.BaseMvpActivity
import com.bc.ymwh.app.BasePresenter
import com.bc.ymwh.app.BaseView
import com.dalberex.ssds.common.data.IMMessage
import com.dalberex.ssds.skeleton.Skeleton

abstract class MainBaseMvpActivity<V : BaseView, T : BasePresenter<V>> : BaseMvpActivity<V, T>() {
    override fun imMessageListener(message: IMMessage?) {
        this.startActivity(
            Skeleton.component().dsNavigator().gotoMessage()
        )
    }
}
