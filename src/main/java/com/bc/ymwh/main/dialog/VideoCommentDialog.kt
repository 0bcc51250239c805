/*
 * Shows a video's comments in a bottom sheet, loads them page by page as the user scrolls, and
 * posts new comments and replies through a popup input dialog. Once the view exists, init wires
 * the list, fetches the video's comment count and loads the first page. Posting a comment reloads
 * the list from page one, while a reply is inserted locally into its parent comment. Every count
 * change goes through setCommentCount, which updates the title, the shared videoVo and the
 * registered OnCommentListener. The input dialog is rebuilt on each open and closed when the soft
 * keyboard hides.
 */
package com.bc.ymwh.main.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.dialog.CommentInputDialog
import com.bc.ymwh.entity.CommentVo
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.base.BaseBottomSheetDialog
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.view.CommentView
import com.dalberex.ssds.common.util.SoftKeyboardStateHelper
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import kotlinx.android.synthetic.main.dialog_video_comment.*

class VideoCommentDialog(var videoVo: VideosSpecial) : BaseBottomSheetDialog() {

    //页码
    private var page = 1
    // Local comment count; it starts at 0 until the detail request returns, and each successful
    // post adds one to it.
    private var commentCount = 0;
    private var inputDialog: CommentInputDialog? = null
    private var keyboardHelper: SoftKeyboardStateHelper? = null
    // Cleared once a page comes back empty or short, so later scroll triggers make no further
    // requests until reloadComments resets it.
    private var hasMore = true
    private var commentListener: OnCommentListener? = null
    // Set while a page request is pending; loadGeneration changes on each reload so older
    // responses are ignored.
    private var loading = false
    private var loadGeneration = 0
    // Closes the dialog if it is visible, cancels it and drops the reference, so the next
    // showInputDialog call builds a new one.
    private fun dismissInputDialog() {
        inputDialog?.run {
            if (isShowing) {
                dismiss()
            }
            cancel()
            inputDialog = null
        }
    }


    //展示输入框
    private fun onInputClick(view: View) {
        showInputDialog(null, false, null, -1)
    }


    // Remembers how far the list was scrolled for a reply anchor, so closing the input can scroll
    // back by the same amount.
    private var scrollOffset = 0

