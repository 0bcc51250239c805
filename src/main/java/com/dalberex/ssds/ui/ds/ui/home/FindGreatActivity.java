/*
 * Shows a searchable list of Great entries that can be narrowed by project, price range, rating
 * order, level and reply tag, and lets the user follow or unfollow an entry. Every filter choice
 * is written into the one shared ParamGreatList param, and then the list presenter reloads; the
 * search box instead builds a new request through loadGreatList. Selection state lives in activity
 * fields such as serviceId, priceId, selectedGradeIndex and timeSelectIndex. The inner adapters
 * read that state through the static accessors to decide which row to highlight. onCreate must
 * bind views before anything touches them, and initData must create param before the first
 * loadGreatList.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.GreatGrade;
import com.dalberex.ssds.skeleton.model.MainService;
import com.dalberex.ssds.skeleton.model.ReplyTag;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.ParamGreatList;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.FindGreatAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 找大神
 */

public class FindGreatActivity extends MainDataSetListActivity<Great> implements View.OnClickListener {

    /**
     * Adapter for the main list; built in createDataSetAdapter and given the new service id
     * whenever the project filter changes.
     */
    private FindGreatAdapter followAdapter;
    /**
     * Copied from the cached account in initParam; when no account is cached it keeps its previous
     * value, which is 0 before any login.
     */
    private long userId;
    private ListView listView;
    private GridView levelGrid;
    private GridView replyTimeGrid;
    private LinearLayout topLayout;
    private TextView descText;
    private LinearLayout optionsLayout;
    private EditText searchEdit;
    /**
     * The currently chosen project, read from the EXTRA_MAIN_SERVICE_ID extra (0 when absent) and
     * replaced when a project row is tapped; ProjectFilterAdapter highlights the row whose id
     * equals it.
     */
    private long serviceId;
    private TextView couponTitle;
    /**
     * True only when initParam found a cached account; it decides whether following an entry opens
     * the login screen.
     */
    private boolean loggedIn;
    private long initialServiceId;
    private boolean serviceType;
    private LinearLayout editLayout;
    private TextView projectText;
    private TextView priceText;
    private TextView evaluationText;
    private TextView moreText;
    private RelativeLayout priceLayout;
    private RelativeLayout moreLayout;
    private ListView projectListView;
    private ListView priceListView;
    private RelativeLayout projectLayout;
    private ImageView backButton;
    private RelativeLayout evaluationLayout;
    private ImageView clearButton;
    private View divider;
    private View blankView;
    private String couponName;
    /**
     * Set to this in onCreate; getSelf hands it out as the Context for toasts and for inflating
     * grid cells.
     */
    private FindGreatActivity self;
    /**
     * Tab the filter panel last opened for (0 project, 1 price, 2 evaluation, 3 more);
     * showFilterTab compares against it to decide between switching tabs and toggling the panel.
     */
    private int filterTab;
    private LinearLayout filterView;
    /**
     * Grid position, not tag id, of the highlighted reply tag; the default 0 highlights the first
     * tag before any tap.
     */
    private int timeSelectIndex = 0;
    private LinearLayout projectOptions;
    private LinearLayout priceOptions;
    private LinearLayout evaluationOptions;
    private LinearLayout moreOptions;
    private RelativeLayout evaluationAllLayout;
    private RelativeLayout evaluationHighToLowLayout;
    private GreatGradeAdapter gradeAdapter;
    private ReplyTagAdapter tagAdapter;
    /**
     * Id of the chosen PriceItem; the default 0 matches the all-prices entry built in initData, so
     * that row starts highlighted.
     */
    private long priceId;
    /**
     * Grid position of the highlighted level, kept the same way timeSelectIndex is kept for reply
     * tags.
     */
    private int selectedGradeIndex = 0;
    /**
     * 0 before any choice, 1 after choosing all, 2 after choosing high to low; onClick treats 0
     * and 1 alike when it redraws the evaluation rows.
     */
    private int evaluationMode;
    private ImageView selectEvaluationIcon;
    private TextView evaluationHighToLowText;
    private ImageView selectEvaluationAllIcon;
    private TextView evaluationAllText;
    private int evaluationSort = 0;
    private String couponId;
    private ProjectFilterAdapter projectAdapter;
    /**
     * Request filters shared by every handler; created by initParam and null until then, which is
     * why several handlers check it before writing.
     */
    private ParamGreatList param;

    /**
     * Asks the presenter to reload; the filter handlers call this after writing their choice into
     * param.
     */
    private void reloadData() {
        presenter().reload();
    }

