/*
 * Shows the signed-in teacher's live rooms and lets them start broadcasting one. onCreate builds
 * the list and asks for storage permission. It then starts two background tasks that run side by
 * side: one loads the rooms into the adapter, and the other fetches the licence and sets isInit. A
 * row tap reaches initEvent through the adapter's listener. initEvent refuses the tap until isInit
 * is true and accepts at most one start per second. startPublish then passes the room id and
 * account details to TCCameraAnchorActivity and closes this screen.
 */
package com.tencent.qcloud.xiaozhibo.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.CustomMessage;
import com.tencent.TCModel;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;
import com.tencent.qcloud.xiaozhibo.data.LiveConfig;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;
import com.tencent.rtmp.TXLiveBase;

import java.util.List;

public class TCOpenLiveDetailsActivity extends BaseActivity {

    private TextView appToolbarTitle;
    private Toolbar appToolbar;
    private RecyclerView rvOpenLive;
    /**
     * Points at this Activity so the anonymous tasks and listeners can pass it as a Context.
     */
    private TCOpenLiveDetailsActivity activity;
    private TCOpenLiveDetailsAdapter adapter;
    /**
     * Time in ms of the last accepted publish tap. It starts at 0, so the first tap always passes
     * the 1000 ms gate.
     */
    private long mLastClickPubTS = 0;
    /**
     * Read once in onCreate. initData does nothing when it is null, while startPublish reads the
     * cache again instead of using this field.
     */
    private Account account;
    /**
     * Copied from LiveConfig when the fetch succeeds and used only to configure TXLiveBase.
     */
    private String liKey;
    private String liUrl;
    //初始化直播
    private boolean isInit = false;

    /**
     * Fetches LiveConfig off the main thread and registers the licence with TXLiveBase. On failure
     * it shows a toast and closes the screen, because isInit can then never become true.
     */
    private void getAppUrl() {

        new ProgressDialogTask<Void, Void, LiveConfig>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

                Toasts.show(activity, "开播失败");
                finish();
            }

            @Override
            public LiveConfig doTask(Void... Params) throws Exception {

                return TCModel.model().getAppUrl();
            }

