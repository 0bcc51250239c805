/*
 * Builds a four-column chart screen (year, month, day, time) inside a fragment. onCreateView
 * inflates the layout, then onViewCreated binds every view reference, fills each view and runs
 * initEvent, in that order. The header shows an avatar, a name and two date lines. Each column
 * gets one text cell in the date, heavenly and earthly-branch rows. Seven fill methods then
 * populate seven rows of FlowLayout containers, one container per column, each by clearing it and
 * adding two inflated label rows in a row-specific text color.
 */
package com.dalberex.ssds.ui.ds.ui.character;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** 角色命盘 */
public class CharacterNatalChartFragment extends Fragment {
    /**
     * Header and single-cell views. They are set only by initView, so they are null before
     * onViewCreated and must not be touched after the view is destroyed.
     */
    private CircleImageView avatar;
    private TextView userName;
    private TextView lunar;
    private TextView solar;
    private TextView yearDate;
    private TextView monthDate;
    private TextView dayDate;
    private TextView timeDate;
    /**
     * One TextView per column for each of these rows, named year/month/day/time in that order. The
     * layout is expected to hold matching ids, and findViewById returns null for any id that is
     * missing from it.
     */
    private TextView yearHeavenly;
    private TextView monthHeavenly;
    private TextView dayHeavenly;
    private TextView timeHeavenly;
    private TextView yearEarthlyBranch;
    private TextView monthEarthlyBranch;
    private TextView dayEarthlyBranch;
    private TextView timeEarthlyBranch;
    /**
     * FlowLayout containers, four per row type (year, month, day, time). Each one receives
     * inflated label rows from its fill method rather than a fixed set of children.
     */
    private FlowLayout yearZanggan;
    private FlowLayout monthZanggan;
    private FlowLayout dayZanggan;
    private FlowLayout timeZanggan;
    private FlowLayout yearViceStar;
    private FlowLayout monthViceStar;
    private FlowLayout dayViceStar;
    private FlowLayout timeViceStar;
    private FlowLayout yearStarLuck;
    private FlowLayout monthStarLuck;
    private FlowLayout dayStarLuck;
    private FlowLayout timeStarLuck;
    private FlowLayout yearSitOn;
    private FlowLayout monthSitOn;
    private FlowLayout daySitOn;
    private FlowLayout timeSitOn;
    private FlowLayout yearVoid;
    private FlowLayout monthVoid;
    private FlowLayout dayVoid;
    private FlowLayout timeVoid;
    private FlowLayout yearNayin;
    private FlowLayout monthNayin;
    private FlowLayout dayNayin;
    private FlowLayout timeNayin;
    private FlowLayout yearGodEvil;
    private FlowLayout monthGodEvil;
    private FlowLayout dayGodEvil;
    private FlowLayout timeGodEvil;

