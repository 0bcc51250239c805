/*
 * Lets the banner widget load each of its images into an ImageView through Glide.
 */
package com.dalberex.ssds.ext.umeng;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Description: Glide加载图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide is given the application context, so the load follows the app's lifecycle rather
        // than that of the context passed in.
        Glide.with(context.getApplicationContext())
                .load(path)
                .into(imageView);
    }
}
