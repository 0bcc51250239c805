/*
 * Binds each order to a list row showing state, price, time, optional master details and up to two
 * option buttons, and turns taps into payment, message filling, refunds, evaluation, reordering,
 * chat or deletion. onPostCreateView stores an OrderViewHolder as the row's tag, and onBindView
 * hands it to bindDataToUI, which first resets views because rows are reused. bindDataToUI picks
 * texts from orderStatus and orderProductType, while clickRed and clickGray re-derive the action
 * from the same fields, not from the button text. Server calls run inside ProgressDialogTask
 * subclasses, and deletion is delegated to DeleteOrderClickListener and DeleteConfirmListener.
 */
package com.dalberex.ssds.ui.user.ui.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.AutoRefreshTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.OrderCountEvent;
import com.dalberex.ssds.skeleton.model.CustomInfo;
import com.dalberex.ssds.skeleton.model.MarriageParam;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderResponse;
import com.dalberex.ssds.skeleton.model.OrderStateEnum;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.model.OtherParam;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.model.UserComment;
import com.dalberex.ssds.skeleton.model.WanShiTongParam;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.dalberex.ssds.ui.user.data.model.ImTeamModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Adapter of Order rows inflated from user_item_order; the host activity and FragmentManager are
 * kept so that dialogs, progress tasks, chat and activity results have a host.
 */
public class OrderAdapter extends ArrayAdapter<Order> {

    /**
     * Handed to every ProgressDialogTask created in this adapter.
     */
    private FragmentManager fragmentManager;
    /**
     * Host activity; the fill-message screen is started from it with startActivityForResult so the
     * result returns to it, and it is passed to the chat facade.
     */
    public OrderActivity activity;
    /**
     * Chooses the row layout in bindDataToUI: 1 shows the flash layout, any other value the answer
     * layout.
     */
    private int orderType;
    /**
     * Public because DeleteOrderClickListener and DeleteConfirmListener read it for their dialog
     * and toast texts.
     */
    public Context context;

    /**
     * Always this adapter, set in the constructor; DeleteConfirmListener removes rows through it
     * and showAppraiseSuccess calls notifyDataSetChanged on it.
     */
    public OrderAdapter adapter;

    /**
     * orderType is fixed for the adapter's lifetime, so one adapter never mixes the two row
     * layouts.
     */
    public OrderAdapter(OrderActivity activity, Context context, FragmentManager fragmentManager, int orderType) {
        super(context, R.layout.user_item_order);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.activity = activity;
        this.adapter = this;
        this.orderType = orderType;
    }

    /**
     * Deletes the order on the server on a progress task. By the time this runs
     * DeleteConfirmListener has already removed the row locally, and the shown onException only
     * adds a toast, so nothing here puts the row back on failure.
     */
    public void requestDelete(long id) {
        new ProgressDialogTask<Void, Void, String>(fragmentManager, null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toasts.show(OrderAdapter.this.context, ex);
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return UserModel.model().deleteArticleCollection(id);
            }

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                Toaster.show(OrderAdapter.this.context, OrderAdapter.this.context.getResources().getString(R.string.success_delete));
                // Posts an OrderCountEvent through UserModel so UI-side subscribers learn that the
                // set of orders changed.
                UserModel.model().postToUi(new OrderCountEvent());
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fills one row from order. It resets the shared views, walks the status branches to fill four
     * accumulators (state text, red and gray option text, time string) plus two flags, applies the
     * orderType layout, and only afterwards turns empty texts into hidden views. Click listeners
     * are replaced on every call so each captures the order currently bound.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindDataToUI(OrderViewHolder viewHolder, int position,
                              final Order order) {
        // With a null order the row is left as its previous binding drew it, because this return
        // comes before the resets.
        if (order == null) {
            return;
        }

        // Rows are reused, so every optional part is hidden and the countdown emptied first; each
        // status branch below turns back on only what it needs.
        OrderViewHolder.getGreatLayout(viewHolder).setVisibility(View.GONE);
        OrderViewHolder.getDescView(viewHolder).setVisibility(View.GONE);
        OrderViewHolder.getBottomLayout(viewHolder).setVisibility(View.GONE);
        OrderViewHolder.getCountDownView(viewHolder).setVisibility(View.GONE);
        OrderViewHolder.getCountDownView(viewHolder).setText("");
        // The fill-message and type 9 branches switch the description to orange, so the normal
        // color has to be restored on every bind.
        OrderViewHolder.getDescView(viewHolder).setTextColor(context.getResources().getColor(R.color.normal_text));

        // An empty string here means the matching view is hidden at the end; for example an order
        // for which no branch sets optionGray gets no gray button.
        String stateText = "";
        String optionRed = "";
        String optionGray = "";
        String timeStr = "";
        // showBottomBtn decides the bottom bar for every product type except 9, whose bar is
        // always shown.
        boolean showBottomBtn = false;
        // Set only for finished type 9 orders; it forces the gray button hidden even when
        // optionGray holds text.
        boolean showZeji = false;

        // The master block needs both a positive greatAccountId and a non-null greatAccountVO;
        // otherwise it stays hidden from the reset above.
        if (order.greatAccountId > 0 && order.greatAccountVO != null) {
            OrderViewHolder.getGreatLayout(viewHolder).setVisibility(View.VISIBLE);
            Skeleton.component().appNavigator().loadUrlToImageView(OrderViewHolder.getGreatAvatar(viewHolder), context, order.greatAccountVO.imgPath);
            OrderViewHolder.getGreatNameView(viewHolder).setText(order.greatAccountVO.name);
            // Label resources are joined directly with the raw counts, with no separator added
            // here.
            OrderViewHolder.getAnswerCountView(viewHolder).setText(context.getResources().getString(R.string.answer) + order.greatAccountVO.totalOrderNumber);
            OrderViewHolder.getCommentCountView(viewHolder).setText(context.getResources().getString(R.string.comment) + order.greatAccountVO.commentNumber);
            OrderViewHolder.getGreatAvatar(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens the intro only when greatAccountVO.status is
                    // exactly 2; any other status shows the sorroy_toast1 message instead.
                    if (order.greatAccountVO.status != 2) {
                        Toaster.show(context, context.getResources().getString(R.string.sorroy_toast1));
                        return;
                    }
                    context.startActivity(Skeleton.component().dsNavigator().gotoGreatIntro(order.greatAccountId));
                }
            });
        }

