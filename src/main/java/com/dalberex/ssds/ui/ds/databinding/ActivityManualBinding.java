/*
 * Binds the manual activity layout. inflate builds the view tree, and bind pulls out two
 * LinearLayouts, a TabLayout and a HackyViewPager by id, storing them with the LinearLayout root
 * in final fields. An instance exists only if all four lookups succeed.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llCustomService;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityManualBinding(@NonNull LinearLayout root, @NonNull LinearLayout llCustomService,
      @NonNull LinearLayout llFeedback, @NonNull TabLayout tabLayout,
      @NonNull HackyViewPager viewPager) {
    this.root = root;
    this.llCustomService = llCustomService;
    this.llFeedback = llFeedback;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens in addView, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. On the first null the block is left with id still set to that
    // view's id, which getResourceName turns into the name shown in the exception.
    missingId: {
      id = R.id.llCustomService;
      LinearLayout llCustomService = rootView.findViewById(id);
      if (llCustomService == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ActivityManualBinding((LinearLayout) rootView, llCustomService, llFeedback,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
