/*
 * Feeds the renew dialog's list with one row per upgrade option. Each row shows the option's level
 * name and upgrade amount, the single current benefit passed in, and a fixed anticipated-income
 * label. Rows keep a view holder in their tag, so recycled rows skip the view lookups.
 */
package com.dalberex.ssds.ui.ds.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalberex.ssds.skeleton.model.partner.CPLevelUpgrade;
import com.dalberex.ssds.ui.ds.R;

import java.util.ArrayList;

public final class RenewAdapter extends BaseAdapter {

    /**
     * Untyped list in which every element must be a CPLevelUpgrade, since getItem casts each one.
     */
    private final ArrayList list;
    private final Context context;
    /**
     * The same value is shown on every row.
     */
    private final double benefitNow;
    /**
     * The dialog's root view, read only by the holder's field initializers.
     */
    private final View dialogView;

    public RenewAdapter(ArrayList list, Context context, double benefitNow, View dialogView) {
        this.list = list;
        this.context = context;
        this.benefitNow = benefitNow;
        this.dialogView = dialogView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CPLevelUpgrade getItem(int position) {
        return (CPLevelUpgrade) list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class RenewHolder {
        /**
         * These initializers look up views in the dialog root, not the row. Right after
         * construction, getView replaces all of them, and sets upValueView too, with the row's own
         * views.
         */
        private TextView typeView = dialogView.findViewById(R.id.tvType);
        private TextView benefitNowView = dialogView.findViewById(R.id.tvBenefitNow);
        private TextView benefitAfterView = dialogView.findViewById(R.id.tvBenefitAfter);
        private TextView upValueView;

        public RenewHolder(View convertView) {
        }

        /**
         * Accessors for the holder's views; getView goes through them for every field.
         */
        public TextView getTypeView() {
            return typeView;
        }

        public TextView setTypeView(TextView value) {
            typeView = value;
            return value;
        }

        public TextView getBenefitNowView() {
            return benefitNowView;
        }

        public TextView setBenefitNowView(TextView value) {
            benefitNowView = value;
            return value;
        }

        public TextView getBenefitAfterView() {
            return benefitAfterView;
        }

        public TextView setBenefitAfterView(TextView value) {
            benefitAfterView = value;
            return value;
        }

        public TextView getUpValueView() {
            return upValueView;
        }

        public TextView setUpValueView(TextView value) {
            upValueView = value;
            return value;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and tags a holder for a new row, or reads it back from a recycled row, then
        // fills all four texts every time so no stale values remain.
        RenewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ds_dialog_item_renew, null);
            holder = new RenewHolder(convertView);
            holder.setTypeView((TextView) convertView.findViewById(R.id.tvType));
            holder.setBenefitNowView((TextView) convertView.findViewById(R.id.tvBenefitNow));
            holder.setBenefitAfterView((TextView) convertView.findViewById(R.id.tvBenefitAfter));
            holder.setUpValueView((TextView) convertView.findViewById(R.id.tvUpValue));
            convertView.setTag(holder);
        } else {
            holder = (RenewHolder) convertView.getTag();
        }
        CPLevelUpgrade upgrade = getItem(position);
        holder.getTypeView().setText(upgrade.levelName);
        holder.getBenefitAfterView().setText(upgrade.upgradeAmount + "");
        // Shown by string concatenation, so a double 100.0 reads "100.0" and 12.5 reads "12.5".
        holder.getBenefitNowView().setText(benefitNow + "");
        holder.getUpValueView().setText(context.getResources().getString(R.string.anticipated_income));
        return convertView;
    }
}
