/*
 * Wraps the portrait live-stream overlay layout and gives typed references to its ranking strip,
 * anchor info, message list, action icons, red-pack and treasure-box views, plus a nested
 * goods-recommend binding. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up every required child by ID in a fixed order and calls the private constructor only when
 * all of them are found. After that the object holds only final references, and any absent ID ends
 * in an exception that names that ID.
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
import com.bc.ymwh.view.LiveTreasureBoxView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.coverview.CoverView;
import com.dalberex.ssds.common.widget.favorlayout.FavorLayout;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views
 * found when it was built; binding another tree means calling bind again and getting a new object.
 */
public final class ViewPortraitLiveOperateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as ConstraintLayout, a narrower type than the
   * View the interface declares.
   */
  @NonNull
  private final ConstraintLayout root;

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
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPhiz;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivRedpack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LaneView laneView;

  @NonNull
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final LinearLayout llAnchorName;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final PortraitLiveMsgView rvMsg;

  @NonNull
  public final CustomTextView tvAnchorName;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvHotPower;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRankingBig;

  @NonNull
  public final TextView tvRankingSmall;

  @NonNull
  public final TextView tvRedpackNum;

  @NonNull
  public final View viewBottomBar;

  @NonNull
  public final LiveTreasureBoxView viewBox;

  /**
   * This field holds a binding object, not a view: it wraps the included layout found under
   * view_goods_recommend, and that layout's children are reached through its own members.
   */
  @NonNull
  public final LayoutLiveGoodsRecommendBinding viewGoodsRecommend;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The argument
   * order must match the call in bind exactly, because many parameters share a type and a swapped
   * pair would still compile but wire the wrong views.
   */
  private ViewPortraitLiveOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRanking, @NonNull CoverView coverView,
      @NonNull FavorLayout favorLayout, @NonNull FrameLayout flRedpack,
      @NonNull CircleImageView ivAnchorAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCart,
      @NonNull ImageView ivGift, @NonNull ImageView ivLike, @NonNull ImageView ivPhiz,
      @NonNull ImageView ivRanking, @NonNull ImageView ivRedpack, @NonNull ImageView ivShare,
      @NonNull CircleImageView ivUserAvatar, @NonNull LaneView laneView,
      @NonNull LinearLayout llAnchorInfo, @NonNull LinearLayout llAnchorName,
      @NonNull LinearLayout llTop, @NonNull PortraitLiveMsgView rvMsg,
      @NonNull CustomTextView tvAnchorName, @NonNull TextView tvAttention,
      @NonNull TextView tvAudienceCount, @NonNull TextView tvHotPower, @NonNull TextView tvIntro,
      @NonNull TextView tvMsg, @NonNull TextView tvRankingBig, @NonNull TextView tvRankingSmall,
      @NonNull TextView tvRedpackNum, @NonNull View viewBottomBar,
      @NonNull LiveTreasureBoxView viewBox,
      @NonNull LayoutLiveGoodsRecommendBinding viewGoodsRecommend) {
    this.root = rootView;
    this.clRanking = clRanking;
    this.coverView = coverView;
    this.favorLayout = favorLayout;
    this.flRedpack = flRedpack;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivPhiz = ivPhiz;
    this.ivRanking = ivRanking;
    this.ivRedpack = ivRedpack;
    this.ivShare = ivShare;
    this.ivUserAvatar = ivUserAvatar;
    this.laneView = laneView;
    this.llAnchorInfo = llAnchorInfo;
    this.llAnchorName = llAnchorName;
    this.llTop = llTop;
    this.rvMsg = rvMsg;
    this.tvAnchorName = tvAnchorName;
    this.tvAttention = tvAttention;
    this.tvAudienceCount = tvAudienceCount;
    this.tvHotPower = tvHotPower;
    this.tvIntro = tvIntro;
    this.tvMsg = tvMsg;
    this.tvRankingBig = tvRankingBig;
    this.tvRankingSmall = tvRankingSmall;
    this.tvRedpackNum = tvRedpackNum;
    this.viewBottomBar = viewBottomBar;
    this.viewBox = viewBox;
    this.viewGoodsRecommend = viewGoodsRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout attributes are
   * not turned into LayoutParams; whoever adds it to a container later must supply them.
   */
  @NonNull
  public static ViewPortraitLiveOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is passed to the inflater only so that the root's layout attributes
   * become LayoutParams of the matching type; attaching happens separately. When attachToParent is
   * true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ViewPortraitLiveOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that the call returns the layout's own root rather
    // than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.view_portrait_live_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing ID throws after the root is already
    // attached to the parent.
    return bind(root);
  }

  /**
   * The first null lookup leaves the labeled block for the error path, so nothing is constructed
   * unless all 31 lookups succeed. rootView must be the layout's ConstraintLayout root; any other
   * type fails the cast in the return statement with a ClassCastException.
   */
  @NonNull
  public static ViewPortraitLiveOperateBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById, so after a break it names the view that was missing. For
    // example, if tv_intro is absent, id equals R.id.tv_intro when control reaches the error path.
    int id;
    // Each break skips the return statement and jumps straight to the exception code. Control
    // cannot fall off the end of the block, because the block ends in a return.
    missingId: {
      id = R.id.cl_ranking;
      // findViewById searches the whole subtree, including rootView itself, so nesting depth does
      // not matter. The cast assumes the layout puts this ID on a ConstraintLayout and throws
      // ClassCastException otherwise.
      ConstraintLayout clRanking = (ConstraintLayout) rootView.findViewById(id);
      if (clRanking == null) {
        break missingId;
      }

      id = R.id.cover_view;
      CoverView coverView = (CoverView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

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

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = (ImageView) rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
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

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.lane_view;
      LaneView laneView = (LaneView) rootView.findViewById(id);
      if (laneView == null) {
        break missingId;
      }

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = (LinearLayout) rootView.findViewById(id);
      if (llAnchorInfo == null) {
        break missingId;
      }

      id = R.id.ll_anchor_name;
      LinearLayout llAnchorName = (LinearLayout) rootView.findViewById(id);
      if (llAnchorName == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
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

      id = R.id.tv_attention;
      TextView tvAttention = (TextView) rootView.findViewById(id);
      if (tvAttention == null) {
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

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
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

      id = R.id.tv_redpack_num;
      TextView tvRedpackNum = (TextView) rootView.findViewById(id);
      if (tvRedpackNum == null) {
        break missingId;
      }

      id = R.id.view_bottom_bar;
      // Not cast, because the field is declared as plain View, so any view type carrying this ID
      // is accepted.
      View viewBottomBar = rootView.findViewById(id);
      if (viewBottomBar == null) {
        break missingId;
      }

      id = R.id.view_box;
      LiveTreasureBoxView viewBox = (LiveTreasureBoxView) rootView.findViewById(id);
      if (viewBox == null) {
        break missingId;
      }

      id = R.id.view_goods_recommend;
      // Only the included layout's root is found here; its inner children are resolved by the
      // nested binding's own bind call.
      View viewGoodsRecommend = rootView.findViewById(id);
      if (viewGoodsRecommend == null) {
        break missingId;
      }
      // Runs only after every direct lookup has passed. No catch surrounds it, so anything it
      // throws leaves this method unchanged.
      LayoutLiveGoodsRecommendBinding binding_viewGoodsRecommend = LayoutLiveGoodsRecommendBinding.bind(viewGoodsRecommend);

      return new ViewPortraitLiveOperateBinding((ConstraintLayout) rootView, clRanking, coverView,
          favorLayout, flRedpack, ivAnchorAvatar, ivBack, ivCart, ivGift, ivLike, ivPhiz, ivRanking,
          ivRedpack, ivShare, ivUserAvatar, laneView, llAnchorInfo, llAnchorName, llTop, rvMsg,
          tvAnchorName, tvAttention, tvAudienceCount, tvHotPower, tvIntro, tvMsg, tvRankingBig,
          tvRankingSmall, tvRedpackNum, viewBottomBar, viewBox, binding_viewGoodsRecommend);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
