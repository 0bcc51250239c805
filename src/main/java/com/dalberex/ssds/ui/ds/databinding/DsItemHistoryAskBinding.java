/*
 * Wraps the ds_item_history_ask layout, whose root is a LinearLayout, and exposes its selection
 * icon and name text. inflate creates the tree and hands the root to bind, which looks up
 * ivSelected and then tvAskedName. bind returns the binding only when both are found; otherwise it
 * throws with the missing ID's name.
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

public final class DsItemHistoryAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvAskedName;

  private DsItemHistoryAskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvAskedName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvAskedName = tvAskedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemHistoryAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemHistoryAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root rather
    // than the parent; that root is what bind receives.
    View root = inflater.inflate(R.layout.ds_item_history_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemHistoryAskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvAskedName;
      TextView tvAskedName = (TextView) rootView.findViewById(id);
      if (tvAskedName == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so every public field of the binding is non-null.
      // The cast requires a LinearLayout root.
      return new DsItemHistoryAskBinding((LinearLayout) rootView, ivSelected, tvAskedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
