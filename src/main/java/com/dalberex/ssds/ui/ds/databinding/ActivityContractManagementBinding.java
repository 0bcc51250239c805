/*
 * Binds the contract-management screen, exposing a tab strip, a pager and an included tool bar as
 * typed fields over a ConstraintLayout root. inflate creates the tree and calls bind, which finds
 * each child by ID and throws naming the first one absent. For the tool bar, bind hands the found
 * view to CommonToolBarBinding.bind, so callers get a nested binding rather than a raw view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityContractManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabType;

  /**
   * Holds the nested binding built from the view found under tool_bar rather than that view
   * itself.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityContractManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabType, @NonNull CommonToolBarBinding toolBar,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabType = tabType;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tabType;
      TabLayout tabType = (TabLayout) rootView.findViewById(id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Kept as a plain View because its only use is to be passed to the nested bind; the null
      // check comes first so that call never receives null from here.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.viewPager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not the missing-ID message.
      return new ActivityContractManagementBinding((ConstraintLayout) rootView, tabType,
          binding_toolBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
