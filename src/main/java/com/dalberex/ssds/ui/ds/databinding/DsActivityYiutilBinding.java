/*
 * Binds the yiutil layout, a RelativeLayout root with one required RecyclerView. inflate builds
 * the tree and passes its root to bind, which returns a binding only if that child is found and
 * otherwise throws a NullPointerException naming its ID.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityYiutilBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvYiUtil;

  private DsActivityYiutilBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvYiUtil) {
    this.rootView = rootView;
    this.rvYiUtil = rvYiUtil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityYiutilBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes give no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityYiutilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root; attaching is left to the explicit addView
    // call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ds_activity_yiutil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityYiutilBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.rvYiUtil;
      RecyclerView rvYiUtil = rootView.findViewById(id);
      if (rvYiUtil == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new DsActivityYiutilBinding((RelativeLayout) rootView, rvYiUtil);
    }
    // id can only hold R.id.rvYiUtil here, since that is the sole lookup able to break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
