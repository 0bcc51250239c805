/*
 * Runs a compass screen. Orientation and magnetic-field sensor events update shared arrays, and
 * each event calls updateOrientation. That method turns the heading in values[0] into paired
 * north/south label strings and angle texts, rates the magnetic readings as an accuracy label, and
 * hands the readings to the dial and level views. Listening starts in onResume and stops in
 * onStop, and onCreate must inflate the layout before initCompassView looks up views. A tap on the
 * dial, or a tap inside a screen band, opens a detail dialog built from the texts shown on screen.
 * A style dialog swaps the dial image among four drawables.
 */
package com.dalberex.ssds.ui.ds.ui.tools.luopan;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.view.luopan.CircleLayout;
import com.dalberex.ssds.ui.ds.view.luopan.LuopanDetailDialog;
import com.dalberex.ssds.ui.ds.view.luopan.LuopanStyleDialog;
import com.dalberex.ssds.ui.ds.view.luopan.LuopanView;
import com.dalberex.ssds.ui.ds.view.luopan.ShuipingyiView;

import java.text.DecimalFormat;

public class LuopanActivity extends MainBaseActivity implements CompoundButton.OnCheckedChangeListener, SensorEventListener, CircleLayout.OnItemSelectedListener, CircleLayout.OnItemClickListener, GestureDetector.OnGestureListener, View.OnTouchListener {

    private LuopanView luopanView;
    private ShuipingyiView levelView;
    private View shizixianView;
    private TextView northOrientText;
    private TextView northAngleText;
    private TextView southOrientText;
    private TextView southAngleText;
    private TextView accuracyText;
    private TextView pauseContinueText;
    private TextView changeStyleText;

    /**
     * Both managers come from the same getSystemService call; onStop unregisters this listener
     * from each.
     */
    private SensorManager primarySensorManager;
    private SensorManager secondarySensorManager;
    private boolean paused;
    /**
     * Latest orientation event values; index 0 is the heading in degrees that every sector test
     * and angle text reads.
     */
    private float[] values = new float[3];
    /**
     * Latest values from any event that is not an orientation event; with the registrations below
     * these are magnetic-field readings.
     */
    private float[] valuesACC = new float[3];

    private GestureDetector gestureDetector;
    private LuopanStyleDialog styleDialog;
    private LuopanDetailDialog.Builder detailDialogBuilder;

    /**
     * Index of the chosen dial style, used to pick from styleIds and passed on to the detail
     * dialog.
     */
    private int position;
    private final int[] styleIds = {R.drawable.ic_luopan, R.drawable.ic_luopan1, R.drawable.ic_luopan2, R.drawable.ic_luopan3};

    /**
     * Screen band that counts for taps in onSingleTapUp, filled from display metrics in
     * initCompassView.
     */
    private Rect rect = new Rect();
    /**
     * Time of the last accepted dial click, where 0 means no click yet; used for the 500 ms
     * debounce.
     */
    private long lastClickTime = 0;

    private void initDialogs() {
        LuopanStyleDialog.Builder builder = new LuopanStyleDialog.Builder(this);
        builder.setItemClickListener(this);
        builder.setItemSelectedListener(this);
        styleDialog = builder.create();

        detailDialogBuilder = new LuopanDetailDialog.Builder(this);

        primarySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        secondarySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        gestureDetector = new GestureDetector(this, this);

        // showDetailDialog hides accuracyText before showing the dialog, and this callback makes
        // it visible again when the dialog is dismissed.
        detailDialogBuilder.setOnLuopanDetailListener(new LuopanDetailDialog.OnLuopanDetailListener() {
            @Override
            public void dismissDialog() {
                accuracyText.setVisibility(View.VISIBLE);
            }
        });
    }


