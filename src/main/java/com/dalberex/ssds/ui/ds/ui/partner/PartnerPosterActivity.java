/*
 * Shows a partner's promotional posters in a horizontally paged carousel and lets the user share
 * either the current poster image or its share link. onCreate sizes the pager from the screen
 * width and starts a background task that fetches the poster list. On success, setupViewPager
 * installs an adapter that loads each page's image through the app navigator, and loadBitmaps
 * starts one download thread per poster. Each downloaded bitmap comes back through imageHandler
 * and is stored in bitmapCache under its poster index, which shareByType later looks up by the
 * pager's current item. Both share controls go through shareWithThrottle, which accepts at most
 * one share every two seconds.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CpPosterData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**合作伙伴推广海报
 */

public class PartnerPosterActivity extends MainBaseActivity implements View.OnClickListener {

    public static final String EXTRA_PARTNER_PARAMS = "name";
    private ViewPager posterPager;
    private ImageView backButton;
    private TextView loadingView;
    private TextView shareButton;
    private TextView shareLinkView;
    private Activity activity;
    private Account account;

    private List<String> posterUrls = new ArrayList<String>();
    /**
     * Starts empty and is replaced by the list from the server; its indices match pager positions
     * and bitmapCache keys.
     */
    private List<CpPosterData> posters =new ArrayList<CpPosterData>();


    /**
     * Holds whichever bitmap imageHandler delivered most recently, whatever its index.
     */
    private Bitmap loadedBitmap;
    /**
     * Written by every download thread just before it posts its message, so it holds whichever
     * decode finished last.
     */
    private Bitmap decodedBitmap;
    private String lastUrl;
    /**
     * Maps poster index to its downloaded bitmap. Only imageHandler writes it, so entries appear
     * in completion order, and an index whose download threw has no entry.
     */
    private HashMap<Integer,Bitmap> bitmapCache = new HashMap();
    private  int posterIndex = 0;

    /**
     * Time in milliseconds of the last accepted share; zero means nothing has been shared yet.
     */
    public long lastShareTime = 0;

