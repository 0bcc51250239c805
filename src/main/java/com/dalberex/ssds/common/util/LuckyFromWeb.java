/*
 * Posts a person's name, sex and birth date and time as a form to a remote page, then scrapes the
 * returned HTML into two string lists for a callback. send starts a new thread that goes through
 * requestResultOn into requestResult, so the AsyncHttpEvents callbacks run on that worker thread
 * and not on the caller's. requestResult builds the URL-encoded body and headers and posts them.
 * On HTTP 200 it parses the page with Jsoup, strips markup and punctuation with regexs and
 * regexs2, and hands three key strings and ten tip strings to onHttpComplete; a non-200 reply goes
 * to onHttpError.
 */
package com.dalberex.ssds.common.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class LuckyFromWeb {
    private final AsyncHttpEvents listener;
    private final String userAgent;

    public static final String[] angents
            = new String[]{"Pogo", "Prism", "QtWeb Internet Browser", "Rekonq", "retawq"
            , "RockMelt", "Safari", "SeaMonkey", "Shiira", "Shiretoko", "Sleipnir", "SlimBrowser"
            , "Stainless", "Sundance", "Sunrise", "surf", "Sylera", "Tencent Traveler", "TenFourFox"
            , "theWorld Browser", "uzbl", "Vimprobable", "Vonkeror"};

    /**
     * Both values are used on every request: the listener receives all results and errors, and
     * userAgent is sent as the User-Agent header.
     */
    public LuckyFromWeb(AsyncHttpEvents listener, String userAgent) {
        this.listener = listener;
        this.userAgent = userAgent;
    }

    /**
     * Runs the private request on the given instance and blocks until the exchange ends; send's
     * worker thread reaches requestResult only through here.
     */
    public static void requestResultOn(LuckyFromWeb caller, String name, String day, String month, String year, String hour, String minute, String sex) {
        caller.requestResult(name, day, month, year, hour, minute, sex);
    }

    private void requestResult(String name, String day, String month, String year, String hour, String minute, String sex) {
        List<String> key = new ArrayList<>();
        List<String> value = new ArrayList<>();
        try {
            String data = "";
            String linkUrl = "http://m.life.httpcn.com/m/bzriyun/";
            // Fields go out in a fixed order, with act, data_type, RenYue and zty set to
            // constants; each user value is URL-encoded as UTF-8, so spaces and non-ASCII names
            // survive the body.
            data = "act=" + URLEncoder.encode("submit", "UTF-8")
                    + "&data_type=" + URLEncoder.encode("0", "UTF-8")
                    + "&day=" + URLEncoder.encode(day, "UTF-8")
                    + "&hour=" + URLEncoder.encode(hour, "UTF-8")
                    + "&minute=" + URLEncoder.encode(minute, "UTF-8")
                    + "&month=" + URLEncoder.encode(month, "UTF-8")
                    + "&name=" + URLEncoder.encode(name, "UTF-8")
                    + "&RenYue=" + URLEncoder.encode("0", "UTF-8")
                    + "&sex=" + URLEncoder.encode(sex, "UTF-8")
                    + "&year=" + URLEncoder.encode(year, "UTF-8")
                    + "&zty=" + URLEncoder.encode("0", "UTF-8");
            URL url = new URL(linkUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            // Connect and read each time out after 5 seconds; the exception lands in the outer
            // catch, which prints the stack trace and reports it to the listener.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // The cookie repeats the form fields as testname_* entries, with name URL-encoded as
            // UTF-8, next to fixed cookie values.
            connection.setRequestProperty("Cookie", "Hm_lvt_668a2b1ccec82d575177212da2570e5d=1547552497,1547599592; UM_distinctid=16851511eff1836-07586477378d03-784a5037-1fa400-16851511f00af8; CNZZDATA1267010321=1433128332-1550801967-%7C1550801967; testname_minute=" + minute + "; testname_day=" + day + "; testname_data_type=0; testname_hour=" + hour + "; testname_name=" + URLEncoder.encode(name, "UTF-8") + "; testname_zty=0; testname_month=" + month + "; testname_year=" + year + "; Hm_lvt_da325bc6730aba0c5a27fbc3cebe7c1a=1550803188; testapp_6=%255B%257B%2522imgk%2522%253A%2522bzriyun%2522%252C%2522title%2522%253A%2522%2525E5%252585%2525AB%2525E5%2525AD%252597%2525E4%2525BB%25258A%2525E6%252597%2525A5%2525E8%2525BF%252590%2525E5%25258A%2525BF%2522%257D%255D; testname_sex=" + sex + "; testname_RenYue=0; ASP.NET_SessionId=SESSION_ID_PLACEHOLDER; Hm_lpvt_da325bc6730aba0c5a27fbc3cebe7c1a=1550803368; ASPSESSIONIDCQDRCBCB=SESSION_ID_PLACEHOLDER");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Referer", "http://m.life.httpcn.com/bzriyun/");
            connection.setRequestProperty("Upgrade-Insecure-Requests", "1");
            connection.setRequestProperty("Accept", "text/html, application/xhtml+xml, application/xml; q=0.9, */*; q=0.8");
            connection.setRequestProperty("Accept-Encoding", "UTF-8");
            connection.setRequestProperty("Accept-Language", "zh-CN");
            connection.setRequestProperty("Cache-Control", "max-age=0");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Host", "m.life.httpcn.com");
            connection.setRequestProperty("User-Agent", userAgent);
            connection.connect();
            try {
                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                // writeBytes sends only the low byte of each char, which is enough because
                // URLEncoder output is pure ASCII.
                wr.writeBytes(data);
                wr.flush();
                wr.close();
            } catch (Exception e) {
                listener.onHttpError("Non-200 response to  to URL: " + url + " : " + e.getMessage());
                connection.disconnect();
                return;
            }
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line = "";
                StringBuilder responseStrBuilder = new StringBuilder();
                // readLine drops the line breaks, so the whole page is joined into one string
                // before parsing.
                while ((line = reader.readLine()) != null) {
                    responseStrBuilder.append(line);
                }
                Document docHtml = Jsoup.parse(responseStrBuilder.toString());
                // The page must hold at least three .info blocks and ten .hc-cha-info blocks; with
                // fewer, get() throws IndexOutOfBoundsException, which the outer catch prints
                // and reports to the listener.
                Elements contents = docHtml.select("div .info");

                Elements infosTips = docHtml.select("div .hc-cha-info");

                Elements luckKey = contents.get(0).select("p");
                Elements colorKey = contents.get(1).select("p");
                Elements numberKey = contents.get(2).select("p");
                // Tips 0 to 8 go through regexs2, which keeps digits; tip 9 goes through regexs,
                // which also strips digits and turns <br> into newlines.
                value.add(regexs2(infosTips.get(0).html()));
                value.add(regexs2(infosTips.get(1).html()));
                value.add(regexs2(infosTips.get(2).html()));
                value.add(regexs2(infosTips.get(3).html()));
                value.add(regexs2(infosTips.get(4).html()));
                value.add(regexs2(infosTips.get(5).html()));
                value.add(regexs2(infosTips.get(6).html()));
                value.add(regexs2(infosTips.get(7).html()));
                value.add(regexs2(infosTips.get(8).html()));
                value.add(regexs(infosTips.get(9).html()));
                // Only the first p of each .info block is used; the icon span is removed literally
                // before regexs strips the remaining tag letters and punctuation.
                key.add(regexs(luckKey.get(0).html().replace("<span class=\"iconfont icon-tishi txt-col-red\"></span>", "")));
                key.add(regexs(colorKey.get(0).html().replace("<span class=\"iconfont icon-tishi txt-col-red\"></span>", "")));
                key.add(regexs(numberKey.get(0).html().replace("<span class=\"iconfont icon-tishi txt-col-red\"></span>", "")));
                // Keys come in .info block order (first, second, third); values come in the
                // document order of the tips.
                listener.onHttpComplete(key, value);
                reader.close();
            } else {
                // For HttpURLConnection a null header name yields the status line, so the message
                // carries the server's code and reason.
                listener.onHttpError("Non-200 response to  to URL: " + url + " : " + connection.getHeaderField(null));
                connection.disconnect();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onHttpError("Request failed: " + e.getMessage());
        }
    }

    public String regexs(String str) {
        // The class removes ASCII letters, digits and many ASCII and full-width punctuation marks,
        // so tags and entities such as &nbsp; vanish while CJK text and spaces remain. Each <br>
        // is first swapped for five full-width stops, which the class doesn't match, and then
        // turned into \n. Example: "<p>A1好<br>运</p>" becomes "好\n运". Five stops already in the
        // text also become a newline.
        String regEx = "[a-zA-Z0-9-`~@#$%^&*+=|{}\'\'//[//].<>/~@#￥%……&*——+|{}[\"\"]【】‘”“’;；]";
        String tips = str.replaceAll("<br>", "。。。。。");
        tips = tips.replaceAll(regEx, "");
        tips = tips.replaceAll("。。。。。", "\n");
        return tips;
    }

    public String regexs2(String str) {
        // Same class as regexs but without 0-9 and with no <br> handling, so digits stay and
        // breaks vanish: "<p>第3名</p>" becomes "第3名".
        String regEx = "[a-zA-Z-`~@#$%^&*+=|{}\'\'//[//].<>/~@#￥%……&*——+|{}[\"\"]【】‘”“’;；]";
        String tips = str.replaceAll(regEx, "");
        return tips;
    }

    /**
     * Returns at once; each call starts its own new thread, so overlapping calls run at the same
     * time and each reports separately to the same listener.
     */
    public void send(final String name, final String day, final String month, final String year, final String hour, final String minute, final String sex) {
        final Runnable runnableResult = new Runnable() {
            @Override
            public void run() {
                requestResultOn(LuckyFromWeb.this, name, day, month, year, hour, minute, sex);
            }
        };
        Thread threadResult = new Thread(runnableResult);
        threadResult.start();
    }

    /**
     * Both callbacks are invoked on send's worker thread, so Android implementations must post
     * back to the main thread before touching views.
     */
    public interface AsyncHttpEvents {

        /**
         * key holds three entries and tips ten, in the order requestResult builds them.
         */
        void onHttpComplete(List<String> key, List<String> tips);

        void onHttpError(String errorMessage);
    }
}
