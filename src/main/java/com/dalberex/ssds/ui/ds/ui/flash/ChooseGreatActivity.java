/*
 * Lets the user pick one or more greats for a quick-test order on a product, or leave the choice
 * to system matching. The main list is loaded through the presenter from getFlashTestGreatList,
 * and a header holds two horizontal lists, collected and history greats, which reload for a
 * logged-in user on every resume. Taps in any of the three lists go through toggleGreat, which
 * updates the shared selection list, the reply-tag map and the running total, then pushes the
 * selection to all adapters. Three load flags drive setView, which chooses between the empty view
 * and the header description. Paying needs a login and IM registration before OrderPaymentActivity
 * opens.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.ChooseGreatAdapter;
import com.dalberex.ssds.ui.ds.ui.adapter.ChooseGreatHeaderAdapter;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择达人界面
 */
public class ChooseGreatActivity extends MainDataSetListActivity implements View.OnClickListener{

    /**
     * Intent extra keys written by actionView and read back in onCreate; the id becomes productId
     * and the title is passed on to the payment screen.
     */
    private static final String PARAM_QUESTION_ID = "EXTRA_QUESTION_ID";
    private static final String PARAM_QUESTION_TITLE = "EXTRA_QUESTION_TITLE";

    /**
     * Request code for the login screen started from submitOrder when no account is cached.
     */
    private static final int REQUEST_CODE_LOGIN = 111;

    private ChooseGreatActivity activity;
    private Toolbar toolbar;

    private TextView toolbarTitle;
    private EmptyView emptyView;

    private LinearLayout descLayout;
    private TextView gotoPayView, moneyView, replyTimeView, systemMatchView;

    private View headerView, firstItemView;
    private LinearLayout historyLayout, headerDescLayout, collectLayout;
    private RecyclerView historyRecycler, collectRecycler;
    /**
     * Selected great user ids, in tap order; openPayment copies them into the order, and the same
     * list instance is handed to all three adapters so their selection marks stay in step.
     */
    private ArrayList<Long> selectedGreatIds = new ArrayList<>();
    /**
     * Maps each selected id to its replyTag; entries are added and removed together with
     * selectedGreatIds so updateReplyTimeText sees only current selections.
     */
    private HashMap<Long, Integer> selectedReplyTags = new HashMap<>();

    private Account currentAccount;
    private ChooseGreatAdapter greatAdapter;
    private ChooseGreatHeaderAdapter collectAdapter, historyAdapter;

    private String questionTitle;

    private long productId;
    /**
     * Running sum of the selected greats' prices, kept by toggleGreat and shown by
     * updateTotalPrice.
     */
    private float totalPrice = 0;

    /**
     * 上次保存的滚动距离（第一个可见位置 × item高度）
     */
    private int savedScrollY;

    /**
     * All start true so the empty view stays hidden until a load reports that its source had
     * nothing; setView reads all three together.
     */
    private boolean hasCollectGreats = true, hasHistoryGreats = true, hasLoadedResources = true;

    /**
     * Builds the intent that onCreate reads; a missing id later reads back as 0.
     */
    public static Intent actionView(Context context, long id, String title){
        Intent intent = new Intent(context, ChooseGreatActivity.class);
        intent.putExtra(PARAM_QUESTION_ID, id);
        intent.putExtra(PARAM_QUESTION_TITLE, title);
        return intent;
    }

