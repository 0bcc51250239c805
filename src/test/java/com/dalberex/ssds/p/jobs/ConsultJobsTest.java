package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.ymwh.main.ui.pay.PaymentActivity;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.p.service.InitializeJobService;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionListActivity;
import com.dalberex.ssds.ui.ds.ui.flash.ServicePrefectureActivity;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;
import com.dalberex.ssds.ui.ds.ui.great.ThankGiftActivity;
import com.dalberex.ssds.ui.ds.ui.home.QuickAskTypeActivity;
import com.dalberex.ssds.ui.ds.ui.home.QuickQuestionListActivity;
import com.dalberex.ssds.ui.ds.ui.message.FillMessageActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;
import com.dalberex.ssds.ui.ds.ui.order.ReleaseServiceActivity;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.qa.QAChatActivity;
import com.tencent.qcloud.tim.scs.ChatSmartCusServiceActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Master consultation and quick divination jobs (J091-J104), each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured and laid out as a phone does, so what is drawn is what shows
public class ConsultJobsTest {

    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void j091_browseDivinationCategoriesAndQuestionLists() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        phone.open(Skeleton.component().dsNavigator().goToFlash());
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Moving day"));
        phone.tapRow("Moving and travel");
        phone.run();
        assertTrue(phone.screen() instanceof QuestionListActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Moving day"));
    }

