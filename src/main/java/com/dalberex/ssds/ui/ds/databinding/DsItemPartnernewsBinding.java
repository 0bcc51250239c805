/*
 * Wraps one inflated ds_item_partnernews layout and keeps direct references to its
 * RoundRectImageView, its share ImageView and its title TextView. Callers get an instance from
 * either inflate overload or from bind on an existing view. Both inflate paths end in bind, which
 * looks up each child once, so later code reads fields instead of searching the tree. The private
 * constructor is reached only from bind, so every instance has all three views present.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemPartnernewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivBaiWenImg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvBaiWenTitle;

  private DsItemPartnernewsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivBaiWenImg, @NonNull ImageView ivShare,
      @NonNull TextView tvBaiWenTitle) {
    this.rootView = rootView;
    this.ivBaiWenImg = ivBaiWenImg;
    this.ivShare = ivShare;
    this.tvBaiWenTitle = tvBaiWenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPartnernewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPartnernewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it. Attaching is left
    // false here and done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ds_item_partnernews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPartnernewsBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Views are looked up in field order, and the first absent one stops the search. The exception
    // then names that view even if later views are also missing.
    missingId: {
      id = R.id.ivBaiWenImg;
      RoundRectImageView ivBaiWenImg = rootView.findViewById(id);
      if (ivBaiWenImg == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvBaiWenTitle;
      TextView tvBaiWenTitle = rootView.findViewById(id);
      if (tvBaiWenTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DsItemPartnernewsBinding((LinearLayout) rootView, ivBaiWenImg, ivShare,
          tvBaiWenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
