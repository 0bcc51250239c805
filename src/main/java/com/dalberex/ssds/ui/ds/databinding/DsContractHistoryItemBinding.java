/*
 * Wraps one inflated contract history list item and keeps its eight child views as final fields,
 * so callers do not repeat lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind can also be called on a view that was inflated elsewhere. bind finds every child by
 * ID before it calls the private constructor, so a binding that exists never holds a null view. If
 * a child is missing, bind throws an exception that names the resource.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

/**
 * The private constructor means instances come only from bind, and every field is set once and
 * never changes.
 */
public final class DsContractHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView iconContract;

  @NonNull
  public final ImageView iconContractExpired;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvContractNo;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final TextView tvContractTime;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final TextView tvSigned;

  private DsContractHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView iconContract, @NonNull ImageView iconContractExpired,
      @NonNull View lineView, @NonNull TextView tvContractNo, @NonNull TextView tvContractStatus,
      @NonNull TextView tvContractTime, @NonNull TextView tvContractTitle,
      @NonNull TextView tvSigned) {
    this.rootView = rootView;
    this.iconContract = iconContract;
    this.iconContractExpired = iconContractExpired;
    this.lineView = lineView;
    this.tvContractNo = tvContractNo;
    this.tvContractStatus = tvContractStatus;
    this.tvContractTime = tvContractTime;
    this.tvContractTitle = tvContractTitle;
    this.tvSigned = tvSigned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost ConstraintLayout, which is the view to place in a list or parent; the
    // child fields were all found by searching from it.
    return rootView;
  }

  @NonNull
  public static DsContractHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsContractHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // item, and bind would search from the wrong view; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.ds_contract_history_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsContractHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break on the first null lookup leaves this labelled block. At that point id still holds
    // that lookup's ID for the message below. Reaching the return means all eight views were
    // found.
    missingId: {
      id = R.id.icon_contract;
      SelectableRoundedImageView iconContract = rootView.findViewById(id);
      if (iconContract == null) {
        break missingId;
      }

      id = R.id.icon_contract_expired;
      ImageView iconContractExpired = rootView.findViewById(id);
      if (iconContractExpired == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_contract_no;
      TextView tvContractNo = rootView.findViewById(id);
      if (tvContractNo == null) {
        break missingId;
      }

      id = R.id.tv_contract_status;
      TextView tvContractStatus = rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tv_contract_time;
      TextView tvContractTime = rootView.findViewById(id);
      if (tvContractTime == null) {
        break missingId;
      }

      id = R.id.tv_contract_title;
      TextView tvContractTitle = rootView.findViewById(id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextView tvSigned = rootView.findViewById(id);
      if (tvSigned == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DsContractHistoryItemBinding((ConstraintLayout) rootView, iconContract,
          iconContractExpired, lineView, tvContractNo, tvContractStatus, tvContractTime,
          tvContractTitle, tvSigned);
    }
    // Turns the numeric ID into a name of the form package:id/entry, so the exception names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
