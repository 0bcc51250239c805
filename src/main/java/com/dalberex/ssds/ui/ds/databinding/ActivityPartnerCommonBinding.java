/*
 * Binds the R.layout.activity_partner_common tree, a RelativeLayout holding a nested toolbar
 * layout, a ProgressBar and a MyWebView. bind finds the toolbar container by R.id.layoutToolbar
 * and wraps it in its own CommonToolBarBinding through that class's bind. It then looks up
 * pbLoading and webView. The layoutToolbar field holds that nested binding, not the raw container
 * view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityPartnerCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonToolBarBinding layoutToolbar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final MyWebView webView;

  private ActivityPartnerCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolBarBinding layoutToolbar, @NonNull ProgressBar pbLoading,
      @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.pbLoading = pbLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_partner_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      // Looked up as a plain View, because it is passed straight to CommonToolBarBinding.bind and
      // is never stored itself.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs before pbLoading and webView are checked and is not wrapped in any handler, so
      // anything it throws leaves this method before those lookups happen.
      CommonToolBarBinding binding_layoutToolbar = CommonToolBarBinding.bind(layoutToolbar);

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the tree's root to be that class.
      return new ActivityPartnerCommonBinding((RelativeLayout) rootView, binding_layoutToolbar,
          pbLoading, webView);
    }
    // Example: if pbLoading is missing, id holds R.id.pbLoading here, even though
    // CommonToolBarBinding.bind has already run on the toolbar view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
