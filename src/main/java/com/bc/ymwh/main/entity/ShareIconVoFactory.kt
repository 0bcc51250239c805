/*
 * Builds the share option for a type constant. The label comes from string resources, and isDark
 * picks the dark or light icon. Any type other than TYPE_WECHAT or TYPE_FRIENDS gets the poster
 * option.
 */
package com.bc.ymwh.main.entity

import android.content.Context
import com.dalberex.ssds.ui.ds.R

class ShareIconVoFactory {
    companion object {
        /**
         * Uses the Context only for getString. The returned type follows the branch taken rather
         * than the passed value, so an unknown value such as 7 comes back as TYPE_POSTER.
         */
        fun create(context: Context, type: Int, isDark: Boolean): ShareIconVo {
            when (type) {
                ShareIconVo.TYPE_WECHAT -> {
                    return ShareIconVo(
                        context.getString(R.string.wechat_friends),
                        if (isDark) {
                            R.mipmap.ic_share_wechat_dark
                        } else {
                            R.mipmap.ic_share_wechat_light
                        },
                        ShareIconVo.TYPE_WECHAT
                    )
                }
                ShareIconVo.TYPE_FRIENDS -> {
                    return ShareIconVo(
                        context.getString(R.string.wechat_circle),
                        if (isDark) {
                            R.mipmap.ic_share_moments_dark
                        } else {
                            R.mipmap.ic_share_moments_light
                        }, ShareIconVo.TYPE_FRIENDS
                    )
                }
                else -> {
                    return ShareIconVo(
                        context.getString(R.string.create_poster),
                        if (isDark) {
                            R.mipmap.ic_create_poster_dark
                        } else {
                            R.mipmap.ic_create_poster_light
                        }, ShareIconVo.TYPE_POSTER
                    )
                }
            }
        }
    }
}
