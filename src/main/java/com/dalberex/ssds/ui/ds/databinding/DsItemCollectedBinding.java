/*
 * Binds the ds_item_collected layout, a RelativeLayout root, to nine named children: an avatar
 * image, two RelativeLayouts, five TextViews and a plain divider View. inflate creates the layout
 * and calls bind. bind resolves each child in a fixed order and either returns a fully populated
 * binding or throws NullPointerException naming the missing id. Callers read the public final
 * fields directly, and getRoot gives the container to place in a list or parent.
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

/**
 * All view fields are final and set once in the private constructor, so a binding always reflects
 * the view tree it was bound to.
 */
public final class DsItemCollectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTestCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private DsItemCollectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivAvatar, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlDelete, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDesc, @NonNull TextView tvTestCount,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlCollect = rlCollect;
    this.rlDelete = rlDelete;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvDesc = tvDesc;
    this.tvTestCount = tvTestCount;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater use parent for the root's layout
    // params without adding it twice. The addView that follows is the only attach.
    View root = inflater.inflate(R.layout.ds_item_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemCollectedBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view.
    int id;
    // The lookups run in this order, so if both tvDesc and tvTitle are missing, id still holds
    // R.id.tvDesc when the break fires, and only tvDesc is named.
    missingId: {
      id = R.id.ivAvatar;
      // Each cast relies on the layout declaring that exact type for the id. A mismatch throws
      // ClassCastException here rather than reaching the missing-view path.
      RoundRectImageView ivAvatar = (RoundRectImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = (RelativeLayout) rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = (TextView) rootView.findViewById(id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTestCount;
      TextView tvTestCount = (TextView) rootView.findViewById(id);
      if (tvTestCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // The divider needs no cast because the field is typed as a plain View.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DsItemCollectedBinding((RelativeLayout) rootView, ivAvatar, rlCollect, rlDelete,
          tvCollectCount, tvCommentCount, tvDesc, tvTestCount, tvTitle, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer. If the id cannot be resolved, Resources throws
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
