/*
 * Shows a chart-detail screen in a fragment: onCreateView inflates the layout, and onViewCreated
 * then binds every view into fields, fills the info lines with fixed text and wires the
 * five-element switch. The five element rows each pair a text label with a progress bar, and both
 * members of a pair are always written together. The switch flips those rows between two value
 * sets: checked applies the set in setValues, unchecked restores the set in resetFiveElements.
 * initView must run before initData, because initData writes through fields that stay null until
 * initView assigns them.
 */
package com.dalberex.ssds.ui.ds.ui.character;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.widget.CustomizedProgressBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 排盘详细信息
 *
 */
public class CharacterInfoFragment extends Fragment  {

    /**
     * Each field points at a view of the currently inflated layout; all of them are null until
     * onViewCreated runs initView.
     */
    private CircleImageView avatar;
    private TextView userName;
    private TextView name;
    private TextView sex;
    private TextView lunar;
    private TextView zodiac;
    private TextView solar;
    private TextView solarTime;
    private TextView birthArea;
    private TextView commander;
    private TextView birthSolarTerms;
    private TextView termsBegin;
    private TextView termsEnd;
    private TextView constellation;
    private TextView stars;
    private TextView fetalElement;
    private TextView voidText;
    private TextView fatePalace;
    private TextView fetalRate;
    private TextView bodyPalace;
    private TextView lifeHexagram;

    /**
     * The five labels below pair in order with the five bars after them: wood, fire, earth, gold,
     * water.
     */
    private TextView fiveElements;
    private TextView woodPercentage;
    private TextView firePercentage;
    private TextView earthPercentage;
    private TextView goldPercentage;
    private TextView waterPercentage;

    private CustomizedProgressBar woodBar;
    private CustomizedProgressBar fireBar;
    private CustomizedProgressBar earthBar;
    private CustomizedProgressBar goldBar;
    private CustomizedProgressBar waterBar;

    /**
     * Its checked state picks which of the two five-element value sets is shown.
     */
    private Switch fiveElementsSwitch;

