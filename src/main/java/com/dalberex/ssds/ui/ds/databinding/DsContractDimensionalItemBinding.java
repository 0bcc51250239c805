/*
 * Binds the ds_contract_dimensional_item layout: a RelativeLayout root containing a
 * ConstraintLayout, a SelectableRoundedImageView and five text views. inflate builds the tree and
 * passes it to bind. bind resolves the seven children by id in a fixed order and stops at the
 * first absent one with a NullPointerException naming it; otherwise it constructs the binding.
 * dimensionalRoot is a child found under the root, separate from the private rootView that getRoot
 * returns.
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

import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsContractDimensionalItemBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ConstraintLayout dimensionalRoot;

@NonNull
public final SelectableRoundedImageView iconDimensional;

@NonNull
public final TextView tvContract;

@NonNull
public final TextView tvContractStatus;

@NonNull
public final TextView tvDimensionalTime;

@NonNull
public final TextView tvDimensionalTitle;

@NonNull
public final TextView tvReport;

/**
 * Private, so every instance comes from bind with all seven views present.
 */
private DsContractDimensionalItemBinding(@NonNull RelativeLayout rootView,
    @NonNull ConstraintLayout dimensionalRoot,
    @NonNull SelectableRoundedImageView iconDimensional, @NonNull TextView tvContract,
    @NonNull TextView tvContractStatus, @NonNull TextView tvDimensionalTime,
    @NonNull TextView tvDimensionalTitle, @NonNull TextView tvReport) {
this.rootView = rootView;
this.dimensionalRoot = dimensionalRoot;
this.iconDimensional = iconDimensional;
this.tvContract = tvContract;
this.tvContractStatus = tvContractStatus;
this.tvDimensionalTime = tvDimensionalTime;
this.tvDimensionalTitle = tvDimensionalTitle;
this.tvReport = tvReport;
}

/**
 * The covariant return type lets callers use the root as a RelativeLayout without a cast.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static DsContractDimensionalItemBinding inflate(@NonNull LayoutInflater inflater) {
   // Inflates detached, so the root's XML layout params are not applied until a parent adds it.
   return inflate(inflater, null, false);
}

@NonNull
public static DsContractDimensionalItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is fixed to false, so the inflater returns this layout's root for bind to
   // search. Attaching is a separate addView, which requires parent to be non-null.
   View root = inflater.inflate(R.layout.ds_contract_dimensional_item, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
}

@NonNull
public static DsContractDimensionalItemBinding bind(@NonNull View rootView) {
   // Look up each required child; the first missing one is reported by its resource name.
   int id;
   // A null from any lookup breaks to the throw, and id then still equals the failed lookup's id.
   missingId: {
     id = R.id.dimensional_root;
     ConstraintLayout dimensionalRoot = (ConstraintLayout) rootView.findViewById(id);
     if (dimensionalRoot == null) {
       break missingId;
     }

     id = R.id.icon_dimensional;
     // If icon_dimensional holds a view that is not a SelectableRoundedImageView, this cast throws
     // ClassCastException before the null check runs.
     SelectableRoundedImageView iconDimensional = (SelectableRoundedImageView) rootView.findViewById(id);
     if (iconDimensional == null) {
       break missingId;
     }

     id = R.id.tv_contract;
     TextView tvContract = (TextView) rootView.findViewById(id);
     if (tvContract == null) {
       break missingId;
     }

     id = R.id.tv_contract_status;
     TextView tvContractStatus = (TextView) rootView.findViewById(id);
     if (tvContractStatus == null) {
       break missingId;
     }

     id = R.id.tv_dimensional_time;
     TextView tvDimensionalTime = (TextView) rootView.findViewById(id);
     if (tvDimensionalTime == null) {
       break missingId;
     }

     id = R.id.tv_dimensional_title;
     TextView tvDimensionalTitle = (TextView) rootView.findViewById(id);
     if (tvDimensionalTitle == null) {
       break missingId;
     }

     id = R.id.tv_report;
     TextView tvReport = (TextView) rootView.findViewById(id);
     if (tvReport == null) {
       break missingId;
     }

     // Reached only after all seven lookups return non-null. The root cast fails if rootView is
     // not a RelativeLayout.
     return new DsContractDimensionalItemBinding((RelativeLayout) rootView, dimensionalRoot,
         iconDimensional, tvContract, tvContractStatus, tvDimensionalTime, tvDimensionalTitle,
         tvReport);
   }
   // Example: if dimensional_root, icon_dimensional and tv_contract exist but tv_contract_status
   // is missing, id is R.id.tv_contract_status and its resource name goes into the message. The
   // three lookups after it never run.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
