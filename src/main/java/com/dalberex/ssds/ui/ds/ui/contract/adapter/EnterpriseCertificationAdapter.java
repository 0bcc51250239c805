/*
 * Binds a list of company certification entries to a single-layout RecyclerView. It shows the
 * code, name, time, and the credit code and certifier when present, plus a label for status 1 or
 * 2. Taps on the content area depend on the status: a certified company only shows a toast, while
 * an uncertified one calls itemClick. The affiliate, delete and about taps always go to
 * OnAffiliateManagementListener when one is set.
 */
package com.dalberex.ssds.ui.ds.ui.contract.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractCompany;

import java.util.List;

public class EnterpriseCertificationAdapter extends RecyclerView.Adapter<EnterpriseCertificationAdapter.CompanyViewHolder> {

    /**
     * Null until setDatas is called, which makes getItemCount report zero.
     */
    private List<ContractCompany> companies;
    private Context context;

    public EnterpriseCertificationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    /**
     * Keeps the caller's list object itself and redraws every row.
     */
    public void setDatas(List<ContractCompany> companies) {
        this.companies = companies;
        notifyDataSetChanged();
    }

    /**
     * Null until set; each click handler checks it, so taps do nothing before
     * setOnAffiliateManagementListener is called.
     */
    private OnAffiliateManagementListener listener;

    public void setOnAffiliateManagementListener(OnAffiliateManagementListener listener) {
        this.listener = listener;
    }

    public interface OnAffiliateManagementListener {

        void affiliateManagementClick(long id);

        void itemClick(long id);

        void deleteItem(ContractCompany companyData);

        void clickAbout(int status);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        final ContractCompany company = companies.get(position);
        holder.contractCoding.setText(new StringBuilder().append("编码 ").append(company.id));
        holder.title.setText(company.companyName);
        holder.certificationTime.setText(new StringBuilder().append("认证时间：")
                .append(DateTimeUtils.longToString(company.createTime, "yyyy-MM-dd HH:mm:ss")));
        // Visibility comes from the raw field, while the text below always adds a prefix. A null
        // creditCode therefore hides the view rather than showing the prefix with "null".
        holder.creditCode.setVisibility(TextUtils.isEmpty(company.creditCode) ? View.GONE : View.VISIBLE);
        holder.certifier.setVisibility(TextUtils.isEmpty(company.name) ? View.GONE : View.VISIBLE);
        holder.creditCode.setText(new StringBuilder().append("信用代码：").append(company.creditCode));
        holder.certifier.setText(new StringBuilder().append("认证人：").append(company.name));
        // Only status 1 and 2 get a label. Any other code sets empty text, but unlike the contract
        // adapter the status view is not hidden.
        String status = "";
        switch (company.status) {
            case 1:
                status = "已认证";
                break;
            case 2:
                status = "未认证";
                break;
            default:
                break;
        }
        holder.statusText.setText(status);
        // The description and the second divider are hidden on every row.
        holder.descView.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        // The affiliate management link appears only when affiliated equals 1.
        holder.affiliateButton.setVisibility(company.affiliated == 1 ? View.VISIBLE : View.GONE);
        holder.affiliateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.affiliateManagementClick(company.id);
                }
            }
        });
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content area gives a toast for status 1, calls itemClick with the id
                // for status 2, and does nothing for any other status.
                switch (company.status) {
                    case 1:
                        Toaster.show(context, "企业已完成认证，可签署合同");
                        break;
                    case 2:
                        if (listener != null) {
                            listener.itemClick(company.id);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Delete passes the whole company object, while the about icon passes only the
                    // status code.
                    listener.deleteItem(company);
                }
            }
        });
        holder.aboutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickAbout(company.status);
                }
            }
        });
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_enterprise_certification_item, parent, false);
        return new CompanyViewHolder(view);
    }

    /**
     * A static nested holder: it keeps no reference to the adapter and only caches child views for
     * binding.
     */
    public static class CompanyViewHolder extends RecyclerView.ViewHolder {

        public TextView deleteView;
        public TextView contractCoding;
        public TextView statusText;
        public TextView title;
        public TextView creditCode;
        public TextView certificationTime;
        public TextView certifier;
        public TextView affiliateButton;
        public ConstraintLayout contentLayout;
        public TextView descView;
        public ImageView aboutIcon;
        public View divider;

        public CompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(R.id.tv_delete);
            contractCoding = itemView.findViewById(R.id.tv_contract_coding);
            statusText = itemView.findViewById(R.id.tv_contract_status);
            title = itemView.findViewById(R.id.tv_contract_title);
            creditCode = itemView.findViewById(R.id.tv_credit_code);
            certificationTime = itemView.findViewById(R.id.tv_certification_time);
            certifier = itemView.findViewById(R.id.tv_certifier);
            affiliateButton = itemView.findViewById(R.id.tv_affiliate_management);
            contentLayout = itemView.findViewById(R.id.clContent);
            descView = itemView.findViewById(R.id.tv_desc);
            aboutIcon = itemView.findViewById(R.id.iv_about);
            divider = itemView.findViewById(R.id.line_view2);
        }
    }
}
