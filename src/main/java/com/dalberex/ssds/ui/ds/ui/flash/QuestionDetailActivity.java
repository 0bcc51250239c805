/*
 * Shows the detail screen for one question. It reads the question id from the launching intent. It
 * then starts separate background loads for the question, the match price, the comments and, for
 * logged-in accounts whose isGreat is not 1, the user's history testers. Each load fills its own
 * part of the layout when it returns. All loaders and click handlers share the views bound in
 * initView and the userId set by refreshAccount, so those two must run before any load starts.
 * Taps reach onClick, which toggles collection, shares with a two-second throttle, deletes history
 * testers, or starts an order by system match or by choosing a master.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.Texts;
import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.model.preorder.McOrderOutVO;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.HistoryTester;
import com.dalberex.ssds.ui.ds.data.model.Question;
import com.dalberex.ssds.ui.ds.data.model.QuestionComment;
import com.dalberex.ssds.ui.ds.event.UpdateQuesListEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.great.AllQuestionCommentsActivity;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself so initEvent can register this activity on every tappable
 * view, and onClick tells them apart by view id.
 */
public class QuestionDetailActivity extends MainBaseActivity implements View.OnClickListener {
    private Activity activity;
    private NestedScrollView scrollView;
    private RelativeLayout floatBar;
    private ImageView floatBackIcon;
    private ImageView floatCollectIcon;
    private ImageView floatShareIcon;
    private ImageView collectIcon;
    private TextView titleText;
    private TextView descText;
    private RelativeLayout titleLayout;
    private TextView testCountText;
    private TextView commentCountText;
    private TextView collectCountText;
    private HorizontalScrollView historyScroll;
    private LinearLayout historyLayout;
    private ImageView deleteIcon;
    private TextView deleteConfirmText;
    private ImageView selectedIcon;
    private TextView nameText;
    private RecyclerView commentList;
    private CommentAdapter commentAdapter;
    private RelativeLayout commentLayout;
    private RelativeLayout bottomLayout;
    private LinearLayout historyBlock;
    private LinearLayout allCommentLayout;
    private RelativeLayout systemMatchLayout;
    private Account account;
    private long userId;
    private Question question;
    private long questionId;
    /**
     * Time in milliseconds of the last accepted share tap. 0 means nothing has been shared yet, so
     * the first tap goes through without a time check.
     */
    public long lastShareTime = 0;
    /**
     * Collected state as the icons show it. setValue seeds it from the question, and each
     * logged-in collect tap flips it before the server request has finished.
     */
    public boolean isCollect;
    /**
     * Ids of the history testers picked for deletion. It is rebuilt on each confirm tap and read
     * by the background task in deleteSelectedHistory.
     */
    private ArrayList<String> selectedIds;
    private TextView commenterCountText;
    private TextView allCommentText;
    /**
     * Number of comments returned by loadComments. It stays 0 when none arrive, which keeps the
     * see-all entry hidden and not clickable.
     */
    private int commentCount;
    private ImageView allCommentIcon;
    private ImageView questionIcon;
    private TextView discountPriceText;
    private TextView payPriceText;
    /**
     * Local collect total. It is seeded from question.collectNumber and moved by one on each
     * successful add or remove, so the count text updates without reloading the question.
     */
    private long collectCount;
    private TextView chooseYourselfText;
    private TextView floatTitleText;
    /**
     * Null until refreshAccount first runs. After that it records whether AccountCache held an
     * account at that moment.
     */
    private Boolean loggedIn;
    /**
     * Request code for the login opened by the ordering flow. onActivityResult reloads for it as
     * well as for 101, the code used by the collect tap's login.
     */
    private static final int LOGIN_REQUEST_CODE = 0x6f;

