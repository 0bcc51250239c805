/*
 * Holds string event ids, one public static final constant per tracked tap, visit or stay, grouped
 * by screen area: shop, course, home page, single items, quick ask, offline shop, partner and the
 * personal page. The class has no state and no methods, and callers pass these values wherever an
 * event name is expected. Most values are the constant name in lower case, and no two constants
 * share a value.
 */
package com.dalberex.ssds.skeleton;

//定义你过的事件类型
public class UmengConstants {
    /**
     * Because these are compile-time constant strings, Java copies each value into every class
     * that uses it, so a changed value only reaches callers once they are recompiled.
     */
    public static final String SHOP_HOME_IN="shop_home_in";


    /*精华区*/
    public static final String SHOP_HOME_SECKILL="shop_home_seckill";
    /**
     * The two title levels are separate ids, so level 1 and level 2 title taps are counted under
     * different names.
     */
    public static final String SHOP_HOME_TITLE_LEVEL1="shop_home_title_level1";
    public static final String SHOP_HOME_TITLE_LEVEL2="shop_home_title_level2";
    public static final String SHOP_HOME_ITEM="shop_home_item";
    public static final String SHOP_HOME_SEARCH="shop_home_search";

    /*商品详情*/
    public static final String SHOP_DETAIL_COLLECT="shop_detail_collect";
    public static final String SHOP_DETAIL_SHARE="shop_detail_share";
    /**
     * The kf suffix is lower case in both the name and the value, so lookups by value must use
     * shop_detail_kf exactly.
     */
    public static final String SHOP_DETAIL_kf="shop_detail_kf";
    public static final String SHOP_DETAIL_BUY = "shop_detail_buy";//详情页购买按钮点击
    /**
     * The value drops the shop_ prefix that the constant name carries, so match on
     * seckill_detail_buy, not shop_seckill_detail_buy.
     */
    public static final String SHOP_SECKILL_DETAIL_BUY ="seckill_detail_buy";//秒杀详情页的购买按钮点击

    /*搜索页*/
    public static final String SHOP_SEARCH="shop_search";

    /*订单支付*/
    public static final String ORDERS_PAY="orders_pay";


    /*付费区*/
    public static final String COURSE_HOME_BANNER="course_home_banner";//课程付费区首页轮播图
    public static final String COURSE_HOME_LIVE="course_home_live";//课程付费区首页面点击直播的次数
    public static final String COURSE_HOME_COURSE_TITLE="course_home_course_title";//课程付费区首页面点击赛道顶部标题的次数
    public static final String COURSE_HOME_COURSE="course_home_course";//点击课程付费区首页面课程列表的课程的次数
    /**
     * Unlike the click counts beside it, this id names a stay time, and the constant itself
     * carries no unit.
     */
    public static final String COURSE_DURATION="course_duration";//停留时间

    /*金刚区*/
    public static final String HOME_JINGANGQU="home_jingangqu";//首页金刚区

    /*首页*/
    public static final String HOME_SIGN="home_sign";//首页签到
    /**
     * home_message is distinct from partner_home_message and mine_home_message, so messages opened
     * from each page are counted apart; likewise home_sign and sign_in are two different ids.
     */
    public static final String HOME_MESSAGE="home_message";//首页消息

    /*首页赛区*/
    public static final String HOME_COURSE="home_course";//赛区顶部
    public static final String HOME_COURSE_MORE="home_course_more";//赛区顶部更多

    public static final String HOME_MASTER="home_master";//首页大师

    public static final String HOME_ARTICLE_TITLE="home_article_title";//首页图文tabar
    public static final String HOME_ARTICLE_MORE="home_article_more";//首页图文跳转所有tabar类的文章分列表
    public static final String HOME_ARTICLE_ARTICLE="home_article_article";//首页图文的文章点击

    /*单品*/
    public static final String HOME_DANPIN="home_danpin";//首页单品
    public static final String HOME_DANPIN_MORE="home_danpin_more";//首页单品跳转单品列表

    public static final String HOME_BANNER="home_banner";//首页banner

