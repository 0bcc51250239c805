/*
 * Shows one expert's profile page: header details, three rating bars, up to three comments, and at
 * most two tabs of service types, with a bottom bar that starts an order. onCreate reads the
 * expert id and an optional preselected service from the Intent, then loadGreatInfoWithTabs binds
 * the header and chains loadServiceTypes, which builds two mirrored TabLayouts and sets the pager
 * adapter; every pager page not of type 2 inflates a service list and fills it through
 * loadServices and ServiceListAdapter.bindServices. Scores and comments load in parallel with that
 * chain. The tab listeners, list-row clicks and setServiceState all write serviceTypeId,
 * selectedServiceIndex, selectedServiceId and serviceName, which onClick and createOrder later
 * read to build the order.
 */
package com.dalberex.ssds.ui.ds.ui.great;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.Texts;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.GreatComment;
import com.dalberex.ssds.skeleton.model.GreatCommentPage;
import com.dalberex.ssds.skeleton.model.GreatService;
import com.dalberex.ssds.skeleton.model.GreatServiceType;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.UpdateGreatListEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.home.QuickAskTypeActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;
import com.dalberex.ssds.ui.ds.util.QRCodeUtil;
import com.dalberex.ssds.ui.ds.view.NoScrollMeasurePager;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 大神个人介绍页
 */
public class GreatIntroduceActivity extends MainBaseActivity implements View.OnClickListener  {
    private RelativeLayout rlTopBar;

    private ImageView ivTopBack;//头部返回键
    private TextView tvTopName;//顶部布局显示的名字

    private RelativeLayout rlTop;
    private ImageView ivBack;//返回键
    private ImageView ivAttentive;//关注(收藏)
    private ImageView ivShare;//分享
    private ImageView ivAttentiveLow;//关注(收藏)
    private ImageView ivShareLow;//分享
    private boolean serviceTypeExtra;//是否具有第二个类型服务


    private Account account;
    private boolean loggedIn;//登录
    private boolean collected;//收藏
    private boolean spread;//收起与展开

    private CircleImageView avatarImage;
    private ImageView avatarEnlargeImage;
    private TextView greatNameText;
    private TextView accountantText;
    private TextView commentScoreText;
    private TextView answerCountText;
    private TextView presentCountText;
    private TextView fansCountText;
    private TextView strengthsText;
    private TextView introText;
    private TextView experienceText;
    private LinearLayout greatDetailLayout;
    private TextView spreadOrFoldText;
    private RelativeLayout spreadOrFoldLayout;
    private ImageView spreadOrFoldIcon;
    private TextView commentCountText;
    private LinearLayout allCommentLayout;
    private LinearLayout commentLayout;
    private TextView allCommentText;
    private ImageView allCommentIcon;
    private LinearLayout gifLayout;
    private TextView allPriceText;
    private TextView replyTimeText;
    private TextView buyServiceText;
    private ImageView buyServiceIcon;
    private RelativeLayout replyDescLayout;

    /**
     * Null until loadGreatInfoWithTabs or loadGreatInfo succeeds; onClick ignores every action
     * except back while it is null, so no order, share or attention call can run before the header
     * data exists.
     */
    private Great great;
    private LinearLayout tabContainer;
    private TabLayout typeTabBar;
    private TabLayout floatTypeTabBar;
    private NoScrollMeasurePager testPager;
    /**
     * Holds at most two entries, because loadServiceTypes caps the tab count at two; the pager
     * count and the tab positions index into this same list.
     */
    private ArrayList<GreatServiceType> serviceTypes = new ArrayList<>();
    /**
     * Set to this in onCreate before any view or task is created, because the adapters, listeners
     * and background task callbacks all use it as their Context.
     */
    private GreatIntroduceActivity activity;
    private ScrollView scrollView;

    /**
     * Starts from the fetched fansNumber and is then adjusted locally by one on each successful
     * attention toggle rather than re-fetched.
     */
    private int attentionCount;

    private ServiceListAdapter serviceListAdapter;
    private ServicePagerAdapter servicePagerAdapter;

    /**
     * Zero when the Intent carried no id; refreshLoginAccount then skips reading the login state,
     * and every load call passes this value to the model.
     */
    private long greatAccountId;
    /**
     * Stays 0 until refreshLoginAccount finds a logged-in account; it is sent with the base-info
     * request and both attention requests.
     */
    private long loginUserId;
    /**
     * Reassigned each time a non-type-2 pager page is instantiated and again when that page's
     * services arrive, so it points at the list being built or bound.
     */
    private ListView serviceListView;
    private ImageView showOrHideIcon;
    private TextView showOrHideText;
    /**
     * Flipped by the show-more row; true means the list was last drawn at the height of all rows,
     * false means it is capped at three.
     */
    private boolean serviceExpanded;

    /**
     * Scroll position at which the tab container sits right under the top bar; recomputed on every
     * scroll and used to pin the page to the tabs.
     */
    private int scrollOffset;
    /**
     * Last vertical scroll position seen by the scroll listener; the tab listeners compare it with
     * the tab position to decide whether to re-pin.
     */
    private float scrollY;
    /**
     * Starts at 3 and is overwritten by setServiceState from the selected tab's maxTypeId; onClick
     * and createOrder branch on it.
     */
    private long serviceTypeId = 3;
    /**
     * Read from the Intent and copied into the order as its channel; null when the caller did not
     * supply it.
     */
    private String orderSource;
    private String orderIdSource;
    /**
     * -1 means no row chosen; bindServices sets it to 0 once a non-empty list arrives and row
     * clicks set it to the clicked position.
     */
    private int selectedServiceIndex = -1;
    /**
     * Stays -1 until a service row is chosen; with type 3 the buy button refuses to continue while
     * it is still -1.
     */
    private long selectedServiceId = -1L;
    /**
     * Name of the chosen service row; createOrder appends it to the order title for type 3.
     */
    private String serviceName;
    private long serviceId; // 启动时传入的服务id
    /**
     * Set when the preselected service is found in the loaded list, then cleared by bindServices
     * once it has scrolled the page down to the tabs.
     */
    private boolean pendingScrollToService = false;
    /**
     * Zero means the share button has never been pressed on this page; otherwise the time in
     * milliseconds of the last share that actually ran.
     */
    private long lastShareTime = 0;
    /**
     * How many comment rows loadComments inflates: three when more than three came back, otherwise
     * all of them.
     */
    private int commentShowCount;
    private StarBar serviceStarBar;
    private StarBar replyStarBar;
    private StarBar professionalStarBar;
    /**
     * Title of the service type on the selected tab; createOrder uses it as the order title,
     * suffixed with the service name for type 3.
     */
    private String currentServiceTitle;
    private TextView serviceScoreText;
    private TextView replyScoreText;
    private TextView professionalScoreText;

    /**
     * Treats any positive isGreat as an expert; a null account, as when not logged in, counts as
     * not an expert.
     */
    private boolean isGreatUser() {
        return account != null && account.isGreat > 0;
    }

