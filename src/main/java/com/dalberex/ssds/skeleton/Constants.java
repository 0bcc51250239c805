/*
 * Gathers the string keys, action names and integer codes that the program's screens and messages
 * share, so that the sending side and the reading side use one value instead of repeating a
 * literal. Every field is public, static and final with a literal value, so each is a compile-time
 * constant. Java copies such constants into every class that reads them, so a changed value only
 * reaches a caller once that caller is recompiled. The class holds no state and has no methods, so
 * no call order applies. Most strings spell their own field name, but a few do not, and several
 * fields share one value.
 */
package com.dalberex.ssds.skeleton;

/**
 * Discription:常量
 */
public class Constants {

    /**
     * The quoted text, not the field name, is the actual key. Renaming a field changes nothing at
     * run time, while editing a quoted value separates it from anything already stored or sent
     * under the old text.
     */
    public static final String FINISH_WEB_ARTCLE = "FINISH_WEB_ARTCLE";
    public static final String RELOAD_WEB_ARTCLE = "RELOAD_WEB_ARTCLE";
    public static final String EXTRA_ORDER_MANAGER_TAB = "EXTRA_ORDER_MANAGER_TAB";
    public static final String EXTRA_CUSTOM_TYPE = "EXTRA_CUSTOM_TYPE";
    public static final String EXTRA_IS_GREAT_SELF = "EXTRA_IS_GREAT_SELF";
    public static final String EXTRA_PARAM_ONLINE = "EXTRA_PARAM_ONLINE";
    public static final String EXTRA_PARAM_LIVE_ID = "EXTRA_PARAM_LIVE_ID";
    public static final String EXTRA_PARAM_BLOGGER_ID = "EXTRA_PARAM_BLOGGER_ID";
    public static final String EXTRA_PARAM_ATTENTION = "EXTRA_PARAM_ATTENTION";
    public static final String EXTRA_PARAM_PERSON = "EXTRA_PARAM_PERSON";
    public static final String EXTRA_PARAM_BLOGGER_INFO = "EXTRA_PARAM_BLOGGER_INFO";
    public static final String EXTRA_PARAM_LIFT_PHONT = "EXTRA_PARAM_LIFT_PHONT";
    public static final String EXTRA_PARAM_SERVICE_MSG = "EXTRA_PARAM_SERVICE_MSG";
    public static final String EXTRA_PARAM_MARKET_ORDER = "EXTRA_PARAM_MARKET_ORDER";

    /**
     * These keys spell their own field names exactly. A key seen in saved data or a log therefore
     * points straight to its constant.
     */
    public static final String EXTRA_PAYMENT_ORDER_ID = "EXTRA_PAYMENT_ORDER_ID";
    public static final String EXTRA_PAYMENT_ORDER_TYPE = "EXTRA_PAYMENT_ORDER_TYPE";
    public static final String EXTRA_PAYMENT_MARKET_ORDER = "EXTRA_PAYMENT_MARKET_ORDER";
    public static final String EXTRA_COURSE_ORDER_ID = "EXTRA_COURSE_ORDER_ID";

    public static final String EXTRA_MONTH = "EXTRA_MONTH";

    public static final String EXTRA_STATUS = "EXTRA_STATUS";

    public static final String EXTRA_LIST_IMAGE_ITEM = "EXTRA_LIST_IMAGE_ITEM";


    public static final String EXTRA_PHONE_AREA = "EXTRA_PHONE_AREA";

    /**
     * BUCKET is a fixed value rather than a key that repeats its own name. Unlike most strings in
     * this class, its text is not derived from the field name.
     */
    public static final String BUCKET = "by-fs";

    public static final String EXTRA_SERVICE_ID = "EXTRA_SERVICE_ID";

    /**
     * These are standard MIME type patterns. The asterisk after the slash matches any subtype, so
     * IMAGE covers both image/png and image/jpeg, and FILE, with both parts wildcarded, matches
     * every type. TEXT is a single concrete type with no wildcard.
     */
    public static final String IMAGE = "image/*";
    public static final String VIDEO = "video/*";
    public static final String AUDIO = "audio/*";
    public static final String FILE = "*/*";
    public static final String TEXT = "text/plain";

    public static final String EXTRA_REQUEST_LOGIN_DATA = "EXTRA_REQUEST_LOGIN_DATA";

