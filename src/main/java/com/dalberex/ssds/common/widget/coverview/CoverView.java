/*
 * Row of small round avatars overlapping each other (e.g. the latest viewers of a live room).
 */
package com.dalberex.ssds.common.widget.coverview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each setData call rebuilds the row from scratch, and the adapter alone decides what each circle
 * shows.
 */
public class CoverView extends LinearLayout {

    /**
     * Held as a raw type because the view never knows the adapter's item type; setData passes each
     * element through unchecked.
     */
    @SuppressWarnings("rawtypes")
    private CoverAdapter adapter;

    public CoverView(Context context) {
        this(context, null);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(CoverAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T> void setData(List<T> data) {
        removeAllViews();
        // Avatar side is 24dp in pixels; at density 2 that gives 48px.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            CircleImageView image = new CircleImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // Unary minus binds before the division, so 48px gives a margin of -16px and each
                // avatar covers a third of the one before it.
                params.leftMargin = -size / 3;
            }
            addView(image, params);
            // With no adapter set, the circles are still added but stay empty.
            if (adapter != null) {
                adapter.onDisplayImage(getContext(), image, data.get(i));
            }
        }
    }
}
