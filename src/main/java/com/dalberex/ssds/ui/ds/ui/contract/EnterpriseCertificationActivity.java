/*
 * Lists the companies the account has certified. initData loads them with
 * DsModel.model().companyList() in a ProgressDialogTask and shows either the adapter or the empty
 * view. A swipe refresh, a ContractEvent on the UI bus, a successful delete and every successful
 * add all call initData again, so the list is always reloaded in full rather than patched. Adapter
 * callbacks lead to verification, affiliate management, a help page, or a delete confirmation. The
 * add dialog collects a name and a credit code and passes them to addCompany, which opens any URL
 * the server returns in WebOfflineActivity.
 */
package com.dalberex.ssds.ui.ds.ui.contract;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.LimitInputTextWatcher;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractCompany;
import com.dalberex.ssds.ui.ds.event.ContractEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.contract.adapter.EnterpriseCertificationAdapter;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 企业认证列表
 */
public class EnterpriseCertificationActivity extends MainBaseActivity implements View.OnClickListener {
    private Toolbar       toolbar;
    private TextView      titleView, processView;
    private TextView      certifyButton;
    private RecyclerView  recyclerView;
    private EmptyView     emptyView;
    private SwipeRefreshLayout refreshLayout;
    private EnterpriseCertificationAdapter adapter;
    /**
     * Holds this activity so anonymous listeners and tasks can pass it as a Context. It must be
     * assigned before initView runs, because initView uses it for the dp conversion.
     */
    private EnterpriseCertificationActivity self;

