/*
 * Shows the partner levels fetched from the model as a selectable list and turns the chosen level
 * into one action: a partner order, a move onward for the lowest level, or the partner back-stage
 * page when the level is the account's own. onCreate registers on the UI bus, builds the views,
 * then requests the levels, and the first level returned becomes the selection. Every change of
 * selection reruns updateButtons, which reads the cached account and relabels the two buttons, and
 * onClick acts on selectedLevel and currentLevel. Paying opens the payment screen for a result,
 * and any result for that request closes this screen, as does a DestroyEvent naming
 * ToBePartnerWebActivity.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.DestroyEvent;
import com.dalberex.ssds.skeleton.model.partner.CPOrderResponse;
import com.dalberex.ssds.skeleton.model.partner.PartnerLevel;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.home.QuickAskTypeActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;
import com.dalberex.ssds.ui.ds.view.MeasureListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 合伙人前提
 */

public class PartnerLevelChooseActivity extends MainBaseActivity implements View.OnClickListener {
    private TextView cancelButton;
    private TextView sureButton;
    private RelativeLayout mainLayout;
    private LinearLayout bottomLayout;
    private MeasureListView levelListView;
    private LevelAdapter adapter;
    /**
     * Row position the adapter draws as selected; it starts at 0 to match requestData picking the
     * first level, and it must change together with selectedLevel.
     */
    private int selectedIndex;
    private PartnerLevelChooseActivity activity;
    /**
     * Snapshot of the cached account, refreshed in updateButtons and openHomeOrQuickAsk; onClick,
     * startPurchase and the adapter read this snapshot, so it is null before the first refresh and
     * when no one is logged in.
     */
    private Account account;
    private PartnerLevel selectedLevel;
    /**
     * Copied from selectedLevel.level in updateButtons and sent as the order's level in
     * startPurchase, so an order always uses the level seen by the last updateButtons call.
     */
    private int currentLevel; // 当前选择
    /**
     * Matched in onActivityResult so that a return from the payment screen closes this screen.
     */
    private static final int REQUEST_CODE_PAY = 111;

    /**
     * 选择开通合伙人时选择合伙人级别 弹出层
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Registration is needed for onEventDestroy to receive events; onDestroy undoes it.
        DsModel.uiBus().register(this);
        setContentView(R.layout.ds_partner_level);
        selectedIndex = 0;
        // initView must run before requestData because the fetch's onSuccess fills the adapter
        // that initView creates.
        initView();
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning updateButtons and redrawing rows picks up a changed cached account, for
        // example after the login screen opened from here, so the labels and the current-level tip
        // follow it.
        updateButtons();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 按钮部分
     */
    private void updateButtons() {
        // The account is refreshed before the null check, so it is current even while no level is
        // selected yet.
        account = AccountCache.getInstance().getAccount();
        if (selectedLevel == null) {
            return;
        }

        currentLevel = selectedLevel.level;

        // Three cases: the account's own level shows only the sure button reading open_now; the
        // lowest level shows only the sure button reading order_now; any other level shows the
        // cancel button with the down payment and the sure button with the full payment.
        if (account != null && currentLevel == account.partnerStatus) {
            // 判断合伙级别是否是自己等级
            cancelButton.setVisibility(View.GONE);
            sureButton.setText(getResources().getString(R.string.open_now));
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            // The cancel button is shown and labelled first, and the lowest-level branch below
            // hides it again.
            cancelButton.setText(getResources().getString(R.string.down_payment) + "￥" + selectedLevel.downPayment);// 首付
            if (selectedLevel.isLowestLevel == 1) {
                // 是最低等级
                cancelButton.setVisibility(View.GONE);
                sureButton.setText(getResources().getString(R.string.order_now));
            } else {
                cancelButton.setVisibility(View.VISIBLE);
                sureButton.setText(getResources().getString(R.string.forever) + "￥" + selectedLevel.fullPayment);
            }
        }
    }

