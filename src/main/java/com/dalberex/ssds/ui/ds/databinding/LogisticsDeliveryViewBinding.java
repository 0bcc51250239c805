/*
 * Binds the logistics_delivery_view layout, a LinearLayout root holding eleven required children,
 * to public final fields. The inflate overloads create the tree and pass it to bind. bind looks up
 * each child by id in field order and stops at the first one not found; only when all are found
 * does it cast the root and call the private constructor. Callers that hold an already inflated
 * tree use bind directly, and getRoot returns the root for adding to a hierarchy or setting as
 * content.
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

import com.dalberex.ssds.ui.ds.R;

public final class LogisticsDeliveryViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAddress;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvInDistribution;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUpdateAddress;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the references unchanged. Every argument comes from a successful lookup in bind, so
   * each field is non-null for the binding's lifetime.
   */
  private LogisticsDeliveryViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintAddress, @NonNull ImageView ivAddress,
      @NonNull ImageView ivRight, @NonNull LinearLayout llTop, @NonNull TextView tvAddressName,
      @NonNull TextView tvContactPhone, @NonNull TextView tvInDistribution,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvUpdateAddress,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.constraintAddress = constraintAddress;
    this.ivAddress = ivAddress;
    this.ivRight = ivRight;
    this.llTop = llTop;
    this.tvAddressName = tvAddressName;
    this.tvContactPhone = tvContactPhone;
    this.tvInDistribution = tvInDistribution;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUpdateAddress = tvUpdateAddress;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsDeliveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to be resolved
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsDeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachment is done by addView instead. This way bind
    // receives the layout root itself rather than parent, which the root cast in bind depends on.
    View root = inflater.inflate(R.layout.logistics_delivery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsDeliveryViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      id = R.id.constraint_address;
      // findViewById also matches the root itself and searches all descendants, so each id only
      // needs to exist somewhere in the tree and a child at any depth is found.
      ConstraintLayout constraintAddress = rootView.findViewById(id);
      if (constraintAddress == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvInDistribution;
      TextView tvInDistribution = rootView.findViewById(id);
      if (tvInDistribution == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_update_address;
      TextView tvUpdateAddress = rootView.findViewById(id);
      if (tvUpdateAddress == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a tree missing a view reports that view even when its
      // root is not a LinearLayout.
      return new LogisticsDeliveryViewBinding((LinearLayout) rootView, constraintAddress, ivAddress,
          ivRight, llTop, tvAddressName, tvContactPhone, tvInDistribution, tvName, tvPhone,
          tvUpdateAddress, viewDivider);
    }
    // For example, if tv_update_address is the first id not found, the checks before it pass and
    // id holds R.id.tv_update_address. getResourceName then turns it into a name ending in
    // id/tv_update_address for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
