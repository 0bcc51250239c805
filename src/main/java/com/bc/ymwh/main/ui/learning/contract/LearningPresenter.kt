/*
 * Loads banner ads and study-chart data through KTMainModel and hands results or errors to the
 * attached view. attachView registers the presenter on the model's event bus and detachView
 * unregisters it, so the two must stay paired. View access uses null-safe calls, so a callback
 * with no view attached does nothing.
 */
package com.bc.ymwh.main.ui.learning.contract

import com.bc.ymwh.app.BasePresenter
import com.bc.ymwh.entity.bus.LearningReloadEvent
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.skeleton.utils.Toaster
import com.squareup.otto.Subscribe

class LearningPresenter : BasePresenter<LearningContract.View>() {

    override fun detachView() {
        super.detachView()

        KTMainModel.get().bus.unregister(this)
    }

    fun loadBanner() {
        response(
                request { KTMainModel.get().getUsableList(10) },
                { advertiseModels -> view?.setBannerData(advertiseModels) },
                {
                    view?.setBannerError()
                    Toaster.show(view?.getContext(), it)
                }
        )
    }

    fun loadLinChart() {
        response(
                request { KTMainModel.get().studyInfo },
                { view?.setLinChart(it) },
                { exception ->
                    view?.let { currentView ->
                        currentView.setLinChartError()
                        Toaster.show(currentView.getContext(), exception)
                    }
                },
                { view?.setRefresh(false) }
        )
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // Acts only on a successful login while a view with a context is attached: it reloads the
        // chart here and posts an event so list holders reload too.
        if (event.login && view?.getContext() != null) {
            loadLinChart()

            // 登录之后重新加载列表
            KTMainModel.get().postBusEvent(LearningReloadEvent())
        }
    }

    override fun attachView(view: LearningContract.View) {
        super.attachView(view)

        KTMainModel.get().bus.register(this)
    }


}
