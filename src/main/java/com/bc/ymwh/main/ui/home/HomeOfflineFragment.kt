/*
 * Shows the offline course list on the home screen as a data-set recycler with swipe refresh and
 * an empty state. Loading starts once the view is created, and each later resume reloads through
 * the base class's presenter. Errors only reveal the empty view.
 */
package com.bc.ymwh.main.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.home.adapter.HomeOfflineAdapter
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.OfflineCourse
import kotlinx.android.synthetic.main.main_view_data_set_recycler.*

class HomeOfflineFragment : AbsDataSetRecyclerFragment<OfflineCourse>() {
    // Skips the reload on the first onResume, because onViewCreated has already started the
    // initial load.
    private var firstResume = true

    /**
     * 初始化View
     */
    private fun initView() {
        swipe_refresh.setColorSchemeResources(R.color.main_color)

        swipe_refresh_empty.setColorSchemeResources(R.color.main_color)

        // The empty state has no button, and only its image and tip text are set here.
        emptyView.setBtnVisibility(View.GONE)
        emptyView.setIvImageRes(R.mipmap.ic_empty_learning)
        emptyView.setTipText(resources.getString(R.string.empty_text_visit_record))
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Hands the model's offline course source to the presenter; reload in onResume reuses it.
        presenter().load(KTMainModel.get().offlineCourseList)
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<OfflineCourse> {
        return HomeOfflineAdapter(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.dalberex.ssds.ui.ds.R.layout.main_view_data_set_recycler, container, false)
    }

    override fun onResume() {
        if (firstResume) {
            firstResume = false
        } else {
            // Runs before super.onResume, so returning to this screen refreshes the list.
            presenter().reload()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        // Errors make the empty view visible but do not hide the list or report the error itself.
        emptyView.visibility = View.VISIBLE
    }
}
