/*
 * Gives typed access to the fourteen children of the ds_activity_charge layout under a
 * LinearLayout root, including CustomScrollView, NestedGridView and CommonPaymentView widgets as
 * well as plain ImageViews, a RelativeLayout and eight TextViews. Instances come from the static
 * inflate overloads, which inflate the layout and pass the root to bind, or from calling bind on
 * an existing view. bind checks every child in field order and constructs the instance only when
 * none is missing, so all fields are non-null from then on. getRoot returns the same root that was
 * bound.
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

import com.bc.ymwh.view.CommonPaymentView;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.NestedGridView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityChargeBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a LinearLayout, matching the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomScrollView chargeScrollView;

    /**
     * Declared with the CommonPaymentView class from the com.bc.ymwh.view package, so the layout
     * must use that exact class for this id, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final CommonPaymentView commonPayment;

    @NonNull
    public final NestedGridView gridView;

    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final RelativeLayout rlChargeHead;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAvailableBalance;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvExpensesRecord;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private; only bind calls it, once all fourteen views are confirmed non-null.
     */
    private DsActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull CustomScrollView chargeScrollView,
            @NonNull CommonPaymentView commonPayment, @NonNull NestedGridView gridView,
            @NonNull ImageView iconBack, @NonNull ImageView ivTopBg, @NonNull RelativeLayout rlChargeHead,
            @NonNull TextView tvAmount, @NonNull TextView tvAvailableBalance, @NonNull TextView tvBalance,
            @NonNull TextView tvDesc, @NonNull TextView tvExpensesRecord, @NonNull TextView tvMoney,
            @NonNull TextView tvPay, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.chargeScrollView = chargeScrollView;
        this.commonPayment = commonPayment;
        this.gridView = gridView;
        this.iconBack = iconBack;
        this.ivTopBg = ivTopBg;
        this.rlChargeHead = rlChargeHead;
        this.tvAmount = tvAmount;
        this.tvAvailableBalance = tvAvailableBalance;
        this.tvBalance = tvBalance;
        this.tvDesc = tvDesc;
        this.tvExpensesRecord = tvExpensesRecord;
        this.tvMoney = tvMoney;
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; the parent only shapes
        // the layout params.
        View root = inflater.inflate(R.layout.ds_activity_charge, parent, false);
        // Attaching requires a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsActivityChargeBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing; its id goes into the error.
        int id;
        // Each failed check breaks out here and skips the return, keeping in id the id that
        // failed.
        missingId: {
            // The ids mix forms, such as charge_scroll_view here and gridView below, while the
            // fields are all camelCase, so look up views in the layout by the id used in each
            // lookup.
            id = R.id.charge_scroll_view;
            CustomScrollView chargeScrollView = rootView.findViewById(id);
            if (chargeScrollView == null) {
                break missingId;
            }

            id = R.id.common_payment;
            CommonPaymentView commonPayment = rootView.findViewById(id);
            if (commonPayment == null) {
                break missingId;
            }

            id = R.id.gridView;
            // findViewById returns the first match found from rootView downward, so a duplicate
            // gridView id deeper in the tree is never bound.
            NestedGridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ImageView iconBack = rootView.findViewById(id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            ImageView ivTopBg = rootView.findViewById(id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.rl_charge_head;
            RelativeLayout rlChargeHead = rootView.findViewById(id);
            if (rlChargeHead == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_available_balance;
            TextView tvAvailableBalance = rootView.findViewById(id);
            if (tvAvailableBalance == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_expenses_record;
            TextView tvExpensesRecord = rootView.findViewById(id);
            if (tvExpensesRecord == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            // The last check; if only tvPrice is missing, id is left at the tvPrice id and the
            // error names it.
            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new DsActivityChargeBinding((LinearLayout) rootView, chargeScrollView, commonPayment, gridView,
                    iconBack, ivTopBg, rlChargeHead, tvAmount, tvAvailableBalance, tvBalance, tvDesc,
                    tvExpensesRecord, tvMoney, tvPay, tvPrice);
        }
        // Runs only after a break and turns the leftover id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException carrying that name, so no partly bound instance is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
