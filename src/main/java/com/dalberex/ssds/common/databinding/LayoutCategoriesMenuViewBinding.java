/*
 * Binds the layout_categories_menu_view layout: an ExpandableListView and a
 * CustomSlideRecyclerView, both under a LinearLayout root. bind checks exListView first, then
 * recycler_view, and stops at the first one missing. The root is stored twice, as rootView and as
 * llRoot, so both fields always refer to the same object.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CustomSlideRecyclerView;
import com.dalberex.ssds.common.R;

public final class LayoutCategoriesMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView exListView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CustomSlideRecyclerView recyclerView;

  private LayoutCategoriesMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView exListView, @NonNull LinearLayout llRoot,
      @NonNull CustomSlideRecyclerView recyclerView) {
    this.rootView = rootView;
    this.exListView = exListView;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoriesMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoriesMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterward keeps layout params derived
    // from parent while leaving attachment to the flag.
    View root = inflater.inflate(R.layout.layout_categories_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoriesMenuViewBinding bind(@NonNull View rootView) {
    // If exListView is found but recycler_view is not, id holds R.id.recycler_view when the break
    // jumps out, so the message names that view.
    int id;
    missingId: {
      id = R.id.exListView;
      ExpandableListView exListView = (ExpandableListView) rootView.findViewById(id);
      if (exListView == null) {
        break missingId;
      }

      // The root layout itself serves as llRoot
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      // The cast throws ClassCastException if the view under recycler_view is a different class;
      // only a null result leads to the missing-id exception.
      CustomSlideRecyclerView recyclerView = (CustomSlideRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutCategoriesMenuViewBinding((LinearLayout) rootView, exListView, llRoot,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
