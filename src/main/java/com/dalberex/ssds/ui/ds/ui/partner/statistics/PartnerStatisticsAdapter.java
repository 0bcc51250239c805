/*
 * Shows a flat list of visit records, one row per visitor, and lets the user open an IM chat with
 * a visitor by tapping their name. setData keeps the grouped AccessRecord list and flattens all of
 * their recordList entries into one list, which drives item count and binding. isHeaderPosition
 * and getSourceName read both lists so callers can draw group headers. A tap opens the chat at
 * once if IM is already logged in. Otherwise it first fetches a signature in a background task,
 * logs in to IM, and opens the chat from the login callback.
 */
package com.dalberex.ssds.ui.ds.ui.partner.statistics;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.AccessRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 合伙人统计页面
 */
public class PartnerStatisticsAdapter extends RecyclerView.Adapter<PartnerStatisticsAdapter.PartnerStatisticsViewHolder> {

    /**
     * Used to inflate rows, show toasts, read string resources and launch the chat screen.
     */
    private Context context;
    //    扁平化数据
    private List<AccessRecord.RecordListBean> recordBeans = new ArrayList<>();
    //    数据源
    private List<AccessRecord> records = new ArrayList<>();

    public PartnerStatisticsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Counts flattened entries, not source groups.
        return recordBeans.size();
    }

    @NonNull
    @Override
    public PartnerStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_partner_statistics_item, parent, false);
        return new PartnerStatisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerStatisticsViewHolder holder, final int position) {

        AccessRecord.RecordListBean recordListBean = recordBeans.get(position);

        holder.tvUserName.setText(recordListBean.userName);
        holder.tvUserPhone.setText("用户手机号：" + orPlaceholder(recordListBean.phone));
        holder.tvTeacher.setText("辅导老师：" + orPlaceholder(recordListBean.teacherName));
        // createTime is passed to Date(long), so it is read as epoch milliseconds.
        holder.tvVisitTime.setText("访问时间：" + DateTimeUtils.getDate(new Date(recordListBean.createTime)));

        holder.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry again at click time, using the position captured when the row
                // was bound.
                final AccessRecord.RecordListBean bean = recordBeans.get(position);
                // An entry without imId cannot be chatted with, so only a toast is shown.
                if (TextUtils.isEmpty(bean.imId)) {
                    Toaster.show(context, "该用户不是您的下级，暂时无法发送消息");
                    return;
                }
//                直接跳转IM聊天界面
                if (Skeleton.component().tencentImFacade().isIMLogin()) {
                    // Login is already done, so the chat opens without a network call.
                    startImChat(bean);
                } else {
//                    登录IM并跳转IM聊天界面
                    loginImAndChat(bean);
                }
            }
        });
    }

    private void loginImAndChat(AccessRecord.RecordListBean bean) {
        final Account account = AccountCache.getInstance().getAccount();
        // With no cached account there is no userId to sign with, so the tap does nothing.
        if (account == null) {
            return;
        }
        new ImLoginTask(this, null, null, account, bean)
                .executeOnDefaultThreadPool();
    }

    /**
     * Runs getUserSign off the main thread, then hands the signature to the IM login. The login
     * callback opens the chat, so the chat waits for both steps.
     */
    private static class ImLoginTask extends ProgressDialogTask<Void, Void, String> {

        private final Account account;
        private final AccessRecord.RecordListBean bean;
        private final PartnerStatisticsAdapter adapter;

        public ImLoginTask(PartnerStatisticsAdapter adapter,
                           FragmentManager fm, String text,
                           Account account, AccessRecord.RecordListBean bean) {
            super(fm, text);
            this.adapter = adapter;
            this.account = account;
            this.bean = bean;
        }

        @Override
        public void onException(Exception e) {
            super.onException(e);
            // Shows the exception together with the shared generic error text.
            Toaster.show(adapter.context, e, adapter.context.getResources().getString(R.string.common__error_toast));
        }

        @Override
        public String doTask(Void... args) throws Exception {
            // The signature is for the logged-in account's userId, not for the tapped visitor.
            return DsModel.model().getUserSign(account.userId);
        }

        @Override
        public void onSuccess(String userSign) {
            super.onSuccess(userSign);
            // An empty signature ends the flow silently, with no login and no chat.
            if (TextUtils.isEmpty(userSign)) {
                return;
            }
            // The callback keeps this task so it can reach the adapter and the tapped entry later.
            Skeleton.component().tencentImFacade().timLogin(userSign, new ImLoginCallback(this));
        }
    }

    private static class ImLoginCallback implements TencentImFacade.TencentImCallBack {

        private final ImLoginTask task;

        public ImLoginCallback(ImLoginTask task) {
            this.task = task;
        }

        /**
         * Runs only after IM login succeeds and opens the chat with the entry chosen before login.
         */
        @Override
        public void onSuccess() {
            //                        导航到IM聊天界面
            task.adapter.startImChat(task.bean);
        }

        @Override
        public void onError() {

        }
    }

    /**
     * Maps the entry's imId, userName and avatar onto the message that the chat screen opens with.
     */
    private void startImChat(AccessRecord.RecordListBean bean) {
        IMMessage imMessage = new IMMessage();
        imMessage.userID = bean.imId;
        imMessage.nickName = bean.userName;
        imMessage.avatar = bean.avatar;
        Skeleton.component().tencentImFacade().startImOnlineKf(context, imMessage);
    }

    public boolean isHeaderPosition(int position) {
        // Header when first, when the list has one entry, or when the source differs from the
        // previous row. Example: sources [1,1,2] give headers at 0 and 2.
        return position == 0 || recordBeans.size() == 1 || recordBeans.get(position - 1).source != recordBeans.get(position).source;
    }

    /**
     * Returns the sourceName of the first record whose source matches the row, or "" when none
     * matches.
     */
    public String getSourceName(int position) {
        for (AccessRecord accessRecord : records) {
            if (accessRecord.source == recordBeans.get(position).source) {
                return accessRecord.sourceName;
            }
        }
        return "";
    }

    private String orPlaceholder(String content) {
        // A literal "null" string counts as missing, like empty, and shows "暂无".
        if (TextUtils.isEmpty(content) || "null".equals(content)) {
            content = "暂无";
        }
        return content;
    }

    public class PartnerStatisticsViewHolder extends RecyclerView.ViewHolder {

        public TextView tvUserName;
        public TextView tvUserPhone;
        public TextView tvTeacher;
        public TextView tvVisitTime;

        public PartnerStatisticsViewHolder(@NonNull View itemView) {
            super(itemView);

            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvUserPhone = itemView.findViewById(R.id.tv_user_phone);
            tvTeacher = itemView.findViewById(R.id.tv_teacher);
            tvVisitTime = itemView.findViewById(R.id.tv_visit_time);
        }
    }

    //    数据填充
    public void setData(List<AccessRecord> data) {
        // Both lists are rebuilt from scratch. Entries are appended record by record, so a record
        // with 2 entries followed by one with 3 gives rows 0–1 and 2–4.
        records.clear();
        records.addAll(data);
        recordBeans.clear();
        for (AccessRecord accessRecord : records) {
            recordBeans.addAll(accessRecord.recordList);
        }
        // The whole list is refreshed, since every position may have changed.
        notifyDataSetChanged();
    }
}
