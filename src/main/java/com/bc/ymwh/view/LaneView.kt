/*
 * Danmaku lanes for the live screens: show(data) makes an item view through the createView
 * factory, fills it through bindView, and slides it from the right edge across the view on the
 * next lane (lanes are used in turn), removing it at the end.
 */
package com.bc.ymwh.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

class LaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var createView: (() -> View)? = null
    private var bindView: ((Any, View) -> Unit)? = null
    private var nextLane = 0

    fun setCreateView(createView: () -> View) {
        this.createView = createView
    }

    fun setBindView(bindView: (Any, View) -> Unit) {
        this.bindView = bindView
    }

    fun show(data: Any) {
        val view = createView?.invoke() ?: return
        bindView?.invoke(data, view)
        val laneHeight = height / LANE_COUNT
        view.translationY = (nextLane * laneHeight).toFloat()
        nextLane = (nextLane + 1) % LANE_COUNT
        view.translationX = width.toFloat()
        addView(view)
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width.toFloat(), -view.measuredWidth.toFloat()).apply {
            duration = DURATION_MS
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(view)
                }
            })
            start()
        }
    }

    companion object {
        private const val LANE_COUNT = 2
        private const val DURATION_MS = 6000L
    }
}
