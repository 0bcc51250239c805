/*
 * Paged list of good articles (the home page's "more" link, the deep link and the empty
 * collection page open it). Rows come from KTMainModel.goodArticleList through the data-set
 * presenter; a tapped row opens the article page (GoodArticleAdapter). A failed load shows the
 * empty view.
 */
package com.bc.ymwh.main.ui.home.goodarticle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.home.adapter.GoodArticleAdapter
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.model.Articles
import com.dalberex.ssds.ui.ds.databinding.ActivityGoodArticleBinding
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity

class GoodArticleActivity : MainDataSetRecyclerActivity<Articles>() {

    private lateinit var binding: ActivityGoodArticleBinding

    override fun onCreateView(): View {
        binding = ActivityGoodArticleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle("好文")
        binding.emptyView.setBtnVisibility(View.GONE)
        binding.emptyView.setTipText("暂无文章")
        presenter().load(KTMainModel.get().goodArticleList)
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<Articles> {
        return GoodArticleAdapter(activity)
    }

    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    companion object {
        fun actionView(context: Context?): Intent {
            return Intent(context, GoodArticleActivity::class.java)
        }
    }
}
