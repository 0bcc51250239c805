/*
 * Builds and holds typed references to the views of the unbind-details layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and pass its root to bind. bind looks
 * up each required child by ID and throws before any instance exists, so a binding is only created
 * when every field can be set.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityUnbindDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvConfirmUnbind;

  @NonNull
  public final MyWebView webView;

  /**
   * Private, so that only bind creates instances, and only after every lookup has succeeded.
   */
  private DsActivityUnbindDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvConfirmUnbind, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.tvConfirmUnbind = tvConfirmUnbind;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityUnbindDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityUnbindDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. A non-null
    // parent still lets the root's layout attributes become LayoutParams. Attaching is done
    // separately below, so attachToParent set to true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.ds_activity_unbind_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityUnbindDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_confirm_unbind;
      CustomTextView tvConfirmUnbind = rootView.findViewById(id);
      if (tvConfirmUnbind == null) {
        break missingId;
      }

      id = R.id.web_view;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DsActivityUnbindDetailsBinding((LinearLayout) rootView, tvConfirmUnbind, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
