/*
 * Gives typed access to the twelve views of the activity_address_update layout: four EditTexts, a
 * Switch, a RelativeLayout and six TextViews. inflate builds the layout and hands its root to
 * bind. bind looks each view up by ID in a fixed order and returns a binding only when all are
 * found; otherwise it throws. The fields are final and set only by the private constructor, which
 * bind reaches only after every lookup has succeeded, so a built binding never holds a null view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityAddressUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddressDetailed;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final RelativeLayout rlPostCode;

  @NonNull
  public final Switch swDefault;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeleteShippingAddress;

  @NonNull
  public final TextView tvPhoneAreaCode;

  @NonNull
  public final TextView tvPostCode;

  @NonNull
  public final TextView tvSaveUser;

  @NonNull
  public final TextView tvSelAddress;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check there.
   */
  private ActivityAddressUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddressDetailed, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etPostCode, @NonNull RelativeLayout rlPostCode, @NonNull Switch swDefault,
      @NonNull TextView tvAddress, @NonNull TextView tvDeleteShippingAddress,
      @NonNull TextView tvPhoneAreaCode, @NonNull TextView tvPostCode, @NonNull TextView tvSaveUser,
      @NonNull TextView tvSelAddress) {
    this.rootView = rootView;
    this.etAddressDetailed = etAddressDetailed;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPostCode = etPostCode;
    this.rlPostCode = rlPostCode;
    this.swDefault = swDefault;
    this.tvAddress = tvAddress;
    this.tvDeleteShippingAddress = tvDeleteShippingAddress;
    this.tvPhoneAreaCode = tvPhoneAreaCode;
    this.tvPostCode = tvPostCode;
    this.tvSaveUser = tvSaveUser;
    this.tvSelAddress = tvSelAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and is not attached; the
   * caller has to place it.
   */
  @NonNull
  public static ActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params; attaching is left to the check below, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.activity_address_update, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the ID that failed.
    missingId: {
      id = R.id.et_address_detailed;
      EditText etAddressDetailed = rootView.findViewById(id);
      if (etAddressDetailed == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if et_name and et_phone were both absent, only et_name
      // would be reported.
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_post_code;
      EditText etPostCode = rootView.findViewById(id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.rl_post_code;
      RelativeLayout rlPostCode = rootView.findViewById(id);
      if (rlPostCode == null) {
        break missingId;
      }

      id = R.id.sw_default;
      Switch swDefault = rootView.findViewById(id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete_shipping_address;
      TextView tvDeleteShippingAddress = rootView.findViewById(id);
      if (tvDeleteShippingAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone_area_code;
      TextView tvPhoneAreaCode = rootView.findViewById(id);
      if (tvPhoneAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_post_code;
      TextView tvPostCode = rootView.findViewById(id);
      if (tvPostCode == null) {
        break missingId;
      }

      id = R.id.tv_save_user;
      TextView tvSaveUser = rootView.findViewById(id);
      if (tvSaveUser == null) {
        break missingId;
      }

      id = R.id.tv_sel_address;
      TextView tvSelAddress = rootView.findViewById(id);
      if (tvSelAddress == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twelve lookups succeed, so a root of another
      // type fails here with ClassCastException and not with the missing-view message.
      return new ActivityAddressUpdateBinding((LinearLayout) rootView, etAddressDetailed, etName,
          etPhone, etPostCode, rlPostCode, swDefault, tvAddress, tvDeleteShippingAddress,
          tvPhoneAreaCode, tvPostCode, tvSaveUser, tvSelAddress);
    }
    // getResourceName turns the numeric ID into its full resource name, in the package:id/entry
    // form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
