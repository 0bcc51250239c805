/*
 * Binds twelve views of the ds_activity_partner_earning_type layout, whose root is a
 * RelativeLayout, into typed public fields. Both inflate overloads end in bind, which looks up
 * each id in alphabetical field order, stops at the first null result and throws a
 * NullPointerException carrying that id's resource name. Only when all twelve lookups succeed does
 * it call the private constructor, so every field of a returned binding is non-null and points
 * into the same view tree as getRoot.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.ShadowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityPartnerEarningTypeBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot returns it typed as RelativeLayout so callers get that type
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPartnerProgress;

  @NonNull
  public final LinearLayout llDataLevel;

  @NonNull
  public final ProgressBar pbPartner;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlProgressTag;

  @NonNull
  public final RecyclerView rvEarningType;

  /**
   * ShadowLayout comes from the common widget package; this binding only finds and stores it.
   */
  @NonNull
  public final ShadowLayout slPartner;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDataLevelDesc;

  @NonNull
  public final TextView tvProgressLeft;

  @NonNull
  public final TextView tvProgressRight;

  @NonNull
  public final TextView tvUpgradeDesc;

  /**
   * Private so that instances come only from bind, after all twelve views have passed the null
   * check.
   */
  private DsActivityPartnerEarningTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPartnerProgress, @NonNull LinearLayout llDataLevel,
      @NonNull ProgressBar pbPartner, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlProgressTag, @NonNull RecyclerView rvEarningType,
      @NonNull ShadowLayout slPartner, @NonNull TextView tvConfirm,
      @NonNull TextView tvDataLevelDesc, @NonNull TextView tvProgressLeft,
      @NonNull TextView tvProgressRight, @NonNull TextView tvUpgradeDesc) {
    this.rootView = rootView;
    this.ivPartnerProgress = ivPartnerProgress;
    this.llDataLevel = llDataLevel;
    this.pbPartner = pbPartner;
    this.rlProgress = rlProgress;
    this.rlProgressTag = rlProgressTag;
    this.rvEarningType = rvEarningType;
    this.slPartner = slPartner;
    this.tvConfirm = tvConfirm;
    this.tvDataLevelDesc = tvDataLevelDesc;
    this.tvProgressLeft = tvProgressLeft;
    this.tvProgressRight = tvProgressRight;
    this.tvUpgradeDesc = tvUpgradeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityPartnerEarningTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root is in no view hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityPartnerEarningTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root itself rather than
    // the parent, and that root is what bind needs as its argument.
    View root = inflater.inflate(R.layout.ds_activity_partner_earning_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityPartnerEarningTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Checks run in the order listed and the first failure wins, so if both pbPartner and
    // tvConfirm were missing, the error would name pbPartner only.
    missingId: {
      id = R.id.ivPartnerProgress;
      ImageView ivPartnerProgress = rootView.findViewById(id);
      if (ivPartnerProgress == null) {
        break missingId;
      }

      id = R.id.llDataLevel;
      LinearLayout llDataLevel = rootView.findViewById(id);
      if (llDataLevel == null) {
        break missingId;
      }

      id = R.id.pbPartner;
      ProgressBar pbPartner = rootView.findViewById(id);
      if (pbPartner == null) {
        break missingId;
      }

      // rlProgress and rlProgressTag are separate ids, and each must be present on its own for
      // bind to succeed.
      id = R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlProgressTag;
      RelativeLayout rlProgressTag = rootView.findViewById(id);
      if (rlProgressTag == null) {
        break missingId;
      }

      id = R.id.rvEarningType;
      RecyclerView rvEarningType = rootView.findViewById(id);
      if (rvEarningType == null) {
        break missingId;
      }

      id = R.id.slPartner;
      ShadowLayout slPartner = rootView.findViewById(id);
      if (slPartner == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDataLevelDesc;
      TextView tvDataLevelDesc = rootView.findViewById(id);
      if (tvDataLevelDesc == null) {
        break missingId;
      }

      id = R.id.tvProgressLeft;
      TextView tvProgressLeft = rootView.findViewById(id);
      if (tvProgressLeft == null) {
        break missingId;
      }

      id = R.id.tvProgressRight;
      TextView tvProgressRight = rootView.findViewById(id);
      if (tvProgressRight == null) {
        break missingId;
      }

      id = R.id.tvUpgradeDesc;
      TextView tvUpgradeDesc = rootView.findViewById(id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; a different root type
      // fails with ClassCastException even after all lookups pass.
      return new DsActivityPartnerEarningTypeBinding((RelativeLayout) rootView, ivPartnerProgress,
          llDataLevel, pbPartner, rlProgress, rlProgressTag, rvEarningType, slPartner, tvConfirm,
          tvDataLevelDesc, tvProgressLeft, tvProgressRight, tvUpgradeDesc);
    }
    // Reached only by a break from the block above, with id left at the value of the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
