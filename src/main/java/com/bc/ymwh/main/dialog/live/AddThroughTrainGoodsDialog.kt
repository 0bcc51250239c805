/*
 * A bottom-anchored dialog for a live session that searches goods of one of two types, shows the
 * results in a list and passes the items the user has checked to a listener. setData, tab clicks
 * and the search button all reset to page 1 and call search, which queries KTMainModel and on
 * success swaps the adapter's data and decides whether the empty view or the list and bulk button
 * are visible. The dialog must be created before setData or the listener setter is called, because
 * both touch views and the adapter built in onCreate. goodsList is the state shared between a
 * finished search and the bulk-add action.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.SearchEditTextView
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.AddThroughTrainGoodsDialogBinding
import com.tencent.qcloud.xiaozhibo.data.LiveGoods

class AddThroughTrainGoodsDialog(context: Context) : AppCompatDialog(context, R.style.comment_input_dialog) {

    private lateinit var binding: AddThroughTrainGoodsDialogBinding
    private var adapter: AddThroughTrainGoodsAdapter? = null
    private var listener: OnAddThroughTrainGoodsListener? = null
    private var searchType = 0
    private var liveId: Long = 0
    /**
     * Replaced only when a successful response has non-null datas; addCheckedGoods reads the
     * isChecked flags of these items.
     */
    private var goodsList: List<LiveGoods> = ArrayList()
    /**
     * Reset to 1 before every search and advanced after each non-null response; pageSize stays at
     * 100 throughout.
     */
    private var page = 1
    private var pageSize = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupWindow, initViews and bindEvents, since they reach
        // views through it.
        binding = AddThroughTrainGoodsDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setupWindow()
        initViews()
        bindEvents()
    }
    private fun initViews() {
        binding.emptyView.setView(24)
        binding.emptyView.setRlParentBackground(context.resources.getDrawable(R.color.main_video_bg))
        binding.emptyView.setBtnTextColor(context.resources.getColor(R.color.title))
        binding.rvLiveGoods.layoutManager = LinearLayoutManager(context)
        adapter = AddThroughTrainGoodsAdapter(context)
        binding.rvLiveGoods.adapter = adapter
    }

    private fun setupWindow() {
        val win = window ?: return
        win.setGravity(Gravity.BOTTOM)
        val lp = win.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // Fixed height converted from dp for the screen density, e.g. 444dp at density 3.0 becomes
        // 1332 px.
        lp.height = AndroidUtils.dp2px(context, 444f).toInt()
        win.attributes = lp
    }

    private fun bindEvents() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rbCourse.setOnClickListener { selectType(1) }
        binding.rbGoods.setOnClickListener { selectType(2) }
        binding.tvShelfBulk.setOnClickListener { addCheckedGoods() }
        binding.tvSearchView.setOnSearchEditTextListener(object : SearchEditTextView.OnSearchEditTextListener{
            override fun onSearch(searchEditText: String?) {

            }

            override fun onBtnSearch(searchEditText: String?) {
                // A button search always restarts from the first page with the typed text, keeping
                // the current searchType.
                page = 1
                search(searchEditText)
            }

            override fun afterTextChanged(searchEditText: String?) {

            }

            override fun onSearchChanged(searchEditText: String?) {

            }
        })
    }

    /**
     * Throws if called before onCreate, because binding is lateinit and the adapter is created in
     * initViews.
     */
    fun setData(liveId: Long) {
        this.liveId = liveId
        page = 1
        binding.tvSearchView.setText("")
        binding.tvSearchView.addTextChangedListener()
        // Clears the list first so results from an earlier live session are not shown while the
        // new request runs.
        adapter!!.setData(null, 0)
        showEmpty()
        // Always opens on type 1, which fires a fresh search with an empty name.
        selectType(1)
    }

    /** 1：课程；2：商品 */
    private fun selectType(type: Int) {
        searchType = type
        binding.rbCourse.isSelected = type==1
        binding.rbGoods.isSelected = type==2
        // Switching type restarts at page 1 and searches with an empty name, so text typed in the
        // search field is not applied.
        page = 1
        search("")
    }

    private fun search(name: String?) {
        request { KTMainModel.get().portraitLiveSearchGoods(liveId, searchType, name, page, pageSize) }.response(
                success = {
                    if(it!=null){
                        if(it.datas!=null){
                            goodsList = it.datas
                            adapter!!.setData(goodsList, liveId)
                        }
                        // Advances even when datas is null, as long as the response itself is
                        // non-null.
                        page++
                    }
                    binding.emptyView.visibility = if (it?.datas==null || it.datas.size <=0) View.VISIBLE else View.GONE
                    binding.rvLiveGoods.visibility = if (it?.datas==null || it.datas.size <=0) View.GONE else View.VISIBLE
                    binding.tvShelfBulk.visibility = if (it?.datas==null || it.datas.size <=0) View.GONE else View.VISIBLE
                },
                error = {
                    Toaster.show(context, it)
                    showEmpty()
                })
    }

    private fun showEmpty(){
        binding.emptyView.visibility = View.VISIBLE
        binding.rvLiveGoods.visibility = View.GONE
        binding.tvShelfBulk.visibility = View.GONE
    }

    /**
     * Collects checked items from the last results; the listener is called only when at least one
     * is checked.
     */
    private fun addCheckedGoods(){
        var listGoods = ArrayList<LiveGoods>()
        for(item in goodsList){
            if(item.isChecked){
                listGoods.add(item)
            }
        }
        if(listGoods.size > 0){
            listener?.onAddGoods(listGoods)
        }
    }

    fun setOnAddThroughTrainGoodsListener(listener: OnAddThroughTrainGoodsListener?) {
        this.listener = listener
        // Requires onCreate to have run, since adapter is set there; the same listener is handed
        // to the adapter.
        adapter!!.setOnAddThroughTrainGoodsListener(listener)
    }

    interface OnAddThroughTrainGoodsListener {
        fun onAddGoods(liveGood: List<LiveGoods>)
    }
}
