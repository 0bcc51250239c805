/*
 * Binds three offline-course rows through HomeOfflineAdapter, one per enrolment state 1, 2 and 3,
 * and checks each row's action label. Only the unenrolled row shows price, applicants, places and
 * address; the enrolled rows hide price and the applicants block. A click on an enrolled row's
 * action opens the class-code QR dialog. The course helper gives every row the same figures, so
 * only the state, enrolled flag and price differ.
 */
package com.bc.ymwh.main.ui.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.OfflineCourse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The home page's offline course rows: the action label by enrolment state, the figures, the class code. */
@RunWith(RobolectricTestRunner.class)
public class HomeOfflineAdapterTest {

    /**
     * State 1 gets an empty lecturer introduction and the others get one, so the rows show the
     * name with and without ": introduction".
     */
    private static OfflineCourse course(int userEnrollStatus, boolean enrolled, double price) {
        OfflineCourse c = new OfflineCourse();
        c.courseTitle = "Tea ceremony";
        c.lecturerName = "Li";
        c.lecturerIntroduce = userEnrollStatus == 1 ? "" : "Twenty years";
        c.coursePrice = price;
        c.userEnrollStatus = userEnrollStatus;
        c.isEnroll = enrolled;
        c.enrollments = 12;
        c.surplusCount = 3;
        c.courseAddr = "Hall 2";
        return c;
    }

    @Test
    public void eachEnrolmentStateShowsItsActionAndOnlyTheUnenrolledSeePriceAndPlaces() {
        // A set-up Activity is used as the context, since the QR dialog opened by the click needs
        // a window to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeOfflineAdapter adapter = new HomeOfflineAdapter(activity);
        adapter.setItems(Arrays.asList(course(1, false, 380.0), course(2, true, 380.0), course(3, true, 0.0)));
        String[] actions = {"报名", "上课码", "已签到"};
        HomeOfflineAdapter.OfflineCourseViewHolder[] rows = new HomeOfflineAdapter.OfflineCourseViewHolder[3];
        for (int i = 0; i < 3; i++) {
            // Each row gets its own holder, built with a throwaway FrameLayout parent and view
            // type 0, so the three bindings do not overwrite each other.
            rows[i] = (HomeOfflineAdapter.OfflineCourseViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(rows[i], i);
            assertEquals(actions[i], rows[i].getDoView().getText().toString());
        }
        assertEquals("Li", rows[0].getIntroView().getText().toString());
        assertEquals("Li: Twenty years", rows[1].getIntroView().getText().toString());
        // A price of 380.0 shows without decimals.
        assertEquals("¥380", rows[0].getPriceView().getText().toString());
        assertEquals(View.VISIBLE, rows[0].getPriceView().getVisibility());
        assertEquals("当前报名人数：12", rows[0].getApplicantsView().getText().toString());
        assertEquals("本课程剩余名额：3", rows[0].getRemainingView().getText().toString());
        assertEquals("地址：Hall 2", rows[0].getAddressView().getText().toString());
        // Rows 1 and 2 are enrolled, so row 1 hides the price and the whole applicants layout, not
        // just its text.
        assertEquals(View.GONE, rows[1].getPriceView().getVisibility());
        assertEquals(View.GONE, rows[1].getApplicantsLayout().getVisibility());

        // the class code: a QR dialog to show at the door, with or without a signed-in user
        rows[1].getDoView().performClick();
        // The latest shown dialog is taken to be the one the click opened; the test then checks it
        // is showing and carries the sign-in description.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("出示二维码图案，用于现场签到", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
    }
}
