/*
 * Shows a bottom sheet listing a live room's coupons through CouponAdapter, closed by ivClose, a
 * tap outside or back. show() triggers onCreate, which binds the list given to the constructor.
 * setCouponList replaces that list later and needs the adapter, so it works only after the first
 * show. The account read from AccountCache and the FragmentManager are passed to the adapter as
 * they are.
 */
package com.tencent.qcloud.xiaozhibo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.data.LiveCoupon;
import com.tencent.qcloud.xiaozhibo.dialog.adapter.CouponAdapter;

import java.util.List;
import java.util.Objects;

public class DialogCoupon extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RecyclerView rvCoupon;
    private ImageView ivClose;
    private CouponAdapter couponAdapter;
    /**
     * Source for the adapter. The constructor sets it, and setCouponList replaces it.
     */
    private List<LiveCoupon> liveCouponList;
    private FragmentManager mFragmentManager;
    private Account account;

    public DialogCoupon(@NonNull Context context, List<LiveCoupon> liveCouponList, FragmentManager mFragmentManager) {
        this(context, R.style.CustomDialog);
        this.liveCouponList = liveCouponList;
        this.mFragmentManager = mFragmentManager;
    }

    public DialogCoupon(@NonNull Context context, int styleId) {
        super(context, styleId);
        this.mContext = context;
        // Read once, at construction.
        account = AccountCache.getInstance().getAccount();
    }

    private void initData() {
        // Runs after initViews, because it needs rvCoupon to exist.
        couponAdapter = new CouponAdapter(mContext, account, mFragmentManager);
        rvCoupon.addItemDecoration(new RecyclerViewDivider(mContext, 1, 1, mContext.getResources().getColor(R.color.divider)));
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoupon.setAdapter(couponAdapter);
        couponAdapter.setData(liveCouponList);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
    }

    private void initViews() {
        ivClose = findViewById(R.id.ivClose);
        rvCoupon = findViewById(R.id.rvCoupon);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_item_coupon);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
        initData();
        initEvent();
        Window window = getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Same sizing as DialogCommodity: 1.5 × screen width, so 1080 px gives 1620 px.
        params.height = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.5);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(params);
    }

    /**
     * couponAdapter is null until onCreate has run, so call this only after show().
     */
    public void setCouponList(List<LiveCoupon> liveCouponList) {
        this.liveCouponList = liveCouponList;
        couponAdapter.setData(liveCouponList);
    }
}
