/*
 * Shows a character chart as a fragment: a grid of year, month, day and time pillar columns, extra
 * fleeting, universiade and fetal element columns, and three rows of nine cells (universiade,
 * fleeting, flowing), all filled with fixed text. onViewCreated runs initView, which binds every
 * view and reads the usable width, then initData, which fills the grid, builds the three rows and
 * wires two switches. The fetal body switch shows or hides the fetal element column and swaps two
 * column headers. The universiade switch rebuilds the fleeting row in a compact or a labelled
 * form. All row builders share screenWidth and sideMargin, so each cell gets a ninth of the width
 * left after the margin.
 */
package com.dalberex.ssds.ui.ds.ui.character;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only view references and two width values. Every field is set in initView, so none of them
 * may be used before onViewCreated has run for the current view hierarchy.
 */
public class CharacterThinPlateFragment extends Fragment {


    /**
     * 支持复用的控件
     */
    private TextView mainStarFleetingView;//支持复用,主星
    private TextView mainStarUniversiadeView;//支持复用,主星
    private TextView fetalElementView;//支持复用,lable
    private TextView mainStarFetalElementView;//支持复用,主星

    private TextView heavenlyFleetingView;//支持复用,天干
    private TextView heavenlyUniversiadeView;//支持复用,天干
    private TextView heavenlyFetalElementView;//支持复用,天干

    private TextView earthlyBranchFleetingView;//支持复用,地支
    private TextView earthlyBranchUniversiadeView;//支持复用,地支
    private TextView earthlyBranchFetalElementView;//支持复用,地支

    /**
     * One view per pillar column (year, month, day, time) for the main star row. The heavenly,
     * earthly branch, zanggan, star luck, sit on, void and nayin groups below follow the same
     * four-column pattern.
     */
    private TextView yearMainStarView;
    private TextView monthMainStarView;
    private TextView dayMainStarView;
    private TextView timeMainStarView;

    private TextView yearHeavenlyView;
    private TextView monthHeavenlyView;
    private TextView dayHeavenlyView;
    private TextView timeHeavenlyView;

    private TextView yearEarthlyBranchView;
    private TextView monthEarthlyBranchView;
    private TextView dayEarthlyBranchView;
    private TextView timeEarthlyBranchView;

    private TextView zangganFleetingView;//支持复用
    private TextView zangganUniversiadeView;//支持复用
    private TextView zangganFetalElementView;//支持复用

    private TextView yearZangganView;
    private TextView monthZangganView;
    private TextView dayZangganView;
    private TextView timeZangganView;

    private TextView fleetingStarLuckView;//支持复用,星运
    private TextView universiadeStarLuckView;//支持复用,星运
    private TextView fetalElementStarLuckTextView;//支持复用,星运
    /**
     * Shown and hidden together with the fetal element text views in setVisibility, so the divider
     * never appears without its column.
     */
    private View fetalElementStarLuckDivider;	//胎元分隔线

    private TextView yearStarLuckView;
    private TextView monthStarLuckView;
    private TextView dayStarLuckView;
    private TextView timeStarLuckView;

    private TextView sitOnFleetingView;//支持复用,座上
    private TextView sitOnUniversiadeView;//支持复用,座上
    private TextView sitOnFetalElementView;//支持复用,座上

    private TextView yearSitOnView;
    private TextView monthSitOnView;
    private TextView daySitOnView;
    private TextView timeSitOnView;

    private TextView voidFleetingView;//支持复用,旬空
    private TextView voidUniversiadeView;//支持复用,旬空
    private TextView voidFetalElementView;//支持复用,旬空

    private TextView yearVoidView;
    private TextView monthVoidView;
    private TextView dayVoidView;
    private TextView timeVoidView;

    private TextView nayinFleetingView;//支持复用,纳音
    private TextView nayinUniversiadeView;//支持复用,纳音
    private TextView nayinFetalElementView;//支持复用,纳音

    private TextView yearNayinView;
    private TextView monthNayinView;
    private TextView dayNayinView;
    private TextView timeNayinView;

    private CircleImageView avatarView;//头像
    private TextView ageView;//年龄


    private TextView userNameView;//姓名
    private TextView lunarView;//农历
    private TextView solarView;//阳历
    private TextView fetalBodyView;//胎命身
    private TextView startedView;//开始运势

