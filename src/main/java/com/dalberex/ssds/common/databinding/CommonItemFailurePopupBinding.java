/*
 * Binds one row of a failure popup list. The row's root is a RelativeLayout containing a nested
 * RelativeLayout and a title text view. It can be inflated fresh or applied to an existing view
 * with bind. Both routes yield a binding only when both children resolve.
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

public final class CommonItemFailurePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Separate from root: a nested RelativeLayout found by id inside the row, not the row's outer
   * view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvItemTitle;

  private CommonItemFailurePopupBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvItemTitle) {
    this.root = root;
    this.rlItem = rlItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemFailurePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemFailurePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that optional attachment happens only through the explicit addView.
    View root = inflater.inflate(R.layout.common_item_failure_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemFailurePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // rlItem is looked up before the title, so a row missing both reports rlItem.
      id = R.id.rlItem;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The outer view must be a RelativeLayout for this cast to succeed.
      return new CommonItemFailurePopupBinding((RelativeLayout) rootView, rlItem, tvItemTitle);
    }
    // Reached only when a lookup broke out, with id set to that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
