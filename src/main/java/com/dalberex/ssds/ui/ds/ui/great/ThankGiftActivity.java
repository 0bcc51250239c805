/*
 * Lets the user pick a gift or thanks amount for the person carried in `Great` and confirm it as
 * an order that opens the payment screen. `onCreate` reads the intent extras, binds the views and
 * fills the header. It then starts two background tasks: one refreshes the `Great` data, the other
 * loads reason tags and only then builds the present tiles and wires the confirm button. Tile
 * taps, the four count buttons and the custom-price dialog all change the shared `unitPrice`,
 * `count` and `customPrice`. `updatePrice` turns those into `totalPrice`, which the confirm
 * handler checks before `createOrder` sends it.
 */
package com.dalberex.ssds.ui.ds.ui.great;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.OrderResponse;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.model.Tag;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as click listener for the count buttons only; tiles, tags and confirm use their own
 * anonymous listeners.
 */
public class ThankGiftActivity extends MainBaseActivity implements View.OnClickListener {
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private ImageView avatarView;
    private TextView greatNameView;
    private TextView commentScoreView;
    private FlowLayout reasonLayout;
    private FlowLayout presentLayout;
    private LinearLayout countListLayout;
    private TextView count1View;
    private TextView count2View;
    private TextView count3View;
    private TextView count4View;
    private TextView confirmView;
    private TextView countPersonView;
    private TextView countPriceView;
    private TextView countPriceDescView;
    private TextView countPersonDescView;
    private TextView reasonDescView;

    private Great great;
    /**
     * Replaced in `readIntent`, which also falls back to true when the extra is absent.
     */
    private boolean isGift = true;
    private float unitPrice;   // 单价
    /**
     * Stays 0 until a tile or count button is tapped, so the total is 0 until then.
     */
    private int count;           // 数量
    private double totalPrice;    // 总价
    /**
     * Remembers the last custom amount so the dialog opens prefilled and reselecting the custom
     * tile restores it; 0 means none entered yet.
     */
    private float customPrice;  // 自定义价格
    /**
     * Defaults to 0 when the extra is missing and is forwarded unchanged in `ParamOrderConfirm`.
     */
    private long orderId; // 订单ID

    /**
     * Rebuilt from the selected reason views on every confirm tap.
     */
    private List<Tag> tagList;

    private Account account;

    /**
     * Assigned in `readIntent`, which must run before `initView` because the toolbar setup uses
     * it.
     */
    private Activity activity;

    private static final String EXTRA_IS_GIFT = "IS_GIFT";
    private static final int REQUEST_CODE = 111;

    /**
     * 称谢/爱心
     */
    public static Intent actionView(Context context, Great great, boolean isGift, long orderId) {
        Intent intent = new Intent(context, ThankGiftActivity.class);
        intent.putExtra("EXTRA_GREAT", great);
        intent.putExtra(EXTRA_IS_GIFT, isGift);
        intent.putExtra("EXTRA_ORDER_ID", orderId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_thank_present);
        // Order matters: `initView` needs `isGift` and `activity`, and `setValue` needs the views
        // and `great`.
        readIntent();
        initView();
        setValue();
        initEvent();
        loadGreatInfo();
        // The confirm button gets no listener until this task succeeds.
        loadTagList(isGift);
    }

    private void initEvent() {
        for (int i = 0; i < countListLayout.getChildCount(); i++) {
            // Every child gets this activity as listener, and `onClick` picks the multiplier by
            // view id.
            countListLayout.getChildAt(i).setOnClickListener(this);
        }
    }