    public static final String EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID";

    /**
     * 0x201 is 513 in decimal. It is distinct from every other int code in the class, and like
     * them it stays below 0x10000, the 16-bit range. New codes should keep to that range too.
     */
    public static final int UPDATE_REQUEST_ID = 0x201;

    /**
     * The tag text is HorizontalFloatWindow, not the field name. The field is also written in
     * camel case, unlike its neighbours, so a search for an upper-case name will not find it.
     */
    public static final String FloatWindowTag = "HorizontalFloatWindow";

    public static final String EXTRA_SERVICE_LIST = "EXTRA_SERVICE_LIST";
    public static final String EXTRA_DOWNLOAD_FILE_PARAMS = "EXTRA_DOWNLOAD_FILE_PARAMS";
    public static final String EXTRA_DOWNLOAD_FILE_NAME_PARAMS = "EXTRA_DOWNLOAD_FILE_NAME_PARAMS";

    /**
     * 0x101 is 257 and 0x107 is 263. Neither falls inside the 0x65 to 0x71 block below, so a
     * result can be matched to its request by code alone.
     */
    public static final int REQUEST_QR_CODE = 0x101;
    public static final int REQUEST_CODE = 0x107;

    /**
     * Request codes run from 0x65 (101) to 0x71 (113) across this block and later ones: 0x68 is
     * FROM_MAIN, 0x70 is REQUEST_DATE and 0x71 is REQUEST_EIGHT_CHAR_PARAM. Inside that run only
     * 0x6c is unused. A new code must not reuse any taken value, or two results would be
     * indistinguishable.
     */
    public static final int REQUEST_LOGIN = 0x65;
    public static final int REQUEST_GREAT = 0x66;
    public static final int REQUEST_QUESTION = 0x67;
    public static final int REQUEST_PARTNER_SORT = 0x6e;
    public static final int REQUEST_AREA = 0x6f;
    /**
     * 0x129 is 297 and 0x128 is 296, well above REQUEST_AREA at 0x6f (111). The three area codes
     * are therefore all distinct. Note that the invite code is declared first but holds the larger
     * value.
     */
    public static final int REQUEST_INVITE_AREA = 0x129;
    public static final int REQUEST_USER_AREA = 0x128;
    public static final int REQUEST_CONSUME = 0x69;
    public static final int REQUEST_CONSUME_TIME = 0x6a;
    public static final int REQUEST_MULTI_IAMGE = 0x6b;
    public static final int REQUEST_PARTNER_TIME = 0x6d;

    /**
     * FROM_MAIN shares the numbering of the request codes and takes 0x68 (104), between
     * REQUEST_QUESTION at 0x67 and REQUEST_CONSUME at 0x69.
     */
    public static final int FROM_MAIN = 0x68;

    public static final String EXTRA_IS_FROM_BACK_STAGE = "EXTRA_IS_FROM_BACK_STAGE";

    public static final String REQUEST_SIGN_CODE = "REQUEST_SIGN_CODE";

    public static final String BAZI_RESULT_TYPE = "BAZI_RESULT_TYPE";

    public static final String ZEJI_ACTION = "ZEJI_ACTION";
    public static final String ORDER_MANAGER_NOTIFICATION = "ORDER_MANAGER_NOTIFICATION";
    public static final String WIND_ACTION = "WIND_ACTION";
    public static final String WIND_FIRST = "WIND_FIRST";

    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_FLAG = "EXTRA_FLAG";
    public static final String REQUEST_AREA_CODE = "REQUEST_AREA_CODE";

    public static final String SINGLE_PRICE = "SINGLE_PRICE";
    public static final String SINGLE_PRODUCT_ID = "SINGLE_PRODUCT_ID";
    public static final String SINGLE_INFOID = "SINGLE_INFOID";
    public static final String SINGLE_NAME = "SINGLE_NAME";
    public static final String SINGLE_URL = "SINGLE_URL";
    public static final String SINGLE_TYPE = "SINGLE_TYPE";
    public static final String SINGLE_QUESTION = "SINGLE_QUESTION";
    public static final String REQUEST_SERVICE_LOGINFO = "REQUEST_SERVICE_LOGINFO";

    public static final String SINGLE_ORDERID = "SINGLE_ORDERID";

