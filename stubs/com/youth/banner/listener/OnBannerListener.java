// Stand-in for youth5201314 Banner 1.x (com.youth.banner:banner): the page-click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
