/*
 * Gathers the views of the common_shake_pop layout into one object that holds final references to
 * each of them. The root is a FrameLayout that contains five images, a tip LinearLayout, a tip
 * RelativeLayout and a countdown TextView. Both inflate methods end in bind, and callers who
 * already have the inflated view can call bind directly. bind searches the tree once, so later
 * access to any child is a plain field read. If any child is absent, binding stops with an
 * exception, so every returned object holds all eight views.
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

public final class CommonShakePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconShakeLabel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final ImageView ivTipLabel;

  @NonNull
  public final LinearLayout llTipContent;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvCountDown;

  private CommonShakePopBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconShakeLabel,
      @NonNull ImageView ivClose, @NonNull ImageView ivShake, @NonNull ImageView ivTipIcon,
      @NonNull ImageView ivTipLabel, @NonNull LinearLayout llTipContent,
      @NonNull RelativeLayout rlTip, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.iconShakeLabel = iconShakeLabel;
    this.ivClose = ivClose;
    this.ivShake = ivShake;
    this.ivTipIcon = ivTipIcon;
    this.ivTipLabel = ivTipLabel;
    this.llTipContent = llTipContent;
    this.rlTip = rlTip;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShakePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShakePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced to false, so the inflater can build layout params
    // for parent without adding the view. The add below happens only on request, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_shake_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShakePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first
    // absent view. For example, if iv_close and rl_tip are both missing, the error names iv_close
    // because it is checked earlier.
    missingId: {
      id = R.id.icon_shake_label;
      ImageView iconShakeLabel = rootView.findViewById(id);
      if (iconShakeLabel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_shake;
      ImageView ivShake = rootView.findViewById(id);
      if (ivShake == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = rootView.findViewById(id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip_label;
      ImageView ivTipLabel = rootView.findViewById(id);
      if (ivTipLabel == null) {
        break missingId;
      }

      id = R.id.ll_tip_content;
      LinearLayout llTipContent = rootView.findViewById(id);
      if (llTipContent == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A root that is not a FrameLayout
      // therefore throws ClassCastException here instead of the missing-view error.
      return new CommonShakePopBinding((FrameLayout) rootView, iconShakeLabel, ivClose, ivShake,
          ivTipIcon, ivTipLabel, llTipContent, rlTip, tvCountDown);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
