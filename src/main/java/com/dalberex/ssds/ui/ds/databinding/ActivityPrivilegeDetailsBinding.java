/*
 * Binds the privilege-details layout: a LinearLayout root with a TabLayout and a
 * NoScrollViewPager. The inflate overloads create the view and pass it to bind, which finds
 * tabType and then viewPager by ID and throws naming the first missing one.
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
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPrivilegeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityPrivilegeDetailsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabType,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabType = tabType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added via addView, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.activity_privilege_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tabType;
      TabLayout tabType = rootView.findViewById(id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under R.id.viewPager must be a NoScrollViewPager; another class fails with
      // ClassCastException on assignment.
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPrivilegeDetailsBinding((LinearLayout) rootView, tabType, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
