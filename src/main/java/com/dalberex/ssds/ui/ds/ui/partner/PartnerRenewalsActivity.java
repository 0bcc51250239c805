/*
 * Shows a member's renewal screen: their current level, money earned and saved, renewal progress,
 * and a row of purchasable cards with the perks of the selected one. onCreate wires the views and
 * adapters, then fires two independent background loads, one for the level info (cpInfo) and one
 * for the card list (cardItems). setValue renders cpInfo, and bindSelectedCard renders whichever
 * card is selected. Buying a card or making an early repayment creates an order and opens the
 * payment screen. When payment succeeds, the screen either closes with RESULT_OK or reloads its
 * data, depending on how it was opened and on the order type.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.GradientTextView;
import com.dalberex.ssds.common.widget.view.CustomNumberText;
import com.dalberex.ssds.common.widget.view.ShadowLayout;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.partner.CPCardItem;
import com.dalberex.ssds.skeleton.model.partner.CPEarningData;
import com.dalberex.ssds.skeleton.model.partner.CPEarningItem;
import com.dalberex.ssds.skeleton.model.partner.CPGiftData;
import com.dalberex.ssds.skeleton.model.partner.CPGiftExtra;
import com.dalberex.ssds.skeleton.model.partner.CPGiftItem;
import com.dalberex.ssds.skeleton.model.partner.CPInfoAboutLevel;
import com.dalberex.ssds.skeleton.model.partner.CPOrderResponse;
import com.dalberex.ssds.skeleton.model.partner.CpInfo;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.dalberex.ssds.ui.ds.util.Utils;
import com.dalberex.ssds.ui.ds.view.MeasureListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself for the three views registered in initEvent; onClick tells
 * them apart by view id.
 */