    private TextView stopView;// 停止运势
    private TextView fleetingView;//流年
    private TextView universiadeView;//大运
    private TextView shipmentView;//起运信息
    private TextView deliveryView;//交运信息
    private TextView commanderView;//司令
    private Switch fetalBodySwitch;//胎元switch
    private Switch universiadeSwitch;//流年switch

    /**
     * Each of these containers is emptied and refilled with exactly nine cells by its row builder.
     */
    private LinearLayout universiadeLayout;//大运布局
    private LinearLayout fleetingLayout;//流年布局


    private LinearLayout flowingLayout;//流月布局

    /**
     * Read once in initView. The row builders subtract sideMargin from it and split the rest into
     * nine equal integer-width cells.
     */
    private int screenWidth;//屏幕宽
    private float sideMargin;//左侧预留宽度

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads arguments
     * back.
     */
    public static Fragment newInstance() {
        Fragment fragment = new CharacterThinPlateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_character_thin_plate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run first, because initData and the switch listeners dereference the
        // fields it assigns and the row builders need screenWidth and sideMargin.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initEvent();
    }

    /**
     * Binds every field to its view by id and records the width values. It must finish before any
     * other method here touches a field.
     */
    private void initView(View view) {

        avatarView = view.findViewById(R.id.ivAvatar);

        userNameView = view.findViewById(R.id.tv_user_name);//name
        lunarView = view.findViewById(R.id.tv_lunar);//农历
        solarView = view.findViewById(R.id.tv_solar);//阳历
        fetalBodyView = view.findViewById(R.id.tv_fetal_body);//胎命身
        fetalBodySwitch =  view.findViewById(R.id.sw_fetal_body);
        universiadeSwitch =  view.findViewById(R.id.sw_universiade);

        universiadeLayout = view.findViewById(R.id.ll_universiade);
        fleetingLayout = view.findViewById(R.id.ll_fleeting);
        flowingLayout = view.findViewById(R.id.ll_flowing);

        startedView= view.findViewById(R.id.tv_started);
        stopView= view.findViewById(R.id.tv_stop);
        fleetingView= view.findViewById(R.id.tv_fleeting);
        universiadeView= view.findViewById(R.id.tv_universiade);
        fetalElementView= view.findViewById(R.id.tv_fetal_element);

        mainStarFleetingView= view.findViewById(R.id.tv_main_star_fleeting);
        mainStarUniversiadeView= view.findViewById(R.id.tv_main_star_universiade);
        mainStarFetalElementView= view.findViewById(R.id.tv_main_star_fetal_element);

        heavenlyFleetingView= view.findViewById(R.id.tv_heavenly_fleeting);
        heavenlyUniversiadeView= view.findViewById(R.id.tv_heavenly_universiade);
        heavenlyFetalElementView= view.findViewById(R.id.tv_heavenly_fetal_element);

        earthlyBranchFleetingView= view.findViewById(R.id.tv_earthly_branch_fleeting);
        earthlyBranchUniversiadeView= view.findViewById(R.id.tv_earthly_branch_universiade);
        earthlyBranchFetalElementView= view.findViewById(R.id.tv_earthly_branch_fetal_element);

        yearMainStarView= view.findViewById(R.id.tv_year_main_star);
        monthMainStarView= view.findViewById(R.id.tv_month_main_star);
        dayMainStarView= view.findViewById(R.id.tv_day_main_star);
        timeMainStarView= view.findViewById(R.id.tv_time_main_star);

        yearHeavenlyView= view.findViewById(R.id.tv_year_heavenly);
        monthHeavenlyView= view.findViewById(R.id.tv_month_heavenly);
        dayHeavenlyView= view.findViewById(R.id.tv_day_heavenly);
        timeHeavenlyView= view.findViewById(R.id.tv_time_heavenly);

        yearEarthlyBranchView= view.findViewById(R.id.tv_year_earthly_branch);
        monthEarthlyBranchView= view.findViewById(R.id.tv_month_earthly_branch);
        dayEarthlyBranchView= view.findViewById(R.id.tv_day_earthly_branch);
        timeEarthlyBranchView= view.findViewById(R.id.tv_time_earthly_branch);

        zangganFleetingView= view.findViewById(R.id.tv_zanggan_fleeting);
        zangganUniversiadeView= view.findViewById(R.id.tv_zanggan_universiade);
        zangganFetalElementView= view.findViewById(R.id.tv_zanggan_fetal_element);

        yearZangganView= view.findViewById(R.id.tv_year_zanggan);
        monthZangganView= view.findViewById(R.id.tv_month_zanggan);
        dayZangganView= view.findViewById(R.id.tv_day_zanggan);
        timeZangganView= view.findViewById(R.id.tv_time_zanggan);

        fleetingStarLuckView= view.findViewById(R.id.tv_fleeting_star_luck);
        universiadeStarLuckView= view.findViewById(R.id.tv_universiade_star_luck);
        fetalElementStarLuckTextView= view.findViewById(R.id.tv_fetal_element_star_luck);
        fetalElementStarLuckDivider = view.findViewById(R.id.view_fetal_element_star_luck);

        yearStarLuckView= view.findViewById(R.id.tv_year_star_luck);
        monthStarLuckView= view.findViewById(R.id.tv_month_star_luck);
        dayStarLuckView= view.findViewById(R.id.tv_day_star_luck);
        timeStarLuckView= view.findViewById(R.id.tv_time_star_luck);

        sitOnFleetingView= view.findViewById(R.id.tv_sit_on_fleeting);
        sitOnUniversiadeView= view.findViewById(R.id.tv_sit_on_universiade);
        sitOnFetalElementView= view.findViewById(R.id.tv_sit_on_fetal_element);

        yearSitOnView= view.findViewById(R.id.tv_year_sit_on);
        monthSitOnView= view.findViewById(R.id.tv_month_sit_on);
        daySitOnView= view.findViewById(R.id.tv_day_sit_on);
        timeSitOnView= view.findViewById(R.id.tv_time_sit_on);

        voidFleetingView= view.findViewById(R.id.tv_void_fleeting);
        voidUniversiadeView= view.findViewById(R.id.tv_void_universiade);
        voidFetalElementView= view.findViewById(R.id.tv_void_fetal_element);

        yearVoidView= view.findViewById(R.id.tv_year_void);
        monthVoidView= view.findViewById(R.id.tv_month_void);
        dayVoidView= view.findViewById(R.id.tv_day_void);
        timeVoidView= view.findViewById(R.id.tv_time_void);

        nayinFleetingView= view.findViewById(R.id.tv_nayind_fleeting);
        nayinUniversiadeView= view.findViewById(R.id.tv_nayin_universiade);
        nayinFetalElementView= view.findViewById(R.id.tv_nayin_fetal_element);

        yearNayinView= view.findViewById(R.id.tv_year_nayin);
        monthNayinView= view.findViewById(R.id.tv_month_nayin);
        dayNayinView= view.findViewById(R.id.tv_day_nayin);
        timeNayinView= view.findViewById(R.id.tv_time_nayin);

        shipmentView= view.findViewById(R.id.tv_shipment);
        ageView= view.findViewById(R.id.tv_age);

        deliveryView= view.findViewById(R.id.tv_delivery);
        commanderView= view.findViewById(R.id.tv_commander);

        // getActivity is used after the view exists, so the fragment is attached at this point.
        screenWidth = AndroidUtils.getScreenWidth(getActivity());
        // Reserves a 64 dp strip that the row builders leave out of the width they divide among
        // nine cells.
        sideMargin =AndroidUtils.dp2px(getActivity(), 64);
    }

