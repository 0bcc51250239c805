/*
 * Shows the partner FAQ as a list of numbered questions whose answers expand on tap. onCreate sets
 * the layout, and initView binds the list and toolbar, then calls initEvent for the title, icon
 * and navigation, and finally requestData. requestData fetches the questions in a background task
 * and, on success, attaches a new QuestionAdapter built from the result. onResume and onPause
 * report page start and end to Umeng analytics under the class name.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Question;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 常见问题(合作伙伴)
 */

public class PartnerQuestionActivity extends MainBaseActivity {

    private Activity activity;
    private RecyclerView questionList;
    private TextView titleView;
    private ImageView funcButton;
    private Toolbar toolbar;

    public static Intent actionView(Context context) {
        return new Intent(context, PartnerQuestionActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_partner_question);
        initView();
    }

    private void initView(){
        questionList = findViewById(R.id.rvQuestion);
        // Separates rows with a divider drawable that has a margin.
        questionList.addItemDecoration(new RecyclerViewDivider(this,
                LinearLayoutManager.VERTICAL, 1, R.drawable.ds_list_divider_with_margin));
        titleView = findViewById(R.id.appToolbarTitle);
        funcButton = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        setImmerseLayout(toolbar);
        initEvent();
        requestData();
    }


    private void initEvent() {
        titleView.setText(getResources().getString(R.string.simple_question));
        funcButton.setImageResource(R.drawable.common__ic_toolbar_service);
        NavHelper.setupToolbarNav(activity, toolbar);
        funcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Assigned only when requestData succeeds, so it stays null until the list arrives.
     */
    private QuestionAdapter adapter;

    /**request data from network
     */

    private void requestData() {

        // Loads the questions off the main thread. A failure shows the shared error toast, and a
        // success replaces the list's adapter with a new one holding the returned questions.
        new ProgressDialogTask<Void, Void, List<Question>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(PartnerQuestionActivity.this.activity, e,
                        PartnerQuestionActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<Question> doTask(Void... params) throws Exception {
                return DsModel.model().getQuestionAndAnswer();
            }

            @Override
            public void onSuccess(List<Question> model) {
                super.onSuccess(model);
                adapter = new QuestionAdapter(questionList,R.layout.ds_item_text_partner_question,model);
                questionList.setAdapter(adapter);
            }
        }.executeOnDefaultThreadPool();
    }



    public class QuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder>{

        private final Set<Integer> expanded = new HashSet<>();

        public QuestionAdapter(RecyclerView recyclerView, int layoutResId, List<Question> data) {
            super(recyclerView,layoutResId, data);
        }

        @Override
        public void convert(final BaseViewHolder holder, final Question item, final int position, boolean isSlide) {
            // Numbering starts at 1, because position+1 is added as integers before the string is
            // joined. For example, position 0 gives "1. " followed by the question.
            holder.setText(R.id.tvTitle,position+1+". "+item.question);
            holder.setText(R.id.tvDesc,item.answer.trim());
            final boolean shown = expanded.contains(position);
            holder.getView(R.id.tvDesc).setVisibility(shown ? View.VISIBLE : View.GONE);
            holder.setImageResource(R.id.ivDirection, shown ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the answer's visibility, then picks the arrow from the new
                    // state: down when the answer is hidden, up when it is shown.
                    TextView desc = (TextView) holder.getView(R.id.tvDesc);
                    if (desc.getVisibility() == View.GONE) {
                        desc.setVisibility(View.VISIBLE);
                        expanded.add(position);
                    } else {
                        desc.setVisibility(View.GONE);
                        expanded.remove(position);
                    }
                    holder.setImageResource(R.id.ivDirection,desc.getVisibility() == View.GONE ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up);
                }
            });

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page session opened in onResume, using the same class-name key.
        MobclickAgent.onPageEnd(getClass().getName());

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());

    }
}
