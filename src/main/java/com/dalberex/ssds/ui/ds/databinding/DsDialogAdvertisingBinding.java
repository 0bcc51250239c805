/*
 * Binds the advertising dialog layout, a LinearLayout root that contains a LinearLayout with ID
 * ll_parent_container. bind looks up only ll_parent_container by ID and reuses the root itself as
 * llParentRoot. inflate and bind otherwise work as in the other bindings.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsDialogAdvertisingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ID under the root.
   */
  @NonNull
  public final LinearLayout llParentContainer;

  /**
   * The same object as rootView, so getRoot and llParentRoot always return one view.
   */
  @NonNull
  public final LinearLayout llParentRoot;

  private DsDialogAdvertisingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParentContainer, @NonNull LinearLayout llParentRoot) {
    this.rootView = rootView;
    this.llParentContainer = llParentContainer;
    this.llParentRoot = llParentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsDialogAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsDialogAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root is what bind receives and casts.
    View root = inflater.inflate(R.layout.ds_dialog_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsDialogAdvertisingBinding bind(@NonNull View rootView) {
    // Holds the ID being tried; only ll_parent_container is looked up here.
    int id;
    missingId: {
      id = R.id.ll_parent_container;
      LinearLayout llParentContainer = rootView.findViewById(id);
      if (llParentContainer == null) {
        break missingId;
      }

      // The root layout doubles as llParentRoot.
      LinearLayout llParentRoot = (LinearLayout) rootView;

      // Both LinearLayout casts apply to the same root, so that root must be a LinearLayout.
      return new DsDialogAdvertisingBinding((LinearLayout) rootView, llParentContainer, llParentRoot
          );
    }
    // Only ll_parent_container can be reported missing, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
