/*
 * Builds a horizontal tab bar from a list of strings, one equal-width TextView per item, clipped
 * to rounded corners. setTabs replaces the tabs and selects the first. Clicks restyle the old and
 * new tab and report the new position to the listener, while switchTab restyles without notifying.
 * Colours and padding are read when tabs are styled, so change them before setTabs.
 */
package com.dalberex.ssds.ui.ds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.util.AndroidUtils;

import java.util.List;

public class DSTabView extends LinearLayout implements View.OnClickListener {
    public OnTabChangeListener listener;

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }

    public List<String> tabs;
    public TextView selectedTab;

    /**
     * Colour strings are parsed as ARGB hex.
     */
    private final int defaultSelectedColor = Color.parseColor("#ffff7a23");
    private final int defaultBackgroundColor = Color.parseColor("#dcd0c4");
    private final int whiteColor = Color.WHITE;
    private final int blackColor = Color.BLACK;

    public int tabPadding = Math.round(AndroidUtils.dp2px(getContext(), 8));
    private final int cornerRadius = Math.round(AndroidUtils.dp2px(getContext(), 10));

    public int selectedBackgroundColor = defaultSelectedColor;
    public int backgroundColor = defaultBackgroundColor;
    public int selectedTextColor = whiteColor;
    public int textColor = blackColor;

    public DSTabView(Context context) {
        this(context, null);
    }

    public DSTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DSTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void initTabs() {
        setBackgroundColor(backgroundColor);
        setOrientation(HORIZONTAL);

        for (String item : tabs) {
            //用TextView实现tab
            TextView tab = new TextView(getContext());
            tab.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tab.setText(item);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, tabPadding, 0, tabPadding);
            // Selection is decided by text, so every tab whose text equals the first item is
            // styled as selected, and selectedTab ends up as the last of them.
            styleTab(tab, tabs.indexOf(item) == 0);
            addView(tab);
            tab.setOnClickListener(this);

        }
    }


    private void styleTab(TextView tab, boolean selected) {
        //设置选中或未选中样式
        tab.setBackgroundColor(selected ? selectedBackgroundColor : 0);
        tab.setTextColor(selected ? selectedTextColor : textColor);

        if (selected) {
            selectedTab = tab;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        //创建圆角
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        //裁剪View使其具有圆角
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }


    @Override
    public void onClick(View view) {
        TextView clickedTab = (TextView) view;

        // Tabs are compared by text, so clicking the selected tab does nothing.
        if (!clickedTab.getText().equals(selectedTab.getText())) {
            styleTab(selectedTab, false);
            styleTab(clickedTab, true);
            //Tab切换事件通知
            if (listener != null) {
                // The position reported is the first index whose text matches the clicked tab.
                listener.onTabChange(tabs.indexOf(clickedTab.getText().toString()));
            }
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
        removeAllViews();
        initTabs();
    }

    public void switchTab(int position) {
        // position must be a valid child index; otherwise newTab is null and equals throws.
        TextView newTab = (TextView) getChildAt(position);

        if (!newTab.equals(selectedTab)) {
            styleTab(selectedTab, false);
            styleTab(newTab, true);
        }

    }

}
