/*
 * Bottom sheet dialog fragment that, once started, sizes the sheet container to the height
 * property and opens it fully expanded. Subclasses override height to change both the container
 * height and the peek height.
 */
package com.bc.ymwh.main.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.dalberex.ssds.ui.ds.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹框基类
 */
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    private var sheetLayout: FrameLayout? = null
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Defaults to the full screen height in pixels. onStart uses it as both the layout height and
     * the peek height.
     */
    open val height: Int
        get() = resources.displayMetrics.heightPixels

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialog)
        isCancelable = true
    }

    /**
     * Sizing happens here because the dialog and its sheet view exist by this point. The cast
     * holds because BottomSheetDialogFragment creates a BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        //初始化（依赖设计）
        val dialog = dialog as BottomSheetDialog
        //设置高度
        sheetLayout = dialog.delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // If the design_bottom_sheet view is absent, nothing is resized and behavior stays null.
        if (sheetLayout != null) {
            val lp = sheetLayout!!.layoutParams
            (lp as CoordinatorLayout.LayoutParams).height = height
            sheetLayout!!.layoutParams = lp
            behavior = BottomSheetBehavior.from(sheetLayout!!)
            behavior?.peekHeight = height
            //初始为展开状态
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
