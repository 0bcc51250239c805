/*
 * Binds the views of the ds_item_single_order layout, a RelativeLayout root, to ten typed fields.
 * inflate builds the layout and then defers to bind. bind looks up ivCover through tvStatus in
 * order and constructs the binding only when every lookup returns a view. The first id not found
 * is turned into its resource name and reported in a NullPointerException.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemSingleOrderBinding implements ViewBinding {
  /**
   * Separate from llRoot: rootView is the top RelativeLayout returned by getRoot, while llRoot is
   * a LinearLayout found beneath it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * rlDelete here is looked up by its id inside this layout; the same name in other bindings
   * refers to a view in a different layout.
   */
  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only caller, and it calls only after all ten lookups succeed.
   */
  private DsItemSingleOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlDelete, @NonNull TextView tvBlocked,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvNumber,
      @NonNull TextView tvOperate, @NonNull TextView tvOrderType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llRoot = llRoot;
    this.rlDelete = rlDelete;
    this.tvBlocked = tvBlocked;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
    this.tvOperate = tvOperate;
    this.tvOrderType = tvOrderType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemSingleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, so attaching cannot
    // happen twice.
    View root = inflater.inflate(R.layout.ds_item_single_order, parent, false);
    if (attachToParent) {
      // Requires parent non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemSingleOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the value left after a break identifies the missing
    // view. If both tvDate and tvStatus are absent, tvDate is reported because it is checked
    // first.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tvBlocked;
      TextView tvBlocked = rootView.findViewById(id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOperate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException.
      return new DsItemSingleOrderBinding((RelativeLayout) rootView, ivCover, llRoot, rlDelete,
          tvBlocked, tvDate, tvDesc, tvNumber, tvOperate, tvOrderType, tvStatus);
    }
    // getResourceName gives a readable form of the id, such as package:id/tvOperate, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