    public static final String EXTRA_CHARGE_MONEY = "EXTRA_CHARGE_MONEY";

    public static final String PRODUCT_ORDER_SOURCE = "PRODUCT_ORDER_SOURCE";
    public static final String PRODUCT_IS_VIRTUAL = "PRODUCT_IS_VIRTUAL";
    public static final String PRODUCT_ONLINE_EXCLUSIVE = "PRODUCT_ONLINE_EXCLUSIVE";
    public static final String PRODUCT_CUSTOMIZED_TIPS = "PRODUCT_CUSTOMIZED_TIPS";
    public static final String PRODUCT_IS_CUSTOMIZED = "PRODUCT_IS_CUSTOMIZED";
    public static final String PRODUCT_ORDER_ID_SOURCE = "PRODUCT_ORDER_ID_SOURCE";

    /**
     * Unlike most keys here, these strings do not repeat their field names: one is camel case and
     * three are lower case with underscores. A lookup must therefore use the exact text shown,
     * including its case.
     */
    public static final String MC_ORDER_OUT_VO = "mcOrderOutVO";
    public static final String CUSTOM_SERVICE = "custom_service";
    public static final String GOODS_DETAIL = "goods_detail";
    public static final String QA_ORDER = "qa_order";
    public static final String ZEJI_REPORT = "ZEJI_REPORT";
    public static final String ZEJI_ORDER_REPORT = "ZEJI_ORDER_REPORT";
    public static final String ZEJI_ORDER_REFRESH_REPORT = "ZEJI_ORDER_REFRESH_REPORT";

    public static final String MARKET_COMMENT_SUCCESS_TYPE = "MARKET_COMMENT_SUCCESS_TYPE";
    //待付款 action
    public static final String PAYMENT_ORDER_ACTION = "PAYMENT_ORDER_ACTION";
    //待付款刷新
    public static final String PAYMENT_ORDER_REFRESH = "PAYMENT_ORDER_REFRESH";
    //订单状态改变后消息Action
    public static final String IM_MESSAGE_RESULT_ACTION = "IM_MESSAGE_ACTION";
    //订单状态改变后消息数量
    public static final String IM_MESSAGE_RESULT_COUNT = "IM_MESSAGE_RESULT_COUNT";
    //结算订单action
    public static final String ZEJI_ORDER_ACTION = "ZEJI_ORDER_ACTION";
    /**
     * This string equals its own name. It differs from ZEJI_ORDER_ACTION, ZEJI_ACTION and
     * ZEJI_ORDER_REFRESH_REPORT, so each of these can be told apart by value.
     */
    public static final String ZEJI_ORDER_REFRESH_ACTION = "ZEJI_ORDER_REFRESH_ACTION";

    //商品倒计时广播 action
    public static final String MARKET_COUNT_DOWN_TIMER_ACTION = "MARKET_COUNT_DOWN_TIMER_ACTION";

    public static final String EXTRA_ORDER_PARAM = "EXTRA_ORDER_PARAM";
    public static final String EXTRA_ORDER_COURSE = "EXTRA_ORDER_COURSE";
    public static final String EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER";
    public static final String EXTRA_ORDER_NAME = "EXTRA_ORDER_NAME";
    public static final String EXTRA_EIGHT_CHAR_PARAM = "EXTRA_EIGHT_CHAR_PARAM";
    public static final String EXTRA_MASONRY_ORDER = "EXTRA_MASONRY_ORDER";
    public static final String EXTRA_LIVE_ORDER = "EXTRA_LIVE_ORDER";
    public static final String EXTRA_LIVE_PLAYPRE_ORDER = "EXTRA_LIVE_PLAYPRE_ORDER";
    public static final String EXTRA_MAIN_SERVICE_ID = "EXTRA_MAIN_SERVICE_ID";
    public static final String EXTRA_PHONE_ORDER = "EXTRA_PHONE_ORDER";
    public static final String EXTRA_TONGUE_SAN_SEX = "EXTRA_TONGUE_SAN_SEX";
    public static final String EXTRA_TONGUE_SAN_NAME = "EXTRA_TONGUE_SAN_NAME";
    public static final String EXTRA_PARAM_MERGE_MESSAGE = "EXTRA_PARAM_MERGE_MESSAGE";
    //立即预定
    public static final String EXTRA_ORDER_PREORDER = "EXTRA_ORDER_PREORDER";

