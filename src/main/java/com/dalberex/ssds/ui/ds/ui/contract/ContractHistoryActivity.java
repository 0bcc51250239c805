/*
 * Lists past signed contracts through the data-set presenter of its base class and opens a detail
 * screen chosen by each entry's reportType. self is set before super.onCreate, so it is ready if
 * createDataSetAdapter runs during base setup. initView and initEvent then configure the views and
 * the listener on the adapter that method created. onResume reloads the list each time the screen
 * comes to the front, so returning from a detail screen refreshes it.
 */
package com.dalberex.ssds.ui.ds.ui.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractSignedData;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.contract.adapter.ContractHistoryAdapter;
import com.dalberex.ssds.ui.ds.ui.message.DiversionReportActivity;
import com.dalberex.ssds.ui.ds.ui.message.MethodGreatlyActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;

public class ContractHistoryActivity extends MainDataSetRecyclerActivity<ContractSignedData> {

    private Toolbar toolbar;
    private TextView titleView;
    private EmptyView emptyView;
    private ContractHistoryAdapter adapter;
    /**
     * Passed as the Context to the adapter and to the detail-screen intents.
     */
    private ContractHistoryActivity self;

    public static Intent actionView(Context context) {
        return new Intent(context, ContractHistoryActivity.class);
    }

    private void initData() {
        // reset precedes every load, and this method runs on every onResume rather than once in
        // onCreate.
        presenter().reset();
        presenter().load(DsModel.model().historySignedList());
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // adapter is assigned only in createDataSetAdapter, so this line relies on that method
        // having run before initEvent.
        adapter.setOnContractHistoryListener(new ContractHistoryAdapter.OnContractHistoryListener() {
            @Override
            public void onItemStereoSystem(ContractSignedData signedData) {
                // reportType 3 opens MethodGreatlyActivity with the entry id and type, and 7 opens
                // DiversionReportActivity with ltgyReportUrl. Every other value opens an H5 page.
                // For example, id 42 with type 5 loads the app H5 base plus
                // "/contract/editOrHistory?contractId=42&type=5".
                if (signedData.reportType == 3) {
                    Intent intent = MethodGreatlyActivity.actionView(self);
                    intent.putExtra("EXTRA_ORDER_NUMBER", signedData.id);
                    intent.putExtra("EXTRA_ORDER_LUCKY_REPORT", signedData.reportType);
                    startActivity(intent);

                } else if (signedData.reportType == 7) {
                    Intent intent = DiversionReportActivity.actionView(self);
                    // The same extra key holds an int in the type-3 branch but a URL string here,
                    // so each receiving screen must read it with the matching type.
                    intent.putExtra("EXTRA_ORDER_LUCKY_REPORT", signedData.ltgyReportUrl);
                    startActivity(intent);

                } else {
                    String url = Skeleton.component().appNavigator().getAppH5Url()
                            + "/contract/editOrHistory" + "?contractId="+signedData.id + "&type="+signedData.reportType;
                    startActivity(WebOfflineActivity.actionView(self, url));
                }
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        emptyView = findViewById(R.id.emptyView);

        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.common_icon_not_contract_present);
        emptyView.setTipText("暂无签约历史");

        titleView.setText("签约历史");
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

        RecyclerView recyclerView = uiController.getRecyclerView();
        // The recycler view from uiController may be null, and the vertical layout manager is set
        // only when it is present.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter<ContractSignedData> createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        adapter = new ContractHistoryAdapter(self, getSupportFragmentManager());
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate so that self is non-null whenever createDataSetAdapter is
        // called.
        self = this;
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    public View onCreateView() {
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_contract_history, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        // A failed load only reveals the empty view; the exception is not shown to the user.
        emptyView.setVisibility(View.VISIBLE);
    }
}
