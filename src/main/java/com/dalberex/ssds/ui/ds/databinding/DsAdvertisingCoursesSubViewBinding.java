/*
 * Maps the ds_advertising_courses_sub_view layout onto an object with typed references to its
 * ConstraintLayout root and six child views, among them a FlowLayout and a LinearLayout. Inflate
 * creates the tree and always finishes in bind. Bind resolves the IDs one after another and either
 * returns a fully populated object or throws for the first absent view. The fields are final and
 * set once in the private constructor, so a binding never changes which views it points to.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class DsAdvertisingCoursesSubViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as FlowLayout, so the view with ID flow_coupons_layout must be that class or a subclass.
   * If it is not, the implicit cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flowCouponsLayout;

  @NonNull
  public final ImageView iconCircuitClose;

  @NonNull
  public final ImageView iconCover;

  /**
   * The same rule applies here: the view with ID ll_courses_container must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout llCoursesContainer;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSubmitReceive;

  private DsAdvertisingCoursesSubViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FlowLayout flowCouponsLayout, @NonNull ImageView iconCircuitClose,
      @NonNull ImageView iconCover, @NonNull LinearLayout llCoursesContainer,
      @NonNull TextView tvMsg, @NonNull TextView tvSubmitReceive) {
    this.rootLayout = rootLayout;
    this.flowCouponsLayout = flowCouponsLayout;
    this.iconCircuitClose = iconCircuitClose;
    this.iconCover = iconCover;
    this.llCoursesContainer = llCoursesContainer;
    this.tvMsg = tvMsg;
    this.tvSubmitReceive = tvSubmitReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DsAdvertisingCoursesSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are left for whoever
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdvertisingCoursesSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is kept out of the inflater so the value
    // handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.ds_advertising_courses_sub_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdvertisingCoursesSubViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // The first lookup is flow_coupons_layout, and if several views are missing the message names
    // the earliest in this sequence. For example, if both tv_msg and tv_submit_receive are absent,
    // only tv_msg is reported.
    missingId: {
      id = R.id.flow_coupons_layout;
      FlowLayout flowCouponsLayout = rootView.findViewById(id);
      if (flowCouponsLayout == null) {
        break missingId;
      }

      id = R.id.icon_circuit_close;
      ImageView iconCircuitClose = rootView.findViewById(id);
      if (iconCircuitClose == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      ImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.ll_courses_container;
      LinearLayout llCoursesContainer = rootView.findViewById(id);
      if (llCoursesContainer == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_submit_receive;
      TextView tvSubmitReceive = rootView.findViewById(id);
      if (tvSubmitReceive == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DsAdvertisingCoursesSubViewBinding((ConstraintLayout) rootView, flowCouponsLayout,
          iconCircuitClose, iconCover, llCoursesContainer, tvMsg, tvSubmitReceive);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
