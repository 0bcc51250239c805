/*
 * Contract for the audio list screen: the presenter binds FMPlayService, exposes its binder and
 * reports play-state changes to the view.
 */
package com.bc.ymwh.main.ui.home.contract

import com.bc.ymwh.FMPlayService
import com.bc.ymwh.main.base.BaseContract

interface FMListContract {
    interface View : BaseContract.BaseView {
        fun updateUIWithPlayState(isPlaying: Boolean)
    }

    interface Presenter : BaseContract.BasePresenter<View> {
        fun bindFMPlayService()
        fun release()
        fun getFMController(): FMPlayService.FMPlayBinder?
    }
}
