/*
 * Shows a bazi chart for one person. onCreate reads a stored JSON description, binds the views,
 * and starts a background task that turns the JSON into a BaziPaiPanIn and fetches a BaZiPaiPanVo
 * from DsModel. On success, setCharacterValue keeps the result in the shared paiPan field and
 * calls the section fillers in a fixed order. Each filler clears its containers before adding new
 * views, so the chart can be applied again without duplicates. The da yun row is interactive:
 * tapping a column highlights it and rebuilds the liu nian row for that column. Most fillers catch
 * and print their own exceptions, so one bad section leaves the others filled.
 */
package com.dalberex.ssds.ui.ds.ui.askcharacter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.BaZiPaiPanVo;
import com.dalberex.ssds.ui.ds.data.model.BaziPaiPanIn;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.google.gson.Gson;

import java.util.List;

public class AskCharacterDetailsActivity extends MainBaseActivity {

    private TextView name;
    private TextView lunar;
    private TextView solar;
    private TextView birthDate;
    private TextView sex;
    private LinearLayout naYinLayout;
    private LinearLayout baZhiShengLayout;
    private LinearLayout baZiLayout;
    private TextView yearEmpty;
    private TextView dayEmpty;
    private LinearLayout diZiCanGanLayout;
    private LinearLayout shiErChangShengLayout;
    private TextView taiYuanName;
    private TextView taiYuan;
    private TextView shenGongName;
    private TextView shenGong;
    private TextView mingGongName;
    private TextView mingGong;
    private TextView fenJinSiLingName;
    private TextView fenJinSiLing;
    private FlowLayout generalArrowLayout;
    private TextView riZhuWangShuai;
    private TextView fiveElementsPower;
    private TextView shipment;
    private LinearLayout changShengLayout;
    private LinearLayout daYunLayout;
    private LinearLayout daYunNaYinLayout;
    private LinearLayout shiShengLayout;
    private LinearLayout liuNianLayout;
    private LinearLayout xuSuiLayout;
    private LinearLayout yearLayout;
    /**
     * Chart currently on screen. setCharacterValue sets it, and every filler and the da yun click
     * handlers read it, so a handler always sees the latest chart rather than the one present when
     * it was created.
     */
    private BaZiPaiPanVo paiPan;
    private ImageView shengXiaoIcon;
    /**
     * Raw JSON taken from SettingsManager in onCreate. It must be set before initData parses it.
     */
    private String characterJson;
    /**
     * Self reference assigned in onCreate and used as the Context for inflating and creating views
     * and for the error toast. It is null until onCreate runs.
     */
    private AskCharacterDetailsActivity activity;
    private Toolbar toolbar;
    private TextView toolbarTitle;

    /**
     * Builds an explicit intent with no extras. The screen's input comes from
     * SettingsManager.getCharacter at creation time, not from the intent.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, AskCharacterDetailsActivity.class);
    }

    /**
     * Maps one of the five element characters to its colour resource and resolves it to a colour
     * int. equals is called on the literal, so null or any other value safely falls back to
     * R.color.title.
     */
    private int getWuXingColor(String WuxingValue) {
        int colorId = R.color.title;

        if ("金".equals(WuxingValue)) {
            colorId = R.color.give_golds;
        } else if ("木".equals(WuxingValue)) {
            colorId = R.color.give_wood;
        } else if ("水".equals(WuxingValue)) {
            colorId = R.color.give_water;
        } else if ("火".equals(WuxingValue)) {
            colorId = R.color.give_fire;
        } else if ("土".equals(WuxingValue)) {
            colorId = R.color.give_earth;
        }

        return getResources().getColor(colorId);
    }

