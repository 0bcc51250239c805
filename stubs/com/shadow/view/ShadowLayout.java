// Stand-in for the ShadowLayout module (package com.shadow.view): a card-like FrameLayout that
// casts a small shadow around its content.
package com.shadow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(3 * context.getResources().getDisplayMetrics().density);
    }
}
