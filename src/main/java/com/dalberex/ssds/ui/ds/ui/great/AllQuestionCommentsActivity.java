/*
 * Lists every comment on one question. actionView puts the question id, title and comment count
 * into the intent. onCreate reads them back, sets the toolbar title and the count header, then has
 * the inherited presenter load the question's comment data set. The adapter returned by
 * createDataSetAdapter renders that data set row by row.
 */
package com.dalberex.ssds.ui.ds.ui.great;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.AllQuestionCommentsAdapter;

public class AllQuestionCommentsActivity extends MainDataSetListActivity {

    private TextView titleView;
    private Toolbar toolbar;
    private TextView commentCountView;

    private long questionId;
    private String questionTitle;
    private int commentCount;
    private AllQuestionCommentsAdapter adapter;

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(this).inflate(R.layout.ds_activity_all_comments, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id falls back to 0, which is still passed unchanged to getQuestionAllComment.
        questionId = getIntent().getLongExtra("EXTRA_QUESTION_ID",0);
        // This is null when the extra is absent, and the title view then shows no text.
        questionTitle = getIntent().getStringExtra("EXTRA_QUESTION_TITLE");
        // The count in the header comes only from this extra and is not updated from the loaded
        // comments.
        commentCount = getIntent().getIntExtra("EXTRA_COMMENT_LIST_COUNT", 0);
        initView();
        requestData();
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(questionTitle);

        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(this, toolbar);

        commentCountView = findViewById(R.id.tvCommentCount);
        // The header reads the localized word followed by the count in parentheses, for example "
        // ( 12 )" after it.
        commentCountView.setText(getResources().getString(R.string.comment)+" ( "+commentCount+" )");
    }

    private void requestData() {
        presenter().load(DsModel.model().getQuestionAllComment(questionId));
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        adapter = new AllQuestionCommentsAdapter(this);
        return adapter;
    }

    /**
     * Left empty, so a failed load shows no message from this screen.
     */
    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {

    }

    /**
     * The caller supplies the count, because this screen never counts the comments itself.
     */
    public static Intent actionView(Context context, long questionId, String questionTitle, int commentCount){
        Intent intent = new Intent(context, AllQuestionCommentsActivity.class);
        intent.putExtra("EXTRA_QUESTION_ID",questionId);
        intent.putExtra("EXTRA_QUESTION_TITLE",questionTitle);
        intent.putExtra("EXTRA_COMMENT_LIST_COUNT",commentCount);
        return intent;
    }
}