    private void registerSensors() {
        if (secondarySensorManager != null) {
            // Orientation goes to primarySensorManager and magnetic field to
            // secondarySensorManager, both at game rate, and both deliver to onSensorChanged.
            primarySensorManager.registerListener(this, secondarySensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
            secondarySensorManager.registerListener(this, secondarySensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 更新数据，刷新图像
     */
    private void updateOrientation() {
        // While paused, sensor events still replace values and valuesACC, but no text or view is
        // refreshed.
        if (paused) {
            return;
        }

        // The circle is split into eight 45° sectors centred on 0, 45, 90 and so on, each cut into
        // three 15° sub-sectors; this first sector wraps through 0, so a heading of 355 passes
        // 352.5 < h and picks the second pair.
        if ((337.5 < values[0]) || (values[0] < 22.5)) {
            if ((337.5 < values[0]) && (values[0] < 352.5)) {
                northOrientText.setText(R.string.sitSfaceNoneup);
                southOrientText.setText(R.string.sitSfaceNonedown);
            }
            // All tests are strict, so a heading exactly on a boundary such as 7.5 or 22.5 matches
            // nothing and the labels keep their previous text.
            if ((352.5 < values[0]) || (values[0] < 7.5)) {
                northOrientText.setText(R.string.sitSfaceNtwoup);
                southOrientText.setText(R.string.sitSfaceNtwodown);
            }
            if ((7.5 < values[0]) && (values[0] < 22.5)) {
                northOrientText.setText(R.string.sitSfaceNthreeup);
                southOrientText.setText(R.string.sitSfaceNthreedown);
            }
        }
        // Example: a heading of 40 passes 22.5 < 40 < 67.5, then 37.5 < 40 < 52.5, so both labels
        // get the "two" strings of this sector.
        if ((22.5 < values[0]) && (values[0] < 67.5)) {
            if ((22.5 < values[0]) && (values[0] < 37.5)) {
                northOrientText.setText(R.string.sitWSfaceENoneup);
                southOrientText.setText(R.string.sitWSfaceENonedown);
            }
            if ((37.5 < values[0]) && (values[0] < 52.5)) {
                northOrientText.setText(R.string.sitWSfaceENtwoup);
                southOrientText.setText(R.string.sitWSfaceENtwodown);
            }
            if ((52.5 < values[0]) && values[0] < 67.5) {
                northOrientText.setText(R.string.sitWSfaceENthreeup);
                southOrientText.setText(R.string.sitWSfaceENthreedown);
            }
        }
        if ((67.5 < values[0]) && (values[0] < 112.5)) {
            if ((67.5 < values[0]) && (values[0] < 82.5)) {
                northOrientText.setText(R.string.sitWfaceEoneup);
                southOrientText.setText(R.string.sitWfaceEonedown);
            }
            if ((82.5 < values[0]) && (values[0] < 97.5)) {
                northOrientText.setText(R.string.sitWfaceEtwoup);
                southOrientText.setText(R.string.sitWfaceEtwodown);
            }
            if ((97.5 < values[0]) && (values[0] < 112.5)) {
                northOrientText.setText(R.string.sitWfaceEthreeup);
                southOrientText.setText(R.string.sitWfaceEthreedown);
            }
        }
        if ((112.5 < values[0]) && (values[0] < 157.5)) {
            if ((112.5 < values[0]) && (values[0] < 127.5)) {
                northOrientText.setText(R.string.sitWNfaceESoneup);
                southOrientText.setText(R.string.sitWNfaceESonedown);
            }
            if ((127.5 < values[0]) && (values[0] < 142.5)) {
                northOrientText.setText(R.string.sitWNfaceEStwoup);
                southOrientText.setText(R.string.sitWNfaceEStwodown);
            }
            if ((142.5 < values[0]) && values[0] < 157.5) {
                northOrientText.setText(R.string.sitWNfaceESthreeup);
                southOrientText.setText(R.string.sitWNfaceESthreedown);
            }
        }
        if ((157.5 < values[0]) && (values[0] < 202.5)) {
            if ((157.5 < values[0]) && (values[0] < 172.5)) {
                northOrientText.setText(R.string.sitNfaceSoneup);
                southOrientText.setText(R.string.sitNfaceSonedown);
            }
            if ((172.5 < values[0]) && (values[0] < 187.5)) {
                northOrientText.setText(R.string.sitNfaceStwoup);
                southOrientText.setText(R.string.sitNfaceStwodown);
            }
            if ((187.5 < values[0]) && values[0] < 202.5) {
                northOrientText.setText(R.string.sitNfaceSthreeup);
                southOrientText.setText(R.string.sitNfaceSthreedown);
            }
        }
        if ((202.5 < values[0]) && (values[0] < 247.5)) {
            if ((202.5 < values[0]) && (values[0] < 217.5)) {
                northOrientText.setText(R.string.sitENfaceWSoneup);
                southOrientText.setText(R.string.sitENfaceWSonedown);
            }
            if ((217.5 < values[0]) && (values[0] < 232.5)) {
                northOrientText.setText(R.string.sitENfaceWStwoup);
                southOrientText.setText(R.string.sitENfaceWStwodown);
            }
            if ((232.5 < values[0]) && values[0] < 247.5) {
                northOrientText.setText(R.string.sitENfaceWSthreeup);
                southOrientText.setText(R.string.sitENfaceWSthreedown);
            }
        }
        if ((247.5 < values[0]) && (values[0] < 292.5)) {
            if ((247.5 < values[0]) && (values[0] < 262.5)) {
                northOrientText.setText(R.string.sitEfaceWoneup);
                southOrientText.setText(R.string.sitEfaceWonedown);
            }
            if ((262.5 < values[0]) && (values[0] < 277.5)) {
                northOrientText.setText(R.string.sitEfaceWtwoup);
                southOrientText.setText(R.string.sitEfaceWtwodown);
            }
            if ((277.5 < values[0]) && values[0] < 292.5) {
                northOrientText.setText(R.string.sitEfaceWthreeup);
                southOrientText.setText(R.string.sitEfaceWthreedown);
            }
        }
        if ((292.5 < values[0]) && (values[0] < 337.5)) {
            if ((292.5 < values[0]) && (values[0] < 307.5)) {
                northOrientText.setText(R.string.sitESfaceWNoneup);
                southOrientText.setText(R.string.sitESfaceWNonedown);
            }
            if ((307.5 < values[0]) && (values[0] < 322.5)) {
                northOrientText.setText(R.string.sitESfaceWNtwoup);
                southOrientText.setText(R.string.sitESfaceWNtwodown);
            }
            if ((322.5 < values[0]) && values[0] < 337.5) {
                northOrientText.setText(R.string.sitESfaceWNthreeup);
                southOrientText.setText(R.string.sitESfaceWNthreedown);
            }
        }
        // The rings are tried from ±16 outward and the first one with all three components
        // strictly inside wins; for (10, -16.5, 5) the ±16 test fails on the middle value and
        // ±17 passes, giving acc07, and anything at or beyond ±40 falls to acc16.
        if ((-16 < valuesACC[0]) && (valuesACC[0] < 16) && (-16 < valuesACC[1]) && (valuesACC[1] < 16) && (-16 < valuesACC[2]) && (valuesACC[2] < 16)) {
            accuracyText.setText(R.string.acc06);
        } else if ((-17 < valuesACC[0]) && (valuesACC[0] < 17) && (-17 < valuesACC[1]) && (valuesACC[1] < 17) && (-17 < valuesACC[2]) && (valuesACC[2] < 17)) {
            accuracyText.setText(R.string.acc07);


        } else if ((-18 < valuesACC[0]) && (valuesACC[0] < 18) && (-18 < valuesACC[1]) && (valuesACC[1] < 18) && (-18 < valuesACC[2]) && (valuesACC[2] < 18)) {
            accuracyText.setText(R.string.acc08);


        } else if ((-19 < valuesACC[0]) && (valuesACC[0] < 19) && (-19 < valuesACC[1]) && (valuesACC[1] < 19) && (-19 < valuesACC[2]) && (valuesACC[2] < 19)) {
            accuracyText.setText(R.string.acc09);


        } else if ((-20 < valuesACC[0]) && (valuesACC[0] < 20) && (-20 < valuesACC[1]) && (valuesACC[1] < 20) && (-20 < valuesACC[2]) && (valuesACC[2] < 20)) {
            accuracyText.setText(R.string.acc10);


        } else if ((-21 < valuesACC[0]) && (valuesACC[0] < 21) && (-21 < valuesACC[1]) && (valuesACC[1] < 21) && (-21 < valuesACC[2]) && (valuesACC[2] < 21)) {
            accuracyText.setText(R.string.acc11);


        } else if ((-22 < valuesACC[0]) && (valuesACC[0] < 22) && (-22 < valuesACC[1]) && (valuesACC[1] < 22) && (-22 < valuesACC[2]) && (valuesACC[2] < 22)) {
            accuracyText.setText(R.string.acc12);


        } else if ((-23 < valuesACC[0]) && (valuesACC[0] < 23) && (-23 < valuesACC[1]) && (valuesACC[1] < 23) && (-23 < valuesACC[2]) && (valuesACC[2] < 23)) {
            accuracyText.setText(R.string.acc13);


        } else if ((-24 < valuesACC[0]) && (valuesACC[0] < 24) && (-24 < valuesACC[1]) && (valuesACC[1] < 24) && (-24 < valuesACC[2]) && (valuesACC[2] < 24)) {
            accuracyText.setText(R.string.acc14);


        } else if ((-40 < valuesACC[0]) && (valuesACC[0] < 40) && (-40 < valuesACC[1]) && (valuesACC[1] < 40) && (-40 < valuesACC[2]) && (valuesACC[2] < 40)) {
            accuracyText.setText(R.string.acc15);


        } else {
            accuracyText.setText(R.string.acc16);
        }

        // "#.0" gives one decimal and drops a leading zero: 40.26 shows "40.3°", while 0.04 shows
        // ".0°".
        DecimalFormat df = new DecimalFormat("#.0");
        northAngleText.setText(df.format(values[0]) + "°");
        southAngleText.setText(df.format((values[0] + 180) % 360) + "°");
        // Both views get the same orientation array on every unpaused event.
        levelView.invalidate(values);
        luopanView.invalidate(values);
    }


    private void showDetailDialog() {
        // The dialog is filled from the label texts as they are shown, so it matches what is on
        // screen, while the angle is recomputed from the current values array.
        detailDialogBuilder.setPosition(position);
        detailDialogBuilder.setAngle((values[0] + 180) % 360);
        detailDialogBuilder.setAccuracy(accuracyText.getText().toString());
        detailDialogBuilder.setNorth(northOrientText.getText().toString() + ":" + northAngleText.getText().toString());
        detailDialogBuilder.setSouth(southOrientText.getText().toString() + ":" + southAngleText.getText().toString());
        // Hidden here and shown again by the dismiss callback set in initDialogs.
        accuracyText.setVisibility(View.GONE);
        detailDialogBuilder.create().show();
    }

    /**
     * 处理按钮事件
     *
     * @param view 当前view
     */
    public void doClick(View view) {
        int id = view.getId();
        //点击按钮，暂停/继续刷新
        if (id == R.id.tvPauseContinue) {
            // Only stops screen refresh; sensors stay registered.
            paused = !paused;
            pauseContinueText.setText(paused ? "继续" : "暂停");
        //点击按钮，切换罗盘的样式
        } else if (id == R.id.tvChangeStyle) {
            styleDialog.show();
        }
    }

    /**
     * 初始化界面上的控件
     */
    public void initCompassView() {
        shizixianView = this.findViewById(R.id.v_shizixian);
        northOrientText = this.findViewById(R.id.tv_norien);
        northAngleText = this.findViewById(R.id.tv_nangle);
        southOrientText = this.findViewById(R.id.tv_sorien);
        southAngleText = this.findViewById(R.id.tv_sangle);
        accuracyText = this.findViewById(R.id.tv_accuracy);
        pauseContinueText = this.findViewById(R.id.tvPauseContinue);
        changeStyleText = this.findViewById(R.id.tvChangeStyle);
        luopanView = this.findViewById(R.id.v_compass);
        levelView = this.findViewById(R.id.v_shuipingyi);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The tap band runs from a sixth of the height down to three quarters of it across the
        // full width; for a 1920 px tall screen, top is 320 and bottom is 1440.
        rect.top = displayMetrics.heightPixels / 6;
        rect.bottom = displayMetrics.heightPixels - displayMetrics.heightPixels / 4;
        rect.left = 0;
        rect.right = displayMetrics.widthPixels;
        luopanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click always opens the dialog. A later click opens it only if more
                // than 500 ms have passed since the last accepted click, otherwise it shows a
                // toast. Example: accepted at t, a click at t+300 gives a toast and leaves the
                // time unchanged, and a click at t+600 opens the dialog and resets the time.
                if (lastClickTime == 0) {
                    showDetailDialog();
                    lastClickTime = System.currentTimeMillis();
                } else {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime > 500) {
                        lastClickTime = currentTime;
                        showDetailDialog();
                    } else {
                        Toaster.show(activity, getResources().getString(R.string.do_not_touch));
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because initCompassView looks up views with findViewById;
        // the detail dismiss callback reads accuracyText only later, when it fires.
        setContentView(R.layout.activity_luopan);
        initDialogs();
        initCompassView();
    }

    @Override
    public void onDestroy() {
        // The guards cover a destroy that happens before initCompassView assigned the views.
        if (luopanView != null)
            luopanView.destroyBitmap();

        if (levelView != null) {
            levelView.destroyBitmap();
        }
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onItemClick(View parent, int view, long id, String name) {
        // The int parameter is the chosen item index, kept for the detail dialog and used to index
        // the four styleIds, so a value outside 0 to 3 throws.
        position = view;
        // styleView is a static field on LuopanStyleDialog, so this writes to whatever instance
        // last set it; it is written before the dismiss, which clears it.
        LuopanStyleDialog.styleView.setText(name);
        styleDialog.dismiss();
        // The new image resource is set before the view's bitmap is destroyed and the view is
        // redrawn.
        luopanView.setImageResource(styleIds[position]);
        luopanView.destroyBitmap();
        luopanView.invalidate();
    }

    @Override
    public void onItemSelected(View parent, int view, long id, String name) {
        // Only the label follows a selection; the dial changes only in onItemClick.
        LuopanStyleDialog.styleView.setText(name);
    }

    @Override
    public void onResume() {
        // Listening is started on every resume and removed only in onStop.
        registerSensors();
        super.onResume();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (Sensor.TYPE_ORIENTATION == event.sensor.getType()) {
            // The event's array is stored by reference, not copied; any sensor type other than
            // orientation lands in valuesACC.
            values = event.values;
        } else {
            valuesACC = event.values;
        }
        // Runs on every event of either sensor, so the display refreshes as often as both sensors
        // deliver.
        updateOrientation();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here lets the GestureDetector keep tracking the gesture so onSingleTapUp
        // can be reported.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A down event is never treated as a tap. For other events, a point outside the band in
        // rect is ignored, and a point inside opens the detail dialog and reports the event as
        // consumed.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        } else {
            float x = e.getX();
            float y = e.getY();
            // The non-short-circuit | evaluates all four comparisons, but the result is the same
            // as with ||.
            if ((x < rect.left) | (x > rect.right) | (y < rect.top) | (y > rect.bottom)) {
                return false;
            }
            showDetailDialog();
            return true;
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolls and flings are not consumed.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onStop() {
        // unregisterListener(this) removes every sensor this listener holds on that manager,
        // undoing both registrations made in registerSensors.
        primarySensorManager.unregisterListener(this);
        secondarySensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Feeds touch events to the detector, which calls back into onDown, onSingleTapUp and the
        // other gesture methods above.
        return gestureDetector.onTouchEvent(event);
    }
}
