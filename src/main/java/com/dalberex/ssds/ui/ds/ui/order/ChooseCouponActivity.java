/*
 * Shows the coupons passed in through the intent, lets the user mark at most one as selected, and
 * returns that coupon as the activity result. actionView packs the list and the code of the
 * preselected coupon, and onCreate reads both back under the same keys. initView attaches
 * CouponAdapter2 and the confirm button. The adapter and the activity share selectedCode and
 * selectedCoupon: a row tap updates them and redraws the list, and each bind re-derives
 * selectedCoupon from selectedCode. Confirm returns selectedCoupon, which may be null, under
 * EXTRA_SELECTED_COUPON with RESULT_OK.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChooseCouponActivity extends MainBaseActivity {
    private TextView titleView;
    private Toolbar toolbar;
    private EmptyView emptyView;
    private RecyclerView recyclerView;
    private TextView confirmView;

    /**
     * The extra keys must match the ones read in onCreate. When code is null or matches no coupon,
     * no row starts out checked, because equals against it is never true.
     */
    public static Intent actionView(Context context, ArrayList<Coupon> list, String code) {
        Intent intent = new Intent(context, ChooseCouponActivity.class);
        intent.putExtra("EXTRA_COUPON_LIST", list);
        intent.putExtra("EXTRA_SELECTED_COUPON", code);
        return intent;
    }


    private ChooseCouponActivity self;
    private ArrayList<Coupon> couponList;
    /**
     * Filled in onCreate from selectedCode, and again when a row whose code equals selectedCode is
     * bound or tapped.
     */
    private Coupon selectedCoupon;
    private String selectedCode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coupon);
        self = this;
        // This is an unchecked cast, and the value is null if the extra is missing. getItemCount
        // and updateEmptyState both treat null as an empty list.
        couponList = (ArrayList<Coupon>) getIntent().getSerializableExtra("EXTRA_COUPON_LIST");
        selectedCode = getIntent().getStringExtra("EXTRA_SELECTED_COUPON");
        if (couponList != null && selectedCode != null) {
            for (Coupon coupon : couponList) {
                if (selectedCode.equals(coupon.code)) {
                    selectedCoupon = coupon;
                }
            }
        }
        // initView must come first because it looks up emptyView and confirmView, which
        // updateEmptyState toggles.
        initView();
        updateEmptyState();
    }


    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public TextView moneyView;
        public TextView timeView;
        public TextView titleView;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.ivSelected);
            moneyView = itemView.findViewById(R.id.tvMoney);
            timeView = itemView.findViewById(R.id.tvTime);
            titleView = itemView.findViewById(R.id.tvTitle);
        }
    }

    public class CouponAdapter2 extends RecyclerView.Adapter<CouponViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
            // Reads couponList directly, so the adapter always reflects the activity's current
            // list.
            Coupon coupon = couponList.get(position);
            String money = "";
            // Type 2 is a rate shown with "折". preferentialVal goes through its decimal string
            // into BigDecimal and is multiplied by 10, so 0.85 becomes exactly 8.5, not a binary
            // rounding residue, before StringUtil.formatZero formats it.
            if(coupon.type == 2){
                BigDecimal numOne = new BigDecimal(String.valueOf(coupon.preferentialVal));
                BigDecimal numTwo = new BigDecimal(String.valueOf(10));
                BigDecimal numThree = numOne.multiply(numTwo);
                double c = numThree.doubleValue();
                money = StringUtil.formatZero(c) + "折";
                holder.moneyView.setText(money);
            }else if(coupon.type == 3){
                money = "免单";
                holder.moneyView.setText(money);
            }else {
                money = "¥" + StringUtil.formatZero(coupon.preferentialVal);
                SpannableString spannableString = RichTextUtil.getInstance().fontRichText(money, 15, 25, 0, 1);
                holder.moneyView.setText(spannableString);
            }

            holder.titleView.setText(coupon.title);
            // The expiry timestamp is formatted as yyyy-MM-dd and followed by the tv_out_of_time
            // string.
            holder.timeView.setText(DateTimeUtils.longToString(coupon.expiryDate, "yyyy-MM-dd") + getResources().getString(R.string.tv_out_of_time));
            holder.itemView.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle is decided by the row's check icon. Tapping the checked row
                    // clears the selection, and tapping any other row moves the selection to it.
                    // notifyDataSetChanged then rebinds every row, so only one check remains.
                    if (holder.checkIcon.getVisibility() == View.VISIBLE) {
                        selectedCode = "";
                        selectedCoupon = null;
                    } else {
                        selectedCode = coupon.code;
                        selectedCoupon = coupon;
                    }
                    notifyDataSetChanged();
                }
            });
            // Visibility is set on every bind from selectedCode alone, so a recycled holder never
            // keeps a stale check from an earlier coupon.
            holder.checkIcon.setVisibility(coupon.code.equals(selectedCode) ?
                    View.VISIBLE : View.GONE);
            if (coupon.code.equals(selectedCode)) {
                selectedCoupon = coupon;
            }
        }

        @Override
        @NonNull
        public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(self).
                    inflate(R.layout.ds_item_choose_coupon, parent, false);
            return new CouponViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return couponList == null ? 0 : couponList.size();
        }
    }

    private void updateEmptyState() {
        // For an empty or missing list the confirm button is hidden, so no result can be sent.
        // Only the toolbar navigation leaves the screen.
        if (couponList == null || couponList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(this, toolbar);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_SELECTED_COUPON", selectedCoupon);
                // A cleared selection still returns RESULT_OK, with a null extra.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.coupon_select));
        toolbar = findViewById(R.id.appToolbar);
        emptyView = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        // Rows are separated by a 10dp divider in R.color.bg.
        int space = (int) AndroidUtils.dp2px(this, 10);
        RecyclerViewDivider divider = new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, space, getResources().getColor(R.color.bg));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(new CouponAdapter2());
        emptyView.setView(2);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setTipText(getResources().getString(R.string.no_coupon));
        // Looked up before initEvent, which attaches the confirm listener to it.
        confirmView = findViewById(R.id.tvConfirm);
        initEvent();
    }

}
