/*
 * Binds child_address_item, a layout whose only view is a TextView. That view is both the root and
 * the tvChildTitle field, so no child lookup is needed.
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

import java.util.Objects;

public final class ChildAddressItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChildTitle;

  private ChildAddressItemBinding(@NonNull TextView rootView, @NonNull TextView tvChildTitle) {
    this.rootView = rootView;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.child_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAddressItemBinding bind(@NonNull View rootView) {
    // Stands in for the missing-ID check used elsewhere: with no children to look up, a null root
    // is the only failure besides a wrong root type.
    Objects.requireNonNull(rootView, "rootView");

    // The title is the root itself, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView tvChildTitle = (TextView) rootView;

    // rootView and tvChildTitle refer to the same object.
    return new ChildAddressItemBinding((TextView) rootView, tvChildTitle);
  }
}
