/*
 * Shows a two-column grid of offline market goods that the user can filter by category and sort by
 * recommendation criteria, sales or price. Every filter or sort action goes through requestGoods.
 * That method resets the inherited presenter and loads a goods query built from an optional id, a
 * type number and an optional order code. The classifyId field is the shared filter state. The
 * values 0 and 2 map to types 1 and 2 and send no id, while any other value is sent as the id with
 * type 0. onResume reloads the account, search hint, cart badge and category list, so the category
 * popup stays inert until that list arrives.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.Context;
import android.content.Intent;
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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineMarketListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Header controls drive the goods grid held by the base class. Only one click listener, this
 * activity, handles every header view, telling them apart by view id.
 */
public class OfflineMarketActivity extends MainDataSetRecyclerActivity implements View.OnClickListener{

    private static final String EXTRA_CLASSIFY_ID = "CLASSIFY_ID";
    private ImageView iconBack,shareIcon;
    private RelativeLayout shopCartLayout;
    private LinearLayout categoriesLayout,recommendedLayout,priceLayout,searchLayout;
    private TextView searchText,categoriesText,recommendedText,salesText,priceText,cartCountText;
    private ImageView priceTopIcon,priceBottomIcon;
    private EmptyView emptyView;
    private List<CategoryData> categories;
    private MarketGoodsCatePopupWindow categoryPopup;
    /**
     * categoryIndex and recommendIndex are list positions, not ids, and the popups use them to
     * mark the selected row. classifyId follows the encoding from the overview, and it holds a
     * parent category's id even when a child was picked.
     */
    private int categoryIndex = 0,recommendIndex = 0,classifyId;
    /**
     * categoryMode tells ClassifyAdapter which of the two indexes marks the selected row.
     * priceDescending flips on every price tap and starts false, so the first tap takes the true
     * branch.
     */
    private boolean categoryMode = true,priceDescending = false;
    private ShareContentData shareContent;
    private Account account;
    private OfflineMarketActivity thisActivity;

    /**
     * Builds the intent that opens this screen for a given classifyId, which onCreate reads back
     * with a default of 0. With FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task has the
     * activities above it finished instead of stacking a second copy.
     */
    public static Intent actionView(Context context, int classifyId) {
        Intent intent = new Intent(context, OfflineMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_CLASSIFY_ID,classifyId);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createDataSetAdapter reads thisActivity, so it is assigned before super.onCreate in case
        // the base class builds the adapter during that call.
        thisActivity = this;
        super.onCreate(savedInstanceState);
        account = AccountCache.getInstance().getAccount();
        classifyId = getIntent().getIntExtra(EXTRA_CLASSIFY_ID,0);
        // initView runs after super.onCreate, which is where the layout returned by onCreateView
        // is expected to be in place for findViewById.
        initView();

        // Replaces the recycler's layout manager with a vertical two-span grid. The null checks
        // skip this silently if the base class has no controller or recycler yet.
        if (uiController != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(thisActivity, 2, RecyclerView.VERTICAL, false);
            if (uiController.getRecyclerView() != null) {
                uiController.getRecyclerView().setLayoutManager(gridLayoutManager);
            }

        }
        // The header starts in the recommended state, which matches the first load below being
        // sent with no order code.
        highlightRecommended();
        // Initial load. For example, classifyId 15 gives requestGoods(15, 0, null), while
        // classifyId 2 gives requestGoods(null, 2, null).
        requestGoods(classifyId == 0 || classifyId == 2 ? null : classifyId,getClassifyType(),null);

        initEvent();

    }


    /**
     * Listeners are attached only after the first request has been issued, and all of them route
     * to onClick.
     */
    private void initEvent(){
        iconBack.setOnClickListener(this);

        searchLayout.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        shopCartLayout.setOnClickListener(this);

        categoriesLayout.setOnClickListener(this);
        recommendedLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        salesText.setOnClickListener(this);

    }

    //界面加载
    private void initView(){

        iconBack = findViewById(R.id.icon_back);
        shopCartLayout = findViewById(R.id.rl_shop_cart);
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
        // The empty view stays hidden until showError makes it visible. Its button is hidden, and
        // its image and text are fixed here.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.ic_empty_market);
        emptyView.setTipText(getResources().getString(R.string.data_market_empty));
    }

