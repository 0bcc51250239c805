/*
 * Binds the add_through_train_goods_dialog layout. Under a LinearLayout root, bind resolves an
 * EmptyView, an ImageView, two RadioButtons, a RecyclerView, a SearchEditTextView and two
 * CustomTextViews, all by ID. The inflate overloads create the tree and optionally add it to a
 * parent before calling bind, so every binding, however it was created, has passed the same
 * lookups. A missing ID ends in a NullPointerException naming it. The root is never looked up,
 * only cast.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.SearchEditTextView;
import com.dalberex.ssds.ui.ds.R;

public final class AddThroughTrainGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbCourse;

  @NonNull
  public final RadioButton rbGoods;

  @NonNull
  public final RecyclerView rvLiveGoods;

  @NonNull
  public final SearchEditTextView tvSearchView;

  @NonNull
  public final CustomTextView tvShelfBulk;

  @NonNull
  public final CustomTextView tvTitle;

  private AddThroughTrainGoodsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView ivClose, @NonNull RadioButton rbCourse,
      @NonNull RadioButton rbGoods, @NonNull RecyclerView rvLiveGoods,
      @NonNull SearchEditTextView tvSearchView, @NonNull CustomTextView tvShelfBulk,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivClose = ivClose;
    this.rbCourse = rbCourse;
    this.rbGoods = rbGoods;
    this.rvLiveGoods = rvLiveGoods;
    this.tvSearchView = tvSearchView;
    this.tvShelfBulk = tvShelfBulk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddThroughTrainGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddThroughTrainGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only provides layout params.
    // If attaching is requested, it happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_through_train_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddThroughTrainGoodsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, from empty_view to tv_title. Each null breaks out of this
    // block, so the first missing view stops the search and later ones go unchecked.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_course;
      RadioButton rbCourse = rootView.findViewById(id);
      if (rbCourse == null) {
        break missingId;
      }

      id = R.id.rb_goods;
      RadioButton rbGoods = rootView.findViewById(id);
      if (rbGoods == null) {
        break missingId;
      }

      id = R.id.rv_live_goods;
      RecyclerView rvLiveGoods = rootView.findViewById(id);
      if (rvLiveGoods == null) {
        break missingId;
      }

      id = R.id.tv_search_view;
      SearchEditTextView tvSearchView = rootView.findViewById(id);
      if (tvSearchView == null) {
        break missingId;
      }

      id = R.id.tv_shelf_bulk;
      CustomTextView tvShelfBulk = rootView.findViewById(id);
      if (tvShelfBulk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result of findViewById is cast to the declared type on assignment. If the layout gives
      // tv_title a view of another class, this line throws ClassCastException instead of yielding
      // null.
      CustomTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found; a non-LinearLayout root
      // then throws ClassCastException.
      return new AddThroughTrainGoodsDialogBinding((LinearLayout) rootView, emptyView, ivClose,
          rbCourse, rbGoods, rvLiveGoods, tvSearchView, tvShelfBulk, tvTitle);
    }
    // With rb_goods absent, for example, id still equals R.id.rb_goods here, and the thrown
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
