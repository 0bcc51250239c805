/*
 * Binds the common__loading_item layout, a RelativeLayout root that holds a
 * ContentLoadingProgressBar and a text view. inflate creates the tree and then delegates to bind.
 * bind finds both children by id and returns an instance, or throws an exception naming the first
 * one that is missing.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonLoadingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView text1;

  private CommonLoadingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar progress, @NonNull TextView text1) {
    this.rootView = rootView;
    this.progress = progress;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has a double underscore, and this reference must match it exactly.
    View root = inflater.inflate(R.layout.common__loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingItemBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      // Both children use framework ids from android.R rather than the module's R, so the layout
      // must declare them with the android: prefix.
      id = android.R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new CommonLoadingItemBinding((RelativeLayout) rootView, progress, text1);
    }
    // For framework ids the name carries the android package, so a missing text view gives
    // "Missing required view with ID: android:id/text1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
