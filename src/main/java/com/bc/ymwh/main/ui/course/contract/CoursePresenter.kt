/*
 * Fetches banner advertisements off the model through the request/response helpers and forwards
 * the outcome to whichever view is currently attached.
 */
package com.bc.ymwh.main.ui.course.contract

import com.bc.ymwh.app.BasePresenter
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.skeleton.utils.Toaster

class CoursePresenter : BasePresenter<CourseContract.View>() {
    fun loadBanner() {
        // On failure the view is told first, then a toast shows the error; if no view is attached,
        // both calls are skipped.
        request({ KTMainModel.get().getUsableList(5L) })
                .response({ view?.setBannerData(it) }, {
                    view?.setBannerError()
                    Toaster.show(view?.getContext(), it)
                })
    }

}
