/*
 * Binds the ds_activity_all_comments layout, a LinearLayout root holding a ListView and a
 * TextView, into final fields. inflate builds the tree and hands it to bind, which throws if
 * either view is absent, so a built binding never has a null field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityAllCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView tvCommentCount;

  private DsActivityAllCommentsBinding(@NonNull LinearLayout root, @NonNull ListView list,
      @NonNull TextView tvCommentCount) {
    this.root = root;
    this.list = list;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsActivityAllCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_activity_all_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityAllCommentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This id comes from the platform's android.R, not from this module's R, so the layout must
      // declare it as @android:id/list. If it is missing, getResourceName reports a name in the
      // android package.
      id = android.R.id.list;
      ListView list = (ListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. On another kind of view it throws
      // ClassCastException even when both children were found.
      return new DsActivityAllCommentsBinding((LinearLayout) rootView, list, tvCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
