/*
 * Gives typed access to the views of the couponlistitem layout. Either inflate overload parses the
 * layout and hands the resulting view to bind, which finds each child by ID and passes them to the
 * private constructor; bind also works on a view inflated elsewhere. Since only bind builds an
 * instance and it stops at the first missing child, every field of a returned object is non-null.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CouponlistitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ljsysy;

  @NonNull
  public final LinearLayout lluseNow;

  @NonNull
  public final TextView tvcoudate;

  @NonNull
  public final TextView tvhowmuch;

  @NonNull
  public final TextView tvljsy;

  private CouponlistitemBinding(@NonNull LinearLayout rootView, @NonNull TextView ljsysy,
      @NonNull LinearLayout lluseNow, @NonNull TextView tvcoudate, @NonNull TextView tvhowmuch,
      @NonNull TextView tvljsy) {
    this.rootView = rootView;
    this.ljsysy = ljsysy;
    this.lluseNow = lluseNow;
    this.tvcoudate = tvcoudate;
    this.tvhowmuch = tvhowmuch;
    this.tvljsy = tvljsy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.couponlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponlistitemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ljsysy;
      TextView ljsysy = (TextView) rootView.findViewById(id);
      if (ljsysy == null) {
        break missingId;
      }

      id = R.id.lluseNow;
      LinearLayout lluseNow = (LinearLayout) rootView.findViewById(id);
      if (lluseNow == null) {
        break missingId;
      }

      id = R.id.tvcoudate;
      TextView tvcoudate = (TextView) rootView.findViewById(id);
      if (tvcoudate == null) {
        break missingId;
      }

      id = R.id.tvhowmuch;
      TextView tvhowmuch = (TextView) rootView.findViewById(id);
      if (tvhowmuch == null) {
        break missingId;
      }

      id = R.id.tvljsy;
      TextView tvljsy = (TextView) rootView.findViewById(id);
      if (tvljsy == null) {
        break missingId;
      }

      return new CouponlistitemBinding((LinearLayout) rootView, ljsysy, lluseNow, tvcoudate,
          tvhowmuch, tvljsy);
    }
    // id still holds the ID of the lookup that failed, for example R.id.tvcoudate when ljsysy and
    // lluseNow were found, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
