// Stand-in for jeasonlzy ImagePicker (com.lzy.widget:imagepicker): the crop view; callers use
// only its crop-frame shape.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Style { RECTANGLE, CIRCLE }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
