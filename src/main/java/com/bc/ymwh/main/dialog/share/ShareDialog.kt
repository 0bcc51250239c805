/*
 * Shows a bottom-anchored share sheet whose grid offers one or three share targets. Building it
 * inflates the layout, sets up the window, fills the icon list, wires the grid, and then creates a
 * ShareHelper that fetches share material. Init never shows the dialog itself; the helper calls
 * show only after material arrives. Tapping an icon passes its ShareIconVo to the helper's doShare
 * and then dismisses. Dismissing clears the helper reference, so later taps no longer reach it.
 */
package com.bc.ymwh.main.dialog.share

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.vodplayerview.utils.DensityUtil
import com.bc.ymwh.main.entity.ShareIconVo
import com.bc.ymwh.main.entity.ShareIconVoFactory
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.ui.ds.R

class ShareDialog(
    private val mActivity: Activity,
    private val mType: Int,
    private val mId: Long?,
    private val isDark: Boolean = false,
    private val mVariable: String? = null
) : AppCompatDialog(mActivity, R.style.shareDialog) {

    /**
     * Filled once during init, before the adapter is attached; the adapter reads it by position
     * and never changes it.
     */
    private val icons = mutableListOf<ShareIconVo>()
    /**
     * Nullable because dismiss clears it; every use goes through a safe call.
     */
    private var helper: ShareHelper? = null

    init {
        // The content view must be set before configureWindow and setupViews, because findViewById
        // needs the inflated layout.
        setContentView(R.layout.dialog_share_common)
        configureWindow()
        addShareIcons()
        setupViews()
        // Runs last so the views are ready when requestShareData later shows this dialog on
        // success.
        helper = ShareHelper(mActivity, this, mType, mId, mVariable).also { it.requestShareData() }
    }

    private fun addShareIcons() {
        // With share control on, types 0 and 1 come first; type 2 is always added, so the list
        // holds either three items or one.
        if (SettingsManager.getShareControl()) {
            icons.add(ShareIconVoFactory.create(mActivity, 0, isDark))
            icons.add(ShareIconVoFactory.create(mActivity, 1, isDark))
        }
        icons.add(ShareIconVoFactory.create(mActivity, 2, isDark))
    }

    private fun setupViews() {
        // Dark mode swaps the backgrounds and text colors; light mode keeps the layout's defaults.
        if (isDark) {
            findViewById<LinearLayout>(R.id.root_view)!!.background =
                mActivity.getDrawable(R.drawable.common_shape_black_radius_top_10)
            findViewById<TextView>(R.id.tv_title)!!.setTextColor(mActivity.resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tv_cancel)!!.setTextColor(mActivity.resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tv_cancel)!!.background =
                mActivity.getDrawable(R.drawable.common_shape_black_29_radius_20)
        }
        // Four columns means the at most three icons always fit on one row.
        findViewById<RecyclerView>(R.id.rv_share)!!.layoutManager =
            GridLayoutManager(mActivity, 4)
        findViewById<RecyclerView>(R.id.rv_share)!!.adapter = IconAdapter()
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { onCancelClicked() }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onIconClicked(vo: ShareIconVo) {
        // The share must run before dismiss, because dismiss nulls the helper and this safe call
        // would then do nothing.
        helper?.doShare(vo)
        dismiss()
    }

    /**
     * Each cell is a TextView built in code, with the icon drawn above the label, so no item
     * layout file is needed.
     */
    inner class IconAdapter() :
        RecyclerView.Adapter<IconViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
            val tv = TextView(mActivity)
            tv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv.textSize = 12f
            tv.setTextColor(if (isDark) mActivity.resources.getColor(R.color.white) else mActivity.resources.getColor(R.color.title))
            // Converts 8dp to pixels so the gap between icon and label scales with screen density.
            tv.compoundDrawablePadding = DensityUtil.dip2px(mActivity, 8f)
            tv.gravity = Gravity.CENTER
            return IconViewHolder(tv)
        }

        override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
            val vo = icons[position]
            val tv = holder.itemView as TextView
            val drawable = mActivity.getDrawable(vo.icon)!!
            // setCompoundDrawables draws nothing without bounds, so the drawable gets its
            // intrinsic size here.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            tv.setCompoundDrawables(null, drawable, null, null)
            tv.text = vo.label
            // The listener is set on every bind so that a recycled cell always shares its current
            // item.
            tv.setOnClickListener {
                onIconClicked(vo)
            }
        }

        override fun getItemCount(): Int {
            return icons.size
        }
    }

    class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun configureWindow() {
        window?.let { win ->
            win.setGravity(Gravity.BOTTOM)
            win.attributes = win.attributes.also { attr ->
                attr.width = WindowManager.LayoutParams.MATCH_PARENT
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Lets the back key cancel the sheet like the cancel button does.
            setCancelable(true)
        }
    }

    override fun dismiss() {
        // Cleared before the superclass dismisses, so any icon tap after this point skips the
        // helper.
        helper = null
        super.dismiss()
    }
}
