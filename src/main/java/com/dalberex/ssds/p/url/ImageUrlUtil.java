/*
 * Loads an image URL into an ImageView through Glide, with the given drawable as placeholder, and
 * tells the callback once the image is showing. A failed load shows the placeholder and calls
 * nothing.
 */
package com.dalberex.ssds.p.url;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageUrlUtil {

    public interface myBack {
        void onSuccess();
    }

    public ImageUrlUtil(ImageView imageView, Activity activity, String url, Drawable placeholder, myBack callBack) {
        Glide.with(activity).load(url).placeholder(placeholder).error(placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callBack.onSuccess();
                        return false;
                    }
                })
                .into(imageView);
    }
}
