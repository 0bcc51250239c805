/*
 * Renders each phone-calculation order as a list row and routes the row's buttons by the order's
 * numeric status. onPostCreateView attaches an OrderViewHolder to each new row view as its tag,
 * and onBindView reads that tag back to fill the texts and install click handlers for the order at
 * that position. Actions that need the server run in ProgressDialogTask instances on the default
 * thread pool, using the shared fragmentManager for their dialogs. They then report through
 * toasts, start an activity, or ask the DataSetLoaderPresenter to reload the list. A holder must
 * be tagged before any bind, since onBindView casts the tag without checking it.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoaderPresenter;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.PhoneOrderResponse;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.UrlData;
import com.dalberex.ssds.ui.ds.ui.order.PhoneFillMessageActivity;
import com.dalberex.ssds.ui.ds.ui.order.PhoneTestResultActivity;
import com.dalberex.ssds.ui.ds.ui.order.ReleaseServiceActivity;

public class PhoneTestOrderAdapter extends ArrayAdapter<PhoneOrderResponse> {
    /**
     * Passes the row layout to the base adapter and keeps the context, fragment manager and
     * presenter that row clicks need later for dialogs, activity launches, progress tasks and
     * reloads.
     */
    public PhoneTestOrderAdapter(Context context, FragmentManager fragmentManager, DataSetLoaderPresenter presenter) {
        super(context, R.layout.ds_item_phone_test_order);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Reloaded after a successful cancel so the list shows the order's new status.
     */
    public DataSetLoaderPresenter presenter;
    public Context context;

    /**
     * Hosts the progress dialog of every ProgressDialogTask started from a row.
     */
    private FragmentManager fragmentManager;


    @Override
    public void onPostCreateView(View view, int position) {
        // Storing the holder as the view's tag lets onBindView reach the row's child views without
        // calling findViewById on every bind.
        view.setTag(new OrderViewHolder(view));
    }

    @Override
    public void onBindView(PhoneOrderResponse o, int position, View v, boolean activated) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) v.getTag();

        // The order id and amount only get fixed text prefixes; the amount is concatenated as it
        // is, with no rounding or currency formatting.
        OrderViewHolder.getOrderNumView(orderViewHolder).setText("订单号：" + o.id);
        OrderViewHolder.getMoneyView(orderViewHolder).setText("￥" + o.orderAmount);
        OrderViewHolder.getTimeView(orderViewHolder).setText(DateTimeUtils.longToString(o.createTime, "yyyy-MM-dd HH:mm:ss"));
        // Only a number that is both non-null and non-empty is written into the phone number line.
        if (o.number != null && !o.number.equals("")) {
            OrderViewHolder.getPhoneNumberView(orderViewHolder).setText("测算号码：" + o.number);
        } else {
            OrderViewHolder.getPhoneNumberView(orderViewHolder).setText("");
        }
        // Status picks the state label, the option button text and the cancel button's visibility.
        // Status 0 shows the cancel button, while statuses 1, 2 and 4 each set it to GONE
        // explicitly.
        switch (o.status) {
            case 0:
                OrderViewHolder.getStateView(orderViewHolder).setText("待付款");
                OrderViewHolder.getOptionView(orderViewHolder).setText("去付款");
                OrderViewHolder.getCancelView(orderViewHolder).setVisibility(View.VISIBLE);
                // The listener closes over the bound order o, so a cancel always targets the order
                // shown when this row was last bound.
                OrderViewHolder.getCancelView(orderViewHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel request is sent only after the user confirms in this dialog;
                        // the negative choice does nothing.
                        CommonDialogUtils.showCommonDialog(context, "是否取消订单", "", "否", "是", new CommonDialogUtils.OnDialogListener() {
                            @Override
                            public void clickPositive() {
                                new ProgressDialogTask<Void, Void, String>(fragmentManager, null) {
                                    @Override
                                    public void onException(Exception e) {
                                        super.onException(e);
                                        Toaster.show(context, e, context.getString(R.string.common__error_toast));
                                    }

                                    @Override
                                    public String doTask(Void... voids) throws Exception {
                                        // The String reply is not inspected; reaching onSuccess is
                                        // treated as a successful cancel.
                                        return DsModel.model().canclePayPhone(o.id, 4);

                                    }

                                    @Override
                                    public void onSuccess(String data) {
                                        super.onSuccess(data);
                                        Toaster.show(context, context.getString(R.string.cancel_success));
                                        // The reload makes the list show the cancelled order's new
                                        // state instead of the stale status 0 row.
                                        presenter.reload();
                                    }
                                }.executeOnDefaultThreadPool();
                            }

                            @Override
                            public void clickNegative() {

                            }
                        });
                    }
                });
                break;
            case 1:
                OrderViewHolder.getStateView(orderViewHolder).setText("待完善资料");
                OrderViewHolder.getOptionView(orderViewHolder).setText("完善资料");
                OrderViewHolder.getCancelView(orderViewHolder).setVisibility(View.GONE);
                break;
            case 2:
                OrderViewHolder.getCancelView(orderViewHolder).setVisibility(View.GONE);
                OrderViewHolder.getStateView(orderViewHolder).setText("已完成");
                OrderViewHolder.getOptionView(orderViewHolder).setText(context.getString(R.string.on_more_order));
                break;
            case 4:
                OrderViewHolder.getCancelView(orderViewHolder).setVisibility(View.GONE);
                OrderViewHolder.getStateView(orderViewHolder).setText("已过期");
                OrderViewHolder.getOptionView(orderViewHolder).setText(context.getString(R.string.on_more_order));
                break;
        }
        // The option button checks the status again when clicked. Status 0 opens the payment
        // screen from the navigator, 1 opens the fill-in screen, and 2 and 4 both ask whether to
        // order again.
        OrderViewHolder.getOptionView(orderViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneOrderResponse orderResponse = o;
                switch (orderResponse.status) {
                    case 2: //已完成
                        oneMore(orderResponse);
                        break;
                    case 1://待完善资料
                        context.startActivity(PhoneFillMessageActivity.actionView(context, orderResponse));
                        break;
                    case 4://已过期
                        oneMore(orderResponse);
                        break;
                    case 0:
                        Intent intent = Skeleton.component().dsNavigator().gotoPhoneServicePay(o);
                        context.startActivity(intent);
                        break;
                }
            }
        });
        // Tapping the row body acts only on status 2 orders, where it fetches and opens the result
        // page.
        OrderViewHolder.getItemLayout(orderViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (o.status == 2) {
                    getCalResultUrl(o);
                }
            }
        });
    }

    /**
     * Fetches the result URL for the order under a progress dialog and opens
     * PhoneTestResultActivity with that URL and the order id. Failures are shown as a toast.
     */
    private void getCalResultUrl(PhoneOrderResponse response) {
        new ProgressDialogTask<Void, Void, UrlData>(fragmentManager, null) {
            @Override
            public UrlData doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getCalResultUrl(response.id);
            }

            @Override
            public void onSuccess(UrlData data) {
                super.onSuccess(data);

                // Without a URL there is nothing to open, so the task ends without starting the
                // result screen.
                if (data.url == null) {
                    return;
                }
                // 测算结果
                context.startActivity(PhoneTestResultActivity.actionView(context, "测算结果", data.url, response.id));
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(context, e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Asks for confirmation, then starts ReleaseServiceActivity with the order's userId. Only the
     * userId is passed on, not the order itself, and the negative choice does nothing.
     */
    private void oneMore(PhoneOrderResponse response) {
        CommonDialogUtils.showCommonDialog(context, "确定再来一单吗？", "", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                context.startActivity(ReleaseServiceActivity.actionView(context, response.userId));
            }

            @Override
            public void clickNegative() {

            }
        });

    }

    /**
     * Finds the row's child views once at construction. The static getters take the holder
     * explicitly and are how onBindView reads these private fields.
     */
    public static class OrderViewHolder extends ViewFinder {
        private TextView cancelView;
        private TextView orderNumView;
        private TextView stateView;
        private TextView optionView;
        private TextView phoneNumberView;
        private TextView moneyView;
        private TextView timeView;
        private TextView titleView;
        private ImageView avatarView;
        private LinearLayout itemLayout;

        public OrderViewHolder(View root) {
            super(root);
            cancelView = root.findViewById(R.id.tvCancle);
            orderNumView = root.findViewById(R.id.tvOrderNum);
            stateView = root.findViewById(R.id.tvState);
            optionView = root.findViewById(R.id.tvOption);
            phoneNumberView = root.findViewById(R.id.tvPhoneNumber);
            moneyView = root.findViewById(R.id.tvMoney);
            timeView = root.findViewById(R.id.tvTime);
            titleView = root.findViewById(R.id.tvTitle);
            avatarView = root.findViewById(R.id.ivAvatar);
            itemLayout = root.findViewById(R.id.llItem);

        }

        public static TextView getOrderNumView(OrderViewHolder orderViewHolder) {
            return orderViewHolder.orderNumView;
        }

        public static TextView getMoneyView(OrderViewHolder orderViewHolder) {
            return orderViewHolder.moneyView;
        }

        public static LinearLayout getItemLayout(OrderViewHolder orderViewHolder) {
            return orderViewHolder.itemLayout;
        }

        public static TextView getTimeView(OrderViewHolder orderViewHolder) {
            return orderViewHolder.timeView;
        }

        public static TextView getPhoneNumberView(OrderViewHolder orderViewHolder) {
            return orderViewHolder.phoneNumberView;
        }

        public static TextView getStateView(OrderViewHolder orderViewHolder) {
            return orderViewHolder.stateView;
        }

        public static TextView getOptionView(OrderViewHolder orderViewHolder) {
            return orderViewHolder.optionView;
        }

        public static TextView getCancelView(OrderViewHolder orderViewHolder) {
            return orderViewHolder.cancelView;
        }
    }


}
