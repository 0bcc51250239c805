/*
 * Binds the views of the ds_activity_address_logistics layout to typed public fields, so screen
 * code reaches each one without repeated lookups. Both inflate methods inflate the layout and pass
 * its root to bind; a caller holding an inflated root can call bind directly. bind searches for
 * seventeen required ids in a fixed order and constructs the binding only if all are present. A
 * missing id ends the search with a NullPointerException naming that id, so no partially filled
 * binding is ever returned.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

/**
 * 地址物流
 */
public final class DsActivityAddressLogisticsBinding implements ViewBinding {

  /**
   * Root of the layout, reachable only through getRoot. Every public field below is a descendant
   * of it, or the root itself if an id sits on the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout llInDistribution;

  @NonNull
  public final RadioButton rbLogisticsDelivery;

  @NonNull
  public final RadioButton rbSinceLift;

  /**
   * The group and its two buttons are looked up separately by id, and each lookup must succeed on
   * its own for bind to return.
   */
  @NonNull
  public final RadioGroup rgDelivery;

  @NonNull
  public final RelativeLayout rlSelectAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvConfirmModification;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvDistributionTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLines;

  /**
   * Private, so instances come only from bind. That is what guarantees every field is non-null.
   */
  private DsActivityAddressLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView ivAddress, @NonNull ImageView ivRight,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout llInDistribution,
      @NonNull RadioButton rbLogisticsDelivery, @NonNull RadioButton rbSinceLift,
      @NonNull RadioGroup rgDelivery, @NonNull RelativeLayout rlSelectAddress,
      @NonNull TextView tvAddressName, @NonNull TextView tvConfirmModification,
      @NonNull TextView tvContactPhone, @NonNull TextView tvDistributionTip,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.ivAddress = ivAddress;
    this.ivRight = ivRight;
    this.layoutAddress = layoutAddress;
    this.llInDistribution = llInDistribution;
    this.rbLogisticsDelivery = rbLogisticsDelivery;
    this.rbSinceLift = rbSinceLift;
    this.rgDelivery = rgDelivery;
    this.rlSelectAddress = rlSelectAddress;
    this.tvAddressName = tvAddressName;
    this.tvConfirmModification = tvConfirmModification;
    this.tvContactPhone = tvContactPhone;
    this.tvDistributionTip = tvDistributionTip;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityAddressLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's declared layout params are not
    // resolved against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityAddressLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because passing true would make inflate return
    // the parent instead of the layout root that bind needs. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.ds_activity_address_logistics, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityAddressLogisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id left at the
    // failing id. For example, if icon_back, iv_address and iv_right are found but layout_address
    // is missing, id equals R.id.layout_address, and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.ll_in_distribution;
      LinearLayout llInDistribution = rootView.findViewById(id);
      if (llInDistribution == null) {
        break missingId;
      }

      id = R.id.rb_logistics_delivery;
      RadioButton rbLogisticsDelivery = rootView.findViewById(id);
      if (rbLogisticsDelivery == null) {
        break missingId;
      }

      id = R.id.rb_since_lift;
      RadioButton rbSinceLift = rootView.findViewById(id);
      if (rbSinceLift == null) {
        break missingId;
      }

      id = R.id.rg_delivery;
      RadioGroup rgDelivery = rootView.findViewById(id);
      if (rgDelivery == null) {
        break missingId;
      }

      id = R.id.rl_select_address;
      RelativeLayout rlSelectAddress = rootView.findViewById(id);
      if (rlSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_confirm_modification;
      TextView tvConfirmModification = rootView.findViewById(id);
      if (tvConfirmModification == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_distribution_tip;
      TextView tvDistributionTip = rootView.findViewById(id);
      if (tvDistributionTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a LinearLayout. A root of another
      // type raises ClassCastException here, after all lookups have passed.
      return new DsActivityAddressLogisticsBinding((LinearLayout) rootView, iconBack, ivAddress,
          ivRight, layoutAddress, llInDistribution, rbLogisticsDelivery, rbSinceLift, rgDelivery,
          rlSelectAddress, tvAddressName, tvConfirmModification, tvContactPhone, tvDistributionTip,
          tvName, tvPhone, tvTitle, viewLines);
    }
    // getResourceName turns the int id into its package-qualified name, so the thrown message
    // identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
