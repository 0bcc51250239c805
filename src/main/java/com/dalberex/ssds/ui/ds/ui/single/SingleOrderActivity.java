/*
 * Shows single orders in three pages: all, unlocked and not unlocked. Each page is a
 * SingleOrderFragment in a ViewPager linked to a TabLayout, and the intent's TAB extra picks the
 * page that opens first. A filter panel lists order types that are loaded in the background into
 * FilterAdapter. The adapter and the activity share selectedCodes: taps on grid rows toggle codes
 * in it, reset empties it, and confirm joins it into a comma-separated string that it hands to
 * dsNavigator().updateSingleOrder before closing the panel.
 */
package com.dalberex.ssds.ui.ds.ui.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.singleUtils.UpdateSingleOrders;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.SingleOrderType;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SingleOrderActivity extends MainBaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView titleText;
    private TextView optionButton,confirmButton,resetButton;
    private RelativeLayout filterPanel;
    private RecyclerView filterList;

    private NoScrollViewPager viewPager;
    private TabLayout tabLayout;

    private TabPagerAdapter tabAdapter;
    private FilterAdapter filterAdapter;

    /**
     * Page index that opens first, taken from the TAB extra and then kept in step with the page
     * the user is on.
     */
    private int selectedTab =0;
    /**
     * Order-type codes ticked in the filter grid, in the order they were tapped. A code is added
     * only when it is absent, so the list never holds duplicates.
     */
    private ArrayList<Integer> selectedCodes;

    /**
     * type is a page position from 0 to 2, not the argument given to SingleOrderFragment. For
     * example, type 1 opens the unlocked page, whose fragment was built with 3.
     */
    public static Intent actionView(Context context, long accountId, int type){
        Intent intent = new Intent(context,SingleOrderActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_ID",accountId);
        intent.putExtra("TAB",type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_order);
        // Falls back to page 0 (all) when the extra is missing.
        selectedTab = getIntent().getIntExtra("TAB",0);
        // Must be created before initView, because FilterAdapter reads and changes this list when
        // it binds rows.
        selectedCodes = new ArrayList<Integer>();
        initView();
    }

    private void initView(){
        titleText = findViewById(R.id.appToolbarTitle);
        toolbar = findViewById(R.id.appToolbar);
        titleText.setText(getResources().getString(R.string.mine_calculate_order));
        NavHelper.setupToolbarNav(this,toolbar);
        setImmerseLayout(toolbar);

        optionButton = findViewById(R.id.tvOption);
        optionButton.setOnClickListener(this);

        confirmButton = findViewById(R.id.tvConfirm);
        confirmButton.setOnClickListener(this);

        resetButton = findViewById(R.id.tvReset);
        resetButton.setOnClickListener(this);

        filterPanel = findViewById(R.id.rlFilter);
        filterPanel.setOnClickListener(this);

        filterList = findViewById(R.id.rvFilter);


        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tbType);
        // The ViewPager is linked before setupTabs installs the adapter, so TabLayout builds one
        // tab per adapter title. That is why getTabAt finds a tab at every index in the loop.
        tabLayout.setupWithViewPager(viewPager);

        setupTabs();
        setupFilterList();

        registerPageListener();

        // Runs last, after setupFilterList has created filterAdapter, because onSuccess hands the
        // loaded list straight to it.
        loadSingleItemCounts();
    }

    private void setupFilterList(){
        // Two-column grid, with white horizontal dividers 15 wide between cells.
        filterList.setLayoutManager(new GridLayoutManager(this,2));
        filterList.addItemDecoration(new RecyclerViewDivider(activity,LinearLayoutManager.HORIZONTAL
                ,15,getResources().getColor(R.color.white)));
        filterAdapter = new FilterAdapter();
        filterList.setAdapter(filterAdapter);
    }

    private void setupTabs(){
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        ArrayList<String> tabValues = new ArrayList<String>();
        tabValues.add(getResources().getString(R.string.all));
        tabValues.add(getResources().getString(R.string.unlocked));
        tabValues.add(getResources().getString(R.string.not_unlock));

        // Fragment arguments go 0, 3, 1 so they line up with the titles all, unlocked and not
        // unlocked at positions 0, 1 and 2.
        fragments.add(SingleOrderFragment.newInstance(0));
        fragments.add(SingleOrderFragment.newInstance(3));
        fragments.add(SingleOrderFragment.newInstance(1));

        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,tabValues);
        viewPager.setAdapter(tabAdapter);
        // A limit of 3 keeps every page's fragment alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(tabValues.size());

        for(int index = 0; index < tabAdapter.getCount(); index++){
            TabLayout.Tab t = tabLayout.getTabAt(index);
            // The inflated root view is cast to TextView, so the tab layout's root must be a
            // TextView.
            TextView tabText = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_single_tab,null);
            // Only the first tab starts out orange. If another tab is current, setCurrentItem
            // below recolors it through the listener.
            if(index == 0 ){
                tabText.setTextColor(getResources().getColor(R.color.orange));
            }else{
                tabText.setTextColor(getResources().getColor(R.color.sub_title));
            }
            tabText.setText(tabValues.get(index));
            t.setCustomView(tabText);
        }

        // Switching tabs turns the selected tab orange and the one left behind back to sub_title.
        // A reselect keeps the tab orange.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabView = (TextView)tab.getCustomView();
                tabView.setTextColor(getResources().getColor(R.color.orange));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = (TextView)tab.getCustomView();
                tabView.setTextColor(getResources().getColor(R.color.sub_title));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView tabView = (TextView)tab.getCustomView();
                tabView.setTextColor(getResources().getColor(R.color.orange));
            }
        });

        // Called after the listener is registered, so opening on page 2 fires onTabUnselected for
        // tab 0 and onTabSelected for tab 2, which fixes the colors.
        viewPager.setCurrentItem(selectedTab);
    }

    private void showFilterPanel(){
        filterPanel.setVisibility(View.VISIBLE);
    }

    private void hideFilterPanel(){
        filterPanel.setVisibility(View.GONE);
    }

    private void clearSelection(){
        // Only clears the local ticks and redraws the grid. Nothing is sent until confirm is
        // pressed.
        this.selectedCodes.clear();
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the codes in tap order. For example, [2, 5, 7] gives "2,5,7". An empty list sends null
     * instead of an empty string. The panel closes in both cases.
     */
    private void submitFilter(){
        if(selectedCodes != null && selectedCodes.size() > 0){
            StringBuilder stringBuilder = new StringBuilder();
            for(int index = 0; index < selectedCodes.size(); index++){
                // The last code gets no trailing comma, so [4] gives "4".
                if(index == selectedCodes.size() -1 ){
                    stringBuilder.append(selectedCodes.get(index));
                }else{
                    stringBuilder.append(selectedCodes.get(index));
                    stringBuilder.append(",");
                }
            }
            Skeleton.component().dsNavigator().updateSingleOrder(new UpdateSingleOrders(stringBuilder.toString()));
            hideFilterPanel();
        }else{
            Skeleton.component().dsNavigator().updateSingleOrder(new UpdateSingleOrders(null));
            hideFilterPanel();
        }

    }

    private void registerPageListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedTab in step with swipes and tab taps.
                selectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadSingleItemCounts(){
        // doTask fetches the type list through DsModel. On success the list fills the filter grid.
        // On failure, a toast shows the exception along with the common error message.
        new ProgressDialogTask<Void,Void,List<SingleOrderType>>(getSupportFragmentManager(),null){
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(SingleOrderActivity.this,e,getResources().getString(
                        R.string.common__error_toast));
            }

            @Override
            public List<SingleOrderType> doTask(Void... voids) throws Exception {
                return DsModel.model().getSingleItemCount();
            }

            @Override
            public void onSuccess(List<SingleOrderType> singleOrderTypes) {
                super.onSuccess(singleOrderTypes);
                filterAdapter.setData(singleOrderTypes);
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onClick(View v) {
        // Routes the four clickable views by id. Tapping the panel's background (rlFilter) closes
        // it without sending the selection.
        int id = v.getId();
        if (id == R.id.tvOption) {
            showFilterPanel();
        } else if (id == R.id.tvConfirm) {
            submitFilter();
        } else if (id == R.id.tvReset) {
            clearSelection();
        } else if (id == R.id.rlFilter) {
            hideFilterPanel();
        }
    }

    /**
     * Serves a fixed list of fragments with matching titles. Both lists are indexed by the same
     * position, so they must be the same length, and the page count comes from fragments.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments;
        public ArrayList<String> titles;

        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,
                               ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() { return fragments.size(); }

        @Override
        public CharSequence getPageTitle(int position) { return titles.get(position); }
    }

    /**
     * Shows the loaded order types as toggleable cells. It reads and writes the outer activity's
     * selectedCodes directly, so ticks survive reloads and reset clears them all.
     */
    public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MainHolder>{
        public List<SingleOrderType> items;

        @NonNull
        @Override
        public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MainHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.ds_item_single_order_filter, parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull MainHolder holder, int position) {
            SingleOrderType item = items.get(position);
            // Selection is worked out from selectedCodes on every bind, so a recycled holder never
            // carries over another row's state.
            holder.container.setSelected(selectedCodes.contains(item.code));
            holder.nameView.setText(item.calName);
            holder.checkIcon.setVisibility(selectedCodes.contains(item.code) ?
                    View.VISIBLE : View.GONE);
            // The listener captures the position and item from this bind. notifyItemChanged below
            // rebinds the row, which refreshes both.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectedCodes.contains(item.code)){
                        holder.container.setSelected(false);
                        holder.checkIcon.setVisibility(View.GONE);
                        // Removes by value through Integer.valueOf. Calling remove with a plain
                        // int would remove by index instead.
                        selectedCodes.remove(Integer.valueOf(item.code));
                    }else{
                        holder.container.setSelected(true);
                        holder.checkIcon.setVisibility(View.VISIBLE);
                        selectedCodes.add(Integer.valueOf(item.code));
                    }
                    // Rebinds the row so its look matches selectedCodes even when the direct view
                    // changes above are overwritten.
                    notifyItemChanged(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before the load finishes, items is null and the grid shows no rows.
            return items == null ? 0 :items.size();
        }

        /**
         * Replaces the list and redraws every cell. Ticks are kept because they are stored as
         * codes, not positions.
         */
        public void setData(List<SingleOrderType> items){
            this.items = items;
            this.notifyDataSetChanged();
        }

        /**
         * Holds the row container that shows the selected state, the type name, and the check
         * icon.
         */
        public class MainHolder extends RecyclerView.ViewHolder{
            private RelativeLayout container;
            private TextView nameView;
            private ImageView checkIcon;

            public MainHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.rlCharge);
                nameView = itemView.findViewById(R.id.tvName);
                checkIcon = itemView.findViewById(R.id.ivSelected);
            }
        }
    }
}
