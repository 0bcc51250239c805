/*
 * Runs the recharge screen. It loads recharge tiers, instructions and pay channels from DsModel,
 * lets the user pick a tier in the grid and a channel in CommonPaymentView, then submits a
 * recharge order and hands it to the payment path that matches the channel. The chosen tier's
 * price and gift score sit in chargeMoney and giftScore, and the chosen channel sits in
 * selectedPayControl. The server order, the Stripe token and the email sit in payOption, and every
 * submit and pay step reads these shared fields. Card payments get a token from StripePayActivity
 * through onActivityResult; for the other channels, each resume with a channel selected and an order submitted waits five
 * seconds and then asks the server for the order status.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bc.ymwh.entity.CreditCard;
import com.bc.ymwh.entity.PayControl;
import com.bc.ymwh.entity.PayOption;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.view.CommonPaymentView;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.pay.AliPayFacade;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.PayData;
import com.dalberex.ssds.ui.ds.data.model.RechargeData;
import com.dalberex.ssds.ui.ds.data.model.RechargeScore;
import com.dalberex.ssds.ui.ds.data.model.WechatData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.order.StripePayActivity;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;
import com.dalberex.ssds.ui.ds.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChargeActivity extends MainBaseActivity implements View.OnClickListener {

	/**
	 * Two request codes. A result for 130 is paid for at once, while a result for 131 only
	 * replaces the stored card and token.
	 */
	private static final int REQUEST_STRIPE_PAY = 130;
	private static final int REQUEST_CHANGE_CARD = 131;

	/**
	 * Set in onCreate before any view or callback code runs.
	 */
	private ChargeActivity activity;
	private ImageView backButton;
	private TextView expensesRecordButton;
	private TextView balanceView, priceView, descView, moneyView, payButton;
	private ChargeAdapter adapter;
	/**
	 * Grid row drawn as selected. It starts at 0, which matches the first tier that setData prices
	 * by default.
	 */
	private int selectedPosition;

	private Account account;
	private List<PayControl> payControls;
	private PayControl selectedPayControl;
	/**
	 * Starts as an empty PayOption from initData. submitRecharge replaces it with the server's
	 * order, whose order id both orderToPay and the status query use.
	 */
	private PayOption payOption;
	/**
	 * Set once submitRecharge has the server's order, and cleared with payOption in initData.
	 */
	private boolean orderSubmitted;
	/**
	 * Values last returned by StripePayActivity. They are copied into payOption before paying and
	 * echoed back in returnChargeResult.
	 */
	private String stripeToken;
	private CommonPaymentView paymentView;
	private CountDownTimerUtil countDownTimer;
	/**
	 * Set only by setMoney. It stays 0 until a tier has been loaded or tapped.
	 */
	private double chargeMoney;
	private int giftScore;
	private String email, cardBrand, cardLast4;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.icon_back) {
			finish();
		} else if (v.getId() == R.id.tv_expenses_record) {
			// Suppresses the status poll in onResume after returning from the records screen. Only
			// a pay click clears the flag again.
			navigatingToRecords = true;
			startActivity(Skeleton.component().userNavigator().gotoConsumeList());
		} else if (v.getId() == R.id.tv_pay) {
			navigatingToRecords = false;
			gotoPay();
		}
	}

	/**
	 * Rebuilds the channel list and order state from scratch, which is why a successful card
	 * unbind calls it to reload the page. It must run after initView, because setValue and setData
	 * write into views.
	 */
	private void initData() {
		payControls = new ArrayList<>();
		payOption = new PayOption();
		orderSubmitted = false;
		setValue();
		loadRechargeData();
	}

	private void initEvent() {
		backButton.setOnClickListener(this);
		expensesRecordButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		// The position argument of selectItem is ignored; only the chosen control is recorded.
		paymentView.setOnPayListener(new CommonPaymentView.OnPayListener() {

			@Override
			public void onChangeCard() {
				startActivityForResult(new Intent(activity, StripePayActivity.class), REQUEST_CHANGE_CARD);
			}

			@Override
			public void onUnbindCreditCard() {
				showUnbindCardDialog();
			}

			@Override
			public void selectItem(@NonNull PayControl control, int position) {
				setSelectedPayControl(control);
			}
		});
	}

	private void initView() {
		backButton = findViewById(R.id.icon_back);
		expensesRecordButton = findViewById(R.id.tv_expenses_record);
		balanceView = findViewById(R.id.tvBalance);
		GridView gridView = findViewById(R.id.gridView);
		priceView = findViewById(R.id.tvPrice);
		descView = findViewById(R.id.tvDesc);
		moneyView = findViewById(R.id.tv_money);
		paymentView = findViewById(R.id.common_payment);
		payButton = findViewById(R.id.tv_pay);

		// The adapter has to exist before the page data arrives, because setData calls
		// adapter.setItems.
		gridView.setAdapter(adapter = new ChargeAdapter());
	}

	/**
	 * Applies a loaded page. The first tier becomes the default amount, and each channel is copied
	 * into a new PayControl that is appended to payControls.
	 */
	private void setData(RechargeData data) {
		List<RechargeScore> items = data.items;
		if (items != null && items.size() > 0) {
			String price = "";
			// When fuyuan is zero, the summary names only the price and the coins.
			if (items.get(0).fuyuan == 0) {
				price = "充值金额：" + "¥" + items.get(0).price +
						" 将获得" + items.get(0).jinbi + "金币";
			} else {
				price = "充值金额：" + "¥" + items.get(0).price +
						" 将获得" + items.get(0).jinbi + "金币 " +
						items.get(0).fuyuan + "福缘币";
			}
			priceView.setText(price);
			setMoney(items.get(0));
			selectedPosition = 0;
			adapter.setItems(items);
		}
		if (!TextUtils.isEmpty(data.instructions)) {
			descView.setText(Html.fromHtml(data.instructions));
		}

		List<PayControl> channels = data.channels;
		if (channels != null && !channels.isEmpty()) {
			for (int i = 0; i < data.channels.size(); i++) {
				PayControl pay = new PayControl();
				pay.setIcon(data.channels.get(i).getIcon());
				pay.setLabel(data.channels.get(i).getLabel());
				pay.setName(data.channels.get(i).getName());
				pay.setType(data.channels.get(i).getType());
				pay.setCreditCard(data.channels.get(i).getCreditCard());
				// Only type 40 channels get the unbind option; they are also the channels that
				// gotoPay sends through StripePayActivity.
				pay.setUnbindCreditCard(data.channels.get(i).getType()==40);
				// Only the first channel starts checked.
				pay.setChecked(i == 0);
				pay.setMpPayPath(data.channels.get(i).getMpPayPath());
				pay.setMpOriAppId(data.channels.get(i).getMpOriAppId());
				payControls.add(pay);
			}
			// Takes the last checked entry as current. With channels A, B, C only index 0 is
			// checked, so currentType is 0 and A becomes selectedPayControl.
			int currentType = 0;
			for (int i = 0; i < payControls.size(); i++) {
				if (payControls.get(i).isChecked()) {
					currentType = i;
					setSelectedPayControl(payControls.get(i));
				}
			}
			paymentView.setItems(currentType, payControls);
		}
	}

	/**
	 * Stores the amount and the gift score that submitRecharge and returnChargeResult later read,
	 * and shows the price as styled text.
	 */
	private void setMoney(RechargeScore score) {
		chargeMoney = score.price;
		giftScore = score.fuyuan;
		SpannableString stylePrice = RichTextUtil.getInstance().fontRichText("¥" +
				StringUtil.formatZero(score.price), 12, 20, 0, 1);
		moneyView.setText(stylePrice);
	}

	private void setValue() {
		// Shows an empty balance when there is no cached or refreshed account.
		balanceView.setText(account != null ? account.balance + "" : "");
	}

	public static Intent actionView(Context context) {
		return new Intent(context, ChargeActivity.class);
	}

	/**
	 * The cancel button does nothing; only confirming starts the unbind request.
	 */
	private void showUnbindCardDialog() {
		CommonDialogUtils.showCommonDialog(activity, "提示", "确定解绑绑定信用卡吗？", "取消",
				"确定", new CommonDialogUtils.OnDialogListener() {
					@Override
					public void clickNegative() {
					}

					@Override
					public void clickPositive() {
						unbindStripeCard();
					}
				});
	}

	/**
	 * 解除stripe绑定的信用卡
	 */
	private void unbindStripeCard() {
		// A true result runs initData, which fetches the page again so the card channel returns
		// without a card. A false or null result leaves the screen as it is.
		new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

			@Override
			public void onException(Exception e) {
				super.onException(e);
				Toaster.show(activity, e);
			}

			@Override
			public Boolean doTask(Void... param) throws Exception {
				showIndeterminate(R.string.common__loading);
				return KTMainModel.Companion.get().stripeUnbind();
			}

			@Override
			public void onSuccess(Boolean result) {
				super.onSuccess(result);
				if (result != null && result) {
					initData();
				}
			}

		}.executeOnDefaultThreadPool();
	}

	private void setSelectedPayControl(PayControl data) {
		selectedPayControl = data;
	}

	/**
	 * Brand and last4 must both be non-empty, otherwise nothing changes. The card is written both
	 * into the new display copies and into payControls, so gotoPay later sees a card and asks for
	 * confirmation instead of opening StripePayActivity again.
	 */
	private void applyCardFromIntent(Intent data) {
		cardBrand = data.getStringExtra("brand");
		cardLast4 = data.getStringExtra("last4");
		if (!TextUtils.isEmpty(cardBrand) && !TextUtils.isEmpty(cardLast4)) {
			List<PayControl> items = new ArrayList<>();
			for (int i = 0; i < payControls.size(); i++) {
				PayControl pay = new PayControl();
				pay.setIcon(payControls.get(i).getIcon());
				pay.setLabel(payControls.get(i).getLabel());
				pay.setName(payControls.get(i).getName());
				pay.setType(payControls.get(i).getType());
				if (payControls.get(i).getType() == 40) {
					CreditCard card = new CreditCard();
					card.brand = cardBrand;
					card.last4 = cardLast4;
					pay.setCreditCard(card);
					payControls.get(i).setCreditCard(card);
				}
				pay.setMpPayPath(payControls.get(i).getMpPayPath());
				pay.setMpOriAppId(payControls.get(i).getMpOriAppId());
				items.add(pay);
			}
			// currentType is read from the checked flags in payControls, because the copies built
			// above do not carry a checked flag.
			int currentType = 0;
			for (int i = 0; i < payControls.size(); i++) {
				if (payControls.get(i).isChecked()) {
					currentType = i;
					setSelectedPayControl(payControls.get(i));
				}
			}
			paymentView.setItems(currentType, items);
		}
	}

	/**
	 * Shows a loading dialog, counts down 5 * 1000 ms in 1000 ms ticks, then hides the dialog and
	 * queries the order status. stopTimer runs first, so repeated resumes never leave two timers
	 * running.
	 */
	private void startTimer() {
		stopTimer();
		int color = getResources().getColor(R.color.market_color);
		CommonDialogUtils.showLoading(activity, "支付结果获取中...", color, color);

		countDownTimer = new CountDownTimerUtil(5 * 1000, 1000);
		countDownTimer.start();
		countDownTimer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
			@Override
			public void onStartTick(long l, String day, String hour, String minute) {
			}

			@Override
			public void onTimerFinish() {
				stopTimer();
				CommonDialogUtils.hideLoading();
				if (selectedPayControl != null) {
					queryPayStatus();
				}
			}
		});
	}
	/**
	 * 停止计时器
	 */
	private void stopTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * Reads the order id from payOption. A true result finishes with success; anything else shows
	 * the "unfinished" toast and keeps the screen open.
	 */
	private void queryPayStatus() {
		new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

			@Override
			public Boolean doTask(Void... params) throws Exception {
				return DsModel.model().getPayStatus(payOption.getOrderId());
			}

			@Override
			public void onSuccess(Boolean result) {
				super.onSuccess(result);
				if (result != null && result) {
					returnChargeResult();
				} else {
					Toaster.show(activity, R.string.pay_un_finish);
				}
			}
		}.executeOnDefaultThreadPool();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			if (requestCode == REQUEST_STRIPE_PAY) {
				stripeToken = data.getStringExtra("stripeToken");
				email = data.getStringExtra("email");
				// The card is applied to payControls before submitting. submitRecharge later
				// copies stripeToken and email from these fields onto the server's new PayOption.
				applyCardFromIntent(data);
				payOption.setStripeToken(stripeToken);
				payOption.setEmail(email);
				submitRecharge();
			} else if (requestCode == REQUEST_CHANGE_CARD) {
				// Change-card only stores the new token and card; the user has to press pay again.
				stripeToken = data.getStringExtra("stripeToken");
				email = data.getStringExtra("email");
				payOption.setStripeToken(stripeToken);
				payOption.setEmail(email);
				applyCardFromIntent(data);
			}
		}
	}

	/**
	 * Starts two independent tasks. The account refresh runs only when a cached account existed in
	 * onCreate.
	 */
	private void loadRechargeData() {
		new ProgressDialogTask<Void, Void, RechargeData>(getSupportFragmentManager(), null) {

			@Override
			public RechargeData doTask(Void... params) throws Exception {
				return DsModel.model().rechargePage();
			}

			@Override
			public void onSuccess(RechargeData result) {
				super.onSuccess(result);
				if (result == null) {
					return;
				}
				setData(result);
			}

			@Override
			public void onException(Exception e) {
				super.onException(e);
				Toaster.show(activity, e, "");
			}
		}.executeOnDefaultThreadPool();

		// With no cached account there is no userId to refresh, so the balance stays empty.
		if (account == null) {
			return;
		}
		new ProgressDialogTask<Void,Void,Account>(getSupportFragmentManager(), null) {

			@Override
			public Account doTask(Void... params) throws Exception {
				return DsModel.model().refreshAccount(account.userId);
			}

			@Override
			public void onSuccess(Account result) {
				super.onSuccess(result);
				// A null result also replaces the account, and setValue then clears the balance
				// text.
				account = result;
				setValue();
			}
		}.executeOnDefaultThreadPool();
	}

	/**
	 * Updates the cached account locally instead of fetching it: balance becomes Utils.doubleAdd
	 * of the string forms of the balance and chargeMoney, and score grows by giftScore. The amount
	 * and the card details go back to the caller in the result Intent.
	 */
	private void returnChargeResult() {
		Toaster.show(activity, getResources().getString(R.string.success_charge));
		Intent data = new Intent();
		data.putExtra("EXTRA_CHARGE_MONEY", chargeMoney);
		Account account = AccountCache.getInstance().getAccount();
		if (account != null) {
			account.balance = Utils.doubleAdd(String.valueOf(account.balance), String.valueOf(chargeMoney));
			account.score += giftScore;
			AccountCache.getInstance().loadAccount(account);
		}
		data.putExtra("stripeToken", stripeToken);
		data.putExtra("email", email);
		data.putExtra("brand", cardBrand);
		data.putExtra("last4", cardLast4);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Does nothing until a channel is selected. Non-card channels submit directly; a card channel
	 * asks for confirmation when a card is stored, or otherwise first collects one through
	 * StripePayActivity with code 130.
	 */
	private void gotoPay() {
		if (selectedPayControl == null) {
			return;
		}
		if (selectedPayControl.getType() != 40) {
			submitRecharge();
		} else {
			if (selectedPayControl.getCreditCard() != null) {
				CommonDialogUtils.showCommonDialog(activity, getResources().getString(R.string.sure_to_pay_order),
						"", getResources().getString(R.string.cancel),
						getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
							@Override
							public void clickNegative() {
							}

							@Override
							public void clickPositive() {
								submitRecharge();
							}
						});
			} else {
				startActivityForResult(new Intent(activity, StripePayActivity.class), REQUEST_STRIPE_PAY);
			}
		}
	}

	/**
	 * 提交充值
	 */
	private void submitRecharge() {
		// Card payments need an amount of at least 4. For example, chargeMoney 3 with a type 40
		// channel only shows the toast, while 6 goes on to submit.
		if (selectedPayControl.getType() == 40 && chargeMoney < 4) {
			Toaster.show(activity, getResources().getString(R.string.stripePay));
			return;
		}
		new ProgressDialogTask<Void, Void, PayOption>(getSupportFragmentManager(), null) {

			@Override
			public PayOption doTask(Void... params) throws Exception {
				// Only the amount is sent, as String.valueOf of a double. For example, 30 becomes
				// "30.0".
				return DsModel.model().rechargeSubmit(String.valueOf(chargeMoney), null);
			}

			@Override
			public void onException(Exception e) {
				super.onException(e);
				Toaster.show(activity, e);
			}

			@Override
			public void onSuccess(PayOption result) {
				super.onSuccess(result);
				if (result == null) {
					return;
				}
				// The server's PayOption replaces the local one, so the token and email are
				// applied again from the fields.
				payOption = result;
				orderSubmitted = true;
				payOption.setStripeToken(stripeToken);
				payOption.setEmail(email);
				// Type 50 takes its mini-program path and app id from the first type 50 channel in
				// the order's own channel list. If there is no such channel, nothing is launched.
				if (selectedPayControl.getType() == 50) {
					if (result.getChannels() != null) {
						for (int i = 0; i < result.getChannels().size(); i ++) {
							if (result.getChannels().get(i).getType() == 50) {
								PayControl payControl = result.getChannels().get(i);
								payWithWechatMiniProgram(payControl);
								break;
							}
						}
					}
				} else {
					submitOrderToPay();
				}
			}
		}.executeOnDefaultThreadPool();
	}

	/**
	 * 提交支付
	 */
	private void submitOrderToPay() {
		// Arguments passed to orderToPay: channel name, order id, three nulls, then the Stripe
		// token and email carried on payOption.
		if (payOption == null) {
			return;
		}
		new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {

			@Override
			public PayData doTask(Void... params) {
				return KTMainModel.Companion.get().orderToPay(selectedPayControl.getName(),
						payOption.getOrderId(), null, null, null,
						payOption.getStripeToken(), payOption.getEmail());
			}

			@Override
			public void onException(Exception e) {
				super.onException(e);
				Toaster.show(activity, e);
				handlePayException(e);
			}

			@Override
			public void onSuccess(PayData result) {
				super.onSuccess(result);
				// A card payment counts as done as soon as orderToPay returns without throwing,
				// even with a null result. Other channels need a PayData to launch their app.
				if (selectedPayControl.getType() == 40) {
					returnChargeResult();
					return;
				}
				if(result == null) {
					return;
				}
				dispatchPay(result);
			}
		}.executeOnDefaultThreadPool();
	}

	/**
	 * Server result code 701 shows the server's message and reopens StripePayActivity with code
	 * 131. That only stores a new card, so the user must press pay again. Every other error shows
	 * the generic system-error toast.
	 */
	private void handlePayException(Exception e) {
		if (e instanceof ApiException) {
			ApiException ex = (ApiException) e;
			if (ex.isResultError()) {
				ApiException.ResultError resultError = ex.getResultError();
				if (resultError != null) {
					if (resultError.result == 701) {
						Toaster.show(Skeleton.app(), resultError.message);
						startActivityForResult(new Intent(activity, StripePayActivity.class), REQUEST_CHANGE_CARD);
						return;
					}
				}
			}
		}
		Toaster.show(Skeleton.app(), e, getResources().getString(R.string.common__system_error_toast));
	}

	/**
	 * Routing: type 10 goes to the WeChat SDK, 20 to the Alipay SDK, and 51 to an Alipay URI. Any
	 * other type launches nothing.
	 */
	private void dispatchPay(@NonNull PayData payData) {
		if (selectedPayControl.getType() == 10) {
			payWithWechat(payData);
		} else if (selectedPayControl.getType() == 20) {
			payWithAlipaySdk(payData);
		} else if (selectedPayControl.getType() == 51) {
			openAlipayApp(payData);
		}
	}

	/**
	 * The timestamp is sent as a string, and the package value is fixed. Payment completion is
	 * learned from the status query in onResume, not from these callbacks.
	 */
	private void payWithWechat(@NonNull PayData payData) {
		WechatData data = payData.wechatData;
		if (data == null) {
			return;
		}
		Skeleton.component().wxPayComponent()
				.pay(activity, data.appId, data.partnerId, data.prepayId, "Sign=WXPay",
						data.nonceStr, String.valueOf(data.timeStamp), data.sign,
						new WxPayFacade.OnPayCallBack() {
							@Override
							public void onSuccess() {
							}

							@Override
							public void onCancel() {
							}

							@Override
							public void onFailure() {
							}
						});
	}

	/**
	 * Uses the original app id and path from the order's channel, not from the page's channel
	 * list.
	 */
	private void payWithWechatMiniProgram(@NonNull PayControl payControl) {
		Skeleton.component().wxPayComponent()
				.wxMiniProgramPay(activity, payControl.getMpOriAppId(),
						payControl.getMpPayPath(), new WxPayFacade.OnPayCallBack() {
					@Override
					public void onSuccess() {
					}

					@Override
					public void onCancel() {
					}

					@Override
					public void onFailure() {
					}
				});
	}

	/**
	 * payData is handed to the Alipay component as is; the outcome again comes from the status
	 * query on resume.
	 */
	private void payWithAlipaySdk(@NonNull PayData result) {
		Skeleton.component().aliPayComponent()
				.pay(activity, result.payData, new AliPayFacade.OnPayCallBack() {
					@Override
					public void onSuccess() {
					}

					@Override
					public void onWaiting() {
					}

					@Override
					public void onFailure(String s) {
					}
				});
	}

	/**
	 * Any resume with a channel selected and an order submitted starts the 5-second wait and status query, including a
	 * resume after an external pay app closes. On the first resume the page has not loaded yet, so
	 * there is no channel and nothing starts.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (navigatingToRecords) {
			return;
		}
		if (selectedPayControl != null && orderSubmitted) {
			startTimer();
		}
	}

	/**
	 * payData.payData is treated as a URI and opened with ACTION_VIEW. An empty value or a missing
	 * Alipay app stops before any launch.
	 */
	private void openAlipayApp(@NonNull PayData payData) {
		if (payData == null || TextUtils.isEmpty(payData.payData)) {
			return;
		}
		if (!isAlipayInstalled()) {
			Toaster.show(activity, getString(R.string.alipay_install_remind));
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payData.payData));
		startActivity(intent);
	}

	/**
	 * Installed means some activity resolves the alipays scheme URI.
	 */
	private boolean isAlipayInstalled() {
		Uri uri = Uri.parse("alipays://platformapi/startApp");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
		return componentName != null;
	}

	/**
	 * The account is read before initData, because setValue and loadRechargeData use it. initEvent
	 * runs last because it needs the views found by initView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ds_activity_charge);
		account = AccountCache.getInstance().getAccount();
		activity = this;
		initView();
		initData();
		initEvent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any pending countdown so its finish callback cannot query status after the
		// screen is gone.
		stopTimer();
	}

	private boolean navigatingToRecords = false;

	/**
	 * Grid adapter for the recharge tiers. Tapping a row makes it the selected amount through
	 * setMoney.
	 */
	public class ChargeAdapter extends BaseAdapter {

		private List<RechargeScore> items;

		public void setItems(List<RechargeScore> items) {
			// A null list is ignored and the previous tiers stay shown.
			if (items == null) return;
			this.items = items;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ChargeViewHolder holder;
			// Rows are recycled: a new row stores its holder as the view tag, and a reused row
			// reads it back.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.ds_item_charge, null);
				holder = new ChargeViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ChargeViewHolder) convertView.getTag();
			}

			final RechargeScore score = items.get(position);
			holder.priceView.setText("¥" + StringUtil.formatZero(score.price) + getResources().getString(R.string.common__price_yuan));
			holder.goldView.setText(StringUtil.formatZero(score.jinbi) + getResources().getString(R.string.gold));
			holder.labelView.setText(score.fuyuan + "积分");
			// INVISIBLE rather than GONE keeps the row layout the same whether or not a bonus
			// exists.
			holder.labelView.setVisibility(score.fuyuan == 0 ? View.INVISIBLE : View.VISIBLE);
			// Each redraw highlights only the row at selectedPosition, so notifyDataSetChanged in
			// the click handler moves the highlight.
			holder.itemLayout.setSelected(selectedPosition == position);

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Rebuilds the summary line for the tapped tier, then updates the amount and
					// the highlight. Zero fuyuan again leaves out the bonus part.
					String price = "";
					if (score.fuyuan == 0) {
						price = "充值金额：¥" + StringUtil.formatZero(score.price) +
								" 将获得" + StringUtil.formatZero(score.jinbi) + "金币";
					} else {
						price = "充值金额：¥" + StringUtil.formatZero(score.price) +
								" 将获得" + StringUtil.formatZero(score.jinbi) + "金币 " +
								StringUtil.formatZero(score.fuyuan) + "积分";
					}
					priceView.setText(price);
					setMoney(score);
					selectedPosition = position;
					notifyDataSetChanged();
				}
			});

			return convertView;
		}

		/**
		 * Caches the row's views once per inflated row so getView does not search for them on
		 * every redraw.
		 */
		public class ChargeViewHolder extends ViewFinder {

			public TextView priceView, goldView, labelView;
			public RelativeLayout itemLayout;

			public ChargeViewHolder(View view) {
				super(view);
				goldView = view.findViewById(R.id.tvGold);
				priceView = view.findViewById(R.id.tvPrice);
				labelView = view.findViewById(R.id.tvLabel);
				itemLayout = view.findViewById(R.id.rlCharge);
			}
		}
	}
}
