/*
 * Binds the activity_suitable_avoid layout, whose LinearLayout root must contain a single
 * RecyclerView with id rv_suitable_avoid. inflate, with or without a parent, ends in bind, and a
 * binding comes back only when that list is found.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivitySuitableAvoidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSuitableAvoid;

  private ActivitySuitableAvoidBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSuitableAvoid) {
    this.rootView = rootView;
    this.rvSuitableAvoid = rvSuitableAvoid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuitableAvoidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached, and the caller adds getRoot() wherever the content
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuitableAvoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suitable_avoid, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuitableAvoidBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_suitable_avoid;
      RecyclerView rvSuitableAvoid = rootView.findViewById(id);
      if (rvSuitableAvoid == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new ActivitySuitableAvoidBinding((LinearLayout) rootView, rvSuitableAvoid);
    }
    // With only one lookup, id can only be rv_suitable_avoid here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
