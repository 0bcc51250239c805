/*
 * Shows the signed-in user's course list with a keyword search box, in a recycler view fed by the
 * base activity's presenter. onCreate does all setup only when AccountCache returns an account: it
 * wires the toolbar, registers on the DsModel UI bus, configures the empty view, shows the search
 * bar, loads once with a null keyword and then attaches the listeners. A search click stores the
 * typed text in keyword and calls loadMyCourses, which resets the presenter and loads DsModel's
 * course list for that keyword. MyCourseAdapter then draws each Course and opens the player on
 * tap. On a load error the empty view is shown and its button is switched to reload.
 */
package com.dalberex.ssds.ui.ds.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.bc.ymwh.main.data.KTMainModel;
import com.daimajia.swipe.SwipeLayout;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.CustomizedProgressBar;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.skeleton.event.MainYMWHTab;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 所有我的课程列表
 */
public class MyCourseActivity extends MainDataSetRecyclerActivity<Course> implements View.OnClickListener {

    private ContainsEmojiEditText searchInput;
    private ImageView clearButton;
    private TextView searchButton;

    private EmptyView emptyView;

    /**
     * Search text last submitted; it stays null until the first search, so the load in onCreate
     * passes null to getMyCourseList.
     */
    private String keyword;
    private Account account;

    /**
     * Binds Course rows into the item_live_course_newest row layout, hiding the price area and
     * showing a learner count where a progress value would go.
     */
    public class MyCourseAdapter extends DataSetRecyclerAdapter<Course> {
        public Context context;

        public MyCourseAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_course_newest, parent, false);
            return new MyCourseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyCourseViewHolder itemHolder = (MyCourseViewHolder) holder;
            // items is the data set held by DataSetRecyclerAdapter; position indexes it directly,
            // one row per course.
            final Course course = items.get(position);
            Skeleton.component().appNavigator()
                    .loadUrlToImageView(itemHolder.courseIcon, MyCourseActivity.this.activity, course.cover);
            // mediaType 1 labels the row 视频; any other value, e.g. 2 or 0, falls through to 音频.
            itemHolder.courseTypeText.setText(course.mediaType == 1 ? "视频" : "音频");
            itemHolder.courseNameText.setText(course.title);
            itemHolder.courseNameText.setMaxLines(1);
            itemHolder.lecturerText.setText(course.lecturer);
            itemHolder.speakCountText.setText(course.subCount + "讲");

            // Every visibility and text below is set on each bind because holders are reused; a
            // row bound earlier for another course would otherwise keep its old state.
            itemHolder.priceLayout.setVisibility(View.GONE);
            itemHolder.progressLayout.setVisibility(View.VISIBLE);
            itemHolder.swipeLayout.setSwipeEnabled(false);
            // INVISIBLE hides the bar but keeps its space in the layout; the row shows learnTime
            // through progressText instead.
            itemHolder.progressBar.setVisibility(View.INVISIBLE);
            // learnTime is shown as a learner count, e.g. 35 becomes 35人学习.
            itemHolder.progressText.setText(course.learnTime + "人学习");
            itemHolder.progressText.setTextColor(MyCourseActivity.this.getResources().getColor(R.color.normal_text));

