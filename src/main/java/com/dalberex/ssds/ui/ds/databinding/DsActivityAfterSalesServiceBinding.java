/*
 * Binds the views of the ds_activity_after_sales_service layout to typed public fields, so screen
 * code can use them without repeated lookups. Callers go through one of the inflate methods, which
 * inflate the layout and forward its root to bind, or call bind on a root they already hold. bind
 * checks the twenty-five required ids one by one, in declaration order, and builds the binding
 * only when every view exists. The first absent id ends the checks with a NullPointerException
 * naming that id, so a returned binding always has every field set.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.aftersale.AfterSalesServiceView;
import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.ui.ds.R;

/**
 * 售后服务
 */
public final class DsActivityAfterSalesServiceBinding implements ViewBinding {

  /**
   * Layout root, exposed only through getRoot. The public fields are views found by searching from
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup checks only that a view with this id exists. Assigning it to this field further
   * requires the view to be an AfterSalesServiceView, or a ClassCastException is thrown.
   */
  @NonNull
  public final AfterSalesServiceView afterSalesService;

  @NonNull
  public final ContainsEmojiEditText etExpressNumber;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCauseFailure;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llLogisticsTracking;

  @NonNull
  public final LinearLayout llMessageTitle;

  @NonNull
  public final LinearLayout llProcessingDetails;

  @NonNull
  public final LinearLayout llSelectExpress;

  /**
   * Only the view itself is bound. Nothing in this class sets an adapter on it, so callers must
   * supply one before it can show items.
   */
  @NonNull
  public final RecyclerView rvProcessingDetails;

  @NonNull
  public final CommonTitleBar toolBar;

  @NonNull
  public final TextView tvCauseFailure;

  @NonNull
  public final TextView tvCauseFailureMsg;

  @NonNull
  public final TextView tvCopyPhone;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsInquiry;

  @NonNull
  public final TextView tvLogisticsTrackingNo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverName;

  /**
   * Bound to the id tv_recevier_mobile, spelled as in bind. That spelling must match the layout's
   * id or bind fails at this lookup.
   */
  @NonNull
  public final TextView tvRecevierMobile;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Reachable only from bind, after all twenty-five lookups have succeeded, which is why every
   * field can be marked non-null.
   */
  private DsActivityAfterSalesServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AfterSalesServiceView afterSalesService,
      @NonNull ContainsEmojiEditText etExpressNumber, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCauseFailure, @NonNull LinearLayout llExpress,
      @NonNull LinearLayout llLogisticsTracking, @NonNull LinearLayout llMessageTitle,
      @NonNull LinearLayout llProcessingDetails, @NonNull LinearLayout llSelectExpress,
      @NonNull RecyclerView rvProcessingDetails, @NonNull CommonTitleBar toolBar,
      @NonNull TextView tvCauseFailure, @NonNull TextView tvCauseFailureMsg,
      @NonNull TextView tvCopyPhone, @NonNull TextView tvExpressName,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvLogisticsInquiry,
      @NonNull TextView tvLogisticsTrackingNo, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvReceiverAddress,
      @NonNull TextView tvReceiverName, @NonNull TextView tvRecevierMobile,
      @NonNull TextView tvSubmit, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.afterSalesService = afterSalesService;
    this.etExpressNumber = etExpressNumber;
    this.llAddress = llAddress;
    this.llCauseFailure = llCauseFailure;
    this.llExpress = llExpress;
    this.llLogisticsTracking = llLogisticsTracking;
    this.llMessageTitle = llMessageTitle;
    this.llProcessingDetails = llProcessingDetails;
    this.llSelectExpress = llSelectExpress;
    this.rvProcessingDetails = rvProcessingDetails;
    this.toolBar = toolBar;
    this.tvCauseFailure = tvCauseFailure;
    this.tvCauseFailureMsg = tvCauseFailureMsg;
    this.tvCopyPhone = tvCopyPhone;
    this.tvExpressName = tvExpressName;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsInquiry = tvLogisticsInquiry;
    this.tvLogisticsTrackingNo = tvLogisticsTrackingNo;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvRecevierMobile = tvRecevierMobile;
    this.tvSubmit = tvSubmit;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params stay unresolved
    // until the caller places the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the call returns the layout's own root, which bind
    // requires. With true, the parent would be returned instead. The parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.ds_activity_after_sales_service, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent, since
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityAfterSalesServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported
    int id;
    // On any failed lookup, the break skips the constructor and leaves id at the failing id. For
    // example, if after_sales_service and et_express_number are found but ll_address is not, id
    // equals R.id.ll_address, and the remaining twenty-two lookups never run.
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent:
      // only the first missing one in this sequence appears in the message.
      id = R.id.after_sales_service;
      AfterSalesServiceView afterSalesService = rootView.findViewById(id);
      if (afterSalesService == null) {
        break missingId;
      }

