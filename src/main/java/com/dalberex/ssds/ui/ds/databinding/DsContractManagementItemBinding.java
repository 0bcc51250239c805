/*
 * Binds one contract management list item: a divider and eight text views for the contract name
 * and number, audit status, initiation time, and the send and receive sides with their companies.
 * Both inflate overloads end in bind, and bind resolves every child before it builds the binding.
 * A lookup that comes back empty stops the process with an exception naming that ID.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

/**
 * The constructor is private, so bind is the only way in, and bind passes non-null views only.
 */
public final class DsContractManagementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvContractNumber;

  @NonNull
  public final TextView tvInitiationTime;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReceiveCompany;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendCompany;

  private DsContractManagementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull TextView tvAuditStatus, @NonNull TextView tvContractName,
      @NonNull TextView tvContractNumber, @NonNull TextView tvInitiationTime,
      @NonNull TextView tvReceive, @NonNull TextView tvReceiveCompany, @NonNull TextView tvSend,
      @NonNull TextView tvSendCompany) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvAuditStatus = tvAuditStatus;
    this.tvContractName = tvContractName;
    this.tvContractNumber = tvContractNumber;
    this.tvInitiationTime = tvInitiationTime;
    this.tvReceive = tvReceive;
    this.tvReceiveCompany = tvReceiveCompany;
    this.tvSend = tvSend;
    this.tvSendCompany = tvSendCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root ConstraintLayout is the view that goes into the list; the nine fields were all
    // found beneath or at it.
    return rootView;
  }

  @NonNull
  public static DsContractManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsContractManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching. This way the returned view is the item root rather
    // than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.ds_contract_management_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here, so a parent is required whenever
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsContractManagementItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order listed and stop at the first null. If both line_view and tv_send
    // are missing, only line_view is reported, because it is checked first.
    missingId: {
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = rootView.findViewById(id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_contract_number;
      TextView tvContractNumber = rootView.findViewById(id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tv_initiation_time;
      TextView tvInitiationTime = rootView.findViewById(id);
      if (tvInitiationTime == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receive_company;
      TextView tvReceiveCompany = rootView.findViewById(id);
      if (tvReceiveCompany == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_company;
      TextView tvSendCompany = rootView.findViewById(id);
      if (tvSendCompany == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new DsContractManagementItemBinding((ConstraintLayout) rootView, lineView, tvAuditStatus,
          tvContractName, tvContractNumber, tvInitiationTime, tvReceive, tvReceiveCompany, tvSend,
          tvSendCompany);
    }
    // The resource name of the last ID tried, which is the missing one, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
