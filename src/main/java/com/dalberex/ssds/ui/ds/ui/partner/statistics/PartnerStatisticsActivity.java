/*
 * Lists visit records as a vertical list whose rows are grouped by source name, with the current
 * group's header pinned at the top while scrolling. onCreate builds the views, then starts a
 * progress-dialog task that fetches the records and hands a non-empty list to
 * PartnerStatisticsAdapter; a failed or empty load shows the empty view instead. The nested
 * HeaderItemDecoration never stores headers itself: it asks the adapter, through isHeaderPosition
 * and getSourceName, which positions start a group and what that group is called. getItemOffsets
 * reserves room above each such row, onDraw paints the header into that room, and onDrawOver
 * paints the pinned copy over the list.
 */
package com.dalberex.ssds.ui.ds.ui.partner.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.AccessRecord;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

import java.util.List;

public class PartnerStatisticsActivity extends MainBaseActivity {

    private PartnerStatisticsActivity self;

    private Toolbar toolbar;
    private TextView titleView;
    private HeaderRecyclerView recyclerView;
    private EmptyView emptyView;

    private Account account;
    private PartnerStatisticsAdapter adapter;

    public static Intent actionView(Context context){
        return new Intent(context, PartnerStatisticsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned first so it is already set for everything that follows, including the layout
        // manager and adapter created in initViews.
        this.self = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_partner_statistics);

        this.account = AccountCache.getInstance().getAccount();

        initViews();
        initData();
        initEvent();
    }
    
    private void initData(){

        // Any error shows the empty view plus a toast; success with data fills the adapter,
        // otherwise the empty view is shown.
        new ProgressDialogTask<Void, Void, List<AccessRecord>>(getSupportFragmentManager(), null){
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                emptyView.setVisibility(View.VISIBLE);
                Toaster.show(self, exception, "");
            }

            @Override
            public List<AccessRecord> doTask(Void... voids) throws Exception {
                // Puts the loading text on the progress dialog before the request starts.
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getVisitRecordList();
            }

            @Override
            public void onSuccess(List<AccessRecord> result) {
                super.onSuccess(result);

                // Both a null and an empty list end in the empty view, and the adapter then keeps
                // no rows.
                if(null == result || result.isEmpty()){
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                adapter.setData(result);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initViews(){
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText("访问统计");
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

        emptyView = findViewById(R.id.emptyView);
        // Configures the empty view with the value 20 and hides its button, so it offers no
        // action.
        emptyView.setView(20);
        emptyView.setBtnVisibility(View.GONE);

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        adapter = new PartnerStatisticsAdapter(self);
        recyclerView.setAdapter(adapter);
        // The decoration only acts while the adapter is a PartnerStatisticsAdapter, because it
        // queries that adapter for header positions and source names.
        recyclerView.addItemDecoration(new HeaderItemDecoration(this));
    }

    private void initEvent(){

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartnerStatisticsActivity.this.finish();
            }
        });
    }

    /**
     * Draws source-name section headers above grouped rows and keeps the current one pinned at the top.
     */
    public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Header band height (45dp) and the text's left inset (15dp), both converted to pixels
         * once here; at density 3 they are 135px and 45px.
         */
        private final int headerHeight;
        private final int textPadding;
        private final Paint textPaint;
        private final Paint headerPaint;
        private final Rect textBounds = new Rect();

        public HeaderItemDecoration(Context context) {
            this.headerHeight = (int) AndroidUtils.dp2px(context, 45);
            this.textPadding = (int) AndroidUtils.dp2px(context, 15);

            this.headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.headerPaint.setColor(Color.parseColor("#FFFF7A23"));

            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setTextSize(AndroidUtils.dp2px(context, 16));
            this.textPaint.setColor(Color.WHITE);
        }

        /**
         * A row that starts a group gets headerHeight of empty space above it for onDraw to paint
         * the header into; every other row gets a 1px gap.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() instanceof PartnerStatisticsAdapter) {
                PartnerStatisticsAdapter adapter = (PartnerStatisticsAdapter) parent.getAdapter();
                if (adapter.isHeaderPosition(parent.getChildAdapterPosition(view))) {
                    outRect.top = headerHeight;
                } else {
                    outRect.top = 1;
                }
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            if (parent.getAdapter() instanceof PartnerStatisticsAdapter) {
                PartnerStatisticsAdapter adapter = (PartnerStatisticsAdapter) parent.getAdapter();
                for (int i = 0, size = parent.getChildCount(); i < size; i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildLayoutPosition(child);
                    if (adapter.isHeaderPosition(position)) {
                        // Shortens the source name with a trailing ellipsis so it fits within the
                        // list width minus the left inset.
                        String text = TextUtils.ellipsize(
                                adapter.getSourceName(position),
                                new TextPaint(textPaint),
                                parent.getWidth() - textPadding,
                                TextUtils.TruncateAt.END).toString();
                        // The band spans from headerHeight above the row's top down to that top,
                        // i.e. exactly the offset set in getItemOffsets.
                        c.drawRect(0, child.getTop() - headerHeight, parent.getWidth(), child.getTop(), headerPaint);
                        textPaint.getTextBounds(text, 0, text.length(), textBounds);
                        // Centres the text vertically in the band: baseline = band top +
                        // headerHeight/2 + text height/2; with a 135px band and 36px text that is
                        // top + 67 + 18 = top + 85.
                        c.drawText(text, textPadding, child.getTop() - headerHeight + headerHeight / 2 + textBounds.height() / 2, textPaint);
                    }
                }
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            if (parent.getAdapter() instanceof PartnerStatisticsAdapter) {
                PartnerStatisticsAdapter adapter = (PartnerStatisticsAdapter) parent.getAdapter();
                // With no rows there is no group to pin, and the code below would have no first
                // visible row to read.
                if (adapter.getItemCount() == 0) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
                View firstView = holder.itemView;

                // If the row after the first visible one starts a new group, that group's header
                // is approaching and the pinned header must be pushed up.
                boolean isHeader = adapter.isHeaderPosition(position + 1);
                String text = TextUtils.ellipsize(
                        adapter.getSourceName(position),
                        new TextPaint(textPaint),
                        parent.getWidth() - textPadding,
                        TextUtils.TruncateAt.END).toString();

                if (isHeader) {
                    // next section header is pushing the pinned one up
                    int bottom = Math.min(headerHeight, firstView.getBottom());
                    c.drawRect(0, firstView.getTop() - headerHeight, parent.getWidth(), bottom, headerPaint);

                    textPaint.getTextBounds(text, 0, text.length(), textBounds);
                    // Shifts the text up by the amount the band was cut, 135 - 100 = 35px in the
                    // example, so the title moves with the band instead of overlapping the next
                    // header.
                    c.drawText(text, textPadding, headerHeight / 2 + textBounds.height() / 2 - (headerHeight - bottom), textPaint);
                } else {
                    // No group change is near, so the full band is drawn fixed at the top of the
                    // list.
                    c.drawRect(0, 0, parent.getWidth(), headerHeight, headerPaint);

                    textPaint.getTextBounds(text, 0, text.length(), textBounds);
                    c.drawText(text, textPadding, headerHeight / 2 + textBounds.height() / 2, textPaint);
                }
            }
        }
    }
    
}
