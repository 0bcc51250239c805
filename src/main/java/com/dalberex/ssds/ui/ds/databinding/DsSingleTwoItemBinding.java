/*
 * Binds the ds_single_two_item layout: a RelativeLayout root around a ConstraintLayout, an image
 * of the project's SelectableRoundedImageView type and a name text. Callers use inflate to build
 * the tree, or bind to wrap a root they already have. bind resolves the three children in order
 * and returns only once all are present, and otherwise throws naming the first missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsSingleTwoItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the getRoot return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSingle;

  @NonNull
  public final SelectableRoundedImageView iconSingle;

  @NonNull
  public final TextView tvSingleName;

  private DsSingleTwoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintSingle, @NonNull SelectableRoundedImageView iconSingle,
      @NonNull TextView tvSingleName) {
    this.rootView = rootView;
    this.constraintSingle = constraintSingle;
    this.iconSingle = iconSingle;
    this.tvSingleName = tvSingleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsSingleTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps only its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsSingleTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done separately so bind still gets the item
    // root.
    View root = inflater.inflate(R.layout.ds_single_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsSingleTwoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.constraint_single;
      ConstraintLayout constraintSingle = rootView.findViewById(id);
      if (constraintSingle == null) {
        break missingId;
      }

      id = R.id.icon_single;
      // Declared as SelectableRoundedImageView, so a plain ImageView under this id fails with
      // ClassCastException on assignment.
      SelectableRoundedImageView iconSingle = rootView.findViewById(id);
      if (iconSingle == null) {
        break missingId;
      }

      id = R.id.tv_single_name;
      TextView tvSingleName = rootView.findViewById(id);
      if (tvSingleName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new DsSingleTwoItemBinding((RelativeLayout) rootView, constraintSingle, iconSingle,
          tvSingleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing image view produces a message ending in id/icon_single.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
