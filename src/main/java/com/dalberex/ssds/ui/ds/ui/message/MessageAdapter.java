/*
 * Shows a list of OfficialMessage items as message rows and turns taps on those rows into
 * navigation or remote actions. Each row shows an avatar, a shortened title, the body, a time and
 * an unread marker. Tapping a row calls handleMessageScope, which picks a destination from the
 * message's scope and bizType and then marks the message read. Tapping the delete area deletes the
 * message remotely and removes the row. Remote work runs in ProgressDialogTask subclasses, where
 * doTask fetches and onSuccess or onException acts on the result. They all share the one account
 * read at construction.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.ymwh.main.ui.mine.AuthenticationActivity;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.data.TagVoList;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.data.model.OfficialMessage;
import com.dalberex.ssds.ui.ds.data.model.mall.MessageQuestion;
import com.dalberex.ssds.ui.ds.ui.market.SinglePostDetailActivity;
import com.tencent.TCModel;
import com.tencent.qcloud.tim.qa.QAChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

/**
 * Rows come from the inherited items list, which the click paths change in place (read flag,
 * removal) and then refresh with notifyDataSetChanged.
 */
public class MessageAdapter extends DataSetRecyclerAdapter<OfficialMessage> {

    private Context context;

    /**
     * Assigned only in the constructor, so a login or logout after the adapter is built is not
     * seen here; a null value makes most remote actions return at once.
     */
    private Account account;

    /**
     * Handed to every ProgressDialogTask this adapter starts, so each remote call goes through the
     * same fragment manager.
     */
    private FragmentManager fragmentManager;

