/*
 * Holds typed references to the five views of the layout_product_tesco_sign layout, found once in
 * bind so callers read them as fields rather than searching again. The inflate overloads build the
 * tree and pass its root to bind. The constructor is private, so bind is the only way an instance
 * is made, and it only makes one when every lookup succeeded.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutProductTescoSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSignLeftBg;

  @NonNull
  public final LinearLayout llSignRightBg;

  @NonNull
  public final CustomTextView tvTescoCount;

  @NonNull
  public final TextView tvTescoLabel;

  @NonNull
  public final TextView tvTime;

  private LayoutProductTescoSignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSignLeftBg, @NonNull LinearLayout llSignRightBg,
      @NonNull CustomTextView tvTescoCount, @NonNull TextView tvTescoLabel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llSignLeftBg = llSignLeftBg;
    this.llSignRightBg = llSignRightBg;
    this.tvTescoCount = tvTescoCount;
    this.tvTescoLabel = tvTescoLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductTescoSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductTescoSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterward keeps root as the layout's own top
    // view; inflating with attach true would return the parent instead, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.layout_product_tesco_sign, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductTescoSignBinding bind(@NonNull View rootView) {
    // On a missing view, the block breaks out with its id to report it.
    int id;
    // Lookups run in the order written, and id keeps the last id tried, so the first absent view
    // is the one reported: if ll_sign_left_bg is found but ll_sign_right_bg is not, the break
    // leaves id at R.id.ll_sign_right_bg and the exception names that id.
    missingId: {
      id = R.id.ll_sign_left_bg;
      LinearLayout llSignLeftBg = rootView.findViewById(id);
      if (llSignLeftBg == null) {
        break missingId;
      }

      id = R.id.ll_sign_right_bg;
      LinearLayout llSignRightBg = rootView.findViewById(id);
      if (llSignRightBg == null) {
        break missingId;
      }

      id = R.id.tv_tesco_count;
      CustomTextView tvTescoCount = rootView.findViewById(id);
      if (tvTescoCount == null) {
        break missingId;
      }

      id = R.id.tv_tesco_label;
      TextView tvTescoLabel = rootView.findViewById(id);
      if (tvTescoLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutProductTescoSignBinding((LinearLayout) rootView, llSignLeftBg, llSignRightBg,
          tvTescoCount, tvTescoLabel, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
