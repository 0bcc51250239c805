/*
 * Shows a full-screen dialog that counts device shakes from the accelerometer while it is open,
 * reporting each finished shake to a callback with a short vibration. show() registers the sensor
 * listener and starts a looping wobble of the shake icon. Dismissing by any route, or calling
 * showEndTip(), unregisters the listener, stops the wobble and resets the count. The listener
 * counts a reversal of direction on one axis past the threshold, and handleShake turns every two
 * reversals into one reported shake.
 */
package com.dalberex.ssds.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.R;

public class ShakeDialog extends Dialog {
    public interface ShakeCallBack {
        void onShake(int count);
    }

    private View contentView;
    private View tipLayout;
    private ImageView shakeLabelIcon;
    private TextView countDownText;
    private View shakeIcon;

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private Vibrator vibrator;

    private long shakeInterval = 300L; // 间隔保护，防重复检测
    private float shakeThreshold = 10.0f; // 摇一摇灵敏度的阈值

    /**
     * Holds the timestamp of the last event that passed the interval check, whether or not it
     * counted, and is compared with event.timestamp.
     */
    private long lastShakeTime = 0;
    /**
     * Signed reading per axis from the last counted reversal; starting at zero makes the first
     * over-threshold reading on any axis count, since the product with zero is not positive.
     */
    private float lastX = 0, lastY = 0, lastZ = 0;

    /**
     * Raw reversal count, halved when reported and reset to zero by stopSensing.
     */
    private int shakeCount = 0;
    private ShakeCallBack shakeCallBack;

    public ShakeDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);

        initViews();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Back confirmation, the close button, an outside touch and cancel all end here, so the
        // listener and animation are always stopped on dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopSensing();
            }
        });
    }

    private void initViews() {
        contentView = View.inflate(getContext(), R.layout.common_shake_pop, null);
        setContentView(contentView);
        shakeIcon = findViewById(R.id.iv_shake);
        countDownText = findViewById(R.id.tv_count_down);
        shakeLabelIcon = findViewById(R.id.icon_shake_label);
        tipLayout = findViewById(R.id.rl_tip);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipLayout.setVisibility(View.GONE);
                dismiss();
            }
        });

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Only the key release is handled, so one press shows one confirmation, and
                // returning true stops the default back handling from cancelling the dialog
                // without asking.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    CommonDialogUtils.showCommonDialog(getContext(), "提示", "确认退出摇一摇活动?", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                        @Override
                        public void clickPositive() {
                            dismiss();
                        }

                        @Override
                        public void clickNegative() {
                        }
                    });

                    return true;
                }
                return false;
            }
        });
    }

    public void setCountDownText(String countDownText) {
        this.countDownText.setText(countDownText);
    }

    public void setShakeCallBack(ShakeCallBack shakeCallBack) {
        this.shakeCallBack = shakeCallBack;
    }

    private SensorEventListener getSensorListener() {
        if (null == sensorListener) {
            sensorListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    long currentTime = event.timestamp;
                    // Events that arrive sooner than shakeInterval after the last accepted event
                    // are dropped before any axis is read.
                    if (currentTime - lastShakeTime < shakeInterval * 1000000L) {
                        return;
                    }

                    float x = event.values[0];
                    float y = event.values[1];
                    // Gravity is taken off z so a device lying flat reads near 0 on z instead of
                    // near 9.8, which sits just under the threshold.
                    float z = event.values[2] - SensorManager.GRAVITY_EARTH;
                    lastShakeTime = currentTime;

                    // 仅在某一轴超过阈值且方向翻转时计数
                    if (Math.abs(x) > shakeThreshold && lastX * x <= 0) {
                        handleShake();
                        lastX = x;
                    } else if (Math.abs(y) > shakeThreshold && lastY * y <= 0) {
                        handleShake();
                        lastY = y;
                    } else if (Math.abs(z) > shakeThreshold && lastZ * z <= 0) {
                        handleShake();
                        lastZ = z;
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };
        }
        return sensorListener;
    }

    @SuppressLint("MissingPermission")
    private void handleShake() {
        shakeCount++;
        // 两次方向翻转算作一次摇动
        if (shakeCount % 2 == 0) {
            // The count passed is reversals halved, so the fourth reversal reports 2, and the
            // vibration only happens when a callback is set.
            if (null != shakeCallBack) {
                shakeCallBack.onShake(shakeCount / 2);
                vibrator.vibrate(88L);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        startSensing();
    }

    /**
     * Leaves the dialog open with the end tip showing, while sensing and the wobble stop.
     */
    public void showEndTip() {
        shakeLabelIcon.setVisibility(View.GONE);
        shakeIcon.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        stopSensing();
    }

    private void stopSensing() {
        sensorManager.unregisterListener(sensorListener);
        shakeIcon.clearAnimation();
        // Resetting here means the next show() starts counting from the first shake again.
        shakeCount = 0;
    }

    private Animation createShakeAnimation() {
        // Rotates about the view centre; CycleInterpolator(3) swings it back and forth three times
        // per 3000 ms, repeating until clearAnimation in stopSensing.
        RotateAnimation rt = new RotateAnimation(0, 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rt.setInterpolator(new CycleInterpolator(3));
        rt.setRepeatCount(Animation.INFINITE);
        rt.setDuration(3000);
        return rt;
    }

    private void startSensing() {
        // Services are fetched on every show, but getSensorListener reuses one listener instance,
        // so stopSensing unregisters the same object that was registered.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(getSensorListener(), sensor, SensorManager.SENSOR_DELAY_UI);
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        shakeIcon.startAnimation(createShakeAnimation());
    }
}
