/*
 * A bottom-sheet dialog for giving gifts in a live room, paid from either the cash balance or the
 * points balance. Taps on the send button are grouped into a combo: each tap checks the local
 * balance, deducts the price and shows an animation. The count is reported to the listener when
 * the combo ends: after one idle second, when another gift is chosen, or when the payment mode
 * changes. Gifts with no price in the current mode are sent as a plain text message, and the
 * dialog closes. The constructor that takes the list must be used, because onCreate builds the
 * adapter from it.
 */
package com.tencent.qcloud.xiaozhibo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.anim.AnimMessage;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.audience.GiftAdapter;
import com.tencent.qcloud.xiaozhibo.data.LiveGift;

import java.math.BigDecimal;
import java.util.List;

public class DialogReward extends Dialog implements View.OnClickListener {

    //打赏
    private ImageView ivYuE;
    private TextView tvCharge;
    private ImageView ivFYB;
    private TextView btReward;
    private TextView tvYuE, tvFuYuanBi;
    private RelativeLayout rlYuE, rlFYB;

    private GridView gvGift;
    private Context mContext;
    private GiftAdapter adapter;
    private boolean isFYB;
    /**
     * Position of the gift in the running combo; the flush paths look up its gift id in giftList.
     */
    private int lastSelectPosition = 0;  //上次选中的position
    /**
     * Zero means no combo is in progress; the timer's onFinish sets it back to zero.
     */
    private long lastClickRewardTime = 0L; //最后一次点击时间
    private CountDownTimer giftCountDownTimer;

    /**
     * Taps counted in the running combo but not yet reported. Every reporting path reads it into a
     * local first, then zeroes it.
     */
    private int giftNum = 0; //赠送礼物数量
    private double totalGiftValue = 0; //赠送礼物总价

    private Account account;
    /**
     * Local copies of the account's points and balance. Each tap deducts from these copies, and
     * the shown code never writes them back to the account.
     */
    private int tempTotalFate;
    private double tempTotalBalance;

    private List<LiveGift> giftList;
    private OnRewardGiftListener mListener;

    public interface OnRewardGiftListener {
        //通知充值（）
        void chargeForResult();

        //赠送礼物
        void rewardLiveGift(boolean isFuYuanBi, int giftId, int amount, int type);

        //余额不足并拉起充值界面
        void chargeLackBalance();

        //发送文字
        void sendEmoJi(String content);

        //礼物动画效果
        void giftAnimationManager(AnimMessage animMessage);

    }

    public void setOnRewardGiftListener(OnRewardGiftListener listener) {
        mListener = listener;
    }

    public DialogReward(@NonNull Context context, List<LiveGift> lists) {
        this(context, R.style.CustomDialog);
        this.giftList = lists;
    }

    public DialogReward(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_live);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initViews();
        initData();
        initEvent();

