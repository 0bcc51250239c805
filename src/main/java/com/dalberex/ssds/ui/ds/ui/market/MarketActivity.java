/*
 * Shows a two-column grid of market goods under a filter bar, with a top bar for back, search,
 * share and a cart badge. Every filter and sort choice ends in loadGoods, which resets the
 * presenter and loads a new goods query built from classifyId and the chosen criteria. The choices
 * are the category popup, the recommended popup, the sales button and the price toggle. The click
 * handlers, the two popups and ClassifyAdapter share state through fields: classifyId,
 * categoryIndex, recommendedIndex, categoryMode and priceDescending. onCreate runs the first
 * query, and each onResume refreshes the account, the search hint, the cart count and the category
 * list that the category popup needs before it will open.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.ymwh.main.popupwindow.MarketGoodsCatePopupWindow;
import com.bc.ymwh.main.ui.search.SearchActivity;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.CategoryData;
import com.dalberex.ssds.ui.ds.data.model.mall.ShareContentData;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.MarketListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品市场
 */
public class MarketActivity extends MainDataSetRecyclerActivity implements View.OnClickListener {
    /**
     * Same object as this, kept so anonymous tasks, listeners and inner classes can pass the
     * activity as a Context.
     */
    private MarketActivity activity;
    private static final String EXTRA_CLASSIFY_ID = "CLASSIFY_ID";

    private ImageView backIcon;
    private RelativeLayout cartLayout;
    private ImageView shareIcon;
    private TextView searchText;
    private LinearLayout searchLayout;
    private TextView cartCountText;
    private LinearLayout categoriesLayout;
    private LinearLayout recommendedLayout;
    private LinearLayout priceLayout;
    private TextView categoriesText;
    private TextView recommendedText;
    private TextView salesText;
    private TextView priceText;
    private ImageView priceTopIcon;
    private ImageView priceBottomIcon;
    private EmptyView emptyView;

    private Account account;
    private ShareContentData shareContent;

    /**
     * Besides real category ids, 0 and 2 act as group markers: for them loadGoods gets a null id
     * and the group type alone selects goods, e.g. classifyId 2 gives loadGoods(null, 2, ...)
     * while 7 gives loadGoods(7, 0, ...).
     */
    private int classifyId; // 分类id
    /**
     * Null until loadCategories succeeds; showCategoryPopup does nothing while it is null.
     */
    private List<CategoryData> categories;
    private MarketGoodsCatePopupWindow cateWindow;
    /**
     * Position in categories of the selected parent, handed to the category popup to mark that
     * parent each time it opens.
     */
    private int categoryIndex = 0;
    /**
     * Row of the recommended popup drawn as selected; reset to 0 whenever a category is picked,
     * matching the label being set back to 综合推荐.
     */
    private int recommendedIndex = 0;
    /**
     * Read by ClassifyAdapter.onBindViewHolder to choose whether categoryIndex or recommendedIndex
     * marks the selected row.
     */
    private boolean categoryMode = true; // true: 分类，false: 综合推荐

