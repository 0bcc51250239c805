/*
 * Binds the base_item_search layout to references for its container, parent row, title, "more"
 * text and divider. inflate builds the views and delegates to bind. bind finds each of the five
 * IDs under the root and throws, naming the first one that is missing. No state is kept beyond the
 * final view references.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class BaseItemSearchBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts to LinearLayout, so a different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final CustomTextView tvItemTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View viewLines;

  private BaseItemSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlParent, @NonNull CustomTextView tvItemTitle,
      @NonNull TextView tvMore, @NonNull View viewLines) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rlParent = rlParent;
    this.tvItemTitle = tvItemTitle;
    this.tvMore = tvMore;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked, so the returned binding always wraps the
    // layout's own root.
    View root = inflater.inflate(R.layout.base_item_search, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing ID is reported even if several
      // are absent.
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      // findViewById's result is assigned to CustomTextView, so a view with this ID of another
      // type fails with ClassCastException rather than returning null.
      CustomTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Reached only after all five children were found.
      return new BaseItemSearchBinding((LinearLayout) rootView, llContainer, rlParent, tvItemTitle,
          tvMore, viewLines);
    }
    // Converts the last attempted ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