            @Override
            public void onSuccess(LiveConfig liveConfig) {
                super.onSuccess(liveConfig);

                liKey = liveConfig.licenseKey;
                liUrl = liveConfig.licenseUrl;

                TXLiveBase.getInstance().setLicence(activity, liUrl, liKey);

                // Set only after setLicence returns, so taps before this point get the wait
                // message instead of starting a broadcast.
                isInit = true;
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Loads the rooms for account.userId on a background thread. Without a signed-in account it
     * returns early and the list stays empty.
     */
    private void initData() {

        if (account == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, List<RoomDetails>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

                Toaster.show(activity, exception, "");
            }

            @Override
            public List<RoomDetails> doTask(Void... Params) throws Exception {

                // Switches the task's progress dialog to an indeterminate loading message before
                // the network call.
                showIndeterminate(R.string.common__loading);

                return TCModel.model().teacherLiveList(account.userId);
            }

            @Override
            public void onSuccess(List<RoomDetails> mRoomDetails) {
                super.onSuccess(mRoomDetails);
                // A null result leaves the adapter's current rows untouched.
                if (null == mRoomDetails) {
                    return;
                }

                adapter.setData(mRoomDetails);

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Must run after initView, because appToolbar and adapter are created there.
     */
    private void initEvent() {
        appToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        adapter.setOnOpenLiveListener(new TCOpenLiveDetailsAdapter.OnOpenLiveListener() {
            @Override
            public void openLive(RoomDetails details) {

                if (!isInit) {
                    Toaster.show(activity, "正在初始化，请稍后！");
                    return;
                }
                // Taps less than 1000 ms apart are dropped. For example, taps at t=5000 and t=5600
                // start publishing once, while a tap at t=6100 would pass again.
                if (System.currentTimeMillis() - mLastClickPubTS > 1000) {
                    mLastClickPubTS = System.currentTimeMillis();
                    startPublish(details);
                }
            }
        });
    }

    private void initView() {
        appToolbarTitle = findViewById(R.id.appToolbarTitle);
        appToolbar = findViewById(R.id.appToolbar);
        rvOpenLive = findViewById(R.id.rv_open_live);
        adapter = new TCOpenLiveDetailsAdapter(activity);

        rvOpenLive.setLayoutManager(new LinearLayoutManager(activity));
        rvOpenLive.setAdapter(adapter);

        appToolbarTitle.setText(getResources().getString(R.string.open_live));
        appToolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

    }

    /**
     * On API 23 and above, requests storage permission when it is missing. This method does not
     * wait for the answer, so loading continues whatever the user chooses.
     */
    private void permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (int i = 0; i < permissions.length; i++) {
                // Returns after the first missing permission, since requestPermissions already
                // asks for the whole array.
                if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 101);
                    return;
                }
            }

        }
    }

    /**
     * Reads the account from the cache again, so a login made after onCreate is picked up. With no
     * account it opens the login screen and leaves this screen open.
     */
    private void startPublish(RoomDetails details) {

        Account account = AccountCache.getInstance().getAccount();

        if (null == account) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }

        Intent intent = new Intent(this, TCCameraAnchorActivity.class);

        intent.putExtra("live_id", details.id);
        intent.putExtra("user_id", account.imId);
        intent.putExtra("user_nick", account.nickName);
        // The stored avatar is turned into a complete image URL before it is passed on.
        intent.putExtra("user_headpic", Skeleton.component().appNavigator().getCompleteImageUrl(account.avatar));
        startActivity(intent);

        // Removes this list from the back stack once the anchor screen has been launched.
        finish();
    }

    /**
     * Any incoming IM message opens the message screen, whatever its contents.
     */
    @Override
    public void imMessageListener(IMMessage msg) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_open_live_details);

        account = AccountCache.getInstance().getAccount();
        activity = this;

        // initView must come first because it creates the adapter that initData fills and
        // initEvent wires. The two tasks run concurrently, so the list may appear before or after
        // the licence is ready.
        initView();
        permissions();
        initData();
        getAppUrl();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replaced on every resume so the shared room instance reports to this screen. Only error
        // code -7 is acted on, by showing the kick-out dialog; every other callback is ignored.
        MLVBLiveRoom.sharedInstance(this).setListener(new IMLVBLiveRoomListener() {
            @Override
            public void onError(int errorCode, String errorMsg, Bundle extraInfo) {

                if (errorCode == -7)
                    TCUtils.showKickOut(activity);

            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

            }

            @Override
            public void onDebugLog(String log) {

            }

            @Override
            public void onRoomDestroy(String roomId) {

            }

            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {

            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {

            }

            @Override
            public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

            }

            @Override
            public void onKickoutJoinAnchor() {

            }

            @Override
            public void onRequestRoomPK(AnchorInfo anchorInfo) {

            }

            @Override
            public void onQuitRoomPK(AnchorInfo anchorInfo) {

            }

            @Override
            public void onAudienceEnter(AudienceInfo audienceInfo) {

            }

            @Override
            public void onAudienceExit(AudienceInfo audienceInfo) {

            }

            @Override
            public void onRecvRoomTextMsg(String roomID, String userId, String userName, String userAvatar, String message) {

            }

            @Override
            public void onRecvRoomCustomMsg(String roomID, String userId, CustomMessage msg) {

            }

            @Override
            public void onTextMessage(String message) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Auto login runs only when there is no token, the network is available and a stored user
        // exists. The null argument means the result is not handled here.
        if (TextUtils.isEmpty(TCUserMgr.getInstance().getUserToken()) && TCUtils.isNetworkAvailable(this)) {
            // 自动登录一下
            if (TCUserMgr.getInstance().hasUser()) {
                TCUserMgr.getInstance().autoLogin(null);
            }
        }
    }
}
