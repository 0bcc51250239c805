// Stand-in for jeasonlzy ImagePicker (com.lzy.widget:imagepicker): the app supplies this to load
// a picked image into an ImageView.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
