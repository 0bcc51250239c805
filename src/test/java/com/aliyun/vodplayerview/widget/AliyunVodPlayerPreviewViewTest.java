/*
 * Checks the preview player view's replay under Robolectric, with a listener whose only working
 * method counts rePlay calls. A replay on a finished, seeking view must reach the listener once,
 * clear isCompleted and inSeek, and leave the tips view visible. After onDestroy, a replay must
 * not reach the listener at all. Both tests build the view from the application context alone.
 */
package com.aliyun.vodplayerview.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The preview player has no full-screen button, and a replay clears the end state and asks the
 * host to load the source again instead of restarting by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AliyunVodPlayerPreviewViewTest {

    @Test
    public void replayIsHandedToTheHost() {
        AliyunVodPlayerPreviewView view = new AliyunVodPlayerPreviewView(RuntimeEnvironment.getApplication());
        // A one-element array, because the anonymous listener can capture only effectively final
        // locals; the count is changed through the array.
        final int[] replays = {0};
        view.setOnAliyunVodPlayerListener(new AliyunVodPlayerView.OnAliyunVodPlayerListener() {
            @Override
            public void rePlay() {
                replays[0]++;
            }

            @Override
            public void changeScreenMode(AliyunScreenMode finalScreenMode) {
            }

            @Override
            public void reIsCurrentProgress() {
            }

            @Override
            public void requestPlayAuths() {
            }
        });
        // The flags are set directly to make the view look like a finished clip caught mid-seek,
        // so the test can see rePlay reset both.
        view.isCompleted = true;
        view.inSeek = true;

        view.rePlay();

        assertEquals(1, replays[0]);
        assertFalse(view.isCompleted);
        assertFalse(view.inSeek);
        // the loading tip shows until the host's new source is prepared
        assertEquals(View.VISIBLE, view.mTipsView.getVisibility());
    }

    @Test
    public void replayAfterDestroyDoesNotReachTheHost() {
        AliyunVodPlayerPreviewView view = new AliyunVodPlayerPreviewView(RuntimeEnvironment.getApplication());
        final int[] replays = {0};
        view.setOnAliyunVodPlayerListener(new AliyunVodPlayerView.OnAliyunVodPlayerListener() {
            @Override
            public void rePlay() {
                replays[0]++;
            }

            @Override
            public void changeScreenMode(AliyunScreenMode finalScreenMode) {
            }

            @Override
            public void reIsCurrentProgress() {
            }

            @Override
            public void requestPlayAuths() {
            }
        });
        // The listener is still registered here, so a zero count shows that onDestroy itself stops
        // rePlay from calling it.
        view.onDestroy();

        view.rePlay();

        assertEquals(0, replays[0]);
    }
}
