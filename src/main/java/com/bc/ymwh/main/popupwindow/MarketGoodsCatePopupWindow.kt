/*
 * Shows a two-level category picker: a vertical list of parent categories beside a four-column
 * grid of the chosen parent's children. setData fills the parent list and shows the first parent's
 * children. Tapping a parent stores it in selectedParent, repaints the parent rows around it and
 * swaps the grid contents. Tapping a child passes the stored parent and that child to the
 * listener, then dismisses the popup. The binding and both adapters are lateinit and created only
 * in onCreateContentView, so that must run before setData, setSelectParent or setChildrenData.
 */
package com.bc.ymwh.main.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.mall.CategoryData
import com.dalberex.ssds.ui.ds.databinding.ItemGoodsCateChildBinding
import com.dalberex.ssds.ui.ds.databinding.ItemGoodsCateParentBinding
import com.dalberex.ssds.ui.ds.databinding.PopupMarketGoodsCateBinding
import com.lzy.imagepicker.view.GridSpacingItemDecoration
import razerdp.basepopup.BasePopupWindow

class MarketGoodsCatePopupWindow(val mContext: Context) : BasePopupWindow(mContext) {

    private lateinit var binding: PopupMarketGoodsCateBinding

    private lateinit var parentAdapter: ParentAdapter
    private lateinit var childAdapter: ChildAdapter

    /**
     * The parent adapter reads this list, as do the selection helpers; setData replaces its
     * contents in place so the adapter keeps reading the same list.
     */
    private val categories = ArrayList<CategoryData>()
    private var selectedParent: CategoryData? = null
    private var selectListener: OnCateSelectListener? = null

    /**
     * Computed with indexOf on every read, so it is -1 when nothing is selected or the selected
     * object is no longer in categories, and then no row is painted white as selected.
     */
    private val selectParentPosition: Int
        get() = categories.indexOf(selectedParent)

    override fun onCreateContentView(): View {
        binding = PopupMarketGoodsCateBinding.bind(createPopupById(R.layout.popup_market_goods_cate))
        binding.rvParentCate.layoutManager = LinearLayoutManager(mContext)
        parentAdapter = ParentAdapter()
        binding.rvParentCate.adapter = parentAdapter

        // The grid's four columns must match the span count given to the spacing decoration below.
        binding.rvChildCate.layoutManager = GridLayoutManager(mContext, 4)
        childAdapter = ChildAdapter()
        binding.rvChildCate.adapter = childAdapter
        binding.rvChildCate.addItemDecoration(
            GridSpacingItemDecoration(4, AndroidUtils.dp2px(context, 10f).toInt(), true)
        )
        return binding.root
    }

    fun setChildrenData(childrenData: List<CategoryData.Children>?) {
        childAdapter.setData(childrenData)
    }

    /**
     * Copies the list, rebinds every parent row and shows the first category's children;
     * selectedParent is left as it was.
     */
    fun setData(data: List<CategoryData>) {
        categories.clear()
        categories.addAll(data)
        parentAdapter.notifyDataSetChanged()
        setChildrenData(categories.firstOrNull()?.children)
    }

    fun setOnCateSelectListener(listener: OnCateSelectListener) {
        selectListener = listener
    }

    fun setSelectParent(position: Int) {
        // Positions outside the list are ignored and leave the current selection as it was.
        if (position < 0 || position >= categories.size) return
        selectedParent = categories[position]
        setChildrenData(categories[position].children)
    }

