/*
 * Provides the app module's navigation and event layer behind the skeleton's DsNavigator
 * interface, so code that only knows that interface can open screens and notify the UI. Most
 * methods build an Intent through each Activity's static actionView factory and return it for the
 * caller to start. A few start the Activity themselves on the given context. Event methods wrap a
 * payload and hand it to DsModel.model().postToUi. The class keeps no fields of its own and relies
 * on Skeleton.app() for a context. startLoginActivity runs a fixed sequence that clears local data
 * and account state, notifies observers, logs out of the IM and push services, and returns the
 * login Intent.
 */
package com.dalberex.ssds.ui.ds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.bc.ymwh.main.ui.offlinepay.OfflinePaymentActivity;
import com.bc.ymwh.main.ui.order.ConfirmOrderActivity;
import com.bc.ymwh.main.ui.pay.PaymentActivity;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.data.CommonPreOrder;
import com.dalberex.ssds.skeleton.data.CourseOrderParam;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.LivePlayPreOrder;
import com.dalberex.ssds.skeleton.event.AccountInfoUpdate;
import com.dalberex.ssds.skeleton.event.AccountMessage;
import com.dalberex.ssds.skeleton.event.BaiWenMessage;
import com.dalberex.ssds.skeleton.event.CouponMessage;
import com.dalberex.ssds.skeleton.event.CouponMessageList;
import com.dalberex.ssds.skeleton.event.DateMessage;
import com.dalberex.ssds.skeleton.event.DestroyEvent;
import com.dalberex.ssds.skeleton.event.OnOutLogin;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.OrderResponse;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.PhoneOrderResponse;
import com.dalberex.ssds.skeleton.model.partner.CpInfo;
import com.dalberex.ssds.skeleton.model.preorder.McOrderOutVO;
import com.dalberex.ssds.skeleton.model.singleUtils.UpdateSingleOrders;
import com.dalberex.ssds.ui.ds.receiver.MessageNotification;
import com.dalberex.ssds.ui.ds.ui.WithDrawActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaiPanCalendarActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaiPanKuActivity;
import com.dalberex.ssds.ui.ds.ui.contract.MineContractActivity;
import com.dalberex.ssds.ui.ds.ui.course.MyCourseActivity;
import com.dalberex.ssds.ui.ds.ui.flash.FlashActivity;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionDetailActivity;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;
import com.dalberex.ssds.ui.ds.ui.great.ThankGiftActivity;
import com.dalberex.ssds.ui.ds.ui.home.FindGreatActivity;
import com.dalberex.ssds.ui.ds.ui.home.QuickQuestionListActivity;
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.market.OrderManagerActivity;
import com.dalberex.ssds.ui.ds.ui.market.PaymentOrderActivity;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.market.SeckillDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.message.FillMessageActivity;
import com.dalberex.ssds.ui.ds.ui.message.MessageActivity;
import com.dalberex.ssds.ui.ds.ui.message.MethodGreatlyActivity;
import com.dalberex.ssds.ui.ds.ui.message.OfficialMessageActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;
import com.dalberex.ssds.ui.ds.ui.mine.BindWXAndPhoneActivity;
import com.dalberex.ssds.ui.ds.ui.mine.BindingPhoneActivity;
import com.dalberex.ssds.ui.ds.ui.mine.ChangeAvatarActivity;
import com.dalberex.ssds.ui.ds.ui.mine.ChangePhoneActivity;
import com.dalberex.ssds.ui.ds.ui.mine.ChargeActivity;
import com.dalberex.ssds.ui.ds.ui.mine.CollectionPageActivity;
import com.dalberex.ssds.ui.ds.ui.mine.ContactServiceActivity;
import com.dalberex.ssds.ui.ds.ui.mine.FeedbackActivity;
import com.dalberex.ssds.ui.ds.ui.mine.IntegralActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.mine.ManualActivity;
import com.dalberex.ssds.ui.ds.ui.mine.ModifyPwdActivity;
import com.dalberex.ssds.ui.ds.ui.mine.SettingActivity;
import com.dalberex.ssds.ui.ds.ui.mine.ShareActivity;
import com.dalberex.ssds.ui.ds.ui.mine.SignActivity;
import com.dalberex.ssds.ui.ds.ui.mine.UnbindActivity;
import com.dalberex.ssds.ui.ds.ui.mine.WebViewActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineOrderManagerActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.order.ExpiredCouponActivity;
import com.dalberex.ssds.ui.ds.ui.order.MyCouponActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;
import com.dalberex.ssds.ui.ds.ui.order.PhoneTestOrderActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerBackStageActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerCashListActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerFillCodeActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerPosterActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerTeamActivity;
import com.dalberex.ssds.ui.ds.ui.partner.SellingCentreActivity;
import com.dalberex.ssds.ui.ds.ui.partner.ToBePartnerWebActivity;
import com.dalberex.ssds.ui.ds.ui.partner.generate.GeneratePosterActivity;
import com.dalberex.ssds.ui.ds.ui.partner.income.IncomeDetailActivity;
import com.dalberex.ssds.ui.ds.ui.partner.material.MaterialActivity;
import com.dalberex.ssds.ui.ds.ui.single.SingleOrderActivity;
import com.dalberex.ssds.ui.ds.ui.tongue.TongueScanActivity;
import com.dalberex.ssds.ui.ds.ui.zxing.UserScanCodeActivity;
import com.dalberex.ssds.ui.ds.util.DataCleanManager;
import com.tencent.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.tencent.qcloud.xiaozhibo.main.TCOpenLiveDetailsActivity;

