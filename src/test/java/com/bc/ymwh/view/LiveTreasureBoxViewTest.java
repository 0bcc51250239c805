package com.bc.ymwh.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.data.ScoreBox;
import com.dalberex.ssds.common.manager.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** The live room's reward box counts down to the next box: minutes and seconds, then seconds. */
@RunWith(RobolectricTestRunner.class)
public class LiveTreasureBoxViewTest {

    @Test
    public void countdownShowsMinutesAndSecondsThenSecondsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.init(app);
        SettingsManager.login(7L, "im7", "token", "", "", "");
        // SettingsManager keeps its preferences across tests: no countdown left from another one
        SettingsManager.setBoxCountDownTime(null);
        ScoreBox box = new ScoreBox();
        box.type = 1;
        box.status = 0;
        box.score = 10;
        box.time = 65;
        SettingsManager.setLiveScoreBoxList(Collections.singletonList(box));

        app.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        LiveTreasureBoxView view = new LiveTreasureBoxView(app);
        view.start();
        shadowOf(Looper.getMainLooper()).idle();
        TextView time = view.findViewById(R.id.tv_time);
        // the app's background start-up work may move the test clock on by a few milliseconds
        assertTrue(time.getText().toString(), time.getText().toString().matches("01:0[45]"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(time.getText().toString(), time.getText().toString().matches("5[89]"));
    }
}
