/*
 * A bottom-sheet dialog for managing picture messages in a live room: it lists chat entities
 * through ManagePictureAdapter, lets the manager delete a message, mute its sender or save its
 * image, and toggles whether pictures may be sent. Views exist only after onCreate, which Android
 * runs on the first show(), so settData, setCheckedStartImg and refreshDataSetChanged must not be
 * called before that. Each action confirms through CommonDialogUtils, updates the local list or
 * switch, and sends the server request on a ProgressDialogTask. The host learns of deletes, switch
 * changes and save requests through OnManagePictureListener.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import com.tencent.qcloud.xiaozhibo.dialog.adapter.ManagePictureAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Module:   DialogManagePicture
 * <p>
 * Function: 平台管理-发图片管理Dialog
 */
public class DialogManagePicture extends Dialog implements View.OnClickListener {

    private Context mContext;
    private FragmentManager mFragmentManager;
    private Switch canStartImg;
    private TextView tvExitPicture;
    private ListView lvManagerPicture;
    private ManagePictureAdapter managePictureAdapter;
    private OnManagePictureListener mListener;
    /**
     * Read once in the constructor; a null account silently disables server-side deletes.
     */
    private Account account;
    /**
     * The same list handed to the adapter in settData, so removing an item here and notifying the
     * adapter updates what is shown.
     */
    private ArrayList<TCChatEntity> mTcChatEntities;
    private long mLiveId;

    /**
     * Every instance built through the three-argument constructor also passes through here and
     * picks up the cached account.
     */
    public DialogManagePicture(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        account = AccountCache.getInstance().getAccount();
    }

    public DialogManagePicture(@NonNull Context context, FragmentManager fragmentManager, long liveId) {
        this(context, R.style.CustomDialog);
        mFragmentManager = fragmentManager;
        mLiveId = liveId;
    }


    /**
     * 管理端删除消息
     */
    private void deleteUserMessage(String msgid) {
        // Without an account there is no userId for the delete request, so the message is removed
        // only locally.
        if (account == null) {
            return;
        }
        // The result is ignored, so a failed server delete is not rolled back in the list.
        new ProgressDialogTask<Void, Void, Boolean>(mFragmentManager, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return TCModel.model().deleteLiveMessage(mLiveId, account.userId, msgid);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Relies on initViews having run first; the views and adapter are null until then.
     */
    private void initEvent() {
        tvExitPicture.setOnClickListener(this);
        canStartImg.setOnClickListener(this);
        managePictureAdapter.setOnManagePictureListListener(new ManagePictureAdapter.OnManagePictureListListener() {
            @Override
            public void deleteMsg(final TCChatEntity tcChatEntity, final int position) {
                if (tcChatEntity == null) {
                    return;
                }
                CommonDialogUtils.showCommonDialog(mContext, "删除", "是否删除此条消息？", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        if (mTcChatEntities == null) {
                            return;
                        }
                        // The position comes from the adapter's row, so it must still match the
                        // list; the entity is already captured and stays usable after removal.
                        mTcChatEntities.remove(position);
                        managePictureAdapter.notifyDataSetChanged();

                        // Drops ".0" from the id, so an id of "123.0" becomes "123"; the listener
                        // gets both forms, and only the stripped one goes to the server.
                        String msgid = (tcChatEntity.getid().contains(".0")) ? tcChatEntity.getid().replace(".0", "") : tcChatEntity.getid();
                        if (mListener != null) {
                            mListener.deleteMessage(tcChatEntity.getid(), msgid);
                        }
                        //删除服务器端消息
                        deleteUserMessage(msgid);
                    }

                    @Override
                    public void clickNegative() {

                    }
                });

            }

            @Override
            public void jinYan(final TCChatEntity tcChatEntity) {
                if (tcChatEntity == null) {
                    return;
                }

                CommonDialogUtils.showCommonDialog(mContext, "是否禁言该用户？", tcChatEntity.getSenderName(), "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        new ProgressDialogTask<Void, Void, Boolean>(mFragmentManager, null) {
                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                            }

                            @Override
                            public Boolean doTask(Void... voids) throws Exception {
                                // The muted user is addressed by the entity's IM id within this
                                // live room, not by the sender name shown in the prompt.
                                return TCModel.model().forbidSendMsg(tcChatEntity.getimId(), mLiveId, 2);
                            }

                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                super.onSuccess(aBoolean);
                                if (aBoolean) {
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
            public void savePicture(String imgUrl, boolean isPicture) {
                // Saving is left entirely to the host; with no listener set, the request is
                // dropped.
                if (mListener != null) {
                    mListener.savePicture(imgUrl, isPicture);
                }
            }
        });
    }

    private void initViews() {
        canStartImg = (Switch) findViewById(R.id.canStartImg);
        tvExitPicture = findViewById(R.id.tvExitPicture);
        lvManagerPicture = findViewById(R.id.lvManagerPicture);
        managePictureAdapter = new ManagePictureAdapter(mContext);
        lvManagerPicture.setAdapter(managePictureAdapter);
    }

    //邀请发图片
    private void inviteSendPicture() {
        // The switch has already flipped when the click arrives, so isChecked is the new state the
        // user asked for.
        final boolean isCheck = canStartImg.isChecked();
        // The chosen code is passed only to the listener; the server call receives the boolean.
        int clientType = (isCheck) ? 40 : 46;

        new ProgressDialogTask<Void, Void, Boolean>(mFragmentManager, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(mContext, e, "");
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return TCModel.model().isImgClient(mLiveId, isCheck);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
            }
        }.executeOnDefaultThreadPool();

        // Runs right after the task is queued, without waiting for the server, so the host is told
        // even if the request later fails.
        if (mListener != null) {
            mListener.inviteSendPicture(isCheck, clientType);
        }
    }

    /**
     * Setting the state in code does not fire the click listener, so no server request is sent.
     */
    public void setCheckedStartImg(boolean isCheckedStartImg) {
        canStartImg.setChecked(isCheckedStartImg);
    }

    public void setOnManagePictureListener(OnManagePictureListener listener) {
        mListener = listener;
    }

    public void settData(ArrayList<TCChatEntity> tcChatEntities) {
        mTcChatEntities = tcChatEntities;
        managePictureAdapter.setData(tcChatEntities);
        // Selecting the position equal to the list size scrolls to the end, e.g. 12 items selects
        // 12, showing the newest entry.
        lvManagerPicture.setSelection(mTcChatEntities != null ? mTcChatEntities.size() : 0);
    }

    public void refreshDataSetChanged() {
        managePictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The close text is the only way out, because onCreate turns off back-press and
        // outside-touch cancelling.
        if (v.getId() == R.id.tvExitPicture) {
            dismiss();
        } else if (v.getId() == R.id.canStartImg) {
            inviteSendPicture();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manage_picture);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initViews();
        initEvent();

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height follows screen width, not height: a 1080 px wide screen gives 1728 px.
        double dialogHeight = getContext().getResources().getDisplayMetrics().widthPixels * 1.6;
        params.height = (int) dialogHeight;

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
    }

    public interface OnManagePictureListener {

        void inviteSendPicture(boolean canStartImg, int typeMsg);

        /**
         * originId is the entity's raw id and msgid is the id with ".0" removed.
         */
        void deleteMessage(String originId, String msgid);

        void savePicture(String imgUrl, boolean isPicture);
    }
}