import java.util.Date;
import java.util.List;

/**
 * Implements the skeleton navigator contract and also AccountObserver. With no fields, every call
 * depends only on Skeleton.app(), Skeleton.component() and DsModel.model() being ready when it
 * runs.
 */
public class DsNavigator implements com.dalberex.ssds.skeleton.ui_ds.DsNavigator, AccountObserver {

    /**
     * Built on the application context rather than an Activity. Starting it from a non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK, which Android requires for such starts, unless
     * actionView already sets it.
     */
    @Override
    public Intent gotoWebArticle(String url) {
        return WebArticleActivity.actionView(Skeleton.app().getApplicationContext(), url);
    }

    /**
     * The overloads differ only in which extras reach WebArticleActivity.actionView. The int type
     * is passed through unchanged.
     */
    @Override
    public Intent gotoWebArticle(String url,String title,int type) {
        return WebArticleActivity.actionView(Skeleton.app().getApplicationContext(), url,title,type);
    }

    /**
     * The id comes first here, so this overload resolves separately from the (String, String, int)
     * one even though both take three arguments.
     */
    @Override
    public Intent gotoWebArticle(long id,String url,String title) {
        return WebArticleActivity.actionView(Skeleton.app().getApplicationContext(), id,url,title);
    }

    @Override
    public Intent gotoWebArticleTitle(String url,String title) {
        return WebArticleActivity.actionView(Skeleton.app().getApplicationContext(), url,title);
    }

    /**
     * Calls the same actionView overload as gotoWebArticle(String, String, int), so the two
     * produce identical Intents for the same arguments.
     */
    @Override
    public Intent gotoWebArticleTitle(String url,String title,int type) {
        return WebArticleActivity.actionView(Skeleton.app().getApplicationContext(), url,title,type);
    }

    /**
     * Passes Skeleton.app() itself rather than its getApplicationContext(), unlike the web-article
     * builders above.
     */
    @Override
    public Intent gotoSingleOrder(long id, int type) {
        return SingleOrderActivity.actionView(Skeleton.app(),id,type);
    }

    @Override
    public Intent gotoContractManagement(Context context, long contractNumber) {
        return null;
    }

    /**
     * The order number is stored as a long extra under "EXTRA_ORDER_NUMBER". Whatever reads it in
     * MethodGreatlyActivity must use exactly this key.
     */
    @Override
    public Intent gotoContract(@Nullable long orderNumber) {
        Intent intent = new Intent(Skeleton.app(), MethodGreatlyActivity.class);
        intent.putExtra("EXTRA_ORDER_NUMBER", orderNumber);
        return intent;
    }

    /**
     * Starts at once on the caller's context instead of returning an Intent. Passing an Activity
     * context avoids the new-task requirement of application-context starts.
     */
    @Override
    public void gotoWeb(Context context, String url) {
        context.startActivity(WebArticleActivity.actionView(context, url));
    }

    @Override
    public void gotoQuestionDetail(Context context, long questionId) {
        context.startActivity(QuestionDetailActivity.actionView(context, questionId));
    }