    public static final String DISTRIBUTION_MODE_KUAIDI = "DISTRIBUTION_MODE_KUAIDI";
    public static final String DISTRIBUTION_MODE_ZITI = "DISTRIBUTION_MODE_ZITI";

    public static final String EXTRA_ADVERTISE_SP = "EXTRA_ADVERTISE_SP";

    //下单接口
    public static final String EXTRA_ORDER = "EXTRA_ORDER";
    /**
     * EXTRA_COMMISSION_BALANCE holds the same text as EXTRA_BALANCE on the next line,
     * "EXTRA_BALANCE", so both fields name one key. A value stored under either is read back under
     * the other. In a key-value map, a second put under the same key replaces the first.
     */
    public static final String EXTRA_COMMISSION_BALANCE = "EXTRA_BALANCE";
    public static final String EXTRA_BALANCE = "EXTRA_BALANCE";
    public static final String EXTRA_TOTAL_BALANCE = "EXTRA_TOTAL_BALANCE";
    public static final String EXTRA_ORDER_TYPE = "EXTRA_ORDER_TYPE";

    public static final String CONTRACT_ID = "CONTRACT_ID";
    public static final String CONTRACT_COMPANY = "CONTRACT_COMPANY";

    public static final String PANPAI_YEAR = "PANPAI_YEAR";
    public static final String PANPAI_YEAR_NUMBER = "PANPAI_YEAR_NUMBER";

    public static final String MARKET_ORDER_REQUEST_TYPE = "MARKET_ORDER_REQUEST_TYPE";
    public static final String MARKET_ORDER_ITEM_ID = "MARKET_ORDER_ITEM_ID";

    public static final String EXTRA_KEYWORD = "EXTRA_KEYWORD";
    public static final String EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID";

    //好友聊天
    public static final String CHAT_INFO = "CHAT_INFO";
    public static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";

    public static final String NICK_NAME = "NICK_NAME";

    // 提现银行卡绑定
    public static final String PARTNER_INFO = "PARTNER_INFO";
    /**
     * These four keys are shortened: the texts are MONTHFLAG, STARTTIME, ENDTIME and DETAILS
     * rather than the field names. Anything that stores or reads these values must use the short
     * text.
     */
    public static final String PARTNER_MONTH_FLAG = "MONTHFLAG";
    public static final String PARTNER_CHOOSE_STARTTIME = "STARTTIME";
    public static final String PARTNER_CHOOSE_ENDTIME = "ENDTIME";
    public static final String RESULT_BANK_NAME = "RESULT_BANK_NAME";
    public static final String PARTNER_BANK_DATA = "PARTNER_BANK_DATA";
    public static final String PARTNER_ORDER_DETAILS = "DETAILS";

    //指令
    public static final String COUSE_UN_MUTE_EVENT = "COUSE_UN_MUTE_EVENT";
    public static final String VIDEO_MUTE_EVENT = "VIDEO_MUTE_EVENT";
    public static final String VIDEO_MUTE_EVENT_VALUE = "VIDEO_MUTE_EVENT_VALUE";
    /**
     * The mute and unmute types are the ints 1 and 2. Zero is not assigned, so a value of 0
     * matches neither type.
     */
    public static final int VIDEO_MUTE_EVENT_TYPE_MUTE = 1;
    public static final int VIDEO_MUTE_EVENT_TYPE_UN_MUTE = 2;

    public static final String EXTRA_HIDDEN_TITLE = "EXTRA_HIDDEN_TITLE";
    public static final String EXTRA_HIDDEN_COUPON = "EXTRA_HIDDEN_COUPON";
    public static final String EXTRA_SELECTED_COUPON = "EXTRA_SELECTED_COUPON";
    public static final String EXTRA_COUPON_LIST = "EXTRA_COUPON_LIST";
    public static final String EXTRA_COUPONRE_ID = "EXTRA_COUPONRE_ID";
    public static final String EXTRA_COUPON_NAME = "EXTRA_COUPON_NAME";
    public static final String EXTRA_CP_INFO = "EXTRA_CP_INFO";
    public static final String EXTRA_CP_ORDER = "EXTRA_CP_ORDER";
    public static final String EXTRA_FACE_PICTURE = "EXTRA_FACE_PICTURE";
    public static final String EXTRA_ORDER_CONFIRM = "EXTRA_ORDER_CONFIRM";
    public static final String TONGUE_FACE_TYPE = "TONGUE_FACE_TYPE";
    public static final String TONGUE_FACE_ACTION = "TONGUE_FACE_ACTION";

