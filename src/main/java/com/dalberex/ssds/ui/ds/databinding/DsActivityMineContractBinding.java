/*
 * Collects typed references to nine views of a layout under a ConstraintLayout root, among them a
 * TabLayout and a HackyViewPager. inflate creates the view tree and passes its root to bind. bind
 * resolves each ID in a fixed order and fails on the first absent view. Because every field is
 * final and set only by the private constructor, an instance either holds all nine views or does
 * not exist.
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

import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

public final class DsActivityMineContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconContractManagement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMethodGreatly;

  @NonNull
  public final LinearLayout llMethod;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * TabLayout from the Material library; it is only held here, and nothing in this class links it
   * to viewPager.
   */
  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found under the viewPager ID and cast to HackyViewPager, so any other view class under that ID
   * fails the cast in bind.
   */
  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private; bind is the only caller and passes values it has already checked for null.
   */
  private DsActivityMineContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconClose, @NonNull ImageView iconContractManagement,
      @NonNull ImageView ivBack, @NonNull ImageView ivMethodGreatly,
      @NonNull LinearLayout llMethod, @NonNull RelativeLayout rlToolbar,
      @NonNull TabLayout tabType, @NonNull TextView tvTitle, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.iconContractManagement = iconContractManagement;
    this.ivBack = ivBack;
    this.ivMethodGreatly = ivMethodGreatly;
    this.llMethod = llMethod;
    this.rlToolbar = rlToolbar;
    this.tabType = tabType;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityMineContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityMineContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return this layout's own root instead of parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.ds_activity_mine_contract, parent, false);
    // This branch calls parent.addView, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityMineContractBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run top to bottom, and the first null breaks out with id naming that view;
    // for example, if only ivBack and tvTitle were absent, the exception reports ivBack.
    missingId: {
      id = R.id.icon_close;
      ImageView iconClose = (ImageView) rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_contract_management;
      ImageView iconContractManagement = (ImageView) rootView.findViewById(id);
      if (iconContractManagement == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_method_greatly;
      ImageView ivMethodGreatly = (ImageView) rootView.findViewById(id);
      if (ivMethodGreatly == null) {
        break missingId;
      }

      id = R.id.ll_method;
      LinearLayout llMethod = (LinearLayout) rootView.findViewById(id);
      if (llMethod == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = (RelativeLayout) rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tabType;
      TabLayout tabType = (TabLayout) rootView.findViewById(id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = (HackyViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine views were found; rootView must be a ConstraintLayout for this
      // cast to succeed.
      return new DsActivityMineContractBinding((ConstraintLayout) rootView, iconClose,
          iconContractManagement, ivBack, ivMethodGreatly, llMethod, rlToolbar, tabType, tvTitle,
          viewPager);
    }
    // The id left by the break is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
