/*
 * Wraps the activity_material layout so callers reach its views through final fields instead of
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up five required children in a fixed order. It either returns a fully populated instance
 * or throws, so a caller never receives a binding with a null field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMaterialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabType, @NonNull TextView tvLoading,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.progressBar = progressBar;
    this.tabType = tabType;
    this.tvLoading = tvLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachToRoot
    // stays false so the returned view is the layout's own root. Attaching is done by hand below.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabType;
      TabLayout tabType = rootView.findViewById(id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all five children were found.
      return new ActivityMaterialBinding((LinearLayout) rootView, llLoading, progressBar, tabType,
          tvLoading, viewPager);
    }
    // For example, if ll_loading is found but progressBar is not, id still holds R.id.progressBar.
    // The message then names that entry, and tabType, tv_loading and viewPager are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
