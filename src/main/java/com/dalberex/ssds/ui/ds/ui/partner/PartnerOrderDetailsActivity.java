/*
 * Shows the benefit breakdown of one partner order, identified by a long id passed in the
 * launching intent. onCreate inflates the layout, looks up every view, starts a background fetch
 * with a progress dialog and sets up toolbar navigation. On success setValues writes the order's
 * header fields and hands the per-share rows to PercentListAdapter; a failure shows an error
 * toast. initView must run before the fetch, because setValues writes into the views it looks up.
 * The anonymous task reaches the activity's private state through the static helper methods.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderBenefits;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 订单详情
 */
public class PartnerOrderDetailsActivity extends MainBaseActivity  {


    /**
     * Stays 0 when the intent carries no "DETAILS" extra, and that 0 is what gets sent to the
     * fetch.
     */
    private long orderId;

    private Toolbar toolbar;

    /**
     * Always this same instance; it is kept as a field so inner classes and the static helpers can
     * use it as the Context.
     */
    private PartnerOrderDetailsActivity activity;

    private ListView percentList;
    private PercentListAdapter percentAdapter;

    private CircleImageView teamAvatar;//粉丝头像
    private TextView nameText;//姓名
    private ImageView avatarImage; // 订单图片
    private TextView tradeTimeText;

    private TextView titleText;//标题

    private RelativeLayout payLayout, marketingCostLayout, payCostLayout;
    private LinearLayout orderDetailLayout;
    private TextView commissionText; //返利金额

    private TextView orderMoneyText,orderMoneyAwardText; // 订单金额
    private TextView paymentAmountText;// 实付款金额


    private TextView marketingCostText, payCostText;
    private View payDivider, marketingDivider;




