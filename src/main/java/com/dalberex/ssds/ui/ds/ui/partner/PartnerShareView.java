/*
 * A full-screen share popup that sends a coupon link to one chosen platform through the skeleton's
 * share facade, or shows a ready bitmap card. The long constructor builds the coupon URL from the
 * resource prefix, coupon code and recommend id and stores the share text. The short constructor
 * stores only the bitmap. Both end in initView, which wires the buttons back to onClick; every
 * share button there passes title, content, url and imageUrl, then closes the popup.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalberex.ssds.common.util.NumberUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.ui.ds.R;

public class PartnerShareView extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private String title, content, url, imageUrl, partnerName, partnerTitle, partnerAvatar, recommendCusId, couponCode, cusId;
    private boolean showQrCode = false;
    private Bitmap bitmap;
    private ShareFacade.ResultCallback resultCallback;

    /**
     * urlPostfix is appended raw after the rcd parameter, so it must bring its own separator.
     */
    public PartnerShareView(Activity activity, String title, String content, String urlPostfix, String imageUrl, boolean showQrCode,
                            String partnerName, String partnerTitle, String partnerAvatar, String couponCode,
                            String cusId, ShareFacade.ResultCallback resultCallback) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.showQrCode = showQrCode;
        this.resultCallback = resultCallback;
        this.partnerName = partnerName;
        this.partnerAvatar = partnerAvatar;
        this.partnerTitle = partnerTitle;
        this.couponCode = couponCode;
        this.resultCallback = resultCallback;
        this.cusId = cusId;
        recommendCusId = NumberUtils.getRecommendCusId(cusId);
        // Example: prefix P, couponCode "A1", recommend id "R" and urlPostfix "&s=1" give
        // P/coupon/index.html?code=A1&rcd=R&s=1. A null code is joined as the text "null".
        url = Skeleton.component().appNavigator().getResourcePrefixUrl()
                + "/coupon/index.html?code="+couponCode+"&rcd=" + NumberUtils.getRecommendCusId(cusId)+urlPostfix;
        // Must run last, because initView reads fields set above.
        initView();
    }

    /**
     * Inflates with a null parent, so the layout's root params are ignored and the window size set
     * below decides the size.
     */
    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_share_partner, null);
        TextView tvQq = contentView.findViewById(R.id.tvQq);
        TextView tvFriendCircle = contentView.findViewById(R.id.tvFriendCircle);
        TextView tvWechat = contentView.findViewById(R.id.tvWechat);
        TextView tvWeiBo = contentView.findViewById(R.id.tvWeiBo);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        ImageView ivCard = contentView.findViewById(R.id.ivPopupCard);
        TextView tvFriend = contentView.findViewById(R.id.tvFriend);
        tvCancel.setOnClickListener(this);
        tvFriend.setOnClickListener(this);
        tvFriendCircle.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvWeiBo.setOnClickListener(this);
        // Only the bitmap constructor sets bitmap before this point. Otherwise the card keeps
        // whatever visibility the layout gives it.
        if (bitmap != null) {
            ivCard.setVisibility(View.VISIBLE);
            ivCard.setImageBitmap(bitmap);
        }
        // Both dimensions fill the screen, so the popup's content layout draws the backdrop and
        // button sheet itself.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
        // 设置PopupWindow可获得焦点
        setFocusable(true);
        // 设置PopupWindow之外的部分响应触摸的事件
        setOutsideTouchable(true);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvQq) {
            Skeleton.component().shareFacade().shareToOnePlatform(3, activity, title, content, url, imageUrl);
            dismiss();
        } else if (id == R.id.tvFriend) {
            dismiss();
        } else if (id == R.id.tvFriendCircle) {
            Skeleton.component().shareFacade().shareToOnePlatform(2, activity, title, content, url, imageUrl);
            dismiss();
        } else if (id == R.id.tvWeiBo) {
            Skeleton.component().shareFacade().shareToOnePlatform(4, activity, title, content, url, imageUrl);
            dismiss();
        } else if (id == R.id.tvWechat) {
            Skeleton.component().shareFacade().shareToOnePlatform(1, activity, title, content, url, imageUrl);
            dismiss();
        }
    }

    /**
     * Leaves the URL and share text null, so this form suits showing the card.
     */
    public PartnerShareView(Activity activity, Bitmap bitmap, ShareFacade.ResultCallback resultCallback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.resultCallback = resultCallback;
        initView();
    }

}
