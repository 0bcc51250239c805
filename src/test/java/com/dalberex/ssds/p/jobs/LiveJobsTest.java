package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bc.ymwh.main.dialog.live.ExchangeScoreDialog;
import com.dalberex.ssds.common.dialog.FallingDialog;
import com.dalberex.ssds.common.dialog.ShakeDialog;
import com.bc.ymwh.main.ui.live.LiveDetailListActivity;
import com.bc.ymwh.main.ui.mine.AuthorHomeActivity;
import com.bc.ymwh.main.ui.mine.MineFocusActivity;
import com.bc.ymwh.main.ui.minivideo.AliyunVideoPreviewActivity;
import com.tencent.qcloud.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.tencent.qcloud.xiaozhibo.audience.AnnualMeetingHelper;
import com.tencent.qcloud.xiaozhibo.audience.LiveVerticalScreenActivity;
import com.tencent.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.tencent.CustomMessage;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.api.TcApi;
import com.tencent.qcloud.xiaozhibo.data.AwardRankingPage;
import com.tencent.ImCommonJson;
import com.tencent.qcloud.xiaozhibo.dialog.DialogHongBao;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Short-video, portrait-live and live-room jobs (J040-J058), each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured and laid out as a phone does, so what is drawn is what shows
public class LiveJobsTest {

    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    @Rule
    public final ServerRule server = new ServerRule(); // a server of its own for each test: what one test writes, no other reads

