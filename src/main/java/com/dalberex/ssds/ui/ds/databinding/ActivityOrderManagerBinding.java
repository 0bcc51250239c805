/*
 * Binds the activity_order_manager layout, which must have a LinearLayout root, to typed
 * references for tabType, tvSearch and viewPager. inflate builds the tree and calls bind. bind
 * looks up the three IDs in that order and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOrderManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityOrderManagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabType,
      @NonNull TextView tvSearch, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabType = tabType;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_order_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabType;
      TabLayout tabType = rootView.findViewById(id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment target sets findViewById's return type, so an element with this ID of
      // another class throws ClassCastException, not the missing-view exception.
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOrderManagerBinding((LinearLayout) rootView, tabType, tvSearch, viewPager);
    }
    // Example: with tabType present and tv_search absent, the block exits at the second check and
    // the message names tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
