/*
 * Shows one service zone, chosen by the label passed in the launching intent. onCreate starts four
 * background loads: the advertisement carousel, a list of questions paged three at a time with
 * audio playback, a pager of zone "sc" items and a pager of masters. Each load fills its own view
 * when it returns. One MediaPlayer owned by the activity plays audio for every row, so only one
 * item plays at a time. playingId marks the item loaded into the player, and pendingPlayId marks
 * an item to start playing by itself on the next list rebind. The static nested classes reach the
 * activity's state through the chain adapter, then questionTask, then activity.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.data.api.ApiResponseWithAll;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.event.UpdateIntercept;
import com.dalberex.ssds.skeleton.model.newHome.ServiceZoneEavesdropVO;
import com.dalberex.ssds.skeleton.model.newHome.ServiceZonePager;
import com.dalberex.ssds.skeleton.model.newHome.ZoneMaster;
import com.dalberex.ssds.skeleton.model.newHome.zoneSc;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.home.FindGreatActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.mine.SignActivity;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles clicks for the back buttons, the master and sc headers, the change-page control and both
 * share buttons through one onClick that switches on the view id.
 */
public class ServicePrefectureActivity extends MainBaseActivity implements View.OnClickListener {

    private ImageView topBackButton, backButton, headImage, shareButton, shareButton2;
    private NestedScrollView scrollView;
    private RelativeLayout masterLayout, scLayout, toolbar;
    private TextView toolbarTitle;
    private RecyclerView hotQuestionList, questionList;
    private LinearLayout changeLayout, dotsLayout, bottomLayout, sectionLayout;
    private View headerView, footerView, placeholderView;
    private ViewPager midPager, botPager, viewPager;

    /**
     * Time in milliseconds of the last accepted share. 0 means no share has happened yet on this
     * screen, so the first share always goes through.
     */
    public long lastShareTime = 0;
    /**
     * Read once in onCreate and never rechecked. The no-network toast before playback is shown
     * only when this is true.
     */
    private boolean hasPhoneStatePermission, pendingRefresh = false;
    private Account account;
    private List<AdvertiseModel> advertises;
    private float scrollPosition;
    private MediaPlayer mediaPlayer;
    /**
     * page is 1-based and is sent to the server with PAGE_SIZE. totalPages is recomputed from the
     * server's total count after each question load and stays 0 until the first load returns.
     */
    private int page = 1, totalPages, titleOffset;
    /**
     * Both ids use 0 for "none". Several places reset them to 0 together so that no row shows a
     * playing state after a reload.
     */
    private long playingId, pendingPlayId;
    /**
     * Started by initPager and interrupted in onDestroy, which ends its sleep loop.
     */
    private Thread autoScrollThread;
    /**
     * Replaced by a new adapter every time a non-empty page of questions arrives, so row listeners
     * always refer to the latest adapter.
     */
    private BaseQuickAdapter adapter;
    private List<View> dotViews = new ArrayList<>();
    private static final String LABEL_EXTRA_KEY = "EXTRA_LABEL";
    private static final String TITLE_NAME_EXTRA_KEY = "EXTRA_TITLE_NAME";
    private static final String PIC_EXTRA_KEY = "EXTRA_PIC";
    private String label, titleName, picUrl,shareUrl,remark,shareImg;

    /**
     * Number of questions per page. It is used both in the request and in the page-count division.
     */
    private static final int PAGE_SIZE = 3;