        // payTime is the default shown time; the unpaid, overtime-closed and cancelled branches
        // swap in createTime.
        timeStr = DateTimeUtils.longToString(order.payTime, "yyyy年MM月dd日 HH:mm:ss");

        // Unpaid: the red button opens payment and the gray one cancels, both dispatched later by
        // clickRed and clickGray.
        if (order.orderStatus == OrderStateEnum.WAIT_PAY.getValue()) {
            stateText = context.getResources().getString(R.string.order_unpaid);
            optionRed = context.getResources().getString(R.string.topay);
            optionGray = context.getResources().getString(R.string.cancel);
            timeStr = DateTimeUtils.longToString(order.createTime, "yyyy年MM月dd日 HH:mm:ss");
            showBottomBtn = true;

        } else if (order.orderStatus == OrderStateEnum.PROGRESS.getValue()) {
            OrderViewHolder.getDescView(viewHolder).setVisibility(View.VISIBLE);
            OrderViewHolder.getCountDownView(viewHolder).setVisibility(View.VISIBLE);
            // Only types 1, 2, 3 and 9 are handled; any other type leaves all texts empty and
            // showBottomBtn false, so such a row shows no state label or bottom bar.
            switch (order.orderProductType) {
                case 1:
                    // A positive customId skips the fill-message path; at or below zero the else
                    // branch asks the user to fill a message.
                    if (order.customId > 0) {
                        // Without a master yet, the row shows the system_match state and no
                        // description, countdown or bottom bar.
                        if (order.greatAccountId <= 0) {
                            stateText = context.getResources().getString(R.string.system_match);
                            OrderViewHolder.getDescView(viewHolder).setVisibility(View.GONE);
                            OrderViewHolder.getCountDownView(viewHolder).setVisibility(View.GONE);
                        } else {
                            // Refund is offered only once server time is strictly past
                            // allowRefundTime: with service time 1000 and allowRefundTime 900 the
                            // gray button reads apply_refund, while with both at 900 it stays
                            // hidden.
                            if (TimeManager.getInstance().getServiceTime() > order.allowRefundTime) {
                                optionGray = context.getResources().getString(R.string.apply_refund);
                            }
                            stateText = context.getResources().getString(R.string.order_unreplied);
                            OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.order_asked));
                            // The countdown runs between the order's beginTime and endTime.
                            OrderViewHolder.getCountDownView(viewHolder).setValue(order.beginTime, order.endTime, false, "", "");
                            showBottomBtn = true;
                        }

                    } else {
                        optionRed = context.getResources().getString(R.string.fill_message);
                        stateText = context.getResources().getString(R.string.notyet_fill_message);
                        if (TimeManager.getInstance().getServiceTime() > order.allowRefundTime) {
                            optionGray = context.getResources().getString(R.string.apply_refund);
                        }
                        OrderViewHolder.getDescView(viewHolder).setTextColor(context.getResources().getColor(R.color.orange));
                        OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.fill_message_toast));
                        OrderViewHolder.getCountDownView(viewHolder).setVisibility(View.GONE);
                        showBottomBtn = true;
                    }
                    break;
                case 2:
                    if (order.customId > 0) {
                        // The countdown starts from the later of ask and reply time: ask 100 and
                        // reply 200 give a start of 200 with the last-replied text, while equal
                        // times take the ask branch.
                        if (order.quizAskTime < order.quizReplyTime) {
                            OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.order_last_replied));

                            OrderViewHolder.getCountDownView(viewHolder).setValue(order.quizReplyTime, order.endTime, false, "", "");
                        } else {
                            OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.order_asked));

                            OrderViewHolder.getCountDownView(viewHolder).setValue(order.quizAskTime, order.endTime, false, "", "");
                        }
                        // With no reply yet, this overrides the text and countdown chosen just
                        // above with the ask-based values, so the reply-time choice only survives
                        // for replied orders.
                        if (order.isReply == 0) {//没有回复
                            if (TimeManager.getInstance().getServiceTime() > order.allowRefundTime) {
                                optionGray = context.getResources().getString(R.string.apply_refund);
                            }
                            stateText = context.getResources().getString(R.string.order_unreplied);
                            OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.order_asked));

                            OrderViewHolder.getCountDownView(viewHolder).setValue(order.quizAskTime, order.endTime, false, "", "");
                            showBottomBtn = true;
                        } else {//已经回复
                            // Replied orders show the in-service state but keep the countdown
                            // picked by the ask/reply comparison above.
                            stateText = context.getResources().getString(R.string.order_in_service);
                            if (TimeManager.getInstance().getServiceTime() > order.allowRefundTime) {
                                optionGray = context.getResources().getString(R.string.apply_refund);
                            }
                            showBottomBtn = true;
                        }
                    } else {
                        optionRed = context.getResources().getString(R.string.fill_message);
                        stateText = context.getResources().getString(R.string.notyet_fill_message);
                        if (TimeManager.getInstance().getServiceTime() > order.allowRefundTime) {
                            optionGray = context.getResources().getString(R.string.apply_refund);
                        }
                        OrderViewHolder.getDescView(viewHolder).setTextColor(context.getResources().getColor(R.color.orange));
                        OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.fill_message_toast));
                        OrderViewHolder.getCountDownView(viewHolder).setVisibility(View.GONE);
                        showBottomBtn = true;
                    }
                    break;
                case 3:
                    if (order.customId > 0) {
                        if (order.isReply == 0) {//没有回复
                            if (TimeManager.getInstance().getServiceTime() > order.allowRefundTime) {
                                optionGray = context.getResources().getString(R.string.apply_refund);
                            }
                            stateText = context.getResources().getString(R.string.order_unreplied);
                        } else {//已经回复
                            stateText = context.getResources().getString(R.string.order_in_service);
                            if (TimeManager.getInstance().getServiceTime() > order.allowRefundTime) {
                                optionGray = context.getResources().getString(R.string.apply_refund);
                            }
                        }
                        // Type 3 shows a remaining-service countdown to endTime for both replied
                        // and unreplied orders; only the state text differs between them.
                        OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.service_residue));

                        OrderViewHolder.getCountDownView(viewHolder).setValue(order.endTime, true, "", "");
                        showBottomBtn = true;
                    } else {
                        optionRed = context.getResources().getString(R.string.fill_message);
                        stateText = context.getResources().getString(R.string.notyet_fill_message);
                        if (TimeManager.getInstance().getServiceTime() > order.allowRefundTime) {
                            optionGray = context.getResources().getString(R.string.apply_refund);
                        }
                        OrderViewHolder.getDescView(viewHolder).setTextColor(context.getResources().getColor(R.color.orange));
                        OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.fill_message_toast));
                        OrderViewHolder.getCountDownView(viewHolder).setVisibility(View.GONE);
                        showBottomBtn = true;
                    }
                    break;
                // Type 9 sets texts only when customId is at or below zero; with a positive
                // customId the state stays empty, so the state view is hidden and no refund option
                // appears.
                case 9:
                    if (order.customId <= 0) {
                        stateText = context.getResources().getString(R.string.another_day);
                        OrderViewHolder.getDescView(viewHolder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getDescView(viewHolder).setTextColor(context.getResources().getColor(R.color.orange));
                        OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.another_day_toast));

                        OrderViewHolder.getCountDownView(viewHolder).setVisibility(View.GONE);
                    }
                    break;
            }

        } else if (order.orderStatus == OrderStateEnum.OVER.getValue()) {
            // An overtime, unpaid order counts as closed and shows its createTime; it gets no gray
            // option but still the red button set after this block.
            if (order.isOvertime == 1 && !order.payStatus) {
                stateText = context.getResources().getString(R.string.order_closed);
                timeStr = DateTimeUtils.longToString(order.createTime, "yyyy年MM月dd日 HH:mm:ss");
            } else {
                // Finished type 9 orders show the report-out text and set showZeji, which later
                // hides the gray button even though go_evaluated may be set here.
                if (order.orderProductType == 9) {
                    stateText = context.getResources().getString(R.string.report_out);
                    OrderViewHolder.getDescView(viewHolder).setText(context.getResources().getString(R.string.another_day_toast_result));
                    OrderViewHolder.getDescView(viewHolder).setTextColor(context.getResources().getColor(R.color.orange));
                    OrderViewHolder.getDescView(viewHolder).setVisibility(View.VISIBLE);
                    if (order.isComment == 0) {
                        optionGray = context.getResources().getString(R.string.go_evaluated);
                    }
                    showZeji = true;
                } else {
                    if (order.isComment == 0) {
                        stateText = context.getResources().getString(R.string.Not_evaluated);
                        optionGray = context.getResources().getString(R.string.go_evaluated);
                    } else {
                        stateText = context.getResources().getString(R.string.evaluated);
                    }
                }
            }
            // Every finished order, closed or not, offers the red one-more button, which clickRed
            // routes to oneMore with isOver true.
            optionRed = context.getResources().getString(R.string.one_order_more);
            showBottomBtn = true;

        } else if (order.orderStatus == OrderStateEnum.REFUND.getValue()) {
            // The description shows the server's pass remark; freezeFlag 0 and 2 choose the state
            // text, while 1, or any value outside 0 to 2, leaves it empty and the state view
            // hidden.
            OrderViewHolder.getDescView(viewHolder).setVisibility(View.VISIBLE);
            OrderViewHolder.getDescView(viewHolder).setText(order.orderPassRemark);
            switch (order.freezeFlag) {
                case 0:
                    stateText = context.getResources().getString(R.string.order_refunding);
                    break;
                case 1:
                    stateText = "";
                    break;
                case 2:
                    stateText = context.getResources().getString(R.string.success_refund);
                    break;
            }
            // This red button reaches oneMore with isOver false, so even a type 1 order goes
            // through a confirm dialog.
            optionRed = context.getResources().getString(R.string.order_again);
            showBottomBtn = true;

        } else if (order.orderStatus == OrderStateEnum.REFUSAL.getValue()) {
            OrderViewHolder.getDescView(viewHolder).setVisibility(View.VISIBLE);
            OrderViewHolder.getDescView(viewHolder).setText(order.orderRejectRemark);
            switch (order.freezeFlag) {
                case 0:
                    stateText = context.getResources().getString(R.string.order_refunding);
                    break;
                case 1:
                    stateText = "";
                    break;
                case 2:
                    stateText = context.getResources().getString(R.string.success_refund);
                    break;
            }
            optionRed = context.getResources().getString(R.string.order_again);
            showBottomBtn = true;

        } else if (order.orderStatus == OrderStateEnum.CANCEL.getValue()) {
            timeStr = DateTimeUtils.longToString(order.createTime, "yyyy年MM月dd日 HH:mm:ss");
            stateText = context.getResources().getString(R.string.order_closed);
            optionRed = context.getResources().getString(R.string.one_order_more);
            showBottomBtn = true;
        }

        // orderType 1 shows the flash layout with title and optional names; any other value shows
        // the answer layout with product name and image.
        if (orderType == 1) {
            OrderViewHolder.getAnswerLayout(viewHolder).setVisibility(View.GONE);
            OrderViewHolder.getFlashLayout(viewHolder).setVisibility(View.VISIBLE);
            // The price is the ￥ sign followed by totalPrice's default string form; no formatting
            // is applied here.
            OrderViewHolder.getMoneyFlashView(viewHolder).setText("￥" + order.totalPrice);
            if (order.orderProductType == 9) {
                // Type 9 titles are the fixed prefix, two dashes and orderProduct; the name line
                // below is filled from customInfo.
                OrderViewHolder.getTitleFlashView(viewHolder).setText("八字择吉" + "--" + order.orderProduct);
                OrderViewHolder.getZeJiNameView(viewHolder).setVisibility(View.VISIBLE);
                CustomInfo customInfo = order.customInfo;
                // A null customInfo skips only the name lookup below; the rest of the row is still
                // bound.
                if (customInfo != null) {

                // Names come from the first present source: marriageParam joins boyName and
                // girlName with 、, else a non-empty otherParam.ownerName, else a non-empty
                // wanShiTongParam.name. If otherParam exists but its ownerName is empty,
                // wanShiTongParam is not consulted and the name text is left unchanged.
                MarriageParam marriageParam = customInfo.marriageParam;
                if (marriageParam != null) {
                    OrderViewHolder.getZeJiNameView(viewHolder).setText(marriageParam.boyName + "、" + marriageParam.girlName);
                } else {
                    OtherParam otherParam = customInfo.otherParam;
                    if (otherParam != null) {
                        if (!TextUtils.isEmpty(otherParam.ownerName)) {
                            OrderViewHolder.getZeJiNameView(viewHolder).setText(otherParam.ownerName);
                        }
                    } else {
                        WanShiTongParam wanShiTongParam = customInfo.wanShiTongParam;
                        if (wanShiTongParam != null && !TextUtils.isEmpty(wanShiTongParam.name)) {
                            OrderViewHolder.getZeJiNameView(viewHolder).setText(wanShiTongParam.name);
                        }
                    }
                }
                }
            } else {
                // Other types use questionTitle and hide the name line, which a reused type 9 row
                // may have shown.
                OrderViewHolder.getTitleFlashView(viewHolder).setText(order.questionTitle);
                OrderViewHolder.getZeJiNameView(viewHolder).setVisibility(View.GONE);
            }
            OrderViewHolder.getTimeFlashView(viewHolder).setText(timeStr);
        } else {
            OrderViewHolder.getAnswerLayout(viewHolder).setVisibility(View.VISIBLE);
            OrderViewHolder.getFlashLayout(viewHolder).setVisibility(View.GONE);

            // Answer layout: price, product name, time and the product image loaded from
            // productImages.
            OrderViewHolder.getMoneyAnswerView(viewHolder).setText("￥" + order.totalPrice);
            OrderViewHolder.getTypeAnswerView(viewHolder).setText(order.orderProduct);
            OrderViewHolder.getTimeAnswerView(viewHolder).setText(timeStr);
            Skeleton.component().appNavigator().loadUrlToImageView(OrderViewHolder.getTypeImage(viewHolder), context, order.productImages);
        }

        // Texts are applied before the visibilities so each visibility check below tests the same
        // strings that were shown.
        OrderViewHolder.getGrayOptionView(viewHolder).setText(optionGray);
        OrderViewHolder.getRedOptionView(viewHolder).setText(optionRed);
        OrderViewHolder.getStateView(viewHolder).setText(stateText);
        OrderViewHolder.getOrderNumView(viewHolder).setText(context.getResources().getString(R.string.order_no) + order.orderId);
        // Type 9 always shows the bottom bar; its gray button is hidden when showZeji is set,
        // otherwise only when optionGray is empty.
        if (order.orderProductType == 9) {
            OrderViewHolder.getBottomLayout(viewHolder).setVisibility(View.VISIBLE);
            if (showZeji) {
                OrderViewHolder.getGrayOptionView(viewHolder).setVisibility(View.GONE);
            } else {
                OrderViewHolder.getGrayOptionView(viewHolder).setVisibility(TextUtils.isEmpty(optionGray) ? View.GONE : View.VISIBLE);
            }
        } else {
            // Other types follow showBottomBtn; an in-progress type 1 order still waiting for a
            // master left it false, so it gets no bar.
            OrderViewHolder.getBottomLayout(viewHolder).setVisibility(showBottomBtn ? View.VISIBLE : View.GONE);
            OrderViewHolder.getGrayOptionView(viewHolder).setVisibility(TextUtils.isEmpty(optionGray) ? View.GONE : View.VISIBLE);
        }
        // The red option and the state label are hidden whenever their text stayed empty, for
        // every type.
        OrderViewHolder.getRedOptionView(viewHolder).setVisibility(TextUtils.isEmpty(optionRed) ? View.GONE : View.VISIBLE);
        OrderViewHolder.getStateView(viewHolder).setVisibility(TextUtils.isEmpty(stateText) ? View.GONE : View.VISIBLE);

        // The clickable content is given the full display width, so inside the row's
        // HorizontalScrollView the delete area lies beyond the visible width.
        WindowManager windowManager = (WindowManager) context.getSystemService(activity.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int winWidth = display.getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(winWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        OrderViewHolder.getTalkLayout(viewHolder).setLayoutParams(params);


        // Tap on the row body. ZEJI orders never reach chat: they get status toasts, payment when
        // unpaid, a wait toast while in progress, or the H5 report page when finished. Other types
        // go to chat unless a status check stops them.
        OrderViewHolder.getTalkLayout(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderTypeEnum.ZEJI.getValue() == order.orderProductType) {
                    // Raw status values 4, 3 and 10 are compared here next to enum-based checks;
                    // their toasts come first and end the ZEJI branch.
                    if (order.orderStatus == 4) {
                        Toaster.show(getContext(), context.getResources().getString(R.string.order_refused));
                    } else if (order.orderStatus == 3) {
                        Toaster.show(getContext(), context.getResources().getString(R.string.order_refunded));
                    } else if (order.orderStatus == 10) {
                        Toaster.show(getContext(), context.getResources().getString(R.string.sorry_for_order_end));
                    } else {
                        if (order.orderStatus == OrderStateEnum.WAIT_PAY.getValue()) {
                            zeJi(order);
                        } else if (order.orderStatus == OrderStateEnum.PROGRESS.getValue()) {
                            Toaster.show(activity, "老师尚未完成择吉，请稍等");
                        } else if (order.orderStatus == 2) {//结束
                            if ((order.isOvertime == 1) && !order.payStatus) {
                                Toaster.show(getContext(), context.getResources().getString(R.string.sorry_for_order_end));
                            } else {
                                // The report page URL carries order.id, the numeric id, not
                                // orderId.
                                String url = Skeleton.component().appNavigator().getAppH5Url()+"//paySelectDayReport?orderId=" + order.id;
                                activity.startActivity(Skeleton.component().dsNavigator().gotoWebArticle(url));
                            }
                        }
                    }
                } else {
                    // The 4, 3, 10 and 0 branches return after their toast; status 1 and 2 return
                    // only when their checks fail.
                    if (order.orderStatus == 4) {
                        Toaster.show(getContext(), context.getResources().getString(R.string.order_refused));
                        return;
                    } else if (order.orderStatus == 3) {
                        Toaster.show(getContext(), context.getResources().getString(R.string.order_refunded));
                        return;
                    } else if (order.orderStatus == 10) {
                        Toaster.show(getContext(), context.getResources().getString(R.string.sorry_for_order_end));
                        return;
                    } else if (order.orderStatus == 0) {
                        Toaster.show(getContext(), context.getResources().getString(R.string.please_order));
                        return;
                    } else if (order.orderStatus == 1) {
                        // Status 1 blocks chat until a message is filled and, for type 1, until a
                        // master is assigned.
                        if (order.customId <= 0) {
                            Toaster.show(getContext(), context.getResources().getString(R.string.please_fill_message));
                            return;
                        } else if (order.orderProductType == 1 && order.greatAccountId <= 0) {
                            Toaster.show(getContext(), context.getResources().getString(R.string.system_matching));
                            return;
                        }
                    } else if (order.orderStatus == 2) {
                        if ((order.isOvertime == 1) && !order.payStatus) {
                            Toaster.show(getContext(), context.getResources().getString(R.string.sorry_for_order_end));
                            return;
                        }
                    }
                    // A missing teamId is fetched first by checkOrderTeam, which stores it on the
                    // order so the next tap goes straight to getUserSignAndSign. isJump is false
                    // here and true from clickGray.
                    if (TextUtils.isEmpty(order.teamId)) {
                        checkOrderTeam(order, false);
                    } else {
                        getUserSignAndSign(order.orderId, false);
                    }
                }
            }
        });

        // The option buttons only forward the order; clickRed and clickGray re-check its fields
        // rather than reading the shown text.
        OrderViewHolder.getRedOptionView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRed(order);
            }
        });

        OrderViewHolder.getGrayOptionView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickGray(order);
            }
        });

        // limtX is scrollWidth minus the delete area's width, so the test holds whenever that
        // width isn't negative: 1080 and 200 give 880, and 1080 >= 880 resets the scroll. Before
        // layout both widths are 0, and 0 >= 0 also resets, so a reused row that was swiped open
        // starts closed.
        int scrollWidth = OrderViewHolder.getScrollView(viewHolder).getWidth();

        int limtX = (scrollWidth - OrderViewHolder.getDeleteLayout(viewHolder).getWidth());
        if (scrollWidth >= limtX) {
            OrderViewHolder.getScrollView(viewHolder).scrollTo(0, 0);
        }

        // A new listener per bind captures this order, position and holder for the delete
        // confirmation.
        OrderViewHolder.getDeleteLayout(viewHolder).setOnClickListener(new DeleteOrderClickListener(this, order, position, viewHolder));
    }

    /**
     * Sends an unpaid ZEJI order to the payment screen: the product name gets the fixed prefix,
     * price, customTemp and skipType come from the order, and EXTRA_HIDDEN_COUPON true goes along
     * as an extra.
     */
    private void zeJi(Order order) {
        OrderResponse orderResponse = new OrderResponse();
        orderResponse.orderId = order.id;
        orderResponse.orderId = order.orderId;
        orderResponse.orderProduct = "八字择吉" + "--" + order.orderProduct;
        orderResponse.payPrice = order.totalPrice;
        orderResponse.customTemp = order.customTemp;
        orderResponse.skipType = order.skipType;
        Intent intent = Skeleton.component().dsNavigator().gotoPay(orderResponse, order.orderProduct,order.orderProductType);
        intent.putExtra("EXTRA_HIDDEN_COUPON", true);
        context.startActivity(intent);
    }

    /**
     * Starts a fresh order modeled on the given one. ZEJI opens the H5 index page; every other
     * type builds a ParamOrderConfirm and hands it to dsNavigator's createOrderAndPay.
     */
    private void createOrder(Order order) {
        if (order == null) {
            return;
        }
        int productType = order.orderProductType;
        if (productType == OrderTypeEnum.ZEJI.getValue()) {
            String url = Skeleton.component().appNavigator().getAppH5Url() + "/paySelectDayIndex";
            context.startActivity(Skeleton.component().dsNavigator().gotoWebArticle(url));
        } else {
            Product product = new Product();
            product.productType = productType;

            // Quick test and senior service reuse the old productId; question answer uses the
            // product type value itself as productId; any other type leaves productId at the
            // Product default.
            if (productType == OrderTypeEnum.QUICK_TEST.getValue() || productType == OrderTypeEnum.SENIOR_SERVICE.getValue()) {
                product.productId = order.productId;
            } else if (productType == OrderTypeEnum.QUESTION_ANSWER.getValue()) {
                product.productId = productType;
            }

            long greatId = order.greatAccountId;
            // A non-positive master id becomes -1, so 0 is sent as -1, and the id always goes out
            // as the single element of greatIds.
            if (greatId <= 0) {
                greatId = -1;
            }

            // tagList is an empty list, not null, for every reorder.
            product.tagList = new ArrayList<>();
            ParamOrderConfirm param = new ParamOrderConfirm();
            param.greatIds = new Long[1];
            param.greatIds[0] = greatId;
            param.product = product;

            String title = "";//快速问答使用问题标题，其他类别使用订单类型
            String desc = "";
            // Type 1 uses questionTitle as title and the flash_order string as description; other
            // types use orderProduct for both.
            if (order.orderProductType == 1) {
                title = order.questionTitle;
            } else {
                title = order.orderProduct;
            }
            if (order.orderProductType == 1) {
                desc = context.getResources().getString(R.string.flash_order);
            } else {
                desc = order.orderProduct;
            }
            Skeleton.component().dsNavigator()
                    .createOrderAndPay(context, order.orderProductType, param, title, desc);
        }
    }

    /**
     * Gray button action, switched on raw orderStatus values 0, 1 and 2; any other status does
     * nothing.
     */
    private void clickGray(final Order order) {
        switch (order.orderStatus) {
            case 0:
                cancelOrder(order);
                break;
            case 1:
                // Status 1 without a customId refunds directly after a confirm dialog; with a
                // customId it opens RefundActivity for the orderId.
                if (order.customId <= 0) {
                    CommonDialogUtils.showCommonDialog(context, context.getResources().getString(R.string.be_sure_refund), "", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                        @Override
                        public void clickPositive() {
                            new ProgressDialogTask<Void, Void, Integer>(fragmentManager, null) {

                                @Override
                                public void onException(Exception ex) {
                                    super.onException(ex);
                                    Toaster.show(OrderAdapter.this.context, ex, OrderAdapter.this.context.getResources().getString(R.string.common__error_toast));
                                }

                                @Override
                                public Integer doTask(Void... params) throws Exception {
                                    // The direct refund call sends order.id, while RefundActivity
                                    // is given orderId.
                                    return UserModel.model().userRefund(order.id);
                                }

                                @Override
                                public void onSuccess(Integer result) {
                                    super.onSuccess(result);
                                    // Success shows no toast; it only sends the order list event
                                    // through userNavigator.
                                    Skeleton.component().userNavigator().sendOrderListEvent();

                                }
                            }.executeOnDefaultThreadPool();
                        }

                        @Override
                        public void clickNegative() {

                        }
                    });

                } else {
                    Intent intent = RefundActivity.actionView(context, order.orderId);
                    context.startActivity(intent);
                }
                break;
            // Status 2: type 9 opens the evaluation dialog, other types open chat with isJump true
            // through the same team lookup as the row tap.
            case 2:
                if (order.orderProductType == 9) {
                    apprise(order);
                } else {
                    if (TextUtils.isEmpty(order.teamId)) {
                        checkOrderTeam(order, true);
                    } else {
                        getUserSignAndSign(order.orderId, true);
                    }
                }
                break;
        }
    }

    /**
     * Looks up the chat team for order.id on a progress task. A null result shows toast_id_empty
     * and stops; otherwise newTeamId is written into order.teamId, which the row tap and clickGray
     * test, and the chat opens.
     */
    private void checkOrderTeam(final Order order, final boolean isJump) {
        new ProgressDialogTask<Void, Void, ImTeamModel>(fragmentManager, null) {

            @Override
            public ImTeamModel doTask(Void... params) throws Exception {

                return UserModel.model().checkOrderTeam(order.id);
            }

            @Override
            public void onSuccess(ImTeamModel team) {
                super.onSuccess(team);
                if (team == null) {
                    Toaster.show(OrderAdapter.this.getContext(), OrderAdapter.this.context.getResources().getString(R.string.toast_id_empty));
                    return;
                }
                // Writing into the bound Order object lets later taps on this row skip the lookup
                // for as long as the adapter holds that same object.
                order.teamId = team.newTeamId;
                getUserSignAndSign(order.orderId, isJump);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toasts.show(OrderAdapter.this.context, ex);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Opens chat through the IM facade only when AccountCache has an account; without one it
     * starts login, and the chat is not retried here afterwards. orderId and isJump pass straight
     * to startQAOnlineKf with the activity as host.
     */
    private void getUserSignAndSign(long orderId, boolean isJump) {
        if (AccountCache.getInstance().getAccount() == null) {
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        Skeleton.component().tencentImFacade().startQAOnlineKf(activity, orderId, isJump);
    }


    /**
     * Red button action. Unpaid ZEJI goes through zeJi; other unpaid types build the same
     * OrderResponse without the prefix or skipType and open payment with coupons hidden.
     */
    private void clickRed(Order order) {
        if (order.orderStatus == OrderStateEnum.WAIT_PAY.getValue()) {
            if (order.orderProductType == OrderTypeEnum.ZEJI.getValue()) {
                zeJi(order);
            } else {
                OrderResponse orderResponse = new OrderResponse();
                orderResponse.orderId = order.id;
                orderResponse.orderId = order.orderId;
                orderResponse.orderProduct = order.orderProduct;
                orderResponse.payPrice = order.totalPrice;
                orderResponse.customTemp = order.customTemp;
                Intent intent;
                intent = Skeleton.component().dsNavigator()
                        .gotoPay(orderResponse, order.orderProduct,order.orderProductType);
                intent.putExtra("EXTRA_HIDDEN_COUPON", true);
                context.startActivity(intent);
            }
        } else if (order.orderStatus == OrderStateEnum.PROGRESS.getValue()) {
            // In progress, only orders without a customId act: ZEJI opens the H5 report page and
            // other types open the fill-message screen; with a customId nothing happens.
            if (order.customId <= 0) {
                if (order.orderProductType == OrderTypeEnum.ZEJI.getValue()) {
                    String url = Skeleton.component().appNavigator().getAppH5Url() + "/paySelectDayReport?orderId=" + order.id;
                    activity.startActivity(Skeleton.component().dsNavigator().gotoWebArticle(url));
                } else {
                    Intent intent = Skeleton.component().dsNavigator()
                            .gotoFillMessage(order.id, order.orderProductType, order.customTemp, true);
                    intent.putExtra("LINGSHU_ORDERID", order.orderId);
                    // Started from the activity with REQUEST_LINGSHU, so the result goes to
                    // OrderActivity; LINGSHU_ORDERID carries orderId next to the order.id already
                    // passed in.
                    activity.startActivityForResult(intent, REQUEST_LINGSHU);
                }
            }
        } else if (order.orderStatus == OrderStateEnum.OVER.getValue() || order.orderStatus == OrderStateEnum.CANCEL.getValue()) {
            // Finished and cancelled orders reorder with isOver true; refunded and refused ones
            // below use false.
            oneMore(order, true);
        } else if (order.orderStatus == OrderStateEnum.REFUND.getValue() || order.orderStatus == OrderStateEnum.REFUSAL.getValue()) {
            oneMore(order, false);
        }
    }

    /**
     * Reorder entry. A finished type 1 order jumps straight to the quick question list for its
     * sortId; everything else asks for confirmation, with the prompt chosen by isOver, and then
     * calls createOrder.
     */
    private void oneMore(Order order, boolean isOver) {
        if (isOver && order.orderProductType == 1) {
            Intent intent = Skeleton.component().dsNavigator().gotoQuickQuestionList(order.sortId);
            context.startActivity(intent);
        } else {
            CommonDialogUtils.showCommonDialog(context, isOver ? context.getResources().getString(R.string.be_sure_one_more) : context.getResources().getString(R.string.be_sure_order_again), "", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                @Override
                public void clickPositive() {
                    createOrder(order);
                }

                @Override
                public void clickNegative() {

                }
            });
        }
    }

    /**
     * Shows the appraisal dialog and turns its scores and text into a UserComment: serviceScore
     * and speedScore map directly and replystar becomes attitudeScore. testQuestionId is set only
     * for type 1 orders.
     */
    private void apprise(final Order order) {
        if (order == null) {
            return;
        }
        CommonDialogUtils.showAppraiseDialog(context, new CommonDialogUtils.OnSubmitListener() {
            @Override
            public void clickSubmit(final Dialog dialog,
                                    int serviceScore, int speedScore,
                                    int replystar, final String content) {

                UserComment userTestQuestionCommentContent = new UserComment();
                if (order.orderProductType == 1) {
                    userTestQuestionCommentContent.testQuestionId = order.productId;
                }
                userTestQuestionCommentContent.greatAccountId = order.greatAccountId;
                userTestQuestionCommentContent.orderId = order.id;
                userTestQuestionCommentContent.serviceScore = serviceScore;
                userTestQuestionCommentContent.speedScore = speedScore;
                userTestQuestionCommentContent.attitudeScore = replystar;
                userTestQuestionCommentContent.commentContent = content;
                // commitComment receives order.userId as its greatId argument, plus the dialog so
                // it can be closed on success.
                commitComment(order.userId, order, userTestQuestionCommentContent, dialog);
            }
        });
    }

    /**
     * Submits the comment on a progress task. The dialog is dismissed only on success, so after an
     * error toast it stays open with the user's input.
     */
    private void commitComment(final long greatId, final Order order, final UserComment c,
                               final Dialog dialog) {
        new ProgressDialogTask<Void, Void, String>(fragmentManager, null) {

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toasts.show(OrderAdapter.this.context, ex);
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return UserModel.model().submitOrderComment(greatId, c);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The success dialog is shown before the appraisal dialog is dismissed.
                showAppraiseSuccess(order);
                dialog.dismiss();
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Type 9 passes the thank_comments text and its type to the success dialog; other types pass
     * an empty text and 0. Only for type 9 does closing the dialog redraw the list.
     */
    private void showAppraiseSuccess(Order order) {
        String info = "";
        int orderProductType = 0;
        if (order.orderProductType == 9) {
            info = context.getResources().getString(R.string.thank_comments);
            orderProductType = order.orderProductType;
        }
        CommonDialogUtils.showCommentSuccessfulDialog(context, info, orderProductType, new CommonDialogUtils.OnCommonDialogListener() {
            @Override
            public void clickClose() {
                if (order.orderProductType == 9) {
                    // Redraws the visible rows, which runs bindDataToUI again for each.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void clickPositive() {

            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * Cancels an unpaid order after confirmation by sending orderId; success only shows a toast,
     * and the list is not refreshed in this method.
     */
    private void cancelOrder(final Order order) {
        if (order == null) {
            return;
        }
        CommonDialogUtils.showCommonDialog(context, context.getResources().getString(R.string.be_sure_cancel), "", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {
                    @Override
                    public void onException(Exception ex) {
                        super.onException(ex);
                        Toasts.show(OrderAdapter.this.context, ex);
                    }

                    @Override
                    public Boolean doTask(Void... params) throws Exception {
                        return UserModel.model().cancelOrder(order.orderId);
                    }

                    @Override
                    public void onSuccess(Boolean isOK) {
                        super.onSuccess(isOK);
                        Toaster.show(OrderAdapter.this.context, OrderAdapter.this.context.getResources().getString(R.string.success_cancel_order));
                    }
                }.executeOnDefaultThreadPool();
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * Runs once per newly created row view, so the view lookups happen once and later binds reuse
     * them through the tag.
     */
    @Override
    public void onPostCreateView(View view, int position) {
        view.setTag(new OrderViewHolder(view));
    }

    /**
     * Relies on onPostCreateView having set the tag; a view without an OrderViewHolder tag would
     * fail this cast.
     */
    @Override
    public void onBindView(Order order, int position, View view, boolean selected) {
        bindDataToUI((OrderViewHolder) view.getTag(),
                position, order);
    }

    /**
     * Holds the row's child views, looked up once in the constructor. The static getters take the
     * holder explicitly, and bindDataToUI and DeleteConfirmListener reach the views only through
     * them.
     */
    public static class OrderViewHolder extends ViewFinder {

        private LinearLayout talkLayout;
        private RelativeLayout deleteLayout;
        private TextView orderNumView;
        private TextView stateView;
        //闪聊
        private TextView moneyFlashView;
        private TextView titleFlashView;
        private TextView timeFlashView;
        private RelativeLayout flashLayout;
        private TextView zeJiNameView;
        private ImageView typeImage;
        private TextView typeAnswerView;

        public static RelativeLayout getGreatLayout(OrderViewHolder holder) {
            return holder.greatLayout;
        }

        public static TextView getDescView(OrderViewHolder holder) {
            return holder.descView;
        }

        public static TextView getMoneyFlashView(OrderViewHolder holder) {
            return holder.moneyFlashView;
        }

        public static TextView getTitleFlashView(OrderViewHolder holder) {
            return holder.titleFlashView;
        }

        public static TextView getZeJiNameView(OrderViewHolder holder) {
            return holder.zeJiNameView;
        }

        public static TextView getTimeFlashView(OrderViewHolder holder) {
            return holder.timeFlashView;
        }

        public static TextView getMoneyAnswerView(OrderViewHolder holder) {
            return holder.moneyAnswerView;
        }

        public static TextView getTypeAnswerView(OrderViewHolder holder) {
            return holder.typeAnswerView;
        }

        public static TextView getTimeAnswerView(OrderViewHolder holder) {
            return holder.timeAnswerView;
        }

        public static ImageView getTypeImage(OrderViewHolder holder) {
            return holder.typeImage;
        }

        public static TextView getGrayOptionView(OrderViewHolder holder) {
            return holder.grayOptionView;
        }

        public static TextView getRedOptionView(OrderViewHolder holder) {
            return holder.redOptionView;
        }

        public static RelativeLayout getBottomLayout(OrderViewHolder holder) {
            return holder.bottomLayout;
        }

        public static TextView getStateView(OrderViewHolder holder) {
            return holder.stateView;
        }

        public static TextView getOrderNumView(OrderViewHolder holder) {
            return holder.orderNumView;
        }

        public static LinearLayout getTalkLayout(OrderViewHolder holder) {
            return holder.talkLayout;
        }

        public static HorizontalScrollView getScrollView(OrderViewHolder holder) {
            return holder.scrollView;
        }

        public static RelativeLayout getDeleteLayout(OrderViewHolder holder) {
            return holder.deleteLayout;
        }

        public static AutoRefreshTextView getCountDownView(OrderViewHolder holder) {
            return holder.countDownView;
        }

        public static CircleImageView getGreatAvatar(OrderViewHolder holder) {
            return holder.greatAvatar;
        }

        public static TextView getGreatNameView(OrderViewHolder holder) {
            return holder.greatNameView;
        }

        public static TextView getAnswerCountView(OrderViewHolder holder) {
            return holder.answerCountView;
        }

        public static TextView getCommentCountView(OrderViewHolder holder) {
            return holder.commentCountView;
        }

        public static RelativeLayout getAnswerLayout(OrderViewHolder holder) {
            return holder.answerLayout;
        }

        public static RelativeLayout getFlashLayout(OrderViewHolder holder) {
            return holder.flashLayout;
        }

        private TextView timeAnswerView;
        private TextView moneyAnswerView;
        private RelativeLayout answerLayout;
        //great
        private CircleImageView greatAvatar;
        private TextView greatNameView;
        private TextView answerCountView;
        private TextView commentCountView;
        private RelativeLayout greatLayout;
        private HorizontalScrollView scrollView;

        private RelativeLayout bottomLayout;
        private TextView descView;
        private AutoRefreshTextView countDownView;
        private TextView redOptionView;
        private TextView grayOptionView;


        /**
         * Every cast must match the view type in user_item_order: a wrong type fails here when the
         * row is created, and a missing id leaves the field null until it is first used.
         */
        public OrderViewHolder(View view) {
            super(view);
            talkLayout = view.findViewById(R.id.rlTalk);
            deleteLayout = view.findViewById(R.id.rlDelete);
            orderNumView = view.findViewById(R.id.tvOrderNum);
            stateView = view.findViewById(R.id.tvState);
            moneyFlashView = view.findViewById(R.id.tvMoneyFlash);
            titleFlashView = view.findViewById(R.id.tvTitleFlash);
            timeFlashView = view.findViewById(R.id.tvTimeFlash);
            flashLayout = view.findViewById(R.id.rlFlash);
            zeJiNameView = view.findViewById(R.id.tvZeJiName);
            typeImage = view.findViewById(R.id.ivType);
            typeAnswerView = view.findViewById(R.id.tvTypeAnswer);
            timeAnswerView = view.findViewById(R.id.tvTimeAnswer);
            moneyAnswerView = view.findViewById(R.id.tvMoneyAnswer);
            answerLayout = view.findViewById(R.id.rlAnswer);
            greatAvatar = view.findViewById(R.id.ivGreatAvatar);
            greatNameView = view.findViewById(R.id.tvGreatName);
            answerCountView = view.findViewById(R.id.tvAnswerCount);
            commentCountView = view.findViewById(R.id.tvCommentCount);
            greatLayout = view.findViewById(R.id.rlGreat);
            scrollView = view.findViewById(R.id.swView);

            bottomLayout = view.findViewById(R.id.rlBottom);
            descView = view.findViewById(R.id.tvDesc);
            countDownView = view.findViewById(R.id.tvCountDownTime);
            redOptionView = view.findViewById(R.id.tvOptionRed);
            grayOptionView = view.findViewById(R.id.tvOptionGray);

        }


    }

    /**
     * Request code for the fill-message screen started in clickRed; its result comes back to
     * OrderActivity under this code.
     */
    private static final int REQUEST_LINGSHU = 119;

}
