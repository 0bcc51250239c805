/*
 * Runs the flow for one live-room red packet: a closed envelope, an opening animation while the
 * server is asked, then a panel showing cash, a coupon or nothing. The caller shows the dialog,
 * then calls setRotation with the packet id, which resets the envelope view and picks portrait or
 * landscape layout. Tapping ivOpen starts the frame animation and requestPacketAgain, which tries
 * up to three times. A success goes through an 800 ms CountDownTimer before showHongBao swaps the
 * envelope for the result. handler and countDownTimer are shared state that hideDismiss cancels
 * whenever the dialog closes or leaves its window.
 */
package com.tencent.qcloud.xiaozhibo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.tencent.TCModel;
import com.tencent.qcloud.tim.utils.StringUtils;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.data.HongBao;
import com.tencent.rtmp.TXLiveConstants;

import java.math.BigDecimal;
import java.util.Objects;

public class DialogHongBao extends Dialog implements View.OnClickListener {
    private Context mContext;
    private LinearLayout llRoot;
    private RelativeLayout rlOpen;
    private ImageView ivOpen;
    private ImageView ivClose;
    private RelativeLayout rlOpenDesc;
    private TextView tvNull;
    private TextView tvCongratulation;
    private TextView tvMoney;
    private TextView tvCaseUnit;
    private TextView tvCheckDetail;
    private RelativeLayout rlCoupon;
    private TextView tvCouponMoney;
    private ImageView ivCoupon;
    private TextView tvCouponUnit;
    private TextView tvCouponTitle;
    private TextView tvCouponDesc;
    /**
     * Built fresh on each open and stopped when the result or the final failure is shown.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Attempt number for the current open. openHongBao resets it to 1, and requests stop once it
     * passes 3.
     */
    private int requestPacketCount = 1;
    /**
     * Holds the delayed animation start. hideDismiss sets it to null, and animationDrawableStart
     * creates a new one when needed.
     */
    private Handler handler = new Handler();
    /**
     * Set by setRotation and sent to the model's getHongBao call.
     */
    private String packetID;
    private FragmentManager mFragmentManager;
    private OnHongBaoListener mListener;
    private CountDownTimer countDownTimer;
    /**
     * Raised by hideDismiss so results of requests started before the close are ignored.
     */
    private int requestGeneration;

    public DialogHongBao(@NonNull Context context, FragmentManager mFragmentManager) {
        this(context, R.style.CustomDialog);
        this.mFragmentManager = mFragmentManager;
    }

    public DialogHongBao(@NonNull Context context, int styleId) {
        super(context, styleId);
        this.mContext = context;
    }

    private void animationDrawableStart() {
        if (handler == null) {
            handler = new Handler();
        }
        // The 200 ms delay lets the new background drawable settle before its frames start
        // running.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        }, 200);
    }

