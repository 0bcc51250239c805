/*
 * Shows a two-column grid screen built on the shared data-set recycler base class. onCreateView
 * inflates the layout and keeps its empty view. onCreate then sets up the grid layout and spacing
 * and starts a load through the presenter, whose items reach GridItemAdapter. Every page load
 * returns the same fixed local list of ten strings. Load failures only reveal the empty view.
 */
package com.bc.ymwh.main.ui.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.main.data.KTMainApi
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.data.PageCallable
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.EmptyView
import com.dalberex.ssds.common.widget.FlowLayout
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity
import com.lzy.imagepicker.util.Utils
import com.lzy.imagepicker.view.GridSpacingItemDecoration

/**
 * 积分专区列表
 */
class MarketIntegralZoneActivity : MainDataSetRecyclerActivity<String>() {

    /**
     * Assigned in onCreateView and only made visible in showError; nothing here hides it again.
     */
    private var emptyView: EmptyView? = null

    companion object {
        /**
         * Builds a plain explicit intent with no extras; callers start it themselves.
         */
        fun actionView(context: Context): Intent {
            return Intent(context, MarketIntegralZoneActivity::class.java)
        }
    }

    private fun initData() {
        // Holds the strings "1" through "10", built once and captured by the callable below.
        val localData: MutableList<String> = mutableListOf()
        for (index in 1..10) {
            localData.add("$index")
        }
        // The page index is ignored, so every page request returns the same ten items; the first
        // page and page size come from KTMainApi constants.
        presenter().load(object : PageCallable.Simple<String>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<String> {
                return localData
            }
        })
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<String> {
        return GridItemAdapter(this@MarketIntegralZoneActivity)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setImmerseLayout(findViewById<CommonTitleBar>(R.id.title_bar).toolBar)
        // Both recycler setups use null-safe calls, so they are skipped when uiController or its
        // recycler view is null.
        uiController?.recyclerView?.layoutManager = GridLayoutManager(this, 2)
        // The span count of 2 matches the layout manager, cells are spaced by 10 dp, and the final
        // false leaves the outer edges without spacing.
        uiController?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(2, Utils.dp2px(this, 10f), false))
        // Loading starts only after the layout manager is set, so the first items bind into the
        // grid.
        initData()
    }

    override fun onCreateView(): View {
        // Inflated with a null parent; the returned root becomes the screen's content, and the
        // empty view is cached for showError.
        val inflate = layoutInflater.inflate(R.layout.activity_market_integral_zone, null)
        emptyView = inflate.findViewById(R.id.emptyView)

        return inflate
    }

    override fun showError(action: DataSetLoadAction?, e: Exception?) {
        // The action and exception are ignored, so every failure is handled the same way.
        emptyView?.visibility = View.VISIBLE
    }

    class GridItemAdapter(var mContext: Context) :
        DataSetRecyclerAdapter<String>(mContext) {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflates each cell against the parent without attaching it, so the grid's layout
            // params apply.
            return ItemViewHolder(
                LayoutInflater.from(mContext).inflate(
                    R.layout.ds_grid_market_child,
                    viewGroup,
                    false
                )
            )
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each cell view is looked up once per holder, so binding does not need to search for it
         * again.
         */
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        val tvOfflineExclusive: TextView = itemView.findViewById(R.id.tv_offline_exclusive)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
        val tvBlessingValue: TextView = itemView.findViewById(R.id.tv_blessing_value)
        val tvOriginalPrice: TextView = itemView.findViewById(R.id.tv_original_price)
        val tvStoreName: TextView = itemView.findViewById(R.id.tv_store_name)
        val flLabel: FlowLayout = itemView.findViewById(R.id.flLabel)
        val llMall: LinearLayout = itemView.findViewById(R.id.ll_mall)
    }

}