    /**
     * Same mapping as getWuXingColor, but to a drawable id. Unmatched or null values return 0, and
     * setBackgroundResource treats 0 as removing the background.
     */
    private int getWuXingIcon(String WuxingValue) {
        int colorId = 0;
        if ("金".equals(WuxingValue)) {
            colorId = R.drawable.common_icon_golds;
        } else if ("木".equals(WuxingValue)) {
            colorId = R.drawable.common_icon_wood;
        } else if ("水".equals(WuxingValue)) {
            colorId = R.drawable.common_icon_water;
        } else if ("火".equals(WuxingValue)) {
            colorId = R.drawable.common_icon_fire;
        } else if ("土".equals(WuxingValue)) {
            colorId = R.drawable.common_icon_earth;
        }
        return colorId;
    }

    private void initData() {
        // Parsing runs on the calling thread before the task starts. Gson returns null for a null
        // string, and that null would then be passed on to getBaziPaiPan.
        final BaziPaiPanIn paiPanIn = new Gson().fromJson(characterJson, BaziPaiPanIn.class);
        new ProgressDialogTask<Void, Void, BaZiPaiPanVo>(getSupportFragmentManager(), null) {
            @Override
            public BaZiPaiPanVo doTask(Void... voids) throws Exception {
                // Runs in the background. This is the only place where the chart is fetched.
                return DsModel.model().getBaziPaiPan(paiPanIn);
            }

            @Override
            public void onSuccess(BaZiPaiPanVo result) {
                super.onSuccess(result);

                // A null result leaves every view in the state the layout defines.
                if (result == null) {
                    return;
                }

                // Hands off to the single entry point that fills the whole screen.
                setCharacterValue(result);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Reports the failure through Toaster, using the activity reference set in
                // onCreate.
                Toaster.show(activity, e);
            }

        }.executeOnDefaultThreadPool();

    }

