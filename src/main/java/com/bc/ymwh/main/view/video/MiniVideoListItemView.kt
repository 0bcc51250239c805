/*
 * A short-video list item that adds behaviour to the binding inherited from MiniVideoItemViewUI:
 * like, collect, follow, share, author and live navigation, and a three-line title with a
 * clickable expand tag. Like and collect clicks go to requestLike and requestCollect. These need a
 * login, send the new status through request/response, then update the counters on mVideoVo and
 * post a bus event, or put the button back if the call fails. The title toggles between
 * ellipsizeTitle and setCollapsibleText, and each installs a ClickableSpan that calls the other.
 * Actions that need an account send the user to the login screen instead.
 */
package com.bc.ymwh.main.view.video

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.bc.ymwh.entity.bus.FollowUserEvent
import com.bc.ymwh.entity.bus.MiniVideoPlayToggleEvent
import com.bc.ymwh.entity.bus.OnVideoCollectEvent
import com.bc.ymwh.entity.bus.OnVideoLiketEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.live.LiveDetailListActivity
import com.bc.ymwh.main.ui.mine.AuthorHomeActivity
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.like.LikeButton
import com.like.OnLikeListener

class MiniVideoListItemView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : MiniVideoItemViewUI(context, attrs, defStyleAttr) {

    /**
     * Tag appended to the full title, set in init; it is read only when the tag is clicked, after
     * init has finished.
     */
    lateinit var collapse: String

    /**
     * Tag appended to the truncated title; initEvent only registers a pre-draw listener, so this
     * is assigned before ellipsizeTitle first reads it.
     */
    lateinit var expand: String

    init {
        initEvent()
        expand = "[展开]"
        collapse = "[收起]"
    }

