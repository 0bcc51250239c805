/*
 * Boots the app on the Phone harness against the stub server, signs in, and logs the IM client in
 * as user 10001. Messages are then sent to that same user, and the test reads what the app
 * broadcasts or shows. One test maps each custom payload to the preview text in a
 * V2T_IM_MESSAGE_ACTION broadcast. Another reads the goods card a chat screen sends for an
 * attached GoodsData. A third counts message-count broadcasts while a message list screen sits
 * above the main screen.
 */
package com.dalberex.ssds.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.ui.message.MessageActivity;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A custom IM message (goods cards, order and service notices, JSON as the app builds it) arriving
 * while the app is in the foreground: the one-line preview the message list shows for it, and the
 * count a message adds.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomMessagePreviewTest {
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /**
     * Each test sets this before anything else, and previews() reads the phone from here.
     */
    private Phone phone;

    @Test
    public void previewFollowsTheMessageType() throws Exception {
        phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run().signIn();
        // Logs the IM SDK in as 10001 using the signature the model makes for that id, with no
        // callback.
        Skeleton.component().tencentImFacade().timLogin(DsModel.model().getUserSign(10001L), null);
        // Lets the login settle: at least 300 ms, then until 300 ms pass with no screen change,
        // for at most 3 s.
        phone.run(300, 300, 3000);

        // One payload for each type the preview handles: a goods link, a rejected order, an ended
        // service conversation, a change of service, and an unknown type.
        CustomGoodMessage goods = new CustomGoodMessage();
        goods.msgType = "offline_seckill_link";
        goods.title = "Green tea, 250 g";
        goods.price = "39.0";
        CustomGoodMessage reject = new CustomGoodMessage();
        reject.msgType = "reject_order";
        CustomGoodMessage ended = new CustomGoodMessage();
        ended.msgType = "service_end_conversation";
        CustomGoodMessage changed = new CustomGoodMessage();
        changed.msgType = "customer_service_change";
        // For this type, the expected preview is the autoReply of the content array's first entry.
        changed.content = "[{\"autoReply\":\"Tea House is here to help\"}]";
        CustomGoodMessage other = new CustomGoodMessage();
        other.msgType = "something_new";

        // The expected list follows the send order. The unknown type and the malformed "{not json"
        // payload fall back to the same generic text, giving six entries, one per payload.
        assertEquals(List.of("[ 链接 ]", "老师拒绝了您的服务订单", "本次人工服务已结束", "Tea House is here to help",
                        "[ 自定义消息 ]", "[ 自定义消息 ]"),
                previews(new Gson().toJson(goods), new Gson().toJson(reject), new Gson().toJson(ended),
                        new Gson().toJson(changed), new Gson().toJson(other), "{not json"));
    }

    @Test
    public void goodsCardInAChatLinksToItsGoodsPage() throws Exception {
        phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run().signIn();
        Skeleton.component().tencentImFacade().timLogin(DsModel.model().getUserSign(10001L), null);
        phone.run(300, 300, 3000);
        ChatInfo chat = new ChatInfo();
        chat.setId("10002");
        GoodsData goods = new GoodsData();
        goods.id = 57;
        goods.name = "Green tea, 250 g";
        phone.open(ChatActivity.actionView(phone.app, chat).putExtra("goods_detail", goods)); // a plain goods card
        phone.run(300, 300, 3000);
        ChatLayout layout = phone.screen().findViewById(R.id.chat_layout);
        // The last row in the chat's data source is the card just sent; its custom element bytes
        // are UTF-8 JSON, decoded back into CustomGoodMessage.
        List<MessageInfo> rows = layout.getChatManager().getCurrentProvider().getDataSource();
        CustomGoodMessage card = new Gson().fromJson(new String(rows.get(rows.size() - 1).getTimMessage().getCustomElem().getData(),
                StandardCharsets.UTF_8), CustomGoodMessage.class);
        // Only the end of the link is checked, and the goods id 57 must appear there as goodId.
        assertTrue(card.appLink, card.appLink.endsWith("/app-embed/shoppingDetail?goodId=57"));
    }

    @Test
    public void aMessageIsCountedOnceWithScreensBehindTheFrontOne() throws Exception {
        phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run().signIn();
        Skeleton.component().tencentImFacade().timLogin(DsModel.model().getUserSign(10001L), null);
        // MessageActivity is pushed over the main screen, so two screens are alive when the
        // message arrives.
        phone.open(MessageActivity.actionView(phone.app)); // the main screen stays behind it
        phone.run(300, 300, 3000);

        // The text is sent to 10001, the user signed in on this client.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager()
                .createTextMessage("Are you free at three?"), "10001", null, null);
        phone.run(200, 200, 2000);
        int counted = 0;
        // Counts every recorded broadcast with the count action; one message must yield exactly
        // one, even with a screen behind the front one.
        for (Intent i : shadowOf(phone.app).getBroadcastIntents()) {
            if ("V2T_IM_MESSAGE_RESULT_COUNT_ACTION".equals(i.getAction())) {
                counted++;
            }
        }
        assertEquals(1, counted);
    }

    /** Sends each payload to the signed-in user and returns the previews broadcast for them. */
    private List<String> previews(String... payloads) throws InterruptedException {
        // Payloads are sent one at a time, and the app runs up to 2 s after each, so their
        // broadcasts are recorded in send order.
        for (String json : payloads) {
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager()
                    .createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), "10001", null, null);
            phone.run(200, 200, 2000);
        }
        List<String> out = new ArrayList<>();
        // Reads every broadcast sent so far, keeping the subContentDesc of the IMMessage extra
        // under V2T_IM_MESSAGE from each message broadcast.
        for (Intent i : shadowOf(phone.app).getBroadcastIntents()) {
            if ("V2T_IM_MESSAGE_ACTION".equals(i.getAction())) {
                out.add(((IMMessage) i.getSerializableExtra("V2T_IM_MESSAGE")).subContentDesc);
            }
        }
        return out;
    }
}
