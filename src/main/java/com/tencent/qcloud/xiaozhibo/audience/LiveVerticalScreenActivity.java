/*
 * Shows a live-stream room in portrait mode to a viewer. It plays the stream, runs the group chat,
 * the gift animations and reward ranking, the notice banner, the share poster, the product links
 * and an auto-accepted voice call. Setup is a chain of background tasks: the user level comes
 * first, then room details, whose success fills the view, starts playback and requests the IM
 * signature, which logs in, joins the room's group and installs MsgListener. Incoming group
 * messages are parsed from JSON and sent by a numeric cmd to handlers that update the chat list,
 * counts or animations. Outgoing messages go through sendMessage, which stamps the sender level
 * and posts to the same group.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.dalberex.ssds.common.anim.AnimMessage;
import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.recyclerview.decoration.SpacingDecoration;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.QRCodeUtil;
import com.dalberex.ssds.common.util.ScreenShotsUtils;
import com.dalberex.ssds.common.widget.NestedScrollWebView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.event.ForceOffline;
import com.dalberex.ssds.skeleton.event.MainTab;
import com.dalberex.ssds.skeleton.event.OnOutLogin;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.tencent.CustomMessage;
import com.tencent.ImCommonJson;
import com.tencent.TCModel;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoomImpl;
import com.tencent.qcloud.xiaozhibo.CommentDialogLive;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.common.msg.LiveVerticalUserMsgAdapter;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import com.tencent.qcloud.xiaozhibo.common.widget.TCInputTextMsgDialog;
import com.tencent.qcloud.xiaozhibo.data.AwardRanking;
import com.tencent.qcloud.xiaozhibo.data.AwardRankingPage;
import com.tencent.qcloud.xiaozhibo.data.HongBaoCoupon;
import com.tencent.qcloud.xiaozhibo.data.LiveGift;
import com.tencent.qcloud.xiaozhibo.data.LiveGoods;
import com.tencent.qcloud.xiaozhibo.data.LiveNotice;
import com.tencent.qcloud.xiaozhibo.data.PlayUrl;
import com.tencent.qcloud.xiaozhibo.dialog.DialogCommodity;
import com.tencent.qcloud.xiaozhibo.dialog.DialogHongBao;
import com.tencent.qcloud.xiaozhibo.dialog.DialogProductDetails;
import com.tencent.qcloud.xiaozhibo.dialog.DialogReward;
import com.tencent.qcloud.xiaozhibo.dialog.DialogSharePoster;
import com.tencent.qcloud.xiaozhibo.giftani.LPAnimationManager;
import com.tencent.qcloud.xiaozhibo.view.AnnouncementView;
import com.tencent.qcloud.xiaozhibo.view.VideoControllerLoading;
import com.tencent.qcloud.xiaozhibo.view.VideoErrorView;
import com.tencent.qcloud.xiaozhibo.yuyin.model.ITRTCAudioCall;
import com.tencent.qcloud.xiaozhibo.yuyin.model.SimpleTRTCAudioCallListener;
import com.tencent.qcloud.xiaozhibo.yuyin.model.TRTCAudioCallImpl;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

public class LiveVerticalScreenActivity extends BaseActivity implements View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener {
    private static final String TAG = LiveVerticalScreenActivity.class.getSimpleName();
    /**
     * Request code for the recharge screen opened from the reward dialog. onActivityResult matches
     * it so the reward dialog can refresh its account after a successful recharge.
     */
    private static final int REQUEST_CHARGE = 114;
    /**
     * Room id read from the "LiveId" extra, or 0 when the extra is absent. It is passed to the
     * room-scoped server calls, the share link and the commodity and share dialogs.
     */
    private long liveId;
    public ImageView pictureQrCode;
    public CircleImageView ivPosterAvatar;
    public RoundRectImageView ivUserAvatar;
    public ImageView ivPosterShare;
    public TextView tvLiveDes, tvLiveWatch, tvLive, tvPosterTitle, tvUserName;
    public RelativeLayout rlParent;
    private LiveVerticalUserMsgAdapter mChatMsgListAdapter2;
    private Account account;
    private SimpleAdapter adapter;
    private XRefreshView mNsRank;
    private TXCloudVideoView mTXCloudVideoView;
    private RelativeLayout rl_inputdlg_view;
    private ImageView reward_btn;
    private CircleImageView ivAnchorAvatar;
    private RelativeLayout rlTop;
    private RelativeLayout rlRewardNo1, rlRewardNo2, rlRewardNo3, llNot;
    private CircleImageView icRewardNo1, icRewardNo2, icRewardNo3;
    private LinearLayout llReward, llAnchor, mLlRanking;
    private ImageView ivLiveRight, mIvRank, mIvClose, mIvFateLevel, ivNot;
    private TextView messageTextView, tvAnchor, tvUserCount, mTvName, mTvRank, mTvAmount;
    private Timer mTimer;
    private LinearLayout mGiftContainer, mMyselfGiftContainer;
    private RecyclerView mRvRanking;
    private CircleImageView mIvUserAvatar;
    private ImageView ivBuy;
    private TextView tvRemindMe;
    private VideoControllerLoading mViewLoading;
    private TXLivePlayer mLivePlayer;
    private String mPlayUrl;
    private VideoErrorView mErrorView;
    private LPAnimationManager lpAnimationManager;
    private LPAnimationManager giftMyselfAnimationManager;
    private DialogCommodity mDialogCommodity;
    private DialogProductDetails mDialogProductDetails;
    private AwardRanking mAwardRanking;
    private DialogSharePoster mDialogSharePoster;
    private DialogReward mDialogReward;
    /**
     * Level returned by getUserLevel, 0 when the server returns null. A non-zero level grants
     * playback in getLiveDetailWhenStartPush, skips getMyAward and lets cmd 17 through in
     * MsgListener. A zero level returns early on cmd 15 and 16. The value is also stamped on every
     * outgoing message by sendMessage.
     */
    private int myLevel;
    private Bitmap bitmapQr;
    private int windowWidth;
    private int windowHeight;
    private String url;
    /**
     * Room status copied from RoomDetails in setView; showNotView reads it.
     */
    private int status = 1;
    private boolean mPlaying = false;
    private CommentDialogLive dialog;
    private ImageView ivGetCoupons;
    /**
     * mRankingTopList holds the first-page rows from getAwardRanking. rankingTopList holds the
     * imIds of at most three of them, in rank order, for the chat adapter.
     */
    private List<AwardRanking> mRankingTopList;
    private List<String> rankingTopList;
    /**
     * Target group for every sendMessage call. It stays empty until setView copies
     * roomDetails.imGroupId.
     */
    private String txImGroupId = "";
    /**
     * 1 when the user has asked to be reminded about this room, 0 otherwise. It is seeded from
     * roomDetails.subscribe and flipped by remindMe.
     */
    private int isReminded = 0;
    private RoomDetails mRoomDetails;
    /**
     * Chat entries backing the message list. notifyMsg changes it in a main-thread post, and the
     * delete handlers remove entries from it before notifying the adapter.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity2 = new ArrayList<>();
    private String mCoverUrl = "";
    private AnnouncementView mAnnouncementView;
    private ListView mListViewMsg2;
    /**
     * Offset from roomDetails.baseLearnTime. When it is positive, setWatchCount adds it to the raw
     * count instead of using the tiered formula.
     */
    private int baseCount;
    /**
     * Paging state of the ranking list. mLoadPage is the last page requested, at 20 rows per page.
     * noMoreData stops further load-more requests until a pull-to-refresh resets both.
     */
    private boolean noMoreData = false;
    private int mLoadPage = 1;
    /**
     * Background thread and handler used only by showTimeCount, to tick mTimeCount once a second
     * during a voice call. They are created in initCall and quit in onDestroy.
     */
    private HandlerThread mTimeHandlerThread;
    private Handler mTimeHandler;
    private int mTimeCount;
    private Runnable mTimeRunnable;
    private int isBuy;
    private int isFree;
    /**
     * Gift catalogue for the reward dialog, filled by getRewardList; the reward button fetches it
     * instead of opening the dialog while it is empty.
     */
    private List<LiveGift> giftList = new ArrayList<>();
    private List<HongBaoCoupon> hongbaoList = new ArrayList<>();
    /**
     * 0 until playback has been started, then 1. setView sets it to 1 on every branch, and
     * getLiveDetailWhenStartPush reads it to choose between starting playback and only stopping
     * when access is lost.
     */
    private int isGetStream = 0;
    /**
     * Time in milliseconds of the last accepted share tap, where 0 means no tap yet. onClick
     * refuses share taps that come less than two seconds after it.
     */
    public long t1 = 0;
    /**
     * Total number of ranking entries reported with the first page in getAwardRanking. Load-more
     * compares it with mLoadPage * 20 to decide whether another page exists.
     */
    private int awardRankingCount = 0;
    /**
     * Main-thread handler. notifyMsg posts list changes through it, so callers on any thread add
     * chat entries only on the main thread. onDestroy clears its pending posts.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isHadMiniView;
    private boolean isShareShowing = false;
    /**
     * Audience number shown to users, derived from the raw count by setWatchCount and also shown
     * in the anchor dialog.
     */
    private long mCurrentAudienceCount;

    /**
     * shareBitmap is the downloaded poster image, set on the UI thread by stringToBitmap.
     * posterBitmap is the snapshot of rlParent handed to the share dialog. toShare refuses to run
     * until shareBitmap exists.
     */
    private Bitmap shareBitmap, posterBitmap;

    /**
     * Static, so the instance from TRTCAudioCallImpl.sharedInstance is held beyond this activity.
     * onDestroy hangs up and detaches this activity's listener but keeps the reference.
     */
    private static ITRTCAudioCall mITRTCAudioCall;

    /**
     * Builds the launch intent; the id is stored under "LiveId", the same key onCreate reads back
     * with a default of 0.
     */
    public static Intent actionView(Context context, long liveId) {
        Intent intent = new Intent(context, LiveVerticalScreenActivity.class);
        intent.putExtra("LiveId", liveId);
        return intent;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_live_vertical_screen);
        // The gift containers are looked up before initView because initView calls
        // initAnimationManager, which attaches each container to its animation manager.
        mGiftContainer = findViewById(R.id.ll_gift_container);
        mMyselfGiftContainer = findViewById(R.id.mMyselfGiftContainer);
        //注册otto
        TCModel.uiBus().register(this);
        liveId = getIntent().getLongExtra("LiveId", 0);

        // windowWidth and windowHeight must be set before initShareView, which sizes the poster
        // layout from the width.
        account = AccountCache.getInstance().getAccount();
        windowWidth = AndroidUtils.getWindowWidth(activity);
        windowHeight = AndroidUtils.getWindowHeight(activity);
        // The order matters. initView finds mTXCloudVideoView, which initPlayListener binds the
        // player to. initRanking finds mNsRank, which initData configures through initRefresh and
        // which the ranking tasks show or hide.
        initView();
        initShareView();
        initRanking();
        initPlayListener();
        initData();
        // Coupons load on their own, independent of the detail and IM chain started by initData.
        getCouponList();
    }

    /**
     * Sets up two separate animation queues, each drawing into its own container.
     * lpAnimationManager plays gifts received from other viewers through cmd 13.
     * giftMyselfAnimationManager plays the user's own gifts reported by the reward dialog.
     */
    private void initAnimationManager() {
        lpAnimationManager = new LPAnimationManager(this);
        giftMyselfAnimationManager = new LPAnimationManager(this);
        lpAnimationManager.addGiftContainer(mGiftContainer);
        giftMyselfAnimationManager.addGiftContainer(mMyselfGiftContainer);
    }


    /**
     * Called after IM login succeeds, using the same signature. It attaches
     * mTRTCAudioCallListener, starts the time-count thread used by showTimeCount and logs the call
     * instance in with the user's imId. The long app id is turned into an int through its string
     * form, so Integer.parseInt throws if the value exceeds the int range.
     */
    private void initCall(String sig, final long sdkAppId) {
        mITRTCAudioCall = TRTCAudioCallImpl.sharedInstance(getApplicationContext());
        mITRTCAudioCall.init();
        mITRTCAudioCall.addListener(mTRTCAudioCallListener);

        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());
        int sdkAppId1 = Integer.parseInt(sdkAppId + "");
        String imId = account.imId + "";
        mITRTCAudioCall.login(sdkAppId1, imId, sig, null);
    }

    /**
     * Handles call events. Any error is shown with its code and then closes the room with a plain
     * finish. An incoming invitation is accepted automatically on API 23 and above, the level
     * acceptCall requires.
     */
    private SimpleTRTCAudioCallListener mTRTCAudioCallListener = new SimpleTRTCAudioCallListener() {
        @Override
        public void onError(int code, final String msg) {
            ToastUtils.showLong("发送错误[" + code + "]:" + msg);
            finish();
        }

        @Override
        public void onInvited(String sender, List<String> receiverList, boolean isVideoCall, int callType) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                acceptCall();
            }
        }
    };


    /**
     * Starts the initial loads. myLevel is only assigned in getUserLevel's success callback, so
     * the check here sees the value the field holds before that callback runs. initRefresh also
     * creates the ranking adapter that getAwardRanking's result fills.
     */
    private void initData() {
        getUserLevel();
        gainLiveNotice();
        getAwardRanking();
        if (myLevel == 0) {
            getMyAward();
        }
        initRefresh();
    }

    /**
     * Loads the room notice and hands it to showHideGongGao, which decides whether the banner
     * shows. Nothing is requested when no account is cached.
     */
    private void gainLiveNotice() {
        if (account == null) return;
        new ProgressDialogTask<Void, Void, LiveNotice>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "");
            }

            @Override
            public LiveNotice doTask(Void... params) throws Exception {
                return TCModel.model().gainLiveNotice(liveId);
            }

            @Override
            public void onSuccess(LiveNotice accountLiveNotice) {
                super.onSuccess(accountLiveNotice);
                showHideGongGao(accountLiveNotice);
            }
        }.executeOnDefaultThreadPool();
    }

    // 公告：有效(status 1)且有内容时滚动显示，否则隐藏
    private void showHideGongGao(LiveNotice notice) {
        if (notice == null || notice.status != 1 || TextUtils.isEmpty(notice.content)) {
            mAnnouncementView.setVisibilityView(View.GONE);
            return;
        }
        mAnnouncementView.setData(notice.content, false);
        mAnnouncementView.setMarquee();
        mAnnouncementView.setVisibilityView(View.VISIBLE);
    }

    //获取直播详情
    private void getLiveDetail(final long liveId) {
        new ProgressDialogTask<Void, Void, RoomDetails>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Log.e("======TIM", "details异常");
                Toaster.show(LiveVerticalScreenActivity.this, exception, "正在初始化，请稍后");
            }

            @Override
            public RoomDetails doTask(Void... params) throws Exception {
                mViewLoading.showLoading();
                return TCModel.model().getRoomDetails(liveId);
            }

            @Override
            public void onSuccess(RoomDetails roomDetails) {
                super.onSuccess(roomDetails);
                Log.e("======TIM", "details成功");
                setView(roomDetails);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Re-checks room details when the anchor signals a push start (cmd 14). Access is granted when
     * the room is free, bought, or myLevel is non-zero. With isGetStream 0, access starts playback
     * and sets the flag to 1, and no access stops into the placeholder. With isGetStream 1, access
     * leaves the stream running, while a paid room not bought by a level-0 user stops into the
     * placeholder.
     */
    private void getLiveDetailWhenStartPush(final long liveId) {
        new ProgressDialogTask<Void, Void, RoomDetails>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }

            @Override
            public RoomDetails doTask(Void... params) throws Exception {

                return TCModel.model().getRoomDetails(liveId);
            }

            @Override
            public void onSuccess(RoomDetails roomDetails) {
                super.onSuccess(roomDetails);
                if (isGetStream == 0) {
                    if (roomDetails.isFree == 1 || roomDetails.isBuy == 1 || myLevel != 0) {
                        startPlay();
                        isGetStream = 1;
                    } else {
                        stopPlay2();
                    }
                } else if (isGetStream == 1) {
                    if (roomDetails.isFree == 1 || roomDetails.isBuy == 1 || myLevel != 0) {
                        return;
                    } else {
                        stopPlay2();
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Formats seconds as zero-padded minutes and seconds, so 125 becomes "02:05". Minutes are
     * never wrapped into hours, so 3725 becomes "62:05".
     */
    private String getShowTime(int count) {
        return String.format("%02d:%02d", count / 60, count % 60);
    }

    //验证用户等级
    private void getUserLevel() {
        account = AccountCache.getInstance().getAccount();
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Log.e("======TIM", "userLevel异常");
                Toaster.show(activity, exception, getString(R.string.common__error_toast));
            }

            @Override
            public Integer doTask(Void... params) throws Exception {
                mViewLoading.showLoading();
                return TCModel.model().getUserLevel(liveId, account.userId);
            }

            @Override
            public void onSuccess(Integer integer) {
                super.onSuccess(integer);
                Log.e("======TIM", "userLevel成功");
                myLevel = integer == null ? 0 : integer;
                getLiveDetail(liveId);
                getRewardList(liveId);
            }
        }.executeOnDefaultThreadPool();
    }


    //礼物列表
    private void getRewardList(final long liveId) {
        account = AccountCache.getInstance().getAccount();
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                mViewLoading.showLoading();
                return TCModel.model().getRewardList(liveId);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                giftList.clear();
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // The response must be a JSON array. Each element becomes one LiveGift, kept in
                // server order.
                JsonArray jsonElements = parser.parse(json).getAsJsonArray();
                LiveGift giftEntity;
                for (JsonElement bean : jsonElements) {
                    giftEntity = gson.fromJson(bean, LiveGift.class);
                    giftList.add(giftEntity);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    //获取IM用户签名
    private void getUserSign1(final String txImGroupId) {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(LiveVerticalScreenActivity.this, exception, getString(R.string.network_error_later));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return TCModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String userSign) {
                super.onSuccess(userSign);
                initIM(userSign, txImGroupId);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * After IM login, the call component logs in and the room group is joined with the user's
     * nickname in the join text. When the join succeeds, a cmd 2 message announces the user to the
     * room. The message listener is registered right after the join is requested, without waiting
     * for it to succeed. A login failure is ignored.
     */
    private void initIM(String userSign, String txImGroupId) {
        final long sdkAppId = Skeleton.component().appNavigator().getLiveSdkAppid();
        account = AccountCache.getInstance().getAccount();
        //登录im
        Skeleton.component().tencentImFacade().timLogin(userSign, new TencentImFacade.TencentImCallBack() {
            @Override
            public void onSuccess() {
                //初始化语音连麦实例
                initCall(userSign, sdkAppId);
                //加入im直播群组
                V2TIMManager.getInstance().joinGroup(txImGroupId, account.nickName + "  来了", new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Toaster.show(activity, getString(R.string.common__error_toast));

                    }

                    @Override
                    public void onSuccess() {
                        sendMessage(TIMCustomMessageMaker.getCustomMessage(2, "进入直播间"));
                    }
                });
                //注册消息监听器
                msgListener = new MsgListener();
                V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Opens a red-packet dialog for the package id carried by a cmd 6 message, in portrait
     * rotation. A new dialog is built for every such message.
     */
    private void handleHongBaoMsg(String packageId) {
        DialogHongBao dialogHongBao = new DialogHongBao(activity, getSupportFragmentManager());
        dialogHongBao.show();
        dialogHongBao.setRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT, packageId);
        dialogHongBao.setOnHongBaoListener(new DialogHongBao.OnHongBaoListener() {
            @Override
            public void liveMute(int isMute) {

            }
        });
    }


    //初始化视频播放控制器
    private void initPlayListener() {
        //读取播放配置
        TXLivePlayConfig playConfig = new TXLivePlayConfig();
        playConfig.setAutoAdjustCacheTime(true);
        playConfig.setMaxAutoAdjustCacheTime(2);
        playConfig.setMinAutoAdjustCacheTime(2);
        //创建播放器
        mLivePlayer = new TXLivePlayer(activity);
        mLivePlayer.setConfig(playConfig);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        //设置视频渲染View
        mLivePlayer.setPlayerView(mTXCloudVideoView);
        //设置事件监听
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            // mPlaying and the overlays follow these events. A final disconnect shows the
            // placeholder and the error view with its retry button. 2103 only shows the loading
            // view. Begin-playback hides all three overlays.
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == -2301) {//网络断连,且经多次重连抢救无效,更多重试请自行重启播放
                    showNotView();
                    showError();
                    mViewLoading.hideLoading();
                    mPlaying = false;
                } else if (event == 2103) {
                    mViewLoading.showLoading();
                } else if (event == 2004) {//开始播放
                    mPlaying = true;
                    hideNotView();
                    hideError();
                    mViewLoading.hideLoading();
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
    }

    /**
     * Finds the views and wires the click handlers. It also runs from onActivityResult for request
     * 125. Then it creates a new Timer, builds a new chat adapter over the same list and adds one
     * to mCurrentAudienceCount again.
     */
    @SuppressLint("WrongViewCast")
    private void initView() {
        rlTop = findViewById(R.id.rlTop);
        tvAnchor = findViewById(R.id.tvAnchor);
        ivAnchorAvatar = findViewById(R.id.ivAnchorAvatar);
        rlRewardNo1 =  findViewById(R.id.rlRewardNo1);
        rlRewardNo2 =  findViewById(R.id.rlRewardNo2);
        rlRewardNo3 =  findViewById(R.id.rlRewardNo3);
        icRewardNo1 =  findViewById(R.id.icRewardNo1);
        icRewardNo2 =  findViewById(R.id.icRewardNo2);
        icRewardNo3 =  findViewById(R.id.icRewardNo3);
        mErrorView =  findViewById(R.id.view_error);
        mViewLoading = findViewById(R.id.view_loading);
        tvRemindMe = findViewById(R.id.tvRemindMe);
        ivBuy = findViewById(R.id.ivBuy);
        messageTextView = findViewById(R.id.et_input_message);
        mTimer = new Timer();

        rl_inputdlg_view =  findViewById(R.id.rl_inputdlg_view);
        reward_btn =  findViewById(R.id.reward_btn);
        tvUserCount = findViewById(R.id.tvUserCount);
        ivGetCoupons = findViewById(R.id.ivGetCoupons);
        mAnnouncementView = findViewById(R.id.announcement_view);
        llReward =  findViewById(R.id.llReward);
        ivLiveRight =  findViewById(R.id.ivLiveRight);
        llAnchor =  findViewById(R.id.llAnchor);
        mLlRanking = findViewById(R.id.llRanking);
        initAnimationManager();
        // Posts a MainTab.COURSE event on the UI bus, then leaves the room through stopPlay.
        ivBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TCModel.model().postToUi(new MainTab(MainTab.COURSE));
                stopPlay();
            }
        });
        tvRemindMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindMe();
            }
        });
        mErrorView.setOnVideoErrorListener(new VideoErrorView.OnVideoErrorListener() {
            @Override
            public void retryPlay() {
                rePlay();
            }
        });

        ivGetCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopCommodity();
            }
        });
        account = AccountCache.getInstance().getAccount();
        // While no gifts are loaded, a tap only fetches them; the dialog opens on a later tap once
        // giftList has entries.
        reward_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (giftList.size() == 0) {
                    getRewardList(liveId);
                } else {
                    showRewardDialog();
                }
            }
        });

        llReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRankingAnimation();
            }
        });

        ivLiveRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRankingAnimation();
            }
        });

        llAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnchor();
            }
        });

        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTextDialog();
            }
        });
        ivNot = findViewById(R.id.ivNot);
        llNot = findViewById(R.id.llNot);
        mTXCloudVideoView = findViewById(R.id.anchor_video_view);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        //聊天区
        mListViewMsg2 = findViewById(R.id.im_msg_listview2);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each initView call adds one to the audience count; setWatchCount later replaces the
        // value once room details arrive.
        mCurrentAudienceCount = mCurrentAudienceCount + 1;
        // The adapter wraps mArrayListChatEntity2 itself. notifyMsg and the delete handlers change
        // that list and then notify the adapter.
        mChatMsgListAdapter2 = new LiveVerticalUserMsgAdapter(this, mListViewMsg2, mArrayListChatEntity2);
        mListViewMsg2.setAdapter(mChatMsgListAdapter2);
    }

    /**
     * Sizes the poster layout that showShareQrPoster later captures. The picture area keeps a
     * 375:450 ratio to the window width, and a 110dp user strip is added below it. For a 1080 px
     * wide window, the picture is 1296 px tall and rlParent is 1296 px plus 110dp.
     */
    private void initShareView() {
        rlParent =  findViewById(R.id.rlParent);
        RelativeLayout rlPicture = findViewById(R.id.rlPicture);
        LinearLayout rlUser = findViewById(R.id.rlUser);
        ivPosterShare =  findViewById(R.id.ivPosterShare);
        tvLiveDes = findViewById(R.id.tvLiveDes);
        tvLiveWatch = findViewById(R.id.tvLiveWatch);
        tvLive = findViewById(R.id.tvLive);
        ivPosterAvatar =  findViewById(R.id.ivPosterAvatar);
        tvPosterTitle =  findViewById(R.id.tvPosterTitle);
        pictureQrCode =  findViewById(R.id.ivQrCode);
        ivUserAvatar =  findViewById(R.id.ivUserAvatar);
        tvUserName =  findViewById(R.id.tvUserName);

        int height = (int) (windowWidth * 450f / 375f);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        layoutParams.width = windowWidth;
        layoutParams.height = (int) (height + AndroidUtils.dp2px(activity, 110f));
        rlParent.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams pictureParams = (RelativeLayout.LayoutParams) rlPicture.getLayoutParams();
        pictureParams.width = windowWidth;
        pictureParams.height = height;
        rlPicture.setLayoutParams(pictureParams);

        RelativeLayout.LayoutParams userParams = (RelativeLayout.LayoutParams) rlUser.getLayoutParams();
        userParams.width = windowWidth;
        userParams.height = (int) AndroidUtils.dp2px(activity, 110f);
        rlUser.setLayoutParams(userParams);
    }


    /**
     * Finds the ranking panel views and wires the close button. It then fills the user's own row
     * from mAwardRanking, but returns before doing so while mAwardRanking is null, which holds
     * until getMyAward first succeeds. showRankingAnimation calls it on every opening.
     */
    private void initRanking() {
        mIvClose =  findViewById(R.id.ivClose);
        mRvRanking =  findViewById(R.id.rvRanking);
        mNsRank = findViewById(R.id.nsRank);
        mTvRank =  findViewById(R.id.tvRank);
        mIvRank = findViewById(R.id.ivRank);
        mIvUserAvatar =  findViewById(R.id.ivAvatar);
        mTvName = findViewById(R.id.tvName);
        mIvFateLevel = findViewById(R.id.ivFateLevel);
        mTvAmount = findViewById(R.id.tvAmout);
        mRvRanking.setLayoutManager(new LinearLayoutManager(activity));
        mRvRanking.addItemDecoration(new SpacingDecoration(0, 0, false));
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlRanking.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_exit_anim);
                mLlRanking.startAnimation(animation);
            }
        });

        if (mAwardRanking == null) {
            return;
        }
        // An amount of exactly 0 shows the no-contribution text instead of a number.
        if(mAwardRanking.amount != 0f){
            mTvAmount.setText(mAwardRanking.amount + "");
        }else{
            mTvAmount.setText("暂无贡献");
        }
        if(mAwardRanking.userName != null){
            mTvName.setText(mAwardRanking.userName);
        }
        // A missing rank shows "-". Ranks 1 to 3 replace the number with a medal drawable, and
        // other ranks show the number in grey. A non-empty currentRanking must parse as an
        // integer. The fate-level title then picks a badge, and any unmatched title gets the last,
        // default badge.
        if (mAwardRanking.currentRanking == null || TextUtils.isEmpty(mAwardRanking.currentRanking)) {
            mTvRank.setText("-");
        } else {
            int rank = Integer.parseInt(mAwardRanking.currentRanking);
            mTvRank.setText(mAwardRanking.currentRanking);
            if (rank == 1) {
                mTvRank.setVisibility(View.GONE);
                mIvRank.setVisibility(View.VISIBLE);
                mIvRank.setImageResource(R.drawable.ic_reward_no1);
            } else if (rank == 2) {
                mTvRank.setVisibility(View.GONE);
                mIvRank.setVisibility(View.VISIBLE);
                mIvRank.setImageResource(R.drawable.ic_reward_no2);
            } else if (rank == 3) {
                mTvRank.setVisibility(View.GONE);
                mIvRank.setVisibility(View.VISIBLE);
                mIvRank.setImageResource(R.drawable.ic_reward_no3);
            } else {
                mTvRank.setVisibility(View.VISIBLE);
                mIvRank.setVisibility(View.GONE);
                mTvRank.setTextColor(Color.parseColor("#666666"));
            }
            String fateLevel = mAwardRanking.fateLevel;
            if ("翰林文圣".equals(fateLevel)) {
                mIvFateLevel.setImageResource(R.drawable.ic_fate_level_hlws);
            } else if ("大学士".equals(fateLevel)) {
                mIvFateLevel.setImageResource(R.drawable.ic_fate_level_daxueshi);
            } else if ("状元".equals(fateLevel)) {
                mIvFateLevel.setImageResource(R.drawable.ic_fate_level_zhuangyuan);
            } else if ("榜眼".equals(fateLevel)) {
                mIvFateLevel.setImageResource(R.drawable.ic_fate_level_bangyan);
            } else if ("探花".equals(fateLevel)) {
                mIvFateLevel.setImageResource(R.drawable.ic_fate_level_tanhua);
            } else if ("进士".equals(fateLevel)) {
                mIvFateLevel.setImageResource(R.drawable.ic_fate_level_jinshi);
            } else if ("举人".equals(fateLevel)) {
                mIvFateLevel.setImageResource(R.drawable.ic_fate_level_juren);
            } else if ("秀才".equals(fateLevel)) {
                mIvFateLevel.setImageResource(R.drawable.ic_fate_level_xiucai);
            } else {
                mIvFateLevel.setImageResource(R.drawable.ic_fate_level_tongsheng);
            }
        }


        // The avatar is loaded even when the rank is missing, with the default avatar as
        // placeholder.
        Drawable placeholder = getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(mIvUserAvatar, activity, mAwardRanking.userAvatar, placeholder);
    }

    /**
     * Creates the ranking adapter and wires paging. Load-more waits 500 ms, then asks for the next
     * page only when awardRankingCount exceeds the rows already requested, mLoadPage * 20. With 45
     * entries, 45 > 20 loads page 2 and 45 > 40 loads page 3. Page 3 covers 60 ≥ 45 and marks the
     * list complete.
     */
    private void initRankingEvent() {
        NoMoreDataFooterView footerView = new NoMoreDataFooterView(activity);
        footerView.setOnLoadMoreListener(new NoMoreDataFooterView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mNsRank.notifyLoadMore();
            }
        });
        // The adapter must exist before getAwardRanking's success callback calls adapter.setData.
        adapter = new SimpleAdapter(this);
        adapter.setCustomLoadMoreView(footerView);
        mRvRanking.setAdapter(adapter);
        mNsRank.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {

                if (noMoreData) {
                    mNsRank.stopRefresh();
                    return;
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (awardRankingCount > mLoadPage * 20) {
                            mLoadPage = mLoadPage + 1;
                            loadMoreRank();
                        } else {
                            noMoreData = true;
                        }
                    }
                }, 500);

            }

            // A refresh reloads page 1 and resets the paging state. getAwardRanking runs in the
            // background, so stopRefresh is called before the new rows arrive.
            @Override
            public void onRefresh(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAwardRanking();
                        mLoadPage = 1;
                        noMoreData = false;
                        mNsRank.stopRefresh();
                    }
                }, 500);
            }
        });

        mRvRanking.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once the list is at its bottom, which triggers
                // load-more unless every page is already in.
                if (!recyclerView.canScrollVertically(1)) {
                    if (noMoreData) {
                        return;
                    }
                    mNsRank.notifyLoadMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Configures the pull-to-refresh container for automatic load-more at the bottom, with a 1000
     * ms pinned time, then wires its listeners through initRankingEvent.
     */
    private void initRefresh() {
        mNsRank.setPinnedTime(1000);
        mNsRank.setMoveForHorizontal(true);
        mNsRank.setPullLoadEnable(true);
        mNsRank.setAutoLoadMore(true);
        mNsRank.enableReleaseToLoadMore(false);
        mNsRank.enableRecyclerViewPullUp(true);
        mNsRank.enablePullUpWhenLoadCompleted(true);
        initRankingEvent();
    }

    /**
     * Fetches page mLoadPage of 20 rows and appends each row at the end of the adapter. An empty
     * page sets noMoreData. The list is also marked complete once the requested pages cover
     * page.count, for example page 2 with a count of 40.
     */
    private void loadMoreRank() {
        account = AccountCache.getInstance().getAccount();
        new ProgressDialogTask<Void, Void, AwardRankingPage>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                mNsRank.setVisibility(View.GONE);
                Toaster.show(activity, exception, getString(R.string.common__error_toast));
            }

            @Override
            public AwardRankingPage doTask(Void... params) throws Exception {
                return TCModel.model().getAwardRanking(liveId, mLoadPage, 20);
            }

            @Override
            public void onSuccess(AwardRankingPage page) {
                super.onSuccess(page);
                List<AwardRanking> rankingTopList = page.datas;
                if (rankingTopList == null || rankingTopList.size() <= 0) {
                    noMoreData = true;
                }

                for (int i = 0; rankingTopList != null && i < rankingTopList.size(); i++) {
                    adapter.insert(rankingTopList.get(i), adapter.getAdapterItemCount());
                }
                if (mLoadPage * 20 >= page.count) {
                    mNsRank.setLoadComplete(true);
                    noMoreData = true;
                } else {
                    mNsRank.setLoadComplete(false);
                }
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Appends the coupons to hongbaoList without clearing it first; it is called once, from
     * onCreate.
     */
    private void getCouponList() {
        new ProgressDialogTask<Void, Void, List<HongBaoCoupon>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }

            @Override
            public List<HongBaoCoupon> doTask(Void... params) throws Exception {
                return TCModel.model().getCouponList();
            }

            @Override
            public void onSuccess(List<HongBaoCoupon> list) {
                super.onSuccess(list);
                hongbaoList.addAll(list);

            }
        }.executeOnDefaultThreadPool();
    }

    //获取打赏排行
    private void getAwardRanking() {
        account = AccountCache.getInstance().getAccount();
        new ProgressDialogTask<Void, Void, AwardRankingPage>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                mNsRank.setVisibility(View.GONE);
                Toaster.show(activity, exception, getString(R.string.common__error_toast));
            }

            @Override
            public AwardRankingPage doTask(Void... params) throws Exception {
                return TCModel.model().getAwardRanking(liveId, 1, 20);
            }

            @Override
            public void onSuccess(AwardRankingPage page) {
                super.onSuccess(page);
                if (page == null) {
                    return;
                }
                awardRankingCount = page.count;
                mRankingTopList = page.datas;
                int size = mRankingTopList == null ? 0 : mRankingTopList.size();
                mNsRank.setVisibility(View.VISIBLE);
                adapter.setData(mRankingTopList);

                if (size < 20) {
                    mNsRank.setLoadComplete(true);//已加载全部
                    noMoreData = true;
                } else {
                    mNsRank.setLoadComplete(false);//还有数据可加载
                }

                Drawable placeholder = getResources().getDrawable(R.drawable.ic_default_single2);
                if (mRankingTopList != null) {
                    if (mRankingTopList.size() >= 1) {
                        Skeleton.component().appNavigator()
                                .loadUrlToImageView(icRewardNo1, activity, mRankingTopList.get(0).userAvatar, placeholder);
                        rlRewardNo1.setVisibility(View.VISIBLE);
                    } else {
                        rlRewardNo1.setVisibility(View.GONE);
                    }
                    if (mRankingTopList.size() >= 2) {
                        Skeleton.component().appNavigator()
                                .loadUrlToImageView(icRewardNo2, activity, mRankingTopList.get(1).userAvatar, placeholder);
                        rlRewardNo2.setVisibility(View.VISIBLE);
                    } else {
                        rlRewardNo2.setVisibility(View.GONE);
                    }
                    if (mRankingTopList.size() >= 3) {
                        Skeleton.component().appNavigator()
                                .loadUrlToImageView(icRewardNo3, activity, mRankingTopList.get(2).userAvatar, placeholder);
                        rlRewardNo3.setVisibility(View.VISIBLE);
                    } else {
                        rlRewardNo3.setVisibility(View.GONE);
                    }

                    // The imIds of up to three rows go to the chat adapter through
                    // setRankingTopList, rebuilt on every successful load.
                    rankingTopList = new ArrayList<>();
                    if (mRankingTopList.size() >= 1) {
                        rankingTopList.add(mRankingTopList.get(0).imId);
                    }
                    if (mRankingTopList.size() >= 2) {
                        rankingTopList.add(mRankingTopList.get(1).imId);
                    }
                    if (mRankingTopList.size() >= 3) {
                        rankingTopList.add(mRankingTopList.get(2).imId);
                    }
                    mChatMsgListAdapter2.setRankingTopList(rankingTopList);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    //获取我的打赏记录
    private void getMyAward() {
        new ProgressDialogTask<Void, Void, AwardRanking>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, getString(R.string.common__error_toast));
            }

            @Override
            public AwardRanking doTask(Void... params) throws Exception {
                return TCModel.model().getMyAward(liveId);
            }

            @Override
            public void onSuccess(AwardRanking award) {
                super.onSuccess(award);
                if (award == null) {
                    return;
                }
                mAwardRanking = award;
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Fills the own row from the last mAwardRanking and sets the panel height to 1.6 times the
     * screen width, 1728 px on a 1080 px screen. It then slides the panel in and reloads the
     * ranking. For level 0 it also reloads the own entry, which shows on the next opening because
     * initRanking has already run.
     */
    private void showRankingAnimation() {

        initRanking();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlRanking.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels * 1.6);
        mLlRanking.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter_anim);
        mLlRanking.startAnimation(animation);
        getAwardRanking();
        if (myLevel == 0) {
            getMyAward();
        }
    }

    /**
     * Reuses one details dialog, filled again with each product and the room id, so mRoomDetails
     * must be loaded. Both the buy and the details action mute the stream; onResume unmutes it
     * when the user returns.
     */
    private void showPopProductDetails(GoodsData goodsData) {
        if (mDialogProductDetails == null) {
            mDialogProductDetails = new DialogProductDetails(activity);
        }
        mDialogProductDetails.show();
        mDialogProductDetails.setData(goodsData, mRoomDetails.id);
        mDialogProductDetails.setOnProductDetailsListener(new DialogProductDetails.OnProductDetailsListener() {
            @Override
            public void buyNowProduct() {
                setLiveMute();
            }

            @Override
            public void productDetails() {
                initMiniVideoView();
                setLiveMute();
            }
        });
    }

    /**
     * Builds a new bottom dialog each time, showing the anchor's avatar, name, the displayed
     * audience count and the intro HTML. A script appended to the intro makes every img fill the
     * width with auto height, so wide images fit the WebView. The dialog is 1.6 times the screen
     * width tall. It reads mRoomDetails, so room details must be loaded.
     */
    private void showAnchor() {

        Dialog anchorDialog = new Dialog(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_anchor, null);
        anchorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        anchorDialog.setContentView(view);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        CircleImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        TextView tvName = view.findViewById(R.id.tvAnchorName);
        TextView tvWatch = view.findViewById(R.id.tvAnchorWatch);
        WebView wvIntro = (NestedScrollWebView) view.findViewById(R.id.wvLive);
        Drawable placeholder = getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(ivAvatar, activity, mRoomDetails.bizUserAvatar, placeholder);
        tvName.setText(mRoomDetails.bizUserName);
        tvWatch.setText(mCurrentAudienceCount + "人观看");
        String mBase = mRoomDetails.intro;
        StringBuffer buffer = new StringBuffer();
        buffer.append(mBase);
        buffer.append("<script type=\"text/javascript\">");
        buffer.append(
                "var imgs = document.getElementsByTagName('img');" +                            // 找到img标签
                        "for(var i = 0; i<imgs.length; i++){" +
                        "imgs[i].style.width = '100%';" +                               // 重置img标签的width
                        "imgs[i].style.height = 'auto';" +                                // 重置img标签的height
                        "}");
        buffer.append("</script>");
        wvIntro.loadDataWithBaseURL(null, buffer.toString(), "text/html", "UTF-8", null);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anchorDialog.dismiss();
            }
        });
        Window dialogWindow = anchorDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent))); //隐藏背景色
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnimation);//添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = (int) (getResources().getDisplayMetrics().widthPixels * 1.6);
        lp.height = height;
        dialogWindow.setAttributes(lp);
        anchorDialog.show();
    }

    /**
     * The dialog is built once over giftList and refreshed on every show. Its callbacks open
     * recharge for a result, offer recharge on low balance, queue the user's own gift animation,
     * send the reward to the server and send an emoji to the chat.
     */
    public void showRewardDialog() {
        if (mDialogReward == null) {
            mDialogReward = new DialogReward(activity, giftList);
        }
        mDialogReward.show();
        mDialogReward.refreshDataSetChanged();
        mDialogReward.setOnRewardGiftListener(new DialogReward.OnRewardGiftListener() {
            @Override
            public void chargeForResult() {
                startActivityForResult(Skeleton.component().dsNavigator().gotoCharge(), REQUEST_CHARGE);
            }

            @Override
            public void chargeLackBalance() {
                showChargeDialog();
            }

            @Override
            public void giftAnimationManager(AnimMessage message) {
                if (giftMyselfAnimationManager != null) {
                    giftMyselfAnimationManager.addAnimalMessage(message);
                }
            }

            @Override
            public void rewardLiveGift(boolean isScore, int id, int count, int fuYuanBi) {
                rewardLive(isScore, id, count, fuYuanBi);
            }

            @Override
            public void sendEmoJi(String emoJi) {
                sendEmoji(emoJi);
            }
        });
    }

    /**
     * Confirming opens the recharge screen with plain startActivity, so only the chargeForResult
     * path returns through onActivityResult.
     */
    private void showChargeDialog() {
        CommonDialogUtils.showCommonDialog(activity, "余额不足", "您的余额不足，充值才能继续送礼，是否去充值？",
                "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        startActivity(Skeleton.component().dsNavigator().gotoCharge());
                    }

                    @Override
                    public void clickNegative() {
                    }
                });
    }

    /**
     * One commodity dialog per activity, bound to liveId. It reloads its data on every show, and a
     * picked item is routed through goodTypeJump.
     */
    private void showPopCommodity() {
        if (mDialogCommodity == null) {
            mDialogCommodity = new DialogCommodity(activity, getSupportFragmentManager(), liveId);
        }
        mDialogCommodity.show();
        mDialogCommodity.requestData();
        mDialogCommodity.setOnItemCommodityListener(new DialogCommodity.OnCommodityListener() {
            @Override
            public void commodityGoodTypeJump(LiveGoods liveGoods, long id, Map<String, String> applets) {
                goodTypeJump(liveGoods, id, applets);
            }
        });
    }

    /**
     * Raw audience count from room details, adjusted by join and quit messages; setWatchCount
     * turns it into the displayed number.
     */
    private int watchCount;


    /**
     * Derives the displayed audience count. With a positive baseCount it is watchCount +
     * baseCount. Otherwise the raw count is scaled in tiers: up to 10 unchanged, 11–30 as ×19 +
     * 200 (20 gives 580), 31–50 as ×19 + 400, and 51–100 as ×19 + 600. Counts of 101–200 use ×19 +
     * 800, 201–1500 use ×3 + 4600 (300 gives 5500), and anything above adds 9100.
     */
    private void setWatchCount(int watchCount) {
        if (baseCount > 0) {
            mCurrentAudienceCount = watchCount + baseCount;
            tvUserCount.setText(mCurrentAudienceCount + "人观看");
        } else {
            if (watchCount <= 10) {
                mCurrentAudienceCount = watchCount;
                tvUserCount.setText(mCurrentAudienceCount + "人观看");
            } else if (watchCount > 10 && watchCount <= 30) {
                mCurrentAudienceCount = watchCount * 19 + 200;
                tvUserCount.setText(mCurrentAudienceCount + "人观看");
            } else if (watchCount > 30 && watchCount <= 50) {
                mCurrentAudienceCount = watchCount * 19 + 400;
                tvUserCount.setText(mCurrentAudienceCount + "人观看");
            } else if (watchCount > 50 && watchCount <= 100) {
                mCurrentAudienceCount = watchCount * 19 + 600;
                tvUserCount.setText(mCurrentAudienceCount + "人观看");
            } else if (watchCount > 100 && watchCount <= 200) {
                mCurrentAudienceCount = watchCount * 19 + 800;
                tvUserCount.setText(mCurrentAudienceCount + "人观看");
            }  else if (watchCount > 200 && watchCount <= 1500) {
                mCurrentAudienceCount = watchCount * 3 + 4600;
                tvUserCount.setText(mCurrentAudienceCount + "人观看");
            }  else {
                mCurrentAudienceCount = watchCount + 9100;
                tvUserCount.setText(mCurrentAudienceCount + "人观看");
            }
        }


    }


    /**
     * Applies room details. It sets the remind button from subscribe, where null leaves the button
     * as laid out, and starts IM setup through getUserSign1. It fills the anchor info, purchase
     * flags and chat area. Every status branch sets isGetStream to 1 and calls startPlay. Only
     * status 1 with isCanPull 1, or status 2 or 3, shows the loading view first.
     */
    private void setView(RoomDetails roomDetails) {

        if (roomDetails == null) {
            return;
        }
        mRoomDetails = roomDetails;
        if (roomDetails.subscribe != null) {
            if (roomDetails.subscribe == true) {
                isReminded = 1;
                tvRemindMe.setBackground(getResources().getDrawable(R.drawable.common_shape_live_notremind_20));
                tvRemindMe.setText("取消提醒");
            } else {
                isReminded = 0;
                tvRemindMe.setBackground(getResources().getDrawable(R.drawable.common_shape_live_remind_20));
                tvRemindMe.setText("开播提醒我");
            }
        }
        txImGroupId = roomDetails.imGroupId;
        getUserSign1(txImGroupId);

        // Status 0 or 1 hides the remind button and shows the not-live placeholder.
        if (roomDetails.status == 1 || roomDetails.status == 0) {
            tvRemindMe.setVisibility(View.GONE);
            llNot.setVisibility(View.VISIBLE);
        }

        status = roomDetails.status;
        Skeleton.component().appNavigator().loadUrlToImageView(ivNot, activity, roomDetails.cover, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_default_avatar, null));
        tvAnchor.setText(roomDetails.bizUserName);
        Drawable placeholder = getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(ivAnchorAvatar, activity, roomDetails.bizUserAvatar, placeholder);
        mCoverUrl = roomDetails.cover;
        isBuy = roomDetails.isBuy;
        isFree = roomDetails.isFree;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = (int) AndroidUtils.dp2px(activity, 0f);
        mListViewMsg2.setVisibility(View.VISIBLE);
        rl_inputdlg_view.setVisibility(View.VISIBLE);

        if (mRoomDetails.status == 1 && mRoomDetails.isCanPull == 1) {
            isGetStream = 1;
            mViewLoading.showLoading();
            startPlay();
        } else if (mRoomDetails.status == 2 || mRoomDetails.status == 3) {
            isGetStream = 1;
            mViewLoading.showLoading();
            startPlay();
        } else {
            isGetStream = 1;
            startPlay();
        }

        //人气判断
        baseCount = mRoomDetails.baseLearnTime;
        watchCount = mRoomDetails.watchCount;
        setWatchCount(watchCount);
        // The poster download starts last; toShare waits until it has produced shareBitmap.
        stringToBitmap(roomDetails.posterUrl);
    }

    private String lastPacketId;

    /**
     * Toggles the remind subscription. The button changes at once, before remindLive reports back.
     * When turning it on with notifications disabled, a prompt to open the app's settings appears
     * only the first time, because SettingsManager remembers that it was shown.
     */
    private void remindMe() {
        if (isReminded == 0) {
            if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
                if (!SettingsManager.getHasNotify()) {
                    SettingsManager.saveHasNotify(true);
                    CommonDialogUtils.showNotiDialog(activity, "", "", "", "", new CommonDialogUtils.OnDialogListener() {
                        @Override
                        public void clickPositive() {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplication().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);

                        }

                        @Override
                        public void clickNegative() {
                        }
                    });
                }
            }
            isReminded = 1;
            tvRemindMe.setBackground(getResources().getDrawable(R.drawable.common_shape_live_notremind_20));
            tvRemindMe.setText("取消提醒");
            remindLive(true);
        } else {
            isReminded = 0;
            remindLive(false);
            tvRemindMe.setBackground(getResources().getDrawable(R.drawable.common_shape_live_remind_20));
            tvRemindMe.setText("开播提醒我");
        }
    }

    /**
     * Saves the subscription for this room. The toast naming the new state shows only after the
     * server call succeeds.
     */
    private void remindLive(final boolean isRemind) {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return TCModel.model().saveId(liveId, isRemind);
            }

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                if (isRemind) {
                    Toaster.show(activity, getString(R.string.appointment_reminder));
                } else {
                    Toaster.show(activity, getString(R.string.cancel_appointment));
                }
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Needs the downloaded poster image; until it exists the user is asked to wait. Room details
     * are fetched again, so the poster shows the current status and hot count.
     */
    private void toShare() {
        if (shareBitmap == null) {
            Toaster.show(this, "海报加载中，请稍等！");
            return;
        }
        new ProgressDialogTask<Void, Void, RoomDetails>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "");
            }

            @Override
            public RoomDetails doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return TCModel.model().getRoomDetails(liveId);
            }

            @Override
            public void onSuccess(RoomDetails roomDetails) {
                super.onSuccess(roomDetails);
                if (roomDetails == null) {
                    return;
                }
                showShareQrPoster(roomDetails);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Downloads the poster on a new thread and hands the decoded Bitmap to the UI thread as
     * shareBitmap; IO failures are only printed. Meanwhile the calling thread builds the share
     * link with the invite code twice and the current time, plus a 50dp QR code of it. An empty
     * poster path skips both steps.
     */
    private void stringToBitmap(String poster) {
        if (TextUtils.isEmpty(poster)) {
            return;
        }
        String completePosterUrl = Skeleton.component().appNavigator().getCompleteImageUrl(poster);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Retrieve the url resource that we want to download
                    URL url = new URL(completePosterUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    // Starts the query
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(input);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LiveVerticalScreenActivity.this.shareBitmap = bitmap;
                        }
                    });
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }).start();
        url = Skeleton.component().appNavigator().getAppH5Url() + "/courseLive?id=" + liveId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode + "&shareTime=" + System.currentTimeMillis();
        bitmapQr = QRCodeUtil.createQRImage(url, (int) AndroidUtils.dp2px(activity, 50f), (int) AndroidUtils.dp2px(activity, 50f), null, null);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, named by the current time in milliseconds, into the
     * public Pictures directory, creating the directory if needed. It then broadcasts a media scan
     * for the file. The broadcast sits in finally, so it is sent even when writing failed.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File appDir = new File(picturesDir, "");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 通知图库扫描新图片
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(new File(file.getPath()))));
        }
    }

    /**
     * Fills the poster layout, snapshots rlParent into posterBitmap and shows the share dialog.
     * Status 1 shows "not live", status 2 shows "live" with the hot count, and other statuses hide
     * both labels. If no QR code exists yet, another shareTime is appended and a 70dp code is
     * built. The dialog is created only once, so it keeps its first poster snapshot and room
     * details.
     */
    private void showShareQrPoster(RoomDetails roomDetails) {
        tvUserName.setText(Skeleton.component().appNavigator().getAppName() + "直播");
        if (roomDetails.status == 1) {
            tvLive.setVisibility(View.VISIBLE);
            tvLive.setText("未开播");
            tvLiveWatch.setVisibility(View.GONE);
        } else if (roomDetails.status == 2) {
            tvLiveWatch.setVisibility(View.VISIBLE);
            tvLive.setVisibility(View.VISIBLE);
            tvLive.setText("直播中");
            tvLiveWatch.setText("热度：" + roomDetails.hotCount + "人观看");
        } else {
            tvLive.setVisibility(View.GONE);
            tvLiveWatch.setVisibility(View.GONE);
        }
        ivUserAvatar.setRectRadius(10);
        Drawable placeholder = getResources().getDrawable(R.drawable.ic_default_single2);
        Skeleton.component().appNavigator().loadUrlToImageView(ivPosterAvatar, activity, roomDetails.bizUserAvatar, placeholder);
        ivPosterShare.setImageBitmap(shareBitmap);

        if (bitmapQr == null) {
            url = url + "&shareTime=" + System.currentTimeMillis();
            bitmapQr = QRCodeUtil.createQRImage(url, (int) AndroidUtils.dp2px(activity, 70f), (int) AndroidUtils.dp2px(activity, 70f), null, null);
        }
        pictureQrCode.setImageBitmap(bitmapQr);
        posterBitmap = ScreenShotsUtils.getRelativeLayoutBitmap(rlParent);
        if (posterBitmap == null) {
            Toaster.show(activity, "正在努力加载，请稍等！");
            return;
        }
        if (mDialogSharePoster == null) {
            mDialogSharePoster = new DialogSharePoster(activity, posterBitmap, roomDetails, liveId);
        }
        mDialogSharePoster.show();
    }


    /**
     * Back leaves through stopPlay. Share accepts at most one tap per two seconds. With t1 at
     * 10000 ms, a tap at 11500 is refused and leaves t1 unchanged, while a tap at 12100 is
     * accepted and becomes the new t1. The first tap also records that the user has shared.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            stopPlay();
        } else if (id == R.id.ivShare) {
            if (t1 == 0) {
                SettingsManager.saveHadShare(true);
                toShare();
                t1 = System.currentTimeMillis();
            } else {
                long t2 = 0;
                t2 = System.currentTimeMillis();
                System.out.println("两次单击间隔时间：" + (t2 - t1));
                if (t2 - t1 > 2 * 1000) {
                    t1 = t2;
                    toShare();
                } else {
                    Toaster.show(this, "请勿频繁点击！");
                }

            }
        }
    }

    /**
     * Retry from the error view: hides the error, shows loading and rebuilds mLivePlayer through
     * initPlayListener.
     */
    private void rePlay() {
        hideError();
        mViewLoading.showLoading();
        initPlayListener();
        resetVideo();
    }

    // 打赏直播
    private void rewardLive(boolean type, int id, int count, int fuYuaBi) {
        Log.e("=========", "type:" + fuYuaBi + "giftNumCount:" + count);
        if (count == 0) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return TCModel.model().newReward(liveId, type ? 2 : 1, id, count);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Stores the full JSON of an outgoing message on the server for this room; sendMessage calls
     * it for cmd 9, 11, 50 and 51. Results and failures are ignored.
     */
    private void shangQiang(String msg) {
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return TCModel.model().setShang(liveId, msg);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Shows the text locally as a type 5 entry from "我" with a random id, then sends it to the
     * group as cmd 5. An avatar path without "http" is completed into a full URL.
     */
    private void sendDanmuMsg(String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "消息不能为空！", Toast.LENGTH_LONG).show();
        }
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我");
        entity.setContent(content);
        entity.setType(5);
        entity.setuserLevel(0);
        entity.setid((new Random().nextInt(Integer.MAX_VALUE)) + "");
        if (account.avatar != null && account.avatar.contains("http")) {
            entity.setHeadPic(account.avatar);
        } else {
            entity.setHeadPic(Skeleton.component().appNavigator().getCompleteImageUrl(account.avatar));
        }

        notifyMsg(entity);
        CustomMessage customMessage = TIMCustomMessageMaker.getCustomMessage(5, content);
        sendMessage(customMessage);
    }


    /**
     * Works like sendDanmuMsg, but the local entry carries the account's nickname, imId, level and
     * fate level. An empty emoji or a missing account sends nothing.
     */
    private void sendEmoji(String emoji) {
        if (TextUtils.isEmpty(emoji)) return;
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(account.nickName);
        entity.setimId(account.imId + "");
        entity.setContent(emoji);
        entity.setuserLevel(myLevel);
        entity.setFateLevel(account.fateLevel);
        entity.setid(new Random().nextInt(Integer.MAX_VALUE) + "");
        entity.setHeadPic(Skeleton.component().appNavigator().getCompleteImageUrl(account.avatar));
        entity.setType(5);
        notifyMsg(entity);
        CustomMessage customMessage = TIMCustomMessageMaker.getCustomMessage(5, emoji);
        sendMessage(customMessage);
    }

    /**
     * Only RESULT_OK results are handled. REQUEST_CHARGE refreshes the reward dialog's account.
     * Request 125 re-runs initView and getUserLevel, which repeats the detail, IM and playback
     * chain.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // 充值
            case REQUEST_CHARGE:
                if (mDialogReward != null) mDialogReward.updateAccount();
                break;
            case 125:
                initView();
                getUserLevel();
                break;
        }
    }


    /**
     * Reloads the cached account and unmutes the stream, undoing the mute applied before the
     * product, video, teacher or call screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
        setLiveUnMute();
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }


    /**
     * Tears down in this order: stop hearing the group, hang up and detach the call listener, drop
     * pending chat posts, and unregister from the bus. Then it releases both gift queues, stops
     * the call timer and its thread, stops the player and cancels the Timer. stopPlay here also
     * sends the quit message and calls finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (msgListener != null) V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener); // a room left hears its group no more
        if (mITRTCAudioCall != null) {
            mITRTCAudioCall.hangup();
            mITRTCAudioCall.removeListener(mTRTCAudioCallListener);
        }
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        TCModel.uiBus().unregister(this);
        if (lpAnimationManager != null) lpAnimationManager.release();
        if (giftMyselfAnimationManager != null) giftMyselfAnimationManager.release();
        stopTimeCount();
        if (mTimeHandlerThread != null) {
            mTimeHandlerThread.quit();
        }
        stopPlay();
        removeRun();
    }


    /**
     * Removes the first chat entry with an exactly matching id. Breaking right after the removal
     * keeps the for-each iterator from throwing ConcurrentModificationException.
     */
    public void delete(String id) {

        for (TCChatEntity entity : mArrayListChatEntity2) {
            if (entity.getid().equals(id)) {
                mArrayListChatEntity2.remove(entity);
                break;
            }
        }
        mChatMsgListAdapter2.notifyDataSetChanged();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handles cmd 1 text. Messages from the listed sender ids go through handleTextMsg3 as type 10
     * entries; all others become plain type 0 entries.
     */
    public void handleTextMsg(String id, String name, String content) {
        TCChatEntity entity = new TCChatEntity();
        if (id.equals("164346710603333632") || id.equals("55317226282291200") || id.equals("138680059849609216") || id.equals("138680059849609216")) {
            handleTextMsg3(name, content);
        } else {
            entity.setSenderName(name);
            entity.setContent(content);
            entity.setType(0);
            notifyMsg(entity);
        }
    }

    public void handleTextMsg3(String name, String content) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(name);
        entity.setContent(content);
        entity.setType(10);
        notifyMsg(entity);
    }

    /**
     * Appends on the main thread and caps the list. Once it holds more than 100 entries, the
     * oldest are dropped down to 90 before the new one is added, so 101 entries become 91.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity2.size() > 100) {
                    while (mArrayListChatEntity2.size() > 90) {
                        mArrayListChatEntity2.remove(0);
                    }
                }
                mArrayListChatEntity2.add(entity);
                mChatMsgListAdapter2.notifyDataSetChanged();
            }
        });
    }

    private void notifyMsgMic(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * The comment dialog is created once, with the level at that moment. The callback trims the
     * text, and only non-empty text is passed to sendDanmuMsg.
     */
    private void showTextDialog() {
        if (dialog == null) {
            dialog = new CommentDialogLive(myLevel, this);
        }
        dialog.setCallBack(new CommentDialogLive.PressSendCallBack() {
            @Override
            public void sendBack(String type, int levelType, String word, String theLv, String isAnchor) {
                String content = type.trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(LiveVerticalScreenActivity.this, "消息不能为空！", Toast.LENGTH_LONG).show();
                } else {
                    sendDanmuMsg(content);
                }
            }

            @Override
            public void emptyBack() {
                Toaster.show(LiveVerticalScreenActivity.this, "评论点什么吧");
            }
        });
        dialog.show();
    }

    /**
     * Handles cmd 8 as a type 5 entry keyed by extraId, so later delete messages can find it.
     */
    public void handleManageMsgShang(String name, String head, String content, String id) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(name);
        entity.setHeadPic(head);
        entity.setContent(content);
        entity.setType(5);
        entity.setid(id);
        notifyMsg(entity);
    }

    /**
     * Handles cmd 9 like cmd 8, but the level is forced to 0.
     */
    public void handleManageMsg(String name, String head, String content, String id) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(name);
        entity.setHeadPic(head);
        entity.setid(id);
        entity.setContent(content);
        entity.setType(5);
        entity.setuserLevel(0);
        notifyMsg(entity);
    }

    /**
     * Handles a cmd 11 picture post as a type 11 entry with empty text and the image path
     * completed into a URL; it carries this user's myLevel, not the sender's.
     */
    public void handleManagePic(String name, String head, String content, String id, String image) {
        TCChatEntity entity = new TCChatEntity();
        entity.setimg(Skeleton.component().appNavigator().getCompleteImageUrl(image));
        entity.setSenderName(name);
        entity.setuserLevel(myLevel);
        entity.setContent("");
        entity.setid(id);
        entity.setHeadPic(head);
        entity.setType(11);
        notifyMsg(entity);
    }

    /**
     * Handles cmd 5 chat from another viewer, keyed by extraId for later deletion and by the
     * sender id as imId.
     */
    public void handleDanmuMsg(String id, String name, String head, String content, String danmuId) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(name);
        entity.setHeadPic(head);
        entity.setimId(id);
        entity.setid(danmuId);
        entity.setContent(content);
        entity.setType(5);
        notifyMsg(entity);
    }

    /**
     * Handles cmd 12. It removes the first entry whose id matches after ".0" is removed from both
     * sides, so an id sent as "12.0" matches a stored "12" and the reverse.
     */
    public void handleManageDeleteWallMessage(String id) {
        TCChatEntity entity = new TCChatEntity();
        if (id.contains(".0")) {
            id = id.replace(".0", "");
        }
        entity.setid(id);
        for (int i = 0; i < mArrayListChatEntity2.size(); i++) {
            if (mArrayListChatEntity2.get(i).getid().contains(".0")) {
                if (mArrayListChatEntity2.get(i).getid().replace(".0", "").equals(id)) {
                    mArrayListChatEntity2.remove(i);
                    mChatMsgListAdapter2.notifyDataSetChanged();
                    break;
                }
            } else {
                if (mArrayListChatEntity2.get(i).getid().equals(id)) {
                    mArrayListChatEntity2.remove(i);
                    mChatMsgListAdapter2.notifyDataSetChanged();
                    break;
                }
            }

        }
    }

    /**
     * Handles cmd 10 with the same search, except only stored ids are stripped of ".0". The
     * incoming id must therefore already be plain, and MsgListener has already stripped extraId.
     */
    public void handleManageDelete(String id) {
        TCChatEntity entity = new TCChatEntity();
        entity.setid(id);
        for (int i = 0; i < mArrayListChatEntity2.size(); i++) {
            if (mArrayListChatEntity2.get(i).getid().contains(".0")) {
                if (mArrayListChatEntity2.get(i).getid().replace(".0", "").equals(id)) {
                    mArrayListChatEntity2.remove(i);
                    mChatMsgListAdapter2.notifyDataSetChanged();
                    break;
                }
            } else {
                if (mArrayListChatEntity2.get(i).getid().equals(id)) {
                    mArrayListChatEntity2.remove(i);
                    mChatMsgListAdapter2.notifyDataSetChanged();
                    break;
                }
            }

        }
    }

    /**
     * Handles a cmd 4 like notice as a type 3 entry.
     */
    public void handlePraiseMsg(String hostName) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        entity.setContent(hostName + "点赞了直播间");
        entity.setType(3);
        notifyMsg(entity);
    }

    /**
     * Handles cmd 13 by queueing one gift animation per unit, each with count 1. num arrives as a
     * float string, so "3.0" gives three animations. giftGoldNum must parse as a float.
     */
    public void handleRewardMsg(String senderName, String headPic, String giftGoldNum, String urlPic, String giftName, String num) {
        int number = Integer.parseInt(num.replace(".0", ""));
        for (int i = 0; i < number; i++) {
            if (lpAnimationManager != null) {
                AnimMessage message = new AnimMessage(senderName, headPic, 1, "红包", Float.parseFloat(giftGoldNum), urlPic, giftName);
                lpAnimationManager.addAnimalMessage(message);
            }
        }
    }

    /**
     * Handles a cmd 3 quit by lowering the raw count, never below 0, and deriving the displayed
     * number again.
     */
    public void handleAudienceQuitMsg() {
        if (watchCount > 0) {
            watchCount = watchCount - 1;
        }
        setWatchCount(watchCount);
    }

    /**
     * Handles a cmd 2 join by raising the raw count and showing a type 1 entry.
     */
    public void handleAudienceJoinMsg(String hostName, String headPic) {
        watchCount = watchCount + 1;
        setWatchCount(watchCount);
        TCChatEntity entity = new TCChatEntity();
        entity.setContent("进入了直播间");
        entity.setHeadPic(headPic);
        entity.setSenderName(hostName);
        entity.setType(1);
        notifyMsg(entity);
    }


    public void showError() {
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        mErrorView.setVisibility(View.GONE);
    }

    /**
     * Shows the not-live placeholder. While the rotation field is landscape, the top bar and video
     * height are reset to the portrait sizes of 48dp and 228dp, and the field returns to portrait.
     */
    public void showNotView() {
        if (status == 1) {
            tvRemindMe.setVisibility(View.GONE);
        } else {
            tvRemindMe.setVisibility(View.GONE);
        }
        if (mCurrentRenderRotation == TXLiveConstants.RENDER_ROTATION_LANDSCAPE) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTXCloudVideoView.getLayoutParams();

            getWindowManager().getDefaultDisplay();
            rlTop.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
            topParams.height = (int) AndroidUtils.dp2px(activity, 48f);
            rlTop.setLayoutParams(topParams);
            params.height = (int) (AndroidUtils.dp2px(activity, 228f));
            mTXCloudVideoView.setLayoutParams(params);
            mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        }
        if (llNot != null) {
            llNot.setVisibility(View.VISIBLE);
        }
    }

    public void hideNotView() {
        tvRemindMe.setVisibility(View.GONE);
        if (llNot != null) {
            llNot.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the room's play URLs with type 3. It starts the player on the second URL when at
     * least two come back, otherwise on the first; an empty list leaves playback off. A failure
     * shows the not-live placeholder.
     */
    private void startPlay() {
        new ProgressDialogTask<Void, Void, List<PlayUrl>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                showNotView();
                super.onException(exception);


            }

            @Override
            public List<PlayUrl> doTask(Void... params) throws Exception {
                return TCModel.model().getPlayUrl(liveId, 3);
            }

            @Override
            public void onSuccess(List<PlayUrl> list) {
                super.onSuccess(list);
                if (list != null && list.size() > 0) {
                    mPlayUrl = list.get(0).url;
                    if (list.size() >= 2) {
                        mPlayUrl = list.get(1).url;
                    }
                    mLivePlayer.startPlay(mPlayUrl, MLVBLiveRoomImpl.getPlayType(mPlayUrl));
                    mPlaying = true;
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Leaves the room: mutes and stops the player, announces the exit to the group with cmd 3,
     * then finishes the activity.
     */
    private void stopPlay() {
        if (mLivePlayer != null) {
            mLivePlayer.setMute(true);
            mLivePlayer.stopPlay(true);
        }
        mPlaying = false;
        sendMessage(TIMCustomMessageMaker.getCustomMessage(3));
        finish();
    }

    /**
     * Stops the stream but keeps the activity open, showing the placeholder instead; used when the
     * user has no access to the room.
     */
    private void stopPlay2() {
        if (mLivePlayer != null) {
            mLivePlayer.setMute(true);
            mLivePlayer.stopPlay(true);
        }
        llNot.setVisibility(View.VISIBLE);
    }



    /**
     * Rotation that showNotView checks before resetting the layout; it starts as portrait.
     */
    private int mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;


    /**
     * For request 100, any denied permission returns early and a full grant just breaks, so
     * neither path takes further action here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                break;
            }
        }
    }


    /**
     * Handles cmd 17 for non-zero levels. It packs the call fields into an entity, storing
     * isStudent as the id and isAgree as the content, and passes it to notifyMsgMic.
     */
    public void handleCallMsg(final String imId, String sendName, String head, String isAgree, String isStudent) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(sendName);
        entity.setHeadPic(head);
        entity.setimId(imId);
        entity.setid(isStudent);
        entity.setContent(isAgree);
        entity.setType(5);
        notifyMsgMic(entity);
    }

    /**
     * Calls the given user and switches to call mode: the stream is muted and the call timer
     * starts.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void C2CCall(String id) {
        if (mITRTCAudioCall != null) {
            mITRTCAudioCall.call(id);
        }
        callViewShowHide();
    }

    /**
     * Invoked by the invitation listener; applies the same muting and timer as an outgoing call.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void acceptCall() {
        if (mITRTCAudioCall != null) {
            mITRTCAudioCall.accept();
        }
        callViewShowHide();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void callViewShowHide() {
        setLiveMute();
        showTimeCount();
    }

    private void resetVideo() {
    }

    /**
     * Sends without a completion callback.
     */
    public void sendMessage(CustomMessage customMessage) {
        sendMessage(customMessage, null);
    }

    private void setLiveMute() {
        if (mLivePlayer != null) {
            mLivePlayer.setMute(true);
        }
    }

    private void setLiveUnMute() {
        if (mLivePlayer != null) {
            mLivePlayer.setMute(false);
        }
    }

    /**
     * Counts call seconds on the time thread. A call while a count is already running returns at
     * once, so only one tick chain exists. Each tick adds one and posts itself again after 1000
     * ms. mTimeHandler is created in initCall, so this must run after IM login.
     */
    private void showTimeCount() {
        if (mTimeRunnable != null) {
            return;
        }
        mTimeCount = 0;
        if (mTimeRunnable == null) {
            mTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    mTimeCount++;
                    mTimeHandler.postDelayed(mTimeRunnable, 1000);
                }
            };
        }
        mTimeHandler.postDelayed(mTimeRunnable, 1000);

    }

    /**
     * Removes the pending tick and clears the runnable, so the next showTimeCount starts again
     * from 0.
     */
    private void stopTimeCount() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
            mTimeRunnable = null;
        }
    }

    /**
     * Cancels the Timer created in initView.
     */
    public void removeRun() {
        mTimer.cancel();
    }

    /**
     * Wraps the payload in an ImCommonJson with cmd "CustomCmdMsg" and stamps myLevel as the
     * sender level, with cmd 8 always carrying "0". It serializes the result with Gson and sends
     * it as UTF-8 bytes to txImGroupId at normal priority, and the optional callback gets the
     * result. A null payload sends nothing. data.cmd must be an integer string, since it is parsed
     * afterwards to decide whether shangQiang also stores the message.
     */
    public void sendMessage(CustomMessage data, final TIMCustomMessageMaker.TIMSenderCallBack callBack) {
        if (data == null) {

            return;
        }
        ImCommonJson cmdJson = new ImCommonJson();
        cmdJson.cmd = "CustomCmdMsg";
        data.userLevel = myLevel + "";
        if ((String.valueOf(8)).equals(data.cmd)) {
            data.userLevel = "0";
        }
        cmdJson.data = data;
        Gson gson = new Gson();
        String customMsg = gson.toJson(cmdJson, new TypeToken<ImCommonJson<CustomMessage>>() {
        }.getType());
        byte[] b = null;
        try {
            b = customMsg.getBytes("UTF-8");
            V2TIMManager.getInstance().sendGroupCustomMessage(b, txImGroupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            if (callBack != null) {
                                callBack.onSuccess();
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            if (callBack != null) {
                                callBack.onError(code, desc);
                            }
                        }
                    }
            );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int cmd = Integer.parseInt(data.cmd);
        if (11 == cmd || 9 == cmd || 50 == cmd || 51 == cmd) {
            shangQiang(customMsg);
        }
    }

    /**
     * Callback from the input dialog. Empty text is ignored, and text over 160 UTF-8 bytes is
     * refused, which is about 53 Chinese characters at 3 bytes each. Accepted text shows locally
     * and goes out as cmd 5.
     */
    @Override
    public void onTextSend(String content, boolean tanmuOpen) {
        if (content.length() == 0) {
            return;
        }

        try {
            if (content.getBytes("utf8").length > 160) {
                Toast.makeText(this, getString(R.string.please_enter_content), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我");
        entity.setContent(content);
        entity.setType(5);
        notifyMsg(entity);
        CustomMessage customMessage = TIMCustomMessageMaker.getCustomMessage(5, content);
        sendMessage(customMessage);
    }

    /**
     * The back key leaves through stopPlay, so the group hears the exit.
     */
    @Override
    public void onBackPressed() {
        stopPlay();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * A logout event from the UI bus closes the room through stopPlay.
     */
    @Subscribe
    public void onEventMainThread(OnOutLogin event) {
        stopPlay();
    }

    /**
     * Only force-offline events of type 1 are acted on.
     */
    @Subscribe
    public void onEventIMOut(ForceOffline event) {
        if (event == null) {
            return;
        }
        if (event.type == 1) {
            onForceOffline();
        }
    }

    /**
     * Announces the exit, then stops and finishes through stopPlay, then opens the home and login
     * screens.
     */
    private void onForceOffline() {
        sendMessage(TIMCustomMessageMaker.getCustomMessage(3));
        stopPlay();
        startActivity(Skeleton.component().appNavigator().goHome());
        startActivity(Skeleton.component().dsNavigator().startLoginActivity(activity));
        finish();
    }

    /**
     * Opens the message screen for any IMMessage event, whatever its content.
     */
    @Override
    public void imMessageListener(IMMessage message) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());

    }

    /**
     * Announces cmd 45 to the room before checking the item, then routes by goods type. Type 20
     * loads product details, 30 mutes and opens the video player, 6 mutes and opens the teacher
     * intro, and 60 opens a mini program. Any other type shows the upgrade_judge string. FROM_LIVE
     * is isHadMiniView for videos and true for the intro.
     */
    private void goodTypeJump(LiveGoods liveGoods, long liveId, Map<String, String> applets) {
        CustomMessage customMessage = TIMCustomMessageMaker.getCustomMessage(45, "正在购买");
        sendMessage(customMessage);
        if (liveGoods == null) {
            return;
        }
        switch (liveGoods.type) {
            case 20:
                //商品
                productDetails(liveId);
                break;
            case 30:
                //视频
                initMiniVideoView();
                setLiveMute();
                Intent playerIntent = Skeleton.component().dsNavigator().goToAliyunPlayerSkin(activity, liveId);
                playerIntent.putExtra("FROM_LIVE", isHadMiniView);
                startActivity(playerIntent);
                break;
            case 6:
                //名师
                Intent greatIntroIntent = Skeleton.component().dsNavigator().gotoGreatIntro(liveId);
                initMiniVideoView();
                setLiveMute();
                greatIntroIntent.putExtra("FROM_LIVE", true);
                startActivity(greatIntroIntent);

                break;
            case 60:
                applets(applets);
                break;
            default:
                Toaster.show(Skeleton.app(), getResources().getString(R.string.upgrade_judge));
                break;
        }
    }

    /**
     * Finds the map entry whose key equals the saved offline name and passes that key and its
     * value to the mini-program payment call. With no match, both are passed as null. A null map
     * or an empty saved name does nothing.
     */
    private void applets(Map<String, String> map) {
        if (map != null) {
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            Map.Entry<String, String> entry;
            String appIdString = null;
            String pathString = null;
            String miniProgramName = SettingsManager.getOfflineName();
            if (TextUtils.isEmpty(miniProgramName)) {
                return;
            }
            while (iterator.hasNext()) {
                entry = iterator.next();
                if (miniProgramName.equals(entry.getKey())) {
                    appIdString = entry.getKey();
                    pathString = entry.getValue();
                    break;
                }
            }

            Skeleton.component().wxPayComponent().wxMiniProgramPay(activity, appIdString, pathString, new WxPayFacade.OnPayCallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onCancel() {
                    Log.e("=====", "onCancel");
                }

                @Override
                public void onFailure() {
                    Log.e("=====", "onFailure");
                }
            });
        }
    }

    private void initMiniVideoView() {
    }


    /**
     * Loads goods data for the id and opens the details dialog; a null result shows nothing and a
     * failure shows a network-error toast.
     */
    private void productDetails(long id) {
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "网络错误");
            }

            @Override
            public GoodsData doTask(Void... params) throws Exception {
                return TCModel.model().getGoodsDetail(id);
            }

            @Override
            public void onSuccess(GoodsData goodModuleData) {
                super.onSuccess(goodModuleData);
                if (goodModuleData == null) {
                    return;
                }
                showPopProductDetails(goodModuleData);
            }
        }.executeOnDefaultThreadPool();
    }

    /** The room's IM listener, added once the group is joined. */
    private MsgListener msgListener;

    /**
     * Receives every new IM message but keeps only custom messages from this room's group, and
     * ignores everything until room details are loaded. The payload is parsed as ImCommonJson, and
     * bad JSON is logged and dropped. A relative avatar becomes a full URL, ".0" is stripped from
     * extraId and a missing nickname is replaced by the sender id. The cmd, with "5.0" read as 5,
     * then picks the handler.
     */
    public class MsgListener extends V2TIMAdvancedMsgListener {
        private MsgListener() {
        }

        @Override
        public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
            super.onRecvNewMessage(v2TIMMessage);
            String groupID = v2TIMMessage.getGroupID();
            if (mRoomDetails == null) {
                return;
            }
            if (TextUtils.isEmpty(groupID)) {
                return;
            }
            String imGroupId = mRoomDetails.imGroupId;
            if (TextUtils.isEmpty(imGroupId)) {
                return;
            }
            if (!groupID.equals(imGroupId)) {
                return;
            }
            int elemType = v2TIMMessage.getElemType();
            if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
            ImCommonJson msg = null;
            try {
                msg = new Gson().fromJson(new String(customElem.getData()), ImCommonJson.class);
                Log.e(TAG, new String(customElem.getData()));

            } catch (Exception e) {
                Log.e(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }
            if (msg == null) {
                return;
            }
            CustomMessage data = msg.data;
            if (data == null) {
                return;
            }
            String nickname = data.nickName;
            String id = v2TIMMessage.getSender();
            String head = data.headPic;
            String cmd = data.cmd;
            String content = data.msg;
            String image = data.image;
            String extraId = data.extraId;
            int userLevel = Integer.parseInt(data.userLevel);
            String price = data.amount;
            String img = data.img;
            String useId = data.imId;
            String giftName = data.gift;
            String giftNum = data.title;
            String num = data.number;
            String contentUrl = data.jsonStr;

            if (!TextUtils.isEmpty(head) && !head.contains("http")) {
                head = Skeleton.component().appNavigator().getCompleteImageUrl(head);
            }
            if (!TextUtils.isEmpty(extraId) && extraId.contains(".0")) {
                extraId = extraId.replace(".0", "");
            }
            //处理用户昵称
            if (TextUtils.isEmpty(nickname)) {
                nickname = id;
            }
            String cmdText = cmd + "";
            int cmdId;
            if (cmdText.equals("5.0")) {
                cmdId = 5;
            } else {
                cmdId = Integer.valueOf(cmd);
            }
            switch (cmdId) {
                case 1:
                    handleTextMsg(id, nickname, content);
                    break;
                case 2:
                    handleAudienceJoinMsg(nickname, head);
                    break;
                case 3:
                    handleAudienceQuitMsg();
                    break;
                case 4:
                    handlePraiseMsg(nickname);
                    break;
                case 5:
                    handleDanmuMsg(id, nickname, head, content, extraId);
                    break;
                case 6:
                    handleHongBaoMsg(content);
                    break;
                case 8:
                    handleManageMsgShang(nickname, head, content, extraId);
                    break;
                case 9:
                    handleManageMsg(nickname, head, content, extraId);
                    break;
                case 10:
                    handleManageDelete(extraId);
                    break;
                case 11:
                    handleManagePic(nickname, head, content, extraId, image);
                    break;
                case 12:
                    handleManageDeleteWallMessage(extraId);
                    break;
                case 13:
                    // The user's own gifts are skipped here because the reward dialog already
                    // queued them on giftMyselfAnimationManager. The image URL arrives with
                    // escaped colons and slashes, which are restored before use.
                    if ((account.imId + "").equals(useId)) {
                        return;
                    }
                    img = img.replaceAll("%3A", ":").replaceAll("%2F", "/");
                    handleRewardMsg(nickname, head, price, img, giftNum, num);
                    break;
                case 14:
                    // A push start makes the room check access again and start or stop playback.
                    getLiveDetailWhenStartPush(liveId);
                    break;
                case 15:
                    if (myLevel != 0) {
                        return;
                    }
                    break;
                case 16:
                    if (myLevel != 0) {
                        return;
                    }
                    break;
                case 17:
                    // Call messages are handled only for non-zero levels.
                    if (myLevel == 0) {
                        return;
                    }
                    handleCallMsg(id, nickname, head, content, extraId);
                    break;
                case 18:
                    // Both outcomes of an invitation are shown only to the user whose imId equals
                    // extraId.
                    if (extraId.equals(String.valueOf(account.imId))) {
                        Toaster.show(activity, getString(R.string.anchor_receives_invitation));
                    }
                    break;
                case 19:
                    if (extraId.equals(String.valueOf(account.imId))) {
                        Toaster.show(activity, "主播拒绝了您的连麦邀请");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
