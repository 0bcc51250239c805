/*
 * Binds the coupon header row, which holds an exchange input field, a clear icon and an exchange
 * text inside a LinearLayout root. inflate builds the tree and passes it to bind. bind checks each
 * child by ID in order and returns a holder only when all three exist. Otherwise it throws an
 * exception naming the first missing ID.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutCouponHeadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExchange;

  @NonNull
  public final ImageView ivEditTextClear;

  @NonNull
  public final TextView tvExchange;

  private LayoutCouponHeadItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExchange, @NonNull ImageView ivEditTextClear,
      @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.etExchange = etExchange;
    this.ivEditTextClear = ivEditTextClear;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so that case needs a non-null parent; with
    // false the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_coupon_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponHeadItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break leaves id pointing at the view that was
    // null.
    missingId: {
      id = R.id.et_exchange;
      // The cast requires the layout to declare an EditText or a subclass under et_exchange; any
      // other view class throws ClassCastException.
      EditText etExchange = (EditText) rootView.findViewById(id);
      if (etExchange == null) {
        break missingId;
      }

      id = R.id.ivEditTextClear;
      ImageView ivEditTextClear = (ImageView) rootView.findViewById(id);
      if (ivEditTextClear == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = (TextView) rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed.
      return new LayoutCouponHeadItemBinding((LinearLayout) rootView, etExchange, ivEditTextClear,
          tvExchange);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
