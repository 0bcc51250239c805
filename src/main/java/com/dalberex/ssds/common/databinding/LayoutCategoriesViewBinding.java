/*
 * Binds the layout_categories_view layout, exposing the ll_categories container, the recycler_view
 * list and the LinearLayout root. Inflating produces a root that bind searches for the two
 * children in order, failing on the first absent one. llRoot is the root itself, so llRoot and
 * getRoot always return the same view.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutCategoriesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutCategoriesViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llCategories = llCategories;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater has no container from which to build layout params for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_categories_view, parent, false);
    // addView dereferences parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoriesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_categories;
      LinearLayout llCategories = (LinearLayout) rootView.findViewById(id);
      if (llCategories == null) {
        break missingId;
      }

      // The root layout itself serves as llRoot
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root has already been cast to LinearLayout for llRoot, so this cast cannot fail once
      // the return is reached.
      return new LayoutCategoriesViewBinding((LinearLayout) rootView, llCategories, llRoot,
          recyclerView);
    }
    // id still holds the last id assigned before the break; for example, it holds
    // R.id.ll_categories when that view is missing, even though recycler_view was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
