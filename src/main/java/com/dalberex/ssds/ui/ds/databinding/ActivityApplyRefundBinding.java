/*
 * Connects the apply-refund screen layout (R.layout.activity_apply_refund) to typed references for
 * 25 of its child views plus the LinearLayout root. Callers either inflate, which builds the view
 * tree from the layout and can add it to a parent, or bind a tree that is already inflated. Both
 * paths end in bind, which looks up every required id in a fixed order and constructs an instance
 * only when all of them were found. The object holds nothing besides these final references, so
 * one instance belongs to one view tree. A missing id stops binding with a NullPointerException
 * that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.market.OrderCenterItemView;
import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityApplyRefundBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to LinearLayout, so the layout's top element
   * has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ContainsEmojiEditText etRefundReason;

  @NonNull
  public final ImageView ivAddrMore;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llLogisticsStatus;

  @NonNull
  public final LinearLayout llRefundAmount;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddrName;

  @NonNull
  public final TextView tvAddrPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvLogisticsStatus;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvReasonLabel;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundCount;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final OrderCenterItemView viewGoodsList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor does no checking of its own and just stores the references.
   */
  private ActivityApplyRefundBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ContainsEmojiEditText etRefundReason,
      @NonNull ImageView ivAddrMore, @NonNull ImageView ivAddress, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llLogisticsStatus, @NonNull LinearLayout llRefundAmount,
      @NonNull LinearLayout llSpec, @NonNull RecyclerView rvImage,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvAddrName,
      @NonNull TextView tvAddrPhone, @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel,
      @NonNull TextView tvConfirm, @NonNull TextView tvCountLabel,
      @NonNull TextView tvLogisticsStatus, @NonNull TextView tvMinus,
      @NonNull TextView tvReasonLabel, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundCount, @NonNull TextView tvSpec, @NonNull TextView tvStar,
      @NonNull OrderCenterItemView viewGoodsList) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.etRefundReason = etRefundReason;
    this.ivAddrMore = ivAddrMore;
    this.ivAddress = ivAddress;
    this.llImage = llImage;
    this.llLogisticsStatus = llLogisticsStatus;
    this.llRefundAmount = llRefundAmount;
    this.llSpec = llSpec;
    this.rvImage = rvImage;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvAddrName = tvAddrName;
    this.tvAddrPhone = tvAddrPhone;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvConfirm = tvConfirm;
    this.tvCountLabel = tvCountLabel;
    this.tvLogisticsStatus = tvLogisticsStatus;
    this.tvMinus = tvMinus;
    this.tvReasonLabel = tvReasonLabel;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundCount = tvRefundCount;
    this.tvSpec = tvSpec;
    this.tvStar = tvStar;
    this.viewGoodsList = viewGoodsList;
  }

  /**
   * Returns the same view that was passed to bind, which makes it the view to hand to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * This suits an activity that passes getRoot() to setContentView.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to give the root its layout params. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_apply_refund, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root pointing at the inflated layout, which bind
      // needs as its starting view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was just inflated or obtained
   * elsewhere. findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static ActivityApplyRefundBinding bind(@NonNull View rootView) {
    // On break, id holds the first view id that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below and skip the
    // constructor. The block never ends normally, because its last statement returns.
    missingId: {
      // The lookups run in this order, and the order decides which id gets reported. For example,
      // if cl_address is found but et_refund_reason and tv_star are both absent, the break happens
      // at et_refund_reason, and only that name appears in the message.
      id = R.id.cl_address;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.et_refund_reason;
      ContainsEmojiEditText etRefundReason = rootView.findViewById(id);
      if (etRefundReason == null) {
        break missingId;
      }

      id = R.id.iv_addr_more;
      ImageView ivAddrMore = rootView.findViewById(id);
      if (ivAddrMore == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_logistics_status;
      LinearLayout llLogisticsStatus = rootView.findViewById(id);
      if (llLogisticsStatus == null) {
        break missingId;
      }

      id = R.id.ll_refund_amount;
      LinearLayout llRefundAmount = rootView.findViewById(id);
      if (llRefundAmount == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = rootView.findViewById(id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.rv_image;
      // Nothing here configures the RecyclerView; the reference is stored exactly as found.
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_addr_name;
      TextView tvAddrName = rootView.findViewById(id);
      if (tvAddrName == null) {
        break missingId;
      }

      id = R.id.tv_addr_phone;
      TextView tvAddrPhone = rootView.findViewById(id);
      if (tvAddrPhone == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_label;
      TextView tvAddressLabel = rootView.findViewById(id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = rootView.findViewById(id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_logistics_status;
      TextView tvLogisticsStatus = rootView.findViewById(id);
      if (tvLogisticsStatus == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = rootView.findViewById(id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_count;
      TextView tvRefundCount = rootView.findViewById(id);
      if (tvRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.view_goods_list;
      // Last required view. Getting past this check means all 25 lookups succeeded.
      OrderCenterItemView viewGoodsList = rootView.findViewById(id);
      if (viewGoodsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new ActivityApplyRefundBinding((LinearLayout) rootView, clAddress, etRefundReason,
          ivAddrMore, ivAddress, llImage, llLogisticsStatus, llRefundAmount, llSpec, rvImage,
          titleBar, tvAdd, tvAddrName, tvAddrPhone, tvAddress, tvAddressLabel, tvConfirm,
          tvCountLabel, tvLogisticsStatus, tvMinus, tvReasonLabel, tvRefundAmount, tvRefundCount,
          tvSpec, tvStar, viewGoodsList);
    }
    // getResourceName turns the numeric id into its full resource name, in Android's
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so callers of bind and inflate always get either
    // a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
