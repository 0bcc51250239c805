/*
 * Binds couponlayoutchange: a LinearLayout root with an ImageView, a ListView and two TextViews,
 * found once and kept in public final fields. inflate builds the tree and delegates to bind. bind
 * can also take an existing root, resolves all four children in field order, and throws before
 * construction if any is missing, so no field is ever null.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CouponlayoutchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ListView listcoupon;

  @NonNull
  public final TextView tvbaohan;

  @NonNull
  public final TextView tvjiage;

  private CouponlayoutchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancle,
      @NonNull ListView listcoupon, @NonNull TextView tvbaohan, @NonNull TextView tvjiage) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.listcoupon = listcoupon;
    this.tvbaohan = tvbaohan;
    this.tvjiage = tvjiage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponlayoutchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null and attaching is off, so the caller gets a detached root that it must add to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponlayoutchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives fitting LayoutParams while the returned
    // view stays the layout root.
    View root = inflater.inflate(R.layout.couponlayoutchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponlayoutchangeBinding bind(@NonNull View rootView) {
    int id;
    // Order is ivCancle, listcoupon, tvbaohan, then tvjiage. If tvbaohan and tvjiage are both
    // absent, id stops at tvbaohan and only that one is reported.
    missingId: {
      id = R.id.ivCancle;
      ImageView ivCancle = (ImageView) rootView.findViewById(id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.listcoupon;
      ListView listcoupon = (ListView) rootView.findViewById(id);
      if (listcoupon == null) {
        break missingId;
      }

      id = R.id.tvbaohan;
      TextView tvbaohan = (TextView) rootView.findViewById(id);
      if (tvbaohan == null) {
        break missingId;
      }

      id = R.id.tvjiage;
      TextView tvjiage = (TextView) rootView.findViewById(id);
      if (tvjiage == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root type throws ClassCastException here, after
      // all four lookups succeed.
      return new CouponlayoutchangeBinding((LinearLayout) rootView, ivCancle, listcoupon, tvbaohan,
          tvjiage);
    }
    // The resource name carries the entry name from R, for example one ending in id/tvjiage, so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