        //重设大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //设置弹出动画
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
    }

    private void initViews() {
        gvGift = findViewById(R.id.gvGift);

        //赠送礼物
        btReward = (TextView) findViewById(R.id.tvPositive);

        rlYuE = findViewById(R.id.rlYuE);
        tvYuE = findViewById(R.id.tvYuE);
        ivYuE = findViewById(R.id.ivYuE);

        tvCharge = findViewById(R.id.tvCharge);

        rlFYB = findViewById(R.id.rlFYB);
        tvFuYuanBi = findViewById(R.id.tvFuYuanBi);
        ivFYB = findViewById(R.id.ivFYB);

    }

    private void initData() {
        //获取礼物信息
        adapter = new GiftAdapter(mContext, giftList, true);
        gvGift.setAdapter(adapter);
        adapter.setGiftItemUpdateListener(gift -> updateItemLiveGift(gift));

        // Every dialog opens in cash-balance mode with no combo pending.
        updateAccount();
        isFYB = false;
        adapter.setIsFuyuanBi(false);
        lastSelectPosition = 0;
        lastClickRewardTime = 0L;
        giftNum = 0;
        totalGiftValue = 0;

    }

    private void initEvent() {
        tvCharge.setOnClickListener(this);
        rlYuE.setOnClickListener(this);
        rlFYB.setOnClickListener(this);
        btReward.setOnClickListener(this);
    }

    /**
     * Moves the adapter's selection back to the first gift.
     */
    public void refreshDataSetChanged() {
        adapter.setSelectPosition(0);
    }

    public void updateAccount() {
        // When the cache has no account, the method returns early, so the labels and local
        // balances keep their previous values. Values over 10000 are shown in units of ten
        // thousand with two decimals.
        account = AccountCache.getInstance().getAccount();
        if (null == account) {
            return;
        }
        tempTotalFate = account.score;
        tempTotalBalance = account.balance;
        if (tempTotalBalance > 10000) {
            double num = getNumberWan(tempTotalBalance);
            tvYuE.setText("余额:" + num + "万");
        } else {
            tvYuE.setText("余额:" + tempTotalBalance);
        }

        if (tempTotalFate > 10000) {
            double num = getNumberWan(tempTotalFate);
            tvFuYuanBi.setText("积分:" + num + "万");
        } else {
            tvFuYuanBi.setText("积分:" + tempTotalFate);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the recharge link closes the dialog. The mode switches and the send button leave it
        // open.
        if (view.getId() == R.id.tvCharge) {
            if (null != mListener) {
                mListener.chargeForResult();
            }
            dismiss();
        } else if (view.getId() == R.id.rlYuE) {
            balance();
        } else if (view.getId() == R.id.rlFYB) {
            fortuneCoin();
        } else if (view.getId() == R.id.tvPositive) {
            rewardPositive();
        }
    }

    /**
     * 点击余额事件
     */
    private void balance() {
        int myGiftNum = giftNum;
        int gid = giftList.get(lastSelectPosition).gift;
        giftNum = 0;
        if (null != mListener) {
            mListener.rewardLiveGift(isFYB, gid, myGiftNum, 6);
        }
        ivYuE.setImageResource(R.drawable.ic_select_yes);
        ivFYB.setImageResource(R.drawable.ic_select_no);
        isFYB = false;
        adapter.setIsFuyuanBi(false);
    }

    /**
     * 点击福元币事件
     */
    private void fortuneCoin() {
        int myGiftNum = giftNum;
        int gid = giftList.get(lastSelectPosition).gift;
        giftNum = 0;
        if (null != mListener) {
            mListener.rewardLiveGift(isFYB, gid, myGiftNum, 7);
        }
        adapter.setIsFuyuanBi(true);
        ivYuE.setImageResource(R.drawable.ic_select_no);
        ivFYB.setImageResource(R.drawable.ic_select_yes);
        isFYB = true;
    }

    /**
     * BigDecimal(double) takes the exact binary value, and dividing by 10000 always terminates, so
     * no MathContext is needed before rounding half-up to two places. Example: 123456 gives
     * 12.3456, which rounds to 12.35.
     */
    private double getNumberWan(double count) {
        return new BigDecimal(count).divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 赠送礼物
     */
    private void rewardPositive() {
        if (giftNum >= 99) {
            return;
        }

        //礼物位置
        int position = adapter.getSelectPosition();
        LiveGift gift = giftList.get(position);
        if (isFYB) {
            int silverCoin = gift.silverCoin;
            if (silverCoin <= 0) {
                //需要发送普通消息
                if (null != mListener) {
                    mListener.sendEmoJi(gift.context);
                }
                dismiss();
                return;
            }

            // Not enough points: the pending combo is reported with type code 1 and a toast is
            // shown. The dialog stays open so the user can switch to balance.
            if (tempTotalFate < silverCoin) {
                int myGiftNum = giftNum;
                giftNum = 0;
                if (null != mListener) {
                    mListener.rewardLiveGift(true, giftList.get(lastSelectPosition).gift, myGiftNum, 1);
                }
                Toaster.show(mContext, "当前积分不足\n请使用余额赠送");
                return;
            }

            tempTotalFate = tempTotalFate - silverCoin;
            if (tempTotalFate > 10000) {
                double fyb = getNumberWan(tempTotalFate);
                tvFuYuanBi.setText("积分:" + fyb + "万");
            } else {
                tvFuYuanBi.setText("积分:" + tempTotalFate);
            }
        } else {
            if (gift.amount <= 0) {
                //需要发送普通消息
                if (null != mListener) {
                    mListener.sendEmoJi(gift.context);
                }
                dismiss();
                return;
            }
            // Both values go through String.valueOf before BigDecimal, so decimal amounts subtract
            // exactly. Example: 10.1 - 0.3 gives 9.8, not a binary approximation.
            BigDecimal tempDecimal = new BigDecimal(String.valueOf(tempTotalBalance));
            BigDecimal giftDecimal = new BigDecimal(String.valueOf(gift.amount));
            if (tempDecimal.compareTo(giftDecimal) < 0) {

                // Not enough balance: the pending combo is reported with type code 2, the listener
                // is asked to open recharge, and the dialog closes.
                int myGiftNum = giftNum;
                giftNum = 0;
                if (null != mListener) {
                    mListener.rewardLiveGift(false, giftList.get(lastSelectPosition).gift, myGiftNum, 2);
                    mListener.chargeLackBalance();
                }

                dismiss();
                return;
            }
            tempTotalBalance = tempDecimal.subtract(giftDecimal).doubleValue();
            // The running total is added the same exact way, but none of the shown code reads it.
            totalGiftValue = new BigDecimal(String.valueOf(totalGiftValue)).add(new BigDecimal(String.valueOf(gift.amount))).doubleValue();

            if (tempTotalBalance > 10000) {
                double numberWan = getNumberWan(tempTotalBalance);
                tvYuE.setText("余额:" + numberWan + "万");
            } else {
                tvYuE.setText("余额:" + tempTotalBalance);
            }
        }

        // The animation plays on every tap, before the combo count is updated.
        String completeImageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(account.avatar);
        AnimMessage animMessage = new AnimMessage(account.nickName, completeImageUrl, 1, gift.gift + "", gift.amount, gift.img, gift.title);

        if (null != mListener) {
            mListener.giftAnimationManager(animMessage);
        }

        // Stamping the time here on the first tap makes the interval below about zero, so the
        // first tap always counts as part of a combo.
        if (lastClickRewardTime == 0) {
            lastClickRewardTime = System.currentTimeMillis();
        }

        // Same gift within one second: the count goes up. Example: if the first tap is on position
        // 0 while lastSelectPosition is 0, giftNum becomes 1. A different gift reports the old
        // count with type code 3 and starts a new combo at 1.
        if (System.currentTimeMillis() - lastClickRewardTime < 1000) {
            if (position == lastSelectPosition) {
                giftNum++;
            } else {
                int myGiftNum = giftNum;
                giftNum = 1;
                if (null != mListener) {
                    mListener.rewardLiveGift(isFYB, giftList.get(lastSelectPosition).gift, myGiftNum, 3);
                }
            }
        }
        lastClickRewardTime = System.currentTimeMillis();
        lastSelectPosition = position;

        startSendGiftCountDownTimer();
    }

    /***
     * 开始发送礼物倒计时
     */
    private void startSendGiftCountDownTimer() {
        stopSendGiftCountDownTimer();

        //1s没操作则提交本次连击
        giftCountDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Reports the combo with type code 5, using the mode and gift of the last tap, and
                // clears the state so the next tap starts a new combo.
                lastClickRewardTime = 0L;
                int myGiftNum = giftNum;

                int gid = giftList.get(lastSelectPosition).gift;
                giftNum = 0;
                stopSendGiftCountDownTimer();

                if (null != mListener) {
                    mListener.rewardLiveGift(isFYB, gid, myGiftNum, 5);
                }
            }
        };
        giftCountDownTimer.start();
    }

    //停止赠送倒计时
    private void stopSendGiftCountDownTimer() {
        if (null != giftCountDownTimer) {
            giftCountDownTimer.cancel();
        }
    }

    /**
     * 切换到无价格的礼物时发送普通消息并关闭弹窗
     */
    private void updateItemLiveGift(LiveGift gift) {
        if (null == gift) return;
        if (isFYB) {
            if (gift.silverCoin <= 0) {
                //需要发送普通消息
                if (null != mListener) {
                    mListener.sendEmoJi(gift.context);
                }
                dismiss();
            }
        } else {
            if (gift.amount <= 0) {
                //需要发送普通消息
                if (null != mListener) {
                    mListener.sendEmoJi(gift.context);
                }
                dismiss();
            }
        }

    }
}
