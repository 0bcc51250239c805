/*
 * Shows the secondary services under one main service, grouped into sections, and opens the detail
 * screen for the tapped service. The caller supplies the main service id through actionView, and
 * onCreate reads it, using 0 if it is missing. initView builds the vertical list, then loads the
 * groups in the background. Each group row shows its topic and subtitle above a nested four-column
 * grid of its sorts. Tapping a grid cell starts FindGreatActivity with that service's id.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.MainSecondaryData;
import com.dalberex.ssds.skeleton.model.MainSecondaryService;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.util.List;

public class ChooseFengshuiActivity extends MainBaseActivity {

    private RecyclerView recyclerView;
    private Activity hostActivity;
    private Toolbar toolbar;
    private ImageView funcIcon;
    private TextView titleText;
    private RecyclerMainAdapter mainAdapter;
    /**
     * Id of the main service whose groups are loaded. It comes from the "EXTRA_MAIN_SERVICE_ID"
     * extra.
     */
    private long serviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_choose_fengshui);
        hostActivity = this;
        serviceId = getIntent().getLongExtra("EXTRA_MAIN_SERVICE_ID", 0);
        initView();

    }

    /**
     * Builds the launch intent with the same extra key that onCreate reads, so callers need not
     * repeat the key.
     */
    public static Intent actionView(Context context, long serviceId) {
        Intent intent = new Intent(context, ChooseFengshuiActivity.class);
        intent.putExtra("EXTRA_MAIN_SERVICE_ID", serviceId);
        return intent;
    }

    private void initView() {
        titleText = findViewById(R.id.appToolbarTitle);
        titleText.setText(getResources().getString(R.string.choose_type));

        funcIcon = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        recyclerView = findViewById(R.id.rvMain);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The dividers are transparent, so they only add space between group rows.
        recyclerView.addItemDecoration(new RecyclerViewDivider(hostActivity,LinearLayoutManager.VERTICAL,15,getResources().getColor(R.color.transparent)));
        mainAdapter = new RecyclerMainAdapter();
        recyclerView.setAdapter(mainAdapter);

        // Navigation is wired and mainAdapter is already attached before the load starts, so the
        // result has somewhere to go.
        initEvent();
        loadSecondaryServices();
    }

    private void loadSecondaryServices() {
        new ProgressDialogTask<Void, Void, List<MainSecondaryData>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(hostActivity,e,getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<MainSecondaryData> doTask(Void... voids) throws Exception {
                return DsModel.model().getSecondaryService(serviceId);
            }

            @Override
            public void onSuccess(List<MainSecondaryData> data) {
                super.onSuccess(data);
                // Replaces the list wholesale. A null result makes the adapter report zero rows.
                mainAdapter.setData(data);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Outer adapter with one row per group. Its items list is set only through setData.
     */
    public class RecyclerMainAdapter extends RecyclerView.Adapter<RecyclerMainAdapter.MainHolder> {
        public List<MainSecondaryData> items;

        private RecyclerMainAdapter() {}

        @Override
        public void onBindViewHolder(@NonNull MainHolder holder, int position) {
            // Indexes items directly. Binds happen only while getItemCount reports rows, which
            // requires items to be non-null.
            MainSecondaryData data = items.get(position);
            holder.titleText.setText(data.topic);
            holder.descText.setText(data.subtitle);
            // A new inner adapter is built on every bind, so a recycled row never keeps the
            // previous group's services. The shared itemAdapter field ends up pointing at
            // whichever row was bound last.
            itemAdapter = new RecyclerItemAdapter();
            holder.itemsView.setAdapter(itemAdapter);
            itemAdapter.setData(data.sorts);
        }

        @NonNull
        @Override
        public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MainHolder(LayoutInflater.from(hostActivity).inflate(R.layout.ds_item_choose_fengshui,parent,false));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public void setData(List<MainSecondaryData> data) {
            items = data;
            notifyDataSetChanged();
        }

        public class MainHolder extends RecyclerView.ViewHolder {
            private TextView titleText;
            private TextView descText;
            private RecyclerView itemsView;
            public MainHolder(@NonNull View itemView) {
                super(itemView);
                titleText  = itemView.findViewById(R.id.tvTitle);
                descText  = itemView.findViewById(R.id.tvDesc);
                itemsView  = itemView.findViewById(R.id.rvItem);
                // The grid layout is set once when the holder is created; later binds only swap
                // the adapter.
                itemsView.setLayoutManager(new GridLayoutManager(hostActivity,4));
            }
        }
    }

    private RecyclerItemAdapter itemAdapter;
    /**
     * Inner adapter for one group's services, laid out four per row by the grid set in MainHolder.
     */
    public class RecyclerItemAdapter extends RecyclerView.Adapter<RecyclerItemAdapter.ItemHolder> {
        public List<MainSecondaryService> items;

        private RecyclerItemAdapter() {}

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            MainSecondaryService service = items.get(position);
            holder.titleText.setText(service.serviceSubname);
            //加载图片
            Skeleton.component().appNavigator().loadUrlToImageView(holder.avatarImage,hostActivity,service.iconPath,getResources().getDrawable(R.drawable.ic_default_full));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses the service captured for this bind, so each cell opens its
                    // own id. The "IS_FROM_MAIN" extra is added after actionView has built the
                    // intent.
                    Intent intent = FindGreatActivity.actionView(hostActivity, service.id);
                    intent.putExtra("IS_FROM_MAIN", 104);
                    startActivity(intent);
                }
            });
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(hostActivity).inflate(R.layout.ds_item_main_secondary_project,parent,false));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public void setData(List<MainSecondaryService> data) {
            items = data;
            notifyDataSetChanged();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {

            private TextView titleText;
            private ImageView avatarImage;
            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tvTitle);
                avatarImage = itemView.findViewById(R.id.ivAvatar);

            }
        }
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(hostActivity,toolbar);
    }

}