    /**
     * The arguments Bundle is attached empty, and nothing shown in this fragment reads a key from
     * it.
     */
    public static Fragment newInstance() {
        Fragment fragment = new CharacterInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        return inflater.inflate(R.layout.fragment_character_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initView fills the fields, initData writes through them, and initEvent
        // comes last.
        initView(view);
        initData();
        initEvent();
    }

    private void initEvent() {

    }

    /**
     * Fills the static info lines, then the five-element rows, and only then registers the switch
     * listener.
     */
    private void initData() {
        Drawable placeholder = getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(avatar, getActivity(),
                "", placeholder);
        userName.setText("莉莉安");
        name.setText("姓名：莉莉安  (阳 坤造) ");
        sex.setText("性别：女");
        lunar.setText("农历：1996年冬月十三 子时");
        zodiac.setText("生肖：鼠");
        solar.setText("阳历: 1996-12-23 00:00:00");
        solarTime.setText("真太阳时：1996-12-22 23:21:42");
        birthArea.setText("出生地区：广东广州南沙");
        commander.setText("人元司令分野：癸水用事");
        birthSolarTerms.setText("出生节气：出生于大雪后15天19小时，小寒前13天16小时");
        termsBegin.setText("大雪：1996-12-07 04:14:00");
        termsEnd.setText("小寒：1997-01-05 15:24:28");
        constellation.setText("星座：魔羯座");
        stars.setText("星宿：房宿东方苍龙");
        fetalElement.setText("胎元：辛卯(松柏木)");
        voidText.setText("空亡：申酉辰巳");
        fatePalace.setText("命宫：癸巳(长流水)");
        fetalRate.setText("胎息：己未(天上火)");
        bodyPalace.setText("身宫：辛丑(壁上土)");
        lifeHexagram.setText("命卦：坤卦(西四命)");

        // Starts the rows on the same set the unchecked state restores, so the switch off and the
        // first display look identical.
        resetFiveElements();

        // Every change of checked state is passed straight to setValues, so the rows always follow
        // the current switch position.
        fiveElementsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setValues(isChecked);
            }
        });

    }

    /**
     * Applies one of two fixed sets to all ten five-element views. For example, turning the switch
     * on sets the wood label to 2个比劫 and the wood bar to 20.0. Turning it off goes back through
     * resetFiveElements, which gives 3个比劫 and 50.0.
     */
    private void setValues(boolean isChecked) {
        if (isChecked) {
            woodPercentage.setText("2个比劫");
            firePercentage.setText("2个食伤");
            earthPercentage.setText("1个官杀");
            goldPercentage.setText("1个财才");
            waterPercentage.setText("3个印绶");
            woodBar.setProgress(20.0F);
            fireBar.setProgress(10.0F);
            earthBar.setProgress(30.0F);
            goldBar.setProgress(50.0F);
            waterBar.setProgress(20.0F);
        } else {
            resetFiveElements();
        }
    }

    /**
     * Shared by the first display and the unchecked branch of setValues, so editing a value here
     * changes both paths at once.
     */
    private void resetFiveElements() {
        woodPercentage.setText("3个比劫");
        firePercentage.setText("2个食伤");
        earthPercentage.setText("2个官杀");
        goldPercentage.setText("4个财才");
        waterPercentage.setText("1个印绶");

        // Each bar value is set right after its matching label, keeping the same element order as
        // the labels.
        woodBar.setProgress(50.0F);
        fireBar.setProgress(20.0F);
        earthBar.setProgress(20.0F);
        goldBar.setProgress(60.0F);
        waterBar.setProgress(10.0F);
    }

    /**
     * Each cast must match the view type in fragment_character_info. A wrong type throws
     * ClassCastException here. A missing id leaves its field null, which fails later when initData
     * writes to it.
     */
    private void initView(@NonNull View view) {
        avatar = view.findViewById(R.id.ivAvatar);
        userName = view.findViewById(R.id.tv_user_name);
        name = view.findViewById(R.id.tv_name);
        sex = view.findViewById(R.id.tv_sex);
        lunar = view.findViewById(R.id.tv_lunar);
        zodiac = view.findViewById(R.id.tv_zodiac);
        solar = view.findViewById(R.id.tv_solar);
        solarTime = view.findViewById(R.id.tv_solar_time);
        birthArea = view.findViewById(R.id.tv_birth_area);
        commander = view.findViewById(R.id.tv_commander);
        birthSolarTerms = view.findViewById(R.id.tv_birth_solar_terms);
        termsBegin = view.findViewById(R.id.tv_terms_begin);
        termsEnd = view.findViewById(R.id.tv_terms_end);
        constellation = view.findViewById(R.id.tv_constellation);
        stars = view.findViewById(R.id.tv_stars);
        fetalElement = view.findViewById(R.id.tv_fetal_element);
        voidText = view.findViewById(R.id.tv_void);
        fatePalace = view.findViewById(R.id.tv_fate_palace);
        fetalRate = view.findViewById(R.id.tv_fetal_rate);
        bodyPalace = view.findViewById(R.id.tv_body_palace);
        lifeHexagram = view.findViewById(R.id.tv_life_hexagram);

        // These views belong to the five-element section that the switch controls.
        fiveElementsSwitch = view.findViewById(R.id.sw_five_elements);
        fiveElements = view.findViewById(R.id.tv_five_elements);
        woodPercentage = view.findViewById(R.id.tv_wood_percentage);
        firePercentage = view.findViewById(R.id.tv_fire_percentage);
        earthPercentage = view.findViewById(R.id.tv_earth_percentage);
        goldPercentage = view.findViewById(R.id.tv_gold_percentage);
        waterPercentage = view.findViewById(R.id.tv_water_percentage);

        woodBar = view.findViewById(R.id.pb_wood);
        fireBar = view.findViewById(R.id.pb_fire);
        earthBar = view.findViewById(R.id.pb_earth);
        goldBar = view.findViewById(R.id.pb_gold);
        waterBar = view.findViewById(R.id.pb_water);
    }
}
