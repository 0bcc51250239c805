/*
 * Binds the goods-item layout under its LinearLayout root, holding seven typed child references.
 * inflate creates the tree and passes its root to bind. bind looks up each child ID in a fixed
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID, so no instance ever has an unset field. The
 * fields are public and final, so callers read the views directly.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsAddThroughTrainGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checked;

  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvExpectedCommission;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final CustomTextView tvImmediatelyAdd;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so only bind creates instances, after all seven lookups have succeeded.
   */
  private DsAddThroughTrainGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checked, @NonNull RoundRectImageView iconCover,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvExpectedCommission,
      @NonNull TextView tvGoodsName, @NonNull CustomTextView tvImmediatelyAdd,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.checked = checked;
    this.iconCover = iconCover;
    this.rlParent = rlParent;
    this.tvExpectedCommission = tvExpectedCommission;
    this.tvGoodsName = tvGoodsName;
    this.tvImmediatelyAdd = tvImmediatelyAdd;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsAddThroughTrainGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). The root comes back detached and with no
    // LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAddThroughTrainGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build LayoutParams for the root, because attachToRoot is
    // false. inflate therefore returns the layout root. Passing attachToParent as false leaves the
    // view unattached, for a caller that adds it later.
    View root = inflater.inflate(R.layout.ds_add_through_train_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAddThroughTrainGoodsItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    // Worked case: if checked is present but icon_cover is missing, the second block breaks out
    // while id holds R.id.icon_cover. The later lookups for rl_parent through tv_price never run.
    missingId: {
      id = R.id.checked;
      // Assigning the lookup to CheckBox casts the found view. A view of another class under this
      // ID throws ClassCastException instead of taking the break path.
      CheckBox checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      RoundRectImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_expected_commission;
      TextView tvExpectedCommission = rootView.findViewById(id);
      if (tvExpectedCommission == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_immediately_add;
      CustomTextView tvImmediatelyAdd = rootView.findViewById(id);
      if (tvImmediatelyAdd == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Five of these arguments are TextView or CustomTextView, so swapping them would still
      // compile but bind the wrong views. Their order must match the constructor's parameters.
      return new DsAddThroughTrainGoodsItemBinding((LinearLayout) rootView, checked, iconCover,
          rlParent, tvExpectedCommission, tvGoodsName, tvImmediatelyAdd, tvPrice);
    }
    // getResourceName gives the package:type/entry form of id, so the message ends with the
    // package followed by :id/ and the missing entry. For an unknown ID it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
