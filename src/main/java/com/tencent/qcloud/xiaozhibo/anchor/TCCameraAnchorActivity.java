/*
 * The host's broadcasting screen for one live room ("live_id"; "user_id", "user_nick" and
 * "user_headpic" describe the host). It previews the camera, fetches the room's push address and
 * starts pushing; the pusher refuses without a valid live licence and the screen then says so and
 * stays in preview. The host joins the room's IM group, sees the audience's messages and can open
 * the chat management dialog (delete, mute, pin to the wall).
 */
package com.tencent.qcloud.xiaozhibo.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import com.tencent.qcloud.xiaozhibo.dialog.DialogManageInteractive;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The work runs as a chain. onCreate starts the preview and loadRoom. The room details lead to
 * startPush and enterGroup side by side. A successful IM login adds the message listener and joins
 * the group. onDestroy then stops the pusher and removes the listener and the group.
 */
public class TCCameraAnchorActivity extends BaseActivity {
    /**
     * This is 0 when the intent has no "live_id"; every server call below passes it as it is.
     */
    private long liveId;
    private TXLivePusher pusher;
    private TextView tvStatus;
    /**
     * Stays null until enterGroup accepts a group ID. While it is null, onGroupMessage drops every
     * message, and onDestroy quits the group only when it is set.
     */
    private String groupId;
    /**
     * Filled for the screen's whole life and handed to the manage dialog, which is refreshed when
     * a message is added while it is showing.
     */
    private final ArrayList<TCChatEntity> messages = new ArrayList<>();
    /**
     * Built on the first tap of the manage button and reused afterwards.
     */
    private DialogManageInteractive manageDialog;
    /**
     * Registered with the IM SDK only after the login succeeds, and removed in onDestroy.
     */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onGroupMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while broadcasting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.tc_activity_camera_anchor);
        liveId = getIntent().getLongExtra("live_id", 0);
        ((TextView) findViewById(R.id.tvHostName)).setText(getIntent().getStringExtra("user_nick"));
        Skeleton.component().appNavigator().loadUrlToImageView((ImageView) findViewById(R.id.ivHostAvatar), this,
                getIntent().getStringExtra("user_headpic"));
        tvStatus = findViewById(R.id.tvPushStatus);
        TXCloudVideoView preview = findViewById(R.id.anchor_video_view);
        pusher = new TXLivePusher(this);
        // The preview starts at once, before the push address is known, so the host sees the
        // camera while the server calls run.
        pusher.startCameraPreview(preview);
        findViewById(R.id.btnSwitchCamera).setOnClickListener(v -> pusher.switchCamera());
        findViewById(R.id.btnManageChat).setOnClickListener(v -> showManageDialog());
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
        loadRoom();
    }

    private void loadRoom() {
        new ProgressDialogTask<Void, Void, RoomDetails>(getSupportFragmentManager(), null) {
            @Override
            public RoomDetails doTask(Void... params) throws Exception {
                return TCModel.model().getRoomDetails(liveId);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(TCCameraAnchorActivity.this, exception, getString(R.string.network_error_later));
            }

            @Override
            public void onSuccess(RoomDetails room) {
                super.onSuccess(room);
                // A null room or a finishing screen ends the chain: nothing is pushed and no group
                // is joined.
                if (room == null || isFinishing()) return;
                ((TextView) findViewById(R.id.tvLiveTitle)).setText(room.title);
                // Each of these two calls starts its own background task, so pushing and joining
                // the group don't wait for each other.
                startPush();
                enterGroup(room.imGroupId);
            }
        }.executeOnDefaultThreadPool();
    }

    private void startPush() {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... params) throws Exception {
                return TCModel.model().getpushUrl(liveId);
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                // An empty address only updates the status text; the camera preview keeps running.
                if (TextUtils.isEmpty(url) || isFinishing()) {
                    tvStatus.setText("未获取到推流地址");
                    return;
                }
                // Whitespace around the address is trimmed before it reaches the pusher.
                showPushResult(pusher.startPusher(url.trim()));
            }
        }.executeOnDefaultThreadPool();
    }

    void showPushResult(int result) {
        // A result of 0 from startPusher means pushing began. The licence error gets its own text,
        // and any other code is shown in brackets.
        if (result == 0) {
            tvStatus.setText("直播中");
        } else if (result == TXLiveConstants.PUSH_ERR_INVALID_LICENSE) {
            tvStatus.setText("直播授权无效，无法开播");
        } else {
            tvStatus.setText("开播失败(" + result + ")");
        }
    }

    private void enterGroup(final String imGroupId) {
        final Account account = AccountCache.getInstance().getAccount();
        // Without an account or a group ID, nothing is joined and groupId stays null.
        if (account == null || TextUtils.isEmpty(imGroupId)) return;
        // Stored before the login, so onDestroy quits the group even if the login or join never
        // completed.
        groupId = imGroupId;
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... params) throws Exception {
                // The IM login needs a signature that the server issues for the account's user ID.
                return TCModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String sign) {
                super.onSuccess(sign);
                if (TextUtils.isEmpty(sign) || isFinishing()) return;
                Skeleton.component().tencentImFacade().timLogin(sign, new TencentImFacade.TencentImCallBack() {
                    @Override
                    public void onSuccess() {
                        // The login answer can arrive after the screen was closed. onDestroy has
                        // then already removed the listener, so it is not added again.
                        if (TCCameraAnchorActivity.this.isDestroyed()) return;
                        // The listener is added before joining, so messages that arrive right
                        // after the join are not missed.
                        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
                        V2TIMManager.getInstance().joinGroup(imGroupId, "", null);
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }.executeOnDefaultThreadPool();
    }

    private void onGroupMessage(V2TIMMessage msg) {
        // Only custom messages of this room's group pass; other element types and other
        // conversations are ignored.
        if (msg == null || groupId == null || !groupId.equals(msg.getGroupID())
                || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        ImCommonJson json;
        // A payload that does not parse as ImCommonJson drops the message without notice.
        try {
            json = new Gson().fromJson(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), ImCommonJson.class);
        } catch (Exception e) {
            return;
        }
        if (json == null || json.data == null) return;
        CustomMessage data = json.data;
        // Only cmd "1" and "5" become entries in the list.
        if (!"1".equals(data.cmd) && !"5".equals(data.cmd)) return;
        TCChatEntity entity = new TCChatEntity();
        // A message without a nickname is shown under the sender's IM ID.
        entity.setSenderName(TextUtils.isEmpty(data.nickName) ? msg.getSender() : data.nickName);
        entity.setHeadPic(data.headPic);
        entity.setimId(data.imId);
        entity.setid(data.extraId);
        entity.setContent(data.msg);
        entity.setType(5);
        messages.add(entity);
        ((TextView) findViewById(R.id.tvLastMessage)).setText(entity.getSenderName() + "：" + entity.getContent());
        if (manageDialog != null && manageDialog.isShowing()) manageDialog.refreshDataSetChanged();
    }

    private void showManageDialog() {
        if (manageDialog == null) {
            manageDialog = new DialogManageInteractive(this, getSupportFragmentManager(), liveId);
        }
        // setData runs after show, so the opened dialog gets all the messages collected so far.
        manageDialog.show();
        manageDialog.setData(messages);
    }

    @Override
    public void imMessageListener(IMMessage imMessage) {
    }

    @Override
    public void onDestroy() {
        // The pusher is stopped before the preview; true asks for the last frame to be cleared
        // from the view.
        pusher.stopPusher();
        pusher.stopCameraPreview(true);
        // Removing the listener keeps messages from reaching a destroyed screen; super.onDestroy
        // runs last.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        if (!TextUtils.isEmpty(groupId)) V2TIMManager.getInstance().quitGroup(groupId, null);
        super.onDestroy();
    }
}
