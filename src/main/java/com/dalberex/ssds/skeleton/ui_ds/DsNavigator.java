/*
 * Contract the app implements so this module can reach app screens and app-side actions. Most goto
 * and goTo methods return an Intent and leave starting it to the caller, while the void ones that
 * take a Context act directly. The Class getters expose classes instead of Intents, and
 * refreshAccount is the only method that returns data and declares ApiException.
 */
package com.dalberex.ssds.skeleton.ui_ds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.data.CommonPreOrder;
import com.dalberex.ssds.skeleton.data.CourseOrderParam;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.LivePlayPreOrder;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.OrderResponse;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.PhoneOrderResponse;
import com.dalberex.ssds.skeleton.model.partner.CpInfo;
import com.dalberex.ssds.skeleton.model.preorder.McOrderOutVO;
import com.dalberex.ssds.skeleton.model.singleUtils.UpdateSingleOrders;

import java.util.Date;
import java.util.List;

/**
 * 是导航到 SkeletonModule 的桥梁。涉及到在App和SkeletonModule完成跳转及SkeletonModule完成App的有关逻辑的请写在该接口里。
 */
public interface DsNavigator {

    /**
     * Two separate logout-related hooks; nothing here ties one to the other, so callers needing
     * both must call both.
     */
    void cleanCacheAndLoginOut();

    void OnOutLogin();

    /**
     * Receives the status wrapper built from a single code string.
     */
    void updateSingleOrder(UpdateSingleOrders updateSingleOrders);

    void SendAccountMessage(String url, long roomId);

    void BaiWenMessage();

    void goToHome();

    /**
     * Declares ApiException, so callers must catch or propagate it; returns an Account for the
     * given id.
     */
    Account refreshAccount(long id) throws ApiException;

    void CouponMessage();

    void CouponMessageList();

    void DateMessage(String url, Date date, int roomId);


    /**
     * Returning a Class rather than an Intent lets callers build their own Intent with extras.
     */
    Class getGoodDetailClass();

    Class getGreatIntroduceClass();

    /**
     * Unlike createOrderAndPay, this variant also takes an already built McOrderOutVO, so the
     * priced order result travels with the call.
     */
    void createAuspiciousOrderAndPay(Context context, int type, ParamOrderConfirm paramOrderConfirm, McOrderOutVO orderResponse, String couponNo, String username);

    void createOrderAndPay(Context context, int type, ParamOrderConfirm paramOrderConfirm, String couponNo, String username);

    void destroyActivity(String name);

    /**
     * Acts directly with a Context; the gotoGreatIntro(long) overload instead returns an Intent.
     */
    void gotoGreatIntro(Context context, long greatId);

    void updateAmount(CpInfo cpInfo);

    /**
     * Returning an Intent leaves starting it, and any flags or request code, to the caller.
     */
    Intent goToProductDetails(Context context, long goodId);

    void sendOrderListEvent();

    Intent goToShippingAddressManager(Context activity, int type);

    Intent gotoPartnerBack();

    Intent gotoFillMessage(long orderId, int orderType/*服务订单类型代表产品线*/, int state, boolean isGift);

    Intent goToOfflineProductDetails(Context context, long goodId);

    Intent gotoSeckillDetails(long itemId);

    Intent gotoManual();

    Intent goToOfflineMallOrder(int index);

    Intent gotoContactService();

    void gotoWeb(Context context, String networkUrl);

    void gotoWebView(Context context, String url, String title);

    Intent goToMaterial(Context context);

    /**
     * Overloaded by gotoLivePay(long, LivePlayPreOrder, String, int), which takes an order id and
     * preorder instead of a CommonPreOrder.
     */
    Intent gotoLivePay(CommonPreOrder commonPreOrder, int idPayType);

    Intent goToPaymentOrderActivity(Context context, List<GoodOrderConfirms> orderConfirms, int purType);

    Intent goToMallOrder(int index);

    Intent gotoOfflineHomeMarketActivity(Context activity);

    Intent goToMarket(Context activity);

    Intent gotoOrderPayment(Context activity);

    Intent gotoPay(OrderResponse orderResponse, String desc, int seeType);

    void gotoGreatDetails(Context context, long greatId);

    Intent startLoginActivity(Context activity);

    Intent gotoSign(long accountId);

    Intent gotoWebOffline(String url);

    Intent goToLive(Activity activity);

    Intent gotoCollectionPage();

    Intent goToPartnerTeam();

    Intent gotoFindGreat();

    Intent gotoMineContract(Context context);

    Intent gotoPhoneTestOrder(long orderId);

    /**
     * Takes a PhoneOrderResponse, whereas gotoPhoneTestOrder opens by order id alone.
     */
    Intent gotoPhoneServicePay(PhoneOrderResponse phoneOrderResponse);

    Intent gotoMessage();

    Intent gotoOfficialMessage(String type);

    void goToLiveRoom(Context context, long goodId);

    Intent gotoExpiredCoupon();

    /**
     * Three overloads: by sku id with url and title, by a url alone, and by a url with a title and
     * a type.
     */
    Intent gotoWebArticle(long skuId, String url, String title);

    Intent gotoWebArticle(String url);

    Intent gotoIntegral();

    Intent gotoYhq();

    Intent gotoSetting();

    Intent gotoBindWXAndPhone();

    Intent gotoModifyPwd(long phone);

    Intent gotoModifyPhone(long phone);

    Intent gotoChangeAvatar();

    Intent gotoTongueScan();

    Intent gotoCapture();

    /**
     * sourceId is a boxed Long, so null is a possible argument.
     */
    Intent gotoGeneratePoster(Context context, int albumId, Long sourceId);

    Intent goToPartnerWeb();

    Intent gotoIncomeDetail();

    Intent gotoWithDraw();

    Intent gotoCharge();

    Intent gotoUnbind();

    Intent gotoSalesCenter(Context activity);

    Intent goToPartnerCashList(long greateId);

    Intent gotoWebArticle(String url, String title, int type);

    Intent gotoMarketHome(Context activity);

    Intent goToCPartnerPoster(Context context);

    Intent gotoBindingPhone(Context context, boolean isBind);

    Intent goToFlash();

    Intent goToCalendar(Context context);

    Intent goToLoginClear();

    /**
     * The second overload adds an int web type; the first passes none.
     */
    Intent gotoWebArticleTitle(String mUrl, String title);

    Intent gotoWebArticleTitle(String mUrl, String title, int mWebType);

    Intent gotoOfflineOrderPayment(Context activity);

    Intent goToAliyunPlayerSkin(Context context, long skuId);

    Intent gotoGreatIntro(long id);

    void WebArticleReload();

    Intent gotoQuickQuestionList(long id);

    void gotoQuestionDetail(Context context, long questionId);

    Intent gotoShare();

    Intent gotoContract(long orderId);

    Intent gotoContractManagement(Context context, long skuId);

    Intent gotoSingleOrder(long orderId, int orderType);

    Intent gotoLivePay(long orderId, LivePlayPreOrder preOrder, String desc, int idPayType);

    void gotoThankGiftActivity(Context context, Great great, boolean fromHome, long from);

    Intent goToLogin();

    Intent gotoCoursePage();

    Intent gotoPartner();

    void showNewMessageNotification();

    Intent gotoFeedback();

    Intent gotoFillInviteCode();

    /**
     * Two overloads; the one without idPayType leaves the pay type to the implementation.
     */
    Intent gotoCoursePay(CourseOrderParam courseOrderParam, int idPayType);
    Intent gotoCoursePay(CourseOrderParam courseOrderParam);
    Intent gotoBiZiKu();

}
