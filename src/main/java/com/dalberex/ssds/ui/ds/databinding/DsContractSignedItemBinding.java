/*
 * Binds a signed-contract list item. Its RelativeLayout root wraps a ConstraintLayout, and
 * thirteen child views are exposed as fields, among them the contract icon and expired marker,
 * title, number, status and time texts, and the re-sign, renew, signed and type-change texts. Both
 * inflate overloads lead to bind. bind resolves each child in a fixed order and builds the binding
 * only when none is missing. Otherwise it throws an exception naming the first absent ID. getRoot
 * returns the outer RelativeLayout, not the inner ConstraintLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Fields are final and set only through the private constructor, which bind calls after every
 * lookup has succeeded.
 */
public final class DsContractSignedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout found by its ID; it is a separate field from getRoot, which returns the
   * RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final SelectableRoundedImageView iconContract;

  @NonNull
  public final ImageView iconContractExpired;

  @NonNull
  public final View lineView;

  /**
   * The LinearLayout with ID ll_time, exposed so callers can reach it as a group.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvContractNo;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final TextView tvContractTime;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final TextView tvReSign;

  @NonNull
  public final TextView tvRenewContract;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final TextView tvTypeChange;

  private DsContractSignedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintRoot,
      @NonNull SelectableRoundedImageView iconContract, @NonNull ImageView iconContractExpired,
      @NonNull View lineView, @NonNull LinearLayout llTime, @NonNull TextView tvContractNo,
      @NonNull TextView tvContractStatus, @NonNull TextView tvContractTime,
      @NonNull TextView tvContractTitle, @NonNull TextView tvReSign,
      @NonNull TextView tvRenewContract, @NonNull TextView tvSigned,
      @NonNull TextView tvTypeChange) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.iconContract = iconContract;
    this.iconContractExpired = iconContractExpired;
    this.lineView = lineView;
    this.llTime = llTime;
    this.tvContractNo = tvContractNo;
    this.tvContractStatus = tvContractStatus;
    this.tvContractTime = tvContractTime;
    this.tvContractTitle = tvContractTitle;
    this.tvReSign = tvReSign;
    this.tvRenewContract = tvRenewContract;
    this.tvSigned = tvSigned;
    this.tvTypeChange = tvTypeChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout. A caller that needs the ConstraintLayout uses
    // constraintRoot.
    return rootView;
  }

  @NonNull
  public static DsContractSignedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsContractSignedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this item's root rather than the parent;
    // attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.ds_contract_signed_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsContractSignedItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The thirteen lookups run in order, starting with constraint_root. The first null breaks out
    // with id still set to that lookup's ID. For example, if tv_re_sign and tv_signed are both
    // missing, tv_re_sign is the one reported.
    missingId: {
      id = R.id.constraint_root;
      // findViewById searches the root and all its descendants, so views nested inside the
      // ConstraintLayout are found from rootView directly.
      ConstraintLayout constraintRoot = rootView.findViewById(id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.icon_contract;
      SelectableRoundedImageView iconContract = rootView.findViewById(id);
      if (iconContract == null) {
        break missingId;
      }

      id = R.id.icon_contract_expired;
      ImageView iconContractExpired = rootView.findViewById(id);
      if (iconContractExpired == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_contract_no;
      TextView tvContractNo = rootView.findViewById(id);
      if (tvContractNo == null) {
        break missingId;
      }

      id = R.id.tv_contract_status;
      TextView tvContractStatus = rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tv_contract_time;
      TextView tvContractTime = rootView.findViewById(id);
      if (tvContractTime == null) {
        break missingId;
      }

      id = R.id.tv_contract_title;
      TextView tvContractTitle = rootView.findViewById(id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = R.id.tv_re_sign;
      TextView tvReSign = rootView.findViewById(id);
      if (tvReSign == null) {
        break missingId;
      }

      id = R.id.tv_renew_contract;
      TextView tvRenewContract = rootView.findViewById(id);
      if (tvRenewContract == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextView tvSigned = rootView.findViewById(id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tv_type_change;
      TextView tvTypeChange = rootView.findViewById(id);
      if (tvTypeChange == null) {
        break missingId;
      }

      // Built only when all thirteen views exist. The cast needs the layout's root element to be a
      // RelativeLayout.
      return new DsContractSignedItemBinding((RelativeLayout) rootView, constraintRoot, iconContract,
          iconContractExpired, lineView, llTime, tvContractNo, tvContractStatus, tvContractTime,
          tvContractTitle, tvReSign, tvRenewContract, tvSigned, tvTypeChange);
    }
    // Converts the failing ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
