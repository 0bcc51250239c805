/*
 * Binds article items to list rows, each showing a title, the first cover image and a share icon.
 * A row's view holder is created once in onPostCreateView and stored as the row's tag, and
 * onBindView reads it back before filling the views. A share tap goes through a throttle that
 * shares one timestamp across every row of the adapter. toShare then needs a logged-in account,
 * adds the account's invite code to the article URL and opens the share sheet.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Articles;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 百闻和资讯列表适配器adapter
 */
public class PartnerNewsListAdapter extends ArrayAdapter<Articles> {

    public Activity activity;
    public List<Articles> orders;

    public Drawable defaultBanner;


    /**
     * Time of the last accepted share, in milliseconds since the epoch. It is one value for the
     * whole adapter, so a share on one row also throttles every other row; 0 means nothing has
     * been shared yet.
     */
    public long lastShareTime = 0;


    public PartnerNewsListAdapter(Activity activity, List<Articles> orders) {
        super(activity, R.layout.ds_item_partnernews);
        this.activity = activity;
        this.orders = orders;
        defaultBanner = activity.getResources().getDrawable(R.drawable.ic_default_banner);
    }

    /**
     * Reads the string as epoch milliseconds and formats it in the device's default time zone; a
     * non-numeric string throws NumberFormatException.
     */
    public static String stampToDate(String timeStamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(new Long(timeStamp)));
    }

    @Override
    public void onPostCreateView(View itemView, int position) {
        // Runs only when a row view is first created; recycled views keep this tag, which is what
        // lets onBindView cast it back.
        itemView.setTag(new NewsViewHolder(itemView));
    }


    @Override
    public void onBindView(final Articles article, int position, View itemView, boolean isTouching) {
        // Depends on onPostCreateView having already tagged this view with a NewsViewHolder.
        final NewsViewHolder holder = (NewsViewHolder) itemView.getTag();
        bindDataToUI(holder, position, article, isTouching);
    }

    private void bindDataToUI(final NewsViewHolder holder, int position, final Articles article, boolean isTouching) {
        if (article == null) {
            return;
        }
        NewsViewHolder.getTitleText(holder).setText(article.title);

        List<String> coverImgList = article.coverImg;
        // The image loads only when the list exists, is non-empty and its first URL is non-null;
        // otherwise no load is started and the image view is not touched here.
        if (coverImgList != null) {
            if (coverImgList.size() > 0) {
                if (coverImgList.get(0) != null) {
                    Skeleton.component().appNavigator().loadUrlToImageView(NewsViewHolder.getBannerImage(holder), activity, article.coverImg.get(0), null);
                }
            }
        }
        // A new listener replaces the old one on every bind, so a recycled row always shares its
        // current article.
        NewsViewHolder.getShareIcon(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享

                String coverImg = (article.coverImg != null && !article.coverImg.isEmpty()) ? article.coverImg.get(0) : null;
                if (lastShareTime ==0){
                    SettingsManager.saveHadShare(true);
                    toShare(article.title, coverImg, article.articleUrl, article.introduction);

                    // Rejected taps never update lastShareTime, so the 2000 ms window is always
                    // measured from the last share that went through.
                    lastShareTime = (new Date()).getTime();
                }else{
                    long currentShareTime = new Date().getTime();
                    System.out.println(getContext().getResources().getString(R.string.twice_interval) + (currentShareTime - lastShareTime));

                    if (currentShareTime - lastShareTime > 2000) {
                        lastShareTime = currentShareTime;
                        SettingsManager.saveHadShare(true);
                        toShare(article.title, coverImg, article.articleUrl, article.introduction);
                    }else{
                        Toaster.show(getContext(), getContext().getResources().getString(R.string.do_not_touch));
                    }
                }


            }
        });
    }

    /**
     * With no cached account it opens the login screen and returns without sharing.
     */
    private void toShare( String title ,String coverImgList, String articleUrl, String introduction) {
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            getContext().startActivity(LoginActivity.actionView(getContext()));
            return;
        }
        String url ;
        // A URL that already has a query, such as "a/b?id=5", gets "&sc=CODE&shareCode=CODE"
        // appended; one without, such as "a/b", gets "?sc=CODE&shareCode=CODE". Both parameters
        // carry the same invite code.
        if(articleUrl.contains("?") && articleUrl.contains("=")) {
            url = articleUrl + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode ;
        }else{
            url = articleUrl + "?sc=" + account.inviteCode + "&shareCode=" + account.inviteCode ;
        }

        // The coverImgList argument is a single image URL, the first cover image (null when the
        // article has none), and it is passed on as the share thumbnail.
        Skeleton.component().shareFacade()
                .openShare(activity, title, introduction,url, coverImgList, true, null);
    }

    /**
     * Caches the row's share icon, banner and title views so binding avoids a lookup for each
     * view. The static getters let the outer adapter read the private fields.
     */
    public static class NewsViewHolder extends ViewFinder {
        private ImageView shareIcon; // 分享
        private ImageView bannerImage;
        private TextView titleText, subtitleText;

        public NewsViewHolder(View itemView) {
            super(itemView);

            shareIcon = itemView.findViewById(R.id.ivShare);
            bannerImage = itemView.findViewById(R.id.ivBaiWenImg);
            titleText = itemView.findViewById(R.id.tvBaiWenTitle);

        }

        public static TextView getTitleText(NewsViewHolder holder) {
            return holder.titleText;
        }

         public static ImageView getBannerImage(NewsViewHolder holder) {
            return holder.bannerImage;
        }
        public static ImageView getShareIcon(NewsViewHolder holder) {
            return holder.shareIcon;
        }

    }
}
