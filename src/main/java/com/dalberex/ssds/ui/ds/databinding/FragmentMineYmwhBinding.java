/*
 * Holds typed references to the views of the fragment_mine_ymwh layout: four ImageViews, a
 * TabLayout, a header RelativeLayout, a VerticalSwipeRefreshLayout, two TextViews, a MineLayout
 * and a HackyViewPager, all under a LinearLayout root. inflate builds the tree and delegates to
 * bind, which resolves every child by ID in a fixed order before calling the private constructor.
 * An instance therefore exists only when all eleven views were found. The object only keeps
 * references and never changes the views.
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

import com.bc.ymwh.main.view.mine.MineLayout;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMineYmwhBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with a LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconMsg;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final ImageView iconSign;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TabLayout mineTab;

  @NonNull
  public final RelativeLayout rlMineHead;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvStartLives;

  @NonNull
  public final MineLayout userInfo;

  @NonNull
  public final HackyViewPager vpMine;

  /**
   * Assigns each reference unchanged; non-null is guaranteed by bind, the only caller.
   */
  private FragmentMineYmwhBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconMsg,
      @NonNull ImageView iconSetting, @NonNull ImageView iconSign, @NonNull ImageView ivTopBg,
      @NonNull TabLayout mineTab, @NonNull RelativeLayout rlMineHead,
      @NonNull VerticalSwipeRefreshLayout swipeRefresh, @NonNull TextView tvMessageCount,
      @NonNull TextView tvStartLives, @NonNull MineLayout userInfo,
      @NonNull HackyViewPager vpMine) {
    this.rootView = rootView;
    this.iconMsg = iconMsg;
    this.iconSetting = iconSetting;
    this.iconSign = iconSign;
    this.ivTopBg = ivTopBg;
    this.mineTab = mineTab;
    this.rlMineHead = rlMineHead;
    this.swipeRefresh = swipeRefresh;
    this.tvMessageCount = tvMessageCount;
    this.tvStartLives = tvStartLives;
    this.userInfo = userInfo;
    this.vpMine = vpMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineYmwhBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-specific layout parameters apply to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineYmwhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false so that adding to the parent happens only through the
    // explicit branch below.
    View root = inflater.inflate(R.layout.fragment_mine_ymwh, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentMineYmwhBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A missing view breaks to the code after this block, with id holding the last ID tried. If
    // icon_setting and user_info are both absent, the break at icon_setting fires first, so only
    // icon_setting is reported.
    missingId: {
      id = R.id.icon_msg;
      ImageView iconMsg = (ImageView) rootView.findViewById(id);
      if (iconMsg == null) {
        break missingId;
      }

      id = R.id.icon_setting;
      ImageView iconSetting = (ImageView) rootView.findViewById(id);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.icon_sign;
      ImageView iconSign = (ImageView) rootView.findViewById(id);
      if (iconSign == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.mine_tab;
      TabLayout mineTab = (TabLayout) rootView.findViewById(id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.rl_mine_head;
      RelativeLayout rlMineHead = (RelativeLayout) rootView.findViewById(id);
      if (rlMineHead == null) {
        break missingId;
      }

      // The same R.id name is used by the learning layout's binding; findViewById only searches
      // inside rootView, so a view with this ID elsewhere on screen is never picked up.
      id = R.id.swipe_refresh;
      VerticalSwipeRefreshLayout swipeRefresh = (VerticalSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = (TextView) rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_start_lives;
      TextView tvStartLives = (TextView) rootView.findViewById(id);
      if (tvStartLives == null) {
        break missingId;
      }

      id = R.id.user_info;
      // A view with this ID that is not a MineLayout makes this cast throw ClassCastException
      // instead of reaching the missing-ID message.
      MineLayout userInfo = (MineLayout) rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.vp_mine;
      HackyViewPager vpMine = (HackyViewPager) rootView.findViewById(id);
      if (vpMine == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root only fails after all eleven child
      // lookups have passed.
      return new FragmentMineYmwhBinding((LinearLayout) rootView, iconMsg, iconSetting, iconSign,
          ivTopBg, mineTab, rlMineHead, swipeRefresh, tvMessageCount, tvStartLives, userInfo,
          vpMine);
    }
    // getResourceName converts the numeric ID left in id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
