/*
 * Binds the ds_fortune_elements layout, a LinearLayout root with twenty-five child views, to typed
 * public fields. Among them are three CustomizedProgressBar views, each looked up next to a
 * TextView with the matching id stem: flowers and flowers_Bar, fortune and fortune_Bar, workLuck
 * and workLuck_Bar. Inflation always goes through bind, which checks the children in declaration
 * order and throws on the first one that is absent. Only a fully resolved set reaches the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.CustomizedProgressBar;
import com.dalberex.ssds.ui.ds.R;

/**
 * Field names follow the resource ids with underscores removed and camel case applied, so
 * R.id.flowers_Bar backs flowersBar and R.id.tv_fortune_elements backs tvFortuneElements; the
 * lookups in bind must stay in step with the layout ids.
 */
public final class DsFortuneElementsBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowers;

  @NonNull
  public final CustomizedProgressBar flowersBar;

  @NonNull
  public final TextView fortune;

  @NonNull
  public final CustomizedProgressBar fortuneBar;

  @NonNull
  public final ImageView iconFiveCharactersDesc;

  @NonNull
  public final ImageView iconLuckyFierce;

  @NonNull
  public final LinearLayout llExclusiveFortune;

  @NonNull
  public final LinearLayout llFiveCharacters;

  @NonNull
  public final LinearLayout llFortuneReport;

  @NonNull
  public final TextView tvDay;

  /**
   * tvDay and tvDay1 are separate views with separate ids; bind requires both, and likewise
   * tvHour1, tvMonth1 and tvYear1 alongside their unnumbered counterparts.
   */
  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final CustomTextView tvExclusiveFortune;

  @NonNull
  public final TextView tvFiveCharactersCalendar;

  @NonNull
  public final TextView tvFortuneElements;

  @NonNull
  public final TextView tvFortuneToday;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHour1;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonth1;

  @NonNull
  public final TextView tvRemindTodayDesc;

  @NonNull
  public final TextView tvReportCalendar;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYear1;

  @NonNull
  public final TextView workLuck;

  @NonNull
  public final CustomizedProgressBar workLuckBar;

  /**
   * Takes the root plus all twenty-five children in the order bind finds them. The argument order
   * in bind must match these parameters exactly, because many neighbouring parameters share the
   * TextView type and a swap would still compile.
   */
  private DsFortuneElementsBinding(@NonNull LinearLayout rootView, @NonNull TextView flowers,
      @NonNull CustomizedProgressBar flowersBar, @NonNull TextView fortune,
      @NonNull CustomizedProgressBar fortuneBar, @NonNull ImageView iconFiveCharactersDesc,
      @NonNull ImageView iconLuckyFierce, @NonNull LinearLayout llExclusiveFortune,
      @NonNull LinearLayout llFiveCharacters, @NonNull LinearLayout llFortuneReport,
      @NonNull TextView tvDay, @NonNull TextView tvDay1,
      @NonNull CustomTextView tvExclusiveFortune, @NonNull TextView tvFiveCharactersCalendar,
      @NonNull TextView tvFortuneElements, @NonNull TextView tvFortuneToday,
      @NonNull TextView tvHour, @NonNull TextView tvHour1, @NonNull TextView tvMonth,
      @NonNull TextView tvMonth1, @NonNull TextView tvRemindTodayDesc,
      @NonNull TextView tvReportCalendar, @NonNull TextView tvYear, @NonNull TextView tvYear1,
      @NonNull TextView workLuck, @NonNull CustomizedProgressBar workLuckBar) {
    this.rootView = rootView;
    this.flowers = flowers;
    this.flowersBar = flowersBar;
    this.fortune = fortune;
    this.fortuneBar = fortuneBar;
    this.iconFiveCharactersDesc = iconFiveCharactersDesc;
    this.iconLuckyFierce = iconLuckyFierce;
    this.llExclusiveFortune = llExclusiveFortune;
    this.llFiveCharacters = llFiveCharacters;
    this.llFortuneReport = llFortuneReport;
    this.tvDay = tvDay;
    this.tvDay1 = tvDay1;
    this.tvExclusiveFortune = tvExclusiveFortune;
    this.tvFiveCharactersCalendar = tvFiveCharactersCalendar;
    this.tvFortuneElements = tvFortuneElements;
    this.tvFortuneToday = tvFortuneToday;
    this.tvHour = tvHour;
    this.tvHour1 = tvHour1;
    this.tvMonth = tvMonth;
    this.tvMonth1 = tvMonth1;
    this.tvRemindTodayDesc = tvRemindTodayDesc;
    this.tvReportCalendar = tvReportCalendar;
    this.tvYear = tvYear;
    this.tvYear1 = tvYear1;
    this.workLuck = workLuck;
    this.workLuckBar = workLuckBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFortuneElementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFortuneElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout parameters from parent while
    // still returning the root itself, which bind expects as its argument.
    View root = inflater.inflate(R.layout.ds_fortune_elements, parent, false);
    // Manual attachment calls parent.addView, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; findViewById searches rootView and all of its
   * descendants, so the children may sit at any depth.
   */
  @NonNull
  public static DsFortuneElementsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported.
    int id;
    missingId:
    {
      // id always holds the value last tried, so breaking out after a failed lookup leaves it
      // naming the missing view. For example, a layout lacking both flowers_Bar and workLuck_Bar
      // reports flowers_Bar, because that check comes second of the twenty-five.
      id = R.id.flowers;
      TextView flowers = rootView.findViewById(id);
      if (flowers == null) {
        break missingId;
      }

      id = R.id.flowers_Bar;
      CustomizedProgressBar flowersBar = rootView.findViewById(id);
      if (flowersBar == null) {
        break missingId;
      }

      id = R.id.fortune;
      TextView fortune = rootView.findViewById(id);
      if (fortune == null) {
        break missingId;
      }

      id = R.id.fortune_Bar;
      CustomizedProgressBar fortuneBar = rootView.findViewById(id);
      if (fortuneBar == null) {
        break missingId;
      }

      id = R.id.iconFiveCharactersDesc;
      ImageView iconFiveCharactersDesc = rootView.findViewById(id);
      if (iconFiveCharactersDesc == null) {
        break missingId;
      }

      id = R.id.iconLuckyFierce;
      ImageView iconLuckyFierce = rootView.findViewById(id);
      if (iconLuckyFierce == null) {
        break missingId;
      }

      id = R.id.llExclusiveFortune;
      LinearLayout llExclusiveFortune = rootView.findViewById(id);
      if (llExclusiveFortune == null) {
        break missingId;
      }

      id = R.id.llFiveCharacters;
      LinearLayout llFiveCharacters = rootView.findViewById(id);
      if (llFiveCharacters == null) {
        break missingId;
      }

      id = R.id.llFortuneReport;
      LinearLayout llFortuneReport = rootView.findViewById(id);
      if (llFortuneReport == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDay1;
      TextView tvDay1 = rootView.findViewById(id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tvExclusiveFortune;
      // The result of findViewById is cast to CustomTextView on assignment; a view with this id of
      // another type throws ClassCastException here instead of reaching the null check.
      CustomTextView tvExclusiveFortune = rootView.findViewById(id);
      if (tvExclusiveFortune == null) {
        break missingId;
      }

      id = R.id.tvFiveCharactersCalendar;
      TextView tvFiveCharactersCalendar = rootView.findViewById(id);
      if (tvFiveCharactersCalendar == null) {
        break missingId;
      }

      // Unlike most ids checked here, this one uses underscore style, while the field name stays
      // tvFortuneElements.
      id = R.id.tv_fortune_elements;
      TextView tvFortuneElements = rootView.findViewById(id);
      if (tvFortuneElements == null) {
        break missingId;
      }

      id = R.id.tvFortuneToday;
      TextView tvFortuneToday = rootView.findViewById(id);
      if (tvFortuneToday == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHour1;
      TextView tvHour1 = rootView.findViewById(id);
      if (tvHour1 == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonth1;
      TextView tvMonth1 = rootView.findViewById(id);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.tvRemindTodayDesc;
      TextView tvRemindTodayDesc = rootView.findViewById(id);
      if (tvRemindTodayDesc == null) {
        break missingId;
      }

      id = R.id.tvReportCalendar;
      TextView tvReportCalendar = rootView.findViewById(id);
      if (tvReportCalendar == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tvYear1;
      TextView tvYear1 = rootView.findViewById(id);
      if (tvYear1 == null) {
        break missingId;
      }

      id = R.id.workLuck;
      TextView workLuck = rootView.findViewById(id);
      if (workLuck == null) {
        break missingId;
      }

      id = R.id.workLuck_Bar;
      CustomizedProgressBar workLuckBar = rootView.findViewById(id);
      if (workLuckBar == null) {
        break missingId;
      }

      // Reached only when none of the twenty-five lookups returned null; the cast makes a root
      // that is not a LinearLayout fail with ClassCastException.
      return new DsFortuneElementsBinding((LinearLayout) rootView, flowers, flowersBar, fortune,
          fortuneBar, iconFiveCharactersDesc, iconLuckyFierce, llExclusiveFortune,
          llFiveCharacters, llFortuneReport, tvDay, tvDay1, tvExclusiveFortune,
          tvFiveCharactersCalendar, tvFortuneElements, tvFortuneToday, tvHour, tvHour1, tvMonth,
          tvMonth1, tvRemindTodayDesc, tvReportCalendar, tvYear, tvYear1, workLuck, workLuckBar);
    }
    // getResourceName maps the saved id to its package:type/entry name, such as one with the entry
    // workLuck_Bar, and the exception message ends with that name; this path never returns
    // normally.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
