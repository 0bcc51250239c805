/*
 * Holds typed references to every required view of the ds_item_product_evaluate layout, whose root
 * is a ConstraintLayout. The inflate overloads build the layout and hand its root to bind. bind
 * finds each child by id in a fixed order, stops at the first one missing and reports its resource
 * name in a NullPointerException. The root is stored twice, as rootView and as layoutItemEvaluate,
 * so both fields and getRoot refer to one object.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsItemProductEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child, so
   * changing this view's padding or background changes the whole item.
   */
  @NonNull
  public final ConstraintLayout layoutItemEvaluate;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final StarBar sbEvaluate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEvaluateCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDivider;

  private DsItemProductEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ConstraintLayout layoutItemEvaluate,
      @NonNull RecyclerView rvPicture, @NonNull RecyclerView rvReply, @NonNull StarBar sbEvaluate,
      @NonNull TextView tvContent, @NonNull TextView tvEvaluateCount, @NonNull TextView tvName,
      @NonNull TextView tvSpec, @NonNull TextView tvTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutItemEvaluate = layoutItemEvaluate;
    this.rvPicture = rvPicture;
    this.rvReply = rvReply;
    this.sbEvaluate = sbEvaluate;
    this.tvContent = tvContent;
    this.tvEvaluateCount = tvEvaluateCount;
    this.tvName = tvName;
    this.tvSpec = tvSpec;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemProductEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemProductEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params. The view is attached by the explicit
    // addView below when attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.ds_item_product_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemProductEvaluateBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress. When a lookup fails and the block
    // is left early, the code after the block can name exactly that id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // CircleImageView; only an absent view leads to the NullPointerException below.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root layout doubles as layoutItemEvaluate
      ConstraintLayout layoutItemEvaluate = (ConstraintLayout) rootView;

      id = R.id.rvPicture;
      RecyclerView rvPicture = (RecyclerView) rootView.findViewById(id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.rvReply;
      RecyclerView rvReply = (RecyclerView) rootView.findViewById(id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.sbEvaluate;
      StarBar sbEvaluate = (StarBar) rootView.findViewById(id);
      if (sbEvaluate == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEvaluateCount;
      TextView tvEvaluateCount = (TextView) rootView.findViewById(id);
      if (tvEvaluateCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = (TextView) rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root is cast the same way it was for layoutItemEvaluate.
      return new DsItemProductEvaluateBinding((ConstraintLayout) rootView, ivAvatar,
          layoutItemEvaluate, rvPicture, rvReply, sbEvaluate, tvContent, tvEvaluateCount, tvName,
          tvSpec, tvTime, vDivider);
    }
    // Example: if the layout lacks tvSpec, the block is left while id equals R.id.tvSpec, and the
    // message ends with that id's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
