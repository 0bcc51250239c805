/*
 * Holds direct references to the ten views of the activity_shopping_cart layout, including a
 * CheckBox, an EmptyView, an XRefreshView and a RecyclerView. The inflate overloads build the tree
 * from that layout and pass it to bind. bind looks up each view by id in a fixed order and
 * constructs the binding only if none is missing. getRoot hands back the LinearLayout root given
 * to bind.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityShoppingCartBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root view to LinearLayout before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkedAll;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final XRefreshView nsShopCart;

  @NonNull
  public final LinearLayout rlToolButton;

  @NonNull
  public final RecyclerView rvShopCart;

  @NonNull
  public final TextView tvCombined;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final Button tvSettlement;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so every instance comes from bind and every field is non-null once constructed.
   */
  private ActivityShoppingCartBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkedAll,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llTotal,
      @NonNull XRefreshView nsShopCart, @NonNull LinearLayout rlToolButton,
      @NonNull RecyclerView rvShopCart, @NonNull TextView tvCombined, @NonNull TextView tvDelete,
      @NonNull Button tvSettlement, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.checkedAll = checkedAll;
    this.emptyView = emptyView;
    this.llTotal = llTotal;
    this.nsShopCart = nsShopCart;
    this.rlToolButton = rlToolButton;
    this.rvShopCart = rvShopCart;
    this.tvCombined = tvCombined;
    this.tvDelete = tvDelete;
    this.tvSettlement = tvSettlement;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does it instead, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block before the constructor. For example, if
    // ll_total is absent, checkedAll and emptyView are found and id becomes R.id.ll_total. That
    // lookup fails, and control goes to the throw with that id.
    missingId: {
      id = R.id.checkedAll;
      CheckBox checkedAll = rootView.findViewById(id);
      if (checkedAll == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.nsShopCart;
      XRefreshView nsShopCart = rootView.findViewById(id);
      if (nsShopCart == null) {
        break missingId;
      }

      id = R.id.rlToolButton;
      LinearLayout rlToolButton = rootView.findViewById(id);
      if (rlToolButton == null) {
        break missingId;
      }

      id = R.id.rvShopCart;
      RecyclerView rvShopCart = rootView.findViewById(id);
      if (rvShopCart == null) {
        break missingId;
      }

      id = R.id.tvCombined;
      TextView tvCombined = rootView.findViewById(id);
      if (tvCombined == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSettlement;
      // The field is typed Button, so the view with id tvSettlement must be a Button or subclass;
      // any other view type throws ClassCastException at this assignment.
      Button tvSettlement = rootView.findViewById(id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must itself be a LinearLayout for
      // this cast.
      return new ActivityShoppingCartBinding((LinearLayout) rootView, checkedAll, emptyView,
          llTotal, nsShopCart, rlToolButton, rvShopCart, tvCombined, tvDelete, tvSettlement,
          tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