    private void initView() {
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(isGift ? getResources().getString(R.string.gif) : getResources().getString(R.string.thank));
        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(activity, toolbar);
        avatarView = findViewById(R.id.ivAvatar);
        greatNameView = findViewById(R.id.tvGreatName);
        commentScoreView = findViewById(R.id.tvCommentScore);
        reasonLayout = findViewById(R.id.flReason);
        presentLayout = findViewById(R.id.flPresent);
        countListLayout = findViewById(R.id.llCountList);
        count1View = findViewById(R.id.tvCount1);
        count2View = findViewById(R.id.tvCount2);
        count3View = findViewById(R.id.tvCount3);
        count4View = findViewById(R.id.tvCount4);
        confirmView = findViewById(R.id.tvConform);
        countPersonView = findViewById(R.id.tvCountPerson);
        countPriceView = findViewById(R.id.tvCountPrice);
        reasonDescView = findViewById(R.id.tvReasonDesc);
        countPersonDescView = findViewById(R.id.tvCountPersonDesc);
        countPriceDescView = findViewById(R.id.tvCountPriceDesc);
    }

    private void readIntent() {
        this.activity = this;
        Intent intent = getIntent();
        this.great = (Great) intent.getSerializableExtra("EXTRA_GREAT");
        this.isGift = intent.getBooleanExtra(EXTRA_IS_GIFT, true);
        this.orderId = intent.getLongExtra("EXTRA_ORDER_ID", 0);
    }

    private void setValue() {
        greatNameView.setText(great.name);
        // One decimal place, formatted with the default locale.
        commentScoreView.setText("" + String.format("%.1f", great.score));
        Skeleton.component().appNavigator().loadUrlToImageView(avatarView, this, great.imgPath);
        reasonDescView.setText(isGift ? getResources().getString(R.string.reason_for_gif) : getResources().getString(R.string.reason_for_thank));
        countPersonDescView.setText(isGift ? getResources().getString(R.string.title_gif_for) : getResources().getString(R.string.title_thank_for));
        // Shows the gift count or the thanks count, followed by the person unit string.
        countPersonView.setText(isGift ? great.giftNumber + getResources().getString(R.string.person) : great.thankfulNumber + getResources().getString(R.string.person));
        countPriceDescView.setText(isGift ? getResources().getString(R.string.this_gif_price) : getResources().getString(R.string.this_thank_price));
    }

