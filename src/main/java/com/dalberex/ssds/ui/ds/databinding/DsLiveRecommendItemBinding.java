/*
 * Gives typed access to one recommendation item layout, a LinearLayout root holding a
 * ConstraintLayout, a rounded cover image and four text views. inflate builds
 * R.layout.ds_live_recommend_item and passes the root to bind. bind resolves all six children by
 * id, in a fixed order, before building the binding. A missing child stops the lookup and raises
 * an exception naming that child's resource.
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

public final class DsLiveRecommendItemBinding implements ViewBinding {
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

  private DsLiveRecommendItemBinding(@NonNull LinearLayout rootView,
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
  public static DsLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes get no matching LayoutParams. A list that
    // adds the root later may need to set params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root even when a parent is given. The parent is
    // used only to build LayoutParams, and addView below attaches on request.
    View root = inflater.inflate(R.layout.ds_live_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLiveRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below. The variable id keeps the id of that failed
    // lookup, so with tv_like_num missing the message names tv_like_num and nothing after it is
    // looked up.
    missingId: {
      // findViewById also checks the root's own id. If the root itself carried constraint_layout,
      // the lookup would return the root, and its type would not match ConstraintLayout.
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

      // The cast to LinearLayout is unchecked. A different root class throws ClassCastException
      // here, after all children were resolved.
      return new DsLiveRecommendItemBinding((LinearLayout) rootView, constraintLayout, iconCover,
          tvGiveLike, tvLikeNum, tvSubName, tvTitleName);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException for an id these resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
