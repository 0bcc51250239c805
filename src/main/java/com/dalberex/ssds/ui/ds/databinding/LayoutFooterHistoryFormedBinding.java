/*
 * Wraps a layout that consists of a single TextView, which serves both as the root and as the
 * tvNearMost field. bind makes no child lookups, so it cannot fail on a missing id, only on a null
 * or wrongly typed root.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutFooterHistoryFormedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNearMost;

  private LayoutFooterHistoryFormedBinding(@NonNull TextView rootView,
      @NonNull TextView tvNearMost) {
    this.rootView = rootView;
    this.tvNearMost = tvNearMost;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterHistoryFormedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterHistoryFormedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the TextView itself; attaching happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_footer_history_formed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterHistoryFormedBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-id path used by other bindings, since there are no
    // child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root cast to TextView, so tvNearMost and getRoot() return the same object.
    TextView tvNearMost = (TextView) rootView;

    return new LayoutFooterHistoryFormedBinding((TextView) rootView, tvNearMost);
  }
}
