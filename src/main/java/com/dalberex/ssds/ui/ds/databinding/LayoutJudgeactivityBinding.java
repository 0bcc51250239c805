/*
 * Wraps a layout with a LinearLayout root and no child views exposed as fields, so the binding
 * holds nothing but the root. Both inflate overloads inflate the layout without attaching, add it
 * to parent on request, and pass it to bind, which only null-checks and casts it.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutJudgeactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutJudgeactivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJudgeactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJudgeactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout's LinearLayout rather than parent, and bind
    // relies on that when it casts.
    View root = inflater.inflate(R.layout.layout_judgeactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJudgeactivityBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard; a null root is reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    return new LayoutJudgeactivityBinding((LinearLayout) rootView);
  }
}
