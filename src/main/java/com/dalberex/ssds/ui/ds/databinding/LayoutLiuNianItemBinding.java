/*
 * Holds the two text views of a small layout rooted in a LinearLayout, resolved once so callers
 * can read and set them directly. Either inflate overload inflates the layout and passes its root
 * to bind. bind finds both views, checks each one, and builds the binding only when both exist.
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

public final class LayoutLiuNianItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvLiuNian;

  @NonNull
  public final TextView tvLiuNianValue;

  /**
   * Private, so a binding comes only from bind after both views have been checked.
   */
  private LayoutLiuNianItemBinding(@NonNull LinearLayout root, @NonNull TextView tvLiuNian,
      @NonNull TextView tvLiuNianValue) {
    this.root = root;
    this.tvLiuNian = tvLiuNian;
    this.tvLiuNianValue = tvLiuNianValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLiuNianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiuNianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params here. Attaching happens below when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_liu_nian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. If tv_liu_nian is present but tv_liu_nian_value is absent, the
   * second check breaks out with id equal to R.id.tv_liu_nian_value, and the exception names that
   * ID.
   */
  @NonNull
  public static LayoutLiuNianItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_liu_nian;
      TextView tvLiuNian = rootView.findViewById(id);
      if (tvLiuNian == null) {
        break missingId;
      }

      id = R.id.tv_liu_nian_value;
      TextView tvLiuNianValue = rootView.findViewById(id);
      if (tvLiuNianValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutLiuNianItemBinding((LinearLayout) rootView, tvLiuNian, tvLiuNianValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
