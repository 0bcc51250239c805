/*
 * Binds the ds_cart_through_train_item layout: a LinearLayout row holding a CheckBox, a
 * RoundRectImageView, a RelativeLayout and several text views. Callers either inflate it,
 * optionally into a parent, or hand an existing root to bind. Both paths end in bind, which looks
 * up all ten children in a fixed order and throws on the first one absent. The resulting object
 * holds only view references, so reading its fields shows the views' current state, not a copy
 * taken at bind time.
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

public final class DsCartThroughTrainItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final CheckBox checked;

@NonNull
public final RoundRectImageView iconCover;

@NonNull
public final RelativeLayout rlParent;

@NonNull
public final TextView tvExpectCommission;

@NonNull
public final TextView tvGoodsName;

@NonNull
public final TextView tvPrice;

@NonNull
public final TextView tvProfit;

@NonNull
public final CustomTextView tvRecommend;

@NonNull
public final CustomTextView tvShelves;

@NonNull
public final TextView tvSoldSales;

/**
 * Stores the references without checks. It is reachable only from bind, which guarantees that all
 * of them are non-null.
 */
private DsCartThroughTrainItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checked,
    @NonNull RoundRectImageView iconCover, @NonNull RelativeLayout rlParent,
    @NonNull TextView tvExpectCommission, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
    @NonNull TextView tvProfit, @NonNull CustomTextView tvRecommend,
    @NonNull CustomTextView tvShelves, @NonNull TextView tvSoldSales) {
this.rootView = rootView;
this.checked = checked;
this.iconCover = iconCover;
this.rlParent = rlParent;
this.tvExpectCommission = tvExpectCommission;
this.tvGoodsName = tvGoodsName;
this.tvPrice = tvPrice;
this.tvProfit = tvProfit;
this.tvRecommend = tvRecommend;
this.tvShelves = tvShelves;
this.tvSoldSales = tvSoldSales;
}

/**
 * Gives back the row root as a LinearLayout, the same object bind received.
 */
@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static DsCartThroughTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
   // Shorthand for inflating with no parent and no attach. The detached root from getRoot() still
   // has to be placed by the caller.
   return inflate(inflater, null, false);
}

@NonNull
public static DsCartThroughTrainItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is fixed to false, so the inflater returns the row root. Passing parent still
   // lets the inflater build layout params for that root from parent's type.
   View root = inflater.inflate(R.layout.ds_cart_through_train_item, parent, false);
   // A true flag with a null parent reaches addView on null, so callers that attach must supply
   // parent.
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
}

@NonNull
public static DsCartThroughTrainItemBinding bind(@NonNull View rootView) {
   // Look up each required child; the first missing one is reported by its resource name.
   int id;
   // Breaking out of this block skips the constructor call. id keeps the value of the failed
   // lookup, and the lines after the block turn it into a name.
   missingId: {
     id = R.id.checked;
     CheckBox checked = (CheckBox) rootView.findViewById(id);
     if (checked == null) {
       break missingId;
     }

     id = R.id.icon_cover;
     // Each cast expects the view class this layout uses for that id. A different class gives
     // ClassCastException, not the missing-view message.
     RoundRectImageView iconCover = (RoundRectImageView) rootView.findViewById(id);
     if (iconCover == null) {
       break missingId;
     }

     id = R.id.rl_parent;
     RelativeLayout rlParent = (RelativeLayout) rootView.findViewById(id);
     if (rlParent == null) {
       break missingId;
     }

     id = R.id.tv_expect_commission;
     TextView tvExpectCommission = (TextView) rootView.findViewById(id);
     if (tvExpectCommission == null) {
       break missingId;
     }

     id = R.id.tv_goods_name;
     TextView tvGoodsName = (TextView) rootView.findViewById(id);
     if (tvGoodsName == null) {
       break missingId;
     }

     id = R.id.tv_price;
     TextView tvPrice = (TextView) rootView.findViewById(id);
     if (tvPrice == null) {
       break missingId;
     }

     id = R.id.tv_profit;
     TextView tvProfit = (TextView) rootView.findViewById(id);
     if (tvProfit == null) {
       break missingId;
     }

     id = R.id.tv_recommend;
     CustomTextView tvRecommend = (CustomTextView) rootView.findViewById(id);
     if (tvRecommend == null) {
       break missingId;
     }

     id = R.id.tv_shelves;
     CustomTextView tvShelves = (CustomTextView) rootView.findViewById(id);
     if (tvShelves == null) {
       break missingId;
     }

     id = R.id.tv_sold_sales;
     TextView tvSoldSales = (TextView) rootView.findViewById(id);
     if (tvSoldSales == null) {
       break missingId;
     }

     // Reached only when all ten lookups succeed. rootView must be a LinearLayout, or this cast
     // throws.
     return new DsCartThroughTrainItemBinding((LinearLayout) rootView, checked, iconCover,
         rlParent, tvExpectCommission, tvGoodsName, tvPrice, tvProfit, tvRecommend, tvShelves,
         tvSoldSales);
   }
   // Example: with checked, icon_cover and rl_parent found but tv_expect_commission missing, the
   // fourth check breaks out and id is R.id.tv_expect_commission, so that name appears in the
   // message. tv_goods_name and the lookups after it are never checked.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
