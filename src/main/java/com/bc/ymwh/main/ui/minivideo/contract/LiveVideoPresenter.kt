/*
 * Only stores the attached view, which is lateinit, so attach must run before the view is read.
 */
package com.bc.ymwh.main.ui.minivideo.contract

class LiveVideoPresenter() : LiveVideoContract.Presenter {
    private lateinit var view: LiveVideoContract.View

    override fun attach(view: LiveVideoContract.View) {
        this.view = view
    }
}