    fun updateParentSelectUI(position: Int) {
        // Items that are not the selected one or its direct neighbours get the plain background
        for (i in categories.indices) {
            // For position 3 this resets rows 0, 1 and 5 onward to the plain colour; row 3 then
            // turns white and rows 2 and 4 get the rounded neighbour shapes. Rows that are off
            // screen have no view holder and are skipped; onBindViewHolder styles them from
            // selectedParent when they scroll back in.
            if (i > position + 1 || position - 1 > i) {
                val viewHolder =
                    binding.rvParentCate.findViewHolderForAdapterPosition(i) as? ParentViewHolder
                        ?: continue
                viewHolder.binding.root.setBackgroundColor(
                    mContext.resources.getColor(
                        R.color.bg
                    )
                )
            }
        }

        val parentVH = binding.rvParentCate.findViewHolderForAdapterPosition(position) as ParentViewHolder
        parentVH.binding.root.setBackgroundColor(
            mContext.resources.getColor(
                R.color.white
            )
        )

        // The last row has no next neighbour and the first row has no previous one, so each
        // neighbour shape is applied only when that neighbour exists.
        if (position != categories.size - 1) {
            val nextParent = binding.rvParentCate.findViewHolderForAdapterPosition(position + 1) as? ParentViewHolder
            nextParent?.binding?.root?.setBackgroundResource(R.drawable.common_shape_bg_top_right_8)
        }

        if (position != 0) {
            val prevParent = binding.rvParentCate.findViewHolderForAdapterPosition(position - 1) as? ParentViewHolder
            prevParent?.binding?.root?.setBackgroundResource(R.drawable.common_shape_bg_bottom_right_8)
        }
    }

    private inner class ParentAdapter : RecyclerView.Adapter<ParentViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
            val inflater = LayoutInflater.from(mContext)
            val binding = ItemGoodsCateParentBinding.inflate(inflater, parent, false)
            return ParentViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
            val data = categories[position]
            holder.binding.tvLabel.text = data.name

            // In bind, every row starts with the plain background and only the selected row and
            // its two neighbours get another one, matching what updateParentSelectUI paints.
            holder.binding.root.setBackgroundColor(mContext.resources.getColor(R.color.bg))
            if(position == selectParentPosition) {
                holder.binding.root.setBackgroundColor(
                        mContext.resources.getColor(
                            R.color.white
                        )
                    )
            }
            if(position == selectParentPosition -1){
                holder.binding.root.setBackgroundResource(R.drawable.common_shape_bg_bottom_right_8)
            }

            if(position == selectParentPosition + 1){
                holder.binding.root.setBackgroundResource(R.drawable.common_shape_bg_top_right_8)
            }

            holder.binding.root.setOnClickListener {
                // selectedParent is set before repainting so that rows bound later while scrolling
                // compute the same selected index.
                selectedParent = data
                updateParentSelectUI(position)
                setChildrenData(categories[position].children)
            }
        }

        override fun getItemCount(): Int {
            return categories.size
        }
    }

    private inner class ChildAdapter : RecyclerView.Adapter<ChildViewHolder>() {

        private val childData = ArrayList<CategoryData.Children>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            val inflater = LayoutInflater.from(mContext)
            val binding = ItemGoodsCateChildBinding.inflate(inflater, parent, false)
            return ChildViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
            val data = childData[position]
            holder.binding.tvLabel.text = data.name
            Skeleton.component().appNavigator().loadUrlToImageView(holder.binding.ivIcon, mContext, data.icon)

            holder.binding.root.setOnClickListener {
                // After setData alone, selectedParent is still null, so a child tap only dismisses
                // and does not notify the listener.
                if (selectedParent != null) {
                    selectListener?.onCateSelect(selectedParent!!, data)
                }
                dismiss()
            }
        }

        override fun getItemCount(): Int {
            return childData.size
        }

        /**
         * A null or empty list clears the grid; otherwise the items are copied into childData, so
         * later changes to the caller's list do not reach the adapter until setData is called
         * again.
         */
        fun setData(data: List<CategoryData.Children>?) {
            childData.clear()
            if (data != null && data.isNotEmpty()) {
                childData.addAll(data)
            }
            notifyDataSetChanged()
        }
    }


    private class ParentViewHolder(val binding: ItemGoodsCateParentBinding) : RecyclerView.ViewHolder(binding.root)

    private class ChildViewHolder(val binding: ItemGoodsCateChildBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnCateSelectListener {
        fun onCateSelect(parent: CategoryData, child: CategoryData.Children)
    }
}