    private void loadGreatInfo() {
        // Without a `Great` or a logged-in account the refresh is skipped and the intent data
        // stays on screen.
        if (great == null) {
            return;
        }
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Great>(getSupportFragmentManager(), null) {

            @Override
            public Great doTask(Void... params) throws Exception {
                return DsModel.model().getGreatBaseInfo(great.userId, account.userId);
            }

            @Override
            public void onSuccess(Great result) {
                super.onSuccess(result);
                // Replaces the whole object, so later tag lookups and `createOrder` use the
                // refreshed `userId`.
                great = result;
                setValue();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadTagList(final Boolean isGift) {
        new ProgressDialogTask<Void, Void, List<Tag>>(getSupportFragmentManager(), null) {

            @Override
            public List<Tag> doTask(Void... params) throws Exception {
                // Gift mode loads the admire tags and thanks mode the thankful tags for the same
                // user.
                return isGift ? DsModel.model().getAdmireTagList(great.userId) : DsModel.model().getThankfulTagList(great.userId);
            }

            @Override
            public void onSuccess(final List<Tag> result) {
                super.onSuccess(result);
                setPresent(result);
                // Installed only on success, so if the tag request fails the confirm button does
                // nothing.
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagList = new ArrayList<>();
                        // Child i maps to `result.get(i)` because `setPresent` adds exactly one
                        // reason view per tag, in list order.
                        for (int i = 0; i < reasonLayout.getChildCount(); i++) {
                            if(reasonLayout.getChildAt(i).isSelected()) {
                                tagList.add(result.get(i));
                            }
                        }
                        // Blocks totals below 1 (including 0 when nothing was picked) or above
                        // 200000; for example 168 × 99 = 16632 passes.
                        if (totalPrice < 1) {
                            Toaster.show(ThankGiftActivity.this, getResources().getString(R.string.toast_one_more));
                        } else if (totalPrice > 200000) {
                            Toaster.show(ThankGiftActivity.this, getResources().getString(R.string.toast_twenty_less));
                        } else {
                            createOrder();
                        }
                    }
                });
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(ThankGiftActivity.this, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void setPresent(final List<Tag> result) {
        // 名称
        String[] presentName = new String[]{getResources().getString(R.string.gif1), getResources().getString(R.string.gif2),
                getResources().getString(R.string.gif3), getResources().getString(R.string.gif4),getResources().getString(R.string.customized)};
        String[] presentReson = new String[]{getResources().getString(R.string.gratitude1), getResources().getString(R.string.gratitude2),
                getResources().getString(R.string.gratitude3), getResources().getString(R.string.gratitude4), getResources().getString(R.string.customized)};
        // 图标
        final int[] presentIcon = new int[]{R.drawable.ic_present1, R.drawable.ic_present2,
                R.drawable.ic_present3, R.drawable.ic_present4, R.drawable.ic_present5};

        // 称谢图标
        final int[] gifPresentIcon = new int[]{R.drawable.ic_gif_1, R.drawable.ic_gif_2,
                R.drawable.ic_gif_3, R.drawable.ic_gif_4, R.drawable.ic_present5};

        // 价格
        final int[] presentPrice = new int[]{8, 28, 68, 168, 1};
        for (int i = 0; i < presentName.length; i++) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.ds_item_present, null);
            final ImageView presentIV = view.findViewById(R.id.ivPresent);
            TextView presentNameTV = view.findViewById(R.id.tvPresentName);
            final TextView presentPriceTV = view.findViewById(R.id.tvPresentPrice);
            // Gift mode uses `presentIcon` and `presentName`; thanks mode uses `gifPresentIcon`
            // and `presentReson`.
            presentIV.setImageResource(isGift ? presentIcon[i] : gifPresentIcon[i]);
            presentNameTV.setText(isGift ? presentName[i] : presentReson[i]);
            // The custom tile shows no price until the dialog writes the entered amount into it.
            if (i != 4) {
                presentPriceTV.setText("￥" + presentPrice[i]);
            } else {
                presentPriceTV.setText("");
            }
            view.setTag(i);
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tile tap sets count to 1 and highlights the first count button, so
                    // the total is not 0.
                    if (count == 0) {
                        count = 1;
                        selectCount(count);
                    }
                    // Runs only when switching tiles: others are cleared and the tile's price is
                    // taken, or the saved custom price with count button 1.
                    if (!v.isSelected()) {
                        deselectAllPresents();
                        v.setSelected(true);
                        unitPrice = presentPrice[position];
                        if (position == 4 && customPrice != 0) {
                            unitPrice = customPrice;
                            selectCount(1);
                        }
                    }

                    // Every custom-tile tap, even on an already selected tile, forces count to 1
                    // and reopens the dialog.
                    if (position == 4) {
                        count = 1;
                        selectCount(1);
                        DialogUtils.showCustomPriceDialog(activity, customPrice, new DialogUtils.OnSureClickListener() {
                            @Override
                            public void getText(String mMoney, Dialog dialog) {
                                // An empty entry only shows a hint; `unitPrice` and `customPrice`
                                // keep their old values, as they do for text that is not a number,
                                // such as ".", for which the dialog shows the hint.
                                if(!"".equals(mMoney)) {
                                    float money;
                                    try {
                                        money = Float.valueOf(mMoney);
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    presentPriceTV.setText(getString(R.string.common__price_rmb) + mMoney);
                                    unitPrice = money;
                                    customPrice = unitPrice;
                                    // Recalculates with count 1 and highlights the first count
                                    // button.
                                    updatePrice(1);
                                } else {
                                    Toaster.show(ThankGiftActivity.this, getResources().getString(R.string.input_price_hint));
                                }
                            }
                        });
                    }

                    // Recalculates with the current unit price and count and leaves the highlight
                    // alone; for example tile 28 with count 20 gives 560.0.
                    updatePrice(-1);
                }
            });
            presentLayout.addView(view);
        }
        // One toggleable chip per tag, labelled as name(number); a null or empty list adds none.
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                final View view = LayoutInflater.from(activity).inflate(R.layout.ds_item_reason_present, null);
                TextView textView = view.findViewById(R.id.tvReason);
                Tag tag = result.get(i);
                textView.setText(tag.tagName + "(" + tag.tagNumber + ")");
                view.setTag(tag.id);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setSelected(!v.isSelected());
                    }
                });
                reasonLayout.addView(view);
            }
        }
    }

    /**
     * Keeps at most one present tile selected.
     */
    private void deselectAllPresents() {
        for (int i = 0; i < presentLayout.getChildCount(); i++) {
            presentLayout.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Values 1 to 4 highlight that button; any other value clears all four.
     */
    private void selectCount(int position) {
        count1View.setSelected(1 == position);
        count2View.setSelected(2 == position);
        count3View.setSelected(3 == position);
        count4View.setSelected(4 == position);
    }

    // position > 0 also marks the matching count button as selected
    private void updatePrice(int i) {
        // Rounds to two decimals through a `Locale.US` string so the decimal point parses back;
        // for example 3.333 × 20 = 66.66 gives 66.66.
        totalPrice = Double.valueOf(String.format(Locale.US, "%.2f", unitPrice * count));
        // `totalPrice` is already stored, so confirm will also reject it; the label and highlight
        // keep their previous state.
        if (totalPrice > 200000) {
            Toaster.show(ThankGiftActivity.this, getResources().getString(R.string.toast_twenty_less));
            return;
        }
        if(i > 0) {
            selectCount(i);
        }
        countPriceView.setText("￥" + totalPrice);
    }

    private void createOrder() {
        // The account is read again at confirm time; without one the user goes to login and this
        // screen stays open.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(this));
            return;
        }
        // Accounts with a nonzero `isGreat` may not pay and get a toast instead.
        if(account.isGreat != 0) {
            Toaster.show(activity, getResources().getString(R.string.great_lock_pay));
            return;
        }
        // 创建对象
        Product product = new Product();
        product.price = totalPrice;
        // Product type 4 is gift and 5 is thanks; the price is the checked total.
        product.productType = isGift ? 4 : 5;
        // The cast holds because the confirm handler always assigns an `ArrayList` just before
        // calling here.
        product.tagList = (ArrayList<Tag>) tagList;
        final ParamOrderConfirm param = new ParamOrderConfirm();
        // The order always targets exactly one user, the shown `Great`.
        final Long[] greatIds = new Long[1];
        greatIds[0] = great.userId;
        param.orderId = orderId;
        param.greatIds = greatIds;
        param.product = product;
        new ProgressDialogTask<Void, Void, OrderResponse>(getSupportFragmentManager(), null) {

            @Override
            public OrderResponse doTask(Void... params) throws Exception {
                return DsModel.model().confirm(account.userId, param);
            }

            @Override
            public void onSuccess(final OrderResponse result) {
                super.onSuccess(result);
                // Passes the response and the matching order type to payment, then finishes so
                // Back does not return here.
                Intent intent = OrderPaymentActivity.actionView(activity, result, "", isGift ? OrderTypeEnum.GIFT.getValue() : OrderTypeEnum.THANK.getValue());
                ThankGiftActivity.this.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }



    @Override
    public void onClick(View v) {
        // Buttons 1 to 4 set multipliers 1, 20, 66 and 99; for example tile 8 with button 3 gives
        // 8 × 66 = 528.0.
        if (v.getId() == R.id.tvCount1) {
            count = 1;
            updatePrice(1);
        } else if (v.getId() == R.id.tvCount2) {
            count = 20;
            updatePrice(2);
        } else if (v.getId() == R.id.tvCount3) {
            count = 66;
            updatePrice(3);
        } else if (v.getId() == R.id.tvCount4) {
            count = 99;
            updatePrice(4);
        }
    }
}
