/*
 * Binds the partner_add_bandcard layout, a LinearLayout root holding input fields, a header bar
 * with two images and a title, and a sumbit TextView, into one object with typed fields. inflate
 * creates the tree, optionally attaches it, and calls bind. bind looks up all ten children in ID
 * order. bind returns a binding only after every lookup succeeds, and otherwise throws with the
 * resource name of the first missing ID. The binding stores views only; reading input text and
 * handling clicks are left to callers.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class PartnerAddBandcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not EditText, so callers get only TextView methods from this field. The
   * TextView cast in bind accepts an EditText as well as a plain TextView.
   */
  @NonNull
  public final TextView etBankName;

  /**
   * etCardNumber, etName, etPhone and etWebsite are cast to EditText. A plain TextView under any
   * of these IDs throws ClassCastException in bind.
   */
  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etWebsite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Uses the ID name sumbit as written. The field, the R.id reference and the layout ID must
   * match.
   */
  @NonNull
  public final TextView sumbit;

  @NonNull
  public final TextView tvTopName;

  private PartnerAddBandcardBinding(@NonNull LinearLayout rootView, @NonNull TextView etBankName,
      @NonNull EditText etCardNumber, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etWebsite, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull RelativeLayout rlTop, @NonNull TextView sumbit, @NonNull TextView tvTopName) {
    this.rootView = rootView;
    this.etBankName = etBankName;
    this.etCardNumber = etCardNumber;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etWebsite = etWebsite;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlTop = rlTop;
    this.sumbit = sumbit;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerAddBandcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerAddBandcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflation so that bind receives the LinearLayout root, whose
    // type the final cast requires. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.partner_add_bandcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerAddBandcardBinding bind(@NonNull View rootView) {
    int id;
    // Break target for all ten checks. Each check sets id first, so the exception below reports
    // exactly the first ID that was absent.
    missingId: {
      id = R.id.etBankName;
      TextView etBankName = (TextView) rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = (EditText) rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      EditText etWebsite = (EditText) rootView.findViewById(id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // ivShare is required like every other child. A layout without it fails binding even if the
      // screen never uses it.
      id = R.id.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sumbit;
      TextView sumbit = (TextView) rootView.findViewById(id);
      if (sumbit == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = (TextView) rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. Reaching this line guarantees that every
      // argument is non-null.
      return new PartnerAddBandcardBinding((LinearLayout) rootView, etBankName, etCardNumber,
          etName, etPhone, etWebsite, ivBack, ivShare, rlTop, sumbit, tvTopName);
    }
    // Builds the message from the failed ID's package:type/entry name. A missing tvTopName, for
    // example, yields a message ending in "id/tvTopName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
