/*
 * Holds typed references to the views of the web-view layout under its LinearLayout root. inflate
 * creates the tree and forwards its root to bind. bind checks six child IDs in order and either
 * returns a complete binding or throws a NullPointerException naming the first ID it could not
 * find. The fields are final, so they keep pointing at the same views for the binding's lifetime.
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

import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyWebView webView;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only once all six
   * views are found.
   */
  private DsActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconClose,
      @NonNull ImageView ivBack, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvTitle, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.rlToolbar = rlToolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching. The caller receives the root with no LayoutParams from
    // a container and must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root and not parent. bind needs
    // that root for the LinearLayout cast below.
    View root = inflater.inflate(R.layout.ds_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityWebviewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    // Example: with icon_close present and ivBack missing, the second block breaks out with id
    // equal to R.id.ivBack. pbLoading and the later IDs are never looked up.
    missingId: {
      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // findViewById returns the first match it meets in the subtree. If the layout repeats an ID,
      // that first view is the one bound here.
      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DsActivityWebviewBinding((LinearLayout) rootView, iconClose, ivBack, pbLoading,
          rlToolbar, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
