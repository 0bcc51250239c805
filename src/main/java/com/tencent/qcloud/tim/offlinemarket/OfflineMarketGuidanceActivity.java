/*
 * Opens the product guidance screen for an offline order, either from an order number or from a
 * group id passed in the intent. With an order number and no group id, onCreate fetches the order
 * detail: status 3 shows the ended banner and a closed-order fragment, any other status looks up
 * the order's group id and embeds a group ChatFragment. With a group id, onCreate embeds that
 * group's ChatFragment directly. All paths place their fragment in message_fragment_container. The
 * activity registers on the UI bus in onCreate and unregisters in onDestroy; when it was opened from
 * an order number, each order status event reruns the detail lookup, so the displayed fragment can
 * switch.
 */
package com.tencent.qcloud.tim.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.event.MarketOrderStatusUpdateEvent;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.squareup.otto.Subscribe;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.chat.ChatFragment;
import com.tencent.qcloud.tim.chat.IMBaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.xiaozhibo.R;

/**
 * 商品指导使用群聊界面
 */
public class OfflineMarketGuidanceActivity extends IMBaseActivity {
    /**
     * Extra key for a group id; startMarketActionView stores the value under this name.
     */
    private static final String GROUP_ID = "GROUP_ID";
    /**
     * Order number from EXTRA_ORDER_NUMBER; it stays 0 when the activity is started with a group
     * id instead.
     */
    private long orderId;


    /**
     *  打开订单聊天界面
     */
    public static void startMarketOrderActivity(Context context, long orderNumber) {
        context.startActivity(actionView(context, orderNumber));
    }

    /**
     *  订单聊天界面
     */
    public static Intent actionView(Context context, long orderNumber) {
        Intent intent = new Intent(context, OfflineMarketGuidanceActivity.class);
        intent.putExtra("EXTRA_ORDER_NUMBER", orderNumber);
        // NEW_TASK lets this intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private TextView tvEnd;
    private OfflineMarketGuidanceActivity activity;
    private TextView appToolbarTitle;
    private Toolbar appToolbar;
    private String mGroupId;

    /**
     * Each run replaces whatever fragment sits in message_fragment_container, so a later status
     * event can swap a live chat for the closed view.
     */
    private void initData() {
        new ProgressDialogTask<Void, Void, MarketOrder>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "查询订单详情异常");

            }

            @Override
            public MarketOrder doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return TCModel.model().getOfflineMarketOrderDetail(orderId);
            }

            @Override
            public void onSuccess(MarketOrder data) {
                super.onSuccess(data);
                if (data.guideStatus == 3){
                    tvEnd.setVisibility(View.VISIBLE);
                    OfflineMarketOrderCloseFragment marketOrderCloseFragment = new OfflineMarketOrderCloseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_ORDER", data);
                    marketOrderCloseFragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the replace go through even if the result
                    // arrives after the activity saved its state.
                    getSupportFragmentManager().beginTransaction().replace(R.id.message_fragment_container, marketOrderCloseFragment).commitAllowingStateLoss();
                }else {
                    tvEnd.setVisibility(View.GONE);
                    requestTeamIdAndGotoChat();
                }


            }

        }.executeOnDefaultThreadPool();
    }

    private void initViews() {
        appToolbarTitle = findViewById(R.id.appToolbarTitle);
        // This title is replaced by the fixed text set a few lines below.
        appToolbarTitle.setText(getResources().getString(R.string.setting));

        appToolbar = findViewById(R.id.appToolbar);
        // Needs activity to be set already, which onCreate does before calling initViews.
        NavHelper.setupToolbarNav(activity, appToolbar);
        appToolbarTitle.setText("商品指导使用");
        tvEnd = findViewById(R.id.tvEnd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_order_chat);

        orderId = getIntent().getLongExtra("EXTRA_ORDER_NUMBER", 0);
        mGroupId = getIntent().getStringExtra(GROUP_ID);

        // Paired with the unregister in onDestroy so status events only reach a live activity.
        TCModel.uiBus().register(this);
        activity = this;
        initViews();
        // When a group id is supplied, no order lookup happens here; the group chat is shown directly.
        if (TextUtils.isEmpty(mGroupId)){
            initData();
        } else {
            showGroupChat(mGroupId);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TCModel.uiBus().unregister(this);
    }

    /**
     * Reruns the whole detail lookup on every status update event without reading the event's
     * contents, when the activity was opened from an order number.
     */
    @Subscribe
    public void onEventMainThread(MarketOrderStatusUpdateEvent event) {
        // 订单状态刷新
        if (TextUtils.isEmpty(mGroupId)) {
            initData();
        }
    }


    /**
     * Looks up the order's group id; an empty id shows an error and closes the activity, otherwise
     * a ChatFragment for that group is put in the container with its own title hidden.
     */
    private void requestTeamIdAndGotoChat() {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception);
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return TCModel.model().getOfflineTeamId(orderId);
            }

            @Override
            public void onSuccess(String teamId) {
                super.onSuccess(teamId);
                if (TextUtils.isEmpty(teamId)) {
                    Toaster.show(activity, "无法获取群id");
                    finish();
                    return;
                }
                showGroupChat(teamId);

            }
        }.executeOnDefaultThreadPool();
    }

    /** Puts a ChatFragment for this group in the container, with its own title hidden. */
    private void showGroupChat(String groupId) {
        ChatFragment chatFragment = new ChatFragment();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(groupId);
        chatInfo.setChatName("商品指导使用");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CHAT_INFO", chatInfo);
        bundle.putBoolean("EXTRA_HIDDEN_TITLE", true);
        chatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.message_fragment_container, chatFragment).commitAllowingStateLoss();
    }

    /**
     * Second entry point taking a group id; orderId then stays 0 and onCreate skips initData.
     */
    public static Intent startMarketActionView(Context context, String GROUP_ID) {
        Intent intent = new Intent(context, OfflineMarketGuidanceActivity.class);
        intent.putExtra(OfflineMarketGuidanceActivity.GROUP_ID, GROUP_ID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
