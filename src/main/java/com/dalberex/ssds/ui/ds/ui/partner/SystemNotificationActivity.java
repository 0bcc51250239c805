/*
 * Lists the signed-in user's system messages in the recycler screen supplied by
 * MainDataSetRecyclerActivity. The base class gets its layout from onCreateView and its adapter
 * from createDataSetAdapter, and loadData hands the DsModel message source to presenter() to load.
 * Each row shows a formatted time, an unread marker, either HTML text or an image, and a title.
 * Tapping a row marks it read and opens its appUrl when one is present. Any load error only
 * reveals the empty view.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.SystemNotification;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;

import java.text.SimpleDateFormat;

public class SystemNotificationActivity extends MainDataSetRecyclerActivity {

    private Account account;
    private Toolbar toolbar;
    private TextView titleView;
    private EmptyView emptyView;
    private NotificationAdapter adapter;
    private SystemNotificationActivity self;

    public static Intent actionView(Context context) {
        return new Intent(context, SystemNotificationActivity.class);
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.system_notification));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_empty);
        emptyView.setTipText(getResources().getString(R.string.data_empty));
    }

    /**
     * The account is read fresh on each call, and nothing loads when the user is signed out. An
     * ApiException from getUserMessage is printed and passed to showError.
     */
    private void loadData() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        try {
            presenter().load(DsModel.model().getUserMessage(account.userId));
        } catch (ApiException e) {
            e.printStackTrace();
            showError(null, e);
        }
    }

    /**
     * Called by the base class. The adapter is also kept in a field.
     */
    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        adapter = new NotificationAdapter(this);
        return adapter;
    }

    /**
     * This class never sets a content view itself. initViews therefore has to follow
     * super.onCreate, which handles the content, before it looks up the toolbar and emptyView.
     * loadData comes after initViews so that showError can rely on emptyView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        self = this;
        super.onCreate(savedInstanceState);
        initViews();
        loadData();
        initEvent();
    }

    /**
     * The view is inflated without a parent. The base class decides where it goes.
     */
    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_system_notification, null);
    }

    /**
     * Every failure is handled the same way, whatever the load action or exception. It just shows
     * the empty view, configured in initViews with no button, the empty image and the data-empty
     * tip.
     */
    @Override
    public void showError(DataSetLoadAction loadAction, @Nullable Exception e) {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * An inner class, so its click handler can call the activity's startActivity and pass the
     * activity to the image loader.
     */
    public class NotificationAdapter extends DataSetRecyclerAdapter<SystemNotification> {
        private Context context;

        public NotificationAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            SystemNotification item = items.get(position);
            // createTime must be a decimal milliseconds-since-epoch string. It is shown as
            // year/month/day hour:minute in the device's default time zone. A non-numeric value
            // makes Long.parseLong throw.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // A row without createTime shows an empty time and is otherwise bound as usual.
            String createTime = TextUtils.isEmpty(item.createTime) ? "" : simpleDateFormat.format(Long.parseLong(item.createTime));
            viewHolder.timeView.setText(createTime);
            viewHolder.unreadView.setVisibility(item.haveRead ? View.GONE : View.VISIBLE);
            // Text and image are exclusive. Without msgImage, msg is rendered from HTML. With
            // msgImage, the text is hidden and the image is loaded from that URL.
            if (TextUtils.isEmpty(item.msgImage)) {
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.contentView.setVisibility(View.VISIBLE);
                //解析HTML字符的方式
                viewHolder.contentView.setText(Html.fromHtml(item.msg));
            } else {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.contentView.setVisibility(View.GONE);
                Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.iconView, SystemNotificationActivity.this, item.msgImage);
            }
            viewHolder.descView.setText(item.titleMsg);

            // The listener captures this row's item. Setting haveRead and calling
            // notifyDataSetChanged rebinds the list, which hides the unread marker. After that, a
            // non-empty appUrl is opened with an ACTION_VIEW intent.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.haveRead = true;
                    notifyDataSetChanged();
                    if (TextUtils.isEmpty(item.appUrl)) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(item.appUrl));
                    intent.setAction("android.intent.action.VIEW");
                    startActivity(intent);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.ds_item_sys_notification, parent, false);
            return new NotificationAdapter.NotificationViewHolder(itemView);
        }

        /**
         * Looks up the row's child views once, so binding does not repeat findViewById.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder {
            private TextView timeView;
            private ImageView iconView;
            private TextView contentView;
            private TextView unreadView;
            private TextView descView;

            public NotificationViewHolder(@NonNull View itemView) {
                super(itemView);
                timeView = itemView.findViewById(R.id.tv_time);
                iconView = itemView.findViewById(R.id.ivIcon);
                contentView = itemView.findViewById(R.id.tvContent);
                unreadView = itemView.findViewById(R.id.tv_unread);
                descView = itemView.findViewById(R.id.tv_notification_desc);
            }
        }
    }
}
