/*
 * Holds typed references to the views of the ds_item_leader_board row layout: rank, avatar, icons,
 * name, money and a left container. inflate builds the view tree and hands it to bind. bind checks
 * seven ids in order and builds the binding only when all of them resolve. Otherwise it throws
 * with the resource name of the first id that was not found.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsItemLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconNationalAgent;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private DsItemLeaderBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconNationalAgent, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlLeft, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.iconNationalAgent = iconNationalAgent;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.rlLeft = rlLeft;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the new root rather than the parent. A
    // supplied parent only shapes the root's layout params, and attachToParent then adds the root
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_item_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemLeaderBoardBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Ids in this layout mix naming styles. icon_national_agent, iv_icon, tv_money and tv_name
      // use underscores, while ivAvatar, rlLeft and tvRank do not. A view renamed in the layout
      // must keep the R.id referenced here.
      id = R.id.icon_national_agent;
      ImageView iconNationalAgent = rootView.findViewById(id);
      if (iconNationalAgent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DsItemLeaderBoardBinding((LinearLayout) rootView, iconNationalAgent, ivAvatar,
          ivIcon, rlLeft, tvMoney, tvName, tvRank);
    }
    // Uses the id of the lookup that failed, for example the entry name tv_money when that view is
    // absent, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