    /**
     * Back navigation in the toolbar closes the screen. The toolbar must already be bound by
     * initView.
     */
    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds every field to its view in the content layout. It must run after setContentView and
     * before any filler, because every filler dereferences these fields without null checks.
     */
    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        shengXiaoIcon = findViewById(R.id.ivShengXiao);
        sex = findViewById(R.id.tv_sex);
        name = findViewById(R.id.tv_name);
        lunar = findViewById(R.id.tv_lunar);
        solar = findViewById(R.id.tv_solar);
        birthDate = findViewById(R.id.tv_date_birth);
        naYinLayout = findViewById(R.id.ll_na_yin);
        baZhiShengLayout = findViewById(R.id.ll_ba_zhi_sheng);
        baZiLayout = findViewById(R.id.ll_ba_zi);
        yearEmpty = findViewById(R.id.tv_year_empty);
        dayEmpty = findViewById(R.id.tv_day_empty);
        diZiCanGanLayout = findViewById(R.id.ll_di_zi_can_gan);
        shiErChangShengLayout = findViewById(R.id.ll_shi_er_chang_sheng);
        taiYuanName = findViewById(R.id.tv_tai_yuan_name);
        taiYuan = findViewById(R.id.tv_tai_yuan);
        shenGongName = findViewById(R.id.tv_shen_gong_name);
        shenGong = findViewById(R.id.tv_shen_gong);
        mingGongName = findViewById(R.id.tv_ming_gong_name);
        mingGong = findViewById(R.id.tv_ming_gong);
        fenJinSiLingName = findViewById(R.id.tv_fenJin_siLing_name);
        fenJinSiLing = findViewById(R.id.tv_fenJin_siLing);
        generalArrowLayout = findViewById(R.id.fl_general_arrow);
        riZhuWangShuai = findViewById(R.id.tv_rzws);
        fiveElementsPower = findViewById(R.id.tv_five_elements_power);
        shipment = findViewById(R.id.tv_shipment);
        changShengLayout = findViewById(R.id.ll_chang_sheng);
        daYunNaYinLayout = findViewById(R.id.ll_da_yunnayin);
        shiShengLayout = findViewById(R.id.ll_shi_sheng);
        daYunLayout = findViewById(R.id.ll_da_yun);
        xuSuiLayout = findViewById(R.id.ll_xu_sui);
        yearLayout = findViewById(R.id.ll_year);
        liuNianLayout = findViewById(R.id.ll_liu_nian);
        // The title, its bold style and the back icon are set in code rather than in the layout.
        toolbarTitle.setText("八字排盘");
        toolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    /**
     * Fills six parallel da yun rows, adding one small text cell per list entry. Cells line up
     * column by column only when the lists have the same length. All six rows are cleared first,
     * so a repeat call for a new chart starts from empty rows.
     */
    private void populateDaYun() {
        changShengLayout.removeAllViews();
        daYunNaYinLayout.removeAllViews();
        shiShengLayout.removeAllViews();
        daYunLayout.removeAllViews();
        xuSuiLayout.removeAllViews();
        yearLayout.removeAllViews();
        try {

            if (paiPan.daYunShiErChangSheng != null && !paiPan.daYunShiErChangSheng.isEmpty()) {
                for (String s : paiPan.daYunShiErChangSheng) {
                    TextView cell = createSmallTextView(s);
                    changShengLayout.addView(cell);
                }
            }

            if (paiPan.daYunNaYinList != null && !paiPan.daYunNaYinList.isEmpty()) {
                for (String s : paiPan.daYunNaYinList) {
                    TextView cell = createSmallTextView(s);
                    daYunNaYinLayout.addView(cell);
                }
            }

            if (paiPan.daYunShiShenList != null && !paiPan.daYunShiShenList.isEmpty()) {
                for (String s : paiPan.daYunShiShenList) {
                    TextView cell = createSmallTextView(s);
                    shiShengLayout.addView(cell);
                }
            }

            if (paiPan.daYunGanZhiList != null && !paiPan.daYunGanZhiList.isEmpty()) {
                // Each stem-branch column gets its own click handler that captures its index.
                // Column 0 starts highlighted, which matches the showLiuNianItems(0) call at the
                // end.
                for (int i = 0; i < paiPan.daYunGanZhiList.size(); i++) {
                    // A final copy of the loop index, so the anonymous listener can capture it.
                    final int position = i;
                    final TextView s = createSmallTextView(paiPan.daYunGanZhiList.get(i));
                    // Overrides the 12sp factory default so this row stands out from the rows
                    // around it.
                    s.setTextSize(21);
                    s.setBackgroundColor(Color.parseColor(i == 0 ? "#ffd8d8d8" : "#FFFFFF"));
                    s.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    s.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears the highlight on every column before highlighting the tapped
                            // one, so exactly one column is marked at a time. The cast holds
                            // because only this method adds views to daYunLayout, and they are all
                            // TextViews.
                            for (int i = 0; i < AskCharacterDetailsActivity.this.daYunLayout.getChildCount(); i++) {
                                TextView textView = (TextView) AskCharacterDetailsActivity.this.daYunLayout.getChildAt(i);
                                textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                            s.setBackgroundColor(Color.parseColor("#ffd8d8d8"));
                            // Rebuilds the liu nian row for the tapped column. For example,
                            // tapping the third column shows paiPan.liuNianList.get(2).
                            showLiuNianItems(position);
                        }
                    });
                    daYunLayout.addView(s);
                }
            }

            if (paiPan.daYunGanZhiList != null && !paiPan.daYunGanZhiList.isEmpty()) {
                for (Integer s : paiPan.daYunTimeList) {

                    // Each Integer becomes text through string concatenation and is shown in a
                    // 13sp cell.
                    TextView cell = createSmallTextView("" + s.intValue());
                    cell.setTextSize(13);
                    xuSuiLayout.addView(cell);
                }
            }

            if (paiPan.daYunGanZhiList != null && !paiPan.daYunGanZhiList.isEmpty()) {
                for (Integer s : paiPan.qiYunList) {

                    TextView cell = createSmallTextView("" + s.intValue());
                    cell.setTextSize(13);
                    yearLayout.addView(cell);
                }
            }

