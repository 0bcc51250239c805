/*
 * Holds typed references to the children of the ds_item_find_great_list layout under its
 * LinearLayout root: an avatar, a follow icon, four RelativeLayout groups, a StarBar and eleven
 * text views. Creation always goes through bind, either directly on an existing view or through
 * the inflate overloads, and bind checks all eighteen child ids before the private constructor
 * runs. Every field is final and non-null, so code that fills a row can read any field without
 * null checks.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemFindGreatListBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, whose covariant return type lets callers use it as a
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final RelativeLayout rlAppraise;

  @NonNull
  public final RelativeLayout rlExperience;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlGreatName;

  /**
   * Typed as StarBar rather than View, so bind throws ClassCastException if the layout holds a
   * different widget under sbAppraise.
   */
  @NonNull
  public final StarBar sbAppraise;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvFanCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGreatLevel;

  @NonNull
  public final TextView tvGreatName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStrengths;

  @NonNull
  public final TextView tvTestCount;

  @NonNull
  public final TextView tvWorkingTime;

  private DsItemFindGreatListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivAvatar, @NonNull ImageView ivFollow,
      @NonNull RelativeLayout rlAppraise, @NonNull RelativeLayout rlExperience,
      @NonNull RelativeLayout rlFollow, @NonNull RelativeLayout rlGreatName,
      @NonNull StarBar sbAppraise, @NonNull TextView tvAppraise, @NonNull TextView tvFanCount,
      @NonNull TextView tvFollow, @NonNull TextView tvGreatLevel, @NonNull TextView tvGreatName,
      @NonNull TextView tvPrice, @NonNull TextView tvReplyTime, @NonNull TextView tvState,
      @NonNull TextView tvStrengths, @NonNull TextView tvTestCount,
      @NonNull TextView tvWorkingTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFollow = ivFollow;
    this.rlAppraise = rlAppraise;
    this.rlExperience = rlExperience;
    this.rlFollow = rlFollow;
    this.rlGreatName = rlGreatName;
    this.sbAppraise = sbAppraise;
    this.tvAppraise = tvAppraise;
    this.tvFanCount = tvFanCount;
    this.tvFollow = tvFollow;
    this.tvGreatLevel = tvGreatLevel;
    this.tvGreatName = tvGreatName;
    this.tvPrice = tvPrice;
    this.tvReplyTime = tvReplyTime;
    this.tvState = tvState;
    this.tvStrengths = tvStrengths;
    this.tvTestCount = tvTestCount;
    this.tvWorkingTime = tvWorkingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemFindGreatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemFindGreatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated detached and attached afterwards only on request; bind still
    // works on the detached root because findViewById searches the root's own subtree.
    View root = inflater.inflate(R.layout.ds_item_find_great_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemFindGreatListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Every lookup stores its id in id before checking, so when a break leaves the block, id holds
    // exactly the id that was not found; the return inside the block is the only normal exit.
    missingId: {
      id = R.id.ivAvatar;
      RoundRectImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.rlAppraise;
      RelativeLayout rlAppraise = rootView.findViewById(id);
      if (rlAppraise == null) {
        break missingId;
      }

      id = R.id.rlExperience;
      RelativeLayout rlExperience = rootView.findViewById(id);
      if (rlExperience == null) {
        break missingId;
      }

      id = R.id.rlFollow;
      RelativeLayout rlFollow = rootView.findViewById(id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rlGreatName;
      RelativeLayout rlGreatName = rootView.findViewById(id);
      if (rlGreatName == null) {
        break missingId;
      }

      id = R.id.sbAppraise;
      StarBar sbAppraise = rootView.findViewById(id);
      if (sbAppraise == null) {
        break missingId;
      }

      id = R.id.tvAppraise;
      TextView tvAppraise = rootView.findViewById(id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tvFanCount;
      TextView tvFanCount = rootView.findViewById(id);
      if (tvFanCount == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGreatLevel;
      TextView tvGreatLevel = rootView.findViewById(id);
      if (tvGreatLevel == null) {
        break missingId;
      }

      id = R.id.tvGreatName;
      TextView tvGreatName = rootView.findViewById(id);
      if (tvGreatName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStrengths;
      TextView tvStrengths = rootView.findViewById(id);
      if (tvStrengths == null) {
        break missingId;
      }

      id = R.id.tvTestCount;
      TextView tvTestCount = rootView.findViewById(id);
      if (tvTestCount == null) {
        break missingId;
      }

      id = R.id.tvWorkingTime;
      TextView tvWorkingTime = rootView.findViewById(id);
      if (tvWorkingTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind on any other view type throws
      // ClassCastException even when all eighteen children are found.
      return new DsItemFindGreatListBinding((LinearLayout) rootView, ivAvatar, ivFollow, rlAppraise,
          rlExperience, rlFollow, rlGreatName, sbAppraise, tvAppraise, tvFanCount, tvFollow,
          tvGreatLevel, tvGreatName, tvPrice, tvReplyTime, tvState, tvStrengths, tvTestCount,
          tvWorkingTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tvPrice
    // is reported under its resource name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