    /**
     * Builds the Intent with Skeleton.app() but starts it on the passed context. gotoGreatDetails
     * below builds and starts with the same context.
     */
    @Override
    public void gotoGreatIntro(Context context, long greatId) {
        context.startActivity(GreatIntroduceActivity.actionView(Skeleton.app(), greatId));
    }

    @Override
    public void goToHome() {

    }

    /**
     * Forwards the Great model, the integral-payment flag and the order number unchanged to
     * ThankGiftActivity and starts it on the given context.
     */
    @Override
    public void gotoThankGiftActivity(Context context, Great mGreat, boolean canUseIntegralPayment, long orderNumber) {
        context.startActivity(ThankGiftActivity.actionView(context, mGreat, canUseIntegralPayment, orderNumber));
    }

    @Override
    public void gotoGreatDetails(Context context, long greatId) {
        context.startActivity(GreatIntroduceActivity.actionView(context, greatId));
    }

    @Override
    public Intent gotoYhq(){
        return MyCouponActivity.actionView(Skeleton.app());
    }

    /**
     * Two gotoLivePay overloads lead to different screens. This one takes a CommonPreOrder plus
     * orderType and opens ConfirmOrderActivity. The (long, LivePlayPreOrder, String, int) overload
     * opens OrderPaymentActivity directly.
     */
    @Nullable
    @Override
    public Intent gotoLivePay(CommonPreOrder preOrder, int orderType) {
        return ConfirmOrderActivity.actionView(Skeleton.app(), preOrder, orderType);
    }

    /**
     * Same split for courses. With an orderType the CourseOrderParam goes to ConfirmOrderActivity,
     * while the single-argument gotoCoursePay sends it to OrderPaymentActivity.
     */
    @Nullable
    @Override
    public Intent gotoCoursePay(CourseOrderParam orderParam, int orderType) {
        return ConfirmOrderActivity.actionView(Skeleton.app(), orderParam, orderType);
    }

    @Override
    public Intent gotoLivePay(long liveId, LivePlayPreOrder preOrder, String desc, int seeType) {
        return OrderPaymentActivity.actionView(Skeleton.app(), liveId, preOrder, desc, seeType);
    }

    @Override
    public Intent gotoGreatIntro(long greatId) {
        return GreatIntroduceActivity.actionView(Skeleton.app(), greatId);
    }

    @Override
    public Intent gotoCoursePay(@NonNull CourseOrderParam orderParam) {
        return OrderPaymentActivity.actionView(Skeleton.app(), orderParam);
    }

    /**
     * Always opens MarketActivity with 0 as its second argument. The caller has no way to pick a
     * different value through this method.
     */
    @Override
    public Intent goToMarket(Context context) {
        return MarketActivity.actionView(context, 0);
    }

    /**
     * The position is forwarded as-is. The online counterpart goToMallOrder does the same with
     * OrderManagerActivity.
     */
    @Override
    public Intent goToOfflineMallOrder(int position) {
        return OfflineOrderManagerActivity.actionView(Skeleton.app(), position);
    }

    @Override
    public Intent goToOfflineProductDetails(Context context, long goodsId) {
        return OfflineProductDetailsActivity.actionView(context, goodsId);
    }

    @Override
    public Intent gotoOfflineOrderPayment(Context context) {
        // Called through Companion because actionView lives on a Kotlin companion object.
        // gotoOrderPayment below reaches PaymentActivity the same way.
        return OfflinePaymentActivity.Companion.actionView(context);
    }

    @Override
    public Intent gotoOrderPayment(Context context) {
        return PaymentActivity.Companion.actionView(context);
    }

    @Override
    public Intent gotoSalesCenter(Context context) {
        return SellingCentreActivity.actionView(context);
    }

    @Override
    public Intent goToPartnerTeam() {
        // Always passes 1 as the second argument to PartnerTeamActivity.actionView.
        return PartnerTeamActivity.actionView(Skeleton.app(), 1);
    }

