/*
 * Lets the user pick a phone area code from a list of countries and returns it to the caller.
 * onCreate wires the views and listeners first, then starts a background load. The loaded entries
 * are tagged with pinyin keys, sorted, and copied into areaList, which is the same list the
 * adapter was built with. The side bar scrolls that list to a letter, and tapping a row sends the
 * row's areaCode back as an activity result and closes the screen.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.AreaPhoneBean;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.AreaCodeListAdapter;
import com.dalberex.ssds.ui.ds.util.PinyinUtils;
import com.dalberex.ssds.ui.ds.view.DLSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaSelectActivity extends MainBaseActivity {

    /**
     * List handed to the adapter in initView. It is only refilled in place and never reassigned,
     * so the adapter and the letter lookup always see the same entries.
     */
    private ArrayList<AreaPhoneBean> areaList = new ArrayList<>();
    private AreaCodeListAdapter areaCodeAdapter;
    private Activity hostActivity = this;
    private View quitView;
    private ListView areaListView;
    private DLSideBar sideBar;

    private DLSideBar.OnTouchingLetterChangedListener letterChangedListener = new DLSideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // Scans for the first entry whose fisrtSpell equals the touched letter, ignoring case.
            // Because the list is sorted, that entry is the start of the letter's group. A letter
            // with no match, or an empty list before loading ends, leaves the scroll position
            // unchanged.
            if (areaList.size() > 0) {
                for (int i = 0; i < areaList.size(); i++) {
                    if (areaList.get(i).fisrtSpell.compareToIgnoreCase(s) == 0) {
                        areaListView.setSelection(i);
                        return;
                    }
                }
            }
        }
    };


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads from the adapter's own list, so position matches the row drawn on screen.
            AreaPhoneBean areaPhoneBean = areaCodeAdapter.getList().get(position);
            // Reuses the launching intent as the result, so any extras the caller put in come back
            // along with the added "REQUEST_AREA_CODE" value.
            Intent intent = getIntent();
            intent.putExtra("REQUEST_AREA_CODE", areaPhoneBean.areaCode);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);
        // initView must run first, because the load's onSuccess calls notifyDataSetChanged on
        // areaCodeAdapter, which initView creates.
        initView();
        initData();
    }

    private void initData() {
        new ProgressDialogTask<Void, Void, List<AreaPhoneBean>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(hostActivity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<AreaPhoneBean> doTask(Void... deviceData) throws Exception {
                return DsModel.model().getCountryCod();
            }

            @Override
            public void onSuccess(List<AreaPhoneBean> data) {
                super.onSuccess(data);
                for (int i = 0; i < data.size(); i++) {
                    AreaPhoneBean areaPhoneBean = data.get(i);
                    // Derives the index and sort keys: fisrtSpell comes from the first character
                    // of country and name_py from the whole name. The side bar matches against
                    // fisrtSpell.
                    areaPhoneBean.fisrtSpell = PinyinUtils.getFirstSpell(areaPhoneBean.country.substring(0, 1));
                    areaPhoneBean.name_py = PinyinUtils.getPinYin(areaPhoneBean.country);
                }
                // Sorting before the copy keeps each letter's rows together, so the letter scan
                // lands on the group's first row.
                Collections.sort(data, new AreaPhoneBean.ComparatorPY());
                areaList.clear();
                areaList.addAll(data);
                areaCodeAdapter.notifyDataSetChanged();
            }
        }.executeOnDefaultThreadPool();
    }

    private void initView() {
        quitView = findViewById(R.id.vQuit);
        areaListView = findViewById(R.id.lv_area);
        sideBar = findViewById(R.id.sb_index);
        areaListView.setVerticalScrollBarEnabled(false);
        areaListView.setFastScrollEnabled(false);
        areaCodeAdapter = new AreaCodeListAdapter(hostActivity, areaList);
        areaListView.setAdapter(areaCodeAdapter);
        areaListView.setOnItemClickListener(itemClickListener);
        sideBar.setOnTouchingLetterChangedListener(letterChangedListener);
        quitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
