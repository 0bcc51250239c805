/*
 * Binds the ds_affiliate_search_item layout to an object holding its ConstraintLayout root and a
 * single TextView with ID tv_business_name. Inflate produces the tree and bind performs one
 * lookup. Bind fails only when that view is absent or when the root is not a ConstraintLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsAffiliateSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBusinessName;

  private DsAffiliateSearchItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvBusinessName) {
    this.rootLayout = rootLayout;
    this.tvBusinessName = tvBusinessName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DsAffiliateSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAffiliateSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, so the returned view is the item root that bind
    // expects.
    View root = inflater.inflate(R.layout.ds_affiliate_search_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAffiliateSearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // With a single lookup, id always equals tv_business_name whenever this block is left by
    // break.
    missingId: {
      id = R.id.tv_business_name;
      TextView tvBusinessName = rootView.findViewById(id);
      if (tvBusinessName == null) {
        break missingId;
      }

      // Reached only after tv_business_name is found; a non-ConstraintLayout root throws
      // ClassCastException at this cast.
      return new DsAffiliateSearchItemBinding((ConstraintLayout) rootView, tvBusinessName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
