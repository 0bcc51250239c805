package com.aliyun.vodplayerview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.dalberex.ssds.skeleton.data.Course;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The episode list of the course player: unbought episodes show the lock, the playing bought
 * episode shows pause, other bought ones the play head; a tap selects the row and reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListFragmentAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Course course(long id, int isBuy) {
        Course course = new Course();
        course.id = id;
        course.isBuy = isBuy;
        course.title = "t" + id;
        return course;
    }

    private CourseListFragmentAdapter.CourseListViewHolder bind(CourseListFragmentAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        return (CourseListFragmentAdapter.CourseListViewHolder) holder;
    }

    private static int icon(CourseListFragmentAdapter.CourseListViewHolder holder) {
        return shadowOf(holder.ivPlayer.getBackground()).getCreatedFromResId();
    }

    @Test
    public void boughtAndUnboughtEpisodesShowTheirIcons() {
        CourseListFragmentAdapter adapter = new CourseListFragmentAdapter(app);
        adapter.setData(Arrays.asList(course(1, 0), course(2, 1), course(3, 1)), "Lecturer");
        adapter.updateSelectItem(2, true);

        assertEquals(R.mipmap.common_icon_lock, icon(bind(adapter, 0)));
        assertEquals(R.mipmap.common_icon_pause, icon(bind(adapter, 1)));
        assertEquals(R.drawable.ic_player_head, icon(bind(adapter, 2)));

        // a selected but unbought episode keeps the lock
        adapter.updateSelectItem(1, true);
        assertEquals(R.mipmap.common_icon_lock, icon(bind(adapter, 0)));
        // paused: the selected bought episode goes back to the play head
        adapter.updateSelectItem(2, false);
        assertEquals(R.drawable.ic_player_head, icon(bind(adapter, 1)));
    }

    @Test
    public void tapSelectsTheRowAndReportsIt() {
        CourseListFragmentAdapter adapter = new CourseListFragmentAdapter(app);
        final Course[] clicked = new Course[1];
        final int[] at = {-1};
        adapter.setOnCourseListListener(new CourseListFragmentAdapter.OnCourseListListener() {
            @Override
            public void onItemCourseClick(Course course, int position) {
                clicked[0] = course;
                at[0] = position;
            }
        });
        Course second = course(8, 1);
        adapter.setData(Arrays.asList(course(7, 1), second), "Lecturer");

        bind(adapter, 1).itemView.performClick();

        assertSame(second, clicked[0]);
        assertEquals(1, at[0]);
        assertTrue(bind(adapter, 1).llItem.isSelected());
        assertFalse(bind(adapter, 0).llItem.isSelected());
    }
}
