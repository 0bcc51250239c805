/*
 * Feeds sensor events straight into the activity's onSensorChanged and reads the labels it writes.
 * An orientation event's first value is the heading; headings inside a labelled sector give
 * "Facing …"/"Sitting …" texts, while 300 shows the sector's own resource strings. A
 * magnetic-field event sets the accuracy label from the size of its three components.
 */
package com.dalberex.ssds.ui.ds.ui.tools.luopan;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.widget.TextView;

import com.dalberex.ssds.ui.ds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The compass names the facing and sitting mountains of the 24 for the heading, and rates the
 * magnetic reading by the tightest ring that holds all three components.
 */
@RunWith(RobolectricTestRunner.class)
public class LuopanActivityTest {

    /**
     * Builds a SensorEvent of the given type with Robolectric's builders and calls the listener
     * directly, without going through SensorManager.
     */
    private static void send(LuopanActivity activity, int type, float... values) {
        activity.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(values).build());
    }

    private static String text(LuopanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void headingPicksTheMountainPairAndFieldPicksTheAccuracy() {
        LuopanActivity activity = Robolectric.buildActivity(LuopanActivity.class).setup().get();

        // 355 lies just below 360, so this checks a heading next to the north wrap-around; the
        // sitting label names the opposite direction.
        send(activity, Sensor.TYPE_ORIENTATION, 355f, 0f, 0f);
        assertEquals("Facing 子", text(activity, R.id.tv_norien));
        assertEquals("Sitting 午", text(activity, R.id.tv_sorien));

        // 40 lands in a different sector, so the facing label changes.
        send(activity, Sensor.TYPE_ORIENTATION, 40f, 0f, 0f);
        assertEquals("Facing 艮", text(activity, R.id.tv_norien));

        // At 300 both labels come from string resources rather than the "Facing"/"Sitting" format.
        send(activity, Sensor.TYPE_ORIENTATION, 300f, 0f, 0f);
        assertEquals(activity.getString(R.string.sitESfaceWNoneup), text(activity, R.id.tv_norien));
        assertEquals(activity.getString(R.string.sitESfaceWNonedown), text(activity, R.id.tv_sorien));

        // The largest component here is 16.5 (from -16.5), so the reading falls in the ring that
        // gives acc07.
        send(activity, Sensor.TYPE_MAGNETIC_FIELD, 10f, -16.5f, 5f);
        assertEquals(activity.getString(R.string.acc07), text(activity, R.id.tv_accuracy));
        // 45 on a single axis needs a wider ring, which gives acc16.
        send(activity, Sensor.TYPE_MAGNETIC_FIELD, 45f, 0f, 0f);
        assertEquals(activity.getString(R.string.acc16), text(activity, R.id.tv_accuracy));

        // the accuracy is rated at any heading, not only in the sector around 315
        send(activity, Sensor.TYPE_ORIENTATION, 40f, 0f, 0f);
        send(activity, Sensor.TYPE_MAGNETIC_FIELD, 10f, -16.5f, 5f);
        assertEquals(activity.getString(R.string.acc07), text(activity, R.id.tv_accuracy));
    }
}
