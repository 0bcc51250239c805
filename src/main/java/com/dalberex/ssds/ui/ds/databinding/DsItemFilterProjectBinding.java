/*
 * Wraps the ds_item_filter_project layout, whose RelativeLayout root holds an icon, two text views
 * and a divider, in an object whose public fields point at those children. The inflate overloads
 * build the view tree and then call bind, which resolves the four ids in declaration order and
 * only then calls the private constructor. Because the lookups happen once, code that keeps the
 * binding can reuse the fields without searching the tree again.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemFilterProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  private DsItemFilterProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemFilterProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemFilterProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params for that container;
    // attachment is always false here and is done by hand below, which keeps one path for both
    // choices.
    View root = inflater.inflate(R.layout.ds_item_filter_project, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemFilterProjectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ivSelectIcon;
      ImageView ivSelectIcon = rootView.findViewById(id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DsItemFilterProjectBinding((RelativeLayout) rootView, ivSelectIcon, tvCount,
          tvName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
