/*
 * Shows the user's contracts in two ViewPager tabs, each backed by a fragment. Both fragments
 * receive the same UserSignInfo, fetched in initData. The account is read once in onCreate, and
 * initData does nothing without it. A failed fetch still pushes null to the fragments. API result
 * codes 9981, 9982 and 9983 open a dialog, and only for 9981 can that dialog open
 * ContractManagementActivity with the id carried in the error data. ContractEvent on the UI bus
 * reloads the data. The toolbar buttons lead to the contract history and enterprise certification
 * screens.
 */
package com.dalberex.ssds.ui.ds.ui.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.UserSignInfo;
import com.dalberex.ssds.ui.ds.event.ContractEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

/**
 * 我的合同
 */
public class MineContractActivity extends MainBaseActivity implements View.OnClickListener {
    /**
     * With only two pages, a limit of 2 keeps both fragments alive when they are off screen.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 2;

    private ImageView backButton,historyButton,managementButton;
    private TextView  titleView;
    private TabLayout tabLayout;
    private MineContractFragment mineFragment;
    private ContractSignedFragment signedFragment;
    private HackyViewPager viewPager;
    /**
     * Read once in onCreate. An account that appears later is not seen by initData until the
     * activity is created again.
     */
    private Account account;

    public static Intent actionView(Context context) {
        return new Intent(context,MineContractActivity.class);
    }

    private MineContractActivity self;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_mine_contract);

        // Must be read before initData, which returns early when it is null.
        this.account = AccountCache.getInstance().getAccount();
        DsModel.uiBus().register(this);
        self = this;
        initView();
        setupViewPager();
        // The pager makes its two pages on its first layout; asked for after it, the sign info
        // reaches both fragments however fast it comes back.
        viewPager.post(this::initData);
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DsModel.uiBus().unregister(this);
    }

    /**
     * Follows the standard activity dispatch: user interaction on a down event, the window's views
     * first, then onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private void setupViewPager() {
        viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Creating a page also stores it in mineFragment or signedFragment. Until a page
                // is created, its field stays null and applySignInfo skips it.
                return position == 0 ? (mineFragment = MineContractFragment.newInstance()) : (signedFragment = ContractSignedFragment.newInstance());
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == 0) { mineFragment = (MineContractFragment) item; } else { signedFragment = (ContractSignedFragment) item; }
                return item;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager, because the adapter supplies no page titles.
        // Tabs 0 and 1 exist because getCount returns 2.
        tabLayout.getTabAt(0).setText("我的") ;
        tabLayout.getTabAt(1).setText("签署列表");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * With no cached account, no request is made and the fragments receive nothing.
     */
    private void initData() {
        if (account == null) {
            return;
        }

        new ProgressDialogTask<Void,Void,UserSignInfo>(getSupportFragmentManager(),null){
            @Override
            public UserSignInfo doTask(Void... arg) throws Exception {
                return DsModel.model().getUserSignInfo();
            }
            @Override
            public void onSuccess(UserSignInfo data) {
                super.onSuccess(data);
                applySignInfo(data);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Failure still calls applySignInfo with null, so both fragments are updated
                // either way.
                applySignInfo(null);
                if(e instanceof ApiException){
                    ApiException apiException=(ApiException)e;
                    if(apiException.isResultError()){
                        ApiException.ResultError resultError=apiException.getResultError();
                        if(resultError!=null){
                            // Only a result error with a non-null ResultError is inspected. Codes
                            // 9981, 9982 and 9983 map to dialog codes 1, 2 and 3. Any other code
                            // toasts the server message, and every other failure toasts the
                            // exception.
                            int result=resultError.result;
                            if(result==9981) {
                                // Only this branch forwards resultError.data, which the dialog
                                // later treats as a company id.
                                showResultDialog(1, resultError.message, resultError.data);
                            }else if(result==9982) {
                                showResultDialog(2,resultError.message, "");
                            }else if(result==9983) {
                                showResultDialog(3,resultError.message, "");
                            }else {
                                Toasts.show(self,resultError.message);
                            }
                        }else{
                            Toasts.show(self,e);
                        }
                    }else {
                        Toasts.show(self,e);
                    }
                }else {
                    Toasts.show(self,e);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Only code 1 gets a cancel label, which returns the pager to tab 0. Confirm acts only for
     * code 1 with non-empty data, which must be decimal digits for Long.parseLong. Codes 2 and 3
     * simply show the message.
     */
    private void showResultDialog(int code,String message,String data) {
        String left=code==1?"取消":"";
        CommonDialogUtils.showCommonDialog(self,"提示",message,left, "确定",
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {
                        if (code==1){
                            viewPager.setCurrentItem(0);
                        }
                    }
                    @Override
                    public void clickPositive() {
                        if(code==1&&!TextUtils.isEmpty(data)){
                            startActivity(ContractManagementActivity.actionView(self, Long.parseLong(data),0));
                        }
                    }
                });
    }

    private void applySignInfo(UserSignInfo data) {
        // Always switches to the second tab first, then passes the same data to each fragment
        // already created.
        viewPager.setCurrentItem(1);
        if(mineFragment!=null){
            mineFragment.setData(data);
        }
        if(signedFragment!=null){
            signedFragment.setData(data);
        }
    }

    private void initEvent() {
        backButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        managementButton.setOnClickListener(this);
    }

    private void initView() {
        backButton = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitle);
        historyButton = findViewById(R.id.iv_method_greatly);
        managementButton = findViewById(R.id.icon_contract_management);
        tabLayout = findViewById(R.id.tabType);
        viewPager = findViewById(R.id.viewPager);
        titleView.setText("我的合同");
    }

    @Subscribe
    public void contractEvent(ContractEvent contractEvent){
        if (contractEvent == null) {
            return;
        }
        // Any non-null ContractEvent reloads the sign info, provided the account read in onCreate
        // was present.
        initData();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id among the three toolbar buttons registered in initEvent.
        if (view.getId() == R.id.ivBack){
            finish();
        }else if(view.getId() == R.id.iv_method_greatly){
            startActivity(ContractHistoryActivity.actionView(self));
        }else if(view.getId() == R.id.icon_contract_management){
            startActivity(EnterpriseCertificationActivity.actionView(self));
        }
    }
}