      id = R.id.et_express_number;
      ContainsEmojiEditText etExpressNumber = rootView.findViewById(id);
      if (etExpressNumber == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_cause_failure;
      LinearLayout llCauseFailure = rootView.findViewById(id);
      if (llCauseFailure == null) {
        break missingId;
      }

      id = R.id.ll_express;
      LinearLayout llExpress = rootView.findViewById(id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.ll_logistics_tracking;
      LinearLayout llLogisticsTracking = rootView.findViewById(id);
      if (llLogisticsTracking == null) {
        break missingId;
      }

      id = R.id.ll_message_title;
      LinearLayout llMessageTitle = rootView.findViewById(id);
      if (llMessageTitle == null) {
        break missingId;
      }

      id = R.id.ll_processing_details;
      LinearLayout llProcessingDetails = rootView.findViewById(id);
      if (llProcessingDetails == null) {
        break missingId;
      }

      id = R.id.ll_select_express;
      LinearLayout llSelectExpress = rootView.findViewById(id);
      if (llSelectExpress == null) {
        break missingId;
      }

      id = R.id.rv_processing_details;
      RecyclerView rvProcessingDetails = rootView.findViewById(id);
      if (rvProcessingDetails == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CommonTitleBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cause_failure;
      TextView tvCauseFailure = rootView.findViewById(id);
      if (tvCauseFailure == null) {
        break missingId;
      }

      id = R.id.tv_cause_failure_msg;
      TextView tvCauseFailureMsg = rootView.findViewById(id);
      if (tvCauseFailureMsg == null) {
        break missingId;
      }

      id = R.id.tv_copy_phone;
      TextView tvCopyPhone = rootView.findViewById(id);
      if (tvCopyPhone == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = rootView.findViewById(id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = rootView.findViewById(id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_logistics_inquiry;
      TextView tvLogisticsInquiry = rootView.findViewById(id);
      if (tvLogisticsInquiry == null) {
        break missingId;
      }

      id = R.id.tv_logistics_tracking_no;
      TextView tvLogisticsTrackingNo = rootView.findViewById(id);
      if (tvLogisticsTrackingNo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_recevier_mobile;
      TextView tvRecevierMobile = rootView.findViewById(id);
      if (tvRecevierMobile == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new DsActivityAfterSalesServiceBinding((LinearLayout) rootView, afterSalesService,
          etExpressNumber, llAddress, llCauseFailure, llExpress, llLogisticsTracking, llMessageTitle,
          llProcessingDetails, llSelectExpress, rvProcessingDetails, toolBar, tvCauseFailure,
          tvCauseFailureMsg, tvCopyPhone, tvExpressName, tvLogisticsCompany, tvLogisticsInquiry,
          tvLogisticsTrackingNo, tvMessage, tvMessageTitle, tvReceiverAddress, tvReceiverName,
          tvRecevierMobile, tvSubmit, tvTotalMoney);
    }
    // Converts the failing numeric id into its package-qualified resource name, so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
