/*
 * Feeds three Course items to a CourseByCategoryAdapter, renders each one with getView as a list
 * adapter does, and reads the price text and the series and single badges. The test runs under
 * FakeNavigatorRule, applied as a JUnit rule.
 */
package com.dalberex.ssds.ui.ds.ui.course;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.market.adapter.FakeNavigatorRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A course row shows "free" for a free course and otherwise the discount price without trailing
 * zeros; the series and single badges follow the course type.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseByCategoryAdapterTest {
    @Rule
    public final FakeNavigatorRule navigator = new FakeNavigatorRule();

    /**
     * Only isFree, discountPrice and courseType are set; the other fields keep their defaults.
     */
    private static Course course(int isFree, double discountPrice, int courseType) {
        Course course = new Course();
        course.isFree = isFree;
        course.discountPrice = discountPrice;
        course.courseType = courseType;
        return course;
    }

    @Test
    public void priceAndBadgesFollowTheCourse() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseByCategoryAdapter adapter = new CourseByCategoryAdapter(activity, activity.getSupportFragmentManager());
        // The three items are a free course of type 1 at 9.9, a paid course of type 2 at 19.50,
        // and a paid course of type 0 at 20.0.
        adapter.setItems(Arrays.asList(course(1, 9.9, 1), course(0, 19.50, 2), course(0, 20.0, 0)));
        FrameLayout parent = new FrameLayout(activity);

        View free = adapter.getView(0, null, parent);
        // isFree 1 shows the free string even though discountPrice is 9.9, so the flag is expected
        // to take precedence over the price.
        assertEquals(activity.getString(R.string.free), ((TextView) free.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.VISIBLE, free.findViewById(R.id.ivSeries).getVisibility());
        // courseType 1 shows the series badge and hides the single one.
        assertEquals(View.GONE, free.findViewById(R.id.ivSingle).getVisibility());

        View paid = adapter.getView(1, null, parent);
        // 19.50 loses its trailing zero and shows as ¥19.5.
        assertEquals("¥19.5", ((TextView) paid.findViewById(R.id.tvPrice)).getText().toString());
        // courseType 2 shows the single badge.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ivSingle).getVisibility());

        View whole = adapter.getView(2, null, parent);
        // 20.0 shows as ¥20, so a whole price drops the decimal point as well.
        assertEquals("¥20", ((TextView) whole.findViewById(R.id.tvPrice)).getText().toString());
        // courseType 0 hides the series badge.
        assertEquals(View.GONE, whole.findViewById(R.id.ivSeries).getVisibility());
    }
}