    //单品
    public static final String DANPIN_HOME_BANNER="danpin_home_banner";//单品Banner
    public static final String DANPIN_HOME_RECOMMEND="danpin_home_recommend";//单品-推荐单品
    public static final String DANPIN_HOME_IN="danpin_home_in";//单品-点击单品
    public static final String DANPIN_HOME_LIST="danpin_home_list";//单品-全部单品
    public static final String DANPIN_SHARE="danpin_share";//单品详情-分享
    public static final String DANPIN_MYORDER="danpin_myorder";//单品详情-我的订单
    /**
     * Both the name and the value spell danping, so this id falls outside a search on the danpin
     * prefix that the rest of the group uses.
     */
    public static final String DANPING_POSTER="danping_poster";//咨询过的师傅点击，单品生成海报
    public static final String DANPIN_DAQUAN="danpin_daquan";//点击单品大全



    //在问
    public static final String QUICKASK_QUESTION="quickask_question";//问题
    public static final String QUICKASK_TYPE="quickask_type";//类型
    public static final String QUICKASK_MORE="quickask_more";


    //五行
    public static final String HOME_WUXING="home_wuxing";


    //通胜
    public static final String HOME_WANNIANLI="home_wannianli";


    /*运势详情*/
    public static final String HOME_YUNSHI="home_yunshi";
    public static final String HOME_YUNSHI_DETAIL="home_yunshi_detail";
    /**
     * yunshi_share has no home_ prefix, though it sits with the home fortune ids.
     */
    public static final String YUNSHI_SHARE="yunshi_share";

    /*签到*/
    public static final String SIGN_IN="sign_in";


    /*收藏*/
    public static final String TOOL_COLLECTION_ITEM="tool_collection_item";


    /*线都店铺*/
    public static final String OFFLINE_SHOP_SEARCH="offline_shop_search";//搜索
    public static final String OFFLINE_SHOP_HOME_SECKILL="offline_shop_home_seckill";//秒杀
    public static final String OFFLINE_SHOP_DETAIL_COLLECT="offline_shop_detail_collect";//收藏
    public static final String OFFLINE_SHOP_DETAIL_SHARE="offline_shop_detail_share";//分享
    /**
     * The offline_ prefix is what keeps every offline shop id apart from its online counterpart,
     * for example offline_shop_detail_kf versus shop_detail_kf.
     */
    public static final String OFFLINE_SHOP_DETAIL_kf="offline_shop_detail_kf";//客服

    public static final String OFFLINE_SHOP_DETAIL_BUY = "offline_shop_detail_buy";//详情页购买按钮点击
    /**
     * As in the online shop group, the value leaves out the shop_ segment: it is
     * offline_seckill_detail_buy, not offline_shop_seckill_detail_buy.
     */
    public static final String OFFLINE_SHOP_SECKILL_DETAIL_BUY ="offline_seckill_detail_buy";//秒杀详情页的购买按钮点击

    public static final String OFFLINE_SHOP_HOME_ITEM="offline_shop_home_item";//商品首页点击商品


    //合伙人
    public static final String PARTNER_HOME_YONGJIN_CENTER="partner_home_yongjin_center";//合伙人佣金中心
    public static final String PARTNER_HOME_TO_POSTER="partner_home_to_poster";//合伙人生成专属海报

    public static final String PARTNER_HOME_MYTEAM="partner_home_myteam";//合伙人我的团队
    public static final String PARTNER_HOME_SALE_CENTER="partner_home_sale_center";//合伙人 店铺商品中心
    public static final String PARTNER_HOME_SUCAIKU="partner_home_sucaiku";//合伙人 生成海报-素材库
    public static final String PARTNER_HOME_SHOUYI="partner_home_shouyi";//合伙人 赚钱中心-收益累计
    public static final String PARTNER_HOME_MESSAGE="partner_home_message";//合伙人首页消息



    public static final String PARTNER_HOME_UPGRADE="partner_home_upgrade";//合伙人升级
    public static final String PARTNER_HOME_UPGRADE_LEVEL="partner_home_upgrade_level";//合伙人升级-成为城市合伙人

    public static final String PARTNER_HOME_EARN_MONEY="partner_home_earn_money";

    public static final String PARTNER_HOME_BANNER="partner_home_banner";//合伙人首页赚钱banner图


    public static final String PARTNER_HOME_KF="partner_home_kf";//合伙人客服



    /*我的*/
    public static final String MINE_HOME_PAOMADENG="mine_home_paomadeng";//跑马灯
    public static final String MINE_HOME_ORDER="mine_home_order";//我的订单
    public static final String MINE_HOME_TOOL="mine_home_tool";//我的工具
    public static final String MINE_HOME_MESSAGE="mine_home_message";//我的消息
    public static final String MINE_HOME_INFO="mine_home_info";//资料


}
