/*
 * Holds remote app configuration as named lists of ConfigItem entries, one list per config key.
 * Each field name is the key as it stands, so parsing by field name fills the matching list. A key
 * missing from the data leaves its list null, so readers must check before use. Each list is
 * independent; filling one never fills another.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;
import java.util.List;

public class SsdsConfig implements Serializable {

    /**
     * Any list may hold several entries, for example one per recharge amount offered.
     */
    public List<ConfigItem> recharge_amount; // 充值金额
    public List<ConfigItem> contact_number; //联系号码
    public List<ConfigItem> send_message_swith; // 发信息开关
    public List<ConfigItem> logout; //注销
    public List<ConfigItem> logout_fail; //注销
    public List<ConfigItem> start_portrait_live_control; //发布直播
    public List<ConfigItem> self_extraction; //自提时间段配置
    public List<ConfigItem> offline_self_extraction; //线下自提时间段配置
    public List<ConfigItem> live_button_control; // 分享按钮开关
    public List<ConfigItem> cp_menu_list;
    public List<ConfigItem> top_up_instructions; // 充值说明
    public List<ConfigItem> lmt_company_address; // 邮寄地址
    public List<ConfigItem> cp_commission_rule; // 提成规则
    /**
     * The four toolbar_android lists, and toolbar_new_android below, are read from separate keys,
     * so a change to one key leaves the others unchanged.
     */
    public List<ConfigItem> toolbar_android; // 图标配置
    public List<ConfigItem> toolbar_android_up; // 图标配置
    public List<ConfigItem> toolbar_android_under; // 图标配置
    public List<ConfigItem> toolbar_android_offline; // 图标配置
    /**
     * Per the note, entries use sort for ordering, contactUrl for the group link, and a type of 1
     * for online.
     */
    public List<ConfigItem> study_group; // 成就之乡配置 用户 中心 学习群组 sort排序 contactUrl群链接 type 1线上 其他随便填写
    public List<ConfigItem> consume_option_detail; // 首页埋点
    public List<ConfigItem> todayFortuneControl; // 今日运势
    public List<ConfigItem> visit_statistic_switch; // 访问统计
    public List<ConfigItem> cp_introduce_level_info; // 锁粉规则
    public List<ConfigItem> cp_introduce_make_money; // 赚钱规则
    public List<ConfigItem> plutus_conf; // 聚财通配置
    public List<ConfigItem> home_control;
    public List<ConfigItem> share_control; // 分享按钮开关
    public List<ConfigItem> cp_leaderboard_rule; // 业绩排行榜分享规则
    public List<ConfigItem> sign_banner_new; // 新版sign排位条配置

    /**
     * Holds the domain allow-list entries; when the key is absent the list is null, not empty.
     */
    public List<ConfigItem> domains; // 域名白名单

    /**
     * The dp_ lists configure product home, detail and search pages, each from its own key.
     */
    public List<ConfigItem> dp_products_area_12; // 商品主页1/2坑位
    public List<ConfigItem> dp_products_block_12; // 商品主页1/2坑位商品
    public List<ConfigItem> dp_primery_block_a; // 商品主页首焦区域A
    public List<ConfigItem> dp_primery_block_a_one; // 商品主页首焦区域A上
    public List<ConfigItem> dp_primery_block_a_two; // 商品主页首焦区域A下
    public List<ConfigItem> dp_metas; // 商品三级页meta配置
    public List<ConfigItem> dp_result_page_hot_prod; // 商品搜索默认推荐
    public List<ConfigItem> dp_bz_date_area; // 备注父选项日期
    public List<ConfigItem> toolbar_new_android; // 底部获得商品入口
    public List<ConfigItem> goods_keywords; // 商品搜索热词
    public List<ConfigItem> lottery_banner; // 积分商城抽奖要求banner

}
