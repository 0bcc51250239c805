/*
 * Shows the great accounts that match a search keyword. onCreate sets the toolbar title and back
 * button, reads the keyword from the intent and hands the getSearchGreat query to the presenter.
 * The results fill the FindGreatAdapter from createDataSetAdapter, inside the layout that
 * onCreateView inflates.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.FindGreatAdapter;

/**
 * 搜索大师列表
 */
public class SearchResultGreatActivity extends MainDataSetListActivity<Great> {
    @NonNull
    @Override
    public ArrayAdapter<Great> createDataSetAdapter(@NonNull ListView listView) {
        return new FindGreatAdapter(this, getSupportFragmentManager(), 0L, false);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.appToolbar);
        TextView toolTitleTV = findViewById(R.id.appToolbarTitle);
        toolTitleTV.setText(getResources().getString(R.string.more_great));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchResultGreatActivity.this.finish();
            }
        });

        // A missing EXTRA_KEYWORD gives null, which is passed unchanged to getSearchGreat.
        String keyword = getIntent().getStringExtra("EXTRA_KEYWORD");

        // Runs after super.onCreate, so the toolbar views found above already exist when the query
        // is started.
        presenter().load(DsModel.model().getSearchGreat(keyword));
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_search_result_great, null);
    }

}
