/*
 * Binds the falling-pop overlay: a FrameLayout root with a FallingView, two tip sections and a
 * count-down label. Each tip section is a RelativeLayout with a LinearLayout content area, icon,
 * label image and close image. All thirteen children are resolved once in bind and held in final
 * fields. The binding is only ever built with the complete set, so callers never check for null.
 * Both inflate overloads create the tree detached, attach it to the parent only on request, and
 * then delegate to bind. As a result, bind's lookup order and failure reporting apply to every
 * path.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.fallingview.FallingView;

public final class CommonFallingPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Project widget found by id like the others. The binding only holds the reference and calls
   * nothing on it.
   */
  @NonNull
  public final FallingView fallingView;

  @NonNull
  public final ImageView ivEndTipClose;

  @NonNull
  public final ImageView ivEndTipIcon;

  @NonNull
  public final ImageView ivEndTipLabel;

  @NonNull
  public final ImageView ivPrizeClose;

  @NonNull
  public final ImageView ivPrizeTipIcon;

  @NonNull
  public final ImageView ivPrizeTipLabel;

  /**
   * Content container inside the end tip section. Both it and its parent rlEndTip are bound
   * separately, so each can be changed independently.
   */
  @NonNull
  public final LinearLayout llEndTipContent;

  @NonNull
  public final LinearLayout llPrizeTipContent;

  /**
   * Outer container of the end tip. The prize tip has a matching rlPrizeTip with the same inner
   * structure.
   */
  @NonNull
  public final RelativeLayout rlEndTip;

  @NonNull
  public final RelativeLayout rlPrizeTip;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPrizeLabel;

  private CommonFallingPopBinding(@NonNull FrameLayout root, @NonNull FallingView fallingView,
      @NonNull ImageView ivEndTipClose, @NonNull ImageView ivEndTipIcon,
      @NonNull ImageView ivEndTipLabel, @NonNull ImageView ivPrizeClose,
      @NonNull ImageView ivPrizeTipIcon, @NonNull ImageView ivPrizeTipLabel,
      @NonNull LinearLayout llEndTipContent, @NonNull LinearLayout llPrizeTipContent,
      @NonNull RelativeLayout rlEndTip, @NonNull RelativeLayout rlPrizeTip,
      @NonNull TextView tvCountDown, @NonNull TextView tvPrizeLabel) {
    this.root = root;
    this.fallingView = fallingView;
    this.ivEndTipClose = ivEndTipClose;
    this.ivEndTipIcon = ivEndTipIcon;
    this.ivEndTipLabel = ivEndTipLabel;
    this.ivPrizeClose = ivPrizeClose;
    this.ivPrizeTipIcon = ivPrizeTipIcon;
    this.ivPrizeTipLabel = ivPrizeTipLabel;
    this.llEndTipContent = llEndTipContent;
    this.llPrizeTipContent = llPrizeTipContent;
    this.rlEndTip = rlEndTip;
    this.rlPrizeTip = rlPrizeTip;
    this.tvCountDown = tvCountDown;
    this.tvPrizeLabel = tvPrizeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonFallingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFallingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attachment is left to
    // the explicit addView below, which is skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.common_falling_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFallingPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The thirteen lookups run in field order, starting with the falling view. The first absent
      // id ends the block, so later views are not searched. If falling_view exists but
      // iv_end_tip_close does not, only iv_end_tip_close appears in the error.
      id = R.id.falling_view;
      FallingView fallingView = rootView.findViewById(id);
      if (fallingView == null) {
        break missingId;
      }

      id = R.id.iv_end_tip_close;
      ImageView ivEndTipClose = rootView.findViewById(id);
      if (ivEndTipClose == null) {
        break missingId;
      }

      id = R.id.iv_end_tip_icon;
      ImageView ivEndTipIcon = rootView.findViewById(id);
      if (ivEndTipIcon == null) {
        break missingId;
      }

      id = R.id.iv_end_tip_label;
      ImageView ivEndTipLabel = rootView.findViewById(id);
      if (ivEndTipLabel == null) {
        break missingId;
      }

      id = R.id.iv_prize_close;
      ImageView ivPrizeClose = rootView.findViewById(id);
      if (ivPrizeClose == null) {
        break missingId;
      }

      id = R.id.iv_prize_tip_icon;
      ImageView ivPrizeTipIcon = rootView.findViewById(id);
      if (ivPrizeTipIcon == null) {
        break missingId;
      }

      id = R.id.iv_prize_tip_label;
      ImageView ivPrizeTipLabel = rootView.findViewById(id);
      if (ivPrizeTipLabel == null) {
        break missingId;
      }

      // Each lookup is typed by the local variable. A view with the right id but a different class
      // throws ClassCastException here instead of reaching the missing-view path.
      id = R.id.ll_end_tip_content;
      LinearLayout llEndTipContent = rootView.findViewById(id);
      if (llEndTipContent == null) {
        break missingId;
      }

      id = R.id.ll_prize_tip_content;
      LinearLayout llPrizeTipContent = rootView.findViewById(id);
      if (llPrizeTipContent == null) {
        break missingId;
      }

      id = R.id.rl_end_tip;
      RelativeLayout rlEndTip = rootView.findViewById(id);
      if (rlEndTip == null) {
        break missingId;
      }

      id = R.id.rl_prize_tip;
      RelativeLayout rlPrizeTip = rootView.findViewById(id);
      if (rlPrizeTip == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_prize_label;
      TextView tvPrizeLabel = rootView.findViewById(id);
      if (tvPrizeLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast requires a FrameLayout.
      return new CommonFallingPopBinding((FrameLayout) rootView, fallingView, ivEndTipClose,
          ivEndTipIcon, ivEndTipLabel, ivPrizeClose, ivPrizeTipIcon, ivPrizeTipLabel,
          llEndTipContent, llPrizeTipContent, rlEndTip, rlPrizeTip, tvCountDown, tvPrizeLabel);
    }
    // Runs after any break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
