/*
 * Watches a course or company live room. The room (RoomDetails) is loaded by id, its stream is
 * played, and the viewer joins the room's IM group: chat lines arrive as custom messages
 * (ImCommonJson with a CustomMessage carrying a cmd) and are shown in the chat list; text typed in
 * the input dialog, and @-mentions started from the list, are sent the same way. Tabs switch
 * between the chat, the room introduction, the reward leaderboard and the invitation poster.
 * Annual-meeting draws run through AnnualMeetingHelper, and rewards show as gift banners.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.anim.AnimMessage;
import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.gson.Gson;
import com.tencent.CustomMessage;
import com.tencent.ImCommonJson;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoomImpl;
import com.tencent.qcloud.xiaozhibo.CommentDialogLive;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.audience.fragment.IntroDetailFragment;
import com.tencent.qcloud.xiaozhibo.audience.fragment.LeaderBoardFragment;
import com.tencent.qcloud.xiaozhibo.audience.fragment.PosterFragment;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatMsgListAdapter;
import com.tencent.qcloud.xiaozhibo.common.widget.TCInputTextMsgDialog;
import com.tencent.qcloud.xiaozhibo.data.PlayUrl;
import com.tencent.qcloud.xiaozhibo.giftani.LPAnimationManager;
import com.tencent.qcloud.xiaozhibo.view.VideoControllerLoading;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the input dialog's listener so typed text comes back through onTextSend.
 */
