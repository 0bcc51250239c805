/*
 * A rotating ticker of commission entries built on ViewFlipper. Style attributes are read once in
 * the constructor and set the flip interval, the animation duration and the enter/exit animation
 * pair. startWithList stores the list and posts resetAndStart to the UI thread. That method adds a
 * view for the first entry and starts flipping when there are at least two entries. After that,
 * each finished enter animation readies a view for the next entry, wrapping around at the end of
 * the list: appended until three exist, then the child after the shown one is reused. Every item
 * view is tagged with its list index, which getPosition reads back for the click listener.
 */
package com.dalberex.ssds.ui.ds.view.partner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.CommissionBalance;
import com.dalberex.ssds.ui.ds.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {

    /**
     * Milliseconds between flips; mvInterval overrides the 3000 default.
     */
    private int flipInterval = 3000;

    /**
     * True only when mvAnimDuration is present; otherwise the animation resources keep their own
     * durations.
     */
    private boolean hasAnimDuration = false;

    private int animDuration = 1000;

    private int textSize = 14;

    private int textColor = Color.RED;

    private boolean singleLine = false;

    /**
     * Values of the mvGravity enum attribute, mapped to Gravity flags in readStyleAttributes.
     */
    private static final int GRAVITY_START = 0, GRAVITY_CENTER = 1, GRAVITY_END = 2;

    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    private boolean hasDirection = false;

    /**
     * Values of the mvDirection enum attribute, each choosing an enter/exit animation pair.
     */
    private static final int DIRECTION_BOTTOM = 0, DIRECTION_TOP = 1, DIRECTION_RIGHT = 2, DIRECTION_LEFT = 3;

    private int direction = DIRECTION_BOTTOM;

    @AnimRes
    private int inAnimRes = R.anim.anim_bottom_in, outAnimRes = R.anim.anim_top_out;

    private List<CommissionBalance> commissionBalances = new ArrayList<>();

    /**
     * Set while an enter animation runs, so a second one that starts before the first ends is
     * cancelled.
     */
    private boolean animating = false;

    /**
     * Index of the entry whose view was built last; new views take it as their tag.
     */
    private int currentIndex;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs, 0);
    }

    // Returns null when the entry has no time set
    private View createItemView(CommissionBalance model) {
        // Reuses the child after the shown one once three exist, so the flipper keeps at most three;
        // a new view is inflated without a parent, so the flipper supplies layout params when it is added.
        View view = getChildAt((getDisplayedChild() + 1) % 3);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_item_marquee, null);
        }
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvAmount = view.findViewById(R.id.tv_amount);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvUnit = view.findViewById(R.id.tvUnit);
        if (model != null) {
            tvName.setText(model.name);
            tvAmount.setText(model.amount + "");
            if (TextUtils.isEmpty(model.time)) {
                return null;
            } else {
                tvUnit.setText("元");
                tvTime.setText(model.time + "");
            }
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getPosition(), v);
                }
            }
        });
        // The tag stores the entry's index for getPosition. createItemView always runs after
        // currentIndex has been set, so with three entries the views are tagged 0, 1, 2 and then 0
        // again.
        view.setTag(currentIndex);

        return view;
    }

    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);

        flipInterval = attributes.getInteger(R.styleable.MarqueeViewStyle_mvInterval, flipInterval);
        int index = R.styleable.MarqueeViewStyle_mvAnimDuration;
        hasAnimDuration = attributes.hasValue(index);
        animDuration = attributes.getInteger(index, animDuration);
        singleLine = attributes.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        index = R.styleable.MarqueeViewStyle_mvTextSize;
        if (attributes.hasValue(index)) {
            // getDimension returns pixels; Utils.px2sp converts the value back so textSize stays
            // in sp, like the default of 14.
            textSize = (int) attributes.getDimension(index, textSize);
            textSize = Utils.px2sp(context, textSize);
        }
        textColor = attributes.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);

        // An unknown value leaves gravity at its default of left and vertically centred.
        int gravityValue = attributes.getInt(R.styleable.MarqueeViewStyle_mvGravity, GRAVITY_START);
        switch (gravityValue) {
            case GRAVITY_START: {
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            }
            case GRAVITY_CENTER: {
                gravity = Gravity.CENTER;
                break;
            }
            case GRAVITY_END: {
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            }
        }

        index = R.styleable.MarqueeViewStyle_mvDirection;
        hasDirection = attributes.hasValue(index);
        // Without mvDirection, direction stays DIRECTION_BOTTOM and the else branch picks the
        // bottom-in, top-out pair.
        direction = attributes.getInt(index, direction);
        if (hasDirection) {
            switch (direction) {
                case DIRECTION_BOTTOM: {
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                }

                case DIRECTION_TOP: {
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                }
                case DIRECTION_RIGHT: {
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                }
                case DIRECTION_LEFT: {
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
                }
            }
        } else {
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }
        attributes.recycle();
        setFlipInterval(flipInterval);
    }


    public List<CommissionBalance> getCommissionBalances() {
        return commissionBalances;
    }

    public int getPosition() {
        // Needs a child to be showing; the tag was set as an int by createItemView, so the cast
        // reads back the entry index rather than currentIndex, which may already point further
        // ahead.
        return (int) getCurrentView().getTag();
    }

    public void setCommissionBalances(List<CommissionBalance> models) {
        // Only stores the reference; the ticker is not restarted.
        commissionBalances = models;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void startWithList(List<CommissionBalance> commissionBalances) {
        startWithList(commissionBalances, inAnimRes, outAnimRes);
    }

    public void startWithList(List<CommissionBalance> commissionBalances, @AnimRes int inAnimRes, @AnimRes int outAnimRes) {
        // An empty list leaves the current views and flipping untouched.
        if (Utils.isEmpty(commissionBalances)) {
            return;
        }
        setCommissionBalances(commissionBalances);
        postStart(inAnimRes, outAnimRes);
    }

    private void postStart(@AnimRes final int inAnimRes, @AnimRes final int outAnimRes) {
        // Posting defers the reset to the UI thread's queue, so it runs after the calling code
        // returns.
        post(new Runnable() {
            @Override
            public void run() {
                resetAndStart(inAnimRes, outAnimRes);
            }
        });
    }

    private void applyAnimations(@AnimRes int inAnim, @AnimRes int outAnim) {
        Animation in = AnimationUtils.loadAnimation(getContext(), inAnim);
        // The animation's duration is only replaced when mvAnimDuration was given in the layout.
        if (hasAnimDuration) {
            in.setDuration(animDuration);
        }
        MarqueeView.this.setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(getContext(), outAnim);
        if (hasAnimDuration) {
            out.setDuration(animDuration);
        }
        MarqueeView.this.setOutAnimation(out);
    }

    private void resetAndStart(@AnimRes int inAnim, @AnimRes int outAnim) {
        // Old views and any running animation are cleared so the restart begins from index 0.
        removeAllViews();
        clearAnimation();
        currentIndex = 0;
        View firstView = createItemView(commissionBalances.get(0));
        // A null view (an entry without a time) is skipped, so the flipper can end up with no
        // child.
        if (firstView != null) {
            addView(firstView);
        }
        // A single entry is shown statically: no animations are set, flipping never starts and
        // flipping left from an earlier list is stopped.
        if (commissionBalances.size() > 1) {
            applyAnimations(inAnim, outAnim);
            startFlipping();
        } else {
            stopFlipping();
        }
        // The listener can only attach when an enter animation exists, which is the case after a
        // multi-entry start.
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (animating) {
                        animation.cancel();
                    }
                    animating = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Advances and wraps around; with three entries the index goes 0, 1, 2, 0.
                    currentIndex++;
                    if (currentIndex >= commissionBalances.size()) {
                        currentIndex = 0;
                    }
                    View itemView = createItemView(commissionBalances.get(currentIndex));
                    // A freshly inflated view has no parent, so it is appended; a reused one is
                    // already in place. Either way the flipper shows it next.
                    if (itemView != null && itemView.getParent() == null) {
                        addView(itemView);
                    }
                    animating = false;
                }
            });
        }
    }
}
