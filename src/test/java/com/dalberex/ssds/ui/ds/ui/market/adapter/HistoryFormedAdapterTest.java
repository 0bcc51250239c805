/*
 * Binds one past group-buy team at a time through a fresh HistoryFormedAdapter and checks the
 * status badge's resource id, the time label, the period text and the size of the nested avatar
 * list. The shared navigator rule replaces Skeleton's navigator so that avatar loading has
 * something to call. A final test binds two teams into one holder in turn, to check that a reused
 * row drops the earlier team's time.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.TeamRecordHistory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Past group-buy teams: the badge and the time line for a failed, formed or running team, and the avatar strip. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFormedAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    @Rule
    public final FakeNavigatorRule navigator = new FakeNavigatorRule();

    /**
     * Each call builds its own adapter with a single-item list, so position 0 is always the given
     * record.
     */
    private HistoryFormedAdapter.HistoryFormedViewHolder bind(TeamRecordHistory record) {
        HistoryFormedAdapter adapter = new HistoryFormedAdapter(context);
        adapter.setData(new ArrayList<>(Arrays.asList(record)));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return (HistoryFormedAdapter.HistoryFormedViewHolder) holder;
    }

    /**
     * Status 0, 1 and 2 are the failed, formed and running cases the tests check. The member count
     * sets the length of the avatar list.
     */
    private static TeamRecordHistory team(int status, int members) {
        TeamRecordHistory t = new TeamRecordHistory();
        t.status = status;
        t.periodsNumber = 12;
        // Fixed non-zero timestamps make the time label present. The tests check only its prefix,
        // not the formatted date.
        t.endTime = 1700000000000L;
        t.clusteringTime = 1700000000000L;
        List<TeamRecordHistory.TeamMembersVo> list = new ArrayList<>();
        for (int i = 0; i < members; i++) {
            TeamRecordHistory.TeamMembersVo m = new TeamRecordHistory.TeamMembersVo();
            // Gives each member a distinct avatar string.
            m.avatar = "a" + i;
            list.add(m);
        }
        t.teamMembersList = list;
        return t;
    }

    @Test
    public void failedTeamShowsTheFailureBadgeAndTime() {
        HistoryFormedAdapter.HistoryFormedViewHolder row = bind(team(0, 2));
        // Robolectric's shadow records which drawable resource the image was created from.
        assertEquals(R.drawable.common_iv_spell_group_failure,
                shadowOf(row.statusImage.getDrawable()).getCreatedFromResId());
        assertTrue(row.timeText.getText().toString().startsWith("失败时间 "));
        assertEquals("第12期", row.periodText.getText().toString());
    }

    @Test
    public void formedAndRunningTeamsShowTheFormedTime() {
        HistoryFormedAdapter.HistoryFormedViewHolder formed = bind(team(1, 2));
        assertEquals(R.drawable.common_iv_spell_group_successful,
                shadowOf(formed.statusImage.getDrawable()).getCreatedFromResId());
        assertTrue(formed.timeText.getText().toString().startsWith("成团时间 "));

        HistoryFormedAdapter.HistoryFormedViewHolder running = bind(team(2, 2));
        assertEquals(R.drawable.common_iv_spell_group_fight_in,
                shadowOf(running.statusImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void avatarStripKeepsEightAvatarsAndOneMoreSlot() {
        // 12 members are expected to give 9 items (eight avatars plus one extra slot). 5 members
        // give exactly 5 items, so no extra slot is expected at or below eight.
        assertEquals(9, bind(team(1, 12)).avatarList.getAdapter().getItemCount());
        assertEquals(5, bind(team(1, 5)).avatarList.getAdapter().getItemCount());
    }

    @Test
    public void recycledRowShowsNoEarlierTeamsTime() {
        TeamRecordHistory untimed = team(2, 2);
        // A clusteringTime of 0 is the case where no time text is expected.
        untimed.clusteringTime = 0;
        HistoryFormedAdapter adapter = new HistoryFormedAdapter(context);
        adapter.setData(new ArrayList<>(Arrays.asList(team(1, 2), untimed)));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // Rebinding the same holder is how RecyclerView reuses a row. The second team must
        // overwrite the first team's formed time.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((HistoryFormedAdapter.HistoryFormedViewHolder) holder).timeText.getText().toString());
    }
}
