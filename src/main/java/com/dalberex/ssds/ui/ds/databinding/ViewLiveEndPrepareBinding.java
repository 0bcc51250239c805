/*
 * Wraps the view tree inflated from R.layout.view_live_end_prepare and exposes each required child
 * as a typed, final field. Both inflate overloads lead into bind. bind looks up every child by ID
 * and stops at the first one that is absent, throwing with that ID's resource name; otherwise it
 * hands all the views to the private constructor. The binding keeps only view references and no
 * other state, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are created only by bind, so every public field is non-null once a binding is
 * returned.
 */
public final class ViewLiveEndPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconCover;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvCumulativeAudience;

  @NonNull
  public final CustomTextView tvEndStart;

  @NonNull
  public final TextView tvGainCommission;

  @NonNull
  public final TextView tvHarvestBarrage;

  @NonNull
  public final TextView tvHarvestThumb;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvNewFan;

  @NonNull
  public final TextView tvPresentValue;

  @NonNull
  public final TextView tvReceiveGifts;

  @NonNull
  public final TextView tvSellGoods;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalRevenue;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and called only from bind after every lookup has succeeded, so the arguments are not
   * checked again here.
   */
  private ViewLiveEndPrepareBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconCover, @NonNull CircleImageView ivAvatar,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvCumulativeAudience,
      @NonNull CustomTextView tvEndStart, @NonNull TextView tvGainCommission,
      @NonNull TextView tvHarvestBarrage, @NonNull TextView tvHarvestThumb,
      @NonNull TextView tvLiveTime, @NonNull TextView tvNewFan, @NonNull TextView tvPresentValue,
      @NonNull TextView tvReceiveGifts, @NonNull TextView tvSellGoods, @NonNull TextView tvSubLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalRevenue, @NonNull TextView tvUserName) {
    this.rootLayout = rootLayout;
    this.iconCover = iconCover;
    this.ivAvatar = ivAvatar;
    this.rlUserInfo = rlUserInfo;
    this.tvCumulativeAudience = tvCumulativeAudience;
    this.tvEndStart = tvEndStart;
    this.tvGainCommission = tvGainCommission;
    this.tvHarvestBarrage = tvHarvestBarrage;
    this.tvHarvestThumb = tvHarvestThumb;
    this.tvLiveTime = tvLiveTime;
    this.tvNewFan = tvNewFan;
    this.tvPresentValue = tvPresentValue;
    this.tvReceiveGifts = tvReceiveGifts;
    this.tvSellGoods = tvSellGoods;
    this.tvSubLabel = tvSubLabel;
    this.tvTitle = tvTitle;
    this.tvTotalRevenue = tvTotalRevenue;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, not a child found inside it.
    return rootLayout;
  }

  @NonNull
  public static ViewLiveEndPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveEndPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This still lets a non-null parent supply layout params,
    // and it makes inflate return the inflated root rather than the parent. That returned root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.view_live_end_prepare, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveEndPrepareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step stores its ID before searching and breaks out on null. The lookups run in this
    // fixed order, so when several views are absent only the first is reported. For example, if
    // both tv_title and tv_user_name are missing, the message names tv_title.
    missingId: {
      id = R.id.icon_cover;
      // findViewById searches rootView and all its descendants. A view that has this ID but a
      // different class fails the cast with a ClassCastException instead of this method's
      // NullPointerException.
      ImageView iconCover = (ImageView) rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_audience;
      TextView tvCumulativeAudience = (TextView) rootView.findViewById(id);
      if (tvCumulativeAudience == null) {
        break missingId;
      }

      id = R.id.tv_end_start;
      CustomTextView tvEndStart = (CustomTextView) rootView.findViewById(id);
      if (tvEndStart == null) {
        break missingId;
      }

      id = R.id.tv_gain_commission;
      TextView tvGainCommission = (TextView) rootView.findViewById(id);
      if (tvGainCommission == null) {
        break missingId;
      }

      id = R.id.tv_harvest_barrage;
      TextView tvHarvestBarrage = (TextView) rootView.findViewById(id);
      if (tvHarvestBarrage == null) {
        break missingId;
      }

      id = R.id.tv_harvest_thumb;
      TextView tvHarvestThumb = (TextView) rootView.findViewById(id);
      if (tvHarvestThumb == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = (TextView) rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_new_fan;
      TextView tvNewFan = (TextView) rootView.findViewById(id);
      if (tvNewFan == null) {
        break missingId;
      }

      id = R.id.tv_present_value;
      TextView tvPresentValue = (TextView) rootView.findViewById(id);
      if (tvPresentValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_gifts;
      TextView tvReceiveGifts = (TextView) rootView.findViewById(id);
      if (tvReceiveGifts == null) {
        break missingId;
      }

      id = R.id.tv_sell_goods;
      TextView tvSellGoods = (TextView) rootView.findViewById(id);
      if (tvSellGoods == null) {
        break missingId;
      }

      id = R.id.tv_sub_label;
      TextView tvSubLabel = (TextView) rootView.findViewById(id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_revenue;
      TextView tvTotalRevenue = (TextView) rootView.findViewById(id);
      if (tvTotalRevenue == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast requires the bound
      // tree's root itself to be a ConstraintLayout.
      return new ViewLiveEndPrepareBinding((ConstraintLayout) rootView, iconCover, ivAvatar,
          rlUserInfo, tvCumulativeAudience, tvEndStart, tvGainCommission, tvHarvestBarrage,
          tvHarvestThumb, tvLiveTime, tvNewFan, tvPresentValue, tvReceiveGifts, tvSellGoods,
          tvSubLabel, tvTitle, tvTotalRevenue, tvUserName);
    }
    // Converts the numeric ID left in id into its full resource name so the message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null or a partly filled binding, is what guarantees the
    // non-null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
