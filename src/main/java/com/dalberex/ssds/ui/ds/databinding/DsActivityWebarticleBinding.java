/*
 * Binds the web-article layout, whose root is a RelativeLayout, and holds twelve typed child
 * references taken from it. inflate creates the tree without attaching it unless asked to, then
 * delegates to bind. bind resolves every child ID in sequence and builds the instance only when
 * none is missing, so callers never see a partly filled binding. A missing view ends the process
 * with a NullPointerException that names the first absent ID in lookup order.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityWebarticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btToBeNow;

  @NonNull
  public final EmptyView emptyviewarticle;

  @NonNull
  public final FrameLayout flFullVideo;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar pbWebArticle;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvSuggestions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyWebView wvWebArticle;

  /**
   * Private, so instances exist only after bind has found all twelve views. Every field is
   * assigned once here and never changes afterwards.
   */
  private DsActivityWebarticleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btToBeNow, @NonNull EmptyView emptyviewarticle,
      @NonNull FrameLayout flFullVideo, @NonNull FrameLayout flWebView,
      @NonNull ImageView iconClose, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull ProgressBar pbWebArticle, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvSuggestions, @NonNull TextView tvTitle, @NonNull MyWebView wvWebArticle) {
    this.rootView = rootView;
    this.btToBeNow = btToBeNow;
    this.emptyviewarticle = emptyviewarticle;
    this.flFullVideo = flFullVideo;
    this.flWebView = flWebView;
    this.iconClose = iconClose;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pbWebArticle = pbWebArticle;
    this.rlToolbar = rlToolbar;
    this.tvSuggestions = tvSuggestions;
    this.tvTitle = tvTitle;
    this.wvWebArticle = wvWebArticle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityWebarticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is returned detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityWebarticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root. Attaching, when requested, is done by the
    // addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_activity_webarticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityWebarticleBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    // At worst all twelve lookups run, each walking the subtree under rootView, before the
    // constructor is reached. A failure at any step skips every lookup after it.
    missingId: {
      // IDs here mix camelCase and snake_case names and are used exactly as declared. If an ID is
      // removed from this layout but still declared in another layout of the module, R.id keeps
      // the constant and the code still compiles. The failure then only shows at runtime, through
      // the throw below.
      id = R.id.btToBeNow;
      TextView btToBeNow = rootView.findViewById(id);
      if (btToBeNow == null) {
        break missingId;
      }

      id = R.id.emptyviewarticle;
      EmptyView emptyviewarticle = rootView.findViewById(id);
      if (emptyviewarticle == null) {
        break missingId;
      }

      id = R.id.fl_full_video;
      FrameLayout flFullVideo = rootView.findViewById(id);
      if (flFullVideo == null) {
        break missingId;
      }

      id = R.id.fl_web_view;
      FrameLayout flWebView = rootView.findViewById(id);
      if (flWebView == null) {
        break missingId;
      }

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

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pbWebArticle;
      ProgressBar pbWebArticle = rootView.findViewById(id);
      if (pbWebArticle == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_suggestions;
      TextView tvSuggestions = rootView.findViewById(id);
      if (tvSuggestions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check: if every other view is present but this one is missing, id holds
      // R.id.wvWebArticle and the message names that entry.
      id = R.id.wvWebArticle;
      MyWebView wvWebArticle = rootView.findViewById(id);
      if (wvWebArticle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new DsActivityWebarticleBinding((RelativeLayout) rootView, btToBeNow,
          emptyviewarticle, flFullVideo, flWebView, iconClose, ivBack, ivShare, pbWebArticle,
          rlToolbar, tvSuggestions, tvTitle, wvWebArticle);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName itself
    // throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
