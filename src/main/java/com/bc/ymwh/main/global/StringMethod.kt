/*
 * Turns a live ID or a link into navigation. The live helpers build a deep link from the app
 * scheme and pass it to protocolGo, which opens app links as a view intent and web links in the
 * article screen.
 */
package com.bc.ymwh.main.global

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dalberex.ssds.skeleton.Skeleton

fun String.gotoCompanyLive(context: Context?) {
    context ?: return
    "${Skeleton.component().appNavigator().appScheme}://wanyan/live/detail?liveId=$this".protocolGo(context)
}

fun String.gotoPortraitLive(context: Context?) {
    context ?: return
    "${Skeleton.component().appNavigator().appScheme}://wanyan/portraitLive/detail?liveId=$this".protocolGo(context)
}

fun String.protocolGo(context: Context) {

    // Strings that match neither prefix start nothing.
    when {
        this.startsWith("bc-app-wy://wanyan") -> {
            context.startActivity(Intent().apply {
                data = Uri.parse(this@protocolGo)
                action = Intent.ACTION_VIEW
            })
        }
        this.startsWith("http") || this.startsWith("https") -> {
            context.startActivity(Skeleton.component().dsNavigator().gotoWebArticle(this))
        }
    }
}
