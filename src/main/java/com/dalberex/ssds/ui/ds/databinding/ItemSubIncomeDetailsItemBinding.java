/*
 * Binds the item_sub_income_details_item layout and exposes its three text views as final fields
 * on a ConstraintLayout root. inflate creates the view tree and passes it to bind. bind looks up
 * tv_money, tv_time and tv_title in that order and builds the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemSubIncomeDetailsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after checking each child for null.
     */
    private ItemSubIncomeDetailsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMoney, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubIncomeDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means default layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubIncomeDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching waits for the flag below, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sub_income_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubIncomeDetailsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the inflated root is not a
            // ConstraintLayout.
            return new ItemSubIncomeDetailsItemBinding((ConstraintLayout) rootView, tvMoney, tvTime,
                    tvTitle);
        }
        // id holds the lookup that failed, for example R.id.tv_time if tv_money was found but
        // tv_time was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
