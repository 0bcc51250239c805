/*
 * Binds the live-goods dialog layout: a LinearLayout root holding an EmptyView, a close ImageView
 * and a RecyclerView for the goods list. inflate reads the layout and calls bind. bind resolves
 * the three children in order and returns the holder, or throws naming the first id whose lookup
 * came back null. Nothing here sets an adapter or layout manager on the RecyclerView.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsLiveGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLiveGoods;

  private DsLiveGoodsDialogBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvLiveGoods) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivClose = ivClose;
    this.rvLiveGoods = rvLiveGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLiveGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLiveGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_live_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLiveGoodsDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // emptyView and rvLiveGoods are both required. A layout that omits either view fails here
      // rather than at first use, so empty-state handling cannot rely on one of them being absent.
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

      id = R.id.rv_live_goods;
      // A view with this id that is not a RecyclerView fails with a ClassCastException at this
      // assignment, before the null check runs.
      RecyclerView rvLiveGoods = rootView.findViewById(id);
      if (rvLiveGoods == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, and the cast requires a LinearLayout root.
      return new DsLiveGoodsDialogBinding((LinearLayout) rootView, emptyView, ivClose, rvLiveGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
