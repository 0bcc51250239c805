/*
 * Lists the signed-in user's consignee addresses and lets the user add one, edit one or, when
 * opened with type code 2, pick one to hand back to the caller. onCreate reads the account and
 * type code, builds the views, loads the list on a background task and then wires the click
 * handlers. Adding and editing both open AddressUpdateActivity under one request code. A
 * successful result that carries data triggers a fresh load, so the list is refetched after each
 * change.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.AddressManagerAdapter;

import java.util.List;

public class AddressManagerActivity extends MainBaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private TextView addButton;
    private RecyclerView addressList;
    private EmptyView emptyView;
    private AddressManagerAdapter addressAdapter;
    private Account account;
    private AddressManagerActivity activity;
    private int typeCode;
    private static final String EXTRA_TYPE_CODE = "TYPE_CODE";
    private static final int REQUEST_CODE_ADDRESS = 200;

    /**
     * The given value becomes the type code that decides whether tapping a row returns it, so a
     * caller that wants an address back must pass 2 and launch with startActivityForResult.
     */
    public static Intent actionView(Context context, int requestCode) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra(EXTRA_TYPE_CODE, requestCode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        // Read before initData, which skips loading entirely when no account is cached.
        account = AccountCache.getInstance().getAccount();
        typeCode = getIntent().getIntExtra(EXTRA_TYPE_CODE, 0);
        // Set before initViews because the layout manager and adapter are built with this
        // reference.
        activity = this;
        // Views and adapter must exist before initData, whose success callback fills the adapter,
        // and before initEvent, which attaches listeners to them.
        initViews();
        initData();
        initEvent();
    }

    /**
     * Passes no address, unlike startEditAddress; both use REQUEST_CODE_ADDRESS, so either result
     * reaches the same reload in onActivityResult.
     */
    private void startAddAddress() {
        Intent intent = AddressUpdateActivity.actionView(activity, null);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    /**
     * Fetches the user's addresses off the main thread behind a progress dialog and switches
     * between the list and the empty view; it runs again after each successful add or edit.
     */
    private void initData() {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, List<ConsigneeAddress>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);

            }

            @Override
            public List<ConsigneeAddress> doTask(Void... aVoid) throws Exception {
                return DsModel.model().getAddressList(account.userId);
            }

            @Override
            public void onSuccess(List<ConsigneeAddress> consigneeAddresses) {
                super.onSuccess(consigneeAddresses);
                // A null or empty list hides both the list and the toolbar add button, so the
                // empty view's action is the only way left to add.
                if (consigneeAddresses == null || consigneeAddresses.size() <= 0) {
                    addressList.setVisibility(View.GONE);
                    addButton.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    addButton.setVisibility(View.VISIBLE);
                    addressList.setVisibility(View.VISIBLE);
                    addressAdapter.setData(consigneeAddresses);
                    emptyView.setVisibility(View.GONE);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddAddress();
            }
        });

        addressAdapter.setOnAddressClickListener(new AddressManagerAdapter.OnAddressClickListener() {
            @Override
            public void clickItem(ConsigneeAddress item) {
                returnSelectedAddress(item);
            }

            @Override
            public void editClickItem(ConsigneeAddress item) {
                startEditAddress(item);
            }
        });

        // Opens the same add flow as the toolbar button, because that button is hidden whenever
        // there are no addresses.
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddAddress();
            }
        });
    }


    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        addButton = findViewById(R.id.appToolbarContent);
        addressList = findViewById(R.id.rv_address_manager);
        emptyView = findViewById(R.id.empty_view);

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        titleView.setText("地址管理");
        addButton.setText("添加新地址");
        addButton.setTextColor(getResources().getColor(R.color.market_color));

        addressList.setLayoutManager(new LinearLayoutManager(activity));
        addressAdapter = new AddressManagerAdapter(activity);
        addressList.setAdapter(addressAdapter);

        emptyView.setView(25);
    }

    private void startEditAddress(ConsigneeAddress address) {
        Intent intent = AddressUpdateActivity.actionView(activity, address);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    // Only returns the tapped address when the screen was opened for selection
    private void returnSelectedAddress(ConsigneeAddress item) {
        // Any other type code makes a row tap do nothing, leaving only the edit action.
        if (typeCode == 2) {
            Intent intent = new Intent();
            intent.putExtra("CONSIGNEE_ADDRESS", item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when all three checks pass; for example, RESULT_OK with request code 200
        // but a null intent leaves the list unchanged.
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST_CODE_ADDRESS){
                if (data == null) return;
                initData();
            }
        }
    }

}