    /**此处第一次设置bitMap     */
    private Handler imageHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The handler is created with the activity, so this runs on the main thread and
            // bitmapCache is only touched there. what 1 marks a finished download, with the poster
            // index in arg1 and the bitmap in obj.
            if(msg.what == 1){
                loadedBitmap = (Bitmap)msg.obj;
                bitmapCache.put(msg.arg1,loadedBitmap);
            }
        }
    };

    /**
     * Builds a plain intent for this screen with no extras.
     */
    public static Intent actionView(Context context) {
        return new Intent(context,PartnerPosterActivity.class);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        activity = this;
        account = AccountCache.getInstance().getAccount();
        // With no cached account the screen stops after setting the layout, so no views are bound
        // and no posters are requested.
        if (account == null) {
            return;
        }
        posterPager = findViewById(R.id.viewpager);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        loadingView = findViewById(R.id.pbPoster);
        shareLinkView = findViewById(R.id.tvShareLink);
        shareButton = findViewById(R.id.btShare);
        shareButton.setOnClickListener(this);
        shareLinkView.setOnClickListener(this);
        // The pager stays hidden behind the loading text until setupViewPager runs with a
        // non-empty list.
        posterPager.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Log.e("=====","WindowManager width:" + width + "     WindowManager height:" + height);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) posterPager.getLayoutParams();
        // The pager height is 1.5 times the screen width minus twice the padding. For example,
        // with 150px padding, a 1080px-wide screen gives an actual width of 780 and a height of
        // 1170.
        int pading = (int) AndroidUtils.dp2px(this,50);
        int actualWidth = width - 2*pading;
        params.height = (int)(actualWidth*1.5f);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.bottomMargin = 0;
        posterPager.setLayoutParams(params);
        getCPExclusivePosters();
    }

    /**获取合作伙伴推广海报
     */

    private void getCPExclusivePosters(){
        if(account==null) return;
        // Fetches the poster list through DsModel off the main thread. A failure shows the shared
        // error toast. A null or empty result is ignored, so the loading text stays visible.
        new ProgressDialogTask<Void, Void, List<CpPosterData>>(getSupportFragmentManager(),null){
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(PartnerPosterActivity.this, e,
                        PartnerPosterActivity.this.getResources().getString(R.string.common__error_toast));
            }
            @Override
            public List<CpPosterData> doTask(Void... params) throws Exception {
                return DsModel.model().getCPPosters();
            }
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onSuccess(List<CpPosterData> model) {
                super.onSuccess(model);
                if(model==null||model.size()<=0) return;
                posters = model;
                // The adapter is set first so pages appear through the navigator's own image
                // loading, while loadBitmaps separately downloads copies that shareByType can
                // share.
                setupViewPager();
                loadBitmaps();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Starts all downloads at once, one thread per poster. Each gets its loop index so its result
     * lands in bitmapCache at the same position as its pager page.
     */
    private void loadBitmaps(){
        if(posters == null ) return ;
        for (int i = 0 ; i<posters.size();i++){
            CpPosterData poster = posters.get(i);
            returnBitMap(i,poster.posterUrl);
        }
    }


    /**
     * Shrinks and fades the pages beside the centred one. A page more than one step away is drawn
     * at 0.8 scale and 0.6 alpha.
     */
    public class ScaleTransformer implements ViewPager.PageTransformer{
        private static final float  minScale = 0.80f;
        private static final float  minAlpha = 0.6f;


        @Override
        public void transformPage(@NonNull View page, float position) {
            if(position<-1f||position>1f){
                page.setAlpha(minAlpha);
                page.setScaleX(minScale);
                page.setScaleY(minScale);
            }else if(position<=1f){
                float scaleFactor = Math.max(minScale,1-Math.abs(position));
                // Both branches give a scale of 1 - 0.2*|position|, so a page exactly one step
                // away reaches 0.8, matching the out-of-range scale.
                if(position<0){
                    float vertMargin = 1+position*0.2f;
                    page.setScaleX(vertMargin);
                    page.setScaleY(vertMargin);
                }else{
                    float vertMargin=1-position*0.2f;
                    page.setScaleX(vertMargin);
                    page.setScaleY(vertMargin);
                }
                // Alpha maps scaleFactor from 0.8..1 onto 0.6..1. For example, position 0.1 gives
                // scaleFactor 0.9 and alpha 0.6 + 0.5*0.4 = 0.8, with scale 0.98. From |position|
                // 0.2 onward scaleFactor is clamped at 0.8, so alpha is already 0.6.
                page.setAlpha(minAlpha+(((scaleFactor-minScale)/(1-minScale))*(1-minAlpha)));
            }
        }

    }
    /**设置viewpager
     */

    private void setupViewPager(){
        loadingView.setVisibility(View.GONE);
        posterPager.setVisibility(View.VISIBLE);
        posterPager.setPageMargin(30);
        // A limit equal to the poster count keeps every page alive instead of destroying pages
        // that are swiped away.
        posterPager.setOffscreenPageLimit(posters.size());
        posterPager.setPageTransformer(true,new ScaleTransformer());
        MyVpAdater vpAdater = new MyVpAdater(activity,posters);
        posterPager.setAdapter(vpAdater);
    }
    /**
     * Creates one full-size ImageView per poster and loads its posterUrl through the app
     * navigator. The view itself is the page key, which is why isViewFromObject compares identity.
     */
    public class MyVpAdater extends PagerAdapter {
        private Context context;
        private List<CpPosterData> posters;

        public MyVpAdater(Context context, List<CpPosterData> list){
            this.context = context;
            this.posters = list;
        }
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
        @Override
        public int getCount() {
            return posters.size();
        }
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches each poster to the pager's fixed 1.5 height-to-width ratio set in
            // onCreate.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(params);
            Skeleton.component().appNavigator().loadUrlToImageView(imageView,PartnerPosterActivity.this,posters.get(position).posterUrl,null);
            container.addView(imageView);
            return imageView;
        }
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view ==object;
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    /**在异步线程去返回图片
     * @param url
     */


    public void returnBitMap(final int index,final String url){
        // Downloads and decodes one poster on a new thread, then posts it to imageHandler rather
        // than touching bitmapCache from this thread. An IOException is only printed, so that
        // index never gets a cache entry.
        new Thread(new Runnable(){
            @Override
            public void run() {
                try {
                    Message msg = new Message();
                    URL picurl = new URL(url);
                    // 获得连接
                    HttpURLConnection conn = (HttpURLConnection)picurl.openConnection();
                    conn.setDoInput(true);  //设置输入流
                    conn.connect();
                    InputStream is = conn.getInputStream();//获得图片的数据流
                    decodedBitmap = BitmapFactory.decodeStream(is);
                    msg.what = 1;
                    msg.obj = decodedBitmap;
                    msg.arg1 = index;
                    imageHandler.sendMessage(msg);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void returnBitMap(final String url){
        Message msg = new Message();
        new Thread(new Runnable(){
            @Override
            public void run() {
                URL picurl = null;
                try {
                    picurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    // 获得连接
                    HttpURLConnection conn = (HttpURLConnection)picurl.openConnection();
                    conn.setDoInput(true);  //设置输入流
                    conn.connect();
                    InputStream is = conn.getInputStream();//获得图片的数据流
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**分享的双击节流
     * @param shareType
     */

    private void shareWithThrottle(int shareType) {
        // The first share is always accepted. Later ones are accepted only if more than 2000 ms
        // have passed since the last accepted share. For example, a tap 1500 ms later gets the
        // do-not-touch toast and does not reset the timer, while a tap at 2500 ms shares and
        // restarts it.
        if(lastShareTime ==0){
            SettingsManager.saveHadShare(true);
            shareByType(shareType);
            Date currentTime = new Date();
            lastShareTime = currentTime.getTime();
        }else{
            Date currentTime = new Date();
            long thisTime = currentTime.getTime();
            System.out.println(getResources().getString(R.string.twice_interval)+String.valueOf((thisTime -lastShareTime)));
            if(thisTime-lastShareTime>2000){
                lastShareTime = thisTime;
                SettingsManager.saveHadShare(true);
                shareByType(shareType);
            }else{
                Toasts.show(this,getResources().getString(R.string.do_not_touch));
            }
        }
    }

    /**点击按钮分享海报
     */

    private void shareByType(int type){
        // An empty list means the poster fetch has not succeeded yet, so a still-loading toast is
        // shown instead.
        if(posters==null|| posters.size()<=0){
            Toasts.show(this,getResources().getString(R.string.posters_loading));
            return;
        }
        int index = this.posterPager.getCurrentItem();
        // Type 1 shares the current poster image. It uses the bitmap cached by loadBitmaps when
        // present, and otherwise downloads and decodes the image again off the main thread and
        // shares it once it arrives.
        if(type==1){
            int item = this.posterPager.getCurrentItem();
            if(bitmapCache!=null && bitmapCache.containsKey(item)){
                Bitmap bitmap = bitmapCache.get(item);
                Skeleton.component().shareFacade().openShareImage(this,bitmap, true,null);
            }else{
                final String url = posters.get(item).posterUrl;
                new ProgressDialogTask<Void, Void, Bitmap>(getSupportFragmentManager(),null){
                    @Override
                    public Bitmap doTask(Void... params) throws Exception {
                        URL picurl = new URL(url);
                        HttpURLConnection conn = (HttpURLConnection)picurl.openConnection();
                        conn.setDoInput(true);  //设置输入流
                        conn.connect();
                        InputStream is = conn.getInputStream();//获得图片的数据流
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        return bitmap;
                    }
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                        Skeleton.component().shareFacade().openShareImage(PartnerPosterActivity.this,bitmap, true,null);
                    }
                }.executeOnDefaultThreadPool();
            }
        }else if(type==2){
            CpPosterData data = this.posters.get(index);
            Skeleton.component().shareFacade().openShare(activity,data.shareTitile,data.shareContext,data.shareUrl,data.shareIcon,false,null);
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen. The share button maps to share type 1 and the link text to type
        // 2, both through the throttle.
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.btShare) {
            shareWithThrottle(1);
        } else if (id == R.id.tvShareLink) {
            shareWithThrottle(2);
        }
    }
}