    private void openHomeOrQuickAsk() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            // With no account the login screen opens with action EXTRA_IS_PARTNER, and this screen
            // stays open behind it.
            Intent intent = Skeleton.component().dsNavigator().goToLogin();
            intent.setAction("EXTRA_IS_PARTNER");
            startActivity(intent);
            return;
        }

        // A logged-in account with isGreat 1 goes home through the app navigator with argument 1;
        // any other value opens QuickAskTypeActivity.
        if (account.isGreat == 1) {
            // isGreat 为 1 时进入首页，否则就进入快速提问选择类型
            Skeleton.component().appNavigator().goHome(activity, 1);
        } else {
            startActivity(QuickAskTypeActivity.actionView(activity));
        }
    }

    /**
     * paymentStatus is 2 from the cancel button, which shows the down payment, and 1 from the sure
     * button, which shows the full payment. The order is created from the account snapshot's
     * userId with currentLevel, and a null snapshot sends the user to login instead.
     */
    private void startPurchase(final int paymentStatus) {
        if (account == null) {
            Intent intent = Skeleton.component().dsNavigator().goToLogin();
            intent.setAction("EXTRA_IS_PARTNER");
            startActivity(intent);
            return;
        }
        new ProgressDialogTask<Void, Void, CPOrderResponse>(getSupportFragmentManager(), null) {
            @Override
            public CPOrderResponse doTask(Void... params) throws Exception {
                // The created order is passed to onSuccess; any exception thrown here goes to
                // onException, which shows the common error toast.
                return DsModel.model().createCPOrder(account.userId, paymentStatus, currentLevel);
            }

            @Override
            public void onSuccess(CPOrderResponse response) {
                super.onSuccess(response);
                Intent intent = OrderPaymentActivity.actionView(activity, response,
                        true);
                // Opened for a result so that onActivityResult can close this screen once payment
                // returns.
                PartnerLevelChooseActivity.this.startActivityForResult(intent, REQUEST_CODE_PAY);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, PartnerLevelChooseActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void initView() {
        cancelButton = findViewById(R.id.tvCancel);
        sureButton = findViewById(R.id.tvSure);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        bottomLayout = findViewById(R.id.llBottom);
        levelListView = findViewById(R.id.lvLevel);
        mainLayout = findViewById(R.id.rlMain);
        // A tap that reaches rlMain itself, not a row or a button, closes the screen through
        // onClick.
        mainLayout.setOnClickListener(this);
        adapter = new LevelAdapter();
        levelListView.setAdapter(adapter);
    }

    private void requestData() {
        // On a null or empty list nothing changes: selectedLevel stays null, the buttons keep
        // their layout text and the sure button does nothing.
        new ProgressDialogTask<Void, Void, List<PartnerLevel>>(getSupportFragmentManager(), null) {
            @Override
            public List<PartnerLevel> doTask(Void... params) throws Exception {
                return DsModel.model().getPartnerLevel();
            }

            @Override
            public void onSuccess(List<PartnerLevel> partnerLevels) {
                super.onSuccess(partnerLevels);
                if (partnerLevels != null && partnerLevels.size() > 0) {
                    // The returned list is cast to ArrayList because the adapter stores that type,
                    // and replaceLevels keeps this same list object.
                    adapter.replaceLevels((ArrayList<PartnerLevel>) partnerLevels);
                    // Choosing element 0 matches selectedIndex, which onCreate set to 0.
                    selectedLevel = partnerLevels.get(0);
                    updateButtons();
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, PartnerLevelChooseActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            // 首付
            startPurchase(2);
        } else if (id == R.id.tvSure) {
            if (selectedLevel == null) {
                return;
            }
            // Uses the account snapshot from the last updateButtons. The own level opens the
            // back-stage page flagged EXTRA_FROM_LEVEL_INTRODUCE, asks the navigator to destroy
            // ToBePartnerWebActivity, and finishes this screen.
            if (account != null && selectedLevel.level == account.partnerStatus) {
                // 判断是否是当前等级
                Intent intent = PartnerBackStageActivity.actionView(activity);
                intent.putExtra("EXTRA_FROM_LEVEL_INTRODUCE", true);
                startActivity(intent);
                Skeleton.component().dsNavigator().destroyActivity(ToBePartnerWebActivity.class.getName());
                finish();
                return;
            }
            // The lowest level creates no order and goes on through openHomeOrQuickAsk.
            if (selectedLevel.isLowestLevel == 1) {
                // 是否是最低级别
                openHomeOrQuickAsk();
            } else {
                // 全款
                startPurchase(1);
            }
        } else if (id == R.id.rlMain) {
            finish();
        }
    }

    /**
     * Draws the levels list and shares state with the activity: it reads selectedIndex and
     * account, and a row click writes selectedIndex and selectedLevel. getCount is 0 until
     * replaceLevels supplies a list.
     */
    public class LevelAdapter extends BaseAdapter {
        private ArrayList<PartnerLevel> levels;

        private LevelAdapter() {
        }

        private void replaceLevels(ArrayList<PartnerLevel> list) {
            this.levels = list;
            notifyDataSetChanged();
        }

        @Override
        public PartnerLevel getItem(int position) {
            // Relies on levels being set, which holds because the list asks only for positions
            // below getCount.
            return levels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return levels == null ? 0 : levels.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A recycled row keeps its ViewHolder2 in its tag, so findViewById runs only once per
            // row view.
            ViewHolder2 holder = null;

            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = LayoutInflater.from(activity).inflate(R.layout.ds_item_partner_level, null, false);
                holder.rootLayout = convertView.findViewById(R.id.rlPartnerLevel);
                holder.descText = convertView.findViewById(R.id.tvDesc);
                holder.nameText = convertView.findViewById(R.id.tvNameLevel);
                holder.nowTipText = convertView.findViewById(R.id.tvNowLevelTip);
                holder.rightIcon = convertView.findViewById(R.id.ivRight);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            final PartnerLevel level = getItem(position);

            if (level != null) {
                // The lowest level shows the current-angel-referral text when it is the account's
                // own level and its descript otherwise; every other level gets a two-line price
                // summary built from fullPayment, economy, economyScale as a percent, downPayment,
                // repayment and renewalPeriod.
                if (level.isLowestLevel == 1) {
                    // 是最低级别
                    if (account != null && level.level == account.partnerStatus) {
                        holder.descText.setText(getResources().getString(R.string.currently_an_angel_referral));
                    } else {
                        holder.descText.setText(level.descript);
                    }
                } else {
                    // 其余等级，拼接价格描述
                    String content = getResources().getString(R.string.direct_payment) + level.fullPayment
                        + getResources().getString(R.string.immediately_save) + level.economy + getResources().getString(R.string.yuan)
                        + getResources().getString(R.string.almost) + StringUtil.getPercent(level.economyScale)
                        + "\n" + getResources().getString(R.string.installment) + level.downPayment + getResources().getString(R.string.every_year) + getResources().getString(R.string.renew)
                        + level.repayment + getResources().getString(R.string.every_year) + getResources().getString(R.string.payment) + level.renewalPeriod + getResources().getString(R.string.Phase);
                    holder.descText.setText(content);
                }

                holder.nameText.setText(level.name);
                // The check icon marks only the selected row, and the tip marks only the row
                // matching account.partnerStatus.
                holder.rightIcon.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
                holder.nowTipText.setVisibility(account != null
                    && level.level == account.partnerStatus ? View.VISIBLE : View.GONE);

                // The first row uses top-rounded shapes, the last bottom-rounded ones, and middle
                // rows plain colours, pink when selected. With three rows and selectedIndex 2, row
                // 0 is white top, row 1 white and row 2 pink bottom. A single row takes the first
                // branch only.
                if (position == 0) {
                    if (selectedIndex == 0) {
                        holder.rootLayout.setBackgroundResource(R.drawable.common_shape_small_pink_radius_top_5);
                    } else {
                        holder.rootLayout.setBackgroundResource(R.drawable.common_shape_white_radius_top_5);
                    }
                } else if (position == getCount() - 1) {
                    if (selectedIndex == getCount() - 1) {
                        holder.rootLayout.setBackgroundResource(R.drawable.common_shape_small_pink_radius_bottom_5);
                    } else {
                        holder.rootLayout.setBackgroundResource(R.drawable.common_shape_white_radius_bottom_5);
                    }
                } else {
                    if (position == selectedIndex) {
                        holder.rootLayout.setBackgroundColor(getResources().getColor(R.color.pink_small));
                    } else {
                        holder.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }

                // The listener is set on every bind so it captures this position and level; a
                // click moves the selection, redraws all rows and relabels the buttons.
                holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedIndex = position;
                        selectedLevel = level;
                        notifyDataSetChanged();
                        updateButtons();
                    }
                });
            }
            return convertView;
        }

        public class ViewHolder2 {
            public RelativeLayout rootLayout;
            public TextView descText;
            public TextView nameText;
            public ImageView rightIcon;
            public TextView nowTipText;
        }
    }

    @Subscribe
    public void onEventDestroy(DestroyEvent event) {
        // A null event is ignored; any other event closes the screen only when it names
        // ToBePartnerWebActivity.
        if (event != null && event.activityName.equals(ToBePartnerWebActivity.class.getName())) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result code for the payment request, cancellation included, closes this screen.
        if (REQUEST_CODE_PAY == requestCode) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }
}
