/*
 * Collects the views of the contract-display layout: a toolbar row with back, close and title, a
 * web view with its progress bar and an empty view, and confirm and cancel actions. inflate builds
 * the tree from the layout and passes its root to bind. bind resolves ten children by ID in order
 * and either constructs the holder or throws with the name of the first missing ID. All fields are
 * final and set once, so a binding always refers to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityContractShowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so that must be the layout's
   * top element or the last step fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyViewOffline;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ProgressBar pbWebOffline;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvCancelContract;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyWebView webOffline;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private ActivityContractShowBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyViewOffline, @NonNull ImageView iconClose, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLayout, @NonNull ProgressBar pbWebOffline,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvCancelContract,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull MyWebView webOffline) {
    this.rootView = rootView;
    this.emptyViewOffline = emptyViewOffline;
    this.iconClose = iconClose;
    this.ivBack = ivBack;
    this.llLayout = llLayout;
    this.pbWebOffline = pbWebOffline;
    this.rlToolbar = rlToolbar;
    this.tvCancelContract = tvCancelContract;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.webOffline = webOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build the root's layout params during inflation.
   * The root is attached afterwards by addView, and only if attachToParent is true.
   */
  @NonNull
  public static ActivityContractShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of the block skips the return and falls to the throw below, with id left at the
    // last ID tried; that is why each ID is assigned before its lookup.
    missingId: {
      id = R.id.empty_view_offline;
      EmptyView emptyViewOffline = (EmptyView) rootView.findViewById(id);
      if (emptyViewOffline == null) {
        break missingId;
      }

      // The same icon_close ID is used in the confirm-payment layout; this causes no clash because
      // the lookup searches only within rootView.
      id = R.id.icon_close;
      ImageView iconClose = (ImageView) rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.pb_web_offline;
      ProgressBar pbWebOffline = (ProgressBar) rootView.findViewById(id);
      if (pbWebOffline == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = (RelativeLayout) rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_contract;
      TextView tvCancelContract = (TextView) rootView.findViewById(id);
      if (tvCancelContract == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_offline;
      MyWebView webOffline = (MyWebView) rootView.findViewById(id);
      if (webOffline == null) {
        break missingId;
      }

      return new ActivityContractShowBinding((RelativeLayout) rootView, emptyViewOffline, iconClose,
          ivBack, llLayout, pbWebOffline, rlToolbar, tvCancelContract, tvConfirm, tvTitle,
          webOffline);
    }
    // For example, if web_offline is the only absent view, the nine lookups before it succeed and
    // the message names web_offline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
