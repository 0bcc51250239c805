/*
 * Binds the layout_mini_tab_item layout, a LinearLayout with two text views, to typed fields.
 * inflate creates the tree and passes it to bind. bind finds tv_item_count and then tv_item_name,
 * and either returns an instance or throws naming the first id it did not find.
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

public final class LayoutMiniTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private, so both text views reaching it have already been checked for null by bind.
   */
  private LayoutMiniTabItemBinding(@NonNull LinearLayout root, @NonNull TextView tvItemCount,
      @NonNull TextView tvItemName) {
    this.root = root;
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMiniTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The parent, if present, only supplies layout parameters until the branch
    // below adds the view.
    View root = inflater.inflate(R.layout.layout_mini_tab_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_item_count;
      TextView tvItemCount = rootView.findViewById(id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // Both text views were found, so the root, which must be a LinearLayout, is cast and stored
      // with them.
      return new LayoutMiniTabItemBinding((LinearLayout) rootView, tvItemCount, tvItemName);
    }
    // If tv_item_count is missing, the checks end at once, so tv_item_name is never searched and
    // only tv_item_count is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
