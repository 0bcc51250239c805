/*
 * Builds a toolbar header by inflating common__tool_bar into this LinearLayout and configuring it
 * from XML attributes or setters. The title, the right-hand text view (appToolbarContent) and the
 * right-hand icon (appToolbarFunc) are reached through Kotlin synthetic properties, while the
 * toolbar and bottom line are looked up by id. The right label and icon stay as the layout has
 * them until text or an icon is supplied, which also makes them visible.
 */
package com.bc.ymwh.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalberex.ssds.common.R
import com.dalberex.ssds.common.app.NavHelper
import kotlinx.android.synthetic.main.common__tool_bar.view.*

/**
 * ClassName CommonTitleBar
 * 用于当前页面Title的显示
 */
class CommonTitleBar : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Passing this as root attaches the inflated layout as children, so the synthetic
        // properties used in applyAttributes already resolve.
        LayoutInflater.from(context).inflate(R.layout.common__tool_bar, this)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Skipped when attrs is null, so a bar built in code gets no back navigation and keeps the
        // layout's own bottom line visibility until the setters are called.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar)

            val title = typedArray.getString(R.styleable.CommonTitleBar_title)
            title?.let {
                appToolbarTitle.text = title
            }

            // Without the attribute, the title color comes from the title color resource.
            val titleTxColor = typedArray.getColor(R.styleable.CommonTitleBar_titleTextColor,
                    resources.getColor(R.color.title))
            appToolbarTitle.setTextColor(titleTxColor)

            // The text for appToolbarContent comes from the rightLabel attribute.
            val leftLabel = typedArray.getString(R.styleable.CommonTitleBar_rightLabel)
            leftLabel?.let {
                appToolbarContent.text = leftLabel
                appToolbarContent.visibility = View.VISIBLE
            }

            val rightIcon = typedArray.getDrawable(R.styleable.CommonTitleBar_rightIcon)
            rightIcon?.let {
                appToolbarFunc.setImageDrawable(rightIcon)
                appToolbarFunc.visibility = View.VISIBLE
            }

            // Back navigation is on by default. The cast requires the bar's context to be an
            // Activity; otherwise it throws ClassCastException.
            val showBackIcon = typedArray.getBoolean(R.styleable.CommonTitleBar_showBackIcon, true)
            if (showBackIcon) {
                NavHelper.setupToolbarNav(context as Activity,
                        findViewById(R.id.appToolbar))
            }

            val showBottomLine = typedArray.getBoolean(R.styleable.CommonTitleBar_showBottomLine, false)
            // The bottom line is hidden unless showBottomLine is true.
            findViewById<View>(R.id.line_bottom).visibility = if (showBottomLine) View.VISIBLE else View.GONE

            typedArray.recycle()
        }
    }

    /**
     * @return RightLabelView
     */
    fun getRightLabelView(): TextView {
        return findViewById(R.id.appToolbarContent)
    }

    /**
     * @return ToolBar
     */
    fun getToolBar(): Toolbar? {
        return findViewById(R.id.appToolbar)
    }

    /** The same toolbar, for callers that read it as a property. */
    val toolBar: Toolbar
        @JvmName("toolBar") get() = findViewById(R.id.appToolbar)

    /**
     * set Icon src
     */
    fun setRightIcon(icon: Drawable) {
        appToolbarFunc.setImageDrawable(icon)
        appToolbarFunc.visibility = View.VISIBLE
    }

    fun setRightIconClickListener(onClickListener: View.OnClickListener) {
        appToolbarFunc.setOnClickListener(onClickListener)
    }

    /**
     * set Right Label Text
     */
    fun setRightLabel(label: String) {
        appToolbarContent.text = label
        appToolbarContent.visibility = View.VISIBLE
    }

    fun setRightLabelClickListener(onClickListener: View.OnClickListener) {
        appToolbarContent.setOnClickListener(onClickListener)
    }

    // Passing false does nothing, so back navigation that is already set up is not removed.
    fun setShowBack(isShowBack: Boolean) {
        if (isShowBack) {
            NavHelper.setupToolbarNav(context as Activity,
                    findViewById(R.id.appToolbar))
        }
    }

    fun setShowBottomLine(isShow: Boolean) {
        findViewById<View>(R.id.line_bottom).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String?) {
        appToolbarTitle.text = title
    }

    fun setTitleTextColor(color: Int) {
        appToolbarTitle.setTextColor(color)
    }
}
