/*
 * Shows the partner-programme introduction page in a WebView, with a bottom button chosen from
 * sign-in state and partnerStatus. onCreate registers on the UI bus, binds views and buttons,
 * refreshes the account from the server, configures the WebView, and then fetches the intro URL to
 * load. Each resume refreshes the account again. An existing partner who has read the intro is
 * sent to PartnerBackStageActivity. A DestroyEvent naming this class closes the screen, and
 * onDestroy unregisters from the bus and tears down the WebView.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.webkit.AppWebViewClient;
import com.dalberex.ssds.common.webkit.WebViewHelper;
import com.dalberex.ssds.common.webkit.WebViewSettings;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.DestroyEvent;
import com.dalberex.ssds.skeleton.event.MainTab;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.squareup.otto.Subscribe;

public class ToBePartnerWebActivity extends MainBaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private TextView subtitleView;
    private WebView webView;
    private Account account;
    private Button toBeNowButton;
    private ProgressBar loadingBar;
    private Button buyNowButton;
    private ToBePartnerWebActivity self;

    public static Intent actionView(Context context) {
        return new Intent(context, ToBePartnerWebActivity.class);
    }

    /**
     * Set only by getPartnerIntro once the server returns a non-null URL.
     */
    private String partnerIntroUrl;

    /**
     * doTask shows the loading text, then asks DsModel for the intro URL. On success the URL is
     * stored and loaded into the WebView, and a null result leaves the page blank. On failure the
     * loading bar is hidden and a generic error toast is shown.
     */
    private void getPartnerIntro() {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                loadingBar.setVisibility(View.GONE);
                Toasts.show(ToBePartnerWebActivity.this, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getCPIntroduceURL();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                partnerIntroUrl = result;
                webView.loadUrl(partnerIntroUrl);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * When signed out, only the to-be-partner button shows, and it opens login. When signed in, a
     * partnerStatus below zero shows only buy-now, and zero or above shows only to-be-partner. For
     * example, -1 gives buy-now and 0 gives to-be-partner. Listeners are reassigned on every call
     * so they match the current state.
     */
    private void refreshButtons() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            toBeNowButton.setVisibility(View.VISIBLE);
            buyNowButton.setVisibility(View.GONE);
            toBeNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(LoginActivity.actionView(ToBePartnerWebActivity.this));
                }
            });
        } else {
            if (account.partnerStatus < 0) {
                buyNowButton.setVisibility(View.VISIBLE);
                toBeNowButton.setVisibility(View.GONE);
            } else {
                toBeNowButton.setVisibility(View.VISIBLE);
                buyNowButton.setVisibility(View.GONE);
            }

            // Posts MainTab(0) on the UI bus and closes this screen.
            buyNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DsModel.model().postToUi(new MainTab(0));
                    finish();
                }
            });
            // The account is re-read at click time because sign-in may have changed since the
            // buttons were set. The partner back-stage screen is opened with
            // EXTRA_FROM_LEVEL_INTRODUCE set to true.
            toBeNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否登录
                    account = AccountCache.getInstance().getAccount();
                    if (account == null) {
                        startActivity(LoginActivity.actionView(ToBePartnerWebActivity.this));
                    } else {
                        Intent intent = new Intent(ToBePartnerWebActivity.this, PartnerBackStageActivity.class);
                        intent.putExtra("EXTRA_FROM_LEVEL_INTRODUCE", true);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * refreshButtons is called only after both buttons have been looked up, since it sets their
     * visibility and listeners.
     */
    private void initView() {
        account = AccountCache.getInstance().getAccount();
        toolbar = findViewById(R.id.appToolbar);

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        NavHelper.setupToolbarNav(this, toolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.partner_level_intro));
        webView = findViewById(R.id.webView);
        loadingBar = findViewById(R.id.pbLoading);
        toBeNowButton = findViewById(R.id.btToBeNow);
        buyNowButton = findViewById(R.id.btBuyNow);
        refreshButtons();
        setImmerseLayout(toolbar);
    }

    /**
     * Enables JavaScript and sets a fixed user-agent string. The AppWebViewClient subclass shows
     * the loading bar when a page starts and hides it when the page finishes.
     * WebViewSettings.config is applied after the two manual settings.
     */
    private void configureWebView() {
        // 支持 javascript
        webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = "Android_wanyan_V";
        webView.getSettings().setUserAgentString(userAgent);

        // 指定处理链接的 WebViewClient
        webView.setWebViewClient(new AppWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
        });

        WebViewSettings.config(this, webView.getSettings());
    }

    /**
     * Does nothing when signed out. The server result replaces the cached field. Any newToken is
     * saved and handed to the API request interceptor, so later requests carry it.
     */
    private void refreshAccount2() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public Account doTask(Void... params) throws Exception {
                return DsModel.model().refreshAccount(account.userId);
            }

            @Override
            public void onSuccess(Account result) {
                super.onSuccess(result);
                if (result.newToken != null) {
                    SettingsManager.saveTaken(result.newToken);
                    Skeleton.component().apiRequestInterceptor().setToken(result.userId, result.newToken);
                }
                account = result;
                // For an int, "> -1" means zero or above. Both this status and the saved
                // introduction-read flag are needed to skip straight to the back-stage screen. The
                // refreshes from onCreate and onResume both answer, so once one has opened it and
                // closed this screen the other opens it no second time.
                if (!isFinishing() && account.partnerStatus > -1 && SettingsManager.getHadReadIntroduce() == true) {
                    startActivity(new Intent(ToBePartnerWebActivity.this, PartnerBackStageActivity.class));
                    finish();
                }
                //刷新按钮状态
                refreshButtons();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Registering on the bus first lets DestroyEvent arrive at once. initView must precede
     * refreshAccount2 because its result updates the buttons. configureWebView must precede
     * getPartnerIntro so the client and settings are in place before the URL loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_partnerweb);
        DsModel.uiBus().register(this);
        self = this;
        initView();
        refreshAccount2();
        configureWebView();
        getPartnerIntro();
    }

    /**
     * Re-checks the account whenever the screen returns, for example after login, so the buttons
     * and the redirect reflect the latest partner status.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshAccount2();
    }

    /**
     * Pairs with the register call in onCreate, so the bus stops delivering events to a finished
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        WebViewHelper.destroy(webView);
    }

    /**
     * Closes only when the event's activityName equals this class's fully qualified name. A null
     * event is ignored.
     */
    @Subscribe
    public void onEventDestroy(DestroyEvent event) {
        if (event != null && event.activityName.equals(ToBePartnerWebActivity.class.getName())) {
            finish();
        }
    }
}
