/*
 * Binds the article_item_collected layout, whose root is a RelativeLayout, to typed references for
 * its nine required children. inflate creates the view tree and hands it to bind. bind checks each
 * ID in turn and stops at the first absent one, reporting that ID's resource name in a
 * NullPointerException. The finished object only holds references and never changes them.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ArticleItemCollectedBinding implements ViewBinding {
  /**
   * Holds the top view of the layout, returned by getRoot. bind casts the given view to
   * RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvBiaoQian;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Reachable only from bind, after every view below has been found.
   */
  private ArticleItemCollectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlDelete,
      @NonNull TextView tvBiaoQian, @NonNull TextView tvDesc, @NonNull TextView tvRead,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.rlCollect = rlCollect;
    this.rlDelete = rlDelete;
    this.tvBiaoQian = tvBiaoQian;
    this.tvDesc = tvDesc;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. The parent, if present, only supplies
    // layout params, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.article_item_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemCollectedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // IDs in this layout mix camelCase and underscore names (tvDesc next to tv_read). Each
      // lookup must use the exact R.id constant declared in the XML.
      id = R.id.ivAvatar;
      RoundRectImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tvBiaoQian;
      TextView tvBiaoQian = rootView.findViewById(id);
      if (tvBiaoQian == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Typed as plain View, so any view type carrying this ID satisfies the lookup.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // All nine children are known to be non-null at this point.
      return new ArticleItemCollectedBinding((RelativeLayout) rootView, ivAvatar, llContent,
          rlCollect, rlDelete, tvBiaoQian, tvDesc, tvRead, tvTitle, viewDivider);
    }
    // id still holds the value set just before the failing lookup, so the message names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
