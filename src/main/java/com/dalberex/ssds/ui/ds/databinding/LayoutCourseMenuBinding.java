/*
 * Binds the course menu layout: an expandable list and a sliding recycler view inside a
 * LinearLayout root, which is also exposed as llRoot. inflate builds the tree and passes it to
 * bind. bind finds the two children by ID, and the root needs no lookup because it serves as
 * llRoot itself. If either child is absent, bind throws an exception naming its ID instead of
 * returning a partial holder.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CustomSlideRecyclerView;
import com.dalberex.ssds.common.widget.ScrollToChildExpandListView;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutCourseMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollToChildExpandListView exListView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CustomSlideRecyclerView recyclerView;

  private LayoutCourseMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollToChildExpandListView exListView, @NonNull LinearLayout llRoot,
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
  public static LayoutCourseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_course_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup exits here with id set to the ID that came back null.
    missingId: {
      id = R.id.exListView;
      // The cast expects a ScrollToChildExpandListView or a subclass under exListView; any other
      // declared class throws ClassCastException.
      ScrollToChildExpandListView exListView =
          (ScrollToChildExpandListView) rootView.findViewById(id);
      if (exListView == null) {
        break missingId;
      }

      // llRoot is the root itself, taken after the first lookup, so it always equals getRoot and
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      CustomSlideRecyclerView recyclerView = (CustomSlideRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutCourseMenuBinding((LinearLayout) rootView, exListView, llRoot, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
