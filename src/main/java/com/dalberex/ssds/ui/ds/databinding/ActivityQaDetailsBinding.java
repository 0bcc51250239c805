/*
 * Gives typed access to the root RelativeLayout of the activity_qa_details layout and to fifteen
 * required views inside it, one of which is exposed as a nested CommonToolBarBinding. Both inflate
 * overloads inflate the layout and pass its root to bind, so every instance is built by bind. bind
 * looks the views up one at a time in a fixed order and calls the private constructor only after
 * all of them are found. The first missing view makes it throw instead, so no caller ever holds a
 * partly filled binding. Every field is final, so a binding stays tied to the same views for its
 * whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.ui.ds.R;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class ActivityQaDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconGoods;

  @NonNull
  public final ImageView iconShoppingCart;

  @NonNull
  public final ImageView ivAddShoppingCart;

  @NonNull
  public final LinearLayout llAskAnswer;

  @NonNull
  public final LinearLayout llNotAnswer;

  @NonNull
  public final RecyclerView rvGoodsAnswer;

  @NonNull
  public final CustomScrollView scrollView;

  /**
   * Holds a binding rather than a view: its root is the view found under tool_bar, and the
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerName;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvAskName;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvShoppingCartCount;

  /**
   * Called only from bind, after every lookup has succeeded, so none of the arguments is null.
   */
  private ActivityQaDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconGoods,
      @NonNull ImageView iconShoppingCart, @NonNull ImageView ivAddShoppingCart,
      @NonNull LinearLayout llAskAnswer, @NonNull LinearLayout llNotAnswer,
      @NonNull RecyclerView rvGoodsAnswer, @NonNull CustomScrollView scrollView,
      @NonNull CommonToolBarBinding toolBar, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerName, @NonNull TextView tvAsk, @NonNull TextView tvAskName,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvShoppingCartCount) {
    this.rootView = rootView;
    this.iconGoods = iconGoods;
    this.iconShoppingCart = iconShoppingCart;
    this.ivAddShoppingCart = ivAddShoppingCart;
    this.llAskAnswer = llAskAnswer;
    this.llNotAnswer = llNotAnswer;
    this.rvGoodsAnswer = rvGoodsAnswer;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvAnswer = tvAnswer;
    this.tvAnswerName = tvAnswerName;
    this.tvAsk = tvAsk;
    this.tvAskName = tvAskName;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvMyAnswer = tvMyAnswer;
    this.tvShoppingCartCount = tvShoppingCartCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given it still supplies the root's
    // layout params, and the inflater returns the inflated root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_qa_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaDetailsBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves its id in `id` for the error message.
    int id;
    // Each break skips the return and goes to the throw after the block, so the return is reached
    // only when every lookup succeeded.
    missingId: {
      id = R.id.icon_goods;
      // findViewById searches rootView itself and all its descendants. The result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException instead
      // of giving null.
      ImageView iconGoods = rootView.findViewById(id);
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

      id = R.id.ll_ask_answer;
      LinearLayout llAskAnswer = rootView.findViewById(id);
      if (llAskAnswer == null) {
        break missingId;
      }

      id = R.id.ll_not_answer;
      LinearLayout llNotAnswer = rootView.findViewById(id);
      if (llNotAnswer == null) {
        break missingId;
      }

      id = R.id.rv_goods_answer;
      RecyclerView rvGoodsAnswer = rootView.findViewById(id);
      if (rvGoodsAnswer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding at this point, before the text views after
      // it are looked up.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      TextView tvAnswerName = rootView.findViewById(id);
      if (tvAnswerName == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = rootView.findViewById(id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_ask_name;
      TextView tvAskName = rootView.findViewById(id);
      if (tvAskName == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = rootView.findViewById(id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = rootView.findViewById(id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_shopping_cart_count;
      TextView tvShoppingCartCount = rootView.findViewById(id);
      if (tvShoppingCartCount == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other class makes this cast throw
      // ClassCastException.
      return new ActivityQaDetailsBinding((RelativeLayout) rootView, iconGoods, iconShoppingCart,
          ivAddShoppingCart, llAskAnswer, llNotAnswer, rvGoodsAnswer, scrollView, binding_toolBar,
          tvAnswer, tvAnswerName, tvAsk, tvAskName, tvGoodsDesc, tvMyAnswer, tvShoppingCartCount);
    }
    // Example: if tv_answer is absent, the eight lookups before it succeed and id still holds
    // R.id.tv_answer. The message then ends with a name of the form package:id/tv_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
