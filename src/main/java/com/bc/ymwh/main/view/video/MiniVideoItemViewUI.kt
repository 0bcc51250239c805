/*
 * Fills one short-video page from a VideosSpecial record. setData loads the cover and avatar
 * images, text and counts, like and collect states, follow controls and an optional goods or audio
 * link. Items with type 6 hide the right-hand buttons, show the live badge and switch off the
 * LikeLayout double-tap heart. Login state and the current user are read from AccountCache.
 */
package com.bc.ymwh.main.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.global.StringMethods
import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.global.protocolGo
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.databinding.ViewMiniVideoPlayerBinding
import com.google.gson.Gson
import com.tencent.qcloud.xiaozhibo.data.LiveGoods

open class MiniVideoItemViewUI : FrameLayout {

    lateinit var binding: ViewMiniVideoPlayerBinding

    var mVideoVo: VideosSpecial? = null

    var mType = 0// 界面类型标识

    /**
     * Set true by the constructor and recomputed by setData; it controls whether the avatar,
     * author name and follow button are shown.
     */
    var canFollow = false


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewMiniVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        canFollow = true
    }


    /**
     * Read from AccountCache on every access, so it follows the current login state.
     */
    val mAccount: Account?
        get() = AccountCache.getInstance().account


    val isLogin: Boolean
        get() = AccountCache.getInstance().isLogin


    //设置当前ui特殊用法

    fun setType(type: Int) {
        mType = type
    }

    //设置关注按钮的显示或隐藏
    fun showFollowButton(show: Boolean) {
        // setData also sets this visibility, so a later setData call overrides what this method
        // chose.
        binding.ivFollow.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setData(videoVo: VideosSpecial) {
        mVideoVo = videoVo
        if (videoVo!!.cover != null) {
            Skeleton.component().appNavigator().loadUrlToImageViewNoPlaceholder(
                binding.ivCover, context, videoVo.cover
            )
        }
        if (videoVo.title != null) {
            binding.tvTitle.text = videoVo.title
        }
        if (videoVo.bizUserName != null) {
            // Author names are shortened by StringMethods.subStringWithEllipsis with a limit of
            // 10.
            binding.tvAuthor.text = StringMethods.subStringWithEllipsis(videoVo.bizUserName, 10).toString()
        }
        //收藏数量
        binding.tvCollect.text =toSimpleString(videoVo.collectNumber)
        //评论数量
        binding.tvComment.text =toSimpleString(videoVo.commentNumber)

        //点赞数量
        binding.tvLike.text = toSimpleString(videoVo.likeNumber)

        //点赞按钮
        binding.btnLike.setLiked(if (isLogin) videoVo.isUserLike ?: false else false)

        //收藏按钮
        binding.btnCollect.setLiked(if (isLogin) videoVo.isUserCollect ?: false else false)

        //显示头像
        Skeleton.component().appNavigator().loadUrlToImageViewNoPlaceholder(
            binding.ivAvatar, context, videoVo.bizUserAvatar
        )
        binding.groupVideoRightBtn.visibility = if (videoVo.type == 6) View.GONE else View.VISIBLE
        binding.tvLiveStatus.visibility = if (videoVo.type == 6) View.VISIBLE else View.GONE
        val account = mAccount
        // An author id of 0 never allows following. Otherwise following is allowed when the id
        // differs from the current user's; with no account the null userId never matches, so it is
        // allowed.
        canFollow = if (videoVo.bizUserId == 0L) false else videoVo.bizUserId != account?.userId

        //显示关注按钮
        binding.ivAvatar.visibility = if (canFollow) View.VISIBLE else View.GONE
        binding.tvAuthor.visibility = if (canFollow) View.VISIBLE else View.GONE
        // The follow button shows only when following is allowed and isAttention is false.
        binding.ivFollow.visibility =
            if (!canFollow || videoVo.isAttention) View.GONE else View.VISIBLE

        //双击点赞动画 直播间为 false  视频为true

        binding.layoutLike.animWork = videoVo.type != 6
        if (videoVo.goodsStatus == 1) {
            // The goods JSON is parsed as soon as goodsStatus is 1, before goodsType is checked.
            val goodsDetail =
                Gson().fromJson(videoVo.goodsDetail, LiveGoods.GoodsDetail::class.java)


            if (videoVo.goodsType == null) {
                binding.tvGoods.visibility = View.GONE
                binding.viewFm.visibility = View.GONE
            } else {
                // Codes 20 and 30 show a text link, and 38 shows the audio view. Any other code
                // leaves both views as an earlier setData call left them.
                when (videoVo.goodsType!!.toInt()) {
                    //20 电商  30课程
                    20, 30 -> {
                        binding.tvGoods.visibility = View.VISIBLE
                        binding.viewFm.visibility = View.GONE
                        // Example: code 30 with goods name X shows "课程 | X".
                        val title = if (videoVo.goodsType!!.toInt() == 20) "购物" else "课程"
                        binding.tvGoods.text = "$title | " + goodsDetail.goodsName

                        // Both link kinds pass goodsDetail.appUrl to protocolGo with this view's
                        // context.
                        binding.tvGoods.setOnClickListener {
                            protocolGo(goodsDetail.appUrl,context)
                        }
                    }
                    //38 音频
                    38 -> {
                        binding.tvGoods.visibility =View.GONE
                        binding.viewFm.visibility =View.VISIBLE
                        binding.viewFm.setAudioTitle(goodsDetail.goodsName)
                        binding.viewFm.setOnClickListener {
                            protocolGo(goodsDetail.appUrl,context)
                        }
                    }
                }


            }
        } else {
            binding.tvGoods.visibility =View.GONE
            binding.viewFm.visibility = View.GONE
        }
    }
}
