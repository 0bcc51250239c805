/*
 * Dagger module that supplies each activity presenter typed as its contract interface, so
 * activities depend on the interface while this module picks the implementation. The provider
 * methods are unscoped, so every injection creates a new presenter instance.
 */
package com.bc.ymwh.main.dagger.modules

import com.bc.ymwh.main.ui.home.contract.FMDetailContract
import com.bc.ymwh.main.ui.home.contract.FMDetailPresenter
import com.bc.ymwh.main.ui.home.contract.FMListContract
import com.bc.ymwh.main.ui.home.contract.FMListPresent
import com.bc.ymwh.main.ui.order.contract.ConfirmOrderContract
import com.bc.ymwh.main.ui.order.contract.ConfirmOrderPresenter
import com.bc.ymwh.main.ui.order.contract.MarketConfirmOrderContract
import com.bc.ymwh.main.ui.order.contract.MarketConfirmOrderPresenter
import com.bc.ymwh.main.ui.order.contract.OrderDetailContract
import com.bc.ymwh.main.ui.order.contract.OrderDetailPresenter
import dagger.Module
import dagger.Provides

/**
 * 主要用于构建 Activity 界面
 * 常用于向 Presenter 注入角色
 */
@Module
class ActivityModule {

    /**
     * Every provider takes no arguments, so each presenter is built with no constructor
     * dependencies.
     */
    @Provides
    fun provideFMListPresenter(): FMListContract.Presenter {
        return FMListPresent()
    }

    @Provides
    fun provideConfirmOrderPresenter(): ConfirmOrderContract.Presenter {
        return ConfirmOrderPresenter()
    }

    @Provides
    fun provideMarketConfirmOrderPresenter(): MarketConfirmOrderContract.Presenter {
        return MarketConfirmOrderPresenter()
    }

    @Provides
    fun provideOrderDetailPresenter(): OrderDetailContract.Presenter {
        return OrderDetailPresenter()
    }

    @Provides
    fun provideFMDetailPresenter(): FMDetailContract.Presenter {
        return FMDetailPresenter()
    }
}
