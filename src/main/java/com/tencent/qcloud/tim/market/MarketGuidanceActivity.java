/*
 * Shows either a group chat or a closed-order summary for a market guidance order in one fragment
 * container. The order id comes from the launch intent, or is looked up from a group id first.
 * initData fetches the order and picks a fragment by its guide status. An open order triggers a
 * second lookup for the chat group id before ChatFragment is shown. The activity stays registered
 * on the UI bus while it lives, so each order-status event reruns initData and can swap the chat
 * for the summary.
 */
package com.tencent.qcloud.tim.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.CommonModel;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.event.MarketOrderStatusUpdateEvent;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.squareup.otto.Subscribe;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.chat.ChatFragment;
import com.tencent.qcloud.tim.chat.IMBaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.xiaozhibo.R;

public class MarketGuidanceActivity extends IMBaseActivity {

    /**
     * Intent extra key, used by both startMarketActionView and onCreate.
     */
    private final static String GROUP_ID = "GROUP_ID";

    /**
     * Holds this activity for the anonymous task callbacks and toolbar setup. It is set in
     * onCreate before any task starts.
     */
    private MarketGuidanceActivity activity;
    private Toolbar appToolbar;
    private TextView appToolbarTitle;
    private TextView tvEnd;
    /**
     * Set from the intent, which gives 0 when the extra is absent, or later from the order number
     * found by initTeamId.
     */
    private long orderId;
    private String mGroupId;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this intent.
     */
    public static Intent actionView(Context context, long orderId) {
        Intent intent = new Intent(context, MarketGuidanceActivity.class);
        intent.putExtra("EXTRA_ORDER_NUMBER", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Loads the order on a background pool, with a progress dialog, using orderId. onSuccess
     * touches tvEnd, so initViews must have run first.
     */
    private void initData() {
        new ProgressDialogTask<Void, Void, MarketOrder>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "查询订单详情异常");
            }

            @Override
            public MarketOrder doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return TCModel.model().getMarketOrderDetail(orderId);
            }

            @Override
            public void onSuccess(MarketOrder marketOrder) {
                super.onSuccess(marketOrder);
                if (marketOrder.guideStatus == 3){ //聊天结束
                    tvEnd.setVisibility(View.VISIBLE);
                    Fragment fragment = new MarketOrderCloseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_ORDER", marketOrder);
                    fragment.setArguments(bundle);

                    // commitAllowingStateLoss lets the swap go through even when the result
                    // arrives after the activity state was saved, where a plain commit would
                    // throw.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.message_fragment_container, fragment)
                            .commitAllowingStateLoss();
                }else {  //指导中
                    tvEnd.setVisibility(View.GONE);
                    // Any status other than 3 is treated as guidance in progress.
                    requestTeamIdAndGotoChat();
                }

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Runs only when a group id was passed. It resolves that id to an order number, then continues
     * through the same initData path.
     */
    private void initTeamId(){
        if(TextUtils.isEmpty(mGroupId)){
            return;
        }
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(activity, e, "");
            }

            @Override
            public String doTask(Void... params) throws Exception {

                return CommonModel.getInstance(activity).getOrderNoByTeamId(mGroupId);
            }

            @Override
            public void onSuccess(String orderNo) {
                super.onSuccess(orderNo);
                // An empty order number stops here silently and leaves the screen empty.
                if (TextUtils.isEmpty(orderNo)){
                    return;
                }
                orderId  = Long.parseLong(orderNo);
                initData();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The title set from resources is replaced a few lines later by the fixed text.
     */
    private void initViews() {
        appToolbarTitle = findViewById(R.id.appToolbarTitle);
        appToolbarTitle.setText(getResources().getString(R.string.setting));
        appToolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(activity, appToolbar);
        appToolbarTitle.setText("商品指导使用");

        tvEnd = findViewById(R.id.tvEnd);
    }

    /**
     * Gets the chat group id for orderId and opens the chat in the same container the summary
     * uses.
     */
    private void requestTeamIdAndGotoChat(){
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null){

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
            }

            @Override
            public String doTask(Void... params) throws Exception {
               return TCModel.model().getTeamId(orderId);
            }

            @Override
            public void onSuccess(String teamId) {
                super.onSuccess(teamId);
                // Without a group id the chat cannot open, so the user is told and the activity
                // closes.
                if (TextUtils.isEmpty(teamId)){
                    Toaster.show(activity, "无法获取群id");
                    finish();
                    return;
                }
                Fragment fragment = new ChatFragment();
                ChatInfo info = new ChatInfo();
                // group chat
                info.setType(V2TIMConversation.V2TIM_GROUP);
                info.setId(teamId);
                info.setChatName("商品指导使用");
                Bundle bundle = new Bundle();
                bundle.putSerializable("CHAT_INFO", info);
                // Hides the fragment's own title, since this activity's toolbar already shows one.
                bundle.putBoolean("EXTRA_HIDDEN_TITLE",true);
                fragment.setArguments(bundle);

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.message_fragment_container, fragment)
                        .commitAllowingStateLoss();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Companion to actionView for callers that know only the group id. onCreate then goes through
     * initTeamId instead of initData.
     */
    public static Intent startMarketActionView(Context context,String groupId) {
        Intent intent = new Intent(context, MarketGuidanceActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The context only needs to be able to start activities, because actionView adds NEW_TASK.
     */
    public static void startMarketOrderActivity(Context context, long orderId) {
        context.startActivity(actionView(context,orderId));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_order_chat);

        // Both extras are read, but a non-empty group id takes priority below.
        orderId = getIntent().getLongExtra("EXTRA_ORDER_NUMBER", 0);
        mGroupId = getIntent().getStringExtra(GROUP_ID);

        // Registration pairs with the unregister in onDestroy. Without it, onEventMainThread would
        // not receive status updates.
        TCModel.uiBus().register(this);
        // Must come before initViews, which passes activity to NavHelper.
        activity = this;
        initViews();
        if (TextUtils.isEmpty(mGroupId)){
            initData();
        }else {
            initTeamId();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TCModel.uiBus().unregister(this);
    }

    /**
     * Each order-status update event refetches the order, so a guidance that has ended switches to
     * the summary fragment.
     */
    @Subscribe
    public void onEventMainThread(MarketOrderStatusUpdateEvent event){
        initData();
    }
}
