/*
 * Shows a live room's host avatar, host name, an HTML introduction in an embedded web view, and an
 * online viewer count. onCreateView inflates the layout, and onViewCreated then looks up the child
 * views and configures the web view. setData and setDataWatch rely on those view fields, so they
 * only work once onViewCreated has run. onDestroy destroys the web view together with the
 * fragment.
 */
package com.tencent.qcloud.xiaozhibo.audience.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.widget.NestedScrollWebView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.tencent.qcloud.xiaozhibo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IntroDetailFragment extends Fragment {

    private CircleImageView ivLiveDetailsAvatar;
    private TextView        tvLiveDetailsWatch;
    private TextView        tvLiveName;
    private NestedScrollWebView wvLive;

    private void initView(View view) {
        ivLiveDetailsAvatar = view.findViewById(R.id.ivLiveDetailsAvatar);
        tvLiveDetailsWatch = view.findViewById(R.id.tvLiveDetailsWatch);
        tvLiveName = view.findViewById(R.id.tvLiveName);
        wvLive = view.findViewById(R.id.wvLive);
    }

    @SuppressLint ("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = wvLive.getSettings();
        // JavaScript is needed so the script that setData appends to the intro HTML can run and
        // resize its images.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);   //支持缩放  默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。
        webSettings.setDisplayZoomControls(false);  //隐藏原生的缩放控件
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zb_fragment_introduct, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wvLive.destroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initWebView();
    }

    public void setData(RoomDetails room) {
        // A null room leaves every view as it was, including the web view content.
        if (room == null)
            return;
        // The placeholder drawable is shown by the image loader until the avatar URL loads or if
        // it cannot be loaded.
        Drawable avatarPlaceholder = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_single2);
        Skeleton.component().appNavigator().loadUrlToImageView(ivLiveDetailsAvatar, Skeleton.app(),room.bizUserAvatar,avatarPlaceholder);
        tvLiveName.setText(room.bizUserName);
        // The appended script sets every img element to full width and automatic height, so intro
        // images scale to the web view width instead of overflowing it.
        wvLive.loadDataWithBaseURL(null, room.intro + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>", "text/html", "UTF-8", null);
    }

    public void setDataWatch(long watchCount) {
        // The count is concatenated with a fixed suffix without any formatting, so 1500 is shown
        // as "1500" followed by the suffix.
        tvLiveDetailsWatch.setText(watchCount+"人在线观看");
    }
}
