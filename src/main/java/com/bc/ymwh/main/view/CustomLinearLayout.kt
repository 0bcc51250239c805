/*
 * Inflates a row with a left and a right label, and sets their text, colours, start drawables, end
 * arrow and bottom divider from XML attributes or from the public setters. During construction the
 * attributes are read once and applied through those same setters. The right label then gets a
 * click handler that acts on the left label's text according to action_type: 1 copies the text,
 * and 2 shows a confirmation dialog and then opens the dialer with it. Calling
 * setRightOnClickListener later replaces that handler, so the action_type behaviour no longer
 * runs.
 */
package com.bc.ymwh.main.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bc.ymwh.global.StringMethods
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.ui.ds.R

class CustomLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * initView must run before initAttributes, because every setter finds its view with
     * findViewById, which finds nothing until the layout is inflated.
     */
    init {
        initView()
        initAttributes(attrs)
    }

    private fun initView() {
        // Inflates straight into this FrameLayout, so the child ids are looked up from this view.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_linear_view, this)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout)
        val isDrawable = typedArray.getBoolean(R.styleable.CustomLinearLayout_is_drawable, false)
        val leftText = typedArray.getString(R.styleable.CustomLinearLayout_left_text)
        val rightText = typedArray.getString(R.styleable.CustomLinearLayout_right_text)
        // The divider is shown unless is_lines is false. is_drawable defaults to false, and
        // action_type defaults to 0, which performs no action.
        val isLines = typedArray.getBoolean(R.styleable.CustomLinearLayout_is_lines, true)
        val leftTextColorInt = typedArray.getColor(
            R.styleable.CustomLinearLayout_left_text_color, Color.BLACK
        )
        val rightTextColorInt = typedArray.getColor(
            R.styleable.CustomLinearLayout_right_text_color, Color.BLACK
        )
        val leftDrawable = typedArray.getDrawable(R.styleable.CustomLinearLayout_left_drawable)
        val rightStartDrawable =
            typedArray.getDrawable(R.styleable.CustomLinearLayout_right_drawable_start)
        val actionType = typedArray.getInt(R.styleable.CustomLinearLayout_action_type, 0)

        // setDrawable and setRightStartDrawable both call setCompoundDrawables on the right label,
        // which replaces all four slots. When right_drawable_start is given, it is applied second
        // and the end arrow is no longer set.
        setDrawable(isDrawable)
        setLeftDrawable(leftDrawable)
        setRightStartDrawable(rightStartDrawable)
        setLeftText(leftText)
        setRightText(rightText)
        setLines(isLines)
        setLeftTextColor(leftTextColorInt)
        setRightTextColor(rightTextColorInt)
        // The lambda captures actionType, so the value stays available after the TypedArray is
        // recycled below.
        findViewById<TextView>(R.id.tv_right_title).setOnClickListener { view ->
            onRightTitleClicked(this, actionType, view)
        }
        typedArray.recycle()
    }

    fun setRightOnClickListener(listener: OnClickListener) {
        findViewById<TextView>(R.id.tv_right_title).setOnClickListener(listener)
    }

    private fun onRightTitleClicked(customLayout: CustomLinearLayout, actionType: Int, view: View?) {
        customLayout.performAction(actionType)
    }

    private fun performAction(actionType: Int?) {
        // The action uses the left label's current text, so a later setLeftText changes what is
        // copied or dialled.
        val textStr = findViewById<TextView>(R.id.tv_left_title).text?.toString() ?: return
        // Use only the part after the full-width colon, if there is one
        val text: String = if (textStr.contains("：")) {
            // Only the part between the first and second full-width colon is kept, so a left text
            // of "Tel：12345" yields "12345".
            val split: List<String> = textStr.split("：")
            split[1]
        } else textStr
        // Any other actionType, including the default 0, does nothing.
        when (actionType) {
            1 -> StringMethods.copy(text, context)
            2 -> showCallDialog(text)
        }
    }

    private fun showCallDialog(phoneStr: String) {
        // Only the positive button leads to dialPhone, and the negative callback does nothing.
        CommonDialogUtils.showCommonDialog(context, "呼叫", phoneStr, "取消", "呼叫",
            object : CommonDialogUtils.OnDialogListener {
                override fun clickPositive() {
                    dialPhone(phoneStr)
                }

                override fun clickNegative() {
                }
            })
    }

    private fun dialPhone(phone: String) {
        val mIntent = Intent()
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        mIntent.action = Intent.ACTION_DIAL
        mIntent.data = Uri.parse("tel:$phone")
        context.startActivity(mIntent)
    }

    fun setDrawable(isDrawable: Boolean) {
        val drawable = context.resources.getDrawable(R.drawable.ic_arrow_right)
        // setCompoundDrawables draws with the drawable's existing bounds, unlike the
        // WithIntrinsicBounds variant, so the bounds are set here to the minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_right_title).setCompoundDrawables(
            null, null, if (isDrawable) drawable else null, null
        )
    }

    fun setLeftDrawable(drawable: Drawable?) {
        // A null drawable leaves the left label's current compound drawables as they are rather
        // than clearing them.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.tv_left_title).setCompoundDrawables(
                drawable, null, null, null
            )
        }
    }

    fun setLeftText(text: String?) {
        findViewById<TextView>(R.id.tv_left_title).text = text
    }

    fun setLeftTextColor(textColor: Int) {
        findViewById<TextView>(R.id.tv_left_title).setTextColor(textColor)
    }

    fun setRightText(text: String?) {
        findViewById<TextView>(R.id.tv_right_title).text = text
    }

    fun setRightTextColor(textColor: Int) {
        findViewById<TextView>(R.id.tv_right_title).setTextColor(textColor)
    }

    fun setLines(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden divider takes up no space.
        findViewById<View>(R.id.view_lines).visibility = if (isVisible) VISIBLE else GONE
    }

    fun setRightStartDrawable(rightStartDrawable: Drawable?) {
        if (rightStartDrawable != null) {
            rightStartDrawable.setBounds(
                0,
                0,
                rightStartDrawable.minimumWidth,
                rightStartDrawable.minimumHeight
            )
            findViewById<TextView>(R.id.tv_right_title)
                .setCompoundDrawables(rightStartDrawable, null, null, null)
        }
    }

    fun setLeftOnClickListener(onClickListener: OnClickListener) {
        findViewById<TextView>(R.id.tv_left_title).setOnClickListener(onClickListener)
    }
}
