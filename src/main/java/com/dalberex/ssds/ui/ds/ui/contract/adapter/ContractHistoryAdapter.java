/*
 * Renders a signed-contract history list with two row layouts, chosen by each item's contractType.
 * Contract rows show number, status, time and expiry marks, and a tap acts according to the
 * contract's status. Dimensional-system rows show two action links that pass the item to the
 * registered listener. getItemViewType, onCreateViewHolder and onBindViewHolder share one routing
 * rule, so every holder cast matches its inflated layout. A contract tap either opens a report
 * screen directly or fetches a process URL through a progress-dialog task and opens it in a web
 * activity.
 */
package com.dalberex.ssds.ui.ds.ui.contract.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractSignedData;
import com.dalberex.ssds.ui.ds.ui.message.MethodGreatlyActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;

public class ContractHistoryAdapter extends DataSetRecyclerAdapter<ContractSignedData> {

    private static final int VIEW_TYPE_CONTRACT    = 1;

    private static final int VIEW_TYPE_DIMENSIONAL = 2;

    private Context context;

    /**
     * Given to each ProgressDialogTask so it can show the loading dialog while a contract's
     * process URL is fetched.
     */
    private FragmentManager fragmentManager;

    /**
     * Optional. Dimensional-row taps do nothing while it is null.
     */
    private OnContractHistoryListener listener;

    public ContractHistoryAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Asks DsModel for the contract's process URL under an indeterminate loading dialog. On
     * success it opens the URL in WebOfflineActivity, but a null or empty URL ends silently.
     * onException adds nothing beyond the base task's handling.
     */
    private void loadContractProcess(long contractId) {
        new ProgressDialogTask<Void, Void, String>(fragmentManager, null) {

            @Override
            public String doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getContractProcess(contractId);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                if (TextUtils.isEmpty(url)) return;

                context.startActivity(WebOfflineActivity.actionView(context, url));
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public int getItemViewType(int position) {
        // contractType 1 and 2 map to the two layouts. Any other value returns the position
        // itself, and both onCreateViewHolder and onBindViewHolder compare only against
        // VIEW_TYPE_CONTRACT. So such an item at position 1 gets the contract layout, and at any
        // other position the dimensional one.
        if (items.get(position).contractType == 1) {
            return VIEW_TYPE_CONTRACT;
        } else if (items.get(position).contractType == 2) {
            return VIEW_TYPE_DIMENSIONAL;
        } else {
            return position;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContractSignedData contract = items.get(position);
        // Recomputed here with the same rule that chose the layout in onCreateViewHolder, which
        // keeps the holder cast below valid.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_CONTRACT) {    // 合同管理
            ContractViewHolder contractViewHolder = (ContractViewHolder) holder;
            Skeleton.component().appNavigator().loadUrlToImageView(contractViewHolder.iconView, context, contract.picture);
            contractViewHolder.contractNoText.setText("合同编号 " + contract.id);
            contractViewHolder.titleText.setText(contract.title);
            // Both colours are reset on every bind because status 4 greys them below, and a
            // recycled holder would otherwise keep the grey.
            contractViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.title));
            contractViewHolder.timeText.setTextColor(context.getResources().getColor(R.color.sub_title));
            // Time text is filled only for a positive createTime, as a fixed prefix followed by
            // the year-month-date form, and cleared otherwise.
            long times = contract.createTime;
            if (times > 0) {
                String createTime = TimestampConverterFactory.getYearMonthDate(times);
                contractViewHolder.timeText.setText(new StringBuffer().append("发起时间：").append(createTime));
            } else {
                contractViewHolder.timeText.setText("");
            }
            // The end-time text and the expired icon both start hidden, so only the status
            // branches below can show them again.
            contractViewHolder.signedText.setVisibility(View.GONE);

            contractViewHolder.expiredIcon.setVisibility(View.GONE);

            // Statuses 1, 2 and 3 get a label. Any other status leaves the label empty, which
            // hides statusText. For example, status 4 shows no label and gets the expired icon
            // instead.
            String statusDesc = "";
            if (contract.status == 1) {
                statusDesc = "待处理";
            } else if (contract.status == 2) {
                statusDesc = "审核中";
            } else if (contract.status == 3) {
                statusDesc = "已签署";
            }

            contractViewHolder.statusText.setVisibility(!TextUtils.isEmpty(statusDesc) ? View.VISIBLE : View.GONE);
            contractViewHolder.statusText.setText(statusDesc);

            // For status 1 or 3, endTimeDesc is shown only when non-empty. Status 4 greys the
            // title and time, then shows the invalid icon when hideStatus is 4 and the expired
            // icon otherwise.
            if (contract.status == 1) {
                contractViewHolder.signedText.setVisibility(TextUtils.isEmpty(contract.endTimeDesc) ? View.GONE : View.VISIBLE);
                contractViewHolder.signedText.setText(contract.endTimeDesc);
            } else if (contract.status == 3) {
                contractViewHolder.signedText.setVisibility(TextUtils.isEmpty(contract.endTimeDesc) ? View.GONE : View.VISIBLE);
                contractViewHolder.signedText.setText(contract.endTimeDesc);
            } else if (contract.status == 4) {
                contractViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.normal_text));
                contractViewHolder.timeText.setTextColor(context.getResources().getColor(R.color.normal_text));
                contractViewHolder.expiredIcon.setVisibility(View.VISIBLE);
                contractViewHolder.expiredIcon.setImageResource(contract.hideStatus == 4 ? R.drawable.ic_contract_invalid : R.drawable.ic_contract_expired);
            }

            contractViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Old contracts are stopped first with a toast whatever their status, so none
                    // of the branches below run for them.
                    if (contract.isOldContract == 1) {
                        Toaster.show(context, "在百易宝签署的合同只显示状态，不可查看详情，有疑问请联系客服或辅导老师");
                        return;
                    }

                    // Signed contracts (3) open the report screen by id and invalid ones (4) only
                    // toast. Every other status, including 1 and 2, fetches the process URL.
                    if (contract.status == 3) {
                        startReportActivity(contract.id);
                    } else if (contract.status == 4) {
                        Toaster.show(context, "合同已失效~");
                    } else {
                        loadContractProcess(contract.id);
                    }
                }
            });
        } else {    // 立体系统
            // Reached for contractType 2 and for any other type whose computed view type is not 1.
            DimensionalViewHolder dimensionalViewHolder = (DimensionalViewHolder) holder;
            dimensionalViewHolder.titleText.setText(contract.title);
            // This label is fixed whatever the item's status. The square avatar drawable is passed
            // as the default for the picture load.
            dimensionalViewHolder.statusText.setText("已签署");
            Drawable defaultAvatar = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(dimensionalViewHolder.iconView, context, contract.picture, defaultAvatar);

            long times = contract.createTime;
            if (times > 0) {
                String createTime = TimestampConverterFactory.getYearMonthDate(times);
                dimensionalViewHolder.timeText.setText(new StringBuffer().append("发起时间：").append(createTime));
            } else {
                dimensionalViewHolder.timeText.setText("");
            }

            // The view-contract link shows only for status 3, though its text is set on every
            // bind.
            dimensionalViewHolder.actionText.setVisibility(contract.status == 3 ? View.VISIBLE : View.GONE);
            dimensionalViewHolder.actionText.setText("查看合同");

            String statusDesc = "";
            // For status 3, the second link's label follows ltgyUpdataStatus 5, 6 or 7, and any
            // other combination leaves it empty and hidden. Example: status 3 with
            // ltgyUpdataStatus 6 shows the modify-history label.
            if (contract.status == 3 && contract.ltgyUpdataStatus == 5) {
                statusDesc = "修改合同";
            } else if (contract.status == 3 && contract.ltgyUpdataStatus == 6) {
                statusDesc = "查看修改历史";
            } else if (contract.status == 3 && contract.ltgyUpdataStatus == 7) {
                statusDesc = "查看报告";
            }
            dimensionalViewHolder.reportText.setText(statusDesc);
            dimensionalViewHolder.reportText.setVisibility(TextUtils.isEmpty(statusDesc) ? View.GONE : View.VISIBLE);

            dimensionalViewHolder.actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // reportType is written onto the bound item before the callback, so the
                        // listener reads 3 for the plain contract view. With no listener, the item
                        // is left unchanged.
                        contract.reportType = 3;
                        listener.onItemStereoSystem(contract);
                    }
                }
            });

            dimensionalViewHolder.reportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Copies ltgyUpdataStatus into reportType, so the listener receives 5, 6
                        // or 7 matching the label shown. In the example above, a tap yields
                        // reportType 6.
                        contract.reportType = contract.ltgyUpdataStatus;
                        listener.onItemStereoSystem(contract);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_CONTRACT gets the contract layout. Every other view type, including
        // position values from getItemViewType, gets the dimensional layout.
        if (viewType == VIEW_TYPE_CONTRACT) {
            View view = LayoutInflater.from(context).inflate(R.layout.ds_contract_history_item, parent, false);
            return new ContractViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.ds_contract_dimensional_item, parent, false);
            return new DimensionalViewHolder(view);
        }
    }

    public void setOnContractHistoryListener(OnContractHistoryListener listener) {
        this.listener = listener;
    }

    public class ContractViewHolder extends RecyclerView.ViewHolder {

        public TextView  contractNoText;

        public TextView  statusText;

        public ImageView iconView;

        public TextView  titleText;

        public TextView  timeText;

        public TextView  signedText;

        public ImageView expiredIcon;

        public ContractViewHolder(@NonNull View itemView) {
            super(itemView);
            contractNoText = itemView.findViewById(R.id.tv_contract_no);
            statusText = itemView.findViewById(R.id.tv_contract_status);
            iconView = itemView.findViewById(R.id.icon_contract);
            titleText = itemView.findViewById(R.id.tv_contract_title);
            timeText = itemView.findViewById(R.id.tv_contract_time);
            signedText = itemView.findViewById(R.id.tv_signed);
            expiredIcon = itemView.findViewById(R.id.icon_contract_expired);
        }
    }

    public class DimensionalViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;

        public TextView  titleText;

        public TextView  statusText;

        public TextView  timeText;

        public TextView  actionText;

        public TextView  reportText;

        public DimensionalViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_dimensional);
            titleText = itemView.findViewById(R.id.tv_dimensional_title);
            statusText = itemView.findViewById(R.id.tv_contract_status);
            timeText = itemView.findViewById(R.id.tv_dimensional_time);
            actionText = itemView.findViewById(R.id.tv_contract);
            reportText = itemView.findViewById(R.id.tv_report);
        }
    }

    /**
     * Opens MethodGreatlyActivity for a signed contract, passing the contract id as the order
     * number together with the flag value 3.
     */
    private void startReportActivity(long orderNumber) {
        Intent intent = new Intent(context, MethodGreatlyActivity.class);
        intent.putExtra("EXTRA_ORDER_NUMBER", orderNumber);
        intent.putExtra("EXTRA_ORDER_LUCKY_REPORT", 3);                   // 跳转标识符
        context.startActivity(intent);
    }

    public interface OnContractHistoryListener {

        void onItemStereoSystem(ContractSignedData contract);
    }
}
