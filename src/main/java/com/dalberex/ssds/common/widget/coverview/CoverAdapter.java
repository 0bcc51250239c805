/*
 * Loads one picture of a CoverView.
 */
package com.dalberex.ssds.common.widget.coverview;

import android.content.Context;
import android.widget.ImageView;

public abstract class CoverAdapter<T> {

    public abstract void onDisplayImage(Context context, ImageView imageView, T data);
}
