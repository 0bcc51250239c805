/*
 * A RecyclerView whose top and bottom fading edges are each switched on by its own boolean XML
 * attribute, both off by default.
 */
package com.bc.ymwh.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.dalberex.ssds.common.R

/**
 *  name  FadingEdgeTopRecyclerView
 */
class FadingEdgeTopRecyclerView : RecyclerView {

    private var topFadingEnabled: Boolean = false
    private var bottomFadingEnabled: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Runs even when attrs is null, so both flags then keep false.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeTopRecyclerView)

        topFadingEnabled = ta.getBoolean(R.styleable.FadingEdgeTopRecyclerView_isTopFadingEdge, false)
        bottomFadingEnabled = ta.getBoolean(R.styleable.FadingEdgeTopRecyclerView_isBottomFadingEdge, false)

        ta.recycle()
    }

    override fun getBottomFadingEdgeStrength(): Float {
        // Returning 0 draws no fade on that edge. Otherwise RecyclerView's own strength is used,
        // which still depends on the fading edge being enabled on the view.
        return if (bottomFadingEnabled) super.getBottomFadingEdgeStrength() else 0.0f
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (topFadingEnabled) super.getTopFadingEdgeStrength() else 0.0f
    }

}
