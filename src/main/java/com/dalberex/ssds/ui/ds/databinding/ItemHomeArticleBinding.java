/*
 * Binds the item_home_article layout, a RelativeLayout root with image and text children. inflate
 * produces the tree and passes its root to bind, which resolves six children by ID. bind reuses
 * the root itself as rlMain instead of searching for it. As a result, rlMain and getRoot() return
 * the same object, and binding fails with ClassCastException if the root is not a RelativeLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemHomeArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final TextView llDesc;

  @NonNull
  public final TextView llDesc2;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivAvatar, @NonNull TextView llDesc, @NonNull TextView llDesc2,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llDesc = llDesc;
    this.llDesc2 = llDesc2;
    this.rlMain = rlMain;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means inflation derives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the item root and leaves attachment to the
    // next step.
    View root = inflater.inflate(R.layout.item_home_article, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id holds the ID being searched, so a break reports exactly the lookup that failed. For
    // example, a missing tvDate leaves id equal to R.id.tvDate.
    missingId: {
      id = R.id.ivAvatar;
      RoundRectImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llDesc;
      TextView llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llDesc2;
      TextView llDesc2 = rootView.findViewById(id);
      if (llDesc2 == null) {
        break missingId;
      }

      // There is no lookup here. The root is taken as rlMain directly, so this step cannot break
      // out of the block, and it throws ClassCastException at once if the root is not a
      // RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rlMain and the cast root are the same object, so the binding stores one view under two
      // names.
      return new ItemHomeArticleBinding((RelativeLayout) rootView, ivAvatar, llDesc, llDesc2, rlMain,
          tvDate, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