    /**
     * 初始化操作
     */
    private fun init() {
        tv_input.setOnClickListener { onInputClick(it) }
        view_comment.setCanReply(true)
        view_comment.setCommentListener(object : CommentView.CommentViewListener {
            override fun onClickReply(position: Int) {
                showInputDialog(null, true, null, position)
            }

        })
        view_comment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e("======", newState.toString())
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.e("======", "滑动停止")
                    // Loads the next page when the scroll stops within 5 items of the end; for
                    // example, 40 items with lastVisible 37 gives 3, which triggers a load.
                    if (view_comment.adapter!!.itemCount - view_comment.getLastVisible() < 5) {
                        Log.e("======", "请求")
                        loadCommentList()
                    }
                }
            }

        })
        //评论列表
        loadVideoDetail();
        // The count request and the first page request are sent independently, so their responses
        // may arrive in either order.
        reloadComments()
    }

    // Created lazily on the first input, so that hiding the keyboard also closes the input dialog.
    private fun setupKeyboardListener() {
        keyboardHelper = SoftKeyboardStateHelper(activity)
        keyboardHelper?.setOnSoftKeyBoardChangeListener(object : SoftKeyboardStateHelper.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow() {}
            override fun keyBoardHide() {
                dismissInputDialog()
            }
        })
    }

    // Resets paging so the next response replaces the list instead of appending to it.
    private fun reloadComments() {
        loadGeneration++
        loading = false
        hasMore = true
        page = 1
        loadCommentList()
    }

    /**
     * 加载评论列表
     */
    private fun loadCommentList() {
        if (!hasMore || loading) {
            return
        }
        loading = true
        val generation = loadGeneration
        request { KTMainModel.get().getCommentList(videoVo.id, 3, page) }
                .response({
                    if (generation != loadGeneration) {
                        return@response
                    }
                    loading = false
                    // Ignores responses that arrive after the sheet has been closed, so hidden
                    // views are not touched.
                    if (dialog == null || !dialog!!.isShowing) {
                        return@response
                    }

                    it ?: return@response
                    it.datas ?: return@response
                    // An empty first page shows the empty state; an empty later page only ends
                    // paging.
                    if (it.datas.isEmpty()) {
                        if (page == 1) {
                            group_empty.visibility = View.VISIBLE
                        }
                        hasMore = false
                    } else {
                        if (page == 1) {
                            view_comment.setData(it.datas)
                        } else {
                            view_comment.addData(it.datas)
                        }
                        group_empty.visibility = View.GONE
                        // Pages hold 20 items: a full page of 20 advances page to 2, and a short
                        // page of 7 marks the end.
                        if (it.datas.size < 20) {
                            hasMore = false
                        } else {
                            page++
                        }

                    }
                }, {
                    // On a failed request the empty state is shown even if items are already
                    // listed.
                    if (generation == loadGeneration) {
                        loading = false
                    }
                    group_empty?.visibility = View.VISIBLE
                })
    }

    /**
     * 加载视频详情
     */
    private fun loadVideoDetail() {
        request { KTMainModel.get().getVideoDetail(videoVo.id) }
                .response({
                    // The title is refreshed even when no detail is returned, but it only changes
                    // if the count is above zero.
                    if (dialog == null || !dialog!!.isShowing) {
                        return@response
                    }
                    if (it != null) {
                        setCommentCount(it.commentNumber)
                    }
                    updateCommentTitle()
                }, {
                    Toaster.show(context, it)
                })
    }

    /**
     * 发送评论
     */
    fun sendComment(comment: String) {
        // The account is read when sending; showInputDialog checks login before this can be
        // reached.
        val account = AccountCache.getInstance().account
        request { KTMainModel.get().addComment(account!!.userId, videoVo.id, 3, comment, account.avatar, account.nickName) }
                .response({
                    if (TextUtils.isEmpty(it)) {
                        Toaster.show(context, "发表失败")
                    } else {
                        Toaster.show(context, "发表成功")
                        // A new top-level comment is not added locally; the list is fetched again
                        // from page one so it appears in server order.
                        reloadComments()
                        setCommentCount(commentCount + 1);
                    }
                }, {
                    Toaster.show(context, it)
                })
    }

    // Posts a reply to vo and, on success, inserts it locally at the top of vo's replies instead
    // of reloading the list.
    fun sendCommentReply(comment: String, vo: CommentVo) {
        val account = AccountCache.getInstance().account
        request { KTMainModel.get().addCommentReply(account!!.userId, vo.id, 3, comment, account.avatar, account.nickName) }
                .response({
                    Toaster.show(context, "发表成功")
                    val bean = CommentVo.ReplyListBean()
                    bean.content = comment
                    bean.createTime = System.currentTimeMillis()
                    bean.userAvatar = account?.avatar
                    // Names longer than 8 characters are cut to 7 plus "...", so a 10-character
                    // name becomes 7 characters and "..."; a name of exactly 8 is kept whole.
                    bean.userName = if (account?.nickName?.length ?: 0 > 8) account?.nickName!!.substring(0, 7) + "..." else account?.nickName ?: ""
                    //更新列表
                    vo.replyList.add(0, bean)
                    view_comment.adapter?.notifyDataSetChanged()
                    setCommentCount(commentCount + 1);
                }, {
                    Toaster.show(context, it)
                })
    }

    /**
     * 设置视频评论数
     */
    private fun updateCommentTitle() {
        // A count of zero leaves the title text unchanged.
        if (commentCount > 0) {
            tv_title.text = "$commentCount" + "条评论"
        }
    }

    private fun showInputDialog(view: View?, isReply: Boolean, content: String?, position: Int) {
        // Users who are not logged in are sent to the login screen and no input dialog opens.
        if (!AccountCache.getInstance().isLogin) {
            context?.run {
                startActivity(Skeleton.component().dsNavigator().goToLogin())
            }
            return
        }
        // Any earlier dialog is discarded, so the new dialog's hint and send target match the
        // current reply or comment.
        dismissInputDialog()

        if (keyboardHelper == null) {
            setupKeyboardListener()
        }
        // When an anchor view is given, the list scrolls by its top offset, and the same offset is
        // undone when the input closes.
        if (view != null) {
            view.let {
                scrollOffset = it.top
                scrollLocation(it.top)
            };
        }
        lateinit var vo: CommentVo
        // position must index the current list data when isReply is true; vo is captured by the
        // send listener for the dialog's whole life.
        if (inputDialog == null) {
            if (isReply) {
                vo = view_comment.getData().get(position)
            }
            inputDialog = CommentInputDialog(requireContext(), R.style.comment_input_dialog)
            inputDialog?.run {
                setDarkMode(true)
                setHint(if (isReply) "回复@" + vo!!.userName else "输入评论内容...")
                setmOnTextSendListener(object : CommentInputDialog.OnTextSendListener {
                    override fun onTextSend(msg: String?) {
                        if (msg == null) {
                            return
                        }
                        if (isReply) {
                            sendCommentReply(msg, vo);
                        } else {
                            sendComment(msg)
                        }
                    }

                    // Scrolls back by the stored offset so the list returns to where it was before
                    // the input opened.
                    override fun dismiss() {
                        scrollLocation(-scrollOffset);
                    }
                })
            }
        }
        inputDialog?.show()
    }

    private fun setCommentCount(count: Int) {
        commentCount = count
        updateCommentTitle()
        // Also writes the count into the videoVo passed in by the caller, and then notifies the
        // listener so other screens can read the new value.
        videoVo.commentNumber = count
        commentListener?.updateCommentCount();
    }

    // The sheet is the screen height minus 600 pixels, so a 2400-pixel screen gives 1800.
    override val height: Int get() {
        return requireContext().resources.displayMetrics.heightPixels - 600
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet uses the same style resource as the comment input dialog.
        setStyle(STYLE_NORMAL, R.style.comment_input_dialog)
        Log.e("======", "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.e("======", "onCreateView")

        return inflater.inflate(R.layout.dialog_video_comment, container)
    }

    // Drops the keyboard helper so a later input would create a new one.
    override fun onDestroy() {
        keyboardHelper = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.e("======", "onViewCreated")

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("======", "onViewCreated")
        init()

    }


    // Smooth-scrolls the comment list vertically by offsetY; any exception is printed and not
    // rethrown.
    fun scrollLocation(offsetY: Int) {
        try {
            view_comment.smoothScrollBy(0, offsetY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setOnCommentListener(listener: OnCommentListener) {
        commentListener = listener
    }

    // Implemented by the caller to react after setCommentCount has stored a new count in videoVo.
    interface OnCommentListener {
        fun updateCommentCount();
    }
}