    @Override
    @NonNull
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // Item width is half of the window width left after a 30dp allowance. For example, a
        // 1080px window at density 3 gives (1080 - 90) / 2 = 495px, using integer division.
        int width = (int) (AndroidUtils.getWindowWidth(thisActivity)- AndroidUtils.dp2px(thisActivity,30))/2;
        return new OfflineMarketListAdapter(thisActivity,width);
    }

    @Override
    public View onCreateView() {
        // Inflated with a null parent, so layout params from the XML root are not applied against
        // a container here.
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_market, null);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the share and cart branches require a logged-in account,
        // which onResume refreshes so a return from the login screen is picked up.
        if (v.getId()==R.id.icon_back){
            finish();
        }else if (v.getId()==R.id.ll_search){
            // Passes the hint currently shown in the search box, which is either the layout's text
            // or the server value set by loadSearchHint.
            String hint = searchText.getText().toString();
            Intent intent = OfflineMarketSearchActivity.actionView(thisActivity,hint,"");
            startActivity(intent);
        }else if (v.getId()==R.id.icon_shop_share){
            if (account == null){
                //如果没有登录，跳到登录页
                Intent intent = Skeleton.component().dsNavigator().goToLogin();
                startActivity(intent);
                return;
            }
            // Without an account the user is sent to login and no share happens. The numeric
            // argument is passed through unchanged.
            Skeleton.component().shareFacade().share(thisActivity, 333, null);
        }else if (v.getId()==R.id.rl_shop_cart){
            if (account == null){
                //如果没有登录，跳到登录页
                Intent intent = Skeleton.component().dsNavigator().goToLogin();
                startActivity(intent);
                return;
            }
            Intent intent = OfflineShoppingCartActivity.actionView(thisActivity, 0L);
            startActivity(intent);
        }else if (v.getId() == R.id.ll_categories){
            // Greys both price arrows, marks the category popup as the active list, then restores
            // the recommended colouring. showCategoryPopup does nothing while categories is still
            // null.
            priceTopIcon.setImageResource(R.drawable.common_iv_market_top_gray);
            priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_gray);
            categoryMode = true;
            showCategoryPopup(v);
            highlightRecommended();
        }else if (v.getId()== R.id.ll_recommended){
            highlightRecommended();
            // categoryMode is set false so that ClassifyAdapter, when the recommended popup binds
            // its rows, marks the selected row by recommendIndex.
            categoryMode = false;
            showRecommendedPopup(v);
        }else if (v.getId()==R.id.tv_sales){
            recommendedText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            priceText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            salesText.setTextColor(getResources().getColor(R.color.market_color));
            priceTopIcon.setImageResource(R.drawable.common_iv_market_top_gray);
            priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_gray);
            // Sales sort keeps the current category encoding and sends order code 3. The
            // recommended arrow is greyed, but its label keeps the last chosen criterion.
            requestGoods(classifyId == 0 || classifyId ==2 ? null : classifyId,getClassifyType(),3);
            resetRecommendedArrow();
        }else if (v.getId()== R.id.ll_price){
            recommendedText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            priceText.setTextColor(getResources().getColor(R.color.market_color));
            salesText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            resetRecommendedArrow();
            // Toggles the price direction. From the initial false state, the first tap sets it
            // true, lights the lower arrow and sends code 5. The next tap sets it false, lights
            // the upper arrow and sends code 4.
            if (priceDescending){
                priceDescending = false;
                priceTopIcon.setImageResource(R.drawable.common_iv_market_top_red);
                priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_gray);
                requestGoods(classifyId == 0 || classifyId ==2 ? null : classifyId,getClassifyType(),4);
            }else{
                priceDescending = true;
                priceTopIcon.setImageResource(R.drawable.common_iv_market_top_gray);
                priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_red);
                requestGoods(classifyId == 0 || classifyId ==2 ? null : classifyId,getClassifyType(),5);
            }

        }

    }

    /**
     * Maps classifyId to the type sent with goods queries: 0 gives 1, 2 gives 2, and any other id,
     * such as 15, gives 0. showRecommendedPopup computes the same mapping inline.
     */
    private int getClassifyType(){
        int type = 0;
        switch (classifyId){
            case 0:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
        }
        return type;
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        // Any load failure shows the empty view, whatever the error.
        emptyView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads the cached account and fires three independent background loads.
        // Their results can arrive in any order.
        account = AccountCache.getInstance().getAccount();
        loadSearchHint();
        loadCartCount();
        loadCategories();

    }

    /**
     * Builds the category popup lazily on first use and reuses it afterwards, so its listener and
     * data are set only once. Each call re-anchors it at the tapped view's window y position and
     * re-marks the saved parent position.
     */
    private void showCategoryPopup(View parent) {
        if (categories== null){
            return;
        }
        if (categoryPopup== null){
            categoryPopup = new MarketGoodsCatePopupWindow(this);
            categoryPopup.setBackgroundColor(getResources().getColor(R.color.transparent));
            categoryPopup.setOnCateSelectListener(new MarketGoodsCatePopupWindow.OnCateSelectListener() {
                @Override
                public void onCateSelect(@NonNull CategoryData parent, @NonNull CategoryData.Children child) {
                    // The picked child's id is what gets requested, with null when it is 0.
                    // classifyId is rebuilt from the parent's type or id, so later sales, price or
                    // criteria requests filter by the parent. The recommended selection resets to
                    // its first row.
                    categoryIndex = categories.indexOf(parent);
                    recommendIndex = 0;
                    recommendedText.setText("综合推荐");
                    categoriesText.setText(child.name);

                    if (parent.type == 1) {
                        classifyId = 0;
                    } else if (parent.type == 2) {
                        classifyId = 2;
                    } else {
                        classifyId = parent.id;
                    }
                    requestGoods(child.id == 0 ? null : child.id,parent.type,null);
                    categoryPopup.dismiss();

                }
            });
            categoryPopup.setData(categories);
        }

        int[] locations = new int[2];
        parent.getLocationInWindow(locations);
        categoryPopup.showPopupWindow(0, locations[1]);
        categoryPopup.setSelectParent(categoryIndex);
    }


    /**
     * Colours the category label and its arrow red and greys the other headers. setBounds is
     * needed because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private void highlightCategories() {
        categoriesText.setTextColor(getResources().getColor(R.color.market_color));
        Drawable icon1 = getResources().getDrawable(R.drawable.common_iv_market_bottom_red);
        icon1.setBounds(0, 0, icon1.getMinimumWidth(), icon1.getMinimumHeight());
        categoriesText.setCompoundDrawables(null,null,icon1,null);

        Drawable icon2 = getResources().getDrawable(R.drawable.common_iv_market_bottom_gray);
        icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
        recommendedText.setCompoundDrawables(null,null,icon2,null);

        recommendedText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
        salesText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
        priceText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
    }

    /**
     * Puts the header into the recommended state: recommended red, sales and price grey, and both
     * price arrows grey.
     */
    private void highlightRecommended() {
        recommendedText.setTextColor(getResources().getColor(R.color.market_color));
        salesText.setTextColor(getResources().getColor(R.color.color_black_ff666666));
        priceText.setTextColor(getResources().getColor(R.color.color_black_ff666666));

        Drawable icon2 = getResources().getDrawable(R.drawable.common_iv_market_bottom_red);
        icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
        recommendedText.setCompoundDrawables(null,null,icon2,null);
        priceTopIcon.setImageResource(R.drawable.common_iv_market_top_gray);
        priceBottomIcon.setImageResource(R.drawable.common_iv_market_bottom_gray);
    }
    /**
     * Greys only the arrow beside the recommended label, leaving its text colour to the caller.
     */
    private void resetRecommendedArrow(){
        Drawable icon2 = getResources().getDrawable(R.drawable.common_iv_market_bottom_gray);
        icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
        recommendedText.setCompoundDrawables(null,null,icon2,null);
    }

    /**
     * A new popup and adapter are built on every tap, so the only selection memory is
     * recommendIndex. The list order is criteria 0, 2, then 1, so a row's position differs from
     * its criteriaType.
     */
    private void showRecommendedPopup(View anchor){
        View dialogView = LayoutInflater.from(thisActivity).inflate(R.layout.market_classify_dialog,null);
        // Constructed as focusable so it takes touch focus. Together with the transparent
        // background set below, a tap outside closes it.
        PopupWindow popupWindow = new PopupWindow(dialogView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_classify);
        recyclerView.setLayoutManager(new LinearLayoutManager(thisActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(thisActivity,DividerItemDecoration.VERTICAL));
        List<CategoryData> categoryData = new ArrayList<>();

        CategoryData categoryZonghe = new CategoryData();
        // Each criterion row carries the same type as getClassifyType would return, so a criteria
        // request keeps the current category encoding.
        int type = 0;
        if (classifyId == 0){
            type = 1;
        }else if (classifyId == 2){
            type = 2;
        }
        categoryZonghe.type = type;
        categoryZonghe.criteriaType = 0;//综合推荐
        categoryZonghe.name = "综合推荐";
        categoryData.add(categoryZonghe);

        CategoryData categoryCollect = new CategoryData();
        categoryCollect.type = type;
        categoryCollect.criteriaType = 2;//收藏从高到低
        categoryCollect.name = "收藏从高到低";
        categoryData.add(categoryCollect);

        CategoryData categoryScore = new CategoryData();
        categoryScore.type = type;
        categoryScore.criteriaType = 1;//评分从高到低
        categoryScore.name = "评分从高到低";
        categoryData.add(categoryScore);



        ClassifyAdapter classifyAdapter = new ClassifyAdapter(thisActivity,categoryData);
        recyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setOnClassifyListener(new OnClassifyListener() {
            @Override
            public void clickClassify(CategoryData categoryData, int index) {
               // For example, tapping the second row stores recommendIndex 1 and requests
               // criteriaType 2, sending classifyId as the id unless it is 0 or 2.
               recommendIndex = index;
                recommendedText.setText(categoryData.name);
                Integer id = classifyId == 0 || classifyId == 2 ? null : classifyId;
                requestGoods(id,categoryData.type,categoryData.criteriaType);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Shown below the anchor, shifted 50px to the right.
        popupWindow.showAsDropDown(anchor,50,0);
    }


    //分类列表弹框
    private void showClassifyPopup(View anchor){
        if (categories == null){
            return;
        }
        View dialogView = LayoutInflater.from(thisActivity).inflate(R.layout.market_classify_dialog,null);
        PopupWindow popupWindow = new PopupWindow(dialogView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_classify);
        recyclerView.setLayoutManager(new LinearLayoutManager(thisActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(thisActivity,DividerItemDecoration.VERTICAL));

        ClassifyAdapter classifyAdapter = new ClassifyAdapter(thisActivity,categories);
        recyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setOnClassifyListener(new OnClassifyListener() {
            @Override
            public void clickClassify(CategoryData categoryData, int index) {
                categoryIndex = index;
                recommendIndex = 0;
                categoriesText.setText(categoryData.name);
                if (categoryData.type == 1) {
                    classifyId = 0;
                } else if (categoryData.type == 2) {
                    classifyId = 2;
                } else {
                    classifyId = categoryData.id;
                }
                recommendedText.setText("综合推荐");
                requestGoods(categoryData.id == 0 ? null : categoryData.id,categoryData.type,null);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(anchor,50,0);
    }

    //分类弹框用的RecyclerAdapter
    public class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private OnClassifyListener classifyListener;
        private Context context;
        private List<CategoryData> items;

        public ClassifyAdapter(Context context,List<CategoryData> items){
            this.context = context;
            this.items = items;
        }
        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ClassifyViewHolder holder1 = (ClassifyViewHolder) holder;
            CategoryData categoryData = items.get(position);
            // Selection is decided at bind time from the activity fields. Rows already on screen
            // are not re-marked when those fields change.
            if (categoryMode){
                //取全局的分类index 判断是否已选中
                holder1.nameView.setSelected(position == categoryIndex);
            }else{
                //取全局的排序index 判断是否已选中
                holder1.nameView.setSelected(position == recommendIndex);
            }

            holder1.nameView.setText(categoryData.name);
            // The click listener captures this row's item and bind position and forwards both,
            // doing nothing if no listener is set.
            holder1.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (classifyListener != null){
                        classifyListener.clickClassify(categoryData,position);
                    }
                }
            });

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_classify_popup,parent,false);
            return new ClassifyViewHolder(view);
        }

        /**
         * Holds only the name view from item_classify_popup. Its selected state drives the row's
         * highlight.
         */
        public class ClassifyViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;

            public ClassifyViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_classify_name);
            }
        }

        public void setOnClassifyListener(OnClassifyListener onClassifyListener){
            this.classifyListener = onClassifyListener;
        }



    }

    /**
     * Every filter and sort path ends here. The presenter is reset before the new query is handed
     * to load, so each call starts a new load with the given parameters, where null means the
     * value is not sent.
     */
    private void requestGoods(Integer classifyId,Integer classifyType,Integer orderType){
        presenter().reset();
        presenter().load(DsModel.model().getOfflineRevisionGoodsList(classifyId,classifyType,orderType));
    }

    //打开分享
    private void showSharePosterDialog() {
        if (shareContent == null){
            return;
        }
        String imageUrl = shareContent.iconUrl;

        String url = Skeleton.component().appNavigator().getAppH5Url()+"/shopping?sc="+account.inviteCode+"&shareCode="+account.inviteCode;
        ShareFacade shareFacade = Skeleton.component().shareFacade();
        shareFacade.openShare(this,shareContent.title,shareContent.content, url, imageUrl,false, new ShareFacade.ResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onExtraType(int type) {
            }
        });

    }

    //获取搜索框的默认文字
    private void loadSearchHint(){
        // Runs the fetch on the default pool and updates the view in onSuccess. An empty or null
        // result keeps whatever hint is already shown. The numeric key is passed as is.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(),null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getOfflineMallDic(5);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (TextUtils.isEmpty(s)){
                    return;
                }
                searchText.setText(s);
            }
        }.executeOnDefaultThreadPool();
    }

    //获取分享文本
    private void loadShareContent() {
        new ProgressDialogTask<Void, Void, ShareContentData>(getSupportFragmentManager(), null) {
            @Override
            public ShareContentData doTask(Void... voids) throws Exception {
                return DsModel.model().getShareContent("offline-mall-homepage");
            }

            @Override
            public void onSuccess(ShareContentData shareContentData) {
                super.onSuccess(shareContentData);
                if (shareContentData == null) {
                    return;
                }
                shareContent = shareContentData;
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();
    }


    //获取分类列表
    private void loadCategories(){
        // Replaces the category list on every resume. For example, with classifyId 2 and entries
        // with ids [1, 2], the first pass sets the fixed label, and the second matches id 2,
        // overwriting that label with the entry's name and setting categoryIndex to 1.
        new ProgressDialogTask<Void, Void, List<CategoryData>>(getSupportFragmentManager(),null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(thisActivity,e,"");
            }

            @Override
            public List<CategoryData> doTask(Void... voids) throws Exception {
                return DsModel.model().getOfflineAllGoodsType();
            }

            @Override
            public void onSuccess(List<CategoryData> categoryData) {
                super.onSuccess(categoryData);
                // A null result leaves the previous list in place, so the category popup keeps
                // working with older data.
                if (categoryData == null){
                    return;
                }
                categories = categoryData;
                for (int i = 0; i < categories.size(); i++) {
                    if (classifyId == categories.get(i).id) {
                        categoriesText.setText(categories.get(i).name);
                        categoryIndex = i;
                        break;
                    } else if (classifyId == 2) {
                        categoriesText.setText("热门推荐");
                    }

                }


            }
        }.executeOnDefaultThreadPool();
    }

    //显示购物车数量(大于0时才显示)
    private void loadCartCount(){
        // Without an account the badge is hidden and no request is made.
        if (account == null){
            cartCountText.setVisibility(View.GONE);
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(),null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(),e,"");
            }

            @Override
            public Integer doTask(Void... voids) throws Exception {
                return DsModel.model().getOfflineShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer integer) {
                super.onSuccess(integer);
                // A null, zero or negative count hides the badge and clears its text. For example,
                // 3 shows "3".
                cartCountText.setVisibility(integer != null && integer > 0 ? View.VISIBLE : View.GONE);
                cartCountText.setText(integer != null && integer > 0 ? String.valueOf(integer) : "");
            }
        }.executeOnDefaultThreadPool();
    }





    /**
     * 分类弹框点击事件
     */
    public interface OnClassifyListener{
        /**
         * The index is the row's adapter position, which the listeners store as the selected
         * position.
         */
        void clickClassify(CategoryData categoryData,int index);
    }




}
