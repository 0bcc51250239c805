/*
 * Builds one gift-notice banner showing a user name and a title from an AnimMessage. It stamps the
 * message with the current time and tags the view with it. The name and title slide-in animations
 * are loaded into static fields, so every construction replaces the instances all banners share.
 * When this banner's icon-scale animation ends, its listener slides in this banner's name and
 * title.
 */
package com.tencent.qcloud.xiaozhibo.giftani;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.anim.AnimMessage;
import com.tencent.qcloud.xiaozhibo.R;

public class ComeBuyGiftView extends RelativeLayout {
    /**
     * Static, so each new instance's init replaces these shared animations for every banner.
     */
    private static TranslateAnimation mUserNameIn;
    private static TranslateAnimation mGiftNameIn;
    /**
     * Set before init in the message constructor because init reads it for the texts and the
     * timestamp.
     */
    private AnimMessage mAnimMessage;

    public ComeBuyGiftView(Context context, AnimMessage msg) {
        super(context);
        mAnimMessage = msg;
        init();
    }

    private TranslateAnimation mGiftLayoutInAnim;
    private ScaleAnimation mIconScaleAnim;

    private void init() {
        mGiftLayoutInAnim = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.lp_gift_in);
        mIconScaleAnim = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.lp_icon_scale);
        mUserNameIn = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.lp_username_in);
        mGiftNameIn = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.lp_giftname_in);
        LayoutInflater.from(getContext()).inflate(R.layout.lp_item_comebuy_animal, this);

        // Wrap-content on both axes, so the banner sizes itself to its name and title.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final TextView tvName = findViewById(R.id.tvSendUserName);
        final TextView giftName = findViewById(R.id.tvSendUserContent);

        if (mAnimMessage != null) {
            tvName.setText(mAnimMessage.getUserName());
            giftName.setText(mAnimMessage.getTitle());

            // The current time goes into the message, and the message becomes the view's tag, so
            // code holding only this view can reach the message and when it was shown.
            mAnimMessage.setUpdateTime(System.currentTimeMillis());
            setTag(mAnimMessage);
        }

        // This listener holds this instance's two text views, and the animation it is set on
        // belongs to this instance alone.
        mIconScaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvName.startAnimation(mUserNameIn);
                giftName.startAnimation(mGiftNameIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The handlers are empty, so the layout's in-animation triggers no follow-up step.
        mGiftLayoutInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    public ComeBuyGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComeBuyGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