public class PartnerRenewalsActivity extends MainBaseActivity
        implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult in createOrder and matched in
     * onActivityResult, so only results from the payment screen trigger a close or reload.
     */
    private static int REQUEST_PAYMENT = 0x522;
    /**
     * Adapter position of the highlighted card. A card click sets it and CardAdapter reads it on
     * every bind; it starts at 0 to match selectFirstCard.
     */
    private int selectedIndex = 0;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView nameText;
    private GradientTextView nowLevelTip;
    private TextView levelTip;
    private CustomNumberText repaymentSchedule;
    private CustomNumberText repaymentTime;
    private TextView paySave;
    private TextView repaymentOption;
    private LinearLayout nameLayout;
    private TextView expireText;
    private View divider;
    private ImageView vsIcon;
    private ImageView levelDoubtIcon;
    private ImageView doubtIcon;
    private CustomNumberText earnMoney;
    private TextView earnDesc;
    private CustomNumberText saveMoney;
    private TextView saveDesc;
    private CircleImageView avatar;
    private TextView expireDate;
    private RelativeLayout partnerDescLayout;
    private TextView continueDesc;
    private CustomNumberText nextContinueMoney;
    private LinearLayout moneyAboutLayout;
    private RelativeLayout progressLayout;
    private RecyclerView levelRecycler;
    private TextView optionButton;
    private MeasureListView rightList;
    private LinearLayout rightLayout;
    private TextView leftName;
    private TextView leftProportion;
    private MeasureListView leftDescList;
    private TextView rightName;
    private TextView rightProportion;
    private MeasureListView rightDescList;
    /**
     * Four adapters built once in setupAdapters; later loads only swap their data, they are never
     * recreated.
     */
    private CardAdapter cardAdapter;
    private GiftDescAdapter giftAdapter;
    private EarningAdapter leftEarningAdapter;
    private EarningAdapter rightEarningAdapter;
    private LinearLayout rightContainer;
    private HorizontalScrollView levelScrollView;
    /**
     * Pixel width given to every card item, computed once in onCreate from the window width;
     * CardViewHolder needs it, so it must be set before the first bind.
     */
    private int cardWidth;
    private ShadowLayout lowestShadowLayout;
    private RelativeLayout upgradeDescLayout;
    private TextView upgradeDescText;

    /**
     * Self reference used as the Context and host inside the anonymous tasks and inner adapters.
     */
    private PartnerRenewalsActivity activity;
    /**
     * Account read from AccountCache; when it is null, no requests are made and setValue draws
     * nothing.
     */
    private Account account;
    /**
     * Last non-null level info returned by getCPRenewInfo; a null response keeps the previous
     * value.
     */
    private CpInfo cpInfo;
    /**
     * Card list from the latest successful load; CardAdapter indexes into it directly.
     */
    private ArrayList<CPCardItem> cardItems;
    /**
     * Card whose perks are shown and which tvOption orders; null until cards load, and the click
     * handlers return early in that case.
     */
    private CPCardItem selectedCard;
    /**
     * True when opened with EXTRA_IS_FROM_BACK_STAGE set; after a successful payment it makes the
     * screen reload instead of closing.
     */
    private boolean fromBackStage;
    /**
     * Order type of the most recent createOrder call, kept so onActivityResult can tell which kind
     * of order was just paid.
     */
    private int pendingOrderType;

    /**
     * Builds the launch intent; the boolean is read back in onCreate under the same extra key, and
     * defaults to false if absent.
     */
    public static Intent actionView(Context context, boolean isFromBadkStage) {
        Intent intent = new Intent(context, PartnerRenewalsActivity.class);
        intent.putExtra("EXTRA_IS_FROM_BACK_STAGE", isFromBadkStage);
        return intent;
    }

    /**
     * The early-repayment button is not registered here; setValue attaches its own listener
     * because that listener needs the current level.
     */
    private void initEvent() {
        doubtIcon.setOnClickListener(this);
        optionButton.setOnClickListener(this);
        levelDoubtIcon.setOnClickListener(this);
    }

    /**
     * Must run before setupAdapters and setValue, which use these fields. The option button, card
     * help icon and upgrade panel start hidden; selectFirstCard and bindSelectedCard show them
     * once cards arrive.
     */
    private void initView() {
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.membership_renewal));

        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(activity, toolbar);

        nameText = findViewById(R.id.tvName);
        nowLevelTip = findViewById(R.id.tvNowLevelTip);
        levelTip = findViewById(R.id.tvLevelTip);
        repaymentSchedule = findViewById(R.id.tvRepaymentSchedule);
        repaymentTime = findViewById(R.id.tvRepaymentTime);
        paySave = findViewById(R.id.tvPaySave);
        repaymentOption = findViewById(R.id.tvRepaymentOption);
        nameLayout = findViewById(R.id.llName);
        expireText = findViewById(R.id.tvExpire);
        divider = findViewById(R.id.vDivider);
        vsIcon = findViewById(R.id.ivVS);
        levelDoubtIcon = findViewById(R.id.ivLevelDoubt);
        doubtIcon = findViewById(R.id.ivDoubt);
        earnMoney = findViewById(R.id.tvEarnMoney);
        earnDesc = findViewById(R.id.tvEarnDesc);
        saveMoney = findViewById(R.id.tvSaveMoney);
        saveDesc = findViewById(R.id.tvSaveDesc);
        avatar = findViewById(R.id.ivAvatar);
        expireDate = findViewById(R.id.tvExpireDate);
        partnerDescLayout = findViewById(R.id.rlPartnerDesc);
        continueDesc = findViewById(R.id.tvContinueDesc);
        nextContinueMoney = findViewById(R.id.tvNextContinueMoney);
        moneyAboutLayout = findViewById(R.id.llMoneyAbout);
        progressLayout = findViewById(R.id.rlProgress);
        levelRecycler = findViewById(R.id.rvLevel);
        optionButton = findViewById(R.id.tvOption);
        rightList = findViewById(R.id.lvRight);
        rightLayout = findViewById(R.id.llRight);

        leftName = findViewById(R.id.tvLeftName);
        leftProportion = findViewById(R.id.tvLeftProportion);
        leftDescList = findViewById(R.id.lvLeftDesc);

        rightName = findViewById(R.id.tvRightName);
        rightProportion = findViewById(R.id.tvRightProportion);
        rightDescList = findViewById(R.id.lvRightDesc);

        upgradeDescLayout = findViewById(R.id.rlUpgradeDesc);
        upgradeDescText = findViewById(R.id.tvUpgradeDesc);

        lowestShadowLayout = findViewById(R.id.shadowLayoutLowest);

        optionButton.setVisibility(View.GONE);
        doubtIcon.setVisibility(View.GONE);
        upgradeDescLayout.setVisibility(View.GONE);
    }

    /**
     * Creates an order in the background and, on success, opens the payment screen for a result.
     * Any failure only shows an error toast, so no payment screen opens.
     */
    private void createOrder(final int orderType, int level) {
        if (null == account) {
            return;
        }
        // Recorded before the async call so onActivityResult can still read the type after the
        // payment screen returns.
        pendingOrderType = orderType;
        new ProgressDialogTask<Void, Void, CPOrderResponse>(getSupportFragmentManager(), null) {
            @Override
            public CPOrderResponse doTask(Void... params) throws Exception {
                // level is effectively final and captured here; orderType is declared final for
                // the same capture.
                return DsModel.model().createCPOrder(account.userId, orderType, level);
            }

            @Override
            public void onSuccess(CPOrderResponse orderResponse) {
                super.onSuccess(orderResponse);

                // 支付界面开启
                Intent intent = OrderPaymentActivity.actionView(activity, orderResponse, false);
                // The result comes back through onActivityResult under REQUEST_PAYMENT.
                startActivityForResult(intent, REQUEST_PAYMENT);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The level list scrolls horizontally with a drawable divider between cards. Each list view
     * gets its own adapter, so the left and right benefit columns never share data.
     */
    private void setupAdapters() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        levelRecycler.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.ds_shape_divider_white_horizontal_10));
        levelRecycler.addItemDecoration(dividerItemDecoration);
        cardAdapter = new CardAdapter();
        levelRecycler.setAdapter(cardAdapter);

        giftAdapter = new GiftDescAdapter();
        rightList.setAdapter(giftAdapter);

        leftEarningAdapter = new EarningAdapter();
        leftDescList.setAdapter(leftEarningAdapter);

        rightEarningAdapter = new EarningAdapter();
        rightDescList.setAdapter(rightEarningAdapter);
    }

    /**
     * Fetches the level and earnings summary for the current user. On success it replaces cpInfo
     * and re-renders through setValue; a null result changes nothing.
     */
    private void loadCpInfo() {
        new ProgressDialogTask<Void, Void, CpInfo>(getSupportFragmentManager(), null) {
            @Override
            public CpInfo doTask(Void... params) throws Exception {
                return DsModel.model().getCPRenewInfo(account.userId);
            }

            @Override
            public void onSuccess(CpInfo info) {
                super.onSuccess(info);
                if (null != info) {
                    cpInfo = info;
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
     * Fetches the purchasable cards. A non-empty list replaces cardItems and selects the first
     * card, while a null or empty list closes the screen because nothing can be bought.
     */
    private void loadCardItems() {
        new ProgressDialogTask<Void, Void, List<CPCardItem>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<CPCardItem> doTask(Void... params) throws Exception {
                return DsModel.model().getCPCardItemList(account.userId);
            }

            @Override
            public void onSuccess(List<CPCardItem> cardItems) {
                super.onSuccess(cardItems);
                if (null != cardItems && cardItems.size() > 0) {
                    PartnerRenewalsActivity.this.cardItems = (ArrayList<CPCardItem>) cardItems;
                    // Selection is reset to the first card on every successful load, including the
                    // reload after payment.
                    selectFirstCard();
                } else {
                    activity.finish();
                }

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Starts both loads in parallel without ordering them. Either may finish first, which is
     * harmless because setValue reads only cpInfo and card binding reads only cardItems.
     */
    private void requestData() {
        if (null == account) {
            return;
        }
        loadCpInfo();
        loadCardItems();
    }

    /**
     * Fills the option button, upgrade panel, gift list and two benefit columns from selectedCard.
     * When isShowExtra is 0, it hides the panel and returns before touching the gift and earning
     * adapters.
     */
    private void bindSelectedCard() {
        if (null == selectedCard) {
            return;
        }
        optionButton.setText(selectedCard.cardName);
        if (selectedCard.isShowExtra == 0) {
            upgradeDescLayout.setVisibility(View.GONE);
            return;
        } else {
            upgradeDescLayout.setVisibility(View.VISIBLE);
        }

        // Panel title is the string resource, the card's levelName, then a second resource, joined
        // without separators.
        upgradeDescText.setText(getResources().getString(R.string.become)
                + selectedCard.levelName + getResources().getString(R.string.privileges_available));

        // CP礼物数据填充
        CPGiftData cpGiftData = selectedCard.cpGiftData;
        // The gift list is replaced only when both the gift data and its item list are present;
        // otherwise it keeps the previous card's gifts.
        if (null != cpGiftData) {
            ArrayList<CPGiftItem> cpGiftItems = cpGiftData.cpGiftItems;
            if (null != cpGiftItems) {
                giftAdapter.setGifts(cpGiftItems, cpGiftData.giftExtra);
            }
        }

        ArrayList<CPEarningData> dataList = selectedCard.cpEarningDataList;
        // Needs at least two earning entries: index 0 fills the left column and index 1 the right,
        // and any further entries are ignored. With fewer than two, both columns keep their
        // previous content.
        if (null != dataList && dataList.size() >= 2) {
            // 左边----------------------------------------------------------------------------------
            CPEarningData earningData = selectedCard.cpEarningDataList.get(0);
            leftEarningAdapter.setItems(earningData.earningItemList);
            leftName.setText(earningData.levelName + getResources().getString(R.string.benefit));
            leftProportion.setVisibility(earningData.isShowRate ? View.VISIBLE : View.GONE);
            // The rate text is always set, even when isShowRate hides it; it reads as the prefix,
            // then lowestRate and highestRate formatted by StringUtil.getPercent and joined by
            // "~".
            leftProportion.setText(getResources().getString(R.string.benefit_percent)
                    + StringUtil.getPercent(earningData.lowestRate) + "~" + StringUtil.getPercent(earningData.highestRate));
            // 右边----------------------------------------------------------------------------------
            earningData = selectedCard.cpEarningDataList.get(1);
            rightEarningAdapter.setItems(earningData.earningItemList);
            rightName.setText(earningData.levelName + getResources().getString(R.string.benefit));
            rightProportion.setVisibility(earningData.isShowRate ? View.VISIBLE : View.GONE);
            rightProportion.setText(getResources().getString(R.string.benefit_percent)
                    + StringUtil.getPercent(earningData.lowestRate) + "~" + StringUtil.getPercent(earningData.highestRate));
        }
    }

    /**
     * Renders cpInfo into the header. Called once from onCreate, when only the nickname can be
     * filled, and again after every successful info load. With cpInfo or its level block missing,
     * only the name changes.
     */
    private void setValue() {
        if (null == account) {
            return;
        }
        nameText.setText(account.nickName);
        if (null != cpInfo) {
            CPInfoAboutLevel aboutLevel = cpInfo.cpInfoAboutLevel;
            if (null != aboutLevel) {
                nowLevelTip.setText(aboutLevel.levelName);

                // Same end time formatted twice: with dashes here for the expiry sentence, and
                // with dots further down for the validity line.
                String dateString = DateTimeUtils.longToString(aboutLevel.levelEndTime, "yyyy-MM-dd");
                expireText.setText(cpInfo.cpInfoAboutLevel.levelName
                        + getResources().getString(R.string.Identity_will_be)
                        + dateString + getResources().getString(R.string.expire));
                // Concatenated with an empty string only to turn the number into text.
                earnMoney.setText(cpInfo.earnTotal + "");
                earnDesc.setText(getResources().getString(R.string.from_the_opening)
                        + aboutLevel.levelName + getResources().getString(R.string.earn_for_you));
                // Above the lowest level, the second figure is the total saved. At the lowest
                // level it is instead the upgrade amount and level name of the entry at index
                // level in cpLevelUpgradeList.
                if (cpInfo.cpInfoAboutLevel.isLowestLevel != 1) {
                    saveMoney.setText(cpInfo.saveTotal + "");
                    saveDesc.setText(getResources().getString(R.string.from_the_opening)
                            + aboutLevel.levelName + getResources().getString(R.string.save_for_you));
                } else {
                    // level is used as a list index. For example, level 1 with a list of size 1
                    // fails the check, while a list of size 3 reads index 1. When the check fails,
                    // the method returns here and none of the visibility and renewal updates below
                    // run.
                    if (null == cpInfo.cpInfoAboutLevel.cpLevelUpgradeList
                            || cpInfo.cpInfoAboutLevel.cpLevelUpgradeList.size() <= cpInfo.cpInfoAboutLevel.level) {
                        return;
                    }
                    saveMoney.setText(cpInfo.cpInfoAboutLevel.cpLevelUpgradeList.get(cpInfo.cpInfoAboutLevel.level).upgradeAmount + "");
                    saveDesc.setText(getResources().getString(R.string.open)
                            + cpInfo.cpInfoAboutLevel.cpLevelUpgradeList.get(cpInfo.cpInfoAboutLevel.level).levelName + getResources().getString(R.string.anticipated_income));
                }
                // 日期格式：yyyy.MM.dd
                String validDate = DateTimeUtils.longToString(aboutLevel.levelEndTime, "yyyy.MM.dd");

                expireText.setVisibility(cpInfo.cpInfoAboutLevel.isLowestLevel == 1 ? View.GONE : View.VISIBLE);
                // At the lowest level, the VS icon and the level help icon show and the divider
                // and shadow card hide; higher levels show the reverse.
                if (aboutLevel.isLowestLevel == 1) {
                    vsIcon.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.GONE);
                    levelDoubtIcon.setVisibility(View.VISIBLE);
                    lowestShadowLayout.setVisibility(View.GONE);
                } else {
                    vsIcon.setVisibility(View.GONE);
                    divider.setVisibility(View.VISIBLE);
                    levelDoubtIcon.setVisibility(View.GONE);
                    lowestShadowLayout.setVisibility(View.VISIBLE);
                }
                // 是否是无限期
                if (aboutLevel.remainPeriod <= 0) {
                    expireText.setVisibility(View.GONE);
                    expireDate.setVisibility(View.GONE);
                    levelTip.setText(getResources().getString(R.string.forever) + aboutLevel.levelName);
                    progressLayout.setVisibility(View.GONE);
                    partnerDescLayout.setBackgroundResource(R.drawable.background_with_jianbian_gold_5);
                } else {
                    expireText.setVisibility(View.VISIBLE);
                    levelTip.setText(getResources().getString(R.string.contribution_room) + aboutLevel.levelName);
                    progressLayout.setVisibility(View.VISIBLE);
                    expireDate.setVisibility(View.VISIBLE);
                    expireDate.setText(getResources().getString(R.string.period_of_validity) + validDate);
                    partnerDescLayout.setBackgroundResource(R.drawable.background_with_jianbian_glod_top_5);
                    //续约进度
                    repaymentSchedule.setText((aboutLevel.allRepayPeriods - aboutLevel.remainPeriod) + "/" + aboutLevel.allRepayPeriods);
                    nextContinueMoney.setText(aboutLevel.reneWal + "");
                    String nextDate = DateTimeUtils.longToString(aboutLevel.nextRenewalTime, "yyyy-MM-dd");
                    repaymentTime.setText(nextDate);
                    paySave.setText(getResources().getString(R.string.save_on_early_renewal)
                            + aboutLevel.reneWalDiscounts + getResources().getString(R.string.cost_yearly));
                    // A new listener replaces the old one on every render, capturing the current
                    // aboutLevel, so an early repayment always orders at the latest loaded level
                    // with order type 3.
                    repaymentOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            createOrder(3, aboutLevel.level);
                        }
                    });
                }
            }
        }
    }

    /**
     * Selects index 0, shows the option button and card help icon hidden in initView, then redraws
     * the cards and binds the selection.
     */
    private void selectFirstCard() {
        if (null != cardItems && cardItems.size() > 0) {
            selectedIndex = 0;
            selectedCard = cardItems.get(0);
            doubtIcon.setVisibility(View.VISIBLE);
            optionButton.setVisibility(View.VISIBLE);
            cardAdapter.notifyDataSetChanged();
            bindSelectedCard();
        }
    }

    /**
     * Only a successful result from the payment screen is handled; a cancel or any other request
     * code leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAYMENT && resultCode == RESULT_OK) {
            // For order types other than 3 and 4, and when not opened with the back-stage flag,
            // the screen reports success to its caller and closes. Otherwise it stays open and
            // reloads.
            if (!fromBackStage
                    && pendingOrderType != 3
                    && pendingOrderType != 4) {
                setResult(RESULT_OK);
                finish();
            } else {
                // The account is read from the cache again before reloading, so both requests use
                // the currently cached account.
                account = AccountCache.getInstance().getAccount();
                requestData();
            }
        }
    }

    /**
     * The order is required: views and adapters exist before setValue and the loads use them.
     * cardWidth is computed before any card holder is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_partner_renewals);
        activity = PartnerRenewalsActivity.this;
        account = AccountCache.getInstance().getAccount();
        // Worked example: a 1080 px window with 60 dp equal to 180 px gives (1080 - 180) / 2.8,
        // about 321.4, truncated to 321 px per card.
        cardWidth = (int) ((Utils.getWindowWidth(activity) - AndroidUtils.dp2px(activity, 60)) / 2.8);

        fromBackStage = getIntent().getBooleanExtra("EXTRA_IS_FROM_BACK_STAGE", false);

        initView();
        setupAdapters();
        initEvent();
        // At this point cpInfo is still null, so this only shows the nickname until loadCpInfo
        // returns.
        setValue();
        requestData();
    }

    /**
     * Dispatches by view id. The level help icon opens the renew dialog from cpInfo; the card help
     * icon shows the card's introduction; the option button orders the selected card.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLevelDoubt) {
            if (null != cpInfo) {
                CPInfoAboutLevel cpInfoAboutLevel = cpInfo.cpInfoAboutLevel;
                if (null != cpInfoAboutLevel) {
                    DialogUtils.showRenewDialog(activity, cpInfo.earnTotal,
                            cpInfoAboutLevel.cpLevelUpgradeList);
                }
            }
        } else if (id == R.id.ivDoubt) {
            if (null == selectedCard) {
                return;
            }
            DialogUtils.showTextCenterDialog(activity, selectedCard.cardIntroduce);
        } else if (id == R.id.tvOption) {
            if (null == selectedCard) {
                return;
            }
            // Uses the card's own order type and level, so the value kept in pendingOrderType
            // depends on which card was bought.
            createOrder(selectedCard.cpOrderType, selectedCard.level);
        }
    }

    /**
     * Draws one card per cardItems entry and handles card selection. It reads the outer cardItems
     * and selectedIndex directly instead of holding its own copy.
     */
    public class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
            CPCardItem item = cardItems.get(position);
            // Highlight is derived only from selectedIndex, so changing the selection needs a full
            // redraw to clear the old card.
            if (position == selectedIndex) {
                holder.parentLayout.setBackgroundResource(R.drawable.ds_shape_light_glod_radius_5);
            } else {
                holder.parentLayout.setBackgroundResource(R.drawable.common_blank_gray_line_radius_5);
            }
            holder.levelNameText.setText(item.levelName);
            holder.cardNameText.setText(item.cardName);
            // Type 2 is the instalment card: it shows the down payment and renewal price with the
            // first-payment mark, and never the struck-through original price.
            if (item.cpOrderType == 2) {
                // 分期，显示首付和续费价格
                holder.valueText.setText(item.downPayPrice + "");
                holder.renewalValueText.setText(item.renewPayPrice + "");
                holder.firstPayMark.setVisibility(View.VISIBLE);
                holder.instalmentLayout.setVisibility(View.VISIBLE);
                holder.discountLayout.setVisibility(View.GONE);
            } else {
                holder.valueText.setText(item.payPrice + "");
                holder.firstPayMark.setVisibility(View.GONE);
                holder.instalmentLayout.setVisibility(View.GONE);
                // For other cards, the original price row shows only when it differs from the pay
                // price.
                if (item.originalPrice == item.payPrice) {
                    holder.discountLayout.setVisibility(View.GONE);
                } else {
                    holder.discountLayout.setVisibility(View.VISIBLE);
                    holder.originalValueText.setText(item.originalPrice + "");
                    // setFlags replaces the paint's whole flag set with strike-through alone.
                    // Recycled holders keep this flag, which is harmless because only this view
                    // uses it.
                    holder.originalValueText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
                }
            }
            // Position and item are captured at bind time. A click sets both selection fields,
            // rebinds the perks panel and redraws every card to move the highlight.
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    selectedCard = item;
                    bindSelectedCard();
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent; the holder then sets explicit RelativeLayout params on
            // the inner parentLayout.
            View view = LayoutInflater.from(activity).inflate(R.layout.ds_item_pay_card, null,
                    false);
            return new CardViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Reports zero before the first successful load so the recycler draws nothing.
            return null == cardItems ? 0 : cardItems.size();
        }
    }

    /**
     * Caches a card's views and fixes its size when created.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView cardNameText;
        public TextView levelNameText;
        public CustomNumberText valueText;
        public CustomNumberText originalValueText;
        public RelativeLayout parentLayout;
        public TextView firstPayMark;
        public LinearLayout instalmentLayout;
        public CustomNumberText renewalValueText;
        public LinearLayout discountLayout;//折后

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardNameText = itemView.findViewById(R.id.tvCardName);
            levelNameText = itemView.findViewById(R.id.tvLevelName);
            valueText = itemView.findViewById(R.id.tvValue);
            originalValueText = itemView.findViewById(R.id.tvOriginalValue);
            parentLayout = itemView.findViewById(R.id.rlParent);
            firstPayMark = itemView.findViewById(R.id.tvFirstPayMark);
            instalmentLayout = itemView.findViewById(R.id.llInstalment);
            renewalValueText = itemView.findViewById(R.id.tvRenewalValue);
            discountLayout = itemView.findViewById(R.id.llDiscount);

            // Every card gets the same size, cardWidth wide and 125 dp tall, so about 2.8 cards
            // fit across the screen after the 60 dp margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardWidth,
                    (int) AndroidUtils.dp2px(activity, 125));
            parentLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Lists the benefit names for one column. Each row is a plain TextView built in code rather
     * than inflated, and its style depends on whether the benefit is held.
     */
    public class EarningAdapter extends BaseAdapter {
        private ArrayList<CPEarningItem> items;

        @Override
        public int getCount() {
            return null == items ? 0 : items.size();
        }

        @Override
        public CPEarningItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Creates and styles a TextView only when there is nothing to recycle; a recycled view
         * keeps its size, gravity and padding and only gets new text and colour.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (null == convertView) {
                textView = new TextView(activity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 0, 0, (int) AndroidUtils.dp2px(activity, 10));
                convertView = textView;
            } else {
                textView = (TextView) convertView;
            }
            CPEarningItem item = getItem(position);
            textView.setText(item.name);

            // Both branches set colour and flags because recycled rows carry over the previous
            // row's strike-through.
            if (item.status == 0) {// 0不享有，1享有
                textView.setTextColor(getResources().getColor(R.color.ds_deep_gray));
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
            } else {
                textView.setTextColor(getResources().getColor(R.color.white));
                // Clearing the flags to 0 removes the strike-through, along with any other paint
                // flags.
                textView.getPaint().setFlags(0);//取消设置的的划线
            }
            return convertView;
        }

        /**
         * Keeps the caller's list rather than a copy and refreshes the list view at once.
         */
        public void setItems(ArrayList<CPEarningItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Numbered list of a card's gifts. When extra gifts exist, one more row is added at the end to
     * summarise them.
     */
    public class GiftDescAdapter extends BaseAdapter {
        private ArrayList<CPGiftItem> gifts;
        private CPGiftExtra giftExtra;

        /**
         * With extra gifts the count is one higher. For example, three gifts plus extras give 4
         * rows, and row index 3 becomes the summary row.
         */
        @Override
        public int getCount() {
            if (null != giftExtra && null != giftExtra.cpGiftItems && giftExtra.cpGiftItems.size() > 0) {
                // 有额外礼物时，在后面插入一条数据
                return null == gifts ? 1 : gifts.size() + 1;
            } else {
                return null == gifts ? 0 : gifts.size();
            }
        }

        @Override
        public CPGiftItem getItem(int position) {
            return gifts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GiftDescHolder holder;
            if (null == convertView) {
                holder = new GiftDescHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.ds_item_pay_card_right_desc
                        , null, false);
                holder.nameText = convertView.findViewById(R.id.tvName);
                holder.numberText = convertView.findViewById(R.id.tvNumber);
                convertView.setTag(holder);
            } else {
                holder = (GiftDescHolder) convertView.getTag();
            }
            // Rows are numbered from 1, so the summary row in the three-gift example shows "4".
            holder.numberText.setText((position + 1) + "");
            boolean isNomral = true;
            if (null != giftExtra && null != giftExtra.cpGiftItems && giftExtra.cpGiftItems.size() > 0) {
                isNomral = false;
            }
            // The last row switches to the summary only when extra gifts exist; otherwise it is an
            // ordinary gift row.
            if (position == getCount() - 1 && !isNomral) {
                // Builds HTML text: the extra gift's name, then in parentheses each extra item
                // with its value and optional count. Items after the first are spaced with
                // non-breaking spaces.
                StringBuilder stringBuilder = new StringBuilder("" +
                        "<font color='#333333'>" + giftExtra.giftName + "(</font>");
                for (int i = 0; i < giftExtra.cpGiftItems.size(); i++) {
                    CPGiftItem item = giftExtra.cpGiftItems.get(i);
                    if (i == 0) {
                        stringBuilder.append("<font color='#333333'>").append(item.name)
                                .append("&nbsp;&nbsp;" + getResources().getString(R.string.value) + "<font>");
                    } else {
                        stringBuilder.append("<font color='#333333'>&nbsp;&nbsp;&nbsp;")
                                .append(item.name).append("&nbsp;&nbsp;" + getResources().getString(R.string.value) + "<font>");
                    }
                    stringBuilder.append("<font color='#C99971'>￥").append(item.giftValue).append("</font>");
                    // A count suffix is added only for quantities above one, so a single item
                    // shows its value alone.
                    if (item.giftNumber > 1) {
                        stringBuilder.append("<font color='#C99971'> *").append(item.giftNumber)
                                .append("</font>");
                    }
                }
                stringBuilder.append("<font color='#333333'>)</font>");
                // Html.fromHtml turns the font tags into coloured spans on the TextView.
                holder.nameText.setText(Html.fromHtml(stringBuilder.toString()));
            } else {
                // Ordinary row: gift name and value label in one colour, then the price and any
                // quantity above one in another.
                CPGiftItem item = getItem(position);
                String content = "<font color='#333333'>" + item.name + "&nbsp;&nbsp;&nbsp;" + getResources().getString(R.string.value) + "</font>";
                content += "<font color='#C99971'>￥" + item.giftValue + "</font>";
                if (item.giftNumber > 1) {
                    content += "<font color='#C99971'> *" + item.giftNumber + "</font>";
                }
                holder.nameText.setText(Html.fromHtml(content));
            }
            return convertView;
        }

        /**
         * Replaces both inputs together and refreshes, so the row count and summary row always
         * match the same card.
         */
        public void setGifts(ArrayList<CPGiftItem> gifts, CPGiftExtra giftExtra) {
            this.gifts = gifts;
            this.giftExtra = giftExtra;
            notifyDataSetChanged();
        }

        /**
         * Stored in the row's tag so recycled rows skip findViewById.
         */
        public class GiftDescHolder {
            public TextView nameText;
            public TextView numberText;
        }
    }
}
