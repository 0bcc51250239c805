/*
 * Binds adapter_recorded_course_group_menu_item: a RelativeLayout root that is also exposed as
 * llGroup, plus an ImageView and a TextView found by ID. Both inflate overloads end in bind, which
 * throws when either child is missing.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class AdapterRecordedCourseGroupMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconLine;

  @NonNull
  public final RelativeLayout llGroup;

  @NonNull
  public final TextView tvGroupName;

  private AdapterRecordedCourseGroupMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconLine, @NonNull RelativeLayout llGroup,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.iconLine = iconLine;
    this.llGroup = llGroup;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecordedCourseGroupMenuItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecordedCourseGroupMenuItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, so bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.adapter_recorded_course_group_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecordedCourseGroupMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // icon_line is checked first, then tv_group_name. The first null breaks out with id holding
    // that ID for the message.
    missingId: {
      id = R.id.icon_line;
      ImageView iconLine = rootView.findViewById(id);
      if (iconLine == null) {
        break missingId;
      }

      // llGroup is the root itself, cast between the two lookups. A missing icon_line is reported
      // before a wrong root type. With icon_line present, a non-RelativeLayout root throws
      // ClassCastException even if tv_group_name is missing.
      RelativeLayout llGroup = (RelativeLayout) rootView;

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new AdapterRecordedCourseGroupMenuItemBinding((RelativeLayout) rootView, iconLine,
          llGroup, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
