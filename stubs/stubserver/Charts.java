// Part of the stand-in for the app's own server: the answers it computes from the birth data or
// the date that the app sends, with the cn.6tail lunar calendar: the bazi chart (kept in the
// chart library when asked with isCal=1), the character analysis, the almanac of a day and its
// hours, and the signed-in user's five-element rows and today's fortune on the home card (and
// whether the account holds the birth date they need).
// Meanings the calendar doesn't give (the explanation of each almanac term, a saying of the day)
// are left out.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.LiuNian;
import com.nlf.calendar.eightchar.Yun;
import com.nlf.calendar.util.LunarUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class Charts {

    /** The five elements in the order the chart screen lists them (its drawables follow it). */
    private static final String ELEMENTS = "金木水火土";
    /** The element each one is born of: 金 of 土, 木 of 水, 水 of 金, 火 of 木, 土 of 火. */
    private static final String MOTHERS = "土水金木火";
    private static final String[] COLORS = {"#D4A017", "#3A9D3A", "#2F6FD6", "#E0412F", "#A0522D"};
    /** The life palaces in the order of the app's mingGong numbers 1-12. */
    private static final String PALACES = "寅卯辰巳午未申酉戌亥子丑";

    private final Records records;

    Charts(Records records) {
        this.records = records;
    }

    /** The computed answer for this path, or null when the path is not one of these. */
    JsonElement answer(String path, Map<String, String> params, JsonElement body, JsonObject me) {
        if (path.endsWith("/getBaZi")) {
            return chart(params);
        }
        if (path.endsWith("/getLastEightOrder")) {
            return lastChart(me);
        }
        if (path.equals("/system/ai/calculate/baziPaiPan") && body != null && body.isJsonObject()) {
            return character(body.getAsJsonObject());
        }
        if (path.equals("/user-center/calculate/getAlmanacNew")) {
            return almanac(day(params.get("time")));
        }
        if (path.equals("/user-center/calculate/getHlDetailsConcise")) {
            return concise(Lunar.fromDate(new java.util.Date()));
        }
        if (path.equals("/user-center/calculate/bzFiveRows")) {
            return orNull(fiveRows(me));
        }
        if (path.equals("/user-center/calculate/detailMyine")) {
            return orNull(detail(me));
        }
        return null;
    }

    /**
     * The home page: its five-element rows, today's fortune and the day's almanac are computed,
     * its FM card holds the newest programme; the account's extra: whether it holds a birth date.
     */
    JsonElement amend(String path, JsonElement data, JsonObject me) {
        if (path.equals("/aggr-api/yiming/homePage") && data != null && data.isJsonObject()) {
            JsonObject home = data.getAsJsonObject();
            home.add("bzFiveRows", orNull(fiveRows(me)));
            home.add("todayDetailVo", orNull(detail(me)));
            home.add("hlObject", concise(Lunar.fromDate(new java.util.Date())));
            List<JsonObject> audios = records.all("audios");
            if (!home.has("audioVo") && !audios.isEmpty()) home.add("audioVo", audios.get(audios.size() - 1)); // the FM card: the newest programme
        }
        if (path.equals("/user-center/user/getUserExtraById") && data != null && data.isJsonObject()) {
            // the app's isFull: 1 once the account holds a birth date, which the card's chart needs
            JsonObject extra = data.getAsJsonObject().deepCopy();
            extra.addProperty("isFull", number(Records.text(extra, "birthDate")) > 0 ? 1 : 0);
            return extra;
        }
        return data;
    }

    private static JsonElement orNull(JsonObject o) {
        return o != null ? o : JsonNull.INSTANCE;
    }

    // ---- the bazi chart and the chart library -----------------------------------------------

    private JsonElement chart(Map<String, String> params) {
        long time = number(params.get("time"));
        if (time <= 0) return JsonNull.INSTANCE;
        int sex = (int) number(params.get("sex"));
        Solar solar = solar(time);
        Lunar lunar = solar.getLunar();
        EightChar ec = lunar.getEightChar();
        JsonObject c = new JsonObject();
        c.addProperty("sex", sex);
        c.addProperty("gregorianBirthday", ymd(solar));
        c.addProperty("gregorianTime", solar.getHour());
        c.addProperty("lunarBirthday", lunarDate(lunar));
        c.addProperty("lunarTime", lunar.getTimeZhi());
        c.addProperty("shengXiao", lunar.getYearShengXiaoExact());
        c.addProperty("week", solar.getWeek());
        List<String> pillars = pillars(ec);
        c.addProperty("eightCharacters", String.join(" ", pillars));
        c.add("baZiList", strings(pillars));
        c.add("siZhuGanZhiShiShenList", strings(ec.getYearShiShenGan(), ec.getMonthShiShenGan(), ec.getDayShiShenGan(), ec.getTimeShiShenGan()));
        c.add("naYinVOList", strings(ec.getYearNaYin(), ec.getMonthNaYin(), ec.getDayNaYin(), ec.getTimeNaYin()));
        c.add("shengWangSiJueList", strings(ec.getYearDiShi(), ec.getMonthDiShi(), ec.getDayDiShi(), ec.getTimeDiShi()));
        JsonArray zangGan = new JsonArray();
        for (List<String> hidden : hiddenStems(ec)) {
            JsonArray values = new JsonArray();
            for (String g : hidden) {
                JsonObject v = new JsonObject();
                v.addProperty("name", g);
                values.add(v);
            }
            JsonObject pillar = new JsonObject();
            pillar.add("values", values);
            zangGan.add(pillar);
        }
        c.add("zangGanList", zangGan);
        int[] counts = elementCounts(pillars);
        JsonArray shares = new JsonArray();
        for (int i = 0; i < 5; i++) {
            JsonObject share = new JsonObject();
            share.addProperty("key", ELEMENTS.substring(i, i + 1));
            share.addProperty("value", counts[i] / 8.0);
            shares.add(share);
        }
        c.add("wuXingPercentValueList", shares);
        // the useful element is the one the chart has least of; the favourable one gives birth to it
        int weakest = 0;
        for (int i = 1; i < 5; i++) if (counts[i] < counts[weakest]) weakest = i;
        JsonObject yongShen = new JsonObject();
        yongShen.addProperty("yongShenWuxing", ELEMENTS.substring(weakest, weakest + 1));
        yongShen.addProperty("xiShenWuxing", MOTHERS.substring(weakest, weakest + 1));
        c.add("yongShenVO", yongShen);
        JsonObject xiaoXian = new JsonObject();
        xiaoXian.addProperty("mingGong", PALACES.indexOf(ec.getMingGong().substring(1)) + 1);
        c.add("xiaoXianVO", xiaoXian);
        Yun yun = ec.getYun(sex == 1 ? 1 : 0);
        c.addProperty("startYear", yun.getStartYear());
        DaYun[] daYun = yun.getDaYun(9);
        JsonArray daYunList = new JsonArray();
        for (int i = 1; i < daYun.length; i++) daYunList.add(daYun[i].getGanZhi());
        c.add("daYunList", daYunList);
        JsonArray liuNian = new JsonArray();
        for (int i = 0; i < 80; i++) {
            JsonObject year = new JsonObject();
            year.addProperty("year", solar.getYear() + i);
            year.addProperty("yearLunar", Lunar.fromYmd(solar.getYear() + i, 6, 1).getYearInGanZhi());
            liuNian.add(year);
        }
        c.add("liuNianList", liuNian);
        if (number(params.get("isCal")) == 1) keep(params, sex, time, solar, lunar);
        return c;
    }

    /** A chart made on the chart screen is kept in the user's chart library (type 0, "default"). */
    private void keep(Map<String, String> params, int sex, long time, Solar solar, Lunar lunar) {
        JsonObject kept = new JsonObject();
        kept.addProperty("name", params.getOrDefault("name", ""));
        kept.addProperty("sex", sex);
        kept.addProperty("birthday", time);
        kept.addProperty("gregorianBirth", ymd(solar) + " " + solar.getHour() + "时");
        kept.addProperty("lunarBirth", lunarDate(lunar) + lunar.getTimeZhi() + "时");
        kept.addProperty("type", 0);
        kept.addProperty("orderType", 0);
        kept.addProperty("remark", "");
        kept.addProperty("userId", number(params.get("userId")));
        kept.addProperty("createTime", System.currentTimeMillis());
        kept.addProperty("updateTime", System.currentTimeMillis());
        records.create(library(), kept);
    }

    /** The user's last chart with a birth time, as the chart screen reopens it; null when none. */
    private JsonElement lastChart(JsonObject me) {
        List<JsonObject> charts = records.all(library());
        for (int i = charts.size() - 1; i >= 0; i--) {
            JsonObject c = charts.get(i);
            if (me != null && Records.text(c, "userId").equals(Records.text(me, "userId")) && number(Records.text(c, "birthday")) > 0) {
                JsonObject last = new JsonObject();
                last.add("name", c.get("name"));
                last.add("sex", c.get("sex"));
                last.add("birthday", c.get("birthday"));
                last.add("userId", c.get("userId"));
                last.addProperty("isCal", 0);
                return last;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** Where the chart library's records are kept: what /eightCharacter/.../getEightOrderList reads. */
    private String library() {
        return records.key("eightCharacter", "order");
    }

    // ---- the character analysis -------------------------------------------------------------

    private JsonElement character(JsonObject in) {
        long birth = number(Records.text(in, "birth"));
        if (birth <= 0) return JsonNull.INSTANCE;
        int sex = (int) number(Records.text(in, "sex"));
        Solar solar = solar(birth);
        Lunar lunar = solar.getLunar();
        EightChar ec = lunar.getEightChar();
        JsonObject c = new JsonObject();
        c.add("name", in.get("name"));
        c.addProperty("sex", sex);
        c.addProperty("shengXiao", lunar.getYearShengXiaoExact());
        c.addProperty("lunarBirthday", lunarDate(lunar));
        c.addProperty("lunarTime", lunar.getTimeZhi());
        c.addProperty("gregorianBirthday", ymd(solar) + " ");
        c.addProperty("gregorianTime", solar.getHour());
        List<String> pillars = pillars(ec);
        int[] counts = elementCounts(pillars);
        String me = LunarUtil.WU_XING_GAN.get(ec.getDayGan());
        int self = ELEMENTS.indexOf(me);
        int support = counts[self] + counts[ELEMENTS.indexOf(MOTHERS.charAt(self))];
        // the day master is strong when itself and what gives birth to it hold half the chart or more
        c.addProperty("riZhuWangShuai", support >= 4 ? "身旺" : "身弱");
        c.add("yearKongWang", pair("年空", ec.getYearXunKong()));
        c.add("dayKongWang", pair("日空", ec.getDayXunKong()));
        c.add("taiYuan", pair("胎元", ec.getTaiYuan()));
        c.add("mingGong", pair("命宫", ec.getMingGong()));
        c.add("shenGong", pair("身宫", ec.getShenGong()));
        com.nlf.calendar.JieQi jie = lunar.getPrevJie();
        c.addProperty("fenJinJieQi", jie.getName());
        c.addProperty("fenJinTianShu", solar.subtract(jie.getSolar()));
        Yun yun = ec.getYun(sex == 1 ? 1 : 0);
        c.addProperty("qiYunYear", yun.getStartYear());
        c.addProperty("qiYunMonth", yun.getStartMonth());
        c.add("baZiShiShenList", strings(ec.getYearShiShenGan(), ec.getMonthShiShenGan(), ec.getDayShiShenGan(), ec.getTimeShiShenGan()));
        JsonArray baZi = new JsonArray();
        for (String p : pillars) {
            for (int i = 0; i < 2; i++) baZi.add(pair(p.substring(i, i + 1), element(p.charAt(i), i)));
        }
        c.add("baZiList", baZi);
        JsonArray hidden = new JsonArray();
        for (List<String> stems : hiddenStems(ec)) {
            JsonArray one = new JsonArray();
            for (String g : stems) one.add(pair(g, LunarUtil.WU_XING_GAN.get(g)));
            hidden.add(one);
        }
        c.add("diZhiCangGanList", hidden);
        c.add("shiErChangSheng", strings(ec.getYearDiShi(), ec.getMonthDiShi(), ec.getDayDiShi(), ec.getTimeDiShi()));
        JsonArray power = new JsonArray();
        for (int i = 0; i < 5; i++) power.add(pair(ELEMENTS.substring(i, i + 1), String.valueOf(counts[i] * 100 / 8.0)));
        c.add("wuXingValueList", power);
        c.add("naYinVOList", strings(ec.getYearNaYin(), ec.getMonthNaYin(), ec.getDayNaYin(), ec.getTimeNaYin()));
        JsonArray ganZhi = new JsonArray();
        JsonArray naYin = new JsonArray();
        JsonArray shiShen = new JsonArray();
        JsonArray ages = new JsonArray();
        JsonArray years = new JsonArray();
        JsonArray liuNian = new JsonArray();
        DaYun[] daYun = yun.getDaYun(9);
        for (int i = 1; i < daYun.length; i++) {
            String gz = daYun[i].getGanZhi();
            ganZhi.add(gz);
            naYin.add(LunarUtil.NAYIN.get(gz));
            shiShen.add(LunarUtil.SHI_SHEN_GAN.get(ec.getDayGan() + gz.substring(0, 1)));
            ages.add(daYun[i].getStartAge());
            years.add(daYun[i].getStartYear());
            JsonArray its = new JsonArray();
            for (LiuNian n : daYun[i].getLiuNian()) its.add(pair(n.getGanZhi(), String.valueOf(n.getYear())));
            liuNian.add(its);
        }
        c.add("daYunGanZhiList", ganZhi);
        c.add("daYunNaYinList", naYin);
        c.add("daYunShiShenList", shiShen);
        c.add("daYunTimeList", ages);
        c.add("qiYunList", years);
        c.add("liuNianList", liuNian);
        return c;
    }

    // ---- the almanac ------------------------------------------------------------------------

    private static Lunar day(String yyyymmdd) {
        if (yyyymmdd == null || !yyyymmdd.matches("[0-9]{8}")) return Lunar.fromDate(new java.util.Date());
        return Solar.fromYmd(Integer.parseInt(yyyymmdd.substring(0, 4)), Integer.parseInt(yyyymmdd.substring(4, 6)),
                Integer.parseInt(yyyymmdd.substring(6))).getLunar();
    }

    private static JsonElement almanac(Lunar lunar) {
        Solar solar = lunar.getSolar();
        JsonObject hl = new JsonObject();
        hl.addProperty("gongli", solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日");
        hl.addProperty("nongli", "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        hl.addProperty("ganzhi", lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日");
        hl.addProperty("shengxiao", lunar.getYearShengXiao());
        hl.addProperty("libai", "星期" + lunar.getWeekInChinese());
        hl.addProperty("yi", String.join(" ", lunar.getDayYi()));
        hl.addProperty("ji", String.join(" ", lunar.getDayJi()));
        hl.addProperty("wuxing", lunar.getDayNaYin());
        String chongSha = "冲" + lunar.getDayChongShengXiao() + "(" + lunar.getDayChongGan() + lunar.getDayChong() + ") 煞" + lunar.getDaySha();
        hl.addProperty("chongsha", chongSha);
        hl.addProperty("zhishen", lunar.getDayTianShen() + "(" + lunar.getDayTianShenLuck() + ")");
        hl.addProperty("xingsu", lunar.getXiu() + "宿(" + lunar.getXiuLuck() + ")");
        hl.addProperty("xingshu", lunar.getXiu() + "宿");
        hl.addProperty("shiershen", lunar.getZhiXing() + "日");
        hl.addProperty("pzbj", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        hl.addProperty("tszf", lunar.getDayPositionTai());
        hl.addProperty("jsyq", String.join(" ", lunar.getDayJiShen()));
        hl.addProperty("xsyj", String.join(" ", lunar.getDayXiongSha()));
        hl.addProperty("jieqi", lunar.getJieQi());
        hl.addProperty("xingzuo", solar.getXingZuo() + "座");
        hl.addProperty("xishen", lunar.getDayPositionXiDesc());
        hl.addProperty("caishen", lunar.getDayPositionCaiDesc());
        hl.addProperty("fushen", lunar.getDayPositionFuDesc());
        JsonArray hours = new JsonArray();
        List<LunarTime> times = lunar.getTimes();
        for (LunarTime t : times.subList(0, 12)) { // the last is the late 子 hour, the first's other half
            JsonObject h = new JsonObject();
            h.addProperty("time", t.getMinHm() + "-" + t.getMaxHm());
            h.addProperty("time_str", t.getZhi() + "时");
            h.addProperty("time_s", t.getGanZhi() + "时");
            h.addProperty("bazi", t.getGanZhi());
            h.addProperty("jixiong", t.getTianShenLuck());
            h.addProperty("xingshen", t.getTianShen());
            h.addProperty("shengxiao", t.getShengXiao());
            h.addProperty("shiyi", String.join(" ", t.getYi()));
            h.addProperty("shiji", String.join(" ", t.getJi()));
            h.addProperty("chongsha", "冲" + t.getChongShengXiao() + " 煞" + t.getSha());
            h.addProperty("caixifu", "喜神" + t.getPositionXiDesc() + " 财神" + t.getPositionCaiDesc() + " 福神" + t.getPositionFuDesc());
            hours.add(h);
        }
        JsonObject noun = new JsonObject();
        noun.add("yi", terms(lunar.getDayYi()));
        noun.add("ji", terms(lunar.getDayJi()));
        noun.add("jsyq", terms(lunar.getDayJiShen()));
        noun.add("xsyj", terms(lunar.getDayXiongSha()));
        noun.add("pzbj", terms(Arrays.asList(lunar.getPengZuGan(), lunar.getPengZuZhi())));
        noun.add("chongsha", term(chongSha));
        noun.add("zhishen", term(lunar.getDayTianShen()));
        noun.add("wuxing", term(lunar.getDayNaYin()));
        noun.add("tszf", term(lunar.getDayPositionTai()));
        noun.add("shiershen", term(lunar.getZhiXing()));
        noun.add("xingsu", term(lunar.getXiu() + "宿"));
        JsonObject out = new JsonObject();
        out.add("hl_data", hl);
        out.add("hour_data", hours);
        out.add("hl_data_noun", noun);
        return out;
    }

    /** The home card's short almanac: the date, its week day, the lunar date, suitable and avoid. */
    private static JsonObject concise(Lunar lunar) {
        JsonObject o = new JsonObject();
        o.addProperty("date", ymd(lunar.getSolar()));
        o.addProperty("week", "星期" + lunar.getWeekInChinese());
        o.addProperty("nongli_date", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        o.addProperty("yi", String.join(" ", lunar.getDayYi()));
        o.addProperty("ji", String.join(" ", lunar.getDayJi()));
        return o;
    }

    private static JsonObject terms(List<String> names) {
        JsonObject o = new JsonObject();
        o.addProperty("title", String.join(" ", names));
        JsonArray explain = new JsonArray();
        for (String n : names) {
            JsonObject kv = new JsonObject();
            kv.addProperty("key", n);
            explain.add(kv);
        }
        o.add("explain", explain);
        return o;
    }

    private static JsonObject term(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("title", name);
        JsonObject kv = new JsonObject();
        kv.addProperty("key", name);
        o.add("explain", kv);
        return o;
    }

    // ---- the signed-in user's card: five-element rows and today's fortune ---------------------

    /** The user's pillars as [stem, colour], [branch, colour]; null when no birth date is kept. */
    private static JsonObject fiveRows(JsonObject user) {
        long birth = user == null ? 0 : number(Records.text(user, "birthDate"));
        if (birth <= 0) return null;
        Solar solar = solar(birth);
        EightChar ec = solar.getLunar().getEightChar();
        JsonObject b = birthLine(user, solar);
        String[] names = {"year", "month", "day", "hour"};
        List<String> pillars = pillars(ec);
        for (int i = 0; i < 4; i++) {
            JsonArray rows = new JsonArray();
            for (int j = 0; j < 2; j++) {
                String e = element(pillars.get(i).charAt(j), j);
                rows.add(strings(pillars.get(i).substring(j, j + 1), COLORS[ELEMENTS.indexOf(e)]));
            }
            b.add(names[i], rows);
        }
        JsonArray fortune = new JsonArray();
        fortune.add(strings("日主", ec.getDayGan() + LunarUtil.WU_XING_GAN.get(ec.getDayGan())));
        b.add("fortune", fortune);
        return b;
    }

    /**
     * Today's fortune for the user's birth date: today's day stem seen from the user's day master
     * (its ten-god name) sets the stars by a plain rule; the notice and lucky direction are the day's.
     */
    private static JsonObject detail(JsonObject user) {
        long birth = user == null ? 0 : number(Records.text(user, "birthDate"));
        if (birth <= 0) return null;
        Solar solar = solar(birth);
        String dayMaster = solar.getLunar().getEightChar().getDayGan();
        Lunar today = Lunar.fromDate(new java.util.Date());
        String god = LunarUtil.SHI_SHEN_GAN.get(dayMaster + today.getDayGan());
        int love = god.matches("食神|伤官|正官") ? 5 : god.matches("七杀|劫财") ? 2 : 3;
        int money = god.matches("正财|偏财") ? 5 : god.matches("比肩|劫财") ? 2 : 3;
        int work = god.matches("正官|七杀|正印|偏印") ? 5 : god.matches("伤官") ? 2 : 3;
        JsonObject d = birthLine(user, solar);
        d.add("birth", d.remove("birthday"));
        d.add("name", user.get("name"));
        d.addProperty("fullUserInfo", true);
        d.addProperty("unlocked", true);
        JsonObject day = new JsonObject();
        day.addProperty("fortune", "今日" + god);
        day.addProperty("dayNotice", "宜" + String.join(" ", today.getDayYi().subList(0, Math.min(3, today.getDayYi().size()))));
        day.addProperty("loveStar", love);
        day.addProperty("moneyStar", money);
        day.addProperty("workStar", work);
        day.addProperty("summaryStar", Math.round((love + money + work) / 3f));
        day.addProperty("luckyDirection", today.getDayPositionXiDesc());
        day.addProperty("year", String.valueOf(today.getSolar().getYear()));
        day.addProperty("month", String.valueOf(today.getSolar().getMonth()));
        day.addProperty("day", String.valueOf(today.getSolar().getDay()));
        day.addProperty("week", "星期" + today.getWeekInChinese());
        day.addProperty("todayLunar", today.getMonthInChinese() + "月" + today.getDayInChinese());
        day.addProperty("time", ymd(today.getSolar()));
        d.add("todayDayDataVo", day);
        return d;
    }

    private static JsonObject birthLine(JsonObject user, Solar solar) {
        JsonObject b = new JsonObject();
        boolean lunar = Records.text(user, "isSolar").equals("0");
        b.addProperty("isSolar", lunar ? "农历" : "公历");
        b.addProperty("birthday", lunar ? lunarDate(solar.getLunar()) : ymd(solar));
        b.addProperty("time", String.format("%02d:%02d", solar.getHour(), solar.getMinute()));
        return b;
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A moment in the app's own time zone (the stand-in runs beside the app). */
    private static Solar solar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return Solar.fromYmdHms(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), 0);
    }

    private static List<String> pillars(EightChar ec) {
        return Arrays.asList(ec.getYear(), ec.getMonth(), ec.getDay(), ec.getTime());
    }

    private static List<List<String>> hiddenStems(EightChar ec) {
        return Arrays.asList(ec.getYearHideGan(), ec.getMonthHideGan(), ec.getDayHideGan(), ec.getTimeHideGan());
    }

    /** How many of the eight characters belong to each element, in the order of ELEMENTS. */
    private static int[] elementCounts(List<String> pillars) {
        int[] counts = new int[5];
        for (String p : pillars) {
            counts[ELEMENTS.indexOf(element(p.charAt(0), 0))]++;
            counts[ELEMENTS.indexOf(element(p.charAt(1), 1))]++;
        }
        return counts;
    }

    /** The element of a stem (at 0) or a branch (at 1). */
    private static String element(char c, int at) {
        return (at == 0 ? LunarUtil.WU_XING_GAN : LunarUtil.WU_XING_ZHI).get(String.valueOf(c));
    }

    private static String ymd(Solar s) {
        return String.format("%d-%02d-%02d", s.getYear(), s.getMonth(), s.getDay());
    }

    private static String lunarDate(Lunar l) {
        return l.getYearInGanZhi() + "年" + l.getMonthInChinese() + "月" + l.getDayInChinese();
    }

    private static JsonObject pair(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static JsonArray strings(String... values) {
        return strings(Arrays.asList(values));
    }

    private static long number(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
