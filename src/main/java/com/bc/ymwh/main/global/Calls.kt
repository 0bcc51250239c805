/*
 * Call forms of the navigation helpers in StringMethod.kt with the link or live id as the first
 * argument: protocolGo(url, context), gotoCompanyLive(liveId, context),
 * gotoPortraitLive(liveId, context). Each does exactly what its extension form does.
 */
package com.bc.ymwh.main.global

import android.content.Context

fun protocolGo(url: String, context: Context) = url.protocolGo(context)

fun gotoCompanyLive(liveId: String, context: Context?) = liveId.gotoCompanyLive(context)

fun gotoPortraitLive(liveId: String, context: Context?) = liveId.gotoPortraitLive(context)
