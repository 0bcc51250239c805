/*
 * Makes a floating action button that, after setDragFloating(true), can be dragged around while
 * staying inside the screen minus the status bar and a 50dp bottom strip. Screen bounds are fixed
 * in the constructor and the button size is captured in onMeasure. dispatchTouchEvent then moves
 * the view with layout() and uses the press duration to decide whether the release still counts as
 * a click.
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DragFloatingActionButton extends FloatingActionButton {

    private int screenWidth;
    private int screenHeight;
    private int buttonWidth;
    private int buttonHeight;
    private float touchDownX;
    private float touchDownY;
    private boolean dragEnabled;
    private long touchDownTime = 0;
    private boolean isClick = true; // 判断是点击还是移动
    public DragFloatingActionButton(@NonNull Context context) {
        this(context,null);
    }

    public DragFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize(context);
    }

    private void initScreenSize(Context context) {
        screenWidth = AndroidUtils.getScreenWidth(context);
        screenHeight = AndroidUtils.getScreenHeight(context);
        // For example, a 2340px screen with a 60px status bar and 50dp converted to 150px leaves
        // 2340 - 60 - 150 = 2130px of vertical room.
        int statusBarHeight = AndroidUtils.getStatusHeight(context);
        // 可移动高度再减去状态栏和底部50dp
        screenHeight = (int) (screenHeight - statusBarHeight - AndroidUtils.dp2px(context, 50f));
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {

        if ( dragEnabled ) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isClick = false; //按下的时候赋值给 false 移动时要根据这个变量判断是 点击还是移动
                    touchDownX = event.getX(); // 记录按下的时候坐标X
                    touchDownY = event.getY(); // 记录按下的时候坐标Y
                    touchDownTime = System.currentTimeMillis();  //  记录下按下的时间
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getX is relative to the view, which moves with every layout call, so this
                    // delta is the movement since the last step rather than since the press.
                    float moveX = event.getX() - touchDownX;  //移动的X 坐标
                    float moveY = event.getY() - touchDownY;  //移动的Y 坐标
                    // A 3px dead zone keeps small jitter from moving the button.
                    if (Math.abs(moveX) > 3 || Math.abs(moveY) > 3) {
                        // 如果移动的坐标 大于3  就算是移动了
                        int left = (int) (getLeft() + moveX);
                        int right = left + buttonWidth;
                        int top = (int) (getTop() + moveY);
                        int bottom = top + buttonHeight;
                        // Clamping keeps the size unchanged: with screenWidth 1080 and a 150px
                        // button, a left of 1000 gives a right of 1150, which is reset to right
                        // 1080 and left 930.
                        if (left < 0) { // 按钮不能移动容器外  左边的移动范围越界
                            left = 0;
                            right = left + buttonWidth;
                        } else if (right > screenWidth) { // 按钮不能移动容器外  右边的移动范围越界
                            right = screenWidth;
                            left = right - buttonWidth;
                        }

                        if (top < 0) { // 上边越界
                            top = 0;
                            bottom = top + buttonHeight;
                        } else if (bottom > screenHeight) { // 下边越界
                            bottom = screenHeight;
                            top = bottom - buttonHeight;
                        }
                        layout(left, top, right, bottom); // 重新布局容器
                    }
                    break;
                // A press held longer than 100ms, dragged or not, is consumed below so no click
                // fires; a shorter one goes on to onTouchEvent and clicks.
                case MotionEvent.ACTION_UP:
                    // 判断是否点击了按钮：抬起的时候判断点击的时间
                    isClick = System.currentTimeMillis() - touchDownTime > 100 ;
                    break;
            }
            // Down and move always leave isClick false, so those events still reach onTouchEvent.
            if ( isClick ) {// 按下超过100ms时消费事件，只向super发送取消事件以复位按下状态
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true ;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    // 在onMeasure中记录按钮的宽高
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        buttonWidth = getMeasuredWidth();
        buttonHeight = getMeasuredHeight();
    }



    public void setDragFloating( boolean enable ) {
        this.dragEnabled = enable ;
    }


}
