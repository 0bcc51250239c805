/*
 * Wraps the activity_merchandise_details layout, exposing its toolbar, bottom bar, labels, divider
 * and pager as final fields. Either inflate overload builds the tree and passes its root to bind.
 * bind looks up thirteen required children in a fixed order and stops at the first one that is
 * absent. The result is all-or-nothing: a returned instance has every field set, otherwise a
 * NullPointerException names the missing id.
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

import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityMerchandiseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvHasEnded;

  @NonNull
  public final TextView tvHistoryFormed;

  @NonNull
  public final TextView tvSeparateBuy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuxedoImmediately;

  @NonNull
  public final View viewLines;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityMerchandiseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCollect,
      @NonNull TextView tvCustomerService, @NonNull TextView tvHasEnded,
      @NonNull TextView tvHistoryFormed, @NonNull TextView tvSeparateBuy, @NonNull TextView tvTitle,
      @NonNull TextView tvTuxedoImmediately, @NonNull View viewLines,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.tvCollect = tvCollect;
    this.tvCustomerService = tvCustomerService;
    this.tvHasEnded = tvHasEnded;
    this.tvHistoryFormed = tvHistoryFormed;
    this.tvSeparateBuy = tvSeparateBuy;
    this.tvTitle = tvTitle;
    this.tvTuxedoImmediately = tvTuxedoImmediately;
    this.viewLines = viewLines;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchandiseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller must add getRoot() to a
    // container or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchandiseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the inflated ConstraintLayout and never the
    // parent, which keeps the later cast in bind valid. Attaching happens explicitly, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merchandise_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchandiseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_tool_bar;
      // findViewById searches rootView and all its descendants, so each required view may sit at
      // any depth. If an id occurs more than once, only one match is bound.
      ConstraintLayout clToolBar = rootView.findViewById(id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_has_ended;
      TextView tvHasEnded = rootView.findViewById(id);
      if (tvHasEnded == null) {
        break missingId;
      }

      id = R.id.tv_history_formed;
      TextView tvHistoryFormed = rootView.findViewById(id);
      if (tvHistoryFormed == null) {
        break missingId;
      }

      id = R.id.tv_separate_buy;
      TextView tvSeparateBuy = rootView.findViewById(id);
      if (tvSeparateBuy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tuxedo_immediately;
      TextView tvTuxedoImmediately = rootView.findViewById(id);
      if (tvTuxedoImmediately == null) {
        break missingId;
      }

      id = R.id.view_lines;
      // Declared as plain View, so any widget carrying view_lines passes this check.
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result of findViewById is cast to the variable's type. A view with this id that is not
      // a HackyViewPager throws ClassCastException instead of breaking out to the missing-id path.
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root requires the bound tree's top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown after every lookup has already succeeded.
      return new ActivityMerchandiseDetailsBinding((ConstraintLayout) rootView, clToolBar, ivBack,
          ivShare, llBottom, tvCollect, tvCustomerService, tvHasEnded, tvHistoryFormed,
          tvSeparateBuy, tvTitle, tvTuxedoImmediately, viewLines, viewPager);
    }
    // Because lookups stop at the first failure, a tree missing both tv_collect and tvTitle
    // reports only tv_collect. tvTitle is never looked up, and the message carries the resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a resource exception is thrown, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
