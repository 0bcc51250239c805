/*
 * Binds the top-advertisement item layout, whose RelativeLayout root holds a single
 * RoundRectImageView. Either inflate overload feeds the inflated tree into bind, which resolves
 * ivTopView and then either builds the holder or throws naming that id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemTopAdvertiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivTopView;

  private DsItemTopAdvertiseBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivTopView) {
    this.rootView = rootView;
    this.ivTopView = ivTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemTopAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemTopAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_top_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemTopAdvertiseBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivTopView;
      // The generic lookup is assigned to a RoundRectImageView. If the view with this id is some
      // other class, the assignment throws a ClassCastException instead of taking the null path.
      RoundRectImageView ivTopView = rootView.findViewById(id);
      if (ivTopView == null) {
        break missingId;
      }

      return new DsItemTopAdvertiseBinding((RelativeLayout) rootView, ivTopView);
    }
    // Reached only when ivTopView was null, since it is the sole lookup, so id still holds
    // R.id.ivTopView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
