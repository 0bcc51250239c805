/*
 * Wraps a coupon-details dialog layout: a RelativeLayout root holding a close icon, a title
 * TextView and five TextViewControllerView rows. Callers obtain an instance from inflate, which
 * inflates without attaching and then defers to bind, or by calling bind on an existing tree. bind
 * looks the seven children up one by one and builds the instance only when every lookup succeeds.
 * Because of this, the public fields are never null and can be used directly after construction.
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

import com.dalberex.ssds.common.widget.TextViewControllerView;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutDialogCouponDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconClose;

  /**
   * The five rows below share the type TextViewControllerView and differ only by the id they were
   * found under.
   */
  @NonNull
  public final TextViewControllerView tvNumberPhone;

  @NonNull
  public final TextViewControllerView tvPickTime;

  @NonNull
  public final TextViewControllerView tvRecipientName;

  @NonNull
  public final TextViewControllerView tvRecipientPhone;

  @NonNull
  public final TextViewControllerView tvReturnTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogCouponDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconClose, @NonNull TextViewControllerView tvNumberPhone,
      @NonNull TextViewControllerView tvPickTime, @NonNull TextViewControllerView tvRecipientName,
      @NonNull TextViewControllerView tvRecipientPhone,
      @NonNull TextViewControllerView tvReturnTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.tvNumberPhone = tvNumberPhone;
    this.tvPickTime = tvPickTime;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientPhone = tvRecipientPhone;
    this.tvReturnTime = tvReturnTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root; attaching
    // then happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_coupon_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCouponDetailsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in a fixed order from icon_close to tv_title, and the first id that is
      // absent is the one reported.
      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.tv_number_phone;
      // Each assignment to a TextViewControllerView local casts the generic findViewById result,
      // so a view with a matching id but a different class throws a ClassCastException.
      TextViewControllerView tvNumberPhone = rootView.findViewById(id);
      if (tvNumberPhone == null) {
        break missingId;
      }

      id = R.id.tv_pick_time;
      TextViewControllerView tvPickTime = rootView.findViewById(id);
      if (tvPickTime == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      TextViewControllerView tvRecipientName = rootView.findViewById(id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tv_recipient_phone;
      TextViewControllerView tvRecipientPhone = rootView.findViewById(id);
      if (tvRecipientPhone == null) {
        break missingId;
      }

      id = R.id.tv_return_time;
      TextViewControllerView tvReturnTime = rootView.findViewById(id);
      if (tvReturnTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is checked last, so it is reported only when all six earlier views were present.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all seven views were found; a root that is not a RelativeLayout then fails
      // with a ClassCastException.
      return new LayoutDialogCouponDetailsBinding((RelativeLayout) rootView, iconClose,
          tvNumberPhone, tvPickTime, tvRecipientName, tvRecipientPhone, tvReturnTime, tvTitle);
    }
    // getResourceName turns the int id into its resource name, giving a readable message rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
