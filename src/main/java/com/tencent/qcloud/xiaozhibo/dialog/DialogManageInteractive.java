/*
 * Shows the host's chat messages in a bottom-anchored list dialog where each item can be deleted,
 * muted, put on the wall or answered. The adapter reports item actions through one callback
 * object. Delete, mute and wall each ask for confirmation and then run a ProgressDialogTask that
 * calls TCModel with the stored live id. Local effects are passed outward through
 * OnManageInteractiveListener. The views and adapter exist only after onCreate, so setData and
 * refreshDataSetChanged must not be called before the dialog is first created.
 */
package com.tencent.qcloud.xiaozhibo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.CustomMessage;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.common.msg.CommonJson;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import com.tencent.qcloud.xiaozhibo.dialog.adapter.ManageInteractiveAdapter;

import java.util.List;
import java.util.Objects;

/**
 * Keeps the list passed to setData by reference, so deleting an entry here also removes it from
 * the caller's list.
 */
public class DialogManageInteractive extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvExit;
    private ListView lvManager;
    private ManageInteractiveAdapter manageInteractiveAdapter;
    private OnManageInteractiveListener mOnManageInteractiveListener;
    private List<TCChatEntity> mTcChatEntities;
    private Account account;
    private FragmentManager mFragmentManager;
    private long mLiveId;

    /**
     * The live id is sent with every server call; the FragmentManager hosts each task's progress
     * dialog.
     */
    public DialogManageInteractive(@NonNull Context context, FragmentManager manager, long liveId) {
        this(context, R.style.CustomDialog);
        this.mFragmentManager = manager;
        this.mLiveId = liveId;
    }

    /**
     * The current account is read once here; if it is null, server-side deletion is skipped later.
     */
    public DialogManageInteractive(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.account = AccountCache.getInstance().getAccount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manage_interactive);

        // Only the exit button or a successful action closes the dialog; back presses and outside
        // touches are ignored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 初始化界面控件
        initViews();
        initEvent();
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();

        // 设置dialog宽度占满屏幕，高度为屏幕宽度的1.6倍
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height follows screen width, not screen height: a 1080-px-wide screen gives a 1728-px
        // dialog.
        layoutParams.height = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.6);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnimation);
        // Bottom gravity together with MATCH_PARENT width makes the dialog a full-width bottom
        // panel.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
    }

    /**
     * Runs from onCreate; before then the adapter and list view are null.
     */
    private void initViews() {
        tvExit = findViewById(R.id.tvExit);
        lvManager = findViewById(R.id.lvManager);
        manageInteractiveAdapter = new ManageInteractiveAdapter(mContext);
        lvManager.setAdapter(manageInteractiveAdapter);
    }

    private void initEvent() {
        tvExit.setOnClickListener(this);
        manageInteractiveAdapter.setOnManageInteractiveListListener(new ManageInteractiveAdapter.OnManageInteractiveListListener() {
            @Override
            public void deleteMsg(TCChatEntity tcChatEntity, int position) {
                // Nothing changes until the user confirms; cancelling does nothing.
                CommonDialogUtils.showCommonDialog(mContext, "删除", "是否删除此条消息？", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        // With no data set, the confirm does nothing, including no server call.
                        if (mTcChatEntities == null) {
                            return;
                        }
                        // The adapter's position is used as the index, so it must match the list
                        // that setData received.
                        mTcChatEntities.remove(position);
                        manageInteractiveAdapter.setData(mTcChatEntities);

                        String msgId = tcChatEntity.getid();
                        // Strips ".0" from the id for the server, so "12.0" becomes "12"; an id
                        // without ".0" passes through unchanged.
                        if (tcChatEntity.getid().contains(".0")) {
                            String newMsgId = tcChatEntity.getid().replace(".0", "");
                            msgId = newMsgId;
                        }

                        if (mOnManageInteractiveListener != null) {
                            // The listener gets both the original id, for matching local messages,
                            // and the stripped id that the server call uses.
                            mOnManageInteractiveListener.deleteMessage(tcChatEntity.getid(), msgId);
                        }
                        deleteUserMessage(msgId);
                    }

                    @Override
                    public void clickNegative() {

                    }
                });
            }

            @Override
            public void jinYan(TCChatEntity tcChatEntity) {
                // 禁言接口
                String ID = tcChatEntity.getSenderName();
                CommonDialogUtils.showCommonDialog(mContext, "是否禁言该用户？", ID, "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        // The call runs inside a progress-dialog task that receives the live id;
                        // failures only reach the base onException, so the user sees no failure
                        // toast.
                        new ProgressDialogTask<Void, Void, Boolean>(mFragmentManager, null) {
                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                            }

                            @Override
                            public Boolean doTask(Void... args) throws Exception {
                                String imID = tcChatEntity.getimId();
                                // The user is identified by the entity's IM id, not the sender
                                // name shown in the prompt.
                                return TCModel.model().forbidSendMsg(imID, mLiveId, 2);
                            }

                            @Override
                            public void onSuccess(Boolean succeeded) {
                                super.onSuccess(succeeded);
                                // A false result is silent; only true gives the success toast.
                                if (succeeded) {
                                    Toaster.show(mContext, "禁言成功");
                                }
                            }
                        }.executeOnDefaultThreadPool();
                    }

                    @Override
                    public void clickNegative() {

                    }
                });
            }

            @Override
            public void shangQiang(TCChatEntity tcChatEntity) {
                // Forwards to the private method that builds and confirms the wall message.
                shangqiang(tcChatEntity);
            }

            @Override
            public void sendMessageText(int chatType, String otherSenderName, String otherContent, String hxid) {
                // Dropped when no listener is set.
                if (mOnManageInteractiveListener != null) {
                    mOnManageInteractiveListener.sendInteractiveMessageText(chatType, otherSenderName, otherContent, hxid);
                }
            }
        });
    }

    /**
     * Server-side half of a delete; the local list has already been updated by the caller, so a
     * failure here leaves the item gone locally.
     */
    private void deleteUserMessage(String msgId) {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(mFragmentManager, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public Boolean doTask(Void... args) throws Exception {
                // Sends the live id, the cached account's userId and the stripped message id.
                return TCModel.model().deleteLiveMessage(mLiveId, account.userId, msgId);
            }

            @Override
            public void onSuccess(Boolean succeeded) {
                super.onSuccess(succeeded);
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvExit) {
            dismiss();
        }
    }

    /**
     * Stores the reference, hands it to the adapter and asks the list for the position equal to
     * its size, aiming at the last entry; null data gives position 0.
     */
    public void setData(List<TCChatEntity> tcChatEntities) {
        this.mTcChatEntities = tcChatEntities;
        manageInteractiveAdapter.setData(tcChatEntities);
        lvManager.setSelection(tcChatEntities == null ? 0 : tcChatEntities.size());
    }

    /**
     * Use after changing the shared list elsewhere, so the adapter redraws without replacing its
     * data.
     */
    public void refreshDataSetChanged() {
        manageInteractiveAdapter.notifyDataSetChanged();
    }

    /**
     * Serialises the entity as a CustomCmdMsg before asking for confirmation; the resulting JSON
     * string is what the confirm sends.
     */
    private void shangqiang(TCChatEntity tcChatEntity) {
        CommonJson<CustomMessage> commonJson = new CommonJson<>();
        commonJson.cmd = "CustomCmdMsg";
        // 编辑自定义消息
        commonJson.data = new CustomMessage();
        commonJson.data.nickName = tcChatEntity.getSenderName();
        commonJson.data.headPic = tcChatEntity.getHeadPic();
        commonJson.data.imId = tcChatEntity.getimId();
        commonJson.data.fateLevel = tcChatEntity.getFateLevel();
        // cmd and userLevel are fixed values; the entity's own id goes in extraId so the wall
        // entry can be linked back to it.
        commonJson.data.cmd = String.valueOf(8);
        commonJson.data.atName = tcChatEntity.getAtName();
        commonJson.data.msg = tcChatEntity.getContent();
        commonJson.data.userLevel = "0";
        commonJson.data.extraId = tcChatEntity.getid();
        Gson gson = new Gson();
        // TypeToken keeps the generic CustomMessage type so Gson serialises the data field with
        // its full type.
        String content = gson.toJson(commonJson, new TypeToken<CommonJson<CustomMessage>>() {
        }.getType());
        CommonDialogUtils.showCommonDialog(mContext, "上墙", "是否将此消息上墙？", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                // The server submission and the local notification below both start on confirm;
                // the local entity is sent without waiting for the server result.
                new ProgressDialogTask<Void, Void, Boolean>(mFragmentManager, null) {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toaster.show(mContext, "提交失败");
                    }

                    @Override
                    public Boolean doTask(Void... args) throws Exception {
                        return TCModel.model().setShang(mLiveId, content);
                    }

                    @Override
                    public void onSuccess(Boolean succeeded) {
                        super.onSuccess(succeeded);
                        Toaster.show(mContext, "提交上墙信息成功");
                    }
                }.executeOnDefaultThreadPool();
                // 上墙逻辑
                TCChatEntity entity = new TCChatEntity();
                entity.setSenderName(tcChatEntity.getSenderName());
                String sendTxt = tcChatEntity.getContent();
                // For type 52 an "@ name " prefix and one more space are added: atName "A" and
                // content "hi" give "@ A  hi".
                if (52 == tcChatEntity.getType()) {
                    String fireTxt = "@ " + tcChatEntity.getAtName() + " ";
                    sendTxt = fireTxt + " " + tcChatEntity.getContent();
                }
                entity.setContent(sendTxt);
                entity.setType(8);
                entity.setuserLevel(0);
                entity.setimId(tcChatEntity.getimId());
                entity.setFateLevel(tcChatEntity.getFateLevel());
                entity.setid(tcChatEntity.getid());
                // The head picture path is expanded to a complete URL for display, unlike the raw
                // path in the JSON above.
                entity.setHeadPic(Skeleton.component().appNavigator().getCompleteImageUrl(tcChatEntity.getHeadPic()));
                if (mOnManageInteractiveListener != null) {
                    // Always passes 1 as the type argument.
                    mOnManageInteractiveListener.notifySendMessage(entity, 1);
                }
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * Implemented by the host to apply each action to its own message views and send chat
     * messages.
     */
    public interface OnManageInteractiveListener {
        void deleteMessage(String localMsgId, String serverMsgId);

        void sendInteractiveMessageText(int chatType, String otherSenderName, String otherContent, String hxid);

        void notifySendMessage(TCChatEntity tcChatEntity, int type);
    }

    public void setOnManageInteractiveListener(OnManageInteractiveListener listListener) {
        this.mOnManageInteractiveListener = listListener;
    }
}
