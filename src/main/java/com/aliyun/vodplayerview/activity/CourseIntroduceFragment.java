/*
 * Course introduction tab. It shows caller-supplied HTML in a nested-scrolling WebView and reports
 * when the user scrolls to the bottom. onViewCreated finds the view, applies the settings and
 * attaches the scroll listener, in that order. setData and resetHeight do nothing until the view
 * exists, and onDestroy releases the WebView.
 */
package com.aliyun.vodplayerview.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.aliyun.vodplayer.R;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.NestedScrollWebView;

/**
 * 课程简介
 */
public class CourseIntroduceFragment extends Fragment {

    private NestedScrollWebView webViewIntro;
    /**
     * Optional. Scroll-to-bottom events are dropped while it is null.
     */
    private OnCourseIntroduceListener mListener;

    public CourseIntroduceFragment() {
        // Required empty public constructor
    }

    /**
     *
     * @return A new instance of fragment CourseIntroduceFragment.
     */
    public static CourseIntroduceFragment newInstance() {
        // The arguments bundle is empty. Content arrives later through setData.
        CourseIntroduceFragment fragment = new CourseIntroduceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_introduce, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initWebView and initEvent dereference webViewIntro, which initView
        // assigns.
        initView(view);
        initWebView();
        initEvent();
    }

    private void initEvent() {
        webViewIntro.setOnNestedScrollListener(new NestedScrollWebView.OnNestedScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Content height is in CSS pixels, so it is multiplied by the scale before it is
                // compared with the visible bottom edge (height plus scrollY). Example: content
                // height 1000 at scale 2.0 gives 2000. With height 800 and scrollY 1195 the gap is
                // 5, under 10, so onScrollBottom fires, and it fires again on every further scroll
                // event near the bottom.
                if (webViewIntro.getContentHeight() * webViewIntro.getScale() - (webViewIntro.getHeight() + webViewIntro.getScrollY()) < 10) {
                   if (mListener != null) {
                       mListener.onScrollBottom();
                   }
                }
            }
        });
    }

    private void initView(View view) {
        webViewIntro = view.findViewById(R.id.webViewIntro);
    }

    private void initWebView() {
        WebSettings webSettings = webViewIntro.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(200);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        // Needs the fragment to be attached, since getActivity() is dereferenced here.
        webSettings.setAppCachePath(getActivity().getApplication().getCacheDir().getAbsolutePath());
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //注意安全问题
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        // Appends the app version code to the existing user agent, so served pages can tell which
        // client build requested them.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; Android_sampleapp_V" + AndroidUtils.getVersionCode(getActivity().getApplicationContext()));
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Content is never loaded from cache, even though DOM, database and app-cache storage are
        // enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(false);
    }

    public void setData(String intro) {
        // Empty or null text is replaced with the empty_intro string, so the WebView never gets
        // blank input.
        if (TextUtils.isEmpty(intro) && webViewIntro != null) {
            intro = webViewIntro.getContext().getResources().getString(R.string.empty_intro);
        }
        // If this is called before onViewCreated, the text is dropped, and the caller has to call
        // again once the view exists.
        if (webViewIntro != null) {
            // The style block is appended after the HTML so its rules cover the whole document:
            // 20px text, zero margin and padding, and images inside paragraphs scaled to full
            // width with their aspect ratio kept.
            String data = intro + "<style> \n*{\n" +
                    "    font-size:20px;\n" +
                    "    margin: 0px;\n" +
                    "    padding: 0px;\n" +
                    "    margin-top: -1px;\n" +
                    "}\n" +
                    "p img {\n" +
                    "    width: 100%;\n" +
                    "    height: auto;\n" +
                    "}\n" +
                    "</style>";
            // The string is loaded as plain UTF-8 HTML content rather than base64 or
            // URL-encoded data.
            webViewIntro.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    public void setOnCourseIntroduceListener(OnCourseIntroduceListener onCourseIntroduceListener) {
        mListener = onCourseIntroduceListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webViewIntro.destroy();
    }

    public void resetHeight(int height) {
        if (webViewIntro == null) return;
        // The cast assumes the WebView's layout params are LinearLayout params; any other parent
        // layout throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webViewIntro.getLayoutParams();
        // The given height becomes the bottom margin in pixels, which shrinks the WebView's
        // visible area by that amount.
        params.bottomMargin = height;
        webViewIntro.setLayoutParams(params);
    }

    /**
     * Implemented by the host to react when the introduction has been scrolled to its end.
     */
    public interface OnCourseIntroduceListener {
        void onScrollBottom();
    }
}