    /**
     * Builds one page per entry in serviceTypes; pages are created on demand by the pager, and
     * each non-type-2 page starts its own service load.
     */
    public class ServicePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages so the pager shows nothing instead of throwing.
            return serviceTypes == null ? 0 : serviceTypes.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            GreatServiceType serviceType = serviceTypes.get(position);
            View view;
            // Type 2 gets a single fixed-price layout with an optional coupon; every other type
            // gets the layout with a selectable list of services.
            if (serviceType.maxTypeId == 2) {
                view = LayoutInflater.from(activity).inflate(R.layout.ds_view_three_question_intro, container, false);
                TextView tvTitle = view.findViewById(R.id.tvServicesTitle);
                TextView tvCouponDesc = view.findViewById(R.id.tvCouponDesc);
                TextView tvCoupon = view.findViewById(R.id.tvCoupon);
                TextView tvMoney = view.findViewById(R.id.tvMoney);
                TextView tvMarketMoney = view.findViewById(R.id.tvMarketMoney);

                // With a marketing price the marketing price becomes the main figure and the
                // normal price is shown struck through: price 99 and marketingPrice 59 show "￥59"
                // next to a crossed-out "￥99"; otherwise only "￥99" appears.
                if (serviceType.marketingPrice > 0) {
                    tvMoney.setVisibility(View.VISIBLE);
                    tvMarketMoney.setText("￥" + serviceType.marketingPrice);
                    tvMoney.setText("￥" + serviceType.price);
                    tvMoney.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
                } else {
                    tvMoney.setVisibility(View.GONE);
                    tvMarketMoney.setText("￥" + serviceType.price);
                }

                // An empty or null coupon hides both the coupon text and its caption, so a page
                // never shows the caption alone.
                if (TextUtils.isEmpty(serviceType.coupon)) {
                    tvCoupon.setVisibility(View.GONE);
                    tvCouponDesc.setVisibility(View.GONE);
                } else {
                    tvCoupon.setVisibility(View.VISIBLE);
                    tvCouponDesc.setVisibility(View.VISIBLE);
                    tvCoupon.setText(serviceType.coupon);
                }

                testPager.setObjectForPosition(view, position);
                TextView tvDesc = view.findViewById(R.id.tvThreeQuesDesc);
                tvDesc.setText(serviceType.serviceSummary);
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.ds_view_senior_services_intro, container, false);
                TextView tvDesc = view.findViewById(R.id.tvSeniorQuesDesc);
                tvDesc.setText(serviceType.serviceSummary);

