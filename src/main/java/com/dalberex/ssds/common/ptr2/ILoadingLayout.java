/*
 * Declares the label, icon and typeface setters that a pull-to-refresh header exposes for its
 * idle, refreshing and release states. Implementers may leave any of them empty.
 */
package com.dalberex.ssds.common.ptr2;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

    public abstract void setLastUpdatedLabel(CharSequence label);

    /**
     * 非加载的状态的文本描述
     * @param pullLabel
     */
    public abstract void setPullLabel(CharSequence pullLabel);

    /**
     * 加载时的文本描述
     * @param refreshingLabel
     */
    public abstract void setRefreshingLabel(CharSequence refreshingLabel);

    /**
     * 设置加载图标
     *
     * @param drawable
     */
    public abstract void setLoadingDrawable(Drawable drawable);


    /**
     * 松手时的文本描述
     * @param releaseLabel
     */
    public abstract void setReleaseLabel(CharSequence releaseLabel);

    /**
     * 设置文本样式
     * @param tf
     */
    public abstract void setTextTypeface(Typeface tf);



}
