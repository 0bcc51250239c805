/*
 * Shows one blogger's live-stream history as a list, under a header with the blogger's avatar,
 * nickname and ID. The blogger arrives as a serializable extra written by actionView. onCreate
 * reads it, sets up the empty view, starts the load, binds the header and then wires the back
 * button. The list is created through LiveDynamicAdapter, and any load failure only reveals the
 * empty view.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.BloggerInfoVo
import com.bc.ymwh.main.entity.live.PortraitLiveDynamicVo
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityLiveDynamicBinding
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity

class LiveDynamicActivity : MainDataSetRecyclerActivity<PortraitLiveDynamicVo>() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before that
     * inflation.
     */
    private lateinit var binding: DsActivityLiveDynamicBinding
    private var account: Account? = null
    private var bloggerInfo: BloggerInfoVo? = null

    override fun onCreateView(): View {
        binding = DsActivityLiveDynamicBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        account = AccountCache.getInstance().account
        // The cast to a nullable type yields null instead of throwing when the extra is absent;
        // the key is the same constant that actionView writes.
        bloggerInfo =
            intent.getSerializableExtra(EXTRA_PARAM_BLOGGER_INFO) as BloggerInfoVo?
        transStatusBar()
        // initView runs before initData so the empty view already has its image and tip text if
        // the load fails.
        initView()
        initData()
        initEvent()
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<PortraitLiveDynamicVo> {
        return LiveDynamicAdapter(activity)
    }

    /**
     * Both arguments are ignored: every failed load, whatever its action, just makes the empty
     * view visible, and nothing here hides it again.
     */
    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun initData() {
        // With no blogger info the method returns here, so no request is made and the header stays
        // unbound.
        val bloggerInfoVo = bloggerInfo ?: return
        // The request is keyed by bloggerId and handed to the presenter for loading.
        val liveDynamic = KTMainModel.get().getPortraitLiveDynamic(bloggerInfoVo.bloggerId)
        presenter().load(liveDynamic)
        // The default avatar drawable is passed along with the avatar URL to the image loader.
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_default_avatar, null)
        Skeleton.component().appNavigator()
            .loadUrlToImageView(
                binding.ivAvatar,
                activity,
                bloggerInfoVo.avatar,
                drawable
            )
        binding.tvUserName.text = bloggerInfoVo.nickname
        // A bloggerId of 1024 is shown as "ID 1024".
        binding.tvUserId.text = "ID ${bloggerInfoVo.bloggerId}"
    }

    private fun initEvent() {
        binding.iconBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun initView() {
        binding.emptyView.setIvImageRes(R.mipmap.common_icon_live_start)
        binding.emptyView.setRlParentBackground(resources.getDrawable(R.color.bg_18))
        binding.emptyView.setBtnVisibility(View.GONE)
        binding.emptyView.setTipText("暂无直播动态")
        binding.emptyView.setBtnTextColor(resources.getColor(R.color.title))
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    companion object {

        private const val EXTRA_PARAM_BLOGGER_INFO = "EXTRA_PARAM_BLOGGER_INFO"

        /**
         * Only builds the intent, with the blogger wrapped in a Bundle under the key onCreate
         * reads; the caller still has to start it.
         */
        fun actionView(context: Context?, bloggerInfoVo: BloggerInfoVo): Intent {
            val intent = Intent(context, LiveDynamicActivity::class.java)
            val param = Bundle()
            param.putSerializable(EXTRA_PARAM_BLOGGER_INFO, bloggerInfoVo)
            intent.putExtras(param)
            return intent
        }
    }
}
