/*
 * Binds the partner-service layout: a LinearLayout root with an ImageView and a TextView picked
 * out by ID. The inflate overloads create the view tree and hand it to bind, which checks ivCode
 * and then tvConfirm and builds the holder only when both exist.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityPartnerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvConfirm;

  private ActivityPartnerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCode, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is never added to any container by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerServiceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // ivCode is checked first, so if both views are absent the exception names ivCode.
      id = R.id.ivCode;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with ClassCastException.
      return new ActivityPartnerServiceBinding((LinearLayout) rootView, ivCode, tvConfirm);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
