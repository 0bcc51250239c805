/*
 * Builds a typed handle on the activity_web_offline layout. The inflate overloads create the view
 * tree and pass it to bind, which looks up ten required children by ID and stores them in public
 * final fields beside the RelativeLayout root. Because only bind calls the private constructor,
 * every field of a returned instance is non-null and belongs to the same tree. A layout lacking
 * any of the IDs makes bind throw a NullPointerException naming the first missing ID.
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

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityWebOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyViewOffline;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMethodGreatly;

  @NonNull
  public final LinearLayout llMethod;

  @NonNull
  public final ProgressBar pbWebOffline;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyWebView webOffline;

  private ActivityWebOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyViewOffline, @NonNull ImageView iconClose,
      @NonNull ImageView iconShare, @NonNull ImageView ivBack,
      @NonNull ImageView ivMethodGreatly, @NonNull LinearLayout llMethod,
      @NonNull ProgressBar pbWebOffline, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvTitle, @NonNull MyWebView webOffline) {
    this.rootView = rootView;
    this.emptyViewOffline = emptyViewOffline;
    this.iconClose = iconClose;
    this.iconShare = iconShare;
    this.ivBack = ivBack;
    this.ivMethodGreatly = ivMethodGreatly;
    this.llMethod = llMethod;
    this.pbWebOffline = pbWebOffline;
    this.rlToolbar = rlToolbar;
    this.tvTitle = tvTitle;
    this.webOffline = webOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build the root's
    // LayoutParams from it, while the actual add is left to the next step; the returned view stays
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_web_offline, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException, so callers that attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. Lookups run in field order and stop at the first miss, so later IDs are
    // never checked.
    missingId: {
      id = R.id.empty_view_offline;
      EmptyView emptyViewOffline = rootView.findViewById(id);
      if (emptyViewOffline == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = rootView.findViewById(id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_method_greatly;
      ImageView ivMethodGreatly = rootView.findViewById(id);
      if (ivMethodGreatly == null) {
        break missingId;
      }

      id = R.id.ll_method;
      LinearLayout llMethod = rootView.findViewById(id);
      if (llMethod == null) {
        break missingId;
      }

      id = R.id.pb_web_offline;
      ProgressBar pbWebOffline = rootView.findViewById(id);
      if (pbWebOffline == null) {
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

      id = R.id.web_offline;
      MyWebView webOffline = rootView.findViewById(id);
      if (webOffline == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so an ID may sit on the root or on any
      // descendant. This cast fails with ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new ActivityWebOfflineBinding((RelativeLayout) rootView, emptyViewOffline, iconClose,
          iconShare, ivBack, ivMethodGreatly, llMethod, pbWebOffline, rlToolbar, tvTitle, webOffline
          );
    }
    // For example, if icon_share is absent, id still holds R.id.icon_share here, and the message
    // carries that resource's full name, such as package:id/icon_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
