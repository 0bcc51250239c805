/*
 * Inflates the ds_single_adapter_one_item layout and keeps typed references to its container, icon
 * and two text views, so callers skip repeated lookups. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and stops at the first one that is absent. The root
 * is always cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsSingleAdapterOneItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSingle;

  @NonNull
  public final ImageView iconSingle;

  @NonNull
  public final TextView tvSingleDesc;

  @NonNull
  public final TextView tvSingleName;

  private DsSingleAdapterOneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSingle, @NonNull ImageView iconSingle,
      @NonNull TextView tvSingleDesc, @NonNull TextView tvSingleName) {
    this.rootView = rootView;
    this.constraintSingle = constraintSingle;
    this.iconSingle = iconSingle;
    this.tvSingleDesc = tvSingleDesc;
    this.tvSingleName = tvSingleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsSingleAdapterOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsSingleAdapterOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand lets parent supply layout params while bind
    // still receives the inflated root rather than the parent. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ds_single_adapter_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsSingleAdapterOneItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.constraint_single;
      ConstraintLayout constraintSingle = rootView.findViewById(id);
      if (constraintSingle == null) {
        break missingId;
      }

      id = R.id.icon_single;
      ImageView iconSingle = rootView.findViewById(id);
      if (iconSingle == null) {
        break missingId;
      }

      id = R.id.tv_single_desc;
      TextView tvSingleDesc = rootView.findViewById(id);
      if (tvSingleDesc == null) {
        break missingId;
      }

      id = R.id.tv_single_name;
      TextView tvSingleName = rootView.findViewById(id);
      if (tvSingleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout.
      return new DsSingleAdapterOneItemBinding((ConstraintLayout) rootView, constraintSingle,
          iconSingle, tvSingleDesc, tvSingleName);
    }
    // getResourceName turns the int id into a full package:type/entry name, so a missing name view
    // yields a message ending in id/tv_single_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
