/*
 * Binds a layout whose root is itself the group title TextView, so there are no children to find
 * and the binding simply exposes the root under a second name.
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

public final class GroupAddressItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGroupTitle;

  private GroupAddressItemBinding(@NonNull TextView rootView, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAddressItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because no findViewById call follows that would otherwise fail on null. A
    // null root throws a NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // This is the same object as rootView, so changes through either field affect the one
    // TextView. A root of another type throws a ClassCastException here.
    TextView tvGroupTitle = (TextView) rootView;

    return new GroupAddressItemBinding((TextView) rootView, tvGroupTitle);
  }
}
