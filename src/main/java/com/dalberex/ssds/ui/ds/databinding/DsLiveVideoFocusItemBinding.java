/*
 * Gives typed access to the focus-video item layout: a LinearLayout root with a ConstraintLayout,
 * a rounded cover image and four text views. inflate builds R.layout.ds_live_video_focus_item and
 * passes the root to bind. bind resolves the six children by id in a fixed order and stores them
 * in final fields. It throws if any child is absent, naming the first one missing.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsLiveVideoFocusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final TextView tvGiveLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvTitleName;

  private DsLiveVideoFocusItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RoundRectImageView iconCover,
      @NonNull TextView tvGiveLike, @NonNull TextView tvLikeNum, @NonNull TextView tvSubName,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.iconCover = iconCover;
    this.tvGiveLike = tvGiveLike;
    this.tvLikeNum = tvLikeNum;
    this.tvSubName = tvSubName;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLiveVideoFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent. The caller must attach getRoot() before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLiveVideoFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns this layout's root and not the parent. Attaching, if
    // requested, happens in addView below, which throws NullPointerException when the parent is
    // null.
    View root = inflater.inflate(R.layout.ds_live_video_focus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLiveVideoFocusItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, skipping the constructor. Because id is
    // reassigned before each lookup, it always names the first child that was not found.
    missingId: {
      // findViewById searches the root and all of its descendants. A duplicate id deeper in the
      // tree could return a view of another class, which would fail at this typed assignment.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      RoundRectImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.tv_give_like;
      TextView tvGiveLike = rootView.findViewById(id);
      if (tvGiveLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The unchecked cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DsLiveVideoFocusItemBinding((LinearLayout) rootView, constraintLayout, iconCover,
          tvGiveLike, tvLikeNum, tvSubName, tvTitleName);
    }
    // The numeric id becomes a package:type/entry name for the message. getResourceName throws
    // Resources.NotFoundException for ids missing from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
