/*
 * Binds the view_living_operate layout to typed, non-null fields so callers reach its widgets
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required id in a fixed order, casts it, and throws with the resource name of
 * the first id it cannot find. Only when every lookup succeeds does bind call the private
 * constructor, which just stores the references. The object holds no other state, and the
 * goods-recommend include is exposed as its own binding rather than as a plain view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.live.PortraitLiveMsgView;
import com.bc.ymwh.view.LaneView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.coverview.CoverView;
import com.dalberex.ssds.common.widget.favorlayout.FavorLayout;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewLivingOperateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a tree whose root
   * has another type fails with ClassCastException, but only after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clRanking;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final FavorLayout favorLayout;

  @NonNull
  public final FrameLayout flRedpack;

  @NonNull
  public final CircleImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivNetStatus;

  @NonNull
  public final ImageView ivPhiz;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivRedpack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LaneView laneView;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final PortraitLiveMsgView rvMsg;

  @NonNull
  public final CustomTextView tvAnchorName;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvHotPower;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNetStatus;

  @NonNull
  public final TextView tvRankingBig;

  @NonNull
  public final TextView tvRankingSmall;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final View viewBottomBar;

  /**
   * Holds a binding object, not a view. bind wraps the view found under view_goods_recommend with
   * LayoutLiveGoodsRecommendBinding.bind, so the widgets of that included layout are reached
   * through this field's own members.
   */
  @NonNull
  public final LayoutLiveGoodsRecommendBinding viewGoodsRecommend;

  /**
   * Private so that instances come only from bind, which passes each argument only after a
   * non-null lookup. The constructor itself does no checks.
   */
  private ViewLivingOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clRanking,
      @NonNull CoverView coverView, @NonNull FavorLayout favorLayout,
      @NonNull FrameLayout flRedpack, @NonNull CircleImageView ivAnchorAvatar,
      @NonNull ImageView ivBeauty, @NonNull ImageView ivCart, @NonNull ImageView ivFinish,
      @NonNull ImageView ivNetStatus, @NonNull ImageView ivPhiz, @NonNull ImageView ivRanking,
      @NonNull ImageView ivRedpack, @NonNull ImageView ivShare, @NonNull ImageView ivSwitch,
      @NonNull LaneView laneView, @NonNull LinearLayout llLiving,
      @NonNull PortraitLiveMsgView rvMsg, @NonNull CustomTextView tvAnchorName,
      @NonNull TextView tvAudienceCount, @NonNull TextView tvHotPower, @NonNull TextView tvIntro,
      @NonNull TextView tvLiving, @NonNull TextView tvMsg, @NonNull TextView tvNetStatus,
      @NonNull TextView tvRankingBig, @NonNull TextView tvRankingSmall,
      @NonNull TextView tvTimeCount, @NonNull View viewBottomBar,
      @NonNull LayoutLiveGoodsRecommendBinding viewGoodsRecommend) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clRanking = clRanking;
    this.coverView = coverView;
    this.favorLayout = favorLayout;
    this.flRedpack = flRedpack;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBeauty = ivBeauty;
    this.ivCart = ivCart;
    this.ivFinish = ivFinish;
    this.ivNetStatus = ivNetStatus;
    this.ivPhiz = ivPhiz;
    this.ivRanking = ivRanking;
    this.ivRedpack = ivRedpack;
    this.ivShare = ivShare;
    this.ivSwitch = ivSwitch;
    this.laneView = laneView;
    this.llLiving = llLiving;
    this.rvMsg = rvMsg;
    this.tvAnchorName = tvAnchorName;
    this.tvAudienceCount = tvAudienceCount;
    this.tvHotPower = tvHotPower;
    this.tvIntro = tvIntro;
    this.tvLiving = tvLiving;
    this.tvMsg = tvMsg;
    this.tvNetStatus = tvNetStatus;
    this.tvRankingBig = tvRankingBig;
    this.tvRankingSmall = tvRankingSmall;
    this.tvTimeCount = tvTimeCount;
    this.viewBottomBar = viewBottomBar;
    this.viewGoodsRecommend = viewGoodsRecommend;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. After inflate, it is attached to
   * the parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ViewLivingOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView, after
   * inflation has already run.
   */
  @NonNull
  public static ViewLivingOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false because LayoutInflater.inflate returns the parent when
    // attaching, and bind needs the inflated root. parent still supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_living_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout holding all the required ids.
   * findViewById searches the root and all its descendants, so these views may sit at any depth.
   */
  @NonNull
  public static ViewLivingOperateBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break out of the block it names the view
    // that was missing.
    int id;
    // Labeled block: any break jumps past the return to the throw below. Control never falls off
    // the end, because the block ends in a return.
    missingId: {
      id = R.id.cl_info;
      // Each cast assumes the layout declares this id on a view of this type. A view with the
      // right id but a different class throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout clInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_ranking;
      ConstraintLayout clRanking = (ConstraintLayout) rootView.findViewById(id);
      if (clRanking == null) {
        break missingId;
      }

      id = R.id.cover_view;
      CoverView coverView = (CoverView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      // Ids are checked in this fixed order and only the first missing one is reported. If
      // favorLayout and fl_redpack were both absent, the message would name only favorLayout.
      id = R.id.favorLayout;
      FavorLayout favorLayout = (FavorLayout) rootView.findViewById(id);
      if (favorLayout == null) {
        break missingId;
      }

      id = R.id.fl_redpack;
      FrameLayout flRedpack = (FrameLayout) rootView.findViewById(id);
      if (flRedpack == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      CircleImageView ivAnchorAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_beauty;
      ImageView ivBeauty = (ImageView) rootView.findViewById(id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = (ImageView) rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = (ImageView) rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_net_status;
      ImageView ivNetStatus = (ImageView) rootView.findViewById(id);
      if (ivNetStatus == null) {
        break missingId;
      }

      id = R.id.iv_phiz;
      ImageView ivPhiz = (ImageView) rootView.findViewById(id);
      if (ivPhiz == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = (ImageView) rootView.findViewById(id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.iv_redpack;
      ImageView ivRedpack = (ImageView) rootView.findViewById(id);
      if (ivRedpack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.lane_view;
      LaneView laneView = (LaneView) rootView.findViewById(id);
      if (laneView == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = (LinearLayout) rootView.findViewById(id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      PortraitLiveMsgView rvMsg = (PortraitLiveMsgView) rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      CustomTextView tvAnchorName = (CustomTextView) rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_audience_count;
      TextView tvAudienceCount = (TextView) rootView.findViewById(id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      id = R.id.tv_hot_power;
      TextView tvHotPower = (TextView) rootView.findViewById(id);
      if (tvHotPower == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = (TextView) rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_net_status;
      TextView tvNetStatus = (TextView) rootView.findViewById(id);
      if (tvNetStatus == null) {
        break missingId;
      }

      id = R.id.tv_ranking_big;
      TextView tvRankingBig = (TextView) rootView.findViewById(id);
      if (tvRankingBig == null) {
        break missingId;
      }

      id = R.id.tv_ranking_small;
      TextView tvRankingSmall = (TextView) rootView.findViewById(id);
      if (tvRankingSmall == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = (TextView) rootView.findViewById(id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.view_bottom_bar;
      // Taken as a plain View with no cast, so a view of any class carrying this id is accepted.
      View viewBottomBar = rootView.findViewById(id);
      if (viewBottomBar == null) {
        break missingId;
      }

      id = R.id.view_goods_recommend;
      // Only the include's root is checked here. Its inner views are resolved by the nested bind
      // call below.
      View viewGoodsRecommend = rootView.findViewById(id);
      if (viewGoodsRecommend == null) {
        break missingId;
      }
      // Runs only after every outer lookup has succeeded, so a missing outer view is reported
      // before anything inside the include is examined.
      LayoutLiveGoodsRecommendBinding binding_viewGoodsRecommend = LayoutLiveGoodsRecommendBinding.bind(viewGoodsRecommend);

      // rootView arrives typed as View and is cast to ConstraintLayout only here, once all
      // children are found.
      return new ViewLivingOperateBinding((ConstraintLayout) rootView, clInfo, clRanking, coverView,
          favorLayout, flRedpack, ivAnchorAvatar, ivBeauty, ivCart, ivFinish, ivNetStatus, ivPhiz,
          ivRanking, ivRedpack, ivShare, ivSwitch, laneView, llLiving, rvMsg, tvAnchorName,
          tvAudienceCount, tvHotPower, tvIntro, tvLiving, tvMsg, tvNetStatus, tvRankingBig,
          tvRankingSmall, tvTimeCount, viewBottomBar, binding_viewGoodsRecommend);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/name form; for example, a missing cl_info gives a name ending in id/cl_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, not later when
    // one of the @NonNull fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
