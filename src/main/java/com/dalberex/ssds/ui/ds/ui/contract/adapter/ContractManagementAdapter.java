/*
 * Lists contracts for management, one layout per row, showing number, title, creation time, the
 * two companies and a status label. A tap picks its action from the item's status. Pending or
 * invalid contracts only get a toast, and signed ones open a termination screen. Contracts under
 * review trigger a detail fetch through a progress-dialog task, which then opens a web view of the
 * contract.
 */
package com.dalberex.ssds.ui.ds.ui.contract.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.APartyContract;
import com.dalberex.ssds.ui.ds.data.model.contract.AttachedContract;
import com.dalberex.ssds.ui.ds.ui.contract.WebContractShowActivity;
import com.dalberex.ssds.ui.ds.ui.message.MethodGreatlyActivity;

public class ContractManagementAdapter extends DataSetRecyclerAdapter<AttachedContract> {

    private Context context;

    /**
     * Used only by showContractDetail's progress dialog.
     */
    private FragmentManager fragmentManager;

    public ContractManagementAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Loads the contract's details under a loading dialog, then opens WebContractShowActivity with
     * the returned id, finalize URL and status. A null result ends silently, and any exception is
     * shown to the user as a toast.
     */
    private void showContractDetail(final long contractId) {
        new ProgressDialogTask<Void, Void, APartyContract>(fragmentManager, null) {

            @Override
            public APartyContract doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().contractDetails(contractId);
            }

            @Override
            public void onSuccess(APartyContract contract) {
                super.onSuccess(contract);
                if (contract == null) return;

                context.startActivity(WebContractShowActivity.actionView(context, contract.id, contract.finalizeUrl, contract.status));
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(context, e);
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ManagementViewHolder contractHolder = (ManagementViewHolder) holder;
        final AttachedContract item = items.get(position);

        contractHolder.contractNoText.setText("合同编号 " + item.id);       // 合同编号
        contractHolder.titleText.setText(item.title);  // 合同名称
        // createTime is always formatted, with no check for zero, using a date plus 24-hour time
        // pattern with seconds.
        contractHolder.timeText.setText("发起时间 " + DateTimeUtils.longToString(item.createTime, "yyyy-MM-dd HH:mm:ss")); // 发起时间

        int type = item.type;
        String sendCompany = "";     // 发起公司
        String receiveCompany = "";  // 接收公司
        // Type 5 reverses the roles, making partyACompany the sender and name the receiver. Any
        // other type, for example 1, shows name as sender and partyACompany as receiver.
        if (type == 5) {
            sendCompany = item.partyACompany;
            receiveCompany = item.name;
        } else {
            sendCompany = item.name;
            receiveCompany = item.partyACompany;
        }

        contractHolder.sendCompanyText.setText(sendCompany);        // 发起公司
        contractHolder.receiveCompanyText.setText(receiveCompany);  // 接收公司

        int status = item.status;
        String statusDesc = "";
        // Eight status values collapse into four labels. A status outside -1 to 5 leaves the label
        // empty, and it is still set, so a recycled row does not keep an old label.
        if (status == -1 || status == 0 || status == 1) {   // 待签约
            statusDesc = "待签约";
        } else if (status == 2) {                           // 待审核
            statusDesc = "待审核";
        } else if (status == 3) {                           // 已签署
            statusDesc = "已签署";
        } else if (status == 4 || status == 5) {             // 已失效
            statusDesc = "已失效";
        }

        contractHolder.statusText.setText(statusDesc);

        contractHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is read from the item at tap time, so the action follows any later change
                // to the same object. A status not listed below makes the tap do nothing.
                int state = item.status;
                if (state == -1 || state == 0 || state == 1) {
                    Toaster.show(context, "等待乙方签署合同~");
                } else if (state == 4 || state == 5) {   // 已失效
                    Toaster.show(context, "合同已失效~");
                } else if (state == 3) {    // 已签署
                    startTerminateActivity(item.id);
                } else if (state == 2) {
                    showContractDetail(item.id);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_contract_management_item, parent, false);
        return new ManagementViewHolder(view);
    }

    public class ManagementViewHolder extends RecyclerView.ViewHolder {

        public TextView contractNoText;

        public TextView statusText;

        public TextView titleText;

        public TextView timeText;

        public TextView sendCompanyText;

        public TextView receiveCompanyText;

        public ManagementViewHolder(@NonNull View itemView) {
            super(itemView);
            contractNoText = itemView.findViewById(R.id.tv_contract_number);
            statusText = itemView.findViewById(R.id.tv_audit_status);
            titleText = itemView.findViewById(R.id.tv_contract_name);
            timeText = itemView.findViewById(R.id.tv_initiation_time);
            sendCompanyText = itemView.findViewById(R.id.tv_send_company);
            receiveCompanyText = itemView.findViewById(R.id.tv_receive_company);
        }
    }

    /**
     * Sends the same extras as ContractHistoryAdapter.startReportActivity, namely the contract id
     * as order number and the flag value 3. It adds EXTRA_TERMINATE_CONTRACT set to true.
     */
    private void startTerminateActivity(long orderNumber) {
        Intent intent = new Intent(context, MethodGreatlyActivity.class);
        intent.putExtra("EXTRA_ORDER_NUMBER", orderNumber);
        intent.putExtra("EXTRA_ORDER_LUCKY_REPORT", 3);                   // 跳转标识符
        intent.putExtra("EXTRA_TERMINATE_CONTRACT", true);
        context.startActivity(intent);
    }
}
