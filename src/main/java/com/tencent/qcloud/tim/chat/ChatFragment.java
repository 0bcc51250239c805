/*
 * Shows a chat session from fragment arguments and adds local-only messages for it. onCreateView
 * inflates the layout, and onViewCreated then reads the "CHAT_INFO" argument. When that argument
 * is present, it sets up the chat panel and title bar, applies ChatLayoutHelper, inserts an
 * optional goods card and an optional auto-reply, and registers a listener for custom messages.
 * When it is absent, nothing is set up, so later lifecycle callbacks must allow for a null
 * mChatLayout.
 */
package com.tencent.qcloud.tim.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.event.MarketOrderStatusUpdateEvent;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.google.gson.Gson;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that hosts a ChatLayout for a single conversation, configured entirely from its
 * argument Bundle.
 */
public class ChatFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView; initView looks up the chat panel inside it, so it must
     * be set before onViewCreated runs.
     */
    private View mBaseView;

    /**
     * Stays null when no ChatInfo argument was given, which is why onDestroy checks it before use.
     */
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    private IMEventListener mIMEventListener;
    /**
     * Read from the arguments before initView runs, because initView uses it to decide whether to
     * hide the title bar.
     */
    private boolean isHideTitleBar;

    /**
     * Queries the IM SDK for the profile of the conversation id and only logs the first result's
     * face URL; an empty or null result list is ignored.
     */
    private void getFriendInfo() {
        List<String> mFriendIds = new ArrayList<>();
        mFriendIds.add(mChatInfo.getId());
        V2TIMManager.getInstance().getUsersInfo(mFriendIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.isEmpty()){
                    return;
                }
                Log.d("===头像", v2TIMUserFullInfos.get(0).getFaceUrl());
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void initView() {
        // 从布局文件中获取聊天面板组件
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // Sets up the panel's default parts before the conversation info is attached to it.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        // 获取聊天导航栏
        getFriendInfo();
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
        // Attaches the right-button listener only when the ChatInfo type is V2TIM_C2C (one-to-one).
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        mChatLayout.getMessageLayout().setAvatarRadius(20);

        // 以下是消息的事件监听，包括长按气泡以及点头像
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // Opens the pop-up menu for the long-pressed bubble, passing the adapter position
                // minus one, so position 5 becomes index 4.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view, true);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
    }

    /**
     * Registers an IM listener with TUIKitImpl every time it is called; onViewCreated calls it
     * once, and only after the view has been set up.
     */
    public void initEvent() {
        //监听函数
        IMEventListener listener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                super.onNewMessage(msg);
                // Only custom-element messages are inspected; text and other kinds are left to the
                // superclass handling.
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                    V2TIMCustomElem customElem = msg.getCustomElem();
                    try {
                        // The payload bytes are decoded with the platform default charset and
                        // parsed as CustomGoodMessage JSON. Any parse failure is caught, so a
                        // malformed payload is dropped without an error.
                        String data = new String(customElem.getData());
                        Gson gson = new Gson();
                        CustomGoodMessage customMessage = gson.fromJson(data, CustomGoodMessage.class);
                        if (customMessage == null) {
                            return;
                        }
                        // Only the "goods_service_end" type triggers work here: a
                        // MarketOrderStatusUpdateEvent is posted to the UI thread through TCModel.
                        if (TextUtils.equals("goods_service_end", customMessage.msgType)){
                            //服务结束
                            TCModel.model().postToUi(new MarketOrderStatusUpdateEvent());
                        }
                    }catch (Exception e){
                    }
                }
            }
        };
        TUIKitImpl.addIMEventListener(listener);
        mIMEventListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出当前会话
        if (mChatLayout != null) {
            // Exits the session only if initView actually ran.
            mChatLayout.exitChat();
        }
        if (mIMEventListener != null) {
            TUIKitImpl.removeIMEventListener(mIMEventListener);
            mIMEventListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止音频播放
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取聊天面板需要的 chatInfo 数据，聊天面板需要这个参数在聊天面板中显示会话相关内容
        // 使用 CHAT_INFO 作为传递 chatInfo 的 key
        Bundle bundle = getArguments();
        // A missing Bundle or a missing "CHAT_INFO" entry both give null, and the method then
        // returns before any panel setup or listener registration.
        mChatInfo = (ChatInfo) (bundle != null ? bundle.getSerializable("CHAT_INFO") : null);
        if (mChatInfo == null) {
            return;
        }
        isHideTitleBar = bundle.getBoolean("EXTRA_HIDDEN_TITLE");
        // 初始化聊天面板
        initView();
        // 自定义的内容
        new ChatLayoutHelper(getActivity(), mChatLayout).customizeChatLayout();

        //如果是商品消息
        GoodsData goodsData = (GoodsData) bundle.getSerializable("goods_detail");
        CustomService customService = (CustomService) bundle.getSerializable("custom_service");
        // Defaults to 0, which falls into the plain goods branch below.
        int goodsType = bundle.getInt("EXTRA_GOODS_ORDER_TYPE", 0);
        if (goodsData != null){
            Gson gson = new Gson();
            CustomGoodMessage message = new CustomGoodMessage();
            message.type = 1;
            message.title = goodsData.name;
            // Uses id when it is positive, otherwise goodsId. For example, id 0 and goodsId 57
            // give a linkId of 57, which then becomes goodId "57". The type 3 branch replaces this
            // with modelCommonId.
            long linkId = goodsData.id > 0 ? goodsData.id : goodsData.goodsId;
            if (goodsType == 2){
                message.price = String.valueOf(goodsData.promotionPrice);
                message.groupHumans = goodsData.membersNumber;
                // Counts as online unless online is non-null and equal to 0. For example, null
                // gives true, 0 gives false and 1 gives true. This choice selects both the msgType
                // and the H5 path.
                boolean onLine = goodsData.online != null && goodsData.online == 0 ? false : true;
                message.msgType = onLine ? "group_buy_link" : "offline_group_buy_link";
                String path = onLine ? "/groupBuyGoodDetail?goodId=" : "/offlineGroupBuyGoodDetail?goodId=";
                // Builds the link from the navigator's H5 base URL, the chosen path and linkId.
                // For example, an online item with linkId 57 gives the base URL followed by
                // "/groupBuyGoodDetail?goodId=57".
                message.appLink = Skeleton.component().appNavigator().getAppH5Url() + path + linkId;
            }else if (goodsType == 3){
                linkId = goodsData.modelCommonId;
                message.price = String.valueOf(goodsData.promotionPrice);
                boolean onLine = goodsData.online != null && goodsData.online == 0 ? false : true;
                message.msgType = onLine ? "seckill_link" : "offline_seckill_link";
                String path = onLine ? "/goodSeckillDetail?goodId=" : "/offlineGoodSeckillDetail?goodId=";
                message.appLink = Skeleton.component().appNavigator().getAppH5Url() + path + linkId;
            }else {
                // Types other than 2 and 3 use minPrice instead of promotionPrice, and they leave
                // groupHumans unset.
                message.price = String.valueOf(goodsData.minPrice);
                boolean onLine = goodsData.online != null && goodsData.online == 0 ? false : true;
                message.msgType = onLine ? "goods_link" : "offline_goods_link";
                String path = onLine ? "/app-embed/shoppingDetail?goodId=" : "/app-embed/offlineShoppingDetail?goodId=";
                message.appLink = Skeleton.component().appNavigator().getAppH5Url() + path + linkId;
            }
            message.label = goodsData.label;
            message.goodId = String.valueOf(linkId);
            message.imageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(goodsData.smallCover);
            // The card is built from the serialized JSON without sending it, marked as the user's
            // own and already read, and added only to the local list.
            MessageInfo info = MessageInfoUtil.buildCustomMessageNoSend(gson.toJson(message));
            info.setSelf(true);
            info.setRead(true);
            mChatLayout.addLocalMessage(info);
        }

        // The auto-reply is shown only when the text is non-empty. It is attributed to the
        // conversation id, so it appears as coming from the other side. It is flagged as no-send,
        // so it stays local.
        if (customService != null && !TextUtils.isEmpty(customService.autoReply)){
            MessageInfo info = MessageInfoUtil.buildTextMessageNoSend(customService.autoReply);
            info.setSelf(false);
            info.setRead(true);
            info.setExtra(customService.autoReply);
            info.setNoSend(true);
            info.setFromUser(mChatInfo.getId());
            mChatLayout.addLocalMessage(info);
        }
        // Registered last, so the listener is only added for fragments that received a valid
        // ChatInfo.
        initEvent();
    }

}