    /**
     * Builds the intent that opens this screen. The extra key must match the one onCreate reads,
     * and a missing id is read as 0.
     */
    public static Intent actionView(Context context, long questionId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("EXTRA_QUESTION_ID", questionId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_question_detail);
        activity = this;
        questionId = getIntent().getLongExtra("EXTRA_QUESTION_ID", 0);
        // initView must come first because every later step writes to the bound views.
        // refreshAccount must run before the loads because it fills the userId they send; a
        // logged-out user sends 0.
        initView();
        refreshAccount();
        initEvent();
        // Each load runs as its own task and updates only its own views, so none of them depends
        // on another finishing first.
        loadQuestion();
        loadMatchPrice();
        loadComments();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Starts the system-match order. With no account, the user is sent to login. An account not
     * yet synced with IM is registered in the background first. Only a true result marks the
     * account synced, stores it back and continues to createOrder; a false result ends the flow
     * with no order.
     */
    private void checkAccountAndOrder() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivityForResult(LoginActivity.actionView(activity), LOGIN_REQUEST_CODE);
            return;
        }
        if (!account.syncIm) {
            new ProgressDialogTask<Void, Void, Boolean>(
                    getSupportFragmentManager(), null) {

                @Override
                public void onException(Exception e) {
                    super.onException(e);
                }

                @Override
                public Boolean doTask(Void... voids) throws Exception {
                    return DsModel.model().registerIm();
                }

                @Override
                public void onSuccess(Boolean result) {
                    super.onSuccess(result);
                    if (result) {
                        account.syncIm = true;
                        // Writing the account back keeps syncIm true in the cache, so the next tap
                        // skips registration.
                        AccountCache.getInstance().loadAccount(account);
                        createOrder();
                    }
                }
            }.executeOnDefaultThreadPool();
        } else {
            createOrder();
        }
    }

    /**
     * Re-reads the account because it can be reached after the background IM registration. Builds
     * a quick-test order for this question with productType 1 and an empty tag list, then opens
     * the payment screen titled with the question.
     */
    private void createOrder() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivityForResult(LoginActivity.actionView(this), LOGIN_REQUEST_CODE);
            return;
        }
        Product product = new Product();
        product.productId = questionId;
        product.productType = 1;
        product.tagList = new ArrayList<>();
        ParamOrderConfirm orderConfirm = new ParamOrderConfirm();
        // -1 lets the system pick the master
        orderConfirm.greatIds = new Long[]{-1L};
        orderConfirm.product = product;
        // The payment screen needs the loaded question's title, so until loadQuestion succeeds the
        // user only gets a toast and no payment screen opens.
        if (question == null) {
            Toasts.show(activity, "\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e");
            return;
        }
        startActivity(OrderPaymentActivity.actionView(activity, orderConfirm, OrderTypeEnum.QUICK_TEST.getValue(), question.questionTitle, getResources().getString(R.string.order_flash_match)));
    }

    /**
     * Caches the login state and userId. An account whose isGreat is 1 gets the bottom order bar
     * hidden and no history load; any other logged-in account gets the bar and its history. When
     * logged out, userId keeps its previous value (0 on first entry) and the bar keeps its layout
     * visibility.
     */
    private void refreshAccount() {
        account = AccountCache.getInstance().getAccount();
        loggedIn = account != null;
        if (loggedIn) {
            userId = account.userId;
            bottomLayout.setVisibility(account.isGreat==1 ? View.GONE : View.VISIBLE);
            if (account.isGreat != 1) {
                loadHistoryTesters();
            }
        }
    }

    /**
     * Sends the add or remove request for the value onClick has already chosen. Only on success
     * does it post an UpdateQuesListEvent and move collectCount by one in the matching direction.
     * For example, a count of 7 with collect true shows 8.
     */
    private void updateCollect(boolean collect) {
        new ProgressDialogTask<Void, Void, String>(
                getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
                isCollect = !collect;
                floatCollectIcon.setImageDrawable(getResources().getDrawable(isCollect ? R.drawable.ic_collect_after : R.drawable.ic_collect_before_float));
                collectIcon.setImageDrawable(getResources().getDrawable(isCollect ? R.drawable.ic_collect_after : R.drawable.ic_collect_before));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                if (collect) {
                    return DsModel.model().addQuestionCollection(userId, questionId);
                } else {
                    return DsModel.model().deleteQuestionCollection(userId, questionId);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                DsModel.model().postToUi(new UpdateQuesListEvent());
                if (collect) {
                    collectCount++;
                } else {
                    collectCount--;
                }
                collectCountText.setText(getResources().getString(R.string.collected) + collectCount + getResources().getString(R.string.times));

                Toaster.show(activity, result);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fills the comment preview. With results, the section shows and the adapter gets the full
     * list but displays at most three; with none, the section hides. The see-all icon and click
     * work only above three comments: 5 comments make the row open the full list, while 3 keep it
     * hidden.
     */
    private void loadComments() {
        new ProgressDialogTask<Void, Void, List<QuestionComment>>(
                getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<QuestionComment> doTask(Void... voids) throws Exception {
                return DsModel.model().getQuestionComment(questionId);
            }

            @Override
            public void onSuccess(List<QuestionComment> result) {
                super.onSuccess(result);
                if(result!=null&&result.size()>0){
                    commentLayout.setVisibility(View.VISIBLE);
                    commentCount = result.size();
                    allCommentText.setText(commentCount > 3 ? getResources().getString(R.string.see_all_comment) : getResources().getString(R.string.waiting_for_comment));
                    commentAdapter = new CommentAdapter(commentList, R.layout.ds_item_all_comments, result);
                    commentList.setAdapter(commentAdapter);
                }else {
                    commentLayout.setVisibility(View.GONE);
                    allCommentText.setText(getResources().getString(R.string.waiting_for_comment));
                }
                allCommentIcon.setVisibility(commentCount > 3 ? View.VISIBLE : View.GONE);
                allCommentLayout.setClickable(commentCount > 3);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Joins selectedIds with StringUtil.listToString and sends them in one delete request. On
     * success it leaves selection mode and clears the markers. It empties historyLayout before
     * reloading because loadHistoryTesters appends rows and matches them to its list by child
     * index.
     */
    private void deleteSelectedHistory() {
        new ProgressDialogTask<Void, Void, String>(
                getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                String params = StringUtil.listToString(selectedIds);
                return DsModel.model().deleteHistoryTester(userId, params);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Toaster.show(activity, getResources().getString(R.string.success_delete));
                deleteConfirmText.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.VISIBLE);
                for (int i = 0; i < historyLayout.getChildCount(); i++) {
                    ImageView selectedView = historyLayout.getChildAt(i).findViewById(R.id.ivSelected);
                    selectedView.setSelected(false);
                    selectedView.setVisibility(View.GONE);
                }
                historyLayout.removeAllViews();
                loadHistoryTesters();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Stores the result in the activity field, which createOrder, shareQuestion and onClick check
     * for null, and renders it through setValue. A null result leaves any earlier question in
     * place.
     */
    private void loadQuestion() {
        new ProgressDialogTask<Void, Void, Question>(
                getSupportFragmentManager(), null) {

            @Override
            public Question doTask(Void... voids) throws Exception {
                return DsModel.model().getQuestionById(questionId, userId);
            }

            @Override
            public void onSuccess(Question question) {
                super.onSuccess(question);
                if (question != null) {
                    QuestionDetailActivity.this.question = question;
                    setValue();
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
     * Fetches the price of a system-matched order. When totalPreferentialPrice is above 0,
     * totalPrice appears in the struck-through text beside the payment price; otherwise only
     * paymentPrice shows.
     */
    private void loadMatchPrice() {
        new ProgressDialogTask<Void, Void, McOrderOutVO>(
                getSupportFragmentManager(), null) {

            @Override
            public McOrderOutVO doTask(Void... voids) throws Exception {
                return DsModel.model().matchSance(userId, questionId);
            }

            @Override
            public void onSuccess(McOrderOutVO result) {
                super.onSuccess(result);
                if (result != null) {
                    if (result.totalPreferentialPrice > 0) {
                        discountPriceText.setText("" + "\uFFE5" + result.totalPrice);
                        discountPriceText.setVisibility(View.VISIBLE);
                    } else {
                        discountPriceText.setVisibility(View.GONE);
                    }
                    payPriceText.setText("" + result.paymentPrice);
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
     * Inflates one row per history tester into historyLayout, in list order, and each row toggles
     * its own selected marker on tap. It then sets the confirm text's listener, replacing the one
     * initEvent registered.
     */
    private void loadHistoryTesters() {
        new ProgressDialogTask<Void, Void, List<HistoryTester>>(
                getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<HistoryTester> doTask(Void... voids) throws Exception {
                return DsModel.model().historyTesterList(userId);
            }

            @Override
            public void onSuccess(List<HistoryTester> result) {
                super.onSuccess(result);
                if (result != null && result.size() > 0) {
                    historyBlock.setVisibility(View.VISIBLE);
                    final List<HistoryTester> list = result;
                    for (int i = 0; i < result.size(); i++) {
                        View view = getLayoutInflater().inflate(R.layout.ds_item_history_ask, null);
                        TextView nameText = view.findViewById(R.id.tvAskedName);
                        final ImageView selectedView = view.findViewById(R.id.ivSelected);
                        nameText.setText(list.get(i).name);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedView.setSelected(!selectedView.isSelected());
                            }
                        });
                        // Rows are appended without clearing, so child i matches list entry i only
                        // if historyLayout was empty beforehand.
                        historyLayout.addView(view);
                    }
                    // This handler captures this load's list, so each reload installs a new
                    // handler bound to the new list.
                    deleteConfirmText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedIds = new ArrayList<>();
                            for (int i = 0; i < historyLayout.getChildCount(); i++) {
                                ImageView selectedView = historyLayout.getChildAt(i).findViewById(R.id.ivSelected);
                                if (selectedView.isSelected()) {
                                    // Child index i maps to list entry i because rows were added
                                    // in list order.
                                    selectedIds.add("" + list.get(i).id);
                                }
                            }
                            // With nothing selected, confirming just leaves selection mode and
                            // hides the markers, with no request.
                            if (selectedIds.size() == 0) {
                                deleteIcon.setVisibility(View.VISIBLE);
                                deleteConfirmText.setVisibility(View.GONE);
                                for (int i = 0; i < historyLayout.getChildCount(); i++) {
                                    ImageView selectedView = historyLayout.getChildAt(i).findViewById(R.id.ivSelected);
                                    selectedView.setVisibility(View.GONE);
                                }
                                return;
                            }
                            deleteSelectedHistory();
                        }
                    });
                } else {
                    historyBlock.setVisibility(View.GONE);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Registers this activity on every tappable view.
     */
    private void initEvent() {
        floatBackIcon.setOnClickListener(this);
        floatCollectIcon.setOnClickListener(this);
        floatShareIcon.setOnClickListener(this);
        allCommentLayout.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        systemMatchLayout.setOnClickListener(this);
        chooseYourselfText.setOnClickListener(this);
        // onClick has no branch for this view; loadHistoryTesters gives it its working listener
        // once history arrives.
        deleteConfirmText.setOnClickListener(this);

        // Fades the floating bar in as the page scrolls, with alpha = (scrollY - fadeStart) /
        // fadeRange. For example, if the dp values convert to 160 px and 96 px, a scroll of 208 px
        // gives (208 - 160) / 96 = 0.5, and 256 px gives 1. Below 160 px the value is negative.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            private float scrollY = 0;
            public float fadeRange = AndroidUtils.dp2px(activity, 48);//渐变范围
            public float fadeStart = AndroidUtils.dp2px(activity, 80);//渐变起点

            @Override
            public void onScrollChanged() {
                scrollY = scrollView.getScrollY();
                floatBar.setAlpha((scrollY - fadeStart) / fadeRange);
            }
        });
    }

    /**
     * Binds every view the loaders and handlers use, so it must run before any of them.
     */
    private void initView() {
        scrollView = findViewById(R.id.scrollView);
        floatBar = findViewById(R.id.rlFloatBar);
        floatBackIcon = findViewById(R.id.ivFloatBack);
        questionIcon = findViewById(R.id.ivQuestion);
        floatCollectIcon = findViewById(R.id.ivFloatCollect);
        floatShareIcon = findViewById(R.id.ivFloatShare);
        collectIcon = findViewById(R.id.ivCollect);
        titleText = findViewById(R.id.tvTitle);
        descText = findViewById(R.id.tvDesc);
        titleLayout = findViewById(R.id.rlTitle);
        testCountText = findViewById(R.id.tvTestCount);
        commentCountText = findViewById(R.id.tvCommentCount);
        collectCountText = findViewById(R.id.tvCollectCount);
        deleteIcon = findViewById(R.id.ivDelete);
        deleteConfirmText = findViewById(R.id.tvDeleteConform);
        selectedIcon = findViewById(R.id.ivSelected);

        historyBlock = findViewById(R.id.llHistoryBlock);
        nameText = findViewById(R.id.tvName);
        historyScroll = findViewById(R.id.scrollHistory);
        historyLayout = findViewById(R.id.llHistory);

        commenterCountText = findViewById(R.id.tvCommenterCount);
        commentList = findViewById(R.id.lvComment);
        commentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerViewDivider itemDecoration = new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divider));
        commentList.addItemDecoration(itemDecoration);
        commentList.setFocusable(false);
        commentLayout = findViewById(R.id.rlComment);
        allCommentText = findViewById(R.id.tvAllComment);
        allCommentIcon = findViewById(R.id.ivAllComment);
        allCommentLayout = findViewById(R.id.llAllComment);
        systemMatchLayout = findViewById(R.id.rlSystemMatch);
        chooseYourselfText = findViewById(R.id.tvChooseYourself);

        floatTitleText = findViewById(R.id.tvFloatTitle);

        bottomLayout = findViewById(R.id.rlBottom);
        discountPriceText = findViewById(R.id.tvDiscountPrice);
        payPriceText = findViewById(R.id.tvPayPrice);
        // The discount text is drawn struck through, since loadMatchPrice puts the full price
        // there when a discount applies.
        discountPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        setImmerseLayout(titleLayout);
        setImmerseLayout(floatBar);
    }

    /**
     * Copies the loaded question into the header, the counts and the image. It seeds collectCount
     * and isCollect, so later collect taps move them from the server's values. The floating bar
     * uses its own not-collected image.
     */
    private void setValue() {
        if (question == null) {
            return;
        }
        collectCount = question.collectNumber;
        isCollect = question.isCollect == 1;
        floatCollectIcon.setImageDrawable(getResources().getDrawable(isCollect ? R.drawable.ic_collect_after : R.drawable.ic_collect_before_float));
        collectIcon.setImageDrawable(getResources().getDrawable(isCollect ? R.drawable.ic_collect_after : R.drawable.ic_collect_before));

        titleText.setText(question.questionTitle);
        floatTitleText.setText(question.questionTitle);
        descText.setText(question.questionDescribe);
        testCountText.setText(getResources().getString(R.string.calculate) + question.orderNumber + getResources().getString(R.string.times));
        commentCountText.setText(getResources().getString(R.string.comment)  + question.commentNumber + getResources().getString(R.string.times));
        commenterCountText.setText("(" + " " + question.commentNumber + " " + ")");
        collectCountText.setText(getResources().getString(R.string.collected) + question.collectNumber  + getResources().getString(R.string.times));
        Drawable defaultDrawable = ContextUtil.getContext().getResources().getDrawable(R.drawable.ic_default_banner);
        Skeleton.component().appNavigator().loadUrlToImageView(questionIcon, ContextUtil.getContext(), question.questionIcon, defaultDrawable);
    }

    /**
     * After a login started by the collect tap or the ordering flow, reloads the account state and
     * the question, so the collected flag and the counts match the now logged-in user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 || requestCode == LOGIN_REQUEST_CODE) {
            refreshAccount();
            loadQuestion();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivFloatBack) {
            finish();
        } else if (id == R.id.ivFloatCollect) {
            // When logged in, flips isCollect and both icons at once, before updateCollect's
            // request finishes. When logged out, it opens login with request code 101, which
            // onActivityResult handles.
            if(loggedIn){
                isCollect = !isCollect;
                updateCollect(isCollect);
                floatCollectIcon.setImageDrawable(getResources().getDrawable(isCollect ? R.drawable.ic_collect_after : R.drawable.ic_collect_before_float));
                collectIcon.setImageDrawable(getResources().getDrawable(isCollect ? R.drawable.ic_collect_after : R.drawable.ic_collect_before));
            }else{
                startActivityForResult(Skeleton.component().dsNavigator().goToLogin(), 101);
            }
        } else if (id == R.id.ivFloatShare) {
            // ignore repeated taps within two seconds
            if(lastShareTime==0){
                shareQuestion();
                // The time is recorded even when shareQuestion returned early for a missing
                // account or question, so a tap within the next two seconds is still refused.
                lastShareTime = System.currentTimeMillis();
            }else{
                long currentTime = System.currentTimeMillis();
                System.out.println(getResources().getString(R.string.twice_interval)+(currentTime-lastShareTime));
                // Example: a share at 10,000 ms and a tap at 11,500 ms gives 1,500, so only a
                // toast shows. A tap at 12,100 ms gives 2,100, which shares and restarts the
                // window from there.
                if(currentTime-lastShareTime>2000){
                    lastShareTime = currentTime;
                    shareQuestion();
                }else{
                    Toaster.show(activity, getResources().getString(R.string.do_not_touch));
                }
            }
        } else if (id == R.id.ivDelete) {
            // Enters selection mode: the delete icon gives way to the confirm text, and every
            // history row shows its selected marker.
            deleteIcon.setVisibility(View.GONE);
            deleteConfirmText.setVisibility(View.VISIBLE);
            for (int i = 0; i < historyLayout.getChildCount(); i++) {
                ImageView selectedView = historyLayout.getChildAt(i).findViewById(R.id.ivSelected);
                selectedView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tvChooseYourself) {
            if(question==null){
                return;
            }
            // Choosing a master manually needs the loaded question's id and title, so the tap is
            // ignored until loadQuestion succeeds.
            startActivity(ChooseGreatActivity.actionView(activity, question.id, question.questionTitle));
        } else if (id == R.id.rlSystemMatch) {
            checkAccountAndOrder();
        } else if (id == R.id.llAllComment) {
            if (question == null) {
                return;
            }
            startActivity(new Intent(AllQuestionCommentsActivity.actionView(activity, questionId, question.questionTitle, (int) question.commentNumber)));
        }
    }

    /**
     * Builds the share link from the app's H5 base URL, the question id and the account's invite
     * code, passed as both sc and shareCode. It then opens the share panel with the question's
     * title, description and full icon URL. A logged-out user is sent to login, with no result
     * awaited.
     */
    private void shareQuestion(){
        Account account = AccountCache.getInstance().getAccount();;
        if(account==null){
            startActivity(LoginActivity.actionView(activity));
            return;
        }
        if(question==null){
            return;
        }
        String compUrl = Skeleton.component().appNavigator().getAppH5Url()+"/tq_detail?questionId="+questionId+"&sc="+account.inviteCode+"&shareCode="+account.inviteCode;
        Skeleton.component().shareFacade().openShare(activity,question.questionTitle, question.questionDescribe, compUrl,Skeleton.component().appNavigator().getCompleteImageUrl(question.questionIcon),false, null);
    }

    /**
     * Inner class, so it can use the activity's resources and start activities from its rows.
     */
    public class CommentAdapter extends BaseQuickAdapter<QuestionComment, BaseViewHolder> {
        public CommentAdapter(RecyclerView recyclerView, int layoutResId, List<QuestionComment> data) {
            super(recyclerView, layoutResId, data);
        }

        // at most three comments are shown here
        @Override
        public int getItemCount() {
            if (mData == null)
                return 0;
            // For example, 5 comments give 3 rows, 2 give 2, and a null list gives 0.
            return mData.size() > 3 ? 3 : mData.size();
        }

        @Override
        public void convert(BaseViewHolder helper, final QuestionComment item, int position, boolean isSelect) {
            Drawable defaultDrawable = getResources().getDrawable(R.drawable.ic_default);
            ImageView ivGreat = helper.getView(R.id.ivAvatarGreat);
            Skeleton.component().appNavigator().loadUrlToImageView(ivGreat, activity, item.greatAccountVO.imgPath, defaultDrawable);
            ImageView ivUser = helper.getView(R.id.ivAvatarUser);
            Skeleton.component().appNavigator().loadUrlToImageView(ivUser, activity, item.imgPath, defaultDrawable);

            helper.setText(R.id.tvUserName, Texts.shieldingName(item.phone));
            helper.setText(R.id.tvDesc, item.commentContent);
            helper.setText(R.id.tvDate, DateTimeUtils.longToString(item.createTime, "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tvCommentScore, String.format("%.1f", item.greatAccountVO.score));

            helper.setText(R.id.tvGreatName, item.greatAccountVO.name);

            helper.getView(R.id.rlGreat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = GreatIntroduceActivity.actionView(activity, item.greatAccountVO.userId);
                    startActivity(intent);
                }
            });
        }
    }
}
