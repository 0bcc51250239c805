/*
 * Binds the ds_gift_giving_dialog layout, a LinearLayout holding a RecyclerView and two text
 * views. inflate inflates the resource and passes the root to bind; bind finds the three children
 * in order and throws naming the first one absent. A constructed binding therefore always has all
 * three fields non-null.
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

import com.dalberex.ssds.ui.ds.R;

public final class DsGiftGivingDialogBinding implements ViewBinding {
  /**
   * Returned from getRoot as a LinearLayout, matching the cast that bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGiftGiving;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRemainingScore;

  private DsGiftGivingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGiftGiving, @NonNull TextView tvRecharge,
      @NonNull TextView tvRemainingScore) {
    this.rootView = rootView;
    this.rvGiftGiving = rvGiftGiving;
    this.tvRecharge = tvRecharge;
    this.tvRemainingScore = tvRemainingScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsGiftGivingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsGiftGivingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only sizes the root, and addView performs any
    // requested attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_gift_giving_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsGiftGivingDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // Lookups run rv_gift_giving, tv_recharge, tv_remaining_score, and id keeps the last one tried
    // for the error path.
    missingId: {
      id = R.id.rv_gift_giving;
      RecyclerView rvGiftGiving = rootView.findViewById(id);
      if (rvGiftGiving == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_remaining_score;
      TextView tvRemainingScore = rootView.findViewById(id);
      if (tvRemainingScore == null) {
        break missingId;
      }

      // The root itself is not looked up; it must be a LinearLayout for this cast to succeed.
      return new DsGiftGivingDialogBinding((LinearLayout) rootView, rvGiftGiving, tvRecharge,
          tvRemainingScore);
    }
    // Converts the failing ID to its name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
