/*
 * Checks that DataSetLoaderPresenter delivers a first page whose load outlives the UI that started
 * it. The page source blocks on a latch until the first activity has stopped, the presenter has
 * dropped its UI and the activity is destroyed. A second activity's LoaderManager and a new Ui are
 * then handed over, and the test polls until that Ui has shown the result.
 */
package com.dalberex.ssds.common.ui.dataset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.data.PageCallable;
import com.dalberex.ssds.common.data.ResourcePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataSetLoaderPresenterTest {

    /** Keeps the items of the last result shown. */
    private static class Ui implements DataSetUiController<String> {
        List<String> shown;

        @Override
        public void showLoading(DataSetLoadAction loadAction) {
        }

        @Override
        public void showLoadError(DataSetLoadAction loadAction, @Nullable Exception error) {
        }

        @Override
        public void showLoadResult(DataSetLoadAction loadAction, @NonNull DataSet<String> dataSet) {
            // The items are copied into a new list, so the comparison later does not depend on the
            // data set's own list.
            shown = new ArrayList<>(dataSet.loadedResources());
        }

        @Override
        public void reset() {
        }
    }

    @Test
    public void aFirstPageStillLoadingWhenTheUiIsDroppedShowsOnTheUiTakenAgain() throws Exception {
        // Holds call() until the first screen is gone, so the page can only be ready after the UI
        // has been dropped.
        final CountDownLatch serverAnswers = new CountDownLatch(1);
        PageCallable<String> source = new PageCallable<String>() {
            @Override
            public ResourcePage<String> call() {
                try {
                    // The wait is capped at 10 seconds and an interrupt is swallowed, so call()
                    // always goes on to return the page.
                    serverAnswers.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                // A page of two items whose next page is EMPTY, so the loaded resources are
                // exactly a and b.
                return new ResourcePage.Simple<String>(Arrays.asList("a", "b"), 20) {
                    @Override
                    public ResourcePage<String> next() {
                        return ResourcePage.EMPTY;
                    }
                };
            }
        };
        DataSetLoaderPresenter<String> presenter = new DataSetLoaderPresenter<>(1);

        // The first screen starts the load and goes away (a tab's view destroyed) before it ends.
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        Ui firstUi = new Ui();
        presenter.onTakeUi(first.get(), LoaderManager.getInstance(first.get()), firstUi);
        presenter.load(source);
        // The UI is dropped while the activity is stopped but not yet destroyed, and the latch is
        // released only after the destroy, so the load completes with no UI attached.
        first.pause().stop();
        presenter.onDropUi();
        first.destroy();
        serverAnswers.countDown();

        // The screen shown again gets the first page.
        ActivityController<FragmentActivity> second = Robolectric.buildActivity(FragmentActivity.class).setup();
        Ui secondUi = new Ui();
        presenter.onTakeUi(second.get(), LoaderManager.getInstance(second.get()), secondUi);
        // Polls for up to five seconds. Each turn sleeps so the load can finish off the main
        // thread, then idles the main looper so the result is delivered there; the loop ends as
        // soon as secondUi has shown something.
        long end = System.currentTimeMillis() + 5000;
        while (secondUi.shown == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A separate null check gives a clear message before the item comparison.
        assertTrue("no items shown", secondUi.shown != null);
        assertEquals(Arrays.asList("a", "b"), secondUi.shown);
    }
}
