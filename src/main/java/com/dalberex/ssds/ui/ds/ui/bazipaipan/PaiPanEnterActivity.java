/*
 * Collects a name, sex and birth hour, fetches an eight-character chart through DsModel and draws
 * it as a header, a 5x5 grid, a row of luck periods, five-element percentages and an eight-page
 * year pager. The screen swaps between two layouts, inputLayout for the form and paiPanLayout for
 * the chart, and the isVisible and isFillJump flags decide whether back returns to the chart or
 * closes the activity. onCreate loads the last chart from the server for a logged-in account, or
 * from SettingsManager otherwise. Every successful chart load writes name, sex and birthday back
 * to SettingsManager, and the details button later reads them along with configItems and the
 * minLimit/maxLimit range. All network calls run through ProgressDialogTask, whose doTask result
 * is handed to onSuccess, or whose exception is handed to onException.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.LunarPickerBuilder;
import com.bigkoo.pickerview.listener.OnLunarSelectListener;
import com.bigkoo.pickerview.view.LunarPickerView;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.ExamineTextWatcher;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.PaiPanResult;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.data.model.calNumberParams;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean.EightCharParam;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean.PaiPanData;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PaiPanEnterActivity extends MainBaseActivity implements View.OnClickListener{
    /**
     * Request code used when the calendar views open PaiPanTimeActivity.
     */
    private static final int CHANGE_PAIPAN_DATE_REQUEST = 112;

    private LinearLayout inputLayout;
    private LinearLayout paiPanLayout;
    private RadioButton maleRb;
    private RadioButton femaleRb;
    private EditText et_user_name;
    private TextView birthdayTv;
    private TextView maleTv;
    private TextView femaleTv;

    private TextView lunarTv;
    private TextView gongliTv;
    private TextView shengXiaoTv;
    private TextView minggongTv;
    private TextView nameTv;

    private ViewPager bzViewPager;
    private CirclePageIndicator bzIndicator;
    private TextView yongshenLabel;
    private TextView yongshenTextView;
    private TextView xishenLabel;
    private TextView xishenTextView;

    private LinearLayout daYunLayout;
    private LinearLayout mingPanLayout;
    private LinearLayout wuxingLayout;
    private LinearLayout wuxingLayout2;
    /**
     * Holds the form's state. The picker callback writes birthday, and submit fills sex, name,
     * isCal and userId before loading. It is final, so every submission reuses and overwrites the
     * same object. A birthday of 0 means no date has been picked yet.
     */
    private final EightCharParam eightCharParam = new EightCharParam();

    private ImageView backImg;
    private TextView title;
    private RelativeLayout fillBtn;
    private TextView calendarView;
    private TextView jrtsView;
    private LinearLayout moreLayout;

    private TextView ganZhiDetailsView;
    private TextView ganZhiDayView;
    private TextView jieqiDetailsView;
    private TextView naYinView;
    private TextView  zanggandetailsView;
    private TextView  ganZhiView;
    private String todayDateText;
    private TextView  zhiRiView;
    private TextView  jsyqView;
    private TextView  chongShaView;
    private TextView  pzbjView;

    private RelativeLayout topbackLayout;
    private String aiPaipanUrl;
    private ExamineTextWatcher nameTextWatcher1;
    private List<ConfigItem> configItems;
    private Account account;
    /**
     * Server time captured in onCreate and passed to PaiPanTimeActivity as its starting time.
     */
    private long startTime;
    private long initTime;
    private calNumberParams params;
    private Toolbar toolbar;
    private ImageView topImg;
    private Activity activity;
    private ImageView leftImg;
    private ImageView rightImg;
    private TextView jrhhTv;
    private TextView mryjTv;
    /**
     * Back returns from the form to the chart only when this flag and isFillJump are both false.
     * tvChange creates that state. Every path that settles on a chart sets this flag to true, so
     * back then finishes the activity.
     */
    private boolean isVisible = false;
    /**
     * Set when the server has no last chart and nothing usable is saved, so the form is the only
     * content. It keeps back from revealing an empty chart layout and makes back finish the
     * activity instead.
     */
    private boolean isFillJump = false;
    /**
     * Both limits stay at -1 until getBaziLimit parses a "start,end" value. While either is -1,
     * the details button only requests them again. The bounds are exclusive when compared with the
     * saved birthday.
     */
    private long minLimit=-1;
    private long maxLimit=-1;
    /**
     * Parses the cached JSON into configItems. If the cache is empty, it starts getSsdsConfig,
     * which runs asynchronously and calls back into this method once a list has been saved. The
     * parse below still runs immediately, without waiting for that fetch.
     */
    private void getConfig(){
        String singlecnfig = SettingsManager.getSingleConfig();
        if(TextUtils.isEmpty(singlecnfig)){
            getSsdsConfig();
            }
            Type type = new TypeToken<List<ConfigItem>>() {
            }.getType();
            configItems=new Gson().fromJson(singlecnfig,type);

    }
    /**
     * Fetches the config under the key "dp_metas". Only a non-null, non-empty list is saved, and
     * then getConfig runs again to parse it. A failure reaches only the base onException, so the
     * cache stays empty and the next getConfig call fetches again.
     */
    private void getSsdsConfig(){
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... parmas) throws Exception {
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if (null != ssdsConfig){
                    if (ssdsConfig.dp_metas != null && ssdsConfig.dp_metas.size() > 0){
                        SettingsManager.saveSingleConfig(new Gson().toJson(ssdsConfig.dp_metas));
                        getConfig();
                    }
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }
        }.executeOnDefaultThreadPool();
    }
    /**
     * Binds every view, builds the grid, wires listeners and loads config. It must run after
     * setContentView, because findViewById needs the layout. It must also run after activity is
     * assigned, because the grid uses activity as its LayoutInflater and LinearLayout context.
     */
    private void initView(){
        maleRb = findViewById(R.id.rbMale);
        femaleRb = findViewById(R.id.rbFemale);
        et_user_name = findViewById(R.id.et_user_name);
        birthdayTv = findViewById(R.id.tvBirthday);
        backImg = findViewById(R.id.ivBack);
        moreLayout = findViewById(R.id.llDetails);
        title = findViewById(R.id.tvTitle);
        topbackLayout = findViewById(R.id.rlTop);
        leftImg = findViewById(R.id.ivLeft);
        rightImg = findViewById(R.id.ivRight);
        fillBtn = findViewById(R.id.rlFillMessage);
        inputLayout = findViewById(R.id.llFill);
        calendarView = findViewById(R.id.tvCalendar);
        // Shows today's server date in the given pattern, for example 2020年05月01日.
        calendarView.setText(DateTimeUtils.longToString(TimeManager.getInstance().getServiceTime(), "yyyy年MM月dd日"));
        ganZhiDetailsView = findViewById(R.id.tvCalendarChinese);
        ganZhiDayView = findViewById(R.id.tvGanZhiDay);
        jieqiDetailsView =findViewById(R.id.tvJieQi);
        yiDetailsView =findViewById(R.id.tvYi);
        ji2DetailsView =findViewById(R.id.tvJi);
        pzbjView = findViewById(R.id.tvPzbj);
        jrhhTv = findViewById(R.id.tvJrhh);
        mryjTv = findViewById(R.id.tvMryj);
        jieqiDetailsView = findViewById(R.id.tvJieQi);
        yiDetailsView = findViewById(R.id.tvYi);
        ji2DetailsView = findViewById(R.id.tvJi);
        naYinView = findViewById(R.id.tvNaYin);
        jrtsView = findViewById(R.id.tvJrts);
        ganZhiView = findViewById(R.id.tvGanZhi);
        zhiRiView = findViewById(R.id.tvZhiRi);
        jsyqView = findViewById(R.id.tvJsyq);
        chongShaView = findViewById(R.id.tvChongSha);
        pzbjView = findViewById(R.id.tvPzbj);
        jrhhTv = findViewById(R.id.tvJrhh);
        mryjTv = findViewById(R.id.tvMryj);
        femaleTv = findViewById(R.id.tvFemale);
        maleTv = findViewById(R.id.tvMale);
        daYunLayout = findViewById(R.id.llDaYun);
        mingPanLayout = findViewById(R.id.llMingPan);
        wuxingLayout = findViewById(R.id.llPercentWuxing);
        wuxingLayout2 = findViewById(R.id.llPercentWuxing2);
        paiPanLayout = findViewById(R.id.llPaiPan);
        Drawable divider = getResources().getDrawable(R.drawable.table_divider);
        // 5 x 5 grid: first row and first column are headers
        for (int i = 0; i < 5; i++) {
                // Each outer iteration adds one horizontal row to mingPanLayout. fillMingPanRow
                // later addresses rows by child index: 0 for column titles, 1 for paipan_shishen,
                // 2 for paipan_tgdz, 3 for paipan_zanggan and 4 for paipan_nayin. It sets cells by
                // position, so the order of rows and cells here fixes what each one shows.
                LinearLayout l = new LinearLayout(activity);
                l.setOrientation(LinearLayout.HORIZONTAL);
                for (int j = 0; j < 5; j++) {
                        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_paipan_mingpan, null);
                        l.addView(itemView);
                        if (i == 0||j==0) {
                                itemView.setBackgroundResource(R.color.paipan_bg);
                                TextView view = itemView.findViewById(R.id.tvItemMingPan);
                                view.setTextColor(getResources().getColor(R.color.brown));
                                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            // setEms(1) makes the body cells of row 2 one em wide, so their text
                            // wraps to roughly one character per line.
                            if(i==2&&j!=0){
                                TextView view = itemView.findViewById(R.id.tvItemMingPan);
                                view.setEms(1);
                            }
                            // MATCH_PARENT with weight 1.0 divides the row width equally among the
                            // five cells.
                            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                            // With beginning, middle and end dividers, every cell is boxed by the
                            // table_divider drawable.
                            l.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_END);
                            l.setDividerDrawable(divider);
                    }

                mingPanLayout.addView(l);
            }
            changeText = findViewById(R.id.tvChange);
            minggongTv = findViewById(R.id.tvMingGong);
            nameTv = findViewById(R.id.tvName);
            bzViewPager = findViewById(R.id.bzViewPager);
            bzIndicator = findViewById(R.id.bzIndicator);
            yongshenLabel = findViewById(R.id.tvYongShenLabel);
            yongshenTextView = findViewById(R.id.tvYongShen);
            xishenLabel = findViewById(R.id.tvXiShenLabel);
            xishenTextView = findViewById(R.id.tvXiShen);
            gongliTv = findViewById(R.id.tvGongLi);
            lunarTv = findViewById(R.id.tvNongLi);
            shengXiaoTv = findViewById(R.id.tvShengXiao);
            // Only changeText gets its listener here; the other clickable views are wired in
            // initEvent.
            changeText.setOnClickListener(this);
            // The watcher attached to the name field is removed again in onDestroy.
            nameTextWatcher1 = new ExamineTextWatcher(et_user_name, 1);
            et_user_name.addTextChangedListener(nameTextWatcher1);
            setImmerseLayout(topbackLayout);
            initEvent();
            // getConfig runs last, so configItems may still be loading from the network when the
            // screen first appears.
            getConfig();

    }

    /**
     * Routes the header, details, fill button, calendar and arrow views to onClick, where each one
     * is matched by its view id.
     */
    private void  initEvent(){
            backImg.setOnClickListener(this);
        title.setOnClickListener(this);
        topbackLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
            fillBtn.setOnClickListener(this);
            calendarView.setOnClickListener(this);
            ganZhiDetailsView.setOnClickListener(this);
            leftImg.setOnClickListener(this);
            rightImg.setOnClickListener(this);

    }
    /**
     * Preselects the picker with the current birthday when one is set (non-zero), then shows it.
     * It does nothing until initLunarPickerView has built the picker, which onCreate does right
     * after initView.
     */
    public void chooseBirthday(View view){
            if (lunarPickerView != null) {
                    if (eightCharParam.birthday != 0){
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date(eightCharParam.birthday));
                            lunarPickerView.setDate(calendar);
                    }
                    lunarPickerView.show();
            }
    }

    private LunarPickerView lunarPickerView;
    private TextView changeText;
    private TextView yiDetailsView;

    private TextView ji2DetailsView;

    /**
     * Builds the lunar date picker once. Its upper range is the server time at build time, and the
     * wheel flags turn on the year, month, day and hour columns. The callback only accepts dates
     * up to that moment. It writes the picker's lunar text into birthdayTv and the epoch
     * milliseconds into eightCharParam.birthday.
     */
    private void initLunarPickerView() {
            Date now = new Date(TimeManager.getInstance().getServiceTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            lunarPickerView = new LunarPickerBuilder(this, new OnLunarSelectListener() {
                    @Override
                    public void OnLunarSelect(Date date, View v, String lunarFormat) {
                            // Formatting to "yyyy-MM-dd HH" and parsing back drops minutes and
                            // seconds. For example, 14:37:12 becomes 14:00:00, so the stored
                            // birthday is always on the hour. If the parse fails, the unrounded
                            // date is kept.
                            String string = DateTimeUtils.dateToString(date,"yyyy-MM-dd HH");
                            try {
                                    date = DateTimeUtils.stringToDate(string,"yyyy-MM-dd HH");
                            } catch (ParseException e) {
                                    e.printStackTrace();
                            }
                            // The date is compared with now, which was captured when the picker
                            // was built, not when the user submits. A later date shows
                            // common__time_later and leaves the birthday unchanged.
                            if (date.after(now)){
                                    Toaster.show(getActivity(PaiPanEnterActivity.this),getResources().getString(R.string.common__time_later));
                                    return;
                            }
                            getBirthdayView(PaiPanEnterActivity.this).setText(lunarFormat);
                            getEightCharParam(PaiPanEnterActivity.this).birthday = date.getTime();
                    }
            }).setCancelColor(getResources().getColor(R.color.sub_title))
                    .setSubmitColor(getResources().getColor(R.color.main_color))
                    .setTextColorCenter(Color.BLACK)
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setOutSideCancelable(false)
                    .isCyclic(false)
                    .setRangDate(null, calendar)
                    .setType(new boolean[]{true, true, true, true, false, false})
                    .isDialog(false)
                    .build();
    }

    /**
     * Dispatches clicks by view id. Ids with no matching branch do nothing here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack){
            // This mirrors onKeyDown. When the form was opened over an existing chart, back hides
            // the form and shows the chart again. Otherwise back finishes the activity.
            if (!isVisible && !isFillJump) {
                inputLayout.setVisibility(View.GONE);
                paiPanLayout.setVisibility(View.VISIBLE);
                isVisible = true;
            }else {
                finish();
            }
        }
        else if (v.getId() == R.id.tvCalendarChinese || v.getId() == R.id.tvCalendar){
            // Opens the time screen starting from startTime and expects a result under
            // CHANGE_PAIPAN_DATE_REQUEST.
            Intent intent = PaiPanTimeActivity.actionView(PaiPanEnterActivity.this,startTime);
            startActivityForResult(intent, CHANGE_PAIPAN_DATE_REQUEST);
        }
        else if(v.getId() == R.id.tvChange){
            // Reopens the form over the chart. Clearing both flags makes the next back return to
            // the chart instead of closing.
            inputLayout.setVisibility(View.VISIBLE);
            paiPanLayout.setVisibility(View.GONE);
            isVisible = false;
            isFillJump = false;
        }else if (v.getId() == R.id.llDetails) {
            // account is refreshed in onResume, so after a successful login the next tap takes the
            // logged-in branch.
            if(account == null){
                startActivity(new Intent(activity, LoginActivity.class));
            }
            else{
                // With no saved chart name, the user is sent to the AI input page rather than a
                // direct query.
                if(SettingsManager.getEightCharName() == null||TextUtils.isEmpty(SettingsManager.getEightCharName())){
                    openAiPaipanPage();
                }else {
                    // If the range has not loaded yet, this tap only requests it again, and the
                    // user must tap once more after it arrives.
                    if (minLimit ==-1||maxLimit==-1) {
                        getBaziLimit();

                    } else {
                        // The query is built from the values saved by the last successful chart
                        // load, not from the current form fields.
                        params = new calNumberParams();
                        params.birthTime = SettingsManager.getEightCharBirthday();
                        // only birthdays inside the configured range are queried directly
                        if(params.birthTime<maxLimit&&params.birthTime>minLimit)
                        {
                            params.userId = account.userId;
                            params.calType = 79;
                            // The saved sex is inverted for this request: a saved 0 sends 1, and
                            // any other value sends 0. A chart submitted as male (1) is therefore
                            // queried with sex 0.
                            if (SettingsManager.getEightCharSex() == 0) {
                                params.sex = 1;
                            } else {
                                params.sex = 0;
                            }
                            params.name = SettingsManager.getEightCharName();
                            queryAiResult(params);
                        }else{
                            openAiPaipanPage();
                        }

                    }

                }
            }
        }
    }

    /**
     * Takes the first config item whose code is "79", parses its value JSON as SingleUtilNew and
     * uses its name as a path segment. For example, the name "abc" gives base + "/ai/abc?type=79".
     * If no item matches or the name is empty, it shows kill_app_reenter and opens nothing.
     * A null configItems counts as no match.
     */
    private void openAiPaipanPage() {
        String item = "";
        for (ConfigItem configItem : configItems == null ? new ArrayList<ConfigItem>() : configItems) {
            if (configItem.code.equals("79")) {
                SingleUtilNew singleUtilNew = new Gson().fromJson(configItem.value, SingleUtilNew.class);
                item = singleUtilNew.name;
                break;
            }
        }
        if (TextUtils.isEmpty(item)) {
            Toaster.show(activity, R.string.kill_app_reenter);
            return;
        }
        String url = SettingsManager.getSingleUrl() + "/ai/" + item + "?type=79";
        // The fixed long id is passed to WebArticleActivity along with the URL and an empty title.
        startActivity(WebArticleActivity.actionView(activity, 58573427980369924l, url, ""));
    }

    /**
     * Fetches the config under the key "dp_bz_date_area" and reads only its first item. onCreate
     * calls this once, and the details button calls it again while either limit is still -1. If
     * the value is missing or has no comma, both limits keep their previous values.
     */
    private void getBaziLimit(){
            new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
                @Override
                public SsdsConfig doTask(Void... parmas) throws Exception {
                    return DsModel.model().getSsdsConfig("dp_bz_date_area");
                }

                @Override
                public void onSuccess(SsdsConfig ssdsConfig) {
                    super.onSuccess(ssdsConfig);
                    if (null != ssdsConfig){
                        if (ssdsConfig.dp_bz_date_area != null && ssdsConfig.dp_bz_date_area.size() > 0){
                            ConfigItem configItem = ssdsConfig.dp_bz_date_area.get(0);
                            if(configItem!=null) {
                                // value holds "start,end"
                                if ((!TextUtils.isEmpty(configItem.value))&& configItem.value.contains(",")) {
                                    // For example, the value "100,200" sets minLimit to 100 and
                                    // maxLimit to 200. Both parts must parse as longs.
                                    String[] str = configItem.value.split(",");
                                    minLimit = Long.parseLong(str[0]);
                                    maxLimit = Long.parseLong(str[1]);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onException(Exception exception) {
                    super.onException(exception);
                }
            }.executeOnDefaultThreadPool();
        }
    /**
     * productCode and aiCalId are filled from the last queryAiResult response and read back to
     * build the result URL.
     */
    private String productCode;

    private String aiCalId;
    /**
     * The order matters. activity and the server times are set first, then the layout, then
     * initView (which needs both), then the picker. The limits request and the chart load follow,
     * both asynchronously.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            activity = this;
            account = AccountCache.getInstance().getAccount();
            startTime = TimeManager.getInstance().getServiceTime();
            initTime = TimeManager.getInstance().getServiceTime();
            todayDateText = DateTimeUtils.getDateTimeYYYYMMDD(TimeManager.getInstance().getServiceTime());
            setContentView(R.layout.activity_pai_pan_enter);
            initView();
            initLunarPickerView();
            getBaziLimit();
            // A logged-in user's chart comes from the server. Otherwise it is rebuilt from the
            // values saved by the last successful load.
            if (account != null) {
                loadLastBaZi(account);
                } else {
                    EightCharParam eightCharParam = new EightCharParam();
                    eightCharParam.name = SettingsManager.getEightCharName();
                    eightCharParam.sex = SettingsManager.getEightCharSex();
                    eightCharParam.birthday = SettingsManager.getEightCharBirthday();
                    // With no saved name or birthday, only the form is shown. isVisible is true,
                    // so back closes the activity rather than showing the empty chart layout.
                    if(TextUtils.isEmpty(eightCharParam.name)||eightCharParam.birthday==0){
                            inputLayout.setVisibility(View.VISIBLE);
                            paiPanLayout.setVisibility(View.GONE);
                            isVisible = true;
                        }else {
                            // The layouts switch immediately here, without waiting for the load.
                            // onSuccess switches them the same way again when the data arrives.
                            loadPaiPan(eightCharParam);
                            inputLayout.setVisibility(View.GONE);
                            paiPanLayout.setVisibility(View.VISIBLE);
                            isVisible = true;
                        }

                }
            }


    /**
     * Asks the server for the user's last chart. If the server returns null, it falls back to the
     * saved settings, as onCreate does for logged-out users. Exceptions show common__error_toast.
     */
    private void loadLastBaZi(Account account ) {
            new ProgressDialogTask<Void, Void, EightCharParam>(getSupportFragmentManager(), null) {

                    @Override
                    public EightCharParam doTask(Void... params) throws Exception {
                            return DsModel.model().getLastBaZiInfo(account.userId);
                    }

                    @Override
                    public void onSuccess(EightCharParam eightCharParam) {
                            super.onSuccess(eightCharParam);
                            if (eightCharParam != null) {
                                    loadPaiPan(eightCharParam);
                            } else {
                                EightCharParam eightCharParam1 = new EightCharParam();
                                eightCharParam1.name = SettingsManager.getEightCharName();
                                eightCharParam1.sex = SettingsManager.getEightCharSex();
                                eightCharParam1.birthday = SettingsManager.getEightCharBirthday();
                                // When the saved values are incomplete, the form is shown and
                                // isFillJump is set, so back will finish the activity instead of
                                // showing a chart that was never loaded.
                                if(TextUtils.isEmpty(eightCharParam1.name)||eightCharParam1.birthday==0){
                                    inputLayout.setVisibility(View.VISIBLE);
                                    isVisible = false;
                                    isFillJump = true;
                                }else {
                                    isVisible = true;
                                    loadPaiPan(eightCharParam1);
                                }

                            }
                    }

                    @Override
                    public void onException(Exception ex) {
                            super.onException(ex);
                            Toaster.show(getActivity(PaiPanEnterActivity.this),ex,getResources().getString(R.string.common__error_toast));
                    }
            }.executeOnDefaultThreadPool();
    }
    /**
     * Requests the AI result for the saved chart. On success it stores aiCalId and productCode,
     * then opens the result page. For example, with name "abc" and aiCalId "42", the URL is base +
     * "/ai/result/abc?type=79&infoId=42&orderId=42". productCode must be a decimal long, because
     * it is parsed with Long.parseLong for the page id.
     */
    private void queryAiResult(calNumberParams params) {
            new ProgressDialogTask<Void, Void, PaiPanResult>(getSupportFragmentManager(), null) {
                    @Override
                    public PaiPanResult doTask(Void... voids) throws Exception {
                        // The progress dialog switches to an indeterminate common__loading message
                        // while the request runs.
                        showIndeterminate(R.string.common__loading);
                            return DsModel.model().getPaiPanResult(params);
                    }

                    @Override
                    public void onSuccess(PaiPanResult aiData) {
                            super.onSuccess(aiData);
                            if (aiData != null) {
                                PaiPanResult.aiCalInfoVo aiCalInfoVo =aiData.aiCalInfoVo;
                              if(aiCalInfoVo!=null){
                                  setAiCalId(PaiPanEnterActivity.this,aiCalInfoVo.aiCalId) ;
                                  setProductCode(PaiPanEnterActivity.this,aiData.aiCalInfoVo.productCode);
                                  // Both stored values must be non-null before a URL is built.
                                  // Otherwise the success is silently ignored.
                                  if(getAiCalId(PaiPanEnterActivity.this)!=null && getProductCode(PaiPanEnterActivity.this)!=null){
                                      String item = "";
                                      // The cast is needed because getConfigItems returns a raw
                                      // List.
                                      for (ConfigItem configItem : (List<ConfigItem>) getConfigItems(PaiPanEnterActivity.this)){
                                          if (configItem.code.equals("79")){
                                              SingleUtilNew singleUtilNew = new Gson().fromJson(configItem.value,SingleUtilNew.class);
                                              item = singleUtilNew.name;
                                              break;
                                          }
                                      }
                                      if (TextUtils.isEmpty(item)){
                                          Toaster.show(getActivity(PaiPanEnterActivity.this), R.string.kill_app_reenter);
                                      }else {
                                          String url = SettingsManager.getSingleUrl() + "/ai/result/" + item + "?type=79&infoId=" + getAiCalId(PaiPanEnterActivity.this)+"&orderId="+getAiCalId(PaiPanEnterActivity.this);
                                          startActivity(WebArticleActivity.actionView(getActivity(PaiPanEnterActivity.this),Long.parseLong(getProductCode(PaiPanEnterActivity.this)),url,""));
                                      }
                                  }
                              }
                            }
                    }

                    @Override
                    public void onException(Exception e) {
                            super.onException(e);
                            // An exception whose message contains "3007" does not show an error.
                            // It opens the same AI input page as openAiPaipanPage, and falls back
                            // to kill_app_reenter if there is no config name. A null message
                            // shows the error toast.
                            if (e.getMessage() != null && e.getMessage().contains("3007")) {
                                String str = "";
                                for (ConfigItem configItem : (List<ConfigItem>) getConfigItems(PaiPanEnterActivity.this)) {
                                    if (configItem.code.equals("79")) {
                                        SingleUtilNew singleUtilNew = new Gson().fromJson(configItem.value, SingleUtilNew.class);
                                        str = singleUtilNew.name;
                                        break;
                                    }
                                }
                                if (!TextUtils.isEmpty(str)) {
                                    String url = SettingsManager.getSingleUrl() + "/ai/" + str + "?type=79";
                                    startActivity(WebArticleActivity.actionView(getActivity(PaiPanEnterActivity.this), 58573427980369924l, url, ""));
                                } else {
                                    Toaster.show(getActivity(PaiPanEnterActivity.this), R.string.kill_app_reenter);
                                }

                            }else {
                                Toaster.show(getActivity(PaiPanEnterActivity.this),e,getResources().getString(R.string.common__error_toast));
                            }
                    }
            }.executeOnDefaultThreadPool();
        }

    /**
     * These static helpers take the activity explicitly and read or write its private fields. The
     * anonymous task and listener classes call them with PaiPanEnterActivity.this.
     */
    public static Activity getActivity(PaiPanEnterActivity pailPanActivity) {
            return pailPanActivity.activity;
    }

    /**
     * Builds a plain Intent with no extras. All chart data is loaded inside the activity.
     */
    public static Intent actionView(Context context) {
            return new Intent(context, PaiPanEnterActivity.class);
    }

    public static TextView getBirthdayView(PaiPanEnterActivity paiPanActivity) {
            return paiPanActivity.birthdayTv;
    }

    /**
     * Moves the luck-period highlight. The pager's page listener and each luck item's click
     * listener both call this.
     */
    public static void selectDaYunItem(PaiPanEnterActivity paiPanActivity, int position) {
            paiPanActivity.setSelected(position);
    }

    public static void reloadSingleConfig(PaiPanEnterActivity activity) {
        activity.getConfig();
    }

    /**
     * Each setter stores the value on the given activity and returns it unchanged.
     */
    public static long setBaziStartLimit(PaiPanEnterActivity activity, long start) {
        activity.minLimit =start;

        return start;
    }

    public static long setBaziEndLimit(PaiPanEnterActivity activity, long end) {
        activity.maxLimit=end;
        return end;
    }

    public static String getAiCalId(PaiPanEnterActivity activity) {
        return activity.aiCalId;
    }


    public static String setAiCalId(PaiPanEnterActivity activity, String id){
        activity.aiCalId = id;
        return id;
    }
    public static String getProductCode(PaiPanEnterActivity paiPanEnterActivity) {
        return paiPanEnterActivity.productCode;
    }

    public static String setProductCode(PaiPanEnterActivity paiPanEnterActivity,String id){
        paiPanEnterActivity.productCode = id;
        return id;
    }
    /**
     * Returns the field as a raw List, which is why callers cast it to List<ConfigItem>; a null
     * field comes back as an empty list.
     */
    public static List getConfigItems(PaiPanEnterActivity paiPanEnterActivity) {
        return paiPanEnterActivity.configItems == null ? new ArrayList<ConfigItem>() : paiPanEnterActivity.configItems;
    }

    public static EightCharParam getEightCharParam(PaiPanEnterActivity paiPanActivity) {
        return paiPanActivity.eightCharParam;
    }

    public static void loadPaiPanFor(PaiPanEnterActivity paiPanActivity, EightCharParam eightCharParam) {
        paiPanActivity.loadPaiPan(eightCharParam);
    }

    /**
     * Used to mark the chart as the settled screen, which changes what back does.
     */
    public static boolean setPaiPanVisible(PaiPanEnterActivity paiPanActivity, boolean visible) {
        paiPanActivity.isVisible = visible;
        return visible;
    }

    public static LinearLayout getInputLayout(PaiPanEnterActivity paiPanActivity) {
        return paiPanActivity.inputLayout;
    }

    /**
     * Used to set isFillJump, which makes back finish the activity while only the form is shown.
     */
    public static boolean setInputRequested(PaiPanEnterActivity paiPanActivity, boolean inputRequested) {
        paiPanActivity.isFillJump = inputRequested;
        return inputRequested;
    }

    public static void fillPaiPan(PaiPanEnterActivity paiPanActivity, EightCharParam eightCharParam, PaiPanData.DataBean bean) {
        paiPanActivity.fillPaiPanInfo(eightCharParam, bean);
    }

    public static LinearLayout getPaiPanLayout(PaiPanEnterActivity paiPanActivity) {
        return paiPanActivity.paiPanLayout;
    }

    public static ViewPager getBzViewPager(PaiPanEnterActivity paiPanActivity) {
        return paiPanActivity.bzViewPager;
    }

    /**
     * Clears the selection and triangle on every luck item, then selects and shows the triangle
     * only at position. position must index an existing child of daYunLayout.
     */
    private void setSelected(int position) {
            for (int i = 0; i < daYunLayout.getChildCount(); i++) {
                    LinearLayout daYunLayout = (LinearLayout) this.daYunLayout.getChildAt(i);
                    daYunLayout.setSelected(false);
                    ImageView sanjiao = daYunLayout.findViewById(R.id.ivSanJiao);
                    sanjiao.setVisibility(View.GONE);
            }
            LinearLayout daYunLayout = (LinearLayout) this.daYunLayout.getChildAt(position);
            daYunLayout.setSelected(true);
            ImageView sanjiao = daYunLayout.findViewById(R.id.ivSanJiao);
            sanjiao.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the watcher that initView attached to the name field.
     */
    @Override
    public void onDestroy() {
            super.onDestroy();
            et_user_name.removeTextChangedListener(nameTextWatcher1);
    }


    /**
     * Validates the name, the birthday text and the sex radio buttons in that order, stopping with
     * a toast at the first one missing. Female maps to sex 0 and male to 1. isCal is set to 1, and
     * userId falls back to 0 when logged out. The birthday value itself was already written by the
     * picker callback.
     */
    public void submit(View view) {
            String name = et_user_name.getText().toString().trim();
            String birthday = birthdayTv.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                    Toasts.show(this, getResources().getString(R.string.input_hint_name));
                    return;
            }
            if (TextUtils.isEmpty(birthday)) {
                    Toasts.show(this, getResources().getString(R.string.input_hint_birthday));
                    return;
            }
            if(femaleRb.isChecked()||maleRb.isChecked()){
                if (femaleRb.isChecked()) {
                    eightCharParam.sex = 0;
                } else {
                    eightCharParam.sex = 1;
                }
            }else {
                Toaster.show(this,getResources().getString(R.string.input_empty_sex));
                return;
            }

            eightCharParam.name = name;
            eightCharParam.isCal = 1;
            eightCharParam.userId = account == null ? 0 : account.userId;
            loadPaiPan(eightCharParam);
    }

    /**
     * Requests the chart for the five fields of the given parameters. A non-null result fills the
     * views, shows the chart, marks it settled and saves name, sex and birthday. onCreate and the
     * details button later read these saved values. A null result leaves the screen unchanged, and
     * an exception shows common__error_toast.
     */
    private void loadPaiPan(EightCharParam eightCharParam) {
            new ProgressDialogTask<Void, Void, PaiPanData.DataBean>(getSupportFragmentManager(), null) {

                    @Override
                    public PaiPanData.DataBean doTask(Void... params) throws Exception {
                            return DsModel.model().getPaiPanInfo(eightCharParam.userId, eightCharParam.isCal, eightCharParam.name, eightCharParam.sex, eightCharParam.birthday);
                    }

                    @Override
                    public void onSuccess(PaiPanData.DataBean dataBean) {
                            super.onSuccess(dataBean);
                            if (dataBean != null) {
                                    fillPaiPan(PaiPanEnterActivity.this, eightCharParam, dataBean);
                                    PaiPanEnterActivity.getPaiPanLayout(PaiPanEnterActivity.this).setVisibility(View.VISIBLE);
                                    PaiPanEnterActivity.getInputLayout(PaiPanEnterActivity.this).setVisibility(View.GONE);
                                    PaiPanEnterActivity.this.isVisible = true;
                                    SettingsManager.saveEightCharName(eightCharParam.name);
                                    SettingsManager.saveEightCharSex(eightCharParam.sex);
                                    SettingsManager.saveEightCharBirthday(eightCharParam.birthday);
                            }
                    }

                    @Override
                    public void onException(Exception ex) {
                            super.onException(ex);
                            Toaster.show(getActivity(PaiPanEnterActivity.this),ex,getResources().getString(R.string.common__error_toast));
                    }
            }.executeOnDefaultThreadPool();
    }

    /**
     * Writes one chart into the views. It fills the header texts, then rebuilds the luck-period
     * row, then the grid rows, the five-element percentages, the yong/xi labels and the ming gong
     * label. The year pager is set up last, and only when xiaoXianVO is present.
     */
    private void fillPaiPanInfo(EightCharParam eightCharParam, PaiPanData.DataBean bean) {
            nameTv.setText(eightCharParam.name);
            // A sex of 1 hides the female label and 0 hides the male label; any other value shows
            // both.
            femaleTv.setVisibility(bean.sex == 1 ? View.GONE : View.VISIBLE);
            maleTv.setVisibility(bean.sex == 0 ? View.GONE : View.VISIBLE);
            lunarTv.setText(getResources().getString(R.string.lunar_calendar)+"：" + bean.lunarBirthday + bean.lunarTime+"时");
            shengXiaoTv.setText(getResources().getString(R.string.paipan_shengxiao)+"：" + bean.shengXiao);
            gongliTv.setText(getResources().getString(R.string.gregorian_calendar)+"：" + bean.gregorianBirthday + " " + bean.gregorianTime+"时 ");

            long now = eightCharParam.birthday;
            Date date =  new Date(now);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = sdf.parse(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + bean.startYear);
            List<String> daYunList = bean.daYunList;
            if (daYunList != null){
                if (daYunList.size() != 0){
                    // Old items are removed first, so reloading a chart replaces the luck row
                    // instead of appending to it.
                    daYunLayout.removeAllViews();
                    for (int i = 0; i < bean.daYunList.size(); i++)
                    {
                            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_paipan_dayun, null);
                        LinearLayout view =itemView.findViewById(R.id.llItem);
                            view.setBackgroundResource(R.drawable.activity_dayun_selector);
                            TextView textView = itemView.findViewById(R.id.tvDaYun);
                            TextView tvNian = itemView.findViewById(R.id.tvNian);
                       ImageView sanjiao =   itemView.findViewById(R.id.ivSanJiao);
                            tvNian.setTextSize(15);
                            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                            // The year label is startYear plus ten per item. For example,
                            // startYear 3 gives 3, 13, 23 and so on.
                            textView.setText(bean.daYunList.get(i));
                            // each period of luck spans ten years
                            tvNian.setText(bean.startYear + i*10+"");

                            // The position is copied to a final local so the click listener can
                            // capture it. A click moves the pager to that page and moves the
                            // highlight.
                            final int position = i;
                            itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                            PaiPanEnterActivity.getBzViewPager(PaiPanEnterActivity.this).setCurrentItem(position);
                                            PaiPanEnterActivity.selectDaYunItem(PaiPanEnterActivity.this, position);
                                    }
                            });
                            daYunLayout.addView(itemView);
                            // Item 0 is reselected on each pass. Selecting a ViewGroup also
                            // selects its children, so only the first item's llItem is selected
                            // and shows its triangle.
                            daYunLayout.getChildAt(0).setSelected(true);
                            sanjiao.setVisibility(view.isSelected()? View.VISIBLE:View.GONE);
                    }
                }
            }


            // Rows 1, 2 and 4 take the four pillar values from the response, with a localized
            // title in the first cell.
            fillMingPanRow(bean.siZhuGanZhiShiShenList, getResources().getString(R.string.paipan_shishen), 1);
            fillMingPanRow(bean.baZiList, getResources().getString(R.string.paipan_tgdz), 2);
            fillMingPanRow(bean.naYinVOList, getResources().getString(R.string.paipan_nayin), 4);
            // Row 0 holds the year, month, day and hour column titles. Its corner cell shows
            // paipan_kunzao when sex is 0 and paipan_qianzao otherwise.
            List<String> firstRow = new ArrayList<>();
            String start = bean.sex == 0 ? getResources().getString(R.string.paipan_kunzao) : getResources().getString(R.string.paipan_qianzao);
            firstRow.add(getString(R.string.year));
            firstRow.add(getString(R.string.month));
            firstRow.add(getString(R.string.day));
            firstRow.add(getString(R.string.hour));
            fillMingPanRow(firstRow, start, 0);

            // Builds one string per pillar from its hidden-stem names, kept in list order. For
            // example, names A, B and C are inserted at the front from the end, giving C, then BC,
            // then ABC. Pillars with null or empty values add no entry.
            List<String> zangganRow = new ArrayList<>();
            List<PaiPanData.DataBean.ZangGanListBean> zangGanList = bean.zangGanList;
            if (zangGanList != null && zangGanList.size() != 0) {
                    for (int i = 0; i < bean.zangGanList.size(); i++) {
                            List<PaiPanData.DataBean.ZangGanListBean.ValuesBean> bean1 = bean.zangGanList.get(i).values;
                            if (bean1 != null && !bean1.isEmpty()) {
                                    StringBuilder valueBuilder = new StringBuilder();
                                    for (int j = bean1.size() - 1; j >= 0; j--) {
                                            valueBuilder.insert(0, bean1.get(j).name);
                                    }
                                    zangganRow.add(valueBuilder.toString());
                            }
                    }
            }
            fillMingPanRow(zangganRow, getResources().getString(R.string.paipan_zanggan), 3);


        // The first three element entries go to wuxingLayout's text children with two decimals.
        // For example, key "金" with value 0.2534 shows as 金(25.34%).
        List<PaiPanData.DataBean.WuXingValueListBean> wlist= bean.wuXingPercentValueList;
        if (wlist!=null && wlist.size()!=0){
            for(int i=0;i<5;i++){
                if(i<3){
                    TextView view = (TextView) wuxingLayout.getChildAt(i);
                    DecimalFormat df = new DecimalFormat("######0.00");
                    view.setText(bean.wuXingPercentValueList.get(i).key+"("+ df.format(bean.wuXingPercentValueList.get(i).value*100.0)+"%)");
                }

            }
        }

            List<PaiPanData.DataBean.WuXingValueListBean> wuxinglist = bean.wuXingPercentValueList;
            if (wuxinglist != null && wuxinglist.size() != 0) {
                    // Entries from index 3 onward go to wuxingLayout2. For example, with five
                    // entries, i = 0 and 1 fill entries 3 and 4.
                    for (int i = 0; i < bean.wuXingPercentValueList.size() - 3; i++) {

                            TextView view = (TextView) wuxingLayout2.getChildAt(i);
                            DecimalFormat df = new DecimalFormat("######0.00");
                            view.setText(bean.wuXingPercentValueList.get(i+3).key +"("+ df.format(bean.wuXingPercentValueList.get(i+3).value*100.0)+"%)");
                    }
            }
            PaiPanData.DataBean.yongShenVO yongShenVO = bean.yongShenVO;
            if (yongShenVO != null) {
                    String yongshenStr = yongShenVO.yongShenWuxing;
                    String xishenStr = yongShenVO.xiShenWuxing;
                    // Drawables are chosen by the index at which a key appears in
                    // wuXingPercentValueList, so this array's order must match that list's order.
                    int[] res = new int[]{R.drawable.paipan_wuxing_jin, R.drawable.paipan_wuxing_mu, R.drawable.paipan_wuxing_shui, R.drawable.paipan_wuxing_huo, R.drawable.paipan_wuxing_tu};

                    // An empty element string hides both the label and its value with INVISIBLE,
                    // which keeps their space in the layout.
                    yongshenLabel.setVisibility(TextUtils.isEmpty(yongshenStr) ? View.INVISIBLE : View.VISIBLE);
                    xishenLabel.setVisibility(TextUtils.isEmpty(xishenStr) ? View.INVISIBLE : View.VISIBLE);
                    yongshenTextView.setVisibility(TextUtils.isEmpty(yongshenStr) ? View.INVISIBLE : View.VISIBLE);
                    xishenTextView.setVisibility(TextUtils.isEmpty(xishenStr) ? View.INVISIBLE : View.VISIBLE);

                    yongshenTextView.setText(yongshenStr);
                    xishenTextView.setText(xishenStr);
                    boolean yongshenFound = false;
                    boolean xishenFound = false;
                    for (int i = 0; i < bean.wuXingPercentValueList.size(); i++) {
                            if (bean.wuXingPercentValueList.get(i).key.equals(yongshenStr)) {
                                yongshenTextView.setBackgroundResource(res[i]);
                                yongshenFound = true;
                            } else if (!yongshenFound && i == bean.wuXingPercentValueList.size() - 1) {
                                    yongshenTextView.setBackgroundResource(R.drawable.paipan_wuxing_other);
                                yongshenTextView.setTextSize(12);
                            }
                            if (bean.wuXingPercentValueList.get(i).key.equals(xishenStr)) {
                                xishenTextView.setBackgroundResource(res[i]);
                                xishenFound = true;
                            } else if (!xishenFound && i == bean.wuXingPercentValueList.size() - 1) {
                                    xishenTextView.setBackgroundResource(R.drawable.paipan_wuxing_other);
                                xishenTextView.setTextSize(12);
                            }
                    }
            }
            if (bean.xiaoXianVO != null) {
                    // Index 0 is a placeholder, so mingGong values 1 to 12 index directly. Values
                    // 1 to 10 map to paipan_minggong3 through paipan_minggong12, 11 maps to
                    // paipan_minggong1 and 12 maps to paipan_minggong2.
                    String[] minggong = new String[]{"", getResources().getString(R.string.paipan_minggong3),
                        getResources().getString(R.string.paipan_minggong4),
                        getResources().getString(R.string.paipan_minggong5),
                        getResources().getString(R.string.paipan_minggong6),
                        getResources().getString(R.string.paipan_minggong7),
                        getResources().getString(R.string.paipan_minggong8),
                        getResources().getString(R.string.paipan_minggong9),
                        getResources().getString(R.string.paipan_minggong10),
                        getResources().getString(R.string.paipan_minggong11),
                        getResources().getString(R.string.paipan_minggong12),
                        getResources().getString(R.string.paipan_minggong1),
                        getResources().getString(R.string.paipan_minggong2)};
                    // A mingGong of 0 leaves the previous ming gong text in place.
                    if (bean.xiaoXianVO.mingGong!=0)
                            minggongTv.setText(getResources().getString(R.string.paipan_minggong)+"：" + minggong[bean.xiaoXianVO.mingGong]);
                    // The year pager is rebuilt only when xiaoXianVO is present, so charts without
                    // it keep the previous pager.
                    setupBzPager(bean);
            }
    }

    /**
     * Installs a fresh eight-page adapter, where each page is a PaiPanYearFragment for its
     * position and the same data. An offscreen limit of 8 keeps all pages alive. Selecting a page
     * moves the luck-period highlight to the same index, and the indicator is reset to page 0.
     */
    private void setupBzPager(PaiPanData.DataBean dataBean) {
            bzViewPager.setOffscreenPageLimit(8);
            bzViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                            return PaiPanYearFragment.newInstance(position, dataBean);
                    }


                    @Override
                    public int getCount() {
                            return 8;
                    }
            });
            bzViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                            PaiPanEnterActivity.selectDaYunItem(PaiPanEnterActivity.this, position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
            });

            bzIndicator.setViewPager(bzViewPager);
            // The indicator's own callbacks are empty. Syncing the luck highlight relies on the
            // listener added to the pager above.
            bzIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            bzIndicator.setCurrentItem(0);
    }

    /**
     * Writes one grid row. The title is inserted at index 0 so that item i lands in cell i, and it
     * is removed afterwards so the caller's list is left as it was. The row has five cells, so the
     * list needs at least four entries. A null or empty list leaves the row's old text.
     */
    private void fillMingPanRow(List<String> items, String start, int index) {
            if (items != null && !items.isEmpty()) {
                    LinearLayout row = (LinearLayout) mingPanLayout.getChildAt(index);
                    items.add(0, start);
                    for (int i = 0; i < row.getChildCount(); i++) {
                            View item = row.getChildAt(i);
                            TextView textView = item.findViewById(R.id.tvItemMingPan);
                            textView.setText(items.get(i));
                    }
                    items.remove(0);
            }
    }

    /**
     * Re-reads the account so that returning from LoginActivity is seen by the details button.
     */
    @Override
    public void onResume() {
            super.onResume();
            account = AccountCache.getInstance().getAccount();
    }

    /**
     * Handles the back key the same way as ivBack, without calling the base handler. When the form
     * was opened over a chart, it returns false after showing the chart again. Otherwise it
     * finishes the activity and returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                if(!isVisible && !isFillJump){
                    inputLayout.setVisibility(View.GONE);
                    paiPanLayout.setVisibility(View.VISIBLE);
                    isVisible = true;
                    return false;
                }else {
                    finish();
                    return true;
                }
            }
        return super.onKeyDown(keyCode,event);
    }
}
