/* Stand-in for Tencent TUIKit: full-screen view of one image, given by URL in TUIKitConstants.PHOTO_IMAGE; a tap closes it. */
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

public class PhotoViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        String url = getIntent().getStringExtra(TUIKitConstants.PHOTO_IMAGE);
        if (url != null) Glide.with(this).load(url).into(image);
    }
}