    /**
     * The intent carries no extras, because the screen fetches everything it shows by itself.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, EnterpriseCertificationActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_certification);

        // Registered here and unregistered in onDestroy, so contractEvent only receives events
        // while the activity lives between these two calls.
        DsModel.uiBus().register(this);

        // Order matters: self must exist before initView, and initView must create the adapter
        // before initData fills it and initEvent attaches listeners to it.
        self = this;
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DsModel.uiBus().unregister(this);
    }

    /**
     * Each call starts a new background task, so refresh, bus events, delete and add all trigger a
     * full reload. When the result is empty, setDatas is skipped, so the adapter keeps its
     * previous items while hidden.
     */
    private void initData() {
        new ProgressDialogTask<Void,Void,List<ContractCompany>>(getSupportFragmentManager(),null){
            @Override
            public void onException(Exception e) {
                super.onException(e);

                // On any failure the spinner stops and the empty view replaces the list, whatever
                // was shown before.
                refreshLayout.setRefreshing(false);
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            @Override
            public List<ContractCompany> doTask(Void... args) throws Exception {
                return DsModel.model().companyList();
            }
            @Override
            public void onSuccess(List<ContractCompany> ds) {
                super.onSuccess(ds);
                refreshLayout.setRefreshing(false);
                // Example: a null list or a list of size 0 gives hasData false, so the empty view
                // shows and the recycler is gone. A list of 3 companies shows the recycler and
                // replaces the adapter data.
                boolean hasData = ds != null && ds.size() > 0;
                emptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);
                recyclerView.setVisibility(hasData ? View.VISIBLE : View.GONE);
                if (hasData) {
                    adapter.setDatas(ds);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        certifyButton.setOnClickListener(this);
        processView.setOnClickListener(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });

        // Each adapter callback receives either a company id or the row object, and routes it to
        // one screen or action.
        adapter.setOnAffiliateManagementListener(new EnterpriseCertificationAdapter.OnAffiliateManagementListener() {
            @Override
            public void itemClick(long companyId) {
                verifyCompany(companyId);
            }

            @Override
            public void affiliateManagementClick(long companyId) {
                startActivity(
                        ContractManagementActivity.actionView(self, companyId,0)
                );
            }

            @Override
            public void clickAbout(int flag) {
                // Example: flag 2 appends "/helper/authorization?status=2" to the H5 base URL from
                // the app navigator.
                String urlSuffix = "/helper/authorization?status=" + flag;
                String url = Skeleton
                        .component()
                        .appNavigator()
                        .getAppH5Url() + urlSuffix;
                startActivity(WebOfflineActivity.actionView(self,url));
            }

            @Override
            public void deleteItem(ContractCompany contractCompany) {
                showDeleteDialog(contractCompany);
            }
        });

        // refreshLayout is looked up here rather than in initView, and the callbacks in initData
        // rely on it.
        refreshLayout = findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        processView = findViewById(R.id.appToolbarContent);

        certifyButton = findViewById(R.id.tv_enterprise_certification);
        recyclerView = findViewById(R.id.recycler);
        emptyView = findViewById(R.id.emptyView);

        // The empty view is configured once, with no button and a fixed image and tip.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.ic_order_empty);
        emptyView.setTipText("暂无已认证的企业");

        titleView.setText("企业认证");
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

        processView.setText("流程说明");
        processView.setBackgroundResource(R.drawable.common_shape_red_radius_13);
        // The toolbar content view starts hidden. Its height is set to 24dp converted to pixels
        // through self.
        processView.setVisibility(View.GONE);
        processView.setTextColor(getResources().getColor(R.color.white));
        processView.setTextSize(12);
        ViewGroup.LayoutParams layoutParams = processView.getLayoutParams();
        layoutParams.height = (int) AndroidUtils.dp2px(self,24);
        processView.setLayoutParams(layoutParams);

        // A vertical, non-reversed list. The adapter is created here and filled later by initData.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        adapter = new EnterpriseCertificationAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The dialog message is the company's own deletePrompt. Cancel does nothing.
     */
    private void showDeleteDialog(ContractCompany contractCompany) {
        CommonDialogUtils.showCommonDialog(self, contractCompany.deletePrompt, "",
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm),
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {

                    }

                    @Override
                    public void clickPositive() {
                        // Only deleteStatus 0 sends a delete request. Any other value makes
                        // confirm send nothing.
                        if (contractCompany.deleteStatus == 0) {
                            deleteCompany(contractCompany);
                        }
                    }
                });
    }

    /**
     * 实名认证申请验证
     */
    private void verifyCompany(long companyId) {
        // Without a cached account, the method returns silently and shows no message.
        Account account = AccountCache.getInstance().getAccount();
        if(account==null){
            return;
        }

        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e);
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                // The server returns a URL for the verification flow of this company id.
                return DsModel.model().companyVerification(companyId);
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                // A null or empty URL ends quietly. Otherwise the page opens in
                // WebOfflineActivity.
                if (TextUtils.isEmpty(url)){
                    return;
                }

                startActivity(WebOfflineActivity.actionView(self,url));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 删除公司
     */
    private void deleteCompany(ContractCompany contractCompany) {
        // Deletes by contractCompany.id. The Boolean result decides both the toast and whether the
        // list reloads.
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e);
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().delCompany(contractCompany.id);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // Example: null or false gives the failure text and no reload. true gives the
                // success text and then initData.
                String text = result == null || !result ? "删除公司失败" : "删除公司成功";
                Toaster.show(self, text);

                if (result != null && result) {
                    initData();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 关联公司
     */
    private void addCompany(String creditCode, String companyName) {
        // Unlike verifyCompany, a missing account sends the user to the login screen instead of
        // returning silently.
        Account account = AccountCache.getInstance().getAccount();
        if(account==null){
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }

        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Errors are shown with the common error text passed along with the exception.
                Toaster.show(self, e,getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().addCompany(creditCode,companyName);
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                // The list reloads after any successful add, even when no URL comes back. A
                // non-empty URL is then opened in WebOfflineActivity.
                initData();
                if (TextUtils.isEmpty(url)){
                    return;
                }
                Intent intent = WebOfflineActivity.actionView(self,url);
                startActivity(intent);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Builds a plain Dialog from a custom layout that can be dismissed by touching outside it.
     * Submitting validates the input, then hands off to addCompany.
     */
    private void showAddCompanyDialog() {
        Dialog dialog = new Dialog(self);
        // 点击外部消失
        dialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(self).inflate(R.layout.ds_dialog_enterprise, null);
        EditText nameEdit = contentView.findViewById(R.id.et_search);
        EditText creditCodeEdit = contentView.findViewById(R.id.et_credit_code);
        ImageView cancelButton = contentView.findViewById(R.id.icon_close);
        TextView submitButton = contentView.findViewById(R.id.tv_submit);
        // Only the credit-code field gets the input-limiting watcher. The name field accepts any
        // text.
        creditCodeEdit.addTextChangedListener(new LimitInputTextWatcher(creditCodeEdit));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameEdit.getText().toString();
                String creditCode = creditCodeEdit.getText().toString();

                // The name is checked before the credit code, so when both are empty only the name
                // toast appears. The dialog stays open for correction.
                if (TextUtils.isEmpty(name)){
                    Toaster.show(self,"认证的企业名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(creditCode)){
                    Toaster.show(self,"企业统一社会信用代码不能为空");
                    return;
                }
                // The request starts before the dialog closes, and the dialog is dismissed
                // whatever the request later returns.
                addCompany(creditCode,name);
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        CommonDialogUtils.showDialogInCenter(contentView, dialog, self, true);
    }


    /**
     * A null event is ignored. Any other ContractEvent reloads the whole list, whatever it
     * contains.
     */
    @Subscribe
    public void contractEvent(ContractEvent contractEvent) {
        if (contractEvent == null) {
            return;
        }

        initData();
    }

    /**
     * Only the certify button and the toolbar content view are registered with this listener. The
     * two branches open the add dialog or the help page.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_enterprise_certification) {
            showAddCompanyDialog(); //关联公司
        }else if (view.getId() == R.id.appToolbarContent) {  //流程说明
            // The status parameter is left without a value, unlike the suffix built in clickAbout.
            String urlSuffix = "/helper/authorization?status=";
            String url = Skeleton
                    .component()
                    .appNavigator()
                    .getAppH5Url() + urlSuffix;
            startActivity(WebOfflineActivity.actionView(self,url));
        }
    }
}