    public static final String EXTRA_MODEL_COMMON_ID = "EXTRA_MODEL_COMMON_ID";
    public static final String EXTRA_ORDER_LUCKY_REPORT = "EXTRA_ORDER_LUCKY_REPORT";
    public static final String EXTRA_ORDER_LUCKY_REPORT_FILE_NAME = "EXTRA_ORDER_LUCKY_REPORT_FILE_NAME";
    public static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_GREAT_NAME = "EXTRA_GREAT_NAME";
    public static final String EXTRA_GREAT_PATH = "EXTRA_GREAT_PATH";
    public static final String EXTRA_GREAT_ACCOUNT_ID = "EXTRA_GREAT_ACCOUNT_ID";
    public static final String EXTRA_ORDER_REPORT = "EXTRA_ORDER_REPORT";
    public static final String EXTRA_QUESTION = "EXTRA_QUESTION";
    public static final String EXTRA_QUESTION_ID = "EXTRA_QUESTION_ID";
    public static final String EXTRA_TARGET_ACTIVITY_NAME = "EXTRA_TARGET_ACTIVITY_NAME";
    public static final String EXTRA_GREAT = "EXTRA_GREAT";
    public static final String EXTRA_METHOD_GREATLY_PARAMS = "EXTRA_METHOD_GREATLY_PARAMS";
    public static final String EXTRA_OFFLINE_PARAMS = "EXTRA_OFFLINE_PARAMS";
    public static final String EXTRA_ARTICLE_OFFLINE_TITLE = "EXTRA_ARTICLE_OFFLINE_TITLE";
    /**
     * 0x71 is 113, the top of the request-code run that begins with REQUEST_LOGIN at 0x65.
     */
    public static final int REQUEST_EIGHT_CHAR_PARAM = 0x71;
    public static final String EXTRA_ORDER_ROOMDETAIL = "EXTRA_ORDER_ROOMDETAIL";
    /**
     * The text is EXTRA_COMMENT_LIST_COUNT, with underscores that the field name lacks. A search
     * for the field name will not find uses of the literal, and the reverse is also true.
     */
    public final static String EXTRA_COMMENTLISTCOUNT = "EXTRA_COMMENT_LIST_COUNT";
    public static final String ACCOUNT_LOGIN_CHANGE_MINE_FRAGMENT = "ACCOUNT_LOGIN_CHANGE_MINE_FRAGMENT";
    public static final String EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID";
    public static final String EXTRA_QUESTION_LABEL = "EXTRA_QUESTION_LABEL";
    public static final String EXTRA_QUESTION_TYPE = "EXTRA_QUESTION_TYPE";
    public static final String EXTRA_QUESTION_TYPE_ID = "EXTRA_QUESTION_TYPE_ID";
    public static final String EXTRA_AVATAR_PATH = "EXTRA_AVATAR_PATH";
    public static final String COURSE_INTRO = "COURSE_INTRO";
    public static final String BAZI_TYPE = "BAZI_TYPE";
    public static final String ACCOUNT = "ACCOUNT";
    public static final String EXTRA_IS_FROM_ORDER_LIST = "EXTRA_IS_FROM_ORDER_LIST";

    public static final String EXTRA_ORDER_REFUND_TYPE = "EXTRA_ORDER_REFUND_TYPE";
    public static final String EXTRA_RETRIEVE_PHONE = "EXTRA_RETRIEVE_PHONE";
    public static final String EXTRA_RETRIEVE_PWD = "EXTRA_RETRIEVE_PWD";

