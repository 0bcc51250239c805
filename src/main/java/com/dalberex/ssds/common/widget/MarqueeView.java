/*
 * Shows a list of strings one at a time in a ViewFlipper, sliding each new item in and the old one
 * out. Attributes read once in the constructor set the flip interval, an optional animation
 * duration, the text color and which in/out animation pair is used. startWithList stores the list
 * and posts setupAndStart, which shows the first item and, when there are two or more, starts
 * flipping. Each time an in-animation ends, a view for the next index is readied, wrapping back to
 * 0: appended until three exist, then the child after the shown one is reused, so the flipper
 * always has a child to move to. Clicks report the index stored
 * in the displayed view's tag.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private static final int     GRAVITY_LEFT   = 0;
    private static final int     GRAVITY_CENTER = 1;
    private static final int     GRAVITY_RIGHT  = 2;

    /**
     * Values of the mvDirection attribute; readAttributes maps each to an in/out pair, for example
     * DIRECTION_TOP (1) gives anim_top_in with anim_bottom_out.
     */
    private static final int     DIRECTION_BOTTOM = 0;
    private static final int     DIRECTION_TOP    = 1;
    private static final int     DIRECTION_RIGHT  = 2;
    private static final int     DIRECTION_LEFT   = 3;

    //列表数据
    private List<String> notices = new ArrayList<>();
    
    //指示第几条
    private int          position;

    //标识是否正在进行滚动动画
    private         boolean              animating     = false;
    // 每一个动画View的点击事件监听接口
    private         OnItemClickListener itemClickListener;
    //轮播间隔
    private         int                  interval      = 3000;
    /**
     * True only when mvAnimDuration is present in XML; otherwise loadAnimations keeps the
     * durations defined in the animation resources and animDuration is ignored.
     */
    private         boolean              hasAnimDuration = false;
    private         int                  animDuration  = 1000;
    //字体大小
    private         int                  textSize      = 14;
    //字体颜色
    private         int                  textColor     = 0xFFFF0000;
    //是否单行显示
    private         boolean              singleLine    = false;
    //对齐
    private         int                  gravity       = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    //轮播方向
    private boolean hasDirection   = false;
    /**
     * Only consulted when hasDirection is true; with no attribute the bottom-in/top-out pair is
     * used, the same as DIRECTION_BOTTOM.
     */
    private int     direction      = DIRECTION_BOTTOM;
    @AnimRes
    private int     inAnimRes      = R.anim.anim_bottom_in;
    @AnimRes
    private int     outAnimRes     = R.anim.anim_top_out;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    private View createItemView(String item) {
        // Reuses the child after the shown one once three exist, so the flipper keeps at most three.
        // A new view is inflated with a null root, so it has no parent and can be added straight
        // to the flipper.
        View item_view = getChildAt((getDisplayedChild() + 1) % 3);
        if (item_view == null) {
            item_view = LayoutInflater.from(getContext()).inflate(R.layout.user_view_item_marquee, null);
        }
        TextView textView = item_view.findViewById(R.id.tv_marquee);
        textView.setTextColor(textColor);
        ((LinearLayout.LayoutParams) textView.getLayoutParams()).gravity = Gravity.LEFT;

        if (item != null) {
            textView.setText(item);
        }
        item_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The displayed view's tag is read instead of the position field, because
                    // position has already moved on to the next item prepared off screen.
                    itemClickListener.onItemClick(getPosition(), v);
                }
            }
        });
        // The tag keeps the index this view was built for, even after position advances.
        item_view.setTag(position);
        return item_view;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        hasAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels, and that value is handed to AndroidUtils.px2sp before
            // it is stored.
            textSize = (int) typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = AndroidUtils.px2sp(context, textSize);
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        // Any value other than 0, 1 or 2 leaves gravity at its left-aligned default.
        switch (typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, GRAVITY_LEFT)) {
            case GRAVITY_LEFT:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_RIGHT:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }
        hasDirection = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvDirection);
        direction = typedArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction);

        if (hasDirection) {
            switch (direction) {
                case DIRECTION_BOTTOM:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case DIRECTION_TOP:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case DIRECTION_RIGHT:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case DIRECTION_LEFT:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }
        typedArray.recycle();
        // The interval is applied now, but flipping only begins in setupAndStart when there is
        // more than one item.
        setFlipInterval(interval);
    }

    private void postSetup(@AnimRes final int inAnimResID, @AnimRes final int outAnimResID) {
        // Deferring to the view's message queue lets startWithList be called before the view is
        // attached or laid out; each call posts its own rebuild.
        post(new Runnable() {
            @Override
            public void run() {
                setupAndStart(inAnimResID, outAnimResID);
            }
        });
    }

    private void loadAnimations(@AnimRes int inAnimResID, @AnimRes int outAnimResID) {
        Animation anim_in = AnimationUtils.loadAnimation(getContext(), inAnimResID);
        if (hasAnimDuration) {
            anim_in.setDuration(animDuration);
        }
        setInAnimation(anim_in);
        Animation anim_out = AnimationUtils.loadAnimation(getContext(), outAnimResID);
        if (hasAnimDuration) {
            anim_out.setDuration(animDuration);
        }
        setOutAnimation(anim_out);
    }

    private void setupAndStart(@AnimRes int inAnimResID, @AnimRes int outAnimResID) {
        // Old children and any running animation are cleared, so a second startWithList restarts
        // cleanly from index 0.
        removeAllViews();
        clearAnimation();
        position = 0;
        View view = createItemView(notices.get(position));
        addView(view);

        // A one-item list gets one static view and never flips; flipping left from an earlier
        // list is stopped.
        if (notices.size() > 1) {
            loadAnimations(inAnimResID, outAnimResID);
            startFlipping();
        } else {
            stopFlipping();
        }
        // On a one-item list this is non-null only if an earlier setup with several items already
        // loaded animations; otherwise no listener is attached.
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // A start arriving while the previous animation has not ended is cancelled,
                    // and the flag stays set until an end callback clears it.
                    if (animating) {
                        animation.cancel();
                    }
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    position++;
                    // Wraps the index, e.g. with 3 notices position goes 2 → 3 → 0.
                    if (position >= notices.size()) {
                        position = 0;
                    }
                    View view = createItemView(notices.get(position));
                    if (view.getParent() == null) {
                        addView(view);
                    }
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public List<String> getNotices() {
        return notices;
    }

    public void setNotices(List<String> notices) {
        // Stores the caller's list itself, so later changes to it are seen by onAnimationEnd when
        // it builds following items.
        this.notices = notices;
    }

    public int getPosition() {
        // Reads the Integer tag that createItemView put on the child currently shown.
        return (Integer) getCurrentView().getTag();
    }

    public void startWithList(List<String> notices) {
        // Uses the animation pair chosen from the XML direction attribute.
        startWithList(notices, inAnimRes, outAnimRes);
    }

    public void startWithList(List<String> notices, @AnimRes int inAnimResID, @AnimRes int outAnimResID) {
        // A null or empty list is ignored and the current contents keep playing.
        if (notices == null || notices.isEmpty()) {
            return;
        }
        setNotices(notices);
        postSetup(inAnimResID, outAnimResID);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
