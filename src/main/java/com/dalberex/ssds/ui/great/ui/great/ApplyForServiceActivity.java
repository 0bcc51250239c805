/*
 * Lets the user pick services from a list passed in the Intent and submit them as an application.
 * A row click toggles the service's id in selectedMainIds, which drives the row's selected icon.
 * The same click adds or removes ids in selectedServiceIds: the service's sub-service ids when it
 * has any, otherwise its own id. Submit sends userId and those ids on a background task; on
 * success it posts UpdateServiceListEvent, shows a toast and finishes. onCreate must set activity
 * and read the list before initView and initAdapter run.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.MainService;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.event.UpdateServiceListEvent;
import com.dalberex.ssds.ui.great.ui.view.MeasureListView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请服务
 */
public class ApplyForServiceActivity extends GreatBaseActivity {
    /**
     * Comes from the EXTRA_SERVICE_LIST extra and is null when that extra is missing; the adapter
     * then reports zero rows.
     */
    private List<MainService> services;
    /**
     * May hold the same sub-service id more than once when two selected main services share it.
     * Each deselection removes only one occurrence, so the other service's copy survives.
     */
    private ArrayList<Long> selectedServiceIds = new ArrayList<Long>();//用于提交的服务id（子服务id）
    private ArrayList<Long> selectedMainIds = new ArrayList<Long>();//标识选中的主服务id
    /**
     * Stays 0 when AccountCache has no account, and that 0 is what submit sends.
     */
    private long userId; //用户id
    private MeasureListView serviceList;
    private ServiceAdapter adapter;
    private Account account;
    private TextView submitButton;
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private Activity activity;


    /**
     * The cast requires a List implementation that is Serializable, such as ArrayList; any other
     * List makes the cast throw ClassCastException.
     */
    public static Intent actionView(Context context, List<MainService> list) {
        Intent intent = new Intent(context, ApplyForServiceActivity.class);
        intent.putExtra("EXTRA_SERVICE_LIST", (Serializable) list);
        return intent;
    }

    /**
     * Must run after initView, since it sets the adapter on serviceList, which initView looks up.
     */
    private void initAdapter() {
        AccountCache accountCache = AccountCache.getInstance();

        account = accountCache.getAccount();
        if (account != null) {
            userId = account.userId;
        }

        adapter = new ServiceAdapter(services);
        serviceList.setAdapter(adapter);
    }

    private void initView() {
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.title_apply_service));
        toolbar = findViewById(R.id.appToolbar);
        // activity is assigned in onCreate before initView runs, so the toolbar navigation gets a
        // non-null Activity.
        NavHelper.setupToolbarNav(activity, toolbar);
        serviceList = findViewById(R.id.lvService);
        submitButton = findViewById(R.id.tvSubmit);
        //提交服务
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    adapter.getItem(i);
                }
                // submit works only on the ids collected by earlier row clicks in ServiceAdapter.
                submit();
            }
        });


    }

    /**
     * With nothing selected it only shows a toast and returns. Otherwise it runs the request on a
     * progress-dialog task executed on the default thread pool.
     */
    private void submit() {
        if (selectedServiceIds == null || selectedServiceIds.size() == 0) {
            Toaster.show(activity, getResources().getString(R.string.Please_select_the_application_service));
            return;
        }
        //提交
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... args) throws Exception {
                return GreatModel.model().serviceApply(userId, selectedServiceIds);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                //刷新注册服务页面
                GreatModel.model().postToUi(new UpdateServiceListEvent());
                // The UpdateServiceListEvent posted just before this lets other screens reload
                // their service list before this one finishes.
                Toaster.show(activity, getResources().getString(R.string.apply_success_toast));
                //finish掉注册服务页面
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.great_activity_apply_for_service);
        //传递过来的服务列表
        Serializable serviceListSerializable = getIntent().getSerializableExtra("EXTRA_SERVICE_LIST");
        // Unchecked cast: it relies on actionView having been given a List of MainService.
        services = (List<MainService>) serviceListSerializable;
        activity = this;
        initView();
        initAdapter();
    }

    /**
     * Renders each MainService row. Clicks mutate the outer activity's selection lists, and
     * getView reads selectedMainIds to draw the check state.
     */
    public class ServiceAdapter extends BaseAdapter {
        public List<MainService> services;

        public ServiceAdapter(List<MainService> services) {
            this.services = services;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, so getItem is never called with a null list.
            return services == null ? 0 : services.size();
        }

        @Override
        public Object getItem(int position) {
            return services.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ServiceViewHolder holder;
            // Reuses a recycled row and its cached holder when one is given, and inflates a new
            // row only otherwise.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.great_item_add_service, null);
                holder = new ServiceViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (ServiceViewHolder) convertView.getTag();
            }
            final MainService service = (MainService) getItem(position);
            // A new listener is set on every bind, so a recycled row always toggles the service it
            // currently shows, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //当前状态是选中，取消选择，如果需要取消选择的服务中包含子服务，一并删除
                    if (selectedMainIds.contains(service.id)) {
                        selectedMainIds.remove(service.id);
                        if (service.minServiceId == null || service.minServiceId.isEmpty()) {
                            // Long.valueOf forces List.remove(Object), so the id is removed by
                            // value. Removal uses equals, so it finds the boxed id added in the
                            // select branch.
                            selectedServiceIds.remove(Long.valueOf(service.id));
                        } else {
                            // Removes one occurrence per sub id. Example: A has subs [11,12] and B
                            // has [12,13]; selecting both gives [11,12,12,13], and deselecting A
                            // leaves [12,13], so B's 12 is kept.
                            for (int i = 0; i < service.minServiceId.size(); i++)
                                selectedServiceIds.remove(service.minServiceId.get(i));
                        }

                    } else {
                        // Selecting adds the main id for display, and either the sub-service ids
                        // or the main id itself for submission.
                        selectedMainIds.add(service.id);
                        if (service.minServiceId == null || service.minServiceId.isEmpty()) {
                            selectedServiceIds.add(service.id);
                        } else {
                            selectedServiceIds.addAll(service.minServiceId);
                        }
                    }

                    // Redraws every row so the toggled row's selected icon reflects the new
                    // selectedMainIds.
                    notifyDataSetChanged();
                }
            });

            //默认图标
            Drawable drawableId = getResources().getDrawable(R.drawable.ic_default);
            //   通过 Service 的id 判断是否选中
            holder.selectView.setSelected(selectedMainIds.contains(service.id));
            // Loads the service icon from iconPath, using ic_default as the fallback drawable.
            Skeleton.component().appNavigator().loadUrlToImageView(holder.icon,
                    activity, service.iconPath, drawableId);
            holder.title.setText(service.serviceName);
            holder.desc.setText(service.descript);

            return convertView;
        }

        /**
         * Caches the row's child views so recycled rows skip repeated findViewById lookups.
         */
        public class ServiceViewHolder {
            public ImageView icon;
            public ImageView selectView;
            public TextView title;
            public TextView desc;

            public ServiceViewHolder(View view) {
                icon = view.findViewById(R.id.ivIcon);
                selectView = view.findViewById(R.id.ivServiceSelect);
                title = view.findViewById(R.id.tvTitle);
                desc = view.findViewById(R.id.tvDesc);
            }
        }

    }

    /**
     * Reports the pause to MobclickAgent; it pairs with onResume below for Umeng page timing.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
