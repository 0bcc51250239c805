/*
 * Shows the payment screen for one order. It reads the order number and type from the launching
 * Intent. For type 1 it loads the order detail in a background task and fills the labels, then
 * lets the user pick one of two payment rows. The pay button asks the server for payment
 * parameters and hands them to the WeChat or Alipay wrapper. payType is the shared state: clicks
 * set it through setSelectedStatus, and confirmPayment and its callbacks read it. Only a
 * successful SDK callback closes the screen; cancel, failure and waiting leave it open.
 */
package com.dalberex.ssds.ui.ds.ui.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.pay.AliPayFacade;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.OfflineOrder;
import com.dalberex.ssds.ui.ds.data.model.PayData;
import com.dalberex.ssds.ui.ds.data.model.WechatData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

public class OfflinePaymentActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * actionView writes these extra keys and onCreate reads them, so both sides must use these
     * same constants.
     */
    private static final  String EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER";
    private static final  String EXTRA_ORDER_TYPE = "EXTRA_ORDER_TYPE";

    private long orderNumber;
    private int orderType;
    private Toolbar toolbar;
    private TextView titleView, questionView, payButton, orderNumView, orderNameView, moneyView;
    private ImageView wechatIcon, aliPayIcon;
    private RelativeLayout wechatLayout, aliPayLayout;
    // 1 = WeChat Pay, 2 = Alipay
    private int payType = 1;
    private long pendingOrderId = 0L;

    private Account account;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_payment);
        account = AccountCache.getInstance().getAccount();
        // Missing extras give order number 0 and type 0. With type 0 no detail is loaded and
        // confirmPayment produces no PayData, so tapping pay does nothing visible.
        orderNumber = getIntent().getLongExtra(EXTRA_ORDER_NUMBER, 0);
        orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, 0);
        initView();
        initEvent();

        // Only type 1 has a detail request. Other types keep the labels as they are in the layout.
        if (orderType == 1){
            getLmtServiceOrderDetail();
        }
    }


    /**
     * Builds the launch Intent. For example, actionView(ctx, 123L, 1) opens the screen and loads
     * the detail for order 123.
     */
    public static Intent actionView(Context context, long orderNumber,int orderType) {
        Intent intent = new Intent(context, OfflinePaymentActivity.class);
        intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber);
        intent.putExtra(EXTRA_ORDER_TYPE,orderType);
        return intent;
    }

    private void getLmtServiceOrderDetail() {
        new ProgressDialogTask<Void, Void, OfflineOrder>(getSupportFragmentManager(), null) {
            @Override
            public OfflineOrder doTask(Void... voids) throws Exception {
                return DsModel.model().getLmtServiceOrderDetail(orderNumber);
            }

            @Override
            public void onSuccess(OfflineOrder offlineOrder) {
                super.onSuccess(offlineOrder);
                // A null detail returns early, so no label is changed.
                if (offlineOrder == null) return;
                // payPrice is passed as both price and payPrice, so the amount label and the
                // button show the same figure.
                showOrderInfo(offlineOrder.orderId,offlineOrder.title,offlineOrder.payPrice,offlineOrder.payPrice);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(this,toolbar);
        wechatLayout.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.order_pay));
        toolbar = findViewById(R.id.appToolbar);
        questionView = findViewById(R.id.tvOrderQuestion);
        wechatIcon = findViewById(R.id.ivWeChatPay);
        wechatLayout = findViewById(R.id.rlWeChatPay);
        aliPayIcon = findViewById(R.id.ivAliPay);
        aliPayLayout = findViewById(R.id.rlAliPay);
        payButton = findViewById(R.id.tvPay);
        orderNumView = findViewById(R.id.tvOrderNum);
        orderNameView = findViewById(R.id.tvOrderName);
        moneyView = findViewById(R.id.tvMoney);
        // The WeChat row starts selected to match the payType default of 1, so the UI and the
        // state agree before any click.
        wechatLayout.setSelected(true);
    }


    /**
     * Prices are doubles joined to strings, so Java double formatting applies: 10 shows as "10.0"
     * and 9.9 as "9.9", followed by the yuan string or after the confirm text.
     */
    private void showOrderInfo(long orderId,String title,double price,double payPrice){
        questionView.setText(getResources().getString(R.string.is_pay) + " [" + title + "]");
        orderNumView.setText(orderId + "");
        orderNameView.setText(title);
        moneyView.setText(price + getResources().getString(R.string.common__price_yuan));
        payButton.setText(getResources().getString(R.string.confirm_to_pay) + payPrice);

    }

    private void finishPage() {
        finish();
    }

    private void gotoPay() {
        confirmPayment();

    }

    //确认支付
    private void confirmPayment(){
        String type = "";
        // Any payType other than 1 maps to the alipay method string.
        if(payType == 1) {
            type = "weixin";    //微信支付
        } else {
            type = "alipay";    //支付宝支付
        }

        // A final copy is needed so the anonymous task below can capture the chosen method.
        final String payMethod = type;

        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {
            @Override
            public PayData doTask(Void... voids) throws Exception {
                // The button is disabled while the request runs. onException turns it back on, and
                // so does onSuccess once data has arrived.
                payButton.setClickable(false);
                PayData payData = null;
                // Only order type 1 sends a payment request. Other types return null, which
                // onSuccess ignores.
                if (orderType == 1){
                    payData = DsModel.model().confirmPlutusPay(payMethod, orderNumber);
                }

                return payData;
            }

            @Override
            public void onPreExecute() {
                // Replaces the default dialog text with the committing message before the base
                // setup runs.
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();
            }

            @Override
            public void onSuccess(PayData payData) {
                super.onSuccess(payData);
                if (payData == null) return;
                payButton.setClickable(true);
                // payType is read again here when the response arrives; it is not captured with
                // payMethod.
                if (payType == 1) {
                    if (payData != null) {
                        startWechatPay(payData.wechatData);
                    }
                } else if (payType == 2) {
                    // alipayData is a single string handed whole to the Alipay wrapper.
                    startAliPay(payData.alipayData);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // The exception and a generic error string are both passed to Toaster for the user
                // message.
                Toaster.show(OfflinePaymentActivity.this.activity,e,OfflinePaymentActivity.this.getResources().getString(R.string.common__error_toast));
                payButton.setClickable(true);
            }
        }.executeOnDefaultThreadPool();
    }

    //微信支付
    private void startWechatPay(WechatData wechatData) {

        // Without WeChat data no SDK call is made, and the screen stays as it is.
        if (wechatData == null) return;
        // Server-signed fields go straight to the WeChat component. The numeric timeStamp is
        // converted to a string for it.
        Skeleton.component().wxPayComponent().pay(activity, wechatData.appId, wechatData.partnerId, wechatData.prepayId,
                "Sign=WXPay", wechatData.nonceStr, String.valueOf(wechatData.timeStamp), wechatData.sign, new WxPayFacade.OnPayCallBack() {
                    @Override
                    public void onCancel() {
                        // Cancel and failure both go to onPayFailed, which leaves the screen open.
                        Log.e("=====", "onCancel");
                        onPayFailed();
                    }

                    @Override
                    public void onFailure() {
                        Log.e("=====", "onFailure");
                        onPayFailed();
                    }

                    @Override
                    public void onSuccess() {
                        onPaySuccess();
                    }
                });
    }

    //支付宝支付
    private void startAliPay(String alipayData) {
    // A null payload skips the SDK call entirely.
    if (alipayData == null) return;
        Skeleton.component().aliPayComponent().pay(activity, alipayData, new AliPayFacade.OnPayCallBack() {
            @Override
            public void onFailure(String info) {
                Log.e("=====", info);
                onPayFailed();
            }

            @Override
            public void onSuccess() {
                onPaySuccess();
            }

            // A waiting result is handled as a failure, so the screen is not closed.
            @Override
            public void onWaiting() {
                Log.e("=====", "onWaiting");
                onPayFailed();
            }
        });
    }

    /**
     * Keeps the row highlight and payType in step: 1 selects the WeChat row and 2 the Alipay row.
     * Any other value clears both rows but is still stored.
     */
    private void setSelectedStatus(int type) {
        wechatLayout.setSelected(type == 1);
        aliPayLayout.setSelected(type == 2);
        payType = type;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlWeChatPay) {
            setSelectedStatus(1);
        } else if (id == R.id.rlAliPay) {
            setSelectedStatus(2);
        } else if (id == R.id.tvPay) {
            // gotoPay runs only when ClickHelper.noRepidClick accepts this tap on the view; the
            // do_not_touch message is passed along with it.
            if (ClickHelper.noRepidClick(v, getResources().getString(R.string.do_not_touch))) {
                gotoPay();
            }
        }

    }

    private void onPayFailed() {

    }

    /**
     * Success is the only path that closes the activity.
     */
    private void onPaySuccess() {

        finishPage();

    }


}