    public MessageAdapter(FragmentManager fragmentManager,Context context){
        super(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.account = AccountCache.getInstance().getAccount();
    }

    /**
     * With no account this opens the login screen. Otherwise it looks for a tag whose id is 300
     * and opens AuthenticationActivity only when none is found; for tag ids [12, 300] the loop
     * stops at index 1 and nothing is opened.
     */
    private void checkAuthentication( ){
        if (account == null){
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
        }else {
            List<TagVoList> tagLists = account.tagVoList;
            boolean isAuthentication = false;
            // A null or empty tag list leaves the flag false, which leads to the authentication
            // screen.
            if (tagLists != null && tagLists.size()>0){
                for (int i=0;i<account.tagVoList.size();i++){
                    if (account.tagVoList.get(i).id == 300){
                        isAuthentication = true;
                        break;
                    }
                }
            }
            if (!isAuthentication){
                context.startActivity(AuthenticationActivity.Companion.actionView(context));
            }
        }
    }

    /**
     * First step of a chain: fetch the order, then hand it to startChatWithSeller, which fetches a
     * signature, logs in to IM and opens the chat.
     */
    private void openOrderDetail(long orderId){
        if ( account == null ){
            return;
        }
        new ProgressDialogTask<Void, Void, com.dalberex.ssds.skeleton.model.Order>(fragmentManager, null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception, context.getResources().getString(R.string.common__system_error_toast));
            }

            @Override
            public com.dalberex.ssds.skeleton.model.Order doTask(Void... voids) throws Exception {
                // An isGreat value of exactly 1 picks the great-order endpoint; every other value,
                // including 0, uses the user-order endpoint, with the same userId and orderId in
                // both cases.
                if (account.isGreat == 1){
                    com.dalberex.ssds.skeleton.model.Order order = TCModel.model().getGreatOrderDetail(account.userId,orderId);
                    return order;
                }else {
                    com.dalberex.ssds.skeleton.model.Order order = TCModel.model().getUserOrderDetail(account.userId,orderId);
                    return order;
                }
            }

            @Override
            public void onSuccess(com.dalberex.ssds.skeleton.model.Order order) {
                super.onSuccess(order);
                // A null order ends the chain quietly, with no chat started and no toast shown.
                if (order == null ){
                    return;
                }
                startChatWithSeller(context,account,order);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The string id is parsed to a long inside doTask rather than by the caller;
     * handleMessageScope only checks that it is not empty.
     */
    private void openQuestionDetail(String questionId){
        if ( account == null ){
            return;
        }
        new ProgressDialogTask<Void, Void, MessageQuestion>(fragmentManager, null) {

            @Override
            public MessageQuestion doTask(Void... voids) throws Exception {
                MessageQuestion question = DsModel.model().getQuestion(Long.parseLong(questionId));
                return question;
            }

            @Override
            public void onSuccess(MessageQuestion question) {
                super.onSuccess(question);
                if (question == null ){
                    return;
                }
                // Opens the post detail using the question, reply and goods ids taken from the
                // fetched question, not from the message.
                context.startActivity(SinglePostDetailActivity.actionView(context,question.questionId,question.questionReplyId,question.goodsId));
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toasts.show(context, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Gets the user's signature, uses it to log in to IM, and only after that login succeeds opens
     * QAChatActivity for the order's teamId. The context and account parameters hide the fields of
     * the same names within this method.
     */
    private void startChatWithSeller(final Context context,final Account account,final com.dalberex.ssds.skeleton.model.Order order) {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, String>(fragmentManager, null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception, context.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return TCModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // An empty or null signature stops the chain before any IM login is tried.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                Skeleton.component().tencentImFacade().timLogin(s, new TencentImFacade.TencentImCallBack() {
                    @Override
                    public void onSuccess() {
                        ChatInfo chatInfo = new ChatInfo();
                        // group chat
                        chatInfo.setType(2);
                        chatInfo.setId(order.teamId);
                        chatInfo.setChatName("在线咨询");
                        QAChatActivity.startChatActivity(Skeleton.app(), order, chatInfo);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Copies the message's bizDataId into userID and its title into nickName, then lets the IM
     * facade open the chat; the only caller checks first that IM is logged in.
     */
    private void startKefuChat(OfficialMessage message){
        IMMessage chatData = new IMMessage();
        chatData.userID = message.bizDataId;
        chatData.nickName = message.title;
        Skeleton.component().tencentImFacade().startImOnlineKf(context,chatData);
    }

    /**
     * The outer switch is on scope and the inner one on bizType. markAsRead runs only when no
     * branch returns early. For example, scope 1 with bizType 1 and an empty bizDataId opens order
     * list tab 1 and returns, so that message stays unread. A scope with no case, such as 7, goes
     * straight to markAsRead.
     */
    private void handleMessageScope(int i, OfficialMessage officialMessage){
        switch (officialMessage.scope){
            case 1:
            case 2:
                // Scopes 1 and 2 are handled the same way. For bizType 1 or 2/3, an empty
                // bizDataId opens order list tab 1 or 2, and any other value opens that order's
                // detail.
                switch (officialMessage.bizType){
                    case 1:
                        if (TextUtils.isEmpty(officialMessage.bizDataId)) {
                            openOrderList(1);
                            return;
                        }else {
                            openOrderDetail(Long.parseLong(officialMessage.bizDataId));
                        }
                        break;
                    case 2:
                    case 3:
                        if (TextUtils.isEmpty(officialMessage.bizDataId)) {
                            openOrderList(2);
                            return;
                        }else {
                            openOrderDetail(Long.parseLong(officialMessage.bizDataId));
                        }
                        break;
                    case 8:
                        if (TextUtils.isEmpty(officialMessage.bizDataId)) {
                            return;
                        }
                        Skeleton.component().tencentImFacade().starMarketConsulting(context,Long.parseLong(officialMessage.bizDataId));
                        break;
                    case 18:
                        if (TextUtils.isEmpty(officialMessage.bizDataId)) {
                            return;
                        }
                        Skeleton.component().tencentImFacade().starOfflineMarketConsulting(context,Long.parseLong(officialMessage.bizDataId));
                        break;
                    // Question messages carry the question id in bizDataId.
                    case 1107:
                        if (TextUtils.isEmpty(officialMessage.bizDataId)) {
                            return;
                        }
                        openQuestionDetail(officialMessage.bizDataId);
                        break;
                }
                break;
            case 0:
                // For scope 0, bizType 0 opens nothing but still marks the message read. bizType 1
                // and any type not listed both open the official message screen, and only when
                // msgId is not empty.
                switch (officialMessage.bizType){
                    case 0:
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(officialMessage.msgId)){
                            context.startActivity(OfficialMessageActivity.actionView(context,officialMessage.msgId));
                        }
                        break;
                    case 79:
                        context.startActivity(Skeleton.component().dsNavigator().gotoYhq());
                        break;
                    case 81:
                        checkAuthentication();
                        break;
                    default:
                        if (!TextUtils.isEmpty(officialMessage.msgId)){
                            context.startActivity(OfficialMessageActivity.actionView(context,officialMessage.msgId));
                        }
                }
                break;
            case 3:
                // For scope 3, bizType 74 opens nothing. Types 73 and 75 need a bizDataId. Any
                // other type opens login, or the user's contract list when an account exists.
                switch (officialMessage.bizType){
                    case 74:
                        break;
                    case 73:
                        if (TextUtils.isEmpty(officialMessage.bizDataId)) {
                            return;
                        }
                        Intent intent = Skeleton.component().dsNavigator().gotoContract(Long.parseLong(officialMessage.bizDataId));
                        // The same extra key is given 2 here and 1 in the bizType 75 branch.
                        intent.putExtra("EXTRA_ORDER_LUCKY_REPORT",2);
                        context.startActivity(intent);
                        break;
                    case 75:
                        if (TextUtils.isEmpty(officialMessage.bizDataId)) {
                            return;
                        }
                        // The intent variable reused here is the one declared in case 73, because
                        // all cases share one switch block scope; moving or renaming that
                        // declaration breaks this case. In this branch bizDataId is passed as a
                        // string, not parsed.
                        intent = new Intent(context, MethodGreatlyActivity.class);
                        intent.putExtra("EXTRA_ORDER_NUMBER",officialMessage.bizDataId);
                        intent.putExtra("EXTRA_ORDER_LUCKY_REPORT",1);
                        context.startActivity(intent);
                        break;
                    default:
                        if ( account == null ){
                            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
                        }else {
                            context.startActivity(Skeleton.component().dsNavigator().gotoMineContract(context));
                        }
                        break;
                }
                break;
            case 4:
                // For scope 4, only bizType 80 leads anywhere; other types just mark the message
                // read.
                if (officialMessage.bizType == 80){
                    context.startActivity(Skeleton.component().dsNavigator().gotoIncomeDetail());
                }
                break;
            case 5:
                // For scope 5, bizType 8 starts the same market consulting as in scopes 1 and 2.
                if (officialMessage.bizType == 8){
                    if (TextUtils.isEmpty(officialMessage.bizDataId)) {
                        return;
                    }
                    Skeleton.component().tencentImFacade().starMarketConsulting(context,Long.parseLong(officialMessage.bizDataId));
                }
                break;
            case 6:
                switch (officialMessage.bizType){
                    case 1108:
                        if (TextUtils.isEmpty(officialMessage.bizDataId)){
                            return;
                        }
                        // When IM is not logged in, nothing is opened but the message is still
                        // marked read.
                        if (Skeleton.component().tencentImFacade().isIMLogin()){
                            startKefuChat(officialMessage);
                        }
                        break;
                }
                break;
        }
        markAsRead(i,officialMessage.id);
    }

    private void openOrderList(int pos){
        if (account == null){
            return;
        }
        // The pos value becomes the second argument to gotoOrderList, with 0 as the third; it is 1
        // or 2 depending on the bizType that led here.
        Intent intent = Skeleton.component().userNavigator().gotoOrderList(account.userId,pos,0);
        context.startActivity(intent);
    }

    /**
     * Needs both an account and a non-empty id. A null result ends without change. A true result
     * removes the row at i, and a true or false result shows the matching toast text.
     */
    private void deleteMessageRemote(int i,String messageId){
        if (account == null){
            return;
        }
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception, "");
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().deleteMessage(messageId,account.userId);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                if (aBoolean == null){
                    return;
                }
                String msg = aBoolean ? "删除成功" : "删除失败";
                if (aBoolean) {
                    removeItem(i);
                }
                Toaster.show(context, msg);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Sets the read flag and refreshes before the remote update, so the unread marker disappears
     * at once. The remote result is passed to the base onSuccess and is not used otherwise.
     */
    private void markAsRead(int position,String id){
        if (account == null){
            return;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        items.get(position).read = true;
        notifyDataSetChanged();
        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception, "");
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().updateRead(id,account.userId);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
            }
        }.executeOnDefaultThreadPool();
    }

    private void removeItem(int position) {
        // A full notifyDataSetChanged rebinds every visible row, so the positions captured in the
        // click listeners are refreshed after the list shrinks.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        OfficialMessage message = items.get(position);
        // The default avatar is passed as the placeholder to the image loader, for use while the
        // icon URL loads or when it is missing.
        final Drawable drawable = context.getResources().getDrawable(com.dalberex.ssds.ui.ds.R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.avatarView,context,message.icon,drawable);
        if (!TextUtils.isEmpty(message.title)){
            String msgContent = message.title;
            // Titles longer than 8 characters are cut to their first 8 plus "...": a 10-character
            // title shows 8 characters and the dots, and an 8-character title is shown whole. An
            // empty or null title clears the text.
            if (msgContent.length() > 8){
                msgContent = msgContent.substring(0,8) + "...";
            }
            viewHolder.nameView.setText(msgContent);
        }else {
            viewHolder.nameView.setText("");
        }
        viewHolder.descView.setText(message.body);
        if (!message.read){
            viewHolder.unreadCountView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.unreadCountView.setVisibility(View.GONE);
        }
        // A sendTime of zero or less clears the time text.
        if (message.sendTime > 0 ){
            String time = TimestampConverterFactory.format(message.sendTime);
            viewHolder.timeView.setText(time);
        }else {
            viewHolder.timeView.setText("");
        }
        // The listener keeps the position and message from this bind. The notifyDataSetChanged
        // calls in markAsRead and removeItem rebind the rows, which replaces these captured
        // values.
        viewHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMessageScope(position,message);
            }
        });
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessageRemote(position,message.id);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching the view to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.item_message,parent,false);
        return new MessageViewHolder(v);
    }

    /**
     * Looks up each child view once per inflated row, so onBindViewHolder only sets content and
     * listeners.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView unreadCountView;
        public TextView nameView;
        public TextView timeView;
        public TextView descView;
        public RelativeLayout messageLayout;
        public RelativeLayout deleteLayout;

        public MessageViewHolder(@NonNull View v) {
            super(v);
            avatarView = v.findViewById(com.dalberex.ssds.ui.ds.R.id.iv_avatar);
            unreadCountView = v.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_msg_count);
            nameView = v.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_name);
            timeView = v.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_time);
            descView = v.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_msg_desc);
            messageLayout = v.findViewById(com.dalberex.ssds.ui.ds.R.id.rlMessage);
            deleteLayout = v.findViewById(com.dalberex.ssds.ui.ds.R.id.rlDelete);
        }
    }
}
