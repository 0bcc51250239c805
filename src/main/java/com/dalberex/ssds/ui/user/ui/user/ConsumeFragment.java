/*
 * Shows the signed-in user's consumption records as a list, filtered by consume type and by year
 * and month. When the view is created it reads the user id from the cached account, sets up the
 * toolbar and empty view, hands the unfiltered query to the presenter, and fetches the type
 * options in the background. Tapping the type or time label opens a chooser activity for a result.
 * onActivityResult saves that choice and builds a new query from both filters, because
 * selectedType, selectedYear and selectedMonth are kept between changes.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 消费明细
 */
public class ConsumeFragment extends AbsDataSetListFragment
        implements View.OnClickListener {
    private static final String EXTRA_CONSUME_TYPE = "EXTRA_CONSUME_TYPE";
    public static final String EXTRA_KEY = "EXTRA_KEY";
    public static final String EXTRA_KEY_TIME = "EXTRA_KEY_TIME";
    private RelativeLayout cancelLayout;
    private ImageView toolbarFuncIcon;
    private TextView toolbarTitle;
    private Toolbar toolbar;

    private long userId;
    private Account currentAccount;
    /**
     * 0 means no type filter; any other value is the type id returned by the chooser.
     */
    private int selectedType = 0;
    private TextView typeText, timeText;
    /**
     * Year and month are both 0 when there is no time filter, and the query then gets empty
     * strings for them.
     */
    private int selectedYear = 0;
    private int selectedMonth = 0;
    /**
     * Mode returned by the time chooser: 0 clears the time filter, and any other value means a
     * specific year and month.
     */
    private int timeMode = 1;

    private static final int REQUEST_CODE_TYPE = 105;
    private static final int REQUEST_CODE_TIME = 106;

    /**
     * Stays null until loadConsumeOptions succeeds, and onClick checks it before opening the type
     * chooser.
     */
    private List<ConfigItem> consumeOptions;

    /**
     * Fetches the "consume_option_detail" config on a background pool while a progress dialog
     * shows. Only the value of the first config item is read, and it is parsed as a JSON array of
     * ConfigItem. If the result is null or empty, consumeOptions keeps its previous value.
     */
    private void loadConsumeOptions() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getFragmentManager(), null) {

            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return UserModel.model().getSsdsConfig("consume_option_detail");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if (ssdsConfig != null && ssdsConfig.consume_option_detail != null && ssdsConfig.consume_option_detail.size() > 0) {
                    ConfigItem configItem = ssdsConfig.consume_option_detail.get(0);
                    Type listType = new TypeToken<List<ConfigItem>>() {
                    }.getType();
                    List<ConfigItem> item = new Gson().fromJson(configItem.value, listType);
                    consumeOptions = item;
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Stores the type in the arguments bundle under EXTRA_CONSUME_TYPE.
     */
    public static ConsumeFragment newInstance(int type) {
        ConsumeFragment consumeFragment = new ConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CONSUME_TYPE, type);
        consumeFragment.setArguments(bundle);

        return consumeFragment;
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        return new ConsumeAdapter(getActivity());
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception reason) {

    }

    /**
     * Any result other than RESULT_OK returns early, so cancelling a chooser keeps the current
     * filters and list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data != null) {
            if (requestCode == REQUEST_CODE_TYPE) {
                selectedType = data.getIntExtra(EXTRA_KEY, 0);
                if (selectedType == 0) {
                    typeText.setText(getResources().getString(R.string.type_selection));
                } else {
                    typeText.setText(getResources().getString(R.string.type_choice) + "(" + data.getStringExtra("name") + ") >");
                }

                // The current time filter is carried into the new query. The month argument comes
                // before the year, and both are sent as decimal strings, so month 7 becomes "7".
                if (selectedMonth == 0 && selectedYear == 0) {
                    presenter().load(UserModel.model().getConsumeList(userId, selectedType, "", ""));
                    presenter().reload();
                } else {
                    presenter().load(UserModel.model().getConsumeList(userId, selectedType, selectedMonth + "", selectedYear + ""));
                    presenter().reload();
                }

            } else if (requestCode == REQUEST_CODE_TIME) {
                // If the extra is missing, the default of 1 takes the specific-month branch.
                timeMode = data.getIntExtra(EXTRA_KEY_TIME, 1);
                if (timeMode == 0) {
                    selectedYear = 0;
                    selectedMonth = 0;
                    timeText.setText(getResources().getString(R.string.time_selection));
                    presenter().load(UserModel.model().getConsumeList(userId, selectedType, "", ""));
                    presenter().reload();
                } else {
                    selectedYear = data.getIntExtra("year", 1);
                    selectedMonth = data.getIntExtra("month", 1);
                    // The label joins year and month with a dot and no zero padding, so month 3
                    // shows as the year followed by ".3".
                    timeText.setText(selectedYear + "." + selectedMonth);
                    presenter().load(UserModel.model().getConsumeList(userId, selectedType, selectedMonth + "", selectedYear + ""));
                    presenter().reload();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The type chooser needs the loaded options. If they are not loaded yet, a toast asks the
        // user to wait and the load is retried, and the user must tap again once it finishes.
        if (id == R.id.tvCancle) {//选择消费类型

            if (consumeOptions == null) {
                Toaster.show(getActivity(), "正在加载数据，请稍候！");
                loadConsumeOptions();
                return;
            }

            // The current selectedType is passed along with the options, and the result comes back
            // through onActivityResult under REQUEST_CODE_TYPE.
            startActivityForResult(ChooseConsumeActivity.actionView(getActivity(), selectedType, consumeOptions), REQUEST_CODE_TYPE);

        } else if (id == R.id.tvTime) {//选择消费时间
            startActivityForResult(ChooseConsumeTimeActivity.actionView(getActivity()), REQUEST_CODE_TIME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_fragment_consume, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page tracking that onResume started under the same page name.
        MobclickAgent.onPageEnd("ConsumeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ConsumeFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        // If there is no cached account, userId stays 0 and the queries use that.
        currentAccount = AccountCache.getInstance().getAccount();
        if (currentAccount != null) {
            userId = currentAccount.userId;
        }

        toolbarTitle = view.findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.consumed_detail));
        toolbar = view.findViewById(R.id.appToolbar);
        toolbarFuncIcon = view.findViewById(R.id.appToolbarFunc);
        NavHelper.setupToolbarNav(this, toolbar);

        EmptyView errorView = view.findViewById(R.id.emptyView);
        errorView.setView(3);
        errorView.setBtnVisibility(View.GONE);
        // Shown when the list has no records; the empty view's button is hidden.
        errorView.setTipText("暂无记录");
        toolbarFuncIcon.setImageResource(R.drawable.ic_consume_choose);

        typeText = view.findViewById(R.id.tvCancle);
        timeText = view.findViewById(R.id.tvTime);
        cancelLayout = view.findViewById(R.id.rlCancle);
        typeText.setOnClickListener(this);
        timeText.setOnClickListener(this);

        toolbarFuncIcon.setVisibility(View.GONE);

        // The first query has no type or time filter, which matches the default field values.
        presenter().load(UserModel.model().getConsumeList(userId, selectedType, "", ""));

        // Options are preloaded so that a tap on the type label usually doesn't have to wait.
        loadConsumeOptions();
    }

}
