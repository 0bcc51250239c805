/*
 * Binds a mixed list of contract rows to a RecyclerView, choosing one of three row layouts from
 * each entry's contractType: a header row, a full contract row, or a compact signing row. setData
 * supplies the list together with a mode and a flag. During binding, mode and flag decide which
 * action links a full row shows and whether tapping the row does anything. Most taps go out
 * through OnSignedListener. Two actions are handled here directly: loadContractPage fetches a URL
 * with a progress dialog and opens it in a web page, and openReportPage starts a report screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractSignedData;
import com.dalberex.ssds.ui.ds.ui.message.MethodGreatlyActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;

import java.util.List;

/**
 * Row layout is chosen per position, so one list can mix header, full and compact rows in any
 * order.
 */
public class ContractSignedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The view type comes from contractType: 0 maps to the header, 1 to the full row, and any
     * other value to the compact signing row.
     */
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_DIMENSIONAL = 2;
    /**
     * Stays null until setData is first called; getItemCount reports zero rows until then.
     */
    private List<ContractSignedData> contractList;
    /**
     * Set only through setData. Binding reads mode and flag to decide which action links appear,
     * and mode also affects the row click.
     */
    private int mode;
    private int flag;
    /**
     * Used only by the progress dialog task in loadContractPage.
     */
    private FragmentManager fragmentManager;

    public ContractSignedAdapter(Context context, FragmentManager fragmentManager){
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return contractList != null ? contractList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any contractType other than 0 or 1, for example 2 or -1, falls through to the compact
        // signing layout.
        if (contractList.get(position).contractType == 0) {
            return TYPE_HEADER;
        } else if (contractList.get(position).contractType == 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_DIMENSIONAL;
        }

    }

    /**
     * Fills the holder made for this position's view type. Click listeners are reattached on every
     * bind, so each lambda captures the entry now shown rather than one a recycled holder showed
     * before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ContractSignedData contract = contractList.get(position);
        // A header row only gets a click on its title view, which calls onItemContractForm; the
        // entry's own fields are not shown.
        if (getItemViewType(position) == TYPE_HEADER) {
            ((HeaderViewHolder) holder).title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemContractForm();
                    }
                }
            });
        } else if(getItemViewType(position) == TYPE_ITEM) {
            SignedViewHolder itemViewHolder = (SignedViewHolder) holder;

            itemViewHolder.contractNo.setText(new StringBuffer().append("合同编号：").append(contract.id));
            // Colours and the optional views are reset first because holders are recycled. Without
            // this, a view last bound to a signed contract would keep its end-time text visible on
            // a row with another status.
            itemViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.title));
            itemViewHolder.time.setTextColor(context.getResources().getColor(R.color.sub_title));
            itemViewHolder.signedView.setVisibility(View.GONE);
            itemViewHolder.reSignView.setVisibility(View.GONE);
            itemViewHolder.expiredIcon.setVisibility(View.GONE);
            // Maps the status code to a label. Status 4 or any unlisted code leaves the label
            // empty, and the next step then hides the status view.
            String status = "";
            switch (contract.status){
                case -1:
                case 0:
                case 1:
                    status = "待处理";
                    break;
                case 2:
                    status = "审核中";
                    break;
                case 3:
                    status = "已签署";
                    break;
                case 5:
                    status = "待认证";
                    break;
                default:
                    break;
            }
            itemViewHolder.statusText.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
            itemViewHolder.statusText.setText(status);
            // End-time text appears only for statuses -1, 0, 1 and 3, and only when endTimeDesc is
            // not empty. Statuses 2 and 4 keep it hidden from the reset above.
            switch (contract.status){
                case -1:
                case 0:
                case 1:
                    itemViewHolder.signedView.setVisibility(!TextUtils.isEmpty(contract.endTimeDesc) ? View.VISIBLE : View.GONE);
                    itemViewHolder.signedView.setText(contract.endTimeDesc);
                    break;
                case 2:
                    break;
                case 3:
                    itemViewHolder.signedView.setVisibility(!TextUtils.isEmpty(contract.endTimeDesc) ? View.VISIBLE : View.GONE);
                    itemViewHolder.signedView.setText(contract.endTimeDesc);
                    break;
                case 4:
                    break;
                default:
                    break;
            }

            // The square default avatar is passed as the placeholder for the image loaded from
            // contract.picture.
            Drawable placeHolder =context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(itemViewHolder.icon, context,
                    contract.picture, placeHolder);
            itemViewHolder.title.setText(contract.title);
            long time = contract.createTime;
            // A createTime of zero or less clears the time view's text.
            if (time > 0) {
                String dateTime = TimestampConverterFactory.getYearMonthDate(time);
                itemViewHolder.time.setText(new StringBuffer().append("发起时间：").append(dateTime));
            } else {
                itemViewHolder.time.setText("");
            }


            // Example: with mode 2, hideStatus 3 and flag 0, both the re-sign and type-change
            // links show and renew stays hidden. With mode 4, only renew shows.
            boolean showRe = mode == 2 && contract.hideStatus == 3;
            boolean showChange = mode == 2 && flag == 0;
            boolean showRenew = mode == 4;
            itemViewHolder.reSignView.setVisibility(showRe ? View.VISIBLE : View.GONE);
            itemViewHolder.typeChangeView.setVisibility(showChange ? View.VISIBLE : View.GONE);
            itemViewHolder.renewView.setVisibility(showRenew ? View.VISIBLE : View.GONE);
            itemViewHolder.reSignView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.reSignedItemClick(contract);
                    }
                }
            });
            itemViewHolder.typeChangeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.typeChange(contract);
                    }
                }
            });
            itemViewHolder.renewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.renewContract(contract);
                    }
                }
            });
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items with hideStatus 3 in mode 2 are not clickable
                    if (mode == 2 && contract.hideStatus ==3){
                    }else {
                        // Row tap: status 2 and status 4 only show a toast, status 3 opens the
                        // report screen, and -1, 0, 1 or any unlisted code loads the contract
                        // process page.
                        switch (contract.status){
                            case 2:
                                Toaster.show(context, "合同已签署，请耐心等待审核");
                                break;
                            case 3:
                                // The contract id is passed as the order number to the report
                                // screen.
                                openReportPage(contract.id);
                                break;
                            case 4:
                                Toaster.show(context, "合同已失效~");
                                break;
                            case -1:
                            case 0:
                            case 1:
                            default:
                                loadContractPage(contract.id);
                                break;
                        }
                    }
                }
            });
        } else {
            // The compact row always shows the same fixed status label and button text, whatever
            // the entry's status.
            DimensionalViewHolder dimensionalViewHolder = (DimensionalViewHolder) holder;
            dimensionalViewHolder.title.setText(contract.title);
            dimensionalViewHolder.statusText.setText("待签署");

            Drawable placeHolder =context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(dimensionalViewHolder.icon, context,
                    contract.picture, placeHolder);
            long time = contract.createTime;
            if (time > 0) {
                String dateTime = TimestampConverterFactory.getYearMonthDate(time);
                dimensionalViewHolder.time.setText(new StringBuffer().append("发起时间：").append(dateTime));

            } else {
                dimensionalViewHolder.time.setText("");
            }
            dimensionalViewHolder.contractButton.setVisibility(View.VISIBLE);
            dimensionalViewHolder.reportButton.setVisibility(View.GONE);
            dimensionalViewHolder.contractButton.setText("签署合同");
            // Tapping anywhere on a compact row hands the entry to signingContract, with no status
            // check.
            dimensionalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.signingContract(contract);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = LayoutInflater.from(context).inflate(R.layout.ds_contract_signed_header_item, parent, false);
            return new ContractSignedAdapter.HeaderViewHolder(header);
        } else if (viewType == TYPE_ITEM){
            View item = LayoutInflater.from(context).inflate(R.layout.ds_contract_signed_item, parent, false);
            return new ContractSignedAdapter.SignedViewHolder(item);
        } else {
            View dimensional = LayoutInflater.from(context).inflate(R.layout.ds_contract_dimensional_item, parent, false);
            return new DimensionalViewHolder(dimensional);
        }
    }

    /**
     * Looks up every child view once per created view so binding can reuse them. It is an inner
     * class, so each holder keeps a reference to the adapter.
     */
    public class SignedViewHolder extends RecyclerView.ViewHolder {

        public TextView contractNo;
        public TextView statusText;
        public ImageView icon;
        public TextView title;
        public TextView time;
        public TextView signedView;
        public TextView reSignView;
        public ImageView expiredIcon;
        public ConstraintLayout constraintRoot;
        public TextView typeChangeView;
        public TextView renewView;

        public SignedViewHolder(@NonNull View itemView) {
            super(itemView);
            contractNo = itemView.findViewById(R.id.tv_contract_no);
            statusText = itemView.findViewById(R.id.tv_contract_status);
            icon = itemView.findViewById(R.id.icon_contract);
            title = itemView.findViewById(R.id.tv_contract_title);
            time = itemView.findViewById(R.id.tv_contract_time);
            signedView = itemView.findViewById(R.id.tv_signed);
            reSignView = itemView.findViewById(R.id.tv_re_sign);
            expiredIcon = itemView.findViewById(R.id.icon_contract_expired);
            constraintRoot = itemView.findViewById(R.id.constraint_root);
            typeChangeView = itemView.findViewById(R.id.tv_type_change);
            renewView = itemView.findViewById(R.id.tv_renew_contract);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_fill);
        }
    }

    /**
     * Keeps the caller's list object itself, plus the new mode and flag, then redraws every row
     * because mode or flag can change how all rows look.
     */
    public void setData(List<ContractSignedData> contractList, int mode, int flag){
        this.contractList = contractList;
        this.mode = mode;
        this.flag = flag;
        notifyDataSetChanged();
    }


    public class DimensionalViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView statusText;
        public TextView time;
        public TextView contractButton;
        public TextView reportButton;

        public DimensionalViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_dimensional);
            title = itemView.findViewById(R.id.tv_dimensional_title);
            statusText = itemView.findViewById(R.id.tv_contract_status);
            time = itemView.findViewById(R.id.tv_dimensional_time);
            contractButton = itemView.findViewById(R.id.tv_contract);
            reportButton = itemView.findViewById(R.id.tv_report);
        }
    }

    /**
     * Null until setOnSignedListener is called. Every click handler checks it, so taps are ignored
     * until a listener is set.
     */
    private OnSignedListener listener;

    public void setOnSignedListener(OnSignedListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks for taps the adapter passes to its host. All of them except onItemContractForm
     * receive the tapped entry.
     */
    public interface OnSignedListener{
        void onItemContractForm();

        void signingContract(ContractSignedData contractSignedData);

        void reSignedItemClick(ContractSignedData contractSignedData);

        void typeChange(ContractSignedData contractSignedData);

        void renewContract(ContractSignedData contractSignedData);

    }

    /**
     * Shows an indeterminate loading dialog while DsModel fetches the contract process URL for
     * this id. On success the URL opens in WebOfflineActivity; on failure the exception is shown
     * as a toast.
     */
    private void loadContractPage(long id) {
        new ProgressDialogTask<Void, Void, String>(fragmentManager, null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(context, ex);
            }

            @Override
            public String doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getContractProcess(id);
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                // If the returned URL is empty, nothing opens; the super call above has already
                // run.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                context.startActivity(WebOfflineActivity.actionView(context, url));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Starts MethodGreatlyActivity with the given number under the order-number extra and a fixed
     * value of 3 under the report extra.
     */
    private void openReportPage(long orderNumber) {
        Intent intent = new Intent(context, MethodGreatlyActivity.class);
        intent.putExtra("EXTRA_ORDER_NUMBER", orderNumber);
        intent.putExtra("EXTRA_ORDER_LUCKY_REPORT", 3);
        context.startActivity(intent);
    }
}
