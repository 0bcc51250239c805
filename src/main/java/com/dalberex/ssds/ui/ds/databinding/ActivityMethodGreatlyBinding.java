/*
 * Holds typed references to the thirteen required children of the activity_method_greatly layout,
 * whose root is a RelativeLayout. The inflate overloads build the tree from that layout and hand
 * its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up each
 * child by id and passes the found views to the private constructor. A binding is therefore never
 * built with a missing view, and its final fields stay tied to the one tree it was built from.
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

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityMethodGreatlyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind takes it from the caller's view instead of from
   * an id lookup, so it is the tree every other field was found in.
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
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbWebOffline;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final CustomTextView tvDownloadFile;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final CustomTextView tvTerminateContract;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyWebView webOffline;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMethodGreatlyBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyViewOffline, @NonNull ImageView iconClose, @NonNull ImageView ivBack,
      @NonNull LinearLayout layout, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar pbWebOffline, @NonNull RelativeLayout rlToolbar,
      @NonNull CustomTextView tvDownloadFile, @NonNull TextView tvFunction,
      @NonNull TextView tvLoading, @NonNull CustomTextView tvTerminateContract,
      @NonNull TextView tvTitle, @NonNull MyWebView webOffline) {
    this.rootView = rootView;
    this.emptyViewOffline = emptyViewOffline;
    this.iconClose = iconClose;
    this.ivBack = ivBack;
    this.layout = layout;
    this.llLoading = llLoading;
    this.pbWebOffline = pbWebOffline;
    this.rlToolbar = rlToolbar;
    this.tvDownloadFile = tvDownloadFile;
    this.tvFunction = tvFunction;
    this.tvLoading = tvLoading;
    this.tvTerminateContract = tvTerminateContract;
    this.tvTitle = tvTitle;
    this.webOffline = webOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and the caller has to
   * attach getRoot() itself.
   */
  @NonNull
  public static ActivityMethodGreatlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMethodGreatlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while a non-null parent still lets LayoutInflater give the root matching layout params;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_method_greatly, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMethodGreatlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order and id is overwritten before each one, so if both
      // icon_close and tvTitle were absent, the exception would name only icon_close.
      id = R.id.empty_view_offline;
      // findViewById searches the whole tree under rootView, so a matching view nested at any
      // depth is accepted.
      EmptyView emptyViewOffline = (EmptyView) rootView.findViewById(id);
      if (emptyViewOffline == null) {
        break missingId;
      }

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

      id = R.id.layout;
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
      if (llLoading == null) {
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

      id = R.id.tv_download_file;
      CustomTextView tvDownloadFile = (CustomTextView) rootView.findViewById(id);
      if (tvDownloadFile == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      TextView tvFunction = (TextView) rootView.findViewById(id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_terminate_contract;
      CustomTextView tvTerminateContract = (CustomTextView) rootView.findViewById(id);
      if (tvTerminateContract == null) {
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

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new ActivityMethodGreatlyBinding((RelativeLayout) rootView, emptyViewOffline, iconClose,
          ivBack, layout2, llLoading, pbWebOffline, rlToolbar, tvDownloadFile, tvFunction,
          tvLoading, tvTerminateContract, tvTitle, webOffline);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message reads, for example, ...:id/tv_loading rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
