/*
 * Binds the activity_evaluation_details layout, a ConstraintLayout root with thirteen required
 * children, including custom widgets such as RoundRectImageView, InputLayout and CustomScrollView.
 * Inflation runs through the two inflate overloads into bind. bind checks each id in turn and
 * either builds the binding or throws, naming the first id that is absent. The tool_bar view
 * becomes a nested CommonToolBarBinding during bind, so its children are reached through toolBar,
 * and nothing here changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.InputLayout;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityEvaluationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView iconGoods;

  @NonNull
  public final ImageView iconShoppingCart;

  @NonNull
  public final ImageView ivAddShoppingCart;

  @NonNull
  public final InputLayout layoutInput;

  @NonNull
  public final LinearLayout llCommonNotAnswer;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final CustomScrollView marketScrollView;

  @NonNull
  public final RelativeLayout rlGoodsBar;

  @NonNull
  public final RecyclerView rvEvaluation;

  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvReplyInfo;

  @NonNull
  public final TextView tvShoppingCartCount;

  /**
   * Called only from bind, with views already checked for null. iconShoppingCart and
   * ivAddShoppingCart are both ImageView, and the three TextViews also share one type, so only
   * keeping the argument order aligned with bind keeps each field on its own view.
   */
  private ActivityEvaluationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView iconGoods, @NonNull ImageView iconShoppingCart,
      @NonNull ImageView ivAddShoppingCart, @NonNull InputLayout layoutInput,
      @NonNull LinearLayout llCommonNotAnswer, @NonNull LinearLayout llReply,
      @NonNull CustomScrollView marketScrollView, @NonNull RelativeLayout rlGoodsBar,
      @NonNull RecyclerView rvEvaluation, @NonNull CommonToolBarBinding toolBar,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvReplyInfo,
      @NonNull TextView tvShoppingCartCount) {
    this.rootView = rootView;
    this.iconGoods = iconGoods;
    this.iconShoppingCart = iconShoppingCart;
    this.ivAddShoppingCart = ivAddShoppingCart;
    this.layoutInput = layoutInput;
    this.llCommonNotAnswer = llCommonNotAnswer;
    this.llReply = llReply;
    this.marketScrollView = marketScrollView;
    this.rlGoodsBar = rlGoodsBar;
    this.rvEvaluation = rvEvaluation;
    this.toolBar = toolBar;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvReplyInfo = tvReplyInfo;
    this.tvShoppingCartCount = tvShoppingCartCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no parent layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluation_details, parent, false);
    // Attaching by hand after inflating with false is what lets bind receive the ConstraintLayout
    // root; inflating with true would have returned parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns to a typed local through findViewById's generic return. A view whose id
   * matches but whose class differs therefore fails with ClassCastException, not with the
   * missing-view error below.
   */
  @NonNull
  public static ActivityEvaluationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon_goods;
      RoundRectImageView iconGoods = rootView.findViewById(id);
      if (iconGoods == null) {
        break missingId;
      }

      id = R.id.icon_shopping_cart;
      ImageView iconShoppingCart = rootView.findViewById(id);
      if (iconShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_add_shopping_cart;
      ImageView ivAddShoppingCart = rootView.findViewById(id);
      if (ivAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.layout_input;
      InputLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.ll_common_not_answer;
      LinearLayout llCommonNotAnswer = rootView.findViewById(id);
      if (llCommonNotAnswer == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.market_scroll_view;
      CustomScrollView marketScrollView = rootView.findViewById(id);
      if (marketScrollView == null) {
        break missingId;
      }

      id = R.id.rl_goods_bar;
      RelativeLayout rlGoodsBar = rootView.findViewById(id);
      if (rlGoodsBar == null) {
        break missingId;
      }

      id = R.id.rv_evaluation;
      RecyclerView rvEvaluation = rootView.findViewById(id);
      if (rvEvaluation == null) {
        break missingId;
      }

      // Only the view's presence is checked here; the plain View is handed on to
      // CommonToolBarBinding.bind, and only the resulting binding is kept.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = rootView.findViewById(id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_reply_info;
      TextView tvReplyInfo = rootView.findViewById(id);
      if (tvReplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_shopping_cart_count;
      TextView tvShoppingCartCount = rootView.findViewById(id);
      if (tvShoppingCartCount == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's ConstraintLayout root. A tree made by this
      // class's inflate meets that, but a view passed straight to bind must meet it too.
      return new ActivityEvaluationDetailsBinding((ConstraintLayout) rootView, iconGoods,
          iconShoppingCart, ivAddShoppingCart, layoutInput, llCommonNotAnswer, llReply,
          marketScrollView, rlGoodsBar, rvEvaluation, binding_toolBar, tvGoodsDesc, tvReplyInfo,
          tvShoppingCartCount);
    }
    // id holds the last lookup attempted. For example, a tree lacking layout_input fails after
    // three successful lookups and reports layout_input only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
