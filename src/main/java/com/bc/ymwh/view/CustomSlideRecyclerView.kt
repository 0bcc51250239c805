/*
 * Reports a vertical swipe past the ends of the list to a
 * CategoryMenuView.OnCustomSlideRecyclerListener. The Y of each ACTION_DOWN is saved during
 * interception, since that pass sees the down even when a child handles it. onTouchEvent then
 * compares that Y with the Y of the ACTION_UP.
 */
package com.bc.ymwh.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 *  name  自定义滑动 RecyclerView
 */
internal class CustomSlideRecyclerView : RecyclerView {

    private var slideListener: CategoryMenuView.OnCustomSlideRecyclerListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if(event == null){
            return super.onInterceptTouchEvent(event)
        }

        if(event.action == MotionEvent.ACTION_DOWN){
            touchDownY = event.y
        }
        return super.onInterceptTouchEvent(event)
    }

    private var touchDownY = 0f
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if(event == null){
            return super.onTouchEvent(event)
        }

        // With no listener, the event goes straight to super for normal scrolling.
        if(slideListener == null){
            return super.onTouchEvent(event)
        }

        when(event.action){
            MotionEvent.ACTION_UP -> {

                // Example: a down at y 100 and an up at y 300 give 200, which is over 150 pixels,
                // so onSlideDown fires only if the list cannot scroll further toward its start.
                if(event.y - touchDownY > 150 && !canScrollVertically(-1)){
                    //向下滑动
                    slideListener?.onSlideDown()
                }else if(event.y - touchDownY < -150 && !canScrollVertically(1)){
                    //向上滑动
                    slideListener?.onSlideUp()
                }
            }

        }

        return super.onTouchEvent(event)
    }

    fun setOnCustomSlideRecyclerListener(listener: CategoryMenuView.OnCustomSlideRecyclerListener) {
        this.slideListener = listener
    }
}
