/*
 * Binds each article to a list row: title, formatted publish time, introduction and the first
 * cover image. onPostCreateView attaches an ArticleViewHolder to every new row, and onBindView
 * reads that tag back to fill the cached views. Because of this, a row's view must pass through
 * onPostCreateView before it is bound.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.Articles;
import com.dalberex.ssds.ui.ds.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BaiWenListAdapter extends ArrayAdapter<Articles> {
    /**
     * Holds the same list object the caller passed in, which in BaiWenActivity is its articles
     * field.
     */
    public List<Articles> orders;
    public Activity activity;
    public Drawable defaultBanner;


    public BaiWenListAdapter(Activity activity, List<Articles> articles) {
        super(activity, R.layout.ds_item_baiyibaiwen);
        this.activity = activity;
        this.orders = articles;
        defaultBanner = activity.getResources().getDrawable(R.drawable.ic_default_banner);
    }


    @Override
    public void onBindView(Articles order, int position, View itemView, boolean isBinding) {

        bindDataToUI((BaiWenListAdapter.ArticleViewHolder) itemView.getTag(), position, order, isBinding);

    }

    /**
     * Parses the text as milliseconds since the epoch and formats it in the device's default time
     * zone. For example, "0" gives "1970-01-01 00:00:00" when that zone is UTC. Text that is not a
     * number, including "null", throws NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    private void bindDataToUI(BaiWenListAdapter.ArticleViewHolder viewHolder, int position, Articles article, boolean isBinding) {

        // A null article leaves the row's previous contents untouched.
        if (article != null) {
            viewHolder.getTitleView().setText(article.title);
            viewHolder.getTimeView().setText(stampToDate(article.publishTime + ""));
            viewHolder.getDetailsView().setText(article.introduction);
            // An image is requested only when the cover list has at least one entry and its first
            // entry is non-null; any later entries are never shown.
            if(article.coverImg!=null&&article.coverImg.size()>0){
                if(article.coverImg.get(0)!=null)
                Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.getImageView(),activity,article.coverImg.get(0),null);
            }
        }
    }

    @Override
    public void onPostCreateView(View view, int position) {
        view.setTag(new BaiWenListAdapter.ArticleViewHolder(view));
    }

    /**
     * Looks up the four row views once when the row is created, so binding does not repeat
     * findViewById.
     */
    public class ArticleViewHolder extends ViewFinder{
        private ImageView imageView;
        private TextView titleView;
        private TextView timeView;
        private TextView detailsView;

        public ArticleViewHolder(View root) {
            super(root);
            imageView = root.findViewById(R.id.ivBaiWenImg);
            titleView = root.findViewById(R.id.tvBaiWenTitle);
            timeView = root.findViewById(R.id.tvBaiWenTime);
            detailsView = root.findViewById(R.id.tvBaiWebDetails);
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getDetailsView() {
            return detailsView;
        }
    }
}
