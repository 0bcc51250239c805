/*
 * Wraps the inflated ds_enterprise_certification_item layout and holds direct references to its
 * fourteen child views, so callers read fields instead of calling findViewById. Both inflate
 * methods build the view tree and then pass it to bind. bind looks up every child by id, checks
 * each one and only then calls the private constructor. A binding therefore exists only when every
 * listed view was found; a layout missing any of them makes bind throw instead of returning a
 * partial object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every child field is
 * final and set once by the constructor.
 */
public final class DsEnterpriseCertificationItemBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the view it is given to that type
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final LinearLayout llManagement;

  @NonNull
  public final TextView tvAffiliateManagement;

  @NonNull
  public final TextView tvCertificationTime;

  @NonNull
  public final TextView tvCertifier;

  @NonNull
  public final TextView tvContractCoding;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final TextView tvCreditCode;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so bind is the only way to create an instance; it stores the arguments as given and
   * relies on bind having already rejected nulls.
   */
  private DsEnterpriseCertificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivAbout, @NonNull View lineView,
      @NonNull View lineView2, @NonNull LinearLayout llManagement,
      @NonNull TextView tvAffiliateManagement, @NonNull TextView tvCertificationTime,
      @NonNull TextView tvCertifier, @NonNull TextView tvContractCoding,
      @NonNull TextView tvContractStatus, @NonNull TextView tvContractTitle,
      @NonNull TextView tvCreditCode, @NonNull TextView tvDelete, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAbout = ivAbout;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.llManagement = llManagement;
    this.tvAffiliateManagement = tvAffiliateManagement;
    this.tvCertificationTime = tvCertificationTime;
    this.tvCertifier = tvCertifier;
    this.tvContractCoding = tvContractCoding;
    this.tvContractStatus = tvContractStatus;
    this.tvContractTitle = tvContractTitle;
    this.tvCreditCode = tvCreditCode;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsEnterpriseCertificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to be resolved
    // against and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsEnterpriseCertificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot is false, so the returned view is the layout root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.ds_enterprise_certification_item, parent, false);
    // Attaching is done here by hand instead; this branch calls addView on parent, so a true flag
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only one made by the inflate methods
   * here; the lookups search rootView and its descendants.
   */
  @NonNull
  public static DsEnterpriseCertificationItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported.
    int id;
    missingId:
    {
      // id is set before each lookup so that, when a break leaves the block, it names the view
      // that was not found. Checks run in field order, so if both iv_about and tv_desc were
      // absent, only iv_about would be reported.
      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.ll_management;
      LinearLayout llManagement = rootView.findViewById(id);
      if (llManagement == null) {
        break missingId;
      }

      id = R.id.tv_affiliate_management;
      TextView tvAffiliateManagement = rootView.findViewById(id);
      if (tvAffiliateManagement == null) {
        break missingId;
      }

      id = R.id.tv_certification_time;
      TextView tvCertificationTime = rootView.findViewById(id);
      if (tvCertificationTime == null) {
        break missingId;
      }

      id = R.id.tv_certifier;
      TextView tvCertifier = rootView.findViewById(id);
      if (tvCertifier == null) {
        break missingId;
      }

      id = R.id.tv_contract_coding;
      TextView tvContractCoding = rootView.findViewById(id);
      if (tvContractCoding == null) {
        break missingId;
      }

      id = R.id.tv_contract_status;
      TextView tvContractStatus = rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tv_contract_title;
      TextView tvContractTitle = rootView.findViewById(id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = R.id.tv_credit_code;
      TextView tvCreditCode = rootView.findViewById(id);
      if (tvCreditCode == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DsEnterpriseCertificationItemBinding((ConstraintLayout) rootView, clContent,
          ivAbout, lineView, lineView2, llManagement, tvAffiliateManagement, tvCertificationTime,
          tvCertifier, tvContractCoding, tvContractStatus, tvContractTitle, tvCreditCode, tvDelete,
          tvDesc);
    }
    // Turns the numeric id into its resource name for the message; a missing tv_certifier, for
    // example, yields a name of the form package:id/tv_certifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
