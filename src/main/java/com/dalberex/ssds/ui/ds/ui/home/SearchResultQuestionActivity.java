/*
 * Shows the questions that match a search keyword taken from the launching intent, and opens a
 * question's detail screen when its row is tapped. onCreate sets the toolbar title and the back
 * button, then passes the model's keyword search to the presenter. The list is filled through the
 * adapter returned by createDataSetAdapter. Each row looks up its child views once into a holder
 * stored as the view's tag, and every later bind reuses that holder.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Question;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionDetailActivity;

/**
 * Des : 更多提问
 */
public class SearchResultQuestionActivity extends MainDataSetListActivity<Question> {

    /**
     * Holds the same adapter instance that createDataSetAdapter hands to the base list.
     */
    private QuestionAdapter adapter;

    /**
     * Static bridge that lets the inner adapter's click listener reach the private
     * startQuestionDetail.
     */
    public static void openQuestionDetail(SearchResultQuestionActivity activity, Question question) {
        activity.startQuestionDetail(question);
    }

    @NonNull
    @Override
    public ArrayAdapter<Question> createDataSetAdapter(@NonNull ListView listView) {
        // Assigns the field and returns the same object, so this activity and the base class share
        // one adapter.
        return adapter = new QuestionAdapter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the layout from onCreateView to contain appToolbar with appToolbarTitle inside it;
        // otherwise findViewById returns null and the next calls throw.
        Toolbar toolbar = findViewById(R.id.appToolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.appToolbarTitle);
        String text = getResources().getString(R.string.more_question);
        toolbarTitle.setText(text);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Null when the extra was never set; the value is passed to getSearchQuestion unchanged.
        String keyword = intent.getStringExtra("EXTRA_KEYWORD");

        // The load starts once, during creation, so a recreated activity runs the search again.
        presenter().load(DsModel.model().getSearchQuestion(keyword));

    }

    @Override
    public View onCreateView() {
        // Inflated with no parent; the base class receives the returned root.
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_search_result_great, null);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {

    }

    private void startQuestionDetail(Question question) {
        // Only the question's id is passed on, inside the intent built by actionView.
        startActivity(QuestionDetailActivity.actionView(this, question.id));
    }

    public class QuestionAdapter extends ArrayAdapter<Question> {


        public QuestionAdapter(Context context) {
            // Every row inflates ds_item_search_question, so the holder below depends on that
            // layout's ids.
            super(context, R.layout.ds_item_search_question);
        }

        @Override
        public void onPostCreateView(View view, int type) {
            // Runs once for each newly created row view, so the findViewById lookups are not
            // repeated when rows are recycled.
            view.setTag(new QuestionViewHolder(view));
        }

        @Override
        public void onBindView(final Question question, int position, View view, boolean selected) {
            QuestionViewHolder holder = (QuestionViewHolder) view.getTag();
            // Title and description are parsed as HTML, so markup in them is shown as formatting
            // rather than as raw tags.
            holder.titleView.setText(Html.fromHtml(question.questionTitle));
            holder.descView.setText(Html.fromHtml(question.questionDescribe));
            // Text is the label, the number, then the suffix, joined with no separators; for
            // example, an orderNumber of 12 appears between the calculate and times strings.
            holder.testCountView.setText(getResources().getString(R.string.calculate) + question.orderNumber + getResources().getString(R.string.times));
            holder.commentCountView.setText(getResources().getString(R.string.comment) + question.commentNumber);
            // A new listener is set on every bind, so a recycled row opens the question it
            // currently shows.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchResultQuestionActivity.openQuestionDetail(SearchResultQuestionActivity.this, question);
                }
            });
        }

        public class QuestionViewHolder extends ViewFinder {

            public TextView titleView;
            public TextView descView;
            public TextView testCountView;
            public TextView commentCountView;
            public RelativeLayout itemLayout;

            public QuestionViewHolder(View view) {
                super(view);
                this.titleView = view.findViewById(R.id.tvTitle);
                this.descView = view.findViewById(R.id.tvDesc);
                this.commentCountView = view.findViewById(R.id.tvCommentCount);
                this.testCountView = view.findViewById(R.id.tvTestCount);
                this.itemLayout = view.findViewById(R.id.rlItem);
            }
        }
    }
}
