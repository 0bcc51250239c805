/*
 * Holds typed references to the views of the dialog_reward_live layout: a GridView, two
 * ImageViews, two RelativeLayouts and four TextViews under a RelativeLayout root. Both inflate
 * overloads build the view tree and end in bind, and bind can also wrap a tree the caller already
 * has. bind resolves every required ID before the private constructor runs, so a built instance
 * never holds a null view, and a missing view stops binding with a NullPointerException.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class DialogRewardLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a layout with another
   * root type fails with ClassCastException once all children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvGift;

  @NonNull
  public final ImageView ivFYB;

  @NonNull
  public final ImageView ivYuE;

  @NonNull
  public final RelativeLayout rlFYB;

  @NonNull
  public final RelativeLayout rlYuE;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvFuYuanBi;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvYuE;

  private DialogRewardLiveBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvGift,
      @NonNull ImageView ivFYB, @NonNull ImageView ivYuE, @NonNull RelativeLayout rlFYB,
      @NonNull RelativeLayout rlYuE, @NonNull TextView tvCharge, @NonNull TextView tvFuYuanBi,
      @NonNull TextView tvPositive, @NonNull TextView tvYuE) {
    this.rootView = rootView;
    this.gvGift = gvGift;
    this.ivFYB = ivFYB;
    this.ivYuE = ivYuE;
    this.rlFYB = rlFYB;
    this.rlYuE = rlYuE;
    this.tvCharge = tvCharge;
    this.tvFuYuanBi = tvFuYuanBi;
    this.tvPositive = tvPositive;
    this.tvYuE = tvYuE;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params from it
    // without attaching. Attachment happens below only on request, and attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_reward_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id always holds the last ID tried, so after a break it names the absent view. findViewById
    // searches rootView itself and all of its descendants.
    missingId: {
      id = R.id.gvGift;
      GridView gvGift = rootView.findViewById(id);
      if (gvGift == null) {
        break missingId;
      }

      id = R.id.ivFYB;
      ImageView ivFYB = rootView.findViewById(id);
      if (ivFYB == null) {
        break missingId;
      }

      id = R.id.ivYuE;
      ImageView ivYuE = rootView.findViewById(id);
      if (ivYuE == null) {
        break missingId;
      }

      id = R.id.rlFYB;
      RelativeLayout rlFYB = rootView.findViewById(id);
      if (rlFYB == null) {
        break missingId;
      }

      id = R.id.rlYuE;
      RelativeLayout rlYuE = rootView.findViewById(id);
      if (rlYuE == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvFuYuanBi;
      TextView tvFuYuanBi = rootView.findViewById(id);
      if (tvFuYuanBi == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvYuE;
      TextView tvYuE = rootView.findViewById(id);
      if (tvYuE == null) {
        break missingId;
      }

      return new DialogRewardLiveBinding((RelativeLayout) rootView, gvGift, ivFYB, ivYuE, rlFYB,
          rlYuE, tvCharge, tvFuYuanBi, tvPositive, tvYuE);
    }
    // getResourceName returns the package:type/entry form, so a missing tvYuE yields a message
    // ending in id/tvYuE.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
