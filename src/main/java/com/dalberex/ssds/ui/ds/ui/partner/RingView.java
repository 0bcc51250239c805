/*
 * The partner benefits ring: the same coloured-share ring as the service analysis screen's
 * RingView, whose drawing it takes over.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.util.AttributeSet;

public class RingView extends com.dalberex.ssds.ui.great.ui.util.RingView {

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
