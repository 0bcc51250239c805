/*
 * Provides typed fields for every view in the ds_activity_expired_details layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and passes its root to bind, which
 * can also be used on an already inflated root. bind resolves eighteen children in a fixed order,
 * and it wraps the included toolbar in a CommonToolBarBinding when its turn comes. The object is
 * built only when every lookup succeeds; otherwise a NullPointerException names the first ID that
 * was not found. All fields are final and set once, so an instance always refers to one view tree.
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

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.TextViewControllerView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityExpiredDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to RelativeLayout, so a layout with
   * another outer element throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconReceived;

  @NonNull
  public final LinearLayout llConditions;

  @NonNull
  public final LinearLayout llLines;

  @NonNull
  public final LinearLayout llSameVoucher;

  @NonNull
  public final LinearLayout llUserConditions;

  /**
   * A nested binding for the included toolbar rather than a view, so toolbar children are reached
   * through it.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponSameVoucher;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Typed as TextViewControllerView, like the four other fields of that type below, so each lookup
   * for these IDs must find a view of that class.
   */
  @NonNull
  public final TextViewControllerView tvGiveAwayPhone;

  /**
   * Its name and its ID, tv_giveaway_time, are spelled differently from tvGiveAwayPhone and
   * tv_give_away_phone. Renaming one without the other breaks the match with the layout.
   */
  @NonNull
  public final TextViewControllerView tvGiveawayTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextViewControllerView tvNickName;

  @NonNull
  public final TextViewControllerView tvRecipientPhone;

  @NonNull
  public final TextViewControllerView tvReturnTime;

  @NonNull
  public final TextView tvUserConditions;

  @NonNull
  public final TextView tvValidPeriod;

  /**
   * Parameters are positional, with seven TextView and five TextViewControllerView arguments.
   * Swapping two of the same type still compiles but binds the wrong view to a field, so the order
   * here, in the field list and in the call at the end of bind must stay in step.
   */
  private DsActivityExpiredDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconReceived, @NonNull LinearLayout llConditions,
      @NonNull LinearLayout llLines, @NonNull LinearLayout llSameVoucher,
      @NonNull LinearLayout llUserConditions, @NonNull CommonToolBarBinding toolBar,
      @NonNull TextView tvConditions, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponSameVoucher, @NonNull TextView tvCouponTitle,
      @NonNull TextViewControllerView tvGiveAwayPhone,
      @NonNull TextViewControllerView tvGiveawayTime, @NonNull TextView tvMoney,
      @NonNull TextViewControllerView tvNickName,
      @NonNull TextViewControllerView tvRecipientPhone,
      @NonNull TextViewControllerView tvReturnTime, @NonNull TextView tvUserConditions,
      @NonNull TextView tvValidPeriod) {
    this.rootView = rootView;
    this.iconReceived = iconReceived;
    this.llConditions = llConditions;
    this.llLines = llLines;
    this.llSameVoucher = llSameVoucher;
    this.llUserConditions = llUserConditions;
    this.toolBar = toolBar;
    this.tvConditions = tvConditions;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponSameVoucher = tvCouponSameVoucher;
    this.tvCouponTitle = tvCouponTitle;
    this.tvGiveAwayPhone = tvGiveAwayPhone;
    this.tvGiveawayTime = tvGiveawayTime;
    this.tvMoney = tvMoney;
    this.tvNickName = tvNickName;
    this.tvRecipientPhone = tvRecipientPhone;
    this.tvReturnTime = tvReturnTime;
    this.tvUserConditions = tvUserConditions;
    this.tvValidPeriod = tvValidPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityExpiredDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityExpiredDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it. A non-null parent only supplies layout
    // parameters, and adding the view to the parent happens below when requested.
    View root = inflater.inflate(R.layout.ds_activity_expired_details, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityExpiredDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the first view that was not found.
    // For example, if icon_received through ll_user_conditions are found but tool_bar is absent,
    // the exception names tool_bar and no later IDs are checked.
    missingId: {
      id = R.id.icon_received;
      ImageView iconReceived = (ImageView) rootView.findViewById(id);
      if (iconReceived == null) {
        break missingId;
      }

      id = R.id.ll_conditions;
      LinearLayout llConditions = (LinearLayout) rootView.findViewById(id);
      if (llConditions == null) {
        break missingId;
      }

      id = R.id.ll_lines;
      LinearLayout llLines = (LinearLayout) rootView.findViewById(id);
      if (llLines == null) {
        break missingId;
      }

      id = R.id.ll_same_voucher;
      LinearLayout llSameVoucher = (LinearLayout) rootView.findViewById(id);
      if (llSameVoucher == null) {
        break missingId;
      }

      id = R.id.ll_user_conditions;
      LinearLayout llUserConditions = (LinearLayout) rootView.findViewById(id);
      if (llUserConditions == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because CommonToolBarBinding.bind, not this class, resolves the
      // toolbar's children.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Called before tv_conditions and the later text views are checked, so anything it throws
      // surfaces before those views are verified.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_conditions;
      TextView tvConditions = (TextView) rootView.findViewById(id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = (TextView) rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_same_voucher;
      TextView tvCouponSameVoucher = (TextView) rootView.findViewById(id);
      if (tvCouponSameVoucher == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = (TextView) rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_give_away_phone;
      // The cast is checked separately from the null test. A view of a different class at this ID
      // throws ClassCastException rather than taking the missing-ID path.
      TextViewControllerView tvGiveAwayPhone = (TextViewControllerView) rootView.findViewById(id);
      if (tvGiveAwayPhone == null) {
        break missingId;
      }

      id = R.id.tv_giveaway_time;
      TextViewControllerView tvGiveawayTime = (TextViewControllerView) rootView.findViewById(id);
      if (tvGiveawayTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextViewControllerView tvNickName = (TextViewControllerView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_recipient_phone;
      TextViewControllerView tvRecipientPhone = (TextViewControllerView) rootView.findViewById(id);
      if (tvRecipientPhone == null) {
        break missingId;
      }

      id = R.id.tv_return_time;
      TextViewControllerView tvReturnTime = (TextViewControllerView) rootView.findViewById(id);
      if (tvReturnTime == null) {
        break missingId;
      }

      id = R.id.tv_user_conditions;
      TextView tvUserConditions = (TextView) rootView.findViewById(id);
      if (tvUserConditions == null) {
        break missingId;
      }

      id = R.id.tv_valid_period;
      TextView tvValidPeriod = (TextView) rootView.findViewById(id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The arguments follow the constructor's
      // positional order exactly.
      return new DsActivityExpiredDetailsBinding((RelativeLayout) rootView, iconReceived,
          llConditions, llLines, llSameVoucher, llUserConditions, binding_toolBar, tvConditions,
          tvCouponDesc, tvCouponSameVoucher, tvCouponTitle, tvGiveAwayPhone, tvGiveawayTime,
          tvMoney, tvNickName, tvRecipientPhone, tvReturnTime, tvUserConditions, tvValidPeriod);
    }
    // Turns the failing numeric ID into its resource name so the message identifies the view. Only
    // the first absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
