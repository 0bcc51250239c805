/*
 * Shows three reward boxes whose countdown unlocks them one at a time, and keeps box states and
 * the remaining seconds in SettingsManager so progress carries over between runs. start() reloads
 * the stored list, picks the first locked box and runs a one-second timer for it. When the timer
 * ends, that box becomes openable and start() runs again for the next box. Tapping an openable box
 * marks it opened, saves the list, notifies the BoxListener and restarts after a short delay.
 * Callers populate the view with start() and cancel the timer with stop(); a stored isCloseTody
 * flag keeps the view hidden until that record is replaced.
 */
package com.bc.ymwh.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.Glide
import com.dalberex.ssds.common.R
import com.dalberex.ssds.common.data.ScoreBox
import com.dalberex.ssds.common.databinding.LayoutLiveTreasureBoxBinding
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.CountDownTimerUtil
import com.dalberex.ssds.common.util.DateTimeUtils
import com.dalberex.ssds.common.widget.Toasts

class LiveTreasureBoxView @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout is already this FrameLayout's child; the
     * init block that sets click listeners relies on this property being declared above it.
     */
    private val binding = LayoutLiveTreasureBoxBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var boxListener: BoxListener? = null

    /**
     * Today's countdown record, holding the saved remaining seconds and the isCloseTody flag;
     * start() and reset() reload it from SettingsManager each time.
     */
    private var boxCountDownTime: ScoreBox.BoxCountDownTime? = null

    // 计时器
    private var countDownTimer: CountDownTimerUtil? = null

    /**
     * In-memory copy of the persisted box list, replaced on each start(). openBox() indexes it by
     * type - 1, so it depends on the stored order being yellow, green, red.
     */
    private val boxes = mutableListOf<ScoreBox>()

    /**
     * The box whose countdown is running: the first box in list order with status 0, or null when
     * no box is locked.
     */
    private var activeBox : ScoreBox? = null

    init{
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.apply {
            ivClose.setOnClickListener { onCloseClick() }
            ivBoxYellow.setOnClickListener { onYellowBoxClick() }
            ivBoxGreen.setOnClickListener { onGreenBoxClick() }
            ivBoxRed.setOnClickListener { onRedBoxClick() }
        }
    }

    /**
     * The whole view can be hidden only once every box is opened; then isCloseTody is persisted so
     * start() keeps the view gone. Otherwise only the countdown group and the close icon are
     * hidden.
     */
    private fun onCloseClick() {
        val unOpenBoxes = boxes.filter { it.status != 2 }
        if(unOpenBoxes.isNullOrEmpty()){
            boxCountDownTime?.isCloseTody = true
            SettingsManager.setBoxCountDownTime(boxCountDownTime)
            this@LiveTreasureBoxView.visibility = GONE
        }else {
            binding.apply {
                groupCountDown.visibility = GONE
                ivClose.visibility = GONE
            }
        }
    }

    private fun onYellowBoxClick() {
        openBox(1, binding.ivBoxYellow)
    }

    private fun onGreenBoxClick() {
        openBox(2, binding.ivBoxGreen)
    }

    private fun onRedBoxClick() {
        openBox(3, binding.ivBoxRed)
    }

    // box type: 1 yellow, 2 green, 3 red; status: 0 not yet available, 1 ready to open, 2 opened
    private fun openBox(type: Int, boxImage: ImageView) {
        // Acts only when exactly three boxes are loaded, so taps before the first start() that
        // finds a stored list do nothing.
        if(boxes.size == 3) {
            val box = boxes[type - 1]
            when (box.status) {
                2 -> {
                    Toasts.show(context, "您已领取过该宝箱")
                }

                // An openable box shows its opened drawable, is saved as status 2 and reported to
                // the listener. start() runs 500 ms later, reloads the list just saved and
                // activates the next locked box.
                1 -> {
                    val boxImageRes = when (type) {
                        1 -> R.drawable.open_box_yellow
                        2 -> R.drawable.open_box_green
                        3 -> R.drawable.open_box_red
                        else -> 0
                    }

                    Glide.with(context).load(boxImageRes).into(boxImage)
                    box.status = 2
                    boxListener?.updateBoxStatus(box)
                    SettingsManager.setLiveScoreBoxList(boxes)
                    postDelayed({
                        start()
                    }, 500)
                }

                // Besides the toast, brings back the countdown and close icon that onCloseClick
                // may have hidden.
                0 -> {
                    Toasts.show(context, "您还不能领取该宝箱")
                    binding.apply {
                        groupCountDown.visibility = VISIBLE
                        ivClose.visibility = VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Keeps the stored record only if its currentTimeMillis falls on today's date. A missing or
     * older record is replaced by a new BoxCountDownTime(), so saved seconds and the close flag
     * never carry over to another day.
     */
    private fun loadCountDownTime() {
        boxCountDownTime = SettingsManager.getBoxCountDownTime()
        if(this.boxCountDownTime == null ||
           !DateTimeUtils.isSameDate(this.boxCountDownTime!!.currentTimeMillis, System.currentTimeMillis())) this.boxCountDownTime = ScoreBox.BoxCountDownTime()
    }

    /**
     * Reloads today's record and clears the time text and the progress bar; it neither cancels the
     * timer nor changes box images.
     */
    fun reset() {
        loadCountDownTime()
        binding.tvTime.text = "00:00"
        binding.progressBar.progress = 0f
    }

    fun setBoxListener(listener: BoxListener) {
        this.boxListener = listener
    }

    fun start() {
        loadCountDownTime()
        // With account id 0 or the view closed for today, the view is hidden and start() returns
        // before reading boxes, so no timer starts.
        if(SettingsManager.getAccountId() == 0L || boxCountDownTime!!.isCloseTody) {
            if(this@LiveTreasureBoxView.isVisible)this@LiveTreasureBoxView.visibility = GONE
            return
        }
        val list = SettingsManager.getLiveScoreBoxList()
        // With no stored list, the previous boxes, timer and visibility stay as they were.
        if(list.isNullOrEmpty()) {
            return
        }
        boxes.clear()
        boxes.addAll(list)
        activeBox = null
        boxes.forEach {
            setBoxImage(it)
            if (it.status == 0  && activeBox == null) {
                activeBox = it
            }
        }
        activeBox?.let {
            binding.tvScoreTip.text = "即将获得"
            binding.tvScore.text = it.score.toString() + "积分"
            // For example, a cached 45 is used instead of the box's own time and gives a 45000 ms
            // timer; a cached 0 means nothing was recorded, so the box's time is used.
            val second = if(boxCountDownTime!!.countDownTime > 0){//从缓存获取是否有记录的时间
                boxCountDownTime!!.countDownTime
            }else{
                it.time
            }

            // Cancelling first keeps a single timer ticking, because start() is re-entered both
            // from onTimerFinish and after openBox.
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            countDownTimer = CountDownTimerUtil(second * 1000L, 1000L).apply {
                setOnCountDownTimerListener(object: CountDownTimerUtil.OnCountDownTimerListener {
                    override fun onStartTick(millisUntilFinished: Long, day: Long, hour: String?, minute: String?, second: String?) {
                        if ("00" == minute) {
                            binding.tvTime.text = second
                        } else {
                            binding.tvTime.text = "$minute:$second"
                        }
                        val sec = millisUntilFinished / 1000
                        // Saving only on even second values halves the writes; after a restart the
                        // count resumes from the last saved value, slightly above where it
                        // stopped.
                        if(second!!.toInt() % 2 == 0){ //取余 保存秒数
                            boxCountDownTime?.countDownTime = sec.toInt()
                            SettingsManager.setBoxCountDownTime(boxCountDownTime)
                        }
                        // Progress is measured against the box's full time, so a resumed countdown
                        // starts partly filled: time 300 with 120 s left gives (300 - 120) * 100 /
                        // 300 = 60.
                        val progress = (it.time - millisUntilFinished.toInt() / 1000)
                            .toFloat() * 100f / it.time.toFloat()
                        binding.progressBar.progress = progress
                    }

                    // Marks the active box openable and persists it, then zeroes the cached
                    // seconds so the next box starts from its own full time. start() then
                    // activates the next locked box or shows the no-countdown layout.
                    override fun onTimerFinish() {
                        activeBox?.run {
                            status = 1
                            SettingsManager.setLiveScoreBoxList(boxes)
                            boxCountDownTime?.countDownTime = 0
                            SettingsManager.setBoxCountDownTime(boxCountDownTime)
                            boxListener?.updateBoxStatus(this)
                            setBoxImage(this)
                            this@LiveTreasureBoxView.start()
                        }
                    }
                })
            }
            countDownTimer?.start()
            binding.llBoxContainer.isVisible = true
            binding.llCompleteTip.isVisible = false
            binding.llBoxContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(0, AndroidUtils.dp2px(context, 57f).toInt(), 0, 0)
            }
        }
        // No box is counting down. If all boxes are opened, the completion tip and close icon are
        // shown. Otherwise the boxes are shown without a countdown, with the largest score among
        // the unopened ones.
        if (activeBox == null) {
            val unOpenBoxes = boxes.filter { it.status != 2 }
            if (unOpenBoxes.isNullOrEmpty()) {
                binding.apply {
                    groupCountDown.isVisible = false
                    llBoxContainer.isVisible = false
                    llCompleteTip.isVisible = true
                    ivClose.isVisible = true
                }
            } else {
                binding.apply {
                    groupCountDown.isVisible = false
                    ivClose.isVisible = false
                    llBoxContainer.isVisible = true
                    llCompleteTip.isVisible = false
                    llBoxContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        setMargins(0, AndroidUtils.dp2px(context, 20f).toInt(), 0, 0)
                    }
                }
                val maxScoreBox = unOpenBoxes.maxBy { it.score }
                binding.tvScore.text = maxScoreBox.score.toString() + "积分"
            }
        }
        if(!this@LiveTreasureBoxView.isVisible) this@LiveTreasureBoxView.visibility = VISIBLE
    }

    /**
     * Only cancels the timer; the last even-second value is already persisted, so a later start()
     * resumes from it.
     */
    fun stop() {
        countDownTimer?.cancel()
    }

    /**
     * A type outside 1 to 3 changes no image; getBoxDrawable returns 0 for a status outside 0 to
     * 2.
     */
    private fun setBoxImage(box : ScoreBox) {
        if(context != null) {
            val boxImage = when (box.type) {
                1 -> binding.ivBoxYellow
                2 -> binding.ivBoxGreen
                3 -> binding.ivBoxRed
                else -> null
            }
            boxImage?.run {
                val res = getBoxDrawable(box.type, box.status)
                Glide.with(context).load(res).into(this)
            }
        }
    }

    private fun getBoxDrawable(type: Int, status: Int): Int {
        return when(type){
            1 -> {
                when(status){
                    2 -> R.drawable.box_yellow_has_open
                    1 -> R.drawable.box_yellow_valid
                    0 -> R.drawable.box_yellow_invalid
                    else -> 0
                }
            }
            2 -> {
                when(status){
                    2 -> R.drawable.box_green_has_open
                    1 -> R.drawable.box_green_valid
                    0 -> R.drawable.box_green_invalid
                    else -> 0
                }
            }
            3 -> {
                when(status){
                    2 -> R.drawable.box_red_has_open
                    1 -> R.drawable.box_red_valid
                    0 -> R.drawable.box_red_invalid
                    else -> 0
                }
            }
            else -> 0
        }
    }

    /**
     * Each time the window becomes visible, the countdown and close icon come back if any box is
     * still locked, reversing a hide done by onCloseClick.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        //显示时
        if(visibility == View.VISIBLE) {
            val unOpenBoxes = boxes.filter { it.status == 0 }
            if(!unOpenBoxes.isNullOrEmpty()){
                binding.apply {
                    groupCountDown.isVisible = true
                    ivClose.isVisible = true
                }
            }
        }
    }

    /**
     * Called on each status change: when a countdown ends and a box becomes openable, and when a
     * box is opened.
     */
    interface BoxListener {
        fun updateBoxStatus(box: ScoreBox)
    }
}
