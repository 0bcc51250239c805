/*
 * Maps the ds_item_quick_type layout onto typed fields: two ImageViews, a RelativeLayout, two
 * TextViews and a plain divider View under a LinearLayout root. Both inflate overloads end in
 * bind. bind looks up the six children in declaration order and stops at the first missing one,
 * throwing with its resource name; otherwise it builds the binding in one constructor call.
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

import com.dalberex.ssds.ui.ds.R;

public final class DsItemQuickTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQuickType;

  @NonNull
  public final RelativeLayout rlQuickType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget may carry this id without a cast failure in bind.
   */
  @NonNull
  public final View viewDivider;

  private DsItemQuickTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivQuickType, @NonNull RelativeLayout rlQuickType,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivQuickType = ivQuickType;
    this.rlQuickType = rlQuickType;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemQuickTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemQuickTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and the parent is null, the code reaches parent.addView and
    // throws, so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.ds_item_quick_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemQuickTypeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // turned into the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivQuickType;
      ImageView ivQuickType = (ImageView) rootView.findViewById(id);
      if (ivQuickType == null) {
        break missingId;
      }

      id = R.id.rlQuickType;
      RelativeLayout rlQuickType = (RelativeLayout) rootView.findViewById(id);
      if (rlQuickType == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Constructing only after every lookup succeeds keeps the rule that no field of a built
      // binding is null.
      return new DsItemQuickTypeBinding((LinearLayout) rootView, ivIcon, ivQuickType, rlQuickType,
          tvDesc, tvTitle, viewDivider);
    }
    // Example: with ivIcon and ivQuickType present but rlQuickType missing, id is R.id.rlQuickType
    // here and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
