/*
 * Inflates the fragment_character_natal_chart layout and holds typed, final references to 72 of
 * its views plus the ConstraintLayout root, so callers can reach them without their own lookups.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance comes from one path: inflate, then look up each view by ID, then construct. bind
 * checks each view in a fixed order and throws a NullPointerException naming the first absent ID,
 * so no half-filled binding is ever returned. The fields are set once and never changed, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder: all fields are final and the constructor is private, so instances can only be
 * obtained through bind or the inflate overloads.
 */
public final class FragmentCharacterNatalChartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fl fields form a grid of 28 FlowLayouts: four prefixes (Day, Month, Time, Year) times
   * seven suffixes (GodEvil, Nayin, SitOn, StarLuck, ViceStar, Void, Zanggan), so 4 × 7 = 28;
   * adding a suffix means adding four fields, four lookups and four constructor arguments.
   */
  @NonNull
  public final FlowLayout flDayGodEvil;

  @NonNull
  public final FlowLayout flDayNayin;

  @NonNull
  public final FlowLayout flDaySitOn;

  @NonNull
  public final FlowLayout flDayStarLuck;

  @NonNull
  public final FlowLayout flDayViceStar;

  @NonNull
  public final FlowLayout flDayVoid;

  @NonNull
  public final FlowLayout flDayZanggan;

  /**
   * Month group of the same seven suffixes, looked up right after the seven Day views.
   */
  @NonNull
  public final FlowLayout flMonthGodEvil;

  @NonNull
  public final FlowLayout flMonthNayin;

  @NonNull
  public final FlowLayout flMonthSitOn;

  @NonNull
  public final FlowLayout flMonthStarLuck;

  @NonNull
  public final FlowLayout flMonthViceStar;

  @NonNull
  public final FlowLayout flMonthVoid;

  @NonNull
  public final FlowLayout flMonthZanggan;

  /**
   * Time group, same seven suffixes; bind checks it after the Month group and before the Year
   * group.
   */
  @NonNull
  public final FlowLayout flTimeGodEvil;

  @NonNull
  public final FlowLayout flTimeNayin;

  @NonNull
  public final FlowLayout flTimeSitOn;

  @NonNull
  public final FlowLayout flTimeStarLuck;

  @NonNull
  public final FlowLayout flTimeViceStar;

  @NonNull
  public final FlowLayout flTimeVoid;

  @NonNull
  public final FlowLayout flTimeZanggan;

  /**
   * Year group, the last seven FlowLayouts; after these bind moves on to the two image views.
   */
  @NonNull
  public final FlowLayout flYearGodEvil;

  @NonNull
  public final FlowLayout flYearNayin;

  @NonNull
  public final FlowLayout flYearSitOn;

  @NonNull
  public final FlowLayout flYearStarLuck;

  @NonNull
  public final FlowLayout flYearViceStar;

  @NonNull
  public final FlowLayout flYearVoid;

  @NonNull
  public final FlowLayout flYearZanggan;

  /**
   * Looked up by R.id.image_bg; like every field here it is non-null once bind returns.
   */
  @NonNull
  public final ImageView imageBg;

  /**
   * Uses CircleImageView from the de.hdodenhof library, so the view with this ID in the layout
   * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Eleven LinearLayouts: four unsuffixed ones (Column, Date, EarthlyBranch, Heavenly) plus one
   * for each of the seven suffixes used by the FlowLayout grid, so 4 + 7 = 11.
   */
  @NonNull
  public final LinearLayout llColumn;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEarthlyBranch;

  @NonNull
  public final LinearLayout llGodEvil;

  @NonNull
  public final LinearLayout llHeavenly;

  @NonNull
  public final LinearLayout llNayin;

  @NonNull
  public final LinearLayout llSitOn;

  @NonNull
  public final LinearLayout llStarLuck;

  @NonNull
  public final LinearLayout llViceStar;

  @NonNull
  public final LinearLayout llVoid;

  @NonNull
  public final LinearLayout llZanggan;

  /**
   * Bound by R.id.market_scroll_view; the layout must declare a CustomScrollView there, because
   * findViewById's generic result is cast to this type at the assignment in bind.
   */
  @NonNull
  public final CustomScrollView marketScrollView;

  /**
   * Thirty TextViews: Column, Date, EarthlyBranch and Heavenly for each of Day, Month, Time and
   * Year make 4 × 4 = 16, and fourteen unprefixed ones (Date, DateColumn, EarthlyBranch, GodEvil,
   * Heavenly, Lunar, Nayin, SitOn, Solar, StarLuck, UserName, ViceStar, Void, Zanggan) bring the
   * total to 30.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateColumn;

  @NonNull
  public final TextView tvDayColumn;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvDayEarthlyBranch;

  @NonNull
  public final TextView tvDayHeavenly;

  @NonNull
  public final TextView tvEarthlyBranch;

  @NonNull
  public final TextView tvGodEvil;

  @NonNull
  public final TextView tvHeavenly;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthColumn;

  @NonNull
  public final TextView tvMonthDate;

  @NonNull
  public final TextView tvMonthEarthlyBranch;

  @NonNull
  public final TextView tvMonthHeavenly;

  @NonNull
  public final TextView tvNayin;

  @NonNull
  public final TextView tvSitOn;

  @NonNull
  public final TextView tvSolar;

  @NonNull
  public final TextView tvStarLuck;

  @NonNull
  public final TextView tvTimeColumn;

  @NonNull
  public final TextView tvTimeDate;

  @NonNull
  public final TextView tvTimeEarthlyBranch;

  @NonNull
  public final TextView tvTimeHeavenly;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViceStar;

  @NonNull
  public final TextView tvVoid;

  @NonNull
  public final TextView tvYearColumn;

  @NonNull
  public final TextView tvYearDate;

  @NonNull
  public final TextView tvYearEarthlyBranch;

  @NonNull
  public final TextView tvYearHeavenly;

  @NonNull
  public final TextView tvZanggan;

  /**
   * Takes 73 arguments, the root then the 72 views in field order; many share a type, so swapping
   * two FlowLayouts or TextViews in the call in bind would still compile but wire fields to the
   * wrong views.
   */
  private FragmentCharacterNatalChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flDayGodEvil, @NonNull FlowLayout flDayNayin,
      @NonNull FlowLayout flDaySitOn, @NonNull FlowLayout flDayStarLuck,
      @NonNull FlowLayout flDayViceStar, @NonNull FlowLayout flDayVoid,
      @NonNull FlowLayout flDayZanggan, @NonNull FlowLayout flMonthGodEvil,
      @NonNull FlowLayout flMonthNayin, @NonNull FlowLayout flMonthSitOn,
      @NonNull FlowLayout flMonthStarLuck, @NonNull FlowLayout flMonthViceStar,
      @NonNull FlowLayout flMonthVoid, @NonNull FlowLayout flMonthZanggan,
      @NonNull FlowLayout flTimeGodEvil, @NonNull FlowLayout flTimeNayin,
      @NonNull FlowLayout flTimeSitOn, @NonNull FlowLayout flTimeStarLuck,
      @NonNull FlowLayout flTimeViceStar, @NonNull FlowLayout flTimeVoid,
      @NonNull FlowLayout flTimeZanggan, @NonNull FlowLayout flYearGodEvil,
      @NonNull FlowLayout flYearNayin, @NonNull FlowLayout flYearSitOn,
      @NonNull FlowLayout flYearStarLuck, @NonNull FlowLayout flYearViceStar,
      @NonNull FlowLayout flYearVoid, @NonNull FlowLayout flYearZanggan,
      @NonNull ImageView imageBg, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llColumn, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEarthlyBranch, @NonNull LinearLayout llGodEvil,
      @NonNull LinearLayout llHeavenly, @NonNull LinearLayout llNayin,
      @NonNull LinearLayout llSitOn, @NonNull LinearLayout llStarLuck,
      @NonNull LinearLayout llViceStar, @NonNull LinearLayout llVoid,
      @NonNull LinearLayout llZanggan, @NonNull CustomScrollView marketScrollView,
      @NonNull TextView tvDate, @NonNull TextView tvDateColumn, @NonNull TextView tvDayColumn,
      @NonNull TextView tvDayDate, @NonNull TextView tvDayEarthlyBranch,
      @NonNull TextView tvDayHeavenly, @NonNull TextView tvEarthlyBranch,
      @NonNull TextView tvGodEvil, @NonNull TextView tvHeavenly, @NonNull TextView tvLunar,
      @NonNull TextView tvMonthColumn, @NonNull TextView tvMonthDate,
      @NonNull TextView tvMonthEarthlyBranch, @NonNull TextView tvMonthHeavenly,
      @NonNull TextView tvNayin, @NonNull TextView tvSitOn, @NonNull TextView tvSolar,
      @NonNull TextView tvStarLuck, @NonNull TextView tvTimeColumn, @NonNull TextView tvTimeDate,
      @NonNull TextView tvTimeEarthlyBranch, @NonNull TextView tvTimeHeavenly,
      @NonNull TextView tvUserName, @NonNull TextView tvViceStar, @NonNull TextView tvVoid,
      @NonNull TextView tvYearColumn, @NonNull TextView tvYearDate,
      @NonNull TextView tvYearEarthlyBranch, @NonNull TextView tvYearHeavenly,
      @NonNull TextView tvZanggan) {
    // Nothing is checked here; the @NonNull annotations are not enforced at runtime, so non-null
    // fields rest entirely on the null checks in bind.
    this.rootView = rootView;
    this.flDayGodEvil = flDayGodEvil;
    this.flDayNayin = flDayNayin;
    this.flDaySitOn = flDaySitOn;
    this.flDayStarLuck = flDayStarLuck;
    this.flDayViceStar = flDayViceStar;
    this.flDayVoid = flDayVoid;
    this.flDayZanggan = flDayZanggan;
    this.flMonthGodEvil = flMonthGodEvil;
    this.flMonthNayin = flMonthNayin;
    this.flMonthSitOn = flMonthSitOn;
    this.flMonthStarLuck = flMonthStarLuck;
    this.flMonthViceStar = flMonthViceStar;
    this.flMonthVoid = flMonthVoid;
    this.flMonthZanggan = flMonthZanggan;
    this.flTimeGodEvil = flTimeGodEvil;
    this.flTimeNayin = flTimeNayin;
    this.flTimeSitOn = flTimeSitOn;
    this.flTimeStarLuck = flTimeStarLuck;
    this.flTimeViceStar = flTimeViceStar;
    this.flTimeVoid = flTimeVoid;
    this.flTimeZanggan = flTimeZanggan;
    this.flYearGodEvil = flYearGodEvil;
    this.flYearNayin = flYearNayin;
    this.flYearSitOn = flYearSitOn;
    this.flYearStarLuck = flYearStarLuck;
    this.flYearViceStar = flYearViceStar;
    this.flYearVoid = flYearVoid;
    this.flYearZanggan = flYearZanggan;
    this.imageBg = imageBg;
    this.ivAvatar = ivAvatar;
    this.llColumn = llColumn;
    this.llDate = llDate;
    this.llEarthlyBranch = llEarthlyBranch;
    this.llGodEvil = llGodEvil;
    this.llHeavenly = llHeavenly;
    this.llNayin = llNayin;
    this.llSitOn = llSitOn;
    this.llStarLuck = llStarLuck;
    this.llViceStar = llViceStar;
    this.llVoid = llVoid;
    this.llZanggan = llZanggan;
    this.marketScrollView = marketScrollView;
    this.tvDate = tvDate;
    this.tvDateColumn = tvDateColumn;
    this.tvDayColumn = tvDayColumn;
    this.tvDayDate = tvDayDate;
    this.tvDayEarthlyBranch = tvDayEarthlyBranch;
    this.tvDayHeavenly = tvDayHeavenly;
    this.tvEarthlyBranch = tvEarthlyBranch;
    this.tvGodEvil = tvGodEvil;
    this.tvHeavenly = tvHeavenly;
    this.tvLunar = tvLunar;
    this.tvMonthColumn = tvMonthColumn;
    this.tvMonthDate = tvMonthDate;
    this.tvMonthEarthlyBranch = tvMonthEarthlyBranch;
    this.tvMonthHeavenly = tvMonthHeavenly;
    this.tvNayin = tvNayin;
    this.tvSitOn = tvSitOn;
    this.tvSolar = tvSolar;
    this.tvStarLuck = tvStarLuck;
    this.tvTimeColumn = tvTimeColumn;
    this.tvTimeDate = tvTimeDate;
    this.tvTimeEarthlyBranch = tvTimeEarthlyBranch;
    this.tvTimeHeavenly = tvTimeHeavenly;
    this.tvUserName = tvUserName;
    this.tvViceStar = tvViceStar;
    this.tvVoid = tvVoid;
    this.tvYearColumn = tvYearColumn;
    this.tvYearDate = tvYearDate;
    this.tvYearEarthlyBranch = tvYearEarthlyBranch;
    this.tvYearHeavenly = tvYearHeavenly;
    this.tvZanggan = tvZanggan;
  }

  /**
   * Returns the same root instance on every call; the return type narrows ViewBinding's View to
   * ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is created detached and without layout params from a
   * container; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentCharacterNatalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterNatalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach even when the caller asked to attach: with true,
    // LayoutInflater returns the parent rather than the layout's own top view, and bind needs that
    // top view to cast to ConstraintLayout; the parent is still passed so the root gets layout
    // params fitting it.
    View root = inflater.inflate(R.layout.fragment_character_natal_chart, parent, false);
    // Attaching happens here, after inflation, so the root is added to parent exactly once and
    // root still refers to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 72 IDs, since findViewById searches the view and its
   * descendants; the view itself must also be a ConstraintLayout, or the cast at the end throws
   * ClassCastException, and that only happens after every lookup has succeeded.
   */
  @NonNull
  public static FragmentCharacterNatalChartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and falling through
    // to the error path; id always holds the ID just tried, because each assignment comes before
    // its lookup. Example: if fl_day_nayin is absent, id was set to it just before that lookup, so
    // the message names fl_day_nayin and not fl_day_god_evil.
    missingId: {
      // Lookups follow field order; the order only decides which ID is reported when several views
      // are absent, e.g. with both image_bg and tv_zanggan absent, image_bg is reported because it
      // is checked first.
      id = R.id.fl_day_god_evil;
      FlowLayout flDayGodEvil = rootView.findViewById(id);
      if (flDayGodEvil == null) {
        break missingId;
      }

      id = R.id.fl_day_nayin;
      FlowLayout flDayNayin = rootView.findViewById(id);
      if (flDayNayin == null) {
        break missingId;
      }

      id = R.id.fl_day_sit_on;
      FlowLayout flDaySitOn = rootView.findViewById(id);
      if (flDaySitOn == null) {
        break missingId;
      }

      id = R.id.fl_day_star_luck;
      FlowLayout flDayStarLuck = rootView.findViewById(id);
      if (flDayStarLuck == null) {
        break missingId;
      }

      id = R.id.fl_day_vice_star;
      FlowLayout flDayViceStar = rootView.findViewById(id);
      if (flDayViceStar == null) {
        break missingId;
      }

      id = R.id.fl_day_void;
      FlowLayout flDayVoid = rootView.findViewById(id);
      if (flDayVoid == null) {
        break missingId;
      }

      id = R.id.fl_day_zanggan;
      FlowLayout flDayZanggan = rootView.findViewById(id);
      if (flDayZanggan == null) {
        break missingId;
      }

      id = R.id.fl_month_god_evil;
      FlowLayout flMonthGodEvil = rootView.findViewById(id);
      if (flMonthGodEvil == null) {
        break missingId;
      }

      id = R.id.fl_month_nayin;
      FlowLayout flMonthNayin = rootView.findViewById(id);
      if (flMonthNayin == null) {
        break missingId;
      }

      id = R.id.fl_month_sit_on;
      FlowLayout flMonthSitOn = rootView.findViewById(id);
      if (flMonthSitOn == null) {
        break missingId;
      }

      id = R.id.fl_month_star_luck;
      FlowLayout flMonthStarLuck = rootView.findViewById(id);
      if (flMonthStarLuck == null) {
        break missingId;
      }

      id = R.id.fl_month_vice_star;
      FlowLayout flMonthViceStar = rootView.findViewById(id);
      if (flMonthViceStar == null) {
        break missingId;
      }

      id = R.id.fl_month_void;
      FlowLayout flMonthVoid = rootView.findViewById(id);
      if (flMonthVoid == null) {
        break missingId;
      }

      id = R.id.fl_month_zanggan;
      FlowLayout flMonthZanggan = rootView.findViewById(id);
      if (flMonthZanggan == null) {
        break missingId;
      }

      // Time row lookups; each follows the same pattern of set id, look up, break on null.
      id = R.id.fl_time_god_evil;
      FlowLayout flTimeGodEvil = rootView.findViewById(id);
      if (flTimeGodEvil == null) {
        break missingId;
      }

      id = R.id.fl_time_nayin;
      FlowLayout flTimeNayin = rootView.findViewById(id);
      if (flTimeNayin == null) {
        break missingId;
      }

      id = R.id.fl_time_sit_on;
      FlowLayout flTimeSitOn = rootView.findViewById(id);
      if (flTimeSitOn == null) {
        break missingId;
      }

      id = R.id.fl_time_star_luck;
      FlowLayout flTimeStarLuck = rootView.findViewById(id);
      if (flTimeStarLuck == null) {
        break missingId;
      }

      id = R.id.fl_time_vice_star;
      FlowLayout flTimeViceStar = rootView.findViewById(id);
      if (flTimeViceStar == null) {
        break missingId;
      }

      id = R.id.fl_time_void;
      FlowLayout flTimeVoid = rootView.findViewById(id);
      if (flTimeVoid == null) {
        break missingId;
      }

      id = R.id.fl_time_zanggan;
      FlowLayout flTimeZanggan = rootView.findViewById(id);
      if (flTimeZanggan == null) {
        break missingId;
      }

      id = R.id.fl_year_god_evil;
      FlowLayout flYearGodEvil = rootView.findViewById(id);
      if (flYearGodEvil == null) {
        break missingId;
      }

      id = R.id.fl_year_nayin;
      FlowLayout flYearNayin = rootView.findViewById(id);
      if (flYearNayin == null) {
        break missingId;
      }

      id = R.id.fl_year_sit_on;
      FlowLayout flYearSitOn = rootView.findViewById(id);
      if (flYearSitOn == null) {
        break missingId;
      }

      id = R.id.fl_year_star_luck;
      FlowLayout flYearStarLuck = rootView.findViewById(id);
      if (flYearStarLuck == null) {
        break missingId;
      }

      id = R.id.fl_year_vice_star;
      FlowLayout flYearViceStar = rootView.findViewById(id);
      if (flYearViceStar == null) {
        break missingId;
      }

      id = R.id.fl_year_void;
      FlowLayout flYearVoid = rootView.findViewById(id);
      if (flYearVoid == null) {
        break missingId;
      }

      id = R.id.fl_year_zanggan;
      FlowLayout flYearZanggan = rootView.findViewById(id);
      if (flYearZanggan == null) {
        break missingId;
      }

      // From here the lookups switch from FlowLayouts to the image views, then the LinearLayouts,
      // the scroll view and the TextViews, matching the constructor's parameter order.
      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      // This resource is named ivAvatar rather than in the snake_case used by the other IDs, so
      // renaming it in the layout means changing this reference too.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // First of the eleven LinearLayout lookups, in the same order as the ll fields.
      id = R.id.ll_column;
      LinearLayout llColumn = rootView.findViewById(id);
      if (llColumn == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_earthly_branch;
      LinearLayout llEarthlyBranch = rootView.findViewById(id);
      if (llEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.ll_god_evil;
      LinearLayout llGodEvil = rootView.findViewById(id);
      if (llGodEvil == null) {
        break missingId;
      }

      id = R.id.ll_heavenly;
      LinearLayout llHeavenly = rootView.findViewById(id);
      if (llHeavenly == null) {
        break missingId;
      }

      id = R.id.ll_nayin;
      LinearLayout llNayin = rootView.findViewById(id);
      if (llNayin == null) {
        break missingId;
      }

      id = R.id.ll_sit_on;
      LinearLayout llSitOn = rootView.findViewById(id);
      if (llSitOn == null) {
        break missingId;
      }

      id = R.id.ll_star_luck;
      LinearLayout llStarLuck = rootView.findViewById(id);
      if (llStarLuck == null) {
        break missingId;
      }

      id = R.id.ll_vice_star;
      LinearLayout llViceStar = rootView.findViewById(id);
      if (llViceStar == null) {
        break missingId;
      }

      id = R.id.ll_void;
      LinearLayout llVoid = rootView.findViewById(id);
      if (llVoid == null) {
        break missingId;
      }

      id = R.id.ll_zanggan;
      LinearLayout llZanggan = rootView.findViewById(id);
      if (llZanggan == null) {
        break missingId;
      }

      // A view with this ID of another type would throw ClassCastException at this assignment
      // instead of reaching the null check.
      id = R.id.market_scroll_view;
      CustomScrollView marketScrollView = rootView.findViewById(id);
      if (marketScrollView == null) {
        break missingId;
      }

      // TextView lookups begin here and run alphabetically by ID through tv_zanggan.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_column;
      TextView tvDateColumn = rootView.findViewById(id);
      if (tvDateColumn == null) {
        break missingId;
      }

      id = R.id.tv_day_column;
      TextView tvDayColumn = rootView.findViewById(id);
      if (tvDayColumn == null) {
        break missingId;
      }

      id = R.id.tv_day_date;
      TextView tvDayDate = rootView.findViewById(id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tv_day_earthly_branch;
      TextView tvDayEarthlyBranch = rootView.findViewById(id);
      if (tvDayEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_day_heavenly;
      TextView tvDayHeavenly = rootView.findViewById(id);
      if (tvDayHeavenly == null) {
        break missingId;
      }

      id = R.id.tv_earthly_branch;
      TextView tvEarthlyBranch = rootView.findViewById(id);
      if (tvEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_god_evil;
      TextView tvGodEvil = rootView.findViewById(id);
      if (tvGodEvil == null) {
        break missingId;
      }

      id = R.id.tv_heavenly;
      TextView tvHeavenly = rootView.findViewById(id);
      if (tvHeavenly == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_month_column;
      TextView tvMonthColumn = rootView.findViewById(id);
      if (tvMonthColumn == null) {
        break missingId;
      }

      id = R.id.tv_month_date;
      TextView tvMonthDate = rootView.findViewById(id);
      if (tvMonthDate == null) {
        break missingId;
      }

      id = R.id.tv_month_earthly_branch;
      TextView tvMonthEarthlyBranch = rootView.findViewById(id);
      if (tvMonthEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_month_heavenly;
      TextView tvMonthHeavenly = rootView.findViewById(id);
      if (tvMonthHeavenly == null) {
        break missingId;
      }

      id = R.id.tv_nayin;
      TextView tvNayin = rootView.findViewById(id);
      if (tvNayin == null) {
        break missingId;
      }

      id = R.id.tv_sit_on;
      TextView tvSitOn = rootView.findViewById(id);
      if (tvSitOn == null) {
        break missingId;
      }

      id = R.id.tv_solar;
      TextView tvSolar = rootView.findViewById(id);
      if (tvSolar == null) {
        break missingId;
      }

      id = R.id.tv_star_luck;
      TextView tvStarLuck = rootView.findViewById(id);
      if (tvStarLuck == null) {
        break missingId;
      }

      id = R.id.tv_time_column;
      TextView tvTimeColumn = rootView.findViewById(id);
      if (tvTimeColumn == null) {
        break missingId;
      }

      id = R.id.tv_time_date;
      TextView tvTimeDate = rootView.findViewById(id);
      if (tvTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_time_earthly_branch;
      TextView tvTimeEarthlyBranch = rootView.findViewById(id);
      if (tvTimeEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_time_heavenly;
      TextView tvTimeHeavenly = rootView.findViewById(id);
      if (tvTimeHeavenly == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vice_star;
      TextView tvViceStar = rootView.findViewById(id);
      if (tvViceStar == null) {
        break missingId;
      }

      id = R.id.tv_void;
      TextView tvVoid = rootView.findViewById(id);
      if (tvVoid == null) {
        break missingId;
      }

      id = R.id.tv_year_column;
      TextView tvYearColumn = rootView.findViewById(id);
      if (tvYearColumn == null) {
        break missingId;
      }

      id = R.id.tv_year_date;
      TextView tvYearDate = rootView.findViewById(id);
      if (tvYearDate == null) {
        break missingId;
      }

      id = R.id.tv_year_earthly_branch;
      TextView tvYearEarthlyBranch = rootView.findViewById(id);
      if (tvYearEarthlyBranch == null) {
        break missingId;
      }

      id = R.id.tv_year_heavenly;
      TextView tvYearHeavenly = rootView.findViewById(id);
      if (tvYearHeavenly == null) {
        break missingId;
      }

      // Last check: reaching the line after it means all 72 views were found.
      id = R.id.tv_zanggan;
      TextView tvZanggan = rootView.findViewById(id);
      if (tvZanggan == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, and the arguments must stay in constructor
      // parameter order, since the compiler cannot catch swapped views of the same type.
      return new FragmentCharacterNatalChartBinding((ConstraintLayout) rootView, flDayGodEvil,
          flDayNayin, flDaySitOn, flDayStarLuck, flDayViceStar, flDayVoid, flDayZanggan,
          flMonthGodEvil, flMonthNayin, flMonthSitOn, flMonthStarLuck, flMonthViceStar,
          flMonthVoid, flMonthZanggan, flTimeGodEvil, flTimeNayin, flTimeSitOn, flTimeStarLuck,
          flTimeViceStar, flTimeVoid, flTimeZanggan, flYearGodEvil, flYearNayin, flYearSitOn,
          flYearStarLuck, flYearViceStar, flYearVoid, flYearZanggan, imageBg, ivAvatar, llColumn,
          llDate, llEarthlyBranch, llGodEvil, llHeavenly, llNayin, llSitOn, llStarLuck,
          llViceStar, llVoid, llZanggan, marketScrollView, tvDate, tvDateColumn, tvDayColumn,
          tvDayDate, tvDayEarthlyBranch, tvDayHeavenly, tvEarthlyBranch, tvGodEvil, tvHeavenly,
          tvLunar, tvMonthColumn, tvMonthDate, tvMonthEarthlyBranch, tvMonthHeavenly, tvNayin,
          tvSitOn, tvSolar, tvStarLuck, tvTimeColumn, tvTimeDate, tvTimeEarthlyBranch,
          tvTimeHeavenly, tvUserName, tvViceStar, tvVoid, tvYearColumn, tvYearDate,
          tvYearEarthlyBranch, tvYearHeavenly, tvZanggan);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, in
    // the form package:id/entry, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent views; the
    // exception is unchecked, and inflate passes it straight on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
