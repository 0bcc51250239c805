/*
 * Inflates the item_live_course layout and keeps typed references to its ShadowLayout root and
 * seven child views. Both inflate overloads end in bind, which looks up every view once. A binding
 * is built only after all seven views are found, so every public field is non-null for the
 * binding's whole life. The fields are final and set once, so each inflated view needs its own
 * binding.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;
import com.shadow.view.ShadowLayout;

public final class ItemLiveCourseBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows ViewBinding's View return type to
   * ShadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundRectImageView iconLiveCourse;

  @NonNull
  public final TextView tvHeat;

  @NonNull
  public final TextView tvLiveDesc;

  @NonNull
  public final CustomTextView tvLiveName;

  @NonNull
  public final CustomTextView tvLiveStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View viewLines;

  private ItemLiveCourseBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundRectImageView iconLiveCourse, @NonNull TextView tvHeat,
      @NonNull TextView tvLiveDesc, @NonNull CustomTextView tvLiveName,
      @NonNull CustomTextView tvLiveStatus, @NonNull TextView tvStartTime, @NonNull View viewLines) {
    this.rootView = rootView;
    this.iconLiveCourse = iconLiveCourse;
    this.tvHeat = tvHeat;
    this.tvLiveDesc = tvLiveDesc;
    this.tvLiveName = tvLiveName;
    this.tvLiveStatus = tvLiveStatus;
    this.tvStartTime = tvStartTime;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_* attributes get no LayoutParams from a parent, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given. The parent still supplies
    // LayoutParams, and the call returns the inflated root instead of the parent. Attaching is
    // done by hand afterwards. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_live_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id that was not
    // found. For example, if tv_heat is absent, id is R.id.tv_heat and the five later lookups
    // never run.
    missingId: {
      id = R.id.icon_live_course;
      RoundRectImageView iconLiveCourse = rootView.findViewById(id);
      if (iconLiveCourse == null) {
        break missingId;
      }

      id = R.id.tv_heat;
      TextView tvHeat = rootView.findViewById(id);
      if (tvHeat == null) {
        break missingId;
      }

      id = R.id.tv_live_desc;
      TextView tvLiveDesc = rootView.findViewById(id);
      if (tvLiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      CustomTextView tvLiveName = rootView.findViewById(id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      CustomTextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ShadowLayout, even when every
      // child was found.
      return new ItemLiveCourseBinding((ShadowLayout) rootView, iconLiveCourse, tvHeat, tvLiveDesc,
          tvLiveName, tvLiveStatus, tvStartTime, viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
