/*
 * Holds typed references to the views of R.layout.layout_live_treasure_box so callers can use them
 * without calling findViewById themselves. Callers get an instance from inflate, which inflates
 * the layout and passes its root to bind, or they call bind directly on a view that is already
 * inflated. bind is the only path to the private constructor. It looks up every required id in a
 * fixed order and either returns a fully filled binding or throws, so once an instance exists
 * every public field is non-null. The root must be a ConstraintLayout because bind casts it.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.BiasProgressBar;

public final class LayoutLiveTreasureBoxBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view object that was passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to the views it
     * references rather than to a view of its own.
     */
    @NonNull
    public final Group groupCountDown;

    @NonNull
    public final ImageView ivBoxGreen;

    @NonNull
    public final ImageView ivBoxRed;

    @NonNull
    public final ImageView ivBoxYellow;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCountDownBg;

    @NonNull
    public final LinearLayout llBoxContainer;

    @NonNull
    public final LinearLayout llCompleteTip;

    @NonNull
    public final BiasProgressBar progressBar;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreTip;

    @NonNull
    public final TextView tvTime;

    private LayoutLiveTreasureBoxBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCountDown,
                                         @NonNull ImageView ivBoxGreen, @NonNull ImageView ivBoxRed, @NonNull ImageView ivBoxYellow,
                                         @NonNull ImageView ivClose, @NonNull ImageView ivCountDownBg,
                                         @NonNull LinearLayout llBoxContainer, @NonNull LinearLayout llCompleteTip,
                                         @NonNull BiasProgressBar progressBar, @NonNull TextView tvScore,
                                         @NonNull TextView tvScoreTip, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.groupCountDown = groupCountDown;
        this.ivBoxGreen = ivBoxGreen;
        this.ivBoxRed = ivBoxRed;
        this.ivBoxYellow = ivBoxYellow;
        this.ivClose = ivClose;
        this.ivCountDownBg = ivCountDownBg;
        this.llBoxContainer = llBoxContainer;
        this.llCompleteTip = llCompleteTip;
        this.progressBar = progressBar;
        this.tvScore = tvScore;
        this.tvScoreTip = tvScoreTip;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for it. Attach is always
        // false so that inflate returns the layout root, not the parent, and bind searches the
        // right view.
        View root = inflater.inflate(R.layout.layout_live_treasure_box, parent, false);
        // A true attachToParent needs a non-null parent, because parent.addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveTreasureBoxBinding bind(@NonNull View rootView) {
        // When the block is left by break, id holds the first missing view's id.
        int id;
        // Each step stores its id before the lookup, so a break leaves id on the view that failed.
        // This order decides which id is reported: if iv_box_red and tv_time are both absent,
        // iv_box_red is named. findViewById searches the whole subtree, so nested views are found
        // as well.
        missingId: {
            id = R.id.group_count_down;
            Group groupCountDown = rootView.findViewById(id);
            if (groupCountDown == null) {
                break missingId;
            }

            id = R.id.iv_box_green;
            ImageView ivBoxGreen = rootView.findViewById(id);
            if (ivBoxGreen == null) {
                break missingId;
            }

            id = R.id.iv_box_red;
            ImageView ivBoxRed = rootView.findViewById(id);
            if (ivBoxRed == null) {
                break missingId;
            }

            id = R.id.iv_box_yellow;
            ImageView ivBoxYellow = rootView.findViewById(id);
            if (ivBoxYellow == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_count_down_bg;
            ImageView ivCountDownBg = rootView.findViewById(id);
            if (ivCountDownBg == null) {
                break missingId;
            }

            id = R.id.ll_box_container;
            LinearLayout llBoxContainer = rootView.findViewById(id);
            if (llBoxContainer == null) {
                break missingId;
            }

            id = R.id.ll_complete_tip;
            LinearLayout llCompleteTip = rootView.findViewById(id);
            if (llCompleteTip == null) {
                break missingId;
            }

            id = R.id.progressBar;
            BiasProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_tip;
            TextView tvScoreTip = rootView.findViewById(id);
            if (tvScoreTip == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutLiveTreasureBoxBinding((ConstraintLayout) rootView, groupCountDown, ivBoxGreen,
                    ivBoxRed, ivBoxYellow, ivClose, ivCountDownBg, llBoxContainer, llCompleteTip, progressBar,
                    tvScore, tvScoreTip, tvTime);
        }
        // Turns the numeric id into its full resource name (package:id/entry), so the message
        // names the view, such as iv_close, instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
