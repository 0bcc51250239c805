/*
 * Holds references to the views of the ds_participate_record_item layout, whose root is a
 * LinearLayout containing a BiasProgressBar, a RoundRectImageView, a ProductTescoSignView, two
 * image views and four text views. The inflate overloads build the tree and end in bind, which
 * resolves the nine children in a fixed order and gives up at the first one missing with a
 * NullPointerException naming its id. When all are found, the private constructor stores them as
 * final fields, so the binding never needs to search the tree again.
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
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.market.ProductTescoSignView;
import com.dalberex.ssds.common.widget.BiasProgressBar;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsParticipateRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The lookup result is assigned straight to BiasProgressBar, so the view under
   * customized_progressBar must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final BiasProgressBar customizedProgressBar;

  /**
   * This layout uses the id name icon_cover like DsMiniVideoCenterItemBinding, but here the view
   * must be a RoundRectImageView.
   */
  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final ImageView iconWinning;

  /**
   * Comes from the com.bc.ymwh package rather than this module, yet bind requires it under
   * product_tesco_sign like any other child.
   */
  @NonNull
  public final ProductTescoSignView productTescoSign;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvStage;

  private DsParticipateRecordItemBinding(@NonNull LinearLayout root,
      @NonNull BiasProgressBar customizedProgressBar, @NonNull RoundRectImageView iconCover,
      @NonNull ImageView iconLabel, @NonNull ImageView iconWinning,
      @NonNull ProductTescoSignView productTescoSign, @NonNull TextView tvGoodName,
      @NonNull TextView tvMembers, @NonNull TextView tvOrder, @NonNull TextView tvStage) {
    this.root = root;
    this.customizedProgressBar = customizedProgressBar;
    this.iconCover = iconCover;
    this.iconLabel = iconLabel;
    this.iconWinning = iconWinning;
    this.productTescoSign = productTescoSign;
    this.tvGoodName = tvGoodName;
    this.tvMembers = tvMembers;
    this.tvOrder = tvOrder;
    this.tvStage = tvStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsParticipateRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsParticipateRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value that bind casts; attaching with a
    // null parent is not supported.
    View root = inflater.inflate(R.layout.ds_participate_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsParticipateRecordItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step assigns id and then searches rootView's subtree. A break exits the block with id
    // naming the failed view, for example R.id.icon_winning if the first three views exist and
    // that one does not.
    missingId: {
      id = R.id.customized_progressBar;
      BiasProgressBar customizedProgressBar = rootView.findViewById(id);
      if (customizedProgressBar == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      RoundRectImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.icon_label;
      ImageView iconLabel = rootView.findViewById(id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.icon_winning;
      ImageView iconWinning = rootView.findViewById(id);
      if (iconWinning == null) {
        break missingId;
      }

      id = R.id.product_tesco_sign;
      ProductTescoSignView productTescoSign = rootView.findViewById(id);
      if (productTescoSign == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = rootView.findViewById(id);
      if (tvStage == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DsParticipateRecordItemBinding((LinearLayout) rootView, customizedProgressBar,
          iconCover, iconLabel, iconWinning, productTescoSign, tvGoodName, tvMembers, tvOrder,
          tvStage);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