    /**
     * Follows or unfollows greatId for serviceId on a ProgressDialogTask, showing a loading
     * indicator while the request runs and then a toast with the returned message or the error.
     */
    private void updateAttention(final long greatId, final long serviceId, final int action) {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public String doTask(Void... unused) throws Exception {
                showIndeterminate(R.string.common__loading);
                // action 1 removes the attention, any other value adds it
                if (action != 1) {
                    return DsModel.model().addGreatAttention(greatId, serviceId);
                }
                return DsModel.model().deleteGreatAttention(greatId, serviceId);
            }

            @Override
            public void onException(Exception e) {
                // Dismisses the loading indicator first, then shows the exception together with
                // the generic error text.
                dismissProgress();
                super.onException(e);
                Toaster.show(getSelf(FindGreatActivity.this), e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public void onSuccess(String msg) {
                // The string returned by the add or delete call is shown to the user as it is.
                super.onSuccess(msg);
                Toaster.show(getSelf(FindGreatActivity.this), msg);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Takes the trimmed keyword from the search box, then hands the presenter a new getGreatList
     * request built from param; param must already exist, so this runs only after initParam.
     */
    private void loadGreatList() {
        param.keyWord = searchEdit.getText().toString().trim();
        presenter().load(DsModel.model().getGreatList(param));
    }

    /**
     * Rebuilds param from scratch with defaults: score 0, level 0, reply tag 0 and both price
     * bounds -1, the same open range as the all-prices entry. serviceId and couponId are taken
     * from the current fields, so the project choice survives a rebuild.
     */
    private void initParam() {
        Account account = AccountCache.getInstance().getAccount();
        if (account != null) {
            userId = account.userId;
        }
        loggedIn = account != null;

        param = new ParamGreatList();
        param.serviceId = serviceId;
        param.score = 0;
        param.professionLevel = 0;
        param.replyTag = 0;
        param.startPrice = -1;
        param.endPrice = -1;
        param.userId = userId;
        param.couponCode = couponId;
    }

    /**
     * Sets up the placeholder shown when the list is empty and hides its button.
     */
    private void initEmptyView() {
        EmptyView emptyView = findViewById(R.id.emptyView);
        emptyView.setView(10);
        emptyView.setBtnVisibility(View.GONE);
    }

    /**
     * Builds the list adapter for the base class. It reads the service id extra itself instead of
     * relying on the field set later in onCreate, and it needs serviceType to have been read
     * already.
     */
    @Override
    @NonNull
    public ArrayAdapter<Great> createDataSetAdapter(@NonNull final ListView listView) {
        serviceId = getIntent().getLongExtra("EXTRA_MAIN_SERVICE_ID", 0);
        followAdapter = new FindGreatAdapter(this, getSupportFragmentManager(), serviceId, serviceType);
        followAdapter.setOnFollowListener(new FindGreatAdapter.OnFollowListener() {
            @Override
            public void onFollow(int pos, long serviceId) {

                // Without a cached account the login screen opens with request code 101, which
                // onActivityResult uses to rebuild param and reload once the user returns.
                // Otherwise the first callback argument is passed on as the action, so 1 unfollows
                // and any other value follows.
                if (!isLoggedIn(FindGreatActivity.this)) {
                    startActivityForResult(Skeleton.component().dsNavigator().goToLogin(), 101);
                } else {
                    updateAttention(getUserId(FindGreatActivity.this), serviceId, pos);
                }
            }
        });
        return followAdapter;
    }

    /**
     * Switches between the normal layout and coupon mode. With no coupon id (null or empty), the
     * description, divider, search box and filter tabs show and the coupon title hides. With a
     * coupon id, only the title shows, made from the coupon name followed by the can_choose text.
     */
    private void updateCouponView() {
        boolean visible = TextUtils.isEmpty(couponId);
        descText.setVisibility(visible ? View.VISIBLE : View.GONE);
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        editLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        optionsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        couponTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
        couponTitle.setText(couponName + getResources().getString(R.string.can_choose));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, unlike the other extras, so that it is set whenever
        // createDataSetAdapter runs and passes it to FindGreatAdapter.
        serviceType = getIntent().getBooleanExtra("EXTRA_SERVICE_TYPE", false);
        super.onCreate(savedInstanceState);
        self = this;
        serviceId = getIntent().getLongExtra("EXTRA_MAIN_SERVICE_ID", 0);
        couponId = getIntent().getStringExtra("EXTRA_COUPONRE_ID");
        couponName = getIntent().getStringExtra("EXTRA_COUPON_NAME");
        // Keeps the service id the screen was opened with, while serviceId itself follows the
        // project filter.
        initialServiceId = serviceId;
        // The order matters: views are bound first because the coupon layout and the listeners use
        // them, and initData creates param before loadGreatList reads it. The bus registration is
        // undone in onDestroy.
        initView();
        initEmptyView();
        updateCouponView();
        initEvent();
        initData();
        loadGreatList();
        DsModel.uiBus().register(this);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {

    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_find_great, null);
    }

    /**
     * Binds every view and hides the filter panel so it starts closed. It attaches the grade,
     * reply tag and project adapters, which stay empty until initData's requests finish, and
     * passes the top bar to setImmerseLayout.
     */
    private void initView() {
        evaluationMode = 0;
        backButton = findViewById(R.id.ivBack);
        searchEdit = findViewById(R.id.etSearch);
        clearButton = findViewById(R.id.ivEditTextClear);
        topLayout = findViewById(R.id.llTop);
        descText = findViewById(R.id.tvDesc);
        divider = findViewById(R.id.vDivider);
        editLayout = findViewById(R.id.llEdit);
        couponTitle = findViewById(R.id.tvCouponTitle);
        optionsLayout = findViewById(R.id.llOptions);
        projectText = findViewById(R.id.tvProject);
        priceText = findViewById(R.id.tvPrice);
        evaluationText = findViewById(R.id.tvEvaluation);
        moreText = findViewById(R.id.tvMore);
        priceLayout = findViewById(R.id.rlPrice);
        moreLayout = findViewById(R.id.rlMore);
        projectLayout = findViewById(R.id.rlProject);
        evaluationLayout = findViewById(R.id.rlEvaluation);
        filterView = findViewById(R.id.filterView);
        filterView.setVisibility(View.GONE);
        projectOptions = findViewById(R.id.llProject);
        projectListView = findViewById(R.id.lvFilterProject);
        priceListView = findViewById(R.id.lvFilterPrice);
        priceOptions = findViewById(R.id.llPrice);
        evaluationOptions = findViewById(R.id.llEvaluation);
        evaluationAllLayout = findViewById(R.id.rlEvaluationAll);
        selectEvaluationIcon = findViewById(R.id.ivSelectEvaluation);
        selectEvaluationAllIcon = findViewById(R.id.ivSelectEvaluationAll);
        evaluationHighToLowText = findViewById(R.id.tvEvaluationHighToLow);
        evaluationAllText = findViewById(R.id.tvEvaluationAll);
        moreOptions = findViewById(R.id.llMore);
        blankView = findViewById(R.id.vBlank);
        evaluationHighToLowLayout = findViewById(R.id.rlEvaluationHighToLow);
        selectEvaluationIcon = findViewById(R.id.ivSelectEvaluation);
        listView = findViewById(android.R.id.list);
        replyTimeGrid = findViewById(R.id.gvReplyTime);
        levelGrid = findViewById(R.id.gvLevel);
        gradeAdapter = new GreatGradeAdapter();
        tagAdapter = new ReplyTagAdapter();
        levelGrid.setAdapter(gradeAdapter);
        replyTimeGrid.setAdapter(tagAdapter);
        projectAdapter = new ProjectFilterAdapter(self);
        projectListView.setAdapter(projectAdapter);
        setImmerseLayout(topLayout);
    }


    /**
     * These static accessors let the anonymous listeners and inner adapters reach the activity's
     * private fields and methods; each one only reads, writes or forwards, and the setters return
     * the value they stored.
     */
    public static EditText getSearchEdit(FindGreatActivity findGreatActivity) {
        return findGreatActivity.searchEdit;
    }

    public static boolean isLoggedIn(FindGreatActivity findGreatActivity) {
        return findGreatActivity.loggedIn;
    }

    public static long getUserId(FindGreatActivity findGreatActivity) {
        return findGreatActivity.userId;
    }

    public static void updateAttentionOf(FindGreatActivity findGreatActivity, long greatId, long serviceId, int action) {
        findGreatActivity.updateAttention(greatId, serviceId, action);
    }

    public static long getServiceId(FindGreatActivity findGreatActivity) {
        return findGreatActivity.serviceId;
    }

    public static long setServiceId(FindGreatActivity findGreatActivity, long serviceId) {
        findGreatActivity.serviceId = serviceId;
        return serviceId;
    }

    public static ListView getListView(FindGreatActivity findGreatActivity) {
        return findGreatActivity.listView;
    }

    public static FindGreatAdapter getFollowAdapter(FindGreatActivity findGreatActivity) {
        return findGreatActivity.followAdapter;
    }

    public static void reloadDataOf(FindGreatActivity findGreatActivity) {
        findGreatActivity.reloadData();
    }

    public static long getPriceId(FindGreatActivity findGreatActivity) {
        return findGreatActivity.priceId;
    }

    public static long setPriceId(FindGreatActivity findGreatActivity, long priceId) {
        findGreatActivity.priceId = priceId;
        return priceId;
    }

    public static ProjectFilterAdapter getProjectAdapter(FindGreatActivity findGreatActivity) {
        return findGreatActivity.projectAdapter;
    }

    /**
     * Creates param, then starts three independent requests: the project list, the level list, and
     * the reply tags with argument 1. Each request fills its adapter on success. A null result
     * leaves that adapter empty, because getCount returns 0 for a null list, and a failure only
     * shows a toast. The price list needs no request and is built here.
     */
    private void initData() {
        initParam();
        new ProgressDialogTask<Void, Void, List<MainService>>(getSupportFragmentManager(), null) {

            @Override
            public List<MainService> doTask(Void... params) throws Exception {
                return DsModel.model().getFilterMainService();
            }

            @Override
            public void onException(Exception e) {
                Toaster.show(getSelf(FindGreatActivity.this), e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public void onSuccess(List<MainService> mainServices) {
                super.onSuccess(mainServices);
                if (mainServices != null) {
                    getProjectAdapter(FindGreatActivity.this).setServices((ArrayList<MainService>) mainServices);
                }
            }
        }.executeOnDefaultThreadPool();

        new ProgressDialogTask<Void, Void, List<GreatGrade>>(getSupportFragmentManager(), null) {

            @Override
            public List<GreatGrade> doTask(Void... params) throws Exception {
                return DsModel.model().getGreatGradeList();
            }

            @Override
            public void onException(Exception e) {
                Toaster.show(getSelf(FindGreatActivity.this), e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public void onSuccess(List<GreatGrade> greatGrades) {
                super.onSuccess(greatGrades);
                if (greatGrades != null) {
                    getGradeAdapter(FindGreatActivity.this).setGrades((ArrayList<GreatGrade>) greatGrades);
                }
            }
        }.executeOnDefaultThreadPool();

        new ProgressDialogTask<Void, Void, List<ReplyTag>>(getSupportFragmentManager(), null) {

            @Override
            public List<ReplyTag> doTask(Void... params) throws Exception {
                return DsModel.model().getReplyTagList(1);
            }

            @Override
            public void onException(Exception e) {
                Toaster.show(getSelf(FindGreatActivity.this), e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public void onSuccess(List<ReplyTag> replyTags) {
                super.onSuccess(replyTags);
                if (replyTags != null) {
                    getTagAdapter(FindGreatActivity.this).setTags((ArrayList<ReplyTag>) replyTags);
                }
            }
        }.executeOnDefaultThreadPool();
        // Six fixed price ranges, each with an id equal to the loop index. A bound of -1 means no
        // limit, so id 0 is open at both ends and id 5 has only a lower bound of 998. For example,
        // tapping id 3 later sets startPrice 368 and endPrice 698 in param.
        ArrayList<PriceItem> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            PriceItem item = new PriceItem();
            item.id = i;
            switch (i) {
                case 0:
                    item.label = getResources().getString(R.string.all);
                    item.minPrice = -1;
                    item.maxPrice = -1;
                    break;
                case 1:
                    item.label = "¥38.00~¥168.00";
                    item.minPrice = 38;
                    item.maxPrice = 168;
                    break;
                case 2:
                    item.label = "¥168.00~¥368.00";
                    item.minPrice = 168;
                    item.maxPrice = 368;
                    break;
                case 3:
                    item.label = "¥368.00~¥698.00";
                    item.minPrice = 368;
                    item.maxPrice = 698;
                    break;
                case 4:
                    item.label = "¥698.00~¥998.00";
                    item.minPrice = 698;
                    item.maxPrice = 998;
                    break;
                case 5:
                    item.label = "¥998.00" + getResources().getString(R.string.at_least);
                    item.minPrice = 998;
                    item.maxPrice = -1;
                    break;
                default:
                    break;
            }
            items.add(item);
        }
        priceListView.setAdapter(new PriceFilterAdapter(this, items));
    }

    /**
     * Marks the project tab label selected and wires every listener; each child of optionsLayout
     * is routed to onClick, which tells the tabs apart by view id.
     */
    private void initEvent() {
        setTabSelect(0);
        backButton.setOnClickListener(this);

        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            View v = optionsLayout.getChildAt(i);
            v.setOnClickListener(this);
        }
        evaluationLayout.setOnClickListener(this);
        // A level tap writes the grade's id into param and reloads, then stores the tapped
        // position and redraws the grid so that cell shows as selected.
        levelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectLevelOf(FindGreatActivity.this, getGradeAdapter(FindGreatActivity.this).getItem(position).id);
                setSelectedGradeIndex(FindGreatActivity.this, position);
                getGradeAdapter(FindGreatActivity.this).notifyDataSetChanged();
            }
        });
        // Works like the level grid, but the tag id goes to param.replyTag and the position goes
        // to timeSelectIndex.
        replyTimeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setTimeSelectOf(FindGreatActivity.this,getTagAdapter(FindGreatActivity.this).getItem(position).id);
                setTimeSelectIndex(FindGreatActivity.this, position);
                getTagAdapter(FindGreatActivity.this).notifyDataSetChanged();
            }
        });
        blankView.setOnClickListener(this);
        descText.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        evaluationAllLayout.setOnClickListener(this);
        evaluationHighToLowLayout.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // An IME search action hides the keyboard when it is showing,
                // resets the presenter, closes the filter panel and loads a new request with the
                // current keyword. Returning true marks the action as handled; other actions
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) FindGreatActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive() && getSelf(FindGreatActivity.this).getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(FindGreatActivity.this.getCurrentFocus().getWindowToken(), 0);
                    }
                    presenter().reset();
                    hideFilterOf(FindGreatActivity.this);
                    reloadGreatListOf(FindGreatActivity.this);
                    flag = true;
                }
                return flag;
            }
        });
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search box closes any open filter panel.
                if (hasFocus) {
                    hideFilterOf(FindGreatActivity.this);
                }
            }
        });
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps param.keyWord in step with every edit and shows the clear button only
                // while there is text; clearing the box through clearButton also runs this and
                // hides the button.
                super.afterTextChanged(s);
                getParam(FindGreatActivity.this).keyWord = s.toString().trim();
                getClearButton(FindGreatActivity.this).setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSearchEdit(FindGreatActivity.this).getText().clear();
            }
        });


    }

    /**
     * Stores the level id in param along with the current keyword, scrolls the list to the top,
     * closes the panel and reloads. If param does not exist yet, the reload still runs with
     * nothing written.
     */
    private void setLevelSelect(int id) {
        if (param != null) {
            param.professionLevel = id;
            param.keyWord = searchEdit.getText().toString().trim();
        }
        listView.setSelection(0);
        hideFilterView();
        reloadData();
    }

    /**
     * Marks exactly one of the four tab labels selected; an index outside 0 to 3 leaves all four
     * unselected.
     */
    private void setTabSelect(int pos) {
        projectText.setSelected(pos == 0);
        priceText.setSelected(pos == 1);
        evaluationText.setSelected(pos == 2);
        moreText.setSelected(pos == 3);
    }

    private void hideFilterView() {
        filterView.setVisibility(View.GONE);
    }

    /**
     * Opens the panel and remembers the tab when a different tab is tapped; tapping the same tab
     * again toggles the panel. Because filterTab starts at 0, the first tap on the project tab
     * toggles the hidden panel open. Example: with the panel open on project, tapping price finds
     * 0 is not 1, so the panel stays visible and filterTab becomes 1; tapping price again hides
     * it.
     */
    private void showFilterTab(int pos) {
        if (filterTab != pos) {
            filterView.setVisibility(View.VISIBLE);
            filterTab = pos;
        } else {
            filterView.setVisibility(filterView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Shows only the option group that belongs to the given tab inside the panel.
     */
    private void setVisibleGone(int pos) {
        projectOptions.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        priceOptions.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        evaluationOptions.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);
        moreOptions.setVisibility(pos == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Follows the same steps as setLevelSelect, but writes the reply tag id instead of the level.
     */
    private void setTimeSelect(int id) {
        if (param != null) {
            param.replyTag = id;
            param.keyWord = searchEdit.getText().toString().trim();
        }

        listView.setSelection(0);
        hideFilterView();
        reloadData();
    }


    /**
     * Only request 101, the login screen opened from the follow callback, is handled here:
     * initParam picks up the new account, the earlier filter choices are copied back into param,
     * and then the list loads again.
     */
    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the login screen: refresh the account and the list
        if (requestCode == 101) {
            ParamGreatList previous = param;
            initParam();
            if (previous != null) {
                param.score = previous.score;
                param.professionLevel = previous.professionLevel;
                param.replyTag = previous.replyTag;
                param.startPrice = previous.startPrice;
                param.endPrice = previous.endPrice;
            }
            loadGreatList();
        }
    }

    /**
     * Dispatches by view id. The first chain opens or closes the panel for the tabs and close
     * areas; the second, separate chain applies an evaluation choice.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvDesc || id == R.id.llTop || id == R.id.vBlank) {
            hideFilterView();
        } else if (id == R.id.rlProject) {
            setTabSelect(0);
            setVisibleGone(0);
            showFilterTab(0);
        } else if (id == R.id.rlPrice) {
            setTabSelect(1);
            setVisibleGone(1);
            showFilterTab(1);
        } else if (id == R.id.rlEvaluation) {
            // Opening the evaluation tab redraws its two rows from evaluationMode, so modes 0 and
            // 1 both show all as chosen and mode 2 shows high to low.
            if (evaluationMode == 0 || evaluationMode == 1) {
                evaluationAllText.setTextColor(getResources().getColor(R.color.orange));
                selectEvaluationAllIcon.setVisibility(View.VISIBLE);
                evaluationHighToLowText.setTextColor(getResources().getColor(R.color.title));
                selectEvaluationIcon.setVisibility(View.GONE);
            } else {
                evaluationHighToLowText.setTextColor(getResources().getColor(R.color.orange));
                selectEvaluationIcon.setVisibility(View.VISIBLE);
                evaluationAllText.setTextColor(getResources().getColor(R.color.title));
                selectEvaluationAllIcon.setVisibility(View.GONE);
            }
            setTabSelect(2);
            setVisibleGone(2);
            showFilterTab(2);
        } else if (id == R.id.rlMore) {
            setTabSelect(3);
            setVisibleGone(3);
            showFilterTab(3);
        }

        // High to low sets score 1 in param and all sets score 0; both then scroll to the top,
        // reload and close the panel.
        if (id == R.id.rlEvaluationHighToLow) {
            evaluationMode = 2;
            evaluationSort = 1;
            selectEvaluationIcon.setVisibility(View.VISIBLE);
            selectEvaluationAllIcon.setVisibility(View.GONE);
            evaluationHighToLowText.setTextColor(getResources().getColor(R.color.orange));
            evaluationAllText.setTextColor(getResources().getColor(R.color.title));
            if (param != null) {
                param.score = 1;
            }
            listView.setSelection(0);
            reloadData();
            hideFilterView();
        } else if (id == R.id.rlEvaluationAll) {
            evaluationMode = 1;
            evaluationSort = 2;
            selectEvaluationIcon.setVisibility(View.GONE);
            selectEvaluationAllIcon.setVisibility(View.VISIBLE);
            evaluationAllText.setTextColor(getResources().getColor(R.color.orange));
            evaluationHighToLowText.setTextColor(getResources().getColor(R.color.title));
            if (param != null) {
                param.score = 0;
            }
            listView.setSelection(0);
            reloadData();
            hideFilterView();
        }
    }

    public static void selectLevelOf(FindGreatActivity findGreatActivity, int id) {
        findGreatActivity.setLevelSelect(id);
    }

    public static FindGreatActivity getSelf(FindGreatActivity findGreatActivity) {
        return findGreatActivity.self;
    }

    public static GreatGradeAdapter getGradeAdapter(FindGreatActivity findGreatActivity) {
        return findGreatActivity.gradeAdapter;
    }

    public static ReplyTagAdapter getTagAdapter(FindGreatActivity findGreatActivity) {
        return findGreatActivity.tagAdapter;
    }

    public static void setTimeSelectOf(FindGreatActivity findGreatActivity, int id) {
        findGreatActivity.setTimeSelect(id);
    }

    public static int getSelectedGradeIndex(FindGreatActivity findGreatActivity) {
        return findGreatActivity.selectedGradeIndex;
    }

    public static int setSelectedGradeIndex(FindGreatActivity findGreatActivity, int selectedGradeIndex) {
        findGreatActivity.selectedGradeIndex = selectedGradeIndex;
        return selectedGradeIndex;
    }

    public static int getTimeSelectIndex(FindGreatActivity findGreatActivity) {
        return findGreatActivity.timeSelectIndex;
    }

    public static int setTimeSelectIndex(FindGreatActivity findGreatActivity, int timeSelectIndex) {
        findGreatActivity.timeSelectIndex = timeSelectIndex;
        return timeSelectIndex;
    }

    public static void hideFilterOf(FindGreatActivity findGreatActivity) {
        findGreatActivity.hideFilterView();
    }

    public static void reloadGreatListOf(FindGreatActivity findGreatActivity) {
        findGreatActivity.loadGreatList();
    }

    public static ParamGreatList getParam(FindGreatActivity findGreatActivity) {
        return findGreatActivity.param;
    }

    public static ImageView getClearButton(FindGreatActivity findGreatActivity) {
        return findGreatActivity.clearButton;
    }

    /**
     * Intent for coupon mode; it carries no service id, so the screen opens with serviceId 0.
     */
    public static Intent actionView(Context context, boolean isServiceClick, String couponId, String couponName) {
        Intent intent = new Intent(context, FindGreatActivity.class);
        intent.putExtra("EXTRA_SERVICE_TYPE", isServiceClick);
        intent.putExtra("EXTRA_COUPONRE_ID", couponId);
        intent.putExtra("EXTRA_COUPON_NAME", couponName);
        return intent;
    }

    /**
     * Intent that preselects one project; without the coupon extras, the normal layout shows.
     */
    public static Intent actionView(Context context, long serviceId) {
        Intent intent = new Intent(context, FindGreatActivity.class);
        intent.putExtra("EXTRA_MAIN_SERVICE_ID", serviceId);
        return intent;
    }

    /**
     * Intent with no extras: no project, no coupon, and serviceType false.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, FindGreatActivity.class);
    }

    /**
     * Unregisters from the UI bus that onCreate registered with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    /**
     * One fixed price range; minPrice and maxPrice are copied into param.startPrice and
     * param.endPrice, with -1 for an open end.
     */
    public class PriceItem {
        public int id;
        public int maxPrice;
        public int minPrice;
        public String label;

        private PriceItem() {
        }
    }

    /**
     * Lists the price ranges, drawing the row whose id equals priceId in orange with a check icon;
     * tapping a row applies that range.
     */
    public class PriceFilterAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<PriceItem> items;

        public PriceFilterAdapter(Context context, ArrayList<PriceItem> items) {
            this.context = context;
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public PriceItem getItem(int position) {
            return items.get(position);
        }

        public void setItems(ArrayList<PriceItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterHolder holder = null;
            if (convertView == null) {
                holder = new FilterHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.ds_item_filter_project, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (FilterHolder) convertView.getTag();
            }
            // The holder's views are looked up again on every bind, so a recycled row gets fresh
            // references. The count view is hidden because price rows have no count, and the
            // divider is hidden on the last row, position 5 of 6.
            holder.nameView = convertView.findViewById(R.id.tvName);
            holder.countView = convertView.findViewById(R.id.tvCount);
            holder.iconView = convertView.findViewById(R.id.ivSelectIcon);
            holder.dividerView = convertView.findViewById(R.id.viewDivider);
            final PriceItem item = getItem(position);
            {
                holder.countView.setVisibility(View.GONE);
                holder.nameView.setText(item.label);
                holder.nameView.setTextColor(context.getResources().getColor(item.id == getPriceId(FindGreatActivity.this) ? R.color.orange : R.color.title));
                holder.iconView.setVisibility(item.id == getPriceId(FindGreatActivity.this) ? View.VISIBLE : View.GONE);
                holder.dividerView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            }
            // Applies the range: records priceId for the highlight, copies both bounds and the
            // current keyword into param, scrolls to the top, redraws so the check moves, closes
            // the panel and reloads.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPriceId(FindGreatActivity.this, item.id);
                    getParam(FindGreatActivity.this).startPrice = item.minPrice;
                    getParam(FindGreatActivity.this).endPrice = item.maxPrice;
                    getParam(FindGreatActivity.this).keyWord = getSearchEdit(FindGreatActivity.this).getText().toString().trim();
                    getListView(FindGreatActivity.this).setSelection(0);
                    PriceFilterAdapter.this.notifyDataSetChanged();
                    hideFilterOf(FindGreatActivity.this);
                    reloadDataOf(FindGreatActivity.this);
                }
            });
            return convertView;
        }
    }


    /**
     * Lists the projects loaded in initData and highlights the one whose id equals serviceId; it
     * stays empty until setServices is called.
     */
    public class ProjectFilterAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<MainService> services;

        public ProjectFilterAdapter(Context context) {
            this.context = context;
        }

        @Override
        public MainService getItem(int position) {
            return services.get(position);
        }

        public void setServices(ArrayList<MainService> services) {
            this.services = services;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return services == null ? 0 : services.size();
        }

        @Override
        public long getItemId(int position) {
            return services.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterHolder holder = null;
            if (convertView == null) {
                holder = new FilterHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.ds_item_filter_project, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (FilterHolder) convertView.getTag();
            }
            holder.nameView = convertView.findViewById(R.id.tvName);
            holder.countView = convertView.findViewById(R.id.tvCount);
            holder.iconView = convertView.findViewById(R.id.ivSelectIcon);
            holder.dividerView = convertView.findViewById(R.id.viewDivider);
            final MainService item = getItem(position);
            if (item != null) {
                // The count is shown in parentheses, so a statisticsData of 12 shows as (12).
                holder.countView.setText("(" + item.statisticsData + ")");
                holder.nameView.setText(item.serviceName);
                holder.nameView.setTextColor(context.getResources().getColor(item.id == getServiceId(FindGreatActivity.this) ? R.color.orange : R.color.title));
                holder.countView.setTextColor(context.getResources().getColor(item.id == getServiceId(FindGreatActivity.this) ? R.color.orange : R.color.title));
                holder.iconView.setVisibility(item.id == getServiceId(FindGreatActivity.this) ? View.VISIBLE : View.GONE);
                holder.dividerView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            }

            // Choosing a project updates the serviceId field, param and the main list adapter so
            // all three agree, then redraws, closes the panel and reloads.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setServiceId(FindGreatActivity.this, item.id);
                    getParam(FindGreatActivity.this).serviceId = item.id;
                    getParam(FindGreatActivity.this).keyWord = getSearchEdit(FindGreatActivity.this).getText().toString().trim();
                    getListView(FindGreatActivity.this).setSelection(0);
                    if (getFollowAdapter(FindGreatActivity.this) != null) {
                        getFollowAdapter(FindGreatActivity.this).setServiceId(item.id);
                    }
                    ProjectFilterAdapter.this.notifyDataSetChanged();
                    hideFilterOf(FindGreatActivity.this);
                    reloadDataOf(FindGreatActivity.this);
                }
            });
            return convertView;
        }


    }

    /**
     * Row views for both filter lists, stored as the row's tag.
     */
    public class FilterHolder {
        public TextView nameView;
        public TextView countView;
        public ImageView iconView;
        public View dividerView;

        private FilterHolder() {
        }
    }

    /**
     * Grid of reply tags; the cell at timeSelectIndex is drawn selected, matched by position and
     * not by tag id.
     */
    public class ReplyTagAdapter extends BaseAdapter {
        private ArrayList<ReplyTag> tags;

        private ReplyTagAdapter() {
        }

        @Override
        public ReplyTag getItem(int position) {
            return tags.get(position);
        }

        public void setTags(ArrayList<ReplyTag> tags) {
            this.tags = tags;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tags == null ? 0 : tags.size();
        }

        @Override
        public long getItemId(int position) {
            return tags.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextHolder holder = null;
            if (convertView == null) {
                holder = new TextHolder();
                convertView = LayoutInflater.from(getSelf(FindGreatActivity.this)).inflate(R.layout.ds_item_text, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (TextHolder) convertView.getTag();
            }
            holder.textView = convertView.findViewById(R.id.tvContent);
            holder.textView.setSelected(position == getTimeSelectIndex(FindGreatActivity.this));
            holder.textView.setText(getItem(position).tagName);
            return convertView;
        }


    }

    /**
     * Holds the text view of a grid cell, stored as the cell's tag.
     */
    public class TextHolder {
        public TextView textView;

        private TextHolder() {
        }
    }

    /**
     * Grid of levels; the cell at selectedGradeIndex is drawn selected, and the id from getItem is
     * what a tap writes into param.professionLevel.
     */
    public class GreatGradeAdapter extends BaseAdapter {
        private ArrayList<GreatGrade> grades;

        private GreatGradeAdapter() {
        }

        @Override
        public GreatGrade getItem(int position) {
            return grades.get(position);
        }

        public void setGrades(ArrayList<GreatGrade> grades) {
            this.grades = grades;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return grades == null ? 0 : grades.size();
        }

        @Override
        public long getItemId(int position) {
            return grades.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextHolder holder = null;
            if (convertView == null) {
                holder = new TextHolder();
                convertView = LayoutInflater.from(getSelf(FindGreatActivity.this)).inflate(R.layout.ds_item_text, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (TextHolder) convertView.getTag();
            }
            holder.textView = convertView.findViewById(R.id.tvContent);
            holder.textView.setText(getItem(position).tagName);
            holder.textView.setSelected(position == getSelectedGradeIndex(FindGreatActivity.this));
            return convertView;
        }


    }
}
