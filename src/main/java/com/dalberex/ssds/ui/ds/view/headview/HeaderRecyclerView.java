/*
 * A RecyclerView that shows header views above and footer views below the items of the adapter
 * set on it. The adapter is wrapped: headers and footers take full rows (also in a grid), and the
 * wrapped adapter's changes redraw the list. getAdapter() answers the adapter that was set.
 */
package com.dalberex.ssds.ui.ds.view.headview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper adapter is made once and installed by setAdapter, so headers and footers may be
 * added before or after an adapter is set.
 */
public class HeaderRecyclerView extends RecyclerView {
    /**
     * HEADER_TYPE is -1073741824 and FOOTER_TYPE is -1073731824; header types count up from the
     * first and footer types are FOOTER_TYPE plus the footer's index, so the inner adapter's view
     * types must stay outside these ranges or onCreateViewHolder takes them for fixed views.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE / 2;
    private static final int FOOTER_TYPE = HEADER_TYPE + 10000;

    private final List<View> headers = new ArrayList<>();
    /**
     * Kept parallel to headers, so the same index gives a header view and its view type.
     */
    private final List<Integer> headerTypes = new ArrayList<>();
    /**
     * Only ever counts up, so a header added after one is removed never reuses the removed
     * header's type.
     */
    private int nextHeaderType = HEADER_TYPE;
    private final List<View> footers = new ArrayList<>();
    private final WrapAdapter wrapAdapter = new WrapAdapter();

    public HeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        headerTypes.add(nextHeaderType++);
        // A full refresh, because adding a header shifts the position of every row below it.
        wrapAdapter.notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        // Found by equals on the view; a view that was never added leaves the list unchanged.
        int index = headers.indexOf(view);
        if (index >= 0) {
            headers.remove(index);
            headerTypes.remove(index);
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footers.add(view);
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // setInner moves the change observer from the old adapter to the new one before the
        // wrapper is installed.
        wrapAdapter.setInner(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Nullable
    @Override
    public Adapter getAdapter() {
        // Callers get their own adapter back, not the wrapper, so their positions and casts keep
        // working.
        return wrapAdapter.inner;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // The lookup is captured when this runs, so a custom SpanSizeLookup must be set on the
            // grid before setLayoutManager is called, and replacing it afterwards removes the
            // full-row rule.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 1 header, 6 items and 3 spans, position 0 gives item -1 and a full row,
                    // position 4 asks the inner lookup for item 3, and position 7 gives item 6 and
                    // a full row.
                    int item = position - headers.size();
                    if (item < 0 || item >= wrapAdapter.innerCount()) {
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(item);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    /**
     * Marks holders that wrap a header or footer view, so binding can skip them.
     */
    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {
        private Adapter inner;
        // Every inner change becomes a whole refresh of the wrapper, since inner positions are
        // offset by the header count and are not remapped here.
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        void setInner(Adapter adapter) {
            if (inner != null) {
                inner.unregisterAdapterDataObserver(observer);
            }
            inner = adapter;
            if (inner != null) {
                inner.registerAdapterDataObserver(observer);
            }
            notifyDataSetChanged();
        }

        int innerCount() {
            return inner == null ? 0 : inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headers.size() + innerCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return headerTypes.get(position);
            }
            int item = position - headers.size();
            if (item < innerCount()) {
                return inner.getItemViewType(item);
            }
            // With 2 headers, 5 items and 2 footers, position 8 gives item 6 and type FOOTER_TYPE
            // + 1, the second footer.
            return FOOTER_TYPE + item - innerCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = null;
            if (headerTypes.contains(viewType)) {
                fixed = headers.get(headerTypes.indexOf(viewType));
            } else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
                fixed = footers.get(viewType - FOOTER_TYPE);
            }
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // A view can have only one parent, so a header or footer still attached to an earlier
            // row is detached before it is wrapped again.
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return new FixedHolder(fixed);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int item = position - headers.size();
            // Header and footer views carry their own content, and the inner adapter only sees
            // positions with the header count taken off.
            if (!(holder instanceof FixedHolder) && item >= 0 && item < innerCount()) {
                inner.onBindViewHolder(holder, item);
            }
        }
    }
}
