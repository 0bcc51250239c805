/*
 * Binds the layout_order_center_item layout, whose LinearLayout root holds one looked-up child,
 * ll_container. inflate builds the tree and hands it to bind. bind checks that the child is
 * present and then creates the instance. The root is exposed twice, through getRoot and through
 * rlOrderManagerView.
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

public final class LayoutOrderCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rlOrderManagerView;

  private LayoutOrderCenterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout rlOrderManagerView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rlOrderManagerView = rlOrderManagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it. Passing
    // parent with attachToRoot false only gives the inflater a source for layout params.
    View root = inflater.inflate(R.layout.layout_order_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCenterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ll_container is missing, the break leaves id set to this ID, and the code after the
      // block names it in the exception.
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The root view itself serves as rlOrderManagerView
      LinearLayout rlOrderManagerView = (LinearLayout) rootView;
      // The cast above throws ClassCastException if the layout root is not a LinearLayout, before
      // any instance is created.
      return new LayoutOrderCenterItemBinding(rlOrderManagerView, llContainer,
          rlOrderManagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
