/*
 * Builds a panel around a grid RecyclerView that ProductTescoSignAdapter fills, plus a count label
 * and a "more" text. The constructor inflates the binding, attaches the adapter and wires the
 * click, in that order. setItems rebuilds the grid and its spacing for the given type, updates the
 * count from the history record, then passes the list and type to the adapter. Type 0 gives three
 * columns and small tiles. Type 1 gives two columns and large tiles. Clicks on "more" reach the
 * registered listener's omMore through onMoreClick.
 */
package com.bc.ymwh.main.view.market

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bc.ymwh.main.entity.HappyBuyCodeVo
import com.bc.ymwh.main.entity.HappyBuyHistoryRecordListVo
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.ui.ds.databinding.ProductTescoSignViewBinding
import com.lzy.imagepicker.view.GridSpacingItemDecoration

class ProductTescoSignView : LinearLayout {

    private val binding: ProductTescoSignViewBinding

    /**
     * Created once in setupAdapter during construction, so it is non-null by the time setItems can
     * be called.
     */
    private var adapter: ProductTescoSignAdapter? = null

    /**
     * Kept so the next setItems can remove the previous decoration before adding a new one.
     * Without that, the spacing would stack on every call.
     */
    private var decoration: GridSpacingItemDecoration? = null

    private var listener: OnProductTescoSignListener? = null

    interface OnProductTescoSignListener {
        fun omMore()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaches to this layout, so the inflated views become its children. The adapter and
        // click setup follow because they read the binding.
        binding = ProductTescoSignViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupAdapter()
        setupMoreClick()
    }

    private fun setupMoreClick() {
        binding.tvMore.setOnClickListener { onMoreClick(this,it) }
    }

    private fun setupAdapter() {
        adapter = ProductTescoSignAdapter(context)
        binding.rvTescoSign.adapter = adapter
    }

    fun setItems(happyCodes: List<HappyBuyCodeVo>?, type: Int, historyRecordVo: HappyBuyHistoryRecordListVo?) {
        // A new layout manager is set on every call. For example, type 0 gives 3 columns, and type
        // 1 or any other value gives 2.
        binding.rvTescoSign.layoutManager = GridLayoutManager(context, if (type == 0) 3 else 2)
        if (decoration != null) {
            binding.rvTescoSign.removeItemDecoration(decoration!!)
        }
        // The span count matches the one given to the layout manager above, and the 2dp spacing is
        // converted to pixels.
        decoration =
            GridSpacingItemDecoration(
                if (type != 0) 2 else 3,
                AndroidUtils.dp2px(context, 2f).toInt(),
                false
            )
        binding.rvTescoSign.addItemDecoration(decoration!!)
        if (adapter != null) {
            // Hidden first, so a null historyRecordVo also hides any count left from an earlier
            // call.
            binding.tvCount.visibility = View.GONE
            historyRecordVo?.let {
                // For example, codeCount 3 and joinNumber 10 show "(3/10)". A codeCount of 0 hides
                // the label, but its text is still set.
                binding.tvCount.visibility = if (it.codeCount > 0) View.VISIBLE else View.GONE
                binding.tvCount.text = "(${it.codeCount}/${it.joinNumber})"
            }
            adapter!!.setData(happyCodes, type)
        }
    }

    fun setTextMoreVisibility(visibility: Int) {
        binding.tvMore.visibility = visibility
    }

    companion object {
        /**
         * Takes the owning view as a parameter because it lives in the companion object, and it
         * reads that view's listener. With no listener set, the click does nothing.
         */
        private fun onMoreClick(view: ProductTescoSignView, v: View) {
            if (view.listener != null) {
                view.listener!!.omMore()
            }
        }
    }

    /**
     * Passing null detaches the current listener.
     */
    fun setOnProductTescoSignListener(listener: OnProductTescoSignListener?) {
        this.listener = listener
    }

    fun setLayoutBackgroundResId(resId: Int) {
        binding.llBg.setBackgroundResource(resId)
    }
}
