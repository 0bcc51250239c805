package com.dalberex.ssds.p;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 配置项
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

}
