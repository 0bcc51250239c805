/*
 * Shows a list of companies by name and reports the tapped company back to a caller. setData swaps
 * in a new list and redraws every row. Each bound row's name text hands its company to the
 * registered listener.
 */
package com.dalberex.ssds.ui.ds.ui.contract.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractCompany;

import java.util.List;

public class AffiliateSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private OnAffiliateSearchListener listener;

    /**
     * Held by reference exactly as passed to setData and null until then. getItemCount reports the
     * null case as zero rows, so nothing is bound before data arrives.
     */
    private List<ContractCompany> contracts;

    public AffiliateSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ContractCompany> contracts) {
        this.contracts = contracts;
        // Redraws every row, since the replacement list may differ from the old one in both length
        // and content.
        notifyDataSetChanged();
    }

    public void setOnAffiliateSearchListener(OnAffiliateSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return contracts != null ? contracts.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AffiliateSearchViewHolder viewHolder = (AffiliateSearchViewHolder) holder;
        ContractCompany company = contracts.get(position);

        viewHolder.nameText.setText(company.companyName);
        // Only the name text is clickable, not the whole row. The listener field is read at tap
        // time, so a listener set after binding still receives the tap. While no listener is set,
        // the tap does nothing.
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.searchResult(company);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_affiliate_search_item, parent, false);
        return new AffiliateSearchViewHolder(view);
    }

    public class AffiliateSearchViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public AffiliateSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_business_name);
        }
    }

    public interface OnAffiliateSearchListener {

        void searchResult(ContractCompany company);
    }
}
