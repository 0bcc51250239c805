/*
 * Gives typed, null-free access to the views of activity_generate_poster, whose root is a
 * ConstraintLayout. inflate creates the tree without attaching it, adds it to a parent only on
 * request, and then calls bind. bind resolves ten ids one after another and builds the holder only
 * when every one is present. Otherwise it throws a NullPointerException naming the first id not
 * found. Callers use the public final fields directly and getRoot for the tree itself.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityGeneratePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group carries no content of its own. Changing its visibility changes that
   * of the views it references, so those views are driven through this field.
   */
  @NonNull
  public final Group groupWechat;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout rlChargeHead;

  @NonNull
  public final TextView tvCircleFriends;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPosterTitle;

  @NonNull
  public final TextView tvSavePhone;

  @NonNull
  public final TextView tvWeChatFriends;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only from bind, so all ten fields are guaranteed non-null and are fixed for the
   * holder's lifetime.
   */
  private ActivityGeneratePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupWechat, @NonNull ImageView iconBack, @NonNull ImageView ivTopBg,
      @NonNull RelativeLayout rlChargeHead, @NonNull TextView tvCircleFriends,
      @NonNull TextView tvDes, @NonNull TextView tvPosterTitle, @NonNull TextView tvSavePhone,
      @NonNull TextView tvWeChatFriends, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.groupWechat = groupWechat;
    this.iconBack = iconBack;
    this.ivTopBg = ivTopBg;
    this.rlChargeHead = rlChargeHead;
    this.tvCircleFriends = tvCircleFriends;
    this.tvDes = tvDes;
    this.tvPosterTitle = tvPosterTitle;
    this.tvSavePhone = tvSavePhone;
    this.tvWeChatFriends = tvWeChatFriends;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneratePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneratePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout even when parent is given. A
    // given parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_generate_poster, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneratePosterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The checking order starts with group_wechat and ends with view_pager. Whichever missing id
      // comes first in this sequence is the one reported.
      id = R.id.group_wechat;
      Group groupWechat = rootView.findViewById(id);
      if (groupWechat == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      // The result is cast to ImageView on assignment. A view with this id but of another class
      // throws ClassCastException rather than falling into the missing-id branch.
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rl_charge_head;
      RelativeLayout rlChargeHead = rootView.findViewById(id);
      if (rlChargeHead == null) {
        break missingId;
      }

      id = R.id.tv_circle_friends;
      TextView tvCircleFriends = rootView.findViewById(id);
      if (tvCircleFriends == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_poster_title;
      TextView tvPosterTitle = rootView.findViewById(id);
      if (tvPosterTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_phone;
      TextView tvSavePhone = rootView.findViewById(id);
      if (tvSavePhone == null) {
        break missingId;
      }

      id = R.id.tv_weChat_friends;
      TextView tvWeChatFriends = rootView.findViewById(id);
      if (tvWeChatFriends == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The root cast still fails if the layout's
      // root is not a ConstraintLayout.
      return new ActivityGeneratePosterBinding((ConstraintLayout) rootView, groupWechat, iconBack,
          ivTopBg, rlChargeHead, tvCircleFriends, tvDes, tvPosterTitle, tvSavePhone,
          tvWeChatFriends, viewPager);
    }
    // id still holds the value set just before the break that led here, and getResourceName
    // expands it to package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
