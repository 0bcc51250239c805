/*
 * Loads the home page data from KTMainModel and gives it to the attached view. After attachView
 * has registered the presenter on the bus, it reloads each time a login event arrives, until
 * detachView unregisters it.
 */
package com.bc.ymwh.main.ui.home.contract

import android.content.Context
import com.bc.ymwh.app.BasePresenter
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.skeleton.utils.Toaster
import com.squareup.otto.Subscribe

class HomeOnlinePresenter : BasePresenter<HomeOnlineContract.View>() {

    private val viewContext: Context?
        get() = getView()?.getContext()

    fun loadHomeData() {
        // On success the preview is hidden and the data is set, errors are shown as a toast, and
        // the last block clears the swipe-refresh indicator.
        response(
            request { KTMainModel.get().homePage },
            { vo ->
                getView()?.hidePreView()
                getView()?.setData(vo)
            }, { e ->
                Toaster.show(viewContext, e)
            },
            { getView()?.getSwipeRefresh()?.isRefreshing=false })
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Logout events are ignored; only a login triggers a reload.
        if (event.login) {
            loadHomeData()
        }
    }

    override fun attachView(view: HomeOnlineContract.View) {
        super.attachView(view)
        KTMainModel.get().bus.register(this)
    }

    override fun detachView() {
        super.detachView()
        KTMainModel.get().bus.unregister(this)
    }
}
