/*
 * Shows a live-room summary header for an anchor: avatar, cover, name, title and per-stream
 * statistics loaded for one live id, plus a button that closes the hosting screen. All
 * constructors chain into the three-argument one, which inflates the binding and attaches the
 * click listener. setData then stores the id and starts the request. A successful response fills
 * the views, and a failure shows a toast.
 */
package com.bc.ymwh.main.view.live

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.toTwoSimpleString
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.PortraitLiveInComeVo
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.ViewLiveEndPrepareBinding

//直播间准备和结束TopView
class LivePrepareEndView : FrameLayout {
    private val binding: ViewLiveEndPrepareBinding
    /**
     * Starts at 0 and is replaced by setData before any request is sent.
     */
    private var liveId: Long = 0;

    @JvmOverloads
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewLiveEndPrepareBinding.inflate(LayoutInflater.from(context), this, true)
        bindListeners()
    }

    private fun bindListeners(): Unit = with(binding) {
        tvEndStart.setOnClickListener { onEndClick(this@LivePrepareEndView, it) }
    }


    /**
     * The model call runs inside the request helper. On success, a null result is skipped and the
     * views keep their current contents; on error, the error value is shown as a toast on this
     * view's context.
     */
    private fun getAnchorInCome() {
        request {
            KTMainModel.get().getAnchorInCome(liveId)
        }.response({
            it?.let { it1 -> setValues(it1) }
        }, {
            Toaster.show(this@LivePrepareEndView.context, it)

        })
    }

    /**
     * Fills every field from one income record, passing each image URL to the navigator's loader
     * together with a local drawable: the default image for the avatar and a background drawable
     * for the cover.
     */
    private fun setValues(portraitLiveInComeVo: PortraitLiveInComeVo): Unit = with(binding) {
        val drawable = ResourcesCompat.getDrawable(this@LivePrepareEndView.context.resources, R.drawable.ic_default, null)
        val coverPlaceholder = ResourcesCompat.getDrawable(this@LivePrepareEndView.context.resources, R.drawable.bg, null)
        Skeleton.component().appNavigator().loadUrlToImageView(
            this.ivAvatar, this@LivePrepareEndView.context,
            portraitLiveInComeVo.avatar, drawable
        )
        Skeleton.component().appNavigator().loadUrlToImageView(
            this.iconCover, this@LivePrepareEndView.context,
            portraitLiveInComeVo.backgroundUrl, coverPlaceholder
        )
        tvUserName.text = portraitLiveInComeVo.nickname
        tvSubLabel.text = portraitLiveInComeVo.title
        tvLiveTime.text =
            "直播时长：${portraitLiveInComeVo.startTime} - ${portraitLiveInComeVo.endTime}  共计${portraitLiveInComeVo.minute}分钟"
        // Each count or money value goes through toTwoSimpleString before its unit is appended.
        tvHarvestBarrage.text =
            "收获弹幕：${portraitLiveInComeVo.barrageNum.toTwoSimpleString()}条"
        tvHarvestThumb.text =
            "收获点赞：${portraitLiveInComeVo.acquirePraiseNumber.toTwoSimpleString()}个"
        tvCumulativeAudience.text =
            "累计观众：${portraitLiveInComeVo.audienceNum.toTwoSimpleString()}人"
        tvNewFan.text = "新增粉丝：${portraitLiveInComeVo.newFensNum.toTwoSimpleString()}人"
        tvSellGoods.text = "卖出商品：${portraitLiveInComeVo.goodsNum.toTwoSimpleString()}件"
        tvGainCommission.text =
            "获取分佣：${portraitLiveInComeVo.commissionIncome.toTwoSimpleString()}元"
        tvReceiveGifts.text = "收到礼物：${portraitLiveInComeVo.giftNum.toTwoSimpleString()}件"
        tvPresentValue.text =
            "礼物价值：${portraitLiveInComeVo.giftIncome.toTwoSimpleString()}元"
        tvTotalRevenue.text =
            "总收益：${portraitLiveInComeVo.totalIncome.toTwoSimpleString()}元"

    }

    /**
     * Must be called after construction for anything to load; every call stores the new id and
     * sends a new request.
     */
    fun setData(liveId: Long) {
        this.liveId = liveId
        getAnchorInCome()
    }

    companion object {
        /**
         * Casts the view's context to Activity and finishes it, so this view must be inflated with
         * an Activity context, or the cast throws ClassCastException.
         */
        private fun onEndClick(homeView: LivePrepareEndView, view: View) {
            (homeView.context as Activity).finish()
        }
    }
}