    /**
     * Flipped on every price tap and left as is by the other sort buttons, so the next price tap
     * continues the alternation from where it stopped.
     */
    private boolean priceDescending = false; // false: 低到高，true: 高到低

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance in the task instead
     * of stacking another copy on top of them.
     */
    public static Intent actionView(Context ctx, int classifyId) {
        Intent intent = new Intent(ctx, MarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        return intent;
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_market, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so createDataSetAdapter, which reads it, gets a non-null
        // activity even if the base class builds the adapter during its own onCreate.
        activity = this;
        super.onCreate(savedInstanceState);
        // Null when no user is logged in; the share and cart clicks check it and open the login
        // screen instead.
        account = AccountCache.getInstance().getAccount();
        // Defaults to 0 when the intent carries no id.
        classifyId = getIntent().getIntExtra(EXTRA_CLASSIFY_ID, 0);
        initView();
        // The grid is set after super.onCreate, replacing whatever manager the base class gave the
        // list; two columns match the item width computed in createDataSetAdapter.
        if (uiController != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
            if (uiController.getRecyclerView() != null) {
                uiController.getRecyclerView().setLayoutManager(layoutManager);
            }
        }
        // The filter bar starts with 综合推荐 active and both price arrows grey, matching the first
        // query, which passes no criteria.
        highlightRecommended();
        // Example: classifyId 1 gives loadGoods(1, 0, null), because getClassifyType maps only 0
        // to group type 1 and only 0 and 2 drop the id.
        loadGoods(classifyId == 0 || classifyId == 2 ? null : classifyId, getClassifyType(), null);
        // Listeners are bound only after initView has found the views, since initEvent
        // dereferences each one.
        initEvent();
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // Two columns share the window width less 30dp; the int cast applies to the difference
        // before the integer halving. Example: 1080px wide at density 3 gives (1080 - 90) / 2 =
        // 495px per item.
        int width = (int) (AndroidUtils.getWindowWidth(activity) - AndroidUtils.dp2px(activity, 30.0F)) / 2;
        return new MarketListAdapter(activity, width);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a login or logout done on another screen takes effect here;
        // loadCartCount depends on the refreshed value.
        account = AccountCache.getInstance().getAccount();
        loadSearchHint();
        loadCartCount();
        // Categories are fetched again on each resume, replacing the list that the category
        // callback searches with indexOf.
        loadCategories();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_back) {
            finish();
        } else if (v.getId() == R.id.ll_search) {
            // The current search text, which loadSearchHint may have replaced with the server
            // hint, is passed on as the starting keyword.
            String keyword = searchText.getText().toString();
            startActivity(SearchActivity.Companion.actionView(activity, keyword, 20));
        } else if (v.getId() == R.id.icon_shop_share) { // 分享
            // Share and cart both require a logged-in account; without one the login screen opens
            // and nothing else happens.
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            Skeleton.component().shareFacade().share(activity, 32, null);
        } else if (v.getId() == R.id.rl_shop_cart) { // 购物车
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            startActivity(ShoppingCartActivity.actionView(activity, 0L));
        } else if (v.getId() == R.id.ll_categories) { // 分类
            // Opening the category popup greys the price arrows and switches categoryMode before
            // the popup shows; highlightRecommended then recolors the sort buttons so 综合推荐 looks
            // active again.
            priceTopIcon.setImageResource(R.drawable.common_iv_market_top_gray);
            priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_gray);
            categoryMode = true;
            showCategoryPopup(v);
            highlightRecommended();
        } else if (v.getId() == R.id.ll_recommended) { // 综合推荐
            // The recommended highlight is applied before categoryMode turns false, and the popup
            // is rebuilt on every tap.
            highlightRecommended();
            categoryMode = false;
            showRecommendedPopup(v);
        } else if (v.getId() == R.id.tv_sales) { // 销量
            // Sales sort greys the other labels and the price arrows and loads with criteria 3; it
            // keeps the current category filter and leaves priceDescending unchanged.
            recommendedText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            priceText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            salesText.setTextColor(getResources().getColor(R.color.market_color));
            priceTopIcon.setImageResource(R.drawable.common_iv_market_top_gray);
            priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_gray);
            loadGoods(classifyId == 0 || classifyId == 2 ? null : classifyId, getClassifyType(), 3);
            resetRecommendedArrow();
        } else if (v.getId() == R.id.ll_price) { // 价格
            recommendedText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            priceText.setTextColor(getResources().getColor(R.color.market_color));
            salesText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            resetRecommendedArrow();
            // Trace: the first tap finds false, sets it true, lights the bottom arrow and loads
            // criteria 5; the next tap finds true, sets it false, lights the top arrow and loads
            // criteria 4.
            if (priceDescending) { // 原来是从高到低，现在需要从低到高
                priceDescending = false;
                priceTopIcon.setImageResource(R.drawable.common_iv_market_top_red);
                priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_gray);
                loadGoods(classifyId == 0 || classifyId == 2 ? null : classifyId, getClassifyType(), 4);
            } else {
                priceDescending = true;
                priceTopIcon.setImageResource(R.drawable.common_iv_market_top_gray);
                priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_red);
                loadGoods(classifyId == 0 || classifyId == 2 ? null : classifyId, getClassifyType(), 5);
            }
        }
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        // Any failed load shows the empty view; nothing in this class hides it again.
        emptyView.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        backIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        categoriesLayout.setOnClickListener(this);
        recommendedLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        salesText.setOnClickListener(this);
    }

    private void initView() {
        backIcon = findViewById(R.id.icon_back);
        cartLayout = findViewById(R.id.rl_shop_cart);
        shareIcon = findViewById(R.id.icon_shop_share);
        searchText = findViewById(R.id.tv_market_search);
        searchLayout = findViewById(R.id.ll_search);
        categoriesLayout = findViewById(R.id.ll_categories);
        recommendedLayout = findViewById(R.id.ll_recommended);
        priceLayout = findViewById(R.id.ll_price);
        categoriesText = findViewById(R.id.tv_categories);
        recommendedText = findViewById(R.id.tv_recommended);
        salesText = findViewById(R.id.tv_sales);
        priceText = findViewById(R.id.tv_price);
        priceTopIcon = findViewById(R.id.icon_price_top);
        priceBottomIcon = findViewById(R.id.icon_price_bottom);
        cartCountText = findViewById(R.id.tv_shopping_cart_count);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.ic_empty_market);
        String notice = getResources().getString(R.string.data_market_empty);
        emptyView.setTipText(notice);
    }

    private void highlightRecommended() {
        recommendedText.setTextColor(getResources().getColor(R.color.market_color));
        salesText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
        priceText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without setBounds the arrow would have empty bounds and not show.
        Drawable drawable = getResources().getDrawable(R.drawable.common_iv_market_bottom_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        recommendedText.setCompoundDrawables(null, null, drawable, null);
        priceTopIcon.setImageResource(R.drawable.common_iv_market_top_gray);
        priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_gray);
    }

    private void highlightCategories() {
        categoriesText.setTextColor(getResources().getColor(R.color.market_color));
        Drawable categoriesDrawable = getResources().getDrawable(R.drawable.common_iv_market_bottom_red);
        categoriesDrawable.setBounds(0, 0, categoriesDrawable.getMinimumWidth(), categoriesDrawable.getMinimumHeight());
        categoriesText.setCompoundDrawables(null, null, categoriesDrawable, null);

        Drawable drawable = getResources().getDrawable(R.drawable.common_iv_market_bottom_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        recommendedText.setCompoundDrawables(null, null, drawable, null);
        recommendedText.setTextColor(getResources().getColor(R.color.color_black_ff666666));

        salesText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
        priceText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
    }

    /**
     * Only the arrow beside 综合推荐 goes grey; its text color is left to the caller.
     */
    private void resetRecommendedArrow() {
        Drawable drawable = getResources().getDrawable(R.drawable.common_iv_market_bottom_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        recommendedText.setCompoundDrawables(null, null, drawable, null);
    }

    private void showCategoryPopup(View anchorView) {
        // Nothing opens until loadCategories has delivered a list.
        if (categories == null) return;
        // The window, its listener and its data are created only once; later opens reuse it with
        // the list first passed to setData.
        if (cateWindow == null) {
            cateWindow = new MarketGoodsCatePopupWindow(this);
            cateWindow.setBackgroundColor(getResources().getColor(R.color.transparent));
            cateWindow.setOnCateSelectListener(new MarketGoodsCatePopupWindow.OnCateSelectListener() {
                @Override
                public void onCateSelect(@NonNull CategoryData parent, @NonNull CategoryData.Children child) {
                    // indexOf gives -1 if parent is not in the current categories list.
                    categoryIndex = categories.indexOf(parent);
                    recommendedIndex = 0;
                    recommendedText.setText("综合推荐");
                    categoriesText.setText(child.name);
                    // Parent types 1 and 2 are stored as classifyId 0 and 2, the group markers, so
                    // later sort taps send a null id; other parents store their own id. The load
                    // itself uses the child id, or null when it is 0, with the parent's type as
                    // group.
                    if (parent.type == 1) {
                        classifyId = 0;
                    } else if (parent.type == 2) {
                        classifyId = 2;
                    } else {
                        classifyId = parent.id;
                    }
                    loadGoods(child.id != 0 ? child.id : null, parent.type, null);
                    cateWindow.dismiss();
                }
            });
            cateWindow.setData(categories);
        }
        // The popup is placed at the left edge at the anchor's y position in the window, then told
        // which parent to mark.
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        cateWindow.showPopupWindow(0, location[1]);
        cateWindow.setSelectParent(categoryIndex);
    }

    private void showRecommendedPopup(View anchorView) {
        // The popup and its three rows are rebuilt on every call, so each row's type reflects
        // classifyId at that moment.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.market_classify_dialog, null);
        // The last argument makes the window focusable, so it takes focus while shown.
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_classify);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // 添加分割显示线（DividerItemDecoration 此类可以生成分割线）
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

        List<CategoryData> recommendedList = new ArrayList<>();
        CategoryData normalData = new CategoryData();
        // Group type for every row: classifyId 0 maps to 1, 2 maps to 2, any other id to 0, the
        // same mapping as getClassifyType.
        if (classifyId == 0) {
            normalData.type = 1;
        } else if (classifyId == 2) {
            normalData.type = 2;
        } else {
            normalData.type = 0;
        }
        normalData.criteriaType = 0;
        normalData.name = "综合推荐";
        recommendedList.add(normalData);

        CategoryData salesData = new CategoryData();
        if (classifyId == 0) {
            salesData.type = 1;
        } else if (classifyId == 2) {
            salesData.type = 2;
        } else {
            salesData.type = 0;
        }
        // Same group mapping as the first row; criteriaType 2 is paired with the 收藏从高到低 label.
        salesData.criteriaType = 2;
        salesData.name = "收藏从高到低";
        recommendedList.add(salesData);

        CategoryData priceData = new CategoryData();
        if (classifyId == 0) {
            priceData.type = 1;
        } else if (classifyId == 2) {
            priceData.type = 2;
        } else {
            priceData.type = 0;
        }
        // criteriaType 1 is paired with the 评分从高到低 label.
        priceData.criteriaType = 1;
        priceData.name = "评分从高到低";
        recommendedList.add(priceData);

        ClassifyAdapter adapter = new ClassifyAdapter(activity, recommendedList);
        recyclerView.setAdapter(adapter);
        adapter.setOnClassifyListener(new OnClassifyListener() {
            @Override
            public void clickClassify(CategoryData categoryData, int pos) {
                // The id filter follows the same rule as onCreate: null for classifyId 0 or 2,
                // otherwise classifyId itself.
                recommendedIndex = pos;
                recommendedText.setText(categoryData.name);
                Integer goodsId = classifyId == 0 || classifyId == 2 ? null : classifyId;
                loadGoods(goodsId, categoryData.type, categoryData.criteriaType);
                popupWindow.dismiss();
            }
        });
        // Transparent background so only the inflated layout shows; the window drops below the
        // anchor, shifted 50px right of its left edge.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchorView, 50, 0);
    }

    /**
     * Called from ClassifyAdapter rows with the tapped item and its adapter position.
     */
    public interface OnClassifyListener {
        void clickClassify(CategoryData goodsType, int pos);
    }

    /**
     * An inner class rather than a static one, so onBindViewHolder can read categoryMode,
     * categoryIndex and recommendedIndex directly from the activity.
     */
    public class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<CategoryData> items;
        private OnClassifyListener classifyListener;

        public void setOnClassifyListener(OnClassifyListener classifyListener) {
            this.classifyListener = classifyListener;
        }

        public ClassifyAdapter(Context context, List<CategoryData> items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_classify_popup, parent, false);
            return new ClassifyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;

            CategoryData goodsType = items.get(position);
            // The selected row is shown through setSelected, so the item layout's selector decides
            // its look.
            if (categoryMode) {
                classifyViewHolder.nameText.setSelected(position == categoryIndex);
            } else {
                classifyViewHolder.nameText.setSelected(position == recommendedIndex);
            }

            classifyViewHolder.nameText.setText(goodsType.name);
            // A new listener is bound on each bind; the captured position stays valid because the
            // item list never changes after construction.
            classifyViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (classifyListener != null) {
                        classifyListener.clickClassify(goodsType, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return null != items ? items.size() : 0;
        }

        public class ClassifyViewHolder extends RecyclerView.ViewHolder {
            private TextView nameText;

            public ClassifyViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tv_classify_name);
            }
        }
    }

    /**
     * Every goods query passes through here. type is an id filter or null, mallGroupType is the
     * group, and criteriaType is the sort or null for the default order. The presenter is reset
     * before the new request is loaded.
     */
    private void loadGoods(Integer type, Integer mallGroupType, Integer criteriaType) {
        presenter().reset();
        presenter().load(DsModel.model().getRevisionGoodsList(type, mallGroupType, criteriaType));
    }

    /**
     * Maps classifyId to a group type: 0 gives 1, 2 gives 2, and any other id gives 0; e.g.
     * classifyId 12 gives 0.
     */
    private int getClassifyType() {
        int type;
        if (classifyId == 0) {
            type = 1;
        } else if (classifyId == 2) {
            type = 2;
        } else {
            type = 0;
        }
        return type;
    }

    private void showSharePosterDialog() {
        if (shareContent == null) return;
        String url = Skeleton.component().appNavigator().getAppH5Url() + "/shopping?sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        Skeleton.component().shareFacade().openShare(this, shareContent.title, shareContent.content, url, shareContent.iconUrl, false, new ShareFacade.ResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onExtraType(int type) {

            }
        });
    }

    private void loadCategories() {
        // doTask fetches every goods type; onSuccess stores the list and sets the category label,
        // and failures show a toast.
        new ProgressDialogTask<Void, Void, List<CategoryData>>(getSupportFragmentManager(), null) {
            @Override
            public List<CategoryData> doTask(Void... voids) throws Exception {
                return DsModel.model().getAllGoodsType();
            }

            @Override
            public void onSuccess(List<CategoryData> categoryData) {
                super.onSuccess(categoryData);
                // A null result keeps the previous list and label.
                if (categoryData == null) return;
                // For classifyId 2 the label is set to 热门推荐 up front; if the scan below finds a
                // parent or child with id 2, its name replaces it.
                if (classifyId == 2) {
                    categoriesText.setText("热门推荐");
                }
                categories = categoryData;
                // First match wins. A parent id match labels with the parent name, a child match
                // with the child name, and either way categoryIndex becomes the parent's position.
                // Example: classifyId 15 held by a child of the parent at index 3 shows that
                // child's name and sets index 3.
                for (int i = 0; i < categories.size(); i++) {
                    CategoryData parent = categories.get(i);
                    if (classifyId == parent.id) {
                        categoriesText.setText(parent.name);
                        categoryIndex = i;
                        return;
                    }
                    for (CategoryData.Children child : parent.children) {
                        if (classifyId == child.id) {
                            categoriesText.setText(child.name);
                            categoryIndex = i;
                            return;
                        }
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadSearchHint() {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getMallDic(5);
            }

            @Override
            public void onSuccess(String hint) {
                super.onSuccess(hint);
                // An empty or null hint leaves the current search text in place.
                if (TextUtils.isEmpty(hint)) return;
                searchText.setText(hint);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadShareContent() {
        new ProgressDialogTask<Void, Void, ShareContentData>(getSupportFragmentManager(), null) {
            @Override
            public ShareContentData doTask(Void... voids) throws Exception {
                return DsModel.model().getShareContent("mall-homepage");
            }

            @Override
            public void onSuccess(ShareContentData data) {
                super.onSuccess(data);
                if (data == null) return;
                shareContent = data;
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadCartCount() {
        // Without an account no request is made and the badge is hidden.
        if (account == null) {
            cartCountText.setVisibility(View.GONE);
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public Integer doTask(Void... voids) throws Exception {
                return DsModel.model().getShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer count) {
                super.onSuccess(count);
                // Null, zero or negative counts hide the badge and clear its text; a count of 3
                // shows "3".
                cartCountText.setVisibility((count != null && count > 0) ? View.VISIBLE : View.GONE);
                cartCountText.setText((count != null && count > 0) ? String.valueOf(count) : "");
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();
    }
}
