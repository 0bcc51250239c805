/*
 * Dagger module that binds ShareFacade to a new ShareFacadeImpl each time it is injected, since
 * the provider has no scope.
 */
package com.bc.ymwh.main.manager.share

import com.dalberex.ssds.skeleton.share.ShareFacade

import dagger.Module
import dagger.Provides

@Module
class ShareModule {

    @Provides
    fun providesShareFacade(): ShareFacade {
        return ShareFacadeImpl()
    }

}
