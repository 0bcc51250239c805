/*
 * Binds the popup_order_type layout, a LinearLayout root with three TextViews whose ids are
 * tv_all, tv_course and tv_market. Both inflate overloads funnel into bind. bind checks the three
 * ids in that order and either builds the binding or throws for the first missing one.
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

public final class PopupOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvMarket;

  /**
   * Private, so a binding exists only through bind. Because of that, the three TextViews and the
   * root are always set together.
   */
  private PopupOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvCourse, @NonNull TextView tvMarket) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvCourse = tvCourse;
    this.tvMarket = tvMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root. Attaching to the parent
    // happens separately.
    View root = inflater.inflate(R.layout.popup_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // findViewById also matches the root itself, so a root carrying this id would satisfy the
      // lookup but then fail the TextView cast.
      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = (TextView) rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = (TextView) rootView.findViewById(id);
      if (tvMarket == null) {
        break missingId;
      }

      return new PopupOrderTypeBinding((LinearLayout) rootView, tvAll, tvCourse, tvMarket);
    }
    // For example, if tv_course is absent, id still holds its value, and the message names
    // id/tv_course even though tv_all was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
