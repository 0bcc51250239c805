/*
 * Runs the market goods search screen: a search box with history chips stored through
 * EasyHistoryWordDao, hot-search chips from getMallDic(4), and a result grid that the presenter
 * fills from searchByKeywords. Every search goes through search(), which first waits for the
 * hot-goods list from loadHotGoods. The first successful load sets headLoaded, fills marketAdapter
 * and, when asked, reruns the pending search; any later load runs its pending search, or else
 * fills recommendView.
 * EmptyResultUiController calls loadHotGoods again when a search comes back empty, so empty
 * results show recommendations. The historyClicked and lastQuery fields let the text watcher tell
 * typed input from text that performSearch writes into the box.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.ui.dataset.DataSetRecyclerUiController;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.SearchSuggest;
import com.dalberex.ssds.ui.ds.greendao.EasyHistoryWordDao;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.SearchMarketAdapter;
import com.dalberex.ssds.ui.ds.ui.market.adapter.SearchMarketHeadAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketSearchActivity extends MainDataSetRecyclerActivity {
    private ContainsEmojiEditText searchEditText;
    private ImageView clearIcon, backIcon;
    private LinearLayout headerLayout, headLayout;
    private RelativeLayout historyLayout, mallLayout;
    private FlowLayout historyFlow;
    private FlowLayout hotSearchFlow;
    private TextView tipText, cancelText, hotSearchDescText;
    private ImageView deleteIcon;
    private MarketSearchActivity activityContext;
    private InputMethodManager inputMethodManager;

    private EasyHistoryWordDao historyWordDao;
    /**
     * In-memory copy of the saved history, newest first; saveKeyword and clearAllHistory change it
     * together with the DAO so the chips and the stored words stay in step.
     */
    private ArrayList<String> historyKeywords = new ArrayList<>();
    private static final String DEFAULT_KEYWORDS_EXTRA = "DEFAULT_KEYWORDS";
    private static final String COUPON_NO_EXTRA = "COUPON_NO";
    private String defaultKeywords;
    /**
     * Trimmed text of the last query submitted from the keyboard; the text watcher returns early
     * when the box holds exactly this text, and it is reset to empty whenever the box is cleared.
     */
    private String lastQuery = "";
    private String couponNo;
    /**
     * Starts at 3 and is changed only by loadSuggest: 2 when the suggestion result is a question,
     * 1 otherwise.
     */
    private int suggestType = 3;

    /**
     * Set by searchFromHistory so that the next text change, caused by performSearch writing the
     * keyword into the box, does not force the keyboard open; the watcher clears it after one use.
     */
    private boolean historyClicked;
    /**
     * False until the first hot-goods load succeeds or a coupon search starts in onCreate; while
     * it is false, search() hands the query to loadHotGoods instead of querying.
     */
    private boolean headLoaded;

    private RecyclerView recommendView;
    private List<GoodsData> goodsList;
    private SearchMarketAdapter marketAdapter;
    private ImageView emptyImage;

    private void loadSuggest(final String keyword) {
        new ProgressDialogTask<Void, Void, SearchSuggest>(getSupportFragmentManager(), null) {

            @Override
            public SearchSuggest doTask(Void... args) throws Exception {
                return DsModel.model().getSearchSuggest(keyword);
            }

            @Override
            public void onSuccess(SearchSuggest result) {
                super.onSuccess(result);
                // suggestType changes only when a result with items arrives; a null result or null
                // items keep the previous value.
                if (result != null && result.items != null) {
                    suggestType = result.question ? 2 : 1;
                }

            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activityContext, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Switches to the result panel at once; if the hot goods have not loaded yet, loadHotGoods'
     * first success sets headLoaded and calls search again, so the query runs only after the head
     * data is in place.
     */
    private void search(String key, String couponNo) {
        showResultPanel();
        if (!headLoaded) {
            loadHotGoods(true, key, couponNo);

        } else {
            performSearch(key, couponNo);
        }

    }

    private void performSearch(String key, String couponNo) {
        Map<String, Object> marketmap = new HashMap<>();
        marketmap.put("title", key);
        MobclickAgent.onEventObject(Skeleton.app(), "shop_search", marketmap);
        // Writing the query into the box fires the text watcher, which checks lastQuery and
        // historyClicked to decide whether to show the keyboard; the cursor is then moved to the
        // end.
        searchEditText.setText(key);
        searchEditText.setSelection(key.length());
        saveKeyword(key);
        try {
            // Reset comes before load, so every search starts the presenter over instead of
            // continuing the previous query.
            presenter().reset();
            // A null or empty couponNo is sent as an empty string, so searchByKeywords never
            // receives null here.
            if (TextUtils.isEmpty(couponNo)) {
                presenter().load(DsModel.model().searchByKeywords(key, ""));
            } else {
                presenter().load(DsModel.model().searchByKeywords(key, couponNo));
            }
        } catch (ApiException e) {
            e.printStackTrace();
            Toaster.show(activityContext, e, getResources().getString(R.string.common__error_toast));
        }
    }

    private void showHomePanel() {
        mallLayout.setVisibility(View.VISIBLE);
        headLayout.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.GONE);
    }

    /**
     * Moves a keyword to the front: an existing copy is first removed from the list and the DAO,
     * so duplicates never build up. An empty keyword returns after that step and is never stored,
     * for example the "" passed by the coupon search in onCreate.
     */
    private void saveKeyword(String keyword) {
        if (historyKeywords.contains(keyword)) {
            historyKeywords.remove(keyword);
            historyWordDao.deleteKeyWord(keyword);
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        historyKeywords.add(0, keyword);
        setKeywords(historyKeywords);
        historyWordDao.insertKeyword(keyword);
    }

    public static Intent actionView(Context context, String defaultKeywords, String couponNo) {
        final Intent intent = new Intent(context, MarketSearchActivity.class);
        intent.putExtra(DEFAULT_KEYWORDS_EXTRA, defaultKeywords);
        intent.putExtra(COUPON_NO_EXTRA, couponNo);
        return intent;
    }

    private void initData() {
        searchEditText.setHint(defaultKeywords);
        // Reversing the DAO's list gives the same order that saveKeyword keeps by inserting at
        // index 0, provided the DAO returns words in insertion order.
        historyKeywords = historyWordDao.getAllHistoryKeyword();
        Collections.reverse(historyKeywords);
        setKeywords(historyKeywords);

        // Hot-search words arrive as one comma-separated string; an empty result leaves the
        // hot-search row untouched.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public String doTask(Void... args) throws Exception {
                return DsModel.model().getMallDic(4);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                setSearchFound(result);
            }
        }.executeOnDefaultThreadPool();

    }

    private void initEvent() {
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardAndFinish();
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                MobclickAgent.onEvent(Skeleton.app(), "shop_home_search");
                // Only the keyboard's search action is handled; other actions return false and get
                // default handling, although the analytics event above is logged for every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (inputMethodManager.isActive() &&
                            activityContext.getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                                activityContext.getCurrentFocus().getWindowToken(), 0);
                    }
                    String key = searchEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(key)) {
                        lastQuery = key;
                        historyClicked = false;
                        search(key, couponNo);
                    } else {
                        // When trimming leaves nothing, a truly empty box searches the hint text
                        // (defaultKeywords), while whitespace-only input shows a toast and is not
                        // consumed.
                        if (TextUtils.isEmpty(searchEditText.getText().toString())) {
                            search(defaultKeywords, couponNo);
                        } else {
                            Toaster.show(activityContext, "请输入正确搜索内容");
                            return false;
                        }
                    }
                    return true;

                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    clearIcon.setVisibility(View.GONE);
                    lastQuery = "";
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                    // Equal to lastQuery means the text was just submitted from the keyboard and
                    // then written back by performSearch, so the keyboard is not reopened.
                    if (content.equals(lastQuery)) {
                        return;
                    }
                    // After a history chip the flag suppresses the forced keyboard once; it is
                    // cleared here so later typing behaves normally.
                    if (!historyClicked) {
                        inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
                    }
                    historyClicked = false;
                }
            }
        });

        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.getText().clear();
            }
        });

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogUtils.showCommonDialog(activityContext, getResources().getString(R.string.sure_to_delete_history), "",
                        getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                            @Override
                            public void clickPositive() {
                                clearAllHistory();
                            }

                            @Override
                            public void clickNegative() {

                            }
                        });

            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardAndFinish();
            }
        });
    }

    private void initViews() {
        searchEditText = findViewById(R.id.etSearch);
        clearIcon = findViewById(R.id.ivEditTextClear);
        backIcon = findViewById(R.id.icon_back);
        cancelText = findViewById(R.id.tvCancel);
        headerLayout = findViewById(R.id.llHeader);
        historyLayout = findViewById(R.id.rlHistory);
        historyFlow = findViewById(R.id.flSearchHistory);
        hotSearchFlow = findViewById(R.id.flHotSearchFound);
        deleteIcon = findViewById(R.id.ivDelete);
        headLayout = findViewById(R.id.ll_head);
        mallLayout = findViewById(R.id.rl_mall);
        recommendView = findViewById(R.id.rvRecommend);
        emptyImage = findViewById(R.id.ivPic);
        tipText = findViewById(R.id.tvTip);
        emptyImage.setImageResource(R.mipmap.ic_empty_market);
        tipText.setText(getString(R.string.data_market_empty));
        hotSearchDescText = findViewById(R.id.tvHotSearchFoundDesc);

        final GridLayoutManager layoutManager = new GridLayoutManager(activityContext,2, GridLayoutManager.VERTICAL,false);
        // The span lookup reads marketAdapter, so it depends on createDataSetAdapter having run;
        // it is installed only when the base controller already holds a recycler view.
        if (this.uiController != null && this.uiController.getRecyclerView() != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = marketAdapter.getItemViewType(position);

                    // type 0 spans the full row, type 1 takes one column
                    switch (itemViewType) {
                        case 0:
                            return 2;
                        case 1:
                            return 1;
                        default:
                            // Any other view type also fills the row, because the grid has 2
                            // spans.
                            return layoutManager.getSpanCount();
                    }
                }
            });
            if (this.uiController.getRecyclerView() != null) {
                this.uiController.getRecyclerView().setLayoutManager(layoutManager);
            }
        }

    }

    private void setKeywords(ArrayList<String> keywords) {
        if (historyLayout == null || historyFlow == null) {
            return;
        }

        historyLayout.setVisibility(keywords.size() > 0 ? View.VISIBLE : View.GONE);
        historyFlow.setVisibility(keywords.size() > 0 ? View.VISIBLE : View.GONE);
        if (keywords.size() > 0) {
            // Chips are rebuilt from scratch on each call, so the on-screen order is the list
            // order.
            historyFlow.removeAllViews();
            for (int i = 0; i < keywords.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.ds_item_history_search, null);
                TextView textView = view.findViewById(R.id.tvSearchContent);
                final String keyword = keywords.get(i);
                textView.setText(keyword);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchFromHistory(keyword);
                    }
                });
                historyFlow.addView(view);
            }
        }
    }

    private void setSearchFound(String keywordsStr) {
        if (hotSearchFlow == null)
            return;

        // The row is hidden first and shown only when there is text; each comma piece becomes one
        // chip, so "a,b" gives two chips. Chips are added without removing old ones, so a second
        // call would append to them.
        hotSearchFlow.setVisibility(View.GONE);
        if (TextUtils.isEmpty(keywordsStr)) {
            return;
        }
        hotSearchFlow.setVisibility(View.VISIBLE);
        final String[] splits = keywordsStr.split(",");
        for (final String keyword : splits) {
            View view = getLayoutInflater().inflate(R.layout.ds_item_history_search, null);
            TextView textView = view.findViewById(R.id.tvSearchContent);
            textView.setText(keyword);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hot-search chips always search without a coupon number.
                    search(keyword, "");
                }
            });
            hotSearchFlow.addView(view);
        }

    }

    /**
     * The keyboard is hidden only when the input method is active and some view has focus, because
     * the window token comes from the focused view.
     */
    private void hideKeyboardAndFinish() {
        if (inputMethodManager.isActive() &&
                activityContext.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activityContext.getCurrentFocus().getWindowToken(), 0);
        }
        finish();
    }

    private void clearAllHistory() {
        historyWordDao.deleteAllKeyWord();
        historyKeywords.clear();
        setKeywords(historyKeywords);
    }

    private void showResultPanel() {
        mallLayout.setVisibility(View.VISIBLE);
        // Unlike showHomePanel, this hides headLayout and leaves only mallLayout visible.
        headLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike the keyboard path, lastQuery is left unchanged here, so the watcher does not return
     * early and relies on historyClicked instead.
     */
    private void searchFromHistory(String searchContent) {
        historyClicked = true;
        search(searchContent, "");
    }

    /**
     * While headLoaded is false, the first success sets it to true, runs the deferred search when
     * searchAfter is set and puts the list into marketAdapter. Any later success runs the search
     * when searchAfter is set; otherwise, as for the load started in onCreate after a coupon
     * search or EmptyResultUiController's call on an empty result, it shows the list in
     * recommendView with its own adapter instead.
     */
    void loadHotGoods(final boolean searchAfter, final String key, final String couponNo) {
        new ProgressDialogTask<Void, Void, List<GoodsData>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activityContext, e);
            }

            @Override
            public List<GoodsData> doTask(Void... args) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getGoodsListNoPage(300, 1);
            }

            @Override
            public void onSuccess(List<GoodsData> result) {
                super.onSuccess(result);
                if (!headLoaded) {
                    headLoaded = true;
                    if (searchAfter) {
                        // headLoaded is already true at this point, so this call goes straight to
                        // performSearch.
                        search(key, couponNo);
                    }
                    marketAdapter.setData(result);
                } else if (searchAfter) {
                    performSearch(key, couponNo);
                } else {
                    // Two columns share the window width less 30dp; for example, a 1080px window
                    // at density 3 gives (1080 - 90) / 2 = 495px per item.
                    int itemWidth = ((int) (AndroidUtils.getWindowWidth(activityContext) - AndroidUtils
                            .dp2px(activityContext, 30.0F)))
                            / 2;
                    SearchMarketHeadAdapter adapter = new SearchMarketHeadAdapter(activityContext, itemWidth, result);
                    recommendView.setLayoutManager(new GridLayoutManager(activityContext, 2));
                    recommendView.setAdapter(adapter);
                    recommendView.setVisibility(View.VISIBLE);
                }

            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    @NonNull
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        int itemWidth = ((int) (AndroidUtils.getWindowWidth(activityContext) - AndroidUtils
                .dp2px(activityContext, 30.0F)))
                / 2;
        // The adapter is kept in marketAdapter because the span lookup and loadHotGoods use it
        // directly.
        return marketAdapter = new SearchMarketAdapter(activityContext, itemWidth);
    }

    @Override
    @NonNull
    public DataSetRecyclerUiController createUiController(View root) {
        // This controller loads recommendations when a search comes back empty.
        return new EmptyResultUiController(this, root);
    }

    /**
     * Empty body: this screen shows no message of its own for load errors.
     */
    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception exception) {

    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_market_search, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that activityContext is already usable if the base class
        // builds the adapter or controller during that call.
        activityContext = this;
        super.onCreate(savedInstanceState);
        inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        historyWordDao = EasyHistoryWordDao.getInstance();
        defaultKeywords = getIntent().getStringExtra(DEFAULT_KEYWORDS_EXTRA);
        couponNo = getIntent().getStringExtra(COUPON_NO_EXTRA);
        // Starts the head load right away with no search attached.
        loadHotGoods(false, "", "");
        initViews();
        // A coupon number from the intent marks the head as loaded and runs an empty-keyword
        // search filtered by that coupon, so the head load started above ends up in recommendView
        // rather than marketAdapter.
        if (!TextUtils.isEmpty(couponNo)) {
            headLoaded = true;
            search("", couponNo);
        }
        initData();
        initEvent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the keyboard first and then continues with the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inputMethodManager.isActive() &&
                    activityContext.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        activityContext.getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
