/*
 * Pager adapter that builds one card page per LevelRights: the icon image loaded from its caption
 * URL, a "position/total" counter, and an unlock button whose state follows the locked flag. The
 * hosting activity calls setData with the loaded list, and the pager then asks instantiateItem for
 * pages on demand and destroyItem to drop them. Each page's root view is also its key object,
 * which is what isViewFromObject checks. The card size is computed once in the constructor from
 * the window width.
 */
package com.dalberex.ssds.ui.ds.ui.partner.privilege;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.LevelRights;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;

import java.util.List;

public class PrivilegeDetailsAdapter extends PagerAdapter {

    /**
     * Used for inflating pages, loading drawables and images, and starting the web activity from
     * the unlock button.
     */
    private Activity activity;

    private int cardHeight;
    private int cardWidth;

    /**
     * Stays null until setData is given a non-null list, and getCount reports 0 until then.
     */
    private List<LevelRights> rights;

    public PrivilegeDetailsAdapter(Activity activity) {
        this.activity = activity;

        // Card width is the window width minus 100dp and the height keeps a fixed ratio to it; for
        // a 1080px window at density 3, width = 1080 - 300 = 780 and height = (int)(780 *
        // 1.3454546) = 1049.
        this.cardWidth = (int) (AndroidUtils.getWindowWidth(activity) - AndroidUtils.dp2px(activity, 100F));
        this.cardHeight = (int) ((float) (cardWidth) * 1.3454546f);
    }

    /**
     * The key returned by instantiateItem is the page view itself, so it can be removed from the
     * container directly.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return rights != null ? rights.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * A null list is ignored, which keeps whatever list was shown before; a non-null one replaces
     * it and notifies the pager and the linked tabs.
     */
    public void setData(List<LevelRights> data) {
        if(null == data){
            return;
        }
        this.rights = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {

        // Every page is inflated fresh, so a click listener set for a locked right never carries
        // over into another page.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.ds_item_privilege_detail, null);
        ImageView icon = rootView.findViewById(R.id.iv_icon);
        TextView tvCount = rootView.findViewById(R.id.tv_current_count);
        TextView tvUnlock = rootView.findViewById(R.id.tv_unlock_current_rights);

        // The icon's parent in the item layout must be a RelativeLayout for this cast to hold; its
        // size is forced to the precomputed card size.
        RelativeLayout.LayoutParams cardLayoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        cardLayoutParams.width = cardWidth;
        cardLayoutParams.height = cardHeight;
        icon.setLayoutParams(cardLayoutParams);

        LevelRights levelRights = rights.get(position);

        Drawable defaultDrawable = activity.getDrawable(R.drawable.ic_default_avatar);
        // Loads the caption URL into the icon, with the default avatar drawable as the fallback
        // image.
        Skeleton.component().appNavigator().loadUrlToImageView(icon, activity, levelRights.caption, defaultDrawable);

        // One-based counter, e.g. position 0 of three rights shows "1/3".
        tvCount.setText((position + 1) + "/" + (rights.size()));

        // An unlocked right gets a disabled button with the grey background and no click listener;
        // a locked one gets an enabled button with the gradient background that opens the upgrade
        // page.
        if(!levelRights.locked){
            tvUnlock.setEnabled(false);
            tvUnlock.setText("当前权益已解锁");
            tvUnlock.setTextColor(Color.parseColor("#ff666666"));
            tvUnlock.setBackgroundResource(R.drawable.common_shape_gray_radius_20);
        }else {
            tvUnlock.setEnabled(true);
            tvUnlock.setText("解锁当前权益");
            tvUnlock.setTextColor(Color.parseColor("#ff141414"));
            tvUnlock.setBackgroundResource(R.drawable.common_shape_gradient_radius_20);

            tvUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is the app's H5 base URL with "/partnerUpGrade" appended, opened
                    // in WebArticleActivity with an EXTRA_CITY_PARTNER_ORDER_TYPE extra of 2.
                    String urlTemplate = Skeleton.component().appNavigator().getAppH5Url() + "/partnerUpGrade";
                    Intent intent = WebArticleActivity.actionView(getActivity(), urlTemplate, "会员升级", 0);
                    intent.putExtra("EXTRA_CITY_PARTNER_ORDER_TYPE", 2);
                    getActivity().startActivity(intent);
                }
            });

        }

        container.addView(rootView);
        return rootView;
    }

    private Activity getActivity(){
        return activity;
    }

}