    @Test
    public void j092_openADivinationQuestionAndOrderIt() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        runQueuedSetUp(phone);
        Skeleton.component().dsNavigator().gotoQuestionDetail(phone.screen(), 60001);
        phone.run();
        // the question, and its price with a master matched
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Moving day", "19.9")));
        Activity question = phone.screen();
        if (phone.dialog() != null) {
            assertTrue(phone.tap("以后再说")); // the new version offered at the start, put off
        }
        // collected by the collect icon on its picture (the float bar's collect control lies over it): counted, and among the user's collected questions
        touch(Phone.shown(question.findViewById(R.id.ivCollect)));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Saved 1 times"));
        assertEquals("Moving day", DsModel.model().getCollectedQues(10001).call().getResources().iterator().next().questionTitle);
        // its own reviews, each reviewer's number masked as on the all-reviews page
        List<String> reviews = Phone.texts(Phone.shown(question.findViewById(R.id.lvComment)));
        assertTrue(reviews.toString(), reviews.containsAll(Arrays.asList("138****0002", "The 8th suited our move well.")) && !reviews.contains("Clear and patient answers."));
        // and under them the note that there are no more
        assertEquals(Arrays.asList("No more reviews"), Phone.texts(Phone.shown(question.findViewById(R.id.llAllComment))));
        // a master chosen from the masters listed with their levels
        Phone.tap(question.findViewById(R.id.tvChooseYourself));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Master Wang", "Senior", "Master Li", "Expert")));
        phone.tapRow("Master Wang");
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tvGotoPay));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OrderPaymentActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Quick reading with my chosen master", "支付 [Moving day]", "19.9元")));
        // or a master matched by the system
        phone.screen().finish();
        phone.run();
        phone.screen().finish();
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.rlSystemMatch));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OrderPaymentActivity);
        // the question ordered, at its price
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("19.9元", "支付 [Moving day]")));
    }

    @Test
    public void j093_quickAskByTypeReachesPayment() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(QuickAskTypeActivity.actionView(phone.app));
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.rlQuickType));
        Phone.tap(phone.screen().findViewById(R.id.tvNext));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof QuickQuestionListActivity);
        Phone.tap(phone.screen().findViewById(R.id.lvQuestion).findViewById(R.id.rlParent));
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.rlSystemMatch));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OrderPaymentActivity);
        // the question ordered, at its price
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("19.9元", "支付 [Moving day]")));
    }

    @Test
    public void j094_searchFilterAndFollowMasters() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoFindGreat());
        phone.run();
        EditText search = phone.screen().findViewById(R.id.etSearch);
        Phone.type(search, "Li");
        search.onEditorAction(3);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Master Li") && !shown(phone).contains("Master Wang"));
        phone.tapRow("Follow");
        phone.run();
        // the follow is kept: the list read again shows Master Li followed, Master Wang not
        phone.open(Skeleton.component().dsNavigator().gotoFindGreat());
        phone.run();
        List<String> all = shown(phone);
        int wang = all.indexOf("Master Wang");
        int li = all.indexOf("Master Li");
        // each row's follow button and follower count come after the master's name
        assertTrue(all.toString(), wang >= 0 && wang < li && all.subList(wang, li).containsAll(Arrays.asList("Follow", "0 followers"))
                && !all.subList(wang, li).contains("Following") && all.subList(li, all.size()).containsAll(Arrays.asList("Following", "1 followers")));
        // his page counts the follower too; unfollowed there, he is one down again in the list
        phone.open(Skeleton.component().dsNavigator().gotoGreatIntro(20002));
        phone.run();
        assertEquals("1", ((TextView) phone.view(R.id.tvCountFans)).getText().toString());
        phone.tap(R.id.ivAttentiveLow);
        phone.run();
        phone.open(Skeleton.component().dsNavigator().gotoFindGreat());
        phone.run();
        all = shown(phone);
        assertTrue(all.toString(), all.subList(all.indexOf("Master Li"), all.size()).containsAll(Arrays.asList("Follow", "0 followers")) && !all.contains("Following"));
        // the project filter: its projects with the number of masters offering each; picked, only
        // the masters who offer it (Master Wang reads birth charts, Master Li does not)
        phone.tapRow(phone.app.getString(R.string.consult_filter_project));
        phone.run();
        all = shown(phone);
        assertTrue(all.toString(), Collections.indexOfSubList(all, Arrays.asList("Bazi reading", "(1)", "Naming", "(0)")) >= 0);
        phone.tapRow("Bazi reading");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Master Wang") && !shown(phone).contains("Master Li") && !shown(phone).contains("Naming"));
    }

    @Test
    public void j095_masterProfileAndAllComments() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoGreatIntro(20001));
        phone.run();
        assertTrue(phone.screen() instanceof GreatIntroduceActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Master Wang", "Twenty years of practice.")));
        // his card shared by the share icon at the top: the share panel, closed by its Cancel
        if (phone.dialog() != null) {
            assertTrue(phone.tap("以后再说")); // the new version offered at the start, put off
        }
        android.widget.ImageView share = phone.view(R.id.ivShareLow);
        assertTrue(share.getDrawable() != null); // drawn, not an empty corner
        Phone.tap(share);
        phone.run();
        View panel = Shadows.shadowOf(phone.app).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("Share to", "WeChat", "Moments", "Cancel"), Phone.texts(panel));
        Phone.tap(Phone.find(panel, "Cancel"));
        // his service, reply and skill scores, the averages of his reviews'
        assertEquals(Arrays.asList("4.8", "4.9", "4.8"), scores(phone));
        // the profile holds three of Master Wang's four comments; all of them show on their own screen
        Phone.tap(phone.screen().findViewById(R.id.llAllComment));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Master Wang's reviews", "Clear and patient answers.", "The move went well, thank you.")));
        phone.open(Skeleton.component().dsNavigator().gotoGreatIntro(20002));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Master Li", "Ten years of practice.")));
        // his one review, and the note that there are no more
        View foot = Phone.shown(phone.screen().findViewById(R.id.llAllComment)); // scrolled down to the reviews' foot
        assertTrue(shown(phone).toString(), shown(phone).contains("Good advice on the name of my shop.") && Phone.texts(foot).equals(Arrays.asList("No more reviews")));
    }

    @Test
    public void j096_tipAMasterWithAGift() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoGreatIntro(20001));
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.llGif));
        phone.run();
        ViewGroup presents = phone.screen().findViewById(R.id.flPresent);
        Phone.tap(presents.getChildAt(0));
        Phone.tap(phone.screen().findViewById(R.id.tvCount2));
        phone.tapRow("Spot on(12)");
        phone.tapRow(phone.app.getString(R.string.confirm));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OrderPaymentActivity);
        // twenty flowers (tvCount2) at ¥8, for the reason picked
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("支付 [Spot on]", "160.0元")));
        Activity payment = payFromBalance(phone);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), phone.screen() == payment && !"赠送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j098_fillInTheConsulteesDetails() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoFillMessage(81005, OrderTypeEnum.QUESTION_ANSWER.getValue(), 1, true));
        phone.run();
        Activity form = phone.screen();
        Phone.tap(((ViewGroup) form.findViewById(R.id.llHistory)).getChildAt(0));
        Phone.type(form.findViewById(R.id.etName), "林伟");
        Phone.tap(form.findViewById(R.id.rlBirthPlace));
        phone.run(100, 100, 2000);
        phone.tapRow("确定");
        assertTrue(shown(phone).toString(), shown(phone).contains("北京北京市"));
        Phone.tap(form.findViewById(R.id.tvConform));
        assertEquals("Describe your question", ShadowToast.getTextOfLatestToast());
        Phone.type(form.findViewById(R.id.etDescribe), "Will the move go well?");
        Phone.tap(form.findViewById(R.id.tvConform));
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("林伟", "北京北京市")));
        assertTrue(phone.tap("确认"));
        phone.run();
        assertTrue(form.isDestroyed());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        // the details are kept: the next order's form offers the consultee as changed
        phone.open(Skeleton.component().dsNavigator().gotoFillMessage(81001, OrderTypeEnum.QUESTION_ANSWER.getValue(), 1, true));
        phone.run();
        List<String> used = Phone.texts(phone.screen().findViewById(R.id.llHistory));
        assertTrue(used.toString(), used.contains("林伟") && !used.contains("Lin Wei"));
    }

    @Test
    public void j099_payForAServiceWithTheBalance() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoGreatIntro(20001));
        phone.run();
        TextView buy = phone.screen().findViewById(R.id.tvBuyService);
        // Master Wang takes orders today: the button offers his service
        assertTrue(buy.getText().toString(), buy.isEnabled() && buy.getText().toString().equals(phone.app.getString(R.string.by_his_service)));
        Phone.tap(buy);
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OrderPaymentActivity);
        // Master Wang's question and answer, at its marketing price
        assertTrue(shown(phone).toString(), shown(phone).contains("68.0元"));
        payFromBalance(phone);
        // the payment from the balance answers unpaid: the app never reports it paid
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j100_consultationChatOfAnOrderInProgress() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        Skeleton.component().tencentImFacade().startQAOnlineKf(phone.screen(), 81001, false);
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof QAChatActivity);
        // its title: the service ordered
        assertEquals("Question and answer", ((TextView) Phone.shown(phone.screen().findViewById(R.id.appToolbarTitle))).getText().toString());
        InputLayout input = findView(phone.screen().getWindow().getDecorView(), InputLayout.class);
        assertEquals(View.VISIBLE, input.getVisibility());
        Phone.type(input.getChildAt(0), "When will the reply come?");
        phone.tapRow("发送");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("When will the reply come?"));
        // the chat opened again shows the message from the order's team group, which kept it
        phone.screen().finish();
        phone.run();
        Skeleton.component().tencentImFacade().startQAOnlineKf(phone.screen(), 81001, false);
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof QAChatActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("When will the reply come?"));
    }

    @Test
    public void j097_serviceZoneListenToAnAnsweredQuestion() throws Exception {
        // The phone plays whatever audio the server points at.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(ServicePrefectureActivity.actionView(phone.app, "zone", "Zone", "", "", "", ""));
        phone.run();
        // the zone's answered questions, below its masters and tests, as a finger scrolls down to them
        View hot = phone.screen().findViewById(R.id.rvHotQuestion);
        View page = phone.screen().findViewById(R.id.scrollView);
        page.scrollTo(0, hot.getTop() - page.getHeight() / 3);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Tap to play"));
        Phone.tap(phone.screen().findViewById(R.id.rlSound));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Tap to pause"));
    }

    @Test
    public void j101_myConsultationOrdersByStateAndARefund() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        // as FillMessageActivity opens it once a service order's details are in
        phone.open(Skeleton.component().userNavigator().gotoOrderList(10001, 2, 0));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.user.ui.order.OrderActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Order no.81001") && !shown(phone).contains("Order no.81003"));
        tab(phone, "Finished");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Order no.81003") && !shown(phone).contains("Order no.81001"));
        tab(phone, "In progress");
        phone.run();
        phone.tapRow(phone.app.getString(R.string.apply_refund));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.user.ui.order.RefundActivity);
        Activity refund = phone.screen();
        Phone.tap(refund.findViewById(R.id.tvSubmit));
        phone.run();
        assertTrue(refund.isFinishing());
        // the first order in progress (81005), read again, is under refunds, being refunded
        tab(phone, "Refund or refuse");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Order no.81005", "Refunding")));
        // the refunded order (81004) tapped: a toast says it is refunded, and no chat opens
        phone.tapRow("Order no.81004");
        phone.run();
        assertEquals(phone.app.getString(R.string.order_refunded), ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.user.ui.order.OrderActivity);
        // 全部: every order, whatever its state, as a finger scrolls down the list
        tab(phone, phone.app.getString(R.string.all));
        View list = Phone.find(phone.screen().getWindow().getDecorView(), "Order no.81005");
        while (!(list instanceof ListView)) {
            list = (View) list.getParent();
        }
        java.util.Set<String> all = new java.util.TreeSet<>();
        for (int i = 0; i < 6; i++) {
            for (String t : Phone.texts(list)) {
                if (t.startsWith("Order no")) all.add(t);
            }
            ((ListView) list).scrollListBy(list.getHeight() / 2);
            phone.run(100, 100, 1000);
        }
        assertEquals(Arrays.asList("Order no.81001", "Order no.81002", "Order no.81003", "Order no.81004", "Order no.81005", "Order no.81006"), new ArrayList<>(all));
        // the finished order not yet reviewed (81006), rated in its chat: the middle star of each bar, three
        tab(phone, "Finished");
        phone.run();
        phone.tapRow(phone.app.getString(R.string.go_evaluated));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof QAChatActivity);
        phone.tap(R.id.btn_comment);
        phone.run();
        for (int bar : new int[] {R.id.sbService, R.id.sbReply, R.id.sbProfessional}) touch(phone.view(bar));
        Phone.type(phone.view(R.id.etOtherWords), "Helpful, if slow to reply.");
        phone.tap(R.id.tvSubmit);
        phone.run();
        // thanked, the user goes on to Master Li's page: his scores now count the rating with his one review
        phone.tap(R.id.tvPositive);
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof GreatIntroduceActivity);
        assertEquals(Arrays.asList("3.8", "3.5", "4.0"), scores(phone));
        // back in the chat, the rating shows as given
        phone.screen().finish();
        phone.run();
        phone.tap(R.id.comment_action_icon);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Helpful, if slow to reply.", "Overall", "Service", "Reply speed", "Skill"))); // as the rating form names them
        assertEquals(3, ((StarBar) phone.view(R.id.service_score)).getStarMark(), 0);
    }

    @Test
    public void j102_phoneNumberReadingOrderedThenUnpaid() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoPhoneTestOrder(10001));
        phone.run();
        tab(phone, "已完成");
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("订单号：85002", "测算号码：13800000001", "已完成")) && !shown(phone).contains("订单号：85001"));
        // the finished reading ordered again, every item chosen: ¥66
        phone.tapRow("再来一单");
        phone.run(100, 100, 2000);
        assertTrue(phone.texts().toString(), phone.tap("确定"));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof ReleaseServiceActivity);
        Phone.tap(phone.screen().findViewById(R.id.tvSubmit));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OrderPaymentActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("66.0元"));
        Activity payment = payFromBalance(phone);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), phone.screen() == payment && !"支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // unpaid: the new reading waits under 待支付, above the seeded one
        phone.open(Skeleton.component().dsNavigator().gotoPhoneTestOrder(10001));
        phone.run();
        tab(phone, "待支付");
        List<String> unpaid = shown(phone);
        int first = 0;
        while (!unpaid.get(first).startsWith("订单号：")) {
            first++;
        }
        assertTrue(unpaid.toString(), !unpaid.get(first).equals("订单号：85001")
                && unpaid.subList(first, first + 5).containsAll(Arrays.asList("待付款", "￥66.0")) && unpaid.contains("订单号：85001") && !unpaid.contains("订单号：85002"));
        // 全部 lists all three: the new one first, and the finished one at the end of the list
        tab(phone, "全部");
        assertTrue(shown(phone).toString(), shown(phone).get(first).equals(unpaid.get(first)) && shown(phone).contains("订单号：85001"));
        View row = Phone.find(phone.screen().getWindow().getDecorView(), "订单号：85001");
        while (!(row instanceof ListView)) {
            row = (View) row.getParent();
        }
        ((ListView) row).scrollListBy(row.getHeight());
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("订单号：85002"));
    }

    @Test
    public void j103_aiReportsAndUnlock() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoSingleOrder(0, 0));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Car plate reading", "京A·8K168", "Unlock now")));
        // by state: the phone-number reading is unlocked, the car plate reading locked
        tab(phone, "Unlocked");
        assertTrue(shown(phone).toString(), shown(phone).contains("13800000001") && !shown(phone).contains("京A·8K168"));
        tab(phone, "Locked");
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("京A·8K168", "Unlock now")) && !shown(phone).contains("13800000001"));
        phone.tapRow("Unlock now");
        phone.run();
        // the report's own page, where it is paid for (and stays unpaid)
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity);
        assertTrue(String.valueOf(phone.screen().getIntent().getExtras()), String.valueOf(phone.screen().getIntent().getExtras()).contains("/ai/result/car?type=77"));
        // the page's unlock opens the app's payment of the report's order, as the page's own link does
        WebView page = findView(phone.screen().getWindow().getDecorView(), WebView.class);
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "bc-app-wy://wanyan/singlepay?type=77&orderid=84001&infoid=84001&price=19.9&singlename=car");
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof PaymentActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("¥19.9", "订单编号：84001")));
        // paid from the balance: the app finds the balance (¥12.5) short, and the report stays locked
        phone.tapRow("Balance");
        phone.tapRow("立即支付");
        phone.run(100, 100, 2000);
        assertTrue(phone.texts().toString(), phone.texts().contains("余额不足") && phone.tap("算了"));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof PaymentActivity);
    }

    @Test
    public void j104_askTheSmartCustomerService() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan/kefu?storeId=1")));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof ChatSmartCusServiceActivity);
        InputLayout input = findView(phone.screen().getWindow().getDecorView(), InputLayout.class);
        Phone.type(input.getChildAt(0), "Where is my order?");
        phone.tapRow("发送");
        phone.run();
        // the chat stays open with the input cleared for the next question
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof ChatSmartCusServiceActivity);
        assertEquals("", ((EditText) input.getChildAt(0)).getText().toString());
        assertTrue(shown(phone).toString(), shown(phone).contains("Where is my order?"));
        // the chat opened again reads its history from the server, which the IM service told of the question
        phone.screen().finish();
        phone.run();
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan/kefu?storeId=1")));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Where is my order?"));
    }

    /** Pays the order on the pay screen from the balance, confirming as asked; returns the pay screen. */
    private static Activity payFromBalance(Phone phone) throws InterruptedException {
        Activity payment = phone.screen();
        Phone.tap(payment.findViewById(R.id.rlBalancePay));
        Phone.tap(payment.findViewById(R.id.tvPay));
        phone.run(100, 100, 2000);
        assertTrue(phone.texts().toString(), phone.texts().contains("Pay for this order?") && phone.tap("Confirm"));
        phone.run();
        return payment;
    }

    /**
     * Taps the tab that shows this title, as a finger does, and lets the pager scroll to its page:
     * a pager scrolls as frames are drawn, which Robolectric does not do by itself.
     */
    private static void tab(Phone phone, String title) throws InterruptedException {
        View v = Phone.find(phone.screen().getWindow().getDecorView(), title);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        Phone.tap(v);
        phone.frames();
    }

    /** A master's page's service, reply and skill scores, as shown. */
    private static List<String> scores(Phone phone) {
        List<String> out = new ArrayList<>();
        for (int id : new int[] {R.id.tvServiceScore, R.id.tvReplyScore, R.id.tvProfessionalScore}) out.add(((TextView) phone.view(id)).getText().toString());
        return out;
    }

    /** A finger's tap at the middle of v, on its window. */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        }
    }

    /** The texts on the screen on top (not those of a dialog over it). */
    private static List<String> shown(Phone phone) {
        return Phone.texts(phone.screen().getWindow().getDecorView());
    }

    private static <T extends View> T findView(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = findView(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the SDK set-up work AppMain queues with the job scheduler (InitializeJobService.start),
     * as a device does soon after the start; Robolectric's scheduler keeps jobs but never runs them.
     */
    private static void runQueuedSetUp(Phone phone) throws Exception {
        Field action = InitializeJobService.class.getDeclaredField("initAction");
        action.setAccessible(true);
        Robolectric.buildService(InitializeJobService.class).create().get()
                .onHandleWork(new Intent(phone.app, InitializeJobService.class).setAction((String) action.get(null)));
    }
}
