/*
 * Lays out RecyclerView items in a single row or column, splitting the visible length along the
 * scroll axis into spanCount equal cells. Item N therefore starts at N times the cell size, minus
 * the scroll offset. onLayoutChildren resets the scroll state and calls fill. Each scroll clamps
 * the requested delta, updates scrollOffset, recycles children that have left the window, shifts
 * the rest and calls fill again. fill adds views before firstItemIndex and from lastItemIndex
 * onward wherever isItemInWindow accepts the position, centring each view in its cell.
 */
package com.dalberex.ssds.common.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SplitLayoutManager extends RecyclerView.LayoutManager{

    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    /**
     * 排列方向
     */
    private int orientation = OrientationHelper.HORIZONTAL;

    /**
     * 每行（列）显示item的数量
     */
    private int spanCount = 1;

    /**
     * 当前可显示范围内，第一个item在真实数据源的位置
     */
    private int firstItemIndex = 0;

    /**
     * 当前可显示范围内，最后一个item在真实数据源的位置
     */
    private int lastItemIndex = 0;

    /**
     * 滚动方向上的偏移量 + 可显示区域的长度 就是屏幕上可显示的范围
     */
    private int scrollOffset;
    /**
     * Created by setOnOrientation from the constructor; its getTotalSpace, the visible length
     * along the scroll axis minus padding, is the base of every cell and range computation.
     */
    private OrientationHelper orientationHelper;

    public SplitLayoutManager(int orientation,int spanCount){
        // setOrientation runs first so the helper exists before anything divides by it; spanCount
        // must be positive because getCellSize divides by it.
        setOrientation(orientation);
        setSpanCount(spanCount);
    }


    /**
     * 此处我们只需要设置为可测量
     * @return 是否可测量
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * 设置每个Item的宽高
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (orientation == HORIZONTAL){
            // Horizontal items fill the height and size their width from content; the fill methods
            // centre a narrower item inside its cell.
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 初始化onLayoutChildren
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view is scrapped and the index fields are left unchanged.
        if (getItemCount() == 0){ /*如果item数量为0，则detach所有item*/
            detachAndScrapAttachedViews(recycler);
            return;
        }
        /*没有子view且处于预布局阶段时，无需布局*/
        if (getChildCount() == 0 && state.isPreLayout()){
            // In pre-layout with nothing attached there are no views to animate from, so laying
            // out waits for the real pass.
            return;
        }
        detachAndScrapAttachedViews(recycler);

        /*reset状态*/
        firstItemIndex = 0;
        // Every full layout starts again from position 0; the scroll position is not kept across
        // re-layouts, and with both indexes at 0 only fillBottom adds views.
        lastItemIndex = 0;
        scrollOffset = 0;
        fill(recycler,state); /*填充满界面*/
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        /**
         * dx为x轴方向上的偏移量
         */
        if (orientation == VERTICAL){
            return 0;
        }
        /**可滚动区域的总宽度*/
        int totalScrollableSpace = orientationHelper.getTotalSpace() / spanCount * getItemCount();
        // The scrollable length is the cell size times the item count. For example, a 1000px
        // space, spanCount 4 and 10 items give cells of 250 and a total of 2500, so scrollOffset
        // is clamped to 0..1500.
        int scrolled = dx;
        // A move past the end is shortened to land exactly on the end; with the numbers above, an
        // offset of 1400 and dx of 300 give a scroll of 100.
        if (scrollOffset + dx > totalScrollableSpace - orientationHelper.getTotalSpace()){
            /*滚动到末端边界*/
            scrolled = Math.max(totalScrollableSpace - orientationHelper.getTotalSpace(), 0) - scrollOffset;
        }else if (scrollOffset + dx < 0){
            scrolled = -scrollOffset;
        }
        scrollOffset += scrolled;
        // recycleChildren gets the requested dx rather than the clamped value; it uses only its
        // sign and whether it is zero.
        recycleChildren(recycler,dx);
        // Children move opposite to the content offset, then fill adds views for positions newly
        // inside the window using the updated scrollOffset.
        offsetChildrenHorizontal(-scrolled);
        fill(recycler,state);
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        /*dy为y轴上的偏移量*/
        if (orientation == HORIZONTAL){
            return 0;
        }
        /*可滚动区域的总高度*/
        int totalScrollableSpace = orientationHelper.getTotalSpace() / spanCount * getItemCount();
        int scrolled = dy;
        // Same clamping as the horizontal case, applied along the column height.
        if (scrollOffset + dy > totalScrollableSpace - orientationHelper.getTotalSpace()){
            scrolled = Math.max(totalScrollableSpace - orientationHelper.getTotalSpace(), 0) - scrollOffset;
        }else if (scrollOffset + dy < 0){ /*上边界*/
            scrolled = -scrollOffset;
        }
        scrollOffset += scrolled;
        recycleChildren(recycler,dy);
        offsetChildrenVertical(-scrolled);
        fill(recycler,state);
        return scrolled;
    }

    /**
     * 滚动时回收旧布局
     * @param dy 屏幕跟随我们视觉手势方向滚动的距离
     */
    private void recycleChildren(RecyclerView.Recycler recycler, int dy) {
        int childCount = getChildCount();
        // With no children or no movement there is nothing to recycle and the index fields stay as
        // they are.
        if (childCount == 0 || dy == 0){
            return;
        }
        /*回收屏幕外的布局*/
        for (int i = childCount - 1; i >= 0; i--) {
            // Walking from the last child down keeps the child indexes of unvisited views valid
            // while views are removed.
            View view = getChildAt(i);
            int pos = getPosition(view);
            if (!isItemInWindow(pos)){
                removeAndRecycleView(view,recycler);
                // A forward scroll (positive delta) drops items at the start, so firstItemIndex
                // advances; a backward scroll drops items at the end, so lastItemIndex moves back.
                if (dy > 0){
                    firstItemIndex++;
                }else {
                    lastItemIndex--;
                }
            }
        }
        // When every child has left the window, both indexes restart at the position whose cell
        // holds scrollOffset, so fill can rebuild the window from there.
        if (getChildCount() == 0 && getCellSize() > 0){
            firstItemIndex = scrollOffset / getCellSize();
            lastItemIndex = firstItemIndex;
        }
    }

    /**
     * fillTop runs before fillBottom; both rely on firstItemIndex and lastItemIndex matching the
     * range of attached positions.
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        /**顶部*/
        fillTop(recycler,state);
        /**底部*/
        fillBottom(recycler,state);
    }

    /**
     * 填充底部布局view
     */
    private void fillBottom(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // lastItemIndex is exclusive, the next position to add; adding stops at the first position
        // outside the window or at the item count.
        int pos = lastItemIndex;
        while (pos < getItemCount() && isItemInWindow(pos)){
            View view = recycler.getViewForPosition(pos);
            addView(view);
            lastItemIndex++;
            if (orientation == VERTICAL){
                measureChild(view);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                int left = getPaddingLeft();
                // Centres the item in its cell. For example, cell 250, position 2, item height 200
                // and offset 100 give a top of 500 + 25 - 100 = 425.
                int top = pos * getCellSize()+ (getCellSize() - height) / 2 - scrollOffset;
                layoutDecoratedWithMargins(view,left,top,left+width,top+height);
            }else {
                measureChild(view);
                int width =getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                int left = pos * getCellSize() + (getCellSize() - width) / 2 - scrollOffset;
                int top = getPaddingTop();
                layoutDecoratedWithMargins(view,left,top,left+width,top+height);
            }
            pos++;
        }
    }

    /**
     * 填充顶部布局view
     */
    private void fillTop(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // firstItemIndex is inclusive, so scanning starts one before it and walks down to 0,
        // adding each accepted position and decrementing firstItemIndex for each one.
        int pos = firstItemIndex - 1;
        while (pos >= 0){
            if (isItemInWindow(pos)){
                View view = recycler.getViewForPosition(pos);
                addView(view);
                firstItemIndex--;
                if (orientation == VERTICAL){
                    measureChild(view);
                    int width = getDecoratedMeasuredWidth(view);
                    int height = getDecoratedMeasuredHeight(view);
                    int left = getPaddingLeft();
                    int top = pos * getCellSize() + (getCellSize() - height) / 2 - scrollOffset;
                    layoutDecoratedWithMargins(view,left,top,left + width,top + height);
                }else {
                    measureChild(view);
                    int width = getDecoratedMeasuredWidth(view);
                    int height = getDecoratedMeasuredHeight(view);
                    int left = pos * getCellSize() + (getCellSize() - width) / 2 - scrollOffset;
                    int top = getPaddingTop();
                    layoutDecoratedWithMargins(view,left,top,left+width,top+height);
                }
            }
            pos--;
        }
    }

    private boolean isItemInWindow(int pos) {
        // A position is in the window when its cell start lies in [scrollOffset - cellSize,
        // scrollOffset + totalSpace); the lower bound keeps a cell that is partly scrolled off the
        // start. With cells of 250, an offset of 300 and a 1000px space, positions 1 to 5 qualify.
        return pos * getCellSize() >= scrollOffset - getCellSize() &&  pos * getCellSize() < scrollOffset + orientationHelper.getTotalSpace();
    }

    private void measureChild(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Margins and item decorations are counted as used space, so they are taken from what the
        // child is offered.
        final int heightUsed =lp.topMargin + lp.bottomMargin + getTopDecorationHeight(view) + getBottomDecorationHeight(view) ;
        final int widthUsed = lp.leftMargin + lp.rightMargin + getLeftDecorationWidth(view) + getRightDecorationWidth(view);
        int widthSpec;
        int heightSpec;
        if (orientation == VERTICAL){
            widthSpec = getChildMeasureSpec(getWidth(),getWidthMode(),widthUsed + getPaddingLeft() + getPaddingRight(),lp.width,canScrollHorizontally());
            // Along the scroll axis the parent size offered is one cell in EXACTLY mode; across
            // it, the RecyclerView's own size and mode are used.
            heightSpec = getChildMeasureSpec(getCellSize(),View.MeasureSpec.EXACTLY,heightUsed,lp.height,canScrollVertically());
        }else {
            widthSpec = getChildMeasureSpec(getCellSize(),View.MeasureSpec.EXACTLY,widthUsed,lp.width,canScrollHorizontally());
            heightSpec = getChildMeasureSpec(getHeight(),getHeightMode(),heightUsed + getPaddingTop() + getPaddingBottom(),lp.height,canScrollVertically());
        }

        // Measuring is skipped when the child already satisfies both specs and no layout is
        // pending.
        if (shouldMeasureChild(view,widthSpec,heightSpec,lp)){
            view.measure(widthSpec,heightSpec);
        }
    }

    public int getCellSize(){
        // Returns 0 until the helper exists; integer division drops the remainder, so 1001 over 4
        // spans gives 250.
        return orientationHelper == null ? 0 : orientationHelper.getTotalSpace() / spanCount;
    }

    /**
     * 设置行列数
     * @param spanCount
     */
    private void setSpanCount(int spanCount){
        if (this.spanCount == spanCount){
            return;
        }
        this.spanCount = spanCount;
        requestLayout();
    }

    public boolean shouldMeasureChild(View child, int widthSpec, int heightSpec, RecyclerView.LayoutParams lp) {
        // Re-measures when layout is requested, when the measurement cache is off, or when either
        // current dimension no longer fits its spec.
        return child.isLayoutRequested() || !super.isMeasurementCacheEnabled() || !isMeasurementUpToDate(child.getWidth(), widthSpec, lp.width)
                || !isMeasurementUpToDate(child.getHeight(), heightSpec, lp.height);
    }

    private static boolean isMeasurementUpToDate(int childSize, int spec, int dimension) {
        final int specMode = View.MeasureSpec.getMode(spec);
        final int specSize = View.MeasureSpec.getSize(spec);

        // A fixed size in the layout params must already equal the child's size, whatever the spec
        // allows.
        if (dimension > 0 && childSize != dimension) {
            return false;
        }

        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                return true;
            case View.MeasureSpec.AT_MOST:
                // AT_MOST accepts any child size up to the limit, while EXACTLY needs an exact
                // match and UNSPECIFIED accepts anything.
                return specSize >= childSize;
            case View.MeasureSpec.EXACTLY:
                return specSize == childSize;
        }

        return false;
    }

    /**
     * 设置布局方向
     * @param orientation
     */
    private void setOrientation(int orientation){
        // The helper is also rebuilt when it is missing, which is the case on the constructor's
        // call even though orientation already holds HORIZONTAL.
        if (this.orientation == orientation && orientationHelper != null){
            return;
        }
        this.orientationHelper = OrientationHelper.createOrientationHelper(this,orientation);
        this.orientation = orientation;
        requestLayout();
    }
}
