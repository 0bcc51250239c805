/*
 * Binds ds_item_present, a LinearLayout row with an ImageView and two TextViews, tvPresentName and
 * tvPresentPrice. Both inflate overloads finish in bind, which requires all three children before
 * it builds the holder with final fields. Callers then read those fields to fill the row.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPresent;

  @NonNull
  public final TextView tvPresentName;

  @NonNull
  public final TextView tvPresentPrice;

  private DsItemPresentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPresent,
      @NonNull TextView tvPresentName, @NonNull TextView tvPresentPrice) {
    this.rootView = rootView;
    this.ivPresent = ivPresent;
    this.tvPresentName = tvPresentName;
    this.tvPresentPrice = tvPresentPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.ds_item_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPresentBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // The three lookups stop at the first null. A layout lacking both tvPresentName and
    // tvPresentPrice reports only tvPresentName.
    missingId: {
      id = R.id.ivPresent;
      ImageView ivPresent = rootView.findViewById(id);
      if (ivPresent == null) {
        break missingId;
      }

      id = R.id.tvPresentName;
      TextView tvPresentName = rootView.findViewById(id);
      if (tvPresentName == null) {
        break missingId;
      }

      id = R.id.tvPresentPrice;
      TextView tvPresentPrice = rootView.findViewById(id);
      if (tvPresentPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new DsItemPresentBinding((LinearLayout) rootView, ivPresent, tvPresentName,
          tvPresentPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
