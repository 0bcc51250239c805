/*
 * Wraps the fragment_manual layout, whose only bound view is the root RecyclerView itself. The
 * inflate overloads build the tree and bind wraps it; no child lookups are made, so bind can only
 * fail on a null root or on a root that is not a RecyclerView.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class FragmentManualBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMain;

  private FragmentManualBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching is done explicitly below, which needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.fragment_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualBinding bind(@NonNull View rootView) {
    // With no findViewById call, nothing else would touch rootView before the casts, and casting
    // null succeeds, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvMain and rootView refer to the same object, because the layout's root is the list.
    RecyclerView rvMain = (RecyclerView) rootView;

    return new FragmentManualBinding((RecyclerView) rootView, rvMain);
  }
}
