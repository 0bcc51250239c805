/*
 * Wraps one inflated list-item layout and holds direct, non-null references to its avatar, follow,
 * appraise, delete and text views, so callers need no lookups of their own. Either inflate variant
 * creates the view tree from R.layout.ds_item_attention and hands it to bind. bind finds every
 * child by ID in a fixed order and builds the holder, and it can also be called alone on a tree
 * inflated elsewhere. All references are final, so one instance stays tied to one view tree for
 * its whole life.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout's concrete views.
 */
public final class DsItemAttentionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlAppraise;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlExperience;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlGreatName;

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

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor itself only stores the references.
   */
  private DsItemAttentionBinding(@NonNull RelativeLayout root,
      @NonNull RoundRectImageView ivAvatar, @NonNull ImageView ivFollow,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlAppraise,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlExperience,
      @NonNull RelativeLayout rlFollow, @NonNull RelativeLayout rlGreatName,
      @NonNull StarBar sbAppraise, @NonNull TextView tvAppraise, @NonNull TextView tvFanCount,
      @NonNull TextView tvFollow, @NonNull TextView tvGreatLevel, @NonNull TextView tvGreatName,
      @NonNull TextView tvPrice, @NonNull TextView tvReplyTime, @NonNull TextView tvState,
      @NonNull TextView tvStrengths, @NonNull TextView tvTestCount,
      @NonNull TextView tvWorkingTime) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivFollow = ivFollow;
    this.llItem = llItem;
    this.rlAppraise = rlAppraise;
    this.rlDelete = rlDelete;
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

  /**
   * Returns the tree's top view, narrowed to RelativeLayout because bind casts the root to that
   * type; it is the same object that was passed to bind or created by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DsItemAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. The parent is used only
    // to produce fitting layout parameters, and the item root is what gets returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.ds_item_attention, parent, false);
    // When attachToParent is true, parent must be non-null, since the attach is done by hand with
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as one inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static DsItemAttentionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and never after a failed one. When break leaves the labeled
    // block, id still holds the ID of the first view not found, and views after it are not
    // searched. For example, if ivAvatar and ivFollow are found but llItem is not, the block exits
    // with id equal to R.id.llItem and the error names that entry.
    missingId: {
      id = R.id.ivAvatar;
      RoundRectImageView ivAvatar = (RoundRectImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = (ImageView) rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rlAppraise;
      RelativeLayout rlAppraise = (RelativeLayout) rootView.findViewById(id);
      if (rlAppraise == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlExperience;
      RelativeLayout rlExperience = (RelativeLayout) rootView.findViewById(id);
      if (rlExperience == null) {
        break missingId;
      }

      id = R.id.rlFollow;
      RelativeLayout rlFollow = (RelativeLayout) rootView.findViewById(id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rlGreatName;
      RelativeLayout rlGreatName = (RelativeLayout) rootView.findViewById(id);
      if (rlGreatName == null) {
        break missingId;
      }

      id = R.id.sbAppraise;
      StarBar sbAppraise = (StarBar) rootView.findViewById(id);
      if (sbAppraise == null) {
        break missingId;
      }

      id = R.id.tvAppraise;
      TextView tvAppraise = (TextView) rootView.findViewById(id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tvFanCount;
      TextView tvFanCount = (TextView) rootView.findViewById(id);
      if (tvFanCount == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGreatLevel;
      TextView tvGreatLevel = (TextView) rootView.findViewById(id);
      if (tvGreatLevel == null) {
        break missingId;
      }

      id = R.id.tvGreatName;
      TextView tvGreatName = (TextView) rootView.findViewById(id);
      if (tvGreatName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = (TextView) rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStrengths;
      TextView tvStrengths = (TextView) rootView.findViewById(id);
      if (tvStrengths == null) {
        break missingId;
      }

      id = R.id.tvTestCount;
      TextView tvTestCount = (TextView) rootView.findViewById(id);
      if (tvTestCount == null) {
        break missingId;
      }

      id = R.id.tvWorkingTime;
      TextView tvWorkingTime = (TextView) rootView.findViewById(id);
      if (tvWorkingTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root must be a RelativeLayout, and
      // each child must be of the type it is cast to, or ClassCastException is thrown.
      return new DsItemAttentionBinding((RelativeLayout) rootView, ivAvatar, ivFollow, llItem,
          rlAppraise, rlDelete, rlExperience, rlFollow, rlGreatName, sbAppraise, tvAppraise,
          tvFanCount, tvFollow, tvGreatLevel, tvGreatName, tvPrice, tvReplyTime, tvState,
          tvStrengths, tvTestCount, tvWorkingTime);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of returning a partly filled
    // holder, so a caller never sees null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
