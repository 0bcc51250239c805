/*
 * Hosts the smart customer-service chat. The intent must carry a ChatInfo under "CHAT_INFO";
 * otherwise chat() opens the home screen and finishes. When the ChatInfo is present, chat() puts a
 * new SmartCusServiceFragment in the empty_view container and passes it the whole extras bundle,
 * so goods, service and order-type extras reach the fragment unchanged. When the activity is
 * destroyed, it asks TCModel to clear the stored message status on a ProgressDialogTask.
 */
package com.tencent.qcloud.tim.scs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.tencent.TCModel;
import com.tencent.qcloud.tim.chat.IMBaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.utils.DemoLog;
import com.tencent.qcloud.tim.utils.Utils;
import com.tencent.qcloud.xiaozhibo.R;

public class ChatSmartCusServiceActivity extends IMBaseActivity {

    private static final String TAG = ChatSmartCusServiceActivity.class.getSimpleName();

    private ChatInfo mChatInfo;

    private SmartCusServiceFragment mSmartCusServiceFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        Intent intent = getIntent();
        chat(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeRedisMsgStatus();
    }

    @Override
    public void onNewIntent(Intent intent) {
        DemoLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // A new intent arriving at a running instance goes through the same path, which replaces
        // the current fragment with one built from the new extras.
        chat(intent);
    }

    @Override
    public void onResume() {
        DemoLog.i(TAG, "onResume");
        super.onResume();
    }

    private void chat(Intent intent) {
        Utils.printBundle(intent);
        Bundle bundle = intent.getExtras();
        DemoLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        if (bundle == null) {
            startSplashActivity();
            return;
        }

        mChatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
        if (mChatInfo == null) {
            startSplashActivity();
            return;
        }

        mSmartCusServiceFragment = new SmartCusServiceFragment();
        mSmartCusServiceFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // such as when a new intent arrives while the activity is stopped.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mSmartCusServiceFragment).commitAllowingStateLoss();
    }

    private void startSplashActivity() {
        Intent intent = Skeleton.component().appNavigator().goHome();
        startActivity(intent);
        finish();
    }

    public static Intent actionView(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatSmartCusServiceActivity.class);
        intent.putExtra("CHAT_INFO", chatInfo);
        return intent;
    }

    /**
     * The goods, service and order-type extras are read by the fragment through the bundle. The
     * order type is only added when goodsData is not null. FLAG_ACTIVITY_NEW_TASK allows the
     * intent to be started from a context that is not an activity.
     */
    public static Intent actionView(Context context, ChatInfo chatInfo, GoodsData goodsData, CustomService customService) {
        Intent intent = new Intent(context, ChatSmartCusServiceActivity.class);
        intent.putExtra("CHAT_INFO", chatInfo);
        intent.putExtra("goods_detail", goodsData);
        intent.putExtra("custom_service", customService);
        if (goodsData != null) {
            intent.putExtra("EXTRA_GOODS_ORDER_TYPE", goodsData.orderType);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void removeRedisMsgStatus(){
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public Boolean doTask(Void... voids) throws Exception {
                // The boolean result is not used; onSuccess only calls the base behaviour.
                return TCModel.model().removeRedisMsgStatus();
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
            }
        }.executeOnDefaultThreadPool();
    }
}
