/*
 * Shows one row per month of commission stats, each with its month text, a withdrawal and income
 * summary, and a nested list built by IncomeDetailsItemAdapter. setData replaces the whole list,
 * while addData merges a further page into it by month, so a month split across pages still
 * appears once. The base BaseRecyclerAdapter reaches the data through getAdapterItemCount,
 * getViewHolder and the three-argument create and bind methods.
 */
package com.dalberex.ssds.ui.ds.ui.partner.income;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.MonthCommissionPage;

import java.util.List;

public class IncomeDetailsAdapter extends BaseRecyclerAdapter<IncomeDetailsAdapter.IncomeDetailsViewHolder> {
    private Context context;
    /**
     * Null until setData is called. It holds the caller's list itself, so addData changes that
     * list in place.
     */
    private List<MonthCommissionPage.MonthCommissionStat> items;

    public IncomeDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing while items is null, and commissionStats must not be null. Each incoming month
     * is matched by monthText against the existing months: a match gets the new entries appended
     * to its items, otherwise the month is appended. Example: existing [A with 2 entries] merged
     * with a page [A with 1, B with 3] gives [A with 3, B with 3].
     */
    public void addData(List<MonthCommissionPage.MonthCommissionStat> commissionStats) {
        if (items != null) {
            for (MonthCommissionPage.MonthCommissionStat item : commissionStats) {
                boolean isExited = false;
                for (MonthCommissionPage.MonthCommissionStat commissionStatItem : items) {
                    if (item.monthText.equals(commissionStatItem.monthText)) {
                        // 存在
                        commissionStatItem.items.addAll(item.items);
                        isExited = true;
                        break;
                    }
                }
                if(!isExited){
                    items.add(item);
                }

            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Reports zero rows before any data is set.
        return items != null ? items.size() : 0;
    }

    public void setData(List<MonthCommissionPage.MonthCommissionStat> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public IncomeDetailsAdapter.IncomeDetailsViewHolder getViewHolder(View view) {
        // Holders made here skip the findViewById lookups, so their view fields stay null. Only
        // holders from onCreateViewHolder carry bound views.
        return new IncomeDetailsViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(IncomeDetailsAdapter.IncomeDetailsViewHolder viewHolder, int position, boolean isItem) {
        MonthCommissionPage.MonthCommissionStat item = items.get(position);
        viewHolder.monthView.setText(item.monthText);
        String incomeText = "提现 " + item.totalWithdrawal + "  收入 " + item.totalIncome;
        viewHolder.incomeView.setText(incomeText);
        // A fresh layout manager and nested adapter are set on every bind. The inner list
        // therefore shows the month's current items, including entries merged in by addData.
        viewHolder.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        IncomeDetailsItemAdapter itemAdapter = new IncomeDetailsItemAdapter(context, item.items);
        viewHolder.itemsRecyclerView.setAdapter(itemAdapter);

    }

    @Override
    public IncomeDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean isItem) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_income_details, viewGroup, false);
        return new IncomeDetailsViewHolder(itemView, true);

    }

    public class IncomeDetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView monthView;
        public TextView incomeView;
        public RecyclerView itemsRecyclerView;

        /**
         * binding decides whether the child views are looked up.
         */
        public IncomeDetailsViewHolder(@NonNull View itemView, boolean binding) {
            super(itemView);
            if (binding) {
                monthView = itemView.findViewById(R.id.tv_month);
                incomeView = itemView.findViewById(R.id.tv_income_withdrawal);
                itemsRecyclerView = itemView.findViewById(R.id.rv_item_income);
            }
        }
    }

}
