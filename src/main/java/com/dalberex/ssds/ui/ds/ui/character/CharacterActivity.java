/*
 * Shows a toolbar, a tab strip and a four-page pager of character fragments (info, natal chart,
 * thin plate, notes). onCreate sets the layout and then runs four steps in order. initView looks
 * up views and fills the toolbar, and initData builds the pager adapter and ties the tabs to it.
 * addPageChangeListener then tracks currentPage, and initEvent wires the back arrow and the more
 * button. The more button opens a popup whose share entry opens a bottom-anchored dialog; apart
 * from that, each entry in both only closes its window.
 */
package com.dalberex.ssds.ui.ds.ui.character;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class CharacterActivity extends MainBaseActivity
{
    /**
     * Also used as the pager's off-screen limit, so every page stays alive once created.
     */
    private final static int PAGE_COUNT = 4;// 分页数目
    /**
     * Updated only by the page-change listener; initData reads it before that listener exists, so
     * the pager opens on page 0.
     */
    private int currentPage = 0;// 当前页
    
    private Toolbar toolbar;// 工具条
    private TextView titleView;
    private ImageView funcButton;// 右上角按钮
    
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Same object as this, assigned in onCreate; used as the Context for inflating layouts and
     * building the dialog.
     */
    private CharacterActivity activityRef;
    
    /**
     * Builds an explicit Intent for this screen with no extras.
     */
    public static Intent actionView(Context context)
    {
        return new Intent(context, CharacterActivity.class);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_character);
        
        this.activityRef = this;
        
        // Order matters: the view fields set here are dereferenced by initData and initEvent,
        // which would hit null fields if they ran first.
        initView();
        initData();
        addPageChangeListener();
        initEvent();
    }
    
    private void addPageChangeListener()
    {
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            
            }
            
            @Override
            public void onPageSelected(int position)
            {
                // Only records the index; nothing else here reacts to page changes.
                currentPage = position;
            }
            
            @Override
            public void onPageScrollStateChanged(int state)
            {
            
            }
        });
    }
    
    private void initEvent()
    {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        
        funcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The tapped button is the anchor the popup drops from.
                showMorePopup(view);
            }
        });
    
    }
    
    private void showMorePopup(View view)
    {
        View content = LayoutInflater.from(this.activityRef).inflate(R.layout.character_item_dialog, null);
        
        // 设置PopupWindow
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The true constructor argument makes the popup focusable, so it takes touch and key input
        // while shown.
        popupWindow.setTouchable(true);
        
        TextView shareView = content.findViewById(R.id.tv_share);
        TextView modifyView = content.findViewById(R.id.tv_modify);
        
        // 分享
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showShareDialog();
                // The dialog is its own window, so dismissing the popup afterwards leaves it on
                // screen.
                popupWindow.dismiss();
            }
        });
        
        // 修改
        modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
            }
        });
        
        // Drops below the anchor, shifted 50 pixels to the right.
        popupWindow.showAsDropDown(view, 50, 0);
    }
    
    private void showShareDialog()
    {
        // A fresh Dialog is built on every call; nothing keeps a reference to it after its buttons
        // close it.
        final Dialog dialog = new Dialog(this.activityRef);
        
        //填充对话框的布局
        View content = LayoutInflater.from(this.activityRef).inflate(R.layout.dialog_share, null);
        //设置dialog的显示效果
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key and an outside tap close it as well as the three buttons.
        dialog.setCancelable(true);
        dialog.setContentView(content);
        TextView wxBtn = content.findViewById(R.id.tvWeChat);
        final TextView imgBtn = content.findViewById(R.id.tv_download);
        TextView cancelBtn = content.findViewById(R.id.tv_cancel);
        
        wxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();// 消除dialog
            }
        });
        
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();// 消除dialog
            }
        });
        
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        
        Window dialogWindow = dialog.getWindow();
        // A transparent window background means only the inflated content is drawn. With bottom
        // gravity and the MATCH_PARENT width set below, the dialog spans the screen's lower edge.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.tencent.qcloud.xiaozhibo.R.color.transparent)));
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(com.tencent.qcloud.xiaozhibo.R.style.dialogWindowAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited attributes only take effect once they are written back to the window.
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    
    private void initData()
    {
        // 预加载分页
        viewPager.setOffscreenPageLimit(PAGE_COUNT);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull @Override
            public Fragment getItem(int i)
            {
                // Index 3, and any index above it, maps to the notes page; getCount keeps the
                // index within 0 to 3.
                switch (i) {
                    case 0:
                        return CharacterInfoFragment.newInstance();
                    case 1:
                        return CharacterNatalChartFragment.newInstance();
                    case 2:
                        return CharacterThinPlateFragment.newInstance();
                    default:
                        return CharacterNotesFragment.newInstance();
                }
            }
            
            @Override
            public int getCount()
            {
                return PAGE_COUNT;
            }
        });
        
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        
        // 双向绑定ViewPager
        tabLayout.setupWithViewPager(this.viewPager);
        // After setupWithViewPager, the strip holds one tab per adapter page, so indices 0 to 3
        // are the four pages.
        tabLayout.getTabAt(0).setText("");
        tabLayout.getTabAt(1).setText("");
        tabLayout.getTabAt(2).setText("");
        tabLayout.getTabAt(3).setText("");
        
        this.viewPager.setCurrentItem(currentPage);// 移动到指定页面
        
        // Styling works through each tab's custom view; tabs without one are left as they are.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                TextView view = (TextView) tab.getCustomView();
                if (null == view) {
                    return;
                }
                
                view.setTextColor(Color.parseColor(""));
                // 大小
                view.setTextSize(15);
                // 加粗
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            
            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                TextView view = (TextView) tab.getCustomView();
                if (null == view) {
                    return;
                }
                
                view.setTextColor(Color.parseColor(""));
                // 大小
                view.setTextSize(15);
                // Unselected tabs keep the same 15sp size and drop back to normal weight, so
                // weight and color are what mark the selection.
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                // Reselecting the current tab applies the selected styling again.
                TextView view = (TextView) tab.getCustomView();
                if (null == view) {
                    return;
                }
                
                // 颜色
                view.setTextColor(Color.parseColor(""));
                // 大小
                view.setTextSize(15);
                // 加粗
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });
    }
    
    private void initView()
    {
        toolbar = findViewById(R.id.appToolbar);// 工具条
        titleView = findViewById(R.id.appToolbarTitle);
        funcButton = findViewById(R.id.appToolbarFunc);// 右上角按钮
        
        tabLayout = findViewById(R.id.tabType);
        viewPager = findViewById(R.id.viewPager);
        
        titleView.setText("");
        // The back icon's click, wired in initEvent, finishes the activity.
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        funcButton.setImageResource(R.drawable.common_icon_more);
    }
}
