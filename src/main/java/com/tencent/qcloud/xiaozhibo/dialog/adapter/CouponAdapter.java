/*
 * Shows live-room coupons in a RecyclerView and lets the given Account claim them.
 * onBindViewHolder formats the face value by coupon type, the expiry time and a claim button;
 * tapping an unclaimed button calls gainCoupon, which runs TCModel.gainCoupon inside a
 * ProgressDialogTask tied to the FragmentManager. When that call returns a non-null result, the
 * matching entry in liveCoupons is flagged isGain and the list is redrawn, so the button switches
 * to its claimed look on the next bind. Claims therefore depend on liveCoupons still holding the
 * coupon when the task finishes.
 */
package com.tencent.qcloud.xiaozhibo.dialog.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.data.LiveCoupon;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context        context;
    /**
     * While this is null every claim tap returns without doing anything.
     */
    private Account        account;
    private FragmentManager mFragmentManager;
    private List<LiveCoupon> liveCoupons;

    public CouponAdapter (Context context, Account account, FragmentManager fragmentManager) {
        this.context = context;
        this.account = account;
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Ignores taps when there is no account or coupon. The coupon id is copied into a final local
     * so the anonymous task can still use it after this method returns.
     */
    private void gainCoupon (LiveCoupon liveCoupon) {
        if (null == account) {
            return;
        }
        if (null == liveCoupon) {
            return;
        }
        final long couponId = liveCoupon.couponId;
        new ProgressDialogTask<Void, Void, String>(mFragmentManager, null) {
            @Override
            public void onException (Exception e) {
                super.onException(e);
                // Exceptions thrown by doTask end here and are shown as a toast; no row changes.
                Toaster.show(context, e, "");
            }

            @Override
            public String doTask (Void... voids) throws Exception {
                // Runs on the default thread pool via executeOnDefaultThreadPool; the third
                // argument is passed as null.
                return TCModel.model().gainCoupon(account.userId, couponId, null);
            }

            @Override
            public void onSuccess (String s) {
                super.onSuccess(s);
                // A null reply is treated as the claim limit for this coupon being reached, and
                // the row stays unclaimed.
                if (null == s) {
                    Toaster.show(context, "已超过此优惠券可领取次数！");
                } else {
                    // Matches by couponId rather than object identity, so it still finds the row
                    // if setData swapped in new objects for the same coupon; only the first match
                    // is flagged.
                    for (LiveCoupon liveCoupon : liveCoupons) {
                        if (liveCoupon.couponId == couponId) {
                            liveCoupon.isGain = true;
                            notifyDataSetChanged();
                            break;
                        }
                    }
                    Toaster.show(context, "领取成功，请到我的-优惠券列表中查看");
                }
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public int getItemCount () {
        return null != liveCoupons ? liveCoupons.size() : 0;
    }

    @Override
    public void onBindViewHolder (@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        final LiveCoupon liveCoupon = liveCoupons.get(position);
        SpannableString money;
        // Type 2 is a discount: the value is multiplied by 10 with BigDecimal built from the
        // formatted string, avoiding binary rounding in the product. For example, if formatZero
        // yields "0.85", the product is 8.5 and the text becomes "8.5折".
        if (liveCoupon.type == 2) {
            String discount = StringUtil.formatZero(liveCoupon.preferentialVal);
            BigDecimal bigDecimal = new BigDecimal(discount);
            BigDecimal factor = new BigDecimal(String.valueOf(10));
            double finDiscount = bigDecimal.multiply(factor).doubleValue();
            money = new SpannableString(StringUtil.formatZero(finDiscount) + "折");
            //绝对大小（文本字体）
            money.setSpan(new AbsoluteSizeSpan(45, true), 0, money.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // With the span above, the number (every character but the last) is 45dp and the
            // trailing 折 is 18dp; for "8.5折", length 4, the spans cover 0 to 3 and 3 to 4.
            money.setSpan(new AbsoluteSizeSpan(18, true), money.length() - 1, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponViewHolder.tvCouponMoney.setText(money);
        } else if(liveCoupon.type == 3){
            couponViewHolder.tvCouponMoney.setText("免单");
            couponViewHolder.tvCouponMoney.setTextSize(25);
        } else {
            money = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(liveCoupon.preferentialVal), 20, 40, 0, 1);
            couponViewHolder.tvCouponMoney.setText(money);
        }
        couponViewHolder.tvCouponName.setText(liveCoupon.title);
        // endTime is formatted as epoch milliseconds in the device's default time zone; zero or
        // negative values skip the line, leaving the view's text empty.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        if (liveCoupon.endTime > 0) {
            String date = dateFormat.format(liveCoupon.endTime);
            couponViewHolder.tvCouponValidPeriod.setText("有效期：" + date);
        } else {
            couponViewHolder.tvCouponValidPeriod.setText("");
        }
        // Claimed rows clear the click listener so a recycled holder cannot claim again; unclaimed
        // rows get a fresh listener bound to this row's coupon.
        if (liveCoupon.isGain) {
            couponViewHolder.tvCouponReceive.setText("已领取");
            couponViewHolder.tvCouponReceive.setBackgroundResource(R.drawable.common_shape_gray_radius_11);
            couponViewHolder.tvCouponReceive.setOnClickListener(null);
        } else {
            couponViewHolder.tvCouponReceive.setBackgroundResource(R.drawable.common_shape_red_radius_11);
            couponViewHolder.tvCouponReceive.setText("立即领取");
            couponViewHolder.tvCouponReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View view) {
                    gainCoupon(liveCoupon);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        return new CouponViewHolder(v);
    }

    /**
     * Ignores null; otherwise the given list itself is kept, so the isGain updates in gainCoupon
     * write into the caller's objects.
     */
    public void setData (List<LiveCoupon> coupons) {
        if (null == coupons)  return;
        this.liveCoupons = coupons;
        notifyDataSetChanged();
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCouponMoney;
        public TextView tvCouponName;
        public TextView tvCouponValidPeriod;
        public TextView tvCouponReceive;

        public CouponViewHolder (@NonNull View itemView) {
            super(itemView);
            tvCouponMoney = itemView.findViewById(R.id.tvCouponMoney);
            tvCouponName = itemView.findViewById(R.id.tvCouponName);
            tvCouponValidPeriod = itemView.findViewById(R.id.tvCouponValidPeriod);
            tvCouponReceive = itemView.findViewById(R.id.tvCouponReceive);
        }
    }

}
