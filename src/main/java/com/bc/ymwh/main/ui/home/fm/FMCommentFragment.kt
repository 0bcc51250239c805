/*
 * Shows a paged list of comments for one target id and type, and lets a logged-in user post a new
 * one through an input dialog. Calling setIdAndType stores the target and starts a refresh, which
 * resets to page 1. Scrolling near the end loads the next page. Page 1 replaces the list and
 * toggles the empty view, while later pages are appended. A successful post triggers a delayed
 * refresh, and hiding the soft keyboard closes the dialog.
 */
package com.bc.ymwh.main.ui.home.fm

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.dialog.CommentInputDialog
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.base.BaseFragment
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.util.SoftKeyboardStateHelper
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.FragmentFmCommentBinding

class FMCommentFragment : BaseFragment() {
    private lateinit var binding: FragmentFmCommentBinding
    private var keyboardHelper: SoftKeyboardStateHelper? = null
    private var inputDialog: CommentInputDialog? = null
    var targetId: Long? = null
    var targetType: Int? = null
    /**
     * One-based page number. loadNextPage increments it before requesting, and refresh resets it
     * to 1.
     */
    private var page = 1
    /**
     * Becomes false once a page returns fewer than 20 items, which stops further scroll-triggered
     * loads until the next response resets it.
     */
    private var hasMore = true//是否有更多评论
    private var loading = false
    private var requestSeq = 0

    companion object {
        const val TYPE_COURSE = 1 //课程
        const val TYPE_LIVE = 2 //直播
        const val TYPE_VIDEO = 3 //视频
        const val TYPE_FM_DETAIL = 4//FM节目评论
        const val TYPE_FM_LIST = 5//FM列表评论
    }

    override fun doInit() {
        binding = FragmentFmCommentBinding.bind(rootView)
        binding.emptyView.setView(1)
        binding.emptyView.setTipText("暂无评价记录")
        binding.emptyView.setBtnVisibility(View.GONE)

        binding.tvInput.setOnClickListener { onInputClick(it) }
        binding.commentRefresh.setOnRefreshListener { onRefreshRequested() }
        binding.fmViewComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads more only when scrolling stops near the end. Example: 30 items with the
                // last visible index at 26 gives 30 - 26 = 4, which is below 5, so the next page
                // is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore
                    && binding.fmViewComment.adapter!!.itemCount - binding.fmViewComment.getLastVisible() < 5
                ) {
                    loadNextPage()
                }
            }
        })
    }

    private fun dismissInputDialog() {
        // Besides closing the dialog, this drops the reference, so the next showInputDialog builds
        // a new instance.
        inputDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            it.cancel()
            inputDialog = null
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_fm_comment
    }

    private fun onInputClick(view: View) {
        showInputDialog()
    }

    private fun onRefreshRequested() {
        refresh()
    }

    private fun setupKeyboardHelper() {
        keyboardHelper = SoftKeyboardStateHelper(activity)
        keyboardHelper!!.setOnSoftKeyBoardChangeListener(object :
            SoftKeyboardStateHelper.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow() {}
            override fun keyBoardHide() {
                dismissInputDialog()
            }
        })
    }

    /**
     * Nothing is loaded until this runs, because requestComments returns early while targetType is
     * null.
     */
    fun setIdAndType(id: Long?, type: Int) {
        this.targetId = id
        this.targetType = type
        refresh()
    }

    private fun loadNextPage() {
        if (loading) {
            return
        }
        page++
        requestComments()
    }

    private fun refresh() {
        page = 1
        requestComments()
    }

    private fun requestComments() {
        if (targetType == null) {
            return
        }
        val seq = ++requestSeq
        val requestPage = page
        loading = true
        response(request {
            KTMainModel.get().getCommentList(targetId, targetType!!, requestPage)
        }, {
            it?.takeIf { seq == requestSeq }?.run {
                // The first page replaces the adapter data and shows either the empty view or the
                // list. Any later page is appended.
                if (requestPage == 1) {
                    binding.fmViewComment.setData(it.datas)
                    binding.emptyView.visibility =
                        if (it.datas.isEmpty()) View.VISIBLE else View.GONE
                    binding.fmViewComment.visibility =
                        if (it.datas.isNotEmpty()) View.VISIBLE else View.GONE
                } else {
                    binding.fmViewComment.addData(it.datas)
                }
                // A full page means more may exist. For example, 20 items keeps hasMore true,
                // while 12 items sets it false.
                hasMore = it.datas.size >= 20
            }
        }, {
            Toaster.show(activity!!, it)
        }, {
            // The last callback clears the pull-to-refresh indicator started by commentRefresh.
            if (seq == requestSeq) {
                loading = false
                binding.commentRefresh.isRefreshing = false
            }
        })
    }

    private fun sendComment(msg: String?) {
        if (msg == null) {
            return
        }
        val account = AccountCache.getInstance().account
        response(request {
            KTMainModel.get().addComment(
                account!!.userId,
                targetId,
                targetType!!,
                msg,
                account.avatar,
                account.nickName
            )
        }, {
            // A non-empty result string counts as success. The list is reloaded from page 1 after
            // 300 ms, posted through emptyView.
            if (!TextUtils.isEmpty(it)) {
                Toaster.show(activity!!, "发表成功")
                binding.emptyView.postDelayed({ refresh() }, 300)
            } else {
                Toaster.show(activity!!, "发表失败")
            }
        }, {
            Toaster.show(activity!!, it)
        })
    }

    private fun showInputDialog() {
        // Guests are sent to the login screen, and no dialog is shown.
        if (!AccountCache.getInstance().isLogin()) {
            getContext()?.run {
                startActivity(Skeleton.component().dsNavigator().goToLogin())
            }
            return
        }

        // Because any previous dialog is dismissed and nulled here, the null check below always
        // creates a fresh dialog.
        dismissInputDialog()
        // The keyboard helper is created only once. Its hide callback closes the input dialog when
        // the keyboard goes away.
        if (keyboardHelper == null) {
            setupKeyboardHelper()
        }

        if (inputDialog == null) {
            inputDialog = CommentInputDialog(getContext()!!, R.style.comment_input_dialog)
            inputDialog!!.setmOnTextSendListener(object : CommentInputDialog.OnTextSendListener {
                override fun onTextSend(msg: String?) {
                    sendComment(msg)
                }

                override fun dismiss() {
                }
            })
        }

        inputDialog!!.show()
    }

    /**
     * Unlike dismissInputDialog, this keeps the dialog reference and does not cancel it.
     */
    fun hideInputDialog() {
        inputDialog?.run {
            dismiss()
        }
    }

    override fun onDestroy() {
        keyboardHelper = null
        super.onDestroy()
    }

}
