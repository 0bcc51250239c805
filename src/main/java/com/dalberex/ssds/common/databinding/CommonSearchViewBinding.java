/*
 * Binds the common_search_view layout, which has a ContainsEmojiEditText, two image views and a
 * text view under a LinearLayout root. inflate builds the tree, and bind resolves each child by
 * id, throwing with the name of the first missing id. llParent is never looked up: it is the root
 * itself, so it and the value from getRoot are the same object.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;

public final class CommonSearchViewBinding implements ViewBinding {
  /**
   * Same object as llParent; both come from casting the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainsEmojiEditText etSearch;

  @NonNull
  public final ImageView iconEditClear;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvSearchRight;

  private CommonSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull ContainsEmojiEditText etSearch, @NonNull ImageView iconEditClear,
      @NonNull ImageView iconSearch, @NonNull LinearLayout llParent,
      @NonNull TextView tvSearchRight) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iconEditClear = iconEditClear;
    this.iconSearch = iconSearch;
    this.llParent = llParent;
    this.tvSearchRight = tvSearchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the conditional addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchViewBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.et_search;
      ContainsEmojiEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon_edit_clear;
      ImageView iconEditClear = rootView.findViewById(id);
      if (iconEditClear == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      // The root view itself is llParent.
      LinearLayout llParent = (LinearLayout) rootView;

      // The root cast for llParent runs before this lookup, so a root that is not a LinearLayout
      // throws ClassCastException before tv_search_right is ever checked.
      id = R.id.tv_search_right;
      TextView tvSearchRight = rootView.findViewById(id);
      if (tvSearchRight == null) {
        break missingId;
      }

      return new CommonSearchViewBinding((LinearLayout) rootView, etSearch, iconEditClear,
          iconSearch, llParent, tvSearchRight);
    }
    // Reached only through a break; id names whichever of et_search, icon_edit_clear, icon_search
    // or tv_search_right was first found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