    /**
     * Builds the launching intent. label, title and picture go under the constant keys and are
     * read back with getSerializableExtra, while remark, shareUrl and shareImg go under literal
     * keys that onCreate reads with getStringExtra.
     */
    public static Intent actionView(Context context, String label, String titleName, String picUrl, String remark, String shareUrl, String shareImg) {
        Intent intent = new Intent(context, ServicePrefectureActivity.class);
        intent.putExtra(LABEL_EXTRA_KEY, label);
        intent.putExtra(TITLE_NAME_EXTRA_KEY, titleName);
        intent.putExtra(PIC_EXTRA_KEY, picUrl);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("remark", remark);
        intent.putExtra("shareImg", shareImg);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("remark", remark);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_prefecture);
        activity = this;
        DsModel.uiBus().register(this);
        // Every extra must be read before initView, because initView loads picUrl into the header
        // image, and before the loads, which send label.
        remark = getIntent().getStringExtra("remark");
        shareImg = getIntent().getStringExtra("shareImg");
        shareUrl = getIntent().getStringExtra("shareUrl");
        // Account is cached before loadQuestions so the question task can choose between the
        // user's id and 0.
        account = AccountCache.getInstance().getAccount();
        label = (String) getIntent().getSerializableExtra(LABEL_EXTRA_KEY);
        titleName = (String) getIntent().getSerializableExtra(TITLE_NAME_EXTRA_KEY);
        picUrl = (String) getIntent().getSerializableExtra(PIC_EXTRA_KEY);
        // The player is created before any list exists, because the adapter's convert and onPause
        // read it.
        mediaPlayer = new MediaPlayer();
        hasPhoneStatePermission = PermissionUtil.with(this).has("android.permission.READ_PHONE_STATE");
        // Views are bound first, because every load's onSuccess writes into pagers or the list
        // found here.
        initView();
        initData();
        loadAdvertisements();
        loadQuestions();
        loadZoneSc();
        loadMasters();
    }

    @Override
    public void onPause() {
        // Pauses playback when the screen leaves the foreground and clears any pending auto-play.
        // It then rebinds the rows so the playing row's label and animation return to the idle
        // state, because convert shows "pause" only while the player is playing. adapter is set
        // here because playback only starts from rows of an adapter.
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            pendingPlayId = 0;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the UI bus so UpdateIntercept events stop reaching a destroyed screen.
        DsModel.uiBus().unregister(this);
        if (autoScrollThread != null) {
            autoScrollThread.interrupt();
            autoScrollThread = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initEvent() {
        // Toolbar height in pixels. It is the scroll distance below which the toolbar stays
        // hidden.
        final float toolbarHeight = AndroidUtils.dp2px(activity, 48);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                titleOffset = masterLayout.getTop() - toolbar.getHeight();
                scrollPosition = scrollView.getScrollY();
                // Fades the toolbar in linearly between scrollY equal to the 48dp height and
                // scrollY 260. For example, with a height of 144px and scrollY 202, the alpha is
                // (202 - 144) / (260 - 144) = 0.5.
                toolbar.setAlpha((scrollPosition - toolbarHeight) / (260 - toolbarHeight));
                // Below the threshold the alpha would be negative, so the toolbar is removed from
                // layout instead of drawn transparent.
                toolbar.setVisibility(scrollPosition > toolbarHeight ? View.VISIBLE : View.GONE);
            }
        });
        // Must run after initView has found these views, or the listeners would be set on null
        // references.
        masterLayout.setOnClickListener(this);
        scLayout.setOnClickListener(this);
        changeLayout.setOnClickListener(this);
        shareButton2.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Puts the zone title into the collapsing toolbar. The share dialog uses the same title.
     */
    private void initData() {
        toolbarTitle.setText(titleName);
    }

    private void initView() {
        dotsLayout = findViewById(R.id.rlView);
        midPager = findViewById(R.id.vpMid);
        botPager = findViewById(R.id.vpBot);
        viewPager = findViewById(R.id.viewPager);
        headImage = findViewById(R.id.ivHead);
        // Loads the zone's header picture from picUrl, which onCreate sets before calling
        // initView.
        Skeleton.component().appNavigator().loadUrlToImageView(headImage, this, picUrl);
        masterLayout = findViewById(R.id.rlMaster);
        scLayout = findViewById(R.id.rlSc);
        toolbar = findViewById(R.id.appToolbar);
        topBackButton = findViewById(R.id.ivTopBack);
        backButton = findViewById(R.id.ivBack);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        scrollView = findViewById(R.id.scrollView);
        changeLayout = findViewById(R.id.llChange);
        topBackButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        hotQuestionList = findViewById(R.id.rvHotQuestion);
        shareButton = findViewById(R.id.ivShare);
        shareButton2 = findViewById(R.id.ivShare2);
        // The hot-question list gets its layout manager here, before any adapter arrives from the
        // question task.
        hotQuestionList.setLayoutManager(new LinearLayoutManager(this));
        // Passes the toolbar to the base class's immersive-layout handling. initEvent runs last so
        // every view it wires is already bound.
        setImmerseLayout(toolbar);
        initEvent();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivTopBack) {
            finish();
        } else if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.rlMaster) {
            startActivity(new Intent(FindGreatActivity.actionView(this)));
        } else if (id == R.id.rlSc) {
            // Opening the sc screen also closes this one, so back from there does not return here.
            startActivity(FlashActivity.actionView(activity));
            finish();
        } else if (id == R.id.llChange) {
            // Cycles through pages and wraps to 1 after the last. For example, with totalPages 4,
            // page 4 goes back to 1. Before the first load, totalPages is 0, so page stays 1.
            if (totalPages > page) {
                page = page + 1;
            } else {
                page = 1;
            }
            // Stops audio and clears both ids before the reload, so the new page starts with no
            // row playing or waiting to auto-play.
            pendingPlayId = 0;
            playingId = 0;
            mediaPlayer.stop();
            loadQuestions();
        } else if (id == R.id.ivShare || id == R.id.ivShare2) {
            // Throttles sharing. The first tap always shares. Later taps share only if more than
            // 2000ms have passed since the last accepted share, and otherwise show a toast. A
            // rejected tap does not move lastShareTime.
            if (lastShareTime == 0) {
                SettingsManager.saveHadShare(true);
                toShare();
                lastShareTime = new Date().getTime();
            } else {
                long currentTime = new Date().getTime();
                System.out.println(getResources().getString(R.string.twice_interval) + (currentTime - lastShareTime));
                if ((currentTime - lastShareTime) > 2000) {
                    lastShareTime = currentTime;
                    SettingsManager.saveHadShare(true);
                    toShare();
                } else {
                    Toaster.show(ServicePrefectureActivity.this, getResources().getString(R.string.do_not_touch));
                }
            }
        }
    }

    private void toShare() {
        // Re-reads the account because the user may have logged in on another screen. Without a
        // login, the method sends the user to LoginActivity and shares nothing.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(this));
            return;
        }
        // The shared link carries the zone label, the full URL of the header picture as typeBg,
        // and the user's invite code twice, under sc and shareCode.
        String shareLink = shareUrl + "?label=" + label + "&typeBg=" + Skeleton.component().appNavigator().getCompleteImageUrl(picUrl) + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        Skeleton.component().shareFacade().openShare(this, titleName, remark, shareLink, Skeleton.component().appNavigator().getCompleteImageUrl(shareImg), true, null);
    }

    /**
     * Builds the advertisement carousel. It adds one indicator dot per advertisement, then
     * attaches the adapter, page-change listener and auto-scroll thread. Callers pass a non-empty
     * list, which the getChildAt(0) call below relies on.
     */
    public void initPager(final List<AdvertiseModel> advertises) {
        dotsLayout.removeAllViews();
        if (advertises == null) {
            return;
        }
        // Each dot is an inflated item_viewpager layout whose inner view is recoloured to show
        // which advertisement is current.
        for (int i = 0; i < advertises.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_viewpager, null, false);
            view.findViewById(R.id.view);
            dotsLayout.addView(view);
        }

        int pageMargin = (int) AndroidUtils.dp2px(this, 18);
        // A negative margin makes neighbouring pages overlap the current one. Together with
        // ScaleTransformer, the shrunken side pages peek in at the edges.
        viewPager.setPageMargin(-pageMargin);
        viewPager.setOffscreenPageLimit(advertises.size());
        viewPager.setPageTransformer(false, new ScaleTransformer());
        MyVpAdater adater = new MyVpAdater(this, advertises);
        viewPager.setAdapter(adater);
        // The first dot starts highlighted to match page 0, which is where the pager opens.
        dotsLayout.getChildAt(0).findViewById(R.id.view).setBackgroundResource(R.drawable.common_shape_orange_radius_2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Carousel positions grow without bound, so position rarely equals a dot index and
                // this loop usually whitens every dot. The line after it then highlights dot
                // position % size. For example, with 3 advertisements, page 7 highlights dot 1.
                for (int i = 0; i < dotsLayout.getChildCount(); i++) {
                    if (i != position) {
                        dotsLayout.getChildAt(i % advertises.size()).findViewById(R.id.view).setBackgroundResource(R.drawable.common_shape_white_radius_2);
                    }
                }
                dotsLayout.getChildAt(position % advertises.size()).findViewById(R.id.view).setBackgroundResource(R.drawable.common_shape_orange_radius_2);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Advances the carousel by one page every 3 seconds. The change is posted to the UI thread
        // because ViewPager may only be touched there.
        autoScrollThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        // interrupted from onDestroy: stop auto-scrolling
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    });
                }

            }
        });
        autoScrollThread.start();
    }

    /**
     * Carousel adapter. It maps every pager position onto an advertisement with position % size,
     * so swiping forward cycles through the advertisements.
     */
    public class MyVpAdater extends PagerAdapter {
        private Context context;
        private List<AdvertiseModel> advertises;

        public MyVpAdater(Context context, List<AdvertiseModel> advertises) {
            this.context = context;
            this.advertises = advertises;
        }

        @Override
        public int getCount() {
            // A single advertisement gives one non-repeating page. Otherwise, the large count lets
            // positions keep increasing and wrap through the modulo.
            if (advertises.size() == 1) {
                return advertises.size();
            }
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The same modulo as the click handler picks the advertisement. For example, with 3
            // advertisements, position 5 shows advertisement 2.
            Skeleton.component().appNavigator().loadUrlToImageView(imageView, context, advertises.get(position % advertises.size()).imgUrl);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Advertisements without a URL are not clickable.
                    if (advertises.get(position % advertises.size()).url == null || TextUtils.isEmpty(advertises.get(position % advertises.size()).url)) {
                        return;
                    }
                    // URLs in the app's own scheme are sent as an ACTION_VIEW intent so the app
                    // routes them. Any other URL opens in WebArticleActivity.
                    if (advertises.get(position % advertises.size()).url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(advertises.get(position % advertises.size()).url));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    } else {
                        startActivity(WebArticleActivity.actionView(activity, advertises.get(position % advertises.size()).url));

                    }

                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, keeping the container in step with
            // the pages the ViewPager holds.
            container.removeView((View) object);
        }
    }

    private void loadAdvertisements() {
        // Fetches the zone's advertisements off the UI thread. onSuccess and onException run back
        // on the UI thread.
        new ProgressDialogTask<Void, Void, List<AdvertiseModel>>(getSupportFragmentManager(), null) {
            @Override
            public List<AdvertiseModel> doTask(Void... params) throws Exception {
                return DsModel.model().getZoneAdvertisement(label);
            }

            @Override
            public void onSuccess(List<AdvertiseModel> data) {
                super.onSuccess(data);
                // An empty or null result leaves the carousel unbuilt, which keeps initPager's
                // first-dot access valid.
                if (data != null && data.size() != 0) {
                    initPager(data);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(ServicePrefectureActivity.this.activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Asks the server to unlock a scored question for the current user. Without a login, it opens
     * LoginActivity with request code 101, and onActivityResult then reloads the list.
     */
    private void requestEavesdrop(final long id) {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivityForResult(LoginActivity.actionView(activity), 101);
            return;
        }
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(getSupportFragmentManager(), null) {

            @Override
            public ApiResponseWithAll doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().eavesdrop(account.userId, id);
            }

            @Override
            public void onSuccess(ApiResponseWithAll apiResponseWithAll) {
                super.onSuccess(apiResponseWithAll);
                dismissProgress();
                // A result of 0 counts as success. pendingPlayId is set so that, when the reloaded
                // list binds this item, convert starts its audio automatically. The account is
                // then refreshed from the server.
                if (apiResponseWithAll.result == 0) {
                    pendingPlayId = id;
                    loadQuestions();
                    refreshAccount();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(ServicePrefectureActivity.this.activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The static task reads account, label and page from the activity when it runs. Changes made
     * just before this call, such as a new page number, are therefore used.
     */
    private void loadQuestions() {
        new ServiceZoneQuestionTask(this, getSupportFragmentManager(), null).executeOnDefaultThreadPool();
    }

    private void loadMasters() {
        // Loads the zone's masters and shows them four per pager page.
        new ProgressDialogTask<Void, Void, List<ZoneMaster.ZoneMasterList>>(getSupportFragmentManager(), null) {
            @Override
            public List<ZoneMaster.ZoneMasterList> doTask(Void... params) throws Exception {
                return DsModel.model().getzoneGreat(label);
            }

            @Override
            public void onSuccess(final List<ZoneMaster.ZoneMasterList> masters) {
                super.onSuccess(masters);
                String size = "" + masters.size();
                // Number of pages is the ceiling of count / 4. For example, 9 masters give 3
                // pages, and 0 masters give 0 pages.
                final int count = (int) Math.ceil(Double.parseDouble(size) / 4);
                midPager.setPageMargin((int) -AndroidUtils.dp2px(ServicePrefectureActivity.this, 25));
                midPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Each page fragment receives its index and the whole list, and picks its
                        // own slice from them.
                        return ServiceMasterFragment.newInstance(position, masters);
                    }

                    @Override
                    public int getCount() {
                        return count;
                    }
                });
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(ServicePrefectureActivity.this.activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadZoneSc() {
        // Loads the zone's sc items and shows them three per page in the bottom pager.
        new ProgressDialogTask<Void, Void, List<zoneSc.ZoneScList>>(getSupportFragmentManager(), null) {
            @Override
            public List<zoneSc.ZoneScList> doTask(Void... params) throws Exception {
                return DsModel.model().getzoneSc(label);
            }

            @Override
            public void onSuccess(final List<zoneSc.ZoneScList> masters) {
                super.onSuccess(masters);
                String size = "" + masters.size();
                // Pages are the ceiling of count / 3. For example, 7 items give 3 pages.
                final int count = (int) Math.ceil(Double.parseDouble(size) / 3);
                botPager.setPageMargin((int) -AndroidUtils.dp2px(ServicePrefectureActivity.this, 30));
                botPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return ServiceQuestionFragment.newInstance(position, masters);
                    }

                    @Override
                    public int getCount() {
                        return count;
                    }
                });
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(ServicePrefectureActivity.this.activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Any UpdateIntercept posted on the UI bus reloads the question list with the current page and
     * account.
     */
    @Subscribe
    public void onListStatueChange(final UpdateIntercept bus) {
        if (bus == null) {
            return;
        }
        loadQuestions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 is used for the login screen and for InterceptActivity. After either one
        // returns, the account is re-read so the reload uses the user's id. If the user is still
        // not logged in, nothing is reloaded.
        if (requestCode == 101) {
            account = AccountCache.getInstance().getAccount();
            if (account == null) {
                return;
            }
            loadQuestions();
        }
    }

    /**
     * Re-fetches the account using the cached userId. If the server sends a new token, the token
     * is both saved in settings and handed to the request interceptor, so later calls authenticate
     * with it. A null token leaves the existing one in place.
     */
    private void refreshAccount() {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public Account doTask(Void... params) throws Exception {
                return DsModel.model().refreshAccount(account.userId);
            }

            @Override
            public void onSuccess(Account account) {
                super.onSuccess(account);
                String newToken = account.newToken;
                if (newToken != null) {
                    SettingsManager.saveTaken(newToken);
                    Skeleton.component().apiRequestInterceptor().setToken(account.userId, account.newToken);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                dismissProgress();
                Toaster.show(ServicePrefectureActivity.this.activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Loads one page of zone questions and installs a fresh ServiceEavesdropAdapter for it. The
     * task holds the activity directly because it is static, and every row listener reaches the
     * activity through adapter.questionTask.activity.
     */
    public static class ServiceZoneQuestionTask extends ProgressDialogTask<Void, Void, ServiceZonePager> {
        private final ServicePrefectureActivity activity;

        public ServiceZoneQuestionTask(ServicePrefectureActivity activity, FragmentManager fragmentManager, String progressMsg) {
            super(fragmentManager, progressMsg);
            this.activity = activity;
        }

        @Override
        public ServiceZonePager doTask(Void... params) throws Exception {
            // Without a logged-in account, the request sends user id 0.
            if (activity.account == null) {
                return DsModel.model().getServiceZoneQues(0, activity.label, activity.page, PAGE_SIZE);
            } else {
                return DsModel.model().getServiceZoneQues(activity.account.userId, activity.label, activity.page, PAGE_SIZE);
            }
        }

        @Override
        public void onSuccess(ServiceZonePager pager) {
            super.onSuccess(pager);
            List<ServiceZoneEavesdropVO> datas = pager.datas;
            int count = pager.count;
            // Rounds the page count up. For example, 7 questions give 7 % 3 = 1 left over, so 1 +
            // 7 / 3 = 3 pages, while 6 questions give exactly 2.
            if (count % PAGE_SIZE > 0) {
                activity.totalPages = 1 + count / PAGE_SIZE;
            } else {
                activity.totalPages = count / PAGE_SIZE;
            }
            // An empty page keeps the previous adapter and rows, although totalPages has already
            // been updated.
            if (datas != null && datas.size() == 0) {
                return;
            }
            activity.adapter = new ServiceEavesdropAdapter(this, activity.hotQuestionList, R.layout.ds_item_intercept, datas);
            activity.hotQuestionList.setAdapter(activity.adapter);
        }

        @Override
        public void onException(Exception e) {
            super.onException(e);
            Toaster.show(activity.activity, e, activity.getResources().getString(R.string.common__error_toast));
        }
    }

    public static class ServiceEavesdropAdapter extends BaseQuickAdapter<ServiceZoneEavesdropVO, BaseViewHolder> {
        private final ServiceZoneQuestionTask questionTask;

        public ServiceEavesdropAdapter(ServiceZoneQuestionTask questionTask, RecyclerView recyclerView, int layoutResId, List<ServiceZoneEavesdropVO> data) {
            super(recyclerView, layoutResId, data);
            this.questionTask = questionTask;
        }

        /**
         * Binds one question row. Each bind first resets the row's sound animation, because
         * recycled rows keep the drawable state of their previous item.
         */
        @Override
        public void convert(BaseViewHolder holder, final ServiceZoneEavesdropVO vo, int position, boolean isScrolling) {
            ImageView avatarView = (ImageView) holder.getView(R.id.ivAvatarUser);
            Drawable drawable = questionTask.activity.getResources().getDrawable(R.drawable.ic_default_avatar);
            Skeleton.component().appNavigator().loadUrlToImageView(avatarView, questionTask.activity.activity, vo.avatar, drawable);

            ImageView soundView = (ImageView) holder.getView(R.id.ivSound);
            AnimationDrawable animationDrawable = (AnimationDrawable) soundView.getDrawable();
            // Stopping first means only the rows re-started below animate after a rebind.
            animationDrawable.stop();

            holder.setText(R.id.tvName, vo.name);
            holder.setText(R.id.tvTag, vo.typeTitle);
            holder.setText(R.id.tvDesc, vo.questionTitle);
            holder.setText(R.id.tvDate, DateTimeUtils.getDate_time(vo.time));
            holder.setText(R.id.tvAmount, vo.number + questionTask.activity.getResources().getString(R.string.listened));
            // A score above 0 marks a locked item and shows its unlock cost. Free items show
            // "click to play".
            if (vo.score > 0) {
                holder.setText(R.id.tvScore, vo.score + questionTask.activity.getResources().getString(R.string.unlock_by_intergation));
            } else {
                holder.setText(R.id.tvScore, questionTask.activity.getResources().getString(R.string.click_to_play));
            }

            // The row that is loaded and actually playing overrides the label with "pause" and
            // animates. A paused item keeps the idle look.
            if (vo.id == questionTask.activity.playingId && questionTask.activity.mediaPlayer.isPlaying()) {
                holder.setText(R.id.tvScore, questionTask.activity.getResources().getString(R.string.click_to_pause));
                animationDrawable.start();
            }

            // Tapping the row opens InterceptActivity with request code 101. Tapping the sound
            // area goes through SoundToggleClickListener.
            holder.getConvertView().setOnClickListener(new InterceptClickListener(this, vo));
            holder.getView(R.id.rlSound).setOnClickListener(new SoundToggleClickListener(this, vo, holder, animationDrawable));

            // an item unlocked just before the reload starts playing right away
            if (questionTask.activity.pendingPlayId != 0 && questionTask.activity.pendingPlayId == vo.id) {
                // The no-network check is made only when the phone-state permission was granted in
                // onCreate. Without it, playback is attempted directly.
                if (!questionTask.activity.hasPhoneStatePermission) {
                } else {
                    if (!NetStateUtil.checkHasNetWork(questionTask.activity.activity)) {
                        Toaster.show(questionTask.activity.activity, questionTask.activity.getResources().getString(R.string.common__error_toast));
                        return;
                    }
                }
                // Starts the pending item's audio. vo.extend is the data source, and the prepared
                // and completion listeners update this row's label and animation.
                questionTask.activity.playingId = questionTask.activity.pendingPlayId;
                questionTask.activity.pendingPlayId = 0;
                questionTask.activity.mediaPlayer.reset();
                try {
                    questionTask.activity.mediaPlayer.setDataSource(vo.extend);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                questionTask.activity.mediaPlayer.prepareAsync();
                questionTask.activity.mediaPlayer.setOnPreparedListener(new ItemPreparedListener(this, animationDrawable, holder));
                questionTask.activity.mediaPlayer.setOnCompletionListener(new ItemCompletionListener(this, animationDrawable, holder));
            }
        }

        /**
         * Lets the static listener classes rebind all rows after they change playingId or
         * pendingPlayId.
         */
        public void setNotifyChaged() {
            notifyDataSetChanged();
        }
    }

    /**
     * Starts playback once the pending item's audio is ready, and switches its row to the playing
     * look.
     */
    private static class ItemPreparedListener implements MediaPlayer.OnPreparedListener {
        private final ServiceEavesdropAdapter adapter;
        private final AnimationDrawable drawable;
        private final BaseViewHolder holder;

        public ItemPreparedListener(ServiceEavesdropAdapter adapter, AnimationDrawable drawable, BaseViewHolder holder) {
            this.adapter = adapter;
            this.drawable = drawable;
            this.holder = holder;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
            drawable.start();
            holder.setText(R.id.tvScore, adapter.questionTask.activity.getResources().getString(R.string.click_to_pause));
        }
    }

    /**
     * Returns the row to the idle look when audio ends. selectDrawable(0) resets the animation to
     * its first frame.
     */
    private static class ItemCompletionListener implements MediaPlayer.OnCompletionListener {
        private final ServiceEavesdropAdapter adapter;
        private final AnimationDrawable drawable;
        private final BaseViewHolder holder;

        public ItemCompletionListener(ServiceEavesdropAdapter adapter, AnimationDrawable drawable, BaseViewHolder holder) {
            this.adapter = adapter;
            this.drawable = drawable;
            this.holder = holder;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            drawable.stop();
            drawable.selectDrawable(0);
            holder.setText(R.id.tvScore, adapter.questionTask.activity.getResources().getString(R.string.click_to_play));
        }
    }

    /**
     * Opens InterceptActivity for this question and zone label. Its result comes back with code
     * 101 and triggers a list reload.
     */
    private static class InterceptClickListener implements View.OnClickListener {
        private final ServiceEavesdropAdapter adapter;
        private final ServiceZoneEavesdropVO vo;

        public InterceptClickListener(ServiceEavesdropAdapter adapter, ServiceZoneEavesdropVO vo) {
            this.adapter = adapter;
            this.vo = vo;
        }

        @Override
        public void onClick(View v) {
            adapter.questionTask.activity.startActivityForResult(InterceptActivity.actionView(adapter.questionTask.activity.activity,
                    vo, adapter.questionTask.activity.label), 101);
        }
    }

    private static class SoundToggleClickListener implements View.OnClickListener {
        private final ServiceEavesdropAdapter adapter;
        private final ServiceZoneEavesdropVO vo;
        private final BaseViewHolder holder;
        private final AnimationDrawable drawable;

        public SoundToggleClickListener(ServiceEavesdropAdapter adapter, ServiceZoneEavesdropVO vo,
                                        BaseViewHolder holder, AnimationDrawable drawable) {
            this.adapter = adapter;
            this.vo = vo;
            this.holder = holder;
            this.drawable = drawable;
        }

        /**
         * Handles a tap on a row's sound area. The account is re-read on every tap because it can
         * change on other screens. For example, with a balance of 5 and an item costing 10, the
         * sign dialog appears. With a balance of 20, the unlock dialog appears. A free item plays
         * or toggles.
         */
        @Override
        public void onClick(View v) {
            adapter.questionTask.activity.account = AccountCache.getInstance().getAccount();
            if (adapter.questionTask.activity.account == null) {
                adapter.questionTask.activity.startActivityForResult(LoginActivity.actionView(adapter.questionTask.activity.activity), 101);
                return;
            }
            // A balance below the item's score shows the sign dialog. Its submit opens
            // SignActivity.
            if (adapter.questionTask.activity.account.score < vo.score) {
                CommonDialogUtils.showGotoSignDialog(adapter.questionTask.activity.activity, new SignSubmitListener(this));
            } else if (vo.score > 0) {
                // The confirm dialog is given the cost and the current balance. Confirming runs
                // UnlockDialogListener.
                CommonDialogUtils.showDisBlockDialog(adapter.questionTask.activity.activity, vo.score,
                        adapter.questionTask.activity.account.score, new UnlockDialogListener(this));
            } else {
                adapter.questionTask.activity.pendingPlayId = 0;
                // The same item toggles between pause and resume on the already-prepared player,
                // without preparing again.
                if (vo.id == adapter.questionTask.activity.playingId) {
                    if (adapter.questionTask.activity.mediaPlayer.isPlaying()) {
                        adapter.questionTask.activity.mediaPlayer.pause();
                        holder.setText(R.id.tvScore, adapter.questionTask.activity.getResources().getString(R.string.click_to_play));
                        drawable.stop();
                    } else {
                        drawable.start();
                        adapter.questionTask.activity.mediaPlayer.start();
                        holder.setText(R.id.tvScore, adapter.questionTask.activity.getResources().getString(R.string.click_to_pause));
                    }
                } else {
                    if (adapter.questionTask.activity.hasPhoneStatePermission) {
                        if (!NetStateUtil.checkHasNetWork(adapter.questionTask.activity.activity)) {
                            Toaster.show(adapter.questionTask.activity.activity, adapter.questionTask.activity.getResources().getString(R.string.common__error_toast));
                            return;
                        }
                    }
                    // Sets playingId before rebinding, so every other row's convert stops showing
                    // a playing state.
                    adapter.questionTask.activity.playingId = vo.id;
                    adapter.setNotifyChaged();
                    // reset clears any previous source so setDataSource can be called again, and
                    // prepareAsync loads the audio off the UI thread. The listeners registered
                    // next start playback and update this row.
                    adapter.questionTask.activity.mediaPlayer.reset();
                    try {
                        adapter.questionTask.activity.mediaPlayer.setDataSource(vo.extend);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapter.questionTask.activity.mediaPlayer.prepareAsync();
                    adapter.questionTask.activity.mediaPlayer.setOnPreparedListener(new SoundPreparedListener(this));
                    adapter.questionTask.activity.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
                }
            }
        }
    }

    /**
     * Runs when the user confirms unlocking a scored item. It stops any audio, clears both ids and
     * rebinds so no row looks active, then sends the unlock request for this item.
     */
    private static class UnlockDialogListener implements CommonDialogUtils.OnDialogListener {
        private final SoundToggleClickListener toggleListener;

        private UnlockDialogListener(SoundToggleClickListener toggleListener) {
            this.toggleListener = toggleListener;
        }

        @Override
        public void clickPositive() {
            toggleListener.adapter.questionTask.activity.mediaPlayer.stop();
            toggleListener.adapter.questionTask.activity.playingId = 0;
            toggleListener.adapter.questionTask.activity.pendingPlayId = 0;
            toggleListener.adapter.setNotifyChaged();
            toggleListener.adapter.questionTask.activity.requestEavesdrop(toggleListener.vo.id);
        }

        @Override
        public void clickNegative() {

        }
    }

    /**
     * Opens SignActivity when the user submits from the sign dialog shown for an insufficient
     * balance.
     */
    private static class SignSubmitListener implements CommonDialogUtils.OnSubmitSign {
        private final SoundToggleClickListener toggleListener;

        private SignSubmitListener(SoundToggleClickListener toggleListener) {
            this.toggleListener = toggleListener;
        }

        @Override
        public void OnSubmitSign() {
            toggleListener.adapter.questionTask.activity.startActivity(SignActivity.actionView(toggleListener.adapter.questionTask.activity.activity));
        }
    }

    /**
     * Starts playback of a tapped free item once it is prepared. It reaches the tapped row's
     * holder and animation through the toggle listener.
     */
    private static class SoundPreparedListener implements MediaPlayer.OnPreparedListener {
        private final SoundToggleClickListener toggleListener;

        private SoundPreparedListener(SoundToggleClickListener toggleListener) {
            this.toggleListener = toggleListener;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
            toggleListener.drawable.start();
            toggleListener.holder.setText(R.id.tvScore, toggleListener.adapter.questionTask.activity.getResources().getString(R.string.click_to_pause));
        }
    }

    /**
     * Returns the tapped row to its idle label and first animation frame when its audio finishes.
     */
    private static class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
        private final SoundToggleClickListener toggleListener;

        private SoundCompletionListener(SoundToggleClickListener toggleListener) {
            this.toggleListener = toggleListener;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            toggleListener.drawable.stop();
            toggleListener.drawable.selectDrawable(0);
            toggleListener.holder.setText(R.id.tvScore, toggleListener.adapter.questionTask.activity.getResources().getString(R.string.click_to_play));
        }
    }

    /**
     * Shrinks and fades carousel pages as they move away from the centre. Positions beyond one
     * page on either side get the minimum scale 0.8 and minimum alpha 0.6.
     */
    public class ScaleTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.8f;
        private static final float MIN_ALPHA = 0.6f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1) {
                page.setAlpha(MIN_ALPHA);
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            } else if (position <= 1) {
                // Both branches below compute the same scale, 1 - |position| * 0.2. For example,
                // position 0.5 gives scale 0.9, and position -1 gives 0.8.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

                if (position < 0) {
                    float scaleX = 1 + position * (1f - MIN_SCALE);
                    page.setScaleX(scaleX);
                    page.setScaleY(scaleX);

                } else {
                    float scaleX = 1 - position * (1f - MIN_SCALE);
                    page.setScaleX(scaleX);
                    page.setScaleY(scaleX);
                }
                // Alpha runs from 1 at the centre down to 0.6 by |position| 0.2. For example,
                // position 0.1 gives scaleFactor 0.9 and alpha 0.6 + 0.5 * 0.4 = 0.8. Past 0.2,
                // scaleFactor stays at 0.8, so alpha stays at 0.6.
                page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            } else { // (1,+Infinity]
                page.setAlpha(MIN_ALPHA);
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }
    }
}
