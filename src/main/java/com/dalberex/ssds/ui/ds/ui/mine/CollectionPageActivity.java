/*
 * Screen for the user's collections: a toolbar with a title, plus two tabs over a pager that holds
 * the collected-goods list and CollectedArticleFragment. onCreate sets the layout, then initView
 * looks up the views. Only after that does initViewPager wire the pager and tabs, because it uses
 * the fields that initView fills.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class CollectionPageActivity extends MainBaseActivity {

  /**
   * Used both as the adapter's page count and as the offscreen limit, so with two pages both are
   * kept alive once created.
   */
  private static final int PAGE_COUNT = 2;
  private TextView titleView;
  private Toolbar toolbar;
  private TabLayout tabLayout;
  private NoScrollViewPager viewPager;

  private void initViewPager() {
    viewPager.setOffscreenPageLimit(PAGE_COUNT);
    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        // Position 0 gives the goods list, and every other position, which here means only 1,
        // gives the article list.
        if (position != 0) {
          return new CollectedArticleFragment();
        }
        return new CollectedCommodityFragment();
      }

      @Override public int getCount() {
        return PAGE_COUNT;
      }
    });
    tabLayout.addTab(tabLayout.newTab());
    tabLayout.addTab(tabLayout.newTab());
    // setupWithViewPager rebuilds the tabs from the pager adapter, so the titles must be set after
    // this call. getTabAt(0) and getTabAt(1) then match pages 0 and 1.
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.getTabAt(0).setText("\b\b\b" + getResources().getString(R.string.tv_commodity) + "\b\b\b");
    tabLayout.getTabAt(1).setText("\b\b\b" + getResources().getString(R.string.article) + "\b\b\b");
  }

  public static Intent actionView(Context context) {
    return new Intent(context, CollectionPageActivity.class);
  }

  private void initView() {
    titleView = findViewById(R.id.appToolbarTitle);
    titleView.setText(getResources().getString(R.string.mine_collection));
    toolbar = findViewById(R.id.appToolbar);
    NavHelper.setupToolbarNav(this, toolbar);
    tabLayout = findViewById(R.id.tabLayout);
    viewPager = findViewById(R.id.viewPager);
    setImmerseLayout(toolbar);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before initView, because every findViewById there reads from it.
    setContentView(R.layout.ds_activity_collection_page);
    initView();
    initViewPager();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
