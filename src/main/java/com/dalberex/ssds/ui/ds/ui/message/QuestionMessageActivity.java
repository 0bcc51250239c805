package com.dalberex.ssds.ui.ds.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.squareup.otto.Subscribe;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class QuestionMessageActivity extends MainDataSetListActivity<Order> {
    private Account account;
    private FlashMessageListAdapter adapter;
    private Activity activity;

    private TextView titleView;

    private Toolbar toolbar;

    private SwipeRefreshLayout refreshLayout;

    private List<Order> matchedOrders = new ArrayList<>();
    private List<Order> serverOrders=new ArrayList<>();
    private List<ConversationInfo> imConversations=new ArrayList<>();


    /**
     * 将 IM 会话转换为 ConversationInfo
     */
    private ConversationInfo toConversationInfo(V2TIMConversation timMessage) {
        if (timMessage == null) {
            return null;
        }
        V2TIMMessage v2TIMMessage = timMessage.getLastMessage();
        if (v2TIMMessage == null) {
            return null;
        }
        ConversationInfo conversationInfo = new ConversationInfo();
        int v2TIMcon = timMessage.getType();
        if (v2TIMcon != V2TIMConversation.V2TIM_GROUP
                && v2TIMcon != V2TIMConversation.V2TIM_C2C) {
            return null;
        }
        boolean isGroup = v2TIMcon == V2TIMConversation.V2TIM_GROUP;
        conversationInfo.setLastMessageTime(v2TIMMessage.getTimestamp());


        List<MessageInfo> messageInfos = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage);
        if (messageInfos != null && messageInfos.size() > 0) {
            conversationInfo.setLastMessage(messageInfos.get(messageInfos.size() - 1));
        }
        conversationInfo.setTitle(timMessage.getShowName()); // 会话标题
        if (!isGroup) {
            // 单聊情况下配置会话的 icon
            List<Object> urls = new ArrayList<>();
            if (TextUtils.isEmpty(timMessage.getFaceUrl())) {
                // 给 conversationInfo 添加默认头像
                urls.add(R.drawable.default_head);
            } else {
                urls.add(timMessage.getFaceUrl());
            }
            conversationInfo.setIconUrlList(urls); // 会话头像
        }

        if (isGroup) {
            conversationInfo.setId(timMessage.getGroupID()); // 群聊为 groupId
        } else {
            conversationInfo.setId(timMessage.getUserID()); // 单聊为 userId
        }


        conversationInfo.setConversationId(timMessage.getConversationID());
        conversationInfo.setGroup(isGroup);
        conversationInfo.setUnRead(timMessage.getUnreadCount()); // 会话未读数
        return conversationInfo;
    }

    private void initView() {

        refreshLayout =  findViewById(com.dalberex.ssds.ui.ds.R.id.srl);
        emptyRefreshLayout =  findViewById(com.dalberex.ssds.ui.ds.R.id.srlEmpty);

        titleView =  findViewById(com.dalberex.ssds.ui.ds.R.id.appToolbarTitle);
        titleView.setText(getResources().getString(com.dalberex.ssds.ui.ds.R.string.messge_senior));
        toolbar = findViewById(com.dalberex.ssds.ui.ds.R.id.appToolbar);
        toolbar.setNavigationIcon(com.dalberex.ssds.ui.ds.R.drawable.common__ic_toolbar_back);
        NavHelper.setupToolbarNav(this, toolbar);

        etSearch = findViewById(com.dalberex.ssds.ui.ds.R.id.etSearch);

        ivDate = findViewById(com.dalberex.ssds.ui.ds.R.id.ivDate);

        updateEmptyView();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                refreshLayout.setRefreshing(false);
            }
        });
        emptyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                emptyRefreshLayout.setRefreshing(false);
            }
        });

    }

    public static Intent actionView(Context context, List<Order> orders) {
        final Intent intent = new Intent(context, QuestionMessageActivity.class);
        intent.putExtra(EXTRA_ORDER_PARAMS, (Serializable) orders);
        return intent;
    }

    private void startOnlineKf(Order orderNumber) {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }


        Skeleton.component().tencentImFacade().startQAOnlineKf(activity, orderNumber.orderId);
    }

    private void updateEmptyView() {

        emptyView = findViewById(com.dalberex.ssds.ui.ds.R.id.emptyView);
        if (PermissionUtil.with(this).has("android.permission.READ_PHONE_STATE") && !NetStateUtil.checkHasNetWork(this)) {
            emptyRefreshLayout.setVisibility(View.VISIBLE);
            emptyView = findViewById(com.dalberex.ssds.ui.ds.R.id.emptyView);
            emptyView.setView(6);
            emptyView.setBtnVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setToDoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
            return;
        } else {
            if (matchedOrders == null || matchedOrders.size() == 0) {
                emptyRefreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setView(1);
                emptyView.setBtnVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                emptyRefreshLayout.setVisibility(View.GONE);
            }
        }

    }

    private void requestData() {
        account = AccountCache.getInstance().getAccount();

        getImSessionList();
        getQuestionsOrder();

    }

    public void classQuestionImByList(){
        if (null != serverOrders && serverOrders.size()>0   &&  null != imConversations && imConversations.size()>0 ) {
            matchedOrders.clear();
            int countAll=0;
            for (int i = 0; i <imConversations.size() ; i++) {
                for (int j = 0; j < serverOrders.size(); j++) {
                    if(imConversations.get(i).getId().equals(serverOrders.get(j).teamId+"")){
                        ///本次消息条数
                        countAll=countAll+imConversations.get(i).getUnRead();
                        serverOrders.get(j).teamUnreadCount=imConversations.get(i).getUnRead();
                        matchedOrders.add(serverOrders.get(j));
                    }
                }
            }
            adapter.clear();
            adapter.addItems(matchedOrders);
            updateEmptyView();
            account.countAnswer=countAll;
            Skeleton.notifyMessageUnreadCountChanged();
        }
    }

    @NonNull
    @Override
    public ArrayAdapter<Order> createDataSetAdapter(@NonNull ListView listView) {
        adapter = new FlashMessageListAdapter(this, matchedOrders);
        return adapter;
    }

    /**
     * 获取会话列表
     */
    public void getImSessionList() {
        V2TIMManager.getConversationManager().getConversationList(0,100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<ConversationInfo> conversationInfos=new ArrayList<>();
                // 获取到会话列表，一一对应
                List<V2TIMConversation> v2TIMConversationList = v2TIMConversationResult.getConversationList();
                for (V2TIMConversation item : v2TIMConversationList) {
                    ConversationInfo conversationInfo = toConversationInfo(item);
                    if (conversationInfo != null) {
                         conversationInfo.setType(1);
                        conversationInfos.add(conversationInfo);
                    }
                }
                imConversations.clear();
                imConversations.addAll(conversationInfos);
                classQuestionImByList();
            }

            @Override
            public void onError(int code, String s) {

            }
        });
    }

    /**
     * 获取服务器答疑访问列表
     */
    public void getQuestionsOrder(){
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, List<Order>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(QuestionMessageActivity.this, exception, getResources().getString(com.dalberex.ssds.ui.ds.R.string.common__error_toast));
                updateEmptyView();
            }

            @Override
            public List<Order> doTask(Void... params) throws Exception {
                if (account.isGreat==0) {
                    return DsModel.model().getUserMessageList(account.userId, OrderTypeEnum.QUESTION_ANSWER.getValue());
                }else {
                    return DsModel.model().getGreatMessageList(account.userId, OrderTypeEnum.QUESTION_ANSWER.getValue());
                }
            }

            @Override
            public void onSuccess(List<Order> orders) {
                super.onSuccess(orders);
                serverOrders.clear();
                serverOrders.addAll(orders);
                classQuestionImByList();

                updateEmptyView();


            }
        }.executeOnDefaultThreadPool();
    }


    public static final String EXTRA_ORDER_PARAMS = "orders";

    private EditText etSearch;

    private ImageView ivDate;

    private SwipeRefreshLayout emptyRefreshLayout;

    private EmptyView emptyView;


    private List<Order> extraOrders;

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(com.dalberex.ssds.ui.ds.R.layout.ds_activity_question_message, null);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        extraOrders = (List<Order>) getIntent().getExtras().getSerializable(EXTRA_ORDER_PARAMS);
        DsModel.uiBus().register(this);
        requestData();
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception exception) {
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        startOnlineKf(extraOrders.get(position));
    }

    @Subscribe
    public void onEventMainThread(OrderUpdateEvent event) {
        requestData();

    }

    @Override
    public void onResume() {
        super.onResume();
        getImSessionList();

        Timber.d(">>>>>"+listView().getAdapter().getCount());
    }
}
