/*
 * Gives typed access to the views of the activity_enterprise_certification layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind finds six
 * children by id in a set order, wraps the tool_bar view in a CommonToolBarBinding, and throws on
 * the first id it cannot find. The resulting fields are final and stay tied to the tree they were
 * bound from.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityEnterpriseCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llEnterpriseCertification;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final CustomTextView tvEnterpriseCertification;

  private ActivityEnterpriseCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llEnterpriseCertification,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CommonToolBarBinding toolBar,
      @NonNull CustomTextView tvEnterpriseCertification) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llEnterpriseCertification = llEnterpriseCertification;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
    this.tvEnterpriseCertification = tvEnterpriseCertification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only shapes the root's layout params during inflation. The root is
   * attached with addView afterwards, so the view passed to bind stays the layout root rather than
   * becoming parent.
   */
  @NonNull
  public static ActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enterprise_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup runs through emptyView, ll_enterprise_certification, recycler, swipe_refresh, tool_bar,
   * then tv_enterprise_certification. findViewById also matches rootView itself, and each view it
   * finds must be of the declared local type, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityEnterpriseCertificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_certification;
      LinearLayout llEnterpriseCertification = rootView.findViewById(id);
      if (llEnterpriseCertification == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_enterprise_certification;
      CustomTextView tvEnterpriseCertification = rootView.findViewById(id);
      if (tvEnterpriseCertification == null) {
        break missingId;
      }

      // The cast assumes the layout's outer view is a ConstraintLayout; passing any other kind of
      // view fails here even when every id was found.
      return new ActivityEnterpriseCertificationBinding((ConstraintLayout) rootView, emptyView,
          llEnterpriseCertification, recycler, swipeRefresh, binding_toolBar,
          tvEnterpriseCertification);
    }
    // For example, a tree with no recycler id stops after ll_enterprise_certification, and the
    // message names recycler alone, whatever else is missing later in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
