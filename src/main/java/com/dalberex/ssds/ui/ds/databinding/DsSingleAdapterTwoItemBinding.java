/*
 * Binds the ds_single_adapter_two_item layout, holding its constraintSingleTwo container, an icon
 * and name and description text views under one ConstraintLayout root. inflate creates the view
 * tree and hands its root to bind, which resolves the four children in order and throws on the
 * first id it cannot find. The icon and text ids are the same ones the one-item binding uses, so
 * the two layouts can share view-filling code that reads these ids.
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

public final class DsSingleAdapterTwoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSingleTwo;

  @NonNull
  public final ImageView iconSingle;

  @NonNull
  public final TextView tvSingleDesc;

  @NonNull
  public final TextView tvSingleName;

  private DsSingleAdapterTwoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSingleTwo, @NonNull ImageView iconSingle,
      @NonNull TextView tvSingleDesc, @NonNull TextView tvSingleName) {
    this.rootView = rootView;
    this.constraintSingleTwo = constraintSingleTwo;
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
  public static DsSingleAdapterTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which suits callers that place the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsSingleAdapterTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here, so a true attachToParent only triggers the explicit
    // addView below. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_single_adapter_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsSingleAdapterTwoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // The container is looked up by its own id rather than taken as the root, so the layout
      // needs a nested view with this id.
      id = R.id.constraint_single_two;
      ConstraintLayout constraintSingleTwo = rootView.findViewById(id);
      if (constraintSingleTwo == null) {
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

      // Reached only when all four lookups succeeded. The root cast fails if the top view is some
      // other class.
      return new DsSingleAdapterTwoItemBinding((ConstraintLayout) rootView, constraintSingleTwo,
          iconSingle, tvSingleDesc, tvSingleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException naming the first missing view, for example one
    // ending in id/icon_single.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
