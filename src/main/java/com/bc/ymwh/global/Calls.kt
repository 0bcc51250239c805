/*
 * Call forms of the global helpers that callers use besides the extension forms: the value passed
 * as the first argument instead of as the receiver (response(request { ... }, onSuccess, ...),
 * toSimpleString(count), showPrice(price), ...), and the static StringMethods / ViewMethods entry
 * points (Kotlin and Java callers write StringMethods.copy(text, context),
 * ViewMethods.setRatioByWidth(view, w, h)). Each does exactly what its extension form does.
 */
package com.bc.ymwh.global

import android.content.Context
import android.view.View

import kotlinx.coroutines.Deferred

fun <T> response(deferred: Deferred<T>, success: (T) -> Unit, error: ((e: Exception) -> Unit)? = null, complete: (() -> Unit)? = null) {
    deferred.response(success, error, complete)
}

fun toSimpleString(value: Int): String = value.toSimpleString()

fun toMillisecond(value: Int): Int = value.toMillisecond()

fun millisecondtoSecond(value: Int): Int = value.millisecondtoSecond()

fun toDateString(value: Long, format: String) = value.toDateString(format)

fun showPrice(price: Double, symbolSize: Int = 12, priceSize: Int = 16) = price.showPrice(symbolSize, priceSize)

object StringMethods {
    @JvmStatic
    fun copy(text: String, context: Context) = text.copy(context)

    /** A null text gives an empty string. */
    @JvmStatic
    fun subStringWithEllipsis(text: String?, maxLen: Int): String = text?.subStringWithEllipsis(maxLen) ?: ""
}

object ViewMethods {
    @JvmStatic
    fun setRatioByWidth(view: View, widthRatio: Int, heightRatio: Int) = view.setRatioByWidth(widthRatio, heightRatio)
}
