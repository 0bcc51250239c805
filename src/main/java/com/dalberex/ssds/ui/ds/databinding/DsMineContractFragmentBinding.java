/*
 * Gives typed access to the contract screen layout, whose root is a ConstraintLayout. It covers a
 * tool bar area, a scroll view, an empty view with its message, several TextViewLayout rows and a
 * title. inflate builds R.layout.ds_mine_contract_fragment and hands the root to bind. bind
 * resolves all twelve children by id in declaration order and keeps them in final fields. The
 * first missing child aborts binding with an exception that names its resource.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.TextViewLayout;
import com.dalberex.ssds.ui.ds.R;

public final class DsMineContractFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintTool;

  @NonNull
  public final ImageView iconContract;

  /**
   * llEmptyView and scrollView are both required. bind needs both present in the layout, whichever
   * one the screen shows.
   */
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewLayout tvCardNumber;

  @NonNull
  public final TextViewLayout tvContractExpirationTime;

  @NonNull
  public final TextViewLayout tvContractStatus;

  @NonNull
  public final TextView tvNoContractMessage;

  @NonNull
  public final TextViewLayout tvSignatoryName;

  @NonNull
  public final TextViewLayout tvSignedNatureDesc;

  @NonNull
  public final TextView tvTitle;

  private DsMineContractFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintTool,
      @NonNull ImageView iconContract, @NonNull LinearLayout llEmptyView,
      @NonNull ScrollView scrollView, @NonNull TextViewLayout tvCardNumber,
      @NonNull TextViewLayout tvContractExpirationTime, @NonNull TextViewLayout tvContractStatus,
      @NonNull TextView tvNoContractMessage, @NonNull TextViewLayout tvSignatoryName,
      @NonNull TextViewLayout tvSignedNatureDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.constraintTool = constraintTool;
    this.iconContract = iconContract;
    this.llEmptyView = llEmptyView;
    this.scrollView = scrollView;
    this.tvCardNumber = tvCardNumber;
    this.tvContractExpirationTime = tvContractExpirationTime;
    this.tvContractStatus = tvContractStatus;
    this.tvNoContractMessage = tvNoContractMessage;
    this.tvSignatoryName = tvSignatoryName;
    this.tvSignedNatureDesc = tvSignedNatureDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsMineContractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing. A fragment returning getRoot() from its view
    // creation leaves attaching to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsMineContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns this layout's root rather than the parent. The
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.ds_mine_contract_fragment, parent, false);
    if (attachToParent) {
      // Attaches only when asked. A true flag with a null parent throws NullPointerException on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsMineContractFragmentBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup. After a break it names the first child not found.
    int id;
    // Every null lookup breaks to the throw below. With, for example, tv_card_number and tv_title
    // both absent, the lookups stop at tv_card_number and the message names only that one.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_tool;
      ConstraintLayout constraintTool = rootView.findViewById(id);
      if (constraintTool == null) {
        break missingId;
      }

      id = R.id.icon_contract;
      ImageView iconContract = rootView.findViewById(id);
      if (iconContract == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextViewLayout tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_contract_expiration_time;
      TextViewLayout tvContractExpirationTime = rootView.findViewById(id);
      if (tvContractExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_contract_status;
      TextViewLayout tvContractStatus = rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours use underscores. The lookup must use the
      // layout's exact id name, tvNoContractMessage.
      id = R.id.tvNoContractMessage;
      TextView tvNoContractMessage = rootView.findViewById(id);
      if (tvNoContractMessage == null) {
        break missingId;
      }

      id = R.id.tv_signatory_name;
      TextViewLayout tvSignatoryName = rootView.findViewById(id);
      if (tvSignatoryName == null) {
        break missingId;
      }

      id = R.id.tv_signed_nature_desc;
      TextViewLayout tvSignedNatureDesc = rootView.findViewById(id);
      if (tvSignedNatureDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve children were found at this point. The unchecked cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DsMineContractFragmentBinding((ConstraintLayout) rootView, constraint,
          constraintTool, iconContract, llEmptyView, scrollView, tvCardNumber,
          tvContractExpirationTime, tvContractStatus, tvNoContractMessage, tvSignatoryName,
          tvSignedNatureDesc, tvTitle);
    }
    // Converts the numeric id into its package:type/entry name. getResourceName throws
    // Resources.NotFoundException if the id is absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the missing view's resource name,
    // not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
