/*
 * Pairs a vertical RecyclerView with a strip of category labels and tracks a selected index. Label
 * clicks and scrolling to either end of the list both report to one listener. setSelect rebuilds
 * the labels from the category list each time, drawing the selected one red and the rest blue. The
 * scroll listener reacts only when scrolling stops: reaching the last item moves the index forward
 * by one, and reaching the first moves it back, floored at zero. The new index goes to rvScroll. A
 * label click only reports its position through categoryItem and recolors nothing itself.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.R;

import java.util.List;

public class CategoryView extends FrameLayout {

    private RecyclerView recyclerView;
    private LinearLayout categoriesLayout;

    private List<String> categories;
    /**
     * Current category; setSelect sets it, and end-of-list scrolls read and change it in place.
     */
    private int selectedIndex = 0;
    private OnCategoryViewListener listener;

    public interface OnCategoryViewListener {
        void categoryItem(int index);

        void rvScroll(int index);
    }

    public CategoryView(@NonNull Context context) {
        this(context, null);
    }

    public CategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initView must run before addScrollListener, which uses the recyclerView that initView
        // assigns.
        initView(context);

        addScrollListener();
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager set in initView.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager == null) {
                    return;
                }
                // The checks run only once scrolling settles, so one fling reports at most one
                // index change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();// 顶部完全可见的position
                    int lastPos = linearLayoutManager.findLastCompletelyVisibleItemPosition();//底部完全可见的position
                    //滑到底部：底部完全可见的position等于最后一条数据的position
                    if (lastPos == (linearLayoutManager.getItemCount() - 1)) {
                        // The bottom check wins when both ends are fully visible. For example, a
                        // 3-item list that fits on screen gives lastPos 2, which equals itemCount
                        // - 1, so the index increases, up to the last category.
                        selectedIndex++;
                        if (categories != null) {
                            selectedIndex = Math.min(selectedIndex, Math.max(categories.size() - 1, 0));
                        }
                        if (listener != null) {
                            listener.rvScroll(selectedIndex);
                        }
                        //滑到顶部：顶部完全可见的position等于0
                    } else if (pos == 0) {
                        selectedIndex--;
                        // Example: at index 0, reaching the top gives -1, which is clamped back to
                        // 0, and rvScroll(0) is still sent.
                        selectedIndex = Math.max(selectedIndex, 0);
                        if (listener != null) {
                            listener.rvScroll(selectedIndex);
                        }
                    }
                }
            }
        });
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this frame, so the lookups below search the inflated children.
        View view = inflater.inflate(R.layout.layout_categories_view, this, true);
        categoriesLayout = view.findViewById(R.id.ll_categories);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resets the selection to the first category and redraws the labels; this must happen before
     * any setSelect call, since setSelect iterates this list.
     */
    public void setCategoryData(List<String> categories) {
        this.categories = categories;
        setSelect(0);
    }

    public void setOnCategoryViewListener(OnCategoryViewListener listener) {
        this.listener = listener;
    }

    public void setSelect(int index) {
        selectedIndex = index;

        // All labels are discarded and inflated again, so the strip always matches the current
        // list and index.
        categoriesLayout.removeAllViews();

        for (int i = 0; i < categories.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_categories_items, null);
            TextView tvCategory = view.findViewById(R.id.tv_category);
            tvCategory.setText(categories.get(i));
            // The tag carries the label's position, which the click handler below reads back as an
            // Integer.
            tvCategory.setTag(i);
            categoriesLayout.addView(view, i);
            // Only the label whose position equals index turns red; an index outside the list
            // leaves every label blue.
            tvCategory.setTextColor(index == i ? Color.RED : Color.BLUE);
            tvCategory.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.categoryItem((Integer) v.getTag());
                    }
                }
            });
        }
    }

}
