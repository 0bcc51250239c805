/*
 * Goods search of the in-store mall, the offline twin of MarketSearchActivity: a search box whose
 * empty submit searches the hint (the default keywords the caller passes), hot-search chips from
 * getOfflineMallDic(4), and a two-column result grid filled from offlineSearchByKeywords through
 * OfflineSearchMarketAdapter, whose last row is the full-width footer.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineSearchMarketAdapter;

public class OfflineMarketSearchActivity extends MainDataSetRecyclerActivity<GoodsData> {
    /**
     * Intent extra keys read back in onCreate; actionView is the only place that writes them.
     */
    private static final String DEFAULT_KEYWORDS_EXTRA = "DEFAULT_KEYWORDS";
    private static final String COUPON_NO_EXTRA = "COUPON_NO";

    private ContainsEmojiEditText searchEditText;
    private View headLayout;
    /**
     * Shown as the box hint and searched when the box is submitted completely empty; may be null,
     * in which case the empty submit searches "".
     */
    private String defaultKeywords;
    /**
     * Sent with every search, as "" when null; a non-empty value also starts a search as soon as
     * the screen opens.
     */
    private String couponNo;
    /**
     * Kept so the span lookup can ask each position's view type.
     */
    private OfflineSearchMarketAdapter marketAdapter;

    public static Intent actionView(Context context, String defaultKeywords, String couponNo) {
        Intent intent = new Intent(context, OfflineMarketSearchActivity.class);
        intent.putExtra(DEFAULT_KEYWORDS_EXTRA, defaultKeywords);
        intent.putExtra(COUPON_NO_EXTRA, couponNo);
        return intent;
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_market_search, null);
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter<GoodsData> createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // Window width less 30 dp of side and middle spacing, truncated to int, then halved for
        // two columns: a 1080 px window at density 3 gives (1080 - 90) / 2 = 495 px per card.
        int itemWidth = ((int) (AndroidUtils.getWindowWidth(this) - AndroidUtils.dp2px(this, 30.0F))) / 2;
        return marketAdapter = new OfflineSearchMarketAdapter(this, itemWidth);
    }

    /** Like the online search, this screen shows no message of its own for load errors. */
    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultKeywords = getIntent().getStringExtra(DEFAULT_KEYWORDS_EXTRA);
        couponNo = getIntent().getStringExtra(COUPON_NO_EXTRA);
        searchEditText = findViewById(R.id.etSearch);
        headLayout = findViewById(R.id.ll_head);
        searchEditText.setHint(defaultKeywords);
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
        // Clearing the text brings the hint back, so a following empty submit searches the default
        // keywords.
        findViewById(R.id.ivEditTextClear).setOnClickListener(v -> searchEditText.getText().clear());

        // Two vertical columns; the span lookup below decides which rows span both.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the footer (type 0) takes the whole row, a goods card (type 1) one column
                return marketAdapter.getItemViewType(position) == 1 ? 1 : 2;
            }
        });
        recyclerView().setLayoutManager(layoutManager);

        searchEditText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // Three cases: text that is non-empty after trimming is searched trimmed; a completely
            // empty box searches the default keywords; text of only spaces, such as "  ", gets a
            // toast instead.
            String key = searchEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                search(key);
            } else if (TextUtils.isEmpty(searchEditText.getText().toString())) {
                search(defaultKeywords == null ? "" : defaultKeywords);
            } else {
                Toaster.show(OfflineMarketSearchActivity.this, "请输入正确搜索内容");
                // Returning false leaves the search action unconsumed when nothing was searched.
                return false;
            }
            return true;
        });
        // With a coupon the goods list loads with an empty keyword straight away, before anything
        // is typed.
        if (!TextUtils.isEmpty(couponNo)) {
            search("");
        }
        // Hot words load whether or not a search has already started.
        loadHotWords();
    }

    private void search(String key) {
        // The head layout is hidden on the first search, and nothing here shows it again.
        headLayout.setVisibility(View.GONE);
        // The searched key is written back into the box, so a chip tap or a default-keyword search
        // shows what was searched, with the cursor at its end.
        searchEditText.setText(key);
        searchEditText.setSelection(key.length());
        // Reset comes before load so the new query's results start from a fresh data set rather
        // than following the previous query's.
        presenter().reset();
        presenter().load(DsModel.model().offlineSearchByKeywords(key, couponNo == null ? "" : couponNo));
    }

    /** Hot words arrive as one comma-separated string; each piece becomes a chip that searches it. */
    private void loadHotWords() {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... args) throws Exception {
                return DsModel.model().getOfflineMallDic(4);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                FlowLayout hotSearchFlow = findViewById(R.id.flHotSearchFound);
                // The flow may be absent from the layout; an empty result adds no chips.
                if (TextUtils.isEmpty(result) || hotSearchFlow == null) {
                    return;
                }
                // String.split drops trailing empty pieces, so "a,b," gives two chips, but "a,,b"
                // gives three, the middle one empty.
                for (final String keyword : result.split(",")) {
                    View view = getLayoutInflater().inflate(R.layout.ds_item_history_search, null);
                    TextView textView = view.findViewById(R.id.tvSearchContent);
                    textView.setText(keyword);
                    textView.setOnClickListener(v -> search(keyword));
                    hotSearchFlow.addView(view);
                }
            }
        }.executeOnDefaultThreadPool();
    }
}
