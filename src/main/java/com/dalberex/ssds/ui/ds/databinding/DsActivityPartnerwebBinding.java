/*
 * Binds a layout whose LinearLayout root holds two buttons, a progress bar and a web view, and
 * exposes each one as a typed final field. Creation always runs inflate, then bind, then the
 * private constructor, so every field is non-null once an instance exists.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityPartnerwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBuyNow;

  @NonNull
  public final Button btToBeNow;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final WebView webView;

  private DsActivityPartnerwebBinding(@NonNull LinearLayout rootView, @NonNull Button btBuyNow,
      @NonNull Button btToBeNow, @NonNull ProgressBar pbLoading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btBuyNow = btBuyNow;
    this.btToBeNow = btToBeNow;
    this.pbLoading = pbLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityPartnerwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityPartnerwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params are applied. The add
    // happens only in the next step, and that step needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ds_activity_partnerweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up in the order btBuyNow, btToBeNow, pbLoading, webView. For example, if
   * pbLoading is missing, both buttons are found, id is left at R.id.pbLoading, the message names
   * that id, and webView is never searched for.
   */
  @NonNull
  public static DsActivityPartnerwebBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btBuyNow;
      Button btBuyNow = rootView.findViewById(id);
      if (btBuyNow == null) {
        break missingId;
      }

      id = R.id.btToBeNow;
      Button btToBeNow = rootView.findViewById(id);
      if (btToBeNow == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all four
      // views were found.
      return new DsActivityPartnerwebBinding((LinearLayout) rootView, btBuyNow, btToBeNow,
          pbLoading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
