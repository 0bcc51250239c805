/*
 * Runs a customer-service chat screen. The ChatInfo, goods and service objects come from the
 * fragment arguments and are wired into a SmartChatLayout. onViewCreated runs initView, then sets
 * the service, then initHelper, then initEvent. initEvent makes the first finished history load
 * call getServiceInfo, which adds a local greeting or goods-link card. An IM listener reacts to
 * custom messages by switching agents or storing the session id. The SettingsManager robot value
 * set here chooses between the greeting and the goods card, and goodsData is used up after one
 * card.
 */
package com.tencent.qcloud.tim.scs;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.event.MarketOrderStatusUpdateEvent;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.helper.CustomGoodTIMUIController;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SmartCusServiceFragment extends BaseFragment {

    public View mBaseView;
    public SmartChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    public ChatInfo mChatInfo;
    public IMEventListener imEventListener;
    private CustomService customService;
    private GoodsData goodsData;
    private boolean isHideTitleBar;
    private int orderType;
    private OnCustomMessage onCustomMessage = new OnCustomMessage();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_smart_cus_service_fragment, container, false);
        return mBaseView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 从上一级页面获取到聊天信息
        Bundle bundle = getArguments();
        // With no arguments or no CHAT_INFO nothing below runs, so mChatLayout stays null;
        // onDestroy checks for that.
        mChatInfo = bundle != null ? (ChatInfo) bundle.getSerializable("CHAT_INFO") : null;
        if (mChatInfo == null) {
            // 聊天信息为空，直接返回
            return;
        }

        // Must be read before initView, which hides the title bar based on this flag.
        isHideTitleBar = bundle.getBoolean("EXTRA_HIDDEN_TITLE");
        // 初始化聊天布局
        initView();

        goodsData = (GoodsData) bundle.getSerializable("goods_detail");
        customService = (CustomService) bundle.getSerializable("custom_service");
        // customService may be null here; initHelper and addHelloLocalMsg check for that.
        mChatLayout.setCustomService(customService);

        // 基于UI层接口的定制化操作
        initHelper();

        // The default 0 sends addGoodsLinkLocalMsg into its plain-goods branch; only 2 and 3 pick
        // other branches.
        orderType = bundle.getInt("EXTRA_GOODS_ORDER_TYPE", 0);
        initEvent();
    }

    /**
     * 基于 UI 层接口的初始化
     */
    private void initHelper() {
        // Without a service the chat keeps its default UI and the stored robot setting is left as
        // it was.
        if (customService == null) return;
        // 使用自定义的消息自定义界面
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity(), mChatLayout);
        helper.customizeChatLayout();
        // Stores the service type globally; getServiceInfo and addHelloLocalMsg later read it back
        // through getRobot.
        SettingsManager.setRobot(customService.type);
    }

    private void initView() {
        // 从布局文件中获取聊天面板组件
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        mChatLayout.initDefault();
        // Replaces whatever name the caller passed, so the title always shows this fixed text.
        mChatInfo.setChatName("客服小秘书");
        // 将从上一个页面传递而来的聊天参数传给聊天面板组件
        mChatLayout.setChatInfo(mChatInfo);
        // 获取标题栏部件，定制需要的功能
        mTitleBar = mChatLayout.getTitleBar();
        if (isHideTitleBar) {
            mTitleBar.setVisibility(View.GONE);
        }

        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // 单聊
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // Rounds the avatar corners in the message list by 20.
        mChatLayout.getMessageLayout().setAvatarRadius(20);
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
    }

    public void initEvent() {
        // The greeting and goods card are added only after the layout reports its first message
        // load, not right at setup.
        mChatLayout.setLoadMessageListener(new SmartChatLayout.LoadMessageListener() {
            @Override
            public void firstLoadFinish() {
                getServiceInfo();
            }
        });
        // The listener is kept in a field so onDestroy can unregister the same instance.
        TUIKitImpl.addIMEventListener(imEventListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                super.onNewMessage(msg);
                int type = msg.getElemType();
                // Only custom elements carry the JSON handled below; all other message types are
                // ignored.
                if (type == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    V2TIMCustomElem customElem = msg.getCustomElem();
                    try {
                        Gson gson = new Gson();
                        // The payload bytes are decoded with the platform default charset and
                        // parsed as CustomGoodMessage; any parse failure lands in the catch below.
                        CustomGoodMessage message = gson.fromJson(new String(customElem.getData()), CustomGoodMessage.class);
                        if (message == null) {
                            return;
                        }
                        // This ends the order flow: the event is posted to the UI and the chat
                        // stays open.
                        if ("goods_service_end".equals(message.msgType)) {
                            // 客服结束对话
                            TCModel.model().postToUi(new MarketOrderStatusUpdateEvent());
                        } else if ("customer_service_change".equals(message.msgType) ||
                                "service_end_conversation".equals(message.msgType)) {
                            // 客服转接
                            if (!TextUtils.isEmpty(message.content)) {
                                // content must be a JSON array and only its first object is used;
                                // an empty array throws JSONException, which is caught below.
                                JSONArray array = new JSONArray(message.content);
                                handleSwitchCS(array.getJSONObject(0));
                            }
                        } else if ("robot_change_to_rengong".equals(message.msgType)) {
                            // 机器人切换为人工
                            if (TextUtils.isEmpty(message.content)) {
                                return;
                            }
                            // The switch happens only when exactly one candidate service is
                            // listed; zero or several are ignored.
                            List<CustomService> list = gson.fromJson(message.content, new TypeToken<List<CustomService>>() {
                            }.getType());
                            if (list != null && list.size() == 1) {
                                switchCS(list.get(0).imId);
                            }
                        } else if (!TextUtils.isEmpty(message.content)) {
                            // 从消息内容中取出会话 SessionId
                            JSONTokener jsonParser = new JSONTokener(message.content);
                            Object parseObject = jsonParser.nextValue();
                            if (parseObject instanceof JSONObject) {
                                JSONObject object = (JSONObject) parseObject;
                                // A missing key makes get throw JSONException, and a non-string
                                // value makes the cast fail; both end in the catch.
                                String sessionId = (String) object.get("SessionId");
                                if (!TextUtils.isEmpty(sessionId)) {
                                    mChatLayout.setLastSessionId(sessionId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Every failure is only printed, so one bad message never stops the
                        // listener.
                        e.printStackTrace();
                    }
                }
            }
        });

        // Passes the inner listener to CustomGoodTIMUIController so that agent-change and
        // recommendation taps made there reach switchCS and sendCustomMessage.
        CustomGoodTIMUIController.setOnCustomMessageListener(onCustomMessage);
    }

    public class OnCustomMessage implements OnCustomMessageListener {

        /**
         * Private, so the field initializer in this fragment is the only place an instance is
         * made.
         */
        private OnCustomMessage() {
        }

        @Override
        public void customerServiceChange(CustomService service) {
            if (service != null) {
                // A null service is ignored; otherwise the switch goes to the service's imId.
                switchCS(service.imId);
            }
        }

        @Override
        public void sendCustomMessage(CustomGoodMessage.Recommends recommends) {
            CustomGoodMessage.CustomMessages customMessages = new CustomGoodMessage.CustomMessages();
            customMessages.msgType = "robot_msg_form_user";
            customMessages.imId = mChatInfo.getId();
            customMessages.senderNickname = mChatInfo.getChatName();
            Account account = AccountCache.getInstance().getAccount();
            if (account == null) {
                // With no cached account, the service's avatar is used as the sender avatar.
                customMessages.senderAvatar = customService.serviceAvatar;
            } else {
                customMessages.senderAvatar = account.avatar;
            }
            customMessages.storeId = customService.storeId;
            customMessages.content = recommends.Title;
            // Holds the most recent SessionId seen in an incoming custom message, if one has
            // arrived.
            customMessages.SessionId = mChatLayout.getLastSessionId();

            MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(customMessages));
            mChatLayout.sendMessage(msgInfo, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message that is playing when the screen loses focus.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initEvent, so a destroyed fragment no longer receives
        // IM messages.
        TUIKitImpl.removeIMEventListener(imEventListener);
        CustomGoodTIMUIController.setOnCustomMessageListener(null);
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    /**
     * Reads imId, serviceName and type from one entry of the message content; a missing key throws
     * JSONException up to the onNewMessage catch.
     */
    private void handleSwitchCS(JSONObject object) throws JSONException {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(object.getString("imId"));
        chatInfo.setChatName(object.getString("serviceName"));
        // 单聊
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);

        int type = object.getInt("type");
        // The new type replaces the stored robot setting, which changes the getRobot checks made
        // after this.
        SettingsManager.setRobot(type);

        // The type is fixed to V2TIM_C2C above, the value initView treats as a single chat.
        switchChatInfo(chatInfo);
    }

    private void getServiceInfo() {
        List<String> list = new ArrayList<>();
        list.add(mChatInfo.getId());
        // Looks up the profile of the current chat partner to show its avatar; errors are ignored
        // and no local messages are added then.
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.isEmpty()) {
                    return;
                }
                // 客服头像
                mChatLayout.setCurrentChatAvator(v2TIMUserFullInfos.get(0).getFaceUrl());
                // 添加客服打招呼回复
                addHelloLocalMsg();
                // addHelloLocalMsg returns at once when getRobot is nonzero, so each first load
                // adds either the greeting (setting 0) or the goods card (nonzero), never both.
                if (SettingsManager.getRobot() != 0) {
                    // 添加商品本地消息
                    addGoodsLinkLocalMsg();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private void switchChatInfo(ChatInfo chatInfo) {
        // The Handler is bound to the calling thread's looper, and the new chat info is applied
        // 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The serviceName read in handleSwitchCS is replaced with the fixed title before
                // the layout shows it.
                chatInfo.setChatName("客服小秘书");
                mChatLayout.setChatInfoSms(chatInfo);
                // 将商品添加本地消息
                addGoodsLinkLocalMsg();
            }
        }, 500);
    }

    private void switchCS(final String nextCSImId) {
        // Runs the switch off the UI thread. The logged-in account's imId, the target agent and
        // the current chat partner id go to TCModel, and exceptions are shown as a toast.
        new ProgressDialogTask<Void, Void, Boolean>(null, null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e);
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return TCModel.model().switchCS(AccountCache.getInstance().getAccount().imId, nextCSImId, mChatLayout.getChatInfo().getId());
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // A false result is simply not logged; the chat info itself changes only through
                // the IM messages handled above.
                if (result) {
                    Log.d("=====", "调用后台切换客服接口成功");
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void addHelloLocalMsg() {
        // The greeting needs a service with a non-empty autoReply, and only appears when the
        // stored robot setting is 0.
        if (customService == null || TextUtils.isEmpty(customService.autoReply)
                || SettingsManager.getRobot() != 0) return;
        MessageInfo info = MessageInfoUtil.buildTextMessageNoSend(customService.autoReply);
        // Marked as incoming from the chat partner, already read and not sent, so it exists only
        // in the local list.
        info.setSelf(false);
        info.setRead(true);
        info.setExtra(customService.autoReply);
        info.setNoSend(true);
        info.setFromUser(mChatInfo.getId());
        info.setAvatar(customService.serviceAvatar);
        mChatLayout.addLocalMessage(info);
    }

    private void addGoodsLinkLocalMsg() {
        if (goodsData == null) return;
        Gson gson = new Gson();
        CustomGoodMessage localMsg = new CustomGoodMessage();
        localMsg.type = 1;
        localMsg.title = goodsData.name;
        // Prefers id when positive, else goodsId; for example id 0 and goodsId 42 give the link
        // "?goodId=42".
        long id = goodsData.id > 0 ? goodsData.id : goodsData.goodsId;
        String link = "?goodId=" + id;
        // Type 2 is group buy: it uses promotionPrice and membersNumber.
        if (orderType == 2) {
            localMsg.price = String.valueOf(goodsData.promotionPrice);
            localMsg.groupHumans = goodsData.membersNumber;
            // A null online flag counts as online; only an explicit 0 picks the offline message
            // type and path.
            boolean isOnline = goodsData.online == null || goodsData.online != 0;
            localMsg.msgType = isOnline ? "group_buy_link" : "offline_group_buy_link";
            String url = isOnline ? "/groupBuyGoodDetail" : "/offlineGroupBuyGoodDetail";
            localMsg.appLink = Skeleton.component().appNavigator().getAppH5Url() + url + link;
        } else if (orderType == 3) {
            // The link was already built from the earlier id, so here goodId uses modelCommonId
            // while appLink keeps the old one; id 5 and modelCommonId 9 give appLink "?goodId=5"
            // and goodId "9".
            id = goodsData.modelCommonId;
            localMsg.price = String.valueOf(goodsData.promotionPrice);
            boolean isOnline = goodsData.online == null || goodsData.online != 0;
            localMsg.msgType = isOnline ? "seckill_link" : "offline_seckill_link";
            String url = isOnline ? "/goodSeckillDetail" : "/offlineGoodSeckillDetail";
            localMsg.appLink = Skeleton.component().appNavigator().getAppH5Url() + url + link;
        } else {
            // Every other orderType, including the default 0, uses minPrice and the shoppingDetail
            // paths.
            localMsg.price = String.valueOf(goodsData.minPrice);
            boolean isOnline = goodsData.online == null || goodsData.online != 0;
            localMsg.msgType = isOnline ? "goods_link" : "offline_goods_link";
            String url = isOnline ? "/app-embed/shoppingDetail" : "/app-embed/offlineShoppingDetail";
            localMsg.appLink = Skeleton.component().appNavigator().getAppH5Url() + url + link;
        }
        localMsg.label = goodsData.label;
        localMsg.goodId = String.valueOf(id);
        // smallCover is turned into a full image URL by the app navigator.
        localMsg.imageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(goodsData.smallCover);
        MessageInfo info = MessageInfoUtil.buildCustomMessageNoSend(gson.toJson(localMsg));
        // Shown as a message from the user, but it is built with the no-send helper and only added
        // locally.
        info.setSelf(true);
        info.setRead(true);
        mChatLayout.addLocalMessage(info);
        // Cleared so the goods card is inserted at most once for this fragment.
        goodsData = null;
    }
}