    public static final String EXTRA_BIND_WX_AND_PHONE = "EXTRA_BIND_WX_AND_PHONE";
    public static final String EXTRA_WX_OR_PHONE = "EXTRA_WX_OR_PHONE";
    public static final String EXTRA_FROM_LEVEL_INTRODUCE = "EXTRA_FROM_LEVEL_INTRODUCE";
    public static final String EXTRA_CB_USER_AGREEMENT = "EXTRA_CB_USER_AGREEMENT";
    public static final String EXTRA_IS_CHOOSE_LEVEL = "EXTRA_IS_CHOOSE_LEVEL";
    public static final String EXTRA_CITY_PARTNER_ORDER_TYPE = "EXTRA_CITY_PARTNER_ORDER_TYPE";
    /**
     * 0x70 is 112, one above REQUEST_AREA at 0x6f and one below REQUEST_EIGHT_CHAR_PARAM at 0x71.
     * The run stays unbroken here.
     */
    public static final int REQUEST_DATE = 0x70;

    public static final String EXTRA_IS_CROP_PICTURE = "EXTRA_IS_CROP_PICTURE";

    public static final String BALANCE_PRICE = "BALANCE_PRICE";
    public static final String BALANCE_PRICE_SCORE = "BALANCE_PRICE_SCORE";
    public static final String CONSIGNEE_ADDRESS = "CONSIGNEE_ADDRESS";

    public static final String COURSE_TYPE = "COURSE_TYPE";
    public static final String COURSES = "COURSES";
    public static final String COURSE_ID = "COURSE_ID";

    public static final String COURSE_CATEGORY = "COURSE_CATEGORY";

    //视频是否免费
    public static final String IS_LIMIT_FREE = "IS_LIMIT_FREE";
    public static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";

    public static final String EXTRA_IS_FIRST = "EXTRA_IS_FIRST";

    //团购
    public static final String TEAM_GROUP_ORDER = "TEAM_GROUP_ORDER";
    //商品Id
    public static final String MARKET_REQUEST_GOODS_ID = "MARKET_REQUEST_GOODS_ID";
    //拼团类型
    public static final String MARKET_GROUP_PURCHASE_TYPE = "MARKET_GROUP_PURCHASE_TYPE";
    //邀请拼团；查看拼团详情；创建拼团
    public static final String MARKET_PURCHASE_GROUP_REQUEST = "MARKET_PURCHASE_GROUP_REQUEST";
    //拼团详情
    public static final String MARKET_PURCHASE_GROUP_ACTION = "MARKET_PURCHASE_GROUP_ACTION";
    //支付成功详情
    public static final String MARKET_PAYMENT_SUCCESS_TYPE = "MARKET_PAYMENT_SUCCESS_TYPE";
    public static final String SINGLE_GOODS_IDS = "SINGLE_GOODS_IDS";
    public static final String EXTRA_IS_PARTNER = "EXTRA_IS_PARTNER";
    public static final String FROM_LIVE = "FROM_LIVE";
    public static final String ACTION_FROM_DETAIL = "ACTION_FROM_DETAIL";

    //回放课列表
    public static final String REPLAY_SUN_COURSE_ID = "REPLAY_SUN_COURSE_ID";

    public static final String GROUP_PURCHASE_GOODS_ID = "GROUP_PURCHASE_GOODS_ID";
    public static final String SELECT_DATE = "SELECT_DATE";
    public static final String EXTRA_FROM_REGISTER = "EXTRA_FROM_REGISTER";
    public static final String EXTRA_FROM_MAIN = "EXTRA_FROM_MAIN";
    public static final String LINGSHU_ORDERID = "LINGSHU_ORDERID";
    public static final String EXTRA_USER_IMG = "EXTRA_USER_IMG";
    public static final String EXTRA_SERVICE_TYPE = "EXTRA_SERVICE_TYPE";


    public static final String IS_FROM_MAIN = "IS_FROM_MAIN";
    public static final String EXTRA_IS_SHOT = "EXTRA_IS_SHOT";
    public static final String EXTRA_SEARCH_KEY_WORD_TYPE = "EXTRA_SEARCH_KEY_WORD_TYPE";

