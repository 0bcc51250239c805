/*
 * A placeholder for empty or failed screens: it inflates a layout holding an image, a tip line and
 * an action text, and setView fills them from one of the SP_KEY type constants. Touches are
 * consumed so nothing behind it reacts, and taps on the action text go to a listener that can be
 * set at any time. The remaining setters override single parts after or instead of setView.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.dalberex.ssds.common.R;

public class EmptyView extends LinearLayout {

    /**
     * Kept for the ContextCompat.getDrawable calls in setView.
     */
    private Context context;

    /**
     * References into the inflated layout, looked up once in initView; every constructor runs
     * initView, so the setters can rely on them.
     */
    private TextView tipText;
    private TextView todoText;
    private ImageView picView;
    private LinearLayout parentLayout;

    /**
     * Type keys for setView; each value from 1 to 27 has its own case there, and keys with similar
     * labels can still get different content.
     */
    public static final int SP_KEY_NO_MESSAGE = 1;                      // 无消息
    public static final int SP_KEY_NO_COUPON = 2;                       // 无优惠券
    public static final int SP_KEY_NO_ORDER = 3;                        // 无订单
    public static final int SP_KEY_NO_ORDER_GREAT = 4;                  // 无好评
    public static final int SP_KEY_NET_ERROR = 5;                       // 网络错误
    public static final int SP_KEY_NO_NET = 6;                          // 无Wifi
    public static final int SP_KEY_NO_GREAT = 7;                        // 无好评
    public static final int SP_KEY_NO_QUES = 8;                         // 无题库
    public static final int SP_KEY_NO_ARTICLE = 9;                      // 无文章
    public static final int SP_KEY_NO_MASTER = 10;                      // 无大牛
    public static final int SP_KEY_NO_CONSUME = 11;                     // 无明细
    public static final int SP_KEY_NO_FRIEND = 12;                      // 无推荐好友
    public static final int SP_KEY_NO_BENEFIT = 13;                     // 无收益
    public static final int SP_KEY_NO_COURSE = 14;                      // 无课程
    public static final int SP_KEY_NO_BANKCARD = 15;                    // 银行卡
    public static final int SP_KEY_NO_CASH_LIST = 16;                   // 提现记录
    public static final int SP_KEY_NO_ARTICLE_HOME = 17;                // 首页无内容
    public static final int SP_KEY_NO_COURSE_MAIN = 18;                 // 课程无内容
    public static final int SP_KEY_NO_COMMODITY = 19;                   // 商品无内容
    public static final int SP_KEY_NO_VISIT_RECORD = 20;                // 浏览记录暂无数据
    public static final int SP_KEY_LEARNING = 21;                       // 学习记录
    public static final int SP_KEY_NO_VIDEO = 22;                       // 视频
    public static final int SP_KEY_NO_VIDEO_RECOMMEND = 23;             // 视频推荐
    public static final int SP_KEY_NO_MARKET_EMPTY = 24;                // 暂无商品
    public static final int SP_KEY_NO_ADDRESS_EMPTY = 25;               // 无收货地址
    public static final int SP_KEY_NO_CONTRACT_EMPTY = 26;              // 无合同
    public static final int SP_KEY_NO_EVALUATION_EMPTY = 27;            // 无评价

    /**
     * All three constructors store the context and inflate the same layout, so the view is
     * complete whichever one is used.
     */
    public EmptyView(Context context) {
        super(context);
        this.context = context;

        initView(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView(context);
    }

    /**
     * Read at click time, so it can be set or replaced after construction; when null, taps on the
     * action text do nothing.
     */
    private OnClickListener toDoListener;

    public void setToDoListener(OnClickListener toDoListener) {
        this.toDoListener = toDoListener;
    }

    private void initView(Context context) {
        // With attachToRoot true the layout's views become children of this LinearLayout, and the
        // returned view is this view itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.common__view_empty, this, true);

        tipText = contentView.findViewById(R.id.tvTip);
        todoText = contentView.findViewById(R.id.tvTodo);
        picView = contentView.findViewById(R.id.ivPic);
        parentLayout = (LinearLayout) contentView.findViewById(R.id.ll_empty_parent);

        todoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toDoListener != null) {
                    toDoListener.onClick(v);
                }
            }
        });
    }

    /**
     * Always returns true, so every touch reaching this view is consumed and does not pass to
     * views behind it; the action text still receives its own clicks first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Each case sets only what it names; image, tip, action text, its visibility and the container
     * background otherwise keep their values from the layout or from earlier calls. E.g.
     * SP_KEY_NO_NET followed by SP_KEY_NO_COUPON leaves the action text hidden, since the coupon
     * case never touches it. An unknown type changes nothing.
     */
    public void setView(int type) {
        Resources res = getResources();

        switch (type) {
            // These four cases use literal text instead of string resources, so they do not pick
            // up alternative resource translations.
            case EmptyView.SP_KEY_NO_ADDRESS_EMPTY:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.common_icon_not_address));
                tipText.setText("暂时还没有收货地址");
                todoText.setText("新增收货地址");
                break;
            case EmptyView.SP_KEY_NO_MARKET_EMPTY:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.common_icon_market_empty));
                tipText.setText("暂无商品");
                // Hides the action text and sets no text for it, as the other GONE cases do.
                todoText.setVisibility(View.GONE);
                break;
            case EmptyView.SP_KEY_NO_CONTRACT_EMPTY:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.common_icon_not_contract_present));
                tipText.setText("暂无签约合同");
                todoText.setVisibility(View.GONE);
                break;
            case EmptyView.SP_KEY_NO_EVALUATION_EMPTY:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_empty_learning));
                tipText.setText("暂无评价");
                todoText.setVisibility(View.GONE);
                break;
            // The action text is set and then hidden, so it shows only if a caller later makes it
            // visible.
            case EmptyView.SP_KEY_NO_MESSAGE:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_message_empty));
                tipText.setText(res.getString(R.string.empty_text_message));
                todoText.setText(res.getString(R.string.click_to_refresh));
                todoText.setVisibility(GONE);
                break;
            // Sets neither action text nor visibility, so the action text keeps its previous
            // state.
            case EmptyView.SP_KEY_NO_COUPON:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.common_icon_coupon_empty));
                tipText.setText(res.getString(R.string.empty_text_coupon));
                break;
            case EmptyView.SP_KEY_NO_ORDER:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_empty));
                tipText.setText(res.getString(R.string.empty_text_order));
                todoText.setText(res.getString(R.string.go_and_see));
                break;
            // Shares the tip string of SP_KEY_NO_ORDER but uses another image and hides the action
            // text.
            case EmptyView.SP_KEY_NO_ORDER_GREAT:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_order));
                tipText.setText(res.getString(R.string.empty_text_order));
                todoText.setVisibility(GONE);
                break;
            // The only case that sets the action text VISIBLE, so it brings it back after a type
            // that hid it.
            case EmptyView.SP_KEY_NET_ERROR:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_error));
                tipText.setText(res.getString(R.string.common__error_internet));
                todoText.setVisibility(VISIBLE);
                todoText.setText(res.getString(R.string.common__loading_again));
                break;
            case EmptyView.SP_KEY_NO_NET:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_wifi));
                tipText.setText(res.getString(R.string.empty_text_internet));
                todoText.setVisibility(GONE);
                break;
            // This case and SP_KEY_NO_QUES, SP_KEY_NO_MASTER, SP_KEY_NO_CONSUME, SP_KEY_NO_FRIEND
            // and SP_KEY_NO_ARTICLE_HOME share one image and differ in texts.
            case EmptyView.SP_KEY_NO_GREAT:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_data));
                tipText.setText(res.getString(R.string.empty_text_great));
                todoText.setText(res.getString(R.string.go_and_find_great));
                break;
            case EmptyView.SP_KEY_NO_QUES:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_data));
                tipText.setText(res.getString(R.string.empty_text_question));
                todoText.setText(res.getString(R.string.go_and_see));
                break;
            case EmptyView.SP_KEY_NO_ARTICLE:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.common_icon_not_collection_present));
                tipText.setText(res.getString(R.string.empty_text_collected_article));
                todoText.setText(res.getString(R.string.go_and_see));
                break;
            case EmptyView.SP_KEY_NO_MASTER:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_data));
                tipText.setText(res.getString(R.string.empty_text_great1));
                todoText.setText(res.getString(R.string.click_to_refresh));
                break;
            case EmptyView.SP_KEY_NO_CONSUME:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_data));
                tipText.setText(res.getString(R.string.empty_text_detail));
                todoText.setVisibility(GONE);
                break;
            case EmptyView.SP_KEY_NO_FRIEND:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_data));
                tipText.setText(res.getString(R.string.empty_text_friend));
                todoText.setText(res.getString(R.string.go_and_invite));
                break;
            case EmptyView.SP_KEY_NO_BENEFIT:
                // The only case that changes the container background; later types keep the white
                // unless one of the parent background setters is called.
                parentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_order));
                tipText.setText(res.getString(R.string.empty_text_benefit));
                todoText.setVisibility(GONE);
                break;
            case EmptyView.SP_KEY_NO_COURSE:
                // Shows the same tip string as SP_KEY_NO_ORDER, with the go_and_see action text.
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_order));
                tipText.setText(res.getString(R.string.empty_text_order));
                todoText.setText(res.getString(R.string.go_and_see));
                break;
            case EmptyView.SP_KEY_NO_BANKCARD:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_bank));
                tipText.setText(res.getString(R.string.empty_text_card));
                todoText.setVisibility(GONE);
                break;
            case EmptyView.SP_KEY_NO_CASH_LIST:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.common_ic_partner_empty));
                tipText.setText(res.getString(R.string.empty_text_history));
                todoText.setVisibility(GONE);
                break;
            case EmptyView.SP_KEY_NO_ARTICLE_HOME:
                // Like SP_KEY_NO_COUPON, leaves the action text and its visibility as they were.
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_data));
                tipText.setText(res.getString(R.string.empty_text_article));
                break;
            case EmptyView.SP_KEY_NO_COURSE_MAIN:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_course));
                tipText.setText(res.getString(R.string.empty_text_course));
                todoText.setVisibility(GONE);
                break;
            case EmptyView.SP_KEY_NO_COMMODITY:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.common_icon_not_collection_present));
                tipText.setText(res.getString(R.string.empty_text_commodity));
                todoText.setText(res.getString(R.string.go_and_see));
                break;
            case EmptyView.SP_KEY_NO_VISIT_RECORD:
                // Reuses the SP_KEY_NO_ORDER image with a click_to_refresh action text.
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_empty));
                tipText.setText(res.getString(R.string.empty_text_visit_record));
                todoText.setText(res.getString(R.string.click_to_refresh));
                break;
            case EmptyView.SP_KEY_LEARNING:
                // SP_KEY_NO_EVALUATION_EMPTY reuses this case's image.
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_empty_learning));
                tipText.setText(res.getString(R.string.empty_text_learning));
                todoText.setText(res.getString(R.string.click_to_learning));
                break;
            case EmptyView.SP_KEY_NO_VIDEO:
                // This case and SP_KEY_NO_VIDEO_RECOMMEND share the image and hidden action text,
                // differing only in tip string.
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_empty_video));
                tipText.setText(res.getString(R.string.empty_text_video));
                todoText.setVisibility(GONE);
                break;
            case EmptyView.SP_KEY_NO_VIDEO_RECOMMEND:
                picView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_empty_video));
                tipText.setText(res.getString(R.string.empty_text_video_recommend));
                todoText.setVisibility(GONE);
                break;
        }
    }

    /**
     * Takes a drawable resource id and replaces whatever image setView chose.
     */
    public void setIvImageRes(int resId) {
        picView.setImageResource(resId);
    }

    public void setTipText(String text) {
        tipText.setText(text);
    }

    /**
     * Expects View visibility constants such as VISIBLE or GONE.
     */
    public void setTipTextVisibility(int visibility) {
        tipText.setVisibility(visibility);
    }

    public void setTipTextColor(int textColor) {
        tipText.setTextColor(textColor);
    }

    /**
     * Changes the action text only; its visibility stays as it is.
     */
    public void setBtnText(String text) {
        todoText.setText(text);
    }

    public void setBtnVisibility(int visibility) {
        todoText.setVisibility(visibility);
    }

    /**
     * Expects a colour int, not a colour resource id.
     */
    public void setBtnTextColor(int textColor) {
        todoText.setTextColor(textColor);
    }

    /**
     * The value goes to setBackgroundResource, so it must be a resource id, not a colour int.
     */
    public void setBtnBackground(int colorDrawable) {
        todoText.setBackgroundResource(colorDrawable);
    }

    /**
     * Applies to parentLayout, the same container SP_KEY_NO_BENEFIT turns white.
     */
    public void setRlParentBackground(Drawable drawable) {
        parentLayout.setBackground(drawable);
    }

    /**
     * A later setView(SP_KEY_NO_BENEFIT) overrides this colour with white.
     */
    public void setRlParentBackgroundColor(@ColorInt int color) {
        parentLayout.setBackgroundColor(color);
    }

}
