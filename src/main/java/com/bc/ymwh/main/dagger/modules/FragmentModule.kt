/*
 * Dagger module that gives fragments new instances of the live video and mini video player
 * presenters, typed as their contract interfaces. Because the providers are unscoped, each
 * injection creates a fresh presenter.
 */
package com.bc.ymwh.main.dagger.modules

import com.bc.ymwh.main.ui.minivideo.contract.LiveVideoContract
import com.bc.ymwh.main.ui.minivideo.contract.LiveVideoPresenter
import com.bc.ymwh.main.ui.minivideo.contract.MiniVideoPlayerContract
import com.bc.ymwh.main.ui.minivideo.contract.MiniVideoPlayerPresenter
import dagger.Module
import dagger.Provides

/**
 * 主要用于构建 Fragment 界面
 * 常用于向 Presenter 注入角色
 */
@Module
class FragmentModule {

    @Provides
    fun provideLiveVideoPresenter(): LiveVideoContract.Presenter {
        return LiveVideoPresenter()
    }

    @Provides
    fun provideMiniVideoPlayerPresenter(): MiniVideoPlayerContract.Presenter {
        return MiniVideoPlayerPresenter()
    }
}
