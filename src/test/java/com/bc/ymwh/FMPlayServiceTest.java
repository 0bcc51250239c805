/*
 * Drives the FM play queue through the binder that the service returns from onBind. Each test
 * fills the queue with the queue helper, picks a position with setNetUrlWithPosition, then steps
 * with switchToNext and switchToLast and reads getPlayingPosition and getCurrentAudio. The rules
 * checked are: next wraps from the last item to the first, previous stops at index 0, a new list
 * replaces the old one, and an entry with no URL is never selected.
 */
package com.bc.ymwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.bc.ymwh.entity.AudioVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The FM play queue kept by the service's binder. */
@RunWith(RobolectricTestRunner.class)
public class FMPlayServiceTest {

    /**
     * Set fresh in setUp, so no test sees another test's queue or position.
     */
    private FMPlayService.FMPlayBinder binder;

    @Before
    public void setUp() {
        FMPlayService service = Robolectric.setupService(FMPlayService.class);
        // The cast holds only while onBind returns an FMPlayBinder.
        binder = (FMPlayService.FMPlayBinder) service.onBind(new Intent());
    }

    private void queue(String... paths) {
        List<AudioVo> list = new ArrayList<>();
        for (String path : paths) {
            if (path != null) {
                // ShadowMediaPlayer needs media info for a data source before it can be set on the
                // player; each clip is given a 60000 ms duration and no preparation delay. A null
                // path has no data source, so nothing is registered for it.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
            }
            AudioVo audio = new AudioVo();
            audio.setUrl(path);
            list.add(audio);
        }
        binder.setPlayList(list);
    }

    @Test
    public void nextWrapsFromTheLastProgrammeToTheFirst() {
        queue("fm/a.mp3", "fm/b.mp3", "fm/c.mp3");
        binder.setNetUrlWithPosition(1);
        binder.switchToNext();
        assertEquals(2, binder.getPlayingPosition());
        binder.switchToNext();
        assertEquals(0, binder.getPlayingPosition());
        assertEquals("fm/a.mp3", binder.getCurrentAudio().getUrl());
    }

    @Test
    public void previousStopsAtTheFirstProgramme() {
        queue("fm/a.mp3", "fm/b.mp3", "fm/c.mp3");
        binder.setNetUrlWithPosition(2);
        binder.switchToLast();
        assertEquals(1, binder.getPlayingPosition());
        binder.switchToLast();
        binder.switchToLast();
        assertEquals(0, binder.getPlayingPosition());
    }

    @Test
    public void aNewQueueReplacesTheOldOne() {
        queue("fm/a.mp3", "fm/b.mp3");
        // The second call must replace the first list: with only c and d queued, next from index 1
        // wraps to 0, which it could not do if a and b were still in the list.
        queue("fm/c.mp3", "fm/d.mp3");
        binder.setNetUrlWithPosition(0);
        assertEquals("fm/c.mp3", binder.getCurrentAudio().getUrl());
        binder.setNetUrlWithPosition(1);
        binder.switchToNext();
        assertEquals(0, binder.getPlayingPosition());
    }

    @Test
    public void aProgrammeWithoutAPathIsNotLoadedAndAnEmptyQueueHasNoCurrent() {
        // With nothing queued there is no current item, and switchToNext must neither throw nor
        // create one.
        assertNull(binder.getCurrentAudio());
        binder.switchToNext();
        assertNull(binder.getCurrentAudio());
        queue("fm/a.mp3", "fm/b.mp3", null);
        binder.setNetUrlWithPosition(1);
        // Index 2 holds the entry without a URL, so the position stays at 1; stepping next from 1
        // would land on that same entry, so it also stays at 1.
        binder.setNetUrlWithPosition(2);
        assertEquals(1, binder.getPlayingPosition());
        binder.switchToNext();
        assertEquals(1, binder.getPlayingPosition());
    }
}