    public static final String EXTRA_ORDER_GOODS_ITEM = "EXTRA_ORDER_GOODS_ITEM";
    public static final String EXTRA_GOODS_AMOUNT = "EXTRA_GOODS_AMOUNT";
    public static final String EXTRA_GOODS_ORDER_TYPE = "EXTRA_GOODS_ORDER_TYPE";
    public static final String EXTRA_GOOD_TYPE = "EXTRA_GOOD_TYPE";
    public static final String EXTRA_IS_SENIOR_SEC = "EXTRA_IS_SENIOR_SEC";
    /**
     * Both ids exceed the int maximum of 2147483647, hence the long type and the L suffix. Casting
     * either to int would keep only the low 32 bits and yield a different number.
     */
    public static final long PHONE_PRODUCT_ID = 58572955731099648L;// 电话卡产品id
    public static final long PHONE_PRODUCT_TYPE_ID = 58567922792792064L;// 电话卡产品typeid
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_USER_BALANCE = "EXTRA_USER_BALANCE";
    public static final String EXTRA_PARAM_VIDEO_PATH = "EXTRA_PARAM_VIDEO_PATH";
    public static final String EXTRA_PARAM_MEDIA_ID = "EXTRA_PARAM_MEDIA_ID";
    public static final String EXTRA_PARAM_ADDRESS = "EXTRA_PARAM_ADDRESS";
    public static final String EXTRA_PARAM_AFTER_SALES_ITEM_ID = "EXTRA_PARAM_AFTER_SALES_ITEM_ID";

    /**
     * 问题分类选择传递值
     */
    public final static String EXTRA_QUESTION_TITLE = "EXTRA_QUESTION_TITLE";
    public final static String EXTRA_PHONE = "EXTRA_PHONE";
    public static final String EXTRA_IMAGE = "EXTRA_IMAGE";
    public final static String EXTRA_LIVE_ID = "EXTRA_LIVE_ID";
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    public final static String EXTRA_SELECT_TAB = "EXTRA_SELECT_TAB";

    /**
     * 0x7D is 125, just outside the 0x65 to 0x71 run, so it collides with no other request code in
     * this class.
     */
    public static final int REQUEST_BUYLIVE = 0x7D;

    /**
     * 0xa6 is 166. It is also unused by any other request code here.
     */
    public static final int REQUEST_COURSE_LOGIH  =0xa6 ;

    public static final String EXTRA_TERMINATE_CONTRACT = "EXTRA_TERMINATE_CONTRACT";

    public final static String EXTRA_SERVICE = "EXTRA_SERVICE";
    /**
     * Each share platform gets one code from 1 to 4. Zero is unassigned, so 0 matches no platform.
     */
    public final static int SHARE_PLATFORM_WECHAT = 1;
    public final static int SHARE_PLATFORM_WECHAT_CIRCLE = 2;
    public final static int SHARE_PLATFORM_QQ = 3;
    public final static int SHARE_PLATFORM_SINA = 4;
    public static final String EXTRA_IS_SHOW_SHARE = "EXTRA_IS_SHOW_SHARE";

    /**
     * These item type codes reuse numbers from the request-code run. For example, TYPE_ITEM is
     * 0x65 like REQUEST_LOGIN, and TYPE_HEADER is 0x67 like REQUEST_QUESTION, so a bare int does
     * not show which group it came from.
     */
    public static final int TYPE_HAPPY = 0x64;
    public static final int TYPE_ITEM = 0x65;
    public static final int TYPE_PROGRESS = 0x66;
    public final static int TYPE_HEADER = 0x67;
    public final static int TYPE_RECOMMAND = 0x68;
    /**
     * TYPE_HOT has the same value as TYPE_RECOMMAND, 0x68 (104). A switch cannot list both as case
     * labels, because Java rejects duplicate case constants at compile time. Any equality test
     * treats the two as one type.
     */
    public final static int TYPE_HOT = 0x68;
    /**
     * TYPE_MINI_VIDEO equals TYPE_HAPPY at 0x64 (100), with the same result: one value stands for
     * both names, and only one of them can appear as a case label in a single switch.
     */
    public final static int TYPE_MINI_VIDEO = 0x64;
    public final static int TYPE_PORTRAIT_LIVE = 0x69;
    /**
     * The remaining codes are distinct from one another and from the codes above: 0x23 is 35, 0x1e
     * is 30, 0x26 is 38, 0x14 is 20, 0x2a is 42, 0x28 is 40 and 0x6E is 110.
     */
    public final static int TYPE_LIVE = 0x23;
    public final static int TYPE_COURSE = 0x1e;
    public final static int TYPE_FM = 0x26;
    public final static int TYPE_MARKET = 0x14;
    public final static int TYPE_CALCULATE_ORDERS = 0x2a;
    public final static int TYPE_SINGLE_PRODUCT = 0x28;
    public final static int TYPE_GOOD_TEXT = 0x6E;

}
