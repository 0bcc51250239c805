/*
 * Gives typed access to the views of the ds_cart_through_train_dialog layout, whose root is a
 * LinearLayout. The two inflate overloads build the tree and pass it to bind. bind looks up six
 * required children, including an EmptyView and a FadingEdgeTopRecyclerView, and only then calls
 * the private constructor, so a returned binding never has an empty field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.FadingEdgeTopRecyclerView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsCartThroughTrainDialogBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final EmptyView emptyView;

@NonNull
public final ImageView ivClose;

@NonNull
public final FadingEdgeTopRecyclerView rvLiveGoods;

@NonNull
public final CustomTextView tvAddGoods;

@NonNull
public final CustomTextView tvBatchTakedown;

@NonNull
public final CustomTextView tvTitle;

/**
 * Only bind calls this, and only after every argument has been found non-null.
 */
private DsCartThroughTrainDialogBinding(@NonNull LinearLayout rootView,
    @NonNull EmptyView emptyView, @NonNull ImageView ivClose,
    @NonNull FadingEdgeTopRecyclerView rvLiveGoods, @NonNull CustomTextView tvAddGoods,
    @NonNull CustomTextView tvBatchTakedown, @NonNull CustomTextView tvTitle) {
this.rootView = rootView;
this.emptyView = emptyView;
this.ivClose = ivClose;
this.rvLiveGoods = rvLiveGoods;
this.tvAddGoods = tvAddGoods;
this.tvBatchTakedown = tvBatchTakedown;
this.tvTitle = tvTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static DsCartThroughTrainDialogBinding inflate(@NonNull LayoutInflater inflater) {
   // Passes a null parent and no attach, so the root keeps no layout params derived from a parent.
   return inflate(inflater, null, false);
}

@NonNull
public static DsCartThroughTrainDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   // With attachToRoot false, the return value is the layout root. Adding it to parent happens
   // next only if requested, and that needs parent to be non-null.
   View root = inflater.inflate(R.layout.ds_cart_through_train_dialog, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
}

@NonNull
public static DsCartThroughTrainDialogBinding bind(@NonNull View rootView) {
   // Look up each required child; the first missing one is reported by its resource name.
   int id;
   // A miss on any lookup jumps to the throw below, with id still set to that lookup's id. The
   // order of lookups here decides which view is named when several are absent.
   missingId: {
     id = R.id.empty_view;
     EmptyView emptyView = (EmptyView) rootView.findViewById(id);
     if (emptyView == null) {
       break missingId;
     }

     id = R.id.iv_close;
     ImageView ivClose = (ImageView) rootView.findViewById(id);
     if (ivClose == null) {
       break missingId;
     }

     id = R.id.rv_live_goods;
     // The cast expects rv_live_goods to be a FadingEdgeTopRecyclerView. Any other class under
     // this id throws ClassCastException rather than the missing-view error.
     FadingEdgeTopRecyclerView rvLiveGoods = (FadingEdgeTopRecyclerView) rootView.findViewById(id);
     if (rvLiveGoods == null) {
       break missingId;
     }

     id = R.id.tv_add_goods;
     CustomTextView tvAddGoods = (CustomTextView) rootView.findViewById(id);
     if (tvAddGoods == null) {
       break missingId;
     }

     id = R.id.tv_batch_takedown;
     CustomTextView tvBatchTakedown = (CustomTextView) rootView.findViewById(id);
     if (tvBatchTakedown == null) {
       break missingId;
     }

     id = R.id.tv_title;
     CustomTextView tvTitle = (CustomTextView) rootView.findViewById(id);
     if (tvTitle == null) {
       break missingId;
     }

     // rootView must itself be a LinearLayout for this cast to succeed.
     return new DsCartThroughTrainDialogBinding((LinearLayout) rootView, emptyView, ivClose,
         rvLiveGoods, tvAddGoods, tvBatchTakedown, tvTitle);
   }
   // Example: with empty_view present and iv_close absent, the second check breaks out, and the
   // message names iv_close.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
