/*
 * Binds the score, time and title text views and the divider of the ds_item_integral layout under
 * a LinearLayout root. inflate builds the tree, attaches it if asked, and returns bind's result.
 * bind checks the four IDs in order and stops at the first missing one. It then reports that ID by
 * name through a NullPointerException.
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

public final class DsItemIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  /**
   * Unlike the other text fields, this one is typed as CustomTextView, so callers can use that
   * class's own members without casting.
   */
  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View viewDivider;

  private DsItemIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScore,
      @NonNull TextView tvTime, @NonNull CustomTextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemIntegralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvScore;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The view found under this ID must be a CustomTextView; a plain TextView there passes the
      // null check's place in the order but fails this cast first.
      CustomTextView tvTitle = (CustomTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // As with viewLine elsewhere, the divider is kept as a plain View with no cast, so only its
      // presence is required.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DsItemIntegralBinding((LinearLayout) rootView, tvScore, tvTime, tvTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
