// Stand-in for youth5201314 Banner 1.x (com.youth.banner:banner): the default page transition,
// a plain slide, so pages are left as the ViewPager places them.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0f);
        page.setAlpha(1f);
    }
}
