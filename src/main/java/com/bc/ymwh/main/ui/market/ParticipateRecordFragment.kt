/*
 * Shows the user's happy-buy records in a data-set recycler list, with the record type chosen by
 * the caller. newInstance stores the type in the arguments bundle. onViewCreated reads the type
 * back, sets up the empty view and starts a load through the presenter. It then passes the type to
 * the adapter, relying on createDataSetAdapter having already stored that adapter. A load error
 * only makes the empty view visible.
 */
package com.bc.ymwh.main.ui.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.HappyBuyHistoryRecordListVo
import com.bc.ymwh.main.ui.market.adapter.ParticipateRecordAdapter
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.MainViewDataSetRecyclerBinding

class ParticipateRecordFragment : AbsDataSetRecyclerFragment<HappyBuyHistoryRecordListVo>() {

    /**
     * Only 1 loads previous records; any other value loads joining records, and only 0 gets the
     * first empty-tip text.
     */
    private var recordType = 0
    private var adapter: ParticipateRecordAdapter? = null
    private lateinit var binding: MainViewDataSetRecyclerBinding

    private fun initData() {
        // Called before every load, so each time the view is created it starts from a reset state.
        presenter().reset()
        if (recordType == 1) {
            presenter().load(KTMainModel.get().happyBuyPreviousRecord())
        } else {
            presenter().load(KTMainModel.get().myHappyBuyJoining())
        }
    }

    private fun initEvent() {
        adapter!!.setType(recordType)
    }

    private fun initView() {
        binding.emptyView.setBtnVisibility(View.GONE)
        binding.emptyView.setIvImageRes(R.mipmap.common_icon_empty_order)
        binding.emptyView.setTipText(if (recordType == 0) "暂无参与" else "暂无记录")
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<HappyBuyHistoryRecordListVo> {
        // The adapter is kept in a field so that initEvent can set the record type on this same
        // instance.
        adapter = ParticipateRecordAdapter(context)
        return adapter!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MainViewDataSetRecyclerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before initView and initData, because both branch on recordType.
        recordType = arguments?.getInt(typeKey)!!

        initView()
        initData()
        initEvent()
    }

    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        // Any load failure only reveals the empty view, and the error itself is not displayed.
        binding.emptyView.visibility = View.VISIBLE
    }

    companion object {
        private const val typeKey = "type"
        /**
         * The type is stored in the arguments rather than in a field, and onViewCreated reads it
         * back from there.
         */
        fun newInstance(type: Int): ParticipateRecordFragment {
            return ParticipateRecordFragment().apply {
                arguments = bundleOf(typeKey to type)
            }
        }
    }
}
