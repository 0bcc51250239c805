/*
 * Makes a ViewFlipper that cycles through caller-supplied views as a marquee and reports taps with
 * the tapped view's position. XML attributes set the flip interval, the animation duration and the
 * slide direction once in the constructor. setViews replaces the children, wires each click to the
 * item listener and starts the automatic flipping.
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.dalberex.ssds.common.R;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context,null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }


    private static final int DIRECTION_BOTTOM = 0;
    private static final int DIRECTION_TOP = 1;
    private static final int DIRECTION_LEFT = 2;
    private static final int DIRECTION_RIGHT = 3;

    /**
     * Holds one of the DIRECTION_ values. Any other value from XML falls to the default case and
     * keeps the bottom-in, top-out pair.
     */
    private int direction = 0;//方向
    private int interval = 5000;//时间间隔
    /**
     * Decides only whether animDuration replaces the duration declared in each animation resource.
     */
    private boolean isAlphaAnim = true;//渐隐效果
    private int animDuration = 1000;//动画时间
    @AnimRes private int inAnimRes = R.anim.anim_bottom_in;
    @AnimRes private int outAnimRes = R.anim.anim_top_out;

    private void applyDirection(){
        switch (direction){
            case DIRECTION_BOTTOM:
                inAnimRes = R.anim.anim_bottom_in;
                outAnimRes = R.anim.anim_top_out;
                break;
            case DIRECTION_TOP:
                inAnimRes = R.anim.anim_top_in;
                outAnimRes = R.anim.anim_bottom_out;
                break;
            case DIRECTION_LEFT:
                inAnimRes = R.anim.anim_right_in;
                outAnimRes = R.anim.anim_left_out;
                break;
            case DIRECTION_RIGHT:
                inAnimRes = R.anim.anim_left_in;
                outAnimRes = R.anim.anim_right_out;
                break;
            default:
                break;
        }
        setAnimations(inAnimRes, outAnimRes);
    }
    /**
     * Field initializers have already run by now, so the values above act as fallbacks for each
     * attribute.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView, 0, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeView_interval, interval);
        isAlphaAnim = typedArray.getBoolean(R.styleable.MarqueeView_isAlphaAnim, isAlphaAnim);
        animDuration = typedArray.getInteger(R.styleable.MarqueeView_animDuration, animDuration);
        // Without a direction attribute the default bottom-in, top-out resources are installed.
        if (typedArray.hasValue(R.styleable.MarqueeView_direction)) {
            direction = typedArray.getInt(R.styleable.MarqueeView_direction, direction);
            applyDirection();
        }else{
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
            setAnimations(inAnimRes, outAnimRes);
        }
        typedArray.recycle();
        // The interval is in milliseconds, 5000 by default.
        setFlipInterval(interval);
    }
    private void setAnimations(@AnimRes int inAnim, @AnimRes int outAnim){
        Animation in = AnimationUtils.loadAnimation(getContext(), inAnim);
        if(isAlphaAnim){
            in.setDuration(animDuration);
        }
        setInAnimation(in);

        Animation out = AnimationUtils.loadAnimation(getContext(), outAnim);
        if(isAlphaAnim){
            out.setDuration(animDuration);
        }
        setOutAnimation(out);

    }
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null or empty input is ignored and the current children stay. Otherwise all children are
     * removed first, and each view must not already have a parent, because addView rejects such a
     * child.
     */
    public void setViews(List<View> views){
        if(views != null && views.size() > 0){
            removeAllViews();
            for (int i = 0; i < views.size(); i++) {
                // Copying the index into a final local gives each listener its own position, so
                // the third view reports 2.
                final int index = i;
                // This replaces any click listener the caller had set on the view.
                views.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClickListener != null){
                            onItemClickListener.onItemClick(v, index);
                        }
                    }
                });
                addView(views.get(i));
                startFlipping();
            }
        }
    }

}