    /**
     * Attaches an empty Bundle so getArguments() is non-null for code that reads it. Arguments
     * survive framework re-creation, which rebuilds the fragment through its no-argument
     * constructor.
     */
    public static Fragment newInstance() {
        Fragment fragment = new CharacterNatalChartFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view two parents and fail.
        return inflater.inflate(R.layout.fragment_character_natal_chart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters: initData dereferences every field, so initView must run first or each
        // setText would throw a NullPointerException. initEvent runs last, on views that are
        // already filled.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initEvent();
    }

    /**
     * Resolves every id against the freshly inflated view, which is passed in rather than read
     * from getView(). This lets it run during onViewCreated, before the view is fully installed.
     */
    private void initView(View view) {
        avatar = view.findViewById(R.id.ivAvatar);
        userName = view.findViewById(R.id.tv_user_name);
        lunar = view.findViewById(R.id.tv_lunar);
        solar = view.findViewById(R.id.tv_solar);
        yearDate = view.findViewById(R.id.tv_year_date);
        monthDate = view.findViewById(R.id.tv_month_date);
        dayDate = view.findViewById(R.id.tv_day_date);
        timeDate = view.findViewById(R.id.tv_time_date);
        yearHeavenly = view.findViewById(R.id.tv_year_heavenly);
        monthHeavenly = view.findViewById(R.id.tv_month_heavenly);
        dayHeavenly = view.findViewById(R.id.tv_day_heavenly);
        timeHeavenly = view.findViewById(R.id.tv_time_heavenly);
        yearEarthlyBranch = view.findViewById(R.id.tv_year_earthly_branch);
        monthEarthlyBranch = view.findViewById(R.id.tv_month_earthly_branch);
        dayEarthlyBranch = view.findViewById(R.id.tv_day_earthly_branch);
        timeEarthlyBranch = view.findViewById(R.id.tv_time_earthly_branch);
        yearZanggan = view.findViewById(R.id.fl_year_zanggan);
        monthZanggan = view.findViewById(R.id.fl_month_zanggan);
        dayZanggan = view.findViewById(R.id.fl_day_zanggan);
        timeZanggan = view.findViewById(R.id.fl_time_zanggan);
        yearViceStar = view.findViewById(R.id.fl_year_vice_star);
        monthViceStar = view.findViewById(R.id.fl_month_vice_star);
        dayViceStar = view.findViewById(R.id.fl_day_vice_star);
        timeViceStar = view.findViewById(R.id.fl_time_vice_star);
        yearStarLuck = view.findViewById(R.id.fl_year_star_luck);
        monthStarLuck = view.findViewById(R.id.fl_month_star_luck);
        dayStarLuck = view.findViewById(R.id.fl_day_star_luck);
        timeStarLuck = view.findViewById(R.id.fl_time_star_luck);
        yearSitOn = view.findViewById(R.id.fl_year_sit_on);
        monthSitOn = view.findViewById(R.id.fl_month_sit_on);
        daySitOn = view.findViewById(R.id.fl_day_sit_on);
        timeSitOn = view.findViewById(R.id.fl_time_sit_on);
        yearVoid = view.findViewById(R.id.fl_year_void);
        monthVoid = view.findViewById(R.id.fl_month_void);
        dayVoid = view.findViewById(R.id.fl_day_void);
        timeVoid = view.findViewById(R.id.fl_time_void);
        yearNayin = view.findViewById(R.id.fl_year_nayin);
        monthNayin = view.findViewById(R.id.fl_month_nayin);
        dayNayin = view.findViewById(R.id.fl_day_nayin);
        timeNayin = view.findViewById(R.id.fl_time_nayin);
        yearGodEvil = view.findViewById(R.id.fl_year_god_evil);
        monthGodEvil = view.findViewById(R.id.fl_month_god_evil);
        dayGodEvil = view.findViewById(R.id.fl_day_god_evil);
        timeGodEvil = view.findViewById(R.id.fl_time_god_evil);
    }

    private void initData() {
        // The default avatar drawable is fetched from the fragment's resources and passed to the
        // image loader along with the avatar view and the host activity.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_default_avatar);
        // getActivity() is non-null here because onViewCreated only runs while the fragment is
        // attached.
        Skeleton.component().appNavigator().loadUrlToImageView(avatar, getActivity(), "", drawable);
        userName.setText("张三");
        lunar.setText("农历：1996年冬月十三子时 （坤造）");
        solar.setText("阳历：1996年12月22日 23:21:42");
        yearDate.setText("食神");
        monthDate.setText("七杀");
        dayDate.setText("元女");
        timeDate.setText("比肩");
        Drawable mCollectDrawable = getResources().getDrawable(R.drawable.collect);
        // setCompoundDrawables draws the drawable at its current bounds, which start empty.
        // Without this line the icon would take no space and not appear; here the bounds are sized
        // to the drawable's minimum width and height.
        mCollectDrawable.setBounds(0, 0, mCollectDrawable.getMinimumWidth(), mCollectDrawable.getMinimumHeight());
        // Places the icon at the end (right) of the year heavenly cell only; the other three
        // heavenly cells get no compound drawable.
        yearHeavenly.setCompoundDrawables(null, null, mCollectDrawable, null);
        yearHeavenly.setText("丙");
        monthHeavenly.setText("庚");
        dayHeavenly.setText("甲");
        timeHeavenly.setText("甲");
        yearEarthlyBranch.setText("子");
        monthEarthlyBranch.setText("戌");
        dayEarthlyBranch.setText("午");
        timeEarthlyBranch.setText("子");
        // Each fill method touches only its own four containers, so the seven calls can run in any
        // order among themselves. They must still come after initView.
        fillZangganRows();
        fillViceStarRows();
        fillStarLuckRows();
        fillSitOnRows();
        fillVoidRows();
        fillNayinRows();
        fillGodEvilRows();
    }

    /**
     * Fills the four zanggan containers with two label rows each. Every container is emptied
     * first, so the method can be called again without stacking duplicate rows.
     */
    private void fillZangganRows() {
        yearZanggan.removeAllViews();
        // The loop bound sets the row count per container. With 2, each of the four containers
        // ends up with exactly two children, so eight rows are added across the method.
        for(int i=0;i<2;i++) {
            // A null root means the attributes on the row's own root element are not turned into
            // layout params. The FlowLayout therefore decides each row's params when addView is
            // called.
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            // Color.parseColor reads the string as #AARRGGBB and throws IllegalArgumentException
            // on a malformed value, so any edit to these strings must keep that form.
            label.setTextColor(Color.parseColor("#ff5a98ff"));
            label.setText("测试");
            yearZanggan.addView(rowView);
        }
        monthZanggan.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff5a98ff"));
            label.setText("测试");
            monthZanggan.addView(rowView);
        }
        dayZanggan.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            // The day column uses a different label color from the year, month and time columns in
            // this row; the other three share one color.
            label.setTextColor(Color.parseColor("#ffe64545"));
            label.setText("测试");
            dayZanggan.addView(rowView);
        }
        timeZanggan.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff5a98ff"));
            label.setText("测试");
            timeZanggan.addView(rowView);
        }
    }
    /**
     * Same clear-then-add-two pattern, applied to the vice-star containers. All four columns share
     * one text color here.
     */
    private void fillViceStarRows() {
        yearViceStar.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            yearViceStar.addView(rowView);
        }
        monthViceStar.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            monthViceStar.addView(rowView);
        }
        dayViceStar.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            dayViceStar.addView(rowView);
        }
        timeViceStar.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            timeViceStar.addView(rowView);
        }
    }
    /**
     * Same pattern for the star-luck containers. Each gets two rows in the shared dark label
     * color.
     */
    private void fillStarLuckRows() {
        yearStarLuck.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            yearStarLuck.addView(rowView);
        }
        monthStarLuck.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            monthStarLuck.addView(rowView);
        }
        dayStarLuck.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            dayStarLuck.addView(rowView);
        }
        timeStarLuck.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            timeStarLuck.addView(rowView);
        }
    }
    /**
     * Same pattern for the sit-on containers. Each gets two rows, with the same color in every
     * column.
     */
    private void fillSitOnRows() {
        yearSitOn.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            yearSitOn.addView(rowView);
        }
        monthSitOn.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            monthSitOn.addView(rowView);
        }
        daySitOn.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            daySitOn.addView(rowView);
        }
        timeSitOn.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            timeSitOn.addView(rowView);
        }
    }
    /**
     * Same pattern for the void containers. Each of the four ends with exactly two label rows.
     */
    private void fillVoidRows() {
        yearVoid.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            yearVoid.addView(rowView);
        }
        monthVoid.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            monthVoid.addView(rowView);
        }
        dayVoid.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            dayVoid.addView(rowView);
        }
        timeVoid.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            timeVoid.addView(rowView);
        }
    }
    /**
     * Same pattern for the nayin containers, using the shared dark label color in every column.
     */
    private void fillNayinRows() {
        yearNayin.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            yearNayin.addView(rowView);
        }
        monthNayin.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            monthNayin.addView(rowView);
        }
        dayNayin.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            dayNayin.addView(rowView);
        }
        timeNayin.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ff333333"));
            label.setText("测试");
            timeNayin.addView(rowView);
        }
    }
    /**
     * Same pattern for the god-evil containers. This row uses its own label color, applied to all
     * four columns.
     */
    private void fillGodEvilRows() {
        yearGodEvil.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            // This color differs from the dark color used in the vice-star through nayin rows.
            // That sets this row apart from its neighbours.
            label.setTextColor(Color.parseColor("#ffae976a"));
            label.setText("测试");
            yearGodEvil.addView(rowView);
        }
        monthGodEvil.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ffae976a"));
            label.setText("测试");
            monthGodEvil.addView(rowView);
        }
        dayGodEvil.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ffae976a"));
            label.setText("测试");
            dayGodEvil.addView(rowView);
        }
        timeGodEvil.removeAllViews();
        for(int i=0;i<2;i++) {
            View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_natal, null);
            TextView label = rowView.findViewById(R.id.tv_label);
            label.setTextColor(Color.parseColor("#ffae976a"));
            label.setText("测试");
            timeGodEvil.addView(rowView);
        }
    }

    /**
     * Runs after the views are bound and filled, so any listener added here can rely on every
     * field being set.
     */
    private void initEvent() {
    }

}