public class TCAudienceActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener {
    /**
     * Read from the "LiveId" extra; 0 when the intent does not carry it.
     */
    private long liveId;
    /**
     * Stays null until the room details have loaded.
     */
    private RoomDetails room;
    /**
     * May be null, in which case enterGroup does nothing and the room plays without chat.
     */
    private Account account;
    private TXLivePlayer player;
    private VideoControllerLoading viewLoading;
    private TextView tvTitle;
    private final ArrayList<TCChatEntity> chatEntities = new ArrayList<>();
    private TCChatMsgListAdapter chatAdapter;
    private LinearLayout llChat;
    private View flTab;
    /**
     * Chat, introduction, leaderboard and poster tabs, in the index order selectTab uses.
     */
    private final TextView[] tabs = new TextView[4];
    private IntroDetailFragment introFragment;
    private LeaderBoardFragment leaderBoardFragment;
    private PosterFragment posterFragment;
    private AnnualMeetingHelper annualMeetingHelper;
    private LPAnimationManager giftAnimationManager;
    private CommentDialogLive commentDialog;
    /**
     * Set at the start of enterGroup, before IM sign-in finishes; it gates onGroupMessage,
     * sendMessage and the leaving steps in onDestroy.
     */
    private String groupId;
    /**
     * Registered only after a successful IM sign-in and removed in onDestroy; it hears every new
     * message, and onGroupMessage filters them.
     */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onGroupMessage(msg);
        }
    };

    /** NEW_TASK, because the navigator starts it from the application context. */
    public static Intent actionView(Context context, long liveId) {
        Intent intent = new Intent(context, TCAudienceActivity.class);
        intent.putExtra("LiveId", liveId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while the stream is watched.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.tc_activity_audience);
        liveId = getIntent().getLongExtra("LiveId", 0);
        account = AccountCache.getInstance().getAccount();
        // The views and fragments must exist before loadRoom, because its success step writes the
        // title and hands the details to the fragments.
        initView();
        annualMeetingHelper = new AnnualMeetingHelper(this);
        loadRoom();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvLiveTitle);
        viewLoading = findViewById(R.id.view_loading);
        TXCloudVideoView videoView = findViewById(R.id.video_view);
        // Created here but started only in startPlay, once a play URL has arrived; onDestroy stops
        // it.
        player = new TXLivePlayer(this);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setPlayerView(videoView);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == 2004 || event == -2301) viewLoading.hideLoading(); // play begun, or the stream lost for good
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        ListView lvChat = findViewById(R.id.lvChat);
        // The adapter shares chatEntities, so addChat only appends and notifies.
        chatAdapter = new TCChatMsgListAdapter(this, lvChat, chatEntities, liveId, 2, this);
        lvChat.setAdapter(chatAdapter);
        findViewById(R.id.tvInput).setOnClickListener(v -> {
            // A new dialog is built on each tap.
            TCInputTextMsgDialog dialog = new TCInputTextMsgDialog(this);
            dialog.setmOnTextSendListener(this);
            dialog.show();
        });
        giftAnimationManager = new LPAnimationManager(this);
        giftAnimationManager.addGiftContainer(findViewById(R.id.ll_gift_container));

        llChat = findViewById(R.id.llChat);
        flTab = findViewById(R.id.flTabContent);
        introFragment = new IntroDetailFragment();
        leaderBoardFragment = new LeaderBoardFragment();
        posterFragment = new PosterFragment();
        // commitNow adds all three fragments at once, so they exist before selectTab hides them
        // and before the room details reach them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flTabContent, introFragment)
                .add(R.id.flTabContent, leaderBoardFragment)
                .add(R.id.flTabContent, posterFragment)
                .commitNow();
        int[] ids = {R.id.tvTabChat, R.id.tvTabIntro, R.id.tvTabRank, R.id.tvTabPoster};
        for (int i = 0; i < ids.length; i++) {
            final int tab = i;
            tabs[i] = findViewById(ids[i]);
            // Each listener captures its own index, 0 to 3, matching the order of ids.
            tabs[i].setOnClickListener(v -> selectTab(tab));
        }
        // The chat tab is shown first.
        selectTab(0);
    }

    /** Tab 0 is the chat; 1, 2 and 3 show the introduction, leaderboard and poster fragments. */
    void selectTab(int tab) {
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == tab);
        llChat.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        flTab.setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
        // Slot 0 is null because the chat is a plain layout, not a fragment; the loop starts at 1.
        Fragment[] fragments = {null, introFragment, leaderBoardFragment, posterFragment};
        androidx.fragment.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        for (int i = 1; i < fragments.length; i++) {
            if (i == tab) t.show(fragments[i]);
            else t.hide(fragments[i]);
        }
        // commitAllowingStateLoss does not throw if a tab is tapped after the state has been
        // saved, where commit would.
        t.commitAllowingStateLoss();
    }

    private void loadRoom() {
        new ProgressDialogTask<Void, Void, RoomDetails>(getSupportFragmentManager(), null) {
            @Override
            public RoomDetails doTask(Void... params) throws Exception {
                // doTask fetches the room, and onSuccess or onException handles the result.
                return TCModel.model().getRoomDetails(liveId);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(TCAudienceActivity.this, exception, getString(R.string.network_error_later));
            }

            @Override
            public void onSuccess(RoomDetails details) {
                super.onSuccess(details);
                // Nothing is applied once the screen is closing.
                if (details == null || isFinishing()) return;
                room = details;
                tvTitle.setText(details.title);
                introFragment.setData(details);
                leaderBoardFragment.setData(liveId);
                posterFragment.setData(details.posterImg, liveId);
                // Playing and joining the group are started one after the other but do not depend
                // on each other, so the stream plays even when chat cannot be joined.
                startPlay();
                enterGroup(details.imGroupId);
            }
        }.executeOnDefaultThreadPool();
    }

    private void startPlay() {
        // The loading view stays until the play listener sees one of its two events.
        viewLoading.showLoading();
        new ProgressDialogTask<Void, Void, List<PlayUrl>>(getSupportFragmentManager(), null) {
            @Override
            public List<PlayUrl> doTask(Void... params) throws Exception {
                return TCModel.model().getPlayUrl(liveId, 3);
            }

            @Override
            public void onSuccess(List<PlayUrl> urls) {
                super.onSuccess(urls);
                // Only the first URL is used, and a missing or empty list ends the attempt without
                // a message.
                if (urls == null || urls.isEmpty() || TextUtils.isEmpty(urls.get(0).url) || isFinishing()) return;
                String url = urls.get(0).url;
                // The play type is chosen from the form of the URL.
                player.startPlay(url, MLVBLiveRoomImpl.getPlayType(url));
            }
        }.executeOnDefaultThreadPool();
    }

    /** Signs in to IM with the account's signature, joins the room's group and listens to it. */
    private void enterGroup(final String imGroupId) {
        // Without an account or a group id the viewer watches without chat.
        if (account == null || TextUtils.isEmpty(imGroupId)) return;
        groupId = imGroupId;
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... params) throws Exception {
                // The IM signature is asked for the account's userId.
                return TCModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String sign) {
                super.onSuccess(sign);
                if (TextUtils.isEmpty(sign) || isFinishing()) return;
                Skeleton.component().tencentImFacade().timLogin(sign, new TencentImFacade.TencentImCallBack() {
                    @Override
                    public void onSuccess() {
                        // Sign-in can finish after the screen is gone, and a listener added then
                        // would never be removed, because onDestroy has already run.
                        if (TCAudienceActivity.this.isDestroyed()) return;
                        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
                        // The join request carries the nickname followed by "  来了".
                        V2TIMManager.getInstance().joinGroup(imGroupId, account.nickName + "  来了", new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                // After joining, a cmd-2 message is sent, which chatEntityOf shows
                                // as the entry line for the other viewers.
                                sendMessage(TIMCustomMessageMaker.getCustomMessage(2, "进入直播间"), null);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                Toaster.show(TCAudienceActivity.this, getString(R.string.common__error_toast));
                            }
                        });
                    }

                    // A failed sign-in is ignored, so the room plays without chat.
                    @Override
                    public void onError() {
                    }
                });
            }
        }.executeOnDefaultThreadPool();
    }

    /** The chat line a room message shows as, or null for messages that are not chat lines. */
    static TCChatEntity chatEntityOf(CustomMessage data, String sender) {
        // Static and free of views, so incoming and locally typed messages go through the same
        // mapping.
        if (data == null || TextUtils.isEmpty(data.cmd)) return null;
        int cmd;
        try {
            // The cmd is read as a number and truncated: "5" and "5.0" both give 5, "52.9" gives
            // 52, and "abc" gives null.
            cmd = (int) Double.parseDouble(data.cmd);
        } catch (NumberFormatException e) {
            return null;
        }
        TCChatEntity entity = new TCChatEntity();
        // The message's own nickname wins; the IM sender, or "我" for local lines, is only the
        // fallback.
        entity.setSenderName(TextUtils.isEmpty(data.nickName) ? sender : data.nickName);
        entity.setHeadPic(data.headPic);
        entity.setimId(data.imId);
        entity.setid(data.extraId);
        entity.setFateLevel(data.fateLevel);
        switch (cmd) {
            // Commands 1, 5 and 52 carry text and mention fields; 52 keeps its type and 1 and 5
            // are both stored as 5.
            case 1:
            case 5:
            case 52:
                entity.setContent(data.msg);
                entity.setAtName(data.atName);
                entity.setAtId(data.atId);
                entity.setAtMsg(data.atMsg);
                entity.setType(cmd == 52 ? 52 : 5);
                return entity;
            case 2:
                entity.setContent("进入直播间");
                entity.setType(2);
                return entity;
            // Any other command shows nothing, and addChat drops the null.
            default:
                return null;
        }
    }

    private void onGroupMessage(V2TIMMessage msg) {
        // Only custom messages of the joined group pass; other groups and plain text are ignored.
        if (msg == null || groupId == null || !groupId.equals(msg.getGroupID())
                || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        ImCommonJson json;
        try {
            // Decoded as UTF-8, the encoding sendMessage uses; unparsable data is dropped
            // silently.
            json = new Gson().fromJson(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), ImCommonJson.class);
        } catch (Exception e) {
            return;
        }
        if (json == null || json.data == null) return;
        CustomMessage data = json.data;
        // Annual-meeting commands are handled first and never reach the chat list.
        if (annualMeeting(data)) return;
        // The cmd must be exactly "13": number "3" with amount "1.5" queues three banners of 1.5
        // each, and a missing amount counts as 0, while "13.0" falls through to chatEntityOf and
        // is dropped.
        if ("13".equals(data.cmd) && !TextUtils.isEmpty(data.number)) {
            int n;
            float amount;
            try {
                n = (int) Double.parseDouble(data.number);
                amount = TextUtils.isEmpty(data.amount) ? 0f : Float.parseFloat(data.amount);
            } catch (NumberFormatException e) {
                return;
            }
            // A count of 0 or less queues no banner.
            for (int i = 0; i < n; i++) {
                giftAnimationManager.addAnimalMessage(new AnimMessage(data.nickName, data.headPic, 1, "红包",
                        amount, data.img, data.gift));
            }
            return;
        }
        // Everything else is mapped to a chat line, or dropped when chatEntityOf returns null.
        addChat(chatEntityOf(data, msg.getSender()));
    }

    /** Hands a host's annual-meeting command (cmd as the helper names it) to the helper that shows it; true when it was one. */
    private boolean annualMeeting(CustomMessage data) {
        // String.valueOf turns a null cmd into "null", which matches no case, so the method
        // returns false.
        switch (String.valueOf(data.cmd)) {
            case AnnualMeetingHelper.SHAKE:
                annualMeetingHelper.showPrepareDialog(AnnualMeetingHelper.SHAKE);
                return true;
            case AnnualMeetingHelper.RED_PACKET_RAIN:
                annualMeetingHelper.joinRedPacketRain(data.jsonStr);
                return true;
            case "vote":
                annualMeetingHelper.showVoteDialog(false);
                return true;
            case "blessing":
                annualMeetingHelper.showBlessingDialog();
                return true;
            case "shake_end":
                annualMeetingHelper.showShakeEnd();
                return true;
            case "red_packet_rain_end":
                annualMeetingHelper.showRedPacketRainEnd();
                return true;
            case "vote_end":
                annualMeetingHelper.hideVoteDialog();
                return true;
            default:
                return false;
        }
    }

    private void addChat(TCChatEntity entity) {
        if (entity == null) return;
        chatEntities.add(entity);
        chatAdapter.notifyDataSetChanged();
    }

    /** Sends a room message (ImCommonJson with cmd "CustomCmdMsg") to the group. */
    public void sendMessage(CustomMessage data, final TIMCustomMessageMaker.TIMSenderCallBack callBack) {
        // Without a message or a joined group the callback, if any, gets code -1 at once.
        if (data == null || TextUtils.isEmpty(groupId)) {
            if (callBack != null) callBack.onError(-1, "not in a room");
            return;
        }
        ImCommonJson<CustomMessage> json = new ImCommonJson<>();
        // The outer cmd is always "CustomCmdMsg"; the kind of message travels in data.cmd.
        json.cmd = "CustomCmdMsg";
        // The default level is written into the caller's object itself.
        if (TextUtils.isEmpty(data.userLevel)) data.userLevel = "0";
        json.data = data;
        // Encoded as UTF-8, matching how onGroupMessage decodes.
        byte[] bytes = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendGroupCustomMessage(bytes, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callBack != null) callBack.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(code, desc);
            }
        });
    }

    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        if (TextUtils.isEmpty(msg)) return;
        CustomMessage data = TIMCustomMessageMaker.getCustomMessage(5, msg);
        // When the maker returns null, the login screen opens instead of sending.
        if (data == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        // The line is shown at once and kept whatever the send outcome, since no callback is
        // passed.
        addChat(chatEntityOf(data, "我"));
        sendMessage(data, null);
    }

    /** Opens the comment box prefilled for a mention (type 52) or reply to the given user about content. */
    public void adapterSendText(final int type, final String imId, final String nickName, final String content) {
        // One dialog is reused, but its callback is replaced on every call.
        if (commentDialog == null) {
            commentDialog = new CommentDialogLive(0, this);
        }
        commentDialog.setCallBack(new CommentDialogLive.PressSendCallBack() {
            @Override
            public void sendBack(String content, int msgType, String imid, String name, String quoteContent) {
                if (TextUtils.isEmpty(content)) return;
                // The message type comes back from the dialog, so the same path sends both
                // mentions and replies.
                CustomMessage data = TIMCustomMessageMaker.getCustomMessage(msgType, content, imid, name, quoteContent, "");
                if (data == null) return;
                addChat(chatEntityOf(data, "我"));
                sendMessage(data, null);
            }

            @Override
            public void emptyBack() {
                Toaster.show(TCAudienceActivity.this, "评论点什么吧");
            }
        });
        commentDialog.show();
        // The mention or reply target is set after show.
        commentDialog.setMessageType(type, imId, nickName, content);
    }

    public void setMute() {
        if (player != null) player.setMute(true);
    }

    @Override
    public void imMessageListener(IMMessage imMessage) {
    }

    @Override
    public void onDestroy() {
        // The player stops first, then the listener is removed so no message reaches views being
        // torn down.
        if (player != null) player.stopPlay(true);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        if (!TextUtils.isEmpty(groupId)) {
            // A cmd-3 message is sent and the group is left only when a group id was set in
            // enterGroup.
            sendMessage(TIMCustomMessageMaker.getCustomMessage(3), null);
            V2TIMManager.getInstance().quitGroup(groupId, null);
        }
        if (annualMeetingHelper != null) annualMeetingHelper.destroy();
        if (giftAnimationManager != null) giftAnimationManager.release();
        super.onDestroy();
    }
}
