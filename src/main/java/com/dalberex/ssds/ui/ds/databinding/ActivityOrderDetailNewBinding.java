/*
 * Collects typed references to the seventeen required views of the activity_order_detail_new
 * layout, whose root must be a ConstraintLayout. Callers get an instance through inflate, which
 * creates the tree and delegates to bind, or by calling bind on an existing root. bind walks the
 * IDs in declaration order, keeping each result in a local and leaving the labeled block at the
 * first null. The ID still held in id is then turned into a name for the error. Only when every
 * lookup succeeds does bind cast the root and call the private constructor, so all public fields
 * are non-null from then on.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityOrderDetailNewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so getRoot returns it with that type
   * instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnLeft and btnRight are held as TextView, so the layout elements with these IDs must be
   * TextView or a subclass for bind to succeed.
   */
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGotoPay;

  @NonNull
  public final TextView tvHandleTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDes;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Held as a plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View viewTopRedBg;

  @NonNull
  public final View viewTopWhiteBg;

  /**
   * The argument order must match the order in which bind passes its locals; several TextViews sit
   * next to each other, so a swap would still compile.
   */
  private ActivityOrderDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull ImageView ivOrderStatus,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llItemContainer,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvCopy, @NonNull TextView tvCreateTime, @NonNull TextView tvGotoPay,
      @NonNull TextView tvHandleTime, @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusDes, @NonNull TextView tvOriginalPrice,
      @NonNull View viewTopRedBg, @NonNull View viewTopWhiteBg) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivOrderStatus = ivOrderStatus;
    this.llBottomBar = llBottomBar;
    this.llItemContainer = llItemContainer;
    this.titleBar = titleBar;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvGotoPay = tvGotoPay;
    this.tvHandleTime = tvHandleTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDes = tvOrderStatusDes;
    this.tvOriginalPrice = tvOriginalPrice;
    this.viewTopRedBg = viewTopRedBg;
    this.viewTopWhiteBg = viewTopWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; if an attach is asked for, it happens in the next statement
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so these IDs may sit at any depth
      // under the ConstraintLayout.
      id = R.id.btn_left;
      TextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = rootView.findViewById(id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      // The order center layout uses the same title_bar ID name, but each binding looks it up only
      // under its own root, so the two do not clash.
      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_goto_pay;
      TextView tvGotoPay = rootView.findViewById(id);
      if (tvGotoPay == null) {
        break missingId;
      }

      id = R.id.tv_handle_time;
      TextView tvHandleTime = rootView.findViewById(id);
      if (tvHandleTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_des;
      TextView tvOrderStatusDes = rootView.findViewById(id);
      if (tvOrderStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.view_top_red_bg;
      View viewTopRedBg = rootView.findViewById(id);
      if (viewTopRedBg == null) {
        break missingId;
      }

      id = R.id.view_top_white_bg;
      View viewTopWhiteBg = rootView.findViewById(id);
      if (viewTopWhiteBg == null) {
        break missingId;
      }

      // The cast follows all seventeen successful lookups; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityOrderDetailNewBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          ivOrderStatus, llBottomBar, llItemContainer, titleBar, tvCompleteTime, tvCopy,
          tvCreateTime, tvGotoPay, tvHandleTime, tvOrderId, tvOrderStatus, tvOrderStatusDes,
          tvOriginalPrice, viewTopRedBg, viewTopWhiteBg);
    }
    // Example: if tv_copy is the first absent ID, the seven lookups before it succeeded and id
    // holds tv_copy's ID, so the message names tv_copy and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