            // The listener is replaced on every bind and captures the final course, so a recycled
            // row always opens the course it currently shows.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> eventProperties = new HashMap<>();
                    eventProperties.put("unionId", course.id);
                    eventProperties.put("title", course.title);
                    MyCourseActivity.this.startActivity(AliyunPlayerSkinActivity.actionView(MyCourseActivity.this.activity, course.id));
                }
            });
        }

        /**
         * Caches the row's view lookups once per holder so onBindViewHolder does no findViewById
         * calls.
         */
        public class MyCourseViewHolder extends RecyclerView.ViewHolder {
            public RoundRectImageView courseIcon;
            public TextView courseTypeText;
            public TextView courseNameText;
            public TextView lecturerText;
            public TextView speakCountText;
            public TextView priceText;
            public TextView discountPriceText;
            public LinearLayout priceLayout;
            public CustomizedProgressBar progressBar;
            public TextView progressText;
            public LinearLayout progressLayout;
            public SwipeLayout swipeLayout;

            public MyCourseViewHolder(@NonNull View itemView) {
                super(itemView);
                courseIcon = itemView.findViewById(R.id.course_icon);
                courseTypeText = itemView.findViewById(R.id.tv_course_type);
                courseNameText = itemView.findViewById(R.id.tv_course_name);
                lecturerText = itemView.findViewById(R.id.tv_lecturer_name);
                speakCountText = itemView.findViewById(R.id.tv_speak);
                priceText = itemView.findViewById(R.id.tv_price);
                discountPriceText = itemView.findViewById(R.id.tv_discount_price);
                priceLayout = itemView.findViewById(R.id.ll_price);
                progressBar = itemView.findViewById(R.id.pb_Bar);
                progressText = itemView.findViewById(R.id.tv_pb_value);
                progressLayout = itemView.findViewById(R.id.ll_progress);
                swipeLayout = itemView.findViewById(R.id.sl_course);
            }
        }
    }

    @Override
    public View onCreateView() {
        // Inflates the same ds_activity_recommend_course layout that RecommendCourseActivity uses;
        // onCreate finds the toolbar, search bar and empty view in it.
        View rootView = LayoutInflater.from(this).inflate(R.layout.ds_activity_recommend_course, null);
        return rootView;
    }

    /**
     * No extras are passed; everything this screen needs is read in onCreate.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, MyCourseActivity.class);
    }

    /**
     * Called for the first load and for every search; reset precedes load each time, and keyword
     * is read at call time, so it must be set before calling.
     */
    private void loadMyCourses() {
        presenter().reset();
        presenter().load(DsModel.model().getMyCourseList(keyword));
    }

    /**
     * Must run after onCreate has looked up the views, since it dereferences clearButton,
     * searchButton and searchInput; it is only called when an account exists.
     */
    private void initEvent() {
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        //清除搜索按钮、搜索清空显示
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed text decides visibility, so typing only spaces, e.g. "  ", keeps the
                // clear button hidden.
                String searchContent = editable.toString().trim();
                if (!TextUtils.isEmpty(searchContent)) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter<Course> createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        return new MyCourseAdapter(this);
    }

    @Override
    public void onClick(View view) {
        // Clearing the text fires the watcher from initEvent, which then hides the clear button.
        if (view.getId() == R.id.ivEditTextClear) {
            searchInput.getText().clear();

        } else if (view.getId() == R.id.tv_search) {
            // The untrimmed text is used both for the empty check and as the keyword.
            String searchContent = searchInput.getText().toString();
            // Empty input shows a toast and keeps the previous keyword and list.
            if (TextUtils.isEmpty(searchContent)) {
                Toaster.show(activity, "搜索课程名称不能为空");
                return;
            } else {
                keyword = searchContent;
                loadMyCourses();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account is read once; when it is null the whole block below is skipped, leaving the
        // search views null, listeners unset, no bus registration and nothing loaded.
        account = AccountCache.getInstance().getAccount();
        // emptyView is looked up outside the account check so showError can use it in either case.
        emptyView = findViewById(R.id.emptyView);
        if (account != null) {
            Toolbar toolbar = findViewById(R.id.appToolbar);
            TextView titleView = toolbar.findViewById(R.id.appToolbarTitle);
            ConstraintLayout constraintLayout = findViewById(R.id.constraint_search);

            searchInput = findViewById(R.id.etSearch);
            clearButton = findViewById(R.id.ivEditTextClear);
            searchButton = findViewById(R.id.tv_search);

            titleView.setText(getResources().getString(R.string.my_course));
            toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            setImmerseLayout(toolbar);

            // Pairs with the unregister in onDestroy.
            DsModel.uiBus().register(this);

            //空布局
            emptyView.setIvImageRes(R.mipmap.ic_empty_learning);
            emptyView.setBtnText("去看看");
            emptyView.setTipText("暂无课程");
            emptyView.setBtnTextColor(getResources().getColor(R.color.title));
            emptyView.setBtnBackground(R.drawable.shape_main_color_radius_20);
            // Default action for an empty list: post MainYMWHTab(1) on the KTMainModel bus and
            // close this screen; showError later replaces this listener.
            emptyView.setToDoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KTMainModel.Companion.get().postBusEvent(new MainYMWHTab(1));
                    finish();
                }
            });

            constraintLayout.setVisibility(View.VISIBLE);
            // The first load runs before initEvent, with keyword still null; the listeners are
            // attached afterwards.
            loadMyCourses();
            initEvent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        // After a failed load the empty view is made visible and its button retries through
        // presenter().reload() instead of leaving the screen; this listener stays in place for
        // later clicks.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter().reload();
            }
        });
    }
}
