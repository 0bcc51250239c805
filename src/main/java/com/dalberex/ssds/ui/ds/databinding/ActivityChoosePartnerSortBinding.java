/*
 * Binds the activity_choose_partner_sort layout, giving callers typed access to a NestedGridView,
 * two LinearLayouts, two TextViews and the RelativeLayout root. bind checks five child IDs in
 * order and throws for the first absent one. rlMain is not looked up but taken from the root
 * itself, so it needs no ID check.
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

import com.dalberex.ssds.common.widget.NestedGridView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityChoosePartnerSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NestedGridView gvClass;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMain;

  /**
   * The same object as root: bind passes rootView for both, so changes through rlMain affect what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityChoosePartnerSortBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedGridView gvClass, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlMain, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.root = rootView;
    this.gvClass = gvClass;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.rlMain = rlMain;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChoosePartnerSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePartnerSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_partner_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePartnerSortBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gvClass;
      NestedGridView gvClass = (NestedGridView) rootView.findViewById(id);
      if (gvClass == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      // No findViewById and no null check here, because the root is reused; id keeps R.id.llMain,
      // which does no harm since no break can happen before id is reassigned.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView appears twice in the arguments, once cast for root and once already cast as
      // rlMain, so both require a RelativeLayout root.
      return new ActivityChoosePartnerSortBinding((RelativeLayout) rootView, gvClass, llBottom,
          llMain, rlMain, tvCancel, tvConfirm);
    }
    // If tvConfirm is the only absent child, the four checks before it pass and the message names
    // tvConfirm's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