                RelativeLayout rlShowOrHide = view.findViewById(R.id.rlShowOrHide);
                testPager.setObjectForPosition(view, position);
                // The list, toggle text and toggle icon are stored in fields so that bindServices
                // and the fold and spread helpers can reach them after the asynchronous load
                // finishes.
                serviceListView = view.findViewById(R.id.lvSeniorServices);
                ListView listView = serviceListView;
                TextView toggleText = view.findViewById(R.id.tvShowOrHide);
                ImageView toggleIcon = view.findViewById(R.id.ivShowOrHide);
                showOrHideText = toggleText;
                showOrHideIcon = toggleIcon;
                rlShowOrHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips serviceExpanded first and then acts on the new value:
                        // true stretches the list to every row and labels the toggle as fold,
                        // false caps it at three rows and labels it show more.
                        serviceExpanded = !serviceExpanded;
                        if (serviceExpanded) {
                            foldServiceList(listView, toggleIcon, toggleText);
                        } else {
                            // 收起时，需要滑动页面，恢复ListView本身高度
                            scrollView.scrollTo(0, scrollOffset);
                            spreadServiceList(listView, toggleIcon, toggleText);
                        }
                    }
                });
                // The same adapter instance is shared by every list page, so its services and
                // selection are common to all of them.
                serviceListView.setAdapter(serviceListAdapter);
                // Called on every instantiation, so recreating this page fetches the service list
                // again and rebinds it.
                loadServices(rlShowOrHide);
            }
            // Views inflated here with attachToRoot false normally have no parent; if one exists,
            // all of its children are removed so that addView does not throw for a view that
            // already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }
    }

    public class ServiceListAdapter extends BaseAdapter {
        /**
         * Public because the float tab listener reads the selected service's price from it; null
         * until bindServices has run.
         */
        public ArrayList<GreatService> services;

        /**
         * Reorders the loaded list so the preselected service comes first, picks a default row for
         * type 3, sizes the list and scrolls to the tabs when a preselected service was found. A
         * null list returns at once and leaves the previous data in place.
         */
        public void bindServices(ListView listView, ArrayList<GreatService> services) {
            if (services == null) {
                return;
            }

            GreatService willSelected = null;

            if (services.size() > 0) {
                // Any non-empty list selects the first row, which after the move below is the
                // preselected service when it was found.
                selectedServiceIndex = 0;

                // 将传入的服务移到列表首位
                for (int i = 0; i < services.size(); i++) {
                    GreatService service = services.get(i);
                    if (service.serviceId == serviceId) {
                        willSelected = service;
                        pendingScrollToService = true;
                        services.remove(i);
                        break;
                    }
                }
            }

            // Example: services with ids 10, 20, 30 and serviceId 20 become 20, 10, 30, and
            // pendingScrollToService is set; when no id matches, the order is unchanged.
            if (willSelected != null) {
                services.add(0, willSelected);
            }

            // Only without the extra-type flag does binding also copy the first row into
            // serviceId, selectedServiceId, serviceName and the price text, so the buy button can
            // proceed without a row click.
            if (serviceTypeId == 3 && !serviceTypeExtra && selectedServiceIndex > -1) {
                willSelected = services.get(selectedServiceIndex);
                serviceId = willSelected.serviceId;
                selectedServiceId = serviceId;
                serviceName = willSelected.serviceName;
                allPriceText.setText("￥" + willSelected.servicePrice);

                // Only the refused state is applied here; an accepting service leaves the button
                // as setServiceState last set it.
                if (!willSelected.acceptOrder) {
                    buyServiceText.setEnabled(false);
                    buyServiceText.setClickable(false);
                    buyServiceText.setText(getResources().getString(R.string.great_order_full));
                    buyServiceText.setBackgroundResource(R.color.normal_text);
                    buyServiceIcon.setBackgroundResource(R.drawable.ic_shape_three_gary);
                }
            }

            this.services = services;

            // An index beyond the third row draws the list at full height so the selection is
            // visible; otherwise the list is capped at three rows.
            if (selectedServiceIndex > 2) {
                foldServiceList(listView, showOrHideIcon, showOrHideText);
            } else {
                spreadServiceList(listView, showOrHideIcon, showOrHideText);
            }
            notifyDataSetChanged();

            // The flag is cleared before scrolling so the jump to the tabs happens only once per
            // bind.
            if (pendingScrollToService) {
                pendingScrollToService = false;
                if (selectedServiceIndex >= 0) {
                    if (scrollOffset <= 0) {
                        // If the scroll listener has not run yet, scrollOffset is still 0 and is
                        // computed here the same way the listener would.
                        scrollOffset = tabContainer.getTop() - rlTopBar.getHeight();
                    }
                    scrollView.scrollTo(0, scrollOffset);
                }
            }
        }

        @Override
        public int getCount() {
            return services == null ? 0 : services.size();
        }

        @Override
        public Object getItem(int position) {
            return services.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions; nothing in this class relies on stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the holder stored in the row's tag so reused rows skip the view lookups.
            ServiceItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.ds_item_senior_services_intro, null, false);
                holder = new ServiceItemHolder(convertView);
                convertView.setTag(holder);

                // Clicking a row makes it the selected service, copies its id, name and price to
                // the footer and enables or disables buy according to acceptOrder; the listener is
                // attached only when the row view is first inflated, so it asks the list which
                // position the row shows now.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = ((ListView) parent).getPositionForView(v);
                        selectedServiceIndex = position;
                        if (services != null && services.size() > 0) {
                            GreatService service = (GreatService) getItem(position);
                            serviceId = service.serviceId;
                            selectedServiceId = service.serviceId;
                            serviceName = service.serviceName;
                            allPriceText.setText("￥" + service.servicePrice);

                            boolean accept = service.acceptOrder;
                            buyServiceText.setEnabled(accept);
                            buyServiceText.setClickable(accept);
                            buyServiceText.setText(getResources().getString(accept ? R.string.by_his_service : R.string.great_order_full));
                            buyServiceText.setBackgroundResource(accept ? R.color.orange : R.color.normal_text);
                            buyServiceIcon.setBackgroundResource(accept ? R.drawable.ic_shape_three : R.drawable.ic_shape_three_gary);

                            // Redraws all rows so the highlight moves from the old selection to
                            // the new one.
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                holder = (ServiceItemHolder) convertView.getTag();
            }

            // Highlight and check icon follow selectedServiceIndex, which is why every selection
            // change ends with notifyDataSetChanged.
            holder.itemLayout.setBackgroundResource(selectedServiceIndex == position ? R.drawable.common_shape_bg_radius_5 : R.drawable.common_shape_white_radius_5);
            holder.selectedIcon.setSelected(selectedServiceIndex == position);
            if (services != null && services.size() > 0) {
                GreatService service = (GreatService) getItem(position);
                holder.titleText.setText(service.serviceName);
                holder.descText.setText(service.descript);

                // Same price rule as the type-2 page: a positive marketing price becomes the main
                // figure and servicePrice is struck through.
                if (service.marketingPrice > 0) {
                    holder.priceText.setVisibility(View.VISIBLE);
                    holder.marketPriceText.setText("￥" + service.marketingPrice);
                    holder.priceText.setText("￥" + service.servicePrice);
                    holder.priceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
                } else {
                    holder.priceText.setVisibility(View.GONE);
                    holder.marketPriceText.setText("￥" + service.servicePrice);
                }

                if (TextUtils.isEmpty(service.coupon)) {
                    holder.couponText.setVisibility(View.GONE);
                    holder.couponDescText.setVisibility(View.GONE);
                } else {
                    holder.couponText.setVisibility(View.VISIBLE);
                    holder.couponDescText.setVisibility(View.VISIBLE);
                    holder.couponText.setText(service.coupon);
                }
            }
            return convertView;
        }

        /**
         * Caches the row's child views once, at inflation time, for reuse through the view tag.
         */
        public class ServiceItemHolder extends ViewFinder {
            private final RelativeLayout itemLayout;
            private final TextView titleText;
            private final TextView priceText;
            private final TextView marketPriceText;
            private final TextView couponText;
            private final TextView couponDescText;
            private final TextView descText;
            private final ImageView selectedIcon;

            public ServiceItemHolder(View convertView) {
                super(convertView);
                itemLayout = convertView.findViewById(R.id.rlItem);

                titleText = convertView.findViewById(R.id.tvServicesTitle);
                priceText = convertView.findViewById(R.id.tvMoney);
                marketPriceText = convertView.findViewById(R.id.tvMarketMoney);
                couponText = convertView.findViewById(R.id.tvCoupon);
                couponDescText = convertView.findViewById(R.id.tvCouponDesc);
                descText = convertView.findViewById(R.id.tvServicesDesc);
                selectedIcon = convertView.findViewById(R.id.ivSelected);
            }
        }
    }

    /**
     * Must run before loadServiceTypes sets the pager adapter and before pages call into
     * serviceListAdapter.
     */
    private void initAdapters() {
        serviceListAdapter = new ServiceListAdapter();
        servicePagerAdapter = new ServicePagerAdapter();
    }

    private void initEvent() {
        // All header, footer and toggle clicks route to onClick, which dispatches on the view id.
        ivBack.setOnClickListener(this);
        ivTopBack.setOnClickListener(this);
        ivAttentive.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivAttentiveLow.setOnClickListener(this);
        ivShareLow.setOnClickListener(this);
        spreadOrFoldLayout.setOnClickListener(this);
        gifLayout.setOnClickListener(this);
        buyServiceText.setOnClickListener(this);
        replyDescLayout.setOnClickListener(this);

        // Scroll distance in pixels below which the top bar stays hidden.
        float tabLayoutAlphaTriggerHeight = AndroidUtils.dp2px(activity, 48.0f);
        AndroidUtils.dp2px(activity, 130);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Example: tab container top 900 px and top bar height 150 px give an offset of
                // 750; at scrollY 800 the floating tab bar is shown.
                scrollOffset = tabContainer.getTop() - rlTopBar.getHeight();
                scrollY = scrollView.getScrollY();
                // Alpha rises linearly from the trigger height to 260 px of scroll: with a trigger
                // of 144 px, scrollY 202 gives (202 − 144) / (260 − 144) = 0.5; below the trigger
                // the bar is hidden by the next line anyway.
                rlTopBar.setAlpha((scrollY - tabLayoutAlphaTriggerHeight) / (260.0f - tabLayoutAlphaTriggerHeight));
                rlTopBar.setVisibility(scrollY > tabLayoutAlphaTriggerHeight ? View.VISIBLE : View.GONE);
                // The floating tab bar appears only once the scroll passes the in-page tab
                // container, so exactly one of the two bars is in view.
                floatTypeTabBar.setVisibility(scrollY > scrollOffset ? View.VISIBLE : View.GONE);
            }
        });

        // All tab-switch logic lives on the floating bar; the in-page bar only forwards its
        // selections here.
        floatTypeTabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Lets the pager adapt its height to the newly selected page before switching to
                // it.
                testPager.resetHeight(tab.getPosition());

                // Re-pins to scrollOffset + 1 when already past the tabs, because the floating bar
                // is shown only for scrollY strictly greater than scrollOffset.
                if (scrollY > tabContainer.getTop() - rlTopBar.getHeight()) {
                    scrollView.scrollTo(0, scrollOffset + 1);
                }

                int position = tab.getPosition();
                // Skipped while serviceTypes is still empty, which happens when the first tab is
                // added during loadServiceTypes before its type is put in the list.
                if (serviceTypes != null && serviceTypes.size() > 0) {
                    testPager.setCurrentItem(position);
                    GreatServiceType serviceType = serviceTypes.get(position);
                    currentServiceTitle = serviceType.serviceTitle;
                    // Updates serviceTypeId and the buy button from the tab's type before the
                    // price is chosen below.
                    setServiceState(serviceType);

                    // Types other than 3 show the type price; type 3 shows the chosen service's
                    // price, or ￥0.0 while no row is selected.
                    if (serviceType.maxTypeId != 3) {
                        allPriceText.setText("￥" + serviceType.price);
                    } else {
                        if (selectedServiceIndex == -1) {
                            allPriceText.setText("￥0.0");
                        } else {
                            allPriceText.setText("￥" + serviceListAdapter.services.get(selectedServiceIndex).servicePrice);
                        }
                    }
                }

                // Mirrors the selection onto the in-page bar; its listener selects the floating
                // tab again, which is already selected, so only the reselect callback fires and
                // the loop stops.
                TabLayout.Tab tabAtLower = typeTabBar.getTabAt(position);
                if (tabAtLower != null) {
                    tabAtLower.select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab only re-pins the page under the tabs.
                if (scrollY > tabContainer.getTop() - rlTopBar.getHeight()) {
                    scrollView.scrollTo(0, scrollOffset + 1);
                }
            }
        });

        typeTabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Forwards the selection so the floating bar's listener does the page, state and
                // price work for both bars.
                TabLayout.Tab floatTab = floatTypeTabBar.getTabAt(tab.getPosition());
                if (floatTab != null) {
                    floatTab.select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Looks up every header, tab, scroll and footer view; must run before initEvent and the
     * loaders, which use these fields without null checks.
     */
    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        ivAttentive = findViewById(R.id.ivAttentive);

        ivShare = findViewById(R.id.ivShare);

        ivAttentiveLow = findViewById(R.id.ivAttentiveLow);

        ivShareLow = findViewById(R.id.ivShareLow);

        ivTopBack = findViewById(R.id.ivTopBack);
        rlTopBar = findViewById(R.id.rlTopBar);
        rlTop = findViewById(R.id.rlTop);
        tvTopName = findViewById(R.id.tvTopName);

        tabContainer = findViewById(R.id.llTabLayout);

        typeTabBar = findViewById(R.id.tbTypeBar);

        floatTypeTabBar = findViewById(R.id.tbFloatTypeBar);

        scrollView = findViewById(R.id.scrollView);

        avatarEnlargeImage = findViewById(R.id.ivAvatarEnlarge);
        avatarImage = (CircleImageView) findViewById(R.id.ivAvatar);

        greatNameText = findViewById(R.id.tvGreatName);

        accountantText = findViewById(R.id.tvAccountant);

        commentScoreText = findViewById(R.id.tvCommentScore);

        answerCountText = findViewById(R.id.tvCountAnswer);

        presentCountText = findViewById(R.id.tvCountPresent);

        fansCountText = findViewById(R.id.tvCountFans);

        strengthsText = findViewById(R.id.tvStrengths);
        testPager = findViewById(R.id.vpTestPager);
        testPager.setScrollble(false);

        introText = findViewById(R.id.tvGreatIntro);

        experienceText = findViewById(R.id.tvGreatExperience);

        greatDetailLayout = findViewById(R.id.llGreatDetail);

        spreadOrFoldText = findViewById(R.id.tvSpreadOrFold);

        spreadOrFoldIcon = findViewById(R.id.ivSpreadOrFold);

        spreadOrFoldLayout = findViewById(R.id.rlSpreadOrFold);

        commentCountText = findViewById(R.id.tvCommentCount);

        commentLayout = findViewById(R.id.llComment);

        allCommentLayout = findViewById(R.id.llAllComment);

        allCommentText = findViewById(R.id.tvAllComment);

        allCommentIcon = findViewById(R.id.ivAllComment);

        gifLayout = findViewById(R.id.llGif);

        allPriceText = findViewById(R.id.tvAllPrice);

        replyTimeText = findViewById(R.id.tvReplyTime);

        buyServiceText = findViewById(R.id.tvBuyService);

        buyServiceIcon = findViewById(R.id.ivBuyService);

        replyDescLayout = findViewById(R.id.rlReplyDesc);

        setImmerseLayout(rlTopBar);
        setImmerseLayout(rlTop);
    }

    /**
     * Hands the rendered card to the share facade of the shared component.
     */
    private void shareBitmap(Bitmap galleryBitmap) {
        // 把生成的图片分享出去
        Skeleton.component().shareFacade().openShareImage(this, galleryBitmap, false, null);
    }

    /**
     * Builds a one-expert order from the current selection and opens the payment page. Type 3
     * orders the chosen service id, type 2 uses the type number itself as the product id, and
     * other types leave productId at its default.
     */
    private void createOrder() {
        int type = (int) serviceTypeId;
        String title = currentServiceTitle;

        Product product = new Product();
        product.productType = type;
        if (type == 3) {
            product.productId = selectedServiceId;
            // Example: title "A" and service name "B" give "A--B", passed as both title arguments.
            title = currentServiceTitle + "--" + serviceName;
        } else if (type == 2) {
            product.productId = type;
        }
        product.tagList = new ArrayList<>();

        ParamOrderConfirm orderConfirm = new ParamOrderConfirm();
        // Always a single-element array holding this expert's user id.
        orderConfirm.greatIds = new Long[1];
        orderConfirm.greatIds[0] = great.userId;
        orderConfirm.product = product;
        orderConfirm.channel = orderSource;

        startActivity(OrderPaymentActivity.actionView(activity, orderConfirm, type, title, title));
    }

    /**
     * Requires a login, opening the login page with request 101 when there is none, and registers
     * the account with IM in the background before the first order; createOrder runs only after a
     * true result.
     */
    private void startPlaceOrder() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivityForResult(LoginActivity.actionView(this), 101);
        } else {
            // Once registration succeeds the flag is set on the cached account, so later orders
            // skip the background step.
            if (!account.syncIm) {
                new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toasts.show(activity, e, getResources().getString(R.string.common__error_toast));
                    }

                    @Override
                    public Boolean doTask(Void... params) throws Exception {
                        return DsModel.model().registerIm();
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        super.onSuccess(success);
                        // A false result ends silently with no order and no message; only an
                        // exception shows the error toast.
                        if (success) {
                            account.syncIm = true;
                            createOrder();
                        }
                    }
                }.executeOnDefaultThreadPool();
            } else {
                createOrder();
            }
        }
    }

    /**
     * The three star bars are set non-clickable and only display the values written by
     * loadGreatScore.
     */
    private void initScoreViews() {
        serviceStarBar = findViewById(R.id.sbService);
        serviceStarBar.setClickAble(false);

        replyStarBar = findViewById(R.id.sbReply);
        replyStarBar.setClickAble(false);

        professionalStarBar = findViewById(R.id.sbProfessional);
        professionalStarBar.setClickAble(false);

        serviceScoreText = findViewById(R.id.tvServiceScore);
        replyScoreText = findViewById(R.id.tvReplyScore);
        professionalScoreText = findViewById(R.id.tvProfessionalScore);
    }

    /**
     * Derives the buy button from the type's status, open flag and daily limit and records the
     * type in serviceTypeId. A non-zero status or a closed type always disables the button; a null
     * type changes nothing.
     */
    private void setServiceState(GreatServiceType serviceType) {
        if (serviceType == null) {
            return;
        }
        serviceTypeId = serviceType.maxTypeId;
        int status = serviceType.status;
        boolean isOpen = serviceType.acceptOrder;
        int max = serviceType.acceptLimitNumber;
        int todayAcceptNum = serviceType.todayAcceptOrderNumber;
        int accumulateReset = serviceType.accumulateResetNumber;

        boolean enable = false;
        String buttonText = "";
        int buttonColor = R.color.normal_text;
        int drawableRes = R.drawable.ic_shape_three_gary;
        if (status != 0) {
            buttonText = getResources().getString(R.string.great_order_full);
        } else {
            if (!isOpen) {
                buttonText = getResources().getString(R.string.great_order_full);
            } else {
                // Example: limit 5 with reset allowance 2 accepts while today's count is below 7,
                // so 6 enables buy and 7 disables it; a limit of -1 always enables it.
                if (max == -1 || max + accumulateReset > todayAcceptNum) { //每日限单数大于当日已接单时（不限制=-1）
                    enable = true;
                    buttonColor = R.color.orange;
                    drawableRes = R.drawable.ic_shape_three;
                    buttonText = getResources().getString(R.string.by_his_service);
                } else {
                    buttonText = getResources().getString(R.string.great_order_full);
                }
            }
        }
        buyServiceText.setEnabled(enable);
        buyServiceText.setClickable(enable);
        buyServiceText.setText(buttonText);
        buyServiceText.setBackgroundResource(buttonColor);
        buyServiceIcon.setBackgroundResource(drawableRes);
    }

    /**
     * Despite its name this stretches the list to the height of every row and labels the toggle as
     * fold. Each row is built fresh through the adapter and measured at most the screen width.
     */
    private void foldServiceList(ListView listView, ImageView foldIcon, TextView foldText) {
        foldIcon.setImageResource(R.drawable.ic_introduce_fold);
        foldText.setText(getResources().getString(R.string.fold));
        int itemCount = serviceListAdapter.getCount();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(getWindowManager().getDefaultDisplay().getWidth(),
                View.MeasureSpec.AT_MOST);
        for (int i = 0; i < itemCount; i++) {
            View view = listView.getAdapter().getView(i, null, listView);
            // A height spec of 0 is UNSPECIFIED, so each row reports its natural height.
            view.measure(desiredWidth, 0);
            totalHeight += view.getMeasuredHeight();
        }
        // Example: four rows of 200 px and a 2 px divider give 800 + 2 × 5 = 810 px; the divider
        // term counts one more divider than rows.
        params.height = totalHeight + (listView.getDividerHeight() * (itemCount + 1));
    }

    /**
     * Caps the list to the height of its first three rows and labels the toggle as show more; on
     * API levels below 19 only the label and icon change.
     */
    private void spreadServiceList(ListView listView, ImageView spreadIcon, TextView spreadText) {
        spreadIcon.setImageResource(R.drawable.ic_introduce_spread);
        spreadText.setText(getResources().getString(R.string.show_more));

        // 只在API 19及以上把高度限制为前三项
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Example: five services measure three rows, so three rows of 200 px and a 2 px
            // divider give 600 + 2 × 4 = 608 px; with two services only two rows are measured.
            int displayItemCount = serviceListAdapter.getCount() < 3 ? serviceListAdapter.getCount() : 3;
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int totalHeight = 0;
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(getWindowManager().getDefaultDisplay().getWidth(),
                    View.MeasureSpec.AT_MOST);
            for (int i = 0; i < displayItemCount; i++) {
                View view = listView.getAdapter().getView(i, null, listView);
                view.measure(desiredWidth, 0);
                totalHeight += view.getMeasuredHeight();
            }
            params.height = totalHeight + (listView.getDividerHeight() * (displayItemCount + 1));
        }
    }

    /**
     * Fetches this expert's services in the background and hands them to the shared list adapter
     * on the UI thread; the show-more row is shown only for more than three services.
     */
    private void loadServices(RelativeLayout rlShowOrHide) {
        final ListView pageListView = serviceListView;
        final ImageView pageToggleIcon = showOrHideIcon;
        final TextView pageToggleText = showOrHideText;
        new ProgressDialogTask<Void, Void, List<GreatService>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<GreatService> doTask(Void... params) throws Exception {
                return DsModel.model().getFilterGreatServices(greatAccountId);
            }

            @Override
            public void onSuccess(List<GreatService> services) {
                super.onSuccess(services);

                if (great != null) {
                    if (services != null) {
                        // With three or fewer services every row already fits the capped height,
                        // so the toggle is hidden.
                        rlShowOrHide.setVisibility(services.size() > 3 ? View.VISIBLE : View.GONE);
                    }
                }
                // The cast requires the model to return an ArrayList; bindServices itself returns
                // early on null.
                serviceListView = pageListView;
                showOrHideIcon = pageToggleIcon;
                showOrHideText = pageToggleText;
                serviceListAdapter.bindServices(pageListView, (ArrayList<GreatService>) services);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Runs once from onCreate and appends comment rows to commentLayout without clearing it. The
     * count header is set only for a positive total, and the see-all link is wired only when more
     * than three comments came back.
     */
    private void loadComments() {
        new ProgressDialogTask<Void, Void, GreatCommentPage>(getSupportFragmentManager(), null) {
            @Override
            public GreatCommentPage doTask(Void... params) throws Exception {
                return DsModel.model().getGreatComment(greatAccountId);
            }

            @Override
            public void onSuccess(GreatCommentPage page) {
                Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_default);
                super.onSuccess(page);
                List<GreatComment> comments = page.datas;
                if (page.count > 0) {
                    commentCountText.setText("( " + page.count + " )");
                }
                // Example: five comments show three rows, the see-all text and icon, and a click
                // opens the full list with page.count; two comments show both rows and the waiting
                // text.
                if (comments.size() > 3) {
                    commentShowCount = 3;
                    allCommentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = AllGreatCommentsActivity.actionView(activity, great, page.count);
                            startActivity(intent);
                        }
                    });
                    allCommentText.setText(getResources().getString(R.string.see_all_comment));
                } else {
                    commentShowCount = comments.size();
                    allCommentText.setText(getResources().getString(R.string.waiting_for_comment));
                }
                allCommentIcon.setVisibility(comments.size() > 3 ? View.VISIBLE : View.GONE);

                for (int i = 0; i < commentShowCount; i++) {
                    View commentView = LayoutInflater.from(activity).inflate(R.layout.ds_item_comment_intro, null, false);

                    ImageView avatarImage = commentView.findViewById(R.id.ivAvatar);
                    TextView nameText = commentView.findViewById(R.id.tvUserName);
                    TextView timeText = commentView.findViewById(R.id.tvCommentTime);
                    TextView commentText = commentView.findViewById(R.id.tvCommentDesc);

                    if (comments.get(i) != null) {
                        Skeleton.component().appNavigator().loadUrlToImageView(avatarImage, activity, comments.get(i).imgPath, errorDrawable);
                        // Shows the commenter's phone through Texts.shieldingName rather than raw,
                        // with the time formatted to the second.
                        nameText.setText(Texts.shieldingName(comments.get(i).phone));
                        timeText.setText(DateTimeUtils.longToString(comments.get(i).createTime, "yyyy-MM-dd HH:mm:ss"));
                        commentText.setText(comments.get(i).commentContent);
                    }

                    // 服务评价标签
                    List<String> tags = comments.get(i).tagName;
                    FlowLayout tagLayout = commentView.findViewById(R.id.flCommentTag);
                    if (tags != null && tags.size() > 0) {
                        for (int j = 0; j < tags.size(); j++) {
                            View tagView = LayoutInflater.from(activity).inflate(R.layout.ds_item_comment_tag_intro, null, false);
                            TextView tagText = tagView.findViewById(R.id.tvCommentTag);
                            tagText.setText(tags.get(j));

                            tagLayout.addView(tagView);
                        }
                    }
                    commentLayout.addView(commentView);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Loads the expert's three averages; a null result leaves the star bars and score texts
     * untouched.
     */
    private void loadGreatScore() {
        new ProgressDialogTask<Void, Void, GreatComment>(getSupportFragmentManager(), null) {
            @Override
            public GreatComment doTask(Void... params) throws Exception {
                return DsModel.model().getTheMasterScore(greatAccountId);
            }

            @Override
            public void onSuccess(GreatComment greatScore) {
                super.onSuccess(greatScore);
                if (greatScore == null) {
                    return;
                }

                // The service bar shows serviceScore, the reply bar speedScore and the
                // professional bar attitudeScore, each also printed as plain text.
                serviceStarBar.setStarMark(greatScore.serviceScore);
                replyStarBar.setStarMark(greatScore.speedScore);
                professionalStarBar.setStarMark(greatScore.attitudeScore);
                serviceScoreText.setText(greatScore.serviceScore + "");
                replyScoreText.setText(greatScore.speedScore + "");
                professionalScoreText.setText(greatScore.attitudeScore + "");
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Builds identical custom tabs on both tab bars for at most two service types, refills
     * serviceTypes, resets the footer, sets the pager adapter and then picks the initial tab. Runs
     * only after the expert info has loaded.
     */
    private void loadServiceTypes() {
        new ProgressDialogTask<Void, Void, List<GreatServiceType>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<GreatServiceType> doTask(Void... params) throws Exception {
                return DsModel.model().getGreatServiceTypes(greatAccountId);
            }

            @Override
            public void onSuccess(List<GreatServiceType> types) {
                super.onSuccess(types);
                // With no types the buy button is disabled with a fixed message and no tabs or
                // pager pages are built.
                if (types == null || types.size() == 0) {
                    buyServiceText.setEnabled(false);
                    buyServiceText.setClickable(false);
                    buyServiceText.setText("暂未开通任何服务");
                    buyServiceText.setBackgroundResource(R.color.normal_text);
                    buyServiceIcon.setBackgroundResource(R.drawable.ic_shape_three_gary);
                } else {
                    typeTabBar.removeAllTabs();
                    floatTypeTabBar.removeAllTabs();
                    int size = types.size();

                    // Only the first two types returned are ever shown; any further ones are
                    // dropped.
                    if (size > 2) {
                        size = 2;
                    }
                    serviceTypes.clear();
                    for (int j = 0; j < size; j++) {
                        GreatServiceType serviceType = types.get(j);
                        // Both bars get their own inflated tab view with the same title; the hot
                        // marker appears only for type 3.
                        TabLayout.Tab tabUpper = typeTabBar.newTab();
                        View tabUpperView = View.inflate(activity, R.layout.ds_intro_tab, null);

                        TextView tvTitle = tabUpperView.findViewById(R.id.tvServiceTitle);
                        tvTitle.setText(serviceType.serviceTitle);
                        ImageView ivHot = tabUpperView.findViewById(R.id.ivHot);
                        ivHot.setVisibility(serviceType.maxTypeId == 3 ? View.VISIBLE : View.GONE);

                        tabUpper.setCustomView(tabUpperView);

                        TabLayout.Tab tabLower = floatTypeTabBar.newTab();
                        View tabLowerView = View.inflate(activity, R.layout.ds_intro_tab, null);

                        TextView floatTitle = tabLowerView.findViewById(R.id.tvServiceTitle);
                        floatTitle.setText(serviceType.serviceTitle);
                        ImageView floatHot = tabLowerView.findViewById(R.id.ivHot);
                        floatHot.setVisibility(serviceType.maxTypeId == 3 ? View.VISIBLE : View.GONE);

                        tabLower.setCustomView(tabLowerView);

                        // Each type is appended to serviceTypes only after its tabs exist, so the
                        // floating bar's listener that fires on the first addTab finds the list
                        // empty and skips its page update.
                        typeTabBar.addTab(tabUpper);
                        floatTypeTabBar.addTab(tabLower);

                        serviceTypes.add(serviceType);
                    }
                    // The footer starts at ￥0.0 and the first type's button state, matching the
                    // tab that the first addTab selected.
                    allPriceText.setText("￥0.0");
                    setServiceState(types.get(0));
                    // Setting the adapter here makes the pager instantiate its pages, which for
                    // list-type pages starts loadServices.
                    testPager.setAdapter(servicePagerAdapter);
                    currentServiceTitle = types.get(0).serviceTitle;

                    serviceListAdapter.notifyDataSetChanged();

                    // A preselected service keeps the first tab; without one, the extra-type flag
                    // moves to the second tab when two tabs exist.
                    if (serviceId != 0) {
                        TabLayout.Tab tabAtLower = typeTabBar.getTabAt(0);
                        if (tabAtLower != null) {
                            tabAtLower.select();
                        }
                    } else if (serviceTypeExtra) {
                        if (typeTabBar.getTabCount() >= 2) {
                            TabLayout.Tab tabAtLower = typeTabBar.getTabAt(1);
                            if (tabAtLower != null) {
                                tabAtLower.select();
                                setServiceState(types.get(1));
                            }
                        }
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Loads the header data and, only on a non-null result, chains loadServiceTypes so tabs are
     * built after great is set.
     */
    private void loadGreatInfoWithTabs() {
        new ProgressDialogTask<Void, Void, Great>(getSupportFragmentManager(), null) {
            @Override
            public Great doTask(Void... params) throws Exception {
                return DsModel.model().getGreatBaseInfo(greatAccountId, loginUserId);
            }

            @Override
            public void onSuccess(Great result) {
                super.onSuccess(result);
                if (result != null) {
                    great = result;
                    tvTopName.setText(great.name);
                    attentionCount = result.fansNumber;
                    bindGreatInfo();
                    loadServiceTypes();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Same header reload as loadGreatInfoWithTabs but without rebuilding tabs, so a return from
     * login refreshes the header and attention state only.
     */
    private void loadGreatInfo() {
        new ProgressDialogTask<Void, Void, Great>(getSupportFragmentManager(), null) {
            @Override
            public Great doTask(Void... params) throws Exception {
                return DsModel.model().getGreatBaseInfo(greatAccountId, loginUserId);
            }

            @Override
            public void onSuccess(Great result) {
                super.onSuccess(result);
                if (result != null) {
                    great = result;
                    tvTopName.setText(great.name);
                    attentionCount = result.fansNumber;
                    bindGreatInfo();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Renders the off-screen card view into a bitmap once the avatar is in place, then shares it.
     */
    private void shareViewAsImage(View shareView, ImageView avatarImage, Drawable avatarDrawable) {
        avatarImage.setImageDrawable(avatarDrawable);
        shareView.setDrawingCacheEnabled(true);
        // The card was never attached to a window, so it is measured unconstrained and laid out at
        // its natural size before its drawing cache can be read.
        shareView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
        // The cache is copied before caching is switched off, because turning it off discards the
        // cache bitmap.
        Bitmap shareBitmap = Bitmap.createBitmap(shareView.getDrawingCache());
        shareView.setDrawingCacheEnabled(false);
        shareBitmap(shareBitmap);
    }

    /**
     * 生成大神名片（含二维码和头像）并作为图片分享
     */
    private void shareVisitingCard() {
        // Sharing needs the cached account for the invite code in the QR link, so without a login
        // this only opens the login page and returns.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {  //当前为未登录状态
            startActivity(LoginActivity.actionView(this));
            return;
        }

        final View shareView = LayoutInflater.from(this).inflate(R.layout.ds_view_great_visiting_card, null);
        final ImageView ivAvatar = shareView.findViewById(R.id.ivGreatAvatar);
        TextView tvName = shareView.findViewById(R.id.tvGreatName);
        TextView tvScore = shareView.findViewById(R.id.tvGreatScore);
        TextView tvStrength = shareView.findViewById(R.id.tvGreatStrength);
        TextView tvSummary = shareView.findViewById(R.id.tvGreatSummary);
        ImageView ivQrCord = shareView.findViewById(R.id.ivQrCord);
        tvName.setText(great.name);
        tvScore.setText(great.score + "");
        tvStrength.setText(StringUtil.listToStringWithPoint(great.services));
        tvSummary.setText(great.summary);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_app_logo);
        // The QR code links to the expert's H5 page with the expert id, the invite code as both sc
        // and shareCode, and the current time, drawn 100 dp square with the app logo.
        ivQrCord.setImageBitmap(QRCodeUtil.createQRImage(Skeleton.component().appNavigator().getAppH5Url() + "/master_index?greatId=" + great.userId + "&sc=" + account.inviteCode
                + "&shareCode=" + account.inviteCode + "&shareTime=" + System.currentTimeMillis(), (int) AndroidUtils.dp2px(activity, 100f), (int) AndroidUtils.dp2px(activity, 100), logoBitmap, null));

        String avatarUrl = Skeleton.component().appNavigator().getCompleteImageUrl(great.imgPath);
        // Glide is not started for a finishing or destroyed activity, in which case nothing is
        // shared.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).load(avatarUrl).error(R.drawable.ic_default).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    shareViewAsImage(shareView, ivAvatar, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed avatar load still shares, using the error drawable in place of the
                    // photo.
                    shareViewAsImage(shareView, ivAvatar, errorDrawable);
                }
            });
        }
    }

    /**
     * Re-reads the cached account into account, loginUserId and loggedIn; with no expert id it
     * returns early and leaves loggedIn false.
     */
    private void refreshLoginAccount() {
        if (greatAccountId == 0) {
            return;
        }
        account = AccountCache.getInstance().getAccount();
        if (account != null) {
            this.loginUserId = account.userId;
        }
        this.loggedIn = account != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 comes from the login page opened by the buy, attention and order flows;
        // resultCode is not checked, so a cancelled login just reloads the same header.
        if (requestCode == 101) {
            refreshLoginAccount();
            loadGreatInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the page but does not return, so the null check on great below still runs
        // before the method ends.
        int id = v.getId();
        if (id == R.id.ivTopBack || id == R.id.ivBack) {
            finish();
        }

        if (great == null) {
            return;
        }

        if (id == R.id.ivAttentive || id == R.id.ivAttentiveLow) {
            if (loggedIn) {
                // The heart icons are switched right away, before the server responds; the fan
                // count changes only when toggleAttention succeeds.
                collected = !collected;
                toggleAttention(collected);
                ivAttentive.setImageDrawable(getResources().getDrawable(collected ? R.drawable.ic_introduce_collect_after : R.drawable.ic_introduce_collect_before)); //更改一开始关注的小爱心
                ivAttentiveLow.setImageDrawable(getResources().getDrawable(collected ? R.drawable.ic_introduce_collect_after : R.drawable.ic_introduce_collect_before_float));//更改tab栏距离下拉固定后的关注小爱心
            } else {
                startActivityForResult(Skeleton.component().dsNavigator().goToLogin(), 101);
            }
        } else if (id == R.id.ivShare || id == R.id.ivShareLow) { //分享名片操作，需判断是否登录

            //点击事件防抖功能
            if(lastShareTime == 0){
                // The first press records in settings that the user has shared and shares
                // immediately.
                SettingsManager.saveHadShare(true);
                shareVisitingCard();
                lastShareTime = new Date().getTime();
            }else {
                long currentTime = new Date().getTime();
                System.out.println(getResources().getString(R.string.twice_interval)+(currentTime  - lastShareTime) );
                // Example: presses at 1000 ms and 2500 ms differ by 1500, which is not over 2000,
                // so the second shows the do-not-touch toast and keeps lastShareTime at 1000; a
                // press at 3100 then differs by 2100 and shares.
                if (currentTime  - lastShareTime  >  2000) {
                    //两次点击的时间差大于2秒才触发分享
                    lastShareTime  =currentTime;
                    shareVisitingCard();
                }else {
                    Toaster.show(activity,getResources().getString(R.string.do_not_touch));
                }
            }
        } else if (id == R.id.rlSpreadOrFold) {
            // Expanding sets the detail block to WRAP_CONTENT; collapsing sets it back to its
            // minimum height, which is only read on API 16 and above.
            spread = !spread;
            if (spread) {
                greatDetailLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                spreadOrFoldText.setText(getResources().getString(R.string.fold));
                spreadOrFoldIcon.setImageResource(R.drawable.ic_introduce_fold);
            } else {
                ViewGroup.LayoutParams params = greatDetailLayout.getLayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    params.height = greatDetailLayout.getMinimumHeight();
                }
                spreadOrFoldText.setText(getResources().getString(R.string.show_more));
                spreadOrFoldIcon.setImageResource(R.drawable.ic_introduce_spread);
            }
        } else if (id == R.id.llGif) {
            // Only an isGreat value of exactly 1 blocks the gift page; a null account goes
            // straight on to it.
            if (account != null && account.isGreat == 1) { //大神提示不能给自己打赏
                Toaster.show(activity, getResources().getString(R.string.toast_sorry_gif));
            } else { //可以去去打赏
                startActivity(ThankGiftActivity.actionView(activity, great, true, 0));
            }
        } else if (id == R.id.tvBuyService) {
            if (loggedIn) {
                // Experts cannot buy services; the check uses any positive isGreat.
                if (isGreatUser()) {
                    Toaster.show(activity, getResources().getString(R.string.toast_sorry_ask));
                } else {
                    // Type 1 skips ordering and opens the quick-ask flow carrying this expert's
                    // user id.
                    if (serviceTypeId == 1) {
                        Intent entrance = QuickAskTypeActivity.actionView(activity);
                        entrance.putExtra(EXTRA_GREAT_ACCOUNT_ID, great.userId);
                        startActivity(entrance);
                    } else {
                        // Type 3 needs a chosen service row first; every other type goes straight
                        // into startPlaceOrder.
                        if (serviceTypeId == 3 && selectedServiceId == -1) {
                            Toaster.show(activity, getResources().getString(R.string.no_yet_select_service));
                        } else {
                            startPlaceOrder();
                        }
                    }
                }
            } else {
                startActivityForResult(Skeleton.component().dsNavigator().goToLogin(), 101);
            }
        }
    }

    /**
     * Adds or removes the attention in the background using the login and expert ids, then on
     * success posts a list-refresh event, adjusts the count by one and shows the server's message.
     */
    private void toggleAttention(final boolean collect) {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
                // The request did not go through, so the flag and icons return to the previous state.
                collected = !collect;
                ivAttentive.setImageDrawable(getResources().getDrawable(collected ? R.drawable.ic_introduce_collect_after : R.drawable.ic_introduce_collect_before));
                ivAttentiveLow.setImageDrawable(getResources().getDrawable(collected ? R.drawable.ic_introduce_collect_after : R.drawable.ic_introduce_collect_before_float));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                if (collect) {
                    return DsModel.model().addGreatAttention(loginUserId, greatAccountId);
                } else {
                    return DsModel.model().deleteGreatAttention(loginUserId, greatAccountId);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //通知大神列表刷新
                DsModel.model().postToUi(new UpdateGreatListEvent());
                // The count follows the requested direction, so it stays in step with the icons
                // already switched in onClick.
                if (collect) {
                    attentionCount += 1;
                } else {
                    attentionCount -= 1;
                }
                Toaster.show(activity, result);
                fansCountText.setText(attentionCount + "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Copies the loaded expert into the header views and both heart icons; does nothing while
     * great is null.
     */
    private void bindGreatInfo() {
        if (great == null) {
            return;
        }

        collected = great.isCollect == 1;
        ivAttentive.setImageDrawable(getResources().getDrawable(collected ? R.drawable.ic_introduce_collect_after : R.drawable.ic_introduce_collect_before));
        ivAttentiveLow.setImageDrawable(getResources().getDrawable(collected ? R.drawable.ic_introduce_collect_after : R.drawable.ic_introduce_collect_before_float));
        greatNameText.setText(great.name);
        accountantText.setText(great.accountNo);
        // Example: a score of 4.86 is shown as "4.9".
        commentScoreText.setText(String.format("%.1f", great.score) + "");

        answerCountText.setText(great.totalOrderNumber + "");
        presentCountText.setText(great.giftNumber + "");
        fansCountText.setText(great.fansNumber + "");
        StringBuilder strength = new StringBuilder();
        // Joins the expert's services with a spaced dot, so A, B, C become "A  •  B  •  C";
        // great.services must not be null.
        for (int i = 0, size = great.services.size(); i < size; i++) {
            strength.append(great.services.get(i));
            if (i < size - 1) {
                strength.append("  •  ");
            }
        }
        strengthsText.setText(strength);
        introText.setText(great.summary);
        experienceText.setText(great.experience);
        // Example: replyTag 90 gives hour 1 and the hour text; 45 gives hour 0 and "45" with the
        // minute text.
        final int hour = great.replyTag / 60;
        String reply = hour > 0 ? hour + getResources().getString(R.string.reply_hour) : great.replyTag + getResources().getString(R.string.reply_minute);
        // -1 also yields hour 0 by integer division, so it is caught afterwards and replaced by
        // the one-day text.
        if (great.replyTag == -1) {
            reply = getResources().getString(R.string.reply_one_day);
        }
        replyTimeText.setText(reply);

        // The same image path loads both the round avatar and the enlarged background image.
        Skeleton.component().appNavigator().loadUrlToImageView(avatarImage, this, great.imgPath);
        Skeleton.component().appNavigator().loadUrlToImageView(avatarEnlargeImage, this, great.imgPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because the views, adapters and tasks created below all use activity as
        // their Context.
        activity = this;
        setContentView(R.layout.ds_activity_great_introduce);
        // Missing extras give serviceId 0, expert id 0 and a false extra-type flag; a zero
        // serviceId means no service is moved to the top of the list.
        serviceId = getIntent().getLongExtra(EXTRA_SERVICE_ID, 0);
        greatAccountId = getIntent().getLongExtra(EXTRA_GREAT_ACCOUNT_ID, 0);
        serviceTypeExtra = getIntent().getBooleanExtra(EXTRA_SERVICE_TYPE, false);
        orderSource = getIntent().getStringExtra("PRODUCT_ORDER_SOURCE");
        orderIdSource = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");
        // Views must be found before initEvent attaches listeners, and refreshLoginAccount must
        // run before the loaders so loginUserId is sent with the first request.
        initView();
        initScoreViews();
        refreshLoginAccount();
        initAdapters();
        initEvent();

        // The header-then-tabs chain, the score load and the comment load run independently, so
        // their results may arrive in any order.
        loadGreatInfoWithTabs();
        loadGreatScore();
        loadComments();
    }

    // 广播视频静音事件
    @Override
    public void onPause() {
        super.onPause();
        // Sends value 1 each time the page leaves the foreground.
        Intent intent = new Intent();
        intent.setAction("VIDEO_MUTE_EVENT");
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 1);
        sendBroadcast(intent);
    }

    // 广播视频静音事件
    @Override
    public void onResume() {
        super.onResume();
        // Sends value 2 on every resume, including the first one right after onCreate.
        Intent intent = new Intent();
        intent.setAction("VIDEO_MUTE_EVENT");
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 2);
        sendBroadcast(intent);
    }

    /**
     * Intent keys shared by the actionView builders, onCreate and the quick-ask Intent built in
     * onClick.
     */
    private static final String EXTRA_GREAT_ACCOUNT_ID = "EXTRA_GREAT_ACCOUNT_ID";
    private static final String EXTRA_SERVICE_ID = "EXTRA_SERVICE_ID";
    private static final String EXTRA_SERVICE_TYPE = "EXTRA_SERVICE_TYPE";

    /**
     * Opens the page for one expert only; onCreate then sees serviceId 0 and a false extra-type
     * flag, so the first tab is selected and no service is preselected.
     */
    public static Intent actionView(Context context, long userId) {
        Intent intent = new Intent(context, GreatIntroduceActivity.class);
        intent.putExtra(EXTRA_GREAT_ACCOUNT_ID, userId);
        return intent;
    }

    /**
     * Also passes a service to move to the top of the list and the extra-type flag, which skips
     * the automatic first-row selection in bindServices and, when serviceId is 0, selects the
     * second tab.
     */
    public static Intent actionView(Context context, long userId, long serviceId, boolean isThreeSerivce) {
        Intent intent = new Intent(context, GreatIntroduceActivity.class);
        intent.putExtra(EXTRA_GREAT_ACCOUNT_ID, userId);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        intent.putExtra(EXTRA_SERVICE_TYPE, isThreeSerivce);
        return intent;
    }
}
