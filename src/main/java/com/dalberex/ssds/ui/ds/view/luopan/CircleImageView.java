/*
 * One item of a CircleLayout: an image whose name (its content description) the layout hands to
 * its listeners.
 */
package com.dalberex.ssds.ui.ds.view.luopan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getName() {
        CharSequence name = getContentDescription();
        return name == null ? "" : name.toString();
    }
}
