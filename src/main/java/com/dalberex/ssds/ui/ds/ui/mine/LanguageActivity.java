/*
 * Lets the user pick the app language and marks the current choice. When the screen opens, it
 * reads the app locale, stores its language in SettingsManager and highlights either Chinese or
 * English. Choosing a language stores it, switches the app locale through LanguagesManager and,
 * for Chinese and English, also sets the API request language. When the locale really changes, the
 * screen finishes and the app navigates home.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.ext_multi_languages.LanguagesManager;

import java.util.Locale;

public class LanguageActivity extends MainBaseActivity implements View.OnClickListener {
    private RelativeLayout topLayout;
    private ImageView backButton;
    private TextView cnLabel, enLabel;
    private ImageView cnCheck, enCheck;

    /**
     * Shows the Chinese row in the accent color with its check mark and resets the English row;
     * showEnglishSelected is the mirror image of this.
     */
    private void showChineseSelected() {
        cnLabel.setTextColor(Color.parseColor("#FD9153"));
        enLabel.setTextColor(Color.parseColor("#333333"));
        cnCheck.setVisibility(View.VISIBLE);
        enCheck.setVisibility(View.GONE);
    }

    private void showEnglishSelected() {
        enLabel.setTextColor(Color.parseColor("#FD9153"));
        cnLabel.setTextColor(Color.parseColor("#333333"));
        enCheck.setVisibility(View.VISIBLE);
        cnCheck.setVisibility(View.GONE);
    }

    private void initView() {
        cnLabel = findViewById(R.id.tvCn);
        enLabel = findViewById(R.id.tvEn);
        cnCheck = findViewById(R.id.ivCn);
        enCheck = findViewById(R.id.ivEn);
        topLayout = findViewById(R.id.rlTop);
        backButton = findViewById(R.id.ivBack);

        // Keeps the part of the locale's language before any underscore and stores it, which
        // overwrites the saved choice every time this screen opens.
        String language = LanguagesManager.getAppLanguage(activity).getLanguage().split("_")[0];
        SettingsManager.saveLanguage(language);
        // Any stored value other than en, including one that matches neither branch, shows Chinese
        // as selected.
        if (SettingsManager.getLanguage().equals("cn")) {
            showChineseSelected();
        } else if (SettingsManager.getLanguage().equals("en")) {
            showEnglishSelected();
        } else {
            showChineseSelected();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setImmerseLayout(topLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        initView();
        // cn
        findViewById(R.id.btn_language_cn).setOnClickListener(this);
        // tw
        findViewById(R.id.btn_language_tw).setOnClickListener(this);
        // en
        findViewById(R.id.btn_language_en).setOnClickListener(this);
        // second
        findViewById(R.id.btn_second).setOnClickListener(this);

        Locale appLanguage = LanguagesManager.getAppLanguage(this);
        if (LanguagesManager.equalsCountry(appLanguage, Locale.CHINA)) {
            // 中文
        } else if (LanguagesManager.equalsCountry(appLanguage, Locale.TAIWAN)) {
            // 台湾
        } else if (LanguagesManager.equalsLanguage(appLanguage, Locale.ENGLISH)) {
            // 英文
        }
    }

    @Override
    public void onClick(View v) {
        // change stays false unless setAppLanguage reports a change, and in that case the screen
        // stays open.
        boolean change = false;
        if (v.getId() == R.id.btn_language_cn) {
            SettingsManager.saveLanguage("cn");
            change = LanguagesManager.setAppLanguage(this, Locale.CHINA);
            Skeleton.component().apiRequestInterceptor().setLanguage("zh-cn");
            showChineseSelected();
        } else if (v.getId() == R.id.btn_language_tw) {
            // Traditional Chinese only switches the locale; the saved language, the API language
            // and the check marks are left as they were.
            change = LanguagesManager.setAppLanguage(this, Locale.TAIWAN);
        } else if (v.getId() == R.id.btn_language_en) {
            SettingsManager.saveLanguage("en");
            change = LanguagesManager.setAppLanguage(this, Locale.ENGLISH);
            Skeleton.component().apiRequestInterceptor().setLanguage("en");
            showEnglishSelected();
        } else if (v.getId() == R.id.btn_second) {
        }
        // Only after a real change does the activity finish and the navigator go home.
        if (change) {
            finish();
            Skeleton.component().appNavigator().goHome(this);
        }
    }
}
