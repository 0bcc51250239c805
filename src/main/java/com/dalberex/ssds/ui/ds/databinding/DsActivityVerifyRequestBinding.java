/*
 * Gives typed access to the views of the verify-request layout, whose root is a LinearLayout.
 * inflate builds the tree and hands its root to bind. bind checks eight child IDs in a fixed order
 * and constructs the binding only when all of them resolve. If any is absent, it throws a
 * NullPointerException that names the first missing one. The public final fields hold references
 * into that tree for as long as the binding is kept.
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

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityVerifyRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconVerify;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final CustomTextView tvComplete;

  @NonNull
  public final CustomTextView tvCustomerService;

  @NonNull
  public final CustomTextView tvRevalidate;

  @NonNull
  public final CustomTextView tvSuccessFail;

  @NonNull
  public final CommonTitleBar tvTitleBar;

  @NonNull
  public final TextView tvVerifyCount;

  private DsActivityVerifyRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconVerify, @NonNull LinearLayout llFail,
      @NonNull CustomTextView tvComplete, @NonNull CustomTextView tvCustomerService,
      @NonNull CustomTextView tvRevalidate, @NonNull CustomTextView tvSuccessFail,
      @NonNull CommonTitleBar tvTitleBar, @NonNull TextView tvVerifyCount) {
    this.rootView = rootView;
    this.iconVerify = iconVerify;
    this.llFail = llFail;
    this.tvComplete = tvComplete;
    this.tvCustomerService = tvCustomerService;
    this.tvRevalidate = tvRevalidate;
    this.tvSuccessFail = tvSuccessFail;
    this.tvTitleBar = tvTitleBar;
    this.tvVerifyCount = tvVerifyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element are not turned into
   * LayoutParams. A container assigns them later, when the view is added.
   */
  @NonNull
  public static DsActivityVerifyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityVerifyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which is what bind expects. A true value
    // would return parent instead, and the lookups and the LinearLayout cast would run against the
    // wrong view.
    View root = inflater.inflate(R.layout.ds_activity_verify_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityVerifyRequestBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    // Worked case: if both ll_fail and tv_complete are missing, the ll_fail lookup breaks first
    // while id still holds R.id.ll_fail. The message names that entry, and tv_complete is never
    // searched. The order of these blocks therefore decides which ID gets reported.
    missingId: {
      id = R.id.icon_verify;
      // findViewById searches rootView and all of its descendants. The result is cast to the
      // declared type on assignment, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      ImageView iconVerify = rootView.findViewById(id);
      if (iconVerify == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = rootView.findViewById(id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      CustomTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      CustomTextView tvCustomerService = rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_revalidate;
      CustomTextView tvRevalidate = rootView.findViewById(id);
      if (tvRevalidate == null) {
        break missingId;
      }

      id = R.id.tv_success_fail;
      CustomTextView tvSuccessFail = rootView.findViewById(id);
      if (tvSuccessFail == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      CommonTitleBar tvTitleBar = rootView.findViewById(id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_verify_count;
      TextView tvVerifyCount = rootView.findViewById(id);
      if (tvVerifyCount == null) {
        break missingId;
      }

      // Four arguments share the type CustomTextView. Swapping two of them still compiles but
      // wires the wrong views, so this order must match the constructor's parameter order.
      return new DsActivityVerifyRequestBinding((LinearLayout) rootView, iconVerify, llFail,
          tvComplete, tvCustomerService, tvRevalidate, tvSuccessFail, tvTitleBar, tvVerifyCount);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends with
    // the package followed by, for example, :id/ll_fail. If the ID is not a known resource, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
