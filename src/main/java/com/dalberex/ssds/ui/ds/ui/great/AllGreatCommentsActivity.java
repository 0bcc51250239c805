/*
 * Lists every comment left for one Great. actionView packs the Great and a comment count into the
 * intent. onCreate reads them, fills the toolbar title and the count header, then asks the
 * inherited presenter to load the comment data set by the Great's user id. The adapter returned by
 * createDataSetAdapter draws the rows.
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
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.AllGreatCommentsAdapter;

public class AllGreatCommentsActivity extends MainDataSetListActivity {

    private TextView titleView;
    private Toolbar toolbar;
    private TextView commentCountView;

    private Great great;
    /**
     * The count in the header comes only from the intent extra, which defaults to 0, and is not
     * recomputed from the loaded comments.
     */
    private int commentCount;
    private AllGreatCommentsAdapter adapter;

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(this).inflate(R.layout.ds_activity_all_comments, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        great = (Great) getIntent().getSerializableExtra("EXTRA_GREAT");
        commentCount = getIntent().getIntExtra("EXTRA_COMMENT_LIST_COUNT", 0);
        initView();
        requestData();
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        // With a Great, the title is its name followed by the localized suffix; without one, the
        // title is empty.
        titleView.setText(great != null ?
                great.name + getResources().getString(R.string.of_great_comment) : "");

        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(this, toolbar);

        commentCountView = findViewById(R.id.tvCommentCount);
        commentCountView.setText(getResources().getString(R.string.comment)+" ( "+commentCount+" )");
    }

    /**
     * Reads great.userId, so the intent must carry a Great extra even though initView tolerates
     * its absence.
     */
    private void requestData() {
        presenter().load(DsModel.model().getAllGreatComment(great.userId));
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        adapter = new AllGreatCommentsAdapter(this);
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
    public static Intent actionView(Context context, Great great, int commentCount){
        Intent intent = new Intent(context, AllGreatCommentsActivity.class);
        intent.putExtra("EXTRA_GREAT",great);
        intent.putExtra("EXTRA_COMMENT_LIST_COUNT",commentCount);
        return intent;
    }
}
