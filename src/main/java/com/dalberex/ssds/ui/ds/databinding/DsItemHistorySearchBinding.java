/*
 * Holds the search content text view of the ds_item_history_search layout together with its
 * LinearLayout root. Callers use inflate to create and optionally attach the tree, or bind on a
 * tree they already have. In both cases bind does the single ID lookup and throws if it fails.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemHistorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchContent;

  private DsItemHistorySearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params; the view is added by the
    // explicit addView, so a caller that passes true should not attach it again.
    View root = inflater.inflate(R.layout.ds_item_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemHistorySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSearchContent;
      TextView tvSearchContent = (TextView) rootView.findViewById(id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails the cast here, even though tvSearchContent was
      // found.
      return new DsItemHistorySearchBinding((LinearLayout) rootView, tvSearchContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
