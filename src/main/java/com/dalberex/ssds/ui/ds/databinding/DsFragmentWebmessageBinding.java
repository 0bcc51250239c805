/*
 * Binds the ds_fragment_webmessage layout: a RelativeLayout root containing a WebView, a title, a
 * top bar, an EmptyView and two PullRefreshLayouts. inflate builds the tree and delegates to bind,
 * which checks the six required children in order. bind either returns a binding with every field
 * set or throws a NullPointerException naming the first missing ID.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsFragmentWebmessageBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's root must be that class or the
   * cast throws.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyview;

  /**
   * Two separate PullRefreshLayouts from com.baoyz.widget are bound, and bind treats both as
   * required. A layout that keeps only one of them fails at the missing lookup.
   */
  @NonNull
  public final PullRefreshLayout pullemptyweb;

  @NonNull
  public final PullRefreshLayout pullweb;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvMessage;

  private DsFragmentWebmessageBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyview, @NonNull PullRefreshLayout pullemptyweb,
      @NonNull PullRefreshLayout pullweb, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvTitle, @NonNull WebView wvMessage) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.pullemptyweb = pullemptyweb;
    this.pullweb = pullweb;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
    this.wvMessage = wvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentWebmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentWebmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams, while attaching is done separately below.
    // attachToParent true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.ds_fragment_webmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentWebmessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // The lookup order, from emptyview through wvMessage, decides which ID the error reports when
    // more than one is absent.
    missingId: {
      id = R.id.emptyview;
      EmptyView emptyview = rootView.findViewById(id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.pullemptyweb;
      PullRefreshLayout pullemptyweb = rootView.findViewById(id);
      if (pullemptyweb == null) {
        break missingId;
      }

      id = R.id.pullweb;
      PullRefreshLayout pullweb = rootView.findViewById(id);
      if (pullweb == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvMessage;
      WebView wvMessage = rootView.findViewById(id);
      if (wvMessage == null) {
        break missingId;
      }

      // All six children were found. Their fields are fixed from here, so swapping the WebView
      // later means building a new binding.
      return new DsFragmentWebmessageBinding((RelativeLayout) rootView, emptyview, pullemptyweb,
          pullweb, rlTop, tvTitle, wvMessage);
    }
    // Resolves the last attempted ID to its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
