/*
 * Shows a list of orders as a vertically or horizontally flipping one-line ticker, one inflated
 * item view per order. XML attributes read at construction pick the flip interval, an optional
 * animation duration and an in/out animation pair by direction. startWithList stores the list and
 * posts restartWith, which resets the flipper to the first order. Each time the in-animation ends,
 * the listener advances currentIndex and readies the next order's view, appending it until three
 * exist and then reusing the child after the shown one. Item clicks report the
 * index stored as the shown view's tag.
 */
package com.dalberex.ssds.ui.ds.view;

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

import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {

	private static final int GRAVITY_START = 0;
	private static final int GRAVITY_CENTER = 1;
	private static final int GRAVITY_END = 2;

	private static final int DIRECTION_BOTTOM = 0;
	private static final int DIRECTION_TOP = 1;
	private static final int DIRECTION_LEFT = 2;
	private static final int DIRECTION_RIGHT = 3;

	/**
	 * Index into notices of the most recently built item view: reset to 0 by restartWith, advanced
	 * in onAnimationEnd and copied into each view's tag.
	 */
	private int currentIndex;
	private int flipInterval = 3000;
	/**
	 * True only when the mvAnimDuration attribute is present; otherwise the loaded animations keep
	 * the durations from their resources.
	 */
	private boolean hasAnimDuration = false;
	private int animDuration = 1000;
	private int textSize = 14;
	private int textColor = Color.RED;
	private boolean singleLine = false;
	private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
	private boolean hasDirection = false;
	private int direction = DIRECTION_BOTTOM;
	@AnimRes
	private int inAnimRes = R.anim.anim_bottom_in;
	@AnimRes
	private int outAnimRes = R.anim.anim_top_out;

	private List<Order> notices = new ArrayList<>();
	private OnItemClickListener onItemClickListener;
	/**
	 * Set when an in-animation starts and cleared when it ends; an animation that starts while
	 * this is still set is cancelled.
	 */
	private boolean animating = false;

	public MarqueeView(Context context) {
		this(context, null);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);
		this.flipInterval = ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, flipInterval);
		this.hasAnimDuration = ta.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
		this.animDuration = ta.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
		this.singleLine = ta.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
		if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
			// The dimension comes back in pixels and is converted to sp before it is stored.
			textSize = Utils.px2sp(context, (int) ta.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize));
		}
		this.textColor = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
		int mvGravity = ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, GRAVITY_START);
		// Maps the enum value 0, 1 or 2 to start, centre or end alignment; any other value keeps
		// the left plus vertical-centre default.
		switch (mvGravity) {
			case GRAVITY_START:
				this.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
				break;
			case GRAVITY_CENTER:
				this.gravity = Gravity.CENTER;
				break;
			case GRAVITY_END:
				this.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
				break;
		}

		this.hasDirection = ta.hasValue(R.styleable.MarqueeViewStyle_mvDirection);
		this.direction = ta.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction);
		// Without an mvDirection attribute, text enters from the bottom and leaves through the
		// top, as with DIRECTION_BOTTOM.
		if (!hasDirection) {
			this.inAnimRes = R.anim.anim_bottom_in;
			this.outAnimRes = R.anim.anim_top_out;
		} else {
			switch (direction) {
				case DIRECTION_BOTTOM:
					this.inAnimRes = R.anim.anim_bottom_in;
					this.outAnimRes = R.anim.anim_top_out;
					break;
				case DIRECTION_TOP:
					this.inAnimRes = R.anim.anim_top_in;
					this.outAnimRes = R.anim.anim_bottom_out;
					break;
				case DIRECTION_LEFT:
					this.inAnimRes = R.anim.anim_right_in;
					this.outAnimRes = R.anim.anim_left_out;
					break;
				case DIRECTION_RIGHT:
					this.inAnimRes = R.anim.anim_left_in;
					this.outAnimRes = R.anim.anim_right_out;
					break;
			}
		}
		ta.recycle();
		// Milliseconds between flips, 3000 unless mvInterval overrides it.
		setFlipInterval(flipInterval);
	}

	private void postStart(@AnimRes final int in, @AnimRes final int out) {
		// Runs restartWith later from the view's message queue on the UI thread, not inside the
		// caller's stack.
		post(new Runnable() {
			@Override
			public void run() {
				restartWith(in, out);
			}
		});
	}

	private void applyAnimations(@AnimRes final int in, @AnimRes final int out) {
		Animation animIn = AnimationUtils.loadAnimation(getContext(), in);
		// Overrides the duration of each loaded animation only when one was configured, so
		// resource durations are otherwise kept.
		if (hasAnimDuration) {
			animIn.setDuration(animDuration);
		}
		setInAnimation(animIn);
		Animation animOut = AnimationUtils.loadAnimation(getContext(), out);
		if (hasAnimDuration) {
			animOut.setDuration(animDuration);
		}
		setOutAnimation(animOut);
	}

	private void restartWith(@AnimRes int in, @AnimRes int out) {
		// Drops all earlier item views and restarts from the first order.
		removeAllViews();
		clearAnimation();
		currentIndex = 0;
		addView(buildItemView(notices.get(currentIndex)));
		// A single order is shown statically, with no animations loaded, no flipping started and
		// flipping left from an earlier list stopped.
		if (notices.size() > 1) {
			applyAnimations(in, out);
			startFlipping();
		} else {
			stopFlipping();
		}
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
				public void onAnimationEnd(Animation animation) {
					// Wraps past the end: with three orders, index 2 advances to 3 and is reset to
					// 0.
					currentIndex++;
					if (currentIndex >= notices.size()) {
						currentIndex = 0;
					}
					View view = buildItemView(notices.get(currentIndex));
					// A freshly inflated view has no parent yet, so it is appended; a reused one is
					// already in place. Either way it is the next child for the flipper to show.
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

	private View buildItemView(Order order) {
		// Reuses the child after the shown one once three exist, so the flipper keeps at most three.
		View view = getChildAt((getDisplayedChild() + 1) % 3);
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.ds_view_item_marquee, null);
		}
		TextView tvInitiator = view.findViewById(R.id.tvInitiator);
		TextView tvRecipient = view.findViewById(R.id.tvRecipient);
		TextView tvComment = view.findViewById(R.id.tvComment);
		if (order != null) {
			// The initiator shows the phone number, then the account name, then a fixed literal
			// when both are empty.
			if (order.phone != null && !TextUtils.isEmpty(order.phone)) {
				tvInitiator.setText(order.phone);
			} else if (order.accountName != null && !TextUtils.isEmpty(order.accountName)) {
				tvInitiator.setText(order.accountName);
			} else {
				tvInitiator.setText("匿名用户");
			}
			tvRecipient.setText(order.greatAccountName);
			tvComment.setText(order.orderProduct + getResources().getString(R.string.service));
		}

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getPosition(), v);
                }
            }
        });
        // Records which order this view was built for, so getPosition can report it from the
        // displayed child.
        view.setTag(currentIndex);
        return view;
    }

	public List<Order> getNotices() {
		return notices;
	}

	public int getPosition() {
        // Needs at least one child and an Integer tag, which every view from buildItemView
        // carries.
        return (int) getCurrentView().getTag();
    }
    /**
	 * set data source
	 *
	 * @param notices new messages
	 */
	public void setNotices(List<Order> notices) {
		// Only replaces the list; the display is rebuilt by startWithList.
		this.notices = notices;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * will start with notices list,must be called when data source changed
	 */
	public void startWithList(List<Order> notices) {
		startWithList(notices, inAnimRes, outAnimRes);
	}

	/**
	 * @param in  animation res id
	 * @param out animation res id
	 */
	public void startWithList(List<Order> notices, @AnimRes int in, @AnimRes int out) {
		// An empty list is ignored and whatever is already showing keeps running.
		if (Utils.isEmpty(notices)) {
			return;
		}
		setNotices(notices);
		postStart(in, out);
	}

	public interface OnItemClickListener {
		void onItemClick(int position, View view);
	}

}
