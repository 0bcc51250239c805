/*
 * A WebView that acts as a vertical nested-scrolling child and reports scroll changes to an
 * optional listener. onTouchEvent starts a nested scroll on down, offers each move to the parent
 * before and after the WebView's own scroll, and shifts the event by the parent's offset so the
 * content does not jump. nestedYOffset and lastY carry that state across one gesture and are reset
 * on ACTION_DOWN. All NestedScrollingChild calls go to a single NestedScrollingChildHelper created
 * by every constructor.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    public static final String TAG = NestedScrollWebView.class.getSimpleName();

    private NestedScrollingChildHelper childHelper;
    /**
     * Finger y of the previous event, adjusted by any offset the parent applied.
     */
    private int lastY;
    /**
     * Sum of the parent's vertical offsets during the current gesture; added to each incoming
     * event's location.
     */
    private int nestedYOffset;
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    public OnNestedScrollListener mListener;

    public interface OnNestedScrollListener{
    	void onScrollChanged(int l, int t, int oldl, int oldt);
    }
    
    /**
     * Same as MyWebView: API 21 and 22 get a context from an empty Configuration, other levels the
     * given one.
     */
    private static Context createConfigContext(Context context) {
    	int version = Build.VERSION.SDK_INT;
		if(version >= 21 && version < 23) {
            Configuration config = new Configuration();
            return context.createConfigurationContext(config);
        }
		return context;
    }
    
    public NestedScrollWebView(Context context) {
        super(createConfigContext(context));
        initChildHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(createConfigContext(context), attrs);
        initChildHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createConfigContext(context), attrs, defStyleAttr);
        initChildHelper();
    }

    private void initChildHelper() {
        childHelper = new NestedScrollingChildHelper(this);
        // Enabled in every constructor, so the view always starts as a nested-scrolling child.
        setNestedScrollingEnabled(true);
    }
    
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY,
                                       boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    	super.onScrollChanged(l, t, oldl, oldt);
    	if (mListener != null) {
			mListener.onScrollChanged(l, t, oldl, oldt);
		}
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        // A copy that gets the same accumulated offset below, plus the offsets added in the move
        // branch.
        MotionEvent vtev = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.getActionMasked(ev);
        if(action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0;
        }

        final int y = (int)ev.getY();
        // Applied after y is read, so lastY and deltaY use the raw position while the superclass
        // sees the shifted one.
        ev.offsetLocation(0, nestedYOffset);
        vtev.offsetLocation(0, nestedYOffset);
        switch(action) {
        case MotionEvent.ACTION_DOWN:        {
            lastY = y;
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
            result = super.onTouchEvent(ev);
        }
            break;
        case MotionEvent.ACTION_MOVE:        {
            // Positive when the finger moves up, e.g. lastY 500 and y 470 give 30.
            int deltaY = lastY - y;
            // The parent may consume part of the move first; only the rest reaches the WebView and
            // the event is shifted by how far the parent moved.
            if(dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                deltaY -= scrollConsumed[1];
                vtev.offsetLocation(0, scrollOffset[1]);
                nestedYOffset += scrollOffset[1];
            }
            int oldY = getScrollY();
            lastY = y - scrollOffset[1];
            // Only downward finger moves are offered to dispatchNestedScroll after pre-scroll.
            if (deltaY < 0) {
				int newScrollY = Math.max(0, oldY + deltaY);
				// Worked case: scrollY 10 and deltaY -30 give newScrollY 0 and dyUnconsumed -20,
				// and the consumed value passed is 0 - 10 = -10.
				int dyUnconsumed = deltaY - (newScrollY - oldY);
				if (dispatchNestedScroll(0, newScrollY - oldY, 0, dyUnconsumed,
						scrollOffset)) {
					lastY -= scrollOffset[1];
					vtev.offsetLocation(0, scrollOffset[1]);
					nestedYOffset += scrollOffset[1];
				}
			}
            // Moves return the superclass answer directly, so result is not used on this path.
            boolean handled = super.onTouchEvent(vtev);
            vtev.recycle();
            return handled;
        } 
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
        // A second finger ends the nested scroll the same way as up or cancel.
        case MotionEvent.ACTION_POINTER_DOWN:
			stopNestedScroll();
			result = super.onTouchEvent(ev);
			break;
		default:
			break;
        }
        vtev.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    public void setOnNestedScrollListener(OnNestedScrollListener listener){
    	mListener = listener;
    }
    
    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
