/*
 * Binds the ds_activity_share layout, whose LinearLayout root holds an ImageView, a ProgressBar, a
 * plain View and a WebView, into one object. inflate creates the views and passes them to bind,
 * which looks up all four by ID and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final View vBlur;

  @NonNull
  public final WebView webView;

  private DsActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide,
      @NonNull ProgressBar pbLoading, @NonNull View vBlur, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.pbLoading = pbLoading;
    this.vBlur = vBlur;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself rather than parent, which bind
    // needs. Here parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.ds_activity_share, parent, false);
    // If the flag is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGuide;
      ImageView ivGuide = (ImageView) rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.vBlur;
      // With no cast, this lookup accepts a view of any class under the vBlur ID. The other three
      // throw ClassCastException if their view has another type.
      View vBlur = rootView.findViewById(id);
      if (vBlur == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new DsActivityShareBinding((LinearLayout) rootView, ivGuide, pbLoading, vBlur,
          webView);
    }
    // Reached only through a break, while id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
