/*
 * Shows the co-streaming (mic link) request list in a bottom dialog with a switch that opens or
 * closes linking. Toggling the switch calls TCModel.isMicClient with the live id in a progress
 * task and at the same time gives the listener a custom message plus the new state. Item actions
 * from ManageMicAdapter are forwarded to the same listener. Views exist only after onCreate, so
 * the setters must wait until the dialog has been created.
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

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.CustomMessage;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.audience.TIMCustomMessageMaker;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import com.tencent.qcloud.xiaozhibo.dialog.adapter.ManageMicAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class DialogManageMic extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvExitMic;
    private ListView lvManagerMic;
    private ManageMicAdapter manageMicAdapter;
    private Switch canStartMic;
    private OnManageMicListener mListener;
    /**
     * Same list object the caller passed to setData; switching linking off clears it in place.
     */
    private ArrayList<TCChatEntity> mTcChatEntities;
    private FragmentManager mFragmentManager;
    private long mLiveId;


    public DialogManageMic(@NonNull Context context, FragmentManager manager, long liveId) {
        this(context, R.style.CustomDialog);
        this.mFragmentManager = manager;
        this.mLiveId = liveId;
    }

    public DialogManageMic(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_item_manage_mic);
        // The dialog can be closed only with the exit button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 初始化界面控件
        initViews();
        initEvent();

        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();

        // 设置dialog宽度占满屏幕，高度为屏幕宽度的1.6倍
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 1.6 times the screen width, for example 720 px wide gives 1152 px.
        layoutParams.height = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.6);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
    }

    private void initViews() {
        tvExitMic = findViewById(R.id.tvExitMic);
        canStartMic = findViewById(R.id.canStartMic);
        lvManagerMic = findViewById(R.id.lvManagerMic);
        manageMicAdapter = new ManageMicAdapter(mContext);
        lvManagerMic.setAdapter(manageMicAdapter);
    }

    private void initEvent() {
        tvExitMic.setOnClickListener(this);
        // A click listener, not a checked-change listener, so setCheckedStartMic does not trigger
        // the server call.
        canStartMic.setOnClickListener(this);
        manageMicAdapter.setOnManageMicItemListener(new ManageMicAdapter.OnManageMicItemListener() {
            @Override
            public void sendMicMessage(CustomMessage customMessage) {
                if (mListener != null) {
                    mListener.sendMicMessage(customMessage);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvExitMic) {
            dismiss();
        } else if (viewId == R.id.canStartMic) {
            switchLinkMic();
        }
    }

    private void switchLinkMic() {
        // By the time onClick runs, the switch has already toggled, so this is the new state.
        final boolean isCheck = canStartMic.isChecked();
        // Command 15 goes out when linking is turned on and 16 when it is turned off.
        int cmdId = 15;
        if (!isCheck) {
            // 关闭连麦时清除申请列表数据
            // 发送取消连麦消息
            cmdId = 16;
            // With no data set there is no list to clear.
            if (mTcChatEntities != null) {
                mTcChatEntities.clear();
                refreshDataSetChanged();
            }
        }

        // The server call's result is ignored; only failures are shown, as an exception toast.
        new ProgressDialogTask<Void, Void, Boolean>(mFragmentManager, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(mContext, e, "");
            }

            @Override
            public Boolean doTask(Void... args) throws Exception {
                return TCModel.model().isMicClient(mLiveId, isCheck);
            }

            @Override
            public void onSuccess(Boolean succeeded) {
                super.onSuccess(succeeded);
            }
        }.executeOnDefaultThreadPool();
        // Sent right away, not after the server replies.
        if (mListener != null) {
            mListener.sendMicMessage(TIMCustomMessageMaker.getCustomMessage(cmdId));
            mListener.isSendMic(isCheck);
        }
    }

    public void setData(ArrayList<TCChatEntity> tcChatEntities) {
        this.mTcChatEntities = tcChatEntities;
        manageMicAdapter.setData(tcChatEntities);
        // Positions at the list's size, aiming at the newest request; null gives 0.
        lvManagerMic.setSelection(tcChatEntities == null ? 0 : tcChatEntities.size());
    }

    public void setCheckedStartMic(boolean isCheckedStartMic) {
        // Sets the switch state without calling the server or the listener.
        canStartMic.setChecked(isCheckedStartMic);
    }

    public void setHadRequestLink(boolean isHadRequestLink) {
        // Passed straight to the adapter, which decides how request items are shown.
        manageMicAdapter.setHadRequestLink(isHadRequestLink);
    }

    public void refreshDataSetChanged() {
        manageMicAdapter.notifyDataSetChanged();
    }

    public void setOnManageMicListener(OnManageMicListener listener) {
        this.mListener = listener;
    }

    /**
     * isSendMic receives the switch's new state; sendMicMessage receives both switch and item
     * messages.
     */
    public interface OnManageMicListener {
        void isSendMic(boolean isSendMic);
        void sendMicMessage(CustomMessage customMessage);
    }
}
