/*
 * Turns taps on a video into two gestures. A lone quick tap fires onPauseListener after a 500 ms
 * wait. A second quick tap inside that wait pops a heart at the touch point and fires
 * onLikeListener. onTouchEvent counts taps in tapCount and posts delayed messages to LikeHandler,
 * which calls back onSingleTapTimeout or onPause; both of those reset tapCount.
 */
package com.bc.ymwh.main.view.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalberex.ssds.ui.ds.R
import java.lang.ref.WeakReference
import java.util.Random

class LikeLayout : FrameLayout {
    /**
     * A press counts as a tap only if ACTION_UP arrives less than this many milliseconds after
     * ACTION_DOWN; slower presses are ignored.
     */
    private val likeWindowMs: Int = 300
    private var tapCount = 0 //点击次数
    var onLikeListener: () -> Unit = {}

    //页面暂停监听
    var onPauseListener: () -> Unit = {}

    /*
        点赞动画是否工作
     */
    var animWork = true

    private val heartDrawable = resources.getDrawable(R.drawable.ic_heart)


    /**
     * Both message kinds go through this one handler, so removeCallbacksAndMessages(null) cancels
     * any pending timeout and reset together.
     */
    private val handler: Handler = LikeHandler(this)

    companion object {

        // Holds the layout only through a WeakReference, so queued delayed messages do not keep a
        // detached view reachable. Message 0 ends the double-tap wait and message 1 ends the
        // post-like reset.
        class LikeHandler(likeLayout: LikeLayout) : Handler() {
            private val viewRef: WeakReference<LikeLayout> = WeakReference(likeLayout)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    0 -> viewRef.get()?.onSingleTapTimeout()
                    1 -> viewRef.get()?.onPause()
                }
            }
        }

    }

    /**
     * Every constructor turns off child clipping so the heart can be drawn past this layout's
     * bounds while it grows to double size and rises 150 px.
     */
    constructor(context: Context) : super(context) {
        clipChildren = false
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        clipChildren = false

    }

    constructor(
        context: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        clipChildren = false
    }

    //点击时间
    private var lastTapTime = 0L


    /**
     * Returning true on ACTION_DOWN keeps the matching ACTION_UP coming here. Trace: one quick tap
     * sets tapCount to 1 and queues message 0 for 500 ms. A second before then makes it 2, shows a
     * heart and queues message 1. A third within the next 500 ms makes it 3 and shows another
     * heart.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            lastTapTime = System.currentTimeMillis()
        } else {
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                // With the heart disabled, a second tap is refused here, so the queued message 0
                // still fires and the sequence ends as a single pause tap.
                if (!animWork) { // 动画关闭时，已单击过则不再处理
                    if (tapCount == 1) {
                        return false
                    }
                }
                val now = System.currentTimeMillis()
                // Example: down at 1000 ms and up at 1250 ms gives 250 < 300, so it counts. An up
                // at 1350 ms is dropped, leaving the count and messages untouched.
                if (now - lastTapTime < likeWindowMs) {
                    val x = event.x
                    val y = event.y
                    tapCount++
                    handler.removeCallbacksAndMessages(null)
                    if (tapCount >= 2) {
                        if (animWork) {
                            addHeartView(x, y)
                            onLikeListener()
                            //  500毫秒后重置点击状态
                            handler.sendEmptyMessageDelayed(1, 500)
                        }
                    } else {
                        //500ms 双击
                        handler.sendEmptyMessageDelayed(0, 500)
                    }

                }
            }
        }
        return true
    }

    /**
     * 双击超时
     */
    private fun onSingleTapTimeout() {
        //单击触发
        if (tapCount == 1) {
            //触发暂停
            onPauseListener()
        }
        tapCount = 0
    }

    fun onPause() {
        tapCount = 0
        handler.removeCallbacksAndMessages(null)
    }

    private fun getRandomRotate(): Float {
        // nextInt(20) yields 0 to 19, so the tilt ranges from -10 to 9 degrees.
        return Random().nextInt(20) - 10f
    }

    private fun addHeartView(x: Float, y: Float) {
        val params = LayoutParams(heartDrawable.intrinsicWidth, heartDrawable.intrinsicHeight)
        val totalX = x
        // The margins put the heart's bottom centre at the touch point. A 100x90 drawable tapped
        // at (300, 400) gets leftMargin 250 and topMargin 310.
        params.leftMargin = (totalX - (heartDrawable.intrinsicWidth / 2)).toInt()
        val totalY = y
        params.topMargin = (totalY - heartDrawable.intrinsicHeight).toInt()
        val heartView = ImageView(context)
        //设置外层方形view 缩放类型为矩阵
        heartView.scaleType = ImageView.ScaleType.MATRIX
        val matrix = Matrix()
        matrix.postRotate(getRandomRotate())
        heartView.imageMatrix = matrix
        heartView.setImageDrawable(heartDrawable)
        heartView.layoutParams = params
        addView(heartView)
        val popAnimatorSet = createPopAnimator(heartView)
        val fadeAnimatorSet = createFadeAnimator(heartView)
        // The pop scales from 1.2 to 1 over 100 ms. Its end listener starts the 500 ms fade, and
        // the fade's end listener removes the view, so each heart lasts about 600 ms.
        popAnimatorSet.start()
        popAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                fadeAnimatorSet.start()
            }
        })
        //消失动画结束后，移除当前动画view
        fadeAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                removeView(heartView)
            }
        })

    }

    //逐渐消失动画
    private fun createFadeAnimator(targetView: ImageView): AnimatorSet {
        //透明动画
        val alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0.1f)
        val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 2f)
        val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 2f)
        val translationYAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 0f, -150f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator, translationYAnimator)
        animatorSet.duration = 500
        return animatorSet
    }

    private fun createPopAnimator(targetView: ImageView): AnimatorSet {
        val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 1.2f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 1.2f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.duration = 100
        return animatorSet
    }
}
