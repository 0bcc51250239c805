/*
 * Lets the user search affiliated companies by keyword, shows the matches in a list or an empty
 * view, and hands the chosen company back to the launching screen as the activity result. onCreate
 * fetches the input method service and sets self before initView creates the views and adapter.
 * initEvent then attaches listeners to those objects, so that order must hold. Both the keyboard
 * search action and the search button end in search(), whose background task fills the adapter.
 * Tapping a result calls searchResult, which either finishes with RESULT_OK or shows that item's
 * error message.
 */
package com.dalberex.ssds.ui.ds.ui.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractCompany;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.contract.adapter.AffiliateSearchAdapter;

import java.util.List;

public class AffiliateSearchActivity extends MainBaseActivity implements View.OnClickListener, AffiliateSearchAdapter.OnAffiliateSearchListener{

    /**
     * Intent extra key written by actionView and read back in onCreate; both sides must use this
     * same constant.
     */
    private static final String pidChainExtra = "PID_CHAIN";
    private Toolbar toolbar;
    private TextView titleView;
    private ContainsEmojiEditText searchEdit;
    private ImageView clearView;
    private RecyclerView recyclerView;
    private TextView searchButton;
    private EmptyView emptyView;
    private InputMethodManager inputMethodManager;
    private Account account;
    /**
     * Set in onCreate before initView, because it serves as the Context for the layout manager,
     * the adapter, the anonymous listeners and the search task.
     */
    private AffiliateSearchActivity self;
    private AffiliateSearchAdapter adapter;
    private String pidChain;

    /**
     * The chosen company is returned through setResult in searchResult, so callers must start this
     * intent for a result to receive it.
     */
    public static Intent actionView(Context context, String pidChain) {
        Intent intent = new Intent(context, AffiliateSearchActivity.class);
        intent.putExtra(pidChainExtra, pidChain);
        return intent;
    }

    /**
     * Must run after initView, since the adapter, toolbar, clear icon, button and edit field are
     * all null until initView assigns them.
     */
    private void initEvent() {
        adapter.setOnAffiliateSearchListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardAndFinish();
            }
        });
        clearView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (inputMethodManager.isActive() && self.getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), 0);
                    }
                    // This path trims the text, like the button path, so text of only spaces
                    // counts as empty here and is not searched.
                    String name = searchEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        search(name);
                    }
                    // The search action is consumed even when the field is empty, in which case
                    // nothing further happens.
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // The clear icon and the search button follow the text: both are off when it is
                // empty. Text of only spaces still enables the button; onClick then rejects it
                // through its trimmed check.
                clearView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                searchButton.setEnabled(!TextUtils.isEmpty(content));
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        searchEdit = findViewById(R.id.etSearch);
        clearView = findViewById(R.id.ivEditTextClear);
        recyclerView = findViewById(R.id.rv_contract);
        searchButton = findViewById(R.id.tv_search);
        emptyView = findViewById(R.id.emptyView);

        // The empty view starts hidden and is shown only by onSuccess when a search returns no
        // companies.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.ic_order_empty);
        emptyView.setTipText("暂无挂靠公司");

        titleView.setText("挂靠公司");
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        adapter = new AffiliateSearchAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    private void hideKeyboardAndFinish() {
        // getCurrentFocus can return null, so the focus check guards the window-token lookup
        // before the keyboard is hidden.
        if (inputMethodManager.isActive() && self.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), 0);
        }
        finish();
    }

    /**
     * Each call starts a new task that runs the model query in doTask; nothing here cancels an
     * earlier search that is still running.
     */
    private void search(final String keyword) {
        new ProgressDialogTask<Void, Void, List<ContractCompany>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // On failure the list and the empty view are left as they were, and the error is
                // shown as a toast.
                Toaster.show(self, e, "");
            }

            @Override
            public List<ContractCompany> doTask(Void... params) throws Exception {
                return DsModel.model().searchAffiliatedCompanies(keyword);
            }

            @Override
            public void onSuccess(List<ContractCompany> companies) {
                super.onSuccess(companies);
                // A null or empty list both count as empty. For example, 0 companies shows the
                // empty view and hides the list. The adapter is then not updated, so earlier
                // results stay in it but are hidden.
                boolean isEmpty = companies == null || companies.size() <= 0;
                emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (!isEmpty) {
                    adapter.setData(companies);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivEditTextClear) {
            // Clearing the text triggers afterTextChanged, which hides the clear icon and disables
            // the search button.
            searchEdit.getText().clear();
        } else if (v.getId() == R.id.tv_search) {
            // The keyword is trimmed, so an entry of "   " shows the toast instead of starting a
            // search.
            final String keyword = searchEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                search(keyword);
            } else {
                Toaster.show(self, "请输入有效的搜索内容");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiliate_search);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        pidChain = getIntent().getStringExtra(pidChainExtra);
        account = AccountCache.getInstance().getAccount();
        // Assigned before initView and initEvent, which both read it.
        self = this;

        initView();
        initEvent();
    }

    @Override
    public void searchResult(ContractCompany item) {
        if (item.status == 1) {
            Intent intent = getIntent();
            intent.putExtra("CONTRACT_COMPANY", item);
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        } else {
            Toaster.show(self, item.errorMessage);
        }
    }
}