    @Override
    @NonNull
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        // Kept in a field because initEvent attaches the item listener to it and
        // updateSelectedGreatIds pushes selections to it.
        greatAdapter = new ChooseGreatAdapter(this);
        return greatAdapter;
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        hasLoadedResources = false;
        setView();
    }

    @Override
    @NonNull
    public DataSetHeaderListUiController createUiController(View contentView) {
        return new ChooseGreatUiController(this, contentView);
    }

    public class ChooseGreatUiController extends UiController {

        /**
         * The activity argument is not stored; the inner class reaches the activity's fields
         * directly.
         */
        public ChooseGreatUiController(ChooseGreatActivity activity, View contentView) {
            super(contentView);
        }

        @Override
        public void showLoadResult(DataSetLoadAction action, @NonNull DataSet dataSet) {
            // The base handling runs first, then the flag records whether the loaded list was null
            // or empty and setView re-evaluates the empty view and header description.
            super.showLoadResult(action, dataSet);
            if (dataSet.loadedResources() == null || dataSet.loadedResources().isEmpty()) {
                hasLoadedResources = false;
            }else{
                hasLoadedResources = true;
            }
            setView();
        }

    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_choose_great_activity, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initView binds the bottom-bar views that initEvent wires, initHeader
        // must exist before any load result calls setView, and initEvent relies on greatAdapter
        // having been made by createDataSetAdapter.
        super.onCreate(savedInstanceState);
        activity = this;
        productId = getIntent().getLongExtra(PARAM_QUESTION_ID,0L);
        questionTitle = getIntent().getStringExtra(PARAM_QUESTION_TITLE);
        initView();
        initHeader();
        initEvent();
        // The main list loads only here and from the empty view's retry; the header lists load
        // from onResume instead.
        loadFlashTestGreats();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header lists pick up a login that happened on another
        // screen.
        refreshGreats();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvGotoPay) {
            // Paying for chosen greats needs at least one selection, while system match below
            // skips that check.
            if(selectedGreatIds == null || selectedGreatIds.size() <=0){
                Toaster.show(activity, getResources().getString(R.string.select_great_toast));
                return;
            }

            submitOrder(false);
        } else if (id == R.id.tvSystemMatch) {
            submitOrder(true);
        }
    }


    /**
     * Sends a logged-out user to login; otherwise it makes sure the account is registered for IM
     * before openPayment. Registration runs in the background, and only a true result marks the
     * cached account as synced and continues. A false result does nothing, and an exception shows
     * the common error toast.
     */
    private void submitOrder(boolean system){
        currentAccount = AccountCache.getInstance().getAccount();
        if(currentAccount == null){
            startActivityForResult(LoginActivity.actionView(this), REQUEST_CODE_LOGIN);
        }else{
            if(!currentAccount.syncIm){
                new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toasts.show(activity, e, getResources().getString(R.string.common__error_toast));
                    }

                    @Override
                    public Boolean doTask(Void... _place) throws Exception {
                        return DsModel.model().registerIm();
                    }

                    @Override
                    public void onSuccess(Boolean syncResult) {
                        super.onSuccess(syncResult);
                        if(syncResult){
                            currentAccount.syncIm = true;
                            openPayment(system);
                        }
                    }
                }.executeOnDefaultThreadPool();
            }else{
                openPayment(system);
            }
        }
    }

    /**
     * Shared tap handler for the main list and both header lists. A great the adapter reports as
     * busy cannot be selected or deselected. Otherwise the id is added or removed, the price is
     * added or subtracted, and the three views are refreshed. Example: selecting prices 9.9 and 20
     * gives 29.9; deselecting the 20 leaves 9.9.
     */
    private void toggleGreat(Great value){
        long id = value.userId;
        int replyTag = value.replyTag;
        float money = value.greatAcceptOrderNumberVO.price;
        boolean isBusy = greatAdapter.isGreatBusy(value);
        if(isBusy){
            Toaster.show(activity,getResources().getString(R.string.order_full));
        }else{
            if(selectedGreatIds.contains(id)){
                selectedGreatIds.remove(id);
                totalPrice -= money;
                // Clamps at zero so repeated float subtractions cannot leave the shown total
                // slightly negative.
                if(totalPrice <=0){totalPrice = 0;}
                selectedReplyTags.remove(id);
            }else{
                selectedGreatIds.add(id);
                selectedReplyTags.put(id,replyTag);
                totalPrice += money;
            }
            updateReplyTimeText();
            updateSelectedGreatIds();
            updateTotalPrice();
        }
    }

    private void selectGreat(Great value){
        toggleGreat(value);
    }

    /**
     * Builds the order parameters: system matching sends the single id -1 in place of a selection,
     * and otherwise the selected ids are copied in tap order. The order type is QUICK_TEST, and
     * the label string depends on which button was used.
     */
    private void openPayment(boolean system){
        Product product= new Product();
        product.productId = productId;
        product.productType = 1;
        product.tagList = new ArrayList<>();
        ParamOrderConfirm param = new ParamOrderConfirm();
        if(system){
            Long[] ids = {-1L};
            param.greatIds = ids;
        }else{
            Long[] ids = new Long[selectedGreatIds.size()];
            for(int i = 0; i < selectedGreatIds.size(); i ++){
                ids[i] = selectedGreatIds.get(i);
            }
            param.greatIds = ids;
        }
        param.product = product;
        Intent intent = OrderPaymentActivity.actionView(activity,param, OrderTypeEnum.QUICK_TEST.getValue(),questionTitle,getResources().getString(system?R.string.order_flash_match:R.string.order_mine_flash));
        startActivity(intent);
    }

    private ArrayList<Long> removeDuplicates(ArrayList<Long> source) {
        ArrayList<Long> newIds = new ArrayList<>();
        for (Long id : source) {
            if (!newIds.contains(id)) {
                newIds.add(id);
            }
        }
        return newIds;
    }

    /**
     * Inflates the header with the collected and history lists, both horizontal and sharing one
     * divider decoration. Taps in either list go to toggleGreat. The header is attached to the
     * main list only when the controller and its adapter already exist.
     */
    private void initHeader(){
        headerView = LayoutInflater.from(this).inflate(R.layout.ds_view_header_choose_great, null);

        headerDescLayout = headerView.findViewById(R.id.llHeaderDesc);
        collectLayout = headerView.findViewById(R.id.llCollectGreat);
        historyLayout = headerView.findViewById(R.id.llHistoryGreat);
        historyRecycler = headerView.findViewById(R.id.rvHistory);
        collectRecycler = headerView.findViewById(R.id.rvCollect);

        collectRecycler.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager collectManager = new LinearLayoutManager(this) ;
        collectManager.setOrientation(RecyclerView.HORIZONTAL);
        collectRecycler.setLayoutManager(collectManager);
        DividerItemDecoration divider = new DividerItemDecoration( this,DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.ds_shape_divider_white_horizontal_10));
        collectRecycler.addItemDecoration(divider);
        collectAdapter = new ChooseGreatHeaderAdapter(activity);
        collectRecycler.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(new ChooseGreatHeaderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, Great data) {
                toggleGreat(data);
            }
        });

        historyRecycler.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager historyManager = new LinearLayoutManager(this) ;
        historyManager.setOrientation(RecyclerView.HORIZONTAL);
        historyRecycler.setLayoutManager(historyManager);
        historyRecycler.addItemDecoration(divider);
        historyAdapter = new ChooseGreatHeaderAdapter(activity);
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new ChooseGreatHeaderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, Great data) {
                toggleGreat(data);
            }
        });

        // Skipped silently when the controller or its list adapter is null, leaving the main list
        // without the header.
        if(uiController!=null && uiController.getListAdapter() != null ) {
            uiController.getListAdapter().addHeader(headerView);
        }
    }

    /**
     * Loads the user's collected greats; it does nothing when logged out. The progress indicator
     * is shown inside doTask and dismissed on both success and failure. An empty or null result
     * hides the section and clears hasCollectGreats, and setView then re-evaluates the screen.
     */
    private void loadCollectGreats(){
        currentAccount = AccountCache.getInstance().getAccount();
        if(currentAccount ==null){
            return;
        }
        final long currentUserId = currentAccount.userId;

        new ProgressDialogTask<Void, Void, List<Great>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                dismissProgress();
                Toaster.show(activity, e,getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<Great> doTask(Void... _place) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getCollectionGreat(currentUserId,1, 100);
            }

            @Override
            public void onSuccess(List<Great> collectGreats) {
                super.onSuccess(collectGreats);
                dismissProgress();
                if(collectGreats!= null && collectGreats.size() > 0){
                    collectLayout.setVisibility(View.VISIBLE);
                    collectAdapter.setData((ArrayList<Great>) collectGreats);
                    hasCollectGreats = true;
                }else{
                    collectLayout.setVisibility(View.GONE);
                    hasCollectGreats = false;
                }
                setView();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * When logged out, both header flags are cleared and all header sections are hidden directly
     * without calling setView. When logged in, both header loads start, and each calls setView
     * when it finishes.
     */
    private void refreshGreats(){
        currentAccount = AccountCache.getInstance().getAccount();
        if(currentAccount ==null){
            hasHistoryGreats = false;
            hasCollectGreats = false;
            headerDescLayout.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
            collectLayout.setVisibility(View.GONE);
        }else{
            loadCollectGreats();
            loadHistoryGreats();
        }
    }

    /**
     * Same flow as loadCollectGreats but for the history list, with its own layout, adapter and
     * hasHistoryGreats flag.
     */
    private void loadHistoryGreats(){
        currentAccount = AccountCache.getInstance().getAccount();
        if(currentAccount ==null){
            return;
        }
        final long currentUserId = currentAccount.userId;

        new ProgressDialogTask<Void, Void, List<Great>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                dismissProgress();
                Toaster.show(activity, e,getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<Great> doTask(Void... _place) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getHistoryServiceGreat(currentUserId);
            }

            @Override
            public void onSuccess(List<Great> collectGreats) {
                super.onSuccess(collectGreats);
                dismissProgress();
                if(collectGreats!= null && collectGreats.size() > 0){
                    historyLayout.setVisibility(View.VISIBLE);
                    historyAdapter.setData((ArrayList<Great>) collectGreats);
                    hasHistoryGreats = true;
                }else{
                    historyLayout.setVisibility(View.GONE);
                    hasHistoryGreats = false;
                }
                setView();
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadFlashTestGreats() {
        currentAccount = AccountCache.getInstance().getAccount();
        // A logged-out user is sent as user id 0 so the list still loads.
        long currentUserId = 0L;
        if(currentAccount != null){
            currentUserId = currentAccount.userId;
        }
        presenter().load(DsModel.model().getFlashTestGreatList(productId,currentUserId));
    }

    /**
     * Shows the fastest reply time among the selected greats. Tags are taken as minutes, with -1
     * handled as the one-day case. Sorting makes -1 come first, so with several distinct tags it
     * is skipped in favour of the next smallest. Example: tags {-1, 30, 120} sort to [-1, 30,
     * 120], 30 is chosen, 30/60 is 0, so the text is "30" plus reply_minute.
     */
    private void updateReplyTimeText(){
        if(selectedReplyTags.size() <=0){
            replyTimeView.setText("");
            return;
        }
        // Collapses equal tags so that two greats with the same tag count as one value in the size
        // checks below.
        Set<Integer> tags = new HashSet<>();
        for(long id:selectedReplyTags.keySet()){
            Integer tag = selectedReplyTags.get(id);
            tags.add(tag);
        }
        List<Integer> tagList = new ArrayList<>(tags);
        Collections.sort(tagList);
        int size = tagList.size();
        if(size <= 0){
            replyTimeView.setText("");
        }else if(size == 1){
            int minTag = tagList.get(0);
            // Integer division truncates, so 90 minutes shows as 1 plus reply_hour, and anything
            // under 60 falls back to minutes.
            int houryTag = minTag/60;
            String text = "";
            if(houryTag > 0){
                text = houryTag + getResources().getString(R.string.reply_hour);
            }else{
                text = minTag + getResources().getString(R.string.reply_minute);
            }
            // For -1 the division gives 0, so the minute text is built first and then replaced
            // here by reply_one_day.
            if(minTag ==-1){
                text = getResources().getString(R.string.reply_one_day);
            }
            replyTimeView.setText(text);
        }else{
            int minTag = tagList.get(0);
            if(minTag== -1){
                // Since the set holds distinct values, the second element is never -1 here.
                minTag = tagList.get(1);
            }
            int houryTag = minTag/60;
            String text = "";
            if(houryTag > 0){
                text = houryTag + getResources().getString(R.string.reply_hour);
            }else{
                text = minTag + getResources().getString(R.string.reply_minute);
            }
            if(minTag ==-1){
                text = getResources().getString(R.string.reply_one_day);
            }
            replyTimeView.setText(text);
        }
    }

    /**
     * Besides showing the total, it hides the system match button after any selection change. It
     * also records the current scroll offset as the baseline that getScrollY measures from, so the
     * button only comes back after a further scroll of more than one item.
     */
    private void updateTotalPrice(){
        moneyView.setText("￥"+ StringUtil.getFormatPrice(totalPrice));
        if (systemMatchView.getVisibility() == View.VISIBLE) {
            systemMatchView.setVisibility(View.GONE);
        }
        // firstItemView is set only by onScroll, so before any scroll event the baseline is left
        // as it was.
        if(firstItemView == null){
            return;
        }
        savedScrollY = listView().getFirstVisiblePosition() * firstItemView.getHeight();
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        emptyView = findViewById(R.id.emptyView);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.choose_great));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        descLayout = findViewById(R.id.llDesc);
        gotoPayView = findViewById(R.id.tvGotoPay);
        moneyView = findViewById(R.id.tvMoney);
        // A null listener still makes the layout clickable, so taps on the bottom bar do not fall
        // through to the list beneath.
        descLayout.setOnClickListener(null);

        replyTimeView = findViewById(R.id.tvReplyTime);
        systemMatchView = findViewById(R.id.tvSystemMatch);
    }

    /**
     * The empty view shows only when all three flags are false, and its retry button reloads all
     * three sources. Otherwise the header description shows only when the main list has data and
     * at least one header list has data.
     */
    private void setView(){
        if(hasCollectGreats || hasHistoryGreats || hasLoadedResources){
            emptyView.setVisibility(View.GONE);
            if(!hasLoadedResources){
                headerDescLayout.setVisibility(View.GONE);
            }else{
                headerDescLayout.setVisibility(hasCollectGreats || hasHistoryGreats ?View.VISIBLE:View.GONE);
            }
        }else{
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setView(10);
            emptyView.setToDoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFlashTestGreats();
                    loadCollectGreats();
                    loadHistoryGreats();
                }
            });
        }
    }

    private void initEvent() {
        gotoPayView.setOnClickListener(this);
        systemMatchView.setOnClickListener(this);
        // Main-list taps take the same toggle path as header taps through selectGreat.
        greatAdapter.setOnItemClickListener(new ChooseGreatAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, Great data) {
                selectGreat(data);
            }
        });
        // Scroll events are forwarded to the controller first so its own scroll handling keeps
        // working alongside this listener.
        listView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (uiController!= null){
                    uiController.onScrollStateChanged(view,scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (uiController!= null){
                    uiController.onScroll(view,firstVisibleItem,visibleItemCount,totalItemCount);
                }
                // Uses the second attached child as the item height sample; with fewer than two
                // children, the check below returns early.
                firstItemView = listView().getChildAt(1);
                if (firstItemView == null) {
                    return;
                }
                final int scrollY = getScrollY();
                // Shows system match once the list has moved more than one item height from the
                // saved baseline while nothing is selected. Example: height 200, baseline 400 and
                // first visible position 4 give 800 - 400 = 400, which is over 200, so the button
                // appears.
                if (scrollY > firstItemView.getHeight() && selectedGreatIds.size() <=0) {
                    systemMatchView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Estimates scroll distance as first visible position times the sampled item height, minus the
     * baseline from updateTotalPrice, taken as a magnitude so scrolling back up also counts. It
     * needs firstItemView to be non-null, which onScroll checks before calling.
     */
    private int getScrollY() {
        int currentScrollY = listView().getFirstVisiblePosition() * firstItemView.getHeight() - savedScrollY;
        if(currentScrollY <= 0){
            currentScrollY = -currentScrollY;
        }
        return currentScrollY;
    }

    /**
     * Passes the same list instance to every adapter that exists, so a great selected in one list
     * shows as selected in the others.
     */
    private void updateSelectedGreatIds(){
        if(collectAdapter != null){collectAdapter.setSelectedId(selectedGreatIds);}
        if(greatAdapter != null){greatAdapter.setSelectedId(selectedGreatIds);}
        if(historyAdapter != null){historyAdapter.setSelectedId(selectedGreatIds);}
    }

}
