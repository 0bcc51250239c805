/*
 * Builds chat adapters over TCChatEntity lists with a plain ListView and renders rows through
 * getView. It checks the content text, the reward badge of top senders, and the manage view on a
 * picture row. The message types 52, 5 and 11 are passed as the adapters expect them for each
 * case.
 */
package com.tencent.qcloud.xiaozhibo.common.msg;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.qcloud.xiaozhibo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Live-room chat lines: sender name, @-mentions, the top-3 reward badge, and the rows of a chat list with no audience screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveVerticalUserMsgAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Sets the sender name, imId, type and content, which are the fields these rows read.
     */
    private static TCChatEntity entity(String name, String imId, int type, String content) {
        TCChatEntity e = new TCChatEntity();
        e.setSenderName(name);
        e.setimId(imId);
        e.setType(type);
        e.setContent(content);
        return e;
    }

    private View row(LiveVerticalUserMsgAdapter adapter, int position) {
        return adapter.getView(position, null, new FrameLayout(context));
    }

    @Test
    public void mentionIsShownAfterTheShortenedSenderName() {
        // The 15-character name is cut to its first 11 characters plus "...", then three spaces,
        // the @ name, and the content, as the assert spells out.
        TCChatEntity e = entity("abcdefghijklmno", "7", 52, "hello");
        e.setAtName("Tom");
        List<TCChatEntity> list = new ArrayList<>(Arrays.asList(e));
        LiveVerticalUserMsgAdapter adapter = new LiveVerticalUserMsgAdapter(context, new ListView(context), list);

        android.widget.TextView text = row(adapter, 0).findViewById(R.id.sendcontext);
        assertEquals("abcdefghijk...   @ Tom hello", text.getText().toString());
    }

    @Test
    public void rewardBadgeOnlyForSendersInTheTopThree() {
        List<TCChatEntity> list = new ArrayList<>(Arrays.asList(
                entity("first", "100", 5, "a"), entity("fourth", "400", 5, "b")));
        LiveVerticalUserMsgAdapter adapter = new LiveVerticalUserMsgAdapter(context, new ListView(context), list);
        // The ranking list has four ids, but the badge is expected only for ids among the first
        // three: "100" gets it and "400" does not.
        adapter.setRankingTopList(Arrays.asList("100", "200", "300", "400"));

        assertEquals(View.VISIBLE, row(adapter, 0).findViewById(R.id.ivRewardTop).getVisibility());
        assertEquals(View.GONE, row(adapter, 1).findViewById(R.id.ivRewardTop).getVisibility());
    }

    @Test
    public void chatListBuiltWithoutAnAudienceScreenShowsItsRows() {
        // Type 11 with an image set and empty content is the picture row.
        TCChatEntity picture = entity("Tom", "8", 11, "");
        picture.setimg("http://127.0.0.1/res/pic.png");
        List<TCChatEntity> list = new ArrayList<>(Arrays.asList(entity("Ann", "7", 5, "hello"), picture));
        // This constructor takes no audience screen, only the two extra values 1L and 1.
        TCChatMsgListAdapter adapter = new TCChatMsgListAdapter(context, new ListView(context), list, 1L, 1);

        android.widget.TextView text = adapter.getView(0, null, new FrameLayout(context)).findViewById(R.id.sendcontext);
        assertEquals("hello", text.getText().toString());
        // The picture row, the second one, must show its manage view.
        assertEquals(View.VISIBLE, adapter.getView(1, null, new FrameLayout(context)).findViewById(R.id.ivManage).getVisibility());
    }
}