    private void hideDismiss() {
        requestGeneration++;
        dismiss();
        if (handler != null) {
            // Removes a pending animation start so it cannot run after the dialog is closed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        stopTimer();
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
    }

    private void initViews() {
        llRoot = findViewById(R.id.ll_root);
        rlOpen = findViewById(R.id.rl_open);
        ivOpen = findViewById(R.id.ivOpen);
        ivClose = findViewById(R.id.ivClose);
        rlOpenDesc = findViewById(R.id.rl_open_desc);
        tvNull = findViewById(R.id.tvNull);
        tvCongratulation = findViewById(R.id.tvCongratulation);
        tvMoney = findViewById(R.id.tvMoney);
        tvCaseUnit = findViewById(R.id.tvCaseUnit);
        tvCheckDetail = findViewById(R.id.tvCheckDetail);
        rlCoupon = findViewById(R.id.rlCoupon);
        tvCouponMoney = findViewById(R.id.tvCouponMoney);
        ivCoupon = findViewById(R.id.ivCoupon);
        tvCouponUnit = findViewById(R.id.tvCouponUnit);
        tvCouponTitle = findViewById(R.id.tvCouponTitle);
        tvCouponDesc = findViewById(R.id.tvCouponDesc);
    }

    private void openHongBao() {
        // Turned off so repeated taps cannot start parallel requests; setRotation turns it back
        // on.
        ivOpen.setClickable(false);
        animationDrawable = new AnimationDrawable();
        int[] values = new int[]{R.drawable.ic_open1, R.drawable.ic_open2, R.drawable.ic_open3, R.drawable.ic_open4, R.drawable.ic_open5, R.drawable.ic_open6, R.drawable.ic_open7};
        for (int value : values) {
            Drawable frame = mContext.getResources().getDrawable(value);
            // Seven frames of 200 ms each make a 1.4 s loop that keeps repeating until stop() is
            // called.
            animationDrawable.addFrame(frame, 200);
        }
        animationDrawable.setOneShot(false);
        ivOpen.setBackground(animationDrawable);
        animationDrawableStart();
        // Each tap on the envelope starts a new count of three attempts.
        requestPacketCount = 1;
        requestPacketAgain();
    }

    // Tries up to three times; after the last failure an empty red packet is shown
    private void requestPacketAgain() {
        // Also ends the chain after the third failure, because onException calls back here after
        // raising the count to 4.
        if (requestPacketCount > 3) return;
        final int generation = requestGeneration;
        new ProgressDialogTask<Void, Void, HongBao>(mFragmentManager, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                if (generation != requestGeneration) return;
                Log.e("=========", "exception");
                // Failure trace: attempt 1 fails and the count becomes 2, so a retry runs. Attempt
                // 2 fails and it becomes 3, so another retry runs. Attempt 3 fails and it becomes
                // 4, so the empty result is shown and the next call returns at once.
                requestPacketCount++;
                if (requestPacketCount > 3) {
                    animationDrawable.stop();
                    // A bare HongBao with type 0 makes showHongBao show the nothing-won view.
                    HongBao h = new HongBao();
                    h.type = 0;
                    showHongBao(h);
                    rlOpen.setVisibility(View.GONE);
                    rlOpenDesc.setVisibility(View.VISIBLE);
                }
                requestPacketAgain();
            }

            @Override
            public HongBao doTask(Void... voids) throws Exception {
                return TCModel.model().getHongBao(packetID);
            }

            @Override
            public void onSuccess(HongBao hongBao) {
                super.onSuccess(hongBao);
                if (generation != requestGeneration) return;
                Log.e("=========", "onSuccess");
                // Success goes through the timer rather than straight to the result, so the
                // animation always plays a little longer first.
                startTimer(hongBao);
            }
        }.executeOnDefaultThreadPool();
    }

