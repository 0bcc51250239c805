/*
 * Binds the common_dialog_lingshu layout: a RelativeLayout root holding a RoundRectImageView, a
 * nested RelativeLayout and five text views. inflate creates the tree and defers to bind. bind
 * resolves the seven ids in order and calls the private constructor only when every one is found,
 * otherwise it throws with the missing resource name.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;

public final class CommonDialogLingshuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView iv1;

  /**
   * This RelativeLayout is a separate field from rootView. getRoot returns rootView, not this one.
   */
  @NonNull
  public final RelativeLayout rlcop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvNot;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPositive;

  private CommonDialogLingshuBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView iv1, @NonNull RelativeLayout rlcop, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvNot, @NonNull TextView tvNumber,
      @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.rlcop = rlcop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvNot = tvNot;
    this.tvNumber = tvNumber;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLingshuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLingshuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's LayoutParams type. Attaching is done by the addView
    // below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.common_dialog_lingshu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLingshuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups stop at the first null in the order below. For example, with tv2 and tvNumber both
    // absent, only tv2 is reported.
    missingId: {
      id = R.id.iv1;
      // If the view with this id is not a RoundRectImageView, the implicit cast throws
      // ClassCastException instead of leading to the break.
      RoundRectImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rlcop;
      RelativeLayout rlcop = rootView.findViewById(id);
      if (rlcop == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      // R.id.tvPositive is also looked up by CommonDialogCommentSuccessfulBinding. Each search is
      // limited to its own rootView, so the two dialogs never pick up each other's view.
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout, or this cast throws after all seven children were
      // found.
      return new CommonDialogLingshuBinding((RelativeLayout) rootView, iv1, rlcop, tv1, tv2, tvNot,
          tvNumber, tvPositive);
    }
    // The id still holds the lookup that returned null, because every path here comes from a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
