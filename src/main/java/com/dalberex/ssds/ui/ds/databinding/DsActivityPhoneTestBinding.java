/*
 * Holds typed references to the TabLayout and ViewPager of the ds_activity_phone_test layout,
 * whose root must be a LinearLayout. Both inflate overloads funnel into bind. bind finds tbType
 * and then viewPager, and throws naming the first one absent, so a returned instance always has
 * both fields set.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

public final class DsActivityPhoneTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbType;

  @NonNull
  public final ViewPager viewPager;

  private DsActivityPhoneTestBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbType,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tbType = tbType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityPhoneTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityPhoneTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_activity_phone_test, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityPhoneTestBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break the exception reports the missing view's
    // resource name; if both are absent, only tbType is reported.
    missingId: {
      id = R.id.tbType;
      TabLayout tbType = rootView.findViewById(id);
      if (tbType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DsActivityPhoneTestBinding((LinearLayout) rootView, tbType, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
