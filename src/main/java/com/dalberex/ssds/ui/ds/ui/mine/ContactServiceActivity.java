/*
 * Shows contact entries read from the server config named "contact_number". initView caches the
 * row widgets. initData then loads the config through a ProgressDialogTask. Its success callback
 * parses the first config value as a JSON array of arrays. The first inner list goes to
 * showWxContacts and the second, if present, to showMobileContacts. Each show method fills up to
 * three fixed rows and hides the unused ones.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bc.ymwh.main.view.CustomLinearLayout;
import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.ContactNumber;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.TCModel;

import java.lang.reflect.Type;
import java.util.List;

public class ContactServiceActivity extends MainBaseActivity {

    private View wxContainer;
    private CustomLinearLayout wxItem1;
    private CustomLinearLayout wxItem2;
    private CustomLinearLayout wxItem3;

    private View mobileContainer;
    private CustomLinearLayout mobileItem1;
    private CustomLinearLayout mobileItem2;
    private CustomLinearLayout mobileItem3;

    private View telContainer;
    private CustomLinearLayout telItem1;
    private CustomLinearLayout telItem2;

    public static Intent actionView(Context context) {
        return new Intent(context, ContactServiceActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_contact_service);
        // initView must run before initData, because the task's success callback writes into the
        // row fields that initView assigns.
        initView();
        initData();
    }

    private void initView() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        setImmerseLayout(titleBar.getToolBar());

        wxContainer = findViewById(R.id.ll_wx);
        wxItem1 = findViewById(R.id.view_wx1);
        wxItem2 = findViewById(R.id.view_wx2);
        wxItem3 = findViewById(R.id.view_wx3);

        mobileContainer = findViewById(R.id.ll_mobile);
        mobileItem1 = findViewById(R.id.view_mobile1);
        mobileItem2 = findViewById(R.id.view_mobile2);
        mobileItem3 = findViewById(R.id.view_mobile3);

        telContainer = findViewById(R.id.ll_tel);
        telItem1 = findViewById(R.id.view_tel1);
        telItem2 = findViewById(R.id.view_tel2);
    }

    private void initData() {
        // doTask is started with executeOnDefaultThreadPool, and its result comes back through
        // onSuccess, where the rows are updated.
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {

            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return TCModel.model().getSsdsConfig("contact_number");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                // A null config, an empty item list or a blank first value each end the callback
                // early, leaving every row as the layout defines it.
                if (ssdsConfig == null) {
                    return;
                }
                List<ConfigItem> list = ssdsConfig.contact_number;
                if (list == null || list.size() <= 0) {
                    return;
                }
                try {
                    // Only the first ConfigItem is read; its value must hold the whole contact
                    // JSON, so any further items are ignored.
                    String contacts = ssdsConfig.contact_number.get(0).value;
                    if(TextUtils.isEmpty(contacts)){
                        return;
                    }
                    // 构建 Type
                    Type type = new TypeToken<List<List<ContactNumber>>>() {
                    }.getType();
                    // The TypeToken subclass keeps the nested generic type at runtime, so Gson
                    // builds List<List<ContactNumber>> rather than untyped maps. For example,
                    // [[{"name":"A","value":"1"}],[{"name":"B","value":"2"},{"name":"C","value":"3"}]]
                    // gives one wx row "A：1" and two mobile rows.
                    List<List<ContactNumber>> contactNumbers = new Gson().fromJson(contacts, type);
                    if(contactNumbers == null || contactNumbers.isEmpty()){
                        return;
                    }
                    List<ContactNumber> wxList = contactNumbers.get(0);
                    showWxContacts(wxList);

                    // The second group is optional; with a single inner list the mobile rows keep
                    // their layout state.
                    if(contactNumbers.size() > 1){
                        List<ContactNumber> mobileList = contactNumbers.get(1);
                        showMobileContacts(mobileList);
                    }

                } catch (Exception e){
                    // Gson parse errors and exceptions thrown while filling rows land here and are
                    // only printed, so the screen stays on whatever state it had reached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Hides all three rows first, so a shorter or null list leaves no stale rows. It then reveals
     * one row per entry, in list order, as "name：value". Entries past the third are not shown.
     */
    private void showWxContacts(List<ContactNumber> list){
        wxItem1.setVisibility(View.GONE);
        wxItem2.setVisibility(View.GONE);
        wxItem3.setVisibility(View.GONE);

        if(list != null && list.size() > 0){
            wxItem1.setLeftText(list.get(0).name + "：" + list.get(0).value);
            wxItem1.setVisibility(View.VISIBLE);
        }

        if(list != null && list.size() > 1){
            wxItem2.setLeftText(list.get(1).name + "：" + list.get(1).value);
            wxItem2.setVisibility(View.VISIBLE);
        }

        if(list != null && list.size() > 2){
            wxItem3.setLeftText(list.get(2).name + "：" + list.get(2).value);
            wxItem3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same three-row rule as showWxContacts, applied to the mobile rows and the second JSON group.
     */
    private void showMobileContacts(List<ContactNumber> list){
        mobileItem1.setVisibility(View.GONE);
        mobileItem2.setVisibility(View.GONE);
        mobileItem3.setVisibility(View.GONE);

        if(list != null && list.size() > 0){
            mobileItem1.setLeftText(list.get(0).name + "：" + list.get(0).value);
            mobileItem1.setVisibility(View.VISIBLE);
        }

        if(list != null && list.size() > 1){
            mobileItem2.setLeftText(list.get(1).name + "：" + list.get(1).value);
            mobileItem2.setVisibility(View.VISIBLE);
        }

        if(list != null && list.size() > 2){
            mobileItem3.setLeftText(list.get(2).name + "：" + list.get(2).value);
            mobileItem3.setVisibility(View.VISIBLE);
        }
    }
}
