/*
 * Binds the common__tool_bar layout: a Toolbar, two TextViews, an ImageView and a plain View, each
 * looked up once and exposed as a public final field. inflate builds the view tree and delegates
 * to bind. bind can also be called directly on a root that is already inflated, such as one
 * included in another layout. Every lookup must succeed before the constructor runs, so no field
 * is ever null.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonToolBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView appToolbarContent;

  @NonNull
  public final ImageView appToolbarFunc;

  @NonNull
  public final TextView appToolbarTitle;

  @NonNull
  public final View lineBottom;

  private CommonToolBarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull TextView appToolbarContent, @NonNull ImageView appToolbarFunc,
      @NonNull TextView appToolbarTitle, @NonNull View lineBottom) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.appToolbarContent = appToolbarContent;
    this.appToolbarFunc = appToolbarFunc;
    this.appToolbarTitle = appToolbarTitle;
    this.lineBottom = lineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than View, which the covariant return of
    // ViewBinding.getRoot allows.
    return rootView;
  }

  @NonNull
  public static CommonToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to get LayoutParams. The attach is done below through addView, so this
    // method always returns the inflated root and not the parent, which LayoutInflater would
    // return if asked to attach.
    View root = inflater.inflate(R.layout.common__tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and the exception after the block
    // reports exactly that id.
    missingId: {
      id = R.id.appToolbar;
      Toolbar appToolbar = (Toolbar) rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.appToolbarContent;
      TextView appToolbarContent = (TextView) rootView.findViewById(id);
      if (appToolbarContent == null) {
        break missingId;
      }

      id = R.id.appToolbarFunc;
      ImageView appToolbarFunc = (ImageView) rootView.findViewById(id);
      if (appToolbarFunc == null) {
        break missingId;
      }

      id = R.id.appToolbarTitle;
      TextView appToolbarTitle = (TextView) rootView.findViewById(id);
      if (appToolbarTitle == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // Kept as a plain View, so no cast is made and any view type that carries line_bottom
      // satisfies it.
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root fails here with
      // ClassCastException, not with the missing-view message.
      return new CommonToolBarBinding((LinearLayout) rootView, appToolbar, appToolbarContent,
          appToolbarFunc, appToolbarTitle, lineBottom);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
