/*
 * Shows a bottom sheet listing a live room's goods, plus a strip of coupon labels and a button
 * that opens DialogCoupon when the room has coupons. Once show() has run onCreate and built the
 * views, requestData starts two separate tasks, one for coupons and one for goods. Both are
 * skipped when no account was cached at construction. The coupon task fills flCoupon and keeps its
 * result in liveCouponList, which showPopCoupon passes to one reused DialogCoupon. The goods task
 * feeds CommodityAdapter, whose item callback is installed through setOnItemCommodityListener.
 */
package com.tencent.qcloud.xiaozhibo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.data.LiveCoupon;
import com.tencent.qcloud.xiaozhibo.data.LiveGoods;
import com.tencent.qcloud.xiaozhibo.dialog.adapter.CommodityAdapter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DialogCommodity extends Dialog implements View.OnClickListener {
    private Activity activity;
    private RecyclerView rvCommodity;
    private EmptyView emptyView;
    private CommodityAdapter commodityAdapter;
    private FlowLayout flCoupon;
    private TextView tvDiscount;
    private TextView tvVouchers;
    /**
     * Room id used by both model calls. Only the three-argument constructor sets it, so it stays 0
     * when the two-argument constructor is used directly, and mFragmentManager stays null.
     */
    private long liveId;
    private FragmentManager mFragmentManager;
    /**
     * Result of the last coupon request: null until that task succeeds, and possibly an empty list
     * after it.
     */
    private List<LiveCoupon> liveCouponList;
    /**
     * Built on the first tap of tvVouchers and reused on every later tap.
     */
    private DialogCoupon mDialogCoupon;
    /**
     * Read once in the constructor, so a later change in AccountCache does not reach this dialog.
     */
    private Account account;

    public DialogCommodity(@NonNull Activity activity, FragmentManager manager, long liveId) {
        this(activity, R.style.CustomDialog);
        this.mFragmentManager = manager;
        this.liveId = liveId;
    }

    public DialogCommodity(@NonNull Activity activity, int styleId) {
        super(activity, styleId);
        this.activity = activity;
        // A null account here makes both request methods return without doing anything.
        account = AccountCache.getInstance().getAccount();
    }

    /**
     * Only tvVouchers is wired here; goods-item taps reach the caller through the adapter's
     * listener.
     */
    private void initEvent() {
        tvVouchers.setOnClickListener(this);
    }

    private void initViews() {
        tvDiscount = findViewById(R.id.tv_discount);
        flCoupon = findViewById(R.id.flCoupon);
        tvVouchers = findViewById(R.id.tvVouchers);
        rvCommodity = findViewById(R.id.rvCommodity);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setView(16);
        emptyView.setTipText("暂无商品");
        commodityAdapter = new CommodityAdapter(activity);
        rvCommodity.addItemDecoration(new RecyclerViewDivider(activity, 1, 1, activity.getResources().getColor(R.color.divider)));
        rvCommodity.setLayoutManager(new LinearLayoutManager(activity));
        rvCommodity.setAdapter(commodityAdapter);
    }

    private void requestLiveCoupons() {
        // With no account, the coupon area keeps whatever the layout shows by default.
        if (account == null) return;
        new ProgressDialogTask<Void, Void, List<LiveCoupon>>(mFragmentManager, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }

            @Override
            public List<LiveCoupon> doTask(Void... voids) throws Exception {
                return TCModel.model().gainLiveCoupon(account.userId, liveId);
            }

            @Override
            public void onSuccess(List<LiveCoupon> coupons) {
                super.onSuccess(coupons);
                // Coupon labels and the voucher button appear only for a non-empty list; null and
                // empty are handled alike.
                if (coupons != null && coupons.size() > 0) {
                    tvDiscount.setText("购前领优惠");
                    tvVouchers.setVisibility(View.VISIBLE);
                    // Clearing first keeps repeated requestData calls from stacking duplicate
                    // labels.
                    flCoupon.removeAllViews();
                    for (LiveCoupon liveCoupon : coupons) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.layout_tab_item_coupon, null);
                        TextView tvLabel = view.findViewById(R.id.tv_label);
                        // 2: discount coupon, 3: free-order coupon, otherwise a fixed amount
                        if (liveCoupon.type == 2) {
                            BigDecimal b1 = new BigDecimal(StringUtil.formatZero(liveCoupon.preferentialVal));
                            BigDecimal b2 = new BigDecimal(String.valueOf(10));
                            String str = StringUtil.formatZero(b1.multiply(b2).doubleValue());
                            tvLabel.setText(str + "折优惠券");
                        } else if (liveCoupon.type == 3) {
                            tvLabel.setText("免单券");
                        } else {
                            tvLabel.setText(StringUtil.formatZero(liveCoupon.preferentialVal) + "元优惠券");
                        }
                        flCoupon.addView(view);
                    }
                } else {
                    tvDiscount.setText("商品");
                    tvVouchers.setVisibility(View.GONE);
                    flCoupon.removeAllViews();
                }
                // Stored even when null or empty; showPopCoupon only refuses null.
                liveCouponList = coupons;
            }
        }.executeOnDefaultThreadPool();
    }

    private void requestLiveGoods() {
        // Goods need only liveId, but this request is still skipped when there is no account.
        if (account == null) return;
        new ProgressDialogTask<Void, Void, List<LiveGoods>>(mFragmentManager, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }

            @Override
            public List<LiveGoods> doTask(Void... voids) throws Exception {
                return TCModel.model().gainLiveGoods(liveId);
            }

            @Override
            public void onSuccess(List<LiveGoods> liveGoods) {
                super.onSuccess(liveGoods);
                if (liveGoods != null && !liveGoods.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    rvCommodity.setVisibility(View.VISIBLE);
                    // Reverses the received list in place before the adapter gets it, so the last
                    // item from the model is shown first.
                    Collections.reverse(liveGoods);
                    commodityAdapter.setData(liveGoods);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    rvCommodity.setVisibility(View.GONE);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void showPopCoupon() {
        // Nothing opens until a coupon request has succeeded.
        if(liveCouponList == null){
            return;
        }
        if (mDialogCoupon == null) {
            mDialogCoupon = new DialogCoupon(activity, liveCouponList, mFragmentManager);
        }
        // show() must come before setCouponList, because DialogCoupon creates its adapter in
        // onCreate, which the first show() triggers.
        mDialogCoupon.show();
        mDialogCoupon.setCouponList(liveCouponList);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvVouchers) {
            showPopCoupon();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commodity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
        initEvent();
        Window window = getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is set from screen width, not height. A 1080 px wide screen gives a sheet 1620 px
        // tall.
        params.height = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.5);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(params);
    }

    /**
     * Call only after show(): both success handlers write to views that exist only once onCreate
     * has run. The two tasks are independent, so either may finish first.
     */
    public void requestData() {
        requestLiveCoupons();
        requestLiveGoods();
    }

    /**
     * commodityAdapter is created in onCreate, so this has to be called after the dialog has been
     * shown.
     */
    public void setOnItemCommodityListener(DialogCommodity.OnCommodityListener listener) {
        commodityAdapter.setOnItemCommodityListener(listener);
    }

    /**
     * Callback passed through to CommodityAdapter for goods items. This class never calls it
     * itself.
     */
    public interface OnCommodityListener {
        void commodityGoodTypeJump(LiveGoods goods, long roomId, Map<String, String> syncTime);
    }
}
