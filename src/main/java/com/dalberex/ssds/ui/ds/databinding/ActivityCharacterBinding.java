/*
 * Binds the activity_character layout, whose tool_bar entry is held as a nested binding rather
 * than a single widget. bind resolves tabType, then the tool_bar view, which it wraps in
 * CommonToolBarBinding, then viewPager, and only then builds the instance.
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

public final class ActivityCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TabLayout tabType;

  /**
   * Holds the binding for the toolbar layout rather than a view, so the toolbar's contents are
   * reached through this object.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabType, @NonNull CommonToolBarBinding toolBar,
      @NonNull NoScrollViewPager viewPager) {
    this.root = rootView;
    this.tabType = tabType;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharacterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabType;
      TabLayout tabType = (TabLayout) rootView.findViewById(id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View and checked for null here, so a missing toolbar is reported with
      // the tool_bar ID before the nested binding is built.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Anything CommonToolBarBinding.bind throws is not caught here and propagates out of this
      // bind unchanged; viewPager is never looked up in that case.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.viewPager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ActivityCharacterBinding((ConstraintLayout) rootView, tabType, binding_toolBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
