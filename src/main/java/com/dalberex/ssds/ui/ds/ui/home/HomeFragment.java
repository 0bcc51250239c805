/*
 * Drives the home screen. After the layout is inflated, onViewCreated finds every view, routes
 * their clicks to onClick, registers an unread-count broadcast receiver and a UI-bus subscription,
 * and then starts many independent background requests. Each request is a ProgressDialogTask:
 * doTask runs off the main thread, and onSuccess or onException then fills or hides one section,
 * so sections appear in whatever order the responses arrive. Fields such as account, singleList,
 * configItems, advertiseList, offlineCourse, signCode and windowsList carry results from those
 * callbacks to later click handlers and dialogs. Pull-to-refresh and onResume rerun subsets of the
 * same loaders, a Timer reloads the order marquee every five minutes, and onDestroy undoes the
 * receiver, bus and timer registrations made at start.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.bc.ymwh.main.view.CalendarFortuneLayout;
import com.bumptech.glide.Glide;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.util.Texts;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.CustomViewPager;
import com.dalberex.ssds.common.widget.GradientTextView;
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout;
import com.dalberex.ssds.common.widget.statebar.Eyes;
import com.dalberex.ssds.common.widget.statebar.StatusBarUtils;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.ConfigSubItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.BaiWenMessage;
import com.dalberex.ssds.skeleton.event.MainTab;
import com.dalberex.ssds.skeleton.event.UpdateBottomMainTab;
import com.dalberex.ssds.skeleton.event.UpdateNewMessageChangedEvent;
import com.dalberex.ssds.skeleton.image_cache.ImageCache;
import com.dalberex.ssds.skeleton.image_cache.ImageCacheUtil;
import com.dalberex.ssds.skeleton.model.Back;
import com.dalberex.ssds.skeleton.model.FlashQuestion;
import com.dalberex.ssds.skeleton.model.HomeJingGang;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.ServiceZone;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.AccountInfo;
import com.dalberex.ssds.ui.ds.data.model.ActivityWindows;
import com.dalberex.ssds.ui.ds.data.model.Birthday;
import com.dalberex.ssds.ui.ds.data.model.Detail;
import com.dalberex.ssds.ui.ds.data.model.EntryAppAdvertise;
import com.dalberex.ssds.ui.ds.data.model.HomeArticle;
import com.dalberex.ssds.ui.ds.data.model.HomeControl;
import com.dalberex.ssds.ui.ds.data.model.HomeCourseList;
import com.dalberex.ssds.ui.ds.data.model.HomeSingle;
import com.dalberex.ssds.ui.ds.data.model.OfflineCourse;
import com.dalberex.ssds.ui.ds.data.model.OfflineCourseSignMessage;
import com.dalberex.ssds.ui.ds.data.model.QrScenes;
import com.dalberex.ssds.ui.ds.data.model.ServiceLogInfo;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.data.model.ZeJiGoodType;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaiPanCalendarActivity;
import com.dalberex.ssds.ui.ds.ui.flash.FlashActivity;
import com.dalberex.ssds.ui.ds.ui.flash.HomeScFragment;
import com.dalberex.ssds.ui.ds.ui.flash.ServicePrefectureActivity;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;
import com.dalberex.ssds.ui.ds.ui.home.view.FortuneElementsView;
import com.dalberex.ssds.ui.ds.ui.message.HomeArticleFragment;
import com.dalberex.ssds.ui.ds.ui.message.MessageActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebMessageActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.dalberex.ssds.ui.ds.util.HomeCalendarUtil;
import com.dalberex.ssds.ui.ds.util.QRCodeUtil;
import com.dalberex.ssds.ui.ds.util.WrapContentHeightViewPager;
import com.dalberex.ssds.ui.ds.view.MarqueeView;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.LinePageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ViewLoader;
import com.youth.banner.transformer.DefaultTransformer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every view wired in initEvent, dispatching by view id in
 * onClick, and as the callback target of both FortuneElementsView instances through the
 * CalendarFortuneLayout listener methods todayReport and fillInfoClick.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, CalendarFortuneLayout.OnFortuneElementsListener {

    /**
     * Request code that fillInfoClick passes when it opens the birthday editor, so a returned
     * result can be told apart from the scan result that uses 257.
     */
    private static final int BIRTHDAY_REQUEST_CODE = 200;

    /**
     * Static, so it outlives any single fragment instance; this class never assigns it and only
     * dismisses it in onResume when it is non-null.
     */
    public static Dialog CommentDialog;

    private WrapContentHeightViewPager wrapViewPager;

    private AccountInfo accountInfo;

    private LinearLayout greatDescLayout;
    private HorizontalScrollView greatScrollView;
    //消息
    private LinearLayout newsLayout;


    /**
     * Created and registered in registerMessageReceiver; the non-null check in onDestroy relies on
     * it staying null when registration never ran.
     */
    private MessageCountReceiver messageReceiver;

    /**
     * Last accepted click times for the two scan buttons, kept apart so each button has its own
     * one-second debounce; 0 means the button has not been clicked yet.
     */
    private long lastCaptureClickTime = 0;
    private long lastCaptureClickTime2 = 0;

    /**
     * Cached login state, read again from AccountCache in onViewCreated, onResume, onPause,
     * onClick and several loaders, so its value is only as fresh as the last of those reads; null
     * means logged out.
     */
    private Account account;

    /**
     * Index of the page selected in homePager, written by the page listener and used by
     * loadAccountInfo to restore the same page after account data arrives.
     */
    private int currentPage = 0;
    private TabLayout tabLayout;
    private ViewPager midViewPager;

    /**
     * Parsed single-product configuration entries; null until loadSingleConfig finds cached JSON,
     * and openSingleProduct silently returns while it is still null.
     */
    private List<ConfigItem> configItems;

    /**
     * The message code that makes handler start the second pair of fade animations;
     * startAnimations sends it after its two-second sleep.
     */
    private static final int time = 101;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * message posted from the sleeping thread in startAnimations changes ani3 and ani4 on that
     * thread instead of the background thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == time) {
                // ani3 fades out while ani4 fades in, mirroring the first pair that
                // startAnimations started two seconds earlier.
                ani3.setAnimation(alphaHideAnim);
                ani3.startAnimation(alphaHideAnim);
                ani4.setAnimation(alphaShowAnim);
                ani4.startAnimation(alphaShowAnim);
            }
        }
    };
    private String channel;

    /**
     * Receives ticks from refreshTimer's background thread and runs loadOrderMessages on the
     * looper it was built on, because the view work in that method must not run on the Timer
     * thread.
     */
    private TimeHandler timeHandler;
    private TimerTask refreshTask;
    /**
     * Created together with the fragment; stopTimer cancels it and sets it to null, and startTimer
     * skips scheduling while it is null because a cancelled java.util.Timer cannot accept new
     * tasks.
     */
    private Timer refreshTimer = new Timer();

    /**
     * Filled by loadSingleProducts through addAll, which appends, and indexed by openSingleProduct
     * with the slot number of the tapped image (0 to 4).
     */
    private List<HomeSingle> singleList = new ArrayList<>();
    private LinearLayout greatLayout;
    private ImageView signImage, signImage2;
    private ImageView messageImage, messageImage2;
    private RelativeLayout findGreatLayout, quickTestLayout;
    private TextView moreNewsText;
    private ImageView singleProductPhone, singleProductWlys, singleProductWeChat, singleProductName, singleLicensePlate, moreSingleImage;
    private RelativeLayout calendarLayout;
    private ImageView headImage, topBackImage, headShortImage;
    private ImageView topBackImage2;
    private ImageView advertiseImage;
    private ImageView broadImage;
    private TextView countMessage, countMessage3;
    private TextView calendarChinese, calendarText, calendarAvoid, calendarSuitable;

    private CustomViewPager homePager;
    private TabLayout homeTypeTabs;

    private ImageView ani1, ani2, ani3, ani4;

    private Animation alphaShowAnim;
    private Animation alphaHideAnim;

    private VerticalSwipeRefreshLayout swipeRefresh;
    private NestedScrollView scrollView;
    private ImageView captureQrCode, captureQrCode2;

    private MarqueeView marqueeView;
    private RelativeLayout marqueeLayout, appToolbar;

    private ImageCache imageCache;
    private ImageCacheUtil imageCacheUtil;
    private Banner topBanner;

    /**
     * Holds the banner entries in the same order as the image URLs handed to topBanner, so the
     * click position reported by the banner indexes straight into this list.
     */
    private List<AdvertiseModel> advertiseList;

    private String dateString;

    private TextView signCountText, countQianDao2;

    //单品
    private RelativeLayout singleProductLayout;

    private LinearLayout mainProjectLayout;
    private ViewPager mainProjectPager;
    private LinePageIndicator indicatorLayout;

    /**
     * Read again at the start of each requestData run; together with network state it decides
     * whether the middle sections are shown and whether the order marquee is loaded.
     */
    private boolean hasPhonePermission;
    /**
     * Queue of pending popup windows from the entry request; showActivityWindow removes and shows
     * one entry from the front each time it runs.
     */
    private List<ActivityWindows> windowsList;
    /**
     * Latest code returned by signInCode; the polling request in refreshOfflineSign reads it when
     * that method runs, not when the new code arrives.
     */
    private String signCode;
    private ImageView offlineQrCodeImage;
    /**
     * Last vertical scroll offset of scrollView, written by the scroll listener in initEvent to
     * compute the toolbar fade.
     */
    private float scrollY;
    private RelativeLayout courseLayout;
    private LinearLayout moreCourseLayout, flashLayout;
    private RecyclerView courseRecyclerView;
    /**
     * The user's enrolled offline course, or null; set by getOfflineSignCourse and required by
     * refreshOfflineSign and showOfflineQrDialog, which both return early without it.
     */
    private OfflineCourse offlineCourse;
    /**
     * Drives automatic refresh of the class code while the code dialog is in use; set to null
     * whenever it is cancelled, so the next refresh builds a fresh timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last accepted click time on the offline code icon, used for a two-second debounce; 0 means
     * not clicked yet.
     */
    private long lastSignClickTime;
    private RelativeLayout flashQuestionLayout;
    private LinearLayout findLayout;
    /**
     * Dialog that shows the class code as text, QR code and barcode; refreshOfflineSign either
     * rebuilds it or updates its views in place.
     */
    private Dialog offlineQrDialog;
    /**
     * The two pages of homePager; both come from the inflated layout and are handed to
     * FortunePagerAdapter instead of being inflated per page.
     */
    private FortuneElementsView fortuneView;
    private FortuneElementsView elementsView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//扫码结果
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257) {
            // A cancelled scan can return without data, so a null intent ends the handling before
            // any extra is read.
            if (data == null) {
                return;
            }
            // The scanned text travels back in this extra; an empty or missing value means nothing
            // is sent to the server.
            String qrCode = data.getStringExtra("REQUEST_SIGN_CODE");
            if (!TextUtils.isEmpty(qrCode)) {
                submitServiceLog(qrCode);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The account and image cache must be loaded before initView, because initView calls
        // loadCachedBackground, which reads imageCacheUtil.
        account = AccountCache.getInstance().getAccount();
        imageCacheUtil = ImageCacheUtil.getInstance(Skeleton.app());
        imageCache = imageCacheUtil.getImageCacheFromLocal();
        dateString = DateTimeUtils.getDateTimeYYYYMMDD(TimeManager.getInstance().getServiceTime());
        // initView must run first, since every later step in this method uses the view fields it
        // assigns, and calling them earlier would hit null fields.
        initView(view);//找控件
        initEvent();
        registerMessageReceiver();
        initHomePager();

        // The banner gets its image loader and click listener before requestData starts
        // loadAdvertise, whose success handler hands the banner the image list.
        initBanner();
        hideHuaweiChannel();
        requestData();
        // Registers this fragment on the UI bus so the @Subscribe methods below receive events;
        // onDestroy unregisters it.
        DsModel.uiBus().register(this);
        loadSingleConfig();
        loadHomeControlConfig();
        // The timer fires at once and then every five minutes, so the marquee loads here in
        // addition to the call inside requestData.
        startTimer();
        loadGoodTypes();
    }

    private void startCaptureActivity() {
        // Request code 257 ties the scanner result back to onActivityResult.
        startActivityForResult(Skeleton.component().dsNavigator().gotoCapture(), 257);
    }

    private void registerMessageReceiver() {
        // Registered on the host activity rather than the fragment, which is why onDestroy
        // unregisters it through getActivity as well.
        messageReceiver = new MessageCountReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("IM_MESSAGE_ACTION");
        getActivity().registerReceiver(messageReceiver, filter);
    }

    private void initHomePager() {
        // Skipped when the fragment is not attached, because getResources below needs a host.
        if (!isAdded()) return;
        // A limit of 2 keeps both pages alive, so switching between them never destroys a
        // FortuneElementsView.
        homePager.setOffscreenPageLimit(2);
        homePager.setAdaptive(true);
        homePager.setAdapter(new FortunePagerAdapter());
        homeTypeTabs.addTab(homeTypeTabs.newTab());
        homeTypeTabs.addTab(homeTypeTabs.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter, so the two tabs added just above
        // are replaced and the tab texts have to be set after this call.
        homeTypeTabs.setupWithViewPager(homePager);
        // The adapter supplies no page titles, so the tab labels come only from these two string
        // resources.
        homeTypeTabs.getTabAt(0).setText(getResources().getString(R.string.fortune_report));
        homeTypeTabs.getTabAt(1).setText(getResources().getString(R.string.five_characters));

        homePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so loadAccountInfo can reselect the same page once account data returns.
                currentPage = position;
                // Sends a different analytics event for each page, one for page 0 and one for page
                // 1.
                MobclickAgent.onEvent(Skeleton.app(), position == 0 ? "home_yunshi" : "home_wuxing");
                if (position == 0) {
                    fortuneView.setPageSelected(null, position);
                } else {
                    elementsView.setPageSelected(null, position);
                }
                // Starts a new measure pass after the selected page has been updated, so the
                // pager's size follows the newly selected content.
                homePager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 刷新验证码
     */
    private void refreshOfflineSign(boolean isClick) {
        // Fetches a new class code for offlineCourse and keeps the code dialog current. With
        // isClick true the open dialog is dismissed and a new one is shown with the fresh code;
        // with false the views of the existing dialog are updated in place. A second task then
        // polls the server with signCode to learn whether the code has been used.
        if (offlineCourse == null) {
            return;
        }
        if (isClick) {
            // Dismissing first means a click never stacks a second dialog on top of the first; the
            // dismiss listener also cancels the countdown.
            if (offlineQrDialog != null) {
                offlineQrDialog.dismiss();
            }
        }

        new ProgressDialogTask<Void, Void, OfflineCourseSignMessage>(getFragmentManager(), null) {

            @Override
            public OfflineCourseSignMessage doTask(Void... voids) throws Exception {
                return DsModel.model().signInCode(offlineCourse.id);
            }

            @Override
            public void onSuccess(OfflineCourseSignMessage result) {
                super.onSuccess(result);
                // A null response leaves the current code, the timer and the dialog as they are.
                if (result == null) {
                    return;
                }
                if (countDownTimer == null) {
                    // Runs for 28 seconds with ticks that do nothing; onFinish calls
                    // refreshOfflineSign(false), so each expiry fetches a new code and starts the
                    // timer again, renewing the code every 28 seconds until the dialog is
                    // dismissed.
                    countDownTimer = new CountDownTimer(28000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            refreshOfflineSign(false);
                        }
                    };
                }
                // start() on an existing CountDownTimer restarts it from the full 28 seconds, so a
                // manual refresh also resets the countdown.
                countDownTimer.start();
                signCode = result.signCode;
                if (isClick) {

                    showOfflineQrDialog(signCode);
                } else {
                    // Non-click refreshes arrive from the countdown or the dialog's refresh
                    // button, so the dialog already exists and only its text, QR and barcode views
                    // are redrawn with the new code.
                    if (offlineQrDialog != null) {
                        TextView tvCourseNumber = offlineQrDialog.findViewById(R.id.tvCourseNumber);
                        ImageView ivBarCode = offlineQrDialog.findViewById(R.id.ivBarCode);
                        ImageView ivQrCode = offlineQrDialog.findViewById(R.id.ivQrCode);
                        tvCourseNumber.setText("上课码：" + signCode);
                        // The QR image is 100 dp square, converted to pixels for the current
                        // density before it is drawn.
                        Bitmap bitmap = QRCodeUtil.createQRImage(signCode, (int) AndroidUtils.dp2px(Skeleton.app(), 100), (int) AndroidUtils.dp2px(Skeleton.app(), 100), null, null);
                        ivQrCode.setImageBitmap(bitmap);
                        ivBarCode.setImageBitmap(QRCodeUtil.createBarcode(signCode));
                    }
                }

            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }
        }.executeOnDefaultThreadPool();

        // The poll uses signCode as it stands right now, while the task above is still running, so
        // it checks the code from the previous fetch; on the very first call signCode is empty and
        // no poll runs.
        if (TextUtils.isEmpty(signCode)) {
            return;
        }
        //点击验证码，去轮询
        new ProgressDialogTask<Void, Void, Boolean>(getFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);


            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                // A true result means the server has accepted the code.
                return DsModel.model().signInPoll(signCode);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result) {
                    // On success the dialog is closed and the countdown is stopped and cleared
                    // before moving on, so no further automatic refresh runs.
                    if (offlineQrDialog != null) {
                        offlineQrDialog.dismiss();
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // The success page takes the course id as a query parameter, for example id 42
                    // gives the path /enroll/signSuccess?id=42 under the H5 base URL.
                    String url = SettingsManager.getH5Uclmt() + "/enroll/signSuccess?id=" + offlineCourse.id;
                    Intent webUrl = Skeleton.component().dsNavigator().gotoWebOffline(url);
                    webUrl.putExtra("SINGLE_PRODUCT_ID", 0);
                    webUrl.putExtra("EXTRA_ARTICLE_OFFLINE_TITLE", "上课凭证");
                    startActivity(webUrl);
                }
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Fetches the type list with argument 1 and stores it as a JSON string through
     * SettingsManager; an empty, null or failed result leaves the previously stored list
     * unchanged.
     */
    private void loadGoodTypes() {
        new ProgressDialogTask<Void, Void, List<ZeJiGoodType>>(getFragmentManager(), null) {


            @Override
            public List<ZeJiGoodType> doTask(Void... voids) throws Exception {
                return DsModel.model().getZeJiGoodType(1);
            }

            @Override
            public void onSuccess(List<ZeJiGoodType> result) {
                super.onSuccess(result);
                if (result != null && result.size() > 0) {
                    String s = new Gson().toJson(result);
                    SettingsManager.saveGoodType(s);

                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 获取配置
     */
    private void loadHomeControlConfig() {

        // Reads the home_control config and uses the JSON in its first item's value to switch the
        // quick-test and find-master entries on or off. A missing config, an empty list, a null
        // parse result or a request error hides the whole findLayout. Nothing in this method makes
        // findLayout visible again, so once hidden it stays hidden for this view.
        new ProgressDialogTask<Void, Void, SsdsConfig>(getFragmentManager(), null) {

            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {

                return DsModel.model().getSsdsConfig("home_control");
            }

            @Override
            public void onSuccess(SsdsConfig result) {
                super.onSuccess(result);
                boolean isEmpty = false;
                List<ConfigItem> home_control;
                if (result != null && ((home_control = result.home_control) != null && home_control.size() > 0)) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    // Only the first config item is read; any further items in home_control are
                    // ignored.
                    HomeControl homeControl = new Gson().fromJson(result.home_control.get(0).value, HomeControl.class);
                    if (homeControl == null) {
                        findLayout.setVisibility(View.GONE);
                        return;
                    }
                    // Each flag controls one entry independently, so both can be hidden while
                    // findLayout itself stays visible.
                    quickTestLayout.setVisibility(homeControl.quickQuestions ? View.VISIBLE : View.GONE);
                    findGreatLayout.setVisibility(homeControl.greatConsult ? View.VISIBLE : View.GONE);
                } else {
                    findLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                findLayout.setVisibility(View.GONE);
            }
        }.executeOnDefaultThreadPool();
    }

    //每5分钟刷新实时订单
    private void startTimer() {
        // The TimerTask runs on the Timer's own thread, so it only posts a message; TimeHandler
        // then performs loadOrderMessages on the main looper.
        timeHandler = new TimeHandler();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                // The what value is not checked by TimeHandler; any message triggers a reload.
                message.what = 0;
                timeHandler.sendMessage(message);
            }
        };
        if (refreshTimer != null) {
            // Delay 0 and a period of 300000 ms, so the first run is immediate and later runs
            // follow every 5 minutes (300000 / 60000 = 5).
            refreshTimer.schedule(refreshTask, 0, 300000);
        }
    }

    private void stopTimer() {
        if (refreshTimer != null) {
            // cancel ends the Timer thread and drops pending tasks; setting the field to null
            // afterwards stops startTimer from scheduling on a dead Timer, which would throw
            // IllegalStateException.
            refreshTimer.cancel();
        }
        refreshTask = null;
        refreshTimer = null;
    }

    private void initView(View view) {
        singleProductLayout = view.findViewById(R.id.rlSingleProduct);
        captureQrCode = view.findViewById(R.id.iv_capture_qr_code);
        captureQrCode2 = view.findViewById(R.id.iv_capture_qr_code2);
        midViewPager = view.findViewById(R.id.vpMid);
        marqueeLayout = view.findViewById(R.id.rlPaoMa);
        advertiseImage = view.findViewById(R.id.ivAdvertise);
        topBackImage = view.findViewById(R.id.ivTopBack);
        topBackImage2 = view.findViewById(R.id.ivTopBack2);
        headShortImage = view.findViewById(R.id.ivHeadShort);
        headImage = view.findViewById(R.id.ivHead);
        ani1 = view.findViewById(R.id.ivAni1);
        ani2 = view.findViewById(R.id.ivAni2);
        ani3 = view.findViewById(R.id.ivAni3);
        ani4 = view.findViewById(R.id.ivAni4);
        courseRecyclerView = view.findViewById(R.id.rvCourse);
        findLayout = view.findViewById(R.id.llfind);
        // With nested scrolling off, the outer NestedScrollView handles all scrolling and the
        // course grid simply lays out its items.
        courseRecyclerView.setNestedScrollingEnabled(false);
        courseRecyclerView.setFocusableInTouchMode(false);
        courseRecyclerView.setHasFixedSize(true);
        // Courses are shown two per row, with 10 dp spacing between cells from the item
        // decoration.
        courseRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        courseRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(Skeleton.app(), 10), false));
        appToolbar = view.findViewById(R.id.appToolbar);
        singleProductPhone = view.findViewById(R.id.ivSingleProductPhone);
        moreSingleImage = view.findViewById(R.id.ivMoreSingle);
        singleProductWlys = view.findViewById(R.id.ivSingleProductWLYS);
        singleProductWeChat = view.findViewById(R.id.ivSingleProductWeChat);
        singleProductName = view.findViewById(R.id.ivSingleProductName);
        singleLicensePlate = view.findViewById(R.id.ivSingleProductLicensePlate);
        scrollView = view.findViewById(R.id.scrollView);
        signImage = view.findViewById(R.id.ivSign);
        signImage2 = view.findViewById(R.id.ivSign2);
        messageImage = view.findViewById(R.id.ivMessage);
        messageImage2 = view.findViewById(R.id.ivMessage2);
        countMessage = view.findViewById(R.id.tvCountMessage);
        countMessage3 = view.findViewById(R.id.tvCountMessage3);
        signCountText = view.findViewById(R.id.tvCountMessageQianDao);
        countQianDao2 = view.findViewById(R.id.tvCountMessageQianDao2);
        topBanner = view.findViewById(R.id.advertiseTop);
        wrapViewPager = view.findViewById(R.id.viewPager);
        indicatorLayout = view.findViewById(R.id.mainIndicator);
        mainProjectPager = view.findViewById(R.id.vpMainProject);
        mainProjectLayout = view.findViewById(R.id.llMainProject);
        greatScrollView = view.findViewById(R.id.scrollGreat);
        greatLayout = view.findViewById(R.id.llGreat);
        findGreatLayout = view.findViewById(R.id.rlFindGreat);
        quickTestLayout = view.findViewById(R.id.rlQuickTest);
        marqueeView = view.findViewById(R.id.marqueeView);
        greatDescLayout = view.findViewById(R.id.llGreatDesc);
        moreNewsText = view.findViewById(R.id.tvMoreNews);
        moreCourseLayout = view.findViewById(R.id.llMoreCourse);
        flashQuestionLayout = view.findViewById(R.id.rlFlashQuestion);
        courseLayout = view.findViewById(R.id.rlCourse);
        flashLayout = view.findViewById(R.id.llFlash);
        newsLayout = view.findViewById(R.id.llNews);
        tabLayout = view.findViewById(R.id.tabLayout);
        fortuneView = view.findViewById(R.id.fortune_view);
        elementsView = view.findViewById(R.id.elements_view);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        // Pull-to-refresh reruns every requestData loader plus the account-dependent loaders and
        // the home-control config; the spinner is stopped from the callbacks of loadJingGang,
        // loadServiceZones and loadFlashQuestions, whichever finishes first.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                loadAccountInfo();
                loadDetail();
                loadBirthday();
                // Posts an event on the UI bus so the hosting screen can update its bottom tabs;
                // this class only sends it.
                DsModel.model().postToUi(new UpdateBottomMainTab());
                loadHomeControlConfig();
            }
        });
        broadImage = view.findViewById(R.id.ivBroad);
        calendarLayout = view.findViewById(R.id.rlCalendar);
        calendarText = view.findViewById(R.id.tvCalendar);
        calendarChinese = view.findViewById(R.id.tvCalendarChinese);
        calendarAvoid = view.findViewById(R.id.tvCalendarAvoid);
        calendarSuitable = view.findViewById(R.id.tvCalendarSuitable);
        homePager = view.findViewById(R.id.vpHomePager);
        homeTypeTabs = view.findViewById(R.id.tbHomeType);

        //头部背景按屏宽 750:786 缩放
        int width = 0;
        if (getActivity() != null) {
            width = com.dalberex.ssds.ui.ds.util.Utils.getWindowWidth(getActivity());
        }
        // The header keeps a 750:786 ratio: a 1080 px wide window gives a height of 1080 × 786 /
        // 750 = 1131.84, truncated to 1131. Without an activity the width stays 0 and so does the
        // height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 786f / 750f);
        headImage.setLayoutParams(layoutParams);
        // setImmerseLayout only checks its argument for null and otherwise acts on the activity
        // window, so both calls make the same status-bar change.
        setImmerseLayout(appToolbar);
        setImmerseLayout(headShortImage);
        // Shows the header images saved from an earlier run right away, before loadTopBackground
        // returns fresh ones from the network.
        loadCachedBackground();
        initAnimations();
        // Needs initAnimations to have run first, since the animations it starts are the two
        // fields loaded there.
        startAnimations();
        // Looked up after the other views; initEvent, which runs later in onViewCreated, attaches
        // its click listener.
        offlineQrCodeImage = view.findViewById(R.id.ivOfflineCourseQrCode);
    }


    @Override
    public void todayReport() {
        // Called by a FortuneElementsView through the listener interface; it logs the tap and
        // opens the report page from the app H5 base URL plus /today_report.
        MobclickAgent.onEvent(getActivity(), "home_yunshi_detail");
        String url = Skeleton.component().appNavigator().getAppH5Url() + "/today_report";
        String title = getString(R.string.fortune_report);
        startActivity(WebArticleActivity.actionView(getActivity(), url, title, 1));

    }


    @Override
    public void fillInfoClick() {
        // Uses the account field as last refreshed; a logged-out user is sent to login instead of
        // the birthday editor.
        if (account == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            startActivityForResult(new Intent(getContext(), BirthdayActivity.class), BIRTHDAY_REQUEST_CODE);
        }
    }

    public class MessageCountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the IM_MESSAGE_ACTION action is handled; a null action is ignored.
            String action = intent.getAction();

            if (action == null) return;
            if (action.equals("IM_MESSAGE_ACTION")) {
                // The unread count defaults to 0 when the extra is absent, which setMessageCount
                // treats as no unread messages.
                int nUnReadCount = intent.getIntExtra("IM_MESSAGE_RESULT_COUNT", 0);
                setMessageCount(nUnReadCount);
            }
        }
    }

    public class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Every message reloads the orders, whatever its what value is.
            super.handleMessage(msg);
            loadOrderMessages();
        }
    }

    private void setMessageCount(int count) {
        // Both branches hide the two badges; only a positive count also rewrites their text, so
        // zero or negative counts leave the old text in place.
        if (count > 0) {
            countMessage.setVisibility(View.GONE);
            countMessage3.setVisibility(View.GONE);

            countMessage.setText(String.valueOf(count));
            countMessage3.setText(String.valueOf(count));
        } else {
            countMessage.setVisibility(View.GONE);
            countMessage3.setVisibility(View.GONE);

        }
    }

    private void openMessageList() {
        // Opens the message web screen from the "more news" link.
        startActivity(new Intent(getActivity(), WebMessageActivity.class));
    }

    private void openSingleProduct(int id) {

        // Returns quietly until loadSingleProducts has filled singleList.
        if (singleList == null || singleList.size() == 0) {
            return;
        }
        if (singleList.size() < id - 1) {
            return;
        }
        // The entry for the tapped slot supplies the calculation type, the product id and the
        // guide title used below; later, on a match, the calculation type is turned into a string
        // and compared with each ConfigItem code, so calType 3 matches code "3".
        int caltype = singleList.get(id).calType;
        long aLong = singleList.get(id).productId;
        String guide = singleList.get(id).guide;

        Map<String, Object> params = new HashMap<>();
        params.put("caltype", String.valueOf(caltype));
        params.put("title", guide);
        // The analytics event carries the calculation type and the guide title.
        MobclickAgent.onEventObject(Skeleton.app(), "home_danpin", params);

        // Read again from the cache so a login completed on another screen is taken into account
        // before the login check.
        account = AccountCache.getInstance().getAccount();

        if (account == null) {//登录
            startActivity(LoginActivity.actionView(Skeleton.app()));
        } else {
            // The product config comes only from the cache filled by loadSingleConfig; while it is
            // missing the tap does nothing.
            if (configItems == null) return;
            String newCode = "";
            for (ConfigItem configItem : configItems) {
                String code = configItem.code;
                if (code.equals(caltype + "")) {

                    String value = configItem.value;
                    ConfigSubItem configSubItem = new Gson().fromJson(value, ConfigSubItem.class);
                    // When the matching entry parses to a ConfigSubItem with a URL, that URL
                    // decides the target: an http address opens in the web article screen, an
                    // app-scheme link is launched with ACTION_VIEW, and any other prefix does
                    // nothing; in all three cases the method returns without building a URL.
                    if (configSubItem != null && !TextUtils.isEmpty(configSubItem.url)) {

                        if (configSubItem.url.startsWith("http")) {
                            startActivity(WebArticleActivity.actionView(Skeleton.app(), aLong, configSubItem.url, guide));
                        } else if (configSubItem.url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(configSubItem.url));
                            intent.setAction(Intent.ACTION_VIEW);
                            startActivity(intent);
                        }
                        return;
                    }

                    // Without a URL, the same JSON value is parsed as SingleUtilNew and its name
                    // becomes the path segment; the loop stops at the first matching code.
                    newCode = new Gson().fromJson(configItem.value, SingleUtilNew.class).name;
                    break;
                }
            }
            // No matching code, or an empty name, means the cached config does not cover this
            // product, so the user is told to restart the app.
            if (TextUtils.isEmpty(newCode)) {
                Toaster.show(getContext(), R.string.kill_app_reenter);
                return;
            }

            String singleUrl = SettingsManager.getSingleUrl();
            // For example a name of "abc" with calType 3 gives <single base URL>/ai/abc?type=3.
            String url = singleUrl + "/ai/" + newCode + "?type=" + caltype;

            startActivity(WebArticleActivity.actionView(Skeleton.app(), aLong, url, guide));

        }


    }

    /**
     * Pages are the two FortuneElementsView instances from the layout rather than views built per
     * position; the page key returned for position 0 is fortuneView and for position 1 is
     * elementsView.
     */
    public class FortunePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two tabs labelled in initHomePager.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The object returned from instantiateItem is the page view itself, so an identity
            // comparison is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(fortuneView);
            container.addView(elementsView);
            return position == 0 ? fortuneView : elementsView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private void initAnimations() {
        // Loaded once and shared by all four animated image views; startAnimations and handler
        // both use these two instances.
        alphaShowAnim = AnimationUtils.loadAnimation(Skeleton.app(), R.anim.view_alpha_show_anim);
        alphaHideAnim = AnimationUtils.loadAnimation(Skeleton.app(), R.anim.view_alpha_hide_anim);
    }

    private void startAnimations() {

        // ani1 fades out while ani2 fades in; the second pair follows after a two-second delay.
        ani1.setAnimation(alphaHideAnim);
        ani1.startAnimation(alphaHideAnim);
        ani2.setAnimation(alphaShowAnim);
        ani2.startAnimation(alphaShowAnim);

        //2秒后切换另一组动画
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleeping thread only sends the `time` message; handler applies the
                    // animations on its own thread. Each call of this method, including every
                    // onResume, starts another such thread.
                    Thread.sleep(2000);
                    Message m = new Message();
                    m.what = time;
                    handler.sendMessage(m);
                } catch (InterruptedException e) {
                    // An interrupted sleep just skips the switch to the second pair of animations.
                    e.printStackTrace();
                }
            }
        }).start();

    }

    private void clearAnimations() {
        // Stops all four fades; called from onPause and onStop so animations do not keep running
        // off screen.
        ani1.clearAnimation();
        ani2.clearAnimation();
        ani3.clearAnimation();
        ani4.clearAnimation();
    }

    private void hideHuaweiChannel() {
        // Only for one channel value stored in settings does the server get asked whether the
        // single-product section should be hidden for this version code; any other channel skips
        // the request.
        channel = SettingsManager.getChannel();
        if ("huawei".equals(channel)) {
            new ProgressDialogTask<Void, Void, Integer>(getFragmentManager(), null) {

                @Override
                public Integer doTask(Void... voids) throws Exception {
                    return DsModel.model().getChannel("huawei", AndroidUtils.getVersionCode(Skeleton.app()));
                }

                @Override
                public void onSuccess(Integer integer) {
                    super.onSuccess(integer);
                    // Only the value 1 hides the section; any other value leaves it as it is.
                    if (integer == 1) {
                        singleProductLayout.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onException(Exception exception) {
                    super.onException(exception);
                }

            }.executeOnDefaultThreadPool();
        }
    }

    private void initEvent() {
        // Every view below routes to onClick, which dispatches on the view id.
        moreCourseLayout.setOnClickListener(this);
        captureQrCode.setOnClickListener(this);
        captureQrCode2.setOnClickListener(this);
        flashLayout.setOnClickListener(this);
        signImage.setOnClickListener(this);
        signImage2.setOnClickListener(this);
        messageImage.setOnClickListener(this);
        messageImage2.setOnClickListener(this);
        findGreatLayout.setOnClickListener(this);
        quickTestLayout.setOnClickListener(this);
        moreNewsText.setOnClickListener(this);
        singleProductPhone.setOnClickListener(this);
        singleProductWlys.setOnClickListener(this);
        moreSingleImage.setOnClickListener(this);
        singleProductWeChat.setOnClickListener(this);
        singleProductName.setOnClickListener(this);
        appToolbar.setOnClickListener(this);

        singleLicensePlate.setOnClickListener(this);
        calendarLayout.setOnClickListener(this);
        offlineQrCodeImage.setOnClickListener(this);
        // Both fortune views report todayReport and fillInfoClick back to this fragment.
        fortuneView.setOnFortuneElementsListener(this);
        elementsView.setOnFortuneElementsListener(this);

        // 48 dp converted to pixels; the toolbar stays hidden until the scroll offset passes this
        // height.
        final float headHeight = AndroidUtils.dp2px(Skeleton.app(), 48);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                scrollY = scrollView.getScrollY();

                // Fades the toolbar in over the scroll range from headHeight to 260 px. With a
                // density of 3, headHeight is 144, so scrollY 202 gives (202 − 144) / (260 − 144)
                // = 58 / 116 = 0.5.
                appToolbar.setAlpha((scrollY - headHeight) / (260 - headHeight));
                // Below or at headHeight the toolbar is removed from layout entirely, so it does
                // not take touches on top of the header.
                appToolbar.setVisibility(scrollY > headHeight ? View.VISIBLE : View.GONE);
            }
        });

    }

    private void loadAdvertise() {
        new ProgressDialogTask<Void, Void, List<AdvertiseModel>>(getFragmentManager(), null) {


            @Override
            public List<AdvertiseModel> doTask(Void... voids) throws Exception {
                // Argument 1 selects the set of banners requested for this screen.
                return DsModel.model().getAdvertise(1);
            }

            @Override
            public void onSuccess(List<AdvertiseModel> advertiseModels) {
                super.onSuccess(advertiseModels);
                if (advertiseModels != null && advertiseModels.size() > 0) {

                    ArrayList<String> images = new ArrayList<>();
                    for (AdvertiseModel model : advertiseModels) {
                        // Each model's imgUrl is replaced in place by the complete URL, so
                        // advertiseList and the banner hold identical addresses in the same order.
                        model.imgUrl = Skeleton.component().appNavigator().getCompleteImageUrl(model.imgUrl);
                        images.add(model.imgUrl);
                    }

                    // Kept so banner clicks can look up the entry by position; an empty or failed
                    // response leaves the previous list and banner untouched.
                    advertiseList = advertiseModels;
                    if (images.size() > 0) {
                        topBanner.setImages(images).start();
                    }


                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                // Skipped when detached, because getResources needs a host.
                if (!isAdded()) return;
                Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Configures the top banner: each page is inflated from ds_item_top_advertise and filled by
     * the navigator's image loader, pages change every 4000 ms with the default transformer, and a
     * click logs analytics and opens the entry's URL.
     */
    private void initBanner() {
        //首页顶部轮播图
        topBanner.setImageLoader(new ViewLoader() {
            @Override
            public View createImageView(Context context) {
                return LayoutInflater.from(Skeleton.app()).inflate(R.layout.ds_item_top_advertise, null);
            }

            @Override
            public void displayImage(Context context, Object path, View view) {
                ImageView imageView = view.findViewById(R.id.ivTopView);
                Drawable drawable = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_banner);
                // The path is cast to String because loadAdvertise hands the banner a list of URL
                // strings.
                Skeleton.component().appNavigator().loadUrlToImageView(imageView, Skeleton.app(), (String) path, drawable);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Login is checked before the entry is looked up, so a logged-out user always goes
                // to login whatever banner was tapped.
                account = AccountCache.getInstance().getAccount();
                if (account == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (advertiseList == null) return;
                // The position comes from the banner and matches an index in advertiseList,
                // because both were built in the same order.
                AdvertiseModel advertiseModel = advertiseList.get(position);
                if (advertiseModel == null) return;

                Map<String, Object> params = new HashMap<>();
                params.put("unionId", String.valueOf(advertiseModel.id));
                params.put("title", advertiseModel.title);
                MobclickAgent.onEventObject(Skeleton.app(), "home_banner", params);

                if (!TextUtils.isEmpty(advertiseModel.url)) {
                    // App-scheme links open through ACTION_VIEW; every other non-empty URL opens
                    // in the web article screen; an empty URL does nothing.
                    if (!advertiseModel.url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                        startActivity(WebArticleActivity.actionView(Skeleton.app(), advertiseModel.url));
                    } else {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(advertiseModel.url));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    }
                }
            }
        });
        //设置banner动画效果
        topBanner.setBannerAnimation(DefaultTransformer.class);
        //设置轮播时间
        topBanner.setDelayTime(4000);
        // Sets where the banner's page indicator is drawn.
        topBanner.setIndicatorGravity(6);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.ds_fragment_home, container, false);
    }


    private void requestData() {
        // Read on every refresh so a permission granted later takes effect on the next
        // pull-to-refresh.
        hasPhonePermission = PermissionUtil.with(this).has("android.permission.READ_PHONE_STATE");
        // Must follow the permission read above, because it depends on the value just stored.
        updateServiceVisibility();
        //加载专区
        loadJingGang();
        //加载banner
        loadAdvertise();
        //加载顶部背景
        loadTopBackground();
        //获取日历信息
        getAlmanac();
        //加载单品
        loadSingleProducts();
        //专区
        loadServiceZones();
        //加载入口活动弹窗
        loadEntryAdvertise();
        //加载闪测专区数据
        loadFlashQuestions();
        //加载文章
        loadArticles();
        //加载课程列表
        getCourseList();
        //获取实时订单
        loadOrderMessages();
        //加载离线上课码
        getOfflineSignCourse();
    }

    private void loadAccountInfo() {
        // Account-independent sections are loaded in requestData; this method only refreshes the
        // two fortune views and the cached account info.
        account = AccountCache.getInstance().getAccount();

        if (account == null) {
            // Logged-out users still get both pages drawn, each told its own index with no data.
            fortuneView.setPageSelected(null, 0);
            elementsView.setPageSelected(null, 1);
            return;
        }
        new ProgressDialogTask<Void, Void, AccountInfo>(getFragmentManager(), null) {

            @Override
            public AccountInfo doTask(Void... voids) throws Exception {
                return DsModel.model().getAccountInfoExtra();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (!isAdded()) return;
                String userInfoExtra = getString(R.string.userInfoExtra);
                Toaster.show(Skeleton.app(), exception, userInfoExtra);
            }

            @Override
            public void onSuccess(AccountInfo result) {
                super.onSuccess(result);
                if (result == null) return;
                accountInfo = result;
                // Reselects the page the user last viewed and refreshes only that page's view,
                // using the same index stored by the page listener.
                homePager.setCurrentItem(currentPage);
                if (currentPage == 0) {
                    fortuneView.setPageSelected(null, currentPage);
                } else {
                    elementsView.setPageSelected(null, currentPage);
                }

            }
        }.executeOnDefaultThreadPool();
    }

    private void updateServiceVisibility() {
        // Sections are hidden only when the phone-state permission is granted and there is no
        // network; without the permission, or with a network, they are shown. For example
        // permission granted and offline gives !true || false, which is false, so the else branch
        // hides them.
        if (!hasPhonePermission || NetStateUtil.checkHasNetWork(Skeleton.app())) {
            mainProjectLayout.setVisibility(View.VISIBLE);
            mainProjectPager.setVisibility(View.VISIBLE);
            calendarLayout.setVisibility(View.VISIBLE);
            midViewPager.setVisibility(View.VISIBLE);
            flashQuestionLayout.setVisibility(View.VISIBLE);
            courseLayout.setVisibility(View.VISIBLE);
            newsLayout.setVisibility(View.VISIBLE);

        } else {
            mainProjectLayout.setVisibility(View.GONE);
            mainProjectPager.setVisibility(View.GONE);
            calendarLayout.setVisibility(View.GONE);
            midViewPager.setVisibility(View.GONE);
            flashQuestionLayout.setVisibility(View.GONE);
            courseLayout.setVisibility(View.GONE);
            newsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 获取实时订单
     */
    private void loadOrderMessages() {
        // Loads the latest orders into the marquee; it needs both the phone-state permission and a
        // network, and returns silently otherwise. Runs from requestData and from every timer
        // tick.
        if (!hasPhonePermission || !NetStateUtil.checkHasNetWork(Skeleton.app())) {
            return;
        }

        new ProgressDialogTask<Void, Void, List<Order>>(getFragmentManager(), null) {

            @Override
            public List<Order> doTask(Void... voids) throws Exception {

                return DsModel.model().newestMessage();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (!isAdded()) return;
                Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public void onSuccess(final List<Order> orders) {
                super.onSuccess(orders);
                if (orders != null && orders.size() > 0) {
                    // The first order's icon is used as the broadcast image; an empty icon leaves
                    // the previous image.
                    String icon = orders.get(0).icon;
                    if (!TextUtils.isEmpty(icon)) {
                        Skeleton.component().appNavigator().loadUrlToImageView(broadImage, Skeleton.app(), icon);
                    }
                    for (int i = 0; i < orders.size(); i++) {
                        Order order = orders.get(i);
                        // Each phone value is masked through Texts.shieldingName before it reaches
                        // the marquee, which changes the order objects in place.
                        order.phone = Texts.shieldingName(order.phone);
                    }
                    marqueeView.startWithList(orders);

                }
                if (orders != null && orders.size() > 0) {
                    // Tapping the marquee area opens the master of whichever order is on screen
                    // now, read from marqueeView.getPosition().
                    marqueeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GreatIntroduceActivity.actionView(Skeleton.app(), orders.get(marqueeView.getPosition()).greatAccountId)));
                        }
                    });

                    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            // Tapping an item uses the position the marquee reports for that item;
                            // both listeners keep this result list, and each reload replaces them.
                            startActivity(new Intent(GreatIntroduceActivity.actionView(Skeleton.app(), orders.get(position).greatAccountId)));
                        }
                    });
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 获取文章
     */
    private void loadArticles() {
        // Loads the article categories and builds a tab strip and pager with one
        // HomeArticleFragment per category. Tabs and pages are kept in sync both ways: selecting a
        // tab moves the pager, and swiping the pager selects the tab. On error the news section is
        // hidden.
        new ProgressDialogTask<Void, Void, List<HomeArticle>>(getFragmentManager(), null) {

            @Override
            public List<HomeArticle> doTask(Void... voids) throws Exception {
                return DsModel.model().getArticle();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
                }
                // Hides the section even when detached, since the view field is still set.
                newsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(final List<HomeArticle> articles) {
                super.onSuccess(articles);

                wrapViewPager.setOffscreenPageLimit(1);

                if (!isAdded()) return;
                newsLayout.setVisibility(articles != null && articles.size() > 0 ? View.VISIBLE : View.GONE);
                // Uses the child fragment manager so the article pages are nested under this
                // fragment and follow its lifecycle.
                wrapViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

                    @Override
                    public int getCount() {
                        return articles.size();
                    }

                    @Override
                    public Fragment getItem(int position) {
                        // The article id arrives as a string and must be a decimal number;
                        // Long.parseLong throws on anything else.
                        return HomeArticleFragment.newInstance(Long.parseLong(articles.get(position).id), articles.get(position).name);
                    }


                });


                // Clears tabs from an earlier load so a refresh does not append a second set.
                tabLayout.removeAllTabs();

                for (int i = 0; i < articles.size(); i++) {
                    // Each tab carries a custom view from createTabView; the listener below
                    // switches its selected and unselected parts.
                    tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(articles.get(i).name)), i, true);
                }

                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {


                        // Moves the pager to the tapped category; when the tab was selected from
                        // the pager side the item is already current, so the sync does not loop.
                        wrapViewPager.setCurrentItem(tab.getPosition());

                        View customView = tab.getCustomView();
                        if (customView == null) return;
                        final TextView tabSelect = (GradientTextView) customView.findViewById(R.id.tab_item_text_select);
                        final TextView tabUnSelect = customView.findViewById(R.id.tab_item_text_unselect);
                        final View indicator = customView.findViewById(R.id.tab_item_indicator);

                        // A selected tab shows the gradient text and the indicator and hides the
                        // plain text; onTabUnselected reverses this.
                        indicator.setVisibility(View.VISIBLE);
                        tabSelect.setVisibility(View.VISIBLE);
                        tabUnSelect.setVisibility(View.GONE);

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View customView = tab.getCustomView();
                        if (customView == null) return;
                        final TextView tabSelect = (GradientTextView) customView.findViewById(R.id.tab_item_text_select);
                        final TextView tabUnSelect = customView.findViewById(R.id.tab_item_text_unselect);
                        final View indicator = customView.findViewById(R.id.tab_item_indicator);
                        indicator.setVisibility(View.GONE);
                        tabSelect.setVisibility(View.GONE);
                        tabUnSelect.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                if (tabLayout.getTabAt(0) != null) {
                    // Selecting the first tab after the listener is attached styles it and moves
                    // the pager to page 0.
                    tabLayout.getTabAt(0).select();
                }

                wrapViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the tab strip following swipes on the pager.
                        tabLayout.getTabAt(position).select();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

            }
        }.executeOnDefaultThreadPool();
    }

    private View createTabView(String titleName) {
        // Inflated without a parent because TabLayout adopts it as the tab's custom view.
        View view = LayoutInflater.from(Skeleton.app()).inflate(R.layout.ds_view_tab_home, null);
        final TextView tabSelect = (GradientTextView) view.findViewById(R.id.tab_item_text_select);
        final TextView tabUnSelect = view.findViewById(R.id.tab_item_text_unselect);

        // Both texts hold the same title; only their visibility changes when the tab is selected
        // or unselected.
        tabSelect.setText(titleName);
        tabUnSelect.setText(titleName);
        return view;
    }

    /**
     * 获取单品
     */
    private void loadSingleProducts() {
        // Loads the single-product images for the carousel key "homeProduct-9" into six fixed
        // slots, indexed 0 to 5, so it expects at least six entries. The first two slots use one
        // placeholder and the rest another. The list is then appended to singleList for
        // openSingleProduct.
        new ProgressDialogTask<Void, Void, List<HomeSingle>>(getFragmentManager(), null) {

            @Override
            public List<HomeSingle> doTask(Void... voids) throws Exception {
                return DsModel.model().requestCarousel("homeProduct-9");
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
                }
            }

            @Override
            public void onSuccess(final List<HomeSingle> products) {
                super.onSuccess(products);
                if (products == null || products.size() == 0) {
                    return;
                }
                Drawable drawable2 = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_single);
                Drawable drawable = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_single2);
                Skeleton.component().appNavigator().loadUrlToImageView(singleProductPhone, Skeleton.app(), products.get(0).url, drawable2);
                Skeleton.component().appNavigator().loadUrlToImageView(singleProductWlys, Skeleton.app(), products.get(1).url, drawable2);
                Skeleton.component().appNavigator().loadUrlToImageView(singleProductWeChat, Skeleton.app(), products.get(2).url, drawable);
                Skeleton.component().appNavigator().loadUrlToImageView(singleProductName, Skeleton.app(), products.get(3).url, drawable);
                Skeleton.component().appNavigator().loadUrlToImageView(singleLicensePlate, Skeleton.app(), products.get(4).url, drawable);

                // Slot 5 is the "more" image; onClick sends it to a main tab instead of
                // openSingleProduct.
                Skeleton.component().appNavigator().loadUrlToImageView(moreSingleImage, Skeleton.app(), products.get(5).url, drawable);
                singleList.addAll(products);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 获取日历信息
     */
    private void getAlmanac() {
        // Loads the almanac and fills the calendar card. The result type is not fixed, so it is
        // turned into JSON with Gson and read back with org.json to walk its keys. Keys that are
        // missing leave their value as an empty string.
        new ProgressDialogTask<Void, Void, Object>(getFragmentManager(), null) {

            @Override
            public Object doTask(Void... voids) throws Exception {
                return DsModel.model().getAlmanac();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
                }
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                try {
                    String userInfoString = new Gson().toJson(result);
                    JSONObject jsonObject = null;

                    jsonObject = new JSONObject(userInfoString);

                    Iterator<String> iterator = jsonObject.keys();
                    String date = "";
                    String week = "";
                    String ji = "";
                    String yi = "";
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = jsonObject.optString(key);
                        switch (key) {
                            case "date":
                                date = value;
                                break;

                            case "week":
                                week = value;
                                break;


                            case "nongli_date":
                                // The lunar date is written straight to its view as soon as its
                                // key is met; the other keys are collected and written after the
                                // loop.
                                calendarChinese.setText(value);
                                break;

                            case "ji":
                                ji = value;
                                break;
                            case "yi":
                                yi = value;
                                break;

                            default:
                                break;
                        }
                    }

                    // The week is wrapped in parentheses before formatting, for example a week of
                    // "Monday" is passed as "(Monday)".
                    calendarText.setText(HomeCalendarUtil.getCalendarStr(date, "(" + week + ")"));
                    calendarAvoid.setText(HomeCalendarUtil.getStrFirstChar(ji));
                    calendarSuitable.setText(HomeCalendarUtil.getStrFirstChar(yi));


                } catch (JSONException e) {
                    // A JSON parse failure leaves the calendar views as they were.
                    e.printStackTrace();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void getCourseList() {
        new ProgressDialogTask<Void, Void, List<HomeCourseList>>(getFragmentManager(), null) {

            @Override
            public List<HomeCourseList> doTask(Void... voids) throws Exception {
                // Requests four courses, which fill two rows of the two-column grid.
                return DsModel.model().getCourseList(4);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
                }
            }

            @Override
            public void onSuccess(List<HomeCourseList> homeCourseLists) {
                super.onSuccess(homeCourseLists);
                // The response goes to the adapter unchanged, null included.
                setCourseAdapter(homeCourseLists);
            }
        }.executeOnDefaultThreadPool();
    }

    private void getOfflineSignCourse() {
        // Needs a logged-in account; otherwise the code icon keeps its current visibility and
        // offlineCourse is not updated.
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, OfflineCourse>(getFragmentManager(), null) {

            @Override
            public OfflineCourse doTask(Void... voids) throws Exception {
                return DsModel.model().mySignEnroll();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (!isAdded()) return;
                offlineQrCodeImage.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(OfflineCourse offlineCourse) {
                super.onSuccess(offlineCourse);
                // Stored on the fragment because refreshOfflineSign and showOfflineQrDialog read
                // the course later; a null course hides the code icon.
                HomeFragment.this.offlineCourse = offlineCourse;
                if (offlineCourse == null) {
                    offlineQrCodeImage.setVisibility(View.GONE);
                } else {
                    offlineQrCodeImage.setVisibility(View.VISIBLE);
                }

            }
        }.executeOnDefaultThreadPool();

    }

    /**
     * 获取扫码
     */
    private void getQrScenes() {
        // Decides whether the scan buttons appear: an empty or null list hides both, a scene with
        // id 101 shows both, and any other list leaves them as they are. Needs a logged-in
        // account.
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, List<QrScenes>>(getFragmentManager(), null) {

            @Override
            public List<QrScenes> doTask(Void... voids) throws Exception {
                return DsModel.model().qrScenes(account.userId);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (!isAdded()) return;
                Toaster.show(Skeleton.app(), exception, "");
            }

            @Override
            public void onSuccess(List<QrScenes> result) {
                super.onSuccess(result);
                if (result == null || result.size() <= 0) {
                    captureQrCode.setVisibility(View.GONE);
                    captureQrCode2.setVisibility(View.GONE);
                    return;
                }

                if (result.size() <= 0) {
                    return;
                }
                for (QrScenes qrScenes : result) {
                    if (qrScenes.id == 101L) {
                        captureQrCode.setVisibility(View.VISIBLE);
                        captureQrCode2.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 发送扫码结果
     */
    private void submitServiceLog(String result) {
        // Sends the scanned text to the server and, when a record comes back, opens the record web
        // page with that record passed as the REQUEST_SERVICE_LOGINFO extra. A null record does
        // nothing.
        new ProgressDialogTask<Void, Void, ServiceLogInfo>(getFragmentManager(), null) {

            @Override
            public ServiceLogInfo doTask(Void... voids) throws Exception {
                return DsModel.model().addServiceLogInfo(result);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (!isAdded()) return;
                Toaster.show(Skeleton.app(), exception, "");
            }

            @Override
            public void onSuccess(ServiceLogInfo result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                String url = Skeleton.component().appNavigator().getAppH5LmtUcUrl() + "/record";
                Intent newIntent = Skeleton.component().dsNavigator().gotoWebOffline(url);
                newIntent.putExtra("REQUEST_SERVICE_LOGINFO", result);
                startActivity(newIntent);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 获取详细信息
     */
    private void loadDetail() {
        // Needs a logged-in account; the response, null included, is handed to fortuneView, and
        // errors are not shown to the user.
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Detail>(getFragmentManager(), null) {

            @Override
            public Detail doTask(Void... voids) throws Exception {
                return DsModel.model().detailMyine();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }

            @Override
            public void onSuccess(Detail result) {
                super.onSuccess(result);
                fortuneView.parseDetail(result);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 获取五行信息
     */
    private void loadBirthday() {
        // Same pattern as loadDetail, but the birthday data goes to elementsView.
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Birthday>(getFragmentManager(), null) {

            @Override
            public Birthday doTask(Void... voids) throws Exception {
                return DsModel.model().bzFiveRows();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }

            @Override
            public void onSuccess(Birthday result) {
                super.onSuccess(result);
                elementsView.parseBirthday(result);
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadSingleConfig() {
        // Cache-first: when settings already hold the product config it is parsed here and no
        // request is made; only an empty cache triggers loadSsdsConfig.
        String singleConfig = SettingsManager.getSingleConfig();


        if (TextUtils.isEmpty(singleConfig)) {
            loadSsdsConfig();
            return;
        }
        // A TypeToken is needed so Gson builds a List of ConfigItem objects instead of generic
        // maps.
        Type type = new TypeToken<List<ConfigItem>>() {
        }.getType();
        configItems = new Gson().fromJson(singleConfig, type);
    }

    private void loadSsdsConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getFragmentManager(), null) {

            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig result) {
                super.onSuccess(result);
                if (result != null && (result.dp_metas != null && result.dp_metas.size() > 0)) {
                    String s = new Gson().toJson(result.dp_metas);
                    // Saves the fetched config and then calls loadSingleConfig again, which now
                    // finds the cache and parses it. An empty server response is not saved, so the
                    // two methods cannot call each other endlessly.
                    SettingsManager.saveSingleConfig(s);
                    loadSingleConfig();

                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }
        }.executeOnDefaultThreadPool();
    }

    private void showOfflineQrDialog(String numberCode) {
        // Without a course there is nothing to show, so no dialog is created and offlineQrDialog
        // keeps its previous value.
        if (offlineCourse == null) return;
        if (getActivity() != null) {
            // Assigned to the field before the views are filled, so refreshOfflineSign can later
            // find and update this dialog.
            offlineQrDialog = new Dialog(getActivity());
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.ds_dialog_offline_course_qr, null);
            TextView tvCourseTitle = view.findViewById(R.id.tvCourseTitle);
            TextView tvCourseAddress = view.findViewById(R.id.tvCourseAddress);
            TextView tvCourseTime = view.findViewById(R.id.tvCourseTime);
            TextView tvCourseNumber = view.findViewById(R.id.tvCourseNumber);

            ImageView ivBarCode = view.findViewById(R.id.ivBarCode);
            ImageView ivQrCode = view.findViewById(R.id.ivQrCode);

            TextView tvRefresh = view.findViewById(R.id.tvRefresh);
            TextView tvClose = view.findViewById(R.id.tvClose);

            tvCourseTitle.setText(offlineCourse.courseTitle);
            tvCourseAddress.setText(offlineCourse.courseAddr);
            tvCourseTime.setText(offlineCourse.courseStartTimeText);

            // The same code is shown three ways: as text, as a 100 dp QR image and as a barcode.
            tvCourseNumber.setText("上课码：" + numberCode);
            Bitmap bitmap = QRCodeUtil.createQRImage(numberCode, (int) AndroidUtils.dp2px(Skeleton.app(), 100), (int) AndroidUtils.dp2px(Skeleton.app(), 100), null, null);
            ivQrCode.setImageBitmap(bitmap);
            ivBarCode.setImageBitmap(QRCodeUtil.createBarcode(numberCode));


            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offlineQrDialog.dismiss();
                }
            });

            tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refresh uses the non-click path, which keeps this dialog open and redraws
                    // its code views in place.
                    refreshOfflineSign(false);
                }
            });


            DialogUtils.showDialogInCenter(view,
                    offlineQrDialog, getActivity(), false);
            // Dismissing the dialog, by either button or any other route, cancels and clears the
            // countdown so no refresh runs for a closed dialog.
            offlineQrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            });

        }
    }

    private void setCourseAdapter(final List<HomeCourseList> courses) {
        // Binds each course row and its click. Status 0 is on-demand, hides the live badge and
        // opens the video player; status 2 is live, shows the badge and opens the live deep link;
        // any other status is a replay with the badge hidden and the same deep link.
        BaseQuickAdapter courseAdapter = new BaseQuickAdapter<HomeCourseList, BaseViewHolder>(courseRecyclerView, R.layout.item_home_course, courses) {

            @Override
            public void convert(BaseViewHolder helper, HomeCourseList item, final int position, boolean isScrolling) {

                RelativeLayout rlIsLive = helper.getView(R.id.rlIsLive);
                if (courses.get(position).status == 0) {
                    rlIsLive.setVisibility(View.GONE);//点播
                } else if (courses.get(position).status == 2) {
                    rlIsLive.setVisibility(View.VISIBLE);//直播中
                } else {
                    rlIsLive.setVisibility(View.GONE);//回放
                }
                // The course number is turned into text by string concatenation before it is set
                // on the view.
                String number = "" + courses.get(position).number;//编号
                String courseTitle = courses.get(position).title;
                String cover = item.cover;//封面图
                String courseShortTitle = courses.get(position).subTitle;

                helper.setText(R.id.tvNumber, number);
                helper.setText(R.id.tvTitle, courseTitle);
                helper.setText(R.id.tvCommentCount, courseShortTitle);
                Drawable drawable = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_course);
                Skeleton.component().appNavigator().loadUrlToImageView(helper.getView(R.id.ivAvatar), Skeleton.app(), cover, drawable);
                helper.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The analytics event carries the id, title and status of the tapped
                        // course.
                        Map<String, Object> params = new HashMap<>();
                        params.put("unionId", String.valueOf(courses.get(position).id));
                        params.put("title", courses.get(position).title);
                        params.put("status", String.valueOf(courses.get(position).status));
                        MobclickAgent.onEventObject(Skeleton.app(), "home_course", params);

                        if (courses.get(position).status == 0) {

                            startActivity(new Intent(AliyunPlayerSkinActivity.actionView(Skeleton.app(), courses.get(position).id)));

                        } else if (courses.get(position).status == 2) {
                            Intent intent = new Intent();
                            // The deep link is built from the app scheme plus the course id as
                            // liveid, for example id 7 gives <scheme>://wanyan/live?liveid=7.
                            intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/live?liveid=" + courses.get(position).id));
                            intent.setAction(Intent.ACTION_VIEW);
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/live?liveid=" + courses.get(position).id));
                            intent.setAction(Intent.ACTION_VIEW);
                            startActivity(intent);
                        }
                    }
                });

            }
        };
        courseRecyclerView.setAdapter(courseAdapter);
    }

    private void loadJingGang() {
        new ProgressDialogTask<Void, Void, List<HomeJingGang.JingGang>>(getFragmentManager(), null) {

            @Override
            public List<HomeJingGang.JingGang> doTask(Void... voids) throws Exception {

                // Loads the icon menu for the key "home.page.menu-12"; both callbacks stop the
                // refresh spinner.
                return DsModel.model().getJingGang("home.page.menu-12");
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                stopRefresh();
                if (isAdded()) {
                    String error = Skeleton.app().getResources().getString(R.string.common__error_toast);
                    Toaster.show(Skeleton.app(), exception, error);
                }
            }

            @Override
            public void onSuccess(List<HomeJingGang.JingGang> result) {
                super.onSuccess(result);
                stopRefresh();
                if (result != null) {
                    // The cast requires the model to return an ArrayList; a different List type
                    // would throw ClassCastException here.
                    setMainProjectData((ArrayList<HomeJingGang.JingGang>) result);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 加载本地缓存的主页背景
     */
    private void loadCachedBackground() {
        // Draws the header from the locally saved files; it only runs when both the full header
        // and the floating header paths are present in the cache record.
        imageCache = imageCacheUtil.getImageCacheFromLocal();
        if (imageCache != null && imageCache.topBackground != null && imageCache.topBackgroundFloat != null) {
            Glide.with(Skeleton.app()).load(imageCache.topBackground).into(headImage);
            Glide.with(Skeleton.app()).load(imageCache.topBackgroundFloat).into(headShortImage);
            Glide.with(Skeleton.app()).load(imageCache.topBackgroundMin).into(topBackImage);
            Glide.with(Skeleton.app()).load(imageCache.topBackgroundMin).into(topBackImage2);
        }
    }

    /**
     * 加载主页背景
     */
    private void loadTopBackground() {
        // Loads the header images from the first entry of the response, saves each one to a file,
        // and records those file paths in the image cache so the next launch can draw them through
        // loadCachedBackground. A null response clears the cached record; an empty list would fail
        // on get(0).
        new ProgressDialogTask<Void, Void, List<Back.BackData>>(getFragmentManager(), null) {

            @Override
            public List<Back.BackData> doTask(Void... voids) throws Exception {
                return DsModel.model().getBack();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
                }


            }

            @Override
            public void onSuccess(List<Back.BackData> result) {
                super.onSuccess(result);
                // Without an application object there are no resources for the placeholder, so
                // nothing is loaded.
                if (Skeleton.app() == null) return;

                if (result != null) {
                    Drawable drawable = Skeleton.app().getResources().getDrawable(R.drawable.ic_home_head);//头部默认背景图
                    Skeleton.component().appNavigator().loadUrlToImageView(headImage, Skeleton.app(), result.get(0).entryValue, drawable);
                    Skeleton.component().appNavigator().loadUrlToImageView(headShortImage, Skeleton.app(), result.get(0).appImg, drawable);
                    Skeleton.component().appNavigator().loadUrlToImageView(topBackImage, Skeleton.app(), result.get(0).minImg);
                    Skeleton.component().appNavigator().loadUrlToImageView(topBackImage2, Skeleton.app(), result.get(0).minImg);
                    //保存

                    imageCacheUtil.savePicture(Skeleton.app(), result.get(0).entryValue, "topBackground" + ".png");
                    imageCacheUtil.savePicture(Skeleton.app(), result.get(0).appImg, "topBackgroundFloat" + ".png");
                    imageCacheUtil.savePicture(Skeleton.app(), result.get(0).minImg, "topBackgroundMin" + ".png");

                    // Without a cache record the files are written but their paths are not
                    // recorded.
                    if (imageCache == null) return;

                    // The paths are the cache directory plus the same file names passed to
                    // savePicture above, so the two must be kept in step.
                    imageCache.topBackground = imageCacheUtil.getPath() + "topBackground.png";
                    imageCache.topBackgroundFloat = imageCacheUtil.getPath() + "topBackgroundFloat.png";
                    imageCache.topBackgroundMin = imageCacheUtil.getPath() + "topBackgroundMin.png";

                    imageCacheUtil.saveImageCacheToLocal();

                } else {
                    //清除
                    imageCacheUtil.clearImageCacheFromLocal();
                }

            }
        }.executeOnDefaultThreadPool();
    }

    private void loadServiceZones() {
        // Loads the service zones into a horizontal row of cards; a non-empty result shows the
        // section and rebuilds its cards, and an empty result hides it.
        new ProgressDialogTask<Void, Void, List<ServiceZone.ServiceData>>(getFragmentManager(), null) {

            @Override
            public List<ServiceZone.ServiceData> doTask(Void... voids) throws Exception {
                return DsModel.model().getServiceZone("service.zone");
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
                    stopRefresh();
                }
            }

            @Override
            public void onSuccess(final List<ServiceZone.ServiceData> result) {
                super.onSuccess(result);
                stopRefresh();
                if (result != null && result.size() > 0) {
                    setGreatVisibility(false);
                    // Removing old cards first keeps a refresh from duplicating the row.
                    greatLayout.removeAllViews();
                    for (int i = 0; i < result.size(); i++) {
                        final ServiceZone.ServiceData zone = result.get(i);
                        View view = LayoutInflater.from(Skeleton.app()).inflate(R.layout.ds_item_great_home,
                                null, false);
                        RoundRectImageView ivAvatar = view.findViewById(R.id.ivAvatar);
                        TextView tvName = view.findViewById(R.id.tvName);
                        TextView tvDesc = view.findViewById(R.id.tvDesc);
                        ImageView ivIcon = view.findViewById(R.id.ivIcon);
                        Drawable drawable = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_avatar_square);
                        Skeleton.component().appNavigator().loadUrlToImageView(ivAvatar, Skeleton.app(), zone.entryValue, drawable);
                        tvName.setText(zone.entryName);
                        tvDesc.setText(zone.remark);
                        view.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The zone's label, name, image, remark, URL and entry
                                        // value are all passed to the zone screen when a card is
                                        // tapped.
                                        startActivity(ServicePrefectureActivity.actionView(Skeleton.app(),
                                                zone.label, zone.entryName, zone.appImg, zone.remark, zone.url, zone.entryValue));
                                    }
                                }
                        );

                        greatLayout.addView(view);
                    }
                } else {
                    setGreatVisibility(true);
                }

            }
        }.executeOnDefaultThreadPool();
    }

    private void loadFlashQuestions() {
        new ProgressDialogTask<Void, Void, List<FlashQuestion.DataBean.DataBeans>>(getFragmentManager(), null) {

            @Override
            public List<FlashQuestion.DataBean.DataBeans> doTask(Void... voids) throws Exception {
                // Loads the quick-question cards for "home.page.sc"; the section and its pager are
                // shown only when at least one item arrives.
                return DsModel.model().getFlashQuestion("home.page.sc");
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, Skeleton.app().getResources().getString(R.string.common__error_toast));
                    stopRefresh();
                }

                // An error hides both the title block and the pager, even when the fragment is
                // detached.
                flashQuestionLayout.setVisibility(View.GONE);
                midViewPager.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(final List<FlashQuestion.DataBean.DataBeans> result) {
                super.onSuccess(result);
                stopRefresh();

                flashQuestionLayout.setVisibility(result != null && result.size() > 0 ? View.VISIBLE : View.GONE);
                midViewPager.setVisibility((result != null && result.size() > 0) ? View.VISIBLE : View.GONE);
                if (result == null || result.size() <= 0) return;

                midViewPager.setOffscreenPageLimit(1);
                // Adds 10 dp between pages, converted to pixels for the device.
                midViewPager.setPageMargin((int) AndroidUtils.dp2px(Skeleton.app(), 10));
                if (getFragmentManager() == null) return;
                midViewPager.setAdapter(new FragmentStatePagerAdapter(getFragmentManager()) {

                    @Override
                    public int getCount() {
                        return result.size();
                    }

                    @Override
                    public Fragment getItem(int position) {
                        // Every page receives the whole list plus its own index, so HomeScFragment
                        // picks its item from the list.
                        return HomeScFragment.newInstance(position, result);
                    }


                });

            }
        }.executeOnDefaultThreadPool();
    }



    /**
     * 加载入口活动弹窗
     */
    private void loadEntryAdvertise() {
        // Decides once per stored flag whether to request the entry popups and sign-in state. It
        // runs only when SettingsManager's entry flag is true and its value is 0, and it clears
        // the flag before the request, so onResume and setUserVisibleHint firing together cause a
        // single request.
        if (account == null) {
            signCountText.setVisibility(View.GONE);
            countQianDao2.setVisibility(View.GONE);
        }
        if (!SettingsManager.getEntryAppAdvertise()) {
            return;
        }
        if (SettingsManager.getEntryAppAdvertiseValue() != 0) {
            return;
        }
        SettingsManager.setEntryAppAdvertise(false);
        new ProgressDialogTask<Void, Void, EntryAppAdvertise>(getFragmentManager(), null) {

            @Override
            public EntryAppAdvertise doTask(Void... voids) throws Exception {
                return DsModel.model().entryApp();
            }

            @Override
            public void onSuccess(EntryAppAdvertise result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                windowsList = result.windows;
                // A true sign field hides the sign badges; otherwise the badges are shown and
                // signIn is called, which hides them again once sign-in succeeds.
                if (result.sign) {
                    signCountText.setVisibility(View.GONE);
                    countQianDao2.setVisibility(View.GONE);
                } else {
                    signCountText.setVisibility(View.VISIBLE);
                    countQianDao2.setVisibility(View.VISIBLE);
                    signIn();
                }
                // Shows the first queued popup; later ones follow only through
                // handleActivityWindow.
                showActivityWindow();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (!isAdded()) return;
                Toaster.show(Skeleton.app(), exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 签到
     */
    private void signIn() {
        // Needs a logged-in account. The success toast shows the returned number twice, once for
        // each kind of reward, and then hides the sign badges.
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (!isAdded()) return;
                Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Integer doTask(Void... voids) throws Exception {
                return DsModel.model().signIn(account.userId);
            }

            @Override
            public void onSuccess(Integer result) {
                super.onSuccess(result);
                Toaster.show(Skeleton.app(), "签到成功 福缘值+" + result + "福缘币+" + result);
                signCountText.setVisibility(View.GONE);
                countQianDao2.setVisibility(View.GONE);
            }
        }.executeOnDefaultThreadPool();
    }

    private void showActivityWindow() {
        // Takes the next popup from the front of windowsList and shows it by type; each call
        // consumes one entry, so an empty or null list shows nothing.
        if (windowsList != null && windowsList.size() > 0) {
            final ActivityWindows activityWindows = windowsList.get(0);
            if (activityWindows == null) return;

            windowsList.remove(0);

            // Blessing popups have no daily limit and need a logged-in account.
            if ("ZHUFU".equals(activityWindows.type)) {//新年祝福不限制一天中第一次显示
                showNewYearDialog(activityWindows);
            } else if ("HONGBAO".equals(activityWindows.type)) {
                showHongBaoDialog(activityWindows);
            } else if ("LUCKYSTAR".equals(activityWindows.type)) {//启明星,限制一天中只显示1次
                long timestamp = SettingsManager.getCurrentDayTimestamp();

                String pattern = "yyyy-MM-dd";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                if (timestamp > 0) {
                    String currentDate = simpleDateFormat.format(new Date(timestamp));
                    String nowDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                    if (currentDate.equals(nowDate)) {
                        return;
                    } else {//显示
                        // true marks the dialog as this once-a-day type, so tapping its image or
                        // its cancel button stores today's timestamp.
                        showAdvertiseDialog(activityWindows,true);
                    }
                } else {
                    showAdvertiseDialog(activityWindows,true);
                }
            } else {
                // Any other type shows the image dialog without a daily limit.
                showAdvertiseDialog(activityWindows,false);
            }
        }
    }

    private void showNewYearDialog(final ActivityWindows activityWindows) {
        // Read fresh from the cache, because the nickname is needed and a logged-out user gets no
        // blessing dialog.
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }

        DialogUtils.showNewYearBlessDialog(getContext(), account.nickName, activityWindows.button, new DialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                // Only the positive button continues the popup chain; the negative button ends it.
                handleActivityWindow(activityWindows);
            }

            @Override
            public void clickNegative() {
            }
        });
    }

    private void showHongBaoDialog(final ActivityWindows activityWindows) {
        // Both buttons do nothing here, so no further queued popup is shown after this dialog.
        DialogUtils.showHongBaoDialog(getContext(), activityWindows.ext, new DialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {

            }

            @Override
            public void clickNegative() {
            }
        });
    }

    private void handleActivityWindow(ActivityWindows activityWindows) {
        // Shows the next queued popup before navigating, so the chain continues even when this
        // window leads nowhere.
        showActivityWindow();
        // This type requires login; it checks the account field as last refreshed.
        if ("LUCKYSTAR".equals(activityWindows.type) && account == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        if (TextUtils.isEmpty(activityWindows.winAction)) {
            return;
        }

        // App-scheme actions open through ACTION_VIEW, http actions open in the web article
        // screen, and any other non-empty action is ignored.
        if (activityWindows.winAction.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(activityWindows.winAction));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else if (activityWindows.winAction.startsWith("http")) {//h5
            startActivity(WebArticleActivity.actionView(Skeleton.app(), activityWindows.winAction));

        }
    }

    private void showAdvertiseDialog(final ActivityWindows windows, final boolean isStar) {

        if (getActivity() == null) {
            return;
        }



        if (windows == null) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity());
        // Touches outside do not close the dialog, so it closes only through the image or the
        // cancel button.
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = LayoutInflater.from(Skeleton.app()).inflate(
                R.layout.layout_dialog_advertise, null);
        ImageView ivCancel = dialogView.findViewById(R.id.ivCancel);

        RoundRectImageView ivImageView = dialogView.findViewById(R.id.ivContent);


        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_default_banner, null);


        Skeleton.component().appNavigator().loadUrlToImageView(ivImageView,
                Skeleton.app(),
                windows.winImg, drawable);

        ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStar) {
                    SettingsManager.setCurrentDayTimestamp(System.currentTimeMillis());
                }
                handleActivityWindow(windows);
                dialog.dismiss();
            }
        });


        // The image height is 1.2 times the window width minus 60 dp. For example 1080 px wide at
        // density 3 gives 60 dp = 180 px, so (1080 − 180) × 1.2 = 1080 px.
        int height = (int) (((getActivity() != null ? AndroidUtils.getWindowWidth(getActivity()) : 0) - AndroidUtils.dp2px(Skeleton.app(), 60)) * 1.2);
        // The cast requires the image's parent in layout_dialog_advertise to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImageView.getLayoutParams();
        layoutParams.height = height;
        ivImageView.setLayoutParams(layoutParams);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStar) {
                    SettingsManager.setCurrentDayTimestamp(System.currentTimeMillis());
                }
                dialog.dismiss();


            }
        });
        CommonDialogUtils.showDialogInCenterPercent(dialogView, dialog, getActivity(), false, 1.0f);

    }

    private void setGreatVisibility(boolean isGreat) {
        // Both views get the same visibility: true hides them both and false shows them both.
        greatDescLayout.setVisibility(isGreat ? View.GONE : View.VISIBLE);
        greatScrollView.setVisibility(!isGreat ? View.VISIBLE : View.GONE);
    }

    private void setMainProjectData(final ArrayList<HomeJingGang.JingGang> result) {
        // Builds the icon menu pager with five icons per page and shows the line indicator only
        // when there is more than one page.
        if (result == null) return;
        final int count = result.size();
        int pages = count / 5;
        // Rounds up: 12 icons give 12 / 5 = 2 full pages plus a remainder of 2, so 3 pages. Zero
        // icons give zero pages.
        pages = count % 5 > 0 ? pages + 1 : pages;
        final int pageCount = pages;
        indicatorLayout.setVisibility(count > 5 ? View.VISIBLE : View.GONE);
        mainProjectPager.setOffscreenPageLimit(1);
        mainProjectPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView gridView = new GridView(container.getContext());
                gridView.setNumColumns(5);
                gridView.setHorizontalScrollBarEnabled(false);
                gridView.setVerticalScrollBarEnabled(false);
                gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                List<HomeJingGang.JingGang> list = result;
                // With more than five icons each page shows its own slice; page 2 of 12 icons gets
                // subList(10, 12). Five or fewer icons fill a single page with the whole list.
                if (count > 5) {
                    int start = position * 5;
                    int end = (position + 1) * 5;
                    if (end > count) {
                        list = result.subList(start, count);
                    } else {
                        list = result.subList(start, end);
                    }
                }
                gridView.setAdapter(new JingGangAdapter(list));
                container.addView(gridView);
                return gridView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Binding the indicator after the adapter is set lets it read the page count, and it
        // starts on the first page.
        indicatorLayout.setViewPager(mainProjectPager);
        indicatorLayout.setCurrentItem(0);
    }

    public class JingGangAdapter extends BaseAdapter {
        private List<HomeJingGang.JingGang> items;

        public JingGangAdapter(List<HomeJingGang.JingGang> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // One grid cell per icon in the slice for this page.
            return items.size();
        }

        @Override
        public HomeJingGang.JingGang getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            // Reuses recycled cell views through the ViewHolder2 stored in their tag, inflating a
            // new cell only when none is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(Skeleton.app()).inflate(R.layout.ds_item_home_main, null);
                holder = new ViewHolder2(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            final HomeJingGang.JingGang item = getItem(position);

            // The click listener is set on every bind because a recycled cell may show a different
            // icon than before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == null || TextUtils.isEmpty(item.url)) return;

                    //统计连接
                    Map<String, Object> params = new HashMap<>();
                    // Logs the icon name before navigating.
                    params.put("name", item.entryName);
                    MobclickAgent.onEventObject(Skeleton.app(), "home_jingangqu", params);
                    // Links outside the app scheme open in the web article screen; app-scheme
                    // links either switch the main tab or fire ACTION_VIEW.
                    if (!item.url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                        startActivity(WebArticleActivity.actionView(Skeleton.app(), item.url));
                    } else {

                        // Both shop paths switch the main screen to tab 3 through the UI bus
                        // instead of launching a new screen.
                        if (item.url.contains("/shopHome")) {
                            DsModel.model().postToUi(new MainTab(3));
                            return;
                        } else if (item.url.contains("/offlineShopHome")) {
                            DsModel.model().postToUi(new MainTab(3));
                            return;
                        }

                        Intent intent = new Intent();
                        intent.setData(Uri.parse(item.url));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    }
                }
            });
            Drawable drawable = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_main);
            Skeleton.component().appNavigator().loadUrlToImageView(holder.avatarImage, Skeleton.app(), item.entryValue, drawable);
            holder.titleText.setText((CharSequence) item.entryName);

            return convertView;
        }

        public class ViewHolder2 {
            public ImageView avatarImage;
            public TextView titleText;

            public ViewHolder2(View view) {
                avatarImage = view.findViewById(R.id.ivAvatar);
                titleText = view.findViewById(R.id.tvTitle);
            }
        }
    }

    private void stopRefresh() {
        // Called from several loaders' callbacks; calling it when no refresh is running has no
        // visible effect.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the account first so the account-based loaders below see the current login
        // state.
        account = AccountCache.getInstance().getAccount();
        loadAccountInfo();
        loadDetail();
        loadBirthday();
        // Restarts the fades cleared in onPause, and starts a new two-second switch thread.
        startAnimations();
        if (account == null) {
            countMessage.setVisibility(View.GONE);
            countMessage3.setVisibility(View.GONE);

        }

        if (CommentDialog != null) {
            CommentDialog.dismiss();
        }


        // Calls the popup check again on each resume; it only requests once the stored flag allows
        // it.
        loadEntryAdvertise();
    }

    @Override
    public void onPause() {
        super.onPause();
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            countMessage.setVisibility(View.GONE);
            countMessage3.setVisibility(View.GONE);

        }
        // Animations stop while the screen is paused; onResume starts them again.
        clearAnimations();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only when the fragment is resumed and becomes visible does it run the popup check, which
        // covers being shown inside a pager without a new onResume.
        if (isResumed() && isVisibleToUser) {
            loadEntryAdvertise();
        }

    }

    public void setImmerseLayout(View view) {
        if (null == view) {
            return;
        }
        // Up to API 22 the status bar is set through StatusBarUtils; newer versions use a
        // translucent status bar with dark icons and return early when not attached to an
        // activity.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.with(getActivity()).setIsActionBar(false).clearActionBarShadow().init();
        } else {
            if (null == getActivity()) {
                return;
            }
            Eyes.translucentStatusBar(getActivity(), true);
            Eyes.setBarDarkMode(getActivity());

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topBanner != null) {
            // Auto-play runs only between onStart and onStop, so the banner does not advance while
            // the screen is not visible.
            topBanner.startAutoPlay();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (topBanner != null) {
            topBanner.stopAutoPlay();
            clearAnimations();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverses the registrations from onViewCreated: the bus subscription, the refresh timer
        // and the broadcast receiver.
        DsModel.uiBus().unregister(this);
        stopTimer();
        if (messageReceiver != null) {
            getActivity().unregisterReceiver(messageReceiver);
        }
    }

    @Subscribe
    public void onEventBaiWenMessage(BaiWenMessage message) {
        if (getActivity() == null || getView() == null) return;


    }


    @Subscribe
    public void onEventMainThreadChange(final UpdateNewMessageChangedEvent event) {
        if (getActivity() == null || getView() == null) return;


    }

    @Override
    public void onClick(View v) {
        // Re-reads the account on every click so login-gated actions use the current state.
        account = AccountCache.getInstance().getAccount();
        int viewId = v.getId();
        if (viewId == R.id.ivSign || viewId == R.id.ivSign2) {
            MobclickAgent.onEvent(Skeleton.app(), "home_sign");
            if (account == null) {
                startActivity(LoginActivity.actionView(Skeleton.app()));
            } else {
                // The sign screen intent is built from the user id of the logged-in account.
                startActivity(Skeleton.component().dsNavigator().gotoSign(account.userId));
            }
        } else if (viewId == R.id.llMoreCourse) {//课程更多
            MobclickAgent.onEvent(Skeleton.app(), "home_course_more");
            // Switches the main screen to tab 2 through the UI bus instead of opening a new
            // screen; the "more" image below does the same for tab 1.
            DsModel.model().postToUi(new MainTab(2));
        } else if (viewId == R.id.appToolbar) {

        } else if (viewId == R.id.ivMoreSingle) {//单品更多
            MobclickAgent.onEvent(Skeleton.app(), "home_danpin_more");
            DsModel.model().postToUi(new MainTab(1));
        } else if (viewId == R.id.llFlash) {//更多提问
            MobclickAgent.onEvent(Skeleton.app(), "quickask_more");
            startActivity(FlashActivity.actionView(Skeleton.app()));

        } else if (viewId == R.id.ivMessage) {
            MobclickAgent.onEvent(Skeleton.app(), "home_message");
            if (account == null) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                startActivity(new Intent(getContext(), MessageActivity.class));
            }
        } else if (viewId == R.id.ivMessage2) {
            MobclickAgent.onEvent(Skeleton.app(), "home_message");
            if (account == null) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                startActivity(new Intent(getContext(), MessageActivity.class));
            }
        } else if (viewId == R.id.rlFindGreat) {//点击找大师
            MobclickAgent.onEvent(Skeleton.app(), "home_master");
            Intent findGreatIntent = FindGreatActivity.actionView(Skeleton.app(), 0L);
            // Opens the master list with id 0 and adds the IS_FROM_MAIN extra with the value 104.
            findGreatIntent.putExtra("IS_FROM_MAIN", 104);
            startActivity(findGreatIntent);
        } else if (viewId == R.id.rlQuickTest) {//点击快速测试
            MobclickAgent.onEvent(Skeleton.app(), "home_quickask");
            startActivity(QuickAskTypeActivity.actionView(Skeleton.app()));

        } else if (viewId == R.id.tvMoreNews) {
            MobclickAgent.onEvent(Skeleton.app(), "home_article_more");
            openMessageList();

        } else if (viewId == R.id.ivSingleProductPhone) {
            // The five product images map to slots 0 to 4 of singleList, in the order
            // loadSingleProducts filled them.
            openSingleProduct(0);

        } else if (viewId == R.id.ivSingleProductWLYS) {
            openSingleProduct(1);

        } else if (viewId == R.id.ivSingleProductWeChat) {
            openSingleProduct(2);

        } else if (viewId == R.id.ivSingleProductName) {
            openSingleProduct(3);

        } else if (viewId == R.id.ivSingleProductLicensePlate) {
            openSingleProduct(4);

        } else if (viewId == R.id.rlCalendar) {
            MobclickAgent.onEvent(Skeleton.app(), "home_wannianli");
            startActivity(PaiPanCalendarActivity.actionView(Skeleton.app()));

        } else if (viewId == R.id.ivOfflineCourseQrCode) {
            // Ignores repeat taps within 2000 ms: a tap at 0 ms opens the code, a tap at 1500 ms
            // shows a toast, and a tap at 2500 ms opens it again.
            if (lastSignClickTime == 0) {
                lastSignClickTime = System.currentTimeMillis();
                refreshOfflineSign(true);
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastSignClickTime > 2000) {
                    lastSignClickTime = currentTimeMillis;
                    refreshOfflineSign(true);
                } else {
                    Toaster.show(Skeleton.app(), getResources().getString(R.string.do_not_touch));
                }
            }
        } else if (viewId == R.id.iv_capture_qr_code) {
            //扫码
            if (lastCaptureClickTime == 0) {
                // Each scan button has its own one-second debounce, so alternating between the two
                // buttons is not throttled across them.
                startCaptureActivity();
                lastCaptureClickTime = System.currentTimeMillis();
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastCaptureClickTime > 1000) {
                    lastCaptureClickTime = currentTimeMillis;
                    startCaptureActivity();
                } else {
                    Toaster.show(Skeleton.app(), getResources().getString(R.string.do_not_touch));
                }
            }


        } else if (viewId == R.id.iv_capture_qr_code2) {//扫码

            if (lastCaptureClickTime2 == 0) {
                startCaptureActivity();
                lastCaptureClickTime2 = System.currentTimeMillis();
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastCaptureClickTime2 > 1000) {
                    lastCaptureClickTime2 = currentTimeMillis;
                    startCaptureActivity();
                } else {
                    Toaster.show(Skeleton.app(), getResources().getString(R.string.do_not_touch));
                }
            }

        }
    }
}
