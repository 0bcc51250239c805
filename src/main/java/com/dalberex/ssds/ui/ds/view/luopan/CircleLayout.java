/*
 * Lays its children out evenly on a circle, the first at the top. Tapping a child selects it and
 * clicks it: the listeners get the child's index and, for a CircleImageView, its name.
 */
package com.dalberex.ssds.ui.ds.view.luopan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each child is placed by its index alone: the children share the circle in equal angle steps, so
 * adding or removing one moves all the others.
 */
public class CircleLayout extends ViewGroup {
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemClickListener onItemClickListener;

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // The layout installs its own click listener on every added child, so any listener the
        // child had before is replaced.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at click time, so it follows any later change of order. The
                // selected listener runs before the click listener, and both get the tapped child
                // as their parent argument, with its view id as the id.
                int position = indexOfChild(v);
                String name = v instanceof CircleImageView ? ((CircleImageView) v).getName() : "";
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(v, position, v.getId(), name);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, v.getId(), name);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Unless the height is exact, the view is made square, using the width for the height.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        // Children get at most a quarter of the smaller side: in a 400 by 400 layout each child
        // may be up to 100 pixels wide and high.
        int item = MeasureSpec.makeMeasureSpec(Math.min(width, height) / 4, MeasureSpec.AT_MOST);
        measureChildren(item, item);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        // Children sit on a circle whose radius is five eighths of the half-side: a 400 by 400
        // layout gives centre (200, 200) and radius 125.
        int radius = Math.min(cx, cy) * 5 / 8;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Starting at -90 degrees puts child 0 at the top. With y growing downwards the others
            // follow clockwise, so with four children child 1 lands at the right. With no children
            // the loop never runs, so nothing is divided by zero.
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            // Subtracting half the measured size centres each child on its point of the circle.
            int x = cx + (int) (radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
            int y = cy + (int) (radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View parent, int position, long id, String name);
    }

    public interface OnItemClickListener {
        void onItemClick(View parent, int position, long id, String name);
    }
}