            // Shows the liu nian items for the first column, matching the initial highlight.
            showLiuNianItems(0);
        } catch (Exception e) {
            // A failure stops any rows not yet filled but keeps the cells already added.
            e.printStackTrace();

        }
    }


    /**
     * Replaces the liu nian row with one inflated key/value item for each entry in the list at
     * currentIndex. liuNianList holds one inner list per da yun column. The row is cleared before
     * the lookup, so an index past the end throws inside the try and leaves the row empty.
     */
    private void showLiuNianItems(int currentIndex) {
        try {
            liuNianLayout.removeAllViews();
            if (paiPan.liuNianList != null && !paiPan.liuNianList.isEmpty()) {
                List<BaZiPaiPanVo.KeyValueVo> liuNianItem = paiPan.liuNianList.get(currentIndex);
                for (BaZiPaiPanVo.KeyValueVo keyValueVo : liuNianItem) {
                    // Inflated with a null parent, so the layout params set below are the ones the
                    // row uses.
                    View view = LayoutInflater.from(activity).inflate(R.layout.layout_liu_nian_item, null);
                    TextView tv_liu_nian = view.findViewById(R.id.tv_liu_nian);
                    TextView tv_liu_nian_value = view.findViewById(R.id.tv_liu_nian_value);
                    tv_liu_nian.setText(keyValueVo.key);
                    tv_liu_nian_value.setText(keyValueVo.value);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.weight = AndroidUtils.dp2px(activity, 44);
                    params.leftMargin = (int) AndroidUtils.dp2px(activity, 8);
                    view.setLayoutParams(params);
                    liuNianLayout.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two rows: the hidden stems of each earthly branch and the twelve life stages. Each
     * branch cell joins the keys of its KeyValueVo list into one string and colours that string by
     * character position.
     */
    private void populateDiZhi() {
        diZiCanGanLayout.removeAllViews();
        shiErChangShengLayout.removeAllViews();
        if (paiPan.diZhiCangGanList != null && !paiPan.diZhiCangGanList.isEmpty()) {
            try {
                for (List<BaZiPaiPanVo.KeyValueVo> keyValueVoList : paiPan.diZhiCangGanList) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (BaZiPaiPanVo.KeyValueVo keyValueVo : keyValueVoList) {
                        // Only the keys are joined; the values play no part in this row.
                        stringBuilder.append(keyValueVo.key);
                    }


                    View diziCanGanViews = LayoutInflater.from(activity).inflate(R.layout.layout_ems_view, null);
                    SpannableStringBuilder diZhiCgpannableStringBuilder = new SpannableStringBuilder(stringBuilder);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#E64545"));
                    ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FCBD31"));
                    ForegroundColorSpan woodSpan = new ForegroundColorSpan(Color.parseColor("#8E5929"));

                    // Spans are placed by character index, not by key: first character red, second
                    // yellow, third brown. For example, three one-character keys give three
                    // coloured characters and two keys give two. A joined string of any other
                    // length gets no colour, and positions match stems only when every key is a
                    // single character.
                    if (stringBuilder.toString().length() != 0 && stringBuilder.toString().length() == 3) {
                        diZhiCgpannableStringBuilder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        diZhiCgpannableStringBuilder.setSpan(yellowSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        diZhiCgpannableStringBuilder.setSpan(woodSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (stringBuilder.toString().length() != 0 && stringBuilder.toString().length() == 2) {
                        diZhiCgpannableStringBuilder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        diZhiCgpannableStringBuilder.setSpan(yellowSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (stringBuilder.toString().length() != 0 && stringBuilder.toString().length() == 1) {
                        diZhiCgpannableStringBuilder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    LinearLayout layoutEms = diziCanGanViews.findViewById(R.id.llEms);
                    TextView em = diziCanGanViews.findViewById(R.id.tvEms);
                    em.setText(diZhiCgpannableStringBuilder);
                    em.setTextSize(14);
                    // Width 0 with weight 1 makes every branch cell share the row equally.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.0f
                    );
                    layoutEms.setLayoutParams(params);
                    diZiCanGanLayout.addView(layoutEms);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The life-stage row has its own try, so a failure while building the stem cells does not
        // skip it.
        try {
            if (paiPan.shiErChangSheng != null && !paiPan.shiErChangSheng.isEmpty()) {
                for (String s : paiPan.shiErChangSheng) {
                    TextView cell = createLabelView(s);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.0f
                    );
                    cell.setLayoutParams(params);
                    shiErChangShengLayout.addView(cell);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes all element strengths on one line, each entry as key(value%) followed by a space. For
     * example, entries (木,30) and (火,20) give "木(30%) 火(20%) ". If there is no chart or no list,
     * it returns early and leaves the previous text in place.
     */
    private void showWuXingPower() {
        try {
            if (paiPan == null || paiPan.wuXingValueList == null) {
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (BaZiPaiPanVo.KeyValueVo keyValueVo : paiPan.wuXingValueList) {

                stringBuilder.append(keyValueVo.key)
                        .append("(")
                        .append(keyValueVo.value)
                        .append("%")
                        .append(")")
                        .append(" ");


            }

            fiveElementsPower.setText(stringBuilder);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Fills four fixed label/value pairs, each only when it is present, so a missing pair keeps
     * its layout text. Then it builds the shen sha flow from inflated items.
     */
    private void showSpecialStars() {
        try {
            if (paiPan.taiYuan != null) {
                taiYuanName.setText(paiPan.taiYuan.key + ":");
                taiYuan.setText(paiPan.taiYuan.value);
            }

            if (paiPan.shenGong != null) {
                shenGongName.setText(paiPan.shenGong.key + ":");
                shenGong.setText(paiPan.shenGong.value);
            }

            if (paiPan.mingGong != null) {
                mingGongName.setText(paiPan.mingGong.key + ":");
                mingGong.setText(paiPan.mingGong.value);
            }

            if (paiPan.fenJinSiLing != null) {
                fenJinSiLingName.setText(paiPan.fenJinSiLing.key + ":");
                fenJinSiLing.setText(paiPan.fenJinSiLing.value);
            }

            if (paiPan.shenShaList != null && !paiPan.shenShaList.isEmpty()) {
                // The flow is cleared only when a new non-empty list arrives, so a null or empty
                // list keeps the earlier items on screen.
                generalArrowLayout.removeAllViews();
                for (BaZiPaiPanVo.KeyValueVo keyValueVo : paiPan.shenShaList) {
                    // Entries with an empty key are skipped entirely, value included.
                    if (!TextUtils.isEmpty(keyValueVo.key)) {
                        View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_general_item, null);
                        TextView tv_general_name = itemView.findViewById(R.id.tv_general_name);
                        TextView tv_general_value = itemView.findViewById(R.id.tv_general_value);
                        tv_general_name.setText(keyValueVo.key + ":");
                        tv_general_value.setText(keyValueVo.value);
                        generalArrowLayout.addView(itemView);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cell factory shared by the da yun rows: 12sp centred text in the title colour, 30dp high,
     * with an 8dp left margin. Callers may change the text size after creation.
     */
    private TextView createSmallTextView(String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(activity.getResources().getColor(R.color.title));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.weight = AndroidUtils.dp2px(activity, 44);
        params.height = (int) AndroidUtils.dp2px(activity, 30);
        params.leftMargin = (int) AndroidUtils.dp2px(activity, 8);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Factory for the fixed rows: 14sp centred text with no layout params. Callers add width 0 and
     * weight 1 so the cells share the row.
     */
    private TextView createLabelView(String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(activity.getResources().getColor(R.color.title));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }


    /**
     * Chooses the zodiac drawable by exact match on paiPan.shengXiao. An empty or null value
     * returns without touching the image, and an unknown animal passes 0 to setImageResource. It
     * has no try block and relies on setCharacterValue having already rejected a null chart.
     */
    private void showShengXiaoIcon() {
        if (TextUtils.isEmpty(paiPan.shengXiao)) {
            return;
        }
        int colorId = 0;
        if ("鼠".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_mouse;
        } else if ("牛".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_cattle;
        } else if ("虎".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_cion_tiger;
        } else if ("兔".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_rabbit;
        } else if ("龙".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_dragon;
        } else if ("蛇".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_snake;
        } else if ("马".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_horse;
        } else if ("羊".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_sheep;
        } else if ("猴".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_monkey;
        } else if ("鸡".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_chick;
        } else if ("狗".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_dog;
        } else if ("猪".equals(paiPan.shengXiao)) {
            colorId = R.drawable.common_icon_pig;
        }
        shengXiaoIcon.setImageResource(colorId);

    }

    /**
     * Central entry point for a fetched chart. It stores the chart in paiPan, fills the header
     * texts, then runs the fillers in order. The fillers read paiPan rather than this argument, so
     * the assignment must come first.
     */
    private void setCharacterValue(BaZiPaiPanVo baZiPaiPanVo) {
        paiPan = baZiPaiPanVo;
        // The assignment comes before this check, so a null argument also clears the stored chart,
        // and none of the fillers run.
        if (baZiPaiPanVo == null) {
            return;
        }
        try {
            // A null or empty name is replaced by a fixed fallback label.
            name.setText(!TextUtils.isEmpty(baZiPaiPanVo.name) ? paiPan.name : "未知");
            // Fields are concatenated directly, so a null field appears as the text null.
            lunar.setText("农历：" + paiPan.lunarBirthday + paiPan.lunarTime + "时");
            solar.setText("公历：" + paiPan.gregorianBirthday + paiPan.gregorianTime + "时");
            // Any sex value other than 1 selects the second label.
            sex.setText(paiPan.sex == 1 ? "乾造" : "坤造");
            // For example, qiYunYear 3 and qiYunMonth 5 place 3 and 5 between the fixed characters
            // of the sentence.
            String start = "起运：出生后" + paiPan.qiYunYear + "年" + paiPan.qiYunMonth + "月" + "起运";
            shipment.setText(start);
            String des = "出生于" + paiPan.fenJinJieQi + "后" + paiPan.fenJinTianShu + "日";
            birthDate.setText(des);
            riZhuWangShuai.setText(paiPan.riZhuWangShuai);
        } catch (Exception e) {
            // A failure in the header texts still lets every filler below run.
            e.printStackTrace();
        }

        showShengXiaoIcon();
        setValue();
        populateDiZhi();
        showWuXingPower();
        showSpecialStars();
        populateDaYun();
    }

    /**
     * Fills the na yin row, the ten-gods row and the pillar cells, then sets the two kong wang
     * labels. The three rows are cleared before the null check, so a missing chart leaves them
     * empty.
     */
    private void setValue() {
        naYinLayout.removeAllViews();
        baZhiShengLayout.removeAllViews();
        baZiLayout.removeAllViews();
        try {
            if (paiPan == null) {
                return;
            }

            //纳音
            if (paiPan.naYinVOList != null && !paiPan.naYinVOList.isEmpty()) {
                for (String s : paiPan.naYinVOList) {
                    TextView cell = createLabelView(s);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.0f
                    );
                    cell.setLayoutParams(params);
                    naYinLayout.addView(cell);
                }
            }
            //八值
            if (paiPan.baZiShiShenList != null && !paiPan.baZiShiShenList.isEmpty()) {
                for (String s : paiPan.baZiShiShenList) {
                    TextView cell = createLabelView(s);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.0f
                    );
                    cell.setLayoutParams(params);
                    baZhiShengLayout.addView(cell);
                }
            }

            if (paiPan.baZiList != null && !paiPan.baZiList.isEmpty()) {
                try {
                    // baZiList holds characters in pairs, and each even index starts one pillar
                    // cell built from entries i and i+1. For example, eight entries give four
                    // cells: (0,1), (2,3), (4,5) and (6,7).
                    for (int i = 0; i < paiPan.baZiList.size(); i++) {
                        if (i % 2 == 0) {
                            View pillarView = LayoutInflater.from(activity).inflate(R.layout.layout_character_ems_view, null);
                            LinearLayout layoutEms = pillarView.findViewById(R.id.llEms);
                            TextView em1 = pillarView.findViewById(R.id.tv_label);
                            TextView em2 = pillarView.findViewById(R.id.tv_label2);
                            ImageView image_labels = pillarView.findViewById(R.id.icon_label);
                            ImageView image_labels2 = pillarView.findViewById(R.id.icon_label2);
                            // Each entry's key is the character shown, and its value is the
                            // element that picks both the icon and the text colour.
                            BaZiPaiPanVo.KeyValueVo keyValueVo = paiPan.baZiList.get(i);
                            BaZiPaiPanVo.KeyValueVo keyValueVo2 = paiPan.baZiList.get(i + 1);
                            em1.setText(keyValueVo.key);
                            em2.setText(keyValueVo2.key);
                            //设置每个字所属五行Icon
                            int em1WuXingIcon = getWuXingIcon(keyValueVo.value);
                            int em2WuXingIcon = getWuXingIcon(keyValueVo2.value);
                            image_labels.setBackgroundResource(em1WuXingIcon);
                            image_labels2.setBackgroundResource(em2WuXingIcon);
                            //设置字五行的颜色值
                            int colorId = getWuXingColor(keyValueVo.value);
                            int colorId2 = getWuXingColor(keyValueVo2.value);
                            em1.setTextColor(colorId);
                            em2.setTextColor(colorId2);
                            // Width 0 with weight 1 gives every pillar the same share of the row.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    1.0f
                            );
                            layoutEms.setLayoutParams(params);
                            baZiLayout.addView(layoutEms);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each kong wang label reads key:value and is visible only when its value is
            // non-empty. A null pair hides the label with GONE.
            if (paiPan.yearKongWang != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(paiPan.yearKongWang.key)
                        .append(":")
                        .append(paiPan.yearKongWang.value);
                yearEmpty.setText(builder);
                yearEmpty.setVisibility(!TextUtils.isEmpty(paiPan.yearKongWang.value) ? View.VISIBLE : View.GONE);
            } else {
                yearEmpty.setVisibility(View.GONE);
            }

            if (paiPan.dayKongWang != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(paiPan.dayKongWang.key)
                        .append(":")
                        .append(paiPan.dayKongWang.value);
                dayEmpty.setText(builder);
                dayEmpty.setVisibility(!TextUtils.isEmpty(paiPan.dayKongWang.value) ? View.VISIBLE : View.GONE);
            } else {
                dayEmpty.setVisibility(View.GONE);
            }

            // When both kong wang values are missing or empty, the year label is set to INVISIBLE
            // rather than GONE, so it keeps its space in the layout.
            if ((paiPan.yearKongWang == null || TextUtils.isEmpty(paiPan.yearKongWang.value))
                    && (paiPan.dayKongWang == null || TextUtils.isEmpty(paiPan.dayKongWang.value))) {
                yearEmpty.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps run in a fixed order: the content view is set before initView binds its views, and
     * activity and characterJson are assigned before initData reads them. initView also runs
     * before the fetch starts, so the fillers find bound views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_ask_character_details);
        activity = this;
        characterJson = SettingsManager.getCharacter();
        initView();
        initData();
        initEvent();
    }
}
