/*
 * Holds typed references to the views of the activity_offline_payment layout, so an activity can
 * reach them without doing its own lookups. Both inflate methods end in bind, and bind can also be
 * called on a root that was inflated elsewhere. bind looks up nine required views under the root
 * in a fixed order and builds the binding only once all of them are found. The first absent view
 * stops it with a NullPointerException that names its resource. All references are final and set
 * once, so a binding never changes which views it points to.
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

public final class ActivityOfflinePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivWeChatPay;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlWeChatPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderQuestion;

  @NonNull
  public final TextView tvPay;

  /**
   * Private, so every instance comes from bind, which passes only non-null views found under the
   * root.
   */
  private ActivityOfflinePaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivWeChatPay, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlWeChatPay, @NonNull TextView tvMoney, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderQuestion, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.ivAliPay = ivAliPay;
    this.ivWeChatPay = ivWeChatPay;
    this.rlAliPay = rlAliPay;
    this.rlWeChatPay = rlWeChatPay;
    this.tvMoney = tvMoney;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderQuestion = tvOrderQuestion;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attach, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout parameters.
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_offline_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a root lacking a required view is already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityOfflinePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivAliPay;
      ImageView ivAliPay = rootView.findViewById(id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.ivWeChatPay;
      ImageView ivWeChatPay = rootView.findViewById(id);
      if (ivWeChatPay == null) {
        break missingId;
      }

      id = R.id.rlAliPay;
      RelativeLayout rlAliPay = rootView.findViewById(id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rlWeChatPay;
      RelativeLayout rlWeChatPay = rootView.findViewById(id);
      if (rlWeChatPay == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = rootView.findViewById(id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderQuestion;
      TextView tvOrderQuestion = rootView.findViewById(id);
      if (tvOrderQuestion == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine lookups succeed; a root of another type
      // fails here with ClassCastException.
      return new ActivityOfflinePaymentBinding((LinearLayout) rootView, ivAliPay, ivWeChatPay,
          rlAliPay, rlWeChatPay, tvMoney, tvOrderName, tvOrderNum, tvOrderQuestion, tvPay);
    }
    // Example: if ivWeChatPay and tvPay are both absent, id still holds the ivWeChatPay ID here,
    // so only that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
