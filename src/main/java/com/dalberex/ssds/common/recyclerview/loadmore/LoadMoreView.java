/*
 * Describes a load-more footer layout: the layout and the ids of its loading, failed and end
 * parts.
 */
package com.dalberex.ssds.common.recyclerview.loadmore;

public abstract class LoadMoreView {

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
