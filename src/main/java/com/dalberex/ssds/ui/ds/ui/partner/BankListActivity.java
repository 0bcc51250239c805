/*
 * Lets the user pick a bank name from a list sorted by pinyin and returns the choice to the
 * caller. An alphabet side bar jumps the list to a chosen letter. onCreate builds the views and
 * the adapter before initData starts the background load, so the adapter already exists when the
 * result arrives. The adapter shows the same bankNames instance that this activity clears and
 * refills, so an update only needs notifyDataSetChanged. Tapping a row sets RESULT_OK with the
 * name under the "RESULT_BANK_NAME" extra and finishes.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.util.PinyinUtils;
import com.dalberex.ssds.ui.ds.view.DLSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * select bank list
 */
public class BankListActivity extends MainBaseActivity {
    private ListView listView;
    private BankListAdapter adapter;
    /**
     * Shared with the adapter by reference. It is never reassigned, only cleared and refilled, so
     * the adapter always sees the current contents.
     */
    private ArrayList<String> bankNames = new ArrayList<>();
    private DLSideBar sideBar;
    private TextView titleView;
    private ImageView funcIcon;
    private Toolbar toolbar;
    /**
     * Set by a field initializer when the object is constructed, so it refers to this activity
     * before onCreate runs.
     */
    private Activity activity = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_area_select);
        this.initView();
        this.initData();
    }

    private void initData() {
        new ProgressDialogTask<Void, Void, List<String>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                // On failure only a toast is shown, and the list stays empty.
                super.onException(ex);
                Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<String> doTask(Void... params) throws Exception {
                return DsModel.model().getBankName();
            }

            @Override
            public void onSuccess(List<String> bankItems) {
                super.onSuccess(bankItems);
                for (int i = 0; i < bankItems.size(); i++) {
                    String bankName = bankItems.get(i);
                }
                // The pinyin sort puts names with the same first letter next to each other. Both
                // the adapter's letter headers and the side bar's search depend on that order.
                Collections.sort(bankItems, new PinyinComparator());
                bankNames.clear();
                bankNames.addAll(bankItems);
                adapter.notifyDataSetChanged();
                Collections.sort(bankItems, new PinyinComparator());
                bankNames.clear();
                bankNames.addAll(bankItems);
                adapter.notifyDataSetChanged();

            }
        }.executeOnDefaultThreadPool();
    }

    private void initView() {
        this.titleView = findViewById(R.id.appToolbarTitle);
        this.funcIcon = findViewById(R.id.appToolbarFunc);
        this.toolbar = findViewById(R.id.appToolbar);
        listView = findViewById(R.id.lv_area);
        sideBar = findViewById(R.id.sb_index);

        // remove scroll bar
        listView.setVerticalScrollBarEnabled(false);
        listView.setFastScrollEnabled(false);

        adapter = new BankListAdapter(activity, bankNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        sideBar.setOnTouchingLetterChangedListener(letterChangedListener);

        titleView.setText(getResources().getString(R.string.choose_bank));
        NavHelper.setupToolbarNav(activity, toolbar);
    }

    public static Intent actionView(Context context) {
        return new Intent(context, BankListActivity.class);
    }

    private DLSideBar.OnTouchingLetterChangedListener letterChangedListener = new DLSideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            // Scans from the top and selects the first name whose first-letter spelling equals the
            // touched letter, ignoring case. For example, touching "B" scrolls to the first bank
            // whose spelling starts with B. If no name matches, the list does not move.
            if (bankNames.size() > 0) {
                for (int i = 0; i < bankNames.size(); i++) {
                    if (PinyinUtils.getFirstSpell(bankNames.get(i)).compareToIgnoreCase(s) == 0) {
                        listView.setSelection(i);
                        return;
                    }
                }
            }
            return;
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The adapter's list is the same object as bankNames, so the clicked position maps
            // directly to the sorted name.
            String bankName = adapter.getList().get(position);

            Intent intent = new Intent();
            intent.putExtra("RESULT_BANK_NAME", bankName);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Orders names by comparing their PinyinUtils.getPinYin strings case-insensitively. The
     * private constructor still lets the enclosing activity create instances.
     */
    public class PinyinComparator implements Comparator<String> {

        private PinyinComparator() {
        }

        @Override
        public int compare(String o1, String o2) {
            return PinyinUtils.getPinYin(o1).compareToIgnoreCase(PinyinUtils.getPinYin(o2));
        }
    }
}
