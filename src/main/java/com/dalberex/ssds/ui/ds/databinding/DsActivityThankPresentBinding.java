/*
 * Binds the ds_activity_thank_present layout, whose root is a RelativeLayout, to sixteen typed
 * child views. These are two FlowLayouts, an ImageView, a LinearLayout and twelve TextViews. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each id in
 * declaration order and builds the binding only if all sixteen exist; otherwise it throws, naming
 * the first missing id. The fields are final and set once, so callers read the views directly and
 * rebind if the tree is replaced.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityThankPresentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * flPresent and flReason are com.dalberex.ssds.common.widget.FlowLayout instances. The layout
   * elements with these ids must be of that class, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final FlowLayout flPresent;

  @NonNull
  public final FlowLayout flReason;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCountList;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvConform;

  /**
   * tvCount1 to tvCount4 are four separate TextViews, each with its own id, and all four are
   * required.
   */
  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCount4;

  @NonNull
  public final TextView tvCountPerson;

  @NonNull
  public final TextView tvCountPersonDesc;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvCountPriceDesc;

  @NonNull
  public final TextView tvGreatName;

  @NonNull
  public final TextView tvReasonDesc;

  /**
   * Called only by bind with sixteen verified children. The order of the TextView arguments must
   * match the field order, because the compiler cannot catch a swap between views of the same
   * type.
   */
  private DsActivityThankPresentBinding(@NonNull RelativeLayout root,
      @NonNull FlowLayout flPresent, @NonNull FlowLayout flReason, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llCountList, @NonNull TextView tvCommentScore,
      @NonNull TextView tvConform, @NonNull TextView tvCount1, @NonNull TextView tvCount2,
      @NonNull TextView tvCount3, @NonNull TextView tvCount4, @NonNull TextView tvCountPerson,
      @NonNull TextView tvCountPersonDesc, @NonNull TextView tvCountPrice,
      @NonNull TextView tvCountPriceDesc, @NonNull TextView tvGreatName,
      @NonNull TextView tvReasonDesc) {
    this.root = root;
    this.flPresent = flPresent;
    this.flReason = flReason;
    this.ivAvatar = ivAvatar;
    this.llCountList = llCountList;
    this.tvCommentScore = tvCommentScore;
    this.tvConform = tvConform;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvCountPerson = tvCountPerson;
    this.tvCountPersonDesc = tvCountPersonDesc;
    this.tvCountPrice = tvCountPrice;
    this.tvCountPriceDesc = tvCountPriceDesc;
    this.tvGreatName = tvGreatName;
    this.tvReasonDesc = tvReasonDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the same view that was passed to bind.
    return root;
  }

  @NonNull
  public static DsActivityThankPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout params on the root apply only
    // once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityThankPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root LayoutParams matching the parent's type, while
    // keeping the returned view equal to the layout root.
    View root = inflater.inflate(R.layout.ds_activity_thank_present, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing child throws after the parent already
    // holds the new view.
    return bind(root);
  }

  /**
   * Works on any view whose subtree, including the view itself, contains all sixteen ids. The
   * fixed order of checks decides which missing id is reported.
   */
  @NonNull
  public static DsActivityThankPresentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // With flReason and tvCount2 both absent, flReason is reported, because the lookups stop at
      // the first failure.
      id = R.id.flPresent;
      FlowLayout flPresent = rootView.findViewById(id);
      if (flPresent == null) {
        break missingId;
      }

      id = R.id.flReason;
      FlowLayout flReason = rootView.findViewById(id);
      if (flReason == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llCountList;
      LinearLayout llCountList = rootView.findViewById(id);
      if (llCountList == null) {
        break missingId;
      }

      id = R.id.tvCommentScore;
      TextView tvCommentScore = rootView.findViewById(id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tvConform;
      TextView tvConform = rootView.findViewById(id);
      if (tvConform == null) {
        break missingId;
      }

      // The four counter lookups run in numeric order. If tvCount3 and tvCount4 are both missing,
      // tvCount3 is the one named.
      id = R.id.tvCount1;
      TextView tvCount1 = rootView.findViewById(id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = rootView.findViewById(id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvCount3;
      TextView tvCount3 = rootView.findViewById(id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tvCount4;
      TextView tvCount4 = rootView.findViewById(id);
      if (tvCount4 == null) {
        break missingId;
      }

      id = R.id.tvCountPerson;
      TextView tvCountPerson = rootView.findViewById(id);
      if (tvCountPerson == null) {
        break missingId;
      }

      id = R.id.tvCountPersonDesc;
      TextView tvCountPersonDesc = rootView.findViewById(id);
      if (tvCountPersonDesc == null) {
        break missingId;
      }

      id = R.id.tvCountPrice;
      TextView tvCountPrice = rootView.findViewById(id);
      if (tvCountPrice == null) {
        break missingId;
      }

      id = R.id.tvCountPriceDesc;
      TextView tvCountPriceDesc = rootView.findViewById(id);
      if (tvCountPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvGreatName;
      TextView tvGreatName = rootView.findViewById(id);
      if (tvGreatName == null) {
        break missingId;
      }

      id = R.id.tvReasonDesc;
      TextView tvReasonDesc = rootView.findViewById(id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned a view. The cast then requires the
      // root element to be a RelativeLayout.
      return new DsActivityThankPresentBinding((RelativeLayout) rootView, flPresent, flReason,
          ivAvatar, llCountList, tvCommentScore, tvConform, tvCount1, tvCount2, tvCount3, tvCount4,
          tvCountPerson, tvCountPersonDesc, tvCountPrice, tvCountPriceDesc, tvGreatName,
          tvReasonDesc);
    }
    // getResourceName turns the stored id into its "package:id/name" form, for example
    // "<package>:id/tvReasonDesc" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
