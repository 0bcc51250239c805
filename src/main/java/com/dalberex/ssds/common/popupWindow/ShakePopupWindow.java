/*
 * Shows a popup with a wobbling icon and counts phone shakes from the accelerometer while it is
 * visible, and touches outside it do not close it. showPopupWindow starts the sensor listening and
 * the animation. onDismiss and showEndTip stop both and zero the count, so each showing counts
 * from zero. Sensor events pass through the listener's direction-reversal test into handleShake,
 * which reports one shake for every two reversals to the ShakeCallBack and vibrates. The tip view
 * shown by showEndTip is hidden again only by the close button.
 */
package com.dalberex.ssds.common.popupWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.dalberex.ssds.common.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 摇一摇 PopupWindow
 */
public class ShakePopupWindow extends BasePopupWindow {

    /**
     * Receives the running shake total since the last stop, starting at 1.
     */
    public interface ShakeCallBack {
        void onShake(int count);
    }

    private SensorManager sensorManager;
    private Vibrator vibrator;
    private SensorEventListener sensorListener;
    private long shakeInterval = 300;
    private float shakeThreshold = 10;

    /**
     * lastX, lastY and lastZ hold the last readings that were counted. A new reading counts only
     * when its sign is opposite to the stored one or the stored value is still 0, so two strong
     * readings in the same direction count once.
     */
    private long lastShakeTime = 0;
    private float lastX = 0;
    private float lastY = 0;
    private float lastZ = 0;
    private int shakeCount = 0;

    private ShakeCallBack shakeCallBack;

    private final View shakeIconView;
    private TextView countDownText;
    private View tipView;

    public ShakePopupWindow(Context context) {
        super(context);
        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        setAllowDismissWhenTouchOutside(false);

        shakeIconView = findViewById(R.id.iv_shake);
        countDownText = findViewById(R.id.tv_count_down);
        tipView = findViewById(R.id.rl_tip);
        // Hides the end tip before dismissing, so the next showing starts without it.
        findViewById(R.id.iv_close).setOnClickListener((v) -> {
            tipView.setVisibility(View.GONE);
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.common_shake_pop);
    }

    @Override
    public void onDismiss() {
        stopShaking();
        super.onDismiss();
    }

    public void setCountDownText(String countDown) {
        countDownText.setText(countDown);
    }

    public void setShakeCallBack(ShakeCallBack shakeCallBack) {
        this.shakeCallBack = shakeCallBack;
    }

    public void showEndTip() {
        tipView.setVisibility(View.VISIBLE);
        stopShaking();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        startShaking();
    }

    @SuppressLint("MissingPermission")
    private void handleShake() {
        // Each counted reversal adds one, and only even totals are reported; for example, the
        // fourth reversal reports onShake(2). The vibration happens only when a callback is set.
        shakeCount++;
        if (shakeCount % 2 == 0) {
            if (null != shakeCallBack) {
                shakeCallBack.onShake(shakeCount / 2);
                vibrator.vibrate(88);
            }
        }
    }

    private void startShaking() {
        if (this.sensorListener == null) {
            this.sensorListener = new SensorEventListener() {
                public void onSensorChanged(SensorEvent event) {
                    long now = event.timestamp / 1000000L;
                    // lastShakeTime advances on every event that passes this gap, whether counted
                    // or not, so processed events are at least shakeInterval apart by timestamp.
                    if (now - lastShakeTime < shakeInterval) return;
                    float x = event.values[0];
                    float y = event.values[1];
                    // Earth gravity is subtracted from z, so a device lying flat reads near 0 on
                    // that axis instead of about 9.8.
                    float z = event.values[2] - SensorManager.GRAVITY_EARTH;
                    lastShakeTime = now;
                    // Axes are tried in the order x, y, z, and at most one is counted per event.
                    // For example, with lastX at 12, a reading of x = -13 exceeds 10 and flips
                    // sign, so it counts and becomes the new lastX.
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

                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
        }

        // The manager and vibrator are fetched on every start, while the listener object is
        // created once and reused across showings.
        this.sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        this.sensorManager.registerListener(this.sensorListener,
                this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        this.vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        shakeIconView.startAnimation(createShakeAnimation());
    }

    private void stopShaking() {
        sensorManager.unregisterListener(this.sensorListener);
        shakeIconView.clearAnimation();
        // Only the count is cleared; lastX, lastY and lastZ are kept, so the first readings after
        // a restart are still compared with the previous showing's values.
        shakeCount = 0;
    }

    private Animation createShakeAnimation() {
        // Rotates about the icon's centre. CycleInterpolator(3) turns the 0 to 30 range into a
        // swing between -30 and 30 degrees three times per 3000 ms, repeated until the animation
        // is cleared.
        Animation shakeAnimation = new RotateAnimation(0, 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnimation.setInterpolator(new CycleInterpolator(3));
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        shakeAnimation.setDuration(3000);
        return shakeAnimation;
    }
}
