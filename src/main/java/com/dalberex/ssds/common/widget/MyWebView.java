/*
 * A WebView that, on a long press over an image or image link and on every download request,
 * fetches the URL through ImageConverterFactory and saves the bitmap to the gallery through
 * ZXingUtils, showing a toast for success or failure. The Activity passed through both helpers and
 * the toasts comes from setActivity, which must be called before either path fires. destroys does
 * a full teardown (cookies, web storage, cache, history, detach); onDestroy does a shorter one.
 */
package com.dalberex.ssds.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.ImageConverterFactory;
import com.dalberex.ssds.common.util.ZXingUtils;

public class MyWebView extends WebView implements View.OnLongClickListener {

    private Activity               activity;
    private HitTestResult          hitTestResult;

    /**
     * On API 21 and 22 only, the WebView is built on a context from createConfigurationContext
     * with an empty Configuration; other levels use the given context unchanged.
     */
    private static Context createSafeContext(Context base) {
        int version = Build.VERSION.SDK_INT;
        if(version >= 21 && version < 23) {
            // API 21-22: use a context built from a fresh Configuration
            Configuration config = new Configuration();
            return base.createConfigurationContext(config);
        }
        return base;
    }

    public MyWebView(Context context) {
        super(createSafeContext(context));
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(createSafeContext(context), attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(createSafeContext(context), attrs, defStyle);
    }

    /**
     * The long-click and download listeners are installed on every measure pass, each time
     * replacing the previous ones with equivalent objects.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initListeners();
    }

    /**
     * 长按监听事件
     */
    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press for image hits; any other hit type returns false
        // so the WebView's own handling continues.
        hitTestResult = getHitTestResult();
        switch (hitTestResult.getType()) {
            case HitTestResult.IMAGE_TYPE:
            case HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                final String src = hitTestResult.getExtra();
                downloadAndSaveImage(src);
                return true;
            case HitTestResult.SRC_ANCHOR_TYPE:
            default:
                return false;
        }
    }

    private void initListeners() {
        setOnLongClickListener(this);
        // Every download, whatever its mimetype, goes down the image-saving path.
        setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				downloadAndSaveImage(url);
			}
		});
    }

    private void downloadAndSaveImage(String url) {
    	ImageConverterFactory.downloadBitmapSave(activity, url,
    			new ImageConverterFactory.OnSaveDownloadListener() {
					@Override
					public void saveBitmap(Bitmap bitmap) {
						saveZXingBitmap(bitmap);
					}
				});
    }
        
    /**
     * Clears cookies, web storage, cache, history and form data, blanks the page, detaches the
     * view and destroys it; the view must have a ViewGroup parent for the cast to succeed.
     */
    public void destroys(){
        CookieManager  cookieManager = CookieManager.getInstance();
        // API 21 and above persist the cookie removal with flush; older levels use
        // CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        	cookieManager.removeSessionCookies(null);
			cookieManager.removeAllCookies(null);
			cookieManager.flush();
		} else {
        	cookieManager.removeSessionCookie();
			cookieManager.removeAllCookie();
	        CookieSyncManager.createInstance(getContext()).sync();
		}
        WebStorage.getInstance().deleteAllData();
        clearCache(true);
        setWebChromeClient(null);
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        ((ViewGroup) getParent()).removeView(this);
        clearFormData();
        destroy();
    }
    
    /**
     * Stops loading and destroys without touching cookies or storage and without detaching from
     * the parent.
     */
    public void onDestroy(){
        clearCache(true);
        stopLoading();
        removeAllViews();
        destroy();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action falls through to default, so each event reaches the superclass unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default: break;
        }
        return super.onTouchEvent(event);
    }  

    public void saveZXingBitmap(Bitmap bitmap) {
    	ZXingUtils.saveImageToGallery(activity, bitmap, new ZXingUtils.onVoidFinish() {
			@Override
			public void onSuccess() {
				Toasts.show(activity, getResources().getString(R.string.success_save));
			}
			
			@Override
			public void onFailure() {
				Toasts.show(activity, getResources().getString(R.string.save_fail));
			}
		});
    }
    
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
    
}