    /**
     * Shows the whole title plus the collapse tag. title comes from ellipsizeTitle's captured text,
     * which already holds a collapse tag after one round trip, so removing it first keeps the tags
     * from piling up.
     */
    private fun setCollapsibleText(textView: TextView, title: String) {
        val collapseClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ellipsizeTitle(textView)
            }
        }

        val text = SpannableStringBuilder()

        text.append(title.replace("[收起]", ""))
        text.append(collapse)

        // The span covers the last collapse.length characters, e.g. a 20-character title gives 24
        // characters and a span of 20..24.
        text.setSpan(ForegroundColorSpan(0xff7369f8.toInt()), text.length-collapse.length, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        text.setSpan(collapseClick, text.length-collapse.length, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) // so it is clickable

        text.setSpan(StyleSpan(Typeface.BOLD), text.length-collapse.length, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // No movement method is set here; clicks still work because ellipsizeTitle set
        // LinkMovementMethod on the same view before this span could be reached.
        textView.setText(text)
    }

    /**
     * newStatus 1 collects and 0 uncollects; local state changes only after the server returns
     * true.
     */
    private fun requestCollect(newStatus: Int) {
        mVideoVo?.let { videoVo ->
            if (AccountCache.getInstance().isLogin) {
                response(request { KTMainModel.get().updateUserCollect(videoVo.id, newStatus, 3, AccountCache.getInstance().userId.toLong()) }, { data ->
                    if (data) {
                        videoVo.isUserCollect = newStatus == 1
                        if (videoVo.isUserCollect!!) {
                            // The counter never goes below zero, so uncollecting at 0 leaves it at
                            // 0.
                            videoVo.collectNumber = videoVo.collectNumber + 1
                        } else {
                            if (videoVo.collectNumber > 0)
                                videoVo.collectNumber = videoVo.collectNumber - 1
                        }

                        binding.tvCollect.text = videoVo.collectNumber.toSimpleString()
                        KTMainModel.get().postBusEvent(OnVideoCollectEvent(videoVo, mType))
                    } else {
                        // A false result puts the button back to the stored state, with null
                        // treated as not collected, because the button already flipped when
                        // tapped.
                        binding.btnCollect.setLiked(videoVo.isUserCollect?:false)
                    }
                }, { e ->
                    binding.btnCollect.setLiked(videoVo.isUserCollect?:false)
                })
            } else {
                // Logged out: opens login and clears the button the tap had just set.
                context!!.startActivity(Skeleton.component().dsNavigator().goToLogin())

                binding.btnCollect.setLiked(false)
            }
        }
    }

    private fun ellipsizeTitle(textView: TextView) {
        val title = textView.text
        val width = textView.width
        val paint = textView.paint
        val lineIdx = 2
        val layout = textView.layout

        // Three lines or fewer leaves the text untouched and adds no tag.
        if (layout.lineCount > lineIdx + 1) {
            val lineStart = layout.getLineStart(lineIdx)
            val lineVisibleEnd = layout.getLineVisibleEnd(lineIdx)
            // The available width is the view width minus the measured width of the expand tag, so
            // the tag fits on the third line.
            val ellipsizedLine = TextUtils.ellipsize(
                    title!!.subSequence(lineStart, lineVisibleEnd), paint, width.toFloat() - paint.measureText(expand),
                    TextUtils.TruncateAt.END)

            val expandSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // title is the text as it was before truncation, so expanding brings back the
                    // whole title.
                    setCollapsibleText(textView, title.toString())
                }
            }

            val text = SpannableStringBuilder()
            text.append(title!!.subSequence(0, lineStart))
            text.append(ellipsizedLine)
            text.append(expand)

            text.setSpan(ForegroundColorSpan(0xff7369f8.toInt()), text.length - expand.length, text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(expandSpan, text.length - expand.length, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) // so it is clickable

            text.setSpan(StyleSpan(Typeface.BOLD), text.length - expand.length, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod the ClickableSpans never receive touches.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(text)
        }
    }

    private fun goToLogin() {
        val intent = Skeleton.component().dsNavigator().goToLogin()
        context!!.startActivity(intent)
    }

    private fun initEvent() {
        binding.tvTransmit.setOnClickListener { share() }
        binding.btnLike.setOnLikeListener(object : OnLikeListener{
            override fun liked(likeButton: LikeButton?) {
                requestLike(1)
            }

            override fun unLiked(likeButton: LikeButton?) {
                requestLike(0)
            }
        })
        binding.btnCollect.setOnLikeListener(object : OnLikeListener {
            override fun unLiked(likeButton: LikeButton?) {
                requestCollect(0)
            }

            override fun liked(likeButton: LikeButton?) {
                requestCollect(1)
            }

        })
        // The layout's like callback forces the button on and sends status 1, unless the button
        // is already liked.
        binding.layoutLike.onLikeListener = {
            if (!binding.btnLike.isLiked) {
                binding.btnLike.setLiked(true)
                requestLike(1)
            }
        }
        // For type 6 it opens the live detail list, which needs an account; every other type posts
        // a play/pause toggle tagged with mType.
        binding.layoutLike.onPauseListener = {
            mVideoVo?.let {
                if (it.type == 6) {
                    if (AccountCache.getInstance().account == null) {
                        goToLogin()
                    } else {
                        context.startActivity(LiveDetailListActivity.actionView(context, it.id))
                    }
                } else {
                    KTMainModel.get().postBusEvent(MiniVideoPlayToggleEvent(mType))
                }
            }
        }

        val viewTreeObserver = binding.tvTitle.viewTreeObserver
        // A one-shot listener: it removes itself so truncation runs once, and returns false to
        // cancel this frame so the untruncated title is never drawn.
        viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val viewTreeObserver = binding.tvTitle.viewTreeObserver
                viewTreeObserver?.removeOnPreDrawListener(this)
                ellipsizeTitle(binding.tvTitle)
                return false
            }
        })

        binding.ivFollow.setOnClickListener { requestFollow() }
        binding.tvAuthor.setOnClickListener { openAuthorHome() }
        binding.ivAvatar.setOnClickListener { openAuthorHome() }
    }

    /**
     * Works the same way as requestCollect, but for likeNumber, isUserLike and OnVideoLiketEvent.
     */
    private fun requestLike(newStatus: Int) {
        mVideoVo?.let { videoVo ->
            if (AccountCache.getInstance().isLogin) {
                response(request { KTMainModel.get().doMediaLike(videoVo.id, newStatus, 3, AccountCache.getInstance().userId.toLong()) }, { data ->
                    if (data) {
                        videoVo.isUserLike = newStatus == 1
                        if (videoVo.isUserLike!!) {
                            videoVo.likeNumber = videoVo.likeNumber + 1
                        } else {
                            if (videoVo.likeNumber > 0)
                                videoVo.likeNumber = videoVo.likeNumber - 1
                        }

                        binding.tvLike.text = videoVo.likeNumber.toSimpleString()
                        KTMainModel.get().postBusEvent(OnVideoLiketEvent(videoVo, mType))
                    } else {
                        binding.btnLike.setLiked(videoVo.isUserLike?:false)
                    }
                }, { e ->
                    binding.btnLike.setLiked(videoVo.isUserLike?:false)
                })
            } else {
                context!!.startActivity(Skeleton.component().dsNavigator().goToLogin())

                binding.btnLike.setLiked(false)
            }
        }
    }

    /**
     * Checks for a null account rather than isLogin; logged-out users go to login before mVideoVo
     * is read.
     */
    private fun openAuthorHome() {
        if (AccountCache.getInstance().account == null) {
            goToLogin()
            return
        }

        mVideoVo?.let {
            val intent = AuthorHomeActivity.actionView(context, it.bizUserId, it.id)
            context!!.startActivity(intent)
        }
    }

    private fun requestFollow() {
        mVideoVo?.let { videoVo ->
            if (AccountCache.getInstance().isLogin) {
                // Sends 2 when already following and 1 otherwise. The bus event carries whether
                // this was a follow; isAttention itself is not changed here, and a logged-out tap
                // does nothing.
                val status = if (videoVo.isAttention) 2 else 1
                response(request { KTMainModel.get().concernBlogger(videoVo.bizUserId, status, videoVo.id, 6) }, {
                    if (it == true) {
                        KTMainModel.get().postBusEvent(FollowUserEvent(videoVo.bizUserId, status == 1))
                    }
                }, {
                    Toaster.show(context, it)
                })
            }
        }


    }

    private fun share() {
        if (isLogin) {
            mVideoVo?.let {
                val facade = Skeleton.component().shareFacade()
                // The cast needs an Activity context and throws ClassCastException otherwise.
                facade.share(context as Activity, 21, it.id, true)
            }
        } else {
            context!!.startActivity(Skeleton.component().dsNavigator().goToLogin())
        }
    }

    fun coverVisible(visible: Boolean) {
        // GONE also removes the cover from layout, not just from view.
        binding.ivCover.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Unlike the other actions, this needs mVideoVo set; a null value throws at the !!.
     */
    fun gotoLiveDetail() {
        if (AccountCache.getInstance().account == null) {
            goToLogin()
            return
        }

        context.startActivity(LiveDetailListActivity.actionView(context, mVideoVo!!.id))
    }

    /**
     * Only the button changes; mVideoVo and the counters are left as they are.
     */
    fun isCollect(isCollect: Boolean) {
        binding.btnCollect.setLiked(isCollect)
    }

    fun isLike(isLike: Boolean) {
        binding.btnLike.setLiked(isLike)
    }

    /**
     * Takes a string the caller has already formatted, unlike the internal paths, which format
     * with toSimpleString.
     */
    fun setCollectNum(numStr: String) {
        binding.tvCollect.text = numStr
    }

    fun setCommentClickListener(listener: OnClickListener) {
        binding.tvComment.setOnClickListener(listener)
    }

    fun setCommentText(text: String) {
        binding.tvComment.text = text
    }

    fun setLikeNum(numStr: String) {
        binding.tvLike.text = numStr
    }

    fun setLiveStatusText(text: String) {
        binding.tvLiveStatus.text = text
    }

    /**
     * Passing null removes the click listener from the live status text.
     */
    fun setLiveStatusTextViewClickListener(listener: OnClickListener?) {
        binding.tvLiveStatus.setOnClickListener(listener)
    }
}
