/*
 * Dagger component that builds presenters from ActivityModule and injects them into the listed
 * activities. An activity needs its own inject overload here to receive field injection.
 */
package com.bc.ymwh.main.dagger.components

import com.bc.ymwh.main.dagger.modules.ActivityModule
import com.bc.ymwh.main.ui.home.fm.FMDetailActivity
import com.bc.ymwh.main.ui.home.fm.FMListActivity
import com.bc.ymwh.main.ui.order.ConfirmOrderActivity
import com.bc.ymwh.main.ui.order.MarketConfirmOrderActivity
import com.bc.ymwh.main.ui.order.OrderDetailActivity
import dagger.Component

@Component(modules = [ActivityModule::class])
interface ActivityComponent {
    fun inject(activity: FMListActivity)
    fun inject(activity: ConfirmOrderActivity)
    fun inject(activity: MarketConfirmOrderActivity)
    fun inject(activity: OrderDetailActivity)
    fun inject(activity: FMDetailActivity)
}
