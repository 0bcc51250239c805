/*
 * A notice bar that inflates its layout and keeps the MarqueeTextView from it. Callers set the
 * text with setData, start scrolling with setMarquee, and show or hide the whole bar with
 * setVisibilityView. All three constructors end in initView, so marqueeTextView is set before any
 * public method can run.
 */
package com.tencent.qcloud.xiaozhibo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.qcloud.xiaozhibo.MarqueeTextView;
import com.tencent.qcloud.xiaozhibo.R;

public class AnnouncementView extends LinearLayout {
    private MarqueeTextView marqueeTextView;

    public AnnouncementView(Context context) {
        this(context, null);
    }

    public AnnouncementView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnouncementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.zb_announcement_view, this);
        marqueeTextView = findViewById(R.id.tvMarqueeNotice);
    }

    public void setData(String notice, boolean isAdmin) {
        // A null or empty notice returns early, so the previously shown text stays.
        if (TextUtils.isEmpty(notice)) return;
        marqueeTextView.setText(notice);
    }

    public void setMarquee() {
        // A TextView only scrolls as a marquee when it is single line and selected, so these
        // settings go together; focusability is set as well.
        marqueeTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueeTextView.setSingleLine(true);
        marqueeTextView.setSelected(true);
        marqueeTextView.setFocusable(true);
        marqueeTextView.setFocusableInTouchMode(true);
    }

    public void setVisibilityView(int status) {
        setVisibility(status);
    }
}