    // type 0: nothing won, 1: cash, 2: coupon, 3: coupon with icon; anything else closes the dialog
    private void showHongBao(HongBao hongBao) {
        int type = hongBao.type;
        // Out-of-range types close the dialog without showing anything.
        if (type < 0 || type > 3) {
            hideDismiss();
            return;
        }
        if (type == 0) {
            tvNull.setVisibility(View.VISIBLE);
            tvCheckDetail.setVisibility(View.GONE);
            tvCongratulation.setVisibility(View.GONE);
            rlCoupon.setVisibility(View.GONE);
            tvMoney.setVisibility(View.GONE);
            tvCaseUnit.setVisibility(View.GONE);
        } else {
            tvNull.setVisibility(View.GONE);
            tvCongratulation.setVisibility(View.VISIBLE);
            tvCheckDetail.setVisibility(View.VISIBLE);
            if (type == 1) {
                rlCoupon.setVisibility(View.GONE);
                tvMoney.setVisibility(View.VISIBLE);
                tvCaseUnit.setVisibility(View.VISIBLE);
                tvMoney.setText(hongBao.value);
            } else if (type == 2) {
                Coupon coupon = hongBao.mcCoupon;
                rlCoupon.setVisibility(View.VISIBLE);
                ivCoupon.setVisibility(View.GONE);
                tvCouponMoney.setVisibility(View.VISIBLE);
                tvCouponTitle.setText(coupon.title);
                tvCouponDesc.setText(hongBao.couponTime);
                // Coupon type 2 is a discount and reuses the DialogCommodity tenfold display: 0.85
                // gives "8.5折". The digits get an 18dp size span and the last character, "折", gets
                // 20dp.
                if (coupon.type == 2) {
                    tvCouponUnit.setVisibility(View.GONE);
                    BigDecimal b1 = new BigDecimal(String.valueOf(coupon.preferentialVal));
                    BigDecimal b2 = new BigDecimal(String.valueOf(10));
                    String str = StringUtil.formatZero(b1.multiply(b2).doubleValue()) + "折";
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, str.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(20, true), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCouponMoney.setText(spannableString);
                } else if (coupon.type == 3) {
                    // Free-order coupons show fixed text and no unit.
                    tvCouponUnit.setVisibility(View.GONE);
                    tvCouponMoney.setText("免费");
                } else {
                    // Every other coupon type shows its amount next to the visible unit label.
                    tvCouponMoney.setText(StringUtils.formatZero(coupon.preferentialVal));
                    tvCouponUnit.setVisibility(View.VISIBLE);
                }
            } else if (type == 3) {
                Coupon coupon = hongBao.mcCoupon;
                rlCoupon.setVisibility(View.VISIBLE);
                tvCouponUnit.setVisibility(View.GONE);
                tvCouponMoney.setVisibility(View.GONE);
                ivCoupon.setVisibility(View.VISIBLE);
                // This result type shows the coupon's icon, loaded through the app navigator, in
                // place of a value.
                Skeleton.component().appNavigator().loadUrlToImageView(ivCoupon, mContext, coupon.icon);
                tvCouponTitle.setText(coupon.title);
                tvCouponDesc.setText(hongBao.couponTime);
            }
        }
        // Set for every result, including type 0, where tvCheckDetail is hidden. The dialog closes
        // first, then the listener gets the result type.
        tvCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDismiss();
                if (mListener != null) mListener.liveMute(type);
            }
        });
    }

    private void showHorizontalDialog() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llRoot.getLayoutParams();
        // Landscape is produced by rotating the content by 90 degrees; the window itself is only
        // made full-width, content-high and centred.
        llRoot.setRotation(90);
        llRoot.setLayoutParams(params);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
    }

    private void startTimer(final HongBao hongbao) {
        stopTimer();
        // The interval is longer than the total, so there is no repeating tick; the timer only
        // delays the reveal by 800 ms.
        countDownTimer = new CountDownTimer(800, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Stops the looping animation, shows the result, then switches from the envelope
                // view to the result view.
                animationDrawable.stop();
                showHongBao(hongbao);
                rlOpen.setVisibility(View.GONE);
                rlOpenDesc.setVisibility(View.VISIBLE);
                stopTimer();
            }
        }.start();
    }

    /**
     * Safe to call repeatedly; the null check makes the second call do nothing.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            hideDismiss();
        } else if (view.getId() == R.id.ivOpen) {
            openHongBao();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_red_packet);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
        initEvent();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any removal of the window also cancels the pending animation start and the timer, so
        // neither can touch views that are gone.
        hideDismiss();
    }

    public void setOnHongBaoListener(OnHongBaoListener listener) {
        mListener = listener;
    }

    /**
     * Call after show(), because it touches views found in onCreate. It restores the
     * closed-envelope state, so one instance can be reused for the next packet. Only 270 selects
     * landscape; any other value gives the unrotated, centred layout.
     */
    public void setRotation(int rotation, String id) {
        rlOpen.setVisibility(View.VISIBLE);
        rlOpenDesc.setVisibility(View.GONE);
        ivOpen.setClickable(true);
        packetID = id;
        if (rotation == TXLiveConstants.RENDER_ROTATION_LANDSCAPE) {
            //横屏
            showHorizontalDialog();
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llRoot.getLayoutParams();
            llRoot.setRotation(0);
            llRoot.setLayoutParams(params);
            Window window = getWindow();
            WindowManager.LayoutParams windowParams = Objects.requireNonNull(window).getAttributes();
            Window dialogWindow = getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(windowParams);
        }
    }

    /**
     * Gets the result type, 0 to 3, when the user taps to see details.
     */
    public interface OnHongBaoListener {
        void liveMute(int type);
    }
}
