/*
 * Pull-to-refresh layout that lets mostly horizontal drags (e.g. of a banner inside it) go to its
 * children instead of starting a refresh.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Minimum movement in pixels before a drag can count as horizontal, taken from the platform's
     * scaled touch slop.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Once set, this stays set for the rest of the gesture, so a drag that turns vertical later
     * still cannot start a refresh.
     */
    private boolean horizontalDrag;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture records its starting point and clears the flag.
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // A drag is horizontal only when the x movement passes the slop and exceeds the y
                // movement: with slop 16, dx 30 and dy 10 count as horizontal, but dx 30 and dy 40
                // are left to SwipeRefreshLayout.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    // Returning false without calling super leaves the events to the children.
                    return false;
                }
                break;
            default:
                // Up, cancel and any other action clear the flag and still go to super.
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
