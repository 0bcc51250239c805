/*
 * Shows one page at a time of quick-test questions for a single question type, lets the user tap
 * one, shows its matched price, and starts a paid order either by system matching or for a
 * specific great account passed in. onCreate reads the intent extras, fetches the type by ID if
 * needed, then builds the views, creates the adapter and loads page 1. Each server call runs in a
 * ProgressDialogTask whose onSuccess or onException updates the views. selectedId is the shared
 * selection: the adapter sets it on tap, every page load resets it to 0, and both order paths
 * refuse to continue while it is 0.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.model.preorder.McOrderOutVO;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Question;
import com.dalberex.ssds.ui.ds.data.model.QuestionData;
import com.dalberex.ssds.ui.ds.data.model.QuestionType;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.flash.ChooseGreatActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.dalberex.ssds.ui.ds.view.MeasureListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 针对某个问题选择大师 界面
 */
public class QuickQuestionListActivity extends MainBaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView titleView, othersView;

    private EmptyView emptyView;

    private MeasureListView questionList;

    private TextView confirmView;
    private RelativeLayout systemMatchLayout;
    private TextView chooseSelfView, tellView, discountPriceView, payPriceView;
    private LinearLayout bottomLayout;

    /**
     * 当前类对象
     */
    private Activity hostActivity;

    private long greatAccountId;
    private QuestionAdapter adapter;
    private int pageSize = 6;
    private int pageIndex = 1;
    private TextView currentPageView;
    private long userId;
    private String keyword;
    private QuestionType questionType;
    private long questionTypeId;
    private long selectedId = 0;//当前选择的问题id

    private boolean loggedIn;
    private Account account;
    private int totalCount;
    private int currentPage;
    private boolean loaded;

    /**
     * Reads the cached account and, when there is none, opens login with request code 101 and
     * stops. If the account has not synced IM, it calls registerIm first and continues to
     * openOrderPayment only on a true result, marking syncIm so later calls on the same object
     * skip registration. A false result or an exception opens no order. systemMatch passes through
     * unchanged: true for system matching, false for the confirm button.
     */
    private void ensureImAndOrder(final boolean systemMatch) {//判断是否注册过im
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivityForResult(LoginActivity.actionView(this), 101);
        } else {
            if (!account.syncIm) {
                new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toasts.show(hostActivity, e, getResources().getString(R.string.common__error_toast));
                    }

                    @Override
                    public Boolean doTask(Void... voids) throws Exception {
                        return DsModel.model().registerIm();
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        super.onSuccess(success);
                        if (success) {
                            account.syncIm = true;
                            openOrderPayment(systemMatch);
                        }
                    }
                }.executeOnDefaultThreadPool();
            } else {
                openOrderPayment(systemMatch);
            }
        }
    }


    /**
     * Needs a tapped question; the keyword passed along is that question's title, stored by the
     * adapter at tap time.
     */
    private void openChooseGreat() {
        if (selectedId == 0) {
            Toaster.show(this, getResources().getString(R.string.selcet_ask_question));
            return;
        }
        startActivity(ChooseGreatActivity.actionView(this, selectedId, keyword));
    }

    /**
     * Rechecks selection and login, then stops with a toast for any account whose isGreat is
     * nonzero. With systemMatch true the order gets the match tag and the greatAccountId field is set to
     * -1. With systemMatch false a non-positive greatAccountId returns with no message. It then builds a
     * type-1 Product for the selected question with an empty tag list and opens
     * OrderPaymentActivity as a QUICK_TEST order.
     */
    private void openOrderPayment(boolean systemMatch) {
        account = AccountCache.getInstance().getAccount();

        if (selectedId == 0) {
            Toaster.show(this, getResources().getString(R.string.selcet_ask_question));
            return;
        }
        if (account == null) {
            startActivityForResult(LoginActivity.actionView(this), 101);
            return;
        }

        String orderTag;
        if (account.isGreat != 0) {
            Toaster.show(hostActivity, getResources().getString(R.string.great_lock_pay));
            return;
        }
        orderTag = getResources().getString(R.string.order_flash);

        if (systemMatch) {
            orderTag = getResources().getString(R.string.order_flash_match);
            greatAccountId = -1;//赋予-1为系统匹配随机分配大师
        } else if (greatAccountId <= 0) {
            return;
        }

        Product product = new Product();
        product.productId = selectedId;
        product.productType = 1;
        product.tagList = new ArrayList<>();

        ParamOrderConfirm paramOrderConfirm = new ParamOrderConfirm();
        // The array always holds exactly one ID: -1 for matching, or the great account read from
        // the intent.
        paramOrderConfirm.greatIds = new Long[]{greatAccountId};
        paramOrderConfirm.product = product;

        startActivity(OrderPaymentActivity.actionView(
                hostActivity, paramOrderConfirm, OrderTypeEnum.QUICK_TEST.getValue(), keyword, orderTag));

    }


    /**
     * 跳转到快速问答列表    快速测一测
     *
     * @param context        上下文
     * @param greatAccountId 大师ID
     * @param questionType   问题类型
     * @return intent
     */
    public static Intent actionView(Context context, long greatAccountId,
                                    QuestionType questionType) {
        Intent intent = new Intent(context, QuickQuestionListActivity.class);
        // A positive great ID here later makes initView show only the confirm button instead of
        // the match/choose bar.
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", greatAccountId);//大师ID
        intent.putExtra("EXTRA_QUESTION_TYPE", questionType);//问题类型
        return intent;
    }

    /**
     * Stores 0 as the great ID so the match/choose bar shows, and a type ID instead of a type
     * object, which makes onCreate fetch the type from the server.
     */
    public static Intent actionView(Context context, long questionTypeId) {
        Intent intent = new Intent(context, QuickQuestionListActivity.class);
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", 0);//大师ID
        intent.putExtra("EXTRA_QUESTION_TYPE_ID", questionTypeId);//问题类型id
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_quick_question_list);
        hostActivity = this;
        questionType = (QuestionType) getIntent().getSerializableExtra("EXTRA_QUESTION_TYPE");
        greatAccountId = getIntent().getLongExtra("EXTRA_GREAT_ACCOUNT_ID", 0);
        questionTypeId = getIntent().getLongExtra("EXTRA_QUESTION_TYPE_ID", 0);
        // Missing extras read as null or 0. A positive type ID wins: the type is fetched in the
        // background and the title is set when it arrives, while questions load at once by ID.
        // With neither an ID nor a type object, onCreate returns before any view is set up.
        if (questionTypeId > 0) {
            loadQuestionType();
        } else if (questionType == null) {
            return;
        }
        // loadAccount must run before initView, which hides both order controls when isGreat > 0;
        // initEvent creates the adapter that loadQuestions' success callback fills.
        loadAccount();//获取当前的用户是否登陆
        initView();//初始化界面
        setValue();//初始化数据
        initEvent();//初始化事件
        loadQuestions(pageIndex);
    }

    /**
     * 加载问题列表
     */
    private void loadQuestions(final int pageIndex) {
        new ProgressDialogTask<Void, Void, QuestionData>(getSupportFragmentManager(), null) {
            @Override
            public QuestionData doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getQuestByType(getQuestionTypeId() > 0 ? getQuestionTypeId() :
                        getQuestionType().id, pageIndex);
            }

            @Override
            public void onSuccess(QuestionData data) {
                super.onSuccess(data);
                loaded = true;
                // Clearing here means the order buttons require a question on the newly shown page
                // to be tapped again.
                selectedId = 0;
                totalCount = data.count;
                // Rounds the page count up: count 13 with pageSize 6 gives 13/6 = 2, and since 12
                // < 13 it becomes 3; count 12 stays 2; count 0 gives 0, so the label reads "1/0".
                currentPage = totalCount / pageSize;
                if (currentPage * pageSize < totalCount) currentPage++;

                currentPageView.setText(pageIndex + "/" + currentPage);

                adapter.setQuestions((ArrayList<Question>) data.datas);
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                loaded = false;
                Toaster.show(hostActivity, e, getResources().getString(R.string.common__error_toast));
                emptyView.setVisibility(View.VISIBLE);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 加载价格 通过随机匹配大师算法
     */
    private void loadMatchPrice() {
        new ProgressDialogTask<Void, Void, McOrderOutVO>(getSupportFragmentManager(), null) {
            @Override
            public McOrderOutVO doTask(Void... params) throws Exception {
                return DsModel.model().matchSance(userId, selectedId);
            }

            @Override
            public void onSuccess(McOrderOutVO vo) {
                super.onSuccess(vo);
                if (vo != null) {
                    if (vo.totalPreferentialPrice > 0) {
                        discountPriceView.setText("￥" + vo.totalPrice);
                        discountPriceView.setVisibility(View.VISIBLE);
                    } else {
                        discountPriceView.setVisibility(View.GONE);
                    }
                    payPriceView.setText(getString(R.string.common__price_rmb) + vo.paymentPrice);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(hostActivity, e,
                        getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Keeps loggedIn and userId in fields for the feedback dialog and the price lookup; it runs
     * again when a login started with request 101 returns.
     */
    private void loadAccount() {
        account = AccountCache.getInstance().getAccount();
        loggedIn = account != null;
        if (loggedIn)
            userId = account.userId;
        else
            userId = 0;
    }

    /**
     * 初始化ui
     */
    private void initView() {

        initEmptyView();
        titleView = findViewById(R.id.appToolbarTitle);
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickQuestionListActivity.this.finish();
            }
        });

        othersView = findViewById(R.id.tvOthers);

        questionList = findViewById(R.id.lvQuestion);

        systemMatchLayout = findViewById(R.id.rlSystemMatch);
        chooseSelfView = findViewById(R.id.tvChooseYourself);

        tellView = findViewById(R.id.tvTell);
        confirmView = findViewById(R.id.tvConfirm);
        bottomLayout = findViewById(R.id.llBottom);
        currentPageView = findViewById(R.id.tvCurrentPage);
        discountPriceView = findViewById(R.id.tvDiscountPrice);
        payPriceView = findViewById(R.id.tvPayPrice);

        tellView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tellView.getPaint().setAntiAlias(true);

        // A positive great ID means one great was already chosen, so only the confirm button
        // shows; otherwise the match/choose-self bar shows.
        if (greatAccountId > 0) {
            confirmView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            confirmView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

        // Applied after the branch above so that accounts with isGreat > 0 see neither order
        // control.
        if (account != null && account.isGreat > 0) {
            bottomLayout.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
        }
        // Strikes through the original price that loadMatchPrice shows next to the payment price.
        discountPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 为界面控件设置监听
     */
    private void initEvent() {
        othersView.setOnClickListener(this);
        systemMatchLayout.setOnClickListener(this);
        chooseSelfView.setOnClickListener(this);
        tellView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        bindAdapter();//设置listview的adapter

    }

    private void bindAdapter() {
        adapter = new QuestionAdapter();
        questionList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvOthers) {//点击切换
            // Cycles through pages: with 3 pages, pageIndex goes 1, 2, 3, 1. With 0 pages it stays
            // 1.
            if (pageIndex < currentPage) {
                pageIndex++;
            } else {
                pageIndex = 1;
            }
            loadQuestions(pageIndex);
        } else if (id == R.id.rlSystemMatch) {//随机匹配
            ensureImAndOrder(true);
        } else if (id == R.id.tvChooseYourself) {//选择大师
            openChooseGreat();
        } else if (id == R.id.tvTell) {//提交问题
            showAskQuestionDialog();
        } else if (id == R.id.tvConfirm) {//确认购买
            ensureImAndOrder(false);
        }
    }

    /**
     * 描述:弹窗提交问题
     */
    private void showAskQuestionDialog() {
        DialogUtils.showAskQuestionDialog(this, new DialogUtils.OnSureClickListener() {
            @Override
            public void getText(final String content, final Dialog dialog) {
                // Uses loggedIn from the last loadAccount call, not a fresh read of the cache.
                if (!loggedIn) {
                    startActivityForResult(LoginActivity.actionView(hostActivity), 101);
                    return;
                }
                new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toaster.show(hostActivity, e, getResources().getString(R.string.common__error_toast));
                    }

                    @Override
                    public String doTask(Void... voids) throws Exception {
                        showIndeterminate(R.string.common__committing);
                        return DsModel.model().questionFeedBack(userId, content, 2);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Toaster.show(hostActivity, "" + result);
                        // The dialog is closed only on success, so a failed submit leaves it open.
                        dialog.dismiss();
                    }
                }.executeOnDefaultThreadPool();
            }
        });
    }

    /**
     * 加载快速测一测父类问题
     */
    private void loadQuestionType() {
        new ProgressDialogTask<Void, Void, QuestionType>(getSupportFragmentManager(), null) {
            @Override
            public QuestionType doTask(Void... params) throws Exception {
                return DsModel.model().getQuestionTypeById(getQuestionTypeId());
            }

            @Override
            public void onSuccess(QuestionType questionType) {
                super.onSuccess(questionType);
                setQuestionType(questionType);
                setValue();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(hostActivity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEmptyView() {
        emptyView = findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.VISIBLE);
        emptyView.setView(5);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuestions(pageIndex);
            }
        });
    }

    /**
     * The null check is needed because this runs from onCreate before an asynchronously fetched
     * type may have arrived.
     */
    private void setValue() {
        if (questionType == null) return;
        titleView.setText(questionType.questionTitle);
    }

    /**
     * 设置ListView的高度
     *
     * @param listView
     */
    public void setHeight(ListView listView) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int allHeight = 0;
        int width = getWindowManager().getDefaultDisplay().getWidth();//获取屏幕的宽度
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);//指定最大的宽置为屏幕的宽度
        for (int i = 0; i < adapter.getCount(); i++) {
            View childView = adapter.getView(i, null, listView);
            childView.measure(widthMeasureSpec, 0);
            allHeight += childView.getMeasuredHeight();
        }
        params.height = allHeight + (listView.getDividerHeight() * (listView.getCount() + 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so MobclickAgent sees this screen's session start and end.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //    .............get,set方法.........
    private QuestionType setQuestionType(QuestionType questionType) {
        return this.questionType = questionType;
    }

    private QuestionType getQuestionType() {
        return questionType;
    }

    private long getQuestionTypeId() {
        return questionTypeId;
    }

    private long getSelectedId() {
        return selectedId;
    }

    private long setSelectedId(long selectedId) {
        return this.selectedId = selectedId;
    }

    private String setKeyword(String keyword) {
        return this.keyword = keyword;
    }


    /**
     * 大家都在搜的问题列表适配器
     */
    public class QuestionAdapter extends BaseAdapter {
        private ArrayList<Question> questions;

        @Override
        public int getCount() {
            return questions == null ? 0 : questions.size();
        }

        @Override
        public Question getItem(int position) {
            return questions.get(position);
        }

        public void setQuestions(ArrayList<Question> questions) {
            this.questions = questions;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Reuses a recycled row's ViewHolder from its tag instead of inflating the layout
            // again.
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.ds_item_quick_test_word, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final Question question = getItem(i);

            // Set on every bind so a recycled row acts on the question now bound to it. A tap
            // stores the id and title, redraws all rows to move the highlight, and fetches that
            // question's price.
            viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuickQuestionListActivity.this.setSelectedId(question.id);//获取当前点击的id
                    setKeyword(question.questionTitle);
                    notifyDataSetChanged();
                    loadMatchPrice();
                }
            });

            // Numbering starts at 1 on every page, not at the question's position in the full
            // list.
            viewHolder.titleView.setText((i + 1) + ". " + question.questionTitle);
            viewHolder.hotView.setVisibility(question.isHot == 1 ? View.VISIBLE : View.GONE);

            // Only the row whose id equals selectedId is drawn as selected; after a page load
            // resets selectedId to 0, no row is selected.
            viewHolder.titleView.setSelected(QuickQuestionListActivity.this.getSelectedId() == question.id);
            viewHolder.parentLayout.setSelected(QuickQuestionListActivity.this.getSelectedId() == question.id);
            viewHolder.hotView.setSelected(QuickQuestionListActivity.this.getSelectedId() == question.id);

            return view;
        }

        public class ViewHolder {
            public TextView titleView, hotView;
            public RelativeLayout parentLayout;

            public ViewHolder(View view) {
                titleView = view.findViewById(R.id.tvQuestion);
                hotView = view.findViewById(R.id.tvHot);
                parentLayout = view.findViewById(R.id.rlParent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so a cancelled login also reloads the account, which then stays
        // logged out.
        if (requestCode == 101) {
            loadAccount();
        }
    }

}
