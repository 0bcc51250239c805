/*
 * Holds the four views of the ds_charge_recharge_item layout under a ConstraintLayout root.
 * Inflating goes through bind, which looks up rlCharge, tvGold, tvLabel and tvPrice in that order.
 * The binding is built only when all four are present, and otherwise a NullPointerException names
 * the first one missing.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsChargeRechargeItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RelativeLayout rlCharge;

@NonNull
public final CustomTextView tvGold;

@NonNull
public final TextView tvLabel;

@NonNull
public final TextView tvPrice;

/**
 * Called only from bind, with every view already found.
 */
private DsChargeRechargeItemBinding(@NonNull ConstraintLayout rootView,
    @NonNull RelativeLayout rlCharge, @NonNull CustomTextView tvGold, @NonNull TextView tvLabel,
    @NonNull TextView tvPrice) {
this.rootView = rootView;
this.rlCharge = rlCharge;
this.tvGold = tvGold;
this.tvLabel = tvLabel;
this.tvPrice = tvPrice;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static DsChargeRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
   // Uses no parent and no attach, so the root is returned detached.
   return inflate(inflater, null, false);
}

@NonNull
public static DsChargeRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is always false, so bind gets the ConstraintLayout root. When attachToParent is
   // true, parent must be non-null for addView.
   View root = inflater.inflate(R.layout.ds_charge_recharge_item, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
}

@NonNull
public static DsChargeRechargeItemBinding bind(@NonNull View rootView) {
   // Look up each required child; the first missing one is reported by its resource name.
   int id;
   // id is overwritten before each lookup, so after a break it names the view that was not found.
   missingId: {
     id = R.id.rlCharge;
     RelativeLayout rlCharge = (RelativeLayout) rootView.findViewById(id);
     if (rlCharge == null) {
       break missingId;
     }

     id = R.id.tvGold;
     CustomTextView tvGold = (CustomTextView) rootView.findViewById(id);
     if (tvGold == null) {
       break missingId;
     }

     id = R.id.tvLabel;
     TextView tvLabel = (TextView) rootView.findViewById(id);
     if (tvLabel == null) {
       break missingId;
     }

     id = R.id.tvPrice;
     TextView tvPrice = (TextView) rootView.findViewById(id);
     if (tvPrice == null) {
       break missingId;
     }

     // The root cast requires a ConstraintLayout; a root of another type throws ClassCastException
     // here.
     return new DsChargeRechargeItemBinding((ConstraintLayout) rootView, rlCharge, tvGold, tvLabel,
         tvPrice);
   }
   // Example: if rlCharge is found but tvGold is not, id is R.id.tvGold, and the exception message
   // carries its resource name.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