    /**
     * Fills every fixed grid cell, builds the three rows and attaches the switch listeners. The
     * fetal element column is not filled here; setValues fills it the first time the fetal body
     * switch is turned on.
     */
    private void initData() {
        Drawable avatarDrawable = getResources().getDrawable(R.drawable.ic_default_avatar);
        // Passes the default avatar drawable along with the image view, so the avatar has a
        // drawable to show from the start.
        Skeleton.component().appNavigator().loadUrlToImageView(avatarView,getActivity() ,"",avatarDrawable);


        userNameView.setText("莉莉安");
        lunarView.setText("农历：1996年冬月十三子时 （坤造）");
        solarView.setText("阳历：1996年12月22日 23:21:42");
        fetalBodyView.setText("胎命身");

        // Only the fleeting and universiade columns are set here; the fetal element entries of
        // each row are written by setValues.
        mainStarFleetingView.setText("正官");
        mainStarUniversiadeView.setText("正官");

        heavenlyFleetingView.setText("子");
        heavenlyUniversiadeView.setText("子");

        earthlyBranchFleetingView.setText("巳");
        earthlyBranchUniversiadeView.setText("巳");


        yearMainStarView.setText("正官");
        monthMainStarView.setText("正官");
        dayMainStarView.setText("正官");
        timeMainStarView.setText("正官");

        yearHeavenlyView.setText("子");
        monthHeavenlyView.setText("子");
        dayHeavenlyView.setText("子");
        timeHeavenlyView.setText("子");

        yearEarthlyBranchView.setText("巳");
        monthEarthlyBranchView.setText("巳");
        dayEarthlyBranchView.setText("巳");
        timeEarthlyBranchView.setText("巳");

        zangganFleetingView.setText("丙比肩");
        zangganUniversiadeView.setText("丙比肩");

        yearZangganView.setText("丙比肩");
        monthZangganView.setText("丙比肩");
        dayZangganView.setText("丙比肩");
        timeZangganView.setText("丙比肩");

        fleetingStarLuckView.setText("临官");
        universiadeStarLuckView.setText("临官");

        yearStarLuckView.setText("临官");
        monthStarLuckView.setText("临官");
        dayStarLuckView.setText("临官");
        timeStarLuckView.setText("临官");

        sitOnFleetingView.setText("胎");
        sitOnUniversiadeView.setText("胎");
        daySitOnView.setText("胎");
        timeSitOnView.setText("胎");

        yearSitOnView.setText("胎");
        monthSitOnView.setText("胎");

        voidFleetingView.setText("午末");
        voidUniversiadeView.setText("午末");
        dayVoidView.setText("午末");
        timeVoidView.setText("午末");

        yearVoidView.setText("午末");
        monthVoidView.setText("午末");

        nayinFleetingView.setText("长流水");
        nayinUniversiadeView.setText("长流水");

        yearNayinView.setText("长流水");
        monthNayinView.setText("长流水");
        dayNayinView.setText("长流水");
        timeNayinView.setText("长流水");

        shipmentView.setText("起运：出生后8年2月3天6时起运");
        // The int is concatenated with the suffix, giving the text "24岁".
        ageView.setText(24+"岁");

        deliveryView.setText("交运：逢戊、癸年 立春27天 交大运");
        commanderView.setText("司令：癸");


        //大运布局
        setUniversiadeLayout();
        //流年布局
        buildFleeting();

        // Builds the flowing row. The universiade and fleeting rows are built just before it, and
        // because the first fleeting build is the compact form, the started and stop labels start
        // hidden until the universiade switch is turned on.
        setFlowingLayout();
        //胎命身Switch listener
        fetalBodySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Visibility is changed before the text, so the column is already shown when
                // setValues writes into it. Turning the switch off hides the column but leaves its
                // old text in place.
                setVisibility(isChecked);
                setValues(isChecked);
            }
        });
        // Only this switch rebuilds the fleeting row. Toggling it repeatedly is fine because each
        // build clears the row before adding nine new cells.
        universiadeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFleeting(isChecked);

            }
        });

    }
    /**
     * Chooses the fleeting row form. Checked builds the labelled form and shows started/stop;
     * unchecked builds the compact form and hides them.
     */
    private void setFleeting(boolean checked){
        if (checked){
            buildFleetingWithLabels();
        }else{
            buildFleeting();
        }
    }

    //判断设置展示还是隐藏
    private void setVisibility(boolean checked){
        // Both branches touch the same ten views, the nine fetal element text views and the
        // divider. GONE rather than INVISIBLE lets the remaining columns take back the space.
        if (checked){
            fetalElementView.setVisibility(View.VISIBLE);

            mainStarFetalElementView.setVisibility(View.VISIBLE);


            heavenlyFetalElementView.setVisibility(View.VISIBLE);

            earthlyBranchFetalElementView.setVisibility(View.VISIBLE);

            zangganFetalElementView.setVisibility(View.VISIBLE);


            fetalElementStarLuckTextView.setVisibility(View.VISIBLE);

            sitOnFetalElementView.setVisibility(View.VISIBLE);

            voidFetalElementView.setVisibility(View.VISIBLE);

            nayinFetalElementView.setVisibility(View.VISIBLE);

            fetalElementStarLuckDivider.setVisibility(View.VISIBLE);
        }else{
            fetalElementView.setVisibility(View.GONE);

            mainStarFetalElementView.setVisibility(View.GONE);

            heavenlyFetalElementView.setVisibility(View.GONE);

            earthlyBranchFetalElementView.setVisibility(View.GONE);

            zangganFetalElementView.setVisibility(View.GONE);

            fetalElementStarLuckTextView.setVisibility(View.GONE);

            sitOnFetalElementView.setVisibility(View.GONE);

            voidFetalElementView.setVisibility(View.GONE);

            nayinFetalElementView.setVisibility(View.GONE);

            fetalElementStarLuckDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Checked relabels the two column headers and fills the fetal element column. Unchecked
     * restores only the two headers and relies on setVisibility having hidden the column.
     */
    private void setValues(boolean checked){
        if (checked){
            fleetingView.setText("身宫");
            universiadeView.setText("命宫");

            fetalElementView.setText("胎元");

            mainStarFetalElementView.setText("正官");

            heavenlyFetalElementView.setText("子");

            earthlyBranchFetalElementView.setText("巳");

            zangganFetalElementView.setText("丙比肩");

            fetalElementStarLuckTextView.setText("临官");

            sitOnFetalElementView.setText("胎");

            voidFetalElementView.setText("午末");

            nayinFetalElementView.setText("长流水");
        }else{
            // The fetal element texts are not cleared here; they stay hidden until the switch is
            // turned on again, and then they are rewritten.
            fleetingView.setText("流年");
            universiadeView.setText("大运");

        }

    }
    /**
     * Rebuilds the universiade row as nine fixed-width cells. The cell at index 2 gets the
     * highlight colour and every other cell is white.
     */
    private void setUniversiadeLayout(){
        // The cast applies to the difference before the integer division. For example, if
        // screenWidth is 1080 and sideMargin is 192, then (int)888 / 9 = 98, and the 6-pixel
        // remainder stays unused.
        int itemWidth = (int)(screenWidth - sideMargin )/ 9;
        // Clearing first keeps the row at nine cells however often it is built.
        universiadeLayout.removeAllViews();
        for (int i = 0; i < 9; i++) {
            // The inflated view has no parent, so layout params from its XML are not applied; the
            // explicit LayoutParams set below supply the width.
            View universiadeView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_universiade,null);
            ConstraintLayout contentView = universiadeView.findViewById(R.id.constraint_universiade);
            TextView yearView = universiadeView.findViewById(R.id.tv_year);
            TextView ageView = universiadeView.findViewById(R.id.tv_age);
            TextView zodiacView = universiadeView.findViewById(R.id.tv_zodiac);
            TextView subLabelView = universiadeView.findViewById(R.id.tv_sub_label);
            // The index is appended as text, not added, so each year string ends in the loop digit
            // 0 to 8.
            yearView.setText("199"+i);
            // The first cell shows an age range; later cells show i + 8, so i = 1 gives "9岁" and i
            // = 8 gives "16岁".
            if (i == 0){
                ageView.setText("1~8岁");
            }else{
                ageView.setText((i+8)+"岁");
            }
            // The highlight colour is set on the whole cell, and the else branch sets white
            // explicitly, so every cell gets a defined background.
            if (i == 2){
                contentView.setBackgroundColor(getResources().getColor(R.color.character_line_bg));
            }else{
                contentView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            zodiacView.setText("乙亥");
            subLabelView.setText("印杀");
            // Fixes the cell width to the shared itemWidth and lets its height wrap content. The
            // row's nine cells therefore fill the width left after sideMargin, apart from the
            // division remainder.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(layoutParams);
            universiadeLayout.addView(contentView);
        }
    }

    /**
     * Rebuilds the flowing row with the same nine-cell sizing as the universiade row. Every cell
     * gets the same texts, and only index 3 gets the highlight background.
     */
    private void setFlowingLayout(){
        int itemWidth = (int)(screenWidth - sideMargin )/ 9;
        flowingLayout.removeAllViews();
        for (int i = 0; i < 9; i++) {
            View flowingView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_flowing,null);
            ConstraintLayout contentView = flowingView.findViewById(R.id.constraint_flowing);
            TextView solarTermsView = flowingView.findViewById(R.id.tv_solar_terms);
            TextView dateDayView = flowingView.findViewById(R.id.tv_date_day);
            TextView zodiacView = flowingView.findViewById(R.id.tv_zodiac);
            TextView subLabelView = flowingView.findViewById(R.id.tv_sub_label);
            solarTermsView.setText("立春");
            // Unlike the universiade row, the highlighted cell here is at index 3.
            if (i == 3){
                contentView.setBackgroundColor(getResources().getColor(R.color.character_line_bg));
            }else{
                contentView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            dateDayView.setText("2/4");
            zodiacView.setText("甲寅");
            subLabelView.setText("印印");
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(layoutParams);
            flowingLayout.addView(contentView);
        }
    }

    /**
     * Labelled form of the fleeting row: it shows the started and stop labels, and each of the
     * nine cells holds a year, a wrapping block of ten label texts and a sub-year text.
     */
    private void buildFleetingWithLabels() {
        startedView.setVisibility(View.VISIBLE);
        stopView.setVisibility(View.VISIBLE);
        // Same width formula as the other rows, so these cells line up with the universiade and
        // flowing cells above and below.
        int itemWidth = (int)(screenWidth - sideMargin )/ 9;
        fleetingLayout.removeAllViews();
        for (int i = 0; i < 9; i++) {
            View fleetingView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_fleeting_item,null);
            ConstraintLayout contentView = fleetingView.findViewById(R.id.constraint_fleeting_item);
            TextView yearView = fleetingView.findViewById(R.id.tv_year);
            FlowLayout yearLabelView = fleetingView.findViewById(R.id.fl_year_label);
            TextView yearSubView = fleetingView.findViewById(R.id.tv_year_sub);
            yearView.setText("199"+i);
            // In this form only the year text view is coloured, not the whole cell; the compact
            // form colours the whole cell.
            if (i == 3){
                yearView.setBackgroundColor(getResources().getColor(R.color.character_line_bg));
            }else{
                yearView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Clears any children the item layout already declares, so each cell ends up with
            // exactly ten labels.
            yearLabelView.removeAllViews();
            // Ten labels per cell, added into a FlowLayout so they can wrap inside the narrow cell
            // width; a full build creates 90 label views.
            for (int j = 0; j < 10; j++) {
                TextView contentTv = new TextView(getActivity());
                // The single-float setTextSize uses scaled pixels, so the label size follows the
                // user's font scale. The colour string is parsed as ARGB with full alpha.
                contentTv.setTextSize(10);
                contentTv.setTextColor(Color.parseColor("#ff333333"));
                contentTv.setText("庚午");
                yearLabelView.addView(contentTv);
            }
            yearSubView.setText("199"+i);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(layoutParams);
            fleetingLayout.addView(contentView);
        }
    }

    /**
     * Compact form of the fleeting row, used for the first build in initData and whenever the
     * universiade switch is turned off.
     */
    private void buildFleeting() {
        // Hiding these two labels pairs with buildFleetingWithLabels showing them, so their
        // visibility always matches the form currently in the row.
        startedView.setVisibility(View.GONE);
        stopView.setVisibility(View.GONE);
        int itemWidth = (int)(screenWidth - sideMargin )/ 9;
        fleetingLayout.removeAllViews();
        for (int i = 0; i < 9; i++) {
            View fleetingView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_fleeting,null);
            ConstraintLayout contentView = fleetingView.findViewById(R.id.constraint_fleeting);
            TextView yearView = fleetingView.findViewById(R.id.tv_year);
            TextView zodiacView = fleetingView.findViewById(R.id.tv_zodiac);
            TextView labelView = fleetingView.findViewById(R.id.tv_label);
            TextView subLabelView = fleetingView.findViewById(R.id.tv_sub_label);
            yearView.setText("199"+i);
            // Index 3 matches the highlighted cell in the labelled form, so the same column stays
            // marked when the switch toggles.
            if (i == 3){
                contentView.setBackgroundColor(getResources().getColor(R.color.character_line_bg));
            }else{
                contentView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            zodiacView.setText("戊子");
            labelView.setText("食官");
            subLabelView.setText("己巳");
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(layoutParams);
            fleetingLayout.addView(contentView);
        }
    }

    private void initEvent(){


    }

}
