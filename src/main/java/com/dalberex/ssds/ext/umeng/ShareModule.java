/*
 * Dagger module binding ShareFacade to a new UmengShareFacade each time one is provided.
 */
package com.dalberex.ssds.ext.umeng;

import com.dalberex.ssds.skeleton.share.ShareFacade;

import dagger.Provides;

@dagger.Module
public class ShareModule {

    @Provides
    public ShareFacade provideShareFacade() {
        return new UmengShareFacade();
    }
}
