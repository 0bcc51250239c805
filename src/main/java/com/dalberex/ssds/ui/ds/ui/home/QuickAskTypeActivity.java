/*
 * Shows the quick-question types fetched from DsModel, lets the user pick exactly one, and opens
 * QuickQuestionListActivity with that type and the account id. onCreate reads the id from the
 * intent, then initView binds the views and starts the load. When the load succeeds, one row is
 * built per type, and a row tap stores selectedType, which the Next button reads. An empty result
 * shows the empty view in place of the list and the button. MobclickAgent is told of every resume
 * and pause.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.QuestionType;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class QuickAskTypeActivity extends MainBaseActivity {

    private EmptyView    emptyView;
    private ScrollView   scrollView;
    private LinearLayout quickTypeContainer;
    private TextView     nextButton;
    private TextView     toolbarTitle;
    private Toolbar      toolbar;


    /**
     * Stays null until a row is tapped, so the Next handler refuses to continue before a choice is
     * made.
     */
    private QuestionType              selectedType;
    /**
     * Holds 0 when the activity was started through the overload without an id, because that is
     * the default passed to getLongExtra.
     */
    private long                      greatAccountId;

    /**
     * Puts no extra in the intent, so onCreate reads greatAccountId as 0.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, QuickAskTypeActivity.class);
    }

    public static Intent actionView(Context context, long greatAccountId) {
        return new Intent(context, QuickAskTypeActivity.class)
                .putExtra("EXTRA_GREAT_ACCOUNT_ID", greatAccountId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_quick_ask_type);
        greatAccountId = getIntent().getLongExtra("EXTRA_GREAT_ACCOUNT_ID", 0);
        initView();
    }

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

    private void initView() {
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.baiyi_ask));
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        quickTypeContainer = findViewById(R.id.llQuickType);
        nextButton = findViewById(R.id.tvNext);
        emptyView = findViewById(R.id.empty_view);
        scrollView = findViewById(R.id.scroll_view);
        // The empty view is only a status display here, so its button is hidden.
        emptyView.setBtnVisibility(View.GONE);
        loadQuestionTypes();
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen type, a toast prompts the user and no screen is opened.
                if (selectedType == null) {
                    Toaster.show(QuickAskTypeActivity.this, getResources().getString(R.string.choose_question_type));
                    return;
                }
                Intent intent = QuickQuestionListActivity.actionView(QuickAskTypeActivity.this,greatAccountId,selectedType);
                startActivity(intent);
            }
        });
        emptyView.setTipText("系统维护中");
        emptyView.setIvImageRes(R.drawable.ic_empty_visit_record);

        /**
         * 设置沉浸式布局
         */
        setImmerseLayout(toolbar);
    }

    private void loadQuestionTypes() {
        // doTask's list reaches onSuccess. Any exception goes to onException, which shows a toast
        // built from the exception and adds no rows.
        new ProgressDialogTask<Void, Void, List<QuestionType>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(QuickAskTypeActivity.this, e);
            }

            @Override
            public List<QuestionType> doTask(Void... voids) throws Exception {
                return DsModel.model().getQuickQuestionType();
            }

            @Override
            public void onSuccess(List<QuestionType> types) {
                super.onSuccess(types);
                // Rows are appended in list order, so container child i always matches
                // types.get(i); the click handler's clearing loop depends on that index match.
                for (int i = 0; i < types.size(); i++) {
                    View view = getLayoutInflater().inflate(R.layout.ds_item_quick_type, null);
                    final RelativeLayout rlQuickType = view.findViewById(R.id.rlQuickType);
                    ImageView ivIcon = view.findViewById(R.id.ivIcon);
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    TextView tvDesc = view.findViewById(R.id.tvDesc);
                    View viewDivider = view.findViewById(R.id.viewDivider);
                    QuestionType questionType = types.get(i);
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_default_full);
                    // The default drawable is passed along with the type's image path for the
                    // icon.
                    Skeleton.component().appNavigator().loadUrlToImageView(ivIcon, QuickAskTypeActivity.this, questionType.imagePath, drawable);
                    tvTitle.setText(questionType.questionTitle);
                    tvDesc.setText(questionType.questionDescribe);
                    // The divider is hidden only on the last row: with 3 types, rows 0 and 1 show
                    // it and row 2 does not.
                    viewDivider.setVisibility((i == types.size() - 1) ? View.GONE : View.VISIBLE);
                    // A final copy of the index is captured by the listener, which then reads the
                    // right type for its row.
                    final int position = i;
                    rlQuickType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the selected state on every row before marking the tapped
                            // one, so at most one row looks selected and it matches selectedType.
                            for (int i = 0; i < types.size(); i++) {
                                quickTypeContainer.getChildAt(i).findViewById(R.id.rlQuickType).setSelected(false);
                            }
                            rlQuickType.setSelected(true);
                            selectedType = types.get(position);
                        }
                    });
                    quickTypeContainer.addView(view);
                }
                // An empty list (size 0) shows the empty view and hides both the scroll view and
                // Next, so no selection can be attempted.
                emptyView.setVisibility(types.size() <= 0 ? View.VISIBLE : View.GONE);
                scrollView.setVisibility(types.size() <= 0 ? View.GONE : View.VISIBLE);
                nextButton.setVisibility(types.size() <= 0 ? View.GONE : View.VISIBLE);
            }
        }.executeOnDefaultThreadPool();
    }
}