    @Test
    public void likeAShortVideoInTheFeed() throws Exception { // J040
        phone = Phone.boot(AGREED).launch().run().signIn();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine)); // Mine opened first: its own videos' pager
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_video));
        phone.run();
        View video = phone.screen().findViewById(R.id.vp_mini_video);
        assertTrue(Phone.texts(video).containsAll(List.of("Morning tea ritual", "Chen Jie")));
        TextView likes = video.findViewById(R.id.tv_like);
        assertEquals("12", likes.getText().toString());
        Phone.tap(video.findViewById(R.id.btn_like));
        phone.run();
        assertEquals("13", likes.getText().toString());
        press(video.findViewById(R.id.layout_like), 2); // liked already: counted once
        assertEquals("13", likes.getText().toString());
        // the treasure boxes: the first counts down its minute, then the second counts while the
        // first opens, paying its 10 points; the second can't be opened before its time
        View box = phone.screen().findViewById(R.id.view_box);
        assertTrue(Phone.texts(box).toString(), Phone.texts(box).containsAll(List.of("即将获得", "10积分")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        phone.run();
        assertTrue(Phone.texts(box).toString(), Phone.texts(box).contains("20积分"));
        Phone.tap(box.findViewById(R.id.iv_box_yellow));
        phone.run();
        assertEquals("已获得10积分", ShadowToast.getTextOfLatestToast());
        Phone.tap(box.findViewById(R.id.iv_box_green));
        assertEquals("您还不能领取该宝箱", ShadowToast.getTextOfLatestToast());
        // collected too; the feed read again (推荐 tapped twice) counts the like and the collect
        Phone.tap(video.findViewById(R.id.btn_collect));
        phone.run();
        TabLayout strip = phone.screen().findViewById(R.id.tl_mini_video);
        Phone.tap(strip.getTabAt(0).view);
        Phone.tap(strip.getTabAt(0).view);
        phone.run();
        video = phone.screen().findViewById(R.id.vp_mini_video);
        assertEquals("13 5", ((TextView) video.findViewById(R.id.tv_like)).getText() + " " + ((TextView) video.findViewById(R.id.tv_collect)).getText());
        // the lives on the 直播 page; on the Mine tab, the box's points added
        Phone.tap(strip.getTabAt(1).view);
        phone.run();
        ((ViewPager) video).computeScroll();
        assertTrue(Phone.texts(video).containsAll(List.of("推荐直播", "Evening questions")));
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        assertTrue(Phone.texts(phone.screen().findViewById(R.id.fl_main_container)).contains("130"));
    }

    @Test
    public void commentOnAShortVideo() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_video));
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.vp_mini_video).findViewById(R.id.tv_comment));
        phone.run();
        Dialog sheet = phone.dialog();
        Phone.tap(sheet.findViewById(R.id.tv_input));
        phone.run();
        Dialog input = phone.dialog();
        Phone.type(input.findViewById(R.id.et_input), "Lovely tea");
        Phone.tap(input.findViewById(R.id.tv_send));
        phone.run();
        List<String> shown = Phone.texts(sheet.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("1条评论", "Lovely tea", "Lin Wei")));
    }

    @Test
    public void browsePortraitLives() throws Exception {
        liveTab();
        List<String> shown = Phone.texts(phone.screen().findViewById(R.id.vp_mini_video));
        assertTrue(shown.toString(), shown.containsAll(List.of("推荐直播", "Evening questions", "Master Wang", "Tea and talk")));
        // each title on its one line: whole where it fits, else cut at its end with an ellipsis
        View list = phone.screen().findViewById(R.id.vp_mini_video);
        assertTrue(drawnLine(Phone.find(list, "Evening questions")), drawnLine(Phone.find(list, "Evening questions")).matches("Evening q.*…"));
        assertEquals("Tea and talk", drawnLine(Phone.find(list, "Tea and talk")));
        // the second live tapped is the one that opens
        Activity live = openLive(phone, "Tea and talk");
        List<String> room = Phone.texts(live.getWindow().getDecorView());
        assertTrue(room.toString(), room.containsAll(List.of("Tea and talk", "Master Li")) && !room.contains("Evening questions"));
        live.finish(); // out of its IM group
        phone.run();
    }

    @Test
    public void watchPortraitLiveAndChat() throws Exception {
        Activity live = openLive(liveTab(), "Evening questions");
        assertTrue(Phone.texts(live.getWindow().getDecorView()).containsAll(List.of("Evening questions", "Master Wang", "发个弹幕吧~")));
        assertEquals(List.of("主播推荐", "Jade bracelet", "¥199"), Phone.texts(live.findViewById(R.id.view_goods_recommend)));

        Phone.tap(live.findViewById(R.id.tv_msg));
        phone.run();
        Dialog input = phone.dialog();
        Phone.type(input.findViewById(R.id.et_input), "Hello host");
        Phone.tap(input.findViewById(R.id.tv_send));
        phone.run();
        assertEquals(List.of("Lin Wei：Hello host"), shown(live.findViewById(R.id.rv_msg)));
        assertTrue(groupHistory("YM_LIVE_50001").contains("Hello host"));
        // the host ends the live: the recommended lives offered, each title on its line
        hostSends("20001", "YM_LIVE_50001", command("74"));
        View offered = dialogOf(live).getWindow().getDecorView();
        assertEquals("Tea and talk", drawnLine(Phone.find(offered, "Tea and talk")));
    }

    @Test
    public void followBloggerFromTheirHomePage() throws Exception {
        Activity live = openLive(liveTab(), "Evening questions");
        Phone.tap(live.findViewById(R.id.ll_anchor_info));
        phone.run();
        Activity home = phone.screen();
        assertTrue(home instanceof AuthorHomeActivity);
        Phone.tap(home.findViewById(R.id.tv_focus_attention));
        phone.run();
        assertEquals("取消关注", text(home, R.id.tv_focus_attention));
        // the blogger's past lives: Evening questions, on its day
        phone.tapRow("直播动态");
        phone.run();
        assertTrue(Phone.texts(phone.screen().getWindow().getDecorView()).toString(), Phone.texts(phone.screen().getWindow().getDecorView()).contains("2025-01-01"));
    }

    @Test
    public void followedAnchorIsInMyFollows() throws Exception { // J049
        Activity live = openLive(liveTab(), "Evening questions");
        Phone.tap(live.findViewById(R.id.tv_attention));
        phone.run();
        assertEquals("已关注", text(live, R.id.tv_attention));
        live.finish();
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        // the Mine header counts the follow, and my follows list the anchor, who has a fan now
        assertTrue(Collections.indexOfSubList(Phone.texts(phone.screen().findViewById(R.id.fl_main_container)), List.of("1", "关注")) >= 0);
        Phone.tap(phone.screen().findViewById(R.id.ll_focus));
        phone.run();
        Activity follows = phone.screen();
        assertTrue(follows instanceof MineFocusActivity);
        RecyclerView list = follows.findViewById(R.id.recycler);
        assertEquals(List.of("Maste... 粉丝：1 获赞：0 取消关注"), shown(list));
        // unfollowing takes the row away
        Phone.tap(row(list, 0).findViewById(R.id.tv_focus_submit));
        phone.run();
        assertEquals(List.of("我的关注", "暂无关注"), Phone.texts(follows.getWindow().getDecorView()));
        follows.finish();
        phone.run();
        // nobody follows Lin Wei: no fans
        Phone.tap(phone.screen().findViewById(R.id.ll_fans));
        phone.run();
        assertEquals(List.of("我的粉丝", "暂无粉丝"), Phone.texts(phone.screen().getWindow().getDecorView()));
    }

    @Test
    public void watchCourseLiveRoomChatAndIntro() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan/live?liveid=50002")));
        phone.run();
        Activity room = phone.screen();
        assertTrue(room instanceof TCAudienceActivity);
        Phone.tap(room.findViewById(R.id.tvInput));
        phone.run();
        Phone.type(editText(phone.dialog().getWindow().getDecorView()), "Is there a replay?");
        assertTrue(phone.tap("发送"));
        phone.run();
        assertTrue(Phone.texts(room.findViewById(R.id.lvChat)).contains("Is there a replay?"));
        assertTrue(groupHistory("YM_LIVE_50002").contains("Is there a replay?"));
        Phone.tap(room.findViewById(R.id.tvTabIntro));
        phone.run();
        assertTrue(Phone.texts(room.findViewById(R.id.flTabContent)).contains("Master Li"));
    }

    @Test
    public void courseLiveRoomDropsARewardWithAWrongNumber() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan/live?liveid=50002")));
        phone.run();
        CustomMessage reward = command("13");
        reward.number = "two";
        hostSends("20002", "YM_LIVE_50002", reward); // dropped, as a line with a wrong cmd is
        hostSends("20002", "YM_LIVE_50002", command("1", "Welcome"));
        assertTrue(Phone.texts(phone.screen().findViewById(R.id.lvChat)).contains("Welcome"));
    }

    @Test
    public void courseLiveRoomHidesItsLoadingOnceItPlays() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan/live?liveid=50002")));
        phone.run();
        Activity room = phone.screen();
        assertTrue(room.findViewById(R.id.view_loading).isShown());
        ITXLivePlayListener events = ReflectionHelpers.getField(ReflectionHelpers.getField(room, "player"), "listener");
        events.onPlayEvent(2004, null); // what the player reports once the stream plays
        assertFalse(room.findViewById(R.id.view_loading).isShown());
    }

    @Test
    public void shareLivePoster() throws Exception { // J056
        phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(LiveVerticalScreenActivity.actionView(phone.screen(), 50001L));
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.ivShare));
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("保存图片", "微信好友", "朋友圈")));
        phone.dialog().dismiss();
        Phone.tap(phone.screen().findViewById(R.id.ivBack));
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan/live?liveid=50002")));
        phone.run();
        Activity room = phone.screen();
        Phone.tap(room.findViewById(R.id.tvTabPoster));
        phone.run();
        View poster = room.findViewById(R.id.clPoster);
        assertEquals(List.of("Lin Wei", "邀请码：10001"), Phone.texts(poster));
        assertNotNull(((ImageView) room.findViewById(R.id.ivQrCord)).getDrawable());
        poster.performLongClick();
        phone.run();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        assertEquals(List.of("取消", "保存图片"), Phone.texts(windows.get(windows.size() - 1)));
    }

    @Test
    public void annualMeetingDrawsAsTheHostCallsThem() throws Exception { // J058
        phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan/live?liveid=50002")));
        phone.run();
        Activity room = phone.screen();
        // the host calls the programme vote: the audience scores it with four stars
        hostSends("20002", "YM_LIVE_50002", command("vote"));
        Dialog vote = dialogOf(room);
        List<String> shown = Phone.texts(vote.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("为节目打分") && shown.toString().matches(".*完成\\(\\d+秒\\).*"));
        Phone.tap(((RecyclerView) vote.findViewById(R.id.score_view)).getChildAt(3));
        Phone.tap(vote.findViewById(R.id.tv_complete));
        phone.run();
        assertEquals("打分成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(vote.isShowing());
        // the host starts the shake draw: a three-second count, then the shake with its time left
        hostSends("20002", "YM_LIVE_50002", command("shake"));
        phone.run(3500, 500, 6000);
        Dialog shake = dialogOf(room);
        assertTrue(String.valueOf(shake), shake instanceof ShakeDialog);
        assertTrue(Phone.texts(shake.getWindow().getDecorView()).toString().matches("\\[0:\\d\\d]"));
        // the host starts the red-packet rain (activity 9001, 15 seconds): after the count the
        // packets fall until its time is up, and its end shows (Robolectric runs the falling
        // animations, and the clock with them, to their end at once)
        CustomMessage rain = command(AnnualMeetingHelper.RED_PACKET_RAIN);
        rain.jsonStr = "{\"id\":9001,\"second\":15,\"luckyVal\":5,\"threshold\":10}";
        hostSends("20002", "YM_LIVE_50002", rain);
        Dialog falling = dialogOf(room);
        assertTrue(String.valueOf(falling), falling instanceof FallingDialog);
        assertEquals(List.of("0:00"), Phone.texts(falling.getWindow().getDecorView()));
        assertTrue(falling.findViewById(R.id.rl_end_tip).isShown());
    }

    @Test
    public void redPacketAndGiftsInVerticalLive() throws Exception { // J055
        phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(LiveVerticalScreenActivity.actionView(phone.screen(), 50001L));
        phone.run();
        Activity live = phone.screen();
        Phone.tap(live.findViewById(R.id.reward_btn));
        phone.run();
        Dialog gifts = dialogOf(live);
        List<String> shown = Phone.texts(gifts.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Rose", "10", "Rocket", "100", "余额:12.5", "积分:120", "充值", "赠送")));
        // a rose paid in points: 10 of Lin Wei's 120, which the Mine tab reads back
        Phone.tap(gifts.findViewById(R.id.rlFYB));
        Phone.tap(gifts.findViewById(R.id.tvPositive));
        phone.run();
        assertTrue(Phone.texts(gifts.getWindow().getDecorView()).contains("积分:110"));
        // a rose paid from the balance is a payment, left unpaid (the Mine tab reads the balance
        // back below); no points taken for it
        Phone.tap(gifts.findViewById(R.id.rlYuE));
        Phone.tap(gifts.findViewById(R.id.tvPositive));
        phone.run();
        assertTrue(Phone.texts(gifts.getWindow().getDecorView()).toString(), Phone.texts(gifts.getWindow().getDecorView()).contains("积分:110"));
        // the host drops red packet 78001 into the room; opening it shows what it held
        hostSends("20001", "YM_LIVE_50001", command("6", "78001"));
        Dialog packet = dialogOf(live);
        assertTrue(packet instanceof DialogHongBao);
        Phone.tap(packet.findViewById(R.id.ivOpen));
        phone.run();
        assertEquals(List.of("恭喜您获得", "8.88", "元", "查看详情"), Phone.texts(packet.getWindow().getDecorView()));
        Phone.tap(packet.findViewById(R.id.ivClose));
        // the same packet dropped again holds nothing for Lin Wei now
        hostSends("20001", "YM_LIVE_50001", command("6", "78001"));
        packet = dialogOf(live);
        Phone.tap(packet.findViewById(R.id.ivOpen));
        phone.run();
        assertEquals(List.of("手慢了，红包已被抢完"), Phone.texts(packet.getWindow().getDecorView()));
        // the server took the rose's points and added the packet's 8.88 to the balance
        Phone.tap(packet.findViewById(R.id.ivClose));
        gifts.cancel();
        live.finish();
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        assertTrue(Phone.texts(phone.screen().findViewById(R.id.fl_main_container)).containsAll(List.of("110", "21.38")));
    }

    @Test
    public void chatInVerticalScreenLive() throws Exception { // J053
        Activity live = couponLive();
        assertTrue(Phone.texts(live.getWindow().getDecorView()).contains("Master Li"));
        Phone.tap(live.findViewById(R.id.et_input_message));
        phone.run();
        Dialog input = phone.dialog();
        Phone.type(input.findViewById(R.id.edit_text), "When is the next class?");
        Phone.tap(input.findViewById(R.id.send));
        phone.run();
        assertTrue(Phone.texts(live.getWindow().getDecorView()).contains("我   When is the next class?"));
        assertTrue(groupHistory("YM_LIVE_50002").contains("When is the next class?"));
        live.finish(); // out of its IM group
        phone.run();
    }

    /** Points TCModel at a server that gives answer to the named call and passes the others on; returns the real one. */
    private static TcApi serverAnswering(String call, Object answer) {
        TcApi server = ReflectionHelpers.getField(TCModel.singleton, "newApi");
        ReflectionHelpers.setField(TCModel.singleton, "newApi", Proxy.newProxyInstance(TcApi.class.getClassLoader(),
                new Class<?>[] {TcApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals(call)) return new ApiResponse<>(answer);
                    try {
                        return method.invoke(server, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        return server;
    }

    @Test
    public void myLevelGoesWithWhatISendInVerticalLive() throws Exception { // J053
        phone = Phone.boot(AGREED).launch().run().signIn();
        TcApi server = serverAnswering("getUserLevel", 2); // the server names Lin Wei's level in this room: 2
        try {
            phone.open(LiveVerticalScreenActivity.actionView(phone.screen(), 50001L));
            phone.run();
            Activity live = phone.screen();
            Phone.tap(live.findViewById(R.id.et_input_message));
            phone.run();
            Dialog input = phone.dialog();
            Phone.type(input.findViewById(R.id.edit_text), "Level two here");
            Phone.tap(input.findViewById(R.id.send));
            phone.run();
            String sent = groupHistory("YM_LIVE_50001");
            assertTrue(sent, sent.contains("Level two here") && sent.contains("\"userLevel\":\"2\""));
            live.finish(); // out of its IM group
            phone.run();
        } finally {
            ReflectionHelpers.setField(TCModel.singleton, "newApi", server);
        }
    }

    @Test
    public void verticalLiveOpensWithARankingOfNoList() throws Exception { // J053
        phone = Phone.boot(AGREED).launch().run().signIn();
        TcApi server = serverAnswering("getAwardRanking", new AwardRankingPage()); // the server's ranking page holds no list
        try {
            phone.open(LiveVerticalScreenActivity.actionView(phone.screen(), 50001L));
            phone.run();
            assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof LiveVerticalScreenActivity);
        } finally {
            ReflectionHelpers.setField(TCModel.singleton, "newApi", server);
        }
    }

    @Test
    public void hostPostsAPictureToTheWallInVerticalLive() throws Exception { // J053
        phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(LiveVerticalScreenActivity.actionView(phone.screen(), 50001L));
        phone.run();
        Activity live = phone.screen();
        CustomMessage pic = command("11");
        pic.nickName = "Wall Keeper";
        pic.image = "wall/tea.png";
        hostSends("20001", "YM_LIVE_50001", pic);
        assertTrue(Phone.texts(live.findViewById(R.id.im_msg_listview2)).contains("Wall Keeper"));
        live.finish(); // out of its IM group
        phone.run();
    }

    @Test
    public void hostListsLiveRoomsAndStarts() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().goToLive(phone.screen()));
        phone.run();
        Activity rooms = phone.screen();
        List<String> shown = Phone.texts(rooms.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Evening questions", "Tea and talk")));
        Phone.tap(((RecyclerView) rooms.findViewById(R.id.rv_open_live)).getChildAt(0).findViewById(R.id.ll_open_live));
        phone.run();
        Activity anchor = phone.screen();
        assertTrue(anchor instanceof TCCameraAnchorActivity);
        // the room's push address comes from the server; the live licence is refused
        assertTrue(Phone.texts(anchor.getWindow().getDecorView()).containsAll(List.of("Evening questions", "直播授权无效，无法开播")));
    }

    @Test
    public void mineHome() throws Exception { // J051
        phone = Phone.boot(AGREED).launch().run();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        phone.tapRow("注册/登陆");
        phone.run();
        assertTrue(phone.screen() instanceof LoginActivity);
        phone.screen().finish();
        phone.run().signIn();
        List<String> shown = Phone.texts(phone.screen().findViewById(R.id.fl_main_container));
        assertTrue(shown.toString(), shown.containsAll(List.of("Lin Wei", "ID：10001", "120")));
        // below the header, the fortune card with the day's almanac, then the seed's two tool grids
        View card = phone.screen().findViewById(R.id.ll_calendar_fortune);
        phone.screen().findViewById(R.id.mine_scroll_view).scrollTo(0, card.getTop());
        phone.run();
        assertTrue(Phone.texts(card).toString(), Phone.texts(card).contains("黄历详情"));
        View grids = phone.screen().findViewById(R.id.mine_recycler_view);
        phone.screen().findViewById(R.id.mine_scroll_view).scrollTo(0, grids.getTop());
        phone.run();
        shown = Phone.texts(phone.screen().findViewById(R.id.fl_main_container));
        assertTrue(shown.toString(), shown.containsAll(List.of("我的订单", "我的合同", "商城", "线下商城", "罗盘")));
    }

    @Test
    public void manageMyShortVideos() throws Exception { // J050
        phone = Phone.boot(AGREED).launch().run().signIn();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.mine_tab)).getTabAt(1).view);
        phone.run();
        ((ViewPager) phone.screen().findViewById(R.id.vp_mine)).computeScroll(); // the frame that ends the page's scroll
        assertTrue(Phone.texts(phone.screen().findViewById(R.id.vp_mine)).containsAll(List.of("作品", "喜欢", "收藏", "未上架")));
        ViewPager lists = phone.screen().findViewById(R.id.vp_mine).findViewById(R.id.vp_mini_video);
        // my works: first the way to publish one, then Lin Wei's "My tea set" with its likes and
        // plays, to take down; the grid dragged up as a finger does, so the row's foot is in the window
        assertEquals(List.of("发布作品", "12 150 下架"), shownOn(lists, 0));
        // nothing liked or collected yet; "Brewing oolong" waits off the shelf
        assertEquals(0, page(lists, 1).getAdapter().getItemCount());
        assertEquals(0, page(lists, 2).getAdapter().getItemCount());
        assertEquals(List.of("3 40 上架"), shownOn(lists, 3));
        // "My tea set" taken down: my works read again hold only the way to publish, the shelf both
        shownOn(lists, 0);
        Phone.tap(row(page(lists, 0), 1).findViewById(R.id.tv_shelves));
        phone.run();
        assertEquals(List.of("发布作品"), shownOn(lists, 0));
        assertEquals(List.of("12 150 上架", "3 40 上架"), shownOn(lists, 3));
        Phone.tap(row(page(lists, 3), 0));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof AliyunVideoPreviewActivity);
    }

    @Test
    public void publishAShortVideo() throws Exception { // J046
        phone = Phone.boot(AGREED).launch().run().signIn();
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's gallery holds one video of 15 s: its file, its first frame and its length
        File clip = new File(phone.app.getCacheDir(), "tea.mp4");
        Files.write(clip.toPath(), "a short clip".getBytes(StandardCharsets.UTF_8));
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        PartnerJobsTest.Gallery.path = clip.getPath();
        Robolectric.setupContentProvider(PartnerJobsTest.Gallery.class, MediaStore.AUTHORITY);
        // the Video tab's +, 上传视频 in its pop-up, then the form's own
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_video));
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.iv_add));
        phone.run();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        Phone.tap(Phone.find(windows.get(windows.size() - 1), "上传视频"));
        phone.run();
        Activity form = phone.screen();
        Phone.tap(form.findViewById(R.id.tv_upload_video));
        phone.run();
        // the system's video picker, outside the app, answers with the gallery's video
        shadowOf(form).receiveResult(phone.outside.get(phone.outside.size() - 1), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/1")));
        phone.run();
        assertNotNull(((ImageView) form.findViewById(R.id.icon_video)).getDrawable()); // its first frame
        Phone.type(form.findViewById(R.id.et_desc), "Pouring green tea");
        Phone.tap(form.findViewById(R.id.tv_submit));
        phone.run();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // back on the Mine tab: my works hold it, not yet liked or played, and it plays first
        // among my videos, with its caption
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.mine_tab)).getTabAt(1).view);
        phone.run();
        ((ViewPager) phone.screen().findViewById(R.id.vp_mine)).computeScroll();
        ViewPager lists = phone.screen().findViewById(R.id.vp_mine).findViewById(R.id.vp_mini_video);
        assertEquals(List.of("发布作品", "12 150 下架", "0 0 下架"), shownOn(lists, 0));
        Phone.tap(row(page(lists, 0), 2));
        phone.run();
        assertTrue(Phone.texts(phone.screen().findViewById(R.id.fl_container)).contains("Pouring green tea"));
    }

    /** The rows of this tab of my short videos as drawn, the grid dragged up to its end. */
    private List<String> shownOn(ViewPager lists, int tab) throws Exception {
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.mini_video_tab)).getTabAt(tab).view);
        phone.run();
        lists.computeScroll();
        RecyclerView list = page(lists, tab);
        drag(list, -300); // up, as a finger does
        for (int i = 0; i < list.getChildCount(); i++) { // and on, till each row's foot shows
            View foot = list.getChildAt(i).findViewById(R.id.tv_play_num);
            if (foot != null) Phone.shown(foot);
        }
        return shown(list);
    }

    /** A finger dragged dy pixels down (up when negative) from the middle of this view. */
    private void drag(View v, int dy) throws InterruptedException {
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown)) return;
        long t = SystemClock.uptimeMillis();
        View window = phone.screen().getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, shown.centerX(), shown.centerY() + dy * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY() + dy, 0));
        phone.run();
    }

    @Test
    public void startAPortraitLiveAsACertifiedAnchor() throws Exception { // J047
        // Master Wang, a certified anchor, signs in on a phone whose gallery holds one picture
        phone = Phone.boot(AGREED).launch().run().signIn("13800000005", "8642");
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        File cover = new File(phone.app.getCacheDir(), "cover.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cover)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PartnerJobsTest.Gallery.path = cover.getPath();
        Robolectric.setupContentProvider(PartnerJobsTest.Gallery.class, MediaStore.AUTHORITY);
        // Mine's 开始直播 (the server's switch on), on its videos tab: the prepare view, with the
        // first live type chosen; the second picked from the types
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.mine_tab)).getTabAt(1).view);
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tv_start_lives));
        phone.run();
        Activity living = phone.screen();
        assertTrue(Phone.texts(living.getWindow().getDecorView()).containsAll(List.of("直播标题", "Fortune talk", "上传封面", "开始直播")));
        Phone.tap(living.findViewById(R.id.et_thematic));
        phone.run();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        Phone.tap(Phone.find(windows.get(windows.size() - 1), "Tea and life"));
        phone.run();
        assertEquals("Tea and life", text(living, R.id.et_thematic));
        // a title, a cover picked through the app's picker, then start
        Phone.type(living.findViewById(R.id.et_content), "Spring almanac");
        Phone.tap(living.findViewById(R.id.tv_upload_pic));
        phone.run();
        press(((ViewGroup) findGrid(phone.screen().getWindow().getDecorView())).getChildAt(0));
        phone.run();
        assertTrue(Phone.texts(living.getWindow().getDecorView()).contains("更换封面"));
        Phone.tap(living.findViewById(R.id.tv_start));
        phone.run(4000, 2000, 20000);
        // the live the server made of it is on: its title and anchor drawn over the camera; the
        // push to the live's address is refused at the live licence (-5, as the pusher logs it)
        assertFalse(living.findViewById(R.id.prepare_view).isShown());
        assertTrue(Phone.texts(living.getWindow().getDecorView()).containsAll(List.of("Master Wang", "Spring almanac", "直播中")));
        assertEquals("推流方法返回结果：" + com.tencent.rtmp.TXLiveConstants.PUSH_ERR_INVALID_LICENSE,
                org.robolectric.shadows.ShadowLog.getLogsForTag("=======").get(0).msg);
    }

    /** A finger's tap on v: down and up at its middle, on the window it is in. */
    private void press(View v) throws InterruptedException {
        press(v, 1);
    }

    /** A finger's quick taps on v (two as a user likes a video), before the clock runs on. */
    private void press(View v, int taps) throws InterruptedException {
        int[] at = new int[2];
        Phone.shown(v).getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < taps; i++) {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        phone.run();
    }

    private static View findGrid(View v) {
        if (v instanceof android.widget.GridView) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findGrid(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void giftsInPortraitLiveSpendDiamonds() throws Exception { // J044
        Activity live = openLive(liveTab(), "Evening questions");
        // the live's red packet, grabbed: its sum shown, none left to grab
        assertTrue(Phone.texts(live.getWindow().getDecorView()).contains("1个红包待领取"));
        Phone.tap(live.findViewById(R.id.iv_redpack));
        phone.run();
        assertTrue(phone.texts().toString(), String.join("|", phone.texts()).contains("5.2"));
        phone.tap(R.id.iv_close);
        phone.run();
        assertFalse(live.findViewById(R.id.iv_redpack).isShown());
        live.finish(); // the live reopened: no packet left to grab
        phone.run();
        live = openLive(phone, "Evening questions");
        assertFalse(live.findViewById(R.id.iv_redpack).isShown());
        Phone.tap(live.findViewById(R.id.iv_gift));
        phone.run();
        Dialog dialog = phone.dialog();
        RecyclerView gifts = dialog.findViewById(R.id.rv_gift_giving);
        assertEquals(List.of("10.0 Rose", "100.0 Rocket"), shown(gifts));
        assertTrue(Phone.texts(dialog.getWindow().getDecorView()).contains("剩余钻石:150"));
        // the rocket, paid from Lin Wei's 150 diamonds: the server takes it, 50 are left
        Phone.tap(row(gifts, 1));
        phone.run();
        assertTrue(Phone.texts(dialog.getWindow().getDecorView()).contains("剩余钻石:50"));
        // a second one is more than is left
        Phone.tap(row(gifts, 1));
        phone.run();
        assertEquals("当前钻石不足,请充值", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.dialog() instanceof ExchangeScoreDialog);
        // the diamonds bought with Lin Wei's cash (¥12.5, 100 a yuan): more than that is cut to
        // 1250; 300 asked for are paid from the balance, which ends unpaid like every payment
        Dialog exchange = phone.dialog();
        assertTrue(Phone.texts(exchange.getWindow().getDecorView()).contains("¥12.5"));
        EditText diamonds = exchange.findViewById(R.id.et_score);
        Phone.type(diamonds, "2000");
        assertEquals("1250", diamonds.getText().toString());
        Phone.type(diamonds, "300");
        Phone.tap(exchange.findViewById(R.id.tv_exchange_submit));
        phone.run();
        assertEquals("余额支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(exchange.isShowing() && Phone.texts(dialog.getWindow().getDecorView()).contains("剩余钻石:50"));
    }

    @Test
    public void goodsShownInPortraitLive() throws Exception {
        Activity live = openLive(liveTab(), "Evening questions");
        // the host's recommended goods, its card tapped: the bracelet's sheet, priced
        Phone.tap(live.findViewById(R.id.view_goods_recommend));
        phone.run();
        assertTrue(Phone.texts(phone.dialog().getWindow().getDecorView()).containsAll(List.of("Jade bracelet", "¥199")));
        phone.dialog().cancel();
        phone.run();
        Phone.tap(live.findViewById(R.id.iv_cart));
        phone.run();
        RecyclerView list = phone.dialog().findViewById(R.id.rv_live_goods);
        assertTrue(shown(list).toString(), shown(list).contains("立即购买 Green tea, 250 g ¥39.0 本场销量：6件"));
        // the bracelet, sold in the app: its sheet, with its buy button
        Phone.tap(row(list, shown(list).get(0).contains("Jade bracelet") ? 0 : 1).findViewById(R.id.tv_buy_now));
        phone.run();
        Dialog sheet = phone.dialog();
        assertTrue(Phone.texts(sheet.getWindow().getDecorView()).toString(), Phone.texts(sheet.getWindow().getDecorView()).containsAll(List.of("Jade bracelet", "¥199", "54 mm", "立即购买")));
        sheet.cancel(); // back
        phone.run();
        if (!list.isShown()) {
            Phone.tap(live.findViewById(R.id.iv_cart));
            phone.run();
            list = phone.dialog().findViewById(R.id.rv_live_goods);
        }
        Phone.tap(row(list, shown(list).get(0).contains("Green tea") ? 0 : 1).findViewById(R.id.tv_buy_now));
        phone.run();
        assertTrue(phone.screen() instanceof WebArticleActivity);
    }

    @Test
    public void goodsListInVerticalScreenLive() throws Exception { // J054
        Activity live = couponLive();
        Phone.tap(phone.screen().findViewById(R.id.ivGetCoupons));
        phone.run();
        RecyclerView list = phone.dialog().findViewById(R.id.rvCommodity);
        List<String> goods = shown(list);
        assertEquals(2, goods.size()); // the live's two goods, the last first
        assertTrue(goods.toString(), goods.get(0).contains("Jade bracelet ¥199") && goods.get(1).contains("Calendar 2025 ¥25"));
        // grab the bracelet: its sheet, its size picked, two of them, on to the order
        Phone.tap(row(list, 0).findViewById(R.id.tvGrabNow));
        phone.run();
        Dialog sheet = phone.dialog();
        assertTrue(Phone.texts(sheet.getWindow().getDecorView()).toString(), Phone.texts(sheet.getWindow().getDecorView()).containsAll(List.of("Jade bracelet", "总库存5件")));
        assertTrue(Phone.texts(sheet.getWindow().getDecorView()).toString(), Phone.texts(sheet.getWindow().getDecorView()).contains("54 mm")); // the spec as words
        ViewGroup specs = sheet.findViewById(R.id.fl_specification);
        Phone.tap(specs.getChildAt(0).findViewById(R.id.tv_label));
        Phone.tap(sheet.findViewById(R.id.tv_increase));
        assertTrue(Phone.texts(sheet.getWindow().getDecorView()).toString(), Phone.texts(sheet.getWindow().getDecorView()).containsAll(List.of("库存5件", "2")));
        Phone.tap(sheet.findViewById(R.id.tvBuyNow));
        phone.run();
        List<String> order = Phone.texts(phone.screen().getWindow().getDecorView());
        assertTrue(order.toString(), order.contains("Jade bracelet") && order.contains("¥398"));
        assertTrue(order.toString(), String.join(" ", order).contains("54 mm") && !String.join(" ", order).contains("{"));
        live.finish(); // out of its IM group
        phone.run();
    }

    @Test
    public void sizePickedForOneGoodIsNotOrderedForTheNext() throws Exception { // J054
        Activity live = couponLive();
        Phone.tap(phone.screen().findViewById(R.id.ivGetCoupons));
        phone.run();
        RecyclerView list = phone.dialog().findViewById(R.id.rvCommodity);
        // the bracelet's size picked, then its sheet closed
        Phone.tap(row(list, 0).findViewById(R.id.tvGrabNow));
        phone.run();
        Dialog sheet = phone.dialog();
        ViewGroup specs = sheet.findViewById(R.id.fl_specification);
        Phone.tap(specs.getChildAt(0).findViewById(R.id.tv_label));
        Phone.tap(sheet.findViewById(R.id.ivProductClose));
        // the calendar's sheet shows the calendar's stock, nothing picked, and buying asks for a size
        Phone.tap(row(list, 1).findViewById(R.id.tvGrabNow));
        phone.run();
        sheet = phone.dialog();
        List<String> shown = Phone.texts(sheet.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Calendar 2025", "总库存50件")));
        Phone.tap(sheet.findViewById(R.id.tvBuyNow));
        phone.run();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(phone.screen()), phone.screen() == live);
        live.finish(); // out of its IM group
        phone.run();
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Phone phone;

    /** Signs in, opens the Video tab and its live page (the second tab of the strip). */
    private Phone liveTab() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_video));
        phone.run();
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.tl_mini_video)).getTabAt(1).view);
        phone.run();
        ((ViewPager) phone.screen().findViewById(R.id.vp_mini_video)).computeScroll(); // the frame that ends the page's scroll
        return phone;
    }

    /** Signs in, redeems a live coupon's code in my coupons and uses it: its live, on the vertical screen. */
    private Activity couponLive() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        phone.tapRow("优惠券");
        phone.run();
        Phone.type(phone.screen().findViewById(R.id.et_exchange), "LIVE50002");
        phone.tapRow("兑换");
        phone.run();
        RecyclerView coupons = phone.screen().findViewById(R.id.recycler);
        coupons.scrollToPosition(coupons.getAdapter().getItemCount() - 1);
        phone.run();
        View coupon = Phone.find(coupons, "直播体验券");
        while (coupon.getParent() != coupons) coupon = (View) coupon.getParent();
        Phone.tap(coupon.findViewById(R.id.tv_user_immediately));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof LiveVerticalScreenActivity);
        return phone.screen();
    }

    /** Taps the live item showing this title, with the phone permission the room asks for granted. */
    private Activity openLive(Phone phone, String title) throws Exception {
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ArrayList<View> found = new ArrayList<>();
        phone.screen().findViewById(R.id.vp_mini_video).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View card = found.get(0); // a finger on the title taps its card
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        Phone.tap(card);
        phone.run(4000, 2000, 20000);
        assertTrue(phone.screen() instanceof LiveDetailListActivity);
        return phone.screen();
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of each row the list draws, in order. */
    private static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join(" ", Phone.texts(list.getChildAt(i))));
        }
        return out;
    }

    /** The list of one page of a pager of list screens. */
    private static RecyclerView page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).requireView().findViewById(R.id.recycler);
    }

    /** The row the list draws at this position. */
    private static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A room command as the app's rooms send theirs: cmd and its text. */
    private static CustomMessage command(String cmd, String... msg) {
        CustomMessage data = new CustomMessage();
        data.cmd = cmd;
        data.msg = msg.length > 0 ? msg[0] : null;
        data.userLevel = "0";
        return data;
    }

    /** The host, signed in to IM on their own phone, sends a command to the live's group. */
    private void hostSends(String hostId, String group, CustomMessage data) throws Exception {
        V2TIMManager host = new V2TIMManager();
        host.login(hostId, "sig-" + hostId, null);
        host.joinGroup(group, "", null);
        ImCommonJson<CustomMessage> json = new ImCommonJson<>();
        json.cmd = "CustomCmdMsg";
        json.data = data;
        host.sendGroupCustomMessage(new Gson().toJson(json).getBytes(StandardCharsets.UTF_8), group, V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        phone.run(500, 300, 3000);
    }

    /** The one line a title view draws: its text, or where cut, the part kept and the ellipsis. */
    private static String drawnLine(View title) {
        android.text.Layout line = ((TextView) title).getLayout();
        assertEquals(1, line.getLineCount());
        CharSequence text = line.getText().subSequence(0, line.getLineEnd(0));
        return line.getEllipsisCount(0) == 0 ? text.toString().trim() : text.subSequence(0, line.getEllipsisStart(0)) + "…";
    }

    /** The latest dialog showing over this screen. */
    private static Dialog dialogOf(Activity screen) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && c != screen) c = ((ContextWrapper) c).getBaseContext();
            if (c == screen && shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** What the IM stand-in keeps for a group, each message's data as text. */
    private String groupHistory(String group) throws Exception {
        List<String> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(group, 50, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) {
                    out.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        phone.run(200, 200, 2000);
        return String.join("\n", out);
    }
}
