/*
 * Binds the views of the ds_item_sign_coupon layout, a RelativeLayout root holding three
 * LinearLayouts and five text views, to typed fields. inflate builds the layout and passes its
 * root to bind. bind checks all eight ids and either returns a binding with every field set, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemSignCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; bind casts to that type, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvDesc;

  /**
   * tvPrice, tvStatus and tvTitle are CustomTextView while tvDesc and tvScore are plain TextView;
   * changing one type here means changing the matching layout element too.
   */
  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTitle;

  private DsItemSignCouponBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutBg,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llStatus, @NonNull TextView tvDesc,
      @NonNull CustomTextView tvPrice, @NonNull TextView tvScore, @NonNull CustomTextView tvStatus,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.llParent = llParent;
    this.llStatus = llStatus;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemSignCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemSignCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false defers attaching so it happens once, below, when
    // requested.
    View root = inflater.inflate(R.layout.ds_item_sign_coupon, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemSignCouponBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's value, so on a break it names the first missing view, checked
    // in field order from layout_bg to tvTitle.
    missingId: {
      id = R.id.layout_bg;
      LinearLayout layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all eight views were found.
      return new DsItemSignCouponBinding((RelativeLayout) rootView, layoutBg, llParent, llStatus,
          tvDesc, tvPrice, tvScore, tvStatus, tvTitle);
    }
    // Converts the failing id to its resource name, for example package:id/ll_status when that
    // view is absent, and puts it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
