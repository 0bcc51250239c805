/*
 * Binds the partner_item_bankcard layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up six child views by id and stops at the first one it
 * cannot find. When all six are found, bind stores them with the root through the private
 * constructor. Callers then read the public final fields instead of searching the tree, and none
 * of the fields change after construction.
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

import com.dalberex.ssds.ui.ds.R;

public final class PartnerItemBankcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivUnSelected;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvUnBind;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the whole life of the binding.
   */
  private PartnerItemBankcardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull ImageView ivUnSelected, @NonNull TextView tvBankName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardType, @NonNull TextView tvUnBind) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.ivUnSelected = ivUnSelected;
    this.tvBankName = tvBankName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvUnBind = tvUnBind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the layout is inflated without a parent's layout
   * params and left detached.
   */
  @NonNull
  public static PartnerItemBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerItemBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent
    // instead of the inflated root. bind needs the inflated root so it can cast it to
    // RelativeLayout. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.partner_item_bankcard, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerItemBankcardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivUnSelected;
      ImageView ivUnSelected = (ImageView) rootView.findViewById(id);
      if (ivUnSelected == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = (TextView) rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = (TextView) rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvUnBind;
      TextView tvUnBind = (TextView) rootView.findViewById(id);
      if (tvUnBind == null) {
        break missingId;
      }

      return new PartnerItemBankcardBinding((RelativeLayout) rootView, ivSelected, ivUnSelected,
          tvBankName, tvCardNumber, tvCardType, tvUnBind);
    }
    // getResourceName returns the package:id/name form. If only tvCardType is absent, the message
    // ends in id/tvCardType. Because the block exits at the first absence, only one id is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