    /**
     * The "DETAILS" key must match the key onCreate reads back.
     */
    public static Intent actionView(Context context, long orderId) {
        Intent intent = new Intent(context, PartnerOrderDetailsActivity.class);
        intent.putExtra("DETAILS",orderId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        orderId = getIntent().getLongExtra("DETAILS",0);
        // The content view has to be set before initView, or every findViewById there returns
        // null.
        setContentView(R.layout.ds_activity_partner_orderdetails);

        initView();
        initData();
        initEvent();

    }




    private  void initEvent(){


        NavHelper.setupToolbarNav(activity, toolbar);
    }

    private  void initView(){
        payDivider = findViewById(R.id.view2);
        marketingDivider = findViewById(R.id.view1);
        orderMoneyText = findViewById(R.id.tvOrderMoneyPrice);//订单金额
        avatarImage = findViewById(R.id.ivAvatar);
        TextView toolbarTitle = findViewById(R.id.appToolbarTitle);

        toolbar = findViewById(R.id.appToolbar);

        teamAvatar = findViewById(R.id.ivAvatarTeam);
        //初始化一些相关控件
        nameText = findViewById(R.id.tvName);//姓名
        tradeTimeText = findViewById(R.id.tvTradeTime);//交易时间
        titleText = findViewById(R.id.tvTitle);//标题
        payLayout = findViewById(R.id.rlUserPay);//实付款信息
        commissionText = findViewById(R.id.tvCommission);//返利
        paymentAmountText = findViewById(R.id.tvUserPrice);//实付

        orderMoneyAwardText = findViewById(R.id.tvOrderMoneyAward);//订单金额（合作伙伴订单金额）
        orderDetailLayout = findViewById(R.id.llOrderDetail);
        marketingCostLayout = findViewById(R.id.rlMarketingCost);
        payCostLayout = findViewById(R.id.rlPayCost);

        payCostText = findViewById(R.id.tvPayCost);

        percentList = findViewById(R.id.listPercent);
        marketingCostText = findViewById(R.id.tvMarketingCost);


        // The toolbar title is a fixed string, not taken from the order.
        toolbarTitle.setText(getResources().getString(R.string.detail));

        // The adapter starts with no items and shows zero rows until setValues supplies them.
        percentAdapter = new PercentListAdapter(activity);
        percentList.setAdapter(percentAdapter);
    }



    private void initData(){
        // doTask runs on the default thread pool, so the network call is kept off the UI thread
        // while the dialog is shown.
        new ProgressDialogTask<Void, Void, PartnerOrderBenefits>(getSupportFragmentManager(), null) {

            @Override
            public PartnerOrderBenefits doTask(Void... params) throws Exception {
                return DsModel.model().getPartnerOrderBenefit(PartnerOrderDetailsActivity.getOrderId(PartnerOrderDetailsActivity.this));
            }

            @Override
            public void onSuccess(PartnerOrderBenefits data) {
                super.onSuccess(data);
                // A null result returns early, leaving every field as the layout defines it.
                if (data == null) {
                    return;
                }
                PartnerOrderDetailsActivity.applyBenefits(PartnerOrderDetailsActivity.this, data);




            }

            @Override
            public void onException(Exception error) {
                super.onException(error);
                // The toast gets both the exception and a generic fallback message.
                Toaster.show(PartnerOrderDetailsActivity.getActivity(PartnerOrderDetailsActivity.this), error, PartnerOrderDetailsActivity.this.getResources().getString(R.string.common__error_toast));
            }

        }.executeOnDefaultThreadPool();

    }

    public static long getOrderId(PartnerOrderDetailsActivity activity) {
        return activity.orderId;
    }

    /**
     * Gives the anonymous task access to the private setValues.
     */
    public static void applyBenefits( PartnerOrderDetailsActivity activity, PartnerOrderBenefits benefits) {
        activity.setValues(benefits);
    }


    public static PartnerOrderDetailsActivity getActivity(PartnerOrderDetailsActivity activity) {
        return activity.activity;
    }

    private void setValues(PartnerOrderBenefits data) {
        // The same default avatar drawable serves as the placeholder for both the buyer avatar and
        // the order image.
        final Drawable drawable = activity.getDrawable(R.drawable.ic_default_avatar);

        //头像
        Skeleton.component().appNavigator()
                .loadUrlToImageView(teamAvatar, activity, data.orderAvatar, drawable);

        //用户昵称
        nameText.setText(data.orderAccountName);
        tradeTimeText.setText(DateTimeUtils.longToString(data.tradeTime,"yyyy-MM-dd HH:mm:ss"));//交易时间

        Skeleton.component().appNavigator()
                .loadUrlToImageView(avatarImage, activity, data.orderImg, drawable);
        //展示与否与订单图片是否为空相关
        avatarImage.setVisibility(TextUtils.isEmpty(data.orderImg) ? View.GONE : View.VISIBLE);
        titleText.setText(data.orderTitle);//标题
        // The marketing-cost row and its divider are hidden only when the cost is exactly 0; the
        // text is set either way.
        marketingCostLayout.setVisibility(data.marketingChannelCost == 0 ? View.GONE : View.VISIBLE);
        marketingDivider.setVisibility(data.marketingChannelCost == 0 ? View.GONE : View.VISIBLE);
        marketingCostText.setText("¥" + data.marketingChannelCost);//营销成本

        // The same rule applies to the payment-fee row: a fee of exactly 0 hides the row and its
        // divider.
        payCostLayout.setVisibility(data.payChannelCost == 0 ? View.GONE : View.VISIBLE);
        payDivider.setVisibility(data.payChannelCost == 0 ? View.GONE : View.VISIBLE);
        payCostText.setText("¥" + data.payChannelCost);//支付手续费

        // Order types 12 and 51 hide the order amount; every other type shows it with the currency
        // prefix.
        orderMoneyText.setVisibility((data.orderType ==12||data.orderType ==51)? View.GONE : View.VISIBLE);
        orderMoneyText.setText(getString(R.string.common__price_rmb) + data.orderAmount);

        orderMoneyAwardText.setText(getString(R.string.common__price_rmb) + data.orderAmount); //订单金额
        payLayout.setVisibility((data.orderType ==12||data.orderType ==51)? View.GONE : View.VISIBLE);
        commissionText.setText("¥" + data.commissionAmount);
        // This overrides the visibility set two lines above: the payment row shows only when
        // paymentAmount is above 0 and the type is neither 12 nor 51. For example, amount 0 with
        // type 1 gives GONE, and amount 5 with type 51 gives GONE.
        payLayout.setVisibility(data.paymentAmount > 0 && data.orderType != 12 && data.orderType != 51 ? View.VISIBLE : View.GONE);
        paymentAmountText.setText("¥"+data.paymentAmount);

        // Replaces the share rows and refreshes the list.
        percentAdapter.setItems(data.items);
    }




    /**
     * Keeps its own items list instead of the base adapter's storage, so getCount and getView
     * override the base behaviour and read only that list.
     */
    public class PercentListAdapter extends ArrayAdapter  {
        private List<PartnerOrderBenefits.PartnerOrder> items;

        public PercentListAdapter(Context context) {
            super(context, R.layout.partner_item_order_percent);
        }

        public void setItems(List<PartnerOrderBenefits.PartnerOrder> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Null before setItems is called, which gives an empty list rather than an exception.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the PartnerOrder at that position.
            return position;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RewardViewHolder holder;
            // Only a fresh view is inflated and given a holder; a recycled view reuses the holder
            // stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.partner_item_order_percent, parent, false);
                holder = new RewardViewHolder(convertView) ;
                convertView.setTag(holder);
            } else {
                holder = (RewardViewHolder) convertView.getTag();
            }

            // For example, proportion 30 and amount 12.5 show "(30%)" and "¥12.5".
            holder.partText.setText("("+items.get(position).proportion+"%)");
            holder.amountText.setText("¥" + items.get(position).amount);
            holder.typeText.setText(items.get(position).label);
            return convertView;
        }

    }

    /**
     * Caches the three text views of one share row; the adapter reads its fields directly.
     */
    public class RewardViewHolder extends  ViewFinder{


        public TextView partText, amountText,  typeText;


        public RewardViewHolder(View parent) {
            super(parent);
            amountText = parent.findViewById(R.id.tvRewardPrice);
            typeText = parent.findViewById(R.id.tvRewardType);
            partText = parent.findViewById(R.id.tvRewardPart);
        }
    }

}
