/*
 * Sizes a view to a ratio from its measured size. This only happens while the view is visible, and
 * the layout params are changed after posting.
 */
package com.bc.ymwh.global

import android.view.View
import android.view.ViewGroup

private fun View.adjustWidthByHeight(numerator: Int, denominator: Int) {
    val height: Int = this.height
    val layoutParams: ViewGroup.LayoutParams = this.getLayoutParams()
    // Integer division truncates, so a height of 100 at 16:9 gives a width of 1600 / 9 = 177.
    layoutParams.width = height * numerator / denominator
    this.setLayoutParams(layoutParams)
}

private fun View.adjustHeightByWidth(numerator: Int, denominator: Int) {
    val width: Int = this.width
    val layoutParams: ViewGroup.LayoutParams = this.getLayoutParams()
    layoutParams.height = width * numerator / denominator
    this.setLayoutParams(layoutParams)
}

fun View.setRatioByHeight(widthRatio: Int, heightRatio: Int) {
    if (this.visibility == View.VISIBLE) {
        // Posting defers the read until the view has been laid out, so height is no longer 0.
        post { adjustWidthByHeight(widthRatio, heightRatio) }
    }
}

fun View.setRatioByWidth(widthRatio: Int, heightRatio: Int) {
    if (this.visibility == View.VISIBLE) {
        // The ratio arguments are swapped here so the helper computes height = width * heightRatio
        // / widthRatio.
        post { adjustHeightByWidth(heightRatio, widthRatio) }
    }
}
