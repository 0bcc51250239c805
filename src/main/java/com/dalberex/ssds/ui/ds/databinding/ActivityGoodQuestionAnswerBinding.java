/*
 * Holds typed references to every view the activity_good_question_answer layout needs, so callers
 * reach them through fields instead of their own lookups. An instance comes from inflate, which
 * builds the layout and passes its root to bind, or from bind alone on a view tree that already
 * exists. bind looks up twelve ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. When all twelve are found it returns one object whose fields
 * never change afterwards, with the tool_bar view wrapped in a nested CommonToolBarBinding and
 * getRoot returning the RelativeLayout the caller must place on screen.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityGoodQuestionAnswerBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor, and bind casts the incoming root to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView iconGoods;

  @NonNull
  public final ImageView iconShoppingCart;

  @NonNull
  public final ImageView ivAddShoppingCart;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A second SwipeRefreshLayout, found under its own id; nothing in this class links it to
   * swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  /**
   * Not a raw view: the tool_bar view wrapped by CommonToolBarBinding, so its inner views are
   * reached through this nested binding.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvAskBuyer;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvShoppingCartCount;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every argument
   * in the same order as the fields.
   */
  private ActivityGoodQuestionAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView iconGoods,
      @NonNull ImageView iconShoppingCart, @NonNull ImageView ivAddShoppingCart,
      @NonNull LinearLayout loading, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshEmpty,
      @NonNull CommonToolBarBinding toolBar, @NonNull TextView tvAskBuyer,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvShoppingCartCount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.iconGoods = iconGoods;
    this.iconShoppingCart = iconShoppingCart;
    this.ivAddShoppingCart = ivAddShoppingCart;
    this.loading = loading;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.toolBar = toolBar;
    this.tvAskBuyer = tvAskBuyer;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvShoppingCartCount = tvShoppingCartCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it while still returning the
    // inflated root itself, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_good_question_answer, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView, after inflation
    // has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodQuestionAnswerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this labeled block for the error path below; the return at its end is the
    // only way out on success.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icon_goods;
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

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty;
      SwipeRefreshLayout swipeRefreshEmpty = rootView.findViewById(id);
      if (swipeRefreshEmpty == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed on to CommonToolBarBinding.bind rather than
      // stored directly.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_ask_buyer;
      TextView tvAskBuyer = rootView.findViewById(id);
      if (tvAskBuyer == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = rootView.findViewById(id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_shopping_cart_count;
      TextView tvShoppingCartCount = rootView.findViewById(id);
      if (tvShoppingCartCount == null) {
        break missingId;
      }

      // All lookups passed; the cast still assumes the root is a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ActivityGoodQuestionAnswerBinding((RelativeLayout) rootView, emptyView, iconGoods,
          iconShoppingCart, ivAddShoppingCart, loading, recycler, swipeRefresh, swipeRefreshEmpty,
          binding_toolBar, tvAskBuyer, tvGoodsDesc, tvShoppingCartCount);
    }
    // id still holds the last id tried, which is the one that failed; for example, if icon_goods
    // is absent the block breaks before id changes again, and the message names icon_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
