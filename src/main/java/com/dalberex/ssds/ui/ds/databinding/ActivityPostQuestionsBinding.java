/*
 * Binds the post-question screen: a LinearLayout root holding an EditText, three ImageViews and
 * four TextViews. Both inflate overloads build the layout and pass its root to bind, which fetches
 * each child by ID in field order and either returns a holder with all eight references or throws
 * on the first gap. Since the fields are final and public, callers read and update the views
 * directly, while the holder itself never re-queries the tree.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityPostQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconGoods;

  @NonNull
  public final ImageView ivAddShoppingCart;

  @NonNull
  public final TextView tvFontCount;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  private ActivityPostQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView iconBack, @NonNull ImageView iconGoods,
      @NonNull ImageView ivAddShoppingCart, @NonNull TextView tvFontCount,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.iconBack = iconBack;
    this.iconGoods = iconGoods;
    this.ivAddShoppingCart = ivAddShoppingCart;
    this.tvFontCount = tvFontCount;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params and, if attachToParent is true, for addView, where a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_post_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostQuestionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // IDs mix camelCase (etContent, tvFontCount) and underscores (icon_back, tv_goods_desc);
      // each maps to a camelCase field, and error messages show the ID as written.
      id = R.id.etContent;
      // findViewById is generic, so if the view under this ID were not an EditText the assignment
      // would throw ClassCastException rather than reach the null check.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_goods;
      ImageView iconGoods = rootView.findViewById(id);
      if (iconGoods == null) {
        break missingId;
      }

      id = R.id.iv_add_shopping_cart;
      ImageView ivAddShoppingCart = rootView.findViewById(id);
      if (ivAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.tvFontCount;
      TextView tvFontCount = rootView.findViewById(id);
      if (tvFontCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = rootView.findViewById(id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // tv_title is the last lookup, so it is reported only when all seven earlier views are
      // present.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityPostQuestionsBinding((LinearLayout) rootView, etContent, iconBack,
          iconGoods, ivAddShoppingCart, tvFontCount, tvGoodsDesc, tvPublish, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
