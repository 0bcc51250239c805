/*
 * Implements the app's instant-messaging facade on top of the V2TIM SDK and TUIKit: it reports
 * login state, logs in and out, and opens the chat screens by filling a ChatInfo and building an
 * Intent for the matching activity. Screens that need an IM session (the Q&A order chat and the
 * offline market guidance) follow a fixed chain: read the cached account, run a background
 * ProgressDialogTask, fetch a user signature, call timLogin on the facade held by the Skeleton
 * component, and open the activity only in the login success callback. Every instance shares the
 * static force-offline listener, which timLogin registers with TUIKit.
 */
package com.tencent.qcloud.tim;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.event.ForceOffline;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.chat.ChatActivity;
import com.tencent.qcloud.tim.market.MarketGuidanceActivity;
import com.tencent.qcloud.tim.offlinemarket.OfflineMarketGuidanceActivity;
import com.tencent.qcloud.tim.qa.QAChatActivity;
import com.tencent.qcloud.tim.scs.ChatSmartCusServiceActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.utils.DemoLog;
import com.tencent.qcloud.xiaozhibo.R;

/**
 * Im Facade.
 */
public class TIMFacade implements TencentImFacade {
    /**
     * Static, so all facade instances register the same object; on a forced offline it shows a
     * long toast and posts a ForceOffline event with value 1 to the UI thread through TCModel.
     */
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
            TCModel.model().postToUi(new ForceOffline(1));
        }
    };

    @Override
    public boolean isIMLogin() {
        // True only for the logged-in status; any other status, including a login still in
        // progress, gives false.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            return true;
        }
        return false;
    }

    @Override
    public void starMarketConsulting(Context context, long orderId) {
        MarketGuidanceActivity.startMarketOrderActivity(context, orderId);
    }

    @Override
    public void starOfflineMarketConsulting(Context context, long orderId) {
        // Unlike starMarketConsulting, this path first fetches a signature and logs in to IM
        // before opening the offline guidance screen; see offlineMarketConsulting.
        offlineMarketConsulting(context, orderId);
    }

    @Override
    public Intent startImChatOnlineKf(Context context, IMMessage message) {
        // A null message gives a null Intent, so callers must check before starting it.
        if (null == message) return null;
        ChatInfo info = new ChatInfo();
        // With an empty userID this method sets no id, type or name, yet an Intent is still built;
        // only a non-empty userID makes it a one-to-one chat titled with the sender's nickname.
        if (!TextUtils.isEmpty(message.userID)) {
            info.setId(message.userID);
            info.setType(V2TIMConversation.V2TIM_C2C);
            info.setChatName(message.nickName);
        }
        return ChatActivity.actionView(context, info);
    }

    @Override
    public void startImOnlineKf(Context context, IMMessage message) {
        if (null == message) return;
        ChatInfo info = new ChatInfo();
        if (!TextUtils.isEmpty(message.userID)) {
            info.setId(message.userID);
            info.setType(V2TIMConversation.V2TIM_C2C);
            info.setChatName(message.nickName);
        }
        // Same ChatInfo setup as startImChatOnlineKf, but the activity is started here instead of
        // the Intent being returned.
        context.startActivity(ChatActivity.actionView(context, info));
    }

    @Override
    public Intent startMarketActionView(Context context, String actionUrl) {
        return MarketGuidanceActivity.startMarketActionView(context, actionUrl);
    }

    @Override
    public void startMarketOnlineKf(Context context, GoodsData goodsData, CustomService key) {
        // gotoChatActivity gives null when there is no customer-service IM id, and then nothing is
        // opened.
        Intent intent = gotoChatActivity(context, goodsData, key);
        if (null == intent) return;
        context.startActivity(intent);
    }

    @Override
    public void startMarketOnlineKfByGroupBuy(Context context, GoodsData goodsData, CustomService key) {
        Intent intent = gotoChatActivity(context, goodsData, key);
        if (null == intent) return;
        // Marks the chat as a group-buy order with type 2; startMarketOnlineKf sends no such
        // extra.
        intent.putExtra("EXTRA_GOODS_ORDER_TYPE", 2);
        context.startActivity(intent);
    }

    @Override
    public void startQAOnlineKf(Context context, long orderId) {
        // Same as the three-argument overload with showAppraise false.
        getOrderDetail(context, orderId, false);
    }

    @Override
    public Intent startQAOnlineKfActionView(Context context, IMMessage message) {
        if (null == message) return null;
        // Opens a group conversation keyed by the message's groupID with a fixed title, without
        // logging in first, unlike startQAOnlineKf.
        ChatInfo mChatInfo = new ChatInfo();
        mChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        mChatInfo.setId(message.groupID);
        mChatInfo.setChatName("在线咨询");
        return QAChatActivity.actionView(context, message.groupID, mChatInfo);
    }

    @Override
    public void timLogin(String sig, TencentImCallBack callBack) {
        // With no cached account the method returns without calling callBack, so a caller waiting
        // on it gets neither onSuccess nor onError.
        if (AccountCache.getInstance() == null || AccountCache.getInstance().getAccount() == null) {
            return;
        }
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        // The IM user id is the account's imId turned into a string; the callers in this class
        // pass the signature returned by TCModel.getUserSign as sig.
        TUIKit.login(String.valueOf(account.imId), sig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onError();
                }
                // Logs the error code and message after the caller has been told.
                DemoLog.i("TIMFacade", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }
        });
        // Added right after the login starts, without waiting for its result, so force-offline
        // events are received from this point on.
        TUIKit.addIMEventListener(mIMEventListener);
    }

    @Override
    public void timLogout() {
        // The logout result is ignored in both callbacks.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void startQAOnlineKf(Context context, long orderId, boolean showAppraise) {
        getOrderDetail(context, orderId, showAppraise);
    }

    /**
     * Loads the order in the background, choosing the endpoint by account.isGreat (1 uses the
     * great-user detail, anything else the user detail), then routes it: a frozen order
     * (freezeFlag 1 or 2) opens the Q&A chat at once with a null ChatInfo and no IM login, while
     * any other order gets showAppraise and goes through getUserSignAndSign to log in first. A
     * null account or a null order ends silently.
     */
    private void getOrderDetail(final Context context, final long orderId, final boolean showAppraise) {
        final Account account = AccountCache.getInstance().getAccount();
        if (null == account) {
            return;
        }
        new ProgressDialogTask<Void, Void, Order>(null, null) {
            @Override
            public Order doTask(Void... voids) throws Exception {
                if (account.isGreat == 1) {
                    return TCModel.model().getGreatOrderDetail(account.userId, orderId);
                } else {
                    return TCModel.model().getUserOrderDetail(account.userId, orderId);
                }
            }

            @Override
            public void onSuccess(Order order) {
                super.onSuccess(order);
                if (null == order) return;
                if (order.freezeFlag == 1 || order.freezeFlag == 2) {
                    // Started from the application context held by Skeleton rather than the
                    // caller's context.
                    QAChatActivity.startChatActivity(Skeleton.app(), order, null);
                } else {
                    order.showAppraise = showAppraise;
                    getUserSignAndSign(context, account, order);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Passes the exception to Toaster together with the system-error string.
                Toaster.show(context, e, context.getResources().getString(R.string.common__system_error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches the user signature in the background, logs in with it, and opens the offline market
     * guidance screen for orderId only after a successful login; an empty signature or a failed
     * login ends silently, and only an exception thrown while fetching is shown to the user.
     */
    private void offlineMarketConsulting(final Context context, final long orderId) {
        final Account account = AccountCache.getInstance().getAccount();
        if (null == account) {
            return;
        }
        new ProgressDialogTask<Void, Void, String>(null, null) {
            @Override
            public String doTask(Void... voids) throws Exception {
                return TCModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String sign) {
                super.onSuccess(sign);
                if (TextUtils.isEmpty(sign)) {
                    return;
                }
                // Logs in through the component's TencentImFacade, not through this instance.
                Skeleton.component().tencentImFacade().timLogin(sign, new TencentImCallBack() {
                    @Override
                    public void onSuccess() {
                        OfflineMarketGuidanceActivity.startMarketOrderActivity(context, orderId);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(context, e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Same signature-then-login chain as offlineMarketConsulting, but on success opens the Q&A
     * chat as a group conversation keyed by order.teamId with a fixed title; fetch errors are
     * shown with the general error string.
     */
    private void getUserSignAndSign(final Context context, final Account account, final Order order) {
        if (null == account) {
            return;
        }
        new ProgressDialogTask<Void, Void, String>(null, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(context, e, context.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return TCModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String sign) {
                super.onSuccess(sign);
                if (TextUtils.isEmpty(sign)) {
                    return;
                }
                Skeleton.component().tencentImFacade().timLogin(sign, new TencentImCallBack() {
                    @Override
                    public void onSuccess() {
                        ChatInfo mChatInfo = new ChatInfo();
                        mChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        mChatInfo.setId(order.teamId);
                        mChatInfo.setChatName("在线咨询");
                        QAChatActivity.startChatActivity(context, order, mChatInfo);
                        // Reset only after startChatActivity has been called with the order, so
                        // the flag set in getOrderDetail is in place during that call.
                        order.showAppraise = false;
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Builds a one-to-one chat with the customer-service account in key; returns null when key is
     * null or its imId is empty, otherwise the smart customer-service Intent carrying goodsData
     * and key.
     */
    private Intent gotoChatActivity(Context context, GoodsData goodsData, CustomService key) {
        ChatInfo mChatInfo = new ChatInfo();
        mChatInfo.setType(V2TIMConversation.V2TIM_C2C);
        if (null == key || TextUtils.isEmpty(key.imId)) return null;
        mChatInfo.setId(key.imId);
        mChatInfo.setChatName(key.serviceName);
        return ChatSmartCusServiceActivity.actionView(context, mChatInfo, goodsData, key);
    }
}