    @Override
    public Intent gotoPartnerBack() {
        return PartnerBackStageActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoOfflineHomeMarketActivity(Context context) {
        return OfflineMarketHomeActivity.actionView(context);
    }

    @Override
    public Intent goToPartnerWeb() {
        return ToBePartnerWebActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoCoursePage() {
        return MyCourseActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent goToMallOrder(int position) {
        return OrderManagerActivity.actionView(Skeleton.app(), position);
    }

    @Override
    public Intent gotoPhoneServicePay(PhoneOrderResponse response) {
        // The false argument is fixed, so every phone-service payment opens OrderPaymentActivity
        // with that flag off.
        return OrderPaymentActivity.actionView(Skeleton.app(), response, false);
    }

    @Override
    public Intent goToCPartnerPoster(Context context) {
        // Wraps the factory's result in Android's Intent copy constructor, so the returned object
        // is a separate Intent with the same action, component and extras.
        return new Intent(PartnerPosterActivity.actionView(context));
    }

    @Override
    public Intent gotoBiZiKu() {
        return PaiPanKuActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent goToLive(Activity activity) {
        // A plain explicit Intent with no extras. The Activity only serves as the package context.
        return new Intent(activity, TCOpenLiveDetailsActivity.class);
    }

    @Override
    public Intent goToCalendar(Context context) {
        // Like goToLive, a bare explicit Intent to PaiPanCalendarActivity with no extras.
        return new Intent(context, PaiPanCalendarActivity.class);
    }

    @Override
    public Intent gotoManual() {
        return ManualActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoWebOffline(String url) {
        return WebOfflineActivity.actionView(Skeleton.app(), url);
    }

    @Override
    public void gotoWebView(Context context, String url, String title) {
        context.startActivity(WebViewActivity.actionView(context, url, title));
    }

    @Override
    public Intent gotoFillInviteCode() {
        return PartnerFillCodeActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoModifyPwd(long userId) {
        // The account id is added after actionView as a long under "EXTRA_ACCOUNT_ID".
        // gotoModifyPhone uses the same key for ChangePhoneActivity.
        Intent intent = ModifyPwdActivity.actionView(Skeleton.app());
        intent.putExtra("EXTRA_ACCOUNT_ID", userId);
        return intent;
    }

    @Override
    public Intent goToLoginClear() {
        // Uses actionViewClear, while goToLogin uses actionView. Pick by which LoginActivity
        // factory behaviour the caller needs.
        return LoginActivity.actionViewClear(Skeleton.app());
    }

    @Override
    public void createOrderAndPay(Context context, int orderType, ParamOrderConfirm paramOrderConfirm, String payMessage, String payType) {
        // The argument order differs from this method's parameters: paramOrderConfirm is passed
        // before orderType, followed by payMessage and payType. The payment screen is started at
        // once.
        context.startActivity(OrderPaymentActivity.actionView(context, paramOrderConfirm, orderType, payMessage, payType));
    }

    @Override
    public void createAuspiciousOrderAndPay(Context context, int orderType, ParamOrderConfirm paramOrderConfirm, McOrderOutVO mcOrderOutVO, String payMessage, String payType) {
        // Same as createOrderAndPay, but mcOrderOutVO is inserted between paramOrderConfirm and
        // orderType. Keep that position when changing either factory.
        context.startActivity(OrderPaymentActivity.actionView(context, paramOrderConfirm, mcOrderOutVO, orderType, payMessage, payType));
    }

    @Override
    public Intent gotoWithDraw() {
        return WithDrawActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoCharge() {
        return ChargeActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoMineContract(Context context) {
        return MineContractActivity.actionView(context);
    }

    @Override
    public Intent gotoPay(OrderResponse response, String desc, int seeType) {
        // Sends an OrderResponse with its description and seeType straight to
        // OrderPaymentActivity. No confirmation screen is shown first.
        return OrderPaymentActivity.actionView(Skeleton.app(), response, desc, seeType);
    }

    @Override
    public Intent goToLogin() {
        return LoginActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoCollectionPage() {
        return CollectionPageActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoIntegral() {
        return IntegralActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoFeedback() {
        return FeedbackActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoContactService() {
        return ContactServiceActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoSetting() {
        return SettingActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoSign(long userId) {
        return SignActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoPartner() {
        // The partner entry: the level introduction, which sends a partner on to the back stage.
        return goToPartnerWeb();
    }

    @Override
    public Intent gotoCapture() {
        return UserScanCodeActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent goToFlash() {
        return FlashActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoExpiredCoupon() {
        return ExpiredCouponActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoPhoneTestOrder(long orderId) {
        return PhoneTestOrderActivity.actionView(Skeleton.app(), orderId);
    }

    @Override
    public Intent gotoSeckillDetails(long orderId) {
        return SeckillDetailsActivity.actionView(Skeleton.app(), orderId);
    }

    @Override
    public Intent gotoBindWXAndPhone() {
        return BindWXAndPhoneActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoBindingPhone(Context context, boolean isBind) {
        return BindingPhoneActivity.actionView(context, isBind);
    }

    @Override
    public Intent gotoOfficialMessage(String message) {
        return OfficialMessageActivity.actionView(Skeleton.app(), message);
    }

    @Override
    public Intent gotoIncomeDetail() {
        return IncomeDetailActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoFillMessage(long orderId, int type, int fragmentShowType, boolean isFromOrderListPage) {
        // isFromOrderListPage becomes the last actionView argument. orderId, type and
        // fragmentShowType are forwarded in their declared order.
        return FillMessageActivity.actionView(Skeleton.app(), orderId, type, fragmentShowType, isFromOrderListPage);
    }

    @Override
    public Intent goToProductDetails(Context context, long goodsId) {
        return ProductDetailsActivity.actionView(context, goodsId);
    }

    @Override
    public Intent goToShippingAddressManager(Context context, int type) {
        return AddressManagerActivity.actionView(context, type);
    }

    @Override
    public Intent goToPaymentOrderActivity(Context context, List<GoodOrderConfirms> goodOrderConfirms, int type) {
        // The goods list is handed over as given. Whether it is copied depends on
        // PaymentOrderActivity.actionView.
        return PaymentOrderActivity.actionView(context, goodOrderConfirms, type);
    }

    @Override
    public Intent goToMaterial(Context context) {
        return MaterialActivity.actionView(context);
    }

    @Override
    public Intent gotoMessage() {
        return MessageActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoFindGreat() {
        return FindGreatActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoModifyPhone(long userId) {
        Intent intent = ChangePhoneActivity.actionView(Skeleton.app());
        intent.putExtra("EXTRA_ACCOUNT_ID", userId);
        return intent;
    }

    @Override
    public Intent gotoChangeAvatar() {
        return ChangeAvatarActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoQuickQuestionList(long myQuickQuestionPage) {

        // The long page value is forwarded to QuickQuestionListActivity as its second argument.
        return QuickQuestionListActivity.actionView(Skeleton.app(), myQuickQuestionPage);
    }

    @Override
    public void OnOutLogin() {
        // Only posts an OnOutLogin event. Unlike startLoginActivity, it clears no cache or account
        // state.
        DsModel.model().postToUi(new OnOutLogin());
    }

    @Override
    public void destroyActivity(String activityName) {
        // The name is carried inside the DestroyEvent, so receivers decide from it which screens
        // react.
        DsModel.model().postToUi(new DestroyEvent(activityName));
    }

    @Override
    public Intent gotoGeneratePoster(Context context, int type, @Nullable Long needOrderNumber) {
        // needOrderNumber is a boxed Long and may be null. It reaches
        // GeneratePosterActivity.actionView as given.
        return GeneratePosterActivity.actionView(context, type, needOrderNumber);
    }

    @Override
    public void showNewMessageNotification() {
        MessageNotification.showNotification();
    }

    @Override
    public Intent gotoMarketHome(Context context) {
        return MarketHomeActivity.actionView(context);
    }

    @Override
    public Intent gotoUnbind() {
        return UnbindActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoShare() {
        return ShareActivity.actionView(Skeleton.app());
    }

    @Override
    public Intent gotoTongueScan() {
        return TongueScanActivity.actionView(Skeleton.app());
    }


    @Override
    public void sendOrderListEvent() {
        // Posts a fresh OrderUpdateEvent with no payload, so receivers learn only that order lists
        // changed.
        DsModel.model().postToUi(new OrderUpdateEvent());
    }

    @Override
    public void WebArticleReload() {
        // An implicit broadcast carrying only the action "RELOAD_WEB_ARTCLE". Receivers must
        // register for that exact spelling, and no extras are sent.
        Intent intent = new Intent();
        intent.setAction("RELOAD_WEB_ARTCLE");
        Skeleton.app().getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public Intent goToPartnerCashList(long orderId) {
        return PartnerCashListActivity.actionView(Skeleton.app());
    }

    @Override
    public void updateSingleOrder(UpdateSingleOrders singleOrders) {
        // The UpdateSingleOrders object is posted as the event itself, with no wrapper.
        // updateAmount does the same with CpInfo.
        DsModel.model().postToUi(singleOrders);
    }

    @Override
    public void updateAmount(CpInfo cpInfo) {
        DsModel.model().postToUi(cpInfo);
    }

    @Override
    public Class getGreatIntroduceClass() {
        // Returns the Activity class instead of an Intent. Callers building their own Intent must
        // add any extras GreatIntroduceActivity needs.
        return GreatIntroduceActivity.class;
    }

    @Override
    public Class getGoodDetailClass() {
        return ProductDetailsActivity.class;
    }

    @Override
    public void goToLiveRoom(Context context, long LiveId) {
        // Builds the Intent with Skeleton.app() and also starts it there, not on the passed
        // context. The live id is added again under "LiveId" after actionView.
        Intent intent = TCAudienceActivity.actionView(Skeleton.app(), LiveId);
        intent.putExtra("LiveId", LiveId);
        // Needed because the start goes through Skeleton.app() rather than an Activity. Android
        // requires a new task for starts from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Skeleton.app().startActivity(intent);
    }

    @Override
    public Intent goToAliyunPlayerSkin(Context context, long videoId) {
        // The video id is forwarded unchanged to AliyunPlayerSkinActivity.actionView, built on the
        // caller's context, and the Intent is returned unstarted.
        return AliyunPlayerSkinActivity.actionView(context, videoId);
    }

    @Override
    public void DateMessage(String flag, Date date, int type) {
        // Wraps flag, date and type into a single DateMessage event posted through DsModel.
        DsModel.model().postToUi(new DateMessage(flag, date, type));
    }

    @Override
    public void CouponMessage() {
        DsModel.model().postToUi(new CouponMessage());
    }

    @Override
    public void CouponMessageList() {
        DsModel.model().postToUi(new CouponMessageList());
    }

    @Override
    public void SendAccountMessage(String token, long userId) {
        // Bundles the token and the user id into one AccountMessage event.
        DsModel.model().postToUi(new AccountMessage(token, userId));
    }

    @Override
    public void BaiWenMessage() {
        DsModel.model().postToUi(new BaiWenMessage());
    }

    @Override
    public void cleanCacheAndLoginOut() {
        // Only clears caches through DataCleanManager. Local user info, settings, the account
        // cache and push aliases stay untouched; startLoginActivity handles those.
        Context appContext = Skeleton.app().getApplicationContext();
        DataCleanManager.clearAllCache(appContext);
    }

    @Override
    public void onAccountChanged(@Nullable long userId, @Nullable String phone, @NonNull FireType fireType) {
        // Only ACCOUNT_LOGIN produces an AccountInfoUpdate. ACCOUNT_LOGOUT, as fired by
        // startLoginActivity, and any other FireType post nothing here.
        if (FireType.ACCOUNT_LOGIN == fireType) {
            DsModel.model().postToUi(new AccountInfoUpdate());
        }
    }

    @Override
    public Intent startLoginActivity(Context context) {
        // The logout event is posted first, before any data is cleared. The steps after it then
        // remove cached and stored account data in sequence.
        DsModel.model().postToUi(new OnOutLogin());
        DataCleanManager.clearAllCache(context);
        //清除本地用户信息
        AccountUtil.clearUserInfoFromLocal(context);
        SettingsManager.loginOut();
        SettingsManager.saveAccountCompare(0);
        // The account cache is reset before observers are notified. Observers that read
        // AccountCache during the notification therefore see the cleared account.
        AccountCache.getInstance().resetAccount();
        // Observers receive user id 0 and an empty phone together with ACCOUNT_LOGOUT.
        Skeleton.notifyAccountChanged(0, "", FireType.ACCOUNT_LOGOUT);
        //退腾讯IM
        Skeleton.component().tencentImFacade().timLogout();
        //退极光
        JPushInterface.clearAllNotifications(context);
        // The int argument is JPush's sequence number used to match the async result callback. The
        // alias is deleted, then set to an empty string.
        JPushInterface.deleteAlias(context, 1);
        JPushInterface.setAlias(context, 1, "");
        //去登录
        return LoginActivity.actionView(Skeleton.app());
    }

    @Override
    public Account refreshAccount(long userId) throws ApiException {

        // Delegates straight to DsModel. Any ApiException it throws reaches the caller unchanged,
        // and nothing is caught or posted here.
        return DsModel.model().refreshAccount(userId);
    }


}
