/*
 * A picker of play-URL qualities, shown as a row of chips in a FlowLayout in either a normal or a
 * full-screen variant. setData first switches which header and FlowLayout are visible, then
 * rebuilds the chips of the chosen variant from the list. Both variants share chooseQuality, so a
 * choice made in one is preselected when the other is built. A tap deselects all chips, reports
 * the PlayUrl to the OnQualityListener if one is set, stores the index and selects the tapped
 * chip.
 */
package com.tencent.qcloud.xiaozhibo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.widget.FlowLayout;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.data.PlayUrl;

import java.util.List;

public class QualityView extends LinearLayout {

    private TextView tvQuality;
    private RelativeLayout rlFullQuality;
    private FlowLayout flQuality;
    private FlowLayout flFullQuality;
    /**
     * Index of the last tapped chip. -1 means none yet, and the first chip is then shown as
     * selected. An index at or past the list size selects no chip.
     */
    private int chooseQuality = -1;

    public QualityView(Context context) {
        this(context, null);
    }

    public QualityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QualityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.zb_layout_quality, this);
        tvQuality = findViewById(R.id.tv_quality);
        rlFullQuality = findViewById(R.id.rlFullQuality);
        flQuality = findViewById(R.id.flQuality);
        flFullQuality = findViewById(R.id.flFullQuality);
    }

    public void setData(List<PlayUrl> playUrls, boolean isFull) {
        // Visibility is set before the chips are rebuilt, even when the list is null and nothing
        // is rebuilt.
        setVisibility(isFull);
        if (isFull) {
            fullQuality(playUrls);
        } else {
            quality(playUrls);
        }
    }

    private void quality(List<PlayUrl> qualityList) {
        // A null list leaves the existing chips untouched; an empty list clears them.
        if (qualityList == null) return;
        flQuality.removeAllViews();
        for (int i = 0; i < qualityList.size(); i++) {
            // Each chip is inflated without a parent and added to flQuality at the end of the
            // loop.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.user_item_radius_service3, null, false);
            ((TextView) view.findViewById(R.id.tvTitle)).setText(qualityList.get(i).name);

            // Example: with three items and chooseQuality -1, chip 0 is selected. After chip 2 is
            // tapped, chooseQuality is 2 and the next rebuild selects chip 2.
            if (chooseQuality == -1) {
                if (i == 0) {
                    view.setSelected(true);
                }
            } else {
                if (i == chooseQuality) {
                    view.setSelected(true);
                }
            }
            // The loop index is copied into a final variable so that the click listener can
            // capture it.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the selection on as many children as the list has items; one chip was
                    // added per item, so this covers all of them.
                    for (int j = 0; j < qualityList.size(); j++) {
                        flQuality.getChildAt(j).setSelected(false);
                    }
                    // The listener is called before chooseQuality is updated.
                    if (mListener != null) {
                        mListener.qualityValues(qualityList.get(finalI));
                    }
                    chooseQuality = finalI;
                    view.setSelected(true);
                }
            });
            flQuality.addView(view);
        }
    }

    /**
     * Same steps as quality, but builds into flFullQuality, which setVisibility shows only when
     * isFull is true.
     */
    private void fullQuality(List<PlayUrl> qualityList) {
        if (qualityList == null) return;
        flFullQuality.removeAllViews();
        for (int i = 0; i < qualityList.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.user_item_radius_service3, null, false);
            ((TextView) view.findViewById(R.id.tvTitle)).setText(qualityList.get(i).name);
            if (chooseQuality == -1) {
                if (i == 0) {
                    view.setSelected(true);
                }
            } else {
                if (i == chooseQuality) {
                    view.setSelected(true);
                }
            }
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < qualityList.size(); j++) {
                        flFullQuality.getChildAt(j).setSelected(false);
                    }
                    if (mListener != null) {
                        mListener.qualityValues(qualityList.get(finalI));
                    }
                    chooseQuality = finalI;
                    view.setSelected(true);
                }
            });
            flFullQuality.addView(view);
        }
    }

    /**
     * Exactly one header and FlowLayout pair is visible: tvQuality with flQuality, or
     * rlFullQuality with flFullQuality.
     */
    private void setVisibility(boolean isFull) {
        if (isFull) {
            tvQuality.setVisibility(View.GONE);
            flQuality.setVisibility(View.GONE);
            rlFullQuality.setVisibility(View.VISIBLE);
            flFullQuality.setVisibility(View.VISIBLE);
        } else {
            tvQuality.setVisibility(View.VISIBLE);
            flQuality.setVisibility(View.VISIBLE);
            rlFullQuality.setVisibility(View.GONE);
            flFullQuality.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the chosen PlayUrl; while it is null, taps only change the selection.
     */
    private OnQualityListener mListener;

    public void setOnQualityListener(OnQualityListener mListener) {
        this.mListener = mListener;
    }


    public interface OnQualityListener {
        void qualityValues(PlayUrl playUrl);
    }
}
